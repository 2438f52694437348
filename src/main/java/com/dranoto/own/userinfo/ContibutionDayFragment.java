/*
 * Shows a ranked contribution list for one period type ("day" here, changed by subclasses) in a
 * pull-to-refresh RecyclerView. onCreate reads the position argument and prepares the row list,
 * and onViewCreated sets up the list, starts a first load of 20 rows and attaches the refresh,
 * scroll and click listeners. getData builds the request from the stored token and a user ID, then
 * parses the response into items and tells the adapter to redraw. The refresh layout argument of
 * getData selects the mode: non-null means reload from the start, so old rows are dropped on
 * success; null means paging, so new rows are appended.
 */
package com.dranoto.own.userinfo;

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
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class ContibutionDayFragment extends BaseFragment  implements OnRecyclerViewItemClickListener {

    /**
     * Index passed to getInstance under "pos" and read back in onCreate.
     */
    private int position;
    /**
     * 榜单类型：日榜 day，周榜、总榜由子类改写
     */
    protected String type = "day";
    /**
     * These fields are package-private so the generated ViewBinder can assign them.
     */
    @Bind(R.id.swipeRefreshLayout_week)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_week)
    RecyclerView recyclerView;
    @Bind(R.id.noDataLayout_contribution_week)
    RelativeLayout noDataLayout;

    /**
     * Rows parsed from every response, given to the adapter and also used for the empty-view check
     * on failure.
     */
    private ArrayList<ContributionItem> items;
    private ContributionListAdapter adapter;

    public ContibutionDayFragment() {
    }

    /**
     * Puts the index in the arguments bundle rather than a field, so Android can restore it when
     * it recreates the fragment.
     */
    public static ContibutionDayFragment getInstance(int pos) {
        ContibutionDayFragment fragment = new ContibutionDayFragment();
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            position = b.getInt("pos");

        }

        // Creates the list once per instance and empties it, so a repeated onCreate starts with no
        // rows.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_contribution_week;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Shows the spinner before the first request; passing refreshLayout to getData makes the
        // response clear the list and stop the spinner.
        refreshLayout.setRefreshing(true);
        items.clear();
        getData(0, 20, refreshLayout);

        adapter = new ContributionListAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by onScrolled to the direction of the latest scroll event and read when
            // scrolling stops.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // Loads more only when the last row is in view and the last scroll moved
                    // down. The current item count is the offset, so with 20 rows loaded the
                    // request asks for rows 20 to 39.
                    if (lastVisibleItem == (totalItemCount - 1) && scrolledDown) {
                        //lastVisibleItem 是在recyclerView最底部的item的position值
                        //totalItemCount 是recyclerView中所有item的个数，注意不是屏幕中可见item总和
                        getData(totalItemCount, 20, null);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled" + "=dx=" + dx + "---dy=" + dy);
                // A positive dy means the list moved toward its end; zero or negative clears the
                // flag, so an upward fling to the bottom does not trigger paging.
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * Pull-to-refresh reloads the first 20 rows and passes the layout so that the success path
     * replaces the old rows.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, refreshLayout);
        }
    };

    /**
     * 获取数据
     */
    private void getData(int start, int limit, final SwipeRefreshLayout refreshLayout) {
        // Both values come from the "user" preferences with "" as the default.
        final String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");
        // A non-empty userId on the host activity takes precedence over the stored one; the cast
        // requires the host to be a ContributionActivity.
        if (StringUtils.isNotEmpty(((ContributionActivity) getActivity()).userId)) {
            userId = ((ContributionActivity) getActivity()).userId;
        }
        // With no token or user ID, the login screen opens and no request is sent.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            return;
        }
        // limit_begin is the row offset and limit_num the row count, so paging from 20 loaded rows
        // sends 20 and 20.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("id", userId);
        jsonObject.put("type", type);
        jsonObject.put("limit_begin", start);
        jsonObject.put("limit_num", limit);
        Api.getUserContributionList(getContext(), jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject jsonObject) {
                // Only reloads pass a layout, so only they drop old rows; paging responses are
                // appended after the existing ones.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    items.clear();
                }
                // Each element of "data" is copied field by field into a ContributionItem, with
                // every value read as a string.
                JSONArray data = jsonObject.getJSONArray("data");

                for (int i = 0; i < data.size(); i++) {
                    ContributionItem item = new ContributionItem();
                    JSONObject obj = data.getJSONObject(i);
                    item.setId(obj.getString("id"));
                    item.setSend_num(obj.getString("send_num"));
                    item.setAvatar(obj.getString("avatar"));
                    item.setIs_truename(obj.getString("is_truename"));
                    item.setSex(obj.getString("sex"));
                    item.setSignature(obj.getString("signature"));
                    item.setUser_level(obj.getString("user_level"));
                    item.setUser_nicename(obj.getString("user_nicename"));
                    items.add(item);
                }
                adapter.notifyDataSetChanged();
                if (items.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void requestFailure(int tag, String msg) {
                // Stops the spinner for reloads; paging requests have no spinner to stop.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);

                }
                // The empty view is shown only here, on failure, and only when nothing was loaded
                // before; a successful load with rows hides it.
                if (items.size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The clicked row's view tag must be a String user ID, which is passed as "uid" to the
     * personal info screen.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", (String) view.getTag());
        openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
    }
}
