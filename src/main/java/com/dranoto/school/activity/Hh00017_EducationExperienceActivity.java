/*
 * Shows the signed-in user's education records in a pull-to-refresh list, fetched from the server
 * 20 at a time. Data flows through loadEducationExperiences, which reads the stored token and user
 * id and requests a page. When given the refresh layout it replaces the shared list, and when
 * given null it appends to it, then notifies the adapter. onCreate, onRestart, pull-to-refresh and
 * a successful delete reload from offset 0, and reaching the list's end after a downward scroll
 * fetches the next page.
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
import android.view.LayoutInflater;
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
import com.dranoto.school.adapter.Hh00017_EducationExperienceAdapter;
import com.dranoto.school.intf.OnRecyclerViewItemDeleteListener;
import com.dranoto.school.model.EducationExperienceListItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh00017_EducationExperienceActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    /**
     * Request code used when opening the edit screen; onActivityResult receives it back together
     * with the child's result.
     */
    public final static int UPDATE_REQUEST_CODE = 1;
    @Bind(R.id.swipeRefreshLayout_education)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.top_title)
    TextView textTopTitle;
    AlertDialog deleteDialog;
    @Bind(R.id.recyclerView_education)
    RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter by reference; it is cleared and refilled in place,
     * never reassigned, so the adapter keeps seeing the same data.
     */
    private ArrayList<EducationExperienceListItem> educationExperienceList;
    private Hh00017_EducationExperienceAdapter adapter;
    /**
     * Pull-to-refresh reloads the first 20 records and passes the layout, so the spinner stops and
     * the list is replaced rather than appended to.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadEducationExperiences(0, 20, swipeRefreshLayout);
        }
    };
    /**
     * Holds the record last tapped; it starts as an empty item and is overwritten from the adapter
     * on each row click.
     */
    EducationExperienceListItem selectedItem = new EducationExperienceListItem();

    /**
     * Runs when the activity returns to the foreground after being stopped, for example after the
     * add or edit screen closes, so the first page is fetched again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadEducationExperiences(0, 20, swipeRefreshLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        textTopTitle.setText("教育经历");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);//创建布局管理
        recyclerView.setLayoutManager(layoutManager);//设置布局管理器
        // Returning true consumes touches while a refresh is running, which blocks scrolling and
        // taps until a response handler clears the spinner.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // The spinner is turned on before the first load; because that load passes the layout, its
        // success or failure handler turns it off.
        swipeRefreshLayout.setRefreshing(true);//开始刷新

        //--------------------解析Json 并加载----------------------------------
        educationExperienceList = new ArrayList<>();
        // The adapter gets the application context and the same list object that
        // loadEducationExperiences fills.
        adapter = new Hh00017_EducationExperienceAdapter(this.getApplicationContext(), educationExperienceList);

        recyclerView.setAdapter(adapter);
        loadEducationExperiences(0, 20, swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Tracks the direction of the latest scroll step so load-more fires only after a
            // downward scroll; a list whose last row is already visible will not re-request just
            // because scrolling stopped.
            boolean scrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState：1：在拖动 2：惯性滑动 0：停止滑动
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // A load-more request is issued at most once per scroll gesture, when it comes to
                // rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();

                    // Example: with 20 items loaded and position 19 visible after a downward
                    // scroll, this requests 20 more starting at offset 20; passing null as the
                    // layout makes the results append to the current list.
                    if (lastItemPosition == (itemCount - 1) && scrollingDown) {

                        loadEducationExperiences(itemCount, 20, null);

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView v, int dx, int dy) {
                super.onScrolled(v, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // dy is positive when the content moves toward the end; a zero or negative step
                // clears the flag.
                if (dy > 0) {//手指往上滑动
                    scrollingDown = true;
                } else {//手指往下滑动
                    scrollingDown = false;
                }

            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // The row view's tag carries the record id as a String; a tag of any other type
                // would fail this cast.
                final String id = (String) view.getTag();
                Intent intent = new Intent(Hh00017_EducationExperienceActivity.this, Hh00026_EducationExperienceUpdateActivity.class);
                Bundle bundle = new Bundle();
                // Every field of the tapped record goes into the extras under its own key, so the
                // edit screen receives the record's current values.
                selectedItem = adapter.getItem(position);
                bundle.putString("id", id);
                bundle.putString("graduation_universities_text", selectedItem.getGraduation_universities_text());
                bundle.putString("universities_department_text", selectedItem.getUniversities_department_text());
                bundle.putString("universities_major_text", selectedItem.getUniversities_major_text());
                bundle.putString("universities_education_text", selectedItem.getUniversities_education_text());
                bundle.putString("gotoschool_date_text", selectedItem.getGotoschool_date_text());
                bundle.putString("graduate_date_text", selectedItem.getGraduate_date_text());
                bundle.putString("email_text", selectedItem.getEmail_text());
                bundle.putString("education_experience_name", selectedItem.getEducation_experience_name());

                intent.putExtras(bundle);
                // Started for a result with UPDATE_REQUEST_CODE; the list itself is refreshed by
                // onRestart when this screen comes back.
                startActivityForResult(intent, UPDATE_REQUEST_CODE);
            }
        });
        adapter.setOnRecyclerViewItemDeleteListener(new OnRecyclerViewItemDeleteListener() {
            @Override
            public void onRecyclerViewItemDelete(View view, int position) {
                // Builds a bottom-anchored dialog from the alert_dialog layout, offering delete
                // and cancel for the row whose id is in the view's tag.
                deleteDialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh00017_EducationExperienceActivity.this, R.style.MyAlertDialog)).create();
                LayoutInflater inflater = getLayoutInflater();
                LinearLayout delete_layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog, null);
                TextView deleteTextView = (TextView) delete_layout.findViewById(R.id.delete);
                final TextView cancleTextView = (TextView) delete_layout.findViewById(R.id.cancle);
                final String id = (String) view.getTag();
                //点击删除
                deleteTextView.setOnClickListener(new View.OnClickListener() {
                    // Tapping delete opens a second confirmation; only when that is accepted is
                    // the delete request sent with the captured id.
                    @Override
                    public void onClick(View view) {
                        //点击加载弹框
                        DialogEnsureUtiles.showConfirm(Hh00017_EducationExperienceActivity.this, "确定删除吗？", new OnCustomClickListener() {
                            @Override
                            public void onClick(String text) {
                                JSONObject params = new JSONObject();
                                params.put("id", id);
                                // On success the first page is reloaded with the spinner,
                                // replacing the list; a 504 failure sends the user to the re-login
                                // screen and closes this one, as in loadEducationExperiences.
                                Api.deleteEducationExp(Hh00017_EducationExperienceActivity.this, params, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int code, JSONObject result) {
                                        //删除成功时列表更新
                                        toast("成功");
                                        loadEducationExperiences(0, 20, swipeRefreshLayout);
                                    }

                                    @Override
                                    public void requestFailure(int code, String message) {
                                        toast(message);
                                        if (504 == code) {
                                            openActivity(Hh000_ReloginActivity.class);
                                            finish();
                                        }
                                    }
                                });
                                Toast.makeText(Hh00017_EducationExperienceActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                                deleteDialog.dismiss();
                            }
                        });
                        // The bottom dialog is dismissed as soon as delete is tapped, leaving only
                        // the confirmation on screen.
                        deleteDialog.dismiss();
                    }
                });

                //点击取消
                cancleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });

                deleteDialog.setView(delete_layout);
                deleteDialog.getWindow().setGravity(Gravity.BOTTOM);//底部
                deleteDialog.show();

                //设置全屏显示
                Display d = getWindowManager().getDefaultDisplay();  //获取屏幕宽、高用
                // The width is changed after show() so the window attributes already exist; it is
                // set to the display width so the dialog spans the screen along the bottom.
                WindowManager.LayoutParams lp = deleteDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                lp.width = d.getWidth();    //宽度设置为全屏
                deleteDialog.getWindow().setAttributes(lp);
            }
        });
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // RESULT_OK is reported to whichever screen started this one before it closes.
        this.setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.linear_home_add)
    public void linear_home_add(View view) {
        // The add screen is opened without a request code; new records appear through the reload
        // in onRestart.
        openActivity(Hh00018_EducationExperienceAddActivity.class);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh00017_activity_education_experience_list;
    }


    /**
     * limit_begin is the zero-based offset and limit_num the page size sent to the server.
     * refreshLayout picks the mode: non-null means replace the list and stop the spinner, and null
     * means append.
     */
    private void loadEducationExperiences(int limit_begin, int limit_num, final SwipeRefreshLayout refreshLayout) {
        String token = (String) SharePrefsUtils.get(Hh00017_EducationExperienceActivity.this, "user", "token", "");
        String myid = (String) SharePrefsUtils.get(Hh00017_EducationExperienceActivity.this,
                "user", "userId", "");
        // With no stored token or user id there is nothing to request, so the login screen is
        // opened and this one finishes.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(myid)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("limit_begin", limit_begin);
            params.put("limit_num", limit_num);
            Api.getEducationExpList(Hh00017_EducationExperienceActivity.this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject response) {
                    // Clearing happens here, after the response arrives, so the old rows stay
                    // visible during the refresh.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        educationExperienceList.clear();
                    }
                    JSONArray ret = response.getJSONArray("data");
                    for (int i = 0; i < ret.size(); i++) {
                        JSONObject obj = ret.getJSONObject(i);
                        EducationExperienceListItem item = new EducationExperienceListItem();
                        item.setId(obj.getString("id"));
                        // Names are numbered by position within this response; for example, the
                        // third entry gets the name 教育经历3.
                        item.setEducation_experience_name("教育经历" + (i + 1));
                        item.setGraduation_universities_text(obj.getString("school"));
                        item.setUniversities_department_text(obj.getString("college"));
                        item.setUniversities_major_text(obj.getString("major"));
                        item.setUniversities_education_text(obj.getString("education"));
                        item.setGotoschool_date_text(obj.getString("enrolment"));
                        item.setGraduate_date_text(obj.getString("graduation"));
                        item.setEmail_text(obj.getString("mail"));
                        educationExperienceList.add(item);
                    }
                    adapter.notifyDataSetChanged();//重新设置数据源
                }

                @Override
                public void requestFailure(int code, String message) {
                    // A failed refresh empties the list, while a failed load-more (null layout)
                    // leaves the rows already shown untouched.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        educationExperienceList.clear();
                        adapter.notifyDataSetChanged();//重新设置数据源
                    }
                    // Code 504 sends the user to the re-login screen in either mode and finishes
                    // this activity.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are skipped before the request code is checked; every result is then
        // passed on to the base class.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case UPDATE_REQUEST_CODE:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
