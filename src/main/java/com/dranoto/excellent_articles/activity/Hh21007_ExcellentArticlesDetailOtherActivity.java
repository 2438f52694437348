/*
 * Shows one article from the excellent-articles section with its comments in a paged list. It lets
 * the user comment, reply to a comment, delete their own comment, collect or uncollect the
 * article, share it or report it. onCreate reads the id and coll_status extras, wires the list,
 * the comment bar and the listeners, and calls getData. getData fetches the article and a page of
 * replies into listItems, where position 0 is the article header and later positions are comments.
 * Every server call sends the token stored in the user preferences, and a failure with request
 * code 504 opens the relogin screen and finishes this one. The comment bar switches between a
 * collapsed state, with commentOnLayout and commentOnLinear showing, and an editing state with
 * commentCircle showing; commentSend sends new comments and commentCommentSend sends replies.
 */
package com.dranoto.excellent_articles.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.excellent_articles.adapter.Hh21007_ExcellentArticlesDetailOtherAdapter;
import com.dranoto.excellent_articles.intf.OnRecyclerViewItemLikeClickListener;
import com.dranoto.excellent_articles.model.ExcellentArticlesListItem;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.news.helper.SoftKeyboardStateHelper;
import com.dranoto.own.Hh0002_Own_MyCollection.intf.OnRecyclerViewItemDoLikeClickListener;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

import java.util.ArrayList;
import java.util.List;

public class Hh21007_ExcellentArticlesDetailOtherActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {


    @Bind(R.id.recyclerView_hot_news_detail)
    RecyclerView hotNewsRecyclerView;
    /**
     * Assigned in onCreate just after the item-touch listener that uses it is added. It reacts
     * only to long presses, which it forwards to itemLongClickListener.
     */
    private GestureDetector gestureDetector;
    @Bind(R.id.hot_news_detail_framelayout)
    FrameLayout hotNewsFrameLayout;

    /**
     * A new popup is built on each share() call; the cancel button dismisses the most recent one.
     */
    private PopupWindow sharePopup;
    @Bind(R.id.text_top_title)
    TextView titleText;
    @Bind(R.id.swipeRefreshLayout_hot_news_detail)
    SwipeRefreshLayout refreshLayout;
    /**
     * Created at the end of onCreate with this activity as its status listener; onClick fills it
     * with the server's share data before each share.
     */
    ThirdShare thirdShare;

    /**
     * Set when the reply action on a comment row is tapped, and embedded in the text that
     * sendCommentComment posts.
     */
    private String replyNickname;
    @Bind(R.id.comment_comment_send)
    TextView  commentCommentSend;
    /**
     * The same list is handed to the adapter, so it is cleared and refilled in place and never
     * replaced. Index 0 is the header only after a load with beginIndex 0.
     */
    private ArrayList<ExcellentArticlesListItem> listItems;
    @Bind(R.id.release)
    ImageView collectButton;
    @Bind(R.id.released)
    ImageView uncollectButton;
    @Bind(R.id.comment_on)
    LinearLayout commentOnLayout;
    @Bind(R.id.comment_on_linear)
    LinearLayout commentOnLinear;
    @Bind(R.id.comment_circle)
    LinearLayout commentCircle;
    @Bind(R.id.comment_content)
    EditText commentContent;
    @Bind(R.id.comment_send)
    TextView commentSend;
    /**
     * Rebuilt on each qualifying long press; getData dismisses it after every successful load.
     */
    AlertDialog longPressDialog;
    AlertDialog confirmDialog;
    /**
     * The coll_status extra. On a first-page load "0" shows the collect icon and any other value
     * shows the uncollect icon.
     */
    private  String collStatus;
    private Hh21007_ExcellentArticlesDetailOtherAdapter articleAdapter;
    /**
     * Article id from the intent extras, sent as id or waid in the article, comment, collect,
     * share and report requests.
     */
    private String id;
    /**
     * Has nine slots for photo URLs, filled by index in getData; it is replaced by an empty array
     * when the article's place value is the empty photo list.
     */
    private String[] imageUrls = new String[9];

    /**
     * Pull-to-refresh reloads from index 0. Passing refreshLayout puts getData in refresh mode, so
     * it stops the spinner and rebuilds the list.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, refreshLayout);
        }
    };
    @Override
    protected void onResume() {

        super.onResume();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Precondition: the launching intent carries extras; the bundle is used without a null
        // check.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        collStatus = bundle.getString("coll_status");
        id = bundle.getString("id");
        titleText.setText("精彩空间");
        //设置下拉刷新旋转条颜色变化
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        //使用的是LinearLayoutManager
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        hotNewsRecyclerView.setLayoutManager(layoutManager);
        // Returning isRefreshing consumes every touch while a load with the spinner is running, so
        // the list can't be scrolled or tapped until getData turns the spinner off.
        hotNewsRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing();
            }
        });
        // The spinner is shown before the first load; getData(0, 20, refreshLayout) turns it off
        // on success and on failure.
        refreshLayout.setRefreshing(true);
        listItems=new  ArrayList<ExcellentArticlesListItem>();
        articleAdapter= new Hh21007_ExcellentArticlesDetailOtherAdapter(getApplicationContext(),listItems);
        // 设置适配器
        hotNewsRecyclerView.setAdapter(articleAdapter);
        getData(0,20,refreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);

        // Paging: when scrolling stops with the last visible row at most two before the end, and
        // the last scroll was downward, the next 20 rows are requested.
        hotNewsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Reflects only the most recent onScrolled call: an upward or zero dy clears it, so
            // stopping near the end after scrolling up does not fetch another page.
            boolean shouldLoadMore = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // Example: with 21 rows (header plus 20 comments), resting on position 19
                    // calls getData(20, 20, null). Resting on position 20 does the same.
                    if (lastVisibleItem >= (totalItemCount - 2) && totalItemCount > 1 && shouldLoadMore) {
                        // The begin index skips the header at position 0. Passing null makes
                        // getData append the page after the existing rows instead of clearing
                        // them.
                        getData(totalItemCount - 1,20,null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    shouldLoadMore = true;
                } else {
                    shouldLoadMore = false;
                }
            }
        });
        //给mRecyclerView添加点击事件
        hotNewsRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // The detector is assigned a few statements below, before any touch can arrive;
                // its return value decides whether the list intercepts the event from its
                // children.
                return gestureDetector.onTouchEvent(e);
            }
        });

        // The row under the press point is mapped to its layout position and passed on;
        // itemLongClickListener then decides whether that row gets a dialog.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (itemLongClickListener != null) {
                    View childView = hotNewsRecyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        int position = hotNewsRecyclerView.getChildLayoutPosition(childView);
                        itemLongClickListener.onItemLongClick(position, childView);
                    }
                }
            }
        });
        articleAdapter.setOnRecyclerViewItemLikeClickListener(new OnRecyclerViewItemLikeClickListener() {
            @Override
            public void onRecyclerViewItemLikeClick(View v, int position) {
                // Reply action on a comment row: remembers the comment's author, focuses the input
                // and toggles the keyboard. It then switches the bar to editing with the reply
                // button and a hint naming the author.
                replyNickname = listItems.get(position).getComment_nickname();
                commentContent.setFocusable(true);
                commentContent.setFocusableInTouchMode(true);
                commentContent.requestFocus();
                commentContent.requestFocusFromTouch();
                InputMethodManager inputMethodManager = (InputMethodManager)getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                commentCircle.setVisibility(View.VISIBLE);
                commentOnLayout.setVisibility(View.GONE);
                commentOnLinear.setVisibility(View.GONE);
                commentCommentSend.setVisibility(View.VISIBLE);
                commentSend.setVisibility(View.GONE);
                SpannableString ss = new SpannableString("");
                commentContent.setHint(ss);
                SpannableString ss1 = new SpannableString("回复："+replyNickname);
                commentContent.setHint(ss1);

            }
        });
        // The bar is collapsed and the keyboard hidden right after sending starts; the request
        // result arrives later, and on success it collapses the bar again and reloads the list.
        commentCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCommentComment();
                InputMethodManager imm =  (InputMethodManager)getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                commentCircle.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);

            }
        });
        articleAdapter.setOnRecyclerViewItemDoLikeClickListener(new OnRecyclerViewItemDoLikeClickListener() {
            @Override
            public void onRecyclerViewItemDoLikeClick(View v, int position) {
                // Opens the personal info screen for this comment's author, whose uid is stored in
                // the row as rid.
                String rid = listItems.get(position).getRid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", rid);
                openActivity(Hh0002_GetPersonalInfoActivity.class,bundle);


            }
        });

        articleAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int position) {
                // A plain row tap ends editing: it hides the keyboard and collapses the bar
                // without sending.
                InputMethodManager imm =  (InputMethodManager)getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                commentCircle.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);

            }
        });
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.hot_news_detail_framelayout));
        // Whenever the helper reports the keyboard closed, the bar collapses, so editing state is
        // shown only while the helper sees the keyboard open.
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }
            @Override
            public void onSoftKeyboardClosed() {
                commentCircle.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        commentOnLayout.setOnClickListener(new View.OnClickListener() {
            // Tapping the collapsed bar starts a top-level comment, so editing shows commentSend
            // rather than the reply button; the hint set by an earlier reply is left unchanged.
            public void onClick(View v) {
                commentContent.setFocusable(true);
                commentContent.setFocusableInTouchMode(true);
                commentContent.requestFocus();
                commentContent.requestFocusFromTouch();
                InputMethodManager inputMethodManager = (InputMethodManager)getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                commentCircle.setVisibility(View.VISIBLE);
                commentOnLayout.setVisibility(View.GONE);
                commentOnLinear.setVisibility(View.GONE);
                commentCommentSend.setVisibility(View.GONE);
                commentSend.setVisibility(View.VISIBLE);
            }
        });
        commentCircle.setOnClickListener(new View.OnClickListener() {
            // Leaves editing without sending; any typed text stays in commentContent for the next
            // attempt.
            public void onClick(View v) {
                commentCircle.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
                InputMethodManager imm =  (InputMethodManager)getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
            }

        });
        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
                InputMethodManager imm =  (InputMethodManager)getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                commentCircle.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);

            }
        });
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);

    }
    /**
     * Posts a reply through the same endpoint as a new comment. The nature text carries the reply
     * prefix, for example own nickname A replying to B with "hi" sends "A回复了B:hi". Only an exactly
     * empty input is rejected with a toast, so text of spaces is sent. On success the input is
     * cleared, the bar collapses and the list reloads from index 0.
     */
    public void sendCommentComment(){
        if (commentContent.getText().toString().equals("")){
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        }else {
            String nickname = (String) SharePrefsUtils.get(Hh21007_ExcellentArticlesDetailOtherActivity.this, "user", "user_nicename", "");
            String token = (String) SharePrefsUtils.get(Hh21007_ExcellentArticlesDetailOtherActivity.this, "user", "token", "");
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("waid", id);
            params.put("nature",nickname+"回复了"+replyNickname+":"+commentContent.getText().toString());
            Api.sendReplyFC(Hh21007_ExcellentArticlesDetailOtherActivity.this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int requestCode, JSONObject data) {
                    commentContent.setText("");
                    toast("成功");
                    InputMethodManager imm =  (InputMethodManager)getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                    commentCircle.setVisibility(View.GONE);
                    commentOnLayout.setVisibility(View.VISIBLE);
                    commentOnLinear.setVisibility(View.VISIBLE);
                    getData(0,20,refreshLayout);

                }
                @Override
                public void requestFailure(int requestCode, String error) {
                    toast(error);
                    if (504 == requestCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }

    }
    /**
     * Same request and success handling as sendCommentComment, but nature is the raw input text
     * with no reply prefix, so the comment is not addressed to anyone.
     */
    public void sendComment(){
        if (commentContent.getText().toString().equals("")){
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        }else {
            String token = (String) SharePrefsUtils.get(Hh21007_ExcellentArticlesDetailOtherActivity.this, "user", "token", "");
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("waid", id);
            params.put("nature",commentContent.getText().toString());
            Api.sendReplyFC(Hh21007_ExcellentArticlesDetailOtherActivity.this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int requestCode, JSONObject data) {
                    commentContent.setText("");
                    toast("成功");
                    InputMethodManager imm =  (InputMethodManager)getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                    commentCircle.setVisibility(View.GONE);
                    commentOnLayout.setVisibility(View.VISIBLE);
                    commentOnLinear.setVisibility(View.VISIBLE);
                    getData(0,20,refreshLayout);

                }
                @Override
                public void requestFailure(int requestCode, String error) {
                    toast(error);
                    if (504 == requestCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }


    }

    /**
     * 长按监听
     */
    private OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(final int position, View view) {
            // Position 0 is the article header and never gets a dialog. A comment row gets one
            // only when its rid equals the stored userId, so only the user's own comments can be
            // deleted here.
            if (position == 0) {
                //头布局 无需显示对话框
            } else {
                if (listItems.get(position).getRid().equals((String) SharePrefsUtils.get(Hh21007_ExcellentArticlesDetailOtherActivity.this, "user", "userId", ""))) {
                    //判断id相同，才提示删除

                } else {
                    return;
                }

                // Stored in the field so the delete callbacks and getData can dismiss it.
                longPressDialog= new AlertDialog.Builder(new ContextThemeWrapper(Hh21007_ExcellentArticlesDetailOtherActivity.this, R.style.MyAlertDialog)).create();
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog, null);
                final TextView delete = (TextView) layout.findViewById(R.id.delete);
                final  TextView cancle=(TextView)layout.findViewById(R.id.cancle);
                // Captured now so the delete targets the row that was pressed, even if the list is
                // reloaded before the user confirms.
                final  String commentId = listItems.get(position).getComment_id();
                delete.setOnClickListener(new View.OnClickListener()

                {
                    public void onClick(View v) {
                        // Deleting needs a second confirmation; only its callback sends
                        // delete_article with the comment id, and success reloads the list from
                        // index 0.
                        DialogEnsureUtiles.showConfirm(Hh21007_ExcellentArticlesDetailOtherActivity.this, "确定删除吗？", new OnCustomClickListener() {
                            @Override
                            public void onClick(String status) {
                                JSONObject params = new JSONObject();
                                params.put("token", (String) SharePrefsUtils.get(Hh21007_ExcellentArticlesDetailOtherActivity.this, "user", "token", ""));
                                params.put("id", commentId);
                                Api.delete_article(Hh21007_ExcellentArticlesDetailOtherActivity.this, params, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int requestCode, JSONObject data) {
                                        toast("删除成功");
                                        longPressDialog.dismiss();
                                        getData(0,20,refreshLayout);

                                    }

                                    @Override
                                    public void requestFailure(int requestCode, String error) {
                                        toast(error);
                                        longPressDialog.dismiss();
                                        if (504 == requestCode) {
                                            openActivity(Hh000_ReloginActivity.class);
                                            finish();
                                        }
                                    }


                                });
                            }
                        });
                        // Runs right after the confirmation is shown, so the long-press dialog is
                        // already hidden while the user decides; the dismiss calls in the request
                        // callbacks then act on a hidden dialog.
                        longPressDialog.dismiss();
                    }
                });

                cancle.setOnClickListener(new View.OnClickListener()

                {
                    public void onClick(View v) {
                        longPressDialog.dismiss();
                    }
                });

                longPressDialog.setView(layout);
                longPressDialog.getWindow().setGravity(Gravity.BOTTOM);

                longPressDialog.show();


                // The width is set after show() so it replaces the width the window received when
                // shown, making the dialog span the full display width at the bottom.
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = longPressDialog.getWindow().getAttributes();
                lp.width = display.getWidth(); //设置宽度
                longPressDialog.getWindow().setAttributes(lp);

            }
        }


    };


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity with some view focused only hides the keyboard and
        // returns that call's result. Default handling runs only when nothing has focus.
        if (this.getCurrentFocus() != null) {
            InputMethodManager manager = ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE));
            return manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0003_activity_hot_news_detail;
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // The caller receives RESULT_OK every time this screen is left through the back icon.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.release)
    public void release(View view) {
        // Collect: the icons swap and a "收藏" toast appears immediately, without waiting for the
        // server. The reply adds a second toast, and on 504 the screen switches to relogin.
        String token = (String) SharePrefsUtils.get(Hh21007_ExcellentArticlesDetailOtherActivity.this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", id);
        Api.doCollectWonderful(Hh21007_ExcellentArticlesDetailOtherActivity.this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int requestCode, JSONObject data) {
                toast("已收藏");

            }

            @Override
            public void requestFailure(int requestCode, String error) {
                toast(error);
                if (504 == requestCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        collectButton.setVisibility(View.GONE);
        uncollectButton.setVisibility(View.VISIBLE);
        Toast.makeText( Hh21007_ExcellentArticlesDetailOtherActivity.this, "收藏", Toast.LENGTH_SHORT).show();

    }

    @OnClick(R.id.released)
    public void released(View view) {
        // Uncollect sends the same doCollectWonderful request with the same parameters as release;
        // only the icon swap and the toasts differ.
        String token = (String) SharePrefsUtils.get(Hh21007_ExcellentArticlesDetailOtherActivity.this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", id);
        Api.doCollectWonderful(Hh21007_ExcellentArticlesDetailOtherActivity.this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int requestCode, JSONObject data) {
                toast("已取消收藏");
            }

            @Override
            public void requestFailure(int requestCode, String error) {
                toast(error);
                if (504 == requestCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        collectButton.setVisibility(View.VISIBLE);
        uncollectButton.setVisibility(View.GONE);
        Toast.makeText( Hh21007_ExcellentArticlesDetailOtherActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();

    }

    /**
     * 加载文章及评论数据
     */
    private void getData(final int beginIndex, int limit, final SwipeRefreshLayout mSwipeRefreshLayout) {
        // Without a stored token or userId no request is made; login opens and this screen
        // finishes. mSwipeRefreshLayout doubles as the mode: non-null means refresh (stop the
        // spinner and rebuild the list), null means append one page after the current rows.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("token", token);
        params.put("limit_begin", beginIndex);
        params.put("limit_num", limit);
        Api.getOneArticleAndReview_0808(Hh21007_ExcellentArticlesDetailOtherActivity.this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int requestCode, JSONObject data) {
                // In refresh mode the old rows stay until a response arrives and are cleared only
                // then.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    listItems.clear();
                }
                // 服务器端返回的数据

                JSONArray dataJSONArray = data.getJSONArray("data");
                // The data array is read as holding one object that carries article_data and
                // reply_data.
                JSONObject rightJSONObject = dataJSONArray.getJSONObject(0);
                JSONObject articlesJSONObject = rightJSONObject.getJSONObject("article_data");
                JSONArray commentArray = rightJSONObject.getJSONArray("reply_data");
                // Only a load from index 0 builds the header item, so a page load adds comment
                // rows only.
                if (beginIndex == 0) {
                    //第一次请求数据
                    final ExcellentArticlesListItem item = new ExcellentArticlesListItem();
                    String type = articlesJSONObject.getString("type");
                    item.setWonder_tyoe(type);
                    // Type "2" is handled as a video: place holds the video URL and clear_place an
                    // image URL. Any other type reads place as a JSON photo list and clear_place
                    // as a second photo list stored with setImgs_high.
                    if ("2".equals(type)) {
                        item.setVedio_url(articlesJSONObject.getString("place"));
                        String img = articlesJSONObject.getString("clear_place");
                        if (!"".equals(img) || img != null) {
                            item.setImg_url(img);
                        }
                    } else {
                        String place = articlesJSONObject.getString("place");
                        // The exact string {"photo":[]} means no photos; any other value is parsed
                        // for a photo array of objects with a url key. For example
                        // {"photo":[{"url":"a"},{"url":"b"}]} fills slots 0 and 1 and leaves the
                        // other seven null.
                        if ("{\"photo\":[]}".equals(place)) {
                            imageUrls = new String[0];
                            item.setImgs(imageUrls);
                        } else {
                            JSONObject jsonObj = JSONObject.parseObject(place);
                            JSONArray jsonArray = jsonObj.getJSONArray("photo");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                // 取第i个对象
                                JSONObject obj = jsonArray.getJSONObject(i);
                                // 通过key来获取值
                                imageUrls[i] = obj.getString("url");
                            }
                            item.setImgs(imageUrls);
                        }
                        // A fresh nine-slot array for the clear_place photos; an empty or null
                        // clear_place gives an empty array.
                        String[] imageUrl = new String[9];
                        String img = articlesJSONObject.getString("clear_place");
                        if ("{\"photo\":[]}".equals(img)) {
                            item.setImgs_high(new String[0]);
                        } else if (!"".equals(img) && img != null) {
                            JSONObject jsonObj = JSONObject.parseObject(img);
                            JSONArray jsonArray = jsonObj.getJSONArray("photo");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                // 取第i个对象
                                JSONObject obj = jsonArray.getJSONObject(i);
                                // 通过key来获取值
                                imageUrl[i] = obj.getString("url");
                            }
                            item.setImgs_high(imageUrl);
                        } else {
                            item.setImgs_high(new String[0]);
                        }
                    }
                    item.setId(articlesJSONObject.getString("id"));
                    item.setUid(articlesJSONObject.getString("uid"));
                    String nameFriends = articlesJSONObject.getString("att");
                    item.setName_friends(nameFriends);
                    String[] stringArray = new String[0];
                    String teacherIds = articlesJSONObject.getString("at");
                    // Friend ids come from at split on commas, for example "3,7" gives {"3", "7"},
                    // but only when att is non-empty; otherwise an empty array is stored.
                    if (!"".equals(nameFriends) && nameFriends != null) {
                        stringArray = teacherIds.split(",");
                        item.setFriends_id(stringArray);
                    } else {
                        item.setFriends_id(stringArray);
                    }
                    item.setFriends_content(articlesJSONObject.getString("content"));
                    item.setFriends_date(articlesJSONObject.getString("create_date"));
                    item.setPraise_num(articlesJSONObject.getString("like_count"));
                    item.setFlg_like(articlesJSONObject.getString("flg_like"));
                    item.setFlg_coll(articlesJSONObject.getString("flg_coll"));
                    item.setReply_count(articlesJSONObject.getString("reply_count"));
                    // Icon state comes from the coll_status extra, not from flg_coll in the
                    // response. This sets one icon visible and changes nothing on the other.
                    if ("0".equals(collStatus)){
                        collectButton.setVisibility(View.VISIBLE);
                    }else {
                        uncollectButton.setVisibility(View.VISIBLE);
                    }
                    List<String> stringList = new ArrayList<>();
                    // Each like_avatar entry is cast to String, so the array is read as a list of
                    // plain strings.
                    JSONArray friendsArray = articlesJSONObject.getJSONArray("like_avatar");
                    if (friendsArray.size() == 0) {
                        item.setImgs_avatar(stringList);
                    } else {
                        for (int i = 0; i < friendsArray.size(); i++) {
                            stringList.add((String) friendsArray.get(i));
                        }
                        item.setImgs_avatar(stringList);
                    }
                    listItems.add(item);
                } else {
                    //仅仅进行评论刷新
                }

                // Each reply becomes a comment row appended after the header or the earlier pages.
                // rid holds the commenter's uid, which the long-press check compares with the
                // stored userId.
                for (int i = 0; i < commentArray.size(); i++) {
                    JSONObject obj = commentArray.

                            getJSONObject(i);
                    ExcellentArticlesListItem item = new ExcellentArticlesListItem();
                    item.setComment_img(obj.getString("avatar"));
                    item.setRid(obj.getString("uid"));
                    item.setComment_date(obj.getString("create_date"));
                    item.setComment_nickname(obj.getString("create_uname"));
                    item.setComment_content(obj.getString("nature"));
                    item.setComment_id(obj.getString("id"));
                    listItems.add(item);
                }
                // The whole list is redrawn because rows may have been cleared and rebuilt, not
                // just appended.
                articleAdapter.notifyDataSetChanged();

                // Closes any long-press dialog, since a successful delete reloads the list through
                // this path.
                if (longPressDialog != null) {
                    longPressDialog.dismiss();
                }
            }

            @Override
            public void requestFailure(int requestCode, String error) {
                // A failed refresh empties the list and redraws it; a failed page load leaves the
                // existing rows untouched.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    listItems.clear();
                    articleAdapter.notifyDataSetChanged();
                }
                if (504 == requestCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });


    }




    @OnClick(R.id.share)
    public void share() {
        // Shows a focusable popup at the bottom, lifted by the navigation bar height so it sits
        // above that bar. The report entry opens the report screen with flg "friends" and the
        // article id. The five platform icons all route to this activity's onClick.
        int navigationBarHeight = Utile.getNavigationBarSize(this).y;
        //设置pop显示布局
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        //设置话题分享界面
        sharePopup = new PopupWindow(popupWindow_view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        sharePopup.setFocusable(true);
        sharePopup.showAtLocation(hotNewsFrameLayout, Gravity.BOTTOM, 0, navigationBarHeight);
        final LinearLayout linear = (LinearLayout) popupWindow_view.findViewById(R.id.report_linear_parent);
        linear.setVisibility(View.VISIBLE);
        final LinearLayout report = (LinearLayout) popupWindow_view.findViewById(R.id.report_linear);
        LinearLayout shareWechatMoment = (LinearLayout) popupWindow_view.findViewById(R.id.share_wechat_moment_container);
        LinearLayout shareWechat = (LinearLayout) popupWindow_view.findViewById(R.id.share_wechat_container);
        LinearLayout shareQq = (LinearLayout) popupWindow_view.findViewById(R.id.share_qq_container);
        LinearLayout shareQzone = (LinearLayout) popupWindow_view.findViewById(R.id.share_zone_container);
        LinearLayout shareSina = (LinearLayout) popupWindow_view.findViewById(R.id.share_sina_container);
        Utile.shareChance(this, shareWechatMoment, shareWechat, shareQq, shareQzone, shareSina);
        ImageView qzone = (ImageView) popupWindow_view.findViewById(R.id.image_live_share_qzone);
        ImageView qq = (ImageView) popupWindow_view.findViewById(R.id.image_live_share_qq);
        ImageView sina = (ImageView) popupWindow_view.findViewById(R.id.image_live_share_sina);
        ImageView wechat = (ImageView) popupWindow_view.findViewById(R.id.image_live_share_wechat);
        ImageView moment = (ImageView) popupWindow_view.findViewById(R.id.image_live_share_wechat_moment);
        TextView tvCancel = (TextView) popupWindow_view.findViewById(R.id.tv_cancel);
        qzone.setOnClickListener(this);
        qq.setOnClickListener(this);
        sina.setOnClickListener(this);
        wechat.setOnClickListener(this);
        moment.setOnClickListener(this);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("flg","friends");
                bundle.putString("id",id);
                openActivity(Hh21008_ReportActivity.class,bundle);
            }
        });


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
            }
        });

    }

    @Override
    public void onClick(final View view) {
        String token = (String) SharePrefsUtils.get(Hh21007_ExcellentArticlesDetailOtherActivity.this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", id);
        params.put("flag", "article");
        Api.shareVideo(Hh21007_ExcellentArticlesDetailOtherActivity.this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int requestCode, JSONObject data) {
                // content fills both the title and the text, pic is the image URL and shareUrl the
                // link.
                JSONObject dataObj = data.getJSONObject("data");
                // 判断点击的控件ID
                switch (view.getId()) {
                    // 微信分享到朋友圈
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(dataObj.getString("content"));
                        thirdShare.setText(dataObj.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataObj.getString("pic"));
                        thirdShare.setUrl(dataObj.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    // 微信好友
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(dataObj.getString("content"));
                        thirdShare.setText(dataObj.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataObj.getString("pic"));
                        thirdShare.setUrl(dataObj.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    // QQ
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(dataObj.getString("content"));
                        thirdShare.setText(dataObj.getString("content"));
                        thirdShare.setTitleUrl(dataObj.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataObj.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    // QZone
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(dataObj.getString("content"));
                        thirdShare.setText(dataObj.getString("content"));
                        thirdShare.setTitleUrl(dataObj.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataObj.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    // 新浪微博
                    case R.id.image_live_share_sina:
                        thirdShare.setText(dataObj.getString("content"));
                        thirdShare.setImageUrl(dataObj.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void requestFailure(int requestCode, String error) {
                toast(error);
                if (504 == requestCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });


    }

    /**
     * The three share result callbacks take no action, so success, error and cancel all leave the
     * screen unchanged.
     */
    @Override
    public void shareSuccess(Platform platform) {


    }

    @Override
    public void shareError(Platform platform) {


    }

    @Override
    public void shareCancel(Platform platform) {


    }
}
