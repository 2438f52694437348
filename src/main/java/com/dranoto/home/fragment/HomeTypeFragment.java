/*
 * Shows a two-column grid of rooms for the topic held by the hosting TypeActivity, loading them
 * from the server page by page, and routes each tap through balance, price, password and
 * per-minute checks before opening the live room. onStart reads the topic, wires the grid,
 * adapter, refresh listener and scroll listener, and starts a first load of 20. Pull-to-refresh
 * reloads from offset 0, and stopping a downward scroll at the last item appends 10 more.
 * loadVideos serves both paths: a non-null SwipeRefreshLayout argument means replace the list, and
 * null means append, guarded by isLoadingMore. The adapter and the click handler share the
 * videoItems list, so adapter positions index straight into it.
 */
package com.dranoto.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.TypeActivity;
import com.dranoto.home.adapter.DistanceRecyclerListAdapter;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.TopicItem;
import com.dranoto.home.model.VideoItem;
import com.dranoto.home.view.SpaceItemDecoration;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.living.LivingActivity;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.goexchange.GoExchangeActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;

import java.util.ArrayList;

/**
 * Acts as its own item-click listener; onStart registers it with the adapter.
 */
public class HomeTypeFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    @Bind(R.id.swipeRefreshLayout_latest)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_latest)
    RecyclerView recyclerView;
    @Bind(R.id.noDataLayout_latest_home)
    RelativeLayout noDataLayout;

    /**
     * The same list instance is handed to the adapter. Loads change it in place and then call
     * notifyDataSetChanged, so it is cleared rather than replaced.
     */
    private ArrayList<VideoItem> videoItems;
    private DistanceRecyclerListAdapter adapter;
    /**
     * onStart replaces this with the activity's topicItem, and its name is sent as term_id in
     * every load.
     */
    TopicItem topicItem = new TopicItem();
    /**
     * Set when an append starts and cleared only by the callbacks of a load called with a null
     * refresh view. While it is set, the scroll listener starts no second append.
     */
    private boolean isLoadingMore = false;

    /**
     * Builds a new fragment carrying the given index under the key "pos" in its arguments.
     */
    public static HomeTypeFragment getInstance(int pos) {
        HomeTypeFragment sf = new HomeTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Casts the host to TypeActivity, so this fragment works only inside that activity; any
        // other host throws ClassCastException here.
        topicItem = ((TypeActivity) getActivity()).topicItem;
        // onStart can run more than once, so the list is created only on the first start and
        // cleared and reused on later ones.
        if (videoItems == null) {
            videoItems = new ArrayList<>();
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // 使用网格布局
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        SpaceItemDecoration decoration = new SpaceItemDecoration(6);
        recyclerView.addItemDecoration(decoration);//Item间的间隔。

        recyclerView.setLayoutManager(layoutManager);

        // Shows the spinner and empties the list, then passes the refresh view so loadVideos
        // treats this as a full reload of the first 20 items.
        swipeRefreshLayout.setRefreshing(true);
        videoItems.clear();
        loadVideos(topicItem.getName(), 0, 20, swipeRefreshLayout);

        // 创建适配器对象
        adapter = new DistanceRecyclerListAdapter(getActivity(), videoItems);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        // 设置滑动监听
        recyclerView.clearOnScrollListeners();
        // Old listeners are cleared just above, so repeated onStart calls leave a single scroll
        // listener on the RecyclerView.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Log.e("MainViewPagerFragment","--------onScrollStateChanged");

                // 滑动停止时才判断是否加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 当前屏幕内最后一个可见的Item position
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Item的总个数
                    int totalCount = layoutManager.getItemCount();

                    // 如果到了最后一项，同时滑动方向是向下滑动
                    if (lastVisibleItemPosition == totalCount - 1 && isScrollingDown && !isLoadingMore) {
                        // 上拉加载更多
                        isLoadingMore = true;
                        // Runs only when scrolling has stopped, the last item is visible, the last
                        // scroll step moved down, and no append is pending. The offset is the
                        // current item count, so with 20 items shown it asks for 10 items starting
                        // at 20. Passing null makes loadVideos append rather than replace.
                        loadVideos(topicItem.getName(), totalCount, 10, null);
                    }
                }
            }

            /**
             * 添加是否向下滑动的判断
             */
            boolean isScrollingDown = false;
            // Records the direction of the latest scroll step: a positive dy means the user
            // scrolled toward the end, and a dy of 0 or less clears the flag.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment","--------onScrolled=dx="+dx+"---dy="+dy);
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });

        // Taps come back to onRecyclerViewItemClick, which indexes videoItems with the adapter
        // position.
        adapter.setOnRecyclerViewItemClickListener(this);

    }

    /**
     * Pull-to-refresh reloads the first 20 items of the current topic. It passes the refresh view
     * so the list is replaced and the spinner stops when the reply arrives.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadVideos(topicItem.getName(), 0, 20, swipeRefreshLayout);
        }
    };

    /**
     * 请求房间列表
     */
    private void loadVideos(String term_id, int limit_begin, int limit_num, final SwipeRefreshLayout swipeRefresh) {
        // If the saved token or user id is empty, opens the login screen and finishes the activity
        // without sending a request. Otherwise it posts type 3, the token, the offset, the count
        // and the topic name as term_id to the channel list API.
        String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        String useid = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(useid)) {
            JSONObject jsonp = new JSONObject();
            jsonp.put("type", "3");
            jsonp.put("token", token);
            jsonp.put("limit_begin", limit_begin);
            jsonp.put("limit_num", limit_num);
            jsonp.put("term_id", term_id);

            Api.getChannelList(getContext(), jsonp, new OnRequestDataListener() {

                @Override
                public void requestSuccess(int code, JSONObject obj) {
                    // A null refresh view marks an append, so only then is the pending flag
                    // released. A non-null one marks a reload, so the spinner stops and the old
                    // items are dropped before the new page is added.
                    if (swipeRefresh == null) {
                        isLoadingMore = false;
                    }
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        videoItems.clear();
                    }

                    // Any successful reply hides the empty view, even when the info array holds no
                    // items.
                    noDataLayout.setVisibility(View.GONE);

                    // Each object in info becomes one VideoItem with its values read as strings,
                    // appended to the shared list in server order.
                    JSONArray jsonArray = obj.getJSONArray("info");
                    //循环添加item
                    for (int k = 0; k < jsonArray.size(); k++) {
                        JSONObject object = jsonArray.getJSONObject(k);
                        VideoItem videoItem = new VideoItem();
                        videoItem.setRoom_id(object.getString("room_id"));
                        videoItem.setId(object.getString("id"));
                        videoItem.setUser_nicename(object.getString("user_nicename"));
                        videoItem.setAvatar(object.getString("avatar"));
                        videoItem.setChannel_creater(object.getString("channel_creater"));
                        videoItem.setChannel_location(object.getString("location"));
                        videoItem.setChannel_title(object.getString("channel_title"));
                        videoItem.setOnline_num(object.getString("online_num"));
                        videoItem.setSmeta(object.getString("smeta"));
                        videoItem.setChannel_status(object.getString("channel_status"));
                        videoItem.setPrice(object.getString("price"));
                        videoItem.setMinute_charge(object.getString("minute_charge"));
                        videoItem.setNeed_password(object.getString("need_password"));
                        videoItem.setDistance(object.getString("distance"));
                        videoItems.add(videoItem);
                    }

                    // The adapter holds this same list, so this redraws it with the new contents.
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void requestFailure(int code, String msg) {
                    // After a failed reload the list is empty, so the empty view shows. After a
                    // failed append it shows only if nothing had been loaded before.
                    if (swipeRefresh == null) {
                        isLoadingMore = false;
                    }
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        videoItems.clear();
                        adapter.notifyDataSetChanged();
                    }

                    if (videoItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    // Code 504 opens the re-login screen and closes the host activity.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        } else {
            openActivity(LoginActivity.class);
            getActivity().finish();
        }

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_distance_home;
    }

    @Override
    public void onRecyclerViewItemClick(View view, final int position) {
        // Any exception in the checks below is caught and shown as a single data-error toast. This
        // includes a balance or price that Integer.parseInt cannot read as an integer.
        try {
            //判断是否有余额进房间
            if ("1".equals(Utile.getAppE(getContext()).getString("10"))) {
                // When app setting "10" is "1" and enable_consume is "YES", a balance below
                // enable_consume_min_balance stops the tap. For example, a balance of 5 against a
                // minimum of 10 shows an alert whose first button opens the exchange screen.
                JSONObject jsonObject = Utile.getAskInfo(getContext());
                if ("YES".equals(jsonObject.getString("enable_consume"))) {
                    if (Integer.parseInt(((MyApplication) getActivity().getApplication()).getBalance()) < Integer.parseInt(jsonObject.getString("enable_consume_min_balance"))) {
                        StyledDialog.buildIosAlert("提示", jsonObject.getString("enable_consume_text"), new MyDialogListener() {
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

            // Only the first matching check applies, in this order: a positive price, then
            // need_password equal to 1, then a positive per-minute charge; otherwise the room
            // opens directly.
            final VideoItem videoItem = videoItems.get(position);

            //判断是否需要付费才可以进房间
            if (StringUtils.isNotEmpty(videoItem.getPrice()) && Integer.parseInt(videoItem.getPrice()) > 0) {

                // Confirming compares the current balance with the entry price; a balance of 30
                // against a price of 50 only shows the top-up toast.
                DialogEnsureUtiles.showConfirm(getActivity(), "该房间需要收费" + videoItem.getPrice(), new OnCustomClickListener() {
                    @Override
                    public void onClick(String data) {
                        if (Integer.parseInt(((MyApplication) getActivity().getApplication()).getBalance()) < Integer.parseInt(videoItem.getPrice())) {
                            toast("余额不足，请充值");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("videoItem", videoItem);
                            openActivity(LivingActivity.class, bundle);
                        }
                    }
                });

            } else if (StringUtils.isNotEmpty(videoItem.getNeed_password()) && Integer.parseInt(videoItem.getNeed_password()) == 1) {
                // The typed password is sent to checkPass with the room id and token. Only a
                // success reply opens the room, and the password is passed on in the bundle.
                DialogEnsureUtiles.showInfo(getActivity(), new OnCustomClickListener() {
                    @Override
                    public void onClick(final String data) {
                        JSONObject jsonp = new JSONObject();
                        jsonp.put("room_id", videoItem.getRoom_id());
                        jsonp.put("token", (String) SharePrefsUtils.get(getContext(), "user", "token", ""));
                        jsonp.put("room_password", data);

                        Api.checkPass(getContext(), jsonp, new OnRequestDataListener() {

                            @Override
                            public void requestSuccess(int code, JSONObject obj) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("videoItem", videoItem);
                                bundle.putString("password", data);
                                openActivity(LivingActivity.class, bundle);
                            }

                            @Override
                            public void requestFailure(int code, String msg) {
                                //跳转登录页
                                toast(msg);
                                if (504 == code) {
                                    openActivity(Hh000_ReloginActivity.class);
                                    getActivity().finish();
                                }
                            }
                        });
                    }
                }, "", "该房间需要密码");

            } else if (StringUtils.isNotEmpty(videoItem.getMinute_charge()) && Integer.parseInt(videoItem.getMinute_charge()) > 0) {
                // The balance only has to cover one minute's charge to enter. For example, a
                // charge of 2 with a balance of 2 opens the room, because 2 < 2 is false.
                DialogEnsureUtiles.showConfirm(getActivity(), "该房间每分钟收费" + videoItem.getMinute_charge(), new OnCustomClickListener() {
                    @Override
                    public void onClick(String data) {
                        if (Integer.parseInt(((MyApplication) getActivity().getApplication()).getBalance()) < Integer.parseInt(videoItem.getMinute_charge())) {
                            toast("余额不足，请充值");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("videoItem", videoItem);
                            openActivity(LivingActivity.class, bundle);
                        }
                    }
                });

            } else {
                // Rooms with no price, password or per-minute charge open with just the serialized
                // item.
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoItem", videoItem);
                openActivity(LivingActivity.class, bundle);
            }
        } catch (Exception e) {
            toast("数据异常，请重新登录");
        }
    }

}
