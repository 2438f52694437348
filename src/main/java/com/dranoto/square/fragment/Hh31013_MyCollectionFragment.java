/*
 * Shows the signed-in user's own released ship schedules as a pull-to-refresh list, fetched in
 * pages of 20 through Api.getMyReleaseShip with the stored token. loadData is the single loader:
 * given the refresh layout it replaces the list, and given null it appends a page. The items list
 * is shared by reference with the adapter, so each load mutates it and then notifies the adapter.
 * A gesture detector turns taps into opening the update screen with the row's id, and long presses
 * into a bottom dialog whose confirmed delete calls Api.delMyReleaseSHIP and reloads the first
 * page. A missing token sends the user to login, and a 504 failure sends them to the relogin
 * screen.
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
import com.dranoto.square.activity.Hh31026_ShipMyCollectionUpdate;
import com.dranoto.square.adapter.Hh31013_MyCollectionAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.square.model.ShipTimeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 用户个人已发船期 列表
 */

public class Hh31013_MyCollectionFragment extends BaseFragment implements OnRecyclerViewItemClickListener {
    @Bind(R.id.swipeRefreshLayout_recruit_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_recruit_information)
    RecyclerView recyclerView;

    /**
     * Created once in onCreate and handed to the adapter in onViewCreated; loadData only clears
     * and refills it, so it must not be reassigned or the adapter would keep showing the old list.
     */
    private ArrayList<ShipTimeItem> items;
    private Hh31013_MyCollectionAdapter adapter;
    /**
     * Read from the "pos" argument that getInstance stores.
     */
    private int position;
    private GestureDetector gestureDetector;
    /**
     * Set in the scroll listener when a page load starts, and cleared only by loadData callbacks
     * running in append mode (null layout), so a second page request cannot start while one is
     * pending.
     */
    private boolean pageLoading = false;
    /**
     * Builds a full-width dialog at the bottom of the screen for the pressed row. Delete opens a
     * confirmation; confirming sends the token and row id to the delete API and reloads the first
     * 20 rows on success.
     */
    private OnItemLongClickListener longClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, View v) {
                deleteDialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialog)).create();
                LinearLayout layout = (LinearLayout) getLayoutInflater(null).inflate(R.layout.alert_dialog, null);
                TextView mDelete = (TextView) layout.findViewById(R.id.delete);
                TextView mCancle = (TextView) layout.findViewById(R.id.cancle);
            // The id is taken when the dialog opens, so the confirm callback deletes the row that
            // was pressed even if the list is reloaded meanwhile.
            ShipTimeItem shipTimeItem = items.get(position);
            String id = shipTimeItem.getId();
                mDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DialogEnsureUtiles.showConfirm(getActivity(), "确定删除吗？", new OnCustomClickListener() {
                            @Override
                            public void onClick(String result) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("token", (String) SharePrefsUtils.get(getActivity(), "user", "token", ""));
                                jsonObject.put("id",id);
                                Api.delMyReleaseSHIP(getActivity(), jsonObject, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int what, JSONObject jsonObject) {
                                        toast("成功");
                                        loadData(0,20,swipeRefreshLayout);
                                    }

                                    @Override
                                    public void requestFailure(int what, String errorMessage) {
                                        toast(errorMessage);
                                        // A 504 failure means the session must be renewed: the
                                        // relogin screen opens and the host activity closes.
                                        if (504 == what){
                                            openActivity(Hh000_ReloginActivity.class);
                                            getActivity().finish();
                                        }
                                    }
                                });
                                Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
                                deleteDialog.dismiss();
                            }
                        });
                        // Closes the bottom dialog as soon as the confirmation is shown, so only
                        // the confirmation remains on screen.
                        deleteDialog.dismiss();




                    }
                });
                mCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.setView(layout);
                // The gravity is applied before show(). The width is copied from the display into
                // the window attributes after show(), which stretches the dialog across the
                // screen.
                deleteDialog.getWindow().setGravity(Gravity.BOTTOM);
                deleteDialog.show();
                Display d = getActivity().getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = deleteDialog.getWindow().getAttributes();
                p.width = d.getWidth();
                deleteDialog.getWindow().setAttributes(p);

        }
    };
    /**
     * Holds the most recent dialog. Every long press, and every call to showDeleteDialog, replaces
     * it, and the button listeners read this field when they are clicked.
     */
    AlertDialog deleteDialog;

    /**
     * A tap on a row opens the update screen and passes the row's id under the key "id".
     */
    private OnItemClickListener clickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View v) {
            ShipTimeItem shipTimeItem = items.get(position);
            String id = shipTimeItem.getId();
            Bundle bundle = new Bundle();
            bundle.putString("id",id);
            openActivity(Hh31026_ShipMyCollectionUpdate.class,bundle);
        }
    };

    /**
     * Stores the position under "pos" in the arguments, which onCreate reads back.
     */
    public static Hh31013_MyCollectionFragment getInstance(int position) {
        Hh31013_MyCollectionFragment f = new Hh31013_MyCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs after onViewCreated on the first display, so the first page is requested
        // from both places. Later it refreshes the list each time the fragment comes back to the
        // foreground, such as after the update screen closes.
        loadData(0, 20, swipeRefreshLayout);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("pos");
        }
        // Keeps an existing list instance and only empties it, so the reference the adapter will
        // use stays stable.
        if(items == null){
            items = new ArrayList<>();
        }
        items.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary);

        // A vertical grid with a span of 1 acts as a single-column list; the scroll listener below
        // captures this manager to find the last visible row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);



        recyclerView.setLayoutManager(layoutManager);
        // Returning true consumes every touch while the refresh spinner is showing, so the list
        // cannot be scrolled or tapped in the middle of a refresh.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // Turns the spinner on before the first load; the load's callback turns it off and
        // replaces the rows.
        swipeRefreshLayout.setRefreshing(true);
        items.clear();
        loadData(0, 20, swipeRefreshLayout);
        adapter = new Hh31013_MyCollectionAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // True only when the most recent scroll moved downward (dy > 0), so reaching the end
            // by scrolling up never triggers a page load.
            boolean loadMore = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // Example: with 20 rows loaded, the last visible index is 19, which equals 20
                    // - 1. After a downward scroll with no load pending, this calls loadData(20,
                    // 20, null), which asks for rows 20 to 39 and appends them.
                    if (lastVisibleItemPosition == (itemCount - 1) && loadMore && !pageLoading) {
                        pageLoading = true;
                        loadData(itemCount, 20, null);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    loadMore = true;
                } else {
                    loadMore = false;
                }
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Feeds every intercepted event to the detector and returns true only when it
                // reports a handled tap, which keeps that tap from reaching the row views. The
                // detector is read at event time, after it has been assigned below.
                return gestureDetector.onTouchEvent(e);
            }
        });
        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {


            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (longClickListener != null) {

                    // Maps the press coordinates to the row under them; a press on empty space
                    // finds no child and is ignored.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

                    if (child != null) {
                        int i = recyclerView.getChildLayoutPosition(child);
                        longClickListener.onItemLongClick(i, child);
                    }
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (clickListener != null) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    // Consumes the tap only when it lands on a row; otherwise the default result
                    // is returned.
                    if (child != null) {
                        int i = recyclerView.getChildLayoutPosition(child);
                        clickListener.onItemClick(i, child);
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }
        });


    }





    /**
     * start is the row offset and limit is the page size. A non-null swipeRefreshLayout selects
     * replace mode: on any result the spinner stops and the list is cleared first. A null layout
     * selects append mode, which keeps the existing rows and clears pageLoading. userId is checked
     * here but not sent with the request.
     */
    private void loadData(final int start, int limit, final SwipeRefreshLayout swipeRefreshLayout) {
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
        // With no stored token or user id, no request is made: the login screen opens and the host
        // activity closes.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            getActivity().finish();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("limit_begin", start);
        jsonObject.put("limit_num", limit);
        Api.getMyReleaseShip(getActivity(), jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int what, JSONObject jsonObject) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    items.clear();
                } else {
                    pageLoading = false;
                }
                // Each element of "data" becomes one ShipTimeItem, for example create_date becomes
                // the release date and load becomes the load tonnage. An empty array in replace
                // mode leaves the list empty.
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    ShipTimeItem item = new ShipTimeItem();
                    item.setId(object.getString("id"));
                    item.setRelease_date(object.getString("create_date"));
                    item.setShip_Load_ton(object.getString("load"));
                    item.setShip_name(object.getString("name"));
                    item.setUnloaded_port(object.getString("unload_port"));
                    item.setUnloaded_time(object.getString("unload_time"));
                    items.add(item);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int what, String errorMessage) {
                // In replace mode a failure empties the list; in append mode it keeps the rows
                // already shown and allows the next page attempt.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    items.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    pageLoading = false;
                }
                if (504 == what){
                    openActivity(Hh000_ReloginActivity.class);
                    getActivity().finish();
                }
            }
        });

    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads the first 20 rows in replace mode.
            loadData(0, 20, swipeRefreshLayout);
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.hh31002_fragment_recruit_information;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
    }


    /**
     * Builds the same bottom, full-width dialog as the long-press handler, but confirming only
     * shows the "deleted" toast and closes the dialog; no delete request is sent.
     */
    private void showDeleteDialog(){

        deleteDialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialog)).create();
        LinearLayout layout = (LinearLayout) getLayoutInflater(null).inflate(R.layout.alert_dialog, null);
        TextView mDelete = (TextView) layout.findViewById(R.id.delete);
        TextView mCancle = (TextView) layout.findViewById(R.id.cancle);
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogEnsureUtiles.showConfirm(getActivity(), "确定删除吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String result) {

                        Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
                        deleteDialog.dismiss();
                    }
                });

            }
        });
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setView(layout);
        deleteDialog.getWindow().setGravity(Gravity.BOTTOM);
        deleteDialog.show();
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = deleteDialog.getWindow().getAttributes();
        p.width = d.getWidth();
        deleteDialog.getWindow().setAttributes(p);
    }
}
