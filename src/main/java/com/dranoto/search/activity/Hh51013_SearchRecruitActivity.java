/*
 * Searches recruitment posts by keyword and lists them in a vertical list that loads 20 rows at a
 * time. search reads the keyword, empties the shared recruitItems list and asks for the first
 * page. loadResults sends the request, and its callbacks either append rows or show the empty view
 * with the keyword. The scroll listener built in onCreate calls loadResults again with the current
 * row count as the offset, and requestSeq makes sure only the newest request touches the list. A
 * tap on a row, caught by the gesture detector, opens the detail screen with that row's id.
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
import com.dranoto.square.activity.Hh31003_RecruitInformationDetailActivity;
import com.dranoto.square.adapter.Hh31002_RecruitInformationAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.model.GetJobItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 搜索招聘信息
 *
 */
public class Hh51013_SearchRecruitActivity extends BaseEditActivity implements OnRecyclerViewItemClickListener {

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
    /**
     * The backing list is handed to the adapter by reference and is only cleared and appended in
     * place after onCreate creates it, so notifyDataSetChanged always shows its current contents.
     */
    private ArrayList<GetJobItem> recruitItems;
    private Hh31002_RecruitInformationAdapter adapter;
    /**
     * Holds the last keyword submitted through search; page loads reuse it, so text typed later
     * without pressing search is ignored.
     */
    private String keyword;
    private GestureDetector gestureDetector;
    /**
     * Raised for every request; each callback compares its captured value with this field to tell
     * whether a newer request has been sent since.
     */
    private int requestSeq;

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View item) {
            String id = recruitItems.get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", id);
            openActivity(Hh31003_RecruitInformationDetailActivity.class, bundle);
        }
    };
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Only stops the spinner after one second, and only when canStopRefresh is set;
            // pulling to refresh sends no request of its own.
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
        // An empty keyword only shows a toast, and the list and empty view stay as they were.
        if (StringUtils.isEmpty(keyword)) {
            toast("请输入要搜索的内容");
        } else {
            // Clearing before the first page makes a new search replace the old results instead of
            // appending to them.
            if (recruitItems != null) {
                recruitItems.clear();
                adapter.notifyDataSetChanged();
            }
            noDataLayout.setVisibility(View.GONE);
            loadResults(keyword, 0, 20);

        }
    }

    /**
     * Requests limit_num results starting at offset limit_begin for searchKey; searchKey is final
     * so the failure callback can quote it in the empty view.
     */
    private void loadResults(final String searchKey, int limit_begin, int limit_num) {

        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("key", searchKey);
        params.put("limit_begin", limit_begin);
        params.put("limit_num", limit_num);
        // Pre-increment gives this request the new highest number. For example, if request 3 is
        // pending and the user searches again, requestSeq becomes 4 and the reply to request 3 is
        // dropped.
        final int seq = ++requestSeq;
        Api.searchRecruitList(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                // The spinner is stopped before the staleness check, so even a discarded reply
                // ends it; refreshLayout is null after unbind, hence the check.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                if (seq != requestSeq) {
                    return;
                }
                // Each element of data becomes one GetJobItem built from its id, company,
                // create_date, duty and pay fields, added after the rows already loaded.
                JSONArray jsonArray = result.getJSONArray("data");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    GetJobItem item = new GetJobItem();
                    item.setId(object.getString("id"));
                    item.setCompany_name(object.getString("company"));
                    item.setRelease_date(object.getString("create_date"));
                    item.setPosition(object.getString("duty"));
                    item.setSalary(object.getString("pay"));
                    recruitItems.add(item);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                // A failure with nothing loaded is treated as no match, and the empty view shows
                // the keyword in quotes. With rows already on screen it is treated as the end of
                // the pages, and only a toast appears.
                if(recruitItems.size() == 0) {
                    adapter.notifyDataSetChanged();
                    if (recruitItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        searchKeyView.setText("\"" + searchKey + "\"");
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                }else{
                    toast("没有更多数据了");
                }
                // Code 504 opens the relogin screen and closes this one, after the empty view or
                // toast above has been handled.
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

        // The list is created before the adapter so that the adapter and every callback share this
        // one instance.
        recruitItems = new ArrayList<>();

        if (adapter == null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new Hh31002_RecruitInformationAdapter(this, recruitItems);

            recyclerView.setAdapter(adapter);
            refreshLayout.setOnRefreshListener(refreshListener);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                boolean isScrollingDown = false;

                // 滑到底部并停止时加载下一页
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                    // A next page is requested only once scrolling stops with the last row visible
                    // and the last onScrolled step moving downward. A list too short to scroll
                    // therefore does not page by itself.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        int totalItemCount = layoutManager.getItemCount();

                        // With 20 rows loaded and row 19 the last visible, this requests
                        // limit_begin 20, limit_num 20.
                        if (lastVisibleItem == totalItemCount - 1 && isScrollingDown) {
                            //刷新数据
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
                    // A dy of zero or less counts as not scrolling down, so the flag always
                    // reflects only the most recent scroll step.
                    if (dy > 0) {
                        isScrollingDown = true;
                    } else {
                        isScrollingDown = false;
                    }

                }
            });
        }
        // The touch listener reads gestureDetector only when a touch arrives, so creating the
        // detector on the next statement is enough as long as that happens before the first touch.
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
                    // findChildViewUnder returns null for taps that fall outside every row; those
                    // taps reach the default result and open nothing.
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
     * Left empty, because row taps reach itemClickListener through the gesture detector instead.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {
    }
}
