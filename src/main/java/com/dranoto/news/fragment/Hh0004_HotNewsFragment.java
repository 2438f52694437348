/*
 * Shows a vertical list of hot news items that is filled from a paged server request and can be
 * reloaded or extended by the user. onViewCreated wires the list, shows the spinner and asks for
 * the first 20 items. A pull-down calls the same getData with the refresh layout, while stopping
 * at the end of the list after a downward scroll calls it with null to append 10 more. getData and
 * its callbacks share newsItems, the adapter and the loadingMore flag, which keeps only one append
 * in flight. Tapping an item opens a detail screen whose result writes new browse and reply counts
 * back into that item.
 */
package com.dranoto.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dranoto.news.activity.Hh0007_HotNewsDetailActivity;
import com.dranoto.news.adapter.Hh0004_HotNewsAdapter;
import com.dranoto.news.model.NewsInformationItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0004_HotNewsFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    @Bind(R.id.noDataLayout_home_test)
    RelativeLayout noDataLayout; //无数据时布局
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout refreshLayout; //下拉刷新
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;

    /**
     * Rows shown by the list; created once in onViewCreated and afterwards only cleared or
     * appended to, each change followed by an adapter notification.
     */
    private ArrayList<NewsInformationItem> newsItems;
    private Hh0004_HotNewsAdapter adapter;
    private int position;
    /**
     * True while an append request is outstanding; set by the scroll listener before it calls
     * getData with a null layout and reset in either callback of that request, so repeated idle
     * events at the bottom send no second request.
     */
    private boolean loadingMore = false;
    /**
     * Request code sent with the detail screen so onActivityResult can recognise its result.
     */
    private static final int REQUEST_CODE_DETAIL = 8;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing(); // 当SwipeRefreshLayout的子控件（RecyclerView）正在刷新时,子控件不可滑动.
            }
        });
        // Shows the spinner for the initial load; because the touch listener above returns
        // isRefreshing, the list also ignores touches until the first response stops the spinner.
        refreshLayout.setRefreshing(true);

        newsItems = new ArrayList<>();
        adapter = new Hh0004_HotNewsAdapter(getActivity(), newsItems);
        recyclerView.setAdapter(adapter);
        // Passing refreshLayout marks this as a full reload: on success the list is cleared and
        // refilled from offset 0 with up to 20 items.
        getData(0, 20, refreshLayout);

        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest scroll step, so the bottom check below fires only after the
            // user moved down, not when the list just settles at its end.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int count = layoutManager.getItemCount();
                    // Fires only when the last row is visible, the last step was downward and no
                    // append is pending. For example with 20 rows loaded and row 19 the last
                    // visible one, count - 1 is 19, so getData(20, 10, null) asks for rows 20 to
                    // 29.
                    if (lastVisibleItemPosition == count - 1 && scrolledDown && !loadingMore) {
                        loadingMore = true;
                        getData(count, 10, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // A zero or upward step clears the flag, so only a final downward movement counts.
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
     * Fetches a page of at most limit items starting at offset. A non-null swipeRefresh means the
     * page replaces the list and that layout's spinner is stopped; null means the page is appended
     * and loadingMore is released. When the stored token or userId is empty no request is sent;
     * the login screen opens and the hosting activity is finished instead.
     */
    private void getData(int offset, int limit, final SwipeRefreshLayout swipeRefresh) {

        // Both values are read from the "user" preferences with an empty-string default, so a
        // missing entry leads to the login branch below.
        String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");

        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {

            JSONObject obj = new JSONObject();
            obj.put("token", token);
            obj.put("limit_begin", offset);
            obj.put("limit_num", limit);

            Api.getHotNewsListAll(getContext(), obj, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int code, JSONObject data) {

                            // The list is cleared only once the response is in, so the old rows
                            // stay on screen during the reload.
                            if (swipeRefresh != null) {
                                swipeRefresh.setRefreshing(false);
                                newsItems.clear();
                            } else {
                                loadingMore = false;
                            }
                            noDataLayout.setVisibility(View.GONE);

                            // Each element of the data array becomes one row, with server keys
                            // mapped to the item's setters, for example describe to the news
                            // content and reply to the comment count.
                            JSONArray array = data.getJSONArray("data");
                            for (int i = 0; i < array.size(); i++) {

                                JSONObject object = array.getJSONObject(i);
                                NewsInformationItem item = new NewsInformationItem();
                                item.setFlg_like(object.getString("flg_like"));
                                item.setCome_from(object.getString("from"));
                                item.setId(object.getString("id"));
                                item.setHeader_title(object.getString("title"));
                                item.setNews_content(object.getString("describe"));
                                item.setNews_date(object.getString("create_date"));
                                item.setNews_browsing_num(object.getString("browse"));
                                item.setNews_comment_num(object.getString("reply"));
                                item.setImg(object.getString("img"));
                                newsItems.add(item);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void requestFailure(int code, String msg) {
                            // A failed reload empties the list, while a failed append keeps the
                            // rows already shown.
                            if (swipeRefresh != null) {
                                swipeRefresh.setRefreshing(false);
                                newsItems.clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                loadingMore = false;
                            }
                            // The empty view follows the list as it stands after that step, so it
                            // appears only when nothing is left to show.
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
                    }
            );
        } else {
            openActivity(LoginActivity.class);
            getActivity().finish();
        }
    }

    /**
     * Created with the fragment and registered in onViewCreated; a pull gesture reloads the first
     * 20 rows in place of the current ones.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            getData(0, 20, refreshLayout);
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.hh0003_fragment_hotnews;
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        String news_id = newsItems.get(position).getId();
        String come_from = newsItems.get(position).getCome_from();
        String flg_like = newsItems.get(position).getFlg_like();
        Intent intent = new Intent(getActivity(), Hh0007_HotNewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", news_id);
        bundle.putString("come_from", come_from);
        bundle.putString("flg_like", flg_like);
        bundle.putString("posi", String.valueOf(position));
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result is ignored. Only results for REQUEST_CODE_DETAIL are handled.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_DETAIL:
                    if (data != null) {
                        // posi is parsed with Integer.valueOf and used as an index into newsItems,
                        // so the list must still hold that row when the detail screen returns; a
                        // null posi makes the parse throw.
                        String posi = data.getExtras().getString("posi");
                        String browse_num = data.getExtras().getString("browse_num");
                        String recount_num = data.getExtras().getString("recount_num");
                        newsItems.get(Integer.valueOf(posi)).setNews_browsing_num(browse_num);
                        newsItems.get(Integer.valueOf(posi)).setNews_comment_num(recount_num);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        // Change animations were just switched off, so this full refresh redraws
                        // the new counts without the item animator's change effect.
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
        // The base class still receives every result, including cancelled and unmatched ones.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
