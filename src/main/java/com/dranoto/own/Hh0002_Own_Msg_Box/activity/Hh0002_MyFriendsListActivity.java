/*
 * Shows the signed-in user's friends in a pull-to-refresh list that loads 20 at a time and lets a
 * row open either that friend's profile or a chat with them. onCreate wires the views, adapter and
 * listeners and starts the first load. getData is the single path to the server, and its
 * refreshLayout argument picks the mode: when it is passed, the reply replaces the list and stops
 * the spinner; when it is null (scrolling to the end), the reply is appended and loadingMore is
 * cleared. friendsItems is shared with the adapter, and each change to it ends with
 * notifyDataSetChanged.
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
import com.dranoto.own.Hh0002_Own_Msg_Box.adapter.Hh0002_MyFriends_Adapter;
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_MyFriendsItem;
import com.dranoto.own.Hh0002_Own_MyCollection.intf.OnRecyclerViewItemDoLikeClickListener;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0002_MyFriendsListActivity extends BaseActivity implements
        OnRecyclerViewItemClickListener {
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;
    @Bind(R.id.top_title)
    TextView topTitle;

    private Hh0002_MyFriends_Adapter adapter;
    /**
     * The same list object is handed to the adapter, so rows change only through this field
     * followed by a notify.
     */
    private ArrayList<Hh0002_MyFriendsItem> friendsItems;
    /**
     * Set while a load-more request is pending so that further idle events at the bottom don't
     * send duplicates; only the callbacks of a call made with a null layout reset it.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().getExtras();
        super.onCreate(savedInstanceState);

        topTitle.setText("我的好友");

        refreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimary);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //监听，防止下拉刷新的时候还可以上拉加载
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while the spinner runs, so the list can't be
                // scrolled into a load-more during a refresh.
                return refreshLayout.isRefreshing();
            }
        });

        // The spinner is on before the first request, so the touch guard above holds until that
        // reply arrives.
        refreshLayout.setRefreshing(true);
        friendsItems = new ArrayList<Hh0002_MyFriendsItem>();
        adapter = new Hh0002_MyFriends_Adapter(getApplicationContext(), friendsItems);
        recyclerView.setAdapter(adapter);
        //http
        getData(0, 20, refreshLayout);
        //给swiperefreshlayout设置下来刷新的监听器
        refreshLayout.setOnRefreshListener(refreshListener);
        //RecyclerView的滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the last scroll step; a dy of zero or less counts as not
            // downward.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // Load-more needs the list at rest, the last row visible and the last step
                    // downward. Example: with 20 rows the last visible position must be 19, and
                    // the request asks for offset 20, count 20.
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
                // The position indexes friendsItems directly, so it depends on the adapter showing
                // that list in the same order.
                String uid = friendsItems.get(position).getId();
                Bundle bundle=new Bundle();
                bundle.putString("uid",uid);
                openActivity(Hh0002_GetPersonalInfoActivity.class,bundle);
            }
        });

        // Read once, so the chat login below uses this value for the whole life of the screen.
        final String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        adapter.setOnRecyclerViewItemMesgClickListener(new OnRecyclerViewItemDoLikeClickListener() {
            @Override
            public void onRecyclerViewItemDoLikeClick(View view, int position) {

                final String friendId = friendsItems.get(position).getId();

                final Activity me = Hh0002_MyFriendsListActivity.this;

                final LCChatKit instance = LCChatKit.getInstance();
                // The chat client is opened for the current user first; the chat screen starts
                // with the friend's id only if that succeeds, and otherwise the error text is
                // shown as a toast.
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
        return R.layout.hh51002_activity_news_list;
    }

    /**
     * 下拉刷新监听器
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull reloads from offset 0 and passes the layout, so the reply replaces the list
            // instead of appending to it.
            getData(0, 20, refreshLayout);
        }
    };

    //返回
    @OnClick(R.id.news_image_back)
    public void back(View v) {
        setResult(RESULT_OK);
        finish();
    }

    //请求参数
    private void getData(int limit_begin, int limit_num, final SwipeRefreshLayout refreshLayout) {

        // limit_begin is the offset of the first friend and limit_num the page size. If either the
        // stored token or user id is empty, the login screen opens and this one closes without
        // sending a request.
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
                // Only a load-more call passes a null layout, so only that path clears
                // loadingMore.
                if (refreshLayout == null) {
                    loadingMore = false;
                }

                //取消刷新
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    // The list is cleared only on refresh, which is what lets a load-more reply
                    // append after the rows already shown.
                    friendsItems.clear();
                }
                // Each element of data becomes one item built from its frid, user_nicename and
                // avatar fields.
                JSONArray jsonArray = response.getJSONArray("data");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Hh0002_MyFriendsItem personItem = new Hh0002_MyFriendsItem();
                    personItem.setId(jsonObject.getString("frid"));
                    personItem.setUser_nickname(jsonObject.getString("user_nicename"));
                    personItem.setHead_img(jsonObject.getString("avatar"));
                    friendsItems.add(personItem);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String msg) {
                if (refreshLayout == null) {
                    loadingMore = false;
                }
                // A failed refresh empties the list, while a failed load-more keeps the rows
                // already shown.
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
