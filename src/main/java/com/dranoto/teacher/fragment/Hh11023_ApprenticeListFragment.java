/*
 * Shows a paged, pull-to-refresh list of apprentices fetched from the server for the logged-in
 * user. Every load goes through getData, which posts the token with an offset and a page size. On
 * success it either replaces the shared apprenticeItems list, when given a refresh layout, or
 * appends to it, when given null as the end-of-list scroll does. The adapter reads that same list,
 * so each change is followed by notifyDataSetChanged. Resume, becoming visible again,
 * pull-to-refresh and the two tab buttons all reload the first 20 rows.
 */
package com.dranoto.teacher.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.teacher.adapter.Hh11023_ApprenticeListAdapter;
import com.dranoto.teacher.model.ApprenticeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 带徒列表
 */

public class Hh11023_ApprenticeListFragment extends BaseFragment implements OnRecyclerViewItemClickListener {
    @Bind(R.id.swipeRefreshLayout_all)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_all)
    RecyclerView recyclerView;
    @Bind(R.id.noDataLayout_contribution_all)
    RelativeLayout noDataLayout;
    @Bind(R.id.benefit_month)
    TextView benefitMonthView;
    @Bind(R.id.benefit_all)
    TextView benefitAllView;
    /**
     * Backing list shared with the adapter; it is created in onCreate and only cleared or added
     * to, never replaced, so the adapter keeps seeing every change.
     */
    private ArrayList<ApprenticeItem> apprenticeItems;
    private Hh11023_ApprenticeListAdapter apprenticeAdapter;
    private int position = 0;
    String order = "all";

    /**
     * 返回即将用于显示的Fragment，并传入需要显示的内容
     *
     * @param position 第几个item的内容
     * @return fragment
     */
    public static Hh11023_ApprenticeListFragment getInstance(int position) {
        // Arguments go through a Bundle so the position survives the system recreating the
        // fragment; onCreate reads it back under "pos".
        Hh11023_ApprenticeListFragment myFragment = new Hh11023_ApprenticeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void onResume() {
        super.onStart();
        // Reloads the first page of 20 on every resume, replacing whatever was listed.
        getData(0, 20, swipeRefreshLayout);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible again triggers a reload; hiding does nothing.
        if (!hidden) {
            getData(0, 20, swipeRefreshLayout);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("pos");
            // Position 0 maps to "all" and 1 to "month"; any other value keeps the default "all".
            switch (position) {
                case 0:
                    order = "all";
                    break;
                case 1:
                    order = "month";
                    break;
            }
        }
        if (null == apprenticeItems) {
            apprenticeItems = new ArrayList<>();
        }
        apprenticeItems.clear();
    }

    /**
     * Resets both tab views to the unselected look, then gives the view at pos the selected
     * background and white text. Pos 0 is the month view and 1 the all view; any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    private void highlightTab(int pos) {
        TextView[] tebPager = new TextView[]{benefitMonthView, benefitAllView};
        for (int i = 0; i < tebPager.length; i++) {
            tebPager[i].setBackgroundResource(R.drawable.btn_shape_main);
            tebPager[i].setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        tebPager[pos].setBackgroundResource(R.drawable.btn_shape);
        tebPager[pos].setTextColor(Color.WHITE);
    }

    @OnClick(R.id.benefit_month)
    public void benefitMonth(View view) {
        order = "month";
        // Clearing and notifying before the request removes the old rows from the screen at once
        // while the new page loads.
        apprenticeItems.clear();
        apprenticeAdapter.notifyDataSetChanged();
        highlightTab(0);
        getData(0, 20, swipeRefreshLayout);
    }

    @OnClick(R.id.benefit_all)
    public void benefitAll(View view) {
        order = "all";
        apprenticeItems.clear();
        apprenticeAdapter.notifyDataSetChanged();
        highlightTab(1);
        getData(0, 20, swipeRefreshLayout);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setRefreshing(true);
        apprenticeItems.clear();
        getData(0, 20, swipeRefreshLayout);
        // The adapter is built on apprenticeItems itself, so notifyDataSetChanged after a change
        // to the list is enough to redraw.
        apprenticeAdapter = new Hh11023_ApprenticeListAdapter(getActivity(), apprenticeItems);
        recyclerView.setAdapter(apprenticeAdapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the latest scroll step moved down, so reaching the end by scrolling
            // upward does not load more.
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个可见的ItemPosition
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // 判断是否滑动到了最后一个Item
                    if (lastVisibleItem == (totalItemCount - 1) && isScrollingDown) {
                        // Passing null makes getData append the new rows rather than clear the
                        // list, and leaves the spinner alone.
                        getData(totalItemCount, 20, null);
                        apprenticeAdapter.notifyDataSetChanged();
                    }
                }
            }

            //滑动中
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=" + "dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });
        apprenticeAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // Opens the personal info screen for the tapped row, passing its suid as "uid" and
                // a fixed "key" extra.
                String uid = apprenticeItems.get(position).getSuid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                bundle.putString("key", "key");
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull reloads from offset 0 and passes the layout, so the result replaces the list
            // and the spinner stops.
            getData(0, 20, swipeRefreshLayout);
        }
    };

    private void getData(int limit_begin, final int limit_num, final SwipeRefreshLayout swipeRefreshLayout) {
        // Both values come from the "user" preferences with "" as the default; if either is empty,
        // no request is made and the login screen opens instead.
        String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
        } else {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("limit_begin", limit_begin);
            json.put("limit_num", limit_num);
            Api.getAccpectTecherRequestList(getContext(), json, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int errCode, JSONObject response) {
                    // A non-null layout marks a reload from the start: the spinner stops and the
                    // old rows are dropped before the new ones are added. With null, the rows are
                    // appended after the existing ones.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        apprenticeItems.clear();
                    }
                    // Each element of "data" becomes one ApprenticeItem, with "type" stored as
                    // type_apprentice and "nickname" as user_nicename.
                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ApprenticeItem item = new ApprenticeItem();
                        item.setSuid(object.getString("suid"));
                        item.setType_apprentice(object.getString("type"));
                        item.setAvatar(object.getString("avatar"));
                        item.setUser_nicename(object.getString("nickname"));
                        apprenticeItems.add(item);
                    }
                    apprenticeAdapter.notifyDataSetChanged();
                    // noDataLayout is changed only while alive is true, and it shows when the list
                    // is still empty after the rows are added.
                    if (alive) {
                        noDataLayout.setVisibility(apprenticeItems.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void requestFailure(int errCode, String msg) {
                    if (alive) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // On failure the list keeps its previous rows; the empty view shows only
                        // if there were none.
                        if (0 == apprenticeItems.size()) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                        }
                    }
                    // 登录失效，重新登录
                    if (504 == errCode && getActivity() != null) {
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        }
    }


    @Override
    public int getLayoutResource() {
        return R.layout.hh11023_fragment_apprentice;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

}
