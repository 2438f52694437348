/*
 * Shows a pull-to-refresh, pageable list of job opportunities for the id given in the "tid" extra
 * and opens a detail screen for a tapped row. onCreate hides the add bar, wires up the list,
 * adapter, scroll paging and a tap detector, and starts the first load; onRestart and
 * pull-to-refresh reload from offset 0. loadData builds each JobChanceItem from the reply and
 * either replaces or appends to jobChanceList, depending on whether a refresh layout is passed. A
 * tap is turned into a row position by the gesture detector and handed to onItemClickListener,
 * which copies that row's fields into extras for the detail activity.
 */
package com.dranoto.student_class.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.teacher.adapter.Hh11010_JobChanceAdapter;
import com.dranoto.teacher.model.JobChanceItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh13004_JobChanceActivity extends BaseActivity implements OnRecyclerViewItemClickListener{
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.swipeRefreshLayout_job_chance)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_job_chance)
    RecyclerView recyclerView;
    @Bind(R.id.linear_home_add)
    LinearLayout linearHomeAdd;
    /**
     * Given to the adapter at construction and changed in place by loadData's callbacks before
     * notifyDataSetChanged; onItemClickListener reads ids from it by row position.
     */
    private ArrayList<JobChanceItem> jobChanceList;
    private Hh11010_JobChanceAdapter jobChanceAdapter;
    private String targetId;
    /**
     * Created at the end of onCreate and read by the item touch listener on each intercepted
     * event.
     */
    private GestureDetector gestureDetector;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen after it was stopped, for instance from the detail activity,
        // reloads the first 20 rows and replaces the list.
        loadData(0, 20, swipeRefreshLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        // GONE rather than INVISIBLE, so the add bar takes no space in the layout.
        linearHomeAdd.setVisibility(View.GONE);
        targetId = bundle.getString("tid");
        //init
        topTitle.setText("就业机会");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true while refreshing keeps touches that reach the list from its own handling,
        // so it cannot be scrolled mid-reload.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // Spinner on for the first load; the reload path of loadData turns it off in both
        // callbacks.
        swipeRefreshLayout.setRefreshing(true);
        //recyclerView
        jobChanceList = new ArrayList<>();
        jobChanceAdapter = new Hh11010_JobChanceAdapter(getApplicationContext(), jobChanceList);
        recyclerView.setAdapter(jobChanceAdapter);
        loadData(0, 20, swipeRefreshLayout);
        //swipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds whether the last onScrolled step moved down (dy > 0); dy 0 or negative resets
            // it.
            boolean isScrollDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // Worked case: with 40 rows and position 39 visible after a downward scroll,
                    // this asks for 20 rows from offset 40 and appends them to the list.
                    if (lastVisibleItemPosition == (itemCount - 1) && isScrollDown) {
                        loadData(itemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    isScrollDown = true;
                } else {
                    isScrollDown = false;
                }
            }
        });

        // 注册RecycleView点击事件
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // gestureDetector is assigned just below and only read when a touch arrives, after
                // onCreate has finished. When the detector reports a handled tap this returns
                // true, and the RecyclerView takes the event instead of passing it on to its rows.
                return gestureDetector.onTouchEvent(e);
            }
        });

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A single tap is mapped to the row under its coordinates; a tap on empty space
                // finds no child and falls through to the default, which returns false.
                if (onItemClickListener != null) {
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        // This layout position serves as the index into both jobChanceList and
                        // jobChanceAdapter.getItem in the click handler.
                        int childAdapterPosition = recyclerView.getChildLayoutPosition(childView);
                        onItemClickListener.onItemClick(childAdapterPosition, childView);
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // RESULT_OK goes back to whichever screen started this one.
        setResult(Activity.RESULT_OK);
        finish();
    }


    @Override
    public int getLayoutResource() {
        return R.layout.hh11010_activity_job_chance_list;
    }

    /**
     * refreshLayout selects the mode: non-null stops its spinner and clears the list before the
     * reply is added; null appends the reply after the rows already shown.
     */
    private void loadData(final int limitBegin, final int limitNum,
                          final SwipeRefreshLayout refreshLayout){
        final String token = (String) SharePrefsUtils.get(Hh13004_JobChanceActivity.this, "user", "token", "");
        final String userId = (String) SharePrefsUtils.get(Hh13004_JobChanceActivity.this, "user", "userId", "");
        // Without a stored token and userId nothing is requested; LoginActivity opens and this
        // screen finishes.
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("token",token);
            jsonObject.put("limit_begin",limitBegin);
            jsonObject.put("limit_num",limitNum);
            // "id" carries the tid extra received in onCreate.
            jsonObject.put("id",targetId);
            Api.getJobChanceStu(Hh13004_JobChanceActivity.this, jsonObject,
                    new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int statusCode, com.alibaba.fastjson.JSONObject jsonObject) {
                            if (refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                                jobChanceList.clear();
                            }
                            // Each "data" element becomes one JobChanceItem, read from the server
                            // fields company, nature, place, sex, id, create_date, duty, salary,
                            // contact, tel, mail and profile.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for(int i=0;i<jsonArray.size();i++){
                                JSONObject object = jsonArray.getJSONObject(i);
                                JobChanceItem item = new JobChanceItem();
                                item.setCompany_name(object.getString("company"));
                                item.setCompany_nature(object.getString("nature"));
                                item.setWork_address(object.getString("place"));
                                // "1" maps to 男 and "2" to 女, as the teacher's form sends them. Any
                                // other value, including a missing sex field, shows 男女不限.
                                if ("1".equals(object.getString("sex"))) {
                                    item.setSex_need("男");
                                } else if ("2".equals(object.getString("sex"))) {
                                    item.setSex_need("女");
                                } else {
                                    item.setSex_need("男女不限");
                                }

                                item.setId(object.getString("id"));
                                item.setRelease_date(object.getString("create_date"));
                                item.setPosition(object.getString("duty"));
                                item.setSalary(object.getString("salary"));
                                item.setContact(object.getString("contact"));
                                item.setContact_tel(object.getString("tel"));
                                item.setEmail(object.getString("mail"));
                                item.setOwn_introduce(object.getString("profile"));

                                jobChanceList.add(item);
                            }
                            jobChanceAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void requestFailure(int statusCode, String tip) {
                            // Only a failed reload empties the list; a failed append keeps what is
                            // already shown.
                            if (refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                                jobChanceList.clear();
                                jobChanceAdapter.notifyDataSetChanged();
                            }
                            // 504 is handled as an expired session: the relogin activity opens and
                            // this screen closes.
                            if (504 == statusCode) {
                                openActivity(Hh000_ReloginActivity.class);
                                finish();
                            }
                        }
                    });
        } else {
            openActivity(LoginActivity.class);
            finish();
        }
    }


    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts at offset 0 and replaces the list.
            loadData(0, 20, swipeRefreshLayout);
        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {
            // The id comes from jobChanceList while the other fields come from
            // jobChanceAdapter.getItem at the same position; the chosen item is also kept in
            // selectedItem.
            String jobChanceId = jobChanceList.get(position).getId();
            Intent intent = new Intent(Hh13004_JobChanceActivity.this, Hh13005_JobChanceDetailActivity.class);
            Bundle bundle = new Bundle();
            selectedItem = jobChanceAdapter.getItem(position);
            // The detail activity receives eleven string extras keyed id, company_name,
            // company_nature, work_address, sex_need, position, salary, contact, contact_tel,
            // email and own_introduce.
            bundle.putString("id", jobChanceId);
            bundle.putString("company_name", selectedItem.getCompany_name());
            bundle.putString("company_nature", selectedItem.getCompany_nature());
            bundle.putString("work_address", selectedItem.getWork_address());
            bundle.putString("sex_need",selectedItem.getSex_need());
            bundle.putString("position", selectedItem.getPosition());
            bundle.putString("salary",selectedItem.getSalary());
            bundle.putString("contact",selectedItem.getContact());
            bundle.putString("contact_tel",selectedItem.getContact_tel());
            bundle.putString("email",selectedItem.getEmail());
            bundle.putString("own_introduce",selectedItem.getOwn_introduce());
            intent.putExtras(bundle);
            // Started for a result under DETAIL_REQUEST_CODE; if this screen was stopped
            // meanwhile, onRestart reloads the list on return.
            startActivityForResult(intent, DETAIL_REQUEST_CODE);
        }
    };

    /**
     * Request code 1 tags the detail activity's result when it reaches onActivityResult.
     */
    public static final int DETAIL_REQUEST_CODE = 1;
    /**
     * Holds the item last tapped; it is an empty JobChanceItem until a row is clicked.
     */
    JobChanceItem selectedItem = new JobChanceItem();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {

            }
        }
        // super runs after the local check, so the base class still receives each result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {


    }
}
