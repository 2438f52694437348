/*
 * Shows a two-column grid of channel items loaded page by page from Api.getAllChannelList, with
 * pull-to-refresh and load-more when the list is scrolled to its end. getData is the single fetch
 * path for both: a non-null SwipeRefreshLayout argument marks a full reload that replaces the
 * list, and a null one marks an appended page. The isLoadingMore and noMoreData flags, shared by
 * the scroll listener and the request callbacks, decide whether another page may be requested.
 * Tapping an item branches on its channel_status, is_pay and user_pay strings. Some items open
 * directly; others first go through a confirmation, a local balance check and a pay request before
 * opening either the video detail screen or LivingActivity.
 */
package com.dranoto.look.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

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
import com.dranoto.living.LivingActivity;
import com.dranoto.login.LoginActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailMyReleaseActivity;
import com.dranoto.look.adapter.Hh41001_LivingAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * Host fragment for the grid; the fields below are shared between the lifecycle methods, the
 * scroll listener and the asynchronous request callbacks.
 */
public class Hh41001_LivingFragment extends BaseFragment implements OnRecyclerViewItemClickListener {


    /**
     * Filled in by the generated view binder, which assigns the field directly, so these fields
     * are package-private rather than private.
     */
    @Bind(R.id.swipeRefreshLayout_video)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_video)
    RecyclerView recyclerView;


    /**
     * Created in onViewCreated around videoItems, so changes to that list followed by
     * notifyDataSetChanged show up in the grid.
     */
    private Hh41001_LivingAdapter videoAdapter;
    /**
     * Backing list for the adapter and the index source for taps; getData clears it on a refresh
     * and appends to it on load-more.
     */
    private ArrayList<VideoItem> videoItems;
    /**
     * True while an appended page is in flight; set by the scroll listener and cleared by either
     * callback of an append request.
     */
    private boolean isLoadingMore = false;
    /**
     * Set once an appended page comes back empty, which stops further load-more; a successful
     * refresh resets it.
     */
    private boolean noMoreData = false;


    /**
     * Factory that stores pos in the arguments bundle before the fragment is attached.
     */
    public static Hh41001_LivingFragment getInstance(int pos) {
        Hh41001_LivingFragment fragment = new Hh41001_LivingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh41001_fragment_video;
    }

    /**
     * Makes sure videoItems exists and is empty before onViewCreated hands it to the adapter and
     * getData starts filling it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        if (null == videoItems)
            videoItems = new ArrayList<>();
        videoItems.clear();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));
        recyclerView.setLayoutManager(layoutManager);

        // Shows the spinner for the first load; the success and failure callbacks of getData turn
        // it off because the layout is passed in.
        swipeRefreshLayout.setRefreshing(true);
        videoItems.clear();
        // First page: offset 0 and 20 items, with the layout passed so the response replaces the
        // list rather than appending.
        getData(0, 20, swipeRefreshLayout);
        // The adapter receives the same list instance that getData mutates, so tap positions index
        // videoItems directly.
        videoAdapter = new Hh41001_LivingAdapter(getActivity(), videoItems);
        recyclerView.setAdapter(videoAdapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        // 添加滚动事件监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 记录是拉动还是上推
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                // Load-more is checked only when scrolling comes to rest. Example: with 20 items,
                // the last visible position is 19 == 20 - 1, the last drag had dy > 0, and nothing
                // is loading or exhausted, so it requests offset 20 with 10 items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    if ((lastVisibleItemPosition == (totalItemCount - 1)) && isScrollingDown && !isLoadingMore && !noMoreData) {
                        // 去加载数据
                        isLoadingMore = true;
                        // A null layout tells getData to append and to manage the load-more flags
                        // instead of the spinner.
                        getData(totalItemCount, 10, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // A positive dy means the list moved toward its end; the last delta seen decides
                // whether reaching the bottom counts as a load-more gesture.
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }

            }
        });
        // 添加item点击事件监听
        videoAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // The position maps straight into videoItems because the adapter renders that same
                // list.
                final VideoItem videoItem = videoItems.get(position);
                final String video_id = videoItem.getVideo_id();
                final String work_id = videoItem.getWork_id();
                final String uid = videoItem.getUid();
                String user_pay = videoItems.get(position).getUser_pay();
                String is_pay = videoItems.get(position).getIs_pay();
                final String price = videoItems.get(position).getPrice();
                Log.e("video_id", video_id);
                Log.e("uid", uid);

                // A channel_status of "0" leads to the video detail screen, which gets uid and
                // work_id; any other value leads to LivingActivity, which gets the whole
                // serialized VideoItem.
                if ("0".equals(videoItem.getChannel_status())) {
                    // Confirmation and payment are needed only when is_pay is "1" and user_pay is
                    // "0"; every other combination opens the target screen directly.
                    if ("1".equals(is_pay)) {     //付费
                        if ("0".equals(user_pay)) {   //未付费
                            DialogEnsureUtiles.showConfirm(
                                    getActivity()
                                    , "该视频需要付费" + price + "金币"
                                    , new OnCustomClickListener() {
                                        @Override
                                        public void onClick(String str) {
                                            // Compares the app-cached balance with the price as
                                            // integers; when the balance is smaller, a toast is
                                            // shown and no pay request is sent.
                                            if (Integer.parseInt(((MyApplication) getActivity().getApplication()).getBalance()) < Integer.parseInt(price)) {
                                                toast("余额不足，请充值");
                                                return;
                                            }
                                            // The token is read from preferences when the user
                                            // confirms, defaulting to an empty string.
                                            final String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
                                            //                                        请求网络付费
                                            JSONObject jsonData = new JSONObject();
                                            jsonData.put("video_id", video_id);
                                            jsonData.put("token", token);
                                            jsonData.put("price", price);
                                            jsonData.put("ouid", uid);
                                            // Pays for the video with its id, the token, the price
                                            // and the owner's uid as ouid; the detail screen opens
                                            // only after the server reports success.
                                            Api.payVideo(
                                                    getActivity()
                                                    , jsonData
                                                    , new OnRequestDataListener() {
                                                        @Override
                                                        public void requestSuccess(int i, JSONObject data) {
                                                            toast("付费成功");
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("uid", uid);
                                                            bundle.putString("id", work_id);
                                                            openActivity(Hh41002_VideoDetailMyReleaseActivity.class, bundle);
                                                        }

                                                        @Override
                                                        public void requestFailure(int i, String error) {
                                                            toast(error);
                                                            // Code 504 is handled as an expired session: the
                                                            // relogin screen opens and the host activity
                                                            // finishes.
                                                            if (504 == i) {
                                                                openActivity(Hh000_ReloginActivity.class);
                                                                getActivity().finish();
                                                            }
                                                        }
                                                    }
                                            );
                                        }
                                    }
                            );


                        } else {   //已付费
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", uid);
                            bundle.putString("id", work_id);
                            openActivity(Hh41002_VideoDetailMyReleaseActivity.class, bundle);
                        }

                    } else {//不付费
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", uid);
                        bundle.putString("id", work_id);
                        openActivity(Hh41002_VideoDetailMyReleaseActivity.class, bundle);
                    }

                } else {

                    // Same confirmation, balance check and payment flow as the video branch, but
                    // it uses Api.payChannel and opens LivingActivity on success.
                    if ("1".equals(is_pay)) {     //付费
                        if ("0".equals(user_pay)) {   //未付费
                            DialogEnsureUtiles.showConfirm(
                                    getActivity()
                                    , "该直播需要付费" + price + "金币"
                                    , new OnCustomClickListener() {
                                        @Override
                                        public void onClick(String str) {
                                            // The same integer balance check as the video branch,
                                            // done before any network call.
                                            if (Integer.parseInt(((MyApplication) getActivity().getApplication()).getBalance()) < Integer.parseInt(price)) {
                                                toast("余额不足，请充值");
                                                return;
                                            }
                                            final String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
                                            //                                        请求网络付费
                                            JSONObject jsonData = new JSONObject();
                                            jsonData.put("video_id", video_id);
                                            jsonData.put("token", token);
                                            jsonData.put("price", price);
                                            jsonData.put("ouid", uid);
                                            Api.payChannel(
                                                    getActivity()
                                                    , jsonData
                                                    , new OnRequestDataListener() {
                                                        @Override
                                                        public void requestSuccess(int i, JSONObject data) {
                                                            toast("付费成功");
                                                            Bundle bundle = new Bundle();
                                                            bundle.putSerializable("videoItem", videoItem);
                                                            openActivity(LivingActivity.class, bundle);
                                                        }

                                                        @Override
                                                        public void requestFailure(int i, String error) {
                                                            toast(error);
                                                            // As in the video branch, 504 sends the user to
                                                            // relogin and finishes the host activity.
                                                            if (504 == i) {
                                                                openActivity(Hh000_ReloginActivity.class);
                                                                getActivity().finish();
                                                            }
                                                        }
                                                    }
                                            );
                                        }
                                    }
                            );


                        } else {   //已付费
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("videoItem", videoItem);
                            openActivity(LivingActivity.class, bundle);
                        }

                    } else {//不付费
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoItem", videoItem);
                        openActivity(LivingActivity.class, bundle);
                    }

                }
            }

        });


    }

    /**
     * Required by the implemented interface; taps are handled by the anonymous listener registered
     * on the adapter in onViewCreated.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {
    }

    /**
     * Pull-to-refresh reloads the first 20 items, passing the layout so the result replaces the
     * list and the spinner stops.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, swipeRefreshLayout);
        }

    };

    /**
     * limitBegin is the row offset and limitNum the page size. A non-null swipeRefreshLayout means
     * a refresh that replaces videoItems; null means an appended page that maintains isLoadingMore
     * and noMoreData.
     */
    private void getData(int limitBegin, int limitNum, final SwipeRefreshLayout swipeRefreshLayout) {
        String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");
        // Without both a token and a userId, no request is sent: the login screen opens and the
        // host activity finishes.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            getActivity().finish();
            return;
        }
        JSONObject jsonData = new JSONObject();
        jsonData.put("type", 3);
        jsonData.put("token", token);
        jsonData.put("limit_begin", limitBegin);
        jsonData.put("limit_num", limitNum);
        Api.getAllChannelList((getContext()),
                jsonData,
                new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int code, JSONObject data) {
                        // On a refresh, the old items are dropped and load-more is re-enabled
                        // before the new page is added. On an append, only the in-flight flag is
                        // cleared and the rows are added after the existing ones.
                        if (null != swipeRefreshLayout) {
                            swipeRefreshLayout.setRefreshing(false);
                            videoItems.clear();
                            noMoreData = false;
                        } else {
                            isLoadingMore = false;
                        }
                        // Each element of the "data" array becomes one VideoItem; the "pic" field
                        // is stored through setSmeta, and video_praise_num is set to the constant
                        // "55" rather than read from the response.
                        JSONArray jsonArray = data.getJSONArray("data");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject livingItem = jsonArray.getJSONObject(i);
                            VideoItem videoItem = new VideoItem();
                            videoItem.setRoom_id(livingItem.getString("room_id"));
                            videoItem.setId(livingItem.getString("id"));
                            videoItem.setUser_nicename(livingItem.getString("user_nicename"));
                            videoItem.setAvatar(livingItem.getString("avatar"));
                            videoItem.setChannel_creater(livingItem.getString("channel_creater"));
                            videoItem.setChannel_title(livingItem.getString("channel_title"));
                            videoItem.setVideo_praise_num("55");
                            videoItem.setOnline_num(livingItem.getString("online_num"));
                            videoItem.setSmeta(livingItem.getString("pic"));
                            videoItem.setChannel_status(livingItem.getString("channel_status"));
                            videoItem.setPrice(livingItem.getString("price"));
                            videoItem.setIs_pay(livingItem.getString("is_pay"));
                            videoItem.setUser_pay(livingItem.getString("user_pay"));
                            videoItem.setMinute_charge(livingItem.getString("minute_charge"));
                            videoItem.setWork_id(livingItem.getString("work_id"));
                            videoItem.setUid(livingItem.getString("uid"));
                            videoItem.setVideo_id(livingItem.getString("video_id"));

                            videoItems.add(videoItem);
                        }
                        // Only an empty appended page marks the end. Example: with 30 items
                        // loaded, an append at offset 30 that returns 0 rows sets noMoreData, and
                        // scrolling to the end does nothing until a refresh resets it.
                        if (null == swipeRefreshLayout && jsonArray.size() == 0) {
                            noMoreData = true;
                        }
                        // One full refresh covers both the replace and the append case, since the
                        // adapter reads from the shared list.
                        videoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void requestFailure(int i, String error) {
                        // A failed append only clears the in-flight flag, so the same page can be
                        // requested on the next scroll to the end.
                        if (null == swipeRefreshLayout) {
                            isLoadingMore = false;
                        }
                        // A failed refresh stops the spinner and empties the grid, so no stale
                        // items stay visible.
                        if (null != swipeRefreshLayout) {
                            swipeRefreshLayout.setRefreshing(false);
                            videoItems.clear();
                            videoAdapter.notifyDataSetChanged();
                        }
                        // As with the pay requests, 504 leads to the relogin screen and finishes
                        // the host activity.
                        if (504 == i) {
                            openActivity(Hh000_ReloginActivity.class);
                            getActivity().finish();

                        }

                    }
                }
        );

    }
}
