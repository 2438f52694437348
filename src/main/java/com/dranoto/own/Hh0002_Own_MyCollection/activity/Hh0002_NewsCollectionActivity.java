/*
 * Shows the signed-in user's collected news items in a paged, pull-to-refresh list and opens a
 * news detail when a row is tapped. getData serves both refresh and load-more: passing the
 * SwipeRefreshLayout clears items and refills from offset 0, while null appends the next page and
 * releases loadingMore. items is shared with the adapter and changed in place before each notify.
 * onCreate, pull-down and onRestart trigger a refresh, and the scroll listener loads more at the
 * bottom.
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
import com.dranoto.own.Hh0002_Own_MyCollection.adapter.Hh0002_NewsCollectionAdapter;
import com.dranoto.own.Hh0002_Own_MyCollection.model.Hh0002_NewsCollectionItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0002_NewsCollectionActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.text_top_title)
    TextView titleView;
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;
    @Bind(R.id.noDataLayout_home_test)
    RelativeLayout noDataLayout;

    /**
     * The same list object the adapter was built with; callbacks clear it and append to it but
     * never replace it.
     */
    private ArrayList<Hh0002_NewsCollectionItem> items;
    private Hh0002_NewsCollectionAdapter adapter;
    private int selectedPosition;
    /**
     * Guards against overlapping load-more requests. The scroll listener sets it, and only the
     * else branches of the request callbacks clear it.
     */
    private boolean loadingMore;

    /**
     * Pull-down reloads the first page of 20 in refresh mode.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, swipeRefreshLayout);
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.hh0003_activity_collection_release;
    }

    @Override
    protected void onRestart() {
        // Refetches the first page whenever the activity restarts, such as after coming back from
        // a news detail.
        super.onRestart();
        getData(0, 20, swipeRefreshLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);

        //标题
        titleView.setText("热点新闻");

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimary);

        //初始化列表
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局方式为垂直布局
        recyclerView.setLayoutManager(layoutManager);
        //刷新时拦截列表触摸
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Consuming touches while refreshing keeps the list from being scrolled or tapped
                // while items is cleared and refilled.
                return swipeRefreshLayout.isRefreshing();
            }
        });

        //进入界面的时候设置swipeRefreshLayout当前状态为刷新
        swipeRefreshLayout.setRefreshing(true);
        //初始化数据
        items = new ArrayList<>();
        //实例化适配器
        adapter = new Hh0002_NewsCollectionAdapter(getApplicationContext(), items);
        //设置适配器
        recyclerView.setAdapter(adapter);
        //获取数据
        getData(0, 20, swipeRefreshLayout);
        //设置刷新监听器
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        //滑动的监听事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 是否向下滑动
             */
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 这里得到一个状态不是滑动中，新的状态
                Log.e("NewsDetail", "--------onScrollStateChanged");

                //如果新的状态是非滑动的
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //布局管理器的最后一个可见的子项的位置
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    //根据布局管理器得到项目中的项目数。
                    int totalItemCount = layoutManager.getItemCount();
                    //当最后一个可见项的索引等于项目数减1并且是向下滑动的
                    if (lastPosition == totalItemCount - 1 && scrolledDown && !loadingMore) {
                        //请求数据
                        loadingMore = true;
                        // Load-more starts only at rest, with the last row visible, after a
                        // downward move, and with no request pending. The row count becomes the
                        // next offset, so 40 loaded rows request offset 40.
                        getData(totalItemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=" + "dx="+dx+"---dy="+dy);

                // Only the last reported delta is kept; a zero or negative dy clears the flag.
                if (dy > 0) {
                    //Scrolling down....
                    scrolledDown = true;
                } else {
                    //Scrolling up...
                    scrolledDown = false;
                }
            }
        });

        // Row taps come back to onRecyclerViewItemClick below, which reads the id from items.
        adapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * 获取动态数据
     *
     * @param limitBegin     起始位置
     * @param limitNum       要显示多少条数据
     * @param swipeRefreshLayout
     */
    private void getData(int limitBegin, int limitNum, final SwipeRefreshLayout swipeRefreshLayout) {
        //获取用户登录信息
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        // userId must be present but is not sent; the request carries token, offset and page size.
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");

        // Missing credentials send the user to login and close this screen without making a
        // request.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            jsonObject.put("limit_begin", limitBegin);
            // Every caller passes 20 as the page size.
            jsonObject.put("limit_num", limitNum);

            Api.newsColist(this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject response) {
                    //SwipeRefreshLayout设置不是显示状态，并清空列表
                    if (swipeRefreshLayout != null) {
                        // The parameter decides the mode. In refresh mode, the spinner stops and
                        // old rows are dropped before appending; otherwise this was a load-more
                        // and its guard is released.
                        swipeRefreshLayout.setRefreshing(false);
                        items.clear();
                    } else {
                        loadingMore = false;
                    }
                    // A successful response hides the no-data view, even with an empty data array.
                    noDataLayout.setVisibility(View.GONE);
                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        Hh0002_NewsCollectionItem item = new Hh0002_NewsCollectionItem();
                        // Each row maps server keys to item fields: for example, describe becomes
                        // the news content, browse the browsing number and repl_num the comment
                        // number.
                        item.setId(obj.getString("newsid"));
                        item.setHeader_title(obj.getString("title"));
                        item.setNews_content(obj.getString("describe"));
                        item.setNews_browsing_num(obj.getString("browse"));
                        item.setNews_comment_num(obj.getString("repl_num"));
                        item.setImg(obj.getString("img"));

                        items.add(item);
                    }

                    // A single notify after the loop covers both the cleared-and-refilled case and
                    // the appended case.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String message) {
                    //SwipeRefreshLayout设置不是显示状态，并清空列表
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A failed refresh empties the list; a failed load-more leaves the shown
                        // rows in place and only releases the guard.
                        items.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        loadingMore = false;
                    }
                    // A failed refresh always leaves the list empty, so the no-data view then
                    // shows; after a failed load-more it stays hidden while rows remain.
                    if (items.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    // A 504 code opens the relogin screen and closes this one, after the list
                    // state above has been updated.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }

    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        Bundle bundle = new Bundle(); //保存要传递的数据
        // position indexes items directly, so it must be a valid row of the shared list.
        bundle.putString("id", items.get(position).getId()); //添加内容
        openActivity(Hh0007_HotNewsDetailActivity.class, bundle); // 跳转界面
    }

    /**
     * 返回
     *
     * @param view
     */
    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }
}
