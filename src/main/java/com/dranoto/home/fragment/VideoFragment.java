/*
 * Shows short videos in a two-column grid, loaded in pages from Api.getVideoList. onViewCreated
 * builds the grid and its listeners and asks for 20 items from offset 0. Pull-to-refresh repeats
 * that request, and a downward scroll that stops on the last item asks for 10 more. Every load
 * goes through getData, which fills videoItems, the list the adapter draws from. getData replaces
 * that list or extends it, depending on whether a SwipeRefreshLayout is passed. Missing login
 * data, a 504 failure and an item tap each open another screen.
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
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.VideoPlayer;
import com.dranoto.home.adapter.VideoRecyclerListAdapter;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.ShortVideoItem;
import com.dranoto.home.view.SpaceItemDecoration;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class VideoFragment extends BaseFragment implements OnRecyclerViewItemClickListener{

    /**
     * VideoFragment$$ViewBinder assigns these fields directly from the same package, so they
     * cannot be private. Unbind sets them back to null.
     */
    @Bind(R.id.swipeRefreshLayout_latest) //最新页面下拉刷新
            SwipeRefreshLayout swipeRefreshLayoutLatest;
    @Bind(R.id.recyclerView_latest) //最新页面
            RecyclerView recyclerViewLatest;
    @Bind(R.id.noDataLayout_latest_home) //新需求的暂无数据
            RelativeLayout noDataLayoutLatest;

    private VideoRecyclerListAdapter videoListAdapter;
    /**
     * Shared with the adapter. getData clears or extends it and item clicks index into it, so its
     * order is the grid's order.
     */
    private ArrayList<ShortVideoItem> videoItems;
    // True while an append request is waiting for its reply.
    private boolean isLoadingMore = false;

    /**
     * Stores position under "pos" in the arguments.
     */
    public static VideoFragment getInstance(int position) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        if (videoItems == null) {
            videoItems = new ArrayList<>();
        }
        videoItems.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //最新版的刷新
        swipeRefreshLayoutLatest.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // A span count of 2 gives two items per row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerViewLatest.addItemDecoration(new SpaceItemDecoration(6));
        recyclerViewLatest.setLayoutManager(gridLayoutManager);
        // Turned on by hand for the first load. Either getData callback turns it off, because this
        // layout is passed in.
        swipeRefreshLayoutLatest.setRefreshing(true); //最新版显示刷新
        videoItems.clear();
        getData(0, 20, swipeRefreshLayoutLatest);

        // Receives the same list object that getData fills, so notifyDataSetChanged shows the new
        // items.
        videoListAdapter = new VideoRecyclerListAdapter(getActivity(), videoItems);
        recyclerViewLatest.setAdapter(videoListAdapter);
        // 下拉刷新
        swipeRefreshLayoutLatest.setOnRefreshListener(refreshListener);
        // 上拉加载监听
        recyclerViewLatest.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // onScrolled sets this to true only for dy > 0. Stopping at the end after scrolling
            // up, or without moving, therefore loads nothing.
            boolean isScrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                    // The total count doubles as the next offset. With 20 items loaded, the
                    // request is limit_begin 20, limit_num 10.
                    int totalItemCount = gridLayoutManager.getItemCount();
                    // isLoadingMore stays true until a callback of this append clears it. A second
                    // stop at the bottom in the meantime sends nothing.
                    if (lastVisiblePosition == (totalItemCount - 1) && isScrolledDown && !isLoadingMore) {
                        isLoadingMore = true;
                        // A null layout selects append. One record can add several items, one per
                        // smeta entry, so the offset counts grid items rather than records.
                        getData(totalItemCount, 10, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    isScrolledDown = true;
                } else {
                    isScrolledDown = false;
                }
            }
        });
        videoListAdapter.setOnRecyclerViewItemClickListener(this);
    }


    //下拉刷新
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Passing the layout makes the reply replace the list and stop the spinner.
            getData(0, 20, swipeRefreshLayoutLatest);
        }
    };


    /**
     * begin goes out as limit_begin and limit as limit_num. A non-null layout means
     * refresh: the spinner is stopped and the list is replaced. Null means append. If token or
     * userId is empty, no request is sent; login opens and the host activity finishes.
     */
    private void getData(int begin, int limit, final SwipeRefreshLayout swipeRefreshLayout) {
        // Both values are read from the "user" preferences with "" as the default, so an absent
        // key counts as empty.
        String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            getActivity().finish();
        } else {
            JSONObject jParam = new JSONObject();
            // userId is checked above but is not sent in the request.
            jParam.put("type", "2");
            jParam.put("token", token);
            jParam.put("limit_begin", begin);
            jParam.put("limit_num", limit);
            Api.getVideoList(getContext(), jParam, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int resCode, JSONObject resData) {
                    // A reload drops the old items before parsing, so the reply replaces them. An
                    // append keeps them and releases isLoadingMore, so a later append can start.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        videoItems.clear();
                    } else {
                        isLoadingMore = false;
                    }
                    // Hidden on any success, even when "data" is empty.
                    noDataLayoutLatest.setVisibility(View.GONE);
                    JSONArray videoData = resData.getJSONArray("data");
                    // Each record yields one item per smeta entry, and the record's fields are
                    // copied into each one. Example: a smeta with 3 entries gives 3 items that
                    // share id and likes but have their own r_url and thumb. An empty smeta adds
                    // nothing.
                    for (int i = 0; i < videoData.size(); i++) {
                        JSONObject videoJsonObject = videoData.getJSONObject(i);
                        JSONArray videoSmeta = videoJsonObject.getJSONArray("smeta");
                        for (int j = 0; j < videoSmeta.size(); j++) {
                            ShortVideoItem item = new ShortVideoItem();
                            item.setId(videoJsonObject.getString("id"));
                            item.setLikes(videoJsonObject.getString("likes"));
                            item.setPlay_url(videoSmeta.getJSONObject(j).getString("r_url"));
                            item.setSmeta(videoSmeta.getJSONObject(j).getString("thumb"));
                            item.setAvatar(videoJsonObject.getString("avatar"));
                            item.setUser_nicename(videoJsonObject.getString("user_nicename"));
                            item.setLocation(videoJsonObject.getString("location"));
                            item.setDescription(videoJsonObject.getString("description"));
                            item.setUid(videoJsonObject.getString("uid"));
                            item.setComment_count(videoJsonObject.getString("comment_count"));
                            videoItems.add(item);
                        }
                    }
                    videoListAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int errorCode, String msg) {
                    // A failed reload clears the grid; a failed append keeps it.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        videoItems.clear();
                        videoListAdapter.notifyDataSetChanged();
                    } else {
                        isLoadingMore = false;
                    }
                    // Example: a failed append with 30 items loaded leaves this hidden. A failed
                    // reload always shows it, since the list was just cleared.
                    if (videoItems.size() == 0) {
                        noDataLayoutLatest.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayoutLatest.setVisibility(View.GONE);
                    }
                    // Only 504 leaves the screen: it opens relogin and closes the host activity.
                    if (504 == errorCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_video;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        ShortVideoItem item = videoItems.get(position);
        Bundle bundle = new Bundle();
        // Allowed because ShortVideoItem implements Serializable. VideoPlayer receives it under
        // "videoItem".
        bundle.putSerializable("videoItem", item);
        openActivity(VideoPlayer.class, bundle);
    }
}
