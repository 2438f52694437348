/*
 * Shows a one-column, pull-to-refresh list of ship entries fetched with the logged-in user's
 * token, and loads further pages of 20 when a downward scroll stops on the last row. Every fetch
 * goes through loadData: a SwipeRefreshLayout argument means replace the list and stop its
 * spinner, while null means append. shipItems is the list given to the adapter, and it is refilled
 * in place before each notifyDataSetChanged. A GestureDetector on the RecyclerView turns a tap on
 * a row into opening the detail screen with that row's id. A long press opens a bottom sheet whose
 * confirmed delete calls Api.delCollectionShip and then reloads the first page.
 */
package com.dranoto.square.fragment;

import android.content.Context;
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
import com.dranoto.square.activity.Hh31015_MyReleaseDetailActivity;
import com.dranoto.square.adapter.Hh31013_MyReleaseAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.square.model.ShipTimeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

// 我发布的信息
public class Hh31013_MyReleaseFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    @Bind(R.id.recyclerView_recruit_information)
    RecyclerView recyclerView;

    @Bind(R.id.swipeRefreshLayout_recruit_information)
    SwipeRefreshLayout refreshLayout;
    /**
     * Holds whichever bottom dialog was opened last; the delete and cancel handlers dismiss
     * through this field, so opening a newer dialog replaces the reference an older one would
     * close.
     */
    AlertDialog dialog;
    /**
     * Tab index read from the "pos" argument that getInstance writes; it stays 0 when no arguments
     * are set.
     */
    private int position;

    /**
     * Backing list passed to the adapter; each load clears it or appends to it in place and then
     * calls notifyDataSetChanged.
     */
    private ArrayList<ShipTimeItem> shipItems;
    private Hh31013_MyReleaseAdapter adapter;
    /**
     * Created at the end of onViewCreated, after the item touch listener that reads it is
     * registered; this works because the listener reads it only when a touch arrives.
     */
    private GestureDetector gestureDetector;
    /**
     * Builds a bottom delete sheet for the long-pressed row; the confirm path deletes the entry on
     * the server and reloads the first page.
     */
    private OnItemLongClickListener longClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, View view) {
            dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialog)).create();
            LinearLayout layout = (LinearLayout) getLayoutInflater(null).inflate(R.layout.alert_dialog, null);
            TextView delete = (TextView) layout.findViewById(R.id.delete);
            TextView cancle = (TextView) layout.findViewById(R.id.cancle);
            // The id is captured when the sheet opens, so the request targets the pressed row even
            // if shipItems is refilled before confirmation.
            final String shipId = shipItems.get(position).getId();
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogEnsureUtiles.showConfirm(getActivity(), "确定删除吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String tag) {
                            JSONObject params = new JSONObject();
                            String token = (String) SharePrefsUtils.get(getActivity(),"user","token","");
                            params.put("token", token);
                            params.put("sid", shipId);
                            Api.delCollectionShip(getActivity(), params, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int tag, JSONObject object) {
                                    toast("成功");
                                    // Passing refreshLayout makes the success callback clear
                                    // shipItems before refilling it, so the deleted row disappears
                                    // instead of the first page being appended a second time.
                                    loadData(0, 20, refreshLayout);
                                }

                                @Override
                                public void requestFailure(int tag, String msg) {
                                    toast(msg);
                                    // Tag 504 from the request layer sends the user to the relogin
                                    // screen and closes the hosting activity.
                                    if (504 == tag) {
                                        openActivity(Hh000_ReloginActivity.class);
                                        getActivity().finish();
                                    }
                                }
                            });
                            // This toast and the dismiss run right after the request is issued,
                            // independently of which callback fires later.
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
            // Anchors the sheet at the bottom of the screen; once it is shown, its width is
            // stretched to the display width.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
            Display display = getActivity().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            p.width = display.getWidth(); // 设置dialog的宽度为当前手机屏幕的宽度
            dialog.getWindow().setAttributes(p); // 设置生效
        }
    };
    private OnItemClickListener clickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {
            String id = shipItems.get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            openActivity(Hh31015_MyReleaseDetailActivity.class, bundle);
        }
    };
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh always restarts from offset 0 with a page of 20, which replaces what
            // is shown.
            loadData(0, 20, refreshLayout);
        }
    };

    /**
     * Stores the tab index in the arguments bundle so that onCreate reads it back, including when
     * the system recreates the fragment.
     */
    public static Hh31013_MyReleaseFragment getInstance(int position) {
        Hh31013_MyReleaseFragment fragment = new Hh31013_MyReleaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh31002_fragment_recruit_information;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("pos");
        }
        // The list object is created once per instance and emptied on every onCreate, so the
        // adapter built later starts from an empty list.
        if (shipItems == null) {
            shipItems = new ArrayList<>();
        }
        shipItems.clear();
    }

    @Override
    public void onResume() {
        super.onStart();
        // Reloads the first page on every resume, so returning from the detail screen shows fresh
        // data.
        loadData(0, 20, refreshLayout);
    }

    @Override

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // 如果RefreshLayout正在刷新, 禁用RecyclerView的触屏功能, 避免与下拉刷新手势冲突

                return refreshLayout.isRefreshing();
            }
        });
        // The spinner is turned on before the first request and stays on until loadData's callback
        // switches it off, because refreshLayout is passed in.
        refreshLayout.setRefreshing(true);
        shipItems.clear();

        // The request is issued before the adapter is created; the response callbacks call
        // adapter.notifyDataSetChanged, so the adapter must be assigned by the time a response is
        // delivered.
        loadData(0, 20, refreshLayout);
        adapter = new Hh31013_MyReleaseAdapter(getActivity(), shipItems);
        recyclerView.setAdapter(adapter);
        // 为下拉刷新设置事件监听
        refreshLayout.setOnRefreshListener(refreshListener);
        // 上拉刷新原理: 监听列表是否存在最后一条Item, 存在即加载数据.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records the direction of the last onScrolled delta, so paging fires only when the
            // user was moving toward the end.
            boolean scrolledDown = false; // 标记是否向下滑动

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 判断滑动状态(IDLE: 空闲)
                    int lastVisItemPos = layoutManager.findLastVisibleItemPosition(); // 获取最后一个可见的Item位置
                    int itemCount = layoutManager.getItemCount(); // 获取列表总item数量
                    // 根据以上情况合适加载数据
                    if (lastVisItemPos == itemCount - 1 && scrolledDown) {
                        // A null layout means no spinner and no clearing, so the success callback
                        // appends the new rows after the existing ones.
                        loadData(itemCount, 20, null); // 在此不提供进度条
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 根据dy(上下滑动)判断当前滑动方向, 分别做出不同处理
                if (dy > 0) { // 正在向下滑动
                    scrolledDown = true;
                } else { // 反向
                    scrolledDown = false;
                }
            }
        });
        // When the detector reports a handled gesture, returning true intercepts the touch stream
        // so that it is not also passed to the row views.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                boolean result = gestureDetector.onTouchEvent(e); // 在触屏事件产生时由手势识别器进行识别, 然后一步步回调手势监听器中的方法
                return result;
            }
        });
        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) { // Item长按事件回调
                super.onLongPress(e);
                if (longClickListener != null) {
                    View view = recyclerView.findChildViewUnder(e.getX(), e.getY()); // 通过坐标获取触摸到的View
                    if (view != null) {
                        // The row's layout position is used directly as the index into shipItems.
                        int position = recyclerView.getChildLayoutPosition(view);
                        longClickListener.onItemLongClick(position, view);
                    }
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) { // Item点击事件回调
                if (clickListener != null) {
                    View view = recyclerView.findChildViewUnder(e.getX(), e.getY()); // 通过坐标获取触摸到的View
                    if (view != null) {
                        int position = recyclerView.getChildLayoutPosition(view);
                        clickListener.onItemClick(position, view);
                        // Returning true marks the tap as consumed so onInterceptTouchEvent
                        // intercepts it; taps outside any row fall through to the default result.
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }

        });
    }

    /**
     * 从网络加载数据
     *
     * @param pos 起始位置
     * @param num 每页加载条目数量
     */
    private void loadData(final int pos, final int num, final SwipeRefreshLayout refreshLayout) {
        // Requests one page of entries; a non-null refreshLayout means replace the list and stop
        // the spinner, while null means append silently.
        Context context = getActivity();
        String token = (String) SharePrefsUtils.get(context, "user", "token", "");
        String uid = (String) SharePrefsUtils.get(context, "user", "userId", "");
        // Without both a stored token and a stored user id no request is made: the login screen
        // opens, the host activity finishes, and the list stays as it is.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(uid)) {
            openActivity(LoginActivity.class);
            getActivity().finish();
            return;
        }
        JSONObject params = new JSONObject();
        params.put("token", token);
        // The caller's offset and page size go out as limit_begin and limit_num; the scroll
        // listener passes the current item count as the offset.
        params.put("limit_begin", pos);
        params.put("limit_num", num);
        Api.getAllCollectionShip(getActivity(), params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject object) {
                // Only a replace load clears shipItems, and it does so after the response arrives,
                // so the old rows stay visible while the request is pending.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    shipItems.clear();
                }
                // Each element of data becomes one ShipTimeItem holding the id, create_date, load,
                // name, unload_port and unload_time strings; an empty array leaves the list
                // cleared or unchanged.
                JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.size(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    ShipTimeItem timeItem = new ShipTimeItem();
                    timeItem.setId(jsonObject.getString("id"));
                    timeItem.setRelease_date(jsonObject.getString("create_date"));
                    timeItem.setShip_Load_ton(jsonObject.getString("load"));
                    timeItem.setShip_name(jsonObject.getString("name"));
                    timeItem.setUnloaded_port(jsonObject.getString("unload_port"));
                    timeItem.setUnloaded_time(jsonObject.getString("unload_time"));
                    shipItems.add(timeItem);
                }

                adapter.notifyDataSetChanged(); // 修改完成一定要通知adapter
            }

            @Override
            public void requestFailure(int tag, String msg) {
                // A failed replace load empties the list and refreshes the view; a failed append
                // keeps the rows already shown.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    shipItems.clear();
                    adapter.notifyDataSetChanged();
                }
                if (504 == tag) {
                    openActivity(Hh000_ReloginActivity.class);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * Shows the same bottom sheet as the long-press listener, but its confirm step only shows a
     * toast and dismisses the sheet; no server request is sent.
     */
    private void showDeleteDialog() {
        dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialog)).create();
        LinearLayout layout = (LinearLayout) getLayoutInflater(null).inflate(R.layout.alert_dialog, null);
        TextView delete = (TextView) layout.findViewById(R.id.delete);
        TextView cancle = (TextView) layout.findViewById(R.id.cancle);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogEnsureUtiles.showConfirm(getActivity(), "确定删除吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String tag) {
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
        dialog.setView(layout);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        Display display = getActivity().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = display.getWidth(); // 设置dialog的宽度为当前手机屏幕的宽度
        dialog.getWindow().setAttributes(p); // 设置生效

    }
}
