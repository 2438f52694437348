/*
 * Shows one industry-media article with its comment thread in a RecyclerView and lets the user
 * favourite it, like it, comment on it, delete their own comments and share it. getData posts the
 * token, a row offset, a limit and the article id, then fills the shared items list that the
 * adapter renders. A load from offset 0 puts four header rows (title, web content, counts,
 * divider) before the comment rows. A non-null refresh view means the list is replaced; null means
 * new comments are appended. Pull-to-refresh, sending a comment, liking and deleting all reload
 * from offset 0, while scrolling to the bottom appends the next page. Missing credentials send the
 * user to login, and a 504 from any request opens the relogin screen and finishes this one.
 */
package com.dranoto.news.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.excellent_articles.intf.OnRecyclerViewItemLikeClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.news.adapter.Hh00010_IndustryMediaArtcleDetailAdapter;
import com.dranoto.news.helper.SoftKeyboardStateHelper;
import com.dranoto.news.model.IndustryMediaItem;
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

/**
 * 行业媒体     文章详情页面
 */
public class Hh00010_IndustryMediaArtcleDetailReleaseActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {
    /**
     * Holds the header rows first, then one row per comment, in the order of items.
     */
    @Bind(R.id.recyclerView_industry_media_artcle_detail)
    RecyclerView recyclerView;
    @Bind(R.id.hot_news_detail_framelayout)
    FrameLayout hotNewsFrameLayout;
    /**
     * Built over the same items list, so every change to items must be followed by
     * notifyDataSetChanged to show up.
     */
    private Hh00010_IndustryMediaArtcleDetailAdapter adapter;
    /**
     * Receives every touch from the item touch listener and turns long presses into
     * itemLongClickListener calls.
     */
    private GestureDetector gestureDetector;
    /**
     * Taken from the "articles_id" extra. It is sent as "id" in the detail, favourite and share
     * requests and as "nmid" when posting a comment.
     */
    private String articleId;
    @Bind(R.id.text_top_title)
    TextView titleText;
    @Bind(R.id.swipeRefreshLayout_industry_media_artcle_detail)
    SwipeRefreshLayout refreshLayout;
    private String url;
    ThirdShare thirdShare;
    private String imId;
    private String posi;
    /**
     * Holds "is_del" from the response's flg_coll object. getData shows releaseIcon when it is "0"
     * and releasedIcon otherwise.
     */
    private String collectFlag;
    /**
     * Holds "is_del" from flg_like and is passed to the counts row, which the adapter uses for the
     * like state.
     */
    private String likeFlag;
    @Bind(R.id.comment_on_linear)
    LinearLayout commentOnLinear;
    /**
     * releaseIcon and releasedIcon form a pair: tapping one hides it and shows the other.
     */
    @Bind(R.id.release)
    ImageView releaseIcon;
    @Bind(R.id.released)
    ImageView releasedIcon;
    /**
     * Kept in a field so the delete callbacks, which run after the listener returns, can still
     * dismiss it.
     */
    AlertDialog alertDialog;

    /**
     * Passing refreshLayout makes getData stop the spinner and replace the list instead of
     * appending.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, refreshLayout);
        }
    };
    /**
     * Each element is one row. After a load from offset 0, indexes 0 to 3 are the header rows and
     * comments start at index 4.
     */
    private ArrayList<IndustryMediaItem> items;
    private OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, View v) {
            // Position 0 is the title row and never opens the menu. Other rows open it only when
            // the stored userId equals that row's comment uid, so users see the delete option only
            // on their own comments.
            if (position != 0) {
                if(SharePrefsUtils.get(Hh00010_IndustryMediaArtcleDetailReleaseActivity.this,
                        "user","userId","").equals(items.get(position).getComment_uid())){
                    alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(
                            Hh00010_IndustryMediaArtcleDetailReleaseActivity.this, R.style.MyAlertDialog)).create();
                    LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog, null);
                    TextView delete= (TextView) ll.findViewById(R.id.delete);
                    TextView cancle= (TextView) ll.findViewById(R.id.cancle);
                    // Captured as final so the confirm and request callbacks below can use it
                    // after this listener has returned.
                    final String commentId=items.get(position).getComment_id();
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The delete request is sent only after the user confirms in this
                            // second dialog.
                            DialogEnsureUtiles.showConfirm(Hh00010_IndustryMediaArtcleDetailReleaseActivity.this,"确定删除吗？",
                                    new OnCustomClickListener() {
                                        @Override
                                        public void onClick(String s) {
                                            JSONObject jo=new JSONObject();
                                            jo.put("token",SharePrefsUtils.get(Hh00010_IndustryMediaArtcleDetailReleaseActivity.this,"user","token",""));
                                            jo.put("id",commentId);
                                            Api.delete_medianews(Hh00010_IndustryMediaArtcleDetailReleaseActivity.this, jo, new OnRequestDataListener() {
                                                @Override
                                                public void requestSuccess(int code, JSONObject response) {
                                                    toast("删除成功");
                                                    alertDialog.dismiss();
                                                    // Reloading from offset 0 removes the deleted
                                                    // comment and rebuilds the headers, so row positions
                                                    // start over.
                                                    getData(0, 20, refreshLayout);
                                                }

                                                @Override
                                                public void requestFailure(int code, String message) {
                                                    toast(message);
                                                    alertDialog.dismiss();
                                                    // A 504 code opens the relogin screen and closes
                                                    // this one, the same handling every request on this
                                                    // screen uses.
                                                    if (504 == code) {
                                                        openActivity(Hh000_ReloginActivity.class);
                                                        finish();
                                                    }
                                                }
                                            });
                                        }
                                    });
                        // The bottom menu closes as soon as the confirmation appears, before the
                        // user answers it.
                        alertDialog.dismiss();
                        }
                    });
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.setView(ll);
                    alertDialog.getWindow().setGravity(Gravity.BOTTOM);
                    alertDialog.show();
                    // The width is applied after show() and copied from the display width, so the
                    // menu spans the full screen at the bottom.
                    Display display =getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
                    p.width = display.getWidth();
                    alertDialog.getWindow().setAttributes(p);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent must carry extras, or reading the three strings below throws.
        Bundle bun=getIntent().getExtras();
        super.onCreate(savedInstanceState);
        articleId = bun.getString("articles_id");
        imId = bun.getString("imid");
        posi = bun.getString("posi");
        // The bound views are used right after super.onCreate, so they must be bound by the time
        // it returns.
        titleText.setText("行业媒体文章详情");
        url = "https://www.baidu.com";
        // The same dialog is handed to the adapter.
        progressDialog = SFProgrssDialog.show(this, "请稍后...");
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Once refreshing ends this returns false again, and touches reach the rows as
                // usual.
                return refreshLayout.isRefreshing();   //true表示屏蔽子View的点击事件
            }
        });
        // The spinner runs for the first load and is stopped by getData's callback, because
        // refreshLayout is passed to it.
        refreshLayout.setRefreshing(true);
        items = new ArrayList<>();
        adapter = new Hh00010_IndustryMediaArtcleDetailAdapter(getApplicationContext(), items);
        adapter.setDialog(progressDialog);
        recyclerView.setAdapter(adapter);
        // Loads the first 20 comments together with the four header rows.
        getData(0, 20, refreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Reflects only the last onScrolled call: true when dy was positive, false for zero or
            // upward movement.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // The next page starts at the number of comment rows, header rows excluded. For
                    // example, 4 header rows plus 20 comments gives limit_begin 20. The request
                    // only fires when scrolling settles on the last row and the most recent scroll
                    // moved down.
                    if (lastVisiblePosition == (totalItemCount - 1) && scrolledDown && totalItemCount > 4) {
                        // Passing null keeps the rows already loaded and appends the new comments
                        // without touching the refresh spinner.
                        getData(totalItemCount - 4, 20, null);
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
                // Every touch on the list goes through the detector, which is how long presses on
                // rows are recognised.
                return gestureDetector.onTouchEvent(e);
            }
        });
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (itemLongClickListener != null) {
                    // findChildViewUnder returns null when the press lands outside any row.
                    // Otherwise the layout position is the row's index in items, which the
                    // long-press listener relies on.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        int position = recyclerView.getChildLayoutPosition(child);
                        itemLongClickListener.onItemLongClick(position, child);
                    }
                }
            }
        });
        adapter.setOnRecyclerViewItemLikeClickListener(new OnRecyclerViewItemLikeClickListener() {
            @Override
            public void onRecyclerViewItemLikeClick(View view, int i) {
                // Reads the id stored on the tapped row. The counts row is given articleId, so a
                // like from that row targets the article.
                String id = items.get(i).getId();
                String token = (String) SharePrefsUtils.get(Hh00010_IndustryMediaArtcleDetailReleaseActivity.this,
                        "user", "token", "");
                JSONObject jo = new JSONObject();
                jo.put("token", token);
                jo.put("id", id);
                Api.doLikeMedia(Hh00010_IndustryMediaArtcleDetailReleaseActivity.this, jo,
                        new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int code, JSONObject response) {
                                // The like state is refreshed by reloading from offset 0, since
                                // the counts row is rebuilt from the new flg_like.
                                getData(0, 20, refreshLayout);
                            }

                            @Override
                            public void requestFailure(int code, String message) {
                                Toast.makeText(Hh00010_IndustryMediaArtcleDetailReleaseActivity.this, message, Toast.LENGTH_SHORT).show();
                                if (504 == code) {
                                    openActivity(Hh000_ReloginActivity.class);
                                    finish();
                                }
                            }
                        });
            }
        });
        adapter.setOnRecyclerViewItemClickGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // Opens the commenter's profile, passing the uid of the tapped comment row.
                String uid=items.get(position).getComment_uid();
                Bundle bundle=new Bundle();
                bundle.putString("uid",uid);
                openActivity(Hh0002_GetPersonalInfoActivity.class,bundle);
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int i) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // A tap on a row hides the keyboard and puts the comment bar back in its collapsed
                // state.
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        //监听键盘是被打开还是关闭
        new SoftKeyboardStateHelper(findViewById(R.id.hot_news_detail_framelayout))
                .addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeightInPx) {

                    }
                    @Override
                    public void onSoftKeyboardClosed() {
                        // A closing keyboard collapses the comment bar, so dismissing the keyboard
                        // with the system back key also restores it. Opening it needs no action
                        // here.
                        commentCircle.setVisibility(View.GONE);
                        commentOn.setVisibility(View.VISIBLE);
                        commentOnLinear.setVisibility(View.VISIBLE);
                    }
                });
        commentOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment bar has two states. Tapping commentOn focuses the input, shows the
                // keyboard, shows commentCircle and hides commentOn and commentOnLinear. The other
                // handlers here restore the reverse.
                commentContent.setFocusable(true);
                commentContent.setFocusableInTouchMode(true);
                commentContent.requestFocus();
                commentContent.requestFocusFromTouch();
                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
                commentCircle.setVisibility(View.VISIBLE);
                commentOn.setVisibility(View.GONE);
                commentOnLinear.setVisibility(View.GONE);
            }
        });
        commentCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
            }
        });
        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar is collapsed right away, without waiting for the request. sendComment's
                // success callback collapses it again and clears the text.
                sendComment();
                InputMethodManager imm = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }

    /**
     * Sends the favourite request for articleId. The icons are swapped right away rather than in
     * the callback, so they change even when the request later fails.
     */
    @OnClick(R.id.release)
    public void release(View view) {
//        收藏
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jo = new JSONObject();
        jo.put("token", token);
        jo.put("id", articleId);
        Api.doCollectMn(this, jo, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                toast("已收藏");

            }

            @Override
            public void requestFailure(int code, String message) {
                toast(message);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        releaseIcon.setVisibility(View.GONE);
        releasedIcon.setVisibility(View.VISIBLE);
        Toast.makeText(this, "收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the same doCollectMn request, with the same fields, as release. Only the messages and
     * the direction of the icon swap differ.
     */
    @OnClick(R.id.released)
    public void released(View view) {
//        取消收藏
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jo = new JSONObject();
        jo.put("token", token);
        jo.put("id", articleId);
        Api.doCollectMn(this, jo, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                toast("已取消收藏");

            }

            @Override
            public void requestFailure(int code, String message) {
                toast(message);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        releaseIcon.setVisibility(View.VISIBLE);
        releasedIcon.setVisibility(View.GONE);
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
    }

    @Bind(R.id.comment_circle)
    LinearLayout commentCircle;
    @Bind(R.id.comment_content)
    EditText commentContent;
    @Bind(R.id.comment_send)
    TextView commentSend;
    @Bind(R.id.comment_on)
    LinearLayout commentOn;

    public SFProgrssDialog progressDialog;

    /**
     * Only exactly empty text is rejected. Text made only of spaces is sent as written.
     */
    public void sendComment() {
        if (commentContent.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(),"评论不能为空！",Toast.LENGTH_SHORT).show();
        } else {
            String token = (String) SharePrefsUtils.get(this, "user", "token", "");
            JSONObject jo = new JSONObject();
            jo.put("token", token);
            jo.put("nmid", articleId);
            jo.put("nature", commentContent.getText().toString());
            Api.doReplyMedia(this, jo, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject response) {
                    commentContent.setText("");
                    // The message shown comes from the response's "descrp" field.
                    toast(response.getString("descrp"));
                    InputMethodManager imm = (InputMethodManager) getApplicationContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                    commentCircle.setVisibility(View.GONE);
                    commentOn.setVisibility(View.VISIBLE);
                    commentOnLinear.setVisibility(View.VISIBLE);
                    // Reloads from offset 0 so the new comment appears and the header counts
                    // update.
                    getData(0, 20, refreshLayout);
                }

                @Override
                public void requestFailure(int code, String message) {
                    toast(message);
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Touches that no child view consumes reach this method. While any view has focus, it hides
     * the keyboard and returns that call's result without passing the event to super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0003_activity_industry_media_article_detail;
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    /**
     * With offset 0 the four header rows are rebuilt before the comments. A non-null refreshView
     * clears items on success, so the old rows stay visible until new data arrives. Without a
     * stored token and userId no request is made and the login screen opens instead.
     */
    public void getData(final int offset, int limit, final SwipeRefreshLayout refreshView) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject jo = new JSONObject();
            jo.put("token", token);
            jo.put("limit_begin", offset);
            jo.put("limit_num", limit);
            jo.put("id", articleId);
            Api.getMediaNewsDetail_180517(this, jo, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject response) {
                    if (refreshView != null) {
                        refreshView.setRefreshing(false);
                        items.clear();
                    }
                    // Only the first element of "data" is read. It holds the article details,
                    // counts, flags and the current page of comments.
                    JSONObject jsonObject = response.getJSONArray("data").getJSONObject(0);
                    JSONObject details = jsonObject.getJSONObject("details");
                    String recount = jsonObject.getString("recount");
                    String content = jsonObject.getString("content");
                    String licount = jsonObject.getString("licount");
                    JSONArray redetails = jsonObject.getJSONArray("redetails");
                    JSONObject flg_coll=jsonObject.getJSONObject("flg_coll");
                    JSONObject flg_like=jsonObject.getJSONObject("flg_like");
                    collectFlag=flg_coll.getString("is_del");
                    likeFlag=flg_like.getString("is_del");
                    // 收藏按钮
                    if("0".equals(collectFlag)){
                        releaseIcon.setVisibility(View.VISIBLE);
                    }else{
                        releasedIcon.setVisibility(View.VISIBLE);
                    }
                    // 标题
                    if (offset == 0) {
                        IndustryMediaItem item = new IndustryMediaItem();
                        item.setType(Hh00010_IndustryMediaArtcleDetailAdapter.TYPE_TITLE);
                        item.setIndustry_date(details.getString("create_date"));
                        item.setIndustry_title(details.getString("title"));
                        item.setIndustry_nickname(details.getString("user_nicename"));
                        item.setIndustry_nickimg(details.getString("avatar"));
                        items.add(item);
                        // 详情；
                        IndustryMediaItem itemContent = new IndustryMediaItem();
                        itemContent.setType(Hh00010_IndustryMediaArtcleDetailAdapter.TYPE_WEBVIEW);
                        itemContent.setArtcle_detail_url(content);
                        items.add(itemContent);
                        // 评论
                        IndustryMediaItem itemCommentNum = new IndustryMediaItem();
                        itemCommentNum.setType(Hh00010_IndustryMediaArtcleDetailAdapter.TYPE_BROWSING_COMMENT_NUM);
                        itemCommentNum.setArtcle_comment_num(recount);
                        itemCommentNum.setArtcle_browsing_num(licount);
                        itemCommentNum.setCome_from(details.getString("from"));
                        itemCommentNum.setFlg_like(likeFlag);
                        itemCommentNum.setId(articleId);
                        items.add(itemCommentNum);
                        IndustryMediaItem itemCommentTitle = new IndustryMediaItem();
                        itemCommentTitle.setType(Hh00010_IndustryMediaArtcleDetailAdapter.TYPE_LINE);
                        items.add(itemCommentTitle);
                    }
                    // Each object in redetails becomes one comment row, appended in the order the
                    // server sent them.
                    for(int i=0;i<redetails.size();i++){
                        JSONObject comment=redetails.getJSONObject(i);
                        IndustryMediaItem itemComment = new IndustryMediaItem();
                        itemComment.setType(Hh00010_IndustryMediaArtcleDetailAdapter.TYPE_COMMENT);
                        itemComment.setComment_img(comment.getString("img"));
                        itemComment.setComment_date(comment.getString("create_date"));
                        itemComment.setComment_nickname(comment.getString("create_uname"));
                        itemComment.setComment_content(comment.getString("nature"));
                        itemComment.setComment_uid(comment.getString("uid"));
                        itemComment.setComment_id(comment.getString("id"));
                        items.add(itemComment);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String message) {
                    // A failed refresh leaves the list empty. A failed append (refreshView null)
                    // keeps the rows already shown.
                    if (refreshView != null) {
                        refreshView.setRefreshing(false);
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            openActivity(LoginActivity.class);
            finish();
        }
    }

    private PopupWindow sharePopup;

    @OnClick(R.id.share)
    public void share() {
        // The popup is raised from the bottom by the y value of the navigation bar size, so it
        // sits above that bar.
        int height = Utile.getNavigationBarSize(this).y;
        View popupView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        sharePopup = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // 点击外部可以隐藏
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // The background drawable and focusability let a tap outside the popup dismiss it.
        sharePopup.setFocusable(true);
        sharePopup.showAtLocation(hotNewsFrameLayout, Gravity.BOTTOM, 0, height);
        LinearLayout shareWechatMoments = (LinearLayout) popupView.findViewById(R.id.share_wechat_moment_container);
        LinearLayout shareWechatFriends = (LinearLayout) popupView.findViewById(R.id.share_wechat_container);
        LinearLayout shareQQFriends = (LinearLayout) popupView.findViewById(R.id.share_qq_container);
        LinearLayout shareQqZone = (LinearLayout) popupView.findViewById(R.id.share_zone_container);
        LinearLayout shareSina = (LinearLayout) popupView.findViewById(R.id.share_sina_container);
        Utile.shareChance(this, shareWechatMoments, shareWechatFriends, shareQQFriends, shareQqZone, shareSina);
        ImageView qqZone = (ImageView) popupView.findViewById(R.id.image_live_share_qzone);
        ImageView qqFriend = (ImageView) popupView.findViewById(R.id.image_live_share_qq);
        ImageView sinaWeibo = (ImageView) popupView.findViewById(R.id.image_live_share_sina);
        ImageView wechatFriend = (ImageView) popupView.findViewById(R.id.image_live_share_wechat);
        ImageView wechatMoment = (ImageView) popupView.findViewById(R.id.image_live_share_wechat_moment);
        TextView cancel = (TextView) popupView.findViewById(R.id.tv_cancel);
        // The five share icons all use this activity's onClick, which tells them apart by view id.
        qqZone.setOnClickListener(this);
        qqFriend.setOnClickListener(this);
        sinaWeibo.setOnClickListener(this);
        wechatFriend.setOnClickListener(this);
        wechatMoment.setOnClickListener(this);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
    }

    @Override
    public void onClick(final View v) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jo = new JSONObject();
        jo.put("token", token);
        jo.put("id", articleId);
        jo.put("flag", "medianews");
        Api.shareVideo(this, jo, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                JSONObject shareData=response.getJSONObject("data");
                switch (v.getId()) {
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(shareData.getString("content"));
                        thirdShare.setText(shareData.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(shareData.getString("pic"));
                        thirdShare.setUrl(shareData.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(shareData.getString("content"));
                        thirdShare.setText(shareData.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(shareData.getString("pic"));
                        thirdShare.setUrl(shareData.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(shareData.getString("content"));
                        thirdShare.setText(shareData.getString("content"));
                        // The QQ and QZone branches use setTitleUrl for the link and set no share
                        // type. The Sina branch sets only text and image.
                        thirdShare.setTitleUrl(shareData.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(shareData.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(shareData.getString("content"));
                        thirdShare.setText(shareData.getString("content"));
                        thirdShare.setTitleUrl(shareData.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(shareData.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_sina:
                        thirdShare.setText(shareData.getString("content"));
                        thirdShare.setImageUrl(shareData.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                }
            }
            @Override
            public void requestFailure(int code, String message) {
                toast(message);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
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

}
