/*
 * Lets the user search their teachers by keyword and shows the results in a pull-to-refresh list
 * that loads more pages on scroll. search reads the text box, empties the shared teacherList and
 * asks for rows 0 to 19. The scroll listener asks for the next 20 rows once the last row is
 * visible after a downward scroll. searchTeachers sends the token, keyword and row window, and its
 * callback appends each returned teacher to teacherList, which the adapter displays. A failure on
 * an empty list shows the no-data panel, and code 504 sends the user to re-login.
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
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.student.model.MyTeacherListItem;
import com.dranoto.teacher_student.adapter.Hh12001_MyTeacherListAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh51019_SearchMyTeaListActivity extends BaseEditActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.edit_input_keyword)
    EditText editInputKeyword;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.noDataLayout_search)
    RelativeLayout noDataLayout;

    @Bind(R.id.search_key)
    TextView searchKey;

    /**
     * Created once in onCreate and shared with the adapter, so every add or clear on this list
     * must be followed by notifyDataSetChanged.
     */
    private ArrayList<MyTeacherListItem> teacherList;
    private Hh12001_MyTeacherListAdapter adapter;
    //检索数据参数
    private String keyword;
    /**
     * Set before a page request from scrolling and cleared in both callbacks, it stops a second
     * page request from starting while one is in flight.
     */
    private boolean loadingMore;

    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.btn_search)
    public void search(View view) {
        // The keyword is kept in a field because later page requests from scrolling reuse the last
        // searched text, not whatever is typed at that moment.
        keyword = editInputKeyword.getText().toString();
        if (StringUtils.isEmpty(keyword)) {
            toast("请输入要搜索的内容");
        } else {
            // Old results are cleared so a new search replaces them.
            if (teacherList != null) {
                teacherList.clear();
                adapter.notifyDataSetChanged();
            }
            noDataLayout.setVisibility(View.GONE);
            //搜索老师事件
            searchTeachers(keyword, 0, 20);
        }
    }

    /**
     * * 搜索老师
     */
    private void searchTeachers(final String key, int begin, final int num) {
        // The stored login token defaults to an empty string and goes with every request;
        // limit_begin is a row offset and limit_num is the page size.
        final String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        final JSONObject param = new JSONObject();
        param.put("token", token);
        param.put("key", key);
        param.put("limit_begin", begin);//开始记录行号
        param.put("limit_num", num);//返回记录行数
        Api.searchMyTeacher(this, param, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject json) {
                // Both flags are reset first, so the spinner stops and paging can resume whatever
                // the reply holds.
                loadingMore = false;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Results are appended, never replaced: a new search relies on search() having
                // cleared the list, while a scroll page adds after the rows already shown. Each
                // entry maps group_chat_id, nickname and avatar onto one list item.
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.size(); i++) {
                    MyTeacherListItem item = new MyTeacherListItem();
                    item.setGroup_chat_id(data.getJSONObject(i).getString("group_chat_id"));
                    item.setTeacher_name(data.getJSONObject(i).getString("nickname"));
                    item.setTeacher_img(data.getJSONObject(i).getString("avatar"));
                    teacherList.add(item);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String errorMsg) {
                loadingMore = false;
                // An empty list means the first page found nothing, so the no-data panel shows the
                // searched key in quotes. With rows already shown, the failure is treated as the
                // end of the results and only a toast appears.
                if (teacherList.size() == 0) {
                    adapter.notifyDataSetChanged();
                    if (teacherList.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        searchKey.setText("\"" + key + "\"");
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                } else {
                    toast("没有更多数据了");
                }
                // Code 504 is checked after the messages above: it opens the re-login screen and
                // closes this one.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list is created before the adapter so both share one instance; recyclerView and
        // swipeRefreshLayout are used directly here, so they must already be bound.
        teacherList = new ArrayList<>();
        if (adapter == null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new Hh12001_MyTeacherListAdapter(Hh51019_SearchMyTeaListActivity.this, teacherList);
            recyclerView.setAdapter(adapter);

            swipeRefreshLayout.setOnRefreshListener(refreshListener);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Holds the direction of the latest onScrolled call; a scroll that last moved up
                // or not at all does not trigger paging.
                boolean scrolledDown = false;//记录是否是向下滑动
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Paging fires only when scrolling stops, the last visible row is the
                        // adapter's last item, the latest movement was downward and no page is
                        // loading.
                        int lastPosition = layoutManager.findLastVisibleItemPosition();
                        //后面最后一个条目正好是adapter最后一个item,并且向下拉动，加载更多
                        if (lastPosition == layoutManager.getItemCount() - 1 && scrolledDown && !loadingMore) {
                            // Paging starts just after the last visible row; with 20 rows shown
                            // this sends limit_begin 20 and limit_num 20.
                            loadingMore = true;
                            searchTeachers(keyword,lastPosition + 1, 20);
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
        }
        // Both item listeners are empty, so tapping a row or its teacher area does nothing on this
        // screen.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {

            }
        });

        adapter.setOnRecyclerViewItemMasterClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {

            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_search;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    //***************************** setting recycleview ***************************************
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // Pulling down requests no data; it only schedules a check one second later that stops the
        // spinner when canStopRefresh is set.
        @Override
        public void onRefresh() {
            // 设置正在刷新时, 执行的事件操作
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (canStopRefresh) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, 1000);
        }
    };
}
