/*
 * Shows a single-column list of teachers that it loads page by page through Api, with
 * pull-to-refresh and load-more on scroll. loadTeachers is the one data path: onViewCreated, the
 * refresh listener and the scroll listener all call it, and its swipe argument decides whether
 * results replace the list or are appended. Results go into teacherItems, which the adapter
 * shares, and notifyDataSetChanged redraws them. The loadingMore flag stops a second load-more
 * request from starting while one is pending. A GestureDetector turns taps on items into opening a
 * profile screen.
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

public class Hh00013_StudyListFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    @Bind(R.id.swipeRefreshLayout_recruit_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_recruit_information)
    RecyclerView recyclerView;

    private int position;

    /**
     * The adapter wraps this same list object, so loadTeachers edits it in place and
     * notifyDataSetChanged makes the edits visible. onCreate allocates it before onViewCreated
     * runs.
     */
    private ArrayList<TeacherListDetailItem> teacherItems;
    private Hh00013_TeacherListDetailAdapter adapter;
    /**
     * Set by the scroll listener when a page request starts. It is cleared only by the callbacks
     * of that request (swipe == null), never by a refresh.
     */
    private boolean loadingMore = false;

    /**
     * Scratch labels. For every item, requestSuccess reassigns all three, so these starting values
     * never appear in a built label.
     */
    String studyHelp = "学习助力";
    String lifeHelp = "生活助力";
    String jobHelp = "就业助力";


    /**
     * 获取实例
     *
     * @param position position
     * @return Fragment
     */
    public static Hh00013_StudyListFragment getInstance(int position) {
        // The position travels in the arguments under "pos", which onCreate reads back.
        Hh00013_StudyListFragment fragment = new Hh00013_StudyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh31002_fragment_recruit_information;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("pos");
        }
        if (teacherItems == null) {
            teacherItems = new ArrayList<>();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置刷新时动画的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // One span gives a simple vertical list. The scroll listener needs this manager for the
        // last visible position and the item count, so it is final.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            // While the spinner shows, the touch is consumed, which blocks scrolling and taps
            // during a refresh.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //刷新时拦截列表的触摸事件
                return swipeRefreshLayout.isRefreshing();
            }
        });

        // The first page of 20 loads as a refresh: passing the layout makes the callback stop the
        // spinner and replace the list.
        swipeRefreshLayout.setRefreshing(true);
        //加载数据
        loadTeachers(0, 20, swipeRefreshLayout);

        adapter = new Hh00013_TeacherListDetailAdapter(getActivity(), teacherItems);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Holds the direction of the latest scroll step: true only when that onScrolled call
            // had dy > 0.
            boolean isLoadMore = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个item的角标
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int count = layoutManager.getItemCount();
                    // Requires four things at once: scrolling has stopped, the last item is
                    // visible, the last movement went downward, and no page is pending. Example:
                    // 40 items loaded with index 39 visible calls loadTeachers(40, 20, null),
                    // asking for items from offset 40.
                    if (lastVisibleItemPosition == (count - 1) && isLoadMore && !loadingMore) {
                        loadingMore = true;
                        loadTeachers(count, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    isLoadMore = true;
                } else {
                    isLoadMore = false;
                }
            }
        });

        // Passes each item touch to gestureDetector. A recognised tap on an item returns true,
        // which marks the touch as intercepted. The detector is assigned below, before any touch
        // arrives.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });

        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemClickListener != null) {
                    // Looks up the item view under the tap. If there is none, the tap falls
                    // through to the default result.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        int pos = recyclerView.getChildLayoutPosition(child);
                        itemClickListener.onItemClick(pos, child);
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * Requests limit teachers from offset start. With a non-null swipe, the callbacks stop that
     * spinner and clear the list first, so the result replaces it. With a null swipe, the result
     * is appended and loadingMore is reset.
     */
    private void loadTeachers(int start, int limit, final SwipeRefreshLayout swipe) {

        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        String uid = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");


        // If the token or user id is missing or empty, the login screen opens and the host
        // activity finishes, and no request is made.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(uid)) {
            openActivity(LoginActivity.class);
            getActivity().finish();
        } else {

            // limit_begin and limit_num carry the page offset and size; the token is the only user
            // value sent.
            JSONObject request = new JSONObject();
            request.put("token", token);
            request.put("limit_begin", start);
            request.put("limit_num", limit);

            Api.getStudyTeacher_20180612(getActivity(), request, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject json) {
                    if (swipe != null) {
                        swipe.setRefreshing(false);
                        teacherItems.clear();
                    } else {
                        loadingMore = false;
                    }

                    // Each element of "data" maps to one item with its nickname, uid and avatar.
                    JSONArray array = json.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        TeacherListDetailItem item = new TeacherListDetailItem();
                        item.setTeacher_name(object.getString("nickname"));
                        item.setId(object.getString("uid"));
                        item.setTeacher_img(object.getString("avatar"));

                        // A "0" flag leaves its label out; any other value adds the label followed
                        // by 、.
                        if (object.getString("life").equals("0")) {
                            lifeHelp = "";
                        } else {
                            lifeHelp = "生活助力、";
                        }

                        if (object.getString("job").equals("0")) {
                            jobHelp = "";
                        } else {
                            jobHelp = "就业助力、";
                        }

                        if (object.getString("study").equals("0")) {
                            studyHelp = "";
                        } else {
                            studyHelp = "学习助力、";
                        }

                        String helpType = studyHelp + lifeHelp + jobHelp;

                        // Labels join in study, life, job order, and then the final 、 is cut off.
                        // Example: study "0", life "1", job "1" gives "生活助力、就业助力、", which becomes
                        // "生活助力、就业助力". If every flag is "0", the label is empty.
                        item.setHelp_type(helpType.isEmpty() ? "" : helpType.substring(0, helpType.length() - 1)); //老师类型
                        teacherItems.add(item);
                    }
                    // One redraw after the whole page is added, for both refresh and append.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    // On a failed refresh the list is emptied and redrawn. On a failed load-more
                    // the loaded items stay, and loadingMore is cleared so another scroll can
                    // retry.
                    if (swipe != null) {
                        swipe.setRefreshing(false);
                        teacherItems.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        loadingMore = false;
                    }

                    //重新登录
                    if (504 == code) {
                        // Code 504 opens the relogin screen and finishes the host activity.
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        }
    }

    private GestureDetector gestureDetector;
    /**
     * Opens the profile screen for the tapped item, with the item view's tag, cast to String, as
     * "uid". The position argument is not used.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View itemView) {

            Bundle bundle = new Bundle();
            bundle.putString("uid", (String) itemView.getTag());
            openActivity(Hh0002_OwnStrangerDataActivity.class, bundle);
        }
    };
    /**
     * Pull-to-refresh reloads the first 20 items, and passing the layout makes them replace the
     * current list.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadTeachers(0, 20, swipeRefreshLayout);
        }
    };

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }
}
