/*
 * Searches job entries by keyword and shows them in a vertical list that loads 20 rows per
 * request. search resets jobItems and requests the first page. loadResults sends the request, and
 * its callbacks append rows or show the empty view with the keyword. Scrolling to the bottom
 * requests the next 20 starting at the current row count, and loadingMore stops a second page
 * request from starting while one is pending. A tap on a row goes through the gesture detector to
 * the detail screen with that row's id.
 */
package com.dranoto.search.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseEditActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.square.activity.Hh31008_GetJobInformationDetailActivity;
import com.dranoto.square.adapter.Hh31007_GetJobInformationAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.model.GetJobItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 搜索简历信息
 */
public class Hh51014_SearchJobActivity extends BaseEditActivity implements OnRecyclerViewItemClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.edit_input_keyword)
    EditText keywordInput;
    @Bind(R.id.noDataLayout_search)
    RelativeLayout noDataLayout;
    @Bind(R.id.search_key)
    TextView searchKeyView;

    private GestureDetector gestureDetector;

    /**
     * The adapter receives this list by reference; after onCreate it is only cleared or appended
     * in place, so adapter refreshes always see its current state.
     */
    private ArrayList<GetJobItem> jobItems;
    private Hh31007_GetJobInformationAdapter adapter;
    /**
     * Holds the keyword from the last search press; later page loads reuse it even if the input
     * text has changed since.
     */
    private String keyword;
    /**
     * The scroll listener sets this when it starts a page load, and either callback clears it.
     * Only the scroll path checks it, so a new search can still run while a page load is pending.
     */
    private boolean loadingMore;

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View item) {
            // The id is stored as a String under the key "id", the same Bundle that
            // onRecyclerViewItemClick builds.
            String id = jobItems.get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            openActivity(Hh31008_GetJobInformationDetailActivity.class, bundle);
        }
    };
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // After one second, and only when canStopRefresh is set, the spinner is stopped; no
            // data is fetched on pull-to-refresh.
            new Handler().postDelayed(new Runnable() {//模拟线程操作
                @Override
                public void run() {
                    if (canStopRefresh) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }, 1000);
        }
    };

    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.btn_search)
    public void search(View view) {
        keyword = keywordInput.getText().toString();
        // An empty keyword only shows a toast and leaves the list and empty view unchanged.
        if (StringUtils.isEmpty(keyword)) {
            toast("请输入要搜索的内容");
        } else {
            // Old results are cleared first, so the first page replaces them rather than adding to
            // them.
            if (jobItems != null) {
                jobItems.clear();
                adapter.notifyDataSetChanged();
            }
            noDataLayout.setVisibility(View.GONE);
            loadResults(keyword, 0, 20);
        }
    }

    /**
     * Fetches limit_num entries for searchKey starting at offset limit_begin and appends them to
     * jobItems; searchKey is final so the failure path can show it.
     */
    private void loadResults(final String searchKey, int limit_begin, int limit_num) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("key", searchKey);
        params.put("limit_begin", limit_begin);
        params.put("limit_num", limit_num);
        Api.searchJobList(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                // Cleared on success and on failure, so a later scroll to the bottom can request
                // again.
                loadingMore = false;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }

                // Each element of data becomes a GetJobItem from its id, name, create_date, duty
                // and pay fields, appended after existing rows in arrival order.
                JSONArray jsonArray = result.getJSONArray("data");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    GetJobItem item = new GetJobItem();
                    item.setId(object.getString("id"));
                    item.setUsernick_name(object.getString("name"));
                    item.setRelease_date(object.getString("create_date"));
                    item.setPosition(object.getString("duty"));
                    item.setSalary(object.getString("pay"));
                    jobItems.add(item);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String msg) {
                loadingMore = false;
                // An empty list means the search found nothing, so the empty view shows the quoted
                // keyword. A non-empty list means the pages have run out, so only a toast is
                // shown.
                if (jobItems.size() == 0) {
                    adapter.notifyDataSetChanged();
                    if (jobItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        searchKeyView.setText("\"" + searchKey + "\"");
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                } else{
                    toast("没有更多数据了");
                }
                // Code 504 opens the relogin screen and finishes this activity, after the empty
                // view or toast above has been handled.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list is created before the adapter so that both the adapter and the callbacks hold
        // this same instance.
        jobItems = new ArrayList<>();
        if (adapter == null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new Hh31007_GetJobInformationAdapter(this, jobItems);

            recyclerView.setAdapter(adapter);
            refreshLayout.setOnRefreshListener(refreshListener);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                boolean isScrollingDown = false;

                // 滑到底部并停止时加载下一页
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                    if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        int totalItemCount = layoutManager.getItemCount();

                        // With 20 rows loaded and row 19 the last visible, this requests
                        // limit_begin 20 and limit_num 20.
                        if (lastVisibleItem == totalItemCount - 1 && isScrollingDown && !loadingMore) {
                            //刷新数据
                            loadingMore = true;
                            // The flag is set before the request so that another idle event at the
                            // bottom while this load is pending is ignored.
                            loadResults(keyword, totalItemCount, 20);
                        }
                    }
                }

                /**
                 * 判断RecyclerView是向上滑还是向下滑的
                 * @param recyclerView
                 * @param dx
                 * @param dy dy> 0 向下滑动 dy< 0 向上滑动
                 */
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Log.e("MainViewPagerFragment", "--------onScrolled=dx="+dx+"---dy="+dy);
                    // Any dy of zero or less clears the flag, so only a downward last step allows
                    // paging.
                    if (dy > 0) {
                        isScrollingDown = true;
                    } else {
                        isScrollingDown = false;
                    }

                }
            });
        }
        // gestureDetector is read only when a touch arrives, so assigning it just below is enough
        // as long as that happens before the first touch.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {   // 点击
                if (itemClickListener != null) {
                    // Taps that land outside every row give null here and fall through to the
                    // default result without opening anything.
                    View item = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (item != null) {
                        int position = recyclerView.getChildLayoutPosition(item);
                        itemClickListener.onItemClick(position, item);
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }
        });
    }


    @Override
    public int getLayoutResource() {
        return R.layout.activity_search;
    }

    /**
     * Follows the same steps as itemClickListener; position must be a valid index into jobItems,
     * or get throws.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        String id = jobItems.get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        openActivity(Hh31008_GetJobInformationDetailActivity.class, bundle);
    }

}
