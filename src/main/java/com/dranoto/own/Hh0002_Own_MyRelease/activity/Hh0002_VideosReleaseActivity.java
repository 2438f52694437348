/*
 * Shows the signed-in user's own video posts in a one-column list with pull-to-refresh and
 * load-more paging, opens details on tap and offers deletion on long press. getData reads the
 * token and user id from preferences, requests a slice of posts and adds the parsed VideoItems to
 * the list shared with the adapter. Passing the SwipeRefreshLayout marks a refresh that replaces
 * the list; passing null marks a page that is appended. A GestureDetector fed by an item touch
 * listener turns taps and long presses into list positions for clickListener and
 * longClickListener. A successful delete reloads the first page, and a 504 from a list load or a
 * delete opens the relogin screen.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.model.VideoItem;
import com.dranoto.home.view.SpaceItemDecoration;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailMyReleaseActivity;
import com.dranoto.own.Hh0002_Own_MyRelease.adapter.Hh0002_VideosReleaseAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 视频投稿
 */
public class Hh0002_VideosReleaseActivity extends BaseActivity {


    /**
     * The view binder fills these three fields through the ids below and nulls them on unbind, so
     * they are only usable in between.
     */
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;
    @Bind(R.id.text_top_title)
    TextView topTitle;
    /**
     * This is the same list object passed to the adapter; getData clears it and appends to it in
     * place, then calls notifyDataSetChanged.
     */
    private ArrayList<VideoItem> videoItems;
    private Hh0002_VideosReleaseAdapter adapter;
    private int pageOffset;
    /**
     * Holds the dialog from the latest long press so the delete and cancel handlers can dismiss
     * it; each long press replaces it.
     */
    AlertDialog dialog;

    @Override
    public int getLayoutResource() {
        // This layout must contain the swipe layout, recycler view, title text and back image ids
        // that the binder looks up.
        return R.layout.hh0003_activity_collection_release;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound fields are used right after this call, so they must be set by the time it
        // returns.
        super.onCreate(savedInstanceState);
        topTitle.setText("我的发布");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // A span count of 1 makes the grid act as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        //列表显示间距
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(6);
        recyclerView.addItemDecoration(spaceItemDecoration);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // Returning true consumes the touch before the RecyclerView handles it, so the list cannot
        // be scrolled while a refresh is running.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (swipeRefreshLayout.isRefreshing()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        //设置加载动画
        swipeRefreshLayout.setRefreshing(true);
        videoItems = new ArrayList<>();
        adapter = new Hh0002_VideosReleaseAdapter(getApplicationContext(), videoItems);
        recyclerView.setAdapter(adapter);
        // The first page has offset 0 and 20 items; passing the layout makes this a replacing
        // load.
        getData(0, 20, swipeRefreshLayout);
        //设置刷新监听
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        //设置列表滑动加载监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set from the sign of the latest dy (dy > 0 means the user scrolled down). Coming to
            // rest at the end after an upward or zero scroll therefore does not trigger a load.
            boolean scrolledDown = false;


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取到最后一条可见的item
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    //获取总数
                    int totalItemCount = layoutManager.getItemCount();
                    // Load more only when the last item is visible and the last scroll went down.
                    // The item count is used as the next offset: with 20 rows loaded, this asks
                    // for limit_begin 20 and limit_num 20. A null refresh makes getData append.
                    if (lastVisibleItem == totalItemCount - 1 && scrolledDown) {
                        getData(totalItemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Every touch goes through the detector. It returns true for a tap on an item,
                // which intercepts the gesture so the child views do not also handle it.
                return gestureDetector.onTouchEvent(e);
            }
        });

        // Both callbacks map the touch point to the child view under it and then to that view's
        // layout position, which indexes videoItems. A touch on empty space finds no child and
        // does nothing.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (longClickListener != null) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        int position = recyclerView.getChildLayoutPosition(child);
                        longClickListener.onItemLongClick(position, child);
                    }
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (clickListener != null) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        int position = recyclerView.getChildLayoutPosition(child);
                        clickListener.onItemClick(position, child);
                        return true;
                    }
                }
                // With no listener or no child under the tap, the default false is returned and
                // the touch is left to the list.
                return super.onSingleTapUp(e);
            }
        });

    }


    /**
     * 获取数据
     *
     * @param offset  偏移量
     * @param limit   加载条数
     * @param refresh 刷新器，滑动加载为null
     */
    private void getData(final int offset, int limit, final SwipeRefreshLayout refresh) {
        // Both values are read from the "user" preferences with "" as the default. If either is
        // empty, the login screen opens and this activity finishes without sending a request.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String uid = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(uid)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            // limit_begin and limit_num carry the offset and page size; type is sent as the string
            // "2".
            JSONObject object = new JSONObject();
            object.put("token", token);
            object.put("limit_begin", offset);
            object.put("limit_num", limit);
            object.put("uid", uid);
            object.put("type", "2");
            Api.getVideoList_0719(this, object, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int statusCode, JSONObject object) {
                    // A non-null refresh marks a replacing load. The old items are cleared only
                    // once the response arrives, so the old rows stay visible until then.
                    if (null != refresh) {
                        refresh.setRefreshing(false);
                        videoItems.clear();
                    }
                    // Each element of "data" becomes one VideoItem, with "des" stored as the
                    // description and "pic" as smeta. An empty array adds nothing, but the adapter
                    // is still notified.
                    JSONArray array = object.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object1 = array.getJSONObject(i);
                        VideoItem videoItem = new VideoItem();
                        videoItem.setDescription(object1.getString("des"));
                        videoItem.setAvatar(object1.getString("avatar"));
                        videoItem.setUser_nicename(object1.getString("user_nicename"));
                        videoItem.setLikes(object1.getString("likes"));
                        videoItem.setVideo_id(object1.getString("video_id"));
                        videoItem.setId(object1.getString("id"));
                        videoItem.setUid(object1.getString("uid"));
                        videoItem.setSmeta(object1.getString("pic"));
                        videoItems.add(videoItem);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int statusCode, String error) {
                    // A failed refresh empties the list, while a failed page load leaves the
                    // loaded items in place.
                    if (null != refresh) {
                        refresh.setRefreshing(false);
                        videoItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // A 504 is handled as an expired session: the relogin screen opens and this
                    // activity finishes.
                    if (504 == statusCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }


    }

    /**
     * 下拉刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        // Pull-to-refresh reloads the first page, the same way onCreate does. This resets paging
        // because later offsets come from the item count.
        @Override
        public void onRefresh() {
            getData(0, 20, swipeRefreshLayout);

        }
    };

    /**
     * 列表事件
     */
    private GestureDetector gestureDetector;//手势


    /**
     * 长按事件
     */
    private OnItemLongClickListener longClickListener = new OnItemLongClickListener() {
        // Builds a delete/cancel dialog anchored to the bottom of the screen for the pressed item.
        @Override
        public void onItemLongClick(int position, View view) {
            ContextThemeWrapper ctw = new ContextThemeWrapper(Hh0002_VideosReleaseActivity.this, R.style.MyAlertDialog);
            dialog = new AlertDialog.Builder(ctw).create();
            LayoutInflater inflater = Hh0002_VideosReleaseActivity.this.getLayoutInflater();
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog, null);
            TextView delete = (TextView) layout.findViewById(R.id.delete);
            TextView cancle = (TextView) layout.findViewById(R.id.cancle);
            // id and video_id are captured when the press happens, so the confirm handler deletes
            // the pressed item even if the list changes before confirmation.
            final String itemId = videoItems.get(position).getId();
            final String videoId = videoItems.get(position).getVideo_id();
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete first asks for confirmation; the outer dialog is dismissed as soon as
                    // the confirmation is shown.
                    DialogEnsureUtiles.showConfirm(Hh0002_VideosReleaseActivity.this, "确定删除吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String message) {
                            // The delete request carries the stored token with the pressed item's
                            // id and video_id.
                            JSONObject object = new JSONObject();
                            object.put("token", (String) SharePrefsUtils.get(Hh0002_VideosReleaseActivity.this, "user", "token", ""));
                            object.put("id", itemId);
                            object.put("video_id", videoId);
                            Api.delOneWork_0808(Hh0002_VideosReleaseActivity.this, object, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int statusCode, JSONObject object) {
                                    toast("成功");
                                    // Reloading the first page shows the list without the removed
                                    // item and restarts paging from offset 0.
                                    getData(0, 20, swipeRefreshLayout);
                                }

                                @Override
                                public void requestFailure(int statusCode, String error) {
                                    toast(error);
                                    if (504 == statusCode) {
                                        openActivity(Hh000_ReloginActivity.class);
                                        finish();
                                    }
                                }
                            });
                            Toast.makeText(Hh0002_VideosReleaseActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                    dialog.dismiss();
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(Hh0002_VideosReleaseActivity.this, "取消:", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            });
            dialog.setView(layout);
            dialog.getWindow().setGravity(Gravity.BOTTOM);//显示在底部
            dialog.show();
            Display display = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            p.width = display.getWidth(); // 宽度设置为屏幕的1.0
            // Writing the attributes back applies the full screen width to the dialog's window
            // after it is shown.
            dialog.getWindow().setAttributes(p);
        }
    };

    /**
     * 点击事件
     */
    private OnItemClickListener clickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {
            // The position from the gesture detector indexes videoItems; the item's uid and id are
            // passed to the detail screen under the keys "uid" and "id".
            String itemId = videoItems.get(position).getId();
            String uid = videoItems.get(position).getUid();
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            bundle.putString("id", itemId);
            openActivity(Hh41002_VideoDetailMyReleaseActivity.class, bundle);
        }
    };

    /**
     * 返回
     *
     * @param view
     */
    @OnClick(R.id.image_back)
    public void back(View view) {
        // The view binder attaches this method to the image_back click.
        finish();
    }

}
