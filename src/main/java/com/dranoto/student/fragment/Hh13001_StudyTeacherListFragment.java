/*
 * Shows a horizontal list of teachers fetched from the server, and lets the student open a
 * teacher's profile or ask to become that teacher's pupil. loadStudyTeachers posts the stored user
 * token, refills the shared teacherList from the reply and notifies the adapter, which wraps that
 * same list instance. It runs when the view is created, on resume, when the fragment becomes
 * visible again, on each filter-button click and when a scroll ends at the last item. The filter
 * buttons also set order and repaint both buttons through highlightTab. A 504 failure sends the
 * user to the relogin screen and finishes the host activity.
 */
package com.dranoto.student.fragment;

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
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.student.adapter.Hh13001_StudyTeacherListAdapter;
import com.dranoto.student.intf.OnRecyclerViewItemMasterListener;
import com.dranoto.student.model.MyTeacherListItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;

public class Hh13001_StudyTeacherListFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    @Bind(R.id.recyclerView_all)
    RecyclerView recyclerView;
    @Bind(R.id.benefit_month) TextView benefitMonthView;
    @Bind(R.id.benefit_all) TextView benefitAllView;

    /**
     * Shared with the adapter by reference. Every load clears and refills this instance instead of
     * replacing it, so the adapter sees new rows once notifyDataSetChanged runs.
     */
    private ArrayList<MyTeacherListItem> teacherList;
    private Hh13001_StudyTeacherListAdapter adapter;
    private int position = 0;

    String order = "all";

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadStudyTeachers();
        }
    };

    /**
     * The tab index travels in the arguments bundle under "pos", so it is still available when the
     * framework re-creates the fragment through its no-argument constructor.
     */
    public static Hh13001_StudyTeacherListFragment getInstance(int position) {
        Hh13001_StudyTeacherListFragment fragment = new Hh13001_StudyTeacherListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh13001_fragment_teacher_list;
    }

    /**
     * Plain row clicks do nothing here. Taps on a row's profile and master controls arrive through
     * the adapter listeners set in onViewCreated.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {
    }

    @Override
    public void onResume() {
        super.onStart();
        loadStudyTeachers();
    }

    /**
     * Hiding and showing a fragment within a transaction does not trigger onResume, so this reload
     * covers becoming visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            loadStudyTeachers();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundles = getArguments();
        if(bundles != null){
            position = bundles.getInt("pos");

            // Tab 0 maps to "all" and tab 1 to "month". Any other value leaves order at its
            // default of "all".
            switch (position) {
                case 0:
                    order = "all";
                    break;
                case 1:
                    order = "month";
                    break;
            }
        }
        // Reuses the list if this instance already has one, then empties it, so the object the
        // adapter will wrap always starts out empty.
        if(teacherList == null){
            teacherList = new ArrayList<>();
        }
        teacherList.clear();
    }

    /**
     * Resets both buttons to the outlined background with primary-coloured text, then fills the
     * selected one with white text. position indexes the array, so 0 selects the month button, 1
     * the all button, and any other value throws ArrayIndexOutOfBoundsException.
     */
    private void highlightTab(int position){
        TextView[] array = new TextView[]{ benefitMonthView, benefitAllView };

        for(int i=0; i<array.length; i++){
            array[i].setBackgroundResource(R.drawable.btn_shape_main);
            array[i].setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        array[position].setBackgroundResource(R.drawable.btn_shape);
        array[position].setTextColor(Color.WHITE);
    }

    /**
     * The list is cleared and redrawn before the request, so rows from the previous filter
     * disappear at once instead of staying on screen until the reply arrives.
     */
    @OnClick(R.id.benefit_month) public void benefitMonth(View view) {
        order = "month";
        teacherList.clear();
        adapter.notifyDataSetChanged();
        highlightTab(0);

        loadStudyTeachers();
    }
    @OnClick(R.id.benefit_all) public void benefitAll(View view) {
        order = "all";
        teacherList.clear();
        adapter.notifyDataSetChanged();
        highlightTab(1);

        loadStudyTeachers();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        teacherList.clear();
        loadStudyTeachers();
        // The adapter receives teacherList itself, not a copy. That is why loadStudyTeachers only
        // has to refill the list and call notifyDataSetChanged.
        adapter = new Hh13001_StudyTeacherListAdapter(getActivity(), teacherList);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);

                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                // 程序在滑动停止后，判断，是否滑到了最后一个item，若滑到了最后一个item，则既可以加载新数据或者做其他的
                if(newState == RecyclerView.SCROLL_STATE_IDLE //判断滚动是否停止
                        && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1
                        && isScrollingDown) {
                    loadStudyTeachers();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);

                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if(dy>0){
                    isScrollingDown = true;
                }else {
                    isScrollingDown = false;
                }
            }
        });

        adapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // The profile screen is opened with the teacher's user id (tuid). The master
                // request below uses the teacher record id (tid).
                String uid = teacherList.get(position).getTuid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                bundle.putString("key", "key");
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });

        adapter.setOnRecyclerViewItemMasterClickListener(new OnRecyclerViewItemMasterListener() {
            @Override
            public void onRecyclerViewItemMaster(View view, int position) {
                // tid is read before the dialog opens. The request therefore targets the row that
                // was tapped, even if a reload refills the list while the dialog is showing.
                final String tid = teacherList.get(position).getTid();
                DialogEnsureUtiles.showConfirm(getActivity(), "确定拜师吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String tag) {
                        // The token is read from the "user" preferences when the user confirms,
                        // and falls back to "" if none is stored.
                        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
                        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
                        data.put("token", token);
                        data.put("tid", tid);
                        Api.findTeacher(getActivity(), data, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int type, com.alibaba.fastjson.JSONObject data) {
                                toast("成功");
                            }

                            @Override
                            public void requestFailure(int errorCode, String msg) {
                                toast(msg);
                                // Error code 504 is handled as an expired session: the relogin
                                // screen opens and the current activity closes.
                                if (504 == errorCode) {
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
     * Only the stored token is sent. On success, each object in the reply's "data" array becomes
     * one row: id becomes tid, uid becomes tuid, and nickname and avatar fill the name and image.
     * An empty array leaves the list empty. Failures other than 504 are dropped without any
     * message.
     */
    private void loadStudyTeachers() {
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        JSONObject data = new JSONObject();
        data.put("token", token);
        Api.getStudyTeacher(getActivity(), data, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int type, JSONObject data) {
                // Clearing inside the callback means each reply replaces the rows instead of
                // appending to them. Overlapping loads, such as from onViewCreated and onResume,
                // therefore do not duplicate teachers.
                teacherList.clear();
                JSONArray arry = data.getJSONArray("data");
                // For example, a reply of
                // {"data":[{"id":"7","uid":"42","nickname":"A","avatar":"x"}]} produces one row
                // with tid "7" and tuid "42".
                for (int i = 0; i < arry.size(); i++) {
                    MyTeacherListItem item = new MyTeacherListItem();
                    item.setTid(arry.getJSONObject(i).getString("id"));
                    item.setTuid(arry.getJSONObject(i).getString("uid"));
                    item.setTeacher_name(arry.getJSONObject(i).getString("nickname"));
                    item.setTeacher_img(arry.getJSONObject(i).getString("avatar"));
                    teacherList.add(item);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int errorCode, String msg) {
                // getActivity() is checked because the reply may arrive after the fragment has
                // been detached, when there is no activity left to finish.
                if (504 == errorCode && getActivity() != null) {
                    openActivity(Hh000_ReloginActivity.class);
                    getActivity().finish();
                }
            }
        });
    }
}
