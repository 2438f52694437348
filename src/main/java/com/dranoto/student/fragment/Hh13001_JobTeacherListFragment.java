/*
 * Shows a horizontal list of job teachers fetched from the server. The student can open a
 * teacher's profile or, after a confirmation dialog, send a request to take that teacher.
 * loadJobTeachers sends the saved token, then clears teacherList and refills it from the
 * response's data array before notifying the adapter, so each load replaces the list instead of
 * adding to it. The load runs when the view is created, on each resume, when the fragment is shown
 * again, on either tab click and when a forward scroll stops on the last item. onCreate must run
 * before onViewCreated because it creates teacherList, which the adapter and both item listeners
 * use.
 */
package com.dranoto.student.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.student.adapter.Hh13001_JobTeacherListAdapter;
import com.dranoto.student.intf.OnRecyclerViewItemMasterListener;
import com.dranoto.student.model.MyTeacherListItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;

/**
 * The item click callback has an empty body; the adapter's person and master listeners set in
 * onViewCreated carry the item actions.
 */
public class Hh13001_JobTeacherListFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    @Bind(R.id.recyclerView_all)
    RecyclerView recyclerView;
    @Bind(R.id.benefit_month)
    TextView benefitMonthText;
    @Bind(R.id.benefit_all)
    TextView benefitAllText;
    /**
     * Assigned in onViewCreated only after the first load has been started, so that request's
     * success handler relies on the response arriving after this is set.
     */
    private Hh13001_JobTeacherListAdapter adapter;
    /**
     * Handed to the adapter and indexed by adapter position in both item listeners; every load
     * clears and refills this same object rather than replacing it.
     */
    private ArrayList<MyTeacherListItem> teacherList;
    /**
     * Tab index from the "pos" argument: 0 maps to "all" and 1 to "month".
     */
    private int position = 0;
    /**
     * Holds "all" or "month", set from the argument and by the tab clicks; the request in
     * loadJobTeachers carries only the token.
     */
    String order = "all";

    /**
     * A swipe-to-refresh reload is the same full replacement as every other load.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // 刷新相关的操作
            loadJobTeachers();
        }
    };

    /**
     * 获取实例，并将位置传递给实例
     */
    public static Hh13001_JobTeacherListFragment getInstance(int position) {
        // The index goes into the arguments under "pos" so that onCreate can read it back,
        // including when the system recreates the fragment from those saved arguments.
        Hh13001_JobTeacherListFragment f =
                new Hh13001_JobTeacherListFragment();
        Bundle args = new Bundle();
        args.putInt("pos", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutResource() {
        // The life-teacher fragment uses the same layout, so both bind the same three view ids.
        return R.layout.hh13001_fragment_teacher_list;
    }


    @Override
    public void onResume() {
        super.onStart();
        // Reloads each time the fragment returns to the foreground, so the list reflects requests
        // made on other screens.
        loadJobTeachers();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show and hide do not get onResume, so becoming visible here
        // triggers its own reload.
        if (!hidden) {//点击进来更新状态
            loadJobTeachers();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bun = getArguments();
        if (bun != null) {
            position = bun.getInt("pos");
            // Example: getInstance(1) yields "month". Any value other than 0 or 1 leaves the
            // default "all".
            switch (position) {
                case 0:
                    order = "all";
                    break;
                case 1:
                    order = "month";
                    break;
            }
        }
        // onViewCreated, the tab handlers and the load callback all assume the list exists, so it
        // is created here before any view work.
        if (teacherList == null) {
            teacherList = new ArrayList<>();
        }
        teacherList.clear();

    }


    /**
     * Resets both tabs to the unselected style, then highlights one, so exactly one tab looks
     * selected. num 0 highlights the month tab and 1 highlights the all tab; any other value
     * throws an index error.
     */
    private void selectTab(int num) {
        TextView[] textViews_title = new TextView[]{benefitMonthText, benefitAllText};
        for (int i = 0; i < textViews_title.length; i++) {
            textViews_title[i].setBackgroundResource(R.drawable.btn_shape_main);
            textViews_title[i].setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        textViews_title[num].setBackgroundResource(R.drawable.btn_shape);
        textViews_title[num].setTextColor(Color.WHITE);
    }

    @OnClick(R.id.benefit_month)
    public void benefitMonth(View view) {
        order = "month";
        // Emptying the list and notifying first keeps the previous tab's teachers off screen while
        // the new request is pending.
        teacherList.clear();
        adapter.notifyDataSetChanged();
        selectTab(0);
        loadJobTeachers();

    }

    @OnClick(R.id.benefit_all)
    public void benefitAll(View view) {
        order = "all";
        teacherList.clear();
        adapter.notifyDataSetChanged();
        selectTab(1);
        loadJobTeachers();


    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Horizontal orientation, so items are laid out side by side.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);//这里用线性显示类似于listview
        // Clears entries left from an earlier view of the same fragment instance, such as after
        // returning from the back stack.
        teacherList.clear();
        loadJobTeachers();

        // The same list instance is given to the adapter that loads clear and refill.
        adapter = new Hh13001_JobTeacherListAdapter(getActivity(), teacherList);
        recyclerView.setAdapter(adapter);


        // 实现RecyclerView上拉加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set from the sign of dy in the latest onScrolled call; zero or negative counts as
            // not forward.
            boolean scrolledForward;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个可见的ItemPosition
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Example: with 10 items and last visible index 9, 9 equals 10 - 1, so a
                    // forward scroll triggers a reload. With an empty list both sides are -1, so
                    // only scrolledForward decides.
                    int totalItemCount = layoutManager.getItemCount();

                    // 判断是否滚动到底部
                    if (lastVisibleItem == (totalItemCount - 1) && scrolledForward) {
                        loadJobTeachers();
                        // The success callback notifies again once the new data has been parsed.
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled" + "=dx=" + dx + "---" + "dy=" + dy);
                // dy>0表示向下滑动
                if (dy > 0) {
                    scrolledForward = true;
                } else {
                    scrolledForward = false;//向上滑动
                }
            }
        });

        adapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // Opens the profile screen with the teacher's uid under "uid" and a fixed "key"
                // entry.
                String tuid = teacherList.get(position).getTuid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", tuid);
                bundle.putString("key", "key");
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });

        adapter.setOnRecyclerViewItemMasterClickListener(new OnRecyclerViewItemMasterListener() {
            @Override
            public void onRecyclerViewItemMaster(View view, int position) {
                // tid is read before the dialog opens, so the request targets the tapped teacher
                // even if a reload replaces the list while the dialog is showing.
                String tid = teacherList.get(position).getTid();
                DialogEnsureUtiles.showConfirm(getActivity(), "确定拜师吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String strResult) {
                        // The token is read again at confirm time; an empty string is sent when
                        // none is stored.
                        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("token", token);
                        jsonObject.put("tid", tid);
                        // The request body is {token, tid}; success only shows a toast and leaves
                        // the list unchanged.
                        Api.findTeacher(getActivity(), jsonObject, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int code, JSONObject response) {
                                toast("成功");
                            }

                            @Override
                            public void requestFailure(int code, String info) {
                                toast(info);
                                // After the message is shown, a 504 code opens the relogin screen
                                // and finishes the host activity.
                                if (504 == code) {
                                    openActivity(Hh000_ReloginActivity.class);
                                    getActivity().finish();
                                }
                            }
                        });

                    }
                });


            }
        });


    }

    /**
     * 加载老师数据
     */
    private void loadJobTeachers() {
        // Each load reads the current token and falls back to an empty string when none is saved.
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        Api.getJobTeacher(getActivity(), jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {

                // Clearing before refilling means overlapping loads, such as onViewCreated
                // followed by onResume, leave one copy of each teacher rather than duplicates.
                teacherList.clear();
                JSONArray jsonArray = response.getJSONArray("data");

                for (int i = 0; i < jsonArray.size(); i++) {
                    MyTeacherListItem item = new MyTeacherListItem();
                    // Field mapping per entry: id to tid (used for the master request), uid to
                    // tuid (used for the profile), nickname to name, avatar to image.
                    item.setTid(jsonArray.getJSONObject(i).getString("id"));
                    item.setTuid(jsonArray.getJSONObject(i).getString("uid"));
                    item.setTeacher_name(jsonArray.getJSONObject(i).getString("nickname"));
                    item.setTeacher_img(jsonArray.getJSONObject(i).getString("avatar"));
                    teacherList.add(item);

                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void requestFailure(int code, String info) {
                // Only 504 is acted on, sending the user to relogin; other failures leave the list
                // as it is. The getActivity check covers a response that arrives after the
                // fragment has detached.
                if (504 == code && getActivity() != null) {
                    openActivity(Hh000_ReloginActivity.class);
                    getActivity().finish();
                }

            }
        });
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }
}
