/*
 * Shows a paged list of history notices fetched from the server, with pull-to-refresh, loading
 * more on reaching the end, and delete by long press. onCreate wires the list and starts the first
 * load. Every fetch goes through loadNotices: a non-null refresh layout means replace the list,
 * and null means append another page. The loadingMore flag is shared between the scroll listener
 * and the request callbacks, so only one load-more request runs at a time. A long press goes
 * through a gesture detector to a dialog that deletes the notice and then reloads the first page.
 */
package com.dranoto.teacher.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.teacher.adapter.Hh11009_HistoryNoticeAdapter;
import com.dranoto.teacher.model.HistoryNoticeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh11009_HistoryNoticeActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.text_top_title) TextView topTitleText;
    @Bind(R.id.swipeRefreshLayout_history_notice) SwipeRefreshLayout noticeRefreshLayout;
    @Bind(R.id.recyclerView_history_notice) RecyclerView noticeRecyclerView;
    /**
     * Backing list shared with the adapter. It is handed over once in onCreate and then changed in
     * place, so every change must be followed by notifyDataSetChanged.
     */
    private ArrayList<HistoryNoticeItem> noticeItems;
    private Hh11009_HistoryNoticeAdapter noticeAdapter;
    /**
     * True while a load-more request is outstanding. The scroll listener sets it, and only the
     * null-layout branch of the request callbacks clears it.
     */
    private boolean loadingMore = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topTitleText.setText("历史公告");
        noticeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        noticeRecyclerView.setLayoutManager(layoutManager);
        // While the spinner shows, returning true consumes touches, so the list can't be scrolled
        // or tapped during a refresh.
        noticeRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return noticeRefreshLayout.isRefreshing();
            }
        });

        // The spinner is turned on by hand because setRefreshing(true) does not call the refresh
        // listener; the first load is started directly below.
        noticeRefreshLayout.setRefreshing(true);
        noticeItems = new ArrayList<>();
        noticeAdapter = new Hh11009_HistoryNoticeAdapter(getApplicationContext(), noticeItems);
        noticeRecyclerView.setAdapter(noticeAdapter);

        // First page: offset 0, 20 items. Passing the layout selects replace mode, so on success
        // the list is cleared and the spinner stops.
        loadNotices(0, 20, noticeRefreshLayout);

        noticeRefreshLayout.setOnRefreshListener(refreshListener);

        noticeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
           // Direction of the latest onScrolled delta; a positive dy means the content moved
           // toward later items.
           boolean isScrollingDown = false;

          @Override
          public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
             super.onScrollStateChanged(recyclerView, newState);
               Log.e("NewsDetail", "--------onScrollStateChanged");
               if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                 int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                 int itemCount = layoutManager.getItemCount();
                 // More is loaded only when scrolling stops on the last item after a downward
                 // scroll and no page is in flight. For example, with 20 items loaded and position
                 // 19 visible, this requests limit_begin 20 and limit_num 20 and appends the
                 // result.
                 if (lastVisibleItem == itemCount - 1 && isScrollingDown && !loadingMore) {
                      loadingMore = true;
                      loadNotices(itemCount, 20 ,null);
                  }
                }
            }

         @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
               Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
              if (dy > 0) {
                  isScrollingDown = true;
                   } else {
                    isScrollingDown = false;
                   }
            }
       });


        // Every touch is offered to the gesture detector so long presses can be recognised; the
        // event is intercepted only when the detector reports it handled.
        noticeRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });

        // Maps a long press to the list child under the finger and passes that child's layout
        // position to itemLongClickListener. Presses on empty space find no child and are ignored.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (itemLongClickListener != null) {
                    View child = noticeRecyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        int position = noticeRecyclerView.getChildLayoutPosition(child);
                        itemLongClickListener.onItemLongClick(position, child);
                    }
                }
            }
        });

    }

    @OnClick({R.id.image_back})
    public void back(View view) {
        // RESULT_OK is set before finishing, so the launching activity receives an OK result.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onRecyclerViewItemClick(View view, int dataPosition) {
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh11009_activity_history_notice_list;
    }


    /**
     * Fetches one page starting at startIndex. The token and userId stored in preferences must
     * both be non-empty; otherwise the login screen opens and this activity finishes without
     * sending a request. Only the token is sent, along with the paging fields.
     */
    private void loadNotices(int startIndex, int size, final SwipeRefreshLayout froSwipeRefreshLayout) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String id = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(id)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("limit_begin", startIndex);
        params.put("limit_num", size);

        Api.getHistoryNotice(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                // The refresh layout doubles as a mode flag. Non-null clears the list and stops
                // the spinner; null ends a load-more, so the new items are appended.
                if (froSwipeRefreshLayout != null) {
                    froSwipeRefreshLayout.setRefreshing(false);
                    noticeItems.clear();
                } else {
                    loadingMore = false;
                }
                // Each element's id, notice and create_date strings become one item, appended in
                // the order the server returned them.
                JSONArray array = data.getJSONArray("data");
                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    HistoryNoticeItem item = new HistoryNoticeItem();
                    item.setId(object.getString("id"));
                    item.setHistory_notice_content(object.getString("notice"));
                    item.setHistory_notice_date(object.getString("create_date"));
                    noticeItems.add(item);
                }
                noticeAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String msg) {
                // A failed refresh empties the list, while a failed load-more keeps the pages
                // already shown.
                if (froSwipeRefreshLayout != null) {
                    froSwipeRefreshLayout.setRefreshing(false);
                    noticeItems.clear();
                    noticeAdapter.notifyDataSetChanged();
                } else {
                    loadingMore = false;
                }
                // Code 504 sends the user to the re-login screen and closes this one.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Pull-to-refresh always reloads from offset 0 in replace mode.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadNotices(0, 20, noticeRefreshLayout);
        }
    };


    private GestureDetector gestureDetector;

    /**
     * Builds an action sheet for the pressed item with delete and cancel, anchored at the bottom
     * and stretched to full width. Each long press creates a new dialog and stores it in
     * actionDialog so the click handlers can dismiss it.
     */
    private OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int dataPosition, View childView) {
            actionDialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh11009_HistoryNoticeActivity.this, R.style.MyAlertDialog)).create();
            LayoutInflater inflater = getLayoutInflater();
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog, null);
            TextView deleteText = (TextView) layout.findViewById(R.id.delete);
            TextView cancelText = (TextView) layout.findViewById(R.id.cancle);
            // The id is read when the sheet opens, so the delete request names the item that was
            // pressed.
            final String itemId = noticeItems.get(dataPosition).getId();
            deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping delete opens a separate confirmation dialog and dismisses the action
                    // sheet right away. The delete request is sent only if the confirm callback
                    // fires.
                    DialogEnsureUtiles.showConfirm(Hh11009_HistoryNoticeActivity.this, "确定删除吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String info) {
                            JSONObject object = new JSONObject();
                            object.put("token", (String) SharePrefsUtils.get(Hh11009_HistoryNoticeActivity.this, "user", "token", ""));
                            object.put("id", itemId);
                            Api.deleteNotice(Hh11009_HistoryNoticeActivity.this, object, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int code, JSONObject data) {
                                    toast("成功");
                                    // After a successful delete, the first page is reloaded with
                                    // the refresh layout passed, so the list is replaced rather
                                    // than appended to.
                                    loadNotices(0, 20, noticeRefreshLayout);
                                }

                                @Override
                                public void requestFailure(int code, String msg) {
                                    toast(msg);
                                    if (504 == code) {
                                        openActivity(Hh000_ReloginActivity.class);
                                        finish();
                                    }
                                }
                            });
                            Toast.makeText(Hh11009_HistoryNoticeActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                            actionDialog.dismiss();
                        }
                    });
                    actionDialog.dismiss();
                }
            });
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionDialog.dismiss();
                }
            });
            actionDialog.setView(layout);
            actionDialog.getWindow().setGravity(Gravity.BOTTOM);
            actionDialog.show();
            // Stretch the dialog to the full screen width
            Display display = getWindowManager().getDefaultDisplay();
            android.view.WindowManager.LayoutParams p = actionDialog.getWindow().getAttributes();
            // Display.getWidth returns pixels, the unit that the window's width attribute uses;
            // the attributes are applied after show().
            p.width = display.getWidth();
            actionDialog.getWindow().setAttributes(p);
        }
    };

    AlertDialog actionDialog;

}
