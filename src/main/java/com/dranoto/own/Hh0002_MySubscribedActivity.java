/*
 * Lists the columns the logged-in user subscribes to, with pull-to-refresh, loading more at the
 * bottom and a no-data view. getData is the only path to the server. A first load or refresh
 * replaces the list from index 0 in pages of 20, while reaching the end appends the next page
 * starting at the current item count. Tapping a row opens the author page for a result, and the
 * subscription flag it returns is written back into that row. A missing login opens the login
 * screen and a 504 failure opens the relogin screen; both close this one.
 */
package com.dranoto.own;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.news.activity.Hh0008_IndustryAuthorHomeActivity;
import com.dranoto.news.adapter.Hh0005_IndustryMediaAdapter;
import com.dranoto.news.model.NewsInformationItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 我的订阅
 */
public class Hh0002_MySubscribedActivity extends BaseActivity implements OnRecyclerViewItemClickListener{

    @Bind(R.id.text_top_title)
    TextView titleText;                     //标题
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout swipeRefreshLayout;  //刷新
    @Bind(R.id.noDataLayout_home_test)
    RelativeLayout noDataLayout;          //无数据界面
    private Hh0005_IndustryMediaAdapter adapter;
    /**
     * A pull reloads the first 20 items and passes the layout, so getData replaces the list and
     * stops the spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, swipeRefreshLayout);
        }
    };
    /**
     * Passed to startActivityForResult in onRecyclerViewItemClick and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_DETAIL = 8;                    //打开详情的请求码
    private ArrayList<NewsInformationItem> newsItems;
    private int page;
    /**
     * Guards only the append path. It is set before the request and cleared in either callback
     * when refreshLayout is null, so another scroll to the bottom can't start a second page while
     * one is pending.
     */
    private boolean isLoadingMore;                                   //上拉加载请求进行中

    @OnClick(R.id.image_back)
    public void back(View v) {
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return to this screen reloads the first page, replacing any extra pages appended
        // earlier.
        getData(0, 20, swipeRefreshLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getIntent().getExtras();
        // The bound views are used right after super.onCreate, so it must already have set the
        // layout and filled the fields.
        super.onCreate(savedInstanceState);
        titleText.setText("我的订阅");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true while refreshing consumes every touch, so the list can't scroll or be
        // tapped until the refresh ends.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return swipeRefreshLayout.isRefreshing(); // 加载时禁止滑动
            }
        });
        // setRefreshing does not call the refresh listener, so the first load is started by hand
        // below; passing the layout lets getData stop the spinner.
        swipeRefreshLayout.setRefreshing(true);
        newsItems = new ArrayList<>();
        adapter = new Hh0005_IndustryMediaAdapter(getApplicationContext(), newsItems);
        recyclerView.setAdapter(adapter);
        getData(0, 20, swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds whether the latest scroll step moved down (dy > 0); onScrollStateChanged reads
            // it once scrolling settles.
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount(); // 获取adapter数量
                    // Loads more only when scrolling has stopped with the last item visible, after
                    // a downward move, and no page is pending. For example, with 20 items loaded
                    // and item 19 visible, the next request starts at index 20.
                    if (lastVisibleItemPosition == (totalItemCount - 1) && isScrollingDown && !isLoadingMore) { // 上拉加载
                        isLoadingMore = true;
                        // A null layout puts getData in append mode, which clears isLoadingMore
                        // when the reply arrives.
                        getData(totalItemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                //如果dy > 0 向下滚动，否则，向上滚动
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * limitBegin is the starting index and limitNum is the page size. A non-null refreshLayout
     * means replace: the list is cleared when the response arrives. Null means append. Without a
     * stored token and user id, this opens login and closes the screen without a request.
     */
    private void getData(int limitBegin, int limitNum, final SwipeRefreshLayout refreshLayout) {
        // Both values are read from the "user" preferences with an empty default, so a missing
        // entry sends the user to login.
        String token = (String) SharePrefsUtils.get(Hh0002_MySubscribedActivity.this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(Hh0002_MySubscribedActivity.this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        //已登录，发请求
        final JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("limit_begin", limitBegin);
        params.put("limit_num", limitNum);

        Api.mySubscribe(Hh0002_MySubscribedActivity.this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject object) {
                // On refresh the old rows are cleared only once the reply arrives, so they stay on
                // screen while the request runs.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    newsItems.clear();
                } else {
                    isLoadingMore = false;
                }
                noDataLayout.setVisibility(View.GONE);//成功隐藏界面
                // Each element of data becomes one row: describe as content, user_nicename as
                // name, img as image, plus id and sub_flag.
                JSONArray datas = object.getJSONArray("data");
                for (int i = 0; i < datas.size(); i++) {
                    JSONObject info = datas.getJSONObject(i);
                    final NewsInformationItem informationItem = new NewsInformationItem();
                    informationItem.setId(info.getString("id"));
                    informationItem.setColumn_content(info.getString("describe"));
                    informationItem.setColumn_name(info.getString("user_nicename"));
                    informationItem.setColumn_img(info.getString("img"));
                    informationItem.setSub_flag(info.getString("sub_flag"));
                    newsItems.add(informationItem);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String msg) {
                // A failed refresh empties the list, so the no-data view shows; a failed append
                // keeps the loaded rows and only frees isLoadingMore.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    newsItems.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    isLoadingMore = false;
                }
                if (newsItems.size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);//无数据时显示无数据界面
                } else {
                    noDataLayout.setVisibility(View.GONE);//有数据时隐藏无数据界面
                }
                // Code 504 opens the relogin screen and closes this one, after the list and
                // no-data view have been updated above.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0003_activity_collection_release;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // position is the index the adapter reports for the tap. It is sent back as the "posi"
        // string so the result can find the same row.
        String id = newsItems.get(position).getId();
        Intent intent = new Intent(Hh0002_MySubscribedActivity.this, Hh0008_IndustryAuthorHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("posi", String.valueOf(position));
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only non-cancelled results are handled. The detail screen must return "posi" and
        // "sub_flag" extras, and posi must still index newsItems.
        if (RESULT_CANCELED != resultCode) {
            switch (requestCode) {
                case REQUEST_DETAIL:
                    if (data != null) {
                        String posi = data.getExtras().getString("posi");
                        String sub_flag = data.getExtras().getString("sub_flag");
                        // Writes the returned flag into the row, then turns off change animations
                        // so the full refresh below redraws it without a cross-fade.
                        newsItems.get(Integer.valueOf(posi)).setSub_flag(sub_flag);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
