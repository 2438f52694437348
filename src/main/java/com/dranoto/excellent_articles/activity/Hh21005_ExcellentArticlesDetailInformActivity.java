/*
 * Shows one article with its replies in a list and lets the user comment, reply to a reply,
 * collect, share, report and delete their own replies. onCreate reads the article id, list
 * position and message id from the intent extras, wires the list, the bottom input bar and the
 * adapter callbacks, then calls getData, which fetches the article and a page of replies and
 * either rebuilds or extends listItems. After a first-page load, row 0 holds the article and
 * replies follow, so paging offsets count from 1. Every network failure callback treats status 504
 * as a lost session, opening the relogin screen and closing this one. The input bar has two states
 * toggled together: the input row shown with both entry rows hidden, or the reverse.
 */
package com.dranoto.excellent_articles.activity;

import android.content.Context;
import android.content.Intent;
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
import com.dranoto.excellent_articles.adapter.Hh21005_ExcellentArticlesDetailAdapter;
import com.dranoto.excellent_articles.intf.OnRecyclerViewItemLikeClickListener;
import com.dranoto.excellent_articles.model.ExcellentArticlesListItem;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.news.helper.SoftKeyboardStateHelper;
import com.dranoto.own.Hh0002_Own_MyCollection.intf.OnRecyclerViewItemDoLikeClickListener;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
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

/**
 * Implements View.OnClickListener for the five platform icons in the share popup, and
 * OnShareStatusListener so thirdShare can report outcomes back here.
 */
public class Hh21005_ExcellentArticlesDetailInformActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {
    @Bind(R.id.recyclerView_hot_news_detail)
    RecyclerView detailRecyclerView;

    @Bind(R.id.swipeRefreshLayout_hot_news_detail)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.text_top_title)
    TextView topTitleText;
    @Bind(R.id.hot_news_detail_framelayout)
    FrameLayout detailFrameLayout;
    @Bind(R.id.comment_comment_send)
    TextView commentCommentSendButton;
    @Bind(R.id.release)
    ImageView collectImage;
    @Bind(R.id.released)
    ImageView collectedImage;
    @Bind(R.id.comment_on)
    LinearLayout commentOnLayout;
    @Bind(R.id.comment_on_linear)
    LinearLayout commentOnLinearLayout;
    @Bind(R.id.comment_circle)
    LinearLayout commentCircleLayout;
    @Bind(R.id.comment_content)
    EditText commentContentEdit;
    @Bind(R.id.comment_send)
    TextView commentSendButton;
    /**
     * Backs the adapter; the adapter callbacks index this list directly with the positions they
     * receive, so list order must match row order.
     */
    private ArrayList<ExcellentArticlesListItem> listItems;
    private Hh21005_ExcellentArticlesDetailAdapter articlesAdapter;
    private PopupWindow sharePopupWindow;
    /**
     * Holds the article's place photo urls; getData writes each url into it by index and hands
     * this same array to the article item.
     */
    private String[] imageUrls = new String[9];
    /**
     * Article id from the "id" extra, sent as id or waid in every request except the one in back.
     */
    private String id;
    /**
     * The "posi" extra kept as a string, echoed unchanged to the caller from back and passed on to
     * the report screen.
     */
    private String position;
    private String authorName;
    /**
     * Nickname of the reply row last tapped for reply; sendCommentComment builds it into the reply
     * text.
     */
    private String replyNickname;
    ThirdShare thirdShare;
    /**
     * Message id from the "msg_id" extra, sent with getData and with the request in back.
     */
    private String msgId;


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate; the launching intent must carry them, and any
        // of posi, id or msg_id that is missing stays null.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        position = bundle.getString("posi");
        id = bundle.getString("id");
        msgId = bundle.getString("msg_id");
        // Bound views are used from here on, so they must already be set when super.onCreate
        // returns.
        topTitleText.setText("精彩空间");
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        detailRecyclerView.setLayoutManager(linearLayoutManager);
        // Returning isRefreshing consumes every touch on the list while a refresh runs, so rows
        // can't be scrolled or tapped until getData's callback stops the spinner.
        detailRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing();
            }
        });
        // The spinner is started by hand because this first load isn't triggered by a pull;
        // getData with the refresh layout stops it and replaces the list.
        refreshLayout.setRefreshing(true);
        listItems = new ArrayList<ExcellentArticlesListItem>();
        articlesAdapter = new Hh21005_ExcellentArticlesDetailAdapter(getApplicationContext(), listItems);
        detailRecyclerView.setAdapter(articlesAdapter);
        getData(0, 20, refreshLayout);
        // refreshListener is a field initialized when the activity is constructed, so it is
        // already non-null here.
        refreshLayout.setOnRefreshListener(refreshListener);
        detailRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the most recent onScrolled delta, so a final upward move
            // blocks paging even when the list is resting at its end.
            boolean scrollDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    // Paging fires only when scrolling settles with the last row as the last
                    // visible one, at least one reply is loaded, and the latest scroll delta was
                    // downward. Any other resting position loads nothing.
                    if (lastVisibleItem == (totalItemCount - 1) && totalItemCount > 1 && scrollDown) {
                        // The offset is the adapter count minus the article row. For example, 21
                        // rows with row 20 last visible requests 20 more from offset 20. A null
                        // layout makes the results append instead of replacing the list.
                        getData(totalItemCount - 1, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // A zero vertical delta, as in a purely horizontal scroll, clears the flag too.
                if (dy > 0) {
                    scrollDown = true;
                } else {
                    scrollDown = false;
                }
            }
        });
        // gestureDetector is assigned just below; this listener reads the field only when a touch
        // arrives, which happens after onCreate has finished.
        detailRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });
        // Only long presses are handled: the row under the press point is found from its
        // coordinates and its layout position is passed to itemLongClickListener.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (itemLongClickListener != null) {
                    View child = detailRecyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        // This local position is the row index in the list and shadows the field
                        // that holds the posi extra.
                        int position = detailRecyclerView.getChildLayoutPosition(child);
                        itemLongClickListener.onItemLongClick(position, child);
                    }
                }
            }
        });

        // Switches the bar into reply mode for the tapped reply: remembers its author's nickname,
        // focuses the input, shows the input row with commentCommentSendButton in place of
        // commentSendButton, and sets a hint made of a fixed prefix and that nickname.
        articlesAdapter.setOnRecyclerViewItemLikeClickListener(new OnRecyclerViewItemLikeClickListener() {
            @Override
            public void onRecyclerViewItemLikeClick(View view, int position) {
                replyNickname = listItems.get(position).getComment_nickname();
                commentContentEdit.setFocusable(true);
                commentContentEdit.setFocusableInTouchMode(true);
                commentContentEdit.requestFocus();
                commentContentEdit.requestFocusFromTouch();
                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state rather than forcing it open, so if the
                // keyboard is already up this call hides it.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                commentCircleLayout.setVisibility(View.VISIBLE);
                commentOnLayout.setVisibility(View.GONE);
                commentOnLinearLayout.setVisibility(View.GONE);
                commentCommentSendButton.setVisibility(View.VISIBLE);
                commentSendButton.setVisibility(View.GONE);
                SpannableString ss = new SpannableString("");
                commentContentEdit.setHint(ss);
                SpannableString sp = new SpannableString("回复：" + replyNickname);
                commentContentEdit.setHint(sp);
            }
        });
        // Sends as a reply and collapses the bar at once; the typed text is cleared only after the
        // server answers inside sendCommentComment.
        commentCommentSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendCommentComment();
                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(commentContentEdit.getWindowToken(), 0);
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinearLayout.setVisibility(View.VISIBLE);

            }
        });

        // uid is set only on the article item in getData, and reply items don't set it, so this
        // lookup yields an id only for row 0.
        articlesAdapter.setOnRecyclerViewItemGetPersonClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                String uid = listItems.get(position).getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });
        // rid holds a reply author's uid, copied there by getData, so reply rows open that
        // author's profile under the same "uid" key.
        articlesAdapter.setOnRecyclerViewItemDoLikeClickListener(new OnRecyclerViewItemDoLikeClickListener() {
            @Override
            public void onRecyclerViewItemDoLikeClick(View view, int position) {
                String rid = listItems.get(position).getRid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", rid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });
        // Tapping any row closes the keyboard and returns the bar to its collapsed state.
        articlesAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(commentContentEdit.getWindowToken(), 0);
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinearLayout.setVisibility(View.VISIBLE);

            }
        });
        // The helper watches the root frame; whatever closed the keyboard, the input row is hidden
        // and both entry rows come back.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.hot_news_detail_framelayout));
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinearLayout.setVisibility(View.VISIBLE);

            }
        });
        // Opens plain comment mode with the same focus and keyboard steps as reply mode, but shows
        // commentSendButton and hides the reply button; replyNickname and the hint are left as
        // they were.
        commentOnLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commentContentEdit.setFocusable(true);
                commentContentEdit.setFocusableInTouchMode(true);
                commentContentEdit.requestFocus();
                commentContentEdit.requestFocusFromTouch();
                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                commentCircleLayout.setVisibility(View.VISIBLE);
                commentOnLayout.setVisibility(View.GONE);
                commentOnLinearLayout.setVisibility(View.GONE);
                commentCommentSendButton.setVisibility(View.GONE);
                commentSendButton.setVisibility(View.VISIBLE);

            }
        });
        // Tapping the expanded row itself collapses it and hides the keyboard.
        commentCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinearLayout.setVisibility(View.VISIBLE);
                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(commentContentEdit.getWindowToken(), 0);

            }
        });

        // sendComment validates and posts; the bar collapses immediately whether or not the text
        // was accepted.
        commentSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(commentContentEdit.getWindowToken(), 0);
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinearLayout.setVisibility(View.VISIBLE);

            }
        });


        // thirdShare is created once and reused for every share, with this activity receiving its
        // status callbacks.
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);

    }

    /**
     * Posts a reply to a reply through the same endpoint and waid as sendComment, differing only
     * in a text that names both users.
     */
    public void sendCommentComment() {
        String body = commentContentEdit.getText().toString();
        // Only an exactly empty string is refused; text made only of spaces is sent.
        if (body.equals("")) {
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            String user_nicename = (String) SharePrefsUtils.get(Hh21005_ExcellentArticlesDetailInformActivity.this, "user", "user_nicename", "");
            String token = (String) SharePrefsUtils.get(this, "user", "token", "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            jsonObject.put("waid", id);
            // The text is the stored nickname, a fixed joining word, replyNickname, a colon and
            // the typed text; with no stored nickname it starts with the empty default.
            jsonObject.put("nature", user_nicename + "回复了" + replyNickname + ":" + commentContentEdit.getText().toString());
            Api.sendReplyFC(Hh21005_ExcellentArticlesDetailInformActivity.this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int statusCode, JSONObject responseBody) {
                    // On success the field is cleared, the bar collapsed and the list reloaded
                    // from offset 0 with the refresh layout, which replaces every row.
                    commentContentEdit.setText("");
                    toast("成功");
                    InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(commentContentEdit.getWindowToken(), 0);
                    commentCircleLayout.setVisibility(View.GONE);
                    commentOnLayout.setVisibility(View.VISIBLE);
                    commentOnLinearLayout.setVisibility(View.VISIBLE);
                    getData(0, 20, refreshLayout);
                }

                @Override
                public void requestFailure(int statusCode, String errorMsg) {
                    // Every failure shows the server's message; only 504 also leaves the screen.
                    toast(errorMsg);
                    if (504 == statusCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }


                }
            });

        }
    }

    /**
     * Same flow as sendCommentComment, but the typed text is sent as it is and no nickname is
     * read.
     */
    public void sendComment() {
        String body = commentContentEdit.getText().toString();
        if (body.equals("")) {
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            String token = (String) SharePrefsUtils.get(Hh21005_ExcellentArticlesDetailInformActivity.this, "user", "token", "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            jsonObject.put("waid", id);
            jsonObject.put("nature", commentContentEdit.getText().toString());
            Api.sendReplyFC(Hh21005_ExcellentArticlesDetailInformActivity.this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int statusCode, JSONObject responseBody) {
                    commentContentEdit.setText("");
                    toast("成功");
                    InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(commentContentEdit.getWindowToken(), 0);
                    commentCircleLayout.setVisibility(View.GONE);
                    commentOnLayout.setVisibility(View.VISIBLE);
                    commentOnLinearLayout.setVisibility(View.VISIBLE);
                    getData(0, 20, refreshLayout);
                }

                @Override
                public void requestFailure(int statusCode, String errorMsg) {
                    toast(errorMsg);


                    if (504 == statusCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }


                }
            });

        }
    }

    /**
     * 点击屏幕隐藏软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so this runs on taps
        // over empty space; it returns whether the hide request took effect, otherwise the default
        // handling.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public int getLayoutResource() {
        // Every id bound above must exist in this layout.
        return R.layout.hh0003_activity_hot_news_detail;
    }

    /**
     * The result is delivered only after the server answers. On success the caller gets
     * "read_flag" from the response plus the original "posi" with RESULT_OK. On a failure other
     * than 504, the activity closes with no result.
     */
    @OnClick(R.id.image_back)
    public void back(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        // The request body carries only msg_id.
        jsonObject.put("msg_id", msgId);
        Api.getLkInfoList_180522(Hh21005_ExcellentArticlesDetailInformActivity.this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject responseBody) {
                // data.flag is passed back as read_flag and posi is returned unchanged alongside
                // it.
                JSONObject jsonObject = responseBody.getJSONObject("data");
                String flag = jsonObject.getString("flag");
                Intent i = new Intent();
                i.putExtra("read_flag", flag);
                i.putExtra("posi", position);
                setResult(RESULT_OK, i);
                finish();
            }

            @Override
            public void requestFailure(int statusCode, String errorMsg) {
                // 504 also closes without a result, after opening the relogin screen.
                if (504 == statusCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                } else {
                    finish();
                }

            }
        });


    }

    @OnClick(R.id.release)
    public void release(View view) {

        //精彩空间收藏接口

        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("id", id);
        Api.doCollectWonderful(Hh21005_ExcellentArticlesDetailInformActivity.this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject responseBody) {
                toast("已收藏");
            }

            @Override
            public void requestFailure(int statusCode, String errorMsg) {
                toast(errorMsg);
                if (504 == statusCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }

            }
        });
        // The icons swap to the collected state without waiting for the response; the callbacks
        // only show a toast and handle 504.
        collectImage.setVisibility(View.GONE);
        collectedImage.setVisibility(View.VISIBLE);
        Toast.makeText(this, "收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * Mirrors release with the same request body, swapping the icons back to the uncollected state
     * at once.
     */
    @OnClick(R.id.released)
    public void released(View view) {
        //精彩空间收藏取消接口
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("id", id);
        Api.doCollectWonderful(Hh21005_ExcellentArticlesDetailInformActivity.this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject responseBody) {
                toast("已取消收藏");
            }

            @Override
            public void requestFailure(int statusCode, String errorMsg) {
                toast(errorMsg);
                if (504 == statusCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }

            }
        });
        collectImage.setVisibility(View.VISIBLE);
        collectedImage.setVisibility(View.GONE);
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * Created in onCreate after the item touch listener that reads it has been registered.
     */
    private GestureDetector gestureDetector;

    /**
     * Fetches the article and a page of replies; itemCount is sent as limit_begin and limitItem as
     * limit_num. A non-null swipeRefreshLayout means replace, so the list is cleared and the
     * spinner stopped, while null means append to the current rows. Missing token or userId sends
     * the user to login and closes this screen without any request.
     */
    private void getData(final int itemCount, final int limitItem, final SwipeRefreshLayout swipeRefreshLayout) {
        String token = (String) SharePrefsUtils.get(this, "user", "token","");
         String uid = (String) SharePrefsUtils.get(Hh21005_ExcellentArticlesDetailInformActivity.this, "user", "userId","");
        if (StringUtils.isEmpty(token) ||StringUtils.isEmpty(uid)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("token", token);
            jsonObject.put("limit_begin", itemCount);
            jsonObject.put("limit_num", limitItem);
            jsonObject.put("msg_id", msgId) ;
            Api.getOneArticleAndReview_0808(Hh21005_ExcellentArticlesDetailInformActivity.this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int statusCode, JSONObject response) {

                    // Clearing happens inside the callback, so old rows stay visible until the new
                    // data arrives.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        listItems.clear();
                    }
                    // Only the first element of data is read; it holds article_data and
                    // reply_data.
                    JSONObject datas = response.getJSONArray("data").getJSONObject(0);
                    JSONObject article_data = datas.getJSONObject("article_data");
                    JSONArray reply_data = datas.getJSONArray("reply_data");
                    // Only an offset-0 page rebuilds the article item; later pages carry replies
                    // that append after it.
                    if (itemCount == 0) {
                        ExcellentArticlesListItem lkItem = new ExcellentArticlesListItem();

                        String type = article_data.getString("type");
                        lkItem.setWonder_tyoe(type);
                        // Type "2" is handled as video, with place as the video url and
                        // clear_place as its image; any other type is parsed as photo lists.
                        if ("2".equals(type)) {
                            //视频数据
                            lkItem.setVedio_url(article_data.getString("place"));
                            String clear_place = article_data.getString("clear_place");
                            if (!"".equals(clear_place) || clear_place != null) {
                                lkItem.setImg_url(clear_place);
                            }

                        } else {
                            //图片
                            String place = article_data.getString("place");
                            // An exact text match for an empty photo list replaces the array with
                            // an empty one; any other text is parsed as JSON with a photo array of
                            // objects holding url.
                            if ("{\"photo\":[]}".equals(place)) {
                                imageUrls = new String[0];
                                lkItem.setImgs(imageUrls);
                            } else {
                                JSONObject jsonObject = JSONObject.parseObject(place);
                                JSONArray photo = jsonObject.getJSONArray("photo");

                                // Each url goes to the same index in imageUrls, so with three
                                // photos indices 0 to 2 are written and the array keeps its
                                // length.
                                for (int i = 0; i < photo.size(); i++) {
                                    String url = photo.getJSONObject(i).getString("url");
                                    imageUrls[i] = url;
                                }
                                lkItem.setImgs(imageUrls);
                            }
                            // A fresh array of nine for each load; with three photos it holds urls
                            // at 0 to 2 and null in the other six slots.
                            String[] imgs_high = new String[9];
                            String clear_place = article_data.getString("clear_place");
                            if ("{\"photo\":[]}".equals(clear_place)) {
                                lkItem.setImgs_high(new String[0]);
                            } else if ("".equals(clear_place) || clear_place == null) {
                                lkItem.setImgs_high(new String[0]);
                            } else {
                                JSONObject jsonObject = JSONObject.parseObject(clear_place);
                                JSONArray photo = jsonObject.getJSONArray("photo");
                                for (int i = 0; i < photo.size(); i++) {
                                    String url = photo.getJSONObject(i).getString("url");
                                    imgs_high[i] = url;
                                }

                                lkItem.setImgs_high(imgs_high);
                            }
                        }
                        lkItem.setId(article_data.getString("id"));
                        lkItem.setUid(article_data.getString("uid"));
                        lkItem.setFriends_content(article_data.getString("content"));
                        String name_friends = article_data.getString("att");
                        lkItem.setName_friends(name_friends);
                        // friends_id is split from at on commas only when att has text, so "12,34"
                        // gives two ids; an empty or null att gives an empty array.
                        String[] friends_id = new String[0];
                        String friends = article_data.getString("at");
                        if ("".equals(name_friends) || name_friends == null) {
                            lkItem.setFriends_id(friends_id);
                        } else {
                            lkItem.setFriends_id(friends.split(","));
                        }
                        lkItem.setHead_img(article_data.getString("avatar"));
                        authorName = article_data.getString("create_uname");
                        lkItem.setFriends_name(article_data.getString("create_uname"));
                        lkItem.setFriends_date(article_data.getString("create_date"));
                        lkItem.setPraise_num(article_data.getString("like_count"));
                        lkItem.setReply_count(article_data.getString("reply_count"));
                        lkItem.setFlg_like(article_data.getString("flg_like"));
                        lkItem.setFlg_coll(article_data.getString("flg_coll"));
                        String falg_coll = article_data.getString("flg_coll");
                        // flg_coll "0" shows the uncollected icon, and any other value shows the
                        // collected one; the other icon keeps whatever visibility it had.
                        if ("0".equals(falg_coll)) {
                            collectImage.setVisibility(View.VISIBLE);
                        } else {
                            collectedImage.setVisibility(View.VISIBLE);
                        }
                        List<String> strings = new ArrayList<>();

                        JSONArray like_avatar = article_data.getJSONArray("like_avatar");

                        if (like_avatar.size() == 0) {
                            lkItem.setImgs_avatar(strings);
                        } else {
                            // Each like_avatar entry is cast to String, so every entry must be a
                            // JSON string.
                            for (int i = 0; i < like_avatar.size(); i++) {
                                String url = (String) like_avatar.get(i);
                                strings.add(url);
                            }
                            lkItem.setImgs_avatar(strings);
                        }
                        listItems.add(lkItem);
                    }
                    // Replies append after whatever rows remain, one item per reply, with the
                    // reply's uid stored as rid.
                    for (int i = 0; i < reply_data.size(); i++) {
                        JSONObject reply_datas = reply_data.getJSONObject(i);
                        ExcellentArticlesListItem lkItem = new ExcellentArticlesListItem();
                        lkItem.setComment_img(reply_datas.getString("avatar"));
                        lkItem.setRid(reply_datas.getString("uid"));
                        lkItem.setComment_date(reply_datas.getString("create_date"));
                        lkItem.setComment_nickname(reply_datas.getString("create_uname"));
                        lkItem.setComment_content(reply_datas.getString("nature"));
                        lkItem.setComment_id(reply_datas.getString("id"));
                        listItems.add(lkItem);
                    }
                    // notifyDataSetChanged redraws every row for both replace and append.
                    articlesAdapter.notifyDataSetChanged();
                    // the dialog only exists after a long press
                    if (actionDialog != null) {
                        actionDialog.dismiss();
                    }
                }

                @Override
                public void requestFailure(int statusCode, String errorMsg) {
                    // On failure a replace request leaves the list empty, while an append request
                    // keeps the existing rows.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        listItems.clear();
                        articlesAdapter.notifyDataSetChanged();
                    }
                    if (504 == statusCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }

                }
            });
        }
    }

    /**
     * Pull-to-refresh reloads the first page with the refresh layout, replacing every row.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, refreshLayout);

        }
    };
    /**
     * Holds the latest row-action dialog; it is recreated on each qualifying long press and
     * dismissed after a delete, a cancel, or the next successful load.
     */
    AlertDialog actionDialog;
    AlertDialog spareDialog;
    private OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, View view) {
            // Only rows after the article row whose rid equals the stored userId get the delete
            // dialog. Long-presses on any other row do nothing.
            if (position != 0 && ((String) SharePrefsUtils.get(Hh21005_ExcellentArticlesDetailInformActivity.this, "user", "userId", "")).equals(listItems.get(position).getRid())) {

                LayoutInflater inflater = getLayoutInflater();
                actionDialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh21005_ExcellentArticlesDetailInformActivity.this, R.style.MyAlertDialog)).create();
                final LinearLayout dialogView = (LinearLayout) inflater.inflate(R.layout.alert_dialog, null);
                TextView delete = (TextView) dialogView.findViewById(R.id.delete);
                TextView cancle = (TextView) dialogView.findViewById(R.id.cancle);
                // The comment id is captured now, so the delete targets the pressed reply even if
                // the list reloads before confirmation.
                final String commentId = listItems.get(position).getComment_id();
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirmation comes from a second dialog; the action dialog closes right
                        // after it opens, and confirming sends the reply's comment id for
                        // deletion.
                        DialogEnsureUtiles.showConfirm(Hh21005_ExcellentArticlesDetailInformActivity.this, "确定删除吗？", new OnCustomClickListener() {
                            @Override
                            public void onClick(String validateCode) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("token", (String) SharePrefsUtils.get(Hh21005_ExcellentArticlesDetailInformActivity.this, "user", "token", ""));
                                jsonObject.put("id", commentId);
                                Api.delete_article(Hh21005_ExcellentArticlesDetailInformActivity.this, jsonObject, new OnRequestDataListener() {

                                    @Override
                                    public void requestSuccess(int statusCode, JSONObject responseBody) {
                                        toast("删除成功");
                                        actionDialog.dismiss();
                                        // Reloads from offset 0 with the refresh layout so the
                                        // list is rebuilt without the deleted reply.
                                        getData(0, 20, refreshLayout);
                                    }

                                    @Override
                                    public void requestFailure(int statusCode, String errorMsg) {
                                        toast(errorMsg);
                                        actionDialog.dismiss();
                                        if (504 == statusCode) {
                                            openActivity(Hh000_ReloginActivity.class);
                                            finish();
                                        }

                                    }
                                });


                            }
                        });
                        actionDialog.dismiss();
                    }
                });

                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionDialog.dismiss();
                    }
                });
                actionDialog.setView(dialogView);
                // The dialog is pinned to the bottom, and its width is set after show so it spans
                // the full display width in pixels.
                actionDialog.getWindow().setGravity(Gravity.BOTTOM);
                actionDialog.show();

                //获取屏幕宽、高用
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams layoutParams = actionDialog.getWindow().getAttributes();
                layoutParams.width = display.getWidth();
                actionDialog.getWindow().setAttributes(layoutParams);
            }
        }
    };

    @OnClick(R.id.share)
    public void share() {
        // The popup is lifted by the navigation bar height so it sits above that bar.
        int navigationBarheight = Utile.getNavigationBarSize(this).y;
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        sharePopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A new popup is built on each call, with a translucent dark background; focusable lets it
        // take focus and key events.
        sharePopupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.showAtLocation(detailFrameLayout, Gravity.BOTTOM, 0, navigationBarheight);

        LinearLayout report_linear_parent = (LinearLayout) view.findViewById(R.id.report_linear_parent);
        // The report row is shown on this screen; it opens Hh21008_ReportActivity with flg
        // "friends", the article id and posi.
        report_linear_parent.setVisibility(View.VISIBLE);
        LinearLayout report_linear = (LinearLayout) view.findViewById(R.id.report_linear);
        LinearLayout shareWicaht = (LinearLayout) view.findViewById(R.id.share_wechat_container);
        LinearLayout shareMomentwicaht = (LinearLayout) view.findViewById(R.id.share_wechat_moment_container);
        LinearLayout shareQQ = (LinearLayout) view.findViewById(R.id.share_qq_container);
        LinearLayout shareQzone = (LinearLayout) view.findViewById(R.id.share_zone_container);
        LinearLayout shareSina = (LinearLayout) view.findViewById(R.id.share_sina_container);
        Utile.shareChance(this, shareMomentwicaht, shareWicaht, shareQQ, shareQzone, shareSina);
        //点击事件
        ImageView qzone = (ImageView) view.findViewById(R.id.image_live_share_qzone);
        ImageView qq = (ImageView) view.findViewById(R.id.image_live_share_qq);
        ImageView sina = (ImageView) view.findViewById(R.id.image_live_share_sina);
        ImageView wechate = (ImageView) view.findViewById(R.id.image_live_share_wechat);
        ImageView moment_wechat = (ImageView) view.findViewById(R.id.image_live_share_wechat_moment);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);

        // All five platform icons route to onClick below, which tells them apart by view id.
        qzone.setOnClickListener(this);
        qq.setOnClickListener(this);
        sina.setOnClickListener(this);
        wechate.setOnClickListener(this);
        moment_wechat.setOnClickListener(this);
        report_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle() ;
                bundle.putString("flg" , "friends") ;
                bundle.putString("id" , id) ;
                bundle.putString("posi" , position) ;
                openActivity(Hh21008_ReportActivity.class , bundle) ;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; choosing a platform leaves the popup open.
                sharePopupWindow.dismiss();
            }
        });
    }

    /**
     * Each share first asks the server for share content for this article with flag "article",
     * then fills thirdShare from data and shares to the platform matching the tapped icon. view is
     * final so the callback can read its id after the request returns.
     */
    @Override
    public void onClick(final View view) {
         String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("id", id);
        jsonObject.put("flag" , "article") ;

        Api.shareVideo(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject responseBody) {
                JSONObject jsonObject = responseBody.getJSONObject("data");

                switch (view.getId()) {
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(jsonObject.getString("content"));
                        thirdShare.setText(jsonObject.getString("content"));
                        // The share2WechatMoments and share2Wechat branches both use share type 3
                        // and image type 3, with content as title and text, pic as image and
                        // shareUrl as link.
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(jsonObject.getString("pic"));
                        thirdShare.setUrl(jsonObject.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(jsonObject.getString("content"));
                        thirdShare.setText(jsonObject.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(jsonObject.getString("pic"));
                        thirdShare.setUrl(jsonObject.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    // The share2QQ and share2QZone branches pass shareUrl as the title link and
                    // set no share type.
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(jsonObject.getString("content"));
                        thirdShare.setText(jsonObject.getString("content"));
                        thirdShare.setTitleUrl(jsonObject.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(jsonObject.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(jsonObject.getString("content"));
                        thirdShare.setText(jsonObject.getString("content"));
                        thirdShare.setTitleUrl(jsonObject.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(jsonObject.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    // This branch sets only text and image before sharing.
                    case R.id.image_live_share_sina:
                        thirdShare.setText(jsonObject.getString("content"));
                        thirdShare.setImageUrl(jsonObject.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                }
            }

            @Override
            public void requestFailure(int statusCode, String errorMsg) {
                toast(errorMsg);
                if (504 == statusCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Share outcomes are not acted on; all three status callbacks are empty.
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
