/*
 * Shows a vertical list of items fetched from the server with the stored token, 20 at a time.
 * loadData is the one fetch path, and its layout argument picks the mode: passing the layout
 * replaces the list and stops the spinner, while passing null appends a page and clears
 * loadingMore. View creation, resume, pull-to-refresh and a successful delete reload the first
 * page, and settling at the end after a downward scroll loads the next. A gesture detector turns a
 * tap into opening the update screen and a long press into a delete dialog, and both look up
 * recruitItems by layout position.
 */
package com.dranoto.square.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.square.activity.Hh31004_MyCollectionUpdateActivity;
import com.dranoto.square.adapter.Hh31002_MyCollectionAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.square.model.GetJobItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh31002_MyCollectionFragment extends BaseFragment implements OnRecyclerViewItemClickListener {
    @Bind(R.id.recyclerView_recruit_information)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout_recruit_information)
    SwipeRefreshLayout swipeRefreshLayout;
    AlertDialog dialog;
    private Hh31002_MyCollectionAdapter adapter;
    /**
     * The adapter is given this list, and every load changes it in place and then calls
     * notifyDataSetChanged so the view matches.
     */
    private ArrayList<GetJobItem> recruitItems;
    /**
     * Copied from the "pos" argument in onCreate, and stays 0 when there are no arguments.
     */
    private int position;
    /**
     * Assigned after the item touch listener that reads it is registered; the listener reads the
     * field on each touch, so it is set before any event arrives.
     */
    private GestureDetector gestureDetector;
    /**
     * True while a next-page request is in flight. The scroll listener sets it, and only the
     * append-mode callbacks clear it, so a second idle at the end does not request the same page
     * again.
     */
    private boolean loadingMore;

    /**
     * Stores pos under the "pos" key in the arguments, which onCreate reads back into position.
     */
    public static Hh31002_MyCollectionFragment getInstance(int pos) {
        Hh31002_MyCollectionFragment baseFragment = new Hh31002_MyCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    @Override
    public void onResume() {
        super.onStart();
        // Passes the layout, so the first 20 items replace the list instead of being appended each
        // time the fragment resumes.
        loadData(0, 20, swipeRefreshLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            position = bundle.getInt("pos");
        }
        if (null == recruitItems) {
            recruitItems = new ArrayList<>();
        }
        recruitItems.clear();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh31002_fragment_recruit_information;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // Span count 1, vertical, not reversed, so it works as a plain vertical list.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Returning isRefreshing consumes touches while a refresh runs, so the list cannot be
        // scrolled or tapped until the spinner stops.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // Shows the spinner first; the load below passes the layout, so its callback clears the
        // list, fills it and turns the spinner off.
        swipeRefreshLayout.setRefreshing(true);
        recruitItems.clear();
        loadData(0, 20, swipeRefreshLayout);
        adapter = new Hh31002_MyCollectionAdapter(getActivity(), recruitItems);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the latest scroll delta, so only a downward drag that settles
            // at the end triggers paging.
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // Example: with 20 items loaded the last index is 19. If it is visible after a
                    // downward scroll and no page is loading, the request asks for limit_begin 20
                    // and limit_num 20, and the reply is appended.
                    if (lastVisiblePosition == itemCount - 1 && isScrollingDown && !loadingMore) {
                        loadingMore = true;
                        loadData(itemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    // A zero or upward delta clears the flag, so settling after an upward scroll
                    // does not page.
                    isScrollingDown = false;
                }
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Intercepts the touch only when the detector reports it handled, which
                // onSingleTapUp does for a tap that lands on an item.
                return gestureDetector.onTouchEvent(e);
            }
        });
        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (null != onItemLongClickListener) {
                    // Maps the press point to the item view under it; a press between items or
                    // below the last one does nothing.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (null != child) {
                        int itemPosition = recyclerView.getChildLayoutPosition(child);
                        onItemLongClickListener.onItemLongClick(itemPosition, child);
                    }
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (null != onItemClickListener) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (null != child) {
                        int itemPosition = recyclerView.getChildLayoutPosition(child);
                        // Returning true after dispatch makes the RecyclerView intercept this tap
                        // instead of passing it on to the child.
                        onItemClickListener.onItemClick(itemPosition, child);
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * Inflates a custom layout into an AlertDialog. Delete opens a confirm prompt, and only
     * confirming that prompt sends the delete request.
     */
    private OnItemLongClickListener onItemLongClickListener = new OnItemLongClickListener() {


        @Override
        public void onItemLongClick(int position, View child) {
            dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialog)).create();
            LinearLayout layout = (LinearLayout) getLayoutInflater(null).inflate(R.layout.alert_dialog, null);
            TextView delete = (TextView) layout.findViewById(R.id.delete);
            TextView cancle = (TextView) layout.findViewById(R.id.cancle);
            // The id is captured when the dialog opens, so a reload that changes recruitItems
            // before confirmation still targets the pressed item.
            final String id = recruitItems.get(position).getId();
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogEnsureUtiles.showConfirm(getActivity(), "确定删除吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String values) {
                            JSONObject js = new JSONObject();
                            // The delete request carries the stored token and the captured item
                            // id.
                            String token = (String) SharePrefsUtils.get(getActivity(),"user","token","");
                            js.put("token",token);
                            js.put("id",id);
                            Api.delMyRelease(getActivity(), js, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int code, JSONObject json) {
                                    toast("成功");
                                    loadData(0, 20, swipeRefreshLayout);
                                }

                                @Override
                                public void requestFailure(int code, String msg) {
                                    toast(msg);
                                    // Code 504 is handled as an expired session: the relogin
                                    // screen opens and the hosting activity finishes.
                                    if (504 == code) {
                                        openActivity(Hh000_ReloginActivity.class);
                                        getActivity().finish();
                                    }
                                }
                            });
                            Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                    dialog.dismiss();
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setView(layout);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
            // Sets the width from the default display after show(), so the dialog spans the screen
            // at the bottom.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = display.getWidth();
            dialog.getWindow().setAttributes(layoutParams);
        }
    };

    /**
     * Opens the update screen with the tapped item's id under the "id" key.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View child) {
            String id = recruitItems.get(position).getId();
            //item 点击事件
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            openActivity(Hh31004_MyCollectionUpdateActivity.class, bundle);
        }
    };

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * Fetches limit items starting at the zero-based offset startPosition. A non-null layout means
     * replace the list and stop its spinner; null means append and clear loadingMore.
     */
    private void loadData(int startPosition, int limit, final SwipeRefreshLayout swipeRefreshLayout) {
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
        // Without both a stored token and a user id no request is made, and the login screen opens
        // while the activity finishes.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            //没有token或用户id，去登录页面
            openActivity(LoginActivity.class);
            getActivity().finish();
        } else {
            JSONObject js = new JSONObject();
            js.put("token", token);
            js.put("limit_begin", startPosition);
            js.put("limit_num", limit);

            Api.getMyRelease(getActivity(), js, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject json) {
                    if (null != swipeRefreshLayout) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Replace mode clears the list only when the reply arrives, so the old
                        // items stay visible while the refresh runs.
                        recruitItems.clear();
                    } else {
                        loadingMore = false;
                    }
                    // Each element of the data array becomes one item, with the server fields
                    // company, create_date, duty and pay mapped to company name, release date,
                    // position and salary.
                    JSONArray jsonArray = json.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject js = jsonArray.getJSONObject(i);
                        GetJobItem recruitItem = new GetJobItem();
                        recruitItem.setId(js.getString("id"));
                        recruitItem.setCompany_name(js.getString("company"));
                        recruitItem.setRelease_date(js.getString("create_date"));
                        recruitItem.setPosition(js.getString("duty"));
                        recruitItem.setSalary(js.getString("pay"));
                        recruitItems.add(recruitItem);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    // After a failed refresh the list is left empty, while a failed page append
                    // keeps the loaded items and only allows another attempt.
                    if (null != swipeRefreshLayout) {
                        swipeRefreshLayout.setRefreshing(false);
                        recruitItems.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        loadingMore = false;
                    }
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        }
    }

    //刷新监听
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Passing the layout runs the load in replace mode, which stops the pull-to-refresh
            // spinner in both callbacks.
            loadData(0, 20, swipeRefreshLayout);
        }
    };


}
