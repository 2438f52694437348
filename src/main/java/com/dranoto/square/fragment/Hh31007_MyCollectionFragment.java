/*
 * Shows the signed-in user's released jobs in a one-column list, with pull-to-refresh, paging on
 * scroll, tap to open an item and long press to delete one. Every load goes through loadData,
 * which reads the stored token and user id, asks Api.getMyReleaseJob for a slice and fills the
 * jobItems list that the adapter also holds. A non-null SwipeRefreshLayout argument means the
 * reply replaces the list, and null means it appends a page. The loadingMore flag keeps a second
 * page request from starting until the first one answers. Missing credentials or a 504 error send
 * the user to a login screen and finish the host activity.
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
import com.dranoto.square.activity.Hh31009_MyCollectionUpdateActivity;
import com.dranoto.square.adapter.Hh31007_MyCollectionAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.square.model.GetJobItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * The OnRecyclerViewItemClickListener method is left empty; taps and long presses reach the
 * listeners through gestureDetector instead.
 */
public class Hh31007_MyCollectionFragment extends BaseFragment implements OnRecyclerViewItemClickListener {
    @Bind(R.id.swipeRefreshLayout_recruit_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_recruit_information)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter by reference: loads change it in place and then call
     * notifyDataSetChanged, so it must not be swapped for a new list once the adapter exists.
     */
    private ArrayList<GetJobItem> jobItems;

    /**
     * Index handed to getInstance under "pos"; it stays 0 when the fragment has no arguments.
     */
    private int position;
    private Hh31007_MyCollectionAdapter adapter;
    private GestureDetector gestureDetector;
    /**
     * The action dialog that is currently open; the button handlers dismiss whichever dialog was
     * last stored here.
     */
    AlertDialog dialog;
    /**
     * True while a load-more request is in flight; set by the scroll listener and cleared by
     * either loadData callback, but only in append mode.
     */
    private boolean loadingMore;

    /**
     * Stores position in the arguments bundle so that it survives recreation and is read back in
     * onCreate.
     */
    public static Hh31007_MyCollectionFragment getInstance(int position) {
        Hh31007_MyCollectionFragment fragment = new Hh31007_MyCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            position = bundle.getInt("pos");
        }
        // The list is created once and emptied on each onCreate, so a recreated fragment starts
        // with no stale items.
        if (null == jobItems) {
            jobItems = new ArrayList<>();
        }
        this.jobItems.clear();
    }

    @Override
    public void onResume() {
        super.onStart();
        // Fetches the first 20 items in replace mode each time the fragment returns to the
        // foreground.
        loadData(0, 20, swipeRefreshLayout);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // A vertical GridLayoutManager with a span count of 1 acts as a single-column list; it is
        // final so that the scroll listener can ask it for the last visible position.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true consumes touches while a refresh runs, which blocks scrolling and taps
        // until the list has been replaced.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // Shows the spinner at once and loads page one in replace mode; the reply's
        // setRefreshing(false) hides it.
        swipeRefreshLayout.setRefreshing(true);
        jobItems.clear();
        loadData(0, 20, swipeRefreshLayout);
        // The adapter receives the same jobItems instance that loadData fills.
        adapter = new Hh31007_MyCollectionAdapter(getActivity(), jobItems);
        recyclerView.setAdapter(adapter);
        //设置刷新时的动作
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        //设置上拉加载事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the latest scroll moved toward the end of the list (dy > 0), so
            // reaching the bottom by scrolling back up does not load a page.
            boolean canLoadMore = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取加载的最后一个可见视图位置
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    //获取总个数
                    int totalItemCount = layoutManager.getItemCount();
                    // Loads a page only when scrolling has stopped with the last item visible.
                    // Example: with 20 items, a last visible position of 19 equals 20 - 1, so
                    // loadData(20, 20, null) asks for items from offset 20 and appends them, and
                    // loadingMore blocks a repeat until that reply arrives.
                    if (lastItemPosition == (totalItemCount - 1) && canLoadMore && !loadingMore) {
                        loadingMore = true;
                        loadData(totalItemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                canLoadMore = dy > 0;
            }

        });
        // gestureDetector is read at each touch rather than at registration, so assigning it a few
        // lines later works: no touch can be dispatched before this method returns.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener(){
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // When the detector reports a handled tap, intercepting keeps the item views from
                // also receiving it.
                return gestureDetector.onTouchEvent(e);
            }
        });
        gestureDetector = new GestureDetector(getActivity(),new GestureDetector.SimpleOnGestureListener(){
            //长按事件
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                // The pressed row is found from the touch coordinates; a press on empty space
                // finds no child and does nothing.
                if(longClickListener !=null){
                    //recycler_view_item视图
                    View child= recyclerView.findChildViewUnder(e.getX(),e.getY());
                    if(child !=null){
                        //recycler_view_item位置索引
                        int adapterPosition = recyclerView.getChildLayoutPosition(child);
                        longClickListener.onItemLongClick(adapterPosition,child);
                    }
                }
            }
            //单击事件
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returns true only when a row was hit; taps on empty space fall through to the
                // default result.
                if(clickListener !=null){
                    //recycler_view_item视图
                    View child= recyclerView.findChildViewUnder(e.getX(),e.getY());
                    if(child !=null){
                        //recycler_view_item位置索引
                        int adapterPosition = recyclerView.getChildLayoutPosition(child);
                        clickListener.onItemClick(adapterPosition,child);
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * A long press opens a bottom sheet with delete and cancel. Delete asks for confirmation, then
     * posts the token and the item id to Api.delMyReleaseJob, and on success reloads page one in
     * replace mode.
     */
    private OnItemLongClickListener longClickListener =new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, View itemView) {
            dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialog)).create();
            LinearLayout linearlayout = (LinearLayout) getLayoutInflater(null).inflate(R.layout.alert_dialog, null);
            TextView delete = (TextView) linearlayout.findViewById(R.id.delete);
            TextView cancle = (TextView) linearlayout.findViewById(R.id.cancle);
            // The id is captured when the sheet opens, so a reload while the sheet is open does
            // not change which item is deleted.
            final String jobId =jobItems.get(position).getId();
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogEnsureUtiles.showConfirm(getActivity(), "确定删除吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String result) {
                            JSONObject  params=  new JSONObject();
                            params.put("token", (String) SharePrefsUtils.get(getActivity(), "user", "token", ""));
                            params.put("id",jobId);
                            Api.delMyReleaseJob(getActivity(), params, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int code, JSONObject object) {
                                    toast("成功");

                                    loadData(0,20, swipeRefreshLayout);
                                }

                                @Override
                                public void requestFailure(int errorCode, String errorMessage) {
                                    toast(errorMessage);
                                    // A 504 code is handled as an expired session: the relogin
                                    // screen opens and the host activity finishes.
                                    if (504 == errorCode) {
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
            dialog.setView(linearlayout);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
            // Widens the shown dialog window to the full width of the default display.
            Display d = getActivity().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            p.width = d.getWidth();
            dialog.getWindow().setAttributes(p);
        }
    };

    /**
     * A tap opens Hh31009_MyCollectionUpdateActivity with the tapped item's id under "id".
     */
    private OnItemClickListener clickListener =new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View itemView) {
            String jobId=jobItems.get(position).getId();
            Bundle bundle = new Bundle();
              bundle.putString("id",jobId);

            openActivity(Hh31009_MyCollectionUpdateActivity.class,bundle);

        }
    };

    /**
     * Pull-to-refresh reloads the first 20 items in replace mode, which also stops the spinner
     * when the reply arrives.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData(0, 20, swipeRefreshLayout);
        }
    };

    /**
     * Fetches limit items starting at offset start. Passing the SwipeRefreshLayout selects replace
     * mode: when the reply arrives the spinner stops and the list is cleared before the new items
     * are added. Passing null selects append mode: items go after the current ones and loadingMore
     * is cleared.
     */
    private void loadData(int start, int limit, final SwipeRefreshLayout swipeRefreshLayout) {
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        String userId = (String)SharePrefsUtils.get(getActivity(), "user", "userId", "");
        // Both the token and the user id must be stored. If either is empty, no request is sent
        // and the login screen opens instead. Only the token goes into the request.
        if (!StringUtils.isEmpty(token)&&(!StringUtils.isEmpty(userId))) {
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("limit_begin", start);
            params.put("limit_num", limit);
            Api.getMyReleaseJob(getActivity(), params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject object) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        jobItems.clear();
                    } else {
                        loadingMore = false;
                    }
                    // Each element of the "data" array becomes a GetJobItem, with the fields name,
                    // create_date, duty and pay mapped to company name, release date, position and
                    // salary. An empty array in replace mode leaves an empty list.
                    JSONArray array = object.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object1 = array.getJSONObject(i);
                        GetJobItem  item =new GetJobItem();
                        item.setId(object1.getString("id"));
                        item.setCompany_name(object1.getString("name"));
                        item.setRelease_date(object1.getString("create_date"));
                        item.setPosition(object1.getString("duty"));
                        item.setSalary(object1.getString("pay"));

                        jobItems.add(item);
                    }
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void requestFailure(int errorCode, String errorMessage) {
                    // In replace mode a failure empties the list and redraws it. In append mode
                    // the items already loaded stay, and paging is allowed again.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        jobItems.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        loadingMore = false;
                    }
                    if (504 == errorCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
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
        return R.layout.hh31002_fragment_recruit_information;
    }

    /**
     * Intentionally empty, because clickListener and longClickListener handle rows through
     * gestureDetector.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {
    }

    /**
     * 操作对话框
     */
    private void showDeleteDialog() {
        // Builds the same bottom sheet as the long-press handler, but its confirm step only shows
        // a toast and closes the sheet without sending any request.
        dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialog)).create();
        LinearLayout linearlayout = (LinearLayout) getLayoutInflater(null).inflate(R.layout.alert_dialog, null);
        TextView delete = (TextView) linearlayout.findViewById(R.id.delete);
        TextView cancle = (TextView) linearlayout.findViewById(R.id.cancle);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogEnsureUtiles.showConfirm(getActivity(), "确定删除吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String result) {
                        Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setView(linearlayout);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
    }
}
