/*
 * Shows a two-column grid of live channels and videos loaded from the server in pages, with
 * pull-to-refresh reloading the first 20 and reaching the end of the list appending 10 more.
 * getData is the single loader: a non-null refresh layout argument means "replace the list", a
 * null one means "append", and isLoadingMore keeps append requests from overlapping. videoItems is
 * the list given to the adapter, changed in place by getData and read by the item-click handler.
 * Tapping an item routes on channel_status and the pay flags, either opening a detail or live page
 * at once or first confirming, checking the balance and paying.
 */
package com.dranoto.home.activity;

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
import com.dranoto.look.activity.Hh41002_VideoDetailMyReleaseActivity;
import com.dranoto.look.adapter.Hh41001_LivingAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh00010_LivingAllActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.swipeRefreshLayout_video)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_video)
    RecyclerView recyclerView;
    @Bind(R.id.text_top_title)
    TextView topTitle;

    private ArrayList<VideoItem> videoItems;
    private Hh41001_LivingAdapter livingAdapter;
    /**
     * Set true when an append request starts and set false in either callback of an append, so the
     * scroll listener sends at most one append at a time.
     */
    private boolean isLoadingMore = false;


    /**
     * Pull-to-refresh always reloads from offset 0 and passes the layout, so the response replaces
     * the list and stops the spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, swipeRefreshLayout);
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.hh00010_activity_living;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topTitle.setText("全部直播");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        // Captured as final so the scroll listener below can ask it for the last visible position
        // and item count.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));
        recyclerView.setLayoutManager(layoutManager);

        // The spinner is turned off in the getData callbacks, which receive this layout for the
        // first load.
        swipeRefreshLayout.setRefreshing(true);
        // getData clears and fills this same list object and then notifies the adapter, so the
        // field must keep referring to the list the adapter was given.
        videoItems = new ArrayList<>();
        livingAdapter = new Hh41001_LivingAdapter(this, videoItems);
        recyclerView.setAdapter(livingAdapter);

        // First page: offset 0, 20 items, in replace mode.
        getData(0, 20, swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(mRefreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the latest onScrolled call; dy greater than zero means the
            // content moved toward the end, and a zero or upward delta resets it.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                // Paging is only checked once scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();

                    // Example: with 20 items loaded, the last visible position 19 equals 20 minus
                    // 1, so after a downward scroll with no append pending a request for offset
                    // 20, count 10 is sent. The next offset is always the current list length.
                    if (lastVisibleItemPosition == itemCount - 1 && scrolledDown && !isLoadingMore) {
                        isLoadingMore = true;
                        // Null layout selects append mode: the response is added after the
                        // existing items and the flag is cleared.
                        getData(itemCount, 10, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled" + "=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });

        livingAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // The position indexes videoItems directly because the adapter was built on this
                // list.
                final VideoItem videoItem = videoItems.get(position);
                final String videoId = videoItem.getVideo_id();
                final String workId = videoItem.getWork_id();
                final String uid = videoItem.getUid();
                String userPay = videoItems.get(position).getUser_pay();
                String isPay = videoItems.get(position).getIs_pay();
                final String price = videoItems.get(position).getPrice();
                final String channelStatus = videoItem.getChannel_status();
                Log.e("video_id", videoId);
                Log.e("uid", uid);

                // A channel_status of "0" takes the video path, which opens the detail page with
                // uid and work_id; any other value, including null, takes the live path, which
                // passes the whole VideoItem. In each path only is_pay "1" together with user_pay
                // "0" asks for payment; every other combination opens the page directly.
                if ("0".equals(channelStatus)) { //视频
                    if ("1".equals(isPay)) {//收费
                        if ("0".equals(userPay)) {//未付费
                            // The confirm callback ignores its value argument and starts the
                            // balance check and payment.
                            DialogEnsureUtiles.showConfirm(Hh00010_LivingAllActivity.this, "该视频需要付费" + price + "金币", new OnCustomClickListener() {
                                @Override
                                public void onClick(String value) {
                                    //判断余额是否充足
                                    MyApplication app = (MyApplication) getApplication();
                                    // Both strings go through Integer.parseInt, so a null or
                                    // non-numeric balance or price throws. Example: balance "30",
                                    // price "50" gives 30 < 50, so only the low-balance toast is
                                    // shown and no request is sent.
                                    if (Integer.parseInt(app.getBalance()) < Integer.parseInt(price)) {
                                        toast("余额不足，请充值");
                                    } else {
                                        //提交付费信息
                                        String token = (String) SharePrefsUtils.get(Hh00010_LivingAllActivity.this, "user", "token", "");
                                        // The token comes from the same "user" preferences that
                                        // getData checks; ouid carries the item's uid.
                                        JSONObject json = new JSONObject();
                                        json.put("video_id", videoId);
                                        json.put("token", token);
                                        json.put("price", price);
                                        json.put("ouid", uid);
                                        // The detail page opens only after the server reports
                                        // success, with the same bundle keys as the free path.
                                        Api.payVideo(Hh00010_LivingAllActivity.this, json, new OnRequestDataListener() {
                                            @Override
                                            public void requestSuccess(int code, JSONObject resultValue) {
                                                toast("付费成功");
                                                Bundle bundle = new Bundle();
                                                bundle.putString("uid", uid);
                                                bundle.putString("id", workId);
                                                openActivity(Hh41002_VideoDetailMyReleaseActivity.class, bundle);
                                            }

                                            @Override
                                            public void requestFailure(int code, String failMessage) {
                                                toast(failMessage);
                                                // A 504 code is handled as a lost session: the
                                                // relogin screen opens and this activity closes.
                                                if (504 == code) {
                                                    openActivity(Hh000_ReloginActivity.class);
                                                    finish();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            //跳转视频播放页面
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", uid);
                            bundle.putString("id", workId);
                            openActivity(Hh41002_VideoDetailMyReleaseActivity.class, bundle);
                        }
                    } else {//不收费
                        //跳转视频播放页面
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", uid);
                        bundle.putString("id", workId);
                        openActivity(Hh41002_VideoDetailMyReleaseActivity.class, bundle);
                    }
                } else {
                    //直播
                    if ("1".equals(isPay)) {//该直播收费
                        if ("0".equals(userPay)) {//未付费
                            // Same confirm, balance check and request body as the video path, but
                            // sent through payChannel, and on success it opens the live page.
                            DialogEnsureUtiles.showConfirm(Hh00010_LivingAllActivity.this, "该直播需要付费" + price + "金币", new OnCustomClickListener() {
                                @Override
                                public void onClick(String value) {
                                    //判断余额是否充足
                                    MyApplication app = (MyApplication) getApplication();
                                    if (Integer.parseInt(app.getBalance()) < Integer.parseInt(price)) {
                                        toast("余额不足，请充值");
                                    } else {
                                        //提交付费信息
                                        String token = (String) SharePrefsUtils.get(Hh00010_LivingAllActivity.this, "user", "token", "");
                                        JSONObject json = new JSONObject();
                                        json.put("video_id", videoId);
                                        json.put("token", token);
                                        json.put("price", price);
                                        json.put("ouid", uid);
                                        Api.payChannel(Hh00010_LivingAllActivity.this, json, new OnRequestDataListener() {
                                            @Override
                                            public void requestSuccess(int code, JSONObject resultValue) {
                                                toast("付费成功");

                                                Bundle bundle = new Bundle();
                                                // putSerializable requires VideoItem to be
                                                // Serializable; the live page gets every field
                                                // parsed in getData.
                                                bundle.putSerializable("videoItem", videoItem);
                                                openActivity(LivingActivity.class, bundle);
                                            }

                                            @Override
                                            public void requestFailure(int code, String failMessage) {
                                                toast(failMessage);
                                                if (504 == code) {
                                                    openActivity(Hh000_ReloginActivity.class);
                                                    finish();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            //跳转直播播放页面
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("videoItem", videoItem);
                            openActivity(LivingActivity.class, bundle);
                        }
                    } else {//不收费
                        //跳转直播播放页面
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoItem", videoItem);
                        openActivity(LivingActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * Reads the token and userId from the "user" preferences; if either is empty it opens login
     * and closes without sending anything. Otherwise it requests channel list type 3 from offset
     * begin for num items. The parameter shadows the field: non-null means replace mode, null
     * means append mode.
     */
    private void getData(int begin, int num, final SwipeRefreshLayout swipeRefreshLayout) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String uid = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(uid)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject json = new JSONObject();
            json.put("type", 3);//全部直播
            json.put("token", token);
            json.put("limit_begin", begin);
            json.put("limit_num", num);

            Api.getAllChannelList(this, json, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject resultValue) {
                    // The old items are cleared only when the response arrives, so they stay
                    // visible during a refresh.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        videoItems.clear();
                    } else {
                        isLoadingMore = false;
                    }

                    // Each element of "data" becomes one VideoItem in response order; the server's
                    // "pic" value is stored through setSmeta.
                    JSONArray temp = resultValue.getJSONArray("data");
                    for (int i = 0; i < temp.size(); i++) {
                        JSONObject json = temp.getJSONObject(i);
                        VideoItem videoItem = new VideoItem();
                        videoItem.setRoom_id(json.getString("room_id"));
                        videoItem.setId(json.getString("id"));
                        videoItem.setUser_nicename(json.getString("user_nicename"));
                        videoItem.setAvatar(json.getString("avatar"));
                        videoItem.setChannel_creater(json.getString("channel_creater"));
                        videoItem.setChannel_title(json.getString("channel_title"));
                        videoItem.setVideo_praise_num("55");
                        videoItem.setOnline_num(json.getString("online_num"));
                        videoItem.setSmeta(json.getString("pic"));
                        videoItem.setChannel_status(json.getString("channel_status"));
                        videoItem.setPrice(json.getString("price"));
                        videoItem.setIs_pay(json.getString("is_pay"));
                        videoItem.setUser_pay(json.getString("user_pay"));
                        videoItem.setMinute_charge(json.getString("minute_charge"));
                        videoItem.setWork_id(json.getString("work_id"));
                        videoItem.setUid(json.getString("uid"));
                        videoItem.setVideo_id(json.getString("video_id"));
                        videoItems.add(videoItem);
                    }
                    // One notify after the loop redraws all rows, whether the list was replaced or
                    // extended.
                    livingAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String failMessage) {
                    // A failed refresh leaves the grid empty, while a failed append keeps the
                    // items already shown and only frees the flag so the next scroll can retry.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        videoItems.clear();
                        livingAdapter.notifyDataSetChanged();
                    } else {
                        isLoadingMore = false;
                    }
                    // The 504 code triggers the same relogin handling as in the payment callbacks,
                    // whichever mode the request was in.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }
    @OnClick(R.id.image_back)
    public void back(View v) {
        // The result is set before finish so the calling activity receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
