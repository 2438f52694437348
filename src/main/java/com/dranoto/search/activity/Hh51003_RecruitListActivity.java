/*
 * Shows a paged list of recruitment posts that match a search key from the launch extras.
 * loadRecruitList sends the key and an offset to Api.searchRecruitList and fills recruitList,
 * which the adapter renders. A non-null refresh layout argument replaces the list. A null one
 * appends for load-more, guarded by loadingMore. Row taps are detected by a GestureDetector
 * attached to the RecyclerView, not by the adapter, and each tap opens the recruit detail screen.
 */
package com.dranoto.search.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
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
import com.dranoto.square.activity.Hh31003_RecruitInformationDetailActivity;
import com.dranoto.square.adapter.Hh31002_RecruitInformationAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.model.GetJobItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 功能描述：招聘信息搜索列表
 *
 */

public class Hh51003_RecruitListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.top_title)
    TextView titleView;

    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;

    /**
     * The list object the adapter renders. loadRecruitList clears it or appends to it and then
     * notifies the adapter, and taps index into it by layout position.
     */
    private ArrayList<GetJobItem> recruitList;

    private Hh31002_RecruitInformationAdapter adapter;

    private String key;

    /**
     * Recognises single taps on the list. It is created after the item touch listener that uses
     * it, which works because that listener reads the field only when a touch arrives, after
     * onCreate returns.
     */
    private GestureDetector gestureDetector;

    /**
     * Set when a bottom-of-list load starts; only the callbacks of a load made with a null refresh
     * layout clear it.
     */
    private boolean loadingMore = false;

    @Override
    public int getLayoutResource() {
        // Reuses the news search layout, so the bound ids are the same ones the news list binds.
        return R.layout.hh51002_activity_news_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launching intent must carry extras with a "key" string, which is sent as the search
        // term on every request.
        Bundle b = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        key = b.getString("key");
        titleView.setText("招聘信息");
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // 刷新时拦截列表的触摸事件
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the spinner shows, touches that reach the list itself are consumed, so it
                // is not dragged by hand during a reload.
                return refreshLayout.isRefreshing();
            }
        });
        refreshLayout.setRefreshing(true);
        recruitList = new ArrayList<>();
        adapter = new Hh31002_RecruitInformationAdapter(getApplicationContext(), recruitList);
        recyclerView.setAdapter(adapter);
        // First page, offset 0 and 20 items. It is treated as a reload because refreshLayout is
        // passed.
        loadRecruitList(0, 20, refreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest scroll step; reaching the bottom starts a load only if that
            // step moved down.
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
                        // Example: with 20 rows loaded and row 19 the last one visible after a
                        // downward scroll, this requests 20 rows from offset 20. They are appended
                        // because the layout argument is null.
                        loadRecruitList(totalItemCount, 20, null);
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
        // 单击列表项时打开招聘详情
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Every event goes to the detector. When it returns true, which happens on a
                // recognised single tap, this listener intercepts that gesture.
                return gestureDetector.onTouchEvent(e);
            }
        });
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // findChildViewUnder returns null for taps that miss every row, and those are
                // passed on as unhandled. Otherwise the child's layout position is the index into
                // recruitList.
                if (itemClickListener != null) {
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        int position = recyclerView.getChildLayoutPosition(childView);
                        itemClickListener.onItemClick(position, childView);
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * Opens the recruit detail screen with the row's id under "id". No result is awaited, so
     * nothing in the list changes on return.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {
            String recruit_id = recruitList.get(position).getId();
            Bundle b = new Bundle();
            b.putSerializable("id", recruit_id);
            openActivity(Hh31003_RecruitInformationDetailActivity.class, b);
        }
    };

    /**
     * Swipe-down reload from offset 0, replacing the whole list.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadRecruitList(0, 20, refreshLayout);
        }
    };

    /**
     * The view binder attaches this to the back image; it reports RESULT_OK and closes the screen.
     */
    @OnClick({R.id.news_image_back})
    public void back(View view) {
        this.setResult(RESULT_OK);
        this.finish();
    }

    /**
     * Fetches limit_num posts for the key, starting at offset limit_begin. Without a stored token
     * or userId it opens the login screen and finishes instead. The refreshLayout parameter
     * shadows the field. Non-null means reload: clear the list and stop the spinner. Null means
     * append and clear loadingMore.
     */
    private void loadRecruitList(final int limit_begin, final int limit_num, final SwipeRefreshLayout refreshLayout) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            //跳转到登录页面
            this.openActivity(LoginActivity.class);
            this.finish();
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("limit_begin", limit_begin);
            jsonObject.put("limit_num", limit_num);
            jsonObject.put("key", key);
            Api.searchRecruitList(this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int resultCode, JSONObject result) {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        recruitList.clear();
                    } else {
                        loadingMore = false;
                    }
                    // Each element of "data" becomes a GetJobItem built from id, company,
                    // create_date, duty and pay. On a reload, an empty array leaves the list
                    // empty.
                    JSONArray array = result.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject temp = array.getJSONObject(i);
                        GetJobItem item = new GetJobItem();
                        item.setId(temp.getString("id"));
                        item.setCompany_name(temp.getString("company"));
                        item.setRelease_date(temp.getString("create_date"));
                        item.setPosition(temp.getString("duty"));
                        item.setSalary(temp.getString("pay"));
                        recruitList.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int errorCode, String msg) {
                    // A failed reload empties the list, while a failed load-more keeps the shown
                    // rows. An error code of 504 also opens the relogin screen and finishes this
                    // activity.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        recruitList.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        loadingMore = false;
                    }
                    if (504 == errorCode) {
                        Hh51003_RecruitListActivity.this.openActivity(Hh000_ReloginActivity.class);
                        Hh51003_RecruitListActivity.this.finish();
                    }

                }
            });

        }

    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }
}
