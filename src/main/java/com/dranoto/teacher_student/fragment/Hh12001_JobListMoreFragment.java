/*
 * Shows a paged, pull-to-refresh list of teachers fetched with Api.getJobTeacher_20180612, and
 * lets the user open a teacher's profile or ask to become that teacher's student. onViewCreated
 * wires the recycler view, starts the first 20-row load and attaches the refresh, scroll and
 * adapter listeners. Every load goes through loadJobTeachers, whose callback fills teacherItems,
 * the list shared with the adapter. A non-null SwipeRefreshLayout argument marks a full reload
 * that clears the list, while null marks a page append guarded by loadingMore. A 504 result opens
 * Hh000_ReloginActivity and finishes the host activity.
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

public class Hh12001_JobListMoreFragment extends BaseFragment implements OnRecyclerViewItemClickListener{

    @Bind(R.id.swipeRefreshLayout_recruit_information)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.recyclerView_recruit_information)
    RecyclerView recruitRecyclerView;

    /**
     * Created once in onCreate and handed to the adapter; each load clears or appends to this same
     * list, then calls notifyDataSetChanged.
     */
    private ArrayList<TeacherListDetailItem> teacherItems;
    private Hh12001_TeacherListDetailAdapter adapter;
    /**
     * Read from the "pos" argument; no other code in this fragment reads it.
     */
    private int position;
    private GestureDetector gestureDetector;
    /**
     * True while a page append is in flight. The scroll listener sets it, and either callback
     * resets it only for an append (null refresh layout), so a second page request can't start
     * before the first returns.
     */
    private boolean loadingMore = false;

    /**
     * Per-row scratch labels; the load loop assigns each one before joining them, so these initial
     * values are never shown.
     */
    String studyHelp="学习助力";
    String lifeHelp="生活助力";
    String jobHelp="就业助力";
    /**
     * Stores the index under "pos" in the arguments so onCreate can read it back, even after the
     * fragment is recreated.
     */
    public static Hh12001_JobListMoreFragment getInstance(int position) {
        Hh12001_JobListMoreFragment fragment = new Hh12001_JobListMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("pos");
        }
        if(teacherItems==null){
            teacherItems = new ArrayList<>();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh31002_fragment_recruit_information;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        // One column in a vertical grid behaves as a plain vertical list; the scroll listener
        // reads positions from this manager.
        final GridLayoutManager layoutManager =new GridLayoutManager(getActivity(),1, GridLayoutManager.VERTICAL,false);
        recruitRecyclerView.setLayoutManager(layoutManager);
        // Returning true while the spinner is showing consumes the touch, so the list can't be
        // scrolled until the current reload ends.
        recruitRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing();
            }
        });

        // The spinner is shown before the first request. Passing refreshLayout makes this a full
        // reload, which hides the spinner and replaces the rows when the response arrives.
        refreshLayout.setRefreshing(true);
        // The callback calls adapter.notifyDataSetChanged, so the adapter below must exist by the
        // time a response is delivered.
        loadJobTeachers(0,20,refreshLayout);

        adapter = new Hh12001_TeacherListDetailAdapter(getActivity(), teacherItems);
        recruitRecyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(refreshListener);
        // Loads the next page when scrolling stops with the last row visible after a downward
        // step. Example: with 20 rows, an idle state with last visible position 19 = 20 - 1
        // requests 20 rows starting at offset 20.
        recruitRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Reflects only the most recent scroll step: dy of zero or less clears it, so a scroll
            // ending in an upward step won't trigger a page load.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPisiton = layoutManager.findLastVisibleItemPosition();
                    int allCount = layoutManager.getItemCount();
                    if (lastPisiton == allCount - 1) { //滑动到最后一条
                        if (scrolledDown && !loadingMore) { //位置在底部
                            // Set before the request so repeated idle events at the bottom don't
                            // start duplicate page loads.
                            loadingMore = true;
                            // A null refresh layout marks this as an append. allCount serves as
                            // the offset because every row loaded so far is in the adapter.
                            loadJobTeachers(allCount,20,null);
                        }
                    }
                }
            }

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
            public void onRecyclerViewItemClick(View v, int position) {

                Bundle bundle =new Bundle();
                // Expects the adapter to have tagged the row view with the user id as a String.
                String  uid = (String) v.getTag();
                bundle.putString("uid",uid);
                openActivity(Hh0002_OwnStrangerDataActivity.class,bundle);

            }
        });


        // Compares the row's getId (filled from "uid") with the stored user id to block asking
        // oneself. Otherwise it asks for confirmation, then sends the token and the row's tid
        // (filled from "id") to Api.findTeacher.
        adapter.setOnRecyclerViewItemMasterClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View v, final int position) {
                String  myID = (String) SharePrefsUtils.get(getActivity(),"user","userId","");
                if(teacherItems.get(position).getId().equals(myID)){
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
                                    // On code 504 the user is sent to the relogin screen and the
                                    // host activity is finished.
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
     * Pull-to-refresh reloads from offset 0 and passes refreshLayout, so the existing rows are
     * replaced instead of appended to.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadJobTeachers(0,20,refreshLayout);
        }
    };

    /**
     * Fetches limit_num rows starting at limit_begin. Without a stored token or user id, it opens
     * LoginActivity, finishes the host activity and sends no request.
     */
    private void loadJobTeachers(int limit_begin,int limit_num,final SwipeRefreshLayout refreshLayout) {
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        String userId=(String) SharePrefsUtils.get(getActivity(),"user", "userId", "");
        if (StringUtils.isEmpty(token)||StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            getActivity().finish();
            return;
        }
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("limit_begin",limit_begin);
        object.put("limit_num",limit_num);

        Api.getJobTeacher_20180612(getActivity(), object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                //刷新UI
                if (refreshLayout != null) {
                    // On a full reload the old rows are dropped only once the response arrives, so
                    // they stay visible while the request runs.
                    refreshLayout.setRefreshing(false);
                    teacherItems.clear();
                } else {
                    loadingMore = false;
                }

                // Each element of the "data" array becomes one item, appended in the order the
                // server returned it.
                JSONArray array = result.getJSONArray("data");

                for (int i = 0; i <array.size(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);

                    TeacherListDetailItem item = new TeacherListDetailItem();
                    item.setTeacher_name(jsonObject.getString("nickname"));
                    item.setId( jsonObject.getString("uid"));
                    item.setTeacher_img(jsonObject.getString("avatar"));
                    item.setTid(jsonObject.getString("id"));

                    // A flag adds its label unless it equals "0". Study is checked last but placed
                    // first in the joined text, followed by life and then job.
                    if(jsonObject.getString("life").equals("0")){
                        lifeHelp="";
                    }else {
                        lifeHelp="生活助力、";
                    }

                    if(jsonObject.getString("job").equals("0")){
                        jobHelp="";
                    }else {
                        jobHelp="就业助力、";
                    }

                    if(jsonObject.getString("study").equals("0")){
                        studyHelp="";
                    }else {
                        studyHelp="学习助力、";
                    }

                    String teacher_helpTpye=
                            studyHelp+
                            lifeHelp+
                            jobHelp;
                    // Every set label ends with "、", and this drops the final character. Example:
                    // study "1", life "0", job "1" gives "学习助力、就业助力、", then "学习助力、就业助力". All
                    // three "0" gives "".
                    item.setHelp_type(teacher_helpTpye.isEmpty() ? "" : teacher_helpTpye.substring(0,teacher_helpTpye.length()-1));
                    teacherItems.add(item);
                }
                // A single notify after the loop covers both the cleared-and-refilled case and the
                // appended case.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String message) {
                // A failed full reload leaves the list empty; a failed append keeps the loaded
                // rows and only re-enables paging.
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

    /**
     * Required by the implemented interface; row clicks are handled by the listener set on the
     * adapter.
     */
    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }
}
