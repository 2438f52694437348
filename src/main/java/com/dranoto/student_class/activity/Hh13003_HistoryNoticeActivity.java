/*
 * Shows a pull-to-refresh, pageable list of notices for the id passed in the "tid" extra. onCreate
 * sets up the list and its adapter over historyNoticeList, then starts the first load with the
 * spinner showing; pulling down reloads from offset 0, and coming to rest on the last row after a
 * downward scroll fetches the next page. loadData posts the request, and its callbacks either
 * replace the list (when a refresh layout is given) or append to it, then notify the adapter. A
 * missing login sends the user to the login screen, and a 504 reply sends them to the relogin
 * screen.
 */
package com.dranoto.student_class.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import com.dranoto.teacher.adapter.Hh11009_HistoryNoticeAdapter;
import com.dranoto.teacher.model.HistoryNoticeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh13003_HistoryNoticeActivity extends BaseActivity implements OnRecyclerViewItemClickListener{
    @Bind(R.id.text_top_title)
    TextView textTopTitle;
    @Bind(R.id.swipeRefreshLayout_history_notice)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_history_notice)
    RecyclerView recyclerView;
    /**
     * Passed to the adapter at creation and filled in place by loadData's callbacks, each change
     * followed by notifyDataSetChanged.
     */
    private ArrayList<HistoryNoticeItem> historyNoticeList;
    private Hh11009_HistoryNoticeAdapter historyNoticeAdapter;
    private String targetId;
    /**
     * Set when a page append starts and cleared by either callback of that append, so a second
     * idle-at-bottom event does not request the same offset again while one is in flight.
     */
    private boolean isLoadingMore = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read into a local before super.onCreate; the bound views are only touched
        // after it returns.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        targetId = bundle.getString("tid");
        //init
        textTopTitle.setText("历史公告");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true while the spinner shows keeps touches that reach the list from its own
        // handling, so it cannot be scrolled during a reload.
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
        historyNoticeList = new ArrayList<>();
        historyNoticeAdapter = new Hh11009_HistoryNoticeAdapter(getApplicationContext(), historyNoticeList);
        recyclerView.setAdapter(historyNoticeAdapter);
        // Offset 0, page size 20, with the layout passed so the result replaces the list.
        loadData(0, 20, swipeRefreshLayout);
        //swipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Tracks the direction of the latest scroll step: dy 15 gives true, dy 0 or -8 gives
            // false.
            boolean isScrollDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // Worked case: 20 rows loaded, last visible position 19 equals 20 - 1, the
                    // last step was downward and nothing is loading, so the next call asks for 20
                    // rows starting at offset 20. A list short enough to fit the screen gives no
                    // downward scroll and so never pages.
                    if (lastVisibleItemPosition == (itemCount - 1) && isScrollDown && !isLoadingMore) {
                        isLoadingMore = true;
                        // A null layout marks this as an append: the callbacks keep the existing
                        // rows and only reset isLoadingMore.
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

    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // Reports RESULT_OK to the caller before closing.
        setResult(Activity.RESULT_OK);
        finish();
    }


    @Override
    public int getLayoutResource() {
        return R.layout.hh11009_activity_history_notice_list;
    }

    /**
     * refreshLayout doubles as the mode: non-null means reload (stop its spinner and clear the
     * list before adding the reply), null means append the returned page after the current rows.
     */
    private void loadData(final int limitBegin, final int limitNum,
                          final SwipeRefreshLayout refreshLayout){
        final String token = (String) SharePrefsUtils.get(Hh13003_HistoryNoticeActivity.this, "user", "token", "");
        final String userId = (String) SharePrefsUtils.get(Hh13003_HistoryNoticeActivity.this, "user", "userId", "");
        // Both the token and the userId must be non-empty; otherwise no request is sent and the
        // user goes to LoginActivity.
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("token",token);
            jsonObject.put("limit_begin",limitBegin);
            jsonObject.put("limit_num",limitNum);
            // targetId is the "tid" extra received in onCreate.
            jsonObject.put("id",targetId);
            Api.getHistoryNoticeStu(Hh13003_HistoryNoticeActivity.this, jsonObject,
                    new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int statusCode, com.alibaba.fastjson.JSONObject jsonObject) {
                            if (refreshLayout == null) {
                                isLoadingMore = false;
                            }
                            if (refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                                historyNoticeList.clear();
                            }
                            // Each element of "data" becomes one item built from its id, notice
                            // and create_date fields, added in the order the server returns them.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for(int i=0;i<jsonArray.size();i++){
                                JSONObject object = jsonArray.getJSONObject(i);
                                HistoryNoticeItem historyNoticeItem = new HistoryNoticeItem();
                                historyNoticeItem.setId(object.getString("id"));
                                historyNoticeItem.setHistory_notice_content(object.getString("notice"));
                                historyNoticeItem.setHistory_notice_date(object.getString("create_date"));
                                historyNoticeList.add(historyNoticeItem);
                            }
                            historyNoticeAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void requestFailure(int statusCode, String tip) {
                            if (refreshLayout == null) {
                                isLoadingMore = false;
                            }
                            // A failed reload leaves the list empty, while a failed append keeps
                            // the rows already shown.
                            if (refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                                historyNoticeList.clear();
                                historyNoticeAdapter.notifyDataSetChanged();
                            }
                            // Status 504 is handled as an expired session: the relogin screen
                            // opens and this one closes.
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
            // A pull always restarts from offset 0 and replaces the list.
            loadData(0, 20, swipeRefreshLayout);
        }
    };



    @Override
    public void onRecyclerViewItemClick(View view, int position) {


    }
}
