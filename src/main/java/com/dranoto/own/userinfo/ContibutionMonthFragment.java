/*
 * Shows a user's month contribution list in a RecyclerView with pull-to-refresh and paged loading.
 * onCreate reads the "pos" argument and empties the shared item list. onViewCreated sets up the
 * views, requests the first 20 rows, attaches an adapter over that same list, and registers the
 * refresh and scroll listeners. getData posts the token, user id, type "month" and paging range to
 * Api.getUserContributionList. Its callbacks fill the shared list: with a refresh layout they
 * replace the rows, and without one they append. Tapping a row opens a personal-info screen for
 * the uid held in the row view's tag.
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

public class ContibutionMonthFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    @Bind(R.id.swipeRefreshLayout_week)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_week)
    RecyclerView recyclerView;
    @Bind(R.id.noDataLayout_contribution_week)
    RelativeLayout noDataLayout;

    /**
     * The adapter reads this same instance while getData adds to it, so it is only cleared in
     * place and never replaced.
     */
    private ArrayList<ContributionItem> contributionItems;
    private ContributionListAdapter adapter;
    private int position;

    /**
     * Storing the position in the arguments bundle lets a recreated fragment read it again in
     * onCreate.
     */
    public static ContibutionMonthFragment getInstance(int position) {
        ContibutionMonthFragment listFragment = new ContibutionMonthFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_contribution_week;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("pos");
        }
        // The list is created once per instance and emptied here, so a repeated onCreate starts
        // with no rows.
        if (contributionItems == null) {
            contributionItems = new ArrayList<>();
        }
        contributionItems.clear();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The spinner starts before the first request. The layout is passed to getData so that its
        // callback can turn the spinner off again.
        swipeRefreshLayout.setRefreshing(true);
        contributionItems.clear();
        // getData only starts the request. Its callback calls notifyDataSetChanged on adapter,
        // which is assigned just below.
        getData(0, 20, swipeRefreshLayout);

        adapter = new ContributionListAdapter(getActivity(), contributionItems);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the latest scroll event. It is true only when the last dy was
            // positive, which means the user moved toward the end of the list.
            boolean scrollingDown = false;

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    scrollingDown = true;
                } else {
                    scrollingDown = false;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                // Load the next page once the last item is reached while scrolling down
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    // For example, with 20 rows loaded totalItemCount is 20, so stopping at
                    // position 19 while scrolling down requests rows from offset 20. A null layout
                    // makes the callback append instead of clearing.
                    if (lastVisibleItem == totalItemCount - 1 && scrollingDown) {
                        getData(totalItemCount, 20, null);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * Pull-to-refresh reloads from offset 0. Passing the layout makes the success callback clear
     * the old rows and stop the spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, swipeRefreshLayout);
        }
    };

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The clicked row view's tag must be a String, because it is cast before being passed on
        // as "uid".
        bundle.putString("uid", (String) view.getTag());
        openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);


    }

    private void getData(int begin, int num, final SwipeRefreshLayout refreshLayout) {
        // The stored token and user id come back as empty strings when they are absent.
        String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        String userid = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");
        // A non-empty userId on the host activity overrides the stored id, so another user's list
        // can be shown. The cast requires the host to be ContributionActivity.
        if (StringUtils.isNotEmpty(((ContributionActivity) getActivity()).userId)) {
            userid = ((ContributionActivity) getActivity()).userId;
        }
        // Unless both values are non-empty, no request is sent and the login screen opens instead.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userid)) {
            openActivity(LoginActivity.class);
            return;
        }
        // For example, a next-page call with begin 20 and num 20 sends limit_begin 20, limit_num
        // 20 and type "month".
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("id", userid);
        json.put("type", "month");
        json.put("limit_begin", begin);
        json.put("limit_num", num);
        Api.getUserContributionList(getContext(), json, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                // A non-null layout marks a reload from offset 0, so old rows are dropped before
                // the new page is added. A null layout means paging, so the rows are appended.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    contributionItems.clear();
                }
                // Each element of "data" becomes one ContributionItem, with its fields copied as
                // strings by key.
                JSONArray jsonArray = response.getJSONArray("data");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final ContributionItem item = new ContributionItem();
                    item.setId(jsonObject.getString("id"));
                    item.setSend_num(jsonObject.getString("send_num"));
                    item.setAvatar(jsonObject.getString("avatar"));
                    item.setIs_truename(jsonObject.getString("is_truename"));
                    item.setSex(jsonObject.getString("sex"));
                    item.setSignature(jsonObject.getString("signature"));
                    item.setUser_level(jsonObject.getString("user_level"));
                    item.setUser_nicename(jsonObject.getString("user_nicename"));
                    contributionItems.add(item);
                }
                adapter.notifyDataSetChanged();
                // Any rows in the list, whether they came from this page or an earlier one, hide
                // the empty view.
                if (contributionItems.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // The empty-state view is shown only here, on failure; a success with rows hides it.
                // A successful empty response leaves it as it was.
                if(contributionItems.size()==0){

                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    // If rows are already loaded, for example when a next-page request fails, the
                    // existing list stays visible.
                    noDataLayout.setVisibility(View.GONE);
                }

            }
        });
    }

}
