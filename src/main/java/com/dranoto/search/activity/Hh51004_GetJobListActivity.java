/*
 * Shows a paged list of job-seeking entries that match a search key passed in the launching
 * intent. onCreate gives the RecyclerView an adapter over the shared jobItems list and starts the
 * first request. Pull-to-refresh and scrolling to the last row both call loadJobList, with
 * different offsets. loadJobList checks the stored login and posts the key and paging bounds. Its
 * callback replaces the rows when a refresh layout is passed, or appends them when null is passed.
 * Row taps go through a GestureDetector to itemClickListener, which opens the detail screen for
 * that row's id.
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
import com.dranoto.square.activity.Hh31008_GetJobInformationDetailActivity;
import com.dranoto.square.adapter.Hh31007_GetJobInformationAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.model.GetJobItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 求职信息列表
 */

public class Hh51004_GetJobListActivity extends BaseActivity implements OnRecyclerViewItemClickListener{


    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout swipeRefreshLayout;// 刷新控件
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;// 列表控件

    private ArrayList<GetJobItem> jobItems;// 列表元素
    private Hh31007_GetJobInformationAdapter jobAdapter;// 列表适配器


    /**
     * Created at the end of onCreate; the item touch listener only reads it when a touch arrives,
     * and by then it is set.
     */
    private GestureDetector gestureDetector;
    private String key;//关键字
    /**
     * Stops a second load-more from starting while one is running. It is set before each load-more
     * request and cleared in either callback, but only for calls made with a null refresh layout.
     */
    private boolean isLoadingMore = false;// 是否正在加载更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The caller must put a "key" string in the extras; it is sent unchanged with every page
        // request.
        Bundle bundle = getIntent().getExtras();
        // The bound views are used from the next line on, so they must be set by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        key = bundle.getString("key");
        topTitle.setText("求职");

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);// 设置下拉刷新控件的颜色

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);// 设置列表的布局管理器
        // 设置在刷新过程中recyclerView不能滚动
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true while the spinner shows consumes the touch, so the list cannot be
                // scrolled until the request ends.
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // 设置刷新过程中的进度圈
        swipeRefreshLayout.setRefreshing(true);
        // 请求数据并重新填充列表元素
        jobItems = new ArrayList<>();
        // loadJobList never replaces jobItems. It only clears and adds to this same list, then
        // notifies this adapter.
        jobAdapter = new Hh31007_GetJobInformationAdapter(getApplicationContext(), jobItems);
        recyclerView.setAdapter(jobAdapter);
        // First page: offset 0 and 20 rows. Passing the refresh layout makes the callback stop the
        // spinner and clear the list before filling it.
        loadJobList(0, 20, swipeRefreshLayout);

        // 设置取消刷新进度圈事件
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        // recyclerView滚动时触发
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest scroll step. It is read when scrolling stops, so that
            // load-more only follows a downward scroll to the end.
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
                    // Example: with 20 rows loaded, the last visible position 19 equals 20 - 1, so
                    // the end is in view.
                    if (lastVisibleItemPosition == totalItemCount - 1) {// 滚动到最后一条说明最后一条已经可见
                        if (isScrollingDown && !isLoadingMore) {// 下滑状态，加载更多
                            isLoadingMore = true;
                            // The offset is the current row count, so with 20 rows the request
                            // asks for 20 rows starting at 20. Passing null marks an append, so
                            // existing rows are kept and the guard is reset in the callback.
                            loadJobList(totalItemCount, 20,null);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // A zero or upward step counts as not scrolling down, so only a last step with
                // positive dy allows loading more.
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
                // When the detector handles a tap it returns true, and the list then intercepts
                // that gesture from the row's child views.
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
                        // This layout position is used by itemClickListener as an index into
                        // jobItems, which relies on rows being laid out in list order.
                        int childAdapterPosition = recyclerView.getChildLayoutPosition(childView);
                        itemClickListener.onItemClick(childAdapterPosition,childView);
                        return true;
                    }
                }
                // A tap that lands outside every row falls through to the default, which reports
                // it as not handled.
                return super.onSingleTapUp(e);
            }
        });
    }
    @Override
    public int getLayoutResource() {
        // Both search list screens use this layout, whose ids match the Bind annotations above.
        return R.layout.hh51002_activity_news_list;
    }

    /**
     * Required by the interface but does nothing; row taps are handled through itemClickListener
     * instead.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int layoutPosition) {

    }
    @OnClick(R.id.news_image_back)
    public void back(View v){
        // Reports RESULT_OK to the calling screen before closing.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 加载求职信息列表
     * @param limitBegin
     * @param limitNum
     * @param refreshLayout
     */
    private void loadJobList(int limitBegin, int limitNum,final SwipeRefreshLayout refreshLayout){
        // Both values are read from the "user" preferences with an empty default, so a missing
        // entry counts as logged out.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        // Without a session, the login screen replaces this one and no request is sent.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        // Request body: the offset, the page size and the search key from the intent.
        JSONObject json = new JSONObject();
        json.put("limit_begin",limitBegin);
        json.put("limit_num",limitNum);
        json.put("key",key);
        Api.searchJobList(this, json, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                // A null refreshLayout identifies a load-more call, so only that case clears the
                // load-more guard.
                if(refreshLayout == null){
                    isLoadingMore = false;
                }
                // A first load or refresh replaces the rows: old ones are cleared before the new
                // page is added.
                if(refreshLayout != null){
                    refreshLayout.setRefreshing(false);
                    jobItems.clear();
                }
                // Each element of "data" becomes one GetJobItem: name, create_date, duty and pay
                // go to setUsernick_name, setRelease_date, setPosition and setSalary.
                JSONArray array = response.getJSONArray("data");
                for(int i =0;i < array.size();i++){
                    JSONObject obj = array.getJSONObject(i);
                    GetJobItem item = new GetJobItem();
                    item.setId(obj.getString("id"));
                    item.setUsernick_name(obj.getString("name"));
                    item.setRelease_date(obj.getString("create_date"));
                    item.setPosition(obj.getString("duty"));
                    item.setSalary(obj.getString("pay"));
                    jobItems.add(item);
                }
                // One full notification covers both the replace and the append case.
                jobAdapter.notifyDataSetChanged();
            }
            @Override
            public void requestFailure(int code, String message) {
                if(refreshLayout == null){
                    isLoadingMore = false;
                }
                // A failed refresh empties the list, while a failed load-more keeps the rows
                // already shown.
                if(refreshLayout != null){ // 请求失败
                    refreshLayout.setRefreshing(false);
                    jobItems.clear();
                    jobAdapter.notifyDataSetChanged();
                }
                // Code 504 opens the relogin screen and closes this one, whatever the refresh mode
                // was.
                if(504 == code){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }


    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int layoutPosition, View view) {
            // layoutPosition comes from the gesture detector and indexes jobItems directly. The
            // detail screen receives that row's id under "id".
            String jobId = jobItems.get(layoutPosition).getId();
            Bundle bundle = new Bundle();
            bundle.putString("id",jobId);
            openActivity(Hh31008_GetJobInformationDetailActivity.class,bundle);
        }
    };

    /**
     * 下拉刷新事件
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads from offset 0 with the same page size of 20, replacing all
            // rows.
            loadJobList(0,20,swipeRefreshLayout);
        }
    };
}
