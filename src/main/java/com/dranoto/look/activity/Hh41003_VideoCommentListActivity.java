/*
 * Shows the comments of one video in a bottom window three quarters of the screen high, and lets
 * the signed-in user page through them, post a comment and delete their own comments with a long
 * press. onCreate reads videoId from the extras, wires the views and starts the first load through
 * loadComments, which every path uses to fetch comments. A non-null SwipeRefreshLayout argument
 * means "replace the list" and null means "append a page". Pull-to-refresh, posting and deleting
 * all reload the first 20 comments in replace mode. In every request callback, status 504 opens
 * the relogin screen and closes this one.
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

public class Hh41003_VideoCommentListActivity extends Activity implements View.OnLayoutChangeListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    private ArrayList<VideoCommentItem> commentItems;
    private Hh41002_VideoDetailAdapter adapter;

    private ImageView closeButton;
    private LinearLayout commentOn,commentOnLinear,commentCircle;
    private EditText commentContent;
    private TextView commentSend;

    private LinearLayout commentLinear;
    private String videoId;

    private GestureDetector gestureDetector;
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle=getIntent().getExtras();
        super.onCreate(savedInstanceState);
        // The same video id is sent as "vid" when listing comments and as "id" when posting one.
        videoId=bundle.getString("videoId");
        // Pan mode shifts the whole window up so the focused comment box stays above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.alert_dialog_comment_list);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        closeButton= (ImageView) findViewById(R.id.close_activity);
        swipeRefreshLayout= (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout_vedio_comment);
        recyclerView= (RecyclerView) findViewById(R.id.recyclerView_vedio_comment);
        commentOn= (LinearLayout) findViewById(R.id.comment_on);
        commentOnLinear= (LinearLayout) findViewById(R.id.comment_on_linear);
        commentCircle= (LinearLayout) findViewById(R.id.comment_circle);
        commentContent= (EditText) findViewById(R.id.comment_content);
        commentSend= (TextView) findViewById(R.id.comment_send);
        commentLinear = (LinearLayout) findViewById(R.id.comment_linear);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // While a refresh is running, touches on the list are consumed, so the user cannot scroll
        // or tap rows until the spinner stops.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean refreshing = swipeRefreshLayout.isRefreshing();
                if (refreshing)
                    return true;

                return false;
            }
        });

        // The spinner is started by hand because the first load is not triggered by a pull
        // gesture. Passing the layout makes this a replace-mode load.
        swipeRefreshLayout.setRefreshing(true);
        loadComments(0, 20, swipeRefreshLayout);

        commentItems=new ArrayList<>();
        adapter = new Hh41002_VideoDetailAdapter(getApplicationContext(), commentItems);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the latest scroll step: true only when the last onScrolled
            // had dy > 0, that is, the list was moving toward its end.
            boolean canLoadMore = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // Paging only happens when scrolling stops on the last row after a downward
                    // scroll. For example, with 20 rows loaded and row 19 visible, it requests
                    // begin 20 and count 20, and the null layout makes the results append.
                    if (lastVisiblePosition == itemCount - 1 && canLoadMore) {
                        loadComments(itemCount,20,null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0)
                    canLoadMore = true;
                else
                    canLoadMore = false;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                // Every touch on the list is passed to the detector so that a long press over any
                // row can be recognised. The detector is created a few lines below, still inside
                // onCreate, so it exists before any touch arrives.
                return gestureDetector.onTouchEvent(e);

            }
        });
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (onItemLongClickListener!=null){
                    View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (view!=null){
                        // The layout position is used directly as an index into commentItems by
                        // the long-click handler.
                        int position = recyclerView.getChildLayoutPosition(view);
                        onItemLongClickListener.onItemLongClick(position,view);
                    }

                }
            }
        });

        adapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // Opens the personal info screen, passing the tapped item's id field under the key
                // "uid".
                String uid = commentItems.get(position).getId();
                Intent intent = new Intent(Hh41003_VideoCommentListActivity.this, Hh0002_GetPersonalInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("uid",uid);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //监控软键盘
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.vedio_play_framelayout));
        // The opened callback does nothing. Closing the keyboard by any means returns the bar to
        // its collapsed state: the input area is hidden and both entry views are shown again.
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the entry view expands the input: it focuses the text box, shows the keyboard,
        // swaps which views are visible and reapplies the bottom, full-width window size.
        commentOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                commentContent.setFocusable(true);
                commentContent.setFocusableInTouchMode(true);
                commentContent.requestFocus();
                commentContent.requestFocusFromTouch();

                InputMethodManager inputManager = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard when it is hidden, which is the state the
                // collapsed bar is in.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                commentCircle.setVisibility(View.VISIBLE);
                commentOn.setVisibility(View.GONE);
                commentOnLinear.setVisibility(View.GONE);

                Window window = Hh41003_VideoCommentListActivity.this.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                //高度为屏幕高度的四分之三
                lp.height = DensityUtils.screenHeight(Hh41003_VideoCommentListActivity.this) * 3/4;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);

            }
        });
        // The second entry view collapses the input area and hides the keyboard without sending
        // anything.
        commentOnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);

                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
            }
        });
        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty text is rejected. Text made of spaces is not equal to ""
                // and is sent.
                if (commentContent.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(),"评论不能为空！",Toast.LENGTH_SHORT).show();
                }else {
                    // If no token is stored, the request is still sent with an empty token, and
                    // the server's answer decides the outcome.
                    String token = (String) SharePrefsUtils.get(Hh41003_VideoCommentListActivity.this, "user", "token", "");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("token",token);
                    jsonObject.put("id",videoId);
                    jsonObject.put("nature",commentContent.getText().toString());
                    Api.doCommentVideo(Hh41003_VideoCommentListActivity.this, jsonObject, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int status_code, JSONObject jsonObject) {
                            // On success the box is cleared and the first page is reloaded in
                            // replace mode, so the new comment appears in the refreshed list.
                            commentContent.setText("");
                            Toast.makeText(Hh41003_VideoCommentListActivity.this,"评论成功",Toast.LENGTH_SHORT).show();
                            //关闭软键盘
                            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                            commentCircle.setVisibility(View.GONE);
                            commentOn.setVisibility(View.VISIBLE);
                            commentOnLinear.setVisibility(View.VISIBLE);
                            //重新加载数据
                            loadComments(0,20,swipeRefreshLayout);
                        }

                        @Override
                        public void requestFailure(int status_code, String msg) {
                            Toast.makeText(Hh41003_VideoCommentListActivity.this,msg,Toast.LENGTH_SHORT).show();
                            // A 504 status is treated as an expired session: the user is sent to
                            // relogin and this screen closes.
                            if (504 == status_code){
                                Intent intent = new Intent(Hh41003_VideoCommentListActivity.this, Hh000_ReloginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override

    public void finish() {
        // The bottom animations are applied again here, so closing slides the window as opening
        // did.
        super.finish();
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    /**
     * When the window attaches, it is made full width, bottom aligned and three quarters of the
     * screen high, with the decor padding removed so it reaches the screen edges.
     */
    @Override
    public void onAttachedToWindow() {
        Window window = Hh41003_VideoCommentListActivity.this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //高度为屏幕高度的四分之三
        lp.height = DensityUtils.screenHeight(Hh41003_VideoCommentListActivity.this) * 3/4;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }



    /**
     * begin is the row offset and count the page size. A non-null swipeRefreshLayout selects
     * replace mode, which stops the spinner and clears the list before rows are added. Null
     * selects append mode, which keeps existing rows. The stored userId is only used to check that
     * the user is signed in.
     */
    private void loadComments(int begin, int count, final SwipeRefreshLayout swipeRefreshLayout) {
        String token = (String) SharePrefsUtils.get(Hh41003_VideoCommentListActivity.this, "user", "token", "");
        String uid = (String) SharePrefsUtils.get(Hh41003_VideoCommentListActivity.this, "user", "userId", "");

        //未登录时跳转到登录页
        if(!(StringUtils.isEmpty(token) || StringUtils.isEmpty(uid))) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("vid", videoId);
            jsonObject.put("token", token);
            jsonObject.put("limit_begin", begin);
            jsonObject.put("limit_num", count);

            Api.commentListVedio_180517(Hh41003_VideoCommentListActivity.this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int status_code, JSONObject jsonObject) {
                    // In replace mode the clear happens before parsing, so on success the response
                    // fully replaces the shown rows.
                    if (swipeRefreshLayout != null){
                        swipeRefreshLayout.setRefreshing(false);
                        commentItems.clear();
                    }
                    // Each element of "data" becomes one item. "re_id" is kept as comment_id,
                    // which delete requests send later. "uid" is compared with the stored userId
                    // to decide whether a long press offers deletion.
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    for(int i=0;i<jsonArray.size();i++){

                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                        VideoCommentItem videoCommentItem=new VideoCommentItem();
                        videoCommentItem.setId(jsonObject1.getString("id"));
                        videoCommentItem.setComment_content(jsonObject1.getString("content"));
                        videoCommentItem.setComment_user_nickname(jsonObject1.getString("user_nicename"));
                        videoCommentItem.setComment_date(jsonObject1.getString("create_date"));
                        videoCommentItem.setComment_head_img(jsonObject1.getString("avatar"));
                        videoCommentItem.setComment_id(jsonObject1.getString("re_id"));
                        videoCommentItem.setUid(jsonObject1.getString("uid"));
                        commentItems.add(videoCommentItem);
                    }
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void requestFailure(int status_code, String message) {
                    // A failed replace-mode load leaves the list empty. A failed page append
                    // leaves the rows already loaded untouched.
                    if (swipeRefreshLayout != null){
                        swipeRefreshLayout.setRefreshing(false);
                        commentItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (504 == status_code){
                        Intent intent = new Intent(Hh41003_VideoCommentListActivity.this, Hh000_ReloginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

            });
            //未登录
        }else {
            startActivity(new Intent(this,LoginActivity.class));
            finish();
        }
    }


    /**
     * Writes the old and new bounds to the log and changes nothing else.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Log.e("oldLeft + \" \" + oldTop +\" \" + oldRight + \" \" + oldBottom",oldLeft + " "+ oldTop +" " + oldRight + " " + oldBottom);
        Log.e("oldLeft + \" \" + oldTop +\" \" + oldRight + \" \" + oldBottom",left + " "+ top +" " + right + " " + bottom);
    }
    /**
     * A pull-to-refresh reloads the first 20 comments in replace mode. The refresh layout shows
     * its own spinner for the gesture.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadComments(0,20,swipeRefreshLayout);
        }
    };

    private OnItemLongClickListener onItemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, View view) {
            // The menu only opens for comments whose uid equals the stored userId. A long press on
            // anyone else's comment does nothing.
            if (commentItems.get(position).getUid().equals(SharePrefsUtils.get(Hh41003_VideoCommentListActivity.this, "user", "userId", ""))){

                // The dialog is kept in a field so the click and request callbacks below can
                // dismiss it.
                alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh41003_VideoCommentListActivity.this, R.style.MyAlertDialog)).create();

                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog, null);
                //自定义控件
                TextView delete=(TextView)layout.findViewById(R.id.delete);
                TextView cancle=(TextView)layout.findViewById(R.id.cancle);

                // The comment id is read when the menu opens, so a later list reload cannot change
                // which comment gets deleted.
                final String commentId = commentItems.get(position).getComment_id();
                //控件点击事件
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion needs a second confirmation. Only after it is confirmed is the
                        // token and comment id sent to the delete request.
                        DialogEnsureUtiles.showConfirm(Hh41003_VideoCommentListActivity.this, "确定删除吗？", new OnCustomClickListener(){
                            @Override
                            public void onClick(String tag) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("token", SharePrefsUtils.get(Hh41003_VideoCommentListActivity.this, "user", "token", ""));
                                jsonObject.put("id", commentId);
                                Api.delete_review(Hh41003_VideoCommentListActivity.this, jsonObject, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int status_code, JSONObject jsonObject) {
                                        Toast.makeText(Hh41003_VideoCommentListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                        alertDialog.dismiss();
                                        // After a successful delete, the first page is reloaded in
                                        // replace mode so the removed comment disappears.
                                        loadComments(0, 20, swipeRefreshLayout);

                                    }

                                    @Override
                                    public void requestFailure(int status_code, String msg) {
                                        Toast.makeText(Hh41003_VideoCommentListActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        alertDialog.dismiss();
                                        if (504 == status_code){
                                            Intent intent = new Intent(Hh41003_VideoCommentListActivity.this, Hh000_ReloginActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });
                            }
                        });
                    // The options sheet closes as soon as the confirmation appears, without
                    // waiting for the user's answer.
                    alertDialog.dismiss();
                  }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                // The sheet is placed at the bottom of the screen. Its width is set only after
                // show(), to the display's width in pixels.
                alertDialog.setView(layout);
                alertDialog.getWindow().setGravity(Gravity.BOTTOM);//在底部显示
                alertDialog.show();
                Display display = getWindowManager().getDefaultDisplay();//获取屏幕大小用来设置宽度
                WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
                p.width = display.getWidth();//宽度为屏幕宽度
                alertDialog.getWindow().setAttributes(p);

            }
        }
    };
}
