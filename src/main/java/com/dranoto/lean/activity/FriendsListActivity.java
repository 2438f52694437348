/*
 * Shows a paged list of students for the group named by the type_id extra, twenty rows at a time.
 * loadFriends is the single path to the server: given the SwipeRefreshLayout it replaces the list
 * and stops the spinner, given null it appends another page and releases loadingMore. Startup,
 * pull-to-refresh, onRestart and a successful removal reload the first page, while scrolling down
 * to the last row fetches the next one. Tapping a row's person view opens that user's profile, and
 * tapping the row lets the student's tutor remove them after confirmation.
 */
package com.dranoto.lean.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.lean.adapter.FriendsListAdapter;
import com.dranoto.lean.model.FriendsItem;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

public class FriendsListActivity extends BaseActivity {

    @Bind(R.id.noData_education)
    RelativeLayout noDataView;
    @Bind(R.id.text_top_title)
    TextView titleView;
    @Bind(R.id.swipeRefreshLayout_friends_list)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_friends_list)
    SwipeMenuRecyclerView recyclerView;

    /**
     * List shared with the adapter; loadFriends clears or appends to this same object before
     * notifying the adapter, and the click handlers index it by adapter position.
     */
    private ArrayList<FriendsItem> friendsItems;
    private FriendsListAdapter adapter;

    /**
     * Group id taken from the type_id extra and sent as id in every list request.
     */
    private String typeId;
    // True while a next-page request is outstanding.
    private boolean loadingMore = false;
    /**
     * 下拉刷新实例化
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Each pull reloads from offset 0 and replaces the rows already shown.
            loadFriends(0,20,refreshLayout);
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the first page on returning to this screen, which drops any pages added by
        // scrolling.
        loadFriends(0,20,refreshLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent must carry extras holding type_id; with no extras the read below throws.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        typeId = bundle.getString("type_id");

        // The bound views are used right after super.onCreate, so the base class must have set the
        // layout and bound the fields by then.
        titleView.setText("");
        refreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while a refresh runs, so the list can't be
                // scrolled or tapped while its rows are being replaced.
                if (refreshLayout.isRefreshing()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Shows the spinner for the first load; loadFriends turns it off when the response
        // arrives.
        refreshLayout.setRefreshing(true);
        friendsItems = new ArrayList<>();
        adapter=new FriendsListAdapter(getApplicationContext(),friendsItems);
        recyclerView.setAdapter(adapter);
        loadFriends(0,20,refreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);
        //为recyclerView设置滚动监听，用以处理滚动加载事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 标记是否往下滚动
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();

                    // 向下滚动到最后一项时再加载20条
                    if (lastVisibleItemPosition == itemCount - 1 && scrolledDown && !loadingMore) {
                        // Set before the request so later idle events at the bottom don't start a
                        // second page load; the callback resets it. Example: with 20 rows and the
                        // last visible index at 19, the next call asks for offset 20, count 20.
                        loadingMore = true;
                        // Passing null marks this as an append, so the existing rows are kept.
                        loadFriends(itemCount, 20, null);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // Only the direction of the latest scroll step counts; an upward or zero step
                // disables the next-page trigger until the user scrolls down again.
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });

        adapter.setOnRecyclerViewItemGetPersonClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // The position indexes friendsItems directly, so it must match the adapter's row
                // order.
                String user_id = friendsItems.get(position).getUser_id();
                Bundle bundle = new Bundle();
                bundle.putString("uid",user_id);
                openActivity(Hh0002_GetPersonalInfoActivity.class,bundle);
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // Only the tutor recorded on the row may remove the student: the stored user id
                // must equal the row's tuid.
                String userId = (String) SharePrefsUtils.get(FriendsListActivity.this,"user","userId","");
                final String studentId = friendsItems.get(position).getUser_id();
                final String tutorId = friendsItems.get(position).getTuid();
                if(!userId.equals(tutorId)){
                    toast("您没有导师权限!");
                }else{
                    DialogEnsureUtiles.showConfirm(FriendsListActivity.this, "确定移除吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String tag) {
                            JSONObject jsonObject = new JSONObject();
                            String token = (String) SharePrefsUtils.get(FriendsListActivity.this,"user", "token", "");
                            // suid names the student to remove and tuid the tutor.
                            jsonObject.put("suid",studentId);
                            jsonObject.put("tuid",tutorId);
                            Api.moveOut(FriendsListActivity.this, jsonObject, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int resultCode, JSONObject data) {
                                    toast("成功");
                                    // Reloads through the refresh path, which clears the list
                                    // before adding the fresh rows.
                                    loadFriends(0,20,refreshLayout);
                                }

                                @Override
                                public void requestFailure(int errorCode, String failureMsg) {
                                    toast(failureMsg);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // Returns RESULT_OK to an activity that started this one for a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_friends_list;
    }

    /**
     * 加载网络数据
     */
    private void loadFriends(int offset,int limit, final SwipeRefreshLayout refresh){
        String token = (String) SharePrefsUtils.get(this,"user", "token", "");
        String userId = (String) SharePrefsUtils.get(this,"user", "userId", "");
        // Without a saved token or user id no request is made; the user is sent to login and this
        // screen closes.
        if(StringUtils.isEmpty(token)||StringUtils.isEmpty(userId)){
            openActivity(LoginActivity.class);
            finish();
        }else{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", typeId);//id,分页起始位置,每页条数
            jsonObject.put("limit_begin",offset);
            jsonObject.put("limit_num",limit);
            Api.getStudents(this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int resultCode, JSONObject data) {
                    // A null refresh means a next-page load, so the pending flag is released
                    // whatever the response holds.
                    if (refresh == null) {
                        loadingMore = false;
                    }
                    if(refresh!=null){
                        refresh.setRefreshing(false);
                        // Clearing only after the response arrives keeps the old rows visible
                        // until the new page is ready.
                        friendsItems.clear();
                    }
                    //请求成功
                    JSONArray jsonArray = data.getJSONArray("data");
                    for(int i = 0;i < jsonArray.size();i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Elements with an empty id are skipped, so a page may add fewer rows than
                        // requested.
                        if(!StringUtils.isEmpty(object.getString("id"))){
                            FriendsItem bean = new FriendsItem();
                            bean.setHead_img(object.getString("avatar"));
                            bean.setUser_id(object.getString("id"));
                            bean.setTuid(object.getString("tuid"));
                            bean.setUser_nickname(object.getString("user_nicename"));
                            friendsItems.add(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void requestFailure(int errorCode, String failureMsg) {
                    if (refresh == null) {
                        loadingMore = false;
                    }
                    if(refresh!=null){
                        refresh.setRefreshing(false);
                        // A failed refresh empties the list instead of keeping the previous rows.
                        friendsItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // On failure the empty view follows the list, shown when no rows remain and
                    // hidden otherwise; noDataView is null once the binder's unbind has run, hence
                    // the checks.
                    if (friendsItems.size() == 0) {
                        if (noDataView != null) {
                            noDataView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (noDataView != null) {
                            noDataView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }
}
