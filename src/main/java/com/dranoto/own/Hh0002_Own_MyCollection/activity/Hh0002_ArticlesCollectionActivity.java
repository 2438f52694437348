/*
 * Shows a pull-to-refresh list of article collection entries for the stored user, and loads more
 * entries when the list is scrolled to the end. getData is the single loader. Called with a
 * SwipeRefreshLayout, it replaces the list from offset 0; called with null, it appends the next
 * page and clears the loadingMore guard when the reply arrives. Startup, pull-to-refresh and
 * onRestart each reload the first 20 rows. A missing token or user id sends the user to login, and
 * a 504 failure sends them to relogin.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dranoto.news.activity.Hh0007_HotNewsDetailActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.adapter.Hh0002_ArticlesCollectionAdapter;
import com.dranoto.own.Hh0002_Own_MyCollection.model.Hh0002_ArticlesCollectionItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 文章收藏
 */

public class Hh0002_ArticlesCollectionActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    /**
     * items is handed to the adapter in onCreate. getData changes that same list in place and then
     * calls notifyDataSetChanged.
     */
    private Hh0002_ArticlesCollectionAdapter adapter;
    private ArrayList<Hh0002_ArticlesCollectionItem> items;
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;
    @Bind(R.id.noDataLayout_home_test)
    RelativeLayout noDataLayout;
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.text_top_title)
    TextView topTitle;
    private int page;
    /**
     * True while a load-more request is in flight. It blocks a second append until the reply
     * callback for a null refreshView resets it.
     */
    private boolean loadingMore;
    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads the first 20 rows and replaces the list, because a
        // non-null refreshView makes getData clear items.
        getData(0, 20, refreshLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        topTitle.setText("文章收藏");
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Returning isRefreshing consumes every touch on the list while the spinner shows, so the
        // list cannot be scrolled or tapped during a refresh.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing();
            }
        });
        // The spinner is turned on before the first request. getData's callbacks turn it off
        // because they receive refreshLayout.
        refreshLayout.setRefreshing(true);
        items = new ArrayList<>();
        adapter = new Hh0002_ArticlesCollectionAdapter(getApplicationContext(), items);
        recyclerView.setAdapter(adapter);
        getData(0, 20, refreshLayout);
        // refreshListener is a field initialized at construction, so it is already non-null when
        // registered here.
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the most recent onScrolled call. Loading more is allowed only
            // when that last move was downward.
            boolean scrolledDown = false;

            //当RecyclerView滚动状态改变的时候调用此方法
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                //当RecyclerView停止滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见Item的位置
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    //获取当前列表中Item的总数
                    int totalCount = layoutManager.getItemCount();
                    // Example: with 20 rows, the check passes when row 19 is the last visible one.
                    // getData(20, 20, null) then asks for rows starting at 20 and appends them.
                    if (lastVisiblePosition == (totalCount - 1)) {
                        if (scrolledDown && !loadingMore) {
                            loadingMore = true;
                            getData(totalCount, 20, null);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // An upward or zero dy clears the flag, so stopping at the bottom after an upward
                // move never triggers a load.
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(this);
    }


    /**
     * Pull-to-refresh reloads from offset 0 and replaces the list.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, refreshLayout);
        }
    };

    /**
     * offset and len are sent as limit_begin and limit_num. A non-null refreshView means replace:
     * the spinner stops and items is cleared. A null refreshView means append, and loadingMore is
     * reset.
     */
    private void getData(final int offset, final int len, final SwipeRefreshLayout refreshView) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        // userId is only checked, never sent. If either value is missing, the login screen opens,
        // this screen finishes and no request is made.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("limit_begin", offset);
            params.put("limit_num", len);
            Api.getTestList(this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject result) {
                    // Clearing only on the replace path lets a load-more reply add its rows after
                    // the existing ones.
                    if (refreshView == null) {
                        loadingMore = false;
                    }
                    if (refreshView != null) {
                        refreshView.setRefreshing(false);
                        items.clear();
                    }
                    // The no-data view is hidden on every success, before the reply's rows are
                    // read.
                    noDataLayout.setVisibility(View.GONE);
                    JSONArray array = result.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject jsonItem = array.getJSONObject(i);
                        Hh0002_ArticlesCollectionItem item = new Hh0002_ArticlesCollectionItem();
                        // Nine fixed image paths under Api.HOST, rebuilt for each row and passed
                        // to setImgs.
                        String[] imageUrls = {Api.HOST + "uploads3/images/1591/15918271/raw_1514476041.png",
                                Api.HOST + "uploads3/images/1590/15909672/raw_1514455935.jpeg",
                                Api.HOST + "uploads3/images/1591/15918250/raw_1514475928.png",
                                Api.HOST + "uploads3/images/1590/15909849/raw_1514456172.jpeg",
                                Api.HOST + "uploads3/images/1591/15918246/raw_1514475910.png",
                                Api.HOST + "uploads3/images/1591/15918238/raw_1514475846.png",
                                Api.HOST + "uploads3/images/1591/15918251/raw_1514475940.png",
                                Api.HOST + "uploads3/images/1590/15909631/raw_1514455872.jpeg",
                                Api.HOST + "uploads3/images/1591/15918257/raw_1514475970.png"};

                        // Only friends_name comes from the reply, taken from user_nicename.
                        // Content, avatar, date and praise count are the same constants for every
                        // row.
                        item.setFriends_content("最近准备出海，这次出海有一个梦想，一定要给小雨带个包回来，如果能找到爱马仕限量版，那就perfect了，哇\u5494\u5494");
                        item.setHead_img(Api.HOST + "uploads3/images/1591/15918257/raw_1514475970.png");
                        item.setFriends_name(jsonItem.getString("user_nicename"));
                        item.setFriends_date("2017-01-01");
                        item.setPraise_num("44");
                        item.setImgs(imageUrls);
                        items.add(item);

                    }
                    // A single full refresh runs after all rows are added.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    if (refreshView == null) {
                        loadingMore = false;
                    }
                    // A failed replace drops the old rows and shows an empty list. A failed append
                    // keeps the rows already shown.
                    if (refreshView != null) {
                        refreshView.setRefreshing(false);
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // Example: a load-more failure with 20 rows leaves items.size() at 20, so the
                    // no-data view stays hidden. A failed first load leaves it at 0, so the view
                    // is shown.
                    if (items.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    // Code 504 opens the relogin screen and closes this one after the list state
                    // above is updated.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutResource() {
        // This layout must hold the four field ids the binder requires, plus image_back.
        return R.layout.hh0003_activity_collection_release;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // Only a position of -1 opens the detail screen; any other position does nothing.
        if (position == -1) {
            // 跳转到详情
            openActivity(Hh0007_HotNewsDetailActivity.class);
        }
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }
}
