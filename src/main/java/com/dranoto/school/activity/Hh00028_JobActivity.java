/*
 * Shows the signed-in user's job records in a list, fetched from the server in pages of 20.
 * loadJobs has two modes. Given the SwipeRefreshLayout, it clears jobItems and stops the spinner
 * when the response arrives. Given null, it appends a further page. Full reloads from offset 0 run
 * on create, on pull-to-refresh, on restart and after a delete; scrolling down to the end appends
 * the next page. Tapping a row opens the update screen with that row's fields, and the row's
 * delete action shows a bottom dialog and then a confirmation before calling the delete API. A 504
 * failure code from any request opens the relogin screen and closes this one.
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
import com.dranoto.school.adapter.Hh00028_JobAdapter;
import com.dranoto.school.intf.OnRecyclerViewItemDeleteListener;
import com.dranoto.school.model.JobItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh00028_JobActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.swipeRefreshLayout_job)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_job)
    RecyclerView recyclerView;
    private Hh00028_JobAdapter jobAdapter;
    /**
     * Created once in onCreate and given to the adapter; loadJobs only clears and appends to this
     * same instance, then calls notifyDataSetChanged.
     */
    private ArrayList<JobItem> jobItems;
    /**
     * Passing the layout makes loadJobs treat this as a full reload: stop the spinner and replace
     * the list rather than append.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadJobs(0, 20,swipeRefreshLayout);
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the first page whenever the screen comes back after being stopped, such as after
        // the add screen finishes, so records added or changed elsewhere appear.
        loadJobs(0, 20,swipeRefreshLayout);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topTitle.setText("职业信息");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true while a refresh is running consumes the touch, so the list cannot be
        // scrolled or tapped until loadJobs stops the spinner.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });

        // The spinner is switched on before the first request; loadJobs switches it off on both
        // success and failure because the layout is passed in.
        swipeRefreshLayout.setRefreshing(true);
        jobItems = new ArrayList<>();
        jobAdapter = new Hh00028_JobAdapter(getApplicationContext(), jobItems);
        recyclerView.setAdapter(jobAdapter);
        loadJobs(0, 20, swipeRefreshLayout);

        //判断刷新和加载更多
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the most recent scroll delta, so load-more fires only when the user
            // reached the end by scrolling down.
            boolean scrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // On stopping with the last item visible after a downward scroll, this requests
                // the next page from the current count. For example, with 20 items loaded and
                // position 19 visible it asks for 20 more starting at offset 20, and the null
                // layout makes loadJobs append without clearing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    if (lastVisibleItem == totalItemCount - 1 && scrollingDown) {
                        // 加载更多操作
                        loadJobs(totalItemCount, 20,null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // A positive dy means the content moved toward its end; zero or negative resets
                // the flag, so a stop after scrolling up never loads more.
                if (dy > 0) {
                    // down
                    scrollingDown = true;
                } else {
                    // up
                    scrollingDown = false;
                }
            }
        });
        //条目点击事件
        jobAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // The record id is read from the clicked view's tag, while the other fields come
                // from the adapter item at the same position.
                String id = (String) view.getTag();
                Intent intent = new Intent(Hh00028_JobActivity.this, Hh00035_JobUpdateActivity.class);
                Bundle bundle = new Bundle();
                selectedJob = jobAdapter.getItem(position);
                bundle.putString("id", id);
                bundle.putString("company", selectedJob.getCompany());
                bundle.putString("company_address", selectedJob.getCompany_address());
                bundle.putString("company_tel", selectedJob.getCompany_tel());
                bundle.putString("department", selectedJob.getDepartment());
                bundle.putString("job", selectedJob.getJob());
                bundle.putString("occupation_information_name", selectedJob.getOccupation_information_name());
                intent.putExtras(bundle);
                // The update screen is started for a result, but onActivityResult takes no action
                // for REQUEST_JOB_UPDATE; the list is refreshed by onRestart instead.
                startActivityForResult(intent, REQUEST_JOB_UPDATE);
            }
        });

        jobAdapter.setOnRecyclerViewItemDeleteListener(new OnRecyclerViewItemDeleteListener() {
            @Override
            public void onRecyclerViewItemDelete(View view, int position) {
                // A new bottom dialog is built on each delete request and stored in the
                // alertDialog field, which the nested listeners dismiss.
                alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh00028_JobActivity.this, R.style.MyAlertDialog)).create();
                LinearLayout dialogLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog, null);
                TextView delete = (TextView) dialogLayout.findViewById(R.id.delete);
                TextView cancle = (TextView) dialogLayout.findViewById(R.id.cancle);
                // Captured as final so the nested click and request callbacks can send this row's
                // id.
                final String jobId = (String) view.getTag();
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogEnsureUtiles.showConfirm(Hh00028_JobActivity.this, "确定删除吗？", new OnCustomClickListener() {
                            @Override
                            public void onClick(String str) {
                                // The delete request carries only the record id.
                                JSONObject map = new JSONObject();
                                map.put("id", jobId);
                                Log.e(jobId, "*********************************id**************************************");
                                Api.deleteJobInfo(Hh00028_JobActivity.this, map, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int requestCode,JSONObject result) {
                                        toast("成功");
                                        // After a successful delete, the first page is reloaded
                                        // and the list is cleared and rebuilt.
                                        loadJobs(0, 20, swipeRefreshLayout);
                                    }

                                    @Override
                                    public void requestFailure(int requestCode,String msg) {
                                        toast(msg);
                                        // 504 is treated as an expired session: the user goes to
                                        // the relogin screen and this activity closes.
                                        if (504 == requestCode) {
                                            openActivity(Hh000_ReloginActivity.class);
                                            finish();
                                        }
                                    }
                                });
                                // This toast and dismiss run right after the request is sent,
                                // before any response arrives.
                                Toast.makeText(Hh00028_JobActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                                alertDialog.dismiss();
                            }
                        });
                        // The bottom dialog closes as soon as the confirmation is shown, whatever
                        // the user then chooses.
                        alertDialog.dismiss();
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                alertDialog.setView(dialogLayout);

                alertDialog.getWindow().setGravity(Gravity.BOTTOM); //可以设置显示的位置
                alertDialog.show();
                // After show, the dialog window's width is set to the display width in pixels, so
                // the bottom sheet spans the screen.
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
                lp.width = display.getWidth(); //设置宽度
                alertDialog.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Left empty; row taps are handled by the listener set on the adapter in onCreate.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    @OnClick(R.id.image_back)
    public void back(View view){
        // Returns RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }
    @OnClick(R.id.linear_home_add)
    public void linear_home_add(View view){
        // Started without a request code; new records appear when onRestart reloads the list.
        openActivity(Hh00029_JobAddActivity.class);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh00028_activity_job_list;
    }
    /**
     * Request code passed with the update screen and matched in onActivityResult.
     */
    public static final int REQUEST_JOB_UPDATE = 1;
    /**
     * Holds the last tapped item, whose fields are copied into the update screen's extras.
     */
    JobItem selectedJob = new JobItem();
    AlertDialog alertDialog;

    /**
     * 请求职业信息数据
     */
    private void loadJobs(int start, final int limit, final SwipeRefreshLayout swipeRefreshLayout) {
        // start is the server offset and limit the page size; a null layout means append, a
        // non-null one means replace.
        final String token = (String) SharePrefsUtils.get(Hh00028_JobActivity.this, "user", "token", "");
        final String user_id = (String) SharePrefsUtils.get(Hh00028_JobActivity.this, "user", "userId", "");
        // An empty token or user id sends the user to login and closes this screen without making
        // a request; user_id is checked but not sent.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(user_id)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject map = new JSONObject();
            map.put("token", token);
            map.put("limit_begin", start);
            map.put("limit_num", limit);
            Api.getJobInfoList(Hh00028_JobActivity.this, map, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int requestCode, JSONObject result) {
                    // The list is cleared only when the response arrives, so old rows stay visible
                    // during a reload.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        jobItems.clear();
                    }
                    JSONArray json = result.getJSONArray("data");
                    JobItem item = null;
                    for (int i = 0; i < json.size(); i++) {
                        JSONObject object = json.getJSONObject(i);
                        item = new JobItem();
                        item.setId(object.getString("id"));
                        // The display name is numbered from the index within this response. On an
                        // appended page, the numbering starts again at 职业信息1.
                        item.setOccupation_information_name("职业信息" + (i+1));
                        item.setCompany(object.getString("company"));//单位
                        item.setDepartment(object.getString("dpt"));//部门
                        item.setJob(object.getString("duty"));//职务
                        item.setCompany_tel(object.getString("tel"));//单位电话
                        item.setCompany_address(object.getString("addr"));//单位地址
                        jobItems.add(item);
                    }
                    jobAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int requestCode,String msg) {
                    // A failed reload empties the list; a failed load-more leaves the rows already
                    // shown unchanged.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        jobItems.clear();
                        jobAdapter.notifyDataSetChanged();
                    }
                    if (504 == requestCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result skips the switch, and REQUEST_JOB_UPDATE takes no action; only
        // super's handling runs.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_JOB_UPDATE:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
