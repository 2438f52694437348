/*
 * Shows live rooms that match a search key from the launching intent in a two-column grid. getData
 * requests windows of 20 rows and parses them into the videoItems list that the adapter displays.
 * Passing the SwipeRefreshLayout selects replace mode, used by the first load and by
 * pull-to-refresh; passing null selects append mode, used by scroll-to-end paging, which is
 * guarded by loadingMore. Tapping a room first applies a balance gate from the app config. It then
 * checks price, password and per-minute charge in that order before opening LivingActivity.
 */
package com.dranoto.search.activity;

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

/**
 * 直播房间列表
 */

public class Hh51009_LivingListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    /**
     * These fields are package-private rather than private so the ViewBinder in this package can
     * assign them directly.
     */
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Handed to the adapter at construction and changed in place by getData, which then calls
     * notifyDataSetChanged. Item taps index into it by adapter position.
     */
    private ArrayList<VideoItem> videoItems;
    private Hh41001_LivingAdapter adapter;
    /**
     * Search key taken from the intent extras and sent with every page request.
     */
    private String key;
    /**
     * Set when a scroll-triggered load starts; cleared only by callbacks of requests made with a
     * null refresh layout, so scrolling starts at most one append at a time.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The launching intent must carry extras holding a "key" string; without extras, bundle is
        // null.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);

        key = bundle.getString("key");

        topTitle.setText("视频");

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // Two columns. The same manager is read later by the scroll listener to find the last
        // visible position and the item count.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));
        recyclerView.setLayoutManager(layoutManager);
        // The spinner stays on until the first page's callback turns it off.
        swipeRefreshLayout.setRefreshing(true);
        videoItems = new ArrayList<>();
        adapter = new Hh41001_LivingAdapter(getApplicationContext(), videoItems);
        recyclerView.setAdapter(adapter);
        // The first window is offset 0 with 20 rows, in replace mode because the refresh layout is
        // passed.
        getData(0, 20, swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Tracks whether the latest scroll delta was downward; a dy of zero or less counts as
            // not down.
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // Paging is checked only when scrolling settles, not on every scroll event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();

                    if (lastVisibleItem == (totalItemCount - 1) && isScrollingDown && !loadingMore) {
                        //加载更多功能的代码
                        loadingMore = true;
                        // Example: 20 rows loaded, the last visible position is 19 (20 - 1), the
                        // user was dragging down and no load is pending, so the next window starts
                        // at offset 20. A null layout makes getData append and clear loadingMore
                        // when done.
                        getData(totalItemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });

        // Decides whether a tap may enter the room. Any exception raised inside, such as
        // Integer.parseInt on a non-numeric balance, price or flag, is caught and shown as a toast
        // asking the user to log in again.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {

                try {
                    // The balance gate applies only when config entry "10" equals "1" and the ask
                    // info has enable_consume "YES". If the balance is below the minimum, an alert
                    // is shown whose first button opens the exchange screen, and the tap goes no
                    // further.
                    if ("1".equals(Utile.getAppE(getApplicationContext()).getString("10"))) {

                        JSONObject askInfo = Utile.getAskInfo(getApplicationContext());

                        if ("YES".equals(askInfo.getString("enable_consume"))) {

                            // Both values arrive as strings. For example, a balance of 30 against
                            // a minimum of 50 blocks entry.
                            int balance = Integer.parseInt(((MyApplication) getApplication()).getBalance());
                            int enable_consume_min_balance = Integer.parseInt(askInfo.getString("enable_consume_min_balance"));

                            if (balance < enable_consume_min_balance) {
                                StyledDialog.buildIosAlert("提示", askInfo.getString("enable_consume_text"), new MyDialogListener() {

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

                    // The first rule that applies handles the tap and returns. For example, a room
                    // with both a price and a password only asks for payment.
                    final VideoItem videoItem = videoItems.get(position);
                    if (StringUtils.isNotEmpty(videoItem.getPrice()) && Integer.parseInt(videoItem.getPrice()) > 0) {
                        DialogEnsureUtiles.showConfirm(Hh51009_LivingListActivity.this, "该房间需要付费" + videoItem.getPrice() + "金币", new OnCustomClickListener() {

                            @Override
                            public void onClick(String value) {
                                // The balance is checked again when the user confirms. A price of
                                // 100 with a balance of 80 shows the recharge toast and opens
                                // nothing; nothing is deducted here.
                                if (Integer.parseInt(((MyApplication) getApplication()).getBalance()) < Integer.parseInt(videoItem.getPrice())) {
                                    toast("余额不足，请充值");
                                    return;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("videoItem", videoItem);
                                openActivity(LivingActivity.class, bundle);
                            }
                        });
                        return;
                    } else if (StringUtils.isNotEmpty(videoItem.getNeed_password()) && (Integer.parseInt(videoItem.getNeed_password()) == 1)) {
                        DialogEnsureUtiles.showInfo(Hh51009_LivingListActivity.this, new OnCustomClickListener() {


                            @Override
                            public void onClick(final String text) {
                                JSONObject object = new JSONObject();
                                object.put("room_id", videoItem.getRoom_id());
                                object.put("token", (String) SharePrefsUtils.get(Hh51009_LivingListActivity.this, "user", "token", ""));
                                object.put("room_password", text);
                                Api.checkPass(Hh51009_LivingListActivity.this, object, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int code, JSONObject object) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("videoItem", videoItem);
                                        bundle.putString("password", text);
                                        openActivity(LivingActivity.class, bundle);
                                    }

                                    @Override
                                    public void requestFailure(int code, String message) {
                                        toast(message);
                                        // Code 504 opens the relogin screen and closes this list.
                                        if (504 == code) {
                                            openActivity(Hh000_ReloginActivity.class);
                                            finish();
                                        }
                                    }
                                });
                            }
                        }, "", "该房间需要密码");
                        return;
                    } else if (StringUtils.isNotEmpty(videoItem.getMinute_charge()) && Integer.parseInt(videoItem.getMinute_charge()) > 0) {
                        DialogEnsureUtiles.showConfirm(Hh51009_LivingListActivity.this, "该房间每分钟收费" + videoItem.getMinute_charge(), new OnCustomClickListener() {

                            @Override
                            public void onClick(String value) {
                                // Checks only that the balance covers one minute's charge. For
                                // example, a charge of 5 against a balance of 3 is refused.
                                if (Integer.parseInt(((MyApplication) getApplication()).getBalance()) < Integer.parseInt(videoItem.getMinute_charge())) {
                                    toast("余额不足，请充值");
                                    return;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("videoItem", videoItem);
                                openActivity(LivingActivity.class, bundle);

                            }
                        });

                        return;

                    }
                    // Rooms with no price, no password and no per-minute charge open directly.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("videoItem", videoItem);
                    openActivity(LivingActivity.class, bundle);
                } catch (Exception e) {
                    toast("数据异常，请重新登录");
                }
            }
        });
    }

    @OnClick(R.id.news_image_back)
    public void back(View view) {
        // Reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public int getLayoutResource() {
        return R.layout.hh51002_activity_news_list;
    }

    /**
     * Does nothing. Grid taps are handled by the listener registered on the adapter in onCreate.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * Pull-to-refresh reloads the first 20 rows in replace mode.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, swipeRefreshLayout);
        }
    };

    /**
     * begin is the row offset and limit the window size. A non-null swipeRefreshLayout means
     * replace: the list is cleared in the callback, not before the request, so old rows stay
     * visible until a response arrives.
     */
    private void getData(int begin, int limit, final SwipeRefreshLayout swipeRefreshLayout) {
        final String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(Hh51009_LivingListActivity.this, "user", "userId", "");
        // With no stored token or user id, no request is made; the login screen opens and this one
        // closes.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }

        // The request body carries the search key, the token, and the window as limit_begin and
        // limit_num.
        JSONObject object = new JSONObject();
        object.put("key", key);
        object.put("token", token);
        object.put("limit_begin", begin);
        object.put("limit_num", limit);

        Api.searchChannelList_180517(this, object, new OnRequestDataListener() {

            @Override
            public void requestSuccess(int code, JSONObject object) {
                // Append mode frees the load-more flag. Replace mode stops the spinner and empties
                // the list before the new rows are added.
                if (swipeRefreshLayout == null) {
                    loadingMore = false;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    videoItems.clear();
                }
                // Each element of "info" becomes one VideoItem, added in response order.
                JSONArray jsonArray = object.getJSONArray("info");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    VideoItem videoItem = new VideoItem();
                    videoItem.setRoom_id(jsonObject.getString("room_id"));
                    videoItem.setId(jsonObject.getString("id"));
                    videoItem.setUser_nicename(jsonObject.getString("user_nicename"));
                    videoItem.setAvatar(jsonObject.getString("avatar"));
                    videoItem.setChannel_creater(jsonObject.getString("channel_creater"));
                    videoItem.setChannel_location(jsonObject.getString("location"));
                    videoItem.setChannel_title(jsonObject.getString("channel_title"));
                    // The praise count is the fixed string "55" rather than a value from the
                    // response.
                    videoItem.setVideo_praise_num("55");
                    videoItem.setOnline_num(jsonObject.getString("online_num"));
                    videoItem.setSmeta(jsonObject.getString("smeta"));
                    videoItem.setChannel_status(jsonObject.getString("channel_status"));
                    videoItem.setUser_level(jsonObject.getString("user_level"));
                    videoItem.setPrice(jsonObject.getString("price"));
                    videoItem.setMinute_charge(jsonObject.getString("minute_charge"));
                    videoItem.setNeed_password(jsonObject.getString("need_password"));
                    // The play URL is set only when channel_source is present and non-empty;
                    // otherwise setPlay_url is not called.
                    if (jsonObject.getString("channel_source") != null && StringUtils.isNotEmpty(jsonObject.getString("channel_source"))) {
                        videoItem.setPlay_url(jsonObject.getString("channel_source"));
                    }
                    videoItem.setGame_addr(jsonObject.getString("game_addr"));
                    videoItem.setGame_big_icon(jsonObject.getString("big_icon"));
                    videoItems.add(videoItem);
                }
                // One notify after the loop redraws the grid in both modes.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String message) {
                if (swipeRefreshLayout == null) {
                    loadingMore = false;
                }
                // A failed refresh empties and redraws the grid; a failed append keeps the rows
                // already shown.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    videoItems.clear();
                    adapter.notifyDataSetChanged();
                }
                // 504 leads to the relogin screen, as for room passwords.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
}
