/*
 * Shows a two-column grid of upcoming classes for one tid value, loading 20 entries per request
 * from Api.getOnlineClassListStu. onCreate reads tid from the intent extras, attaches the adapter
 * to the shared items list and starts the first load. Pull-to-refresh reloads from offset 0, and
 * scrolling down to the last item appends the next page. loadClassList serves both paths: a
 * non-null SwipeRefreshLayout argument means replace the list and stop the spinner, and null means
 * append and clear loadingMore. Missing stored credentials open the login screen, and a 504
 * failure opens the relogin screen.
 */
package com.dranoto.student_class.activity;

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
import com.dranoto.teacher.adapter.Hh11029_BeginStartClassListAdapter;
import com.dranoto.teacher.model.TeacherHomeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh13008_BeginStartClassListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    @Bind(R.id.recyclerView_before_class_vedio_list)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout_before_class_vedio_list)
    SwipeRefreshLayout swipeRefreshLayout;
    private Hh11029_BeginStartClassListAdapter adapter;
    private ArrayList<TeacherHomeItem> items;
    private String tid;
    /**
     * True while an append request is pending. The scroll listener sets it, and only callbacks of
     * an append (null-layout) call clear it, so the listener never starts a second append while
     * one is outstanding.
     */
    private boolean loadingMore = false;
    @Bind(R.id.text_top_title)
    TextView titleText;

    @Override
    public int getLayoutResource() {
        return R.layout.hh11025_activity_before_class_vedio_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras returns null when the intent carries no extras, so the tid lookup below
        // depends on the caller supplying a bundle.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        titleText.setText("即将开课");
        this.tid = bundle.getString("tid");

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);


        recyclerView.addItemDecoration(new SpaceItemDecoration(6));
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setLayoutManager(layoutManager);

        // Returning true consumes every touch while a refresh runs, so the grid can't be scrolled
        // or tapped until the request callback stops the spinner.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });


        // The spinner is shown before the first load, and the callback turns it off because this
        // same layout is passed to loadClassList.
        swipeRefreshLayout.setRefreshing(true);
        // The adapter holds this list. loadClassList mutates it in place and then calls
        // notifyDataSetChanged, so the field must not be pointed at a new list.
        items = new ArrayList<>();
        adapter = new Hh11029_BeginStartClassListAdapter(getApplicationContext(), items);


        recyclerView.setAdapter(adapter);


        loadClassList(0, 20, swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Records the direction of the latest scroll event, so only a settle after a downward
            // movement (dy > 0) can trigger an append.
            boolean scrolledDown = false;

            /**
             * @description 滚动状态改变时调用
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // Example: after the first page of 20, the last visible position is 19 and
                // getItemCount is 20, so 19 == 20 - 1 holds. If the last dy was positive and
                // loadingMore is false, loadClassList(20, 20, null) requests entries from offset
                // 20 and appends them.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //通过LayoutManager找到当前显示的最后的item的postion
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();

                    //通过这两个判断是否到了底部SCROLL_STATE_IDLE
                    if (
                            (lastVisibleItem) == (totalItemCount - 1)
                                    && scrolledDown && !loadingMore) {
                        //loading...
                        loadingMore = true;
                        loadClassList(totalItemCount, 20, null);
                    }
                }


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.e("NewsDetail", "--------onScrolled=" + "dx=" + dx + "---dy=" + dy);
                //　你可以通过dy来获得是上滑还是下滑的动作  dy>0 上滑  dy<0 下滑
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }

            }
        });

    }

    @OnClick(R.id.image_back)
    public void back(View v) {

        // Reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();

    }


    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }


    /**
     * Reloads the first 20 entries in replace mode, which drops any pages appended by scrolling.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener =
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadClassList(0, 20, swipeRefreshLayout);
                }
            };


    /**
     * limit_begin is the offset and limit_num the page size sent to the server. The layout
     * argument picks the mode: non-null clears items and stops that spinner, and null appends to
     * items.
     */
    private void loadClassList(int limit_begin, int limit_num, final SwipeRefreshLayout swipeRefreshLayout) {

        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");

        // Without a stored token or userId no request is sent. The login screen opens and this
        // activity finishes.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }

        JSONObject params = new JSONObject();

        params.put("limit_begin", limit_begin);
        params.put("limit_num", limit_num);
        params.put("tid", tid);


        Api.getOnlineClassListStu(
                this,
                params,
                new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int retType, JSONObject retDetail) {
                        // Only an append call resets loadingMore, which lets the scroll listener
                        // ask for the next page.
                        if (swipeRefreshLayout == null) {
                            loadingMore = false;
                        }

                        // In replace mode the list is cleared before the new entries are added, so
                        // a refresh shows only the first page.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                            items.clear();
                        }
                        // Each element of data becomes one TeacherHomeItem, with avatar stored as
                        // img and btime/etime as begin and end times. An empty array leaves an
                        // empty grid in replace mode and adds nothing in append mode.
                        JSONArray data = retDetail.getJSONArray("data");
                        for (int i = 0; i < data.size(); i++) {

                            JSONObject jsonObject = data.getJSONObject(i);
                            TeacherHomeItem item = new TeacherHomeItem();
                            item.setIs_start(jsonObject.getString("is_start"));
                            item.setImg(jsonObject.getString("avatar"));
                            item.setBegin_time(jsonObject.getString("btime"));
                            item.setEnd_time(jsonObject.getString("etime"));
                            item.setIs_record(jsonObject.getString("is_record"));

                            item.setClass_title(jsonObject.getString("title"));
                            item.setCrid(jsonObject.getString("id"));
                            items.add(item);

                        }

                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void requestFailure(int retType, String retDetail) {
                        if (swipeRefreshLayout == null) {
                            loadingMore = false;
                        }
                        // A failed refresh empties the grid, while a failed append keeps the items
                        // already shown.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                            items.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // 504 sends the user to the relogin screen and closes this list.
                        if (504 == retType) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                }

        );


    }


}
