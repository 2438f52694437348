/*
 * Lets the user pick one of three help categories, search teachers by it and page through the
 * results in a pull-to-refresh list. Each row can open a profile or ask that teacher to take the
 * user as a student. search clears the list and calls searchTeachers from offset 0. The scroll
 * listener calls searchTeachers again with the current item count once the last row is reached
 * after a downward scroll. Both paths append parsed rows to teacherList, and loadingMore stops the
 * scroll listener from asking for a second page while one is pending. A 504 failure code sends the
 * user to re-login.
 */
package com.dranoto.search.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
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
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_OwnStrangerDataActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.school.model.TeacherListDetailItem;
import com.dranoto.teacher_student.adapter.Hh12001_TeacherListDetailAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;

import java.util.ArrayList;

public class Hh51020_SearchTeaListActivity extends BaseEditActivity implements OnRecyclerViewItemClickListener {
    /**
     * Pull-to-refresh does not start a new search. After one second it hides the spinner only if
     * refreshDone is true; otherwise the spinner stays until a search succeeds.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override public void onRefresh() {
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    if (refreshDone) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, 1000);
        }
    };

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.noDataLayout_search)
    RelativeLayout noDataLayout;
    @Bind(R.id.search_key)
    TextView searchKey;
    @Bind(R.id.edit_input_keyword)
    TextView editInputKeyword;
    
    @Bind(R.id.tea_list_framelayout)
    FrameLayout teaListFrameLayout;

    /**
     * Holds the rows parsed from search responses. search clears it and searchTeachers appends to
     * it, each followed by notifyDataSetChanged, and the master-click handler reads it by adapter
     * position.
     */
    private ArrayList<TeacherListDetailItem> teacherList;
    private Hh12001_TeacherListDetailAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * These work as per-teacher scratch values: searchTeachers overwrites all three for every
     * response row, so these initial texts last only until the first row is parsed.
     */
    String studyLabel="学习助力";
    String lifeLabel="生活助力";
    String jobLabel="就业助力";
    private String keyword;
    /**
     * Set by the scroll listener and cleared by either search callback; search itself neither
     * checks nor sets it.
     */
    private boolean loadingMore;

    @Override protected void onCreate(Bundle savedInstanceState ) {
        // The bound views are used right below, so they must already be set when super.onCreate
        // returns.
        super.onCreate(savedInstanceState);

        teacherList = new ArrayList<TeacherListDetailItem>();

        if (adapter == null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new Hh12001_TeacherListDetailAdapter(this, teacherList);
            recyclerView.setAdapter(adapter);
            swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Holds the direction of the latest scroll event, so reaching the end while
                // scrolling up or standing still does not load a page.
                boolean scrolledDown = false;

                @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                    switch (newState) {
                        /**
                         * state：
                         * SCROLL_STATE_IDLE（停止滚动）：目前未在滚动.
                         * SCROLL_STATE_DRAGGING（拖动）：用户正在使用触摸进行拖动；
                         * SCROLL_STATE_SETTLING（自由滚动）：动画滑到最终位置
                         */
                        case RecyclerView.SCROLL_STATE_IDLE:

                            // Example: with 20 rows loaded and row 19 visible after a downward
                            // scroll, 20 more are requested from offset 20. A short first page of
                            // 7 rows asks from offset 7.
                            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                            int totalItemCount = layoutManager.getItemCount();

                            // The current item count is passed as limit_begin.
                            if (lastVisibleItem == (totalItemCount - 1) && scrolledDown && !loadingMore) {
                                //加载更多功能的代码

                                loadingMore = true;
                                // The flag is raised before the call, so further idle events while
                                // the page is pending are ignored.
                                searchTeachers(Hh51020_SearchTeaListActivity.this.keyword,totalItemCount,20);
                            }

                            break;
                    }
                }

                @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                    if (dy > 0) {
                        scrolledDown = true;
                    } else {
                        scrolledDown = false;
                    }
                }
            });
        }
        // Opens the profile screen with the clicked view's tag as uid; the cast expects that tag
        // to be a String.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override public void onRecyclerViewItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", (String) v.getTag());
                openActivity(Hh0002_OwnStrangerDataActivity.class, bundle);
            }
        });
        adapter.setOnRecyclerViewItemMasterClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override public void onRecyclerViewItemGetPerson(View v, int position) {
                String userId = (String) SharePrefsUtils.get(Hh51020_SearchTeaListActivity.this, "user", "userId", "");
                // Blocks a request to oneself by comparing the row's uid with the stored user id.
                // The request itself sends tid, the teacher record id.
                if (teacherList.get(position).getId().equals(userId)) {
                    toast("不能拜师自己");
                } else {
                    final String teacherId = teacherList.get(position).getTid();
                    // The request is sent only after the user confirms. teacherId is read now, so
                    // later list changes do not alter which teacher is asked.
                    DialogEnsureUtiles.showConfirm(Hh51020_SearchTeaListActivity.this, "确定拜师吗？", new OnCustomClickListener() {
                        @Override public void onClick(String value) {
                            String token = (String) SharePrefsUtils.get(Hh51020_SearchTeaListActivity.this, "user", "token", "");
                            JSONObject params = new JSONObject();
                            params.put("token", token);
                            params.put("tid", teacherId);
                            Api.findTeacher(Hh51020_SearchTeaListActivity.this, params, new OnRequestDataListener() {
                                @Override public void requestSuccess(int code, JSONObject data) {
                                    toast(data.getString("descrp"));
                                }

                                @Override public void requestFailure(int code, String descrp) {
                                    toast(descrp);
                                    // On a 504 the user is sent to re-login and this screen
                                    // closes.
                                    if (504 == code) {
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


    @OnClick(R.id.image_back)
    public void back(View view) {

        finish();

    }

    @OnClick(R.id.edit_input_keyword)
    public void edit_input_keyword(View view) {

        // The picker is shown at the bottom, raised by the navigation bar height so that it sits
        // above the bar.
        int navigationBarHeight = Utile.getNavigationBarSize(Hh51020_SearchTeaListActivity.this).y;

        View layout = LayoutInflater.from(this).inflate(R.layout.alert_dialog_tealist, null);

        // Each click builds a new popup and replaces the field; the option handlers dismiss only
        // the latest one.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(teaListFrameLayout,Gravity.BOTTOM,0,navigationBarHeight);

        final TextView study=(TextView) layout.findViewById(R.id.study);
        final TextView life=(TextView) layout.findViewById(R.id.life);
        final TextView job=(TextView) layout.findViewById(R.id.job);

        study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chosen option's text becomes the keyword, which searchTeachers later maps to
                // a request key.
                editInputKeyword.setText(study.getText().toString());
                popupWindow.dismiss();
            }
        });

        life.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editInputKeyword.setText(life.getText().toString());

                popupWindow.dismiss();
            }
        });

        job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editInputKeyword.setText(job.getText().toString());
                popupWindow.dismiss();
            }
        });
    }

    @Override public int getLayoutResource() {
        return R.layout.hh51020_activity_search_tea_list;
    }

    /**
     * Required by the implemented interface but left empty; row clicks go through the listener set
     * on the adapter in onCreate.
     */
    @Override public void onRecyclerViewItemClick(View v, int position) {

    }

    @OnClick(R.id.btn_search)
    public void search(View view){
        // Empty input stops here. Otherwise the old results are cleared and the empty view hidden
        // before the first page, offset 0 and size 20, is requested.
        keyword=editInputKeyword.getText().toString();
        if (StringUtils.isEmpty(keyword)){
            toast("请输入要搜索的内容");
        }else {
            if (teacherList!=null){
                teacherList.clear();
                adapter.notifyDataSetChanged();
            }
            noDataLayout.setVisibility(View.GONE);
            searchTeachers(keyword,0, 20);
        }

    }


    /**
     * Requests one page, where limitBegin is the offset and limitNum the page size. The keyword
     * parameter, not the field, is used here and in the failure message.
     */
    private void searchTeachers(final String keyword , int limitBegin, int limitNum) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();

        // Only the study and life labels map to their own keys; any other text, including the job
        // label, is sent as job.
        if ("学习助力".equals(keyword)){
            params.put("key", "study");
        }else if("生活助力".equals(keyword)){
            params.put("key", "life");
        }else {
            params.put("key", "job");
        }

        params.put("limit_begin", limitBegin);
        params.put("limit_num", limitNum);
        Api.searchTeacher_0718(this, params, new OnRequestDataListener() {
            @Override public void requestSuccess(int code, JSONObject data) {
                loadingMore = false;
                if (swipeRefreshLayout!=null)
                swipeRefreshLayout.setRefreshing(false);
                // Rows are appended, never replaced, so a fresh search relies on search having
                // cleared the list first.
                JSONArray teachers = data.getJSONArray("data");
                for (int i = 0; i < teachers.size(); i++) {
                    JSONObject teacher = teachers.getJSONObject(i);
                    TeacherListDetailItem teacherItem = new TeacherListDetailItem();
                    teacherItem.setTeacher_name(teacher.getString("nickname"));
                    teacherItem.setId(teacher.getString("uid"));
                    teacherItem.setTeacher_img(teacher.getString("avatar"));
                    teacherItem.setTid(teacher.getString("id"));
                    //助力类型
                    if(teacher.getString("life").equals("0")){
                        lifeLabel="";
                    }else {
                        lifeLabel="生活助力、";
                    }
                    if(teacher.getString("job").equals("0")){
                        jobLabel="";
                    }else {
                        jobLabel="就业助力、";
                    }
                    if(teacher.getString("study").equals("0")){
                        studyLabel="";
                    }else {
                        studyLabel="学习助力、";
                    }
                    String helpType = studyLabel+lifeLabel+jobLabel;

                    // Drops the trailing separator. For example, study 1, life 0 and job 1 give
                    // the study and job labels joined by one separator; all three 0 give an empty
                    // string.
                    teacherItem.setHelp_type(helpType.isEmpty() ? "" : helpType.substring(0,helpType.length()-1));
                    teacherList.add(teacherItem);
                }
                adapter.notifyDataSetChanged();
            }

            @Override public void requestFailure(int code, String descrp) {
                loadingMore = false;
                // With no rows yet, a failure means there are no results, so the empty view shows
                // the quoted keyword. With rows already shown, it is treated as the end of the
                // list and only a toast appears.
                if (teacherList.size() == 0) {
                    adapter.notifyDataSetChanged();
                    if (teacherList.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        searchKey.setText("\"" + keyword + "\"");
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                } else {
                    toast("没有更多数据了");
                }
                // A 504 also closes this screen and opens re-login, after the empty-view or toast
                // handling above.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
}
