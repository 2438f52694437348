/*
 * Shows a paged list of help and feedback entries fetched from the server, with pull-to-refresh
 * and load-more on scroll. onViewCreated sets up the list, starts the first request and attaches
 * the refresh, scroll and tap handlers. loadHelpData builds the request from the stored token and
 * fills the shared feedbackItems list that the adapter reads. Whether a reply replaces or extends
 * that list depends on the layout argument: non-null means a refresh from offset 0, null means
 * append. A single tap on a row opens the detail screen for that row's item.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_SystemSetting.activity.Hh0002_OwnHelpDetailsActivity;
import com.dranoto.own.Hh0002_Own_SystemSetting.adapter.Hh0002_HelpAdapter;
import com.dranoto.own.Hh0002_Own_SystemSetting.model.Hh0002_Help_FeedbackItem;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0002_HelpFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    /**
     * Page size sent as limit_num on every request, for both a refresh and a load-more.
     */
    private static final int REQUEST_COUNT = 20;

    @Bind(R.id.swipeRefreshLayout_help_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_help_information)
    RecyclerView recyclerView;
    private int position;
    private Hh0002_HelpAdapter helpAdapter;
    private ArrayList<Hh0002_Help_FeedbackItem> feedbackItems;
    /**
     * Set when a load-more request starts and cleared only by that request's reply, success or
     * failure, so reaching the bottom again cannot start a second overlapping page request.
     */
    private boolean isLoadingMore = false;

    /**
     * Stores the tab position in the arguments under "pos", and onCreate reads it back from there.
     */
    public static Hh0002_HelpFragment getInstance(int pos) {
        Hh0002_HelpFragment fragment = new Hh0002_HelpFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_fragment_help;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt gives 0 when the key is absent.
            position = bundle.getInt("pos");
        }
        // The list object is created once and then emptied. The adapter is handed this same
        // instance in onViewCreated, so it has to be cleared rather than replaced.
        if (feedbackItems == null) {
            feedbackItems = new ArrayList<>();
        }
        feedbackItems.clear();
    }

    private GestureDetector gestureDetector;
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {
            // position is the tapped row's layout position from the gesture detector below. It is
            // used directly as an index into feedbackItems, which the adapter shows in the same
            // order.
            Hh0002_Help_FeedbackItem item = feedbackItems.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("helpdetails",item);
            openActivity(Hh0002_OwnHelpDetailsActivity.class, bundle);
        }
    };

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Passing the layout marks this as a refresh, so the reply clears the list and stops
            // the spinner.
            loadHelpData(0, REQUEST_COUNT, swipeRefreshLayout);
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true while a refresh runs consumes touches, so the list cannot be scrolled or
        // tapped until the reply arrives.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });

        // The spinner is shown before the first request; because the layout is passed in, the
        // reply turns it off.
        swipeRefreshLayout.setRefreshing(true);
        feedbackItems.clear();
        loadHelpData(0, REQUEST_COUNT, swipeRefreshLayout);

        helpAdapter = new Hh0002_HelpAdapter(getActivity(), feedbackItems);
        recyclerView.setAdapter(helpAdapter);

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        // Starts a load-more when scrolling stops with the last row visible after a downward drag.
        // Example: with 20 rows loaded and row 19 the last one visible, the request asks for
        // limit_begin 20 and limit_num 20, and it passes null so the reply appends.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//如果停止滑动
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    //判断是否滚动到底部，并且向下滚动,加载更多数据
                    if (lastVisibleItemPosition == (totalItemCount - 1) && isScrollingDown && !isLoadingMore) {
                        isLoadingMore = true;
                        loadHelpData(totalItemCount, REQUEST_COUNT, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {//向下滑动
                    // Only the latest scroll delta counts: a final upward or zero move clears the
                    // flag, so settling at the bottom after scrolling up loads nothing.
                    isScrollingDown = true;
                } else {//向上滑动
                    isScrollingDown = false;
                }
            }
        });

        // Touches go first to gestureDetector, which is assigned further down in this method.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });

        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemClickListener != null) {
                    View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (itemView != null) {
                        int position = recyclerView.getChildLayoutPosition(itemView);//这是获取被点击的item在adapter中的position
                        // Returning true marks the tap as handled so the RecyclerView intercepts
                        // it; taps outside any row fall through to the default.
                        itemClickListener.onItemClick(position, itemView);
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * Requests one page starting at offset startCount. A missing token or user id sends the user
     * to login and finishes the host activity without making a request. The swipeRefreshLayout
     * parameter acts as the refresh-or-append switch and shadows the field of the same name.
     */
    private void loadHelpData(int startCount, int requestCount, final SwipeRefreshLayout swipeRefreshLayout) {
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            getActivity().finish();
        } else {
            JSONObject param = new JSONObject();
            param.put("token", token);
            param.put("limit_begin", startCount);
            param.put("limit_num", requestCount);
            Api.needHelp(getActivity(), param, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int statusCode, JSONObject response) {
                    // Only the load-more path, with its null layout, clears isLoadingMore; a
                    // refresh leaves the flag as it is.
                    if (null == swipeRefreshLayout) {
                        isLoadingMore = false;
                    }
                    if (null != swipeRefreshLayout) {
                        swipeRefreshLayout.setRefreshing(false);
                        //清空列表
                        feedbackItems.clear();
                    }
                    // Each entry's "content" becomes the item title and "reply" its content.
                    // Entries are appended after whatever the refresh branch left, so a refresh
                    // rebuilds the list and a load-more extends it.
                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i = 0 ; i < jsonArray.size() ; i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        Hh0002_Help_FeedbackItem helpFeedbackItem = new Hh0002_Help_FeedbackItem();
                        helpFeedbackItem.setId(object.getString("id"));
                        helpFeedbackItem.setTitle(object.getString("content"));
                        helpFeedbackItem.setContent(object.getString("reply"));
                        feedbackItems.add(helpFeedbackItem);
                    }
                    helpAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int statusCode, String errMsg) {
                    if (null == swipeRefreshLayout) {
                        isLoadingMore = false;
                    }
                    // A failed refresh empties and redraws the list; a failed load-more keeps the
                    // rows already shown.
                    if (null != swipeRefreshLayout) {
                        swipeRefreshLayout.setRefreshing(false);
                        //清空列表
                        feedbackItems.clear();
                        helpAdapter.notifyDataSetChanged();
                    }
                    // Status 504 sends the user to the re-login screen and finishes the host
                    // activity.
                    if (504 == statusCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        }
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }
}
