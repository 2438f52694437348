/*
 * Runs a keyword search for ship-time entries and shows the results in a vertical list. The list
 * pages in 20 more rows when the user scrolls to the bottom, and a tapped row opens a detail
 * screen. search starts a new query at offset 0, and requestSearch sends it and appends each
 * returned item to shipTimeItems, which the adapter shares. The scroll listener calls
 * requestSearch again, starting from the limit_end the server returned. loadingMore is set before
 * a page request and cleared in both callbacks, so it holds off a second page request while one is
 * pending.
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
import com.dranoto.square.activity.Hh31014_ShipTimeformationDetailActivity;
import com.dranoto.square.adapter.Hh31013_ShipTimeInformationAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.model.ShipTimeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh51015_SearchShipTimeActivity extends BaseEditActivity implements OnRecyclerViewItemClickListener {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private Hh31013_ShipTimeInformationAdapter adapter;
    private GestureDetector gestureDetector;
    /**
     * position indexes shipTimeItems directly, so the list and the adapter must hold the same rows
     * in the same order; the entry's id goes to the detail screen under the key "id".
     */
    private OnItemClickListener itemClickListener=new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                String id = shipTimeItems.get(position).getId();
                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                openActivity(Hh31014_ShipTimeformationDetailActivity.class,bundle);

            }
    };
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.edit_input_keyword)
    EditText keywordInput;

    @Bind(R.id.noDataLayout_search)
    RelativeLayout noDataLayout;
    @Bind(R.id.search_key)
    TextView searchKeyText;
    private ArrayList<ShipTimeItem> shipTimeItems;
    //刷新监听器
    private SwipeRefreshLayout.OnRefreshListener refreshListener=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh sends no request here; after a 1000 ms delay the spinner is stopped
            // only if loadFinished is true, and otherwise it is left running.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadFinished) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }, 1000);
        }
    };

    @OnClick(R.id.image_back)
    public void back(View v) {
        finish();
    }
    private String keyword;
    @OnClick(R.id.btn_search)
    public void search(View v) {
        // An empty keyword only shows a toast. A non-empty one clears the old results first, so
        // the new rows are not appended to them, then asks for 20 rows from offset 0.
        keyword = keywordInput.getText().toString();
        if (StringUtils.isEmpty(keyword)) {
            toast("请输入要搜索的内容");
        } else {
            if (shipTimeItems != null) {
                shipTimeItems.clear();
                adapter.notifyDataSetChanged();
            }
            noDataLayout.setVisibility(View.GONE);
            requestSearch(keyword,0,20);
        }
    }

    private String limitEnd;
    private boolean loadingMore;
    /**
     * Builds the body {key, limit_begin, limit_num} and passes it to Api.searchShipList; results
     * come back only through the listener below.
     */
    private void requestSearch(final String searchKey, int limitStart, int limitnum) {
        String token = (String) SharePrefsUtils.get(this,"user","token","");
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("key",searchKey);
        jsonObject.put("limit_begin",limitStart);
        jsonObject.put("limit_num",limitnum);
        Api.searchShipList(this,jsonObject,new OnRequestDataListener() {

            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                // Cleared first so the next scroll to the bottom can request another page,
                // whatever this response holds.
                loadingMore = false;
                if (refreshLayout!=null){
                    refreshLayout.setRefreshing(false);
                }
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // Kept as the start of the next page: a response carrying "20" makes the next
                // scroll request begin at 20.
                limitEnd = jsonObject.getString("limit_end");
                // Each element of data becomes one ShipTimeItem. create_date goes to the release
                // date, load to the tonnage, and name, unload_port and unload_time to their
                // setters. Rows are appended, so pages build up in arrival order.
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    ShipTimeItem searchBean=new ShipTimeItem();

                    searchBean.setId(jsonObject1.getString("id"));
                    searchBean.setRelease_date(jsonObject1.getString("create_date"));
                    searchBean.setShip_Load_ton(jsonObject1.getString("load"));
                    searchBean.setShip_name(jsonObject1.getString("name"));
                    searchBean.setUnloaded_port(jsonObject1.getString("unload_port"));
                    searchBean.setUnloaded_time(jsonObject1.getString("unload_time"));
                    shipTimeItems.add(searchBean);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String message) {
                loadingMore = false;
                // With no rows loaded, a failure shows the no-data panel with the keyword in
                // quotes; with rows already shown, it is treated as the end of the results and
                // only a toast appears.
                if (shipTimeItems.size() == 0) {
                    adapter.notifyDataSetChanged();
                    if (shipTimeItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        searchKeyText.setText("\"" + searchKey + "\"");
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                } else {
                    toast("没有更多数据了");
                }
                // Code 504 opens the relogin screen and closes this one, after the list state
                // above has been updated.
                if (504==code){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once and handed to the adapter, so search clears this same instance in place
        // rather than replacing it.
        shipTimeItems = new ArrayList<>();
        if (adapter == null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter =new Hh31013_ShipTimeInformationAdapter(this,shipTimeItems);
            recyclerView.setAdapter(adapter);
            //初始化刷新控件,设置刷新监听
            refreshLayout.setOnRefreshListener(refreshListener);
            //添加滚动监听，实现上拉加载更多
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                boolean isScrollingDown = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                    // A page is requested only when all of these hold: scrolling has stopped, the
                    // last adapter row is on screen, the last scroll moved down, and no page
                    // request is pending.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        if (lastVisibleItemPosition == (layoutManager.getItemCount() - 1)) {
                            if (isScrollingDown && !loadingMore) {
                                loadingMore = true;
                                requestSearch(keyword, Integer.valueOf(limitEnd),20);

                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Log.e("MainViewPagerFragment", "--------onScrolled" + "=dx=" + dx + "---dy=" + dy);
                    if (dy > 0) {//大于0表示，正在向下滚动
                        isScrollingDown = true;
                    } else {//小于等于0 表示停止或向上滚动
                        isScrollingDown = false;
                    }
                }
            });
        }

        //这一行不可少，否则无法实现点击功能
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // gestureDetector is read when a touch arrives, so assigning it just below is early
            // enough; returning true takes the touch away from the row views.
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });

        gestureDetector = new GestureDetector(this,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // A tap over a row reports that row's layout position; a tap on empty
                        // space falls through to the default result.
                        if (itemClickListener != null) {
                            View child = recyclerView.findChildViewUnder(e.getX(),e.getY());
                            if (child!=null){
                                int position = recyclerView.getChildLayoutPosition(child);
                                itemClickListener.onItemClick(position,child);
                                return true;
                            }
                        }
                        return super.onSingleTapUp(e);
                    }
                }
        );
    }

    @Override
    public int getLayoutResource()
    {
        // The question search screen uses this same layout, so both must find these view ids in
        // it.
        return R.layout.activity_search;
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }

}
