/*
 * Shows past class videos in a two-column grid, loaded from the server in pages of 20, with
 * pull-to-refresh and load-more on scrolling. A refresh request passes a SwipeRefreshLayout and
 * replaces the list, while an append request from the scroll listener passes null and adds to it.
 * Four fields coordinate the two paths: teacherItems, recordCount, isAppending and refreshSeq.
 * refreshSeq lets a refresh discard older replies, and isAppending blocks new appends until the
 * pending one replies or a refresh starts. Each server record becomes one grid item per entry in
 * its smeta array, and tapping an item opens the detail screen with it.
 */
package com.dranoto.teacher.activity;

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
import com.dranoto.login.LoginActivity;
import com.dranoto.teacher.adapter.Hh11025_BeforeClassVedioListAdapter;
import com.dranoto.teacher.model.TeacherHomeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh11025_BeforeClassVedioListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.text_top_title)
    TextView titleText;

    @Bind(R.id.swipeRefreshLayout_before_class_vedio_list)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.recyclerView_before_class_vedio_list)
    RecyclerView recyclerView;

    /**
     * Filled in place by the request callbacks and followed by notifyDataSetChanged; the click
     * handler indexes it by adapter position.
     */
    private ArrayList<TeacherHomeItem> teacherItems;
    //视频列表适配器
    private Hh11025_BeforeClassVedioListAdapter vedioAdapter;
    // Server records loaded so far; one record may fill several grid cells.
    private int recordCount;
    /**
     * Set by the scroll listener when it requests the next page, and cleared by that request's
     * reply or failure, or by the start of a refresh.
     */
    private boolean isAppending;
    /**
     * Counts refresh requests. Each request captures the value at send time, and its success reply
     * is applied only if the value is unchanged, so a reply sent before the latest refresh is
     * ignored.
     */
    private int refreshSeq;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("往期课堂");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        GridLayoutManager layoutManager= new GridLayoutManager(this, 2);
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true while a refresh runs consumes every touch, so the grid cannot be scrolled
        // into an append or tapped at a position while teacherItems is cleared and refilled.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });

        // Setting the spinner from code does not fire onRefresh, so the first page is requested
        // explicitly just below.
        swipeRefreshLayout.setRefreshing(true);

        teacherItems = new ArrayList<>();
        vedioAdapter = new Hh11025_BeforeClassVedioListAdapter(getApplicationContext(), teacherItems);
        recyclerView.setAdapter(vedioAdapter);
        //加载视频列表
        loadVideoList(0, 20, swipeRefreshLayout);

        //"刷新"监听器
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        //RecyclerView滚动监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds whether the latest onScrolled had a positive dy; a zero or upward move clears
            // it, so reaching the bottom by scrolling up does not load more.
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int last = layoutManager.findLastVisibleItemPosition();
                    int size = layoutManager.getItemCount();
                    // More is loaded only when the last item is visible and the last movement was
                    // downward. Example: reaching the last position requests 20 more records
                    // starting after the records already loaded.
                    if ((last == size - 1) && isScrollingDown && !isAppending) {
                        // Set before sending, so further idle events at the bottom cannot send a
                        // second request for the same offset.
                        isAppending = true;
                        // A null layout marks an append: the list is not cleared and refreshSeq is
                        // not bumped. recordCount is counted in server records, not grid items.
                        // Example: 20 records with two smeta entries each give 40 cells, but the
                        // next limit_begin is 20.
                        loadVideoList(recordCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=" + "dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });

        //条目点击监听器，打开视频详情
        vedioAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // position indexes teacherItems directly, so the grid and the list must stay in
                // the same order.
                TeacherHomeItem item = teacherItems.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoItem", item);
                openActivity(Hh11025_BeforeClassVedioDetail.class, bundle);
            }
        });

    }

    @Override
    public int getLayoutResource() {
        // This layout must contain every id looked up by the view binder.
        return R.layout.hh11025_activity_before_class_vedio_list;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    //返回
    @OnClick(R.id.image_back)
    public void back(View v) {
        // Returns RESULT_OK with no data.
        setResult(RESULT_OK);
        finish();
    }


    //网络请求 获取视频列表
    private void loadVideoList(final int limitBegin, int limitNum, final SwipeRefreshLayout refreshLayout) {
        // Both values come from the "user" preferences and default to empty. If either is empty,
        // the user is sent to login and no request is made. The user id is only checked; the
        // request carries just the token and the paging values.
        String token  =(String) SharePrefsUtils.get(this, "user", "token", "");

        String uid = (String) SharePrefsUtils.get(this,"user","userId","");
        if(StringUtils.isEmpty(token) || StringUtils.isEmpty(uid)) {
            openActivity(LoginActivity.class);
            finish();
        }else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            // limit_begin is an offset in server records and limit_num is the page size; every
            // caller passes 20.
            jsonObject.put("limit_begin",limitBegin);
            jsonObject.put("limit_num",limitNum);
            // Only a refresh bumps refreshSeq and clears isAppending. This makes a pending
            // append's reply stale and lets the scroll listener request again after the refresh.
            if (refreshLayout != null) {
                refreshSeq++;
                isAppending = false;
            }
            // An append captures the current value without changing it, so its reply is kept
            // unless a refresh starts in between.
            final int seq = refreshSeq;
            Api.getVideoList_180517(this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject jsonObject) {
                    // A reply sent before the latest refresh is dropped.
                    if (seq != refreshSeq) {
                        return;
                    }
                    // A refresh reply replaces the list: it clears the items and resets the offset
                    // before adding. An append reply only re-enables load-more.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        teacherItems.clear();
                        recordCount = 0;
                    } else {
                        isAppending = false;
                    }

                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Example: a refresh returning 20 records sets recordCount to 20, so the next
                    // append asks from offset 20.
                    recordCount += jsonArray.size();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);

                        JSONArray smetaJson = object.getJSONArray("smeta");
                        // Each item copies the record's shared fields and takes its own r_url and
                        // thumb. A record with an empty smeta adds no cells, yet it still counts
                        // in recordCount.
                        for (int j = 0; j < smetaJson.size(); j++) {
                            TeacherHomeItem item = new TeacherHomeItem();
                            item.setId(object.getString("id"));
                            item.setLikes(object.getString("likes"));
                            item.setPlay_url(smetaJson.getJSONObject(j).getString("r_url"));
                            item.setSmeta(smetaJson.getJSONObject(j).getString("thumb"));
                            item.setAvatar(object.getString("avatar"));
                            item.setUser_nicename(object.getString("user_nicename"));
                            item.setLocation(object.getString("location"));
                            item.setDescription(object.getString("description"));
                            item.setUid(object.getString("uid"));
                            item.setComment_count(object.getString("comment_count"));

                            teacherItems.add(item);
                        }
                    }

                    // The whole grid is redrawn for both refreshes and appends.
                    vedioAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    // A refresh failure empties the grid and resets the offset. An append failure
                    // clears isAppending only if no refresh has started since, so an append begun
                    // after that refresh keeps its flag.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        teacherItems.clear();
                        recordCount = 0;
                        vedioAdapter.notifyDataSetChanged();
                    } else if (seq == refreshSeq) {
                        isAppending = false;
                    }

                    // On code 504 this screen opens Hh000_ReloginActivity and finishes, after the
                    // list state above has already been updated.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }

                }
            });
        }

    }

    //Swipe刷新监听器
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // A pull reloads the first 20 records and replaces the list through the refresh path.
            loadVideoList(0, 20, swipeRefreshLayout);
        }
    };

}
