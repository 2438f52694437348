/*
 * Lists every ship schedule in a pull-to-refresh RecyclerView, loading 20 at a time by offset and
 * opening a detail screen on tap. loadData is the only path to the server: it checks the stored
 * login and posts the token with an offset and a count. It then replaces shipItems or appends to
 * it, depending on whether a refresh layout is passed. shipItems is shared with the adapter, so
 * each change is followed by notifyDataSetChanged. Pull-to-refresh and every resume load page one
 * and replace the list; scrolling to the bottom loads the next page and appends it.
 */
package com.dranoto.square.fragment;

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
import com.dranoto.square.activity.Hh31014_ShipTimeformationDetailActivity;
import com.dranoto.square.adapter.Hh31013_ShipTimeInformationAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.model.ShipTimeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 船期 › 船期信息: every ship schedule (getAllShipInfo), 20 a page; a tap opens its detail.
 */
public class Hh31013_ShipTimeInformationFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    /**
     * Filled by the generated ViewBinder and set back to null on unbind, so these are valid only
     * while the fragment's view exists.
     */
    @Bind(R.id.swipeRefreshLayout_recruit_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_recruit_information)
    RecyclerView recyclerView;

    /**
     * The same list instance is handed to the adapter, so it is only cleared and appended to,
     * never replaced.
     */
    private ArrayList<ShipTimeItem> shipItems;
    /**
     * Built in onViewCreated over shipItems; the load callbacks notify it of every change.
     */
    private Hh31013_ShipTimeInformationAdapter shipAdapter;
    /**
     * Set in onViewCreated; it turns touches on the list into single taps.
     */
    private GestureDetector gestureDetector;

    /**
     * Opens the detail screen with the tapped item's id under the key "id". The position is the
     * RecyclerView layout position and is used directly as an index into shipItems.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {
            String id = shipItems.get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            openActivity(Hh31014_ShipTimeformationDetailActivity.class, bundle);
        }
    };

    /**
     * Index read from the arguments in onCreate.
     */
    private int position;

    // 刷新监听事件
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Passing the layout marks this as a full refresh: when the answer arrives, the list
            // is cleared and the spinner stops.
            loadData(0, 20, swipeRefreshLayout);
        }
    };

    @Override
    public int getLayoutResource() {
        // This reuses the recruit information layout, so the view ids bound above are the recruit
        // ones.
        return R.layout.hh31002_fragment_recruit_information;
    }

    /**
     * The index is stored in the arguments under "pos" so it survives re-creation; onCreate reads
     * it back.
     */
    public static Hh31013_ShipTimeInformationFragment getInstance(int position) {
        Hh31013_ShipTimeInformationFragment f = new Hh31013_ShipTimeInformationFragment();
        Bundle args = new Bundle();
        args.putInt("pos", position);
        f.setArguments(args);
        return f;
    }

    /**
     * Every resume reloads the first 20 items and replaces the list, which drops any pages
     * appended by scrolling.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData(0, 20, swipeRefreshLayout);
    }

    /**
     * 创建
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("pos");
        }

        // The list is created once per instance. Later calls clear it in place, so the adapter
        // keeps its reference.
        if (shipItems == null) {
            shipItems = new ArrayList<ShipTimeItem>();
        }
        shipItems.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both colour entries are the primary colour, so the spinner shows one colour.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        // With one span and vertical orientation, the grid acts as a plain single-column list.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true consumes the touch, so the list ignores drags and taps while the spinner
        // is on. Once a load ends and turns the spinner off, touches pass again.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //下拉刷新时，recyclerview不能滑动
                return swipeRefreshLayout.isRefreshing();
            }
        });

        /**
         * 初始化recyclerView的数据适配器
         */
        swipeRefreshLayout.setRefreshing(true);

        // The spinner is on before the first load that onResume starts, so the touch listener
        // blocks the list until that first answer arrives. The adapter gets shipItems itself, so
        // clearing and adding to it change what the list shows.
        shipAdapter = new Hh31013_ShipTimeInformationAdapter(getActivity(), shipItems);
        recyclerView.setAdapter(shipAdapter);

        // 设置刷新监听
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        // 设置recyclerView滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                             // This holds the direction of the latest scroll step.
                                             // A drag that ends moving up, or not moving, never
                                             // loads more.
                                             boolean isScrollingDown = false;
                                             @Override
                                             public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                 super.onScrollStateChanged(recyclerView, newState);
                                                 if(newState == RecyclerView.SCROLL_STATE_IDLE){
                                                     // findLastVisibleItemPosition counts a row that is
                                                     // only partly on screen, so the bottom test holds as
                                                     // soon as the last row comes into view.
                                                     int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                                                     // getItemCount is the adapter's count, which is the
                                                     // size of shipItems, so it also serves as the next
                                                     // offset.
                                                     int totalItemCount = layoutManager.getItemCount();
                                                     //判断是否滚动到底部 并且是向下滑动
                                                     if (lastVisibleItem == (totalItemCount - 1) && isScrollingDown) {
                                                         // The next page starts at the current item count
                                                         // with no refresh layout, so results are appended.
                                                         // With 20 items, this asks for items 20 to 39.
                                                         loadData(totalItemCount, 20, null);
                                                     }
                                                 }
                                             }
                                             @Override
                                             public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                 super.onScrolled(recyclerView, dx, dy);
                                                 if (dy > 0) {
                                                     //大于0表示正在向下滚动
                                                     isScrollingDown = true;
                                                 } else {
                                                     isScrollingDown = false;
                                                 }
                                             }
                                         }
        );

        // 设置选中事件监听
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener(){
            // Every event is fed to the detector so a single tap is caught. Returning true for the
            // tap takes it away from the child views.
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });

        // This is created after the interceptor is registered but before any touch can arrive,
        // since both steps run inside onViewCreated.
        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if(itemClickListener != null){
                    // Finds the row under the tap's coordinates within the list.
                    View v = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if(v != null) {
                        // A tap that falls on no row finds no child and falls through to the
                        // default handling.
                        int position = recyclerView.getChildLayoutPosition(v);
                        //event of click
                        itemClickListener.onItemClick(position, v);
                        return true;
                    }
                }
                // The default returns false, so a tap that is not on a row is not intercepted.
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * 获取数据
     * @param limit_begin
     * @param limit_num
     */
    private void loadData(int limit_begin, int limit_num, final SwipeRefreshLayout refreshLayout) {
        //获取token
        String token = (String) SharePrefsUtils.get(getActivity(),"user","token","");
        //获取登陆id
        String user_id = (String) SharePrefsUtils.get(getActivity(),"user","userId","");

        /**
         * 如果不存在token值或者不存在用户id-->跳转到登陆页面
         */
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(user_id)) {
            // Without a stored token or user id, no request is sent; the login screen opens and
            // the host activity finishes. The user id is checked but not sent.
            openActivity(LoginActivity.class);
            getActivity().finish();
        } else {
            // Paging is by offset: limit_begin is the index of the first item and limit_num is how
            // many to return.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            jsonObject.put("limit_begin", limit_begin);
            jsonObject.put("limit_num", limit_num);
            // The listener receives either the parsed answer or a failure code with a message; in
            // refresh mode both branches stop the spinner, so it never stays on after an answer.
            Api.getAllShipInfo(getActivity(), jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject json) {
                    // A non-null layout marks a refresh, so the list is emptied before the new
                    // items are added. A null layout marks a next-page load, so items are
                    // appended.
                    if (refreshLayout != null) {
                        // Append loads pass no layout, so only a refresh has a spinner to stop
                        // here.
                        refreshLayout.setRefreshing(false);
                        shipItems.clear();
                    }
                    // An empty "data" array leaves the list unchanged on a page load and empty on
                    // a refresh.
                    JSONArray array = json.getJSONArray("data");
                    for (int i = 0; i < array.size(); i ++) {
                        JSONObject item = array.getJSONObject(i);
                        ShipTimeItem data = new ShipTimeItem();
                        // Server keys map onto the model: load to tonnage, name to ship name,
                        // unload_port and unload_time to the unloading port and time. fastjson's
                        // getString gives null for a missing key.
                        data.setId(item.getString("id"));
                        data.setRelease_date(item.getString("create_date"));
                        data.setShip_Load_ton(item.getString("load"));
                        data.setShip_name(item.getString("name"));
                        data.setUnloaded_port(item.getString("unload_port"));
                        data.setUnloaded_time(item.getString("unload_time"));
                        // Items are added in server order after any rows already in the list.
                        shipItems.add(data);
                    }
                    // 数据更新通知
                    shipAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    // On failure only a refresh clears the list; a failed next-page load keeps the
                    // items already shown.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        shipItems.clear();
                        // 数据更新通知
                        shipAdapter.notifyDataSetChanged();
                    }
                    // 重新登录
                    if (504 == code) {
                        // Code 504 opens the re-login screen and closes the host activity, on both
                        // refresh and page loads.
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        }
    }

    /**
     * The list does not call this; taps reach itemClickListener through the gesture detector
     * instead.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }
}
