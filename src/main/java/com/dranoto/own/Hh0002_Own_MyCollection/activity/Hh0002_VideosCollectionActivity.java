/*
 * Shows the user's collected videos in a two-column grid with pull-to-refresh and scroll-to-bottom
 * paging, and opens the video detail screen for a tapped item. getData fetches one page with the
 * stored token and either replaces videoItems, when given the refresh layout on first load,
 * pull-down and onRestart, or appends to it, when given null at the bottom of the list. The
 * loadingMore flag lets one paging request run at a time: the scroll listener sets it before
 * paging and either callback clears it. A missing login opens LoginActivity and a 504 reply opens
 * Hh000_ReloginActivity, each closing this screen.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.home.view.SpaceItemDecoration;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailActivity;
import com.dranoto.look.adapter.Hh41001_VideoAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 视频收藏
 */
public class Hh0002_VideosCollectionActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    @Bind(R.id.text_top_title)
    TextView titleView;
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;

    private Hh41001_VideoAdapter adapter;
    private ArrayList<VideoItem> videoItems;
    private int currentPage;
    /**
     * True from sending a page request until its success or failure callback runs; refreshes leave
     * it alone.
     */
    private boolean loadingMore;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning after the screen was stopped reloads the first 20 videos as a refresh,
        // discarding extra pages.
        getData(0, 20, refreshLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("视频收藏");
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        // The scroll listener reads this manager for the last visible position and item count.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));
        recyclerView.setLayoutManager(layoutManager);
        // Consuming touches while refreshing keeps the list from scrolling or taking taps until
        // the reply arrives.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                //防止刷新的时候出现布局混乱
                return refreshLayout.isRefreshing();
            }
        });
        // The spinner is shown by hand for the first request; getData's callbacks hide it because
        // refreshLayout is passed in.
        refreshLayout.setRefreshing(true);
        videoItems = new ArrayList<>();
        // videoItems is handed to the adapter, filled by getData's callbacks and indexed by
        // position in onRecyclerViewItemClick.
        adapter = new Hh41001_VideoAdapter(getApplicationContext(), videoItems);
        recyclerView.setAdapter(adapter);
        getData(0, 20, refreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // True only after a downward scroll; an upward or zero dy resets it, so hitting the
            // bottom while moving up does not page.
            boolean canLoadMore = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Example: with 40 items, idling at position 39 after scrolling down with
                        // no page pending sends offset 40, size 20; loadingMore is set first so
                        // further idle events before the reply send nothing.
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        int itemCount = layoutManager.getItemCount();
                        // 判断是否滚动到底部，并且是向下滚动
                        if ((lastVisibleItemPosition == (itemCount - 1)) && canLoadMore && !loadingMore) {
                            //加载更多功能的代码
                            loadingMore = true;
                            getData(itemCount, 20, null);
                        }
                        break;
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {  //向下滚动
                    canLoadMore = true;
                } else { //向上滚动
                    canLoadMore = false;
                }
            }
        });

        // Taps reach onRecyclerViewItemClick below with the adapter position.
        adapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * 分页加载数据，swipeRefresh 不为空时表示刷新，会先清空列表
     */
    private void getData(int limitBegin, int limitNum, final SwipeRefreshLayout swipeRefresh) {
        // Both values must be non-empty; only the token is sent.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");

        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {//登录信息失效
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject param = new JSONObject();
            param.put("token", token);
            param.put("limit_begin", limitBegin);
            param.put("limit_num", limitNum);
            Api.getCollVideos_180517(this, param, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int status, JSONObject result) {
                    // Non-null marks a refresh, which replaces the list; null means this reply is
                    // the pending page, so the flag is cleared and items are appended.
                    if (null != swipeRefresh) {
                        swipeRefresh.setRefreshing(false);
                        videoItems.clear();
                    } else {
                        loadingMore = false;
                    }
                    JSONArray objectList = result.getJSONArray("data");

                    //将数据添加到列表
                    for (int i = 0; i < objectList.size(); i++) {
                        JSONObject jsonObject = objectList.getJSONObject(i);
                        VideoItem item = new VideoItem();
                        item.setDescription(jsonObject.getString("description"));
                        item.setAvatar(jsonObject.getString("avatar"));
                        item.setUser_nicename(jsonObject.getString("user_nicename"));
                        item.setLikes(jsonObject.getString("likes"));
                        // The server's vid becomes the item id, which the click handler passes on
                        // as id.
                        item.setId(jsonObject.getString("vid"));
                        item.setUid(jsonObject.getString("uid"));
                        // Only the thumb of the first smeta element is kept, so each entry needs a
                        // non-empty smeta array for the loop to reach notify.
                        String smetas = jsonObject.getJSONArray("smeta").getJSONObject(0).getString("thumb");

                        item.setSmeta(smetas);
                        videoItems.add(item);
                    }
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void requestFailure(int status, String errMsg) {
                    // A failed refresh empties the list; a failed page only clears the flag, so
                    // scrolling can request that page again.
                    if (null != swipeRefresh) {
                        swipeRefresh.setRefreshing(false);
                        videoItems.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        loadingMore = false;
                    }
                    // Status 504 opens the relogin screen and closes this one.
                    if (504 == status) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }


    /**
     * 刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // refreshListener is a field set up when the activity is constructed, so it already exists
        // when onCreate registers it despite being declared below.
        @Override
        public void onRefresh() {
            //获取数据
            getData(0, 20, refreshLayout);
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.hh0003_activity_collection_release;
    }


    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // Both ids go to the detail screen in a bundle under uid and id.
        String id = videoItems.get(position).getId();
        String uid = videoItems.get(position).getUid();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("id", id);
        openActivity(Hh41002_VideoDetailActivity.class, bundle);
    }

    @OnClick(R.id.image_back)
    public void back(View v) {
        // Unlike the past-class list, no result is set before closing.
        finish();
    }


}
