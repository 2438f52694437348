/*
 * Shows the signed-in user's job rows in a pull-to-refresh list, loaded 20 at a time from
 * Api.getAllCollectionJob with the token kept in shared preferences. loadData either replaces the
 * list or appends a page. It replaces when handed the refresh layout, as on pull, resume, view
 * creation and after a delete. It appends when handed null, as when scrolling stops on the last
 * row. A GestureDetector fed by an item touch listener turns a tap into opening a detail screen. A
 * long press opens a bottom dialog whose confirmed delete calls Api.delCollectionJob and then
 * reloads. jobList is shared by the adapter, every load and both click paths, and changes to it
 * reach the screen through notifyDataSetChanged.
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
import com.dranoto.square.activity.Hh31011_MyReleaseDetailActivity;
import com.dranoto.square.adapter.Hh31007_MyReleaseAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.square.model.GetJobItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh31007_MyReleaseFragment extends BaseFragment implements OnRecyclerViewItemClickListener {
    @Bind(R.id.swipeRefreshLayout_recruit_information)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_recruit_information)
    RecyclerView recyclerView;
    /**
     * Filled in onCreate from the "pos" argument that getInstance stores.
     */
    private int position;
    private Hh31007_MyReleaseAdapter adapter;
    /**
     * Rows backing the adapter, which the click listeners index by layout position. loadData
     * clears it on full reloads and otherwise appends to it.
     */
    private ArrayList<GetJobItem> jobList;
    /**
     * Assigned at the end of onViewCreated. The item touch listener registered earlier reads this
     * field only when a touch arrives.
     */
    private GestureDetector gestureDetector;
    private OnItemLongClickListener longClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int pos, View view) {
            dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialog)).create();
            LinearLayout linearLayout = (LinearLayout) getLayoutInflater(null).inflate(R.layout.alert_dialog, null);
            TextView deleteView = (TextView) linearLayout.findViewById(R.id.delete);
            TextView cancleView = (TextView) linearLayout.findViewById(R.id.cancle);
            // The job id is read when the dialog opens. The later delete request therefore targets
            // the row that was pressed, even if jobList is reloaded while the dialogs are showing.
            final String jobId = jobList.get(pos).getId();
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete first asks for confirmation. The option dialog is dismissed right
                    // after this call, so only the confirmation stays on screen.
                    DialogEnsureUtiles.showConfirm(getActivity(), "确定删除吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String result) {
                            String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
                            JSONObject json = new JSONObject();
                            json.put("token", token);
                            json.put("jid", jobId);

                            // On success the first 20 rows are fetched again with the refresh
                            // layout, so the list is replaced rather than appended to. A 504 code
                            // opens the re-login screen and finishes the host activity.
                            Api.delCollectionJob(getActivity(), json, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int code, JSONObject obj) {
                                    loadData(0, 20, refreshLayout);
                                    toast("成功");
                                }

                                @Override
                                public void requestFailure(int code, String msg) {
                                    toast(msg);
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
            cancleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setView(linearLayout);
            // Gravity pins the dialog to the bottom of the screen. After show() the window's width
            // is set to the display width, giving a full-width sheet.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            WindowManager windowManager = getActivity().getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            dialog.getWindow().setAttributes(lp);

        }
    };
    /**
     * Opens the detail screen for the tapped row, passing its job id under the key "id".
     */
    private OnItemClickListener clickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int pos, View view) {
            String id = jobList.get(pos).getId();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            openActivity(Hh31011_MyReleaseDetailActivity.class, bundle);
        }
    };
    /**
     * A pull reloads from offset 0 and passes the refresh layout, so loadData clears the list and
     * stops the spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData(0, 20, refreshLayout);

        }
    };
    /**
     * Shared by the long-press dialog and showDeleteDialog. Each inner dismiss acts on whichever
     * dialog was assigned last.
     */
    AlertDialog dialog;

    /**
     * Factory that stores pos in the arguments bundle, which onCreate reads back into position.
     */
    public static Hh31007_MyReleaseFragment getInstance(int pos) {
        Hh31007_MyReleaseFragment fragment = new Hh31007_MyReleaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
            position = bundle.getInt("pos");
        // The list is created only once per instance and emptied here, so the adapter made later
        // starts from an empty list.
        if (jobList == null)
            jobList = new ArrayList<>();
        jobList.clear();
    }

    /**
     * Each time the fragment resumes, the first 20 rows are fetched again and replace the list,
     * because refreshLayout is passed.
     */
    @Override
    public void onResume() {
        super.onStart();
        loadData(0, 20, refreshLayout);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // A one-column vertical grid; the scroll listener below reads the last visible position
        // and the item count from this manager.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // While a refresh runs, touches on the list are consumed. This blocks scrolls and taps on
        // rows that are about to be replaced.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return refreshLayout.isRefreshing();
            }
        });
        // The spinner is turned on by hand for the first load; the success or failure callback in
        // loadData turns it off.
        refreshLayout.setRefreshing(true);
        jobList.clear();
        loadData(0, 20, refreshLayout);
        adapter = new Hh31007_MyReleaseAdapter(getActivity(), jobList);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The next page is requested only when scrolling settles with the last row visible
                // and the last movement was downward. The offset is the current item count: with
                // 20 rows shown it asks for limit_begin 20 and limit_num 20. Null makes loadData
                // append.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // 判断是否滚动到底部、并且是向下滚动
                    if (lastVisibleItem == totalItemCount - 1 && scrolledDown) {
                        loadData(totalItemCount, 20, null);
                    }
                }
            }

            // Holds the direction of the latest onScrolled delta. A zero or upward dy resets it,
            // so reaching the end by scrolling up does not request a page.
            boolean scrolledDown = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0)//向下滚动
                    scrolledDown = true;
                else
                    scrolledDown = false;
            }
        });
        // Every touch goes to the gesture detector. When it reports a handled tap, the event is
        // intercepted, so the views inside the row do not also receive it.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });
        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent motionEvent) {
                super.onLongPress(motionEvent);
                // The row under the press point is found from the event coordinates; a press
                // between or outside rows finds no child and is ignored.
                if (longClickListener != null) {
                    View item = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    if (item != null) {
                        int pos = recyclerView.getChildLayoutPosition(item);
                        longClickListener.onItemLongClick(pos, item);
                    }
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                if (clickListener != null) {
                    View item = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    if (item != null) {
                        int pos = recyclerView.getChildLayoutPosition(item);
                        clickListener.onItemClick(pos, item);
                        return true;
                    }
                }
                return super.onSingleTapUp(motionEvent);
            }

        });
    }

    /**
     * Fetches limit rows starting at offset. srl also picks the mode. When non-null it means a
     * full reload: on success the spinner stops and the list is cleared before the new rows are
     * added, and on failure the list is emptied. When null the page is appended and existing rows
     * are left alone. If no token or user id is stored, the login screen opens and the activity
     * finishes without any request.
     */
    private void loadData(int offset, int limit, final SwipeRefreshLayout srl) {
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        String uid = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(uid)) {
            openActivity(LoginActivity.class);
            getActivity().finish();
        } else {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("limit_begin", offset);
            json.put("limit_num", limit);
            Api.getAllCollectionJob(getActivity(), json, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject obj) {
                    if (srl != null) {
                        srl.setRefreshing(false);
                        jobList.clear();
                    }
                    // Each element of "data" becomes one GetJobItem built from id, name,
                    // create_date, duty and pay. An empty array on a full reload leaves an empty
                    // list.
                    JSONArray array = obj.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        GetJobItem data = new GetJobItem();
                        data.setId(item.getString("id"));//职位id
                        data.setCompany_name(item.getString("name"));//公司名称
                        data.setRelease_date(item.getString("create_date"));//发布日期
                        data.setPosition(item.getString("duty"));//职位名称
                        data.setSalary(item.getString("pay"));//薪水
                        jobList.add(data);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    if (srl != null) {
                        srl.setRefreshing(false);
                        jobList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // A 504 code opens the re-login screen and finishes the host activity, whether
                    // the load was a reload or an append.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }

                }
            });
        }

    }

    /**
     * Item clicks are handled through the gesture detector, so this callback does nothing.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh31002_fragment_recruit_information;
    }

    /**
     * Builds the same bottom, full-width option dialog as the long-press handler. Its confirm
     * callback only shows a toast and dismisses the dialog, and sends no request.
     */
    private void showDeleteDialog() {

        dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialog)).create();
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater(null).inflate(R.layout.alert_dialog, null);
        TextView deleteView = (TextView) linearLayout.findViewById(R.id.delete);
        TextView cancleView = (TextView) linearLayout.findViewById(R.id.cancle);
        deleteView.setOnClickListener(new View.OnClickListener() {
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
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setView(linearLayout);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);
    }

}
