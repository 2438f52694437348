/*
 * Shows the signed-in user's collected industry-media articles in a pull-to-refresh list that is
 * filled from the server 20 at a time. onCreate wires up the views and requests the first page. A
 * pull, or a return through onRestart, requests from offset 0 again and replaces the list.
 * Reaching the bottom after a downward scroll requests the next 20, starting at the current item
 * count, and appends them. Every request goes through getData, whose SwipeRefreshLayout argument
 * tells a refresh (non-null) apart from a load-more (null). The shared loadingMore flag keeps
 * load-more requests to one at a time, and tapping a row opens that article's detail screen.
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
import com.dranoto.news.activity.Hh00010_IndustryMediaArtcleDetailReleaseActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.adapter.Hh0002_NewsMediaCollectionAdapter;
import com.dranoto.own.Hh0002_Own_MyCollection.model.Hh0002_NewsMediaCollectionItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0002_NewsMediaCollectionActivity extends BaseActivity
        implements OnRecyclerViewItemClickListener {

    @Bind(R.id.noDataLayout_home_test)
    RelativeLayout noDataLayout;      //没有数据时显示的View

    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout swipeRefreshLayout; //包含控件RecyclerView
    /**
     * The swipeRefreshLayout field is read when onRefresh runs, not when this initializer runs. By
     * then the field holds the bound view rather than its initial null.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0,20,swipeRefreshLayout);
        }
    };

    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView newsRecyclerView;

    @Bind(R.id.text_top_title)
    TextView titleText;

    private ArrayList<Hh0002_NewsMediaCollectionItem> newsItems;

    private int placeholderCount;

    private Hh0002_NewsMediaCollectionAdapter newsAdapter;
    /**
     * Set when a bottom-of-list request goes out and cleared in that request's success or failure
     * callback. While it is set, further bottom reaches send nothing.
     */
    private boolean loadingMore;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return from the stopped state reloads from offset 0 and replaces every page loaded
        // so far.
        getData(0,20,swipeRefreshLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();

        super.onCreate(savedInstanceState);
        titleText.setText("行业媒体");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        newsRecyclerView.setLayoutManager(layoutManager);

        // Returning isRefreshing() consumes each touch on the list while the spinner shows. During
        // a refresh the user can neither scroll nor tap rows, and so cannot start a load-more.
        newsRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });

        //自动刷新
        swipeRefreshLayout.setRefreshing(true);

        newsItems = new ArrayList<>();
        // newsItems is handed to the adapter here. getData later clears or extends this same list
        // and then calls notifyDataSetChanged.
        newsAdapter = new Hh0002_NewsMediaCollectionAdapter(getApplicationContext(),newsItems);
        newsRecyclerView.setAdapter(newsAdapter);

        // Passing the layout makes this first request a refresh. Its callback stops the spinner
        // started above and fills the empty list.
        getData(0,20,swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        /**
         * RecyclerView加载后监听动作
         */
        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Holds whether the latest onScrolled moved toward later rows. A scroll that ends
            // going upward, or a callback with dy of 0, leaves it false, so no page is requested.
            boolean isScrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail","--------onScrollStateChanged");
                //获取元素总数
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 20 rows loaded and row 19 the last visible one when scrolling
                    // stops, 19 == 20 - 1 holds. The request then asks for 20 more starting at
                    // offset 20.
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    //当RecycleView滑动到底部的时候更新加载news信息-并且是新闻内容往下拉
                    if (lastVisible == (totalItemCount - 1) && isScrolledDown && !loadingMore) {
                        loadingMore = true;
                        // A null layout marks a load-more, so the callback appends rather than
                        // clears and resets loadingMore.
                        getData(totalItemCount,20,null);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail","--------onScrolled=dx="+dx+"---dy="+dy);
                if (dy > 0) {
                    isScrolledDown = true;

                } else {
                    isScrolledDown = false;
                }

            }
        });

        // Row taps come back to onRecyclerViewItemClick below.
        newsAdapter.setOnRecyclerViewItemClickListener(this);

    }

    /*
        * 获取新闻行情列表函数
        */
    private void getData(int start,int limit,final SwipeRefreshLayout swipeRefreshLayout) {

        // Both the token and the user id must be non-empty, yet only the token is sent.
        // limit_begin carries the offset and limit_num the page size.
        String token = (String) SharePrefsUtils.get(Hh0002_NewsMediaCollectionActivity.this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(Hh0002_NewsMediaCollectionActivity.this, "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("limit_begin",start);
            params.put("limit_num",limit);

            Api.mediaNsClist(Hh0002_NewsMediaCollectionActivity.this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject object) {
                    // A null layout means this response answers a load-more, so clearing the flag
                    // lets the next bottom reach request again.
                    if (swipeRefreshLayout == null) {
                        loadingMore = false;
                    }
                    // A refresh empties the list before filling it, so the new first page replaces
                    // older pages instead of being added after them.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        newsItems.clear();
                    }

                    // The no-data view is hidden on every success, including one whose data array
                    // is empty.
                    noDataLayout.setVisibility(View.GONE);

                    // Each entry of data becomes one item, appended in server order. The keys
                    // newsid, title, describe, browse, repl_num and img feed the setters below in
                    // that order.
                    JSONArray dataArray = object.getJSONArray("data");

                    for(int i = 0;i < dataArray.size();i++) {

                        JSONObject dataItem = dataArray.getJSONObject(i);
                        Hh0002_NewsMediaCollectionItem newsItem = new Hh0002_NewsMediaCollectionItem();

                        newsItem.setId(dataItem.getString("newsid"));
                        newsItem.setHeader_title(dataItem.getString("title"));
                        newsItem.setNews_content(dataItem.getString("describe"));
                        newsItem.setNews_browsing_num(dataItem.getString("browse"));
                        newsItem.setNews_comment_num(dataItem.getString("repl_num"));
                        newsItem.setImg(dataItem.getString("img"));

                        newsItems.add(newsItem);

                    }

                    // A single notify after the loop redraws the list with both the cleared and
                    // the newly added rows.
                    newsAdapter.notifyDataSetChanged();

                }

                @Override
                public void requestFailure(int code, String failure) {
                    if (swipeRefreshLayout == null) {
                        loadingMore = false;
                    }

                    // A failed refresh leaves the list empty, so the no-data view shows. A failed
                    // load-more keeps what is shown; for example, 20 loaded rows stay and the
                    // no-data view stays hidden.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        newsItems.clear();
                        newsAdapter.notifyDataSetChanged();
                    }

                    if(newsItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }

                    // Code 504 closes this screen in favour of the relogin screen. Any other
                    // failure code leaves it open in the state set above.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            // Without both stored values no request is made; the login screen opens and this one
            // closes.
            openActivity(LoginActivity.class);
            finish();
        }
    }

    @Override
    public int getLayoutResource() {
        // Both collection screens use this layout, which holds every id bound by the view binder.
        return R.layout.hh0003_activity_collection_release;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // position is read as an index into newsItems, the list the adapter was built on. The id
        // is passed under articles_id to the article detail screen.
        Bundle bundle = new Bundle();

        bundle.putString("articles_id",newsItems.get(position).getId());

        openActivity(Hh00010_IndustryMediaArtcleDetailReleaseActivity.class, bundle);
    }

    /*
     * 标题栏左侧按钮点击事件监听函数
     */
    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

}
