/*
 * Shows a paged, pull-to-refresh list of industry-media search results for the "key" extra from
 * the launching intent. getData pages through Api.searchMediaNewsList_0725 into newsItems, which
 * is shared with the adapter. A full reload replaces that list and a load-more appends to it.
 * Tapping a row opens the media article detail with its id and imid. onActivityResult writes the
 * returned browse and reply counts into the row at the echoed position. Empty login data leads to
 * the login screen, and a 504 failure leads to the relogin screen.
 */
package com.dranoto.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import com.dranoto.news.activity.Hh00011_ThematicNewsDetailActivity;
import com.dranoto.news.model.NewsInformationItem;
import com.dranoto.search.adapter.Hh51002_NewsListAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 行业媒体
 */

public class Hh51002_NewsMediaListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    /**
     * These fields are set by the matching ViewBinder's bind and cleared by its unbind.
     */
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView newsRecyclerView;
    @Bind(R.id.top_title)
    TextView topTitleView;
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout refreshLayout;

    private Hh51002_NewsListAdapter adapter;
    /**
     * The adapter reads this same list, so each change is followed by notifyDataSetChanged.
     */
    private ArrayList<NewsInformationItem> newsItems;
    private String key;
    /**
     * Guards against overlapping load-more requests: it is set before one starts and cleared in
     * the else branches of getData's callbacks.
     */
    private boolean loadingMore = false;

    @Override
    public int getLayoutResource() {
        return R.layout.hh51002_activity_news_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        key = bundle.getString("key");
        topTitleView.setText("行业媒体");
        //设置下拉刷新进度条的颜色
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        newsRecyclerView.setLayoutManager(layoutManager);
        // Touches are consumed while the spinner is showing, which freezes the list until a reload
        // finishes.
        newsRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return refreshLayout.isRefreshing();
            }
        });
        // The spinner is started by hand for the initial load and stopped by the callback that
        // receives the refresh layout.
        refreshLayout.setRefreshing(true);
        newsItems = new ArrayList<>();
        adapter = new Hh51002_NewsListAdapter(getApplicationContext(), newsItems);
        newsRecyclerView.setAdapter(adapter);
        // A non-null layout makes the callback clear the list first, so this first page replaces
        // whatever the list held.
        getData(0, 20, refreshLayout);
        refreshLayout.setOnRefreshListener(onRefreshListener);

        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set from the sign of the last scroll delta and checked when scrolling stops.
            boolean scrolledDown = false;   // 是否是向下滚动

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 状态为停止滚动
                    // Example: with 40 rows, stopping with row 39 last visible after a downward
                    // scroll gives 39 == 40 - 1 and requests offset 40.
                    int position = layoutManager.findLastVisibleItemPosition();
                    int totalCount = layoutManager.getItemCount();
                    if (position == totalCount - 1 && scrolledDown && !loadingMore) { // 加载更多
                        loadingMore = true;
                        // The offset equals the rows already loaded, and null selects append mode
                        // in getData.
                        getData(totalCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // A positive dy is movement toward the end; anything else clears the flag.
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View itemView, int position) {
                // The position indexes newsItems directly. Both id and imid come from the same
                // item.
                String id = newsItems.get(position).getId();
                String imid = newsItems.get(position).getImid();
                Intent intent = new Intent(Hh51002_NewsMediaListActivity.this, Hh00010_IndustryMediaArtcleDetailReleaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("articles_id", id);
                bundle.putString("imid", imid);
                // The position is sent as "posi" so the reply can name the row to update.
                bundle.putString("posi", String.valueOf(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_DETAIL);
            }
        });
    }

    /**
     * Request code that onActivityResult checks for before reading the detail screen's reply.
     */
    private static final int REQUEST_DETAIL = 8;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result except RESULT_CANCELED is accepted. The reply must carry "posi" as a decimal
        // index along with "browse" and "reply", or Integer.valueOf throws.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_DETAIL:
                    if (intent != null) {
                        String posi = intent.getExtras().getString("posi");
                        // Unlike the hot-news screen, the counts come back under "browse" and
                        // "reply".
                        String browseNum = intent.getExtras().getString("browse");
                        String replyNum = intent.getExtras().getString("reply");
                        newsItems.get(Integer.valueOf(posi)).setNews_comment_num(replyNum);
                        newsItems.get(Integer.valueOf(posi)).setNews_browsing_num(browseNum);
                        ((SimpleItemAnimator) newsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @OnClick(R.id.news_image_back)
    public void back(View view) {
        // Returns RESULT_OK to the caller and closes the screen.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A pull gesture reloads the first 20 results from offset 0 and replaces the current rows.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            //重新从服务器拉取数据
            getData(0, 20, refreshLayout);
        }
    };

    /**
     * The parameter hides the refreshLayout field and selects the mode. Non-null means reload:
     * stop the spinner and replace the rows. Null means load-more: append and reset loadingMore.
     */
    private void getData(int startNum, int num, final SwipeRefreshLayout refreshLayout) {
        final String token = (String) SharePrefsUtils.get(Hh51002_NewsMediaListActivity.this, "user", "token", "");
        final String id = (String) SharePrefsUtils.get(Hh51002_NewsMediaListActivity.this, "user", "userId", "");
        // An empty token or user id skips the request and swaps this screen for the login screen.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(id)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject jsonObject = new JSONObject();
            // Sends the search key, the start offset and the number of results wanted.
            jsonObject.put("key", key);
            jsonObject.put("limit_begin", startNum);
            jsonObject.put("limit_num", num);
            Api.searchMediaNewsList_0725(Hh51002_NewsMediaListActivity.this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject jsonObject) {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);  //数据更新完毕，结束下拉刷新动作
                        // Clearing here lets a reload replace the list; the else branch keeps the
                        // rows and only ends the load-more.
                        newsItems.clear();
                    } else {
                        loadingMore = false;
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject hotinfo = jsonArray.getJSONObject(i);
                        NewsInformationItem item = new NewsInformationItem();
                        // Besides the fields shared with hot news, each item keeps its "imid", and
                        // the comment count comes from "reply_count".
                        item.setImid(hotinfo.getString("imid"));
                        item.setHeader_title(hotinfo.getString("title"));
                        item.setNews_content(hotinfo.getString("describe"));
                        item.setNews_date(hotinfo.getString("create_date"));
                        item.setNews_browsing_num(hotinfo.getString("browse"));
                        item.setNews_comment_num(hotinfo.getString("reply_count"));
                        item.setImg(hotinfo.getString("img"));
                        item.setId(hotinfo.getString("id"));
                        newsItems.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String error) {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);  //结束下拉刷新动作
                        // A failed reload empties the visible list. A failed load-more only resets
                        // loadingMore, so a later scroll can try again.
                        newsItems.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        loadingMore = false;
                    }
                    // A 504 code moves the user to the relogin screen and closes this one.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onRecyclerViewItemClick(View itemView, int position) {
        // Only position -1 opens the thematic news detail; other positions are ignored.
        if (position == -1) { // 主题新闻
            openActivity(Hh00011_ThematicNewsDetailActivity.class);
        }
    }
}
