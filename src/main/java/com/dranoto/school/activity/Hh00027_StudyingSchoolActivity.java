/*
 * Shows the user's attended schools in a pull-to-refresh list, loaded from the server in pages of
 * twenty, and lets the user edit, add or delete entries. onCreate wires the adapter over the
 * shared schoolList, starts the first load and installs the refresh, scroll and item listeners.
 * onRestart reloads the first page whenever the screen comes back into view. loadSchools is the
 * single path for data: a non-null SwipeRefreshLayout argument replaces the list, while a null one
 * appends the next page. Editing goes through an update screen started for a result, adding
 * through openActivity, and deleting through a bottom dialog followed by a confirm prompt.
 */
package com.dranoto.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dranoto.login.LoginActivity;
import com.dranoto.school.adapter.Hh00027_StudyingSchoolAdapter;
import com.dranoto.school.intf.OnRecyclerViewItemDeleteListener;
import com.dranoto.school.model.StudyingSchoolListItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh00027_StudyingSchoolActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    /**
     * Request code for the update screen; onActivityResult matches it but takes no action there.
     */
    public static final int REQUEST_UPDATE = 1;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.swipeRefreshLayout_education)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_education)
    RecyclerView recyclerView;

    /**
     * A new dialog is built on each delete tap, and the listeners created with it dismiss
     * whichever one is current.
     */
    AlertDialog deleteDialog;
    /**
     * Handed to the adapter once in onCreate; loadSchools clears or appends to it in place and
     * then calls notifyDataSetChanged, and the field is never reassigned.
     */
    private ArrayList<StudyingSchoolListItem> schoolList;
    private Hh00027_StudyingSchoolAdapter schoolAdapter;

    /**
     * Overwritten from the adapter on each item click before its fields are copied into the update
     * screen's extras.
     */
    StudyingSchoolListItem selectedSchool = new StudyingSchoolListItem();

    @Override
    protected void onRestart() {
        super.onRestart();
        // Passing the refresh layout makes this a first-page load, so entries added or changed on
        // another screen show up on return.
        loadSchools(0, 20, swipeRefreshLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound views are dereferenced right after super.onCreate, so they must already be
        // bound by then.
        topTitle.setText("就读院校");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);//圈圈的颜色
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //加载数据时，禁用上拉、下拉事件
                return swipeRefreshLayout.isRefreshing();
            }
        });

        // Turning the spinner on before the first request also makes the touch listener above
        // swallow list touches until that request ends.
        swipeRefreshLayout.setRefreshing(true);
        schoolList = new ArrayList<>();

        schoolAdapter = new Hh00027_StudyingSchoolAdapter(getApplicationContext(), schoolList);
        recyclerView.setAdapter(schoolAdapter);

        //重新刷新
        loadSchools(0, 20, swipeRefreshLayout);

        //设置下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        //设置加载更多的监听事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True only when the latest onScrolled moved with dy > 0. Load-more therefore fires
            // when a downward swipe settles at the bottom, not when the list is left there after
            // scrolling back up.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                //判断是否加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int totalItems = layoutManager.getItemCount();
                    // Example: with 20 items and item 19 last visible after a downward scroll,
                    // this asks for 20 more at offset 20, and the null layout makes loadSchools
                    // append.
                    if (lastVisibleItemPosition == totalItems - 1 && scrolledDown) {
                        //加载更多数据
                        loadSchools(totalItems, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });

        schoolAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // The entry id comes from the clicked view's tag rather than from the item, and
                // the cast needs that tag to be a String or null.
                String id = (String) view.getTag();
                //编辑学校
                Intent intent = new Intent(Hh00027_StudyingSchoolActivity.this, Hh00037_StudyingSchoolUpdateActivity.class);
                Bundle b = new Bundle();
                selectedSchool = schoolAdapter.getItem(position);
                b.putString("id", id);

                // Extras keys match the item's getter names, so the update screen must read these
                // same keys.
                b.putString("graduation_universities_text", selectedSchool.getGraduation_universities_text());
                b.putString("universities_department_text", selectedSchool.getUniversities_department_text());
                b.putString("universities_major_text", selectedSchool.getUniversities_major_text());
                b.putString("universities_education_text", selectedSchool.getUniversities_education_text());
                b.putString("gotoschool_date_text", selectedSchool.getGotoschool_date_text());
                b.putString("graduate_date_text", selectedSchool.getGraduate_date_text());
                b.putString("email_text", selectedSchool.getEmail_text());
                b.putString("education_experience_name", selectedSchool.getEducation_experience_name());

                intent.putExtras(b);
                // The list is refreshed on return by onRestart, not by onActivityResult.
                startActivityForResult(intent, REQUEST_UPDATE);
            }
        });
        schoolAdapter.setOnRecyclerViewItemDeleteListener(new OnRecyclerViewItemDeleteListener() {
            @Override
            public void onRecyclerViewItemDelete(View view, int position) {
                //删除学校
                deleteDialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh00027_StudyingSchoolActivity.this, R.style.MyAlertDialog)).create();
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog, null);
                TextView delete = (TextView) linearLayout.findViewById(R.id.delete);
                TextView cancle = (TextView) linearLayout.findViewById(R.id.cancle);

                // Captured as final so the confirm callback, which runs later, still has the id of
                // the tapped row.
                final String schoolId = (String) view.getTag();

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // The bottom dialog is dismissed as soon as this prompt opens. The
                        // prompt's callback then sends a delete request carrying only the id.
                        DialogEnsureUtiles.showConfirm(Hh00027_StudyingSchoolActivity.this, "确定删除吗？", new OnCustomClickListener() {
                            @Override
                            public void onClick(String content) {
                                JSONObject data = new JSONObject();
                                data.put("id", schoolId);
                                //删除学校信息
                                Api.deleteSchool(Hh00027_StudyingSchoolActivity.this, data, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int statusCode, JSONObject responseJson) {
                                        toast("成功");
                                        // Reloads from offset 0 with the layout, so the list is
                                        // cleared and rebuilt without the deleted row.
                                        loadSchools(0, 20, swipeRefreshLayout);
                                    }

                                    @Override
                                    public void requestFailure(int statusCode, String msg) {
                                        toast(msg);
                                        // A 504 status sends the user to the relogin screen and
                                        // closes this one; other failures only show the message.
                                        if (504 == statusCode) {
                                            openActivity(Hh000_ReloginActivity.class);
                                            finish();
                                        }

                                    }
                                });
                                Toast.makeText(Hh00027_StudyingSchoolActivity.this, "已删除",
                                        Toast.LENGTH_SHORT).show();
                                deleteDialog.dismiss();
                            }
                        });
                        deleteDialog.dismiss();
                    }
                });


                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        deleteDialog.dismiss();
                    }
                });

                deleteDialog.setView(linearLayout);
                // 对话框显示在屏幕底部
                deleteDialog.getWindow().setGravity(Gravity.BOTTOM);
                deleteDialog.show(); // dialog.show()是实现AlertDialog的显示
                // 获得显示器对象
                Display display = getWindowManager().getDefaultDisplay();

                // Attributes are read after show(), then the width is set to the full display
                // width so the bottom dialog spans the screen.
                WindowManager.LayoutParams p = deleteDialog.getWindow().getAttributes(); // 获取对话框当前的参数值

                p.width = display.getWidth(); // 宽度为屏幕宽度
                deleteDialog.getWindow().setAttributes(p); // 设置生效
            }
        });
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // Tells a caller that started this screen for a result that it was closed with the back
        // button.
        setResult(RESULT_OK);
        finish();
    }
    @OnClick(R.id.linear_home_add)
    public void linear_home_add(View view){
        // Started without a result; the new entry appears because onRestart reloads the list on
        // return.
        openActivity(Hh00036_StudyingSchoolAddActivity.class);
    }
    @Override
    public int getLayoutResource() {
        // Must contain every id the view binder requires, since a missing required view makes the
        // bind fail.
        return R.layout.hh00017_activity_education_experience_list;
    }

    /**
     * Pull-to-refresh always reloads from offset 0 with the layout passed in, which replaces the
     * list.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadSchools(0, 20, swipeRefreshLayout);
        }
    };

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * 请求数据
     *
     * @param limit_begin
     * @param limit_num
     * @param swipeRefreshLayout
     */
    private void loadSchools(int limit_begin, int limit_num, final SwipeRefreshLayout swipeRefreshLayout) {
        // Both values are read from the user preferences with an empty default. If either is
        // empty, no request is sent and the login screen replaces this one.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject data = new JSONObject();
            data.put("token", token);
            // limit_begin is a zero-based offset and limit_num a page size; every caller in this
            // class passes 20.
            data.put("limit_begin", limit_begin);
            data.put("limit_num", limit_num);
            //获取学校信息
            Api.getSchoolList(this, data, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int statusCode, JSONObject responseJson) {
                    // A non-null layout marks a first-page load, so the spinner stops and old
                    // entries are dropped before the new ones are added. With null, the page is
                    // appended to what is shown.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        schoolList.clear();
                    }

                    // An empty data array leaves the list empty on a refresh and unchanged on a
                    // load-more.
                    JSONArray array = responseJson.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject school = array.getJSONObject(i);

                        StudyingSchoolListItem schoolListItem = new StudyingSchoolListItem();
                        schoolListItem.setId(school.getString("id"));
                        // The name is the fixed label plus i + 1, counted within this response
                        // only; for example, the third entry of any page gets 3.
                        schoolListItem.setEducation_experience_name("就读院校" + (i + 1));
                        schoolListItem.setGraduation_universities_text(school.getString("school"));
                        schoolListItem.setUniversities_department_text(school.getString("college"));
                        schoolListItem.setUniversities_major_text(school.getString("major"));
                        schoolListItem.setUniversities_education_text(school.getString("education"));
                        schoolListItem.setGotoschool_date_text(school.getString("enrolment"));
                        schoolListItem.setGraduate_date_text(school.getString("graduation"));
                        schoolListItem.setEmail_text(school.getString("mail"));
                        schoolList.add(schoolListItem);
                    }
                    schoolAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int statusCode, String msg) {
                    // A failed refresh empties the list and stops the spinner, while a failed
                    // load-more leaves the shown entries untouched.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        schoolList.clear();
                        schoolAdapter.notifyDataSetChanged();
                    }
                    if (504 == statusCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only non-cancelled results reach the switch, and its REQUEST_UPDATE case does nothing;
        // the reload comes from onRestart.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_UPDATE:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
