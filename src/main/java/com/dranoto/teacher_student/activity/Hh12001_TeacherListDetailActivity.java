/*
 * Shows a paged, vertically scrolling list of teachers fetched from the server, and lets the user
 * open a teacher's profile or ask to become their student. getData loads every page. Called with
 * the SwipeRefreshLayout, it reloads and replaces teacherItems; called with null, it appends the
 * next page and clears loadingMore. Pull-to-refresh and the bottom-of-list scroll listener both go
 * through it, and the adapter, built over teacherItems, is notified after each change. Requests
 * need a token and userId from shared preferences: a missing one sends the user to login, and a
 * 504 reply sends them to the relogin screen.
 */
package com.dranoto.teacher_student.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_OwnStrangerDataActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.school.model.TeacherListDetailItem;
import com.dranoto.search.activity.Hh51020_SearchTeaListActivity;
import com.dranoto.teacher_student.adapter.Hh12001_TeacherListDetailAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh12001_TeacherListDetailActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    @Bind(R.id.swipeRefreshLayout_teacher)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_teacher)
    RecyclerView recyclerView;
    @Bind(R.id.top_title)
    TextView topTitle;
    /**
     * Filled in place by getData; the master-button callback indexes it by adapter position.
     */
    private ArrayList<TeacherListDetailItem> teacherItems; //导师集合
    private Hh12001_TeacherListDetailAdapter adapter;//适配器
    /**
     * Raised when a next-page request starts and lowered only in getData's null-swipeRefresh
     * callbacks, so at most one load-more request is in flight.
     */
    private boolean loadingMore = false;

    /**
     * Reassigned for every row in getData to either an empty string or a label ending in the
     * separator, then concatenated into that row's help type.
     */
    String studyHelp = "学习助力";
    String lifeHelp = "生活助力";
    String jobHelp = "就业助力";

    @Override
    public int getLayoutResource() {
        return R.layout.hh00013_activity_teacher_list_detail1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().getExtras();

        super.onCreate(savedInstanceState);
        topTitle.setText("导师名录");

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //默认是垂直
        recyclerView.setLayoutManager(layoutManager);
        // Returning true while a refresh runs consumes the touch, so the list can't be scrolled
        // mid-refresh; false lets RecyclerView handle it normally.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {// 解决recyclerview 的滚动事件与刷新控件的冲突。
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });

        // The spinner shows before the first request and is stopped by getData's callbacks,
        // because that call receives swipeRefreshLayout.
        swipeRefreshLayout.setRefreshing(true);
        teacherItems = new ArrayList<>();

        adapter = new Hh12001_TeacherListDetailAdapter(this.getApplicationContext(), teacherItems);

        recyclerView.setAdapter(adapter);

        // First page: offset 0 and 20 rows, with the refresh layout passed so the result replaces
        // the list and stops the spinner.
        getData(0, 20, swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        //RecyclerView滚动到最底部，自动加载下页数据
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Holds the direction of the latest scroll delta, so only a downward drag arms the
            // load-more check when scrolling stops.
            boolean canLoadMore = false;

            /**
             * 滑动状态改变时调用
             * @param recyclerView
             * @param newState
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Log.e("NewsDetail", "--------onScrollStateChanged");
                // Worked case: with 20 rows loaded, scrolling stops with row 19 visible after a
                // downward drag and no load pending, so getData(20, 20, null) asks for rows from
                // offset 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager
                            .findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();

                    if (lastVisibleItemPosition == (totalItemCount - 1)
                            && canLoadMore && !loadingMore) {
                        // The flag is raised before the request so that further idle events during
                        // the request don't start a duplicate.
                        loadingMore = true;
                        getData(totalItemCount, 20, null);
                    }

                }
            }

            /**
             * 滑动完成后调用
             * @param recyclerView
             * @param dx 负数向左滑，正数向右滑
             * @param dy 负数向上滑，正数向下滑
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy="
                        + dy);
                if (dy > 0) {
                    // 只有向下滑动的时候才会加载更多
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }
            }
        });

        //点击条目
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // Expects the row view's tag to hold the user id as a String; any other tag type
                // makes this cast throw.
                bundle.putString("uid", (String)view.getTag());
                openActivity(Hh0002_OwnStrangerDataActivity.class, bundle);
            }
        });


        //拜导师按钮
        adapter.setOnRecyclerViewItemMasterClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // Compares the row's uid, stored via setId, with the logged-in userId so users
                // can't pick themselves; the request is sent only from the confirm dialog's
                // callback.
                String userId = (String) SharePrefsUtils.get(Hh12001_TeacherListDetailActivity.this, "user", "userId", "");
                if (teacherItems.get(position).getId().equals(userId)){
                    toast("不能拜师自己");
                }else {
                    // tid comes from the record's id field, which is separate from the uid used
                    // for the self check.
                    final String tid = teacherItems.get(position).getTid();
                    DialogEnsureUtiles.showConfirm(Hh12001_TeacherListDetailActivity.this, "确定拜师吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String msg) {
                            String token = (String) SharePrefsUtils.get(Hh12001_TeacherListDetailActivity.this, "user", "token", "");

                            JSONObject params = new JSONObject();
                            params.put("token", token);
                            params.put("tid", tid);

                            Api.findTeacher(Hh12001_TeacherListDetailActivity.this, params, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int code, JSONObject response) {
                                    toast("成功");
                                }

                                @Override
                                public void requestFailure(int code, String msg) {
                                    toast(msg);
                                    // A 504 code is treated as an expired session: the relogin
                                    // screen opens and this activity closes.
                                    if(504==code)
                                    {
                                        openActivity(Hh000_ReloginActivity.class);
                                        finish();
                                    }
                                }
                            });

                        }
                    });
                }

            }
        });
    }

    //下拉刷新，重新加载第一页
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh always restarts at offset 0 with 20 rows, discarding any pages
            // appended by scrolling.
            getData(0, 20, swipeRefreshLayout);
        }
    };

    //返回事件点击
    @OnClick(R.id.news_image_back)
    public void back(View view) {
        // The caller receives RESULT_OK before the activity closes.
        setResult(RESULT_OK);
        finish();
    }

    //搜索图片点击
    @OnClick(R.id.image_home_search)
    public void image_home_search() {
        openActivity(Hh51020_SearchTeaListActivity.class);
    }

    private void getData(int limit_begin, int limit_num, final SwipeRefreshLayout swipeRefresh) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");


        // Without both credentials no request is made and the login screen replaces this activity.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }


        JSONObject params = new JSONObject();
        params.put("token", token);              //token
        params.put("limit_begin", limit_begin);   //开始数目
        params.put("limit_num", limit_num);     //每次加载数目（一般20）

        Api.getTeacherList_20180718(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                // A non-null swipeRefresh marks a reload, so the list is cleared and the new page
                // replaces it; a null one marks a load-more, which appends to the rows already
                // shown.
                if(swipeRefresh!=null)
                {
                    swipeRefresh.setRefreshing(false);
                    teacherItems.clear();
                } else {
                    loadingMore = false;
                }
                // Each element of data becomes one item, with nickname, uid, avatar and id mapped
                // to name, id, image and tid.
                JSONArray jsonArr = response.getJSONArray("data");
                for (int i=0;i<jsonArr.size();i++){
                    JSONObject obj = jsonArr.getJSONObject(i);
                    TeacherListDetailItem teacherListDetailItem = new TeacherListDetailItem();
                    teacherListDetailItem.setTeacher_name(obj.getString("nickname"));
                    teacherListDetailItem.setId(obj.getString("uid"));
                    teacherListDetailItem.setTeacher_img(obj.getString("avatar"));
                    teacherListDetailItem.setTid(obj.getString("id"));
                    // Any value other than "0" for life, job or study turns on the matching label.
                    if (obj.getString("life").equals("0")){
                        lifeHelp="";
                    }else {
                        lifeHelp="生活助力、";
                    }
                    if (obj.getString("job").equals("0")){
                        jobHelp="";
                    }else {
                        jobHelp="就业助力、";
                    }
                    if (obj.getString("study").equals("0")){
                        studyHelp="";
                    }else {
                        studyHelp="学习助力、";
                    }
                    // Labels join in study, life, job order. Example: study 1, life 1, job 0 gives
                    // two labels, each ending in the separator, and substring drops the final
                    // character, leaving them joined by one separator. All three at "0" give an
                    // empty string, which the isEmpty check keeps from reaching substring(0, -1).
                    String helpType=studyHelp+lifeHelp+jobHelp;
                    // 去掉末尾的分隔符
                    teacherListDetailItem.setHelp_type(helpType.isEmpty() ? "" : helpType.substring(0,helpType.length()-1));
                    teacherItems.add(teacherListDetailItem);
                }
                // One notify after the loop redraws all added rows at once.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String msg) {
                // A failed reload empties and redraws the list; a failed load-more keeps what is
                // shown and only allows the next attempt.
                if(swipeRefresh!=null)
                {
                    swipeRefresh.setRefreshing(false);
                    teacherItems.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    loadingMore = false;
                }

                if(504==code)
                {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }


    //RecyclerView条目点击
    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // Only position -1 is acted on here, opening the profile screen without a bundle; every
        // other position does nothing.
        if (position == -1) {
            openActivity(Hh0002_OwnStrangerDataActivity.class);

        }
    }
}
