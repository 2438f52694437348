/*
 * Shows a horizontal list of teachers fetched from the server. A tap on a row opens that user's
 * profile, and a tap on a row's button asks, after confirmation, to become that teacher's student.
 * teacherList is created in onCreate and given to the adapter in onViewCreated. From then on it is
 * only refilled in place by loadTeachers, whose success callback empties it, adds one item per
 * returned entry, and notifies the adapter. loadTeachers runs on resume, when the fragment is
 * shown again, on view creation, when scrolling stops at the last row, and after either tab is
 * tapped.
 */
package com.dranoto.teacher_student.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dranoto.student.intf.OnRecyclerViewItemMasterListener;
import com.dranoto.teacher_student.adapter.Hh12001_JobHelpListAdapter;
import com.dranoto.teacher_student.model.TeacherDirectoryItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;

/**
 * 教师列表
 */
public class Hh12001_JobHelpListFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    @Bind(R.id.recyclerView_all)
    RecyclerView recyclerView;
    @Bind(R.id.benefit_month)
    TextView benefitMonthView;
    @Bind(R.id.benefit_all)
    TextView benefitAllView;

    /**
     * The list is never reassigned after creation because the adapter holds this same object;
     * replacing it would leave the adapter showing the old list.
     */
    private ArrayList<TeacherDirectoryItem> teacherList;

    private Hh12001_JobHelpListAdapter jobHelpAdapter;

    /**
     * Value of the "pos" argument: 0 gives order "all", 1 gives "month", and any other value keeps
     * the default "all".
     */
    private int position = 0;
    String order = "all";

    /**
     * On a pull-to-refresh, reloads the whole list.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadTeachers();
        }
    };

    /**
     * pos goes into the arguments Bundle rather than a field because the system restores
     * arguments, not fields, when it recreates a fragment.
     */
    public static Hh12001_JobHelpListFragment getInstance(int pos) {
        Hh12001_JobHelpListFragment sf = new Hh12001_JobHelpListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onResume() {
        super.onStart();
        loadTeachers();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the change to shown triggers a reload; hiding the fragment does nothing further.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadTeachers();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without getInstance, and then position
        // stays 0.
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("pos");
            switch (position) {
                case 0:
                    order = "all";
                    break;
                case 1:
                    order = "month";
                    break;
            }
        }

        if (teacherList == null) {
            teacherList = new ArrayList<>();
        }
        // An existing list is emptied in place and never replaced, so any holder of the same
        // reference sees the change.
        teacherList.clear();
    }

    /**
     * Index 0 is the month tab and 1 the all tab, the reverse of the "pos" mapping in onCreate.
     * Both tabs are first reset to the outline style and primary colour, then tab i gets the
     * filled style and white text. An index other than 0 or 1 throws after the reset.
     */
    private void highlightTab(int i) {
        TextView[] textViews = {benefitMonthView, benefitAllView};
        for (int j = 0; j < textViews.length; j++) {
            textViews[j].setBackgroundResource(R.drawable.btn_shape_main);
            textViews[j].setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        textViews[i].setBackgroundResource(R.drawable.btn_shape);
        textViews[i].setTextColor(Color.WHITE);
    }

    @OnClick(R.id.benefit_month)
    public void benefitMonth(View view) {
        // Emptying the list and notifying at once removes the old rows before the request returns,
        // and keeps the adapter's count in step with the list so RecyclerView does not bind
        // positions that no longer exist.
        order = "month";
        teacherList.clear();
        jobHelpAdapter.notifyDataSetChanged();
        highlightTab(0);
        loadTeachers();
    }

    @OnClick(R.id.benefit_all)
    public void benefitAll(View view) {
        order = "all";
        teacherList.clear();
        jobHelpAdapter.notifyDataSetChanged();
        highlightTab(1);
        loadTeachers();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // jobHelpAdapter only exists after this method, and both tab handlers use it, which is
        // safe because taps can only come once the view exists.
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(mLayoutManager);
        teacherList.clear();

        // The success callback calls jobHelpAdapter, so it must not run before the adapter is
        // assigned on the next line.
        loadTeachers();
        jobHelpAdapter = new Hh12001_JobHelpListAdapter(getActivity(), teacherList);

        recyclerView.setAdapter(jobHelpAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                // A reload needs all three conditions: scrolling has stopped, the last row is
                // visible, and the latest onScrolled step had dy > 0. For example, with 10
                // teachers findLastVisibleItemPosition must return 9.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (mLayoutManager.findLastVisibleItemPosition() == mLayoutManager.getItemCount() - 1) && isScrollingDown) {
                    loadTeachers();
                    // This notify runs before the response arrives; the success callback notifies
                    // again once the list is refilled.
                    jobHelpAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // Any dy of zero or less, including a step that moves only horizontally, sets the
                // flag to false.
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });

        jobHelpAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                //点击了获得uid,进入用户页面
                String uid = teacherList.get(position).getUid();
                // The position arrives from the adapter and indexes teacherList directly, which
                // works because both use the same list in the same order.
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                bundle.putString("key", "key");
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);

            }
        });
        jobHelpAdapter.setOnRecyclerViewItemMasterClickListener(new OnRecyclerViewItemMasterListener() {
            @Override
            public void onRecyclerViewItemMaster(View view, int position) {
                // The stored user id defaults to an empty string when none is saved. It is
                // compared with the row's uid, not its tid, to stop the user picking themselves.
                String userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
                //判断，不能拜师自己
                if (teacherList.get(position).getUid().equals(userId)) {
                    toast("不能拜师自己");
                    return;
                }
                // The tid is captured before the dialog opens, so a confirmation sends the teacher
                // chosen at tap time even if the list is refilled meanwhile.
                final String teacherId = teacherList.get(position).getTid();
                DialogEnsureUtiles.showConfirm(getActivity(), "确定拜师吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String value) {
                        // The token is read at confirmation time, not when the dialog opens.
                        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("token", token);
                        jsonObject.put("tid", teacherId);
                        Api.findTeacher(getActivity(), jsonObject, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int code, JSONObject data) {
                                toast("成功");
                            }

                            @Override
                            public void requestFailure(int code, String errorMessage) {
                                toast(errorMessage);
                                // A 504 code opens the re-login screen and finishes the host
                                // activity; for any other failure, the message shown above is the
                                // only outcome.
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
     * 加载教师接口的方法
     */

    private void loadTeachers() {
        // An empty string is sent as the token when none is stored.
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        Api.getJobTeacher(getActivity(), jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                // Because the list is cleared inside the callback, each response replaces the rows
                // instead of appending to them. Two reloads returning 5 entries each leave 5 rows,
                // not 10.
                teacherList.clear();
                // Each element of the "data" array maps uid to uid, id to tid, nickname to the
                // name, and avatar to the image.
                JSONArray jsonArray = data.getJSONArray("data");
                for (int i = 0; i < jsonArray.size(); i++) {
                    TeacherDirectoryItem item = new TeacherDirectoryItem();
                    item.setUid(jsonArray.getJSONObject(i).getString("uid"));
                    item.setTid(jsonArray.getJSONObject(i).getString("id"));
                    item.setTeacher_name(jsonArray.getJSONObject(i).getString("nickname"));
                    item.setTeacher_img(jsonArray.getJSONObject(i).getString("avatar"));
                    teacherList.add(item);

                }
                jobHelpAdapter.notifyDataSetChanged();

            }

            @Override
            public void requestFailure(int code, String errorMessage) {

                // Any failure other than 504 is ignored and leaves the current rows in place.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    getActivity().finish();
                }


            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh13001_fragment_teacher_list;
    }

    /**
     * The fragment itself is never registered with the adapter; row taps reach the listener set in
     * onViewCreated, so this body stays empty.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }
}
