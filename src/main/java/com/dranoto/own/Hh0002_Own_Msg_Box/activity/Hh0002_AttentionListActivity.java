/*
 * Lists user rows that the server returns for the stored account, page by page, with
 * pull-to-refresh and a next-page fetch when a downward scroll ends at the last row. getData
 * serves both: with the swipe layout it replaces informItems and hides the spinner, and with null
 * it appends a page and releases the loadingMore guard. The adapter wraps that same list, so each
 * update ends with notifyDataSetChanged. Tapping a person opens their profile, while a plain row
 * tap does nothing.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.activity;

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
import com.dranoto.own.Hh0002_Own_Msg_Box.adapter.Hh0002_AttentionListAdapter;
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_InformItem;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0002_AttentionListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.swipeRefreshLayout_hotnews_information) SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_hotnews_information) RecyclerView recyclerView;
    @Bind(R.id.top_title) TextView titleText;

    private ArrayList<Hh0002_InformItem> informItems;
    private Hh0002_AttentionListAdapter adapter;
    /**
     * Set before a page request and cleared by its reply, so at most one page load runs at a time.
     */
    private boolean loadingMore;
    /**
     * Reports RESULT_OK to the calling screen, then closes.
     */
    @OnClick(R.id.news_image_back) public void back(View view) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().getExtras();
        super.onCreate(savedInstanceState);
        titleText.setText("通知");
        refreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // While a refresh is showing, every touch on the list is consumed, which blocks scrolling
        // and taps.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing();
            }
        });
        // Spinner shown up front; only a call to getData with the layout hides it again.
        refreshLayout.setRefreshing(true);

        informItems = new ArrayList<>();
        // The adapter shares this list object, so filling it in getData changes what the adapter
        // shows.
        adapter = new Hh0002_AttentionListAdapter(getApplicationContext(), informItems);
        recyclerView.setAdapter(adapter);

        // Initial load: rows 0 to 19 through the refresh path.
        getData(0, 20, refreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Tracks the direction of the most recent scroll step, so reaching the end by an
            // upward or zero step starts no page load.
            boolean scrolledDown = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();

                    // Example: 40 rows loaded and last visible position 39, after a downward step
                    // with no load pending, calls getData(40, 20, null) for the following 20 rows.
                    if (lastVisibleItemPosition == (itemCount-1) && scrolledDown && !loadingMore) {
                        loadingMore = true;
                        getData(itemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //0代表水平方向，1--上下方向，判断上下方向的滚动的时候不可以再次触发刷新事件
                Log.e("NewsDetail", "--------onScrolled="+"dx="+dx+"---dy="+dy);
                // Only dy > 0 counts as downward; the final step before the list idles decides the
                // flag.
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });

        adapter.setOnRecyclerViewItemGoPersonClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // Each row's fuid holds the uid key from the server, which is what the profile
                // screen receives.
                String uid = informItems.get(position).getFuid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });
        // Row taps are accepted and ignored here.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {

            }
        });

    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh51002_activity_news_list;
    }

    /**
     * 重写点击事件的处理方法
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * limit_begin and limit_num carry offset and size. refreshLayout chooses the mode: non-null
     * replaces the rows, null appends them. A missing token or user id skips the request, opens
     * login and closes this screen.
     */
    private void getData(int offset, int size, final SwipeRefreshLayout refreshLayout) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String uid = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(uid)){
            openActivity(LoginActivity.class);
            finish();
            return;
        }

        JSONObject content = new JSONObject();
        content.put("token", token);
        content.put("limit_begin", offset);
        content.put("limit_num", size);

        Api.getFocusedList_180517(Hh0002_AttentionListActivity.this, content, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int status, JSONObject response) {
                // Page loads release the guard when the reply arrives, success or failure.
                if (refreshLayout == null) {
                    loadingMore = false;
                }
                if(refreshLayout != null){
                    refreshLayout.setRefreshing(false);
                    // A refresh drops the old rows before adding the new ones so nothing is listed
                    // twice.
                    informItems.clear();
                }

                JSONArray informArray = response.getJSONArray("data");

                // Each element of data maps to one item: uid to fuid, user_nicename to the
                // nickname, avatar to the head image.
                for (int i = 0; i < informArray.size(); i++) {
                    JSONObject object = informArray.getJSONObject(i);
                    Hh0002_InformItem informItem = new Hh0002_InformItem();
                    informItem.setFuid(object.getString("uid"));
                    informItem.setFlag(object.getString("flag"));
                    informItem.setUser_nickname(object.getString("user_nicename"));
                    informItem.setNotice_date(object.getString("create_date"));
                    informItem.setHead_img(object.getString("avatar"));
                    informItems.add(informItem);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int status, String msg_error) {
                // A failed page load leaves the shown rows as they are; a failed refresh empties
                // them.
                if (refreshLayout == null) {
                    loadingMore = false;
                }
                if(refreshLayout != null){
                    refreshLayout.setRefreshing(false);
                    informItems.clear();
                    adapter.notifyDataSetChanged();
                }

                // A 504 status sends the user to the relogin screen on either path.
                if(504 == status) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * 下拉刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // Pulling down refetches the first 20 rows and replaces the list.
        @Override
        public void onRefresh() {
            getData(0, 20, refreshLayout);
        }
    };
}
