/*
 * Shows one article with its replies in a list and lets the user comment, reply, collect, share,
 * report, or delete their own reply. onCreate reads the article id, position and message id
 * extras, wires up the bound views, and calls getData, which fetches the article and a page of
 * replies into the items list the adapter shows. When the offset is 0 the article becomes item 0
 * as a header, and replies follow it. Posting, deleting and pull-to-refresh all reload from offset
 * 0, while scrolling down to the end appends the next page. back fetches the article again and
 * returns its counts to the caller as the activity result, and any request failing with tag 504
 * opens the relogin screen and finishes this one.
 */
package com.dranoto.excellent_articles.activity;

import android.app.ActionBar;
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

public class Hh21005_ExcellentArticlesDetailActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {

    @Bind(R.id.recyclerView_hot_news_detail)
    RecyclerView recyclerView;
    /**
     * Article id from the "id" extra; it is sent as id in the fetch, collect and share requests,
     * and as waid when posting a comment.
     */
    private String id;
    /**
     * Assigned after the item-touch listener that reads it is registered. This works because
     * touches only arrive after onCreate returns.
     */
    private GestureDetector gestureDetector;
    @Bind(R.id.hot_news_detail_framelayout)
    FrameLayout detailFrameLayout;
    /**
     * Kept in a field so the cancel button can dismiss it; each share() call builds a new popup.
     */
    private PopupWindow sharePopup;
    /**
     * The "posi" extra, passed through unparsed: it goes back in back()'s result intent and
     * forward to the report screen.
     */
    private String position;
    @Bind(R.id.text_top_title)
    TextView titleView;
    /**
     * URLs of the header's images, filled by index from the photo list. It is replaced by an empty
     * array when the server sends an empty photo list.
     */
    private String[] imageUrls = new String[9];
    @Bind(R.id.swipeRefreshLayout_hot_news_detail)
    SwipeRefreshLayout swipeRefreshLayout;
    ThirdShare thirdShare;
    /**
     * likeCount, replyCount and likeFlag are filled only from back()'s response and are copied
     * straight into the result intent.
     */
    private String likeCount;
    private String replyCount;
    private String likeFlag;
    private String authorName;
    /**
     * Nickname of the reply whose reply control was tapped; sendCommentComment writes it into the
     * posted text.
     */
    private String replyToName;
    @Bind(R.id.comment_comment_send)
    TextView commentReplySend;
    /**
     * The one list the adapter was built over. getData clears and refills it in place, so
     * notifyDataSetChanged is enough for the list to show the change.
     */
    private ArrayList<ExcellentArticlesListItem> items;
    /**
     * collectIcon and collectedIcon stand for "not collected" and "collected"; release() and
     * released() keep exactly one of them visible.
     */
    @Bind(R.id.release)
    ImageView collectIcon;
    @Bind(R.id.released)
    ImageView collectedIcon;
    @Bind(R.id.comment_on)
    LinearLayout commentOn;
    @Bind(R.id.comment_on_linear)
    LinearLayout commentOnLinear;
    @Bind(R.id.comment_circle)
    LinearLayout commentCircle;
    @Bind(R.id.comment_content)
    EditText commentContent;
    @Bind(R.id.comment_send)
    TextView commentSend;
    /**
     * The "msg_id" extra, forwarded unchanged in both article fetch requests.
     */
    private String messageId;

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        super.onCreate(savedInstanceState);
        position = extras.getString("posi");
        id = extras.getString("id");
        messageId = extras.getString("msg_id");
        // The views are used right after super.onCreate, so they must already be inflated and
        // bound by the time it returns.
        titleView.setText("精彩空间");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true consumes the touch, so the list cannot be scrolled or tapped while a
        // refresh is running and items may be cleared under it.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // The spinner is turned on before the first load; getData turns it off because it receives
        // this layout as refreshLayout.
        swipeRefreshLayout.setRefreshing(true);
        items = new ArrayList<>();
        adapter = new Hh21005_ExcellentArticlesDetailAdapter(getApplicationContext(), items);
        // The first load follows right after this, and the refresh listener is attached only after
        // that load has started.
        recyclerView.setAdapter(adapter);
        // 第一次加载数据
        getData(0, 20, swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers the direction of the last scroll step: true after content moved up (dy >
            // 0), false after any step with dy of 0 or less. An idle stop therefore only pages in
            // more replies after scrolling toward the end.
            boolean canLoadMore = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // Checked only when scrolling settles, so each stop triggers at most one page
                // request rather than one per scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 得到当前显示的最后一个item的位置
                    int lastChildPosition = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // Fires when the second-to-last or the last item is the last visible one.
                    // With the header plus 20 replies, totalItemCount is 21, so the trigger is
                    // position 19 or 20 and the request sends limit_begin 20. A null layout means the
                    // results are appended rather than replacing the list.
                    if (lastChildPosition >= totalItemCount - 2 && totalItemCount > 1 && canLoadMore) {
                        // 加载更多
                        getData(items.size() - 1, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    // 向上滑动
                    canLoadMore = true;
                } else {
                    // 向下滑动
                    canLoadMore = false;
                }
            }
        });
        // Feeds every touch to gestureDetector so a long press on a row can be recognised. A touch
        // is intercepted from the rows only when the detector reports it handled.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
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
                    View v = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (v != null) {
                        int position = recyclerView.getChildLayoutPosition(v);
                        itemLongClickListener.onItemLongClick(position, v);
                    }
                }

            }

        });
        // This adapter callback starts a reply to one item. It records that item's nickname,
        // focuses the input, toggles the soft keyboard, and swaps the bottom bar to reply mode,
        // where commentReplySend is shown instead of commentSend.
        adapter.setOnRecyclerViewItemLikeClickListener(new OnRecyclerViewItemLikeClickListener() {
            @Override
            public void onRecyclerViewItemLikeClick(View view, int position) {
                replyToName = items.get(position).getComment_nickname();
                commentContent.setFocusable(true);
                commentContent.setFocusableInTouchMode(true);
                commentContent.requestFocus();
                commentContent.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                commentCircle.setVisibility(View.VISIBLE);
                commentOn.setVisibility(View.GONE);
                commentOnLinear.setVisibility(View.GONE);
                commentReplySend.setVisibility(View.VISIBLE);
                commentSend.setVisibility(View.GONE);
                SpannableString emptyHint = new SpannableString("");
                commentContent.setHint(emptyHint);
                // The hint names the person being answered, because the input itself stays empty.
                SpannableString replyHint = new SpannableString("回复：" + replyToName);
                commentContent.setHint(replyHint);
            }
        });
        // The bar is closed right away without waiting for the request. The success callback
        // repeats those steps, then also clears the text and reloads.
        commentReplySend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sendCommentComment();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        adapter.setOnRecyclerViewItemGetPersonClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // Opens the personal info screen for the article author's uid, taken from the
                // tapped item.
                String uid = items.get(position).getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });
        adapter.setOnRecyclerViewItemDoLikeClickListener(new OnRecyclerViewItemDoLikeClickListener() {
            @Override
            public void onRecyclerViewItemDoLikeClick(View view, int position) {
                // For a reply, rid holds the reply author's uid, set from the reply data in
                // getData. That is why it is sent under the same "uid" key as the author.
                String rid = items.get(position).getRid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", rid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // Tapping any row closes the input bar and keyboard and restores the normal bottom
                // bar.
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        // Restores the normal bar however the keyboard was closed, for example by the system back
        // key, so the input bar never stays open without a keyboard.
        new SoftKeyboardStateHelper(findViewById(R.id.hot_news_detail_framelayout)).addSoftKeyboardStateListener(
                new SoftKeyboardStateHelper.SoftKeyboardStateListener() {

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
        commentOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the input in new-comment mode: commentSend is shown and commentReplySend
                // hidden, the reverse of the reply mode set up by the item callback.
                commentContent.setFocusable(true);
                commentContent.setFocusableInTouchMode(true);
                commentContent.requestFocus();
                commentContent.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                commentCircle.setVisibility(View.VISIBLE);
                commentOn.setVisibility(View.GONE);
                commentOnLinear.setVisibility(View.GONE);
                commentReplySend.setVisibility(View.GONE);
                commentSend.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the input container closes it and hides the keyboard.
        commentCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
            }
        });
        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar is closed immediately, and the request's success callback reloads the
                // list.
                sendComment();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        // Share results are reported back to this activity through the empty shareSuccess,
        // shareError and shareCancel callbacks.
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }


    /**
     * Posts a reply to a reply through the same endpoint and waid as sendComment. The target
     * person appears only inside the posted text, not as a separate field.
     */
    public void sendCommentComment() {
        // Only an empty string is rejected; text of only spaces is still sent.
        if (commentContent.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            String nickname = (String) SharePrefsUtils.get(this, "user", "user_nicename", "");
            String token = (String) SharePrefsUtils.get(this, "user", "token", "");
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("waid", id);
            // The text is made of the user's stored nickname, a fixed phrase, replyToName, a
            // colon, and the typed text. If no nickname is stored, the default "" leaves that part
            // empty.
            params.put("nature", nickname + "回复了" + replyToName + ":" + commentContent.getText().toString());
            Api.sendReplyFC(Hh21005_ExcellentArticlesDetailActivity.this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int tag, JSONObject object) {
                    // After success the input is cleared and the bar closed. The reload from
                    // offset 0 passes the spinner, so the list is cleared and rebuilt with the new
                    // reply included.
                    commentContent.setText("");
                    toast("成功");
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                    commentCircle.setVisibility(View.GONE);
                    commentOn.setVisibility(View.VISIBLE);
                    commentOnLinear.setVisibility(View.VISIBLE);
                    getData(0, 20, swipeRefreshLayout);
                }

                @Override
                public void requestFailure(int tag, String msg) {
                    toast(msg);
                    // Tag 504 sends the user to the relogin screen and closes this one; other
                    // failures only show the message.
                    if (504 == tag) {
                        openActivity(Hh000_ReloginActivity.class);
                        Hh21005_ExcellentArticlesDetailActivity.this.finish();
                    }
                }
            });
        }
    }

    /**
     * Posts a top-level comment containing only the typed text. Success handling matches
     * sendCommentComment: clear, close the bar, reload from offset 0.
     */
    public void sendComment() {
        if (commentContent.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            String token = (String) SharePrefsUtils.get(this, "user", "token", "");
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("waid", id);
            params.put("nature", commentContent.getText().toString());
            Api.sendReplyFC(Hh21005_ExcellentArticlesDetailActivity.this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int tag, JSONObject object) {
                    commentContent.setText("");
                    toast("成功");
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                    commentCircle.setVisibility(View.GONE);
                    commentOn.setVisibility(View.VISIBLE);
                    commentOnLinear.setVisibility(View.VISIBLE);
                    getData(0, 20, swipeRefreshLayout);
                }

                @Override
                public void requestFailure(int tag, String msg) {
                    toast(msg);
                    if (504 == tag) {
                        openActivity(Hh000_ReloginActivity.class);
                        Hh21005_ExcellentArticlesDetailActivity.this.finish();
                    }
                }
            });
        }
    }

    /**
     * Only touches that no view consumed reach here. If a view has focus, the keyboard is hidden
     * and that call's result is returned, so super.onTouchEvent is skipped in that case.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0003_activity_hot_news_detail;
    }

    /**
     * The screen does not close at once; it waits for a fresh fetch of the article so the caller
     * gets current counts. This class does not override onBackPressed, so only this button sets a
     * result.
     */
    @OnClick(R.id.image_back)
    public void back(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("token", token);
        params.put("msg_id", messageId);
        Api.getOneArticleAndReview_180516(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject object) {
                // 关闭
                if (swipeRefreshLayout != null) {
                    // The list is cleared here without a notify call, just before finish().
                    swipeRefreshLayout.setRefreshing(false);
                    items.clear();
                }
                JSONArray array_datas = object.getJSONArray("data");
                // Reads the first element of the "data" array, the same response shape that
                // getData parses.
                JSONObject jsondatas = array_datas.getJSONObject(0);
                JSONObject article_data = jsondatas.getJSONObject("article_data");

                JSONArray reply_data = jsondatas.getJSONArray("reply_data");
                likeCount = article_data.getString("like_count");
                replyCount = article_data.getString("reply_count");
                likeFlag = article_data.getString("flg_like");
                Log.e("backmessage", "comment_num:" + replyCount + "love_num：" + likeCount + "love_flag" + likeFlag);

                // The caller receives the like flag, the unchanged "posi" extra, the like and
                // reply counts, and the marker "detail" under "back_flag", all as strings.
                Intent intent = new Intent();
                intent.putExtra("love_flag", likeFlag);
                intent.putExtra("posi", position);
                intent.putExtra("love_num", likeCount);
                intent.putExtra("comment_num", replyCount);
                intent.putExtra("back_flag", "detail");
                Hh21005_ExcellentArticlesDetailActivity.this.setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void requestFailure(int tag, String msg) {
                // 关闭
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    items.clear();
                    adapter.notifyDataSetChanged();
                }
                if (504 == tag) {
                    openActivity(Hh000_ReloginActivity.class);
                    Hh21005_ExcellentArticlesDetailActivity.this.finish();
                }
            }
        });
    }

    /**
     * The icons swap and a toast shows before the server answers, and they are not reverted if the
     * request fails. The server's reply then adds a second toast.
     */
    @OnClick(R.id.release)
    public void release(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", id);
        Api.doCollectWonderful(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject object) {
                toast("已收藏");
            }

            @Override
            public void requestFailure(int tag, String msg) {
                toast(msg);
                if (504 == tag) {
                    openActivity(Hh000_ReloginActivity.class);
                    Hh21005_ExcellentArticlesDetailActivity.this.finish();
                }
            }
        });
        collectIcon.setVisibility(View.GONE);
        collectedIcon.setVisibility(View.VISIBLE);
        Toast.makeText(this, "收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the very same request as release(), with the same token and id; only the icon swap and
     * the messages differ.
     */
    @OnClick(R.id.released)
    public void released(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", id);
        Api.doCollectWonderful(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject object) {
                toast("已取消收藏");
            }

            @Override
            public void requestFailure(int tag, String msg) {
                toast(msg);
                if (504 == tag) {
                    openActivity(Hh000_ReloginActivity.class);
                    Hh21005_ExcellentArticlesDetailActivity.this.finish();
                }
            }
        });
        collectIcon.setVisibility(View.VISIBLE);
        collectedIcon.setVisibility(View.GONE);
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the article and up to limit replies starting at offset. A non-null refreshLayout means
     * a full reload: the spinner stops and items is cleared before refilling. null means a page
     * append that keeps the current items. Without both a stored token and a userId, no request is
     * made; the login screen opens and this one finishes.
     */
    private void getData(final int offset, int limit, final SwipeRefreshLayout refreshLayout) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject params = new JSONObject();
            params.put("id", id);
            params.put("token", token);
            params.put("limit_begin", offset);
            params.put("limit_num", limit);
            params.put("msg_id", messageId);
            Api.getOneArticleAndReview_0808(this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int tag, JSONObject object) {
                    // 关闭
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        items.clear();
                    }
                    JSONArray array_datas = object.getJSONArray("data");
                    JSONObject jsondatas = array_datas.getJSONObject(0);
                    JSONObject article_data = jsondatas.getJSONObject("article_data");

                    JSONArray reply_data = jsondatas.getJSONArray("reply_data");
                    // The header item is built only for offset 0, so it is always items[0] after a
                    // full load. For example, 3 replies give [header, r1, r2, r3].
                    if (offset == 0) {
                        ExcellentArticlesListItem item = new ExcellentArticlesListItem();
                        String type = article_data.getString("type");
                        item.setWonder_tyoe(type);
                        // Type "2" marks a video: "place" is the video URL and "clear_place" its
                        // image. Any other type treats both fields as JSON text holding a "photo"
                        // array of objects with a "url".
                        if ("2".equals(type)) {
                            item.setVedio_url(article_data.getString("place"));
                            String imgUrl = article_data.getString("clear_place");
                            if (!"".equals(imgUrl) || (imgUrl != null)) {
                                item.setImg_url(imgUrl);
                            }
                        } else {
                            String imgs = article_data.getString("place");
                            // An empty photo list is matched by comparing the whole string, so any
                            // other spacing of the same JSON goes on to be parsed.
                            if ("{\"photo\":[]}".equals(imgs)) {
                                imageUrls = new String[0];
                                item.setImgs(imageUrls);
                            } else {
                                JSONObject images_photo = JSONObject.parseObject(imgs);
                                JSONArray images = images_photo.getJSONArray("photo");
                                // Each photo's url goes to the same index in imageUrls; for
                                // example, two photos fill slots 0 and 1.
                                for (int i = 0; i < images.size(); i++) {
                                    JSONObject news_pic_info = images.getJSONObject(i);
                                    String url = news_pic_info.getString("url");
                                    imageUrls[i] = url;
                                }
                                item.setImgs(imageUrls);
                            }
                            // A new 9-slot array on each load, filled by index the same way from
                            // the high-resolution list.
                            String[] imgs_h = new String[9];
                            String imgHigh = article_data.getString("clear_place");
                            // There are three cases: the empty-list literal gives an empty array,
                            // any other non-empty string is parsed, and an empty or null value
                            // gives an empty array. The literal check comes first and is null-safe
                            // because it calls equals on the constant.
                            if ("{\"photo\":[]}".equals(imgHigh)) {
                                item.setImgs_high(new String[0]);
                            } else if (!"".equals(imgHigh) && (imgHigh != null)) {
                                JSONObject images_photo_h = JSONObject.parseObject(imgHigh);
                                JSONArray imagesH = images_photo_h.getJSONArray("photo");

                                for (int k = 0; k < imagesH.size(); k++) {
                                    JSONObject news_pic_info_h = imagesH.getJSONObject(k);
                                    String high = news_pic_info_h.getString("url");
                                    imgs_h[k] = high;
                                }
                                item.setImgs_high(imgs_h);
                            } else {
                                item.setImgs_high(new String[0]);

                            }
                        }
                        item.setId(article_data.getString("id"));
                        item.setUid(article_data.getString("uid"));
                        item.setFriends_content(article_data.getString("content"));
                        String name_friends = article_data.getString("att");
                        item.setName_friends(name_friends);
                        String at = article_data.getString("at");
                        String[] at_id = new String[0];
                        // The comma-separated "at" ids are split only when the "att" names are
                        // non-empty; for example, "12,34" becomes ["12","34"]. Otherwise an empty
                        // array is stored.
                        if (!"".equals(name_friends) && (name_friends != null)) {
                            String[] atId = at.split(",");
                            item.setFriends_id(atId);
                        } else {
                            item.setFriends_id(at_id);
                        }
                        item.setHead_img(article_data.getString("avatar"));
                        authorName = article_data.getString("create_uname");
                        item.setFriends_name(article_data.getString("create_uname"));
                        item.setFriends_date(article_data.getString("create_date"));
                        item.setPraise_num(article_data.getString("like_count"));
                        item.setReply_count(article_data.getString("reply_count"));
                        item.setFlg_like(article_data.getString("flg_like"));
                        item.setFlg_coll(article_data.getString("flg_coll"));
                        // Shows the icon matching the server's flag: "0" shows the collect icon,
                        // and any other value shows the collected one. The other icon's visibility
                        // is left unchanged here.
                        if ("0".equals(article_data.getString("flg_coll"))) {
                            collectIcon.setVisibility(View.VISIBLE);
                        } else {
                            collectedIcon.setVisibility(View.VISIBLE);
                        }
                        List<String> item_imgs_avatar = new ArrayList<String>();
                        // Both branches store a list, so an empty avatar array still gives the
                        // item an empty list rather than null.
                        JSONArray like_avatar = article_data.getJSONArray("like_avatar");
                        if (like_avatar.size() == 0) {
                            item.setImgs_avatar(item_imgs_avatar);
                        } else {
                            for (int j = 0; j < like_avatar.size(); j++) {
                                item_imgs_avatar.add((String) like_avatar.get(j));
                            }
                            item.setImgs_avatar(item_imgs_avatar);
                        }
                        items.add(item);
                    }
                    // Each reply becomes its own item holding only the comment fields. rid takes
                    // the reply's uid, which the long-press check compares with the stored userId.
                    for (int i = 0; i < reply_data.size(); i++) {
                        JSONObject jsondata = reply_data.getJSONObject(i);
                        ExcellentArticlesListItem item = new ExcellentArticlesListItem();

                        item.setComment_img(jsondata.getString("avatar"));
                        item.setRid(jsondata.getString("uid"));
                        item.setComment_date(jsondata.getString("create_date"));
                        item.setComment_nickname(jsondata.getString("create_uname"));
                        item.setComment_content(jsondata.getString("nature"));
                        item.setComment_id(jsondata.getString("id"));
                        items.add(item);
                    }
                    // A delete confirmed from the long-press dialog ends in this reload, so a
                    // dialog still showing is closed once the new list is in place.
                    adapter.notifyDataSetChanged();
                    if (deleteDialog != null) {
                        deleteDialog.dismiss();
                    }
                }

                @Override
                public void requestFailure(int tag, String msg) {
                    // 关闭
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (504 == tag) {
                        openActivity(Hh000_ReloginActivity.class);
                        Hh21005_ExcellentArticlesDetailActivity.this.finish();
                    }
                }
            });
        } else {
            openActivity(LoginActivity.class);
            finish();
        }
    }

    private Hh21005_ExcellentArticlesDetailAdapter adapter;
    /**
     * 下拉刷新的监听
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // 下拉刷新，始终从0开始加载
            getData(0, 20, swipeRefreshLayout);
        }
    };
    /**
     * The last delete dialog built; the delete flow and getData's success path dismiss it.
     */
    AlertDialog deleteDialog;
    // 长按自己的评论时弹出删除选项
    private OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {

        @Override
        public void onItemLongClick(final int position, View view) {
            // Position 0 is the article header, so it can never be deleted here. Any other row
            // qualifies only when its rid equals the stored userId; for example, a userId of "42"
            // matches a reply whose uid was "42".
            if (position != 0 && items.get(position).getRid().equals(SharePrefsUtils.get(Hh21005_ExcellentArticlesDetailActivity.this, "user", "userId", ""))) {
                deleteDialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh21005_ExcellentArticlesDetailActivity.this, R.style.MyAlertDialog)).create();
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog, null);
                TextView del = (TextView) linearLayout.findViewById(R.id.delete);
                TextView cancle = (TextView) linearLayout.findViewById(R.id.cancle);
                // The comment id is captured now, because items may be rebuilt before the
                // confirmation is answered.
                final String commentId = items.get(position).getComment_id();
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bottom dialog closes as soon as the confirmation opens. The request
                        // runs only if the confirmation's click callback fires.
                        DialogEnsureUtiles.showConfirm(Hh21005_ExcellentArticlesDetailActivity.this, "确定删除吗？", new OnCustomClickListener() {
                            @Override
                            public void onClick(String value) {
                                JSONObject object = new JSONObject();
                                object.put("token", SharePrefsUtils.get(Hh21005_ExcellentArticlesDetailActivity.this, "user", "token", ""));
                                // The delete request sends the reply's comment id, not the article
                                // id.
                                object.put("id", commentId);
                                Api.delete_article(Hh21005_ExcellentArticlesDetailActivity.this, object, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int tag, JSONObject object) {
                                        toast("删除成功");
                                        deleteDialog.dismiss();
                                        // On success the list is reloaded from offset 0, with the
                                        // spinner, so the deleted reply disappears.
                                        getData(0, 20, swipeRefreshLayout);
                                    }

                                    @Override
                                    public void requestFailure(int tag, String msg) {
                                        toast(msg);
                                        deleteDialog.dismiss();
                                        if (504 == tag) {
                                            openActivity(Hh000_ReloginActivity.class);
                                            Hh21005_ExcellentArticlesDetailActivity.this.finish();
                                        }
                                    }
                                });
                            }
                        });
                        deleteDialog.dismiss();
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.setView(linearLayout);
                // The dialog is anchored to the bottom of the window, and its width is set to the
                // display width only after show().
                deleteDialog.getWindow().setGravity(Gravity.BOTTOM);
                deleteDialog.show();

                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = deleteDialog.getWindow().getAttributes();
                lp.width = display.getWidth(); // 设置宽度
                deleteDialog.getWindow().setAttributes(lp);
            }
        }
    };

    @Override
    public void onClick(final View v) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", id);
        object.put("flag", "article");
        Api.shareVideo(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject object) {
                JSONObject data = object.getJSONObject("data");
                switch (v.getId()) {
                    case R.id.image_live_share_qzone:
                        // QQ and QZone both use the title, the text, the title URL and the image;
                        // Sina uses only the text and the image.
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setTitleUrl(data.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setTitleUrl(data.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_sina:
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                    case R.id.image_live_share_wechat:
                        // Both WeChat targets set the page link with setUrl instead of setTitleUrl
                        // and also set a share type.
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.setUrl(data.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.setUrl(data.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                }
            }

            @Override
            public void requestFailure(int tag, String msg) {
                toast(msg);
                if (504 == tag) {
                    openActivity(Hh000_ReloginActivity.class);
                    Hh21005_ExcellentArticlesDetailActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void shareSuccess(Platform platform) {

    }

    @Override
    public void shareError(Platform platform) {

    }

    @Override
    public void shareCancel(Platform platform) {

    }

    /**
     * The popup is lifted by the navigation bar's height so it sits above that bar.
     */
    @OnClick(R.id.share)
    public void share() {
        int navigationBarHeight = Utile.getNavigationBarSize(this).y;
        // 加载分享框布局
        View popupCommit = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        // The popup is full width and sized to its content. The background drawable together with
        // setFocusable(true) lets a touch outside or the back key close it.
        sharePopup = new PopupWindow(popupCommit, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        sharePopup.setFocusable(true);
        sharePopup.showAtLocation(detailFrameLayout, Gravity.BOTTOM, 0, navigationBarHeight);
        LinearLayout reportLinearParent = (LinearLayout) popupCommit.findViewById(R.id.report_linear_parent);
        // The report row is hidden in the layout by default and is shown for this screen.
        reportLinearParent.setVisibility(View.VISIBLE);
        LinearLayout reportLinear = (LinearLayout) popupCommit.findViewById(R.id.report_linear);
        LinearLayout shareWechatMoment = (LinearLayout) popupCommit.findViewById(R.id.share_wechat_moment_container);
        LinearLayout shareWechat = (LinearLayout) popupCommit.findViewById(R.id.share_wechat_container);
        LinearLayout shareQQ = (LinearLayout) popupCommit.findViewById(R.id.share_qq_container);
        LinearLayout shareQZone = (LinearLayout) popupCommit.findViewById(R.id.share_zone_container);
        LinearLayout shareSina = (LinearLayout) popupCommit.findViewById(R.id.share_sina_container);
        Utile.shareChance(this, shareWechatMoment, shareWechat, shareQQ, shareQZone, shareSina);
        ImageView shareSinaImg = (ImageView) popupCommit.findViewById(R.id.image_live_share_sina);
        ImageView shareQQImg = (ImageView) popupCommit.findViewById(R.id.image_live_share_qq);
        ImageView shareQZoneImg = (ImageView) popupCommit.findViewById(R.id.image_live_share_qzone);
        ImageView shareWechatImg = (ImageView) popupCommit.findViewById(R.id.image_live_share_wechat);
        ImageView shareWechatMomentImg = (ImageView) popupCommit.findViewById(R.id.image_live_share_wechat_moment);
        TextView cancel = (TextView) popupCommit.findViewById(R.id.tv_cancel);
        // All five platform icons share this activity's onClick, which tells them apart by view
        // id. The popup stays open after a platform is picked.
        shareQZoneImg.setOnClickListener(Hh21005_ExcellentArticlesDetailActivity.this);
        shareQQImg.setOnClickListener(Hh21005_ExcellentArticlesDetailActivity.this);
        shareSinaImg.setOnClickListener(Hh21005_ExcellentArticlesDetailActivity.this);
        shareWechatImg.setOnClickListener(Hh21005_ExcellentArticlesDetailActivity.this);
        shareWechatMomentImg.setOnClickListener(Hh21005_ExcellentArticlesDetailActivity.this);
        reportLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen gets flg "friends", the article id and the unchanged "posi"
                // extra.
                Bundle bundle = new Bundle();
                bundle.putString("flg", "friends");
                bundle.putString("id", id);
                bundle.putString("posi", position);
                openActivity(Hh21008_ReportActivity.class, bundle);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
    }
}
