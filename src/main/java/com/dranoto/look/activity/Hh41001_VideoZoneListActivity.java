/*
 * Shows one video column's videos in a two-column grid, fetched page by page from the server with
 * pull-to-refresh and load-more on scroll. getData is the single loader: a non-null refresh layout
 * means replace the list, null means append, and both paths change videoItems, the list the
 * adapter is built on, then notify the adapter. Tapping a paid video not yet bought asks for
 * confirmation, checks the balance and pays before opening the detail screen; other videos open it
 * directly. The detail screen's result and EventBus messages write likes and purchase state back
 * into videoItems by row position.
 */
package com.dranoto.look.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leancloud.chatkit.MessageEvent;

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
import com.dranoto.login.LoginActivity;
import com.dranoto.look.adapter.Hh41001_VideoZoneListAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Hh41001_VideoZoneListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.swipeRefreshLayout_video)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_video)
    RecyclerView recyclerView;
    @Bind(R.id.noDataLayout_latest_home)
    RelativeLayout noDataLayout;
    private Hh41001_VideoZoneListAdapter adapter;
    /**
     * Rows shown by the adapter; indexes here are the positions sent to the detail screen and read
     * back from its result and from 41000 events.
     */
    private ArrayList<VideoItem> videoItems;
    /**
     * Column id from the intent, sent as column_id on every page request and handed on to the
     * detail screen.
     */
    private String colId;
    /**
     * Position string received from the opener, returned unchanged in the 41001 event when this
     * screen closes.
     */
    private String posi;
    /**
     * Request code for the detail screen; onActivityResult takes the like counts it returns.
     */
    private static final int REQUEST_VIDEO_DETAIL = 8;
    private String ouid;
    /**
     * Overwritten by every row of every successful page, so it holds the column_user_pay of the
     * last row parsed; it stays null until a page arrives.
     */
    private String columnUserPay;

    /**
     * Pull-to-refresh reloads the first 20 items and passes the layout, so getData clears the old
     * rows and stops the spinner when the request ends.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, swipeRefreshLayout);
        }
    };


    @OnClick(R.id.news_image_back)
    public void news_image_back(View view) {
        // Sends the opener 'posi,columnUserPay', for example '3,1'; before any page has loaded,
        // the second part is the text null.
        EventBus.getDefault().post(
                new MessageEvent(41001, posi + "," + columnUserPay));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the registration made in onCreate, so the bus no longer delivers 41000 events to
        // this finished screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The opener must supply extras with posi, ouid and col_id; getExtras returns null when
        // the intent carries none.
        Bundle extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        posi = extras.getString("posi");
        ouid = extras.getString("ouid");
        colId = extras.getString("col_id");
        // The views are used only after super.onCreate, which has to come first here.
        topTitle.setText("视频专栏");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));
        recyclerView.setLayoutManager(layoutManager);
        // The spinner is turned on for the first load; getData, given the layout, turns it off on
        // success or failure.
        swipeRefreshLayout.setRefreshing(true);
        videoItems = new ArrayList<>();
        getData(0, 20, swipeRefreshLayout);
        // The adapter is built on the same videoItems list that getData fills, so each
        // notifyDataSetChanged shows the current rows.
        adapter = new Hh41001_VideoZoneListAdapter(Hh41001_VideoZoneListActivity.this, videoItems);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                // load more once scrolling down stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // With 20 items loaded, stopping with position 19 visible after a downward
                    // scroll requests 10 more from offset 20; passing null makes the callback
                    // append instead of clearing.
                    if (lastVisibleItemPosition == (totalItemCount - 1) && scrolledDown) {
                        getData(totalItemCount, 10, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // A positive dy means the content moved toward later items; the flag reflects only
                // the latest scroll step, so a final upward nudge blocks load-more.
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * Requests num videos of column colId starting at offset begin. A non-null swipeRefresh marks
     * a refresh: on success the list is cleared and replaced, on failure it is emptied. A null
     * swipeRefresh marks load-more, where new rows are appended and old rows kept.
     */
    private void getData(int begin, int num, final SwipeRefreshLayout swipeRefresh) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        // Both the stored token and userId must be non-empty; otherwise the user is sent to the
        // login screen and this screen closes without requesting.
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject params = new JSONObject();
            params.put("column_id", colId);
            params.put("token", token);
            params.put("limit_begin", begin);
            params.put("limit_num", num);
            Api.getColumnVideos(this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int requestCode, JSONObject result) {
                    // Clearing only on refresh is what lets load-more pages accumulate behind the
                    // first page.
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        videoItems.clear();
                    }
                    noDataLayout.setVisibility(View.GONE);
                    JSONArray jsonArray = result.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        VideoItem item = new VideoItem();
                        item.setDescription(jsonObject1.getString("des"));
                        item.setLikes(jsonObject1.getString("likes"));
                        item.setId(jsonObject1.getString("id"));
                        item.setUid(jsonObject1.getString("uid"));
                        item.setSmeta(jsonObject1.getString("pic"));
                        item.setIs_pay(jsonObject1.getString("is_pay"));
                        item.setUser_pay(jsonObject1.getString("user_pay"));
                        item.setPay_price(jsonObject1.getString("pay_price"));
                        // This value belongs to the column, not the row, so each row overwrites
                        // the same field.
                        columnUserPay = jsonObject1.getString("column_user_pay");
                        videoItems.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int requestCode, String msg) {
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        videoItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // After a failed refresh the list is empty and the no-data view shows; after a
                    // failed load-more the earlier rows stay and the view stays hidden.
                    if (videoItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    // Code 504 sends the user to the re-login screen and closes this one.
                    if (504 == requestCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            openActivity(LoginActivity.class);
            finish();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh41001_fragment_video_list;
    }

    @Override
    public void onRecyclerViewItemClick(View view, final int position) {
        final String vid = videoItems.get(position).getId();
        final String uid = videoItems.get(position).getUid();
        final String user_pay = videoItems.get(position).getUser_pay();
        final String is_pay = videoItems.get(position).getIs_pay();
        final String payPrice = videoItems.get(position).getPay_price();
        // Only is_pay '1' with user_pay '0' needs payment; any other pair, such as a free video or
        // one already bought, opens the detail screen at once.
        if ("1".equals(is_pay)) {
            if ("0".equals(user_pay)) {
                DialogEnsureUtiles.showConfirm(Hh41001_VideoZoneListActivity.this, "该视频需要付费" + payPrice + "金币", new OnCustomClickListener() {
                    @Override
                    public void onClick(String result) {
                        // Balance and price are both parsed as integers; for example balance 20
                        // against price 30 stops here with a recharge toast, while balance 50 goes
                        // on to pay 30.
                        int balance = Integer.parseInt(((MyApplication) getApplication()).getBalance());
                        if (balance < Integer.parseInt(payPrice)) {
                            toast("余额不足，请充值");
                            return;
                        }
                        String token = (String) SharePrefsUtils.get(Hh41001_VideoZoneListActivity.this, "user", "token", "");
                        JSONObject params = new JSONObject();
                        params.put("video_id", vid);
                        params.put("token", token);
                        params.put("price", payPrice);
                        params.put("ouid", uid);
                        // The payment names the video, its price and its owner uid as ouid; the
                        // detail screen opens only after the server confirms.
                        Api.payVideo(Hh41001_VideoZoneListActivity.this, params, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int reqCode, JSONObject response) {
                                toast("付费成功");
                                Intent intent = new Intent(Hh41001_VideoZoneListActivity.this, Hh41002_VideoZoneDetailActivity.class);
                                Bundle bundle = new Bundle();
                                Log.e("uid11111111111", uid);
                                bundle.putString("uid", uid);
                                Log.e("id11111111111111", vid);
                                bundle.putString("vid", vid);
                                Log.e("col_id1111111111", colId);
                                bundle.putString("col_id", colId);
                                // The row index goes to the detail screen as text and returns in
                                // its result, so onActivityResult can find the same row.
                                bundle.putString("posi", String.valueOf(position));
                                intent.putExtras(bundle);
                                startActivityForResult(intent, REQUEST_VIDEO_DETAIL);
                            }

                            @Override
                            public void requestFailure(int reqCode, String msg) {
                                toast(msg);
                                // A failed payment shows the server's message; code 504 also
                                // forces re-login.
                                if (504 == reqCode) {
                                    openActivity(Hh000_ReloginActivity.class);
                                    finish();
                                }
                            }
                        });
                    }
                });
            } else {
                // Already bought: opens the detail screen with the same extras as after a payment.
                Intent intent = new Intent(Hh41001_VideoZoneListActivity.this, Hh41002_VideoZoneDetailActivity.class);
                Bundle bundle = new Bundle();
                Log.e("uid11111111111", uid);
                bundle.putString("uid", uid);
                Log.e("id11111111111111", vid);
                bundle.putString("vid", vid);
                Log.e("col_id1111111111", colId);
                bundle.putString("col_id", colId);
                bundle.putString("posi", String.valueOf(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_VIDEO_DETAIL);
            }
        } else {
            // Free video: opens the detail screen with the same extras as the paid paths.
            Intent intent = new Intent(Hh41001_VideoZoneListActivity.this, Hh41002_VideoZoneDetailActivity.class);
            Bundle bundle = new Bundle();
            Log.e("uid11111111111", uid);
            bundle.putString("uid", uid);
            Log.e("id11111111111111", vid);
            bundle.putString("vid", vid);
            Log.e("col_id1111111111", colId);
            bundle.putString("col_id", colId);
            bundle.putString("posi", String.valueOf(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_VIDEO_DETAIL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result except RESULT_CANCELED is handled.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_VIDEO_DETAIL:
                    if (data != null) {
                        // The detail screen returns the row position it was opened with, for
                        // example '4', and the new like count, which replaces that row's likes.
                        String posi = data.getExtras().getString("posi");
                        String love_num = data.getExtras().getString("love_num");
                        videoItems.get(Integer.valueOf(posi)).setLikes(love_num);
                        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        // Change animations are turned off just before this, so the full refresh
                        // does not cross-fade every item.
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
        // The superclass still gets every result after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only 41000 events are handled; their content is 'position,user_pay', for example '2,1',
        // which marks row 2 as bought so a later tap on it skips the payment dialog.
        if (event.getPosition() == 41000) {
            String content = event.getContent();
            String[] split = content.split(",");
            String posi = split[0];
            Log.e("位置信息", posi);
            String user_pay = split[1];
            Log.e("付费状态", user_pay);
            videoItems.get(Integer.valueOf(posi)).setUser_pay(user_pay);
            ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Change animations are turned off first, as in onActivityResult, so the updated row
            // redraws without a cross-fade.
            adapter.notifyDataSetChanged();
        }
    }

}
