/*
 * Shows two horizontal lists: teachers the user can follow and the user's own teachers. Each list
 * is filled by a server call that sends the stored token. Both adapters hold the same ArrayList
 * the activity keeps, so each loader clears and refills that list in place and then notifies its
 * adapter. onCreate builds the adapters and triggers the first load, and onRestart reloads both
 * lists whenever the screen returns to the foreground. Taps lead to profile, class-home and
 * follow-confirmation flows, and a failure with op 504 on any request sends the user to the
 * relogin screen and closes this one.
 */
package com.dranoto.student.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_OwnStrangerDataActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.school.activity.Hh00015_BecomeTeacherActivity;
import com.dranoto.student.adapter.Hh13001_MyTeacherListAdapter;
import com.dranoto.student.intf.OnRecyclerViewItemGotoClassListener;
import com.dranoto.student.intf.OnRecyclerViewItemMasterListener;
import com.dranoto.student.model.MyTeacherListItem;
import com.dranoto.student_class.activity.Hh13002_StudentCLassHomeActivity;
import com.dranoto.teacher_student.activity.Hh12001_MyTeacherListActivity;
import com.dranoto.teacher_student.activity.Hh12001_TeacherListDetailActivity;
import com.dranoto.teacher_student.adapter.Hh12003_TeacherDirectoryAdapter;
import com.dranoto.teacher_student.model.TeacherDirectoryItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;

public class Hh13001_MyTeacherListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.image_home_search)
    ImageView homeSearchImage;
    @Bind(R.id.top_title)
    TextView topTitle;

    //老师列表适配器
    private Hh12003_TeacherDirectoryAdapter teacherAdapter;
    /**
     * Shared with teacherAdapter; it must be changed in place, never reassigned, or the adapter
     * would keep showing the old list.
     */
    private ArrayList<TeacherDirectoryItem> teacherList;
    private RecyclerView teacherListView;

    //我的老师适配器
    private Hh13001_MyTeacherListAdapter myTeacherAdapter;
    /**
     * Shared with myTeacherAdapter under the same in-place rule as teacherList.
     */
    private ArrayList<MyTeacherListItem> myTeacherItems;
    private RecyclerView myTeacherListView;


    /**
     * Screens opened from here may change who the user follows, so both lists are fetched again
     * when the activity comes back; onCreate handles the first load.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadMyTeachers();
        loadTeacherList();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh13001_activity_student_home;
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }


    @Override
    protected void onCreate(Bundle bundle) {
        this.getIntent().getExtras();
        // homeSearchImage and topTitle are used right after this call, so the code relies on them
        // being bound once super.onCreate returns.
        super.onCreate(bundle);

        homeSearchImage.setVisibility(View.GONE);


        // On a fresh create the list is null, so a new one is made; the clear keeps the list empty
        // until the first response arrives.
        if (teacherList == null) {
            teacherList = new ArrayList<>();
        }
        teacherList.clear();
        teacherListView = (RecyclerView) findViewById(R.id.recyclerView_Teacher_list);
        final LinearLayoutManager linearManager1 = new LinearLayoutManager(this);
        linearManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        teacherListView.setLayoutManager(linearManager1);
        teacherAdapter = new Hh12003_TeacherDirectoryAdapter(this, teacherList);
        teacherListView.setAdapter(teacherAdapter);
        // position indexes teacherList directly, which is valid because the adapter renders that
        // same list.
        teacherAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int position) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("uid", teacherList.get(position).getUid());
                openActivity(Hh0002_OwnStrangerDataActivity.class, bundle2);
            }
        });
        teacherAdapter.setOnRecyclerViewItemMasterClickListener(new OnRecyclerViewItemMasterListener() {
            @Override
            public void onRecyclerViewItemMaster(View v, int position) {
                // The stored user id defaults to "" when absent. If the tapped teacher's uid
                // matches it, a toast refuses the request and no dialog is shown.
                final String uid = (String) SharePrefsUtils.get(Hh13001_MyTeacherListActivity.this, "user", "userId", "");
                if (teacherList.get(position).getUid().equals(uid)) {
                    toast("不能拜师自己");
                } else {
                    // tid is captured before the dialog opens, so a reload that refills
                    // teacherList while the dialog is up cannot change which teacher is sent.
                    final String tid = teacherList.get(position).getTid();
                    // The request is sent only from the dialog's confirm callback; dismissing the
                    // dialog sends nothing.
                    DialogEnsureUtiles.showConfirm(Hh13001_MyTeacherListActivity.this, "确定拜师吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String content) {
                            String token = (String) SharePrefsUtils.get(Hh13001_MyTeacherListActivity.this, "user", "token", "");
                            JSONObject param = new JSONObject();
                            param.put("token", token);
                            param.put("tid", tid);
                            // On success only a toast appears; neither list is reloaded here, so
                            // the new teacher shows under the user's teachers only after onRestart
                            // or a fresh create.
                            Api.findTeacher(Hh13001_MyTeacherListActivity.this, param, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int op, final JSONObject jsonObject) {
                                    toast("成功");
                                }

                                @Override
                                public void requestFailure(int op, String error) {
                                    toast(error);
                                    // Unlike the two loaders, this path also toasts the error text
                                    // before checking for op 504.
                                    if (504 == op) {
                                        openActivity(Hh000_ReloginActivity.class);
                                        Hh13001_MyTeacherListActivity.this.finish();
                                    }
                                }
                            });
                        }
                    });
                }


            }
        });


        if (myTeacherItems == null) {
            myTeacherItems = new ArrayList<>();
        }
        myTeacherItems.clear();
        myTeacherListView = (RecyclerView) findViewById(R.id.recyclerView_Myteacher_list);
        final LinearLayoutManager linearManager2 = new LinearLayoutManager(this);
        linearManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        myTeacherListView.setLayoutManager(linearManager2);
        myTeacherAdapter = new Hh13001_MyTeacherListAdapter(this, myTeacherItems);
        myTeacherListView.setAdapter(myTeacherAdapter);
        myTeacherAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int position) {
                // Unlike the other item listeners, this one opens the profile screen with no
                // extras.
                openActivity(Hh0002_OwnStrangerDataActivity.class);

            }
        });
        // Forwards the tapped item's four ids under keys named after its fields, so the class-home
        // screen receives tid, cid, tuid and group_chat_id together.
        myTeacherAdapter.setOnRecyclerViewItemGotoClassClickListener(new OnRecyclerViewItemGotoClassListener() {
            @Override
            public void onRecyclerViewItemGotoClass(View v, int position) {
                String teacher_id = myTeacherItems.get(position).getTid();
                String cid = myTeacherItems.get(position).getCid();
                String tuid = myTeacherItems.get(position).getTuid();
                String group_chat_id = myTeacherItems.get(position).getGroup_chat_id();
                Bundle bundle4 = new Bundle();
                bundle4.putString("tid",teacher_id);
                bundle4.putString("cid",cid);
                bundle4.putString("tuid",tuid);
                bundle4.putString("group_chat_id",group_chat_id);
                openActivity(Hh13002_StudentCLassHomeActivity.class,bundle4);

            }
        });
        // The teacher's tuid is passed as "uid", together with a fixed "key" extra, to the
        // personal-info screen.
        myTeacherAdapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View v, int position) {
                String uid = myTeacherItems.get(position).getTuid();
                Bundle bundle5 = new Bundle();
                bundle5.putString("uid", uid);
                bundle5.putString("key", "key");
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle5);
            }
        });


        topTitle.setText("校友助力");
        // Both requests run asynchronously and may finish in either order; each callback changes
        // only its own list and adapter.
        loadMyTeachers();
        loadTeacherList();
    }


    @OnClick(R.id.teacher_linear_more)
    public void teacher_linear_more(View view) {
        // Reached through the ViewBinder's debounced listener, as are the three handlers below.
        openActivity(Hh12001_TeacherListDetailActivity.class);
    }


    @OnClick(R.id.hh00012_teacher_list_more)
    public void hh00012_teacher_list_more(View view) {
        openActivity(Hh12001_MyTeacherListActivity.class);
    }

    @OnClick(R.id.become_teacher)
    public void become_teacher(View view) {
        openActivity(Hh00015_BecomeTeacherActivity.class);
    }

    @OnClick(R.id.news_image_back)
    public void back(View v) {
        // Reports RESULT_OK to whichever activity started this one for a result, then closes.
        setResult(Activity.RESULT_OK);
        finish();
    }


    /**
     * Sends the stored token, or "" if none is stored. On success the list is emptied and rebuilt
     * from the "data" array, mapping id to tid, and uid, nickname and avatar to the uid, name and
     * image fields. For example, a data array of 3 objects yields 3 items and one adapter
     * notification, and an empty array leaves the list empty. A failure other than op 504 leaves
     * the current items as they were.
     */
    private void loadTeacherList() {
        String token = (String) SharePrefsUtils.get(Hh13001_MyTeacherListActivity.this, "user", "token", "");
        JSONObject param = new JSONObject();
        param.put("token", token);
        Api.getTeacherList_20180718(Hh13001_MyTeacherListActivity.this, param, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int op, JSONObject jsonObject) {
                // Clearing first keeps a reload from appending duplicates to items from the
                // previous response.
                teacherList.clear();
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.size(); i++) {
                    TeacherDirectoryItem teacherData = new TeacherDirectoryItem();
                    teacherData.setTid(array.getJSONObject(i).getString("id"));
                    teacherData.setUid(array.getJSONObject(i).getString("uid"));
                    teacherData.setTeacher_name(array.getJSONObject(i).getString("nickname"));
                    teacherData.setTeacher_img(array.getJSONObject(i).getString("avatar"));
                    teacherList.add(teacherData);
                }
                // A single full-data notification after the loop, rather than one per item,
                // redraws the list once.
                teacherAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int op, String error) {
                if (504 == op) {
                    openActivity(Hh000_ReloginActivity.class);
                    Hh13001_MyTeacherListActivity.this.finish();
                }
            }
        });
    }



    /**
     * Uses the same token and failure handling as loadTeacherList. Each "data" object maps to six
     * fields, with the teacher id read from "tid" here instead of "id". The cid, tuid and
     * group_chat_id values are kept because the go-to-class and profile taps forward them.
     */
    private void loadMyTeachers() {
        String token = (String) SharePrefsUtils.get(Hh13001_MyTeacherListActivity.this, "user", "token", "");
        JSONObject param = new JSONObject();
        param.put("token", token);
        Api.getMyTeacherList(Hh13001_MyTeacherListActivity.this, param, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int op, final JSONObject jsonObject) {
                // The same clear-then-refill step keeps myTeacherItems free of duplicates across
                // onRestart reloads.
                myTeacherItems.clear();
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.size(); i++) {
                    MyTeacherListItem myTeacherListItem = new MyTeacherListItem();
                    myTeacherListItem.setGroup_chat_id(array.getJSONObject(i).getString("group_chat_id"));
                    myTeacherListItem.setTuid(array.getJSONObject(i).getString("tuid"));
                    myTeacherListItem.setCid(array.getJSONObject(i).getString("cid"));
                    myTeacherListItem.setTid(array.getJSONObject(i).getString("tid"));
                    myTeacherListItem.setTeacher_name(array.getJSONObject(i).getString("nickname"));
                    myTeacherListItem.setTeacher_img(array.getJSONObject(i).getString("avatar"));
                    myTeacherItems.add(myTeacherListItem);
                }
                myTeacherAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int op, String error) {
                if (504 == op) {
                    openActivity(Hh000_ReloginActivity.class);
                    Hh13001_MyTeacherListActivity.this.finish();
                }
            }
        });
    }
}
