/*
 * Shows a pull-to-refresh, endlessly scrolling list of teachers offering help, loaded 20 at a time
 * from the server, and opens a user's profile when a row is tapped. loadTeachers is the single
 * load path: called with the swipe layout it replaces the list (first load and pull-down), called
 * with null it appends the next page (scroll to the end). Both paths write into one items list
 * that the adapter also holds, then notify the adapter. The loadingMore flag allows at most one
 * append request at a time, and a missing token or user id or a 504 reply sends the user to log
 * in.
 */
package com.dranoto.school.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_OwnStrangerDataActivity;
import com.dranoto.school.adapter.Hh00013_TeacherListDetailAdapter;
import com.dranoto.school.model.TeacherListDetailItem;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh00013_JobListFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    @Bind(R.id.swipeRefreshLayout_recruit_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_recruit_information)
    RecyclerView recyclerView;
    /**
     * loadTeachers overwrites all three labels for every record before joining them, so these first
     * values never reach help_type.
     */
    String studyHelpLabel = "学习助力" ;
    String lifeHelpLabel = "生活助力";
    String jobHelpLabel = "就业助力";
    private Hh00013_TeacherListDetailAdapter adapter;
    private boolean loadingMore = false;
    private GestureDetector gestureDetector;
    /**
     * Taps are resolved to a row by the gesture detector below; the row view's tag is cast to
     * String and passed as the uid extra, so the tag must hold the user id as a String or the cast
     * fails.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(int position, View v) {
            Bundle bundle = new Bundle();
            bundle.putString("uid", (String) v.getTag());
            openActivity(Hh0002_OwnStrangerDataActivity.class, bundle);

        }

    };
    private ArrayList<TeacherListDetailItem> items;
    /**
     * Pull-down passes the layout itself, which marks the call as a refresh that clears the list
     * and stops the spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadTeachers(0, 20, swipeRefreshLayout);
        }
    };
    private int position;

    @Override
    public int getLayoutResource() {
        return R.layout.hh31002_fragment_recruit_information;
    }

    /**
     * The index goes into the arguments rather than a field so it survives the fragment being
     * recreated; onCreate reads it back into position.
     */
    public static Hh00013_JobListFragment getInstance(int pos){
        Hh00013_JobListFragment fragment = new Hh00013_JobListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extra = getArguments();
        if(extra != null){
            position = extra.getInt("pos");
        }

        // The list is created once and handed to the adapter in onViewCreated; loadTeachers
        // changes it in place, so replacing it would leave the adapter showing the old list.
        if(items == null){
            items = new ArrayList<>();
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        //设置为纵向列表
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true while a refresh runs consumes the touch, so the list cannot be scrolled
        // during a reload.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // Shows the spinner before the first request; the callbacks turn it off because the layout
        // is passed in.
        swipeRefreshLayout.setRefreshing(true);
        loadTeachers(0, 20, swipeRefreshLayout);
        adapter = new Hh00013_TeacherListDetailAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            boolean scrolledDown = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The layout manager's item count is the adapter's size, and it becomes the
                    // next offset. For example, with 20 rows and the last visible position at 19,
                    // loadTeachers(20, 20, null) asks for rows 20 to 39.
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    //判断是否到底部了
                    if (lastPosition == (itemCount - 1) && scrolledDown && !loadingMore) {
                        loadingMore = true;
                        loadTeachers(itemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //判断手指滑动方向
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        }) ;

        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // gestureDetector is assigned further down in this method; touch events are
                // delivered on the main thread only after it returns, so it is set before any call
                // here.
                return gestureDetector.onTouchEvent(e);
            }

        });

        gestureDetector = new GestureDetector(getActivity(),
                new GestureDetector.SimpleOnGestureListener() {

                    //短按点击整个条目响应
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {

                        if (itemClickListener != null) {

                            View v = recyclerView.findChildViewUnder(e.getX(), e.getY());

                            if (v != null) {
                                int position = recyclerView.getChildLayoutPosition(v);
                                itemClickListener.onItemClick(position, v);
                                // Returning true makes the item touch listener intercept the
                                // event, so child views do not also receive the tap.
                                return true;
                            }
                        }
                        return super.onSingleTapUp(e);
                    }
                });
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {



    }


    private void loadTeachers(int offset, int size, final SwipeRefreshLayout swipeRefreshLayout) {
        // Both values are read fresh on each call; if either is empty the login screen opens, the
        // host activity closes and no request is sent.
        String token = (String) SharePrefsUtils.get(getActivity(),"user", "token" ,"");
        String userID = (String)SharePrefsUtils.get(getActivity(),"user", "userId" ,"");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userID)) {
            openActivity(LoginActivity.class);
            getActivity().finish();
            return;
        }

        JSONObject jsonParamsinfo = new JSONObject();
        jsonParamsinfo.put("token", token);
        // limit_begin is the offset of the first row and limit_num the page size; a refresh always
        // asks from 0.
        jsonParamsinfo.put("limit_begin", offset);
        jsonParamsinfo.put("limit_num", size);
        Api.getJobTeacher_20180612(getActivity(), jsonParamsinfo, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int status, JSONObject jsonObject) {
                // A non-null layout marks a refresh: the old rows are cleared only once the answer
                // arrives, so the list stays visible during the reload. Otherwise this was a page
                // append and the flag is released.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    items.clear();
                } else {
                    loadingMore = false;
                }
                JSONArray dataList = jsonObject.getJSONArray("data");
                for (int i  = 0; i < dataList.size(); i++) {
                    JSONObject object = dataList.getJSONObject(i);
                    TeacherListDetailItem item = new TeacherListDetailItem();
                    item.setTeacher_name(object.getString("nickname"));
                    item.setId(object.getString("uid"));
                    item.setTeacher_img(object.getString("avatar"));
                    //帮扶类型
                    if (object.getString("life").equals("0")) {
                        lifeHelpLabel = "";
                    } else {
                        lifeHelpLabel = "生活助力、";
                    }
                    if (object.getString("job").equals("0")) {
                        jobHelpLabel = "";
                    } else {
                        jobHelpLabel = "就业助力、";
                    }
                    if (object.getString("study").equals("0")) {
                        studyHelpLabel = "";
                    } else {
                        studyHelpLabel = "学习助力、";
                    }
                    String help_type = studyHelpLabel + lifeHelpLabel + jobHelpLabel;
                    //去掉末尾的分隔符
                    if (help_type.length() > 0) {
                        help_type = help_type.substring(0, help_type.length() - 1);
                    }
                    item.setHelp_type(help_type);
                    items.add(item);
                }
                // One full notify covers both cases, since a refresh may have removed rows as well
                // as added them.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void requestFailure(int status, String error) {
                // On failure a refresh empties the list rather than keeping the old rows; an
                // append keeps what is shown.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    items.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    loadingMore = false;
                }
                // Status 504 is treated as an expired session: the relogin screen opens and the
                // host activity closes.
                if (504 == status) {
                    openActivity(Hh000_ReloginActivity.class);
                    Hh00013_JobListFragment.this.getActivity().finish();
                }
            }

        });
    }

}
