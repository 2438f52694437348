/*
 * Shows one page of the site-wide ranking. The page index comes from the arguments, the list
 * adapter is built, and Api.getSystemRankList is asked for this page's rank and period using the
 * saved token. On success the shared items list is rebuilt from the response and the adapter
 * redraws, and an empty result shows the no-data layout instead. Pull to refresh repeats the same
 * request. Subclasses change rank in their constructor and may override createAdapter to use
 * another row style.
 */
package com.dranoto.own.userinfo;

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
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 全站贡献榜的一页：页序与 ContributionAllActivity 的标题一致（总榜、月榜、周榜、日榜）
 */
public class ContibutionFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    /**
     * Indexed by the page position, so pos must be 0 to 3: position 0 sends all and position 3
     * sends day.
     */
    private static final String[] TYPES = {"all", "month", "week", "day"};

    @Bind(R.id.swipeRefreshLayout_week)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_week)
    RecyclerView recyclerView;
    @Bind(R.id.noDataLayout_contribution_week)
    RelativeLayout noDataLayout;

    private ArrayList<ContributionItem> items = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private int position;
    /**
     * 榜单：贡献榜 contribution，受益榜由子类改写
     */
    protected String rank = "contribution";

    public static ContibutionFragment getInstance(int pos) {
        return withPosition(new ContibutionFragment(), pos);
    }

    /**
     * Shared factory, also used by subclasses, that stores the page index under pos; the generic
     * type hands BenefitFragment back its own type.
     */
    static <F extends ContibutionFragment> F withPosition(F fragment, int pos) {
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, position stays 0 and the page shows the all ranking.
        if (getArguments() != null) {
            position = getArguments().getInt("pos");
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_contribution_week;
    }

    /**
     * 列表的适配器，点击一行打开该用户的资料
     */
    protected RecyclerView.Adapter createAdapter(ArrayList<ContributionItem> items) {
        ContributionListAdapter listAdapter = new ContributionListAdapter(getActivity(), items);
        listAdapter.setOnRecyclerViewItemClickListener(this);
        return listAdapter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the same items list that getData refills, so a later
        // notifyDataSetChanged is enough to show the new rows.
        adapter = createAdapter(items);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // setRefreshing does not fire the refresh listener, so the spinner is started by hand and
        // getData is called directly for the first load.
        refreshLayout.setRefreshing(true);
        getData();
    }

    private void getData() {
        // Without a saved token, the login screen opens and no request is sent.
        String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        if (StringUtils.isEmpty(token)) {
            openActivity(LoginActivity.class);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("rank", rank);
        // type comes from the page position and rank from the class; for example, BenefitFragment
        // at position 2 sends rank benefit with type week.
        jsonObject.put("type", TYPES[position]);
        Api.getSystemRankList(getContext(), jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                refreshLayout.setRefreshing(false);
                // Clearing first makes each response replace the rows rather than append to them,
                // so repeated refreshes never duplicate entries.
                items.clear();
                JSONArray data = response.getJSONArray("data");
                for (int i = 0; i < data.size(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    ContributionItem item = new ContributionItem();
                    item.setId(obj.getString("id"));
                    item.setSend_num(obj.getString("send_num"));
                    item.setAvatar(obj.getString("avatar"));
                    item.setIs_truename(obj.getString("is_truename"));
                    item.setSex(obj.getString("sex"));
                    item.setUser_level(obj.getString("user_level"));
                    item.setUser_nicename(obj.getString("user_nicename"));
                    items.add(item);
                }
                // An empty data array leaves items empty and shows the no-data layout instead of a
                // blank list.
                noDataLayout.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String msg) {
                refreshLayout.setRefreshing(false);
                toast(msg);
                // Code 504 opens the relogin screen after the message has been shown.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                }
            }
        });
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", (String) view.getTag());
        openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
    }
}
