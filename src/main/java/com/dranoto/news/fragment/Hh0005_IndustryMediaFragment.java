/*
 * Shows a two-column grid of industry media columns loaded from a paged server request, with
 * pull-to-refresh and append-on-scroll. onViewCreated clears the list, shows the spinner and
 * requests the first 20 entries. A pull calls getData again with the refresh layout to replace the
 * cells, and stopping at the bottom after a downward scroll calls it with null to append 20 more.
 * newsItems, the adapter and the loadingMore flag are shared between the listeners and the request
 * callbacks. Tapping a cell opens the author home screen, whose result writes the subscription
 * flag back into that cell.
 */
package com.dranoto.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.dranoto.news.activity.Hh0008_IndustryAuthorHomeActivity;
import com.dranoto.news.adapter.Hh0005_IndustryMediaAdapter;
import com.dranoto.news.model.NewsInformationItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0005_IndustryMediaFragment extends BaseFragment implements OnRecyclerViewItemClickListener {


    @Bind(R.id.noDataLayout_home_industry_media)
    RelativeLayout noDataLayout; //无数据时布局
    @Bind(R.id.swipeRefreshLayout_industry_media_information)
    SwipeRefreshLayout refreshLayout; //下拉刷新
    @Bind(R.id.recyclerView_industry_media_information)
    RecyclerView recyclerView;

    private Hh0005_IndustryMediaAdapter adapter;
    private ArrayList<NewsInformationItem> newsItems;
    private int position;
    /**
     * Keeps appends from overlapping: set before an append request is sent and cleared in either
     * callback of that request.
     */
    private boolean loadingMore = false;
    private static final int REQUEST_CODE_AUTHOR = 8;

    /**
     * Stores pos in the arguments bundle; onCreate reads it back into position.
     */
    public static Hh0005_IndustryMediaFragment getInstance(int pos) {
        Hh0005_IndustryMediaFragment fragment = new Hh0005_IndustryMediaFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("pos");
        }

        // The list is made once per instance and emptied here; onViewCreated empties it again
        // before the first load.
        if (newsItems == null) {
            newsItems = new ArrayList<>();
        }
        newsItems.clear();


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // Two cells per row in a vertical grid; GridLayoutManager extends LinearLayoutManager, so
        // findLastVisibleItemPosition below still gives the index of the last visible cell.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Spinner for the initial load; the touch listener below blocks scrolling until the first
        // response clears it.
        refreshLayout.setRefreshing(true);
        newsItems.clear();
        // First load with the refresh layout, so its result replaces the list with up to 20
        // entries from offset 0.
        getData(0, 20, refreshLayout);

        adapter = new Hh0005_IndustryMediaAdapter(getActivity(), newsItems);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshListener);

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing(); // 当SwipeRefreshLayout的子控件（RecyclerView）正在刷新时,子控件不可滑动.
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest scroll step, so the bottom check fires only after the user
            // moved down.
            boolean scrolledDown = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int count = layoutManager.getItemCount();
                    // With 20 cells loaded and cell 19 the last visible one, count - 1 equals 19
                    // and getData(20, 20, null) appends the next page, provided no append is
                    // already running.
                    if (lastVisibleItemPosition == count-1 && scrolledDown && !loadingMore) {
                        loadingMore = true;
                        getData(count, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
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
     * Loads at most limit entries from offset. With a layout passed, the result replaces the list
     * and the spinner stops; with null it is appended and loadingMore is released. An empty stored
     * token or userId skips the request, opens the login screen and closes the activity.
     */
    private void getData(int offset, int limit, final SwipeRefreshLayout swipeRefresh) {

        String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");

        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)){
            JSONObject obj = new JSONObject();
            obj.put("token", token);
            obj.put("limit_begin", offset);
            obj.put("limit_num", limit);
            Api.getMediaNews_0725(getContext(), obj, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject data) {

                    // Whether swipeRefresh was given is what tells an append from a reload in both
                    // callbacks.
                    if (swipeRefresh == null) {
                        loadingMore = false;
                    }
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        newsItems.clear();
                    }
                    noDataLayout.setVisibility(View.GONE);
                    // Each data element becomes one cell; describe and img fill the column text
                    // and image, while reply_count, browse, create_date and sub_flag fill the
                    // counts, date and subscription flag.
                    JSONArray array = data.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {

                        JSONObject object = array.getJSONObject(i);
                        NewsInformationItem item = new NewsInformationItem();
                        item.setId(object.getString("id"));
                        item.setColumn_content(object.getString("describe"));
                        item.setColumn_img(object.getString("img"));
                        item.setSub_flag(object.getString("sub_flag"));
                        item.setNews_comment_num(object.getString("reply_count"));
                        item.setNews_browsing_num(object.getString("browse"));
                        item.setNews_date(object.getString("create_date"));
                        newsItems.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    if (swipeRefresh == null) {
                        loadingMore = false;
                    }
                    // Only a failed reload clears the grid; a failed append leaves earlier cells
                    // in place.
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        newsItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // The empty view follows what is left in the list after that step.
                    if (newsItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    // Code 504 opens the relogin screen and closes this activity.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });

        }else {
            openActivity(LoginActivity.class);
            getActivity().finish();
        }


    }

    /**
     * Pull-to-refresh reloads the first 20 entries in place of the current ones.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            getData(0, 20, refreshLayout);
        }
    };


    @Override
    public int getLayoutResource() {
        return R.layout.hh0003_fragment_industry_media;
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        String column_id = newsItems.get(position).getId();

        Intent intent = new Intent(getActivity(), Hh0008_IndustryAuthorHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", column_id);
        bundle.putString("posi", String.valueOf(position));
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_AUTHOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode != Activity.RESULT_CANCELED){
            switch (requestCode) {
                case REQUEST_CODE_AUTHOR:
                    if (data != null) {
                        // posi is turned back into an index with Integer.valueOf, so the list must
                        // still hold that cell; the returned sub_flag then overwrites that cell's
                        // flag.
                        String posi = data.getExtras().getString("posi");
                        String sub_flag = data.getExtras().getString("sub_flag");
                        newsItems.get(Integer.valueOf(posi)).setSub_flag(sub_flag);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        // Change animations were just turned off, so this full refresh redraws the
                        // flag without a change effect.
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
        // Cancelled results and those of any request code still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
