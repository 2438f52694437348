/*
 * Shows a vertical, paged list of life-help teachers fetched from the server, with pull-to-refresh
 * and a load-more step when scrolling reaches the end. loadTeachers is where every load starts.
 * Called with the swipe layout, it replaces the list from offset 0; called with null, it appends
 * the next page at the current item count. teacherItems is handed to the adapter, and each change
 * to it is followed by notifyDataSetChanged. Tapping a row opens that teacher's profile, and the
 * adapter's second callback asks for confirmation and then sends a request to become that
 * teacher's student.
 */
package com.dranoto.teacher_student.fragment;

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
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_OwnStrangerDataActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.school.model.TeacherListDetailItem;
import com.dranoto.teacher_student.adapter.Hh12001_TeacherListDetailAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 生活詳情
 */

public class Hh12001_LifeListMoreFragment extends BaseFragment implements OnRecyclerViewItemClickListener {
    /**
     * Assigned by the view binder; its unbind sets this back to null.
     */
    @Bind(R.id.recyclerView_recruit_information)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout_recruit_information)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Tab index passed in through getInstance and read in onCreate.
     */
    private int position;
    private ArrayList<TeacherListDetailItem> teacherItems;
    private Hh12001_TeacherListDetailAdapter adapter;
    private GestureDetector gestureDetector;
    /**
     * Guards load-more. It is set when a next-page request starts and cleared when that request
     * succeeds or fails, so stopping at the end again does not start a second page request while
     * one is pending.
     */
    private boolean loadingMore = false;
    /**
     * Per-row label parts. loadTeachers reassigns all three for each record before joining them,
     * so these initial values are never read.
     */
    String studyHelpLabel = "学习助力";
    String lifeHelpLabel = "生活助力";
    String jobHelpLabel = "就业助力";

    /**
     * Stores pos in the arguments bundle rather than a field, so the value comes back when the
     * system recreates the fragment.
     */
    public static Hh12001_LifeListMoreFragment getInstance(int pos) {
        Hh12001_LifeListMoreFragment fragment = new Hh12001_LifeListMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("pos");
        }
        // Creates the list only once; it must exist before onViewCreated hands it to the adapter.
        if (teacherItems == null) {
            teacherItems = new ArrayList<TeacherListDetailItem>();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // A one-column grid behaves as a vertical list; the scroll listener below calls
        // findLastVisibleItemPosition on this manager.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true while a refresh runs consumes the touch, so the user cannot scroll or tap
        // rows while the list is being cleared and refilled.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // Shows the spinner for the first load. Passing the layout marks this as a refresh, which
        // clears the list on response and hides the spinner.
        swipeRefreshLayout.setRefreshing(true);
        loadTeachers(0, 20, swipeRefreshLayout);
        adapter = new Hh12001_TeacherListDetailAdapter(getActivity(), teacherItems);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only when scrolling stops. If the last row is visible and the last
                // movement was downward, it requests 20 more starting at the current count; with
                // 20 rows loaded, it asks for offset 20, limit 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    if (lastVisibleItemPosition == itemCount - 1) {
                        if (scrolledDown && !loadingMore) {
                            loadingMore = true;
                            loadTeachers(itemCount, 20, null);
                        }
                    }
                }
            }

            // Direction of the most recent scroll delta. An upward or zero delta resets it, so
            // reaching the end by scrolling up does not load more.
            boolean scrolledDown = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // Relies on the adapter having set each row view's tag to the teacher's uid
                // string.
                String uid = (String) view.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                openActivity(Hh0002_OwnStrangerDataActivity.class, bundle);
            }
        });

        adapter.setOnRecyclerViewItemMasterClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // Blocks becoming one's own student. The row's id holds the record's uid and is
                // compared with the stored userId, while tid holds the record's id and is what the
                // request sends.
                String userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
                if (teacherItems.get(position).getId().equals(userId)) {
                    toast("不能拜师自己");
                } else {
                    final String teacherId = teacherItems.get(position).getTid();
                    String title = "确定拜师吗？";
                    // The request is sent from the confirm callback, so nothing is posted unless
                    // the user confirms; the which argument is not inspected.
                    DialogEnsureUtiles.showConfirm(getActivity(), title, new OnCustomClickListener() {
                        @Override
                        public void onClick(String which) {
                            String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
                            com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
                            json.put("token", token);
                            json.put("tid", teacherId);
                            Api.findTeacher(getActivity(), json, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int requestCode, com.alibaba.fastjson.JSONObject result) {
                                    toast("成功");
                                }

                                @Override
                                public void requestFailure(int requestCode, String message) {
                                    toast(message);
                                    // A 504 code sends the user to re-login and closes the current
                                    // activity.
                                    if (504 == requestCode) {
                                        openActivity(Hh000_ReloginActivity.class);
                                        getActivity().finish();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Pull-to-refresh reloads the first page and passes the layout, so the list is replaced rather
     * than appended.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadTeachers(0, 20, swipeRefreshLayout);
        }
    };

    /**
     * offset and limit become limit_begin and limit_num in the request. A non-null layout means
     * refresh mode and null means load-more mode. Without a stored token or userId, it opens login
     * and closes the activity instead of sending a request.
     */
    private void loadTeachers(int offset, int limit, final SwipeRefreshLayout mSwipeRefreshLayout) {
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            getActivity().finish();
        } else {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("limit_begin", offset);
            json.put("limit_num", limit);
            Api.getLifeTeacher_20180612(getActivity(), json, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int requestCode, JSONObject result) {
                    // Refresh mode hides the spinner and empties the list before adding the new
                    // page. Load-more mode keeps the existing rows and releases the loadingMore
                    // guard.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        teacherItems.clear();
                    } else {
                        loadingMore = false;
                    }
                    JSONArray jsonArray = result.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        TeacherListDetailItem item = new TeacherListDetailItem();
                        item.setTeacher_name(jsonObject.getString("nickname"));// 名字
                        item.setId(jsonObject.getString("uid"));
                        item.setTeacher_img(jsonObject.getString("avatar"));// 照片
                        item.setTid(jsonObject.getString("id"));
                        // Each record is expected to carry life, job and study values. A value of
                        // 0 drops that label; any other value keeps it with a trailing separator.
                        if (jsonObject.getString("life").equals("0")) {
                            lifeHelpLabel = "";
                        } else {
                            lifeHelpLabel = "生活助力、";
                        }
                        if (jsonObject.getString("job").equals("0")) {
                            jobHelpLabel = "";
                        } else {
                            jobHelpLabel = "就业助力、";
                        }
                        if (jsonObject.getString("study").equals("0")) {
                            studyHelpLabel = "";
                        } else {
                            studyHelpLabel = "学习助力、";
                        }
                        // Joins in study, life, job order and trims the final separator. For
                        // example, study 1, life 0, job 1 gives 学习助力、就业助力, and all three at 0
                        // gives an empty string.
                        String helpType = studyHelpLabel + lifeHelpLabel + jobHelpLabel;
                        helpType = helpType.isEmpty() ? "" : helpType.substring(0,helpType.length()-1);
                        item.setHelp_type(helpType);
                        teacherItems.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int requestCode, String message) {
                    // In refresh mode a failure also empties the list, so a failed refresh shows
                    // no rows. Load-more keeps the existing rows and releases the guard, so the
                    // next stop at the end can try again.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        teacherItems.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        loadingMore = false;
                    }
                    if (504 == requestCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        }
    }

    /**
     * Interface method with no body; row clicks are handled by the listener set on the adapter.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {
    }

    /**
     * This layout must contain the two ids the view binder looks up.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.hh31002_fragment_recruit_information;
    }
}
