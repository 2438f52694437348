/*
 * Shows a paged list of ship schedule entries that match a search key passed in the launching
 * intent. onCreate gives the RecyclerView an adapter over the shared shipTimeItems list and
 * requests the first page. A pull-to-refresh reloads from the start, and a downward scroll to the
 * last row fetches the next page through loadShipTimeList. That method checks the stored login,
 * posts the key with the paging bounds, and fills the list. A non-null refresh layout means
 * replace the rows; null means append. Row taps are turned by a GestureDetector into
 * itemClickListener calls that open the detail screen with the row's id.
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
import com.dranoto.square.activity.Hh31014_ShipTimeformationDetailActivity;
import com.dranoto.square.adapter.Hh31013_ShipTimeInformationAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.model.ShipTimeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 船期列表
 */

public class Hh51005_ShipTimeListActivity extends BaseActivity implements OnRecyclerViewItemClickListener{

    @Bind(R.id.top_title)
    TextView topTitle;

    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout swipeRefreshLayout;// 刷新控件
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;// 列表控件
    private ArrayList<ShipTimeItem> shipTimeItems;// 列表元素
    private Hh31013_ShipTimeInformationAdapter shipTimeAdapter;// 列表适配器
    /**
     * Assigned last in onCreate; the item touch listener only uses it once a touch arrives.
     */
    private GestureDetector gestureDetector;
    private String key;
    /**
     * Starts false. It is set before a load-more request and cleared in either callback, so only
     * one append runs at a time.
     */
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        // The launching intent must carry a "key" string; every page request sends it.
        key = bundle.getString("key");
        // The bound views are already used here, so they must be set once super.onCreate returns.
        topTitle.setText("船期");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);// 设置下拉刷新控件的颜色

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);// 设置列表的布局管理器


        // 设置在刷新过程中recyclerView不能滚动
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the spinner shows, the touch is consumed and the list cannot scroll.
                return swipeRefreshLayout.isRefreshing();
            }
        });

        // 设置刷新过程中的进度圈
        swipeRefreshLayout.setRefreshing(true);
        // 请求数据并重新填充列表元素
        shipTimeItems = new ArrayList<>();
        // The adapter is handed this list once; loadShipTimeList only clears and adds to it, then
        // notifies the adapter.
        shipTimeAdapter = new Hh31013_ShipTimeInformationAdapter(getApplicationContext(), shipTimeItems);
        recyclerView.setAdapter(shipTimeAdapter);
        // First page: 20 rows from offset 0. The refresh layout is passed so the callback stops
        // the spinner and clears old rows first.
        loadShipTimeList(0, 20, swipeRefreshLayout);

        // 设置取消刷新进度圈事件
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        // recyclerView滚动时触发
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll step and read when scrolling stops, so only a downward
            // scroll that ends at the last row triggers loading more.
            boolean isScrollingDown = false;// 是否下滑

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 滚动结束
                    // 获取最后一个可视的item位置
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // 获取item总数
                    int totalItemCount = layoutManager.getItemCount();
                    // Example: 20 rows loaded and last visible position 19, which equals 20 - 1,
                    // so the end is reached.
                    if (lastVisibleItemPosition == totalItemCount - 1) {// 滚动到最后一条说明最后一条已经可见
                        if (isScrollingDown && !loadingMore) {// 下滑状态，加载更多
                            loadingMore = true;
                            // The offset is the number of rows already loaded, so 20 rows give a
                            // request for 20 more starting at 20. Passing null makes the callback
                            // append the rows and reset loadingMore.
                            loadShipTimeList(totalItemCount, 20,null);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // Zero or negative dy counts as not scrolling down.
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A tap recognized by the detector makes this return true, so the list intercepts
                // that gesture instead of the row's children.
                return gestureDetector.onTouchEvent(e);
            }
        });
        // recyclerView中item点击事件
        gestureDetector = new GestureDetector(this,new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if(itemClickListener != null) {
                    View childView = recyclerView.findChildViewUnder(e.getX(),e.getY());
                    if(childView != null) {
                        // This layout position becomes the index into shipTimeItems in
                        // itemClickListener.
                        int childAdapterPosition = recyclerView.getChildLayoutPosition(childView);
                        itemClickListener.onItemClick(childAdapterPosition,childView);
                        return true;
                    }
                }
                // A tap that hits no row is left unhandled.
                return super.onSingleTapUp(e);
            }
        });
     }

    @Override
    public int getLayoutResource() {
        // The same layout as the job list; its ids match the Bind annotations above.
        return R.layout.hh51002_activity_news_list;
    }

    @OnClick(R.id.news_image_back)
    public void back(View v){
        // Reports RESULT_OK to the calling screen and closes.
        setResult(RESULT_OK);
        finish();
    }
    /**
     * Required by the interface but does nothing; row taps go through itemClickListener.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int layoutPosition) {
    }

    /**
     * 下拉刷新事件
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Restarts from offset 0 with 20 rows, and the refresh layout makes the callback
            // replace every row.
            loadShipTimeList(0,20,swipeRefreshLayout);
         }
    };

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int layoutPosition, View view) {
            // layoutPosition comes from the gesture detector and indexes shipTimeItems directly.
            // The row's id is passed to the detail screen under "id".
            String shipTimeId = shipTimeItems.get(layoutPosition).getId();
            Bundle bundle = new Bundle();
            bundle.putString("id",shipTimeId);
            openActivity(Hh31014_ShipTimeformationDetailActivity.class,bundle);
        }
    };

    /**
     * 加载船期列表
     * @param limitBegin
     * @param limitNum
     * @param refreshLayout
     */
    private void loadShipTimeList(int limitBegin, int limitNum,final SwipeRefreshLayout refreshLayout){
        // An empty default means a missing token or userId counts as not logged in.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        // Without a session, the login screen is opened, this screen finishes and no request is
        // made.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        // Request body: the search key, the offset and the page size.
        JSONObject json = new JSONObject();
        json.put("key",key);
        json.put("limit_begin",limitBegin);
        json.put("limit_num",limitNum);
        Api.searchShipList(this, json, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                // Null marks a load-more call, so only then is the guard released.
                if (refreshLayout == null) {
                    loadingMore = false;
                }
                // For a first load or refresh, the spinner stops and old rows are cleared before
                // the new page is added.
                if(refreshLayout != null){
                    refreshLayout.setRefreshing(false);
                    shipTimeItems.clear();
                }
                // Each element of "data" becomes one ShipTimeItem: id, create_date, load, name,
                // unload_port and unload_time are copied into its setters.
                JSONArray array = response.getJSONArray("data");
                for(int i =0;i < array.size();i++){
                    JSONObject obj = array.getJSONObject(i);
                    ShipTimeItem item = new ShipTimeItem();
                    item.setId(obj.getString("id"));
                    item.setRelease_date(obj.getString("create_date"));
                    item.setShip_Load_ton(obj.getString("load"));
                    item.setShip_name(obj.getString("name"));
                    item.setUnloaded_port(obj.getString("unload_port"));
                    item.setUnloaded_time(obj.getString("unload_time"));
                    shipTimeItems.add(item);
                }
                // One full notification redraws the list after either a replace or an append.
                shipTimeAdapter.notifyDataSetChanged();
            }
            @Override
            public void requestFailure(int code, String message) {
                if (refreshLayout == null) {
                    loadingMore = false;
                }
                // A failed refresh empties the list; a failed load-more leaves the shown rows in
                // place.
                if(refreshLayout != null){ // 请求失败
                    refreshLayout.setRefreshing(false);
                    shipTimeItems.clear();
                    shipTimeAdapter.notifyDataSetChanged();
                }
                // Code 504 opens the relogin screen and closes this one in either mode.
                if(504 == code){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
}
