/*
 * Shows the signed-in user's teacher list in a pull-to-refresh RecyclerView and opens other
 * screens from its rows. onCreate wires the views and the adapter, shows the spinner and starts
 * the first load. Pull-to-refresh and scrolling to the bottom both call getData, which reads the
 * token and userId from shared preferences, requests the list and refills teacherList before
 * notifying the adapter. Row clicks read ids from that same list to open a profile screen or a
 * class home screen. Missing credentials, or error code 504, send the user to a login or relogin
 * screen and close this one.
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
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.search.activity.Hh51019_SearchMyTeaListActivity;
import com.dranoto.student.model.MyTeacherListItem;
import com.dranoto.student_class.activity.Hh13002_StudentCLassHomeActivity;
import com.dranoto.teacher_student.adapter.Hh12001_MyTeacherListAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh12001_MyTeacherListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.swipeRefreshLayout_teacher)
    SwipeRefreshLayout teacherRefreshLayout;//下拉刷新view
    @Bind(R.id.recyclerView_teacher)
    RecyclerView teacherRecyclerView;

    @Bind(R.id.top_title)
    TextView topTitleView;

    private Hh12001_MyTeacherListAdapter teacherAdapter;
    /**
     * getData clears and refills this list in place, and both row listeners index into it by
     * adapter position, so its order must match what the adapter shows.
     */
    private ArrayList<MyTeacherListItem> teacherList;

    String studyHelpText = "学习助力";
    String lifeHelpText = "生活助力";
    String jobHelpText = "就业助力";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getIntent().getExtras();
        super.onCreate(savedInstanceState);

        topTitleView.setText("导师名录");


        teacherRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        teacherRecyclerView.setLayoutManager(layoutManager);

        // Returning true while a refresh runs consumes every touch, so the list can't be scrolled
        // or tapped until the spinner stops.
        teacherRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return teacherRefreshLayout.isRefreshing();
            }
        });


        // Turned on before the first request so the spinner is visible during the initial load;
        // the response turns it off.
        teacherRefreshLayout.setRefreshing(true);
        teacherList = new ArrayList<MyTeacherListItem>();
        teacherAdapter = new Hh12001_MyTeacherListAdapter(getApplicationContext(), teacherList);
        teacherRecyclerView.setAdapter(teacherAdapter);


        // Passing the refresh layout makes the response stop the spinner; passing null leaves it.
        getData(0, 20, teacherRefreshLayout);

        // refreshListener is a field initializer, so it is already non-null here when onCreate
        // runs.
        teacherRefreshLayout.setOnRefreshListener(refreshListener);


        teacherRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Holds the result of the most recent onScrolled call, so only a last movement toward
            // the end allows a load when scrolling stops.
            boolean canLoadMore = false;//设置初始化状态，标识为不能加载更多

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // The bottom test runs only when scrolling settles, so a single fling triggers at
                // most one request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVi = layoutManager.findLastVisibleItemPosition();//返回最后一条可视Item的position
                    int count = layoutManager.getItemCount();//获取列表中Item的数量
                    // With 20 items and item 19 last visible, 19 == 20 - 1, so the list is asked
                    // for again.
                    if (lastVi == count - 1 & canLoadMore) {//如果滑动到了Item的底部，而且可以加载更多，就加载
                        // Passing null means the spinner is left alone. If the request fails, the
                        // items already shown are kept. With 20 items loaded this calls
                        // getData(20, 20, null).
                        getData(count, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {//列表向上滚动，就可以加载更多
                    canLoadMore = true;
                } else {//列表向下滚动，或者没动时，都不能加载更多
                    canLoadMore = false;
                }
            }
        });


        teacherAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int position) {
                // The tuid is sent under the key "uid", together with a fixed "key" extra, to the
                // personal info screen.
                String tuid = teacherList.get(position).getTuid();

                Bundle bundle = new Bundle();
                bundle.putString("uid", tuid);
                bundle.putString("key", "key");
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });


        teacherAdapter.setOnRecyclerViewItemMasterClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View v, int position) {
                // All four ids come from the same row and are passed under their own names to the
                // class home screen.
                String tid = teacherList.get(position).getTid();
                String cid = teacherList.get(position).getCid();
                String tuid = teacherList.get(position).getTuid();
                String group_chat_id = teacherList.get(position).getGroup_chat_id();

                Bundle bundle = new Bundle();

                bundle.putString("tid", tid);
                bundle.putString("cid", cid);
                bundle.putString("tuid", tuid);
                bundle.putString("group_chat_id", group_chat_id);
                openActivity(Hh13002_StudentCLassHomeActivity.class, bundle);

            }
        });

    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh00013_activity_teacher_list_detail1;
    }


    @OnClick(R.id.news_image_back)
    public void back(View view) {
        // The result is set before finish so that the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Always reloads from offset 0 and passes the layout so that the response clears the
            // pull spinner.
            getData(0, 20, teacherRefreshLayout);
        }
    };


    @OnClick(R.id.image_home_search)
    public void image_home_search() {
        openActivity(Hh51019_SearchMyTeaListActivity.class);
    }


    private void getData(final int offset, int count, final SwipeRefreshLayout swipeRefreshLayout) {

        // Both values are read with an empty default; if either is empty by StringUtils.isEmpty,
        // no request is made and the login screen opens instead.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");


        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject jsonParams = new JSONObject();
            // Only the token goes into the request body; userId is used only for the check above.
            jsonParams.put("token", token);
            Api.getMyTeacherList(this, jsonParams, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int errorCode, JSONObject result) {
                    // Only a refresh (non-null layout) stops the spinner. The reply is the whole
                    // list (no paging fields are sent), so it replaces the old items, on a
                    // load-more call too.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    teacherList.clear();// 先清空旧数据
                    // Each element of "data" becomes one item; "nickname" maps to the teacher name
                    // and "avatar" to the image. An empty array leaves the list empty.
                    JSONArray jsonArray = result.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        MyTeacherListItem myTeacherListItem = new MyTeacherListItem();
                        myTeacherListItem.setGroup_chat_id(jsonArray.getJSONObject(i).getString("group_chat_id"));
                        myTeacherListItem.setTuid(jsonArray.getJSONObject(i).getString("tuid"));
                        myTeacherListItem.setCid(jsonArray.getJSONObject(i).getString("cid"));
                        myTeacherListItem.setTid(jsonArray.getJSONObject(i).getString("tid"));
                        myTeacherListItem.setTeacher_name(jsonArray.getJSONObject(i).getString("nickname"));
                        myTeacherListItem.setTeacher_img(jsonArray.getJSONObject(i).getString("avatar"));
                        teacherList.add(myTeacherListItem);
                    }

                    teacherAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int errorCode, String msg) {

                    // Only a refresh clears the list on failure; a failed load-more keeps the rows
                    // already shown.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        teacherList.clear();// 刷新时先清空旧数据
                        teacherAdapter.notifyDataSetChanged();
                    }
                    // Code 504 opens the relogin screen and closes this one, after any clearing
                    // done above.
                    if (504 == errorCode) {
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


    /**
     * Required by the implemented interface but left empty; row clicks are handled by the listener
     * set on the adapter in onCreate.
     */
    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }


}
