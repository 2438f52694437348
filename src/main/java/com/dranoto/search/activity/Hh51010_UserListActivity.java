/*
 * Lists users that match a search key from the launching intent in a vertical list. loadUsers
 * fetches windows of 20 from Api.searchUserList and appends them to userItems, which the adapter
 * displays. Reaching the last row while scrolling down requests the next window, guarded by
 * loadingMore. Pull-to-refresh only hides its spinner after a second, without fetching. Tapping a
 * row opens the personal info screen for that user.
 */
package com.dranoto.search.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.search.adapter.Hh51010_UserListAdapter;
import com.dranoto.search.model.UserItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;

public class Hh51010_UserListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout swipeRefreshLayout;
    private Hh51010_UserListAdapter adapter;
    private ArrayList<UserItem> userItems;
    private String key;
    private String extraId;
    private String searchType = "000";
    /**
     * Blocks overlapping scroll-triggered loads; both loadUsers callbacks clear it.
     */
    private boolean loadingMore;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);

        // The intent must carry extras with a "key" string.
        key = bundle.getString("key");

        topTitle.setText("用户");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        userItems = new ArrayList<>();
        if (adapter == null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(Hh51010_UserListActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new Hh51010_UserListAdapter(Hh51010_UserListActivity.this, userItems);
            recyclerView.setAdapter(adapter);
            // The first window, offset 0 with 20 rows, is appended to the empty list; no spinner
            // is started for it.
            loadUsers(searchType, 0, 20);
            // Row taps come back to this activity's onRecyclerViewItemClick.
            adapter.setOnRecyclerViewItemClickListener(this);
            swipeRefreshLayout.setOnRefreshListener(refreshListener);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                boolean isScrollingDown = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        // The last visible position and item count come from the manager attached
                        // to the list above.
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        int totalItemCount = layoutManager.getItemCount();

                        // The next offset is the loaded row count. With 20 rows loaded,
                        // limit_begin is 20.
                        if (lastVisibleItem == (totalItemCount - 1) && isScrollingDown && !loadingMore) {
                            //加载更多功能的代码
                            loadingMore = true;
                            // Appends the next window starting at the current row count.
                            loadUsers(searchType, totalItemCount, 20);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                    // A dy of zero or less clears the flag, so a scroll whose last move was upward
                    // does not page.
                    if (dy > 0) {
                        isScrollingDown = true;
                    } else {
                        isScrollingDown = false;
                    }
                }
            });
        }
    }

    @OnClick(R.id.news_image_back)
    public void back(View view) {
        // Returns RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public int getLayoutResource() {
        return R.layout.hh51002_activity_news_list;
    }


    /**
     * Refresh does not refetch. After 1000 ms it only hides the spinner, and only while the
     * inherited isActive flag is set.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    //只关闭刷新动画，不重新加载数据
                    if (isActive)
                        swipeRefreshLayout.setRefreshing(false);

                }
            }, 1000);

        }
    };

    /**
     * Each response is appended and the list is never cleared, so start must equal the number of
     * rows already held. Rows come back under "data".
     */
    private void loadUsers(String searchType, final int start, final int limit) {
        final String token = (String) SharePrefsUtils.get(Hh51010_UserListActivity.this, "user", "token", "");
        JSONObject object = new JSONObject();
        object.put("key", key);
        object.put("limit_begin", start);
        object.put("limit_num", limit);
        Api.searchUserList(this, object, new OnRequestDataListener() {

            @Override
            public void requestSuccess(int code, JSONObject object) {
                // The flag is cleared before parsing, so scrolling can page again even if the loop
                // below throws.
                loadingMore = false;

                JSONArray array = object.getJSONArray("data");

                for (int i = 0; i < array.size(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    UserItem userItem = new UserItem();
                    userItem.setId(jsonObject.getString("id"));
                    userItem.setImage_user_avatar(jsonObject.getString("avatar"));
                    userItem.setText_user_name(jsonObject.getString("user_nicename"));
                    userItem.setMobile_status(jsonObject.getString("mobile"));
                    userItem.setText_user_tag(jsonObject.getString("tag"));
                    // Each response element becomes one UserItem, added in response order.
                    userItems.add(userItem);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String message) {
                loadingMore = false;
                // Code 504 opens the relogin screen and closes this list.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes userItems directly, and the row's id is passed to the personal info
        // screen as "uid".
        bundle.putString("uid", userItems.get(position).getId());
        openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
    }

}
