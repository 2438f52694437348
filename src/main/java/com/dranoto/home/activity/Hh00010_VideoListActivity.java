/*
 * Shows a two-column grid of videos loaded from Api.getAllVideosList, where pull-to-refresh
 * reloads the first 20 items and scrolling to the last row appends 10 more. getData serves both: a
 * non-null SwipeRefreshLayout means replace the list, null means append, and reloadCount lets an
 * append answer notice a newer reload. Tapping an item opens the detail screen, first confirming
 * and paying when the video is paid but not yet bought. Likes and pay status come back into
 * videoItems from the detail screen's result or from a MessageEvent.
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
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailActivity;
import com.dranoto.look.adapter.Hh41001_VideoAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Hh00010_VideoListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.recyclerView_my_zhuanlan)
    RecyclerView recyclerView;
    @Bind(R.id.text_top_title)
    TextView titleText;
    /**
     * 下拉刷新
     */
    @Bind(R.id.swipeRefreshLayout_my_zhuanlan)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 没有数据时的绑定
     */
    @Bind(R.id.noDataLayout_my_zhuanlan)
    RelativeLayout noDataLayout;

    /**
     * Displays videoItems directly, so each change to that list must be followed by a
     * notifyDataSetChanged call.
     */
    private Hh41001_VideoAdapter videoAdapter;

    /**
     * Created in onCreate and then only cleared and appended to, never replaced, because the
     * adapter keeps this same instance.
     */
    private ArrayList<VideoItem> videoItems;

    // True while a load-more request is waiting for its answer.
    private boolean isLoadingMore = false;

    // Counts reloads, so an append answer started before the latest reload is ignored.
    private int reloadCount = 0;

    /**
     * Tags detail-screen launches so onActivityResult knows which results carry a position, like
     * count and pay status.
     */
    private static final int REQUEST_CODE_DETAIL = 8;

    /**
     * A pull always reloads from offset 0 with 20 items and passes the layout, so getData treats
     * it as a replace.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, swipeRefreshLayout);
        }
    };

    /**
     * Also wired to the back image by the view binder's debouncing click listener.
     */
    @OnClick(R.id.image_back)
    public void back(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * titleText is used right after super.onCreate, so the base class setup must already have
     * bound the view fields.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getIntent().getExtras();
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
        titleText.setText("热门视频");
        // 设置下拉刷新按钮的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        //声明一个GridLayoutManager
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));
        recyclerView.setLayoutManager(layoutManager);
        // The spinner is shown by hand because the first load is started in code, not by a pull.
        swipeRefreshLayout.setRefreshing(true);
        /**
         * 获取视频列表
         */
        videoItems = new ArrayList<>();
        // The first load counts as a reload because it passes the layout, so its answer clears the
        // list and stops the spinner.
        getData(0, 20, swipeRefreshLayout);
        videoAdapter = new Hh41001_VideoAdapter(this, videoItems);
        recyclerView.setAdapter(videoAdapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        // Loads more only when scrolling stops on the last item after a downward scroll, so a
        // small bounce at the end does not trigger a request.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the most recent onScrolled call; it is true when that call
            // had dy greater than zero.
            boolean isSlidingUpward = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingUpward
                            && !isLoadingMore && !swipeRefreshLayout.isRefreshing()) {
                        // Set before the request so that further idle events do nothing until the
                        // answer clears it.
                        isLoadingMore = true;
                        getData(totalItemCount, 10, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // dy>0 表示向下滚动
                if (dy > 0) {
                    isSlidingUpward = true;
                } else {
                    isSlidingUpward = false;
                }
            }
        });

        videoAdapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * Loads num items from offset startCount. A non-null refreshLayout replaces the list and stops
     * that spinner, while null appends. With no stored token or userId, it opens the login screen
     * and finishes without sending a request.
     */
    private void getData(int startCount, int num, final SwipeRefreshLayout refreshLayout) {
        String token = (String) SharePrefsUtils.get(Hh00010_VideoListActivity.this, "user", "token", "");
        final String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject map = new JSONObject();
            map.put("type", "2");
            map.put("token", token);
            map.put("limit_begin", startCount);
            map.put("limit_num", num);
            if (refreshLayout != null) {
                // A reload makes every pending append outdated: raising the counter lets their
                // answers be dropped, and clearing the flag allows scrolling to load again later.
                reloadCount++;
                isLoadingMore = false;
            }
            // Captured per request. An append started at generation 1 and answered after a pull
            // raised reloadCount to 2 is ignored, so old rows are not appended to the new list.
            final int generation = reloadCount;
            Api.getAllVideosList(this, map, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int messageId, JSONObject response) {
                    // Only append answers are checked against the generation; a reload answer is
                    // always applied.
                    if (refreshLayout == null) {
                        if (generation != reloadCount) {
                            return;
                        }
                        isLoadingMore = false;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        // Cleared only once the answer arrives, so the old rows stay visible until
                        // the new ones replace them.
                        videoItems.clear();
                    }
                    // Hidden on every success, even when the data array is empty.
                    noDataLayout.setVisibility(View.GONE);
                    JSONArray items = response.getJSONArray("data");
                    // Each entry's fields are copied as strings; the pic field goes into smeta.
                    for (int i = 0; i < items.size(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        VideoItem videoItem = new VideoItem();
                        videoItem.setDescription(item.getString("des"));
                        videoItem.setAvatar(item.getString("avatar"));
                        videoItem.setUser_nicename(item.getString("user_nicename"));
                        videoItem.setLikes(item.getString("likes"));
                        videoItem.setId(item.getString("id"));
                        videoItem.setUid(item.getString("uid"));
                        videoItem.setSmeta(item.getString("pic"));
                        videoItem.setUser_pay(item.getString("user_pay"));
                        videoItem.setIs_pay(item.getString("is_pay"));
                        videoItem.setPay_price(item.getString("pay_price"));
                        videoItems.add(videoItem);
                    }
                    videoAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int messageId, String error) {
                    // A stale append failure is dropped the same way as a stale success, leaving
                    // the flags and the empty view untouched.
                    if (refreshLayout == null) {
                        if (generation != reloadCount) {
                            return;
                        }
                        isLoadingMore = false;
                    }
                    // A failed reload empties the list, while a failed append keeps the rows
                    // already shown.
                    if (refreshLayout != null) {
                        //错误返回，刷新不再显示
                        refreshLayout.setRefreshing(false);
                        videoItems.clear();
                        videoAdapter.notifyDataSetChanged();
                    }
                    // The empty view shows only when nothing is left to display after the failure.
                    if (videoItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    // On messageId 504 the screen is replaced by the relogin activity.
                    if (504 == messageId) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutResource() {
        // The layout must contain every view id the binder looks up, or findRequiredView fails.
        return R.layout.hh00012_my_zhuanlan;
    }

    @Override
    public void onRecyclerViewItemClick(View view, final int position) {
        final String videoId = videoItems.get(position).getId();
        final String ouid = videoItems.get(position).getUid();
        final String user_pay = videoItems.get(position).getUser_pay();
        final String is_pay = videoItems.get(position).getIs_pay();
        final String pay_price = videoItems.get(position).getPay_price();

        // Only is_pay "1" with user_pay "0" asks for payment; any other values open the detail
        // screen directly.
        if ("1".equals(is_pay)) {
            if ("0".equals(user_pay)) {
                // 需要付费
                DialogEnsureUtiles.showConfirm(Hh00010_VideoListActivity.this
                        , "该视频需要付费" + pay_price + "金币", new OnCustomClickListener() {
                            @Override
                            public void onClick(String value) {
                                // Balance and price are parsed as ints; with a balance of 30 and a
                                // price of 50 the user gets the top-up toast and no request is
                                // sent.
                                int balance = Integer.parseInt(((MyApplication) getApplication()).getBalance());
                                if (balance < Integer.parseInt(pay_price)) {
                                    toast("余额不足，请充值");
                                } else {
                                    String token = (String) SharePrefsUtils.get(Hh00010_VideoListActivity.this, "user", "token", "");
                                    JSONObject map2 = new JSONObject();
                                    map2.put("video_id", videoId);
                                    map2.put("token", token);
                                    map2.put("price", pay_price);
                                    map2.put("ouid", ouid);
                                    // The detail screen opens only after the payment call
                                    // succeeds, with the same extras as the unpaid-free paths.
                                    Api.payVideo(Hh00010_VideoListActivity.this, map2, new OnRequestDataListener() {
                                        @Override
                                        public void requestSuccess(int messageId, JSONObject response) {
                                            toast("付费成功");
                                            Intent intent = new Intent(Hh00010_VideoListActivity.this, Hh41002_VideoDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("uid", ouid);
                                            bundle.putString("id", videoId);
                                            bundle.putString("posi", String.valueOf(position));
                                            intent.putExtras(bundle);
                                            startActivityForResult(intent, REQUEST_CODE_DETAIL);
                                        }

                                        @Override
                                        public void requestFailure(int messageId, String error) {
                                            toast(error);
                                            if (504 == messageId) {
                                                openActivity(Hh000_ReloginActivity.class);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            }
                        });
            } else {
                // 已付费
                Intent intent = new Intent(this, Hh41002_VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("uid", ouid);
                bundle.putString("id", videoId);
                bundle.putString("posi", String.valueOf(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_DETAIL);
            }
        } else {
            // 免费视频
            Intent intent = new Intent(this, Hh41002_VideoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("uid", ouid);
            bundle.putString("id", videoId);
            bundle.putString("posi", String.valueOf(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_DETAIL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so a row keeps its likes and pay status when the detail
        // screen returns with RESULT_CANCELED.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_DETAIL: // 从视频详情页面返回,更新点赞数和付费状态
                    if (data != null) {
                        String posi = data.getExtras().getString("posi");
                        String love_num = data.getExtras().getString("love_num");
                        String user_pay = data.getExtras().getString("user_pay");
                        // posi is the string position sent when the detail screen was opened, so
                        // it indexes the same row, provided the list has not been reloaded since.
                        videoItems.get(Integer.valueOf(posi)).setLikes(love_num);
                        videoItems.get(Integer.valueOf(posi)).setUser_pay(user_pay);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        videoAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 接收视频详情页的点赞数和付费状态通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only events whose position is 41002 are handled; their content is a comma-separated
        // position, pay status and like count.
        if (event.getPosition() == 41002) {
            String[] strings = event.getContent().split(",");
            Log.e("位置信息", strings[0]);
            Log.e("付费状态", strings[1]);
            Log.e("点赞数", strings[2]);
            // For content "3,1,57", item 3 gets likes "57" and user_pay "1".
            videoItems.get(Integer.valueOf(strings[0])).setLikes(strings[2]);
            videoItems.get(Integer.valueOf(strings[0])).setUser_pay(strings[1]);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            videoAdapter.notifyDataSetChanged();
        }
    }
}
