/*
 * Shows a horizontal list of study-help teachers under two tabs, month and all, and lets the user
 * ask to become a teacher's student. loadTeachers fetches the whole list with the stored token,
 * replaces teacherItems on success and then notifies the adapter. It runs on view creation, on
 * resume, when the fragment becomes visible again, on either tab click, and when scrolling stops
 * at the last item. The tab clicks set order, clear the rows and recolor the tabs through
 * highlightTab before reloading.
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
import com.dranoto.teacher_student.adapter.Hh12001_StudyHelpListAdapter;
import com.dranoto.teacher_student.model.TeacherDirectoryItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;

public class Hh12001_StudyHelpListFragment extends BaseFragment implements OnRecyclerViewItemClickListener {
    /**
     * Assigned by the view binder and set back to null on unbind.
     */
    @Bind(R.id.recyclerView_all)
    RecyclerView recyclerView;


    @Bind(R.id.benefit_month)
    TextView monthBenefitButton;
    @Bind(R.id.benefit_all)
    TextView allBenefitButton;
    /**
     * Tab index from the arguments; 0 selects order all and 1 selects month.
     */
    private int position = 0;
    private ArrayList<TeacherDirectoryItem> teacherItems;
    private Hh12001_StudyHelpListAdapter adapter;
    /**
     * Current tab key, set from pos in onCreate and by the tab clicks.
     */
    String order = "all";

    public static Hh12001_StudyHelpListFragment getInstance(int pos) {
        Hh12001_StudyHelpListFragment fragment = new Hh12001_StudyHelpListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadTeachers();
        }
    };

    /**
     * Reloads each time the fragment resumes, so a first display requests once from onViewCreated
     * and again here.
     */
    @Override
    public void onResume() {
        super.onStart();
        loadTeachers();
    }

    /**
     * Fragments shown and hidden by a transaction do not get onResume, so this reload covers
     * becoming visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadTeachers();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("pos");
            // Any pos other than 0 or 1 leaves order at its default of all.
            switch (position) {
                case 0:
                    order = "all";
                    break;
                case 1:
                    order = "month";
                    break;
            }
        }
        // The list is emptied here and again in onViewCreated, so a new view starts with no rows
        // before the reload.
        if (teacherItems == null) {
            teacherItems = new ArrayList<TeacherDirectoryItem>();
        }
        teacherItems.clear();
    }

    // Highlights the selected tab and resets the other one
    private void highlightTab(int currentIndex) {
        // Index 0 is the month tab and 1 is the all tab. Both tabs first get btn_shape_main with
        // primary-colored text, then the chosen one gets btn_shape with white text. An index
        // outside 0..1 throws after the reset.
        View[] tabs = new View[]{monthBenefitButton, allBenefitButton};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setBackgroundResource(R.drawable.btn_shape_main);
            ((TextView) tabs[i]).setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        tabs[currentIndex].setBackgroundResource(R.drawable.btn_shape);
        ((TextView) tabs[currentIndex]).setTextColor(Color.WHITE);
    }

    @OnClick(R.id.benefit_month)
    public void benefitMonth(View view) {
        // Empties the rows and notifies at once, so the previous tab's rows disappear before the
        // reload; highlightTab(0) marks the month tab.
        order = "month";
        teacherItems.clear();
        adapter.notifyDataSetChanged();
        highlightTab(0);
        loadTeachers();
    }

    @OnClick(R.id.benefit_all)
    public void benefitAll(View view) {
        // Same sequence for the all tab, at index 1.
        order = "all";
        teacherItems.clear();
        adapter.notifyDataSetChanged();
        highlightTab(1);
        loadTeachers();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Lays the teachers out in a single horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        teacherItems.clear();
        loadTeachers();
        adapter = new Hh12001_StudyHelpListAdapter(getActivity(), teacherItems);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                // When scrolling stops with the last item visible and the last delta downward, the
                // whole list is fetched again and replaced, not appended.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    if (lastVisibleItemPosition == itemCount - 1) {
                        if (scrolledDown) {
                            loadTeachers();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // Set from the sign of dy on each scroll callback; zero or negative clears it.
            boolean scrolledDown = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=" + "dx=" + dx + "---" + "dy=" + dy);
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
                // Opens the profile with the row's uid plus a key extra set to the literal string
                // key.
                String uid = teacherItems.get(position).getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                bundle.putString("key","key");
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });
        adapter.setOnRecyclerViewItemMasterClickListener(new OnRecyclerViewItemMasterListener() {
            @Override
            public void onRecyclerViewItemMaster(View view, int position) {
                // Compares the row's uid with the stored userId to block becoming one's own
                // student. Otherwise the confirm dialog's callback posts token and tid to
                // findTeacher and shows either a success toast or the failure message.
                String userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
                if (teacherItems.get(position).getUid().equals(userId)) {
                    toast("不能拜师自己");
                } else {
                    final String teacherId = teacherItems.get(position).getTid();
                    String title = "确定拜师吗？";
                    DialogEnsureUtiles.showConfirm(getActivity(), title, new OnCustomClickListener() {
                        @Override
                        public void onClick(String which) {
                            String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
                            JSONObject json = new JSONObject();
                            json.put("token", token);
                            json.put("tid", teacherId);
                            Api.findTeacher(getActivity(), json, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int requestCode, JSONObject result) {
                                    toast("成功");
                                }

                                @Override
                                public void requestFailure(int requestCode, String message) {
                                    toast(message);
                                    // A 504 code sends the user to re-login and closes the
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
     * Sends only the stored token, with no offset or page size, so each success replaces the full
     * list.
     */
    private void loadTeachers() {
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        JSONObject json = new JSONObject();
        json.put("token", token);
        Api.getStudyTeacher(getActivity(), json, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int requestCode, JSONObject result) {
                // Clearing inside the callback means the rows shown come from the most recent
                // response to arrive.
                teacherItems.clear();
                JSONArray jsonArray = result.getJSONArray("data");
                for (int i = 0; i < jsonArray.size(); i++) {
                    TeacherDirectoryItem item = new TeacherDirectoryItem();
                    item.setTid(jsonArray.getJSONObject(i).getString("id"));
                    item.setUid(jsonArray.getJSONObject(i).getString("uid"));
                    item.setTeacher_name(jsonArray.getJSONObject(i).getString("nickname"));
                    item.setTeacher_img(jsonArray.getJSONObject(i).getString("avatar"));
                    teacherItems.add(item);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int requestCode, String message) {
                // Other failure codes leave the current rows in place and show no message.
                if (504 == requestCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Interface method with no body; rows use the listener set on the adapter.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * This layout must contain recyclerView_all, benefit_month and benefit_all for the view
     * binder.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.hh13001_fragment_teacher_list;
    }
}
