/*
 * Shows a horizontal list of teachers fetched with Api.getLifeTeacher, with month and all tabs and
 * a way to ask to become a teacher's student. Every load goes through loadLifeTeachers, whose
 * success callback clears teacherItems, refills it from the response and notifies lifeHelpAdapter,
 * which shares that list. Loads run when the view is created, on resume, when the fragment is
 * shown again, on tab clicks and when scrolling reaches the last item. The tabs and the "pos"
 * argument set the order field, but the request sends only the token.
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
import com.dranoto.teacher_student.adapter.Hh12001_LifeHelpListAdapter;
import com.dranoto.teacher_student.model.TeacherDirectoryItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;

public class Hh12001_LifeHelpListFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    @Bind(R.id.recyclerView_all)
    RecyclerView recyclerView;

    /**
     * Empties the list right away so old rows disappear, highlights index 1 (allTab), then
     * reloads.
     */
    @OnClick(R.id.benefit_all)
    public void benefitAll(View view) {
        order = "all";
        teacherItems.clear();
        lifeHelpAdapter.notifyDataSetChanged();
        highlightTab(1);
        loadLifeTeachers();
    }

    @OnClick(R.id.benefit_month)
    public void benefitMonth(View view) {
        order = "month";
        teacherItems.clear();
        lifeHelpAdapter.notifyDataSetChanged();
        highlightTab(0);
        loadLifeTeachers();
    }


    @Bind(R.id.benefit_month)
    TextView monthTab;
    @Bind(R.id.benefit_all)
    TextView allTab;



    /**
     * Tab index from the "pos" argument. In onCreate, 0 sets order to "all" and 1 sets "month";
     * any other value leaves "all".
     */
    private int position = 0;
    String order = "all";
    /**
     * Created in onCreate and passed to the adapter; every successful load refills this same list
     * in place.
     */
    private ArrayList<TeacherDirectoryItem> teacherItems;
    private Hh12001_LifeHelpListAdapter lifeHelpAdapter;


    public static Hh12001_LifeHelpListFragment getInstance(int position) {
        Hh12001_LifeHelpListFragment fragment = new Hh12001_LifeHelpListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reloads each time the fragment resumes, so the list is fetched again after returning from
     * another screen.
     */
    @Override
    public void onResume() {
        super.onStart();
        loadLifeTeachers();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadLifeTeachers();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("pos");
            switch (position) {
                case 0:
                    order = "all";
                    break;
                case 1:
                    order = "month";
                    break;
            }
        }
        if (teacherItems == null) {
            teacherItems = new ArrayList<>();
        }
        // Also clears a list kept from an earlier onCreate, so each creation starts empty.
        teacherItems.clear();
    }

    /**
     * Index 0 is monthTab and 1 is allTab; any other index is out of bounds. Every tab is reset
     * first, so only the chosen one looks selected.
     */
    private void highlightTab(int position) {
        TextView[] mTextViews = {monthTab, allTab};
        //高亮处理
        for (int i = 0; i < mTextViews.length; i++) {
            mTextViews[i].setBackgroundResource(R.drawable.btn_shape_main);
            mTextViews[i].setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        mTextViews[position].setBackgroundResource(R.drawable.btn_shape);
        mTextViews[position].setTextColor(Color.WHITE);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh13001_fragment_teacher_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Items scroll sideways; the scroll listener below reads positions from this manager.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(layoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        teacherItems.clear();
        // The callback notifies lifeHelpAdapter, so the adapter created just below must exist by
        // the time a response is delivered.
        loadLifeTeachers();

        lifeHelpAdapter = new Hh12001_LifeHelpListAdapter(getActivity(), teacherItems);
        recyclerView.setAdapter(lifeHelpAdapter);

        // When scrolling stops with the last item visible after a positive dy step, the list is
        // fetched again. loadLifeTeachers takes no offset, so the response replaces the rows
        // instead of appending.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPisiton = layoutManager.findLastVisibleItemPosition();
                    int allCount = layoutManager.getItemCount();
                    if (lastPisiton == allCount - 1) { //滑动到最后一条
                        if (scrolledDown) { //位置在底部
                            loadLifeTeachers();
                            // Runs at once with the current rows; the fetched rows appear through
                            // the notify inside the load callback.
                            lifeHelpAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });
        lifeHelpAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int position) {
                // Opens the profile for the row's uid, passing a fixed "key" extra along with it.
                String uid = teacherItems.get(position).getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                bundle.putString("key", "key");
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);            }
        });

        lifeHelpAdapter.setOnRecyclerViewItemMasterClickListener(new OnRecyclerViewItemMasterListener() {
            @Override
            public void onRecyclerViewItemMaster(View v, final int position) {
                // Blocks asking oneself by comparing the row's uid with the stored user id.
                // Otherwise, after confirmation, it sends the token and the row's tid (from the
                // response's "id") to Api.findTeacher.
                final String  myID = (String) SharePrefsUtils.get(getActivity(),"user","userId","");
                if(teacherItems.get(position).getUid().equals(myID)){
                    toast("不能拜师自己");
                }else {
                    final String teacerID=teacherItems.get(position).getTid();
                    DialogEnsureUtiles.showConfirm(getActivity(), "确定拜师吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String value) {

                            String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
                            JSONObject object = new JSONObject();
                            object.put("token", token);
                            object.put("tid", teacerID);
                            Api.findTeacher(getActivity(), object, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int code, JSONObject result) {
                                    toast("成功");
                                }

                                @Override
                                public void requestFailure(int code, String message) {
                                    toast(message);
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

    /**
     * A successful response replaces every row. A failure leaves the current rows in place, except
     * that code 504 opens the relogin screen and finishes the host activity.
     */
    private void loadLifeTeachers() {
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        Api.getLifeTeacher(getActivity(), object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                teacherItems.clear();
                JSONArray array = result.getJSONArray("data");
                // Because the list was cleared first, a response with three elements leaves
                // exactly three items, in server order.
                for (int i = 0; i < array.size(); i++) {
                    TeacherDirectoryItem item = new TeacherDirectoryItem();
                    item.setUid(array.getJSONObject(i).getString("uid"));
                    item.setTid(array.getJSONObject(i).getString("id"));
                    item.setTeacher_name(array.getJSONObject(i).getString("nickname"));
                    item.setTeacher_img(array.getJSONObject(i).getString("avatar"));
                    teacherItems.add(item);
                }
                lifeHelpAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String message) {
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Reloads through loadLifeTeachers when a pull-to-refresh fires.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadLifeTeachers();
        }
    };

    /**
     * Required by the implemented interface; row clicks are handled by the listener set on
     * lifeHelpAdapter.
     */
    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }
}
