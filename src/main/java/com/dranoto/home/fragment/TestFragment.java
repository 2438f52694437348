/*
 * Shows a vertical list of test items fetched page by page from the test list API, with
 * pull-to-refresh and load-more on scroll. onCreate reads the pos argument and prepares the shared
 * list, and onViewCreated wires the list, adapter and listeners and loads the first 20. getData
 * replaces the list when given the refresh view and appends when given null; isLoadingMore blocks
 * a second append while one is pending. Tapping an item toasts the id held in the tapped view's
 * tag.
 */
package com.dranoto.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.adapter.TestAdapter;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.TestItem;
import com.dranoto.home.view.SpaceItemDecoration;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class TestFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    @Bind(R.id.swipeRefreshLayout_home_test)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_home_test)
    RecyclerView recyclerView;
    @Bind(R.id.noDataLayout_home_test)
    RelativeLayout noDataLayout;

    private ArrayList<TestItem> testItems;
    private TestAdapter adapter;
    /**
     * Index read from the "pos" argument in onCreate; it stays 0 when there are no arguments.
     */
    private int position;
    /**
     * Set when an append starts and cleared only by callbacks of a load called with a null refresh
     * view.
     */
    private boolean isLoadingMore;

    public static TestFragment getInstance(int pos) {
        TestFragment sf = new TestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("pos");
        }

        // onCreate runs before onViewCreated, so the list exists before the adapter is built
        // around it.
        if (testItems == null) {
            testItems = new ArrayList<>();
        }
        testItems.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        SpaceItemDecoration decoration = new SpaceItemDecoration(6);
        recyclerView.addItemDecoration(decoration);//Item间的间隔。

        recyclerView.setLayoutManager(layoutManager);

        // Shows the spinner, empties the list and passes the refresh view so getData replaces the
        // list with the first 20 items.
        swipeRefreshLayout.setRefreshing(true);
        testItems.clear();
        getData(0, 20, swipeRefreshLayout);

        // 创建适配器对象
        adapter = new TestAdapter(getActivity(), testItems);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        // 设置滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Log.e("TestFragment", "--------onScrollStateChanged");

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
                        // Appends 20 more starting at the current count; with 20 items shown it
                        // asks for items from offset 20 onward.
                        getData(totalCount, 20, null);
                    }
                }
            }

            /**
             * 添加是否向下滑动的判断
             */
            boolean isScrollingDown = false;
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

        // Reads the item id from the tapped view's tag, cast to String, which throws
        // ClassCastException if the tag is any other type. It then toasts the id.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                String id = (String) view.getTag();
                bundle.putString("id", id);
                toast("跳转~~" + id);
            }
        });
    }

    /**
     * Pull-to-refresh reloads the first 20 items and passes the refresh view, so the list is
     * replaced and the spinner stops.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, swipeRefreshLayout);
        }
    };

    /**
     * If the saved token or user id is empty, opens the login screen and finishes the activity
     * without sending a request. Otherwise it posts the token, offset and count to the test list
     * API.
     */
    private void getData(int limit_begin, int limit_num, final SwipeRefreshLayout swipeRefresh) {
        String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        String useid = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(useid)) {
            JSONObject jsonp = new JSONObject();
            jsonp.put("token", token);
            jsonp.put("limit_begin", limit_begin);
            jsonp.put("limit_num", limit_num);

            Api.getTestList(getContext(), jsonp, new OnRequestDataListener() {

                @Override
                public void requestSuccess(int code, JSONObject obj) {
                    // A null refresh view marks an append, so only then is the pending flag
                    // released. A non-null one stops the spinner and drops the old items before
                    // the new page is added.
                    if (swipeRefresh == null) {
                        isLoadingMore = false;
                    }
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        testItems.clear();
                    }

                    noDataLayout.setVisibility(View.GONE);

                    // Each object in the data array becomes one TestItem holding only id and
                    // user_nicename, appended in server order.
                    JSONArray jsonArray = obj.getJSONArray("data");

                    //循环添加item
                    for (int k = 0; k < jsonArray.size(); k++) {
                        JSONObject object = jsonArray.getJSONObject(k);
                        TestItem testItem = new TestItem();
                        testItem.setId(object.getString("id"));
                        testItem.setUser_nicename(object.getString("user_nicename"));
                        testItems.add(testItem);
                    }

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    // After a failed reload the list is empty, so the empty view shows. After a
                    // failed append it shows only if nothing had been loaded.
                    if (swipeRefresh == null) {
                        isLoadingMore = false;
                    }
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        testItems.clear();
                        adapter.notifyDataSetChanged();
                    }

                    if (testItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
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
        return R.layout.fragment_home_test;
    }

    /**
     * 列表点击
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

}
