/*
 * Lists the user's friends under the title 提醒谁看 using a checkbox adapter, with pull-to-refresh and
 * automatic paging in steps of 20, and opens a friend's profile or a chat from a row. onCreate
 * sets up the views, scroll and touch listeners and the adapter callbacks, then requests the first
 * page. Every request goes through getData: a non-null refreshLayout means a full reload that
 * clears the list and stops the spinner, and null means a further page that is added to the end
 * and releases the loadingMore guard. friendsItems is the adapter's own data list, so each update
 * is followed by notifyDataSetChanged.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.activity;

import android.app.Activity;
import android.content.Intent;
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

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.utils.LCIMConstants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.lean.Chat;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.adapter.Hh0002_MyFriendsListCheckBoxAdapter;
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_MyFriendsItem;
import com.dranoto.own.Hh0002_Own_MyCollection.intf.OnRecyclerViewItemDoLikeClickListener;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0002_MyFriendsListCheckBoxActivity extends BaseActivity implements
        OnRecyclerViewItemClickListener {
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;
    @Bind(R.id.text_top_title)
    TextView topTitle;

    private Hh0002_MyFriendsListCheckBoxAdapter adapter;
    /**
     * Passed by reference to the adapter; new pages are added to the end in the order the server
     * returns them.
     */
    private ArrayList<Hh0002_MyFriendsItem> friendsItems;
    /**
     * Guards against a second page request while one is still pending; it is cleared only in the
     * callbacks of a request made with a null layout.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().getExtras();
        super.onCreate(savedInstanceState);

        topTitle.setText("提醒谁看");

        refreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimary);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //监听，防止下拉刷新的时候还可以上拉加载
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While refreshing, this consumes all touches on the list, so a drag can't reach
                // the end and start a page load at the same time.
                return refreshLayout.isRefreshing();
            }
        });

        // Turning the spinner on before the first request keeps the list locked by the touch guard
        // until that reply comes back.
        refreshLayout.setRefreshing(true);
        friendsItems = new ArrayList<Hh0002_MyFriendsItem>();
        adapter = new Hh0002_MyFriendsListCheckBoxAdapter(getApplicationContext(), friendsItems);
        recyclerView.setAdapter(adapter);
        //http
        getData(0, 20, refreshLayout);
        //给swiperefreshlayout设置下来刷新的监听器
        refreshLayout.setOnRefreshListener(refreshListener);
        //RecyclerView的滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the latest scroll step moved down; a page is requested only after
            // downward movement.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // Example: with 40 rows loaded, the list must stop with position 39 visible
                    // after scrolling down, and the next request starts at offset 40 for 20 more.
                    if (lastVisibleItem == (totalItemCount - 1) && scrolledDown && !loadingMore) {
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
                    scrolledDown = true;//向下滑动
                } else {
                    scrolledDown = false;//向上滑动
                }
            }
        });

        adapter.setOnRecyclerViewItemGetPersonClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // Looks up the friend by adapter position in friendsItems, which assumes the
                // adapter lists that collection in the same order.
                String uid = friendsItems.get(position).getId();
                Bundle bundle=new Bundle();
                bundle.putString("uid",uid);
                openActivity(Hh0002_GetPersonalInfoActivity.class,bundle);
            }
        });

        // Captured once in onCreate and reused for every chat opened from this screen.
        final String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        adapter.setOnRecyclerViewItemMesgClickListener(new OnRecyclerViewItemDoLikeClickListener() {
            @Override
            public void onRecyclerViewItemDoLikeClick(View view, int position) {

                final String friendId = friendsItems.get(position).getId();

                final Activity me = Hh0002_MyFriendsListCheckBoxActivity.this;

                final LCChatKit instance = LCChatKit.getInstance();
                // The chat screen is started with the friend's id only after the client opens
                // without error; an error is shown as a toast instead.
                instance.open(userId, new AVIMClientCallback() {
                    @Override
                    public void done(final AVIMClient client, AVIMException e) {
                        if (null == e) {
                            Intent intent = new Intent(me, Chat.class);
                            intent.putExtra(LCIMConstants.PEER_ID, friendId);
                            startActivity(intent);
                        } else {
                            toast(e.toString());
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_myfriends_list_check_box;
    }

    /**
     * 下拉刷新监听器
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Starts again at offset 0 and hands over the layout, so the answer replaces the
            // current list.
            getData(0, 20, refreshLayout);
        }
    };

    //返回
    @OnClick(R.id.image_back)
    public void back(View v) {
        setResult(RESULT_OK);
        finish();
    }

    //请求参数
    private void getData(int limit_begin, int limit_num, final SwipeRefreshLayout refreshLayout) {

        // The offset and page size come from the caller. Both stored values must be present; if
        // either is empty the user is sent to login, this screen closes and no request is made.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }

        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("limit_begin", limit_begin);
        params.put("limit_num", limit_num);

        Api.frdsList(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                // A null layout identifies a page load, so only its reply resets loadingMore; a
                // refresh reply leaves the flag as it was.
                if (refreshLayout == null) {
                    loadingMore = false;
                }

                //取消刷新
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    // Since only a refresh clears the list, rows from a page load are appended
                    // after those already shown.
                    friendsItems.clear();
                }
                // Each element of data is turned into one item from its frid, user_nicename and
                // avatar values.
                JSONArray array = response.getJSONArray("data");
                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Hh0002_MyFriendsItem personItem = new Hh0002_MyFriendsItem();
                    personItem.setId(object.getString("frid"));
                    personItem.setUser_nickname(object.getString("user_nicename"));
                    personItem.setHead_img(object.getString("avatar"));
                    friendsItems.add(personItem);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String msg) {
                if (refreshLayout == null) {
                    loadingMore = false;
                }
                // After a failed refresh the list is emptied, while after a failed page load the
                // existing rows stay.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    friendsItems.clear();
                    adapter.notifyDataSetChanged();
                }
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

    }
}
