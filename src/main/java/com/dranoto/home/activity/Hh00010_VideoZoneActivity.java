/*
 * Shows a single-column, pull-to-refresh list of video columns fetched in pages from the server. A
 * tap on a column opens that column's list, or first shows a purchase confirmation if the column
 * is paid and not yet bought. onCreate starts a 20-item load. A pull-down reloads 20 items from
 * offset 0, and scrolling to the end appends 10 more. The loader, the adapter and the click
 * handler all share videoItems. Results from other screens and EventBus events patch single
 * entries in it by position.
 */
package com.dranoto.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dranoto.intf.OnCustom1ClickListener;
import com.dranoto.intf.OnCustom2ClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.look.activity.Hh41001_VideoZoneListActivity;
import com.dranoto.look.adapter.Hh41001_VideoZoneAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频专栏列表
 */
public class Hh00010_VideoZoneActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    /**
     * Filled by the companion ViewBinder's bind and set back to null by its unbind.
     */
    @Bind(R.id.swipeRefreshLayout_my_zhuanlan)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_my_zhuanlan)
    RecyclerView recyclerView;
    @Bind(R.id.noDataLayout_my_zhuanlan)
    RelativeLayout noDataLayout;
    @Bind(R.id.text_top_title)
    TextView titleView;

    /**
     * Built around the same videoItems instance, so changing the list and calling
     * notifyDataSetChanged is how the screen is redrawn.
     */
    private Hh41001_VideoZoneAdapter adapter;
    private ArrayList<VideoItem> videoItems;
    /**
     * Set when a scroll-triggered append starts and cleared only in that request's callbacks, so
     * at most one append runs at a time; refresh loads never touch it.
     */
    private boolean isLoadingMore = false;

    /**
     * The only request code onActivityResult acts on; results with other codes just reach super.
     */
    private final static int REQUEST_CODE = 8;

    @OnClick(R.id.image_back)
    public void back(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so no events are delivered after the activity
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化
     **/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle en = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive purchase-state events.
        EventBus.getDefault().register(this);

        titleView.setText("视频专栏");

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        // A span count of 1 makes a one-column list; the scroll listener below also reads this
        // manager's last visible position.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));
        recyclerView.setLayoutManager(layoutManager); //设置 RecyclerView 布局
        // The spinner is turned off by the first load's callbacks, because that load passes the
        // layout in.
        swipeRefreshLayout.setRefreshing(true);
        videoItems = new ArrayList<>();
        // Passing the layout selects refresh mode: the callback clears videoItems before adding
        // rows, while a null layout appends instead.
        getData(0, 20, swipeRefreshLayout);
        adapter = new Hh41001_VideoZoneAdapter(this, videoItems);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        //加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the most recent onScrolled, read when scrolling stops to decide whether
            // to load more.
            boolean scrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                // Example: 20 items loaded, scrolling stops with index 19 visible after a downward
                // scroll and no append pending, so getData(20, 10, null) asks for the next 10
                // starting at offset 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    if ((lastVisibleItem == (totalItemCount - 1)) && scrollingDown && !isLoadingMore) {
                        isLoadingMore = true;
                        getData(totalItemCount, 10, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=" + "dx=" + dx + "---dy=" + dy);
                // dy > 0 means the list moved toward its end; a zero or negative dy clears the
                // flag, so a final upward nudge suppresses loading more.
                if (dy > 0) { //向下滑动
                    scrollingDown = true;
                } else { //向上滑动
                    scrollingDown = false;
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * 获取所有用户的视频专栏
     */
    private void getData(final int offset, final int limit, final SwipeRefreshLayout swipeRefreshLayout) {
        // Both values default to "", and if either is empty the method sends the user to the login
        // screen and closes this one without a request.
        final String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject object = new JSONObject();
            object.put("type", "2");
            object.put("token", token);
            // limit_begin is the offset of the first row and limit_num the number of rows
            // requested.
            object.put("limit_begin", offset);
            object.put("limit_num", limit);
            Api.getAllVideoColumnList(this, object, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int errorCode, JSONObject jsonObject) {
                    // The layout argument marks the mode: non-null means refresh, so its spinner
                    // stops and old rows are dropped; null means append, so only the loading gate
                    // is released.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        videoItems.clear();
                    } else {
                        isLoadingMore = false;
                    }
                    noDataLayout.setVisibility(View.GONE);
                    // Each element of the "data" array becomes one VideoItem, added in server
                    // order after any rows already present.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object1 = jsonArray.getJSONObject(i);
                        VideoItem item = new VideoItem();
                        item.setId(object1.getString("id"));
                        item.setVideo_title(object1.getString("title"));
                        item.setSmeta(object1.getString("thumb"));
                        item.setUid(object1.getString("author_uid"));
                        item.setNews_date(object1.getString("create_date"));
                        item.setIs_pay(object1.getString("is_pay"));
                        item.setPay_price(object1.getString("pay_price"));
                        item.setUser_pay(object1.getString("user_pay"));
                        item.setUser_nicename(object1.getString("user_nicename"));
                        item.setAvatar(object1.getString("avatar"));
                        item.setSum_work(object1.getString("sum_work"));
                        item.setDes(object1.getString("des"));
                        videoItems.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int errorCode, String msg) {
                    // A failed refresh leaves the list empty, so the empty view shows; a failed
                    // append keeps the rows already loaded.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        videoItems.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        isLoadingMore = false;
                    }
                    if (videoItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    if (504 == errorCode) { //504 token失效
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
        return R.layout.hh00012_my_zhuanlan;
    }

    @Override
    public void onRecyclerViewItemClick(View view, final int position) {
        // Fields of the tapped row are copied into finals because the dialog and request callbacks
        // below run later.
        final String id = videoItems.get(position).getId();
        final String ouid = videoItems.get(position).getUid();
        final String user_pay = videoItems.get(position).getUser_pay();
        final String is_pay = videoItems.get(position).getIs_pay();
        final String price = videoItems.get(position).getPay_price();
        // Only is_pay "1" together with user_pay "0" leads to the dialog; the comparisons are
        // string equality, so any other value, including null, opens the column list directly.
        if ("1".equals(is_pay)) { //收费
            if ("0".equals(user_pay)) { //未购买
                // The OnCustom2ClickListener runs the purchase path, and the
                // OnCustom1ClickListener opens the column list without buying.
                DialogEnsureUtiles.showConfirm3(this, "购买整个专栏需要付费"+price+"金币", new OnCustom2ClickListener() {
                    @Override
                    public void onClick2(String str) { //确定付费按钮 余额不足，请充值,购买跳转并传参列表页数
                        MyApplication myApplication = (MyApplication) getApplication();
                        // Balance and price must be integer strings, or parseInt throws
                        // NumberFormatException. Example: balance "50" and price "30" proceed to
                        // payment, while balance "20" only shows the top-up toast.
                        int i = Integer.parseInt(myApplication.getBalance());
                        if (i < Integer.parseInt(price)) {
                            toast("余额不足，请充值");
                        } else {
                            String token = (String) SharePrefsUtils.get(Hh00010_VideoZoneActivity.this, "user", "token", "");
                            JSONObject object = new JSONObject();
                            // Payment request: column id, session token, the displayed price and
                            // the column owner's uid.
                            object.put("column_id", id);
                            object.put("token", token);
                            object.put("price", price);
                            object.put("ouid", ouid);
                            Api.payVideoColumn(Hh00010_VideoZoneActivity.this, object, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int errorCode, JSONObject jsonObject) {
                                    toast("付费成功");
                                    // posi carries this row's index as a string, the same index
                                    // that later results and events use to find the row in
                                    // videoItems.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("ouid", ouid);
                                    bundle.putString("col_id", id);
                                    bundle.putString("posi", String.valueOf(position));
                                    openActivity(Hh41001_VideoZoneListActivity.class, bundle);
                                }

                                @Override
                                public void requestFailure(int errorCode, String msg) {
                                    toast(msg);
                                    if (504 == errorCode) { //504 token失效
                                        openActivity(Hh000_ReloginActivity.class);
                                        finish();
                                    }
                                }
                            });
                        }
                    }
                }, new OnCustom1ClickListener() { //跳转并传参列表页数
                    @Override
                    public void onClick1(String str) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ouid", ouid);
                        bundle.putString("col_id", id);
                        bundle.putString("posi", String.valueOf(position));
                        openActivity(Hh41001_VideoZoneListActivity.class, bundle);
                    }
                });
            } else { //已购买
                // Same extras as the paid paths: owner uid, column id and row index.
                Bundle bundle = new Bundle();
                bundle.putString("ouid", ouid);
                bundle.putString("col_id", id);
                bundle.putString("posi", String.valueOf(position));
                openActivity(Hh41001_VideoZoneListActivity.class, bundle);
            }
        } else { //免费
            // Free columns skip payment and open the list with the same three extras.
            Bundle bundle = new Bundle();
            bundle.putString("ouid", ouid);
            bundle.putString("col_id", id);
            bundle.putString("posi", String.valueOf(position));
            openActivity(Hh41001_VideoZoneListActivity.class, bundle);
        }
    }

    /**
     * 下拉刷新回调
     **/
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull-down always reloads the first 20 rows and replaces the whole list.
            getData(0, 20, swipeRefreshLayout);
        }
    };

    /**
     * 回调
     **/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result is ignored.
        if (resultCode != RESULT_CANCELED)
            switch (requestCode) {
                // The "posi" extra must be an index that is still valid in videoItems.
                case REQUEST_CODE:
                    if (data != null) {
                        // Example: posi "3" and love_num "12" set the like count of row 3 to "12"
                        // before the list redraws.
                        String posi = data.getExtras().getString("posi"); //位置信息
                        String love_num = data.getExtras().getString("love_num"); //点赞数
                        videoItems.get(Integer.valueOf(posi)).setLikes(love_num);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        // super runs for every result, whether handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so it may modify videoItems and views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        //如果是来自于41001页的购买事件，刷新购买状态
        if (event.getPosition() == 41001) {
            // Content is "index,status". Example: "2,1" sets row 2's user_pay to "1", so the next
            // tap on that row opens the list without the purchase dialog.
            String content = event.getContent();
            String[] strsArr = content.split(",");
            Log.e("位置信息", strsArr[0]);
            Log.e("付费状态", strsArr[1]);
            videoItems.get(Integer.valueOf(strsArr[0])).setUser_pay(strsArr[1]);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            adapter.notifyDataSetChanged();
        }
    }
}
