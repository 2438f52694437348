/*
 * Shows a two-column grid of videos fetched from the server. Pull-to-refresh replaces the list,
 * and stopping a downward scroll on the last item appends more. getData is the only fetch path:
 * refresh callers pass the SwipeRefreshLayout, while load-more passes null and is guarded by
 * isLoadingMore. Tapping an item opens the detail screen, first charging coins through a confirm
 * dialog when the video is paid and not yet bought. Detail results and event-bus messages write
 * like counts and paid status back by list position, so both rely on the list keeping the same
 * order while the detail screen is open.
 */
package com.dranoto.look.fragment;

import android.app.Activity;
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

import butterknife.Bind;

import cn.leancloud.chatkit.MessageEvent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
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

/**
 * 视频
 */
public class Hh41001_VideoFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    /**
     * Request code that onActivityResult matches to recognise results returned by the detail
     * screen.
     */
    private static final int REQUEST_CODE_DETAIL=8;
    /**
     * These three views are assigned by the generated ViewBinder and are null again after unbind.
     */
    @Bind(R.id.swipeRefreshLayout_video) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_video) RecyclerView recyclerView;
    @Bind(R.id.noDataLayout_latest_home) RelativeLayout noDataLayout;

    /**
     * The adapter keeps this same list instance, so rows are only cleared or added in place and
     * then announced with notifyDataSetChanged.
     */
    private ArrayList<VideoItem> videoItems;
    private Hh41001_VideoAdapter adapter;
    /**
     * Set when a load-more request starts and reset only in callbacks of requests sent with a null
     * refresh layout.
     */
    private boolean isLoadingMore = false;

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Reloads the first 20 rows, and passing the layout makes the response replace the
            // list and stop the spinner.
            getData(0,20, swipeRefreshLayout);
        }
    };



    /**
     * 使用getInstance,统一管理fragment的创建
     */
    public static Hh41001_VideoFragment getInstance(int pos) {
        // Stores pos in the arguments under the key "pos".
        Hh41001_VideoFragment f = new Hh41001_VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering detail-screen
        // messages to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        //注册事件总线，接收视频详情界面发来的消息
        EventBus.getDefault().register(this);

        // The list is created only when absent and then emptied, so the instance later given to
        // the adapter is reused.
        if (videoItems == null) {
            videoItems = new ArrayList<>();
        }
        videoItems.clear();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // Two columns, so each row of the grid holds two video items.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));
        recyclerView.setLayoutManager(layoutManager);

        // The spinner is shown before the first load, and passing the layout to getData makes the
        // response clear the list and hide the spinner.
        swipeRefreshLayout.setRefreshing(true);
        videoItems.clear();
        getData(0,20, swipeRefreshLayout);

        // videoItems is passed by reference, so rows the response adds become visible once
        // notifyDataSetChanged runs.
        adapter = new Hh41001_VideoAdapter(getActivity(), videoItems);
        recyclerView.setAdapter(adapter);


        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        //滑动到底部
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //用来标记是否正在向最后一个滑动
            boolean isSlidingToLast = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见的ItemPosition
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Load-more fires only when scrolling stops with the last adapter item
                    // visible, the latest scroll moved down, and no load is already running.
                    // Example: with 20 items and the last visible index 19, getData(20,10,null)
                    // asks for the next 10 rows starting at row 20.
                    int totalItemCount = layoutManager.getItemCount();

                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast && !isLoadingMore) {
                        //加载更多功能的代码
                        isLoadingMore = true;
                        // Using the current item count as the offset continues after the rows
                        // already shown, and null means the response is appended.
                        getData(totalItemCount,10,null);
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The direction is taken from the latest scroll delta only: a positive dy marks a
                // downward slide, and zero or upward clears the flag.
                Log.e("MainViewPagerFragment", "--------onScrolled=" + "dx=" + dx + "---dy=" + dy);
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
                if (dy > 0) {
                    //大于0表示,正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });

        adapter.setOnRecyclerViewItemClickListener(this);
    }


    /**
     * offset is a row offset sent as limit_begin. A non-null refreshLayout means
     * replace the list, and null means append. Without a stored token and userId, no request is
     * sent and the login screen opens while the host activity finishes.
     */
    private void getData(final int offset, int num, final SwipeRefreshLayout refreshLayout) {

        // Both values are read from the "user" preferences with "" as the default, so a missing
        // entry counts as empty and sends the user to login.
        final String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        final String userId = (String) SharePrefsUtils.get(getContext(),"user","userId","");

        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            getActivity().finish();
        } else {
            // The body sends type "2", the token, limit_begin as the starting row and limit_num as
            // the row count.
            JSONObject requestData = new JSONObject();
            requestData.put("type", "2");
            requestData.put("token",token);
            requestData.put( "limit_begin",offset);
            requestData.put("limit_num",num);
            Api.getAllVideosList(getContext(), requestData, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject json_result) {
                    // A load-more response releases the guard so the next bottom-of-list scroll
                    // can fetch again.
                    if (refreshLayout == null) {
                        isLoadingMore = false;
                    }
                    // A refresh clears the list only when data arrives, so the old rows stay
                    // visible while the request is pending.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        videoItems.clear();
                    }
                    // 清除无数据提示
                    noDataLayout.setVisibility(View.GONE);
                    // 规定了返回得Data是JSON数组
                    JSONArray jsonArray = json_result.getJSONArray("data");

                    // Each element of "data" becomes one VideoItem appended in server order; the
                    // "pic" value is stored as smeta, and every field is read as a string.
                    for (int idex = 0; idex < jsonArray.size(); idex++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(idex);
                        VideoItem videoItem = new VideoItem();
                        videoItem.setDescription(jsonObject.getString("des"));
                        videoItem.setAvatar(jsonObject.getString("avatar"));
                        videoItem.setUser_nicename(jsonObject.getString("user_nicename"));
                        videoItem.setLikes(jsonObject.getString("likes"));
                        videoItem.setId(jsonObject.getString("id"));
                        videoItem.setUid(jsonObject.getString("uid"));

                        videoItem.setSmeta(jsonObject.getString("pic"));
                        videoItem.setUser_pay(jsonObject.getString("user_pay"));
                        videoItem.setIs_pay(jsonObject.getString("is_pay"));
                        videoItem.setPay_price(jsonObject.getString("pay_price"));
                        videoItems.add(videoItem);
                    }

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    // On failure, a refresh empties the list, whereas a failed load-more keeps the
                    // rows already shown.
                    if (refreshLayout == null) {
                        isLoadingMore = false;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        videoItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // The no-data view appears only when the list ends up empty after the failure.
                    if (videoItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    // token 不对的时候，系统认为你没有登录，直接调回到登录界面
                    if (504 == code) {
                        // A code of 504 is treated as an invalid token: the relogin screen opens
                        // and the host activity finishes.
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh41001_fragment_video;
    }

    /**
     * 点击进入视频详情界面
     */
    @Override
    public void onRecyclerViewItemClick(View view, final int position) {
        // position indexes videoItems directly, and it is also sent to the detail screen as "posi"
        // so its result can be mapped back to this item.
        final String videoId = videoItems.get(position).getId();
        final String ownerUid = videoItems.get(position).getUid();
        final String user_pay = videoItems.get(position).getUser_pay();
        final String is_pay = videoItems.get(position).getIs_pay();
        final String payPrice = videoItems.get(position).getPay_price();
        Intent intent;
        Bundle bundle;
        // Three cases: is_pay "1" with user_pay "0" asks for payment first, is_pay "1" with any
        // other user_pay opens directly, and any other is_pay value opens directly.
        if ("1".equals(is_pay)) {
            if ("0".equals(user_pay)) {
                // The confirm dialog shows the price, and its onClick runs only when the user
                // confirms.
                DialogEnsureUtiles.showConfirm(getActivity(), "该视频需要付费"+payPrice+"金币", new OnCustomClickListener() {
                    @Override
                    public void onClick(String value) {
                        MyApplication app = (MyApplication) getActivity().getApplication();
                        String balance = app.getBalance();
                        // Balance and price are compared as integers; for example, a balance of
                        // "50" against a price of "80" shows the insufficient-balance toast and
                        // sends no request.
                        if (Integer.parseInt(balance)<Integer.parseInt(payPrice)) {
                            toast("余额不足，请充值");
                        } else {
                            final String token =  (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
                            // The payment request carries the video id, token, price and the
                            // owner's uid as "ouid".
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("video_id",videoId);
                            jsonObject.put("token",token);
                            jsonObject.put("price",payPrice);
                            jsonObject.put("ouid",ownerUid);

                            Api.payVideo(getActivity(), jsonObject, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int code, JSONObject json_result) {
                                    toast("付费成功");
                                    // After a successful payment, the detail screen opens with the
                                    // same extras and request code as the unpaid paths.
                                    Intent intent = new Intent(getActivity(), Hh41002_VideoDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("uid",ownerUid);
                                    bundle.putString("id", videoId);
                                    bundle.putString("posi",String.valueOf(position));
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, REQUEST_CODE_DETAIL);
                                }

                                @Override
                                public void requestFailure(int code, String msg) {
                                    // The server's message is shown, and a 504 code sends the user
                                    // to relogin as in getData.
                                    toast(msg);
                                    // token 不对的时候，系统认为你没有登录，直接调回到登录界面
                                    if (504 == code) {
                                        openActivity(Hh000_ReloginActivity.class);
                                        getActivity().finish();
                                    }
                                }
                            });
                        }
                    }
                });
            }else {
                intent = new Intent(getActivity(), Hh41002_VideoDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("uid",ownerUid);
                bundle.putString("id", videoId);
                bundle.putString("posi",String.valueOf(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_DETAIL);
            }
        } else {
            intent = new Intent(getActivity(), Hh41002_VideoDetailActivity.class);
            bundle = new Bundle();
            bundle.putString("uid",ownerUid);
            bundle.putString("id", videoId);
            bundle.putString("posi",String.valueOf(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_DETAIL);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for REQUEST_CODE_DETAIL are handled; any other request code falls through
        // to super.
        switch (requestCode) {
            case REQUEST_CODE_DETAIL:
                // A result that is not cancelled and carries data updates the item at "posi" with
                // the returned like count and paid status. For example, posi "3" updates
                // videoItems.get(3).
                if (resultCode!=Activity.RESULT_CANCELED){
                    if (data!=null){
                        String posi = data.getExtras().getString("posi");
                        String love_num=data.getExtras().getString("love_num");
                        String user_pay=data.getExtras().getString("user_pay");
                        videoItems.get(Integer.valueOf(posi)).setLikes(love_num);
                        videoItems.get(Integer.valueOf(posi)).setUser_pay(user_pay);

                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 根据视频详情界面发射过来的消息
     * 1、刷新点赞数量
     * 2、是否已经付费
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {

        //点赞动态刷新
        if (event.getPosition() == 41002) {
            // Only events whose position field equals 41002 are handled. The content is read as
            // "position,user_pay,likes"; for example, "3,1,12" sets item 3's user_pay to "1" and
            // its likes to "12".
            String content = event.getContent();
            String [] contents = content.split(",");
            Log.e("位置信息",contents[0]);
            Log.e("付费状态",contents[1]);
            Log.e("点赞数",contents[2]);
            videoItems.get(Integer.valueOf(contents[0])).setLikes(contents[2]);
            videoItems.get(Integer.valueOf(contents[0])).setUser_pay(contents[1]);

            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // The whole list is refreshed, so every visible row picks up the changed item.
            adapter.notifyDataSetChanged();
        }
    }
}
