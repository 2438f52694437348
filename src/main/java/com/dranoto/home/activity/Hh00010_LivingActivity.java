/*
 * Shows a two-column grid of live rooms fetched from the server, with pull-to-refresh and
 * load-more on scroll, and opens the live player on a tap after balance, price, password or
 * per-minute-charge checks. getData is the single fetch path: a non-null SwipeRefreshLayout
 * argument means a reset (stop the spinner, replace the list), while null means an append that
 * clears isLoadingMore when it finishes. videoItems is handed to the adapter, and each change to
 * it is followed by notifyDataSetChanged. Missing credentials send the user to login, and a 504
 * response code opens the relogin screen; both paths finish this activity.
 */
package com.dranoto.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.home.view.SpaceItemDecoration;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.living.LivingActivity;
import com.dranoto.login.LoginActivity;
import com.dranoto.look.adapter.Hh41001_LivingAdapter;
import com.dranoto.own.goexchange.GoExchangeActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;

import java.util.ArrayList;

public class Hh00010_LivingActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    @Bind(R.id.swipeRefreshLayout_video)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_video)
    RecyclerView recyclerView;
    @Bind(R.id.text_top_title)
    TextView textTopTitle;
    /**
     * Backing list of rooms, filled by getData and indexed by adapter position in the item click
     * handler.
     */
    private ArrayList<VideoItem> videoItems;
    private Hh41001_LivingAdapter adapter;
    /**
     * Guards load-more: it is set before an append request and cleared only when that append
     * succeeds or fails, so a second append cannot start while one is in flight.
     */
    private boolean isLoadingMore = false;

    @Override
    public int getLayoutResource() {
        return R.layout.hh00010_activity_living;
    }

    @OnClick({R.id.image_back})
    public void back(View v) {
        // The back image always reports RESULT_OK to the caller before closing.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so the base class must already
        // have set the content view and filled the @Bind fields.
        super.onCreate(savedInstanceState);

        textTopTitle.setText("正在直播");

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // Two columns per row; the manager is final so the scroll listener can ask it for the last
        // visible position and the item count.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        //  设置Item之间间隔样式
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));
        recyclerView.setLayoutManager(gridLayoutManager);
        // The spinner is shown before the first load; passing this layout to getData lets the
        // success or failure callback turn it off.
        swipeRefreshLayout.setRefreshing(true);
        videoItems = new ArrayList<>();
        // The adapter receives the same list that the fetch callbacks fill, and the fetch that
        // follows requests rows 0 to 19 as a reset.
        adapter = new Hh41001_LivingAdapter(this, videoItems);
        //  设置适配器
        recyclerView.setAdapter(adapter);
        //  联网加载数据
        getData(0, 20, swipeRefreshLayout);
        // Pull-to-refresh reruns the same first-page reset fetch through refreshListener.
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Tracks the direction of the latest scroll delta, so load-more fires only after a
            // downward scroll and not when a short list merely sits at its end.
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                // The check runs only once scrolling settles. Example: with 20 rows loaded, last
                // visible position 19 equals 20 - 1; after a downward drag with no load in flight,
                // this requests 10 rows starting at offset 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = gridLayoutManager.getItemCount();
                    if (lastVisibleItemPosition == totalItemCount - 1 && isScrollingDown && !isLoadingMore) {
                        isLoadingMore = true;
                        // The null layout marks this as an append: nothing is cleared, no spinner
                        // is involved, and the callback resets isLoadingMore.
                        getData(totalItemCount, 10, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // A dy of 0 also counts as not scrolling down.
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // Any exception thrown in these synchronous checks, such as a
                // NumberFormatException from a non-numeric balance or price string, ends in the
                // catch and shows the re-login toast.
                try {
                    // The balance gate applies only when the app config's key "10" is "1" and the
                    // ask info has enable_consume set to YES.
                    if ("1".equals(Utile.getAppE(getApplicationContext()).getString("10"))) {
                        // 余额不足不能进入
                        JSONObject ask = Utile.getAskInfo(getApplicationContext());
                        if ("YES".equals(ask.getString("enable_consume"))) {
                            // 否则查询用户余额
                            if (Integer.parseInt(((MyApplication) getApplication()).getBalance()) < Integer.parseInt(ask.getString("enable_consume_min_balance"))) {//用户余额 于设定的余额最小值进行比较
                                // When the balance is below enable_consume_min_balance, this
                                // dialog's first button opens the exchange screen, and the return
                                // below stops room entry.
                                StyledDialog.buildIosAlert("提示", ask.getString("enable_consume_text"), new MyDialogListener() {
                                    @Override
                                    public void onFirst() {
                                        openActivity(GoExchangeActivity.class);
                                    }

                                    @Override
                                    public void onSecond() {

                                    }
                                }).setBtnColor(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary).show();
                                return;
                            }
                        }
                    }
                    // The room checks are exclusive and run in priority order: a positive price
                    // takes precedence over a password, which takes precedence over a per-minute
                    // charge, and a room with none of these opens directly.
                    final VideoItem videoItem = videoItems.get(position);
                    // An empty price skips the parse because of the short-circuit; a non-numeric
                    // price throws into the catch.
                    if (StringUtils.isNotEmpty(videoItem.getPrice()) && Integer.parseInt(videoItem.getPrice()) > 0) {
                        DialogEnsureUtiles.showConfirm(Hh00010_LivingActivity.this, "该房间需要付费" + videoItem.getPrice() + "金币", new OnCustomClickListener() {
                            @Override
                            public void onClick(String value) {
                                // The balance is checked only after the user confirms, against the
                                // full price; a balance equal to the price is enough to enter.
                                if (Integer.parseInt(((MyApplication) getApplication()).getBalance()) < Integer.parseInt(videoItem.getPrice())) {
                                    toast("余额不足，请充值");
                                } else {
                                    Bundle b = new Bundle();
                                    b.putSerializable("videoItem", videoItem);
                                    openActivity(LivingActivity.class, b);
                                }
                            }
                        });
                    } else if (StringUtils.isNotEmpty(videoItem.getNeed_password()) && Integer.parseInt(videoItem.getNeed_password()) == 1) {
                        // The password typed into the dialog is checked by the server before
                        // entry, and on success it is passed to the player along with the room.
                        DialogEnsureUtiles.showInfo(Hh00010_LivingActivity.this, new OnCustomClickListener() {
                            @Override
                            public void onClick(final String str) {
                                JSONObject params = new JSONObject();
                                params.put("room_id", videoItem.getRoom_id());
                                // The token comes from the "user" preferences and defaults to an
                                // empty string.
                                params.put("token", (String) SharePrefsUtils.get(Hh00010_LivingActivity.this, "user", "token", ""));
                                params.put("room_password", str);
                                Api.checkPass(getApplicationContext(), params, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int code, JSONObject response) {
                                        Bundle b = new Bundle();
                                        b.putSerializable("videoItem", videoItem);
                                        b.putString("password", str);
                                        openActivity(LivingActivity.class, b);
                                    }

                                    @Override
                                    public void requestFailure(int code, String message) {
                                        toast(message);
                                        // A 504 code is treated as an expired session: the relogin
                                        // screen opens and this activity closes.
                                        if (504 == code) {
                                            openActivity(Hh000_ReloginActivity.class);
                                            finish();
                                        }
                                    }
                                });
                            }
                        }, "", "该房间需要密码");
                    } else if (StringUtils.isNotEmpty(videoItem.getMinute_charge()) && Integer.parseInt(videoItem.getMinute_charge()) > 0) {
                        DialogEnsureUtiles.showConfirm(Hh00010_LivingActivity.this, "该房间每分钟收费" + videoItem.getMinute_charge(), new OnCustomClickListener() {
                            @Override
                            public void onClick(String value) {
                                // The balance only has to cover one minute's charge; for example,
                                // a balance of 5 with a charge of 3 enters, while a balance of 2
                                // shows the recharge toast.
                                if (Integer.parseInt(((MyApplication) getApplication()).getBalance()) < Integer.parseInt(videoItem.getMinute_charge())) {
                                    toast("余额不足，请充值");
                                } else {
                                    Bundle b = new Bundle();
                                    b.putSerializable("videoItem", videoItem);
                                    openActivity(LivingActivity.class, b);
                                }
                            }
                        });
                    } else {
                        Bundle b = new Bundle();
                        b.putSerializable("videoItem", videoItem);
                        openActivity(LivingActivity.class, b);
                    }
                } catch (Exception e) {
                    toast("数据异常，请重新登录");
                }
            }
        });
    }

    /**
     * Required by the implemented interface; room taps are handled by the anonymous listener set
     * on the adapter in onCreate.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {
    }

    //  刷新数据监听
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The field initializer runs before onCreate, so this listener already exists when
            // onCreate registers it; each refresh refetches rows 0 to 19.
            getData(0, 20, swipeRefreshLayout);
        }
    };

    //  联网加载数据
    private void getData(int begin, int num, final SwipeRefreshLayout swipeRefreshLayout) {
        // begin is the row offset and num the row count. Without a stored token or userId, no
        // request is sent; the login screen opens and this activity finishes.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        JSONObject json = new JSONObject();
        json.put("type", 3);//  直播
        json.put("token", token);
        // An append passes the current item count as the offset, so the server continues after the
        // rows already shown.
        json.put("limit_begin", begin);
        json.put("limit_num", num);
        Api.getHomePageLive(this, json, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                // A reset clears the list only after a successful response, so the old rows stay
                // visible while a refresh is in flight.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    videoItems.clear();
                }
                if (swipeRefreshLayout == null) {
                    isLoadingMore = false;
                }
                // Each info entry is mapped field by field; the server's location feeds
                // channel_location and big_icon feeds game_big_icon.
                JSONArray infos = response.getJSONArray("info");
                for (int i = 0; i < infos.size(); i++) {
                    JSONObject item = infos.getJSONObject(i);
                    VideoItem videoItem = new VideoItem();
                    videoItem.setRoom_id(item.getString("room_id"));
                    videoItem.setId(item.getString("id"));
                    videoItem.setUser_nicename(item.getString("user_nicename"));
                    videoItem.setAvatar(item.getString("avatar"));
                    videoItem.setChannel_creater(item.getString("channel_creater"));
                    videoItem.setChannel_location(item.getString("location"));
                    videoItem.setChannel_title(item.getString("channel_title"));
                    videoItem.setVideo_praise_num("55");
                    videoItem.setOnline_num(item.getString("online_num"));
                    videoItem.setSmeta(item.getString("smeta"));
                    videoItem.setChannel_status(item.getString("channel_status"));
                    videoItem.setUser_level(item.getString("user_level"));
                    videoItem.setPrice(item.getString("price"));
                    videoItem.setMinute_charge(item.getString("minute_charge"));
                    videoItem.setNeed_password(item.getString("need_password"));
                    // play_url is set only for a non-empty channel_source; otherwise VideoItem
                    // keeps whatever value it starts with.
                    if (item.getString("channel_source") != null && StringUtils.isNotEmpty(item.getString("channel_source"))) {
                        videoItem.setPlay_url(item.getString("channel_source"));
                    }
                    videoItem.setGame_addr(item.getString("game_addr"));
                    videoItem.setGame_big_icon(item.getString("big_icon"));
                    videoItems.add(videoItem);
                }
                // One full notify covers both the cleared-and-refilled reset and the appended
                // rows.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String message) {
                // A failed append keeps the existing rows and only re-enables load-more.
                if (swipeRefreshLayout == null) {
                    isLoadingMore = false;
                }
                // A failed reset empties the list, so the grid shows no rows instead of the
                // previous ones.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    videoItems.clear();
                    adapter.notifyDataSetChanged();
                }
                // The 504 check runs for both reset and append failures.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
}
