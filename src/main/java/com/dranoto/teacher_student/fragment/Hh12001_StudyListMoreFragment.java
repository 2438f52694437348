/*
 * Shows a pull-to-refresh, paged list of teachers fetched from the server twenty at a time, and
 * lets the user open a teacher's profile or send a confirmed request to take that teacher on.
 * onViewCreated sets up the list, starts the first load and attaches the listeners, while
 * loadTeachers is the only path that fetches a page, parses it into teacherItems and notifies the
 * adapter. Its refreshLayout argument decides whether a load replaces or appends: the swipe layout
 * for a full reload, null for scrolling past the end. teacherItems, the loadingMore flag and the
 * three label fields are shared by these callbacks.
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

public class Hh12001_StudyListMoreFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    /**
     * Label pieces rebuilt for every parsed teacher in loadTeachers; both branches there assign
     * each one before it is read, so these starting values are never used in a label.
     */
    String studyHelp = "学习助力";
    String lifeHelp = "生活助力";
    String jobHelp = "就业助力";

    /**
     * Stores pos in the arguments bundle, where onCreate reads it back into position; arguments
     * are kept when the system recreates the fragment.
     */
    public static Hh12001_StudyListMoreFragment getInstance(int pos) {
        Hh12001_StudyListMoreFragment f = new Hh12001_StudyListMoreFragment();

        Bundle args = new Bundle();
        args.putInt("pos", pos);

        f.setArguments(args);
        return f;
    }

    private GestureDetector gestureDetector;
    /**
     * True while an append request is in flight; the scroll listener checks it so one stop at the
     * bottom starts at most one load, and either callback of an append load clears it.
     */
    private boolean loadingMore = false;
    @Bind(R.id.swipeRefreshLayout_recruit_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_recruit_information)
    RecyclerView recyclerView;


    /**
     * Backing list handed to the adapter; a refresh clears it and an append adds to it, and each
     * change is followed by notifyDataSetChanged.
     */
    private ArrayList<TeacherListDetailItem> teacherItems;
    private Hh12001_TeacherListDetailAdapter adapter;
    /**
     * Index passed to getInstance; stays 0 when no arguments were set, since both getInt and the
     * field default to 0.
     */
    private int position;

    @Override
    public int getLayoutResource() {
        return R.layout.hh31002_fragment_recruit_information;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            position = getArguments().getInt("pos");
        }
        // Created only if absent, so the list given to the adapter stays the same object for the
        // fragment's lifetime.
        if (teacherItems == null) {
            teacherItems = new ArrayList<>();
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // A one-column vertical grid lays out like a plain list; the scroll listener reuses this
        // manager to find the last visible row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Returning isRefreshing consumes touches while the spinner shows, so the list can't be
        // scrolled or tapped during a full reload that may be clearing teacherItems.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // The spinner is turned on by hand because setRefreshing does not call the refresh
        // listener; passing swipeRefreshLayout makes this first load a replacing load, which turns
        // the spinner off when it ends.
        swipeRefreshLayout.setRefreshing(true);
        loadTeachers(0, 20, swipeRefreshLayout);
        // The adapter is assigned after the request is sent, yet the response callback calls
        // adapter.notifyDataSetChanged, so this code depends on the response arriving after this
        // line.
        adapter = new Hh12001_TeacherListDetailAdapter(getActivity(), teacherItems);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);


        // Load-more trigger: onScrolled records whether the last movement was downward, and when
        // scrolling stops with the final item visible after a downward scroll, the next page is
        // requested.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // dy>0 表示向下滑动
                    if (lastItemPosition == (itemCount - 1) && isScrollingDown && !loadingMore) {
                        loadingMore = true;
                        // The offset is the current item count. For example, with 20 rows loaded
                        // and row 19 visible this asks for limit_begin 20 and limit_num 20, and
                        // the null argument makes it an append.
                        loadTeachers(itemCount, 20, null);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A zero or upward delta resets the flag, so only a final downward movement
                // counts.
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });

        // Row taps read the teacher's user id from the tapped view's tag, which the adapter must
        // set to a String, and open the profile screen with it under uid.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", (String) view.getTag());
                openActivity(Hh0002_OwnStrangerDataActivity.class, bundle);
            }
        });

        adapter.setOnRecyclerViewItemMasterClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, final int position) {

                // The stored user id is compared with the item's id, which loadTeachers filled
                // from the JSON field uid, so a user cannot send the request to themselves.
                final String my_userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
                if (teacherItems.get(position).getId().equals(my_userId)) {
                    toast("不能拜师自己");
                } else {
                    // tid holds the row's JSON field id; it is captured now and sent only after
                    // the user confirms the dialog.
                    final String tid = teacherItems.get(position).getTid();
                    DialogEnsureUtiles.showConfirm(getActivity(), "确定拜师吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String content) {
                            // The token is read when the user confirms, not when the row was
                            // tapped.
                            String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
                            JSONObject json = new JSONObject();
                            json.put("token", token);
                            json.put("tid", tid);
                            Api.findTeacher(getActivity(), json, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int code, JSONObject json) {
                                    toast("成功");
                                }

                                @Override
                                public void requestFailure(int code, String errorMessage) {
                                    toast(errorMessage);
                                    // On code 504 the relogin screen opens and the host activity
                                    // finishes, the same handling loadTeachers uses.
                                    if (504 == code) {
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

    @Override
    public void onRecyclerViewItemClick(View view, int position) {


    }

    /**
     * Requests limitSize teachers starting at offset limitBegin. A non-null refreshLayout means
     * replace: the reply stops that spinner and clears the list before adding rows. Null means
     * append, and the reply only clears loadingMore. Without a stored token or user id no request
     * is sent; the login screen opens and the host activity finishes instead.
     */
    private void loadTeachers(final int limitBegin, final int limitSize, final SwipeRefreshLayout refreshLayout) {
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            getActivity().finish();
        } else {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("limit_begin", limitBegin);
            json.put("limit_num", limitSize);
            Api.getStudyTeacher_20180612(getActivity(), json, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject json) {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        teacherItems.clear();
                    } else {
                        loadingMore = false;
                    }
                    // Each entry of data becomes one item; the server's uid becomes the item id
                    // and its id becomes tid, the value the take-teacher request later sends.
                    JSONArray array = json.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        TeacherListDetailItem item = new TeacherListDetailItem();
                        item.setTeacher_name(object.getString("nickname"));
                        item.setId(object.getString("uid"));
                        item.setTeacher_img(object.getString("avatar"));
                        item.setTid(object.getString("id"));

                        // Each flag other than the string "0" adds its label with a trailing 、
                        // separator.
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
                        // Labels join in study, life, job order. For example, study 1, life 0, job
                        // 1 gives 学习助力、就业助力、 and the trim leaves 学习助力、就业助力, while all three set to
                        // 0 gives an empty string that is kept as is.
                        String zhuanYe = studyHelp + lifeHelp + jobHelp;
                        // drop the trailing separator, if any
                        String helpZhuanYe = zhuanYe.isEmpty() ? zhuanYe : zhuanYe.substring(0, zhuanYe.length() - 1);
                        item.setHelp_type(helpZhuanYe);
                        teacherItems.add(item);
                    }
                    // One notify after the whole page is parsed covers both the cleared and the
                    // appended case.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String errorMessage) {
                    // A failed reload empties the list and redraws it; a failed append keeps the
                    // rows already shown and only allows the next load-more.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        teacherItems.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        loadingMore = false;
                    }
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        }

    }

    /**
     * Initialised with the field, so the listener exists before onViewCreated registers it; each
     * pull reloads the first 20 rows and replaces the list.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadTeachers(0, 20, swipeRefreshLayout);
        }
    };

}
