/*
 * Shows the user's collected news in a two-column grid that loads twenty items per request.
 * onViewCreated starts the first load, sets up pull-to-refresh, blocks touches on the list while a
 * refresh is running, and asks for the next page when scrolling stops on the last item after a
 * downward move. getData needs a saved token and user id and sends the user to login when either
 * is missing; otherwise it requests a page and, on success, adds one item for each entry in the
 * response's data array, clearing the list first on a refresh. The adapter shares the news list
 * with the fragment, so each change to the list is followed by notifyDataSetChanged.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.news.activity.Hh0007_HotNewsDetailActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.adapter.Hh0002_NewsCollectionAdapter;
import com.dranoto.own.Hh0002_Own_MyCollection.model.Hh0002_NewsCollectionItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * Description:资讯收藏fragment
 */
public class Hh0002_NewsCollectionFragment extends BaseFragment implements OnRecyclerViewItemClickListener {
    /**
     * Filled from the "pos" argument in onCreate, and stays 0 when there are no arguments.
     */
    private int position;
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.noDataLayout_home_test)
    RelativeLayout noDataLayout;

    private ArrayList<Hh0002_NewsCollectionItem> news;
    private Hh0002_NewsCollectionAdapter newsAdapter;
    //加载更多请求进行中
    private boolean isLoadingMore = false;
    //下拉刷新
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Passing the layout makes the callbacks treat this as a refresh: they stop the
            // spinner and replace the list instead of adding to it.
            getData(0, 20, swipeRefreshLayout);
        }
    };

    /**
     * Stores the position under "pos" in the arguments, where onCreate reads it back.
     */
    public static Hh0002_NewsCollectionFragment getInstance(int position) {
        Hh0002_NewsCollectionFragment newsFragment = new Hh0002_NewsCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("pos");
        }
        if (news == null) {
            news = new ArrayList<Hh0002_NewsCollectionItem>();
        }

        // Cleared whether or not it was just created, so the fragment always starts from an empty
        // list.
        news.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // Two columns, laid out vertically, to match the two-per-row grid.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        //首次进入时显示刷新状态
        swipeRefreshLayout.setRefreshing(true);
        news.clear();
        // The request starts before newsAdapter is assigned, and its callbacks call newsAdapter,
        // so they depend on running only after the adapter is set just below.
        getData(0, 20, swipeRefreshLayout);
        newsAdapter = new Hh0002_NewsCollectionAdapter(getActivity(), news);
        recyclerView.setAdapter(newsAdapter);

        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        //刷新时拦截recyclerView的触摸事件
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while a refresh is running, so the list
                // cannot be scrolled or tapped until setRefreshing(false).
                return swipeRefreshLayout.isRefreshing();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // onScrolled records the direction of the latest move, and onScrollStateChanged reads
            // it once scrolling has stopped.
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    //获取当前显示的最后的item的position
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();

                    //滑到最后一条且向下滚动时加载更多
                    if (lastPosition == itemCount - 1 && isScrollingDown && !isLoadingMore) {
                        // Example: with 20 items, the last visible position is 19 == 20 - 1, the
                        // last move was downward and no load is running, so a request for offset
                        // 20 and 20 items is sent; the flag blocks further requests until one of
                        // the callbacks clears it.
                        isLoadingMore = true;
                        // A null layout marks this as a load-more request, so on success the new
                        // items are added after the existing ones.
                        getData(itemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // A positive dy means the content moved toward the end of the list.
                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    isScrollingDown = true;
                } else {
                    //小于等于0 表示停止或向上滚动
                    isScrollingDown = false;
                }
            }
        });

        // Set only after the adapter exists; clicks are handled by onRecyclerViewItemClick.
        newsAdapter.setOnRecyclerViewItemClickListener(this);

    }

    /**
     * 获取列表数据并刷新适配器
     *
     * @param offset        起始位置
     * @param limit         条数
     * @param refreshLayout 不为空时视为下拉刷新，清空旧数据
     */
    private void getData(int offset, int limit, final SwipeRefreshLayout refreshLayout) {
        // Both values default to "", so a missing preference counts as empty in the check below.
        String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");
        // On this path no request is sent and neither callback runs, so the refresh and load-more
        // state is left as it was.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            //跳转至登录activity
            openActivity(LoginActivity.class);
            getActivity().finish();
        } else {
            JSONObject params = new JSONObject();
            params.put("token", token);
            // The offset and count are sent as limit_begin and limit_num, together with the token;
            // the user id is checked but not sent.
            params.put("limit_begin", offset);
            params.put("limit_num", limit);
            Api.getTestList(getContext(), params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject response) {
                    // A refresh stops the spinner and clears the old items before the new ones are
                    // added, while a load-more only frees the isLoadingMore flag.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        news.clear();
                    } else {
                        isLoadingMore = false;
                    }
                    // Any success hides the empty-state layout, even when the data array has no
                    // entries.
                    noDataLayout.setVisibility(View.GONE);
                    JSONArray array = response.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        Hh0002_NewsCollectionItem item = new Hh0002_NewsCollectionItem();
                        // Only user_nicename comes from the response; the content text, the
                        // browsing and comment counts and the image path are the same fixed values
                        // for every item.
                        item.setHeader_title(obj.getString("user_nicename"));
                        item.setNews_content("开头讲个段子。在决定下笔写游记之前，我在朋友圈征集和酒有关的旅行故事，很多人问我，要和酒有关的故事，还是要旅行故事？来~~~我再给你讲个段子，话说在决定下笔写游记之前，我在朋友圈征集和酒有关的旅行故事，很多人问我，要和酒有关的故事，还是要旅行故事？");
                        item.setNews_browsing_num("1260");
                        item.setNews_comment_num("866");

                        // The image URL is built from Api.HOST plus a fixed path.
                        item.setImg(Api.HOST + "uploads3/images/1145/11458384/raw_1501439436.jpeg");
                        news.add(item);
                    }
                    newsAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    // A failed refresh empties the list and redraws it, while a failed load-more
                    // keeps the items already shown.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        news.clear();
                        newsAdapter.notifyDataSetChanged();
                    } else {
                        isLoadingMore = false;
                    }
                    // The empty-state layout is shown only when no items remain after the failure.
                    if (news.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    // A 504 failure also opens the relogin screen and finishes the current
                    // activity.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutResource() {
        // Used as this fragment's view; it must contain the three ids bound above.
        return R.layout.hh0003_fragment_hotnews;
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        // Only position -1 opens the news detail screen, and every other position does nothing.
        switch (position) {
            case -1:
                openActivity(Hh0007_HotNewsDetailActivity.class);
                break;
        }
    }
}
