/*
 * Shows the comments on one before-class item in a window anchored to the bottom edge and three
 * quarters of the screen tall, with pull-to-refresh, paging, posting, and deleting of the user's
 * own comments. Comments are fetched through Api in pages of 20 into the shared comments list that
 * backs the adapter. A load given the refresh layout replaces the list, and a load given null
 * appends to it. A collapsed comment bar expands into an input row with the keyboard, and sending,
 * tapping the bar or the keyboard closing collapses it again. A 504 failure on any request opens
 * the relogin screen and finishes, and a missing token or user id opens the login screen instead.
 */
package com.dranoto.look.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.look.adapter.Hh41002_VideoDetailAdapter;
import com.dranoto.look.model.VideoCommentItem;
import com.dranoto.news.helper.SoftKeyboardStateHelper;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * Activity styled as a bottom sheet. onAttachedToWindow and the comment bar's click handler both
 * size its window, and finish() adds the slide animation.
 */
public class Hh41004_BeforeClassVedioCommentListActivity extends Activity implements View.OnLayoutChangeListener {
    private ImageView closeButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView commentRecyclerView;
    private LinearLayout commentOnLayout;
    private LinearLayout commentBarLayout;
    private LinearLayout commentCircleLayout;
    private EditText commentEditText;
    private TextView sendButton;
    private Hh41002_VideoDetailAdapter commentAdapter;
    /**
     * Backing list handed to the adapter. loadComments clears or appends to this same instance, so
     * the adapter sees changes after notifyDataSetChanged.
     */
    private ArrayList<VideoCommentItem> comments;
    private LinearLayout commentLinearLayout;
    /**
     * Id of the item being commented on, read from the "bcid" extra and sent as "preid" in the
     * load and post requests.
     */
    private String beforeClassId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        super.onCreate(savedInstanceState);
        // The extras are read into locals before super.onCreate. Only this id is kept from the
        // starting intent.
        beforeClassId = extras.getString("bcid");
        // Pans the window instead of resizing it when the keyboard opens, so the sized sheet keeps
        // its height.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.alert_dialog_comment_list);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out); //开个平滑动画
        closeButton = (ImageView) findViewById(R.id.close_activity);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout_vedio_comment);
        commentRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_vedio_comment);
        commentOnLayout = (LinearLayout) findViewById(R.id.comment_on);
        commentBarLayout = (LinearLayout) findViewById(R.id.comment_on_linear);
        commentCircleLayout = (LinearLayout) findViewById(R.id.comment_circle);
        commentEditText = (EditText) findViewById(R.id.comment_content);
        sendButton = (TextView) findViewById(R.id.comment_send);
        commentLinearLayout = (LinearLayout) findViewById(R.id.comment_linear);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        commentRecyclerView.setLayoutManager(layoutManager);
        // Returning true while a refresh spinner is showing consumes the touch, so the list cannot
        // be scrolled or tapped until the load finishes.
        commentRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing();
            }
        });
        // Shows the spinner before the first load. Because that load passes refreshLayout, its
        // callback both hides the spinner and clears the list.
        refreshLayout.setRefreshing(true);
        loadComments(0, 20,refreshLayout);
        comments = new ArrayList<>();
        commentAdapter = new Hh41002_VideoDetailAdapter(getApplicationContext(), comments);
        commentRecyclerView.setAdapter(commentAdapter);
        refreshLayout.setOnRefreshListener(refreshListener);
        commentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Remembers whether the latest scroll moved toward the end of the list (dy > 0).
            // Paging only happens after a downward scroll, not after an upward one that stops at
            // the end.
            boolean shouldLoadMore = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                //下面这个判断是用来判断，是否停止滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见item在整个列表中的位置
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // With 20 rows loaded, the last visible position 19 equals 20 - 1, so
                    // loadComments(20, 20, null) asks for rows starting at offset 20. The null
                    // layout makes the result append rather than replace.
                    if (lastVisibleItem == (totalItemCount - 1) && shouldLoadMore) {
                        loadComments(totalItemCount, 20, null);
                    }
                }
            }

            //当滚动的时候，会回调这个方法
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //在上面那个判断的地方来决定是否需要请求数据
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=" + "dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    shouldLoadMore = true;
                } else {
                    shouldLoadMore = false;
                }
            }
        });
        // Routes every touch to the gesture detector so long presses can be found. The detector is
        // read only when a touch arrives, after onCreate has assigned it below.
        commentRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (itemLongClickListener != null) {
                    // Maps the press point to the row under it. A press on empty space below the
                    // last row finds no child and is ignored.
                    View childView = commentRecyclerView.findChildViewUnder(e.getX(), e
                            .getY());
                    if (childView != null) {
                        // Layout position is used as the index into comments, which holds the rows
                        // in adapter order.
                        int position = commentRecyclerView.getChildLayoutPosition(childView);
                        itemLongClickListener.onItemLongClick(position, childView);
                    }
                }
            }
        });
        commentAdapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // getId holds the commenter's uid, set from the "uid" field in loadComments, so
                // this opens that user's profile.
                String targetUid = comments.get(position).getId();
                Intent intent = new Intent(Hh41004_BeforeClassVedioCommentListActivity.this, Hh0002_GetPersonalInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("uid", targetUid);
                bundle.putString("key", "key");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        SoftKeyboardStateHelper keyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.vedio_play_framelayout));
        // Only the close event matters. It restores the collapsed bar when the keyboard is
        // dismissed by any means, such as the back key, not just by this screen's own handlers.
        keyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentBarLayout.setVisibility(View.VISIBLE);
            }
        });
        // Expands the comment bar. It focuses the input, toggles the keyboard, swaps the two bar
        // layouts for the input row, and applies the same bottom sizing as onAttachedToWindow
        // again.
        commentOnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentEditText.setFocusable(true);
                commentEditText.setFocusableInTouchMode(true);
                commentEditText.requestFocus();
                commentEditText.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                //得到InputMethodManager的实例
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                commentCircleLayout.setVisibility(View.VISIBLE);
                commentOnLayout.setVisibility(View.GONE);
                commentBarLayout.setVisibility(View.GONE);
                Window window = getWindow();
                //去掉默认的padding
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
                // Three quarters of the screen height in integer math. For example, a screen
                // height of 1920 gives 1920 * 3 / 4 = 1440.
                lp.height = DensityUtils.screenHeight(Hh41004_BeforeClassVedioCommentListActivity.this) * 3 / 4;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        });
        // Tapping the bar collapses the input row and hides the keyboard without sending anything.
        commentBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentBarLayout.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                //得到InputMethodManager的实例
                imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected with a toast. Text made of spaces is
                // sent as-is.
                if (commentEditText.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(),"评论不能为空！",Toast.LENGTH_SHORT).show();
                } else {
                    // Token stored under the "user" preferences. The default is an empty string if
                    // none is saved.
                    String publishToken = (String) SharePrefsUtils.get(Hh41004_BeforeClassVedioCommentListActivity.this, "user", "token","");
                    JSONObject publishCommentParam = new JSONObject();
                    publishCommentParam.put("token", publishToken);
                    publishCommentParam.put("preid", beforeClassId);
                    publishCommentParam.put("nature", commentEditText.getText().toString());
                    Api.doCommentBeforeClass(Hh41004_BeforeClassVedioCommentListActivity.this, publishCommentParam, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int code, JSONObject response) {
                            commentEditText.setText("");
                            Toast.makeText(Hh41004_BeforeClassVedioCommentListActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            //得到InputMethodManager的实例
                            imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
                            commentCircleLayout.setVisibility(View.GONE);
                            commentOnLayout.setVisibility(View.VISIBLE);
                            commentBarLayout.setVisibility(View.VISIBLE);
                            // Reloads from offset 0 with the refresh layout, so the list is
                            // cleared and refilled, showing the new comment.
                            loadComments(0, 20, refreshLayout);
                        }

                        @Override
                        public void requestFailure(int code, String msg) {
                            Toast.makeText(Hh41004_BeforeClassVedioCommentListActivity.this, msg, Toast.LENGTH_SHORT).show();
                            // A 504 code sends the user to the relogin screen and closes this one.
                            // Other failures only show the server message.
                            if (504==code){
                                Intent intent = new Intent(Hh41004_BeforeClassVedioCommentListActivity.this, Hh000_ReloginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
                // Runs right after the request is started, whether or not the text was empty. The
                // input row is collapsed before the post result arrives.
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                //得到InputMethodManager的实例
                imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentBarLayout.setVisibility(View.VISIBLE);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Overridden so every exit path, including the close button and the 504 and login redirects,
     * plays the bottom slide animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out); //结束动画
    }

    /**
     * Turns the activity window into a bottom sheet: padding removed, full width, three quarters
     * of the screen height and bottom gravity.
     */
    @Override
    public void onAttachedToWindow() {
        Window window = getWindow();
        //去掉默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        lp.height = DensityUtils.screenHeight(this) * 3 / 4;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Requests `limit` comments starting at `offset` for beforeClassId. A non-null refreshLayout
     * means a full reload: the spinner stops and the list is cleared before the new rows are
     * added. A null refreshLayout appends a page. If either the token or the user id is empty, no
     * request is made and the login screen opens instead.
     */
    private void loadComments(int offset, int limit, final SwipeRefreshLayout refreshLayout) {
        String token = (String) SharePrefsUtils.get(Hh41004_BeforeClassVedioCommentListActivity.this, "user", "token","");
        String userId = (String) SharePrefsUtils.get(Hh41004_BeforeClassVedioCommentListActivity.this, "user", "userId","");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            //回到登录界面
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }else {
            JSONObject param = new JSONObject();
            param.put("preid", beforeClassId);
            param.put("token", token);
            // The offset and page size are sent as limit_begin and limit_num. For example, the
            // first page sends 0 and 20.
            param.put("limit_begin", offset);
            param.put("limit_num", limit);
            Api.getCommentListBeforeClass_180516(Hh41004_BeforeClassVedioCommentListActivity.this, param, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code,JSONObject response) {
                    // Clearing here, inside the callback, keeps the old rows visible until the
                    // replacement arrives.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        comments.clear();
                    }
                    // Each entry of "data" becomes one VideoCommentItem. "uid" is the commenter,
                    // used for the profile link and the ownership check. "id" is the comment
                    // itself, used for deletion.
                    JSONArray commentArray = response.getJSONArray("data");
                    for (int i = 0; i < commentArray.size(); i++) {
                        JSONObject comment = commentArray.getJSONObject(i);
                        VideoCommentItem commentItem = new VideoCommentItem();
                        commentItem.setId(comment.getString("uid"));
                        commentItem.setComment_content(comment.getString("nature"));
                        commentItem.setComment_user_nickname(comment.getString("create_uname"));
                        commentItem.setComment_date(comment.getString("create_date"));
                        commentItem.setComment_head_img(comment.getString("avatar"));
                        commentItem.setComment_id(comment.getString("id"));
                        comments.add(commentItem);
                    }
                    commentAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code,String msg) {
                    // A failed full reload empties the list. A failed page load leaves the rows
                    // already shown untouched.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        comments.clear();
                        commentAdapter.notifyDataSetChanged();
                    }
                    if (504==code){
                        Intent intent = new Intent(Hh41004_BeforeClassVedioCommentListActivity.this, Hh000_ReloginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Pull-to-refresh reloads the first 20 comments and replaces the list.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadComments(0, 20,refreshLayout);
        }
    };
    private GestureDetector gestureDetector;
    /**
     * Offers deletion only when the pressed row's commenter uid equals the stored userId, so long
     * presses on other users' comments do nothing. It shows a bottom sheet with delete and cancel
     * buttons.
     */
    private OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(final int position, View childView) {
            if (comments.get(position).getId().equals((String)SharePrefsUtils.get(Hh41004_BeforeClassVedioCommentListActivity.this, "user", "userId",""))){
                deleteDialog = new AlertDialog.Builder(
                        new ContextThemeWrapper(Hh41004_BeforeClassVedioCommentListActivity.this, R.style.MyAlertDialog)).create();
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog,null);
                TextView delete = (TextView) linearLayout.findViewById(R.id.delete);
                TextView cancel = (TextView) linearLayout.findViewById(R.id.cancle);
                // The comment id is captured now, so the delete request targets the row that was
                // pressed even if the list is reloaded before confirmation.
                final String commentId = comments.get(position).getComment_id();
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for confirmation first. Only the confirm callback sends the delete
                        // request, with the stored token and the captured comment id.
                        DialogEnsureUtiles.showConfirm(Hh41004_BeforeClassVedioCommentListActivity.this, "确定删除吗？", new OnCustomClickListener() {
                            @Override
                            public void onClick(String result) {
                                //删除评论
                                JSONObject deleteParam = new JSONObject();
                                deleteParam.put("token", (String) SharePrefsUtils.get(Hh41004_BeforeClassVedioCommentListActivity.this, "user", "token", ""));
                                deleteParam.put("id", commentId);
                                Api.delete_preply(Hh41004_BeforeClassVedioCommentListActivity.this, deleteParam, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int code, JSONObject response) {
                                        Toast.makeText(Hh41004_BeforeClassVedioCommentListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                        deleteDialog.dismiss();
                                        // Reloads from offset 0 with the refresh layout, so the
                                        // deleted comment drops out of the refilled list.
                                        loadComments(0, 20,refreshLayout);
                                    }

                                    @Override
                                    public void requestFailure(int code, String msg) {
                                        Toast.makeText(Hh41004_BeforeClassVedioCommentListActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        deleteDialog.dismiss();
                                        if (504==code){
                                            Intent intent = new Intent(Hh41004_BeforeClassVedioCommentListActivity.this, Hh000_ReloginActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });
                            }
                        });
                        // Closes the bottom sheet once the confirmation is shown. The request
                        // callbacks also call dismiss on the same dialog.
                        deleteDialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.setView(linearLayout);

                // Bottom gravity is set before show, and the width is set from the display width
                // after show, so the sheet spans the screen at the bottom edge.
                Window dialogWindow = deleteDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                deleteDialog.show();
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = deleteDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p.width = display.getWidth();
                deleteDialog.getWindow().setAttributes(p);     //设置生效
            }
        }
    };
    /**
     * The most recently built delete sheet. It is a field so the nested click and request
     * callbacks can dismiss it.
     */
    AlertDialog deleteDialog;

    /**
     * Only logs the old and new bounds of the view whose layout changed.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Log.e("oldLeft + \" \" + oldTop +\" \" + oldRight + \" \" + oldBottom", oldLeft + " " + oldTop +" " + oldRight + " " + oldBottom);
        Log.e("oldLeft + \" \" + oldTop +\" \" + oldRight + \" \" + oldBottom", left + " " + top +" " + right + " " + bottom);
    }
}
