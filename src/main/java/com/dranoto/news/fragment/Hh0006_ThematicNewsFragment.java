/*
 * Lists topics fetched from the server in a RecyclerView: twenty rows on open or pull-to-refresh,
 * and ten more each time the user scrolls down to the last row and stops. Both paths go through
 * getData, whose SwipeRefreshLayout argument chooses between replacing the shared newsItems list
 * and appending to it. The adapter was built on that same list, so notifyDataSetChanged is all the
 * view needs. loadingMore keeps a second page request from starting while one is out. Tapping a
 * row opens that topic's news list by its id, and a missing login or a 504 reply leaves for a
 * login screen.
 */
package com.dranoto.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dranoto.news.activity.Hh0009_ThematicNewsListActivity;
import com.dranoto.news.adapter.Hh0006_ThematicNewsAdapter;
import com.dranoto.news.model.NewsInformationItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 专题新闻列表：下拉刷新，滑到底部加载更多，点击专题进入该专题的新闻列表
 */
public class Hh0006_ThematicNewsFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    /**
     * These three views are filled by the matching ViewBinder's bind and set back to null by its
     * unbind.
     */
    @Bind(R.id.noDataLayout_thematic_news)
    RelativeLayout noDataLayout; //无数据时布局
    @Bind(R.id.swipeRefreshLayout_thematic_news)
    SwipeRefreshLayout refreshLayout; //下拉刷新
    @Bind(R.id.recyclerView_thematic_news)
    RecyclerView recyclerView;

    /**
     * The adapter is built on this same instance, so rows are added or cleared in place and the
     * adapter is then notified.
     */
    private ArrayList<NewsInformationItem> newsItems;
    private Hh0006_ThematicNewsAdapter adapter;
    /**
     * True from the moment a page request is sent until its success or failure callback runs, and
     * the scroll listener starts no further page while it is set; refreshes don't touch it.
     */
    private boolean loadingMore = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Shows the spinner for the first load, which passes refreshLayout to getData so that its
        // callback stops the spinner.
        refreshLayout.setRefreshing(true);

        newsItems = new ArrayList<>();
        adapter = new Hh0006_ThematicNewsAdapter(getActivity(), newsItems);
        recyclerView.setAdapter(adapter);
        // First page: offset 0, 20 rows, replacing the list.
        getData(0, 20, refreshLayout);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(0, 20, refreshLayout);
            }
        });
        // Load more: when scrolling stops with the last row visible after a downward scroll, asks
        // for 10 rows starting at the current item count. With 20 rows shown, that is offset 20
        // and limit 10. Passing null instead of a layout makes the reply append rather than
        // replace.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the latest onScrolled delta, so stopping at the bottom after
            // scrolling up, or on a list that never scrolled, loads nothing.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int count = layoutManager.getItemCount();
                    if (layoutManager.findLastVisibleItemPosition() == count - 1 && scrolledDown && !loadingMore) {
                        loadingMore = true;
                        getData(count, 10, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledDown = dy > 0;
            }
        });
        adapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * 请求专题列表；swipeRefresh 不为空时替换列表，为空时追加
     */
    private void getData(int offset, int limit, final SwipeRefreshLayout swipeRefresh) {
        // If either the saved token or the saved userId is empty, no request is made:
        // LoginActivity opens and this activity finishes. Otherwise the server receives the offset
        // as limit_begin and the count as limit_num.
        String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");

        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject obj = new JSONObject();
            obj.put("token", token);
            obj.put("limit_begin", offset);
            obj.put("limit_num", limit);

            Api.getSpecailNews(getContext(), obj, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject data) {
                    // A refresh stops its spinner and empties the list before the new rows go in,
                    // so the reply replaces the list. A page request only clears loadingMore and
                    // keeps the rows already there.
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        newsItems.clear();
                    } else {
                        loadingMore = false;
                    }
                    // Any successful reply hides the empty-state layout, whatever the size of its
                    // array.
                    noDataLayout.setVisibility(View.GONE);

                    JSONArray array = data.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        NewsInformationItem item = new NewsInformationItem();
                        item.setSid(object.getString("id"));
                        item.setUpdate_date(object.getString("create_date").substring(0, 10));// 更新日期
                        item.setThematic_type(object.getString("describe"));// 专题类型
                        item.setThematic_name(object.getString("title"));// 专题名称
                        item.setThematic_content(object.getString("title"));// 专题内容
                        item.setThematic_img(object.getString("img"));// 专题图片
                        newsItems.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    // A failed refresh empties the list, so the empty-state layout shows. A failed
                    // page request keeps the rows already loaded.
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        newsItems.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        loadingMore = false;
                    }
                    if (newsItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    // Code 504 opens Hh000_ReloginActivity and finishes this activity; other codes
                    // only update the list state above.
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
        return R.layout.hh0003_fragment_thematic_news;
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        //专题新闻列表
        Bundle bundle = new Bundle();
        // position indexes newsItems directly, which is the list the adapter shows. The row's sid,
        // taken from the reply's id field, goes to the topic list under the key id.
        bundle.putString("id", newsItems.get(position).getSid());
        openActivity(Hh0009_ThematicNewsListActivity.class, bundle);
    }
}
