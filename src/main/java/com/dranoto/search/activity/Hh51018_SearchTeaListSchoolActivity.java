/*
 * Searches teachers by keyword and lists them 20 at a time. search resets the items list and
 * requests rows from index 0. A downward scroll that stops on the last row requests the next 20
 * from the row after it, and loadingMore blocks overlapping page requests. On success, each data
 * entry becomes one item appended to the list the adapter shows, with its help labels built from
 * three fields overwritten for each row. On failure, an empty list shows the no-data view,
 * otherwise a toast says there is no more data, and code 504 forces a new login; a row tap opens a
 * detail screen with the row's uid.
 */
package com.dranoto.search.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseEditActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_OwnStudentDataActivity;
import com.dranoto.school.adapter.Hh00013_TeacherListDetailAdapter;
import com.dranoto.school.model.TeacherListDetailItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * @detail 学校老师搜索
 */
public class Hh51018_SearchTeaListSchoolActivity extends BaseEditActivity implements OnRecyclerViewItemClickListener {
    /**
     * Keyword of the last accepted search. Page loads reuse it, so later pages continue that
     * search even if the box has been edited.
     */
    private String keyword;
    /**
     * True only while a scroll-triggered page request is pending; both callbacks reset it.
     */
    private boolean loadingMore;
    /**
     * Backing list of the adapter, so it is cleared and appended in place rather than replaced.
     */
    private ArrayList<TeacherListDetailItem> items;
    private Hh00013_TeacherListDetailAdapter adapter;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.edit_input_keyword)
    EditText keywordEditText;
    @Bind(R.id.noDataLayout_search)
    RelativeLayout noDataLayout;
    @Bind(R.id.search_key)
    TextView searchKeyView;

    /**
     * Refreshing requests no data; it only stops the spinner, and it checks isActive first.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (isActive)
                        swipeRefreshLayout.setRefreshing(false);
                }
            }, 1000); // 1秒后停止刷新
        }
    };
    /**
     * All three are overwritten for each row in requestSuccess before they are joined, so a row
     * never keeps the previous row's label and these starting values never reach an item.
     */
    String studyHelpText = "学习助力";
    String lifeHelpText = "生活助力";
    String jobHelpText = "就业助力";
    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.btn_search)
    public void search(View view) {
        this.keyword = keywordEditText.getText().toString();
        // A blank keyword only shows a prompt; the list and any earlier results stay as they are.
        if (StringUtils.isEmpty(keyword)) {
            toast("请输入要搜索的内容");
        } else {
            // Clearing before the request keeps results of the previous keyword out of the new
            // list.
            if (items != null) {
                items.clear();
                adapter.notifyDataSetChanged();
            }
            noDataLayout.setVisibility(View.GONE);
            loadTeachers(keyword, 0, 20);
        }
    }

    /**
     * limit_begin is the first row index to return and limit_num is how many rows; both are sent
     * with the key.
     */
    private void loadTeachers(final String searchText, int limit_begin, int limit_num) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key", searchText);
        jsonObject.put("limit_begin", limit_begin);
        jsonObject.put("limit_num", limit_num);
        Api.searchTeacher(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject json) {
                // Reset before parsing, so a response that fails to map does not block further
                // page loads.
                loadingMore = false;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                JSONArray jsonArray = json.getJSONArray("data");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    TeacherListDetailItem teachersListDetailItem = new TeacherListDetailItem();
                    teachersListDetailItem.setTeacher_name(obj.getString("nickname"));
                    teachersListDetailItem.setId(obj.getString("uid"));
                    teachersListDetailItem.setTeacher_img(obj.getString("avatar"));
                    if(obj.getString("life").equals("0")){
                        lifeHelpText = "";
                    }else{
                        lifeHelpText = "生活助力、";
                    }
                    if(obj.getString("job").equals("0")){
                        jobHelpText = "";
                    }else{
                        jobHelpText = "就业助力、";
                    }
                    if(obj.getString("study").equals("0")){
                        studyHelpText = "";
                    }else{
                        studyHelpText = "学习助力、";
                    }
                    // The order is study, life, job. For example, study "0", life "1" and job "1"
                    // give 生活助力、就业助力、, and removing the last character leaves 生活助力、就业助力. If every
                    // flag is "0", the string stays empty and is not cut.
                    String help_type = studyHelpText+lifeHelpText+jobHelpText;
                    // 去掉末尾的分隔符
                    if (help_type.length() > 0) {
                        help_type = help_type.substring(0,help_type.length()-1);
                    }
                    teachersListDetailItem.setHelp_type(help_type);
                    items.add(teachersListDetailItem);
                }
                // A single notify after the loop redraws the list with both old and newly appended
                // rows.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String message) {
                loadingMore = false;
                // No rows yet means the first page failed, so the keyword is shown in quotes on
                // the no-data view: math shows as "math". Otherwise the failure is treated as the
                // end of the results.
                if (items.size() == 0) {
                    adapter.notifyDataSetChanged();
                    if (items.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        searchKeyView.setText("\"" + searchText + "\"");
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                } else {
                    toast("没有更多数据了");
                }
                // A 504 code opens the relogin screen and finishes this one, after the empty-state
                // handling above has already run.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the adapter, which is constructed on this same list.
        items = new ArrayList<>();
        if(adapter==null){
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new Hh00013_TeacherListDetailAdapter(this, items);
            recyclerView.setAdapter(adapter);
            swipeRefreshLayout.setOnRefreshListener(refreshListener);
            // 控制在滑动到最后一项时是否继续load
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Updated on every onScrolled call: true when dy is positive, false for upward or
                // zero movement.
                boolean scrolledDown = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 停止滚动时检查是否到了最后一项
                        int lastPosition = layoutManager.findLastVisibleItemPosition();
                        // The next page is requested only when scrolling stopped on the last row
                        // and the latest movement was downward. The start row is the one after it:
                        // with 20 rows shown, limit_begin is 20.
                        if (lastPosition == layoutManager.getItemCount() - 1 && scrolledDown && !loadingMore) {
                            loadingMore = true;
                            loadTeachers(keyword, lastPosition + 1, 20);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                    if (dy > 0) scrolledDown = true;
                    else scrolledDown = false;
                }

            });
        }

        // position indexes items, the list the adapter was built on, and the selected row's uid is
        // passed under the key "uid".
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", items.get(position).getId());
                openActivity(Hh0002_OwnStudentDataActivity.class, bundle);
            }
        });
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
    }
}
