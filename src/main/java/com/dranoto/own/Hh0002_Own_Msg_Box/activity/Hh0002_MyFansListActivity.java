/*
 * Shows the signed-in user's fans in a pull-to-refresh list that loads 20 entries at a time.
 * onCreate wires the adapter to fansItems, asks for the first page and registers the refresh and
 * scroll listeners. Every load goes through getData: a refresh passes the swipe layout so the
 * reply replaces the list, and a load-more passes null so the reply is added to the end. The
 * loadingMore flag lets only one load-more run at a time. Tapping a person opens the personal info
 * page with that entry's uid.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.activity;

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
import com.dranoto.own.Hh0002_Own_Msg_Box.adapter.Hh0002_MyFans_Adapter;
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_MyFansItem;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 我的粉丝
 */

public class Hh0002_MyFansListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;
    @Bind(R.id.top_title)
    TextView titleText;

    /**
     * The adapter holds this same list, so getData must change it in place and then notify the
     * adapter instead of reassigning it.
     */
    private ArrayList<Hh0002_MyFansItem> fansItems;
    private Hh0002_MyFans_Adapter fansAdapter;
    /**
     * Set when a load-more request is sent and cleared by its success or failure reply; refresh
     * replies never change it.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().getExtras();
        // The bound views are used right after this call, so super.onCreate must bind them before
        // it returns.
        super.onCreate(savedInstanceState);
        titleText.setText("我的粉丝");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // 刷新的时候禁止滚动
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming touches while the spinner shows keeps the list from scrolling during a
                // refresh.
                return swipeRefreshLayout.isRefreshing();
            }
        });
        swipeRefreshLayout.setRefreshing(true);
        fansItems = new ArrayList<>();
        fansAdapter = new Hh0002_MyFans_Adapter(getApplicationContext(), fansItems);
        recyclerView.setAdapter(fansAdapter);

        // Loads the first page from offset 0 with the layout, so the reply turns off the spinner
        // started just above.
        getData(0, 20, swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        // 添加滚动事件，为了不断上拉，无限加载
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds whether the latest scroll delta went downward; a zero or upward delta clears
            // it, so stopping at the end after scrolling up loads nothing.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // 空闲状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // For example, with 40 rows the last visible position is 39, which equals 40 -
                    // 1; if the last scroll went down and no load-more is running, the next
                    // request starts at offset 40.
                    if (lastVisibleItem == (totalItemCount - 1) && scrolledDown && !loadingMore) {
                        //加载更多功能的代码
                        loadingMore = true;
                        getData(totalItemCount, 20, null);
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
        // 监听点击事件,跳转到个人信息页面
        fansAdapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // The adapter position indexes fansItems directly, so rows must appear in list
                // order.
                String uid = fansItems.get(position).getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });

    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh51002_activity_news_list;
    }

    @OnClick(R.id.news_image_back)
    public void back(View v) {
        // RESULT_OK is set before finishing so the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    // 刷新事件
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Reloads from offset 0 with the layout, so the reply replaces every row.
            getData(0, 20, swipeRefreshLayout);
        }
    };

    /**
     * 获取数据   我的粉丝列表
     */
    private void getData(int index, int num, final SwipeRefreshLayout refreshLayout) {
        // 获取存储在本地的token
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        // Both stored values must be non-empty, but only the token goes into the request.
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            // limit_begin is the offset of the first entry to return and limit_num is how many to
            // return.
            jsonObject.put("limit_begin", index);
            jsonObject.put("limit_num", num);
            Api.fansList(Hh0002_MyFansListActivity.this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int tag, JSONObject jsonObject) {
                    // A null layout means this reply belongs to a load-more, so the next load-more
                    // is allowed again.
                    if (refreshLayout == null) {
                        loadingMore = false;
                    }
                    if (refreshLayout != null) {
                        // On a refresh the old rows are cleared before the page is added, so rows
                        // are not duplicated.
                        refreshLayout.setRefreshing(false);
                        fansItems.clear();
                    }
                    // Each item in "data" becomes one row, from user_nicename, uid and avatar; an
                    // empty array adds nothing.
                    JSONArray arrays = jsonObject.getJSONArray("data");
                    for (int i = 0; i < arrays.size(); i++) {
                        // 获取json数组的 某一项的json数据
                        JSONObject jsonObject1 = arrays.getJSONObject(i);
                        Hh0002_MyFansItem thisItem = new Hh0002_MyFansItem();
                        thisItem.setUser_nickname(jsonObject1.getString("user_nicename"));
                        thisItem.setUid(jsonObject1.getString("uid"));
                        thisItem.setHead_img(jsonObject1.getString("avatar"));
                        fansItems.add(thisItem);
                    }
                    fansAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int tag, String result) {
                    // A failed load-more releases the flag and keeps its rows; a failed refresh
                    // stops the spinner and empties the list.
                    if (refreshLayout == null) {
                        loadingMore = false;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        fansItems.clear();
                        fansAdapter.notifyDataSetChanged();
                    }
                    // Tag 504 opens the relogin screen and closes this one.
                    if (504 == tag) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            /*
            **1.进入到登录页面
             */
            openActivity(LoginActivity.class);
            // This screen closes after the login page opens, so going back does not return to a
            // list that has no login.
            finish();
        }
    }
}
