/*
 * Shows upcoming live classes in a two-column grid with pull-to-refresh and load-more paging, and
 * opens the teacher's live page for a class that is on air. onCreate sets up the grid and its
 * listeners, then requests the first 20 rows through loadClassList. A non-null refresh layout
 * argument selects replace mode, which clears the list on reply. A null argument selects append
 * mode, guarded by loadingMore. teacherHomeItems is shared by the load callbacks, the scroll logic
 * and the item click handler.
 */
package com.dranoto.teacher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dranoto.home.view.SpaceItemDecoration;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.living.PublishForTeaActivity;
import com.dranoto.login.LoginActivity;
import com.dranoto.teacher.adapter.Hh11029_BeginStartClassListAdapter;
import com.dranoto.teacher.model.TeacherHomeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringOrDate;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;

public class Hh11029_BeginStartClassListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.text_top_title)
    TextView textTopTitle;
    @Bind(R.id.swipeRefreshLayout_before_class_vedio_list)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_before_class_vedio_list)
    RecyclerView recyclerView;
    private Hh11029_BeginStartClassListAdapter adapter;
    private ArrayList<TeacherHomeItem> teacherHomeItems;
    /**
     * True while an append request is in flight. The scroll listener sets it and either callback
     * clears it in append mode, so only one page request is pending at a time.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textTopTitle.setText("即将开课");
        //设置刷新控件颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        // The scroll listener captures this manager to read the last visible position and the item
        // count.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(6);//调整间距
        recyclerView.addItemDecoration(spaceItemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Returning true consumes every touch while the spinner shows, so the grid can't be
        // scrolled or tapped until a refresh ends; after that, touches pass through.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (swipeRefreshLayout.isRefreshing()) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The spinner goes on before the first request, so the touch block above holds until a
        // callback turns it off.
        swipeRefreshLayout.setRefreshing(true);
        teacherHomeItems = new ArrayList<>();
        adapter = new Hh11029_BeginStartClassListAdapter(this.getApplicationContext(), teacherHomeItems);
        recyclerView.setAdapter(adapter);
        // Passing the refresh layout makes the callback clear old rows before adding the first
        // page.
        loadClassList(0, 20, swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the sign of the latest onScrolled delta, read when scrolling settles.
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                //这里控制最后一个item显示的时候刷新
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断当前显示的item是最后一个item
                    int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = gridLayoutManager.getItemCount();
                    // 判断布局时候为向下滑动状态
                    // lastVisibleItem：最后显示item的position
                    // totalItemCount：item的总数
                    if (lastVisibleItem == (totalItemCount - 1) && isScrollingDown && !loadingMore) {
                        // Set before the request so idle events arriving while this page loads are
                        // skipped.
                        loadingMore = true;
                        // A null refresh layout selects append mode: rows are added after the
                        // current ones and only loadingMore is reset.
                        loadClassList(totalItemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=" + "dx=" + dx + "---dy=" + dy + "");

                // A final zero or upward step clears the flag, so a scroll that ends moving up
                // never loads more.
                if (dy > 0) {
                    //大于0表示正在向下滚动
                    isScrollingDown = true;
                } else {
                    //小于等于0表示停止或向上滚动
                    isScrollingDown = false;
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // The position indexes teacherHomeItems directly, so adapter positions must match
                // list order.
                String is_record = teacherHomeItems.get(position).getIs_record();
                String crid = teacherHomeItems.get(position).getCrid();
                String class_title = teacherHomeItems.get(position).getClass_title();
                String begin_time = teacherHomeItems.get(position).getBegin_time();
                String end_time = teacherHomeItems.get(position).getEnd_time();

                // Both strings are parsed by StringOrDate.stringToDateSs and compared as epoch
                // milliseconds against the current clock.
                Date date = StringOrDate.stringToDateSs(begin_time);
                Date date1 = StringOrDate.stringToDateSs(end_time);
                Date date2 = new Date();
                Long begin = date.getTime();
                Long endTime = date1.getTime();
                Long nowTime = date2.getTime();
                // The class opens only when begin < now < end. Example: begin 10:00, end 11:00,
                // now 10:30 opens it; now 09:30 takes the outer else. Every other case, including
                // one whose end has passed, shows the same toast.
                if ((begin < nowTime)) {
                    if (endTime > nowTime) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", class_title);
                        bundle.putString("crid", crid);
                        bundle.putString("is_record", is_record);
                        // The live page gets the class title, the crid id and is_record under the
                        // keys title, crid and is_record.
                        openActivity(PublishForTeaActivity.class, bundle);
                    } else {
                        toast("直播时间尚未到");
                    }
                } else {
                    toast("直播时间尚未到");
                }
            }
        });
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // RESULT_OK lets the calling screen treat the back button as a normal exit.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutResource() {
        // Both list screens share this layout, so the view ids bound above must exist in it.
        return R.layout.hh11025_activity_before_class_vedio_list;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }


    /**
     * 直播课列表
     *
     * @param start        开始
     * @param size         每页个数
     * @param refreshLayout 刷新控件
     */
    private void loadClassList(final int start, int size, final SwipeRefreshLayout refreshLayout) {
        // Both values come from the "user" preferences with "" as the default; a missing value
        // sends the user to login without any request.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            // limit_begin is the row offset and limit_num is the page size. The first page uses
            // offset 0, and later pages use the current item count.
            jsonObject.put("limit_begin", start);
            jsonObject.put("limit_num", size);
            Api.getOnlineClassList(this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject object) {
                    // 取消刷新
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        teacherHomeItems.clear();
                    } else {
                        loadingMore = false;
                    }
                    // Each element of "data" becomes one item: avatar to img, btime and etime to
                    // the begin and end times, title to class_title, id to crid, and is_record.
                    JSONArray jsonArray = object.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject job = jsonArray.getJSONObject(i);
                        TeacherHomeItem teacherHomeItem = new TeacherHomeItem();
                        teacherHomeItem.setImg(job.getString("avatar"));
                        teacherHomeItem.setBegin_time(job.getString("btime"));
                        teacherHomeItem.setEnd_time(job.getString("etime"));
                        teacherHomeItem.setIs_record(job.getString("is_record"));
                        teacherHomeItem.setClass_title(job.getString("title"));
                        teacherHomeItem.setCrid(job.getString("id"));
                        teacherHomeItems.add(teacherHomeItem);
                    }
                    // A single full redraw runs after all rows are added.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    // 取消刷新
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        teacherHomeItems.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        loadingMore = false;
                    }
                    // Code 504 opens the relogin screen and closes this one.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });

        } else {
            openActivity(LoginActivity.class);
            finish();
        }
    }

    //刷新控件监听
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            loadClassList(0, 20, swipeRefreshLayout);//一次从 0条开始加载

        }
    };

}
