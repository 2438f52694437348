/*
 * Shows a paged list of special-topic news that match a search key taken from the launch extras.
 * getData sends the key and an offset to Api.searchSpecialNewsList and fills newsList, which the
 * adapter renders. The first load and pull-to-refresh pass the swipe layout, which replaces the
 * list. Scrolling to the bottom passes null instead, which appends, and loadingMore keeps these
 * page requests from overlapping. Tapping a row opens the detail screen, and the result it returns
 * updates that row's counts.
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
import com.dranoto.news.activity.Hh00011_ThematicNewsDetailActivity;
import com.dranoto.news.model.NewsInformationItem;
import com.dranoto.search.adapter.Hh51002_NewsListAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 功能描述：专题新闻搜索列表
 *
 */

public class Hh51002_NewsSpeListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.top_title)
    TextView titleView;

    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;

    /**
     * The same list object the adapter renders. getData clears it or appends to it and then
     * notifies the adapter, and row clicks and detail results index into it by position.
     */
    private ArrayList<NewsInformationItem> newsList;

    private Hh51002_NewsListAdapter adapter;

    private String key;

    /**
     * Set by the scroll listener when a bottom-of-list load starts. Only the callbacks of a
     * request made with a null refresh layout clear it.
     */
    private boolean loadingMore = false;

    /**
     * Request code for the detail screen; onActivityResult applies the returned counts only when
     * it sees this code.
     */
    private static final int REQUEST_NEWS_DETAIL = 8;

    @Override
    public int getLayoutResource() {
        return R.layout.hh51002_activity_news_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // b must be non-null: the launching intent has to carry extras with a "key" string, and
        // that string becomes the search term sent with every request.
        Bundle b = getIntent().getExtras();
        // The bound fields are used right after this call, so they must already be set when it
        // returns.
        super.onCreate(savedInstanceState);
        key = b.getString("key");
        titleView.setText("专题新闻");
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // 刷新时拦截列表的触摸事件
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing();
            }
        });
        refreshLayout.setRefreshing(true);
        newsList = new ArrayList<>();
        adapter = new Hh51002_NewsListAdapter(getApplicationContext(), newsList);
        recyclerView.setAdapter(adapter);
        // First page, offset 0 and 20 items. Passing refreshLayout makes the callbacks stop the
        // spinner started above and replace the list rather than append to it.
        getData(0, 20, refreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the most recent scroll step. Reaching the bottom starts a load only if
            // that last step moved down, so an upward drag that ends at the bottom does nothing.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && scrolledDown && !loadingMore) {
                        // 加载更多功能的代码
                        loadingMore = true;
                        // Runs only after scrolling settles. Example: with 20 rows loaded and row
                        // 19 the last one visible after a downward scroll, this requests 20 rows
                        // from offset 20. The null layout marks the request as an append.
                        getData(totalItemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });
        // Clicks come from the adapter's listener, and posi is the row position. It is sent to the
        // detail screen as a string so that the screen can hand it back in onActivityResult to
        // find the row to update.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, final int posi) {
                //跳转到新闻详情
                String news_id = newsList.get(posi).getId();
                Intent intent = new Intent(Hh51002_NewsSpeListActivity.this, Hh00011_ThematicNewsDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("thematic_news_id", news_id);
                b.putString("posi", String.valueOf(posi));
                intent.putExtras(b);
                startActivityForResult(intent, REQUEST_NEWS_DETAIL);
            }
        });
    }

    /**
     * Swipe-down reload. It sends the same request as the first load and replaces the list from
     * offset 0.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, refreshLayout);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. For the detail request, the returned "posi" string is
        // parsed back into a row index, and that item's comment and browse counts are overwritten
        // with the "recount" and "browse" extras.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_NEWS_DETAIL:
                    if (data != null) {
                        String posi = data.getExtras().getString("posi");
                        String browse = data.getExtras().getString("browse");
                        String recount = data.getExtras().getString("recount");
                        newsList.get(Integer.valueOf(posi)).setNews_comment_num(recount);
                        newsList.get(Integer.valueOf(posi)).setNews_browsing_num(browse);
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

    /**
     * The view binder attaches this to the back image; it reports RESULT_OK to the caller and
     * closes the screen.
     */
    @OnClick({R.id.news_image_back})
    public void back(View view) {
        this.setResult(RESULT_OK);
        this.finish();
    }

    /**
     * Fetches limit_num items for the current key, starting at offset limit_begin. The
     * refreshLayout parameter shadows the field. If it is non-null this is a reload: the response
     * replaces newsList and stops the spinner. If it is null this is load-more: the response is
     * appended and loadingMore is cleared. With no stored token or userId, the method opens the
     * login screen and closes this one without sending any request.
     */
    private void getData(final int limit_begin, final int limit_num, final SwipeRefreshLayout refreshLayout) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            //跳转到登录页面
            this.openActivity(LoginActivity.class);
            this.finish();
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", key);
            jsonObject.put("limit_begin", limit_begin);
            jsonObject.put("limit_num", limit_num);
            Api.searchSpecialNewsList(this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int resultCode, JSONObject result) {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        newsList.clear();
                    } else {
                        loadingMore = false;
                    }
                    // Each element of "data" becomes a NewsInformationItem built from its title,
                    // describe, create_date, browse, reply, img and id fields. On a reload, an
                    // empty array leaves the list empty.
                    JSONArray array = result.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject temp = array.getJSONObject(i);
                        NewsInformationItem item = new NewsInformationItem();
                        item.setHeader_title(temp.getString("title"));
                        item.setNews_content(temp.getString("describe"));
                        item.setNews_date(temp.getString("create_date"));
                        item.setNews_browsing_num(temp.getString("browse"));
                        item.setNews_comment_num(temp.getString("reply"));
                        item.setImg(temp.getString("img"));
                        item.setId(temp.getString("id"));
                        newsList.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int errorCode, String msg) {
                    // A failed reload empties the list, while a failed load-more keeps the rows
                    // already shown. An error code of 504 also opens the relogin screen and
                    // finishes this activity.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        newsList.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        loadingMore = false;
                    }
                    if (504 == errorCode) {
                        Hh51002_NewsSpeListActivity.this.openActivity(Hh000_ReloginActivity.class);
                        Hh51002_NewsSpeListActivity.this.finish();
                    }

                }
            });

        }

    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }
}
