/*
 * Shows a paged, pull-to-refresh list of teachers fetched from the server and opens a teacher's
 * profile when a row is tapped. onCreate sets up the list and starts the first request for 20
 * rows. Pulling down reloads from offset 0, and scrolling down to the last row asks for the next
 * 20, starting at the current row count. getData serves both cases: a non-null refresh layout
 * means replace the list, null means append, and the loadingMore flag keeps only one append in
 * flight. Each server row becomes a TeacherListDetailItem whose help text is built from three
 * flags.
 */
package com.dranoto.school.activity;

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
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_OwnStrangerDataActivity;
import com.dranoto.school.adapter.Hh00013_TeacherListDetailAdapter;
import com.dranoto.school.model.TeacherListDetailItem;
import com.dranoto.search.activity.Hh51018_SearchTeaListSchoolActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh00013_TeacherListDetailActivity extends BaseActivity implements OnRecyclerViewItemClickListener{

    @Bind(R.id.recyclerView_teacher)
    RecyclerView recyclerView;
    @Bind(R.id.top_title)
    TextView titleText;
    @Bind(R.id.swipeRefreshLayout_teacher)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Passed to the adapter in onCreate; getData clears and appends to this same list, then calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    private ArrayList<TeacherListDetailItem> teacherItems;
    private Hh00013_TeacherListDetailAdapter adapter;
    /**
     * True while an append request started by the scroll listener is pending; it is set before
     * that getData call and reset in either callback when refreshLayout is null.
     */
    private boolean loadingMore = false;
    /**
     * Scratch values reused for each server row. getData overwrites all three in both branches
     * before reading them, so these initial values never reach an item's help text.
     */
    String studyHelp = "学习助力";
    String lifeHelp = "生活助力";
    String jobHelp = "就业助力";
    /**
     * Pull-down reload: offset 0 with the layout passed in, so the callback clears the list and
     * stops the spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, swipeRefreshLayout);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().getExtras();
        super.onCreate(savedInstanceState);
        titleText.setText("导师名录");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Consuming every touch while the spinner shows stops the user from scrolling the list,
        // and so from starting a load-more, during a full reload.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // The spinner is switched on here because the first request does not come from a pull
        // gesture; the success or failure callback turns it off.
        swipeRefreshLayout.setRefreshing(true);
        teacherItems = new ArrayList<>();
        adapter = new Hh00013_TeacherListDetailAdapter(getApplicationContext(), teacherItems);
        recyclerView.setAdapter(adapter);
        getData(0, 20, swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Follows the sign of the latest onScrolled dy. It is true only if the last movement
            // went down the list, so stopping at the end after scrolling up does not load more.
            boolean canLoadMore = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // Example: with 20 rows loaded, load-more fires when row 19 is the last
                    // visible one as scrolling stops, and the request asks for 20 rows from offset
                    // 20.
                    if (lastVisibleItem == totalItemCount - 1) {
                        if (canLoadMore && !loadingMore) {
                            loadingMore = true;
                            getData(totalItemCount, 20, null);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The teacher uid is taken from the tapped row view's tag, which has to be a
                // String or this cast throws.
                bundle.putString("uid", (String)view.getTag());
                openActivity(Hh0002_OwnStrangerDataActivity.class, bundle);
            }
        });

    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh00013_activity_teacher_list_detail1;
    }

    @OnClick(R.id.news_image_back)
    public void back(View view) {
        // RESULT_OK is set so that a caller that started this screen for a result sees success
        // when the user goes back.
        setResult(RESULT_OK);
        this.finish();
    }

    @OnClick(R.id.image_home_search)
    public void image_home_search(){
        openActivity(Hh51018_SearchTeaListSchoolActivity.class);
    }

    /**
     * 分页获取导师列表，refreshLayout 不为空时为下拉刷新
     */
    private void getData(int offset, int limit, final SwipeRefreshLayout refreshLayout) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String uid = (String) SharePrefsUtils.get(this, "user", "userId", "");
        // Without both a saved token and a user id, no request is sent: the login screen opens and
        // this one finishes. Missing preference entries default to empty and take this path.
        if(StringUtils.isEmpty(token) || StringUtils.isEmpty(uid)){
            openActivity(LoginActivity.class);
            this.finish();
            return;
        }
        JSONObject params = new JSONObject();
        params.put("token", token);
        // limit_begin is the zero-based offset and limit_num the page size; callers pass 0 or the
        // current item count, always with 20.
        params.put("limit_begin", offset);
        params.put("limit_num", limit);
        Api.getTeacherDetail_20180611(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                // Refresh mode drops the old rows before appending, so the page replaces the list.
                // Append mode only releases loadingMore, so the next stop at the end can fetch
                // again.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    teacherItems.clear();
                } else {
                    loadingMore = false;
                }
                // An empty data array adds nothing, so the next stop at the end of the list
                // requests the same offset again.
                JSONArray jsonArray = response.getJSONArray("data");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);

                    TeacherListDetailItem teacherItem = new TeacherListDetailItem();
                    teacherItem.setTeacher_name(item.getString("nickname"));
                    teacherItem.setId(item.getString("uid"));
                    teacherItem.setTeacher_img(item.getString("avatar"));
                    // A flag of "0" leaves that help type out; any other value adds its label with
                    // a trailing enumeration comma.
                    if(item.getString("life").equals(("0"))){
                        lifeHelp = "";
                    }else{
                        lifeHelp = "生活助力、";
                    }
                    if(item.getString("job").equals(("0"))){
                        jobHelp = "";
                    }else{
                        jobHelp = "就业助力、";
                    }
                    if(item.getString("study").equals(("0"))){
                        studyHelp = "";
                    }else{
                        studyHelp = "学习助力、";
                    }
                    // Labels always join in study, life, job order. Example: study "1", life "0",
                    // job "1" gives 学习助力、就业助力、, and dropping the last character yields 学习助力、就业助力.
                    // All three "0" gives an empty string.
                    String s = studyHelp+lifeHelp+jobHelp;
                    // 去掉末尾的顿号
                    String s2 = s.isEmpty() ? "" : s.substring(0, s.length() - 1);
                    teacherItem.setHelp_type(s2);
                    teacherItems.add(teacherItem);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String error) {
                // A failed reload empties the list instead of keeping stale rows; a failed append
                // keeps what is already shown.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    teacherItems.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    loadingMore = false;
                }
                // In either mode, code 504 sends the user to the relogin screen and closes this
                // one.
                if (504 == code) {//需要重新登录
                    openActivity(Hh000_ReloginActivity.class);
                    Hh00013_TeacherListDetailActivity.this.finish();
                }
            }
        });

    }

    /**
     * Row taps do not reach this method: onCreate gives the adapter an anonymous listener, not
     * this activity.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }
}
