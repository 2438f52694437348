/*
 * Shows the signed-in user's feedback list, fetched twenty entries at a time with the feedbklist
 * request. The first page loads when the view is created and again on pull-to-refresh; both pass
 * the refresh layout, so the response replaces the list. Scrolling down to the last row requests
 * the next page without the layout, so that result is appended. The fragment and its adapter share
 * one feedbackItems list, and each response edits it in place before notifyDataSetChanged. A
 * single tap on a row opens the details screen for that entry.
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
import com.dranoto.own.Hh0002_Own_SystemSetting.activity.Hh0002_OwnFeedbackDetailsActivity;
import com.dranoto.own.Hh0002_Own_SystemSetting.adapter.Hh0002_FeedbackAdapter;
import com.dranoto.own.Hh0002_Own_SystemSetting.model.Hh0002_FeedbackItem;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 反馈信息主页
 */
public class Hh0002_FeedbackFragment extends BaseFragment implements OnRecyclerViewItemClickListener {


    @Bind(R.id.swipeRefreshLayout_feedback_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_feedback_information)
    RecyclerView recyclerView;
    private GestureDetector gestureDetector;
    /**
     * The adapter holds this same object, so loads must mutate it rather than assign a new list.
     */
    private ArrayList<Hh0002_FeedbackItem> feedbackItems;
    private Hh0002_FeedbackAdapter adapter;
    /**
     * Read from the "pos" argument in onCreate.
     */
    private int position;

    /**
     * Stores position under "pos", which onCreate reads back.
     */
    public static Hh0002_FeedbackFragment getInstance(int position) {
        Hh0002_FeedbackFragment fragment = new Hh0002_FeedbackFragment();
        Bundle args = new Bundle();
        args.putInt("pos", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_fragment_feedback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("pos");
        }
        // Creates the list once and empties it, so loading starts from no entries.
        if (feedbackItems == null) {
            feedbackItems = new ArrayList<>();
        }
        feedbackItems.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        //listview设置为一行显示
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        // 初始化
        this.recyclerView.setLayoutManager(layoutManager);
        // Returning isRefreshing consumes touches on the list view while a refresh runs.
        this.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // Shows the spinner before the first request; the callbacks turn it off because this
        // layout is passed to loadFeedback.
        swipeRefreshLayout.setRefreshing(true);
        feedbackItems.clear();
        // First page: offset 0, 20 entries, with the layout passed so the result replaces the
        // list.
        loadFeedback(0, 20, swipeRefreshLayout);
        // Gets the same feedbackItems list, so later loads only need notifyDataSetChanged.
        adapter = new Hh0002_FeedbackAdapter(getActivity(), feedbackItems);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Direction of the latest scroll step, so paging starts only after a downward scroll,
            // not whenever the list rests on its last row.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only after scrolling settles. Example: with 20 rows loaded and row 19
                // last visible after a downward fling, 19 == 20 - 1, so loadFeedback(20, 20, null)
                // asks for the entries from offset 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见的ItemPosition
                    int lastVisiblePositon = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    if (lastVisiblePositon == totalItemCount - 1 && scrolledDown) {
                        // A null layout skips the clear and the spinner, so this page is appended.
                        loadFeedback(totalItemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // 当前是否向下滑动
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }

            }
        });

        // Hands each touch to the gesture detector; a recognised tap returns true and the list
        // intercepts that event.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // gestureDetector is assigned just below, and touches arrive only after
                // onViewCreated returns.
                return gestureDetector.onTouchEvent(e);
            }
        });
        this.gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                if (itemClickListener != null) {
                    // Maps the tap point to the row under it; a tap on empty space falls through
                    // to the default result.
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        // The layout position indexes feedbackItems, which the adapter shows in
                        // the same order.
                        int position = recyclerView.getChildLayoutPosition(childView);
                        itemClickListener.onItemClick(position, childView);
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * 加载反馈列表
     */
    private void loadFeedback(int limitBegin, int limitNum, final SwipeRefreshLayout swipeRefreshLayout) {
        // Both values come from the "user" preferences with an empty default. If either is empty,
        // the user is sent to login, this activity closes, and no request is made.
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            getActivity().finish();
        } else {
            // The body carries the token, the offset limit_begin and the page size limit_num;
            // userId is only checked, not sent.
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("limit_begin", limitBegin);
            params.put("limit_num", limitNum);
            Api.feedbklist(getActivity(), params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int result, JSONObject response) {
                    // A non-null layout marks a first-page load: the spinner stops and the list is
                    // cleared so the response replaces it.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        feedbackItems.clear();
                    }
                    // Each element of data becomes one item: its content is the title shown in the
                    // row, and its reply is stored as the item's content.
                    JSONArray dataList = response.getJSONArray("data");
                    for (int i = 0; i < dataList.size(); i++) {
                        JSONObject data = dataList.getJSONObject(i);
                        Hh0002_FeedbackItem feedbackItem = new Hh0002_FeedbackItem();
                        feedbackItem.setTitle(data.getString("content"));
                        feedbackItem.setContent(data.getString("reply"));
                        feedbackItems.add(feedbackItem);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int result, String error) {
                    // A failed first-page load empties the list; a failed next page leaves the
                    // loaded rows in place.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        feedbackItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // A result of 504 opens the relogin screen and closes this activity.
                    if (504 == result) {
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        }
    }

    /**
     * item点击事件
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View v) {
            // position comes from the tap handler and indexes feedbackItems directly.
            Hh0002_FeedbackItem item = feedbackItems.get(position);
            Bundle bundle = new Bundle();
            // Sends the whole item under "feedbackdetails"; putSerializable requires
            // Hh0002_FeedbackItem to be Serializable.
            bundle.putSerializable("feedbackdetails", item);
            openActivity(Hh0002_OwnFeedbackDetailsActivity.class, bundle);
        }
    };

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
    }


    // 下拉刷新监听
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            // Reloads page one with the layout, so the list is replaced and the spinner stops when
            // the request ends.
            loadFeedback(0, 20, swipeRefreshLayout);

        }
    };

}
