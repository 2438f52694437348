/*
 * Shows a media-news article and its comment list, and lets the user like it, collect it, post or
 * delete comments, and share it. onCreate reads the ids from the launching intent and wires the
 * list, the pull-to-refresh and the comment box. getData then loads four header rows followed by
 * the comments. Pull-to-refresh, a like, a posted comment and a deleted comment all reload from
 * offset 0, while scrolling to the bottom appends the next page. Every request sends the token
 * stored under "user" in SharePrefsUtils, and a 504 failure opens the re-login screen and closes
 * this one. back asks the server for fresh counts and returns them as the activity result.
 */
package com.dranoto.news.activity;

import android.content.Context;
import android.content.Intent;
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
import android.view.ViewGroup;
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
 * 行业媒体
 */
public class Hh00010_IndustryMediaArtcleDetailActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {

    /**
     * Root frame of the layout; share() anchors its popup here, and the keyboard helper watches
     * the same view.
     */
    @Bind(R.id.hot_news_detail_framelayout)
    FrameLayout detailFrameLayout;

    /**
     * Shown together with commentOn while the comment input panel is closed, and hidden while the
     * panel is open.
     */
    @Bind(R.id.comment_on_linear)
    LinearLayout commentOnLinear;

    /**
     * Besides showing the spinner, this view is passed to getData as the replace-mode signal, and
     * while it spins the list ignores touches.
     */
    @Bind(R.id.swipeRefreshLayout_industry_media_artcle_detail)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_industry_media_artcle_detail)
    RecyclerView recyclerView;
    /**
     * The adapter holds the same items list, so getData changes the rows in place and then calls
     * notifyDataSetChanged.
     */
    private Hh00010_IndustryMediaArtcleDetailAdapter adapter;

    /**
     * Row order is fixed: header rows first (only after an offset-0 load), then comments, so an
     * index here is also an adapter position.
     */
    private ArrayList<IndustryMediaItem> items;

    @Bind(R.id.text_top_title)
    TextView titleText;

    /**
     * The "articles_id" extra; sent as id or nmid in every article, collect, comment and share
     * request.
     */
    private String articleId;
    /**
     * Holds is_del from flg_coll after each load; "0" means the article is not collected.
     */
    private String collectFlag;
    /**
     * Holds is_del from flg_like; it is copied into the counts header row for the adapter.
     */
    private String likeFlag;

    /**
     * The "posi" extra, returned unchanged in back's result so the caller can find the row it
     * opened.
     */
    private String position;

    /**
     * Created in onCreate with this activity as its status listener; onClick fills it with share
     * data before each share call.
     */
    ThirdShare thirdShare;

    /**
     * collectImage (not collected) and collectedImage (collected) are swapped by release and
     * released.
     */
    @Bind(R.id.release)
    ImageView collectImage;
    @Bind(R.id.released)
    ImageView collectedImage;

    //评论
    @Bind(R.id.comment_on)
    LinearLayout commentOn;
    /**
     * The comment input panel; opened by tapping commentOn and closed by a tap on the panel, a
     * send, a row tap or the keyboard closing.
     */
    @Bind(R.id.comment_circle)
    LinearLayout commentCircle;
    @Bind(R.id.comment_content)
    EditText commentContent;
    @Bind(R.id.comment_send)
    TextView commentSend;

    private PopupWindow sharePopup;

    /**
     * Built anew on each long press of one of the user's own comments; its buttons and the delete
     * callbacks dismiss it.
     */
    AlertDialog deleteDialog;

    /**
     * Shown in onCreate and handed to the adapter; this class never dismisses it itself.
     */
    public SFProgrssDialog progressDialog;
    /**
     * The "id" extra, sent as imid when back fetches the updated counts.
     */
    private  String id;

    private String articleTag;
    private String url;

    /**
     * 加载数据
     */
    @Override
    protected void onCreate(Bundle savedInstance) {

        // The launching intent must carry extras with "id", "articles_id" and "posi"; without any
        // extras the bundle is null and the getString calls below fail.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstance);
        id =  bundle.getString("id");
        articleId = bundle.getString("articles_id");
        position = bundle.getString("posi");

        // The bound views are used from here on, which relies on super.onCreate having already set
        // the layout from getLayoutResource.
        titleText.setText("行业媒体文章详情");
        //初始化原始跳转URL
        url = "https://www.baidu.com";
        // The dialog appears at once, and the adapter gets a reference to it below.
        progressDialog = SFProgrssDialog.show(Hh00010_IndustryMediaArtcleDetailActivity.this, "请稍后...");

        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        // While the refresh spinner runs, this listener returns true and so consumes list touches:
        // the list cannot be scrolled or tapped during a reload.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (refreshLayout.isRefreshing()) {
                    return true;
                }
                return false;
            }
        });

        // The spinner starts before the first load; getData turns it off in both callbacks because
        // it receives refreshLayout.
        refreshLayout.setRefreshing(true);

        items = new ArrayList<>();
        adapter = new Hh00010_IndustryMediaArtcleDetailAdapter(getApplicationContext(), items);
        adapter.setDialog(progressDialog);
        // The first load asks for offset 0 with limit 20, which builds the four header rows plus
        // up to 20 comments.
        recyclerView.setAdapter(adapter);

        /**
         * 获取数据
         */
          getData(0, 20, refreshLayout);

        // A pull gesture reloads from offset 0 in replace mode, like the first load.
        refreshLayout.setOnRefreshListener(refreshListener);
        /**
         * 加载更多的回调
         */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //用来标记是否正在向最后一个滑动
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个可见的ItemPosition
                    int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Load-more runs only when scrolling has stopped, the last row is visible and
                    // the last scroll delta was downward. The offset is the adapter's item count
                    // less the 4 header rows, so 20 comments gives 20 as the next limit_begin.
                    int totalItemCount = layoutManager.getItemCount();
                    // 判断是否滚动到底部，并且是向下滚动
                    if (findLastVisibleItemPosition == totalItemCount - 1 && isSlidingToLast && totalItemCount > 4) {
                        //加载更多功能的代码
                        getData(totalItemCount - 4, 20, null);
                    }
                }
            }

            // Records the direction of the latest scroll delta. dy of 0 counts as not downward, so
            // a stop after upward or no movement never triggers load-more.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0表示向上滚动
                    isSlidingToLast = false;
                }
            }
        });
        // Every touch the list intercepts goes to gestureDetector. The field is assigned a few
        // lines later, but touches only arrive after onCreate has returned, so it is set by then.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });
        // On a long press the touch point is mapped to the child row under it and its layout
        // position, which index the items list for itemLongClickListener.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (itemLongClickListener != null) {
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        int position = recyclerView.getChildLayoutPosition(childView);
                        itemLongClickListener.onItemLongClick(position, childView);
                    }
                }
            }
        });

        // The row's id is the article id, set on the counts header row in getData. On success the
        // whole list reloads from 0, so the header shows the new like flag and counts.
        adapter.setOnRecyclerViewItemLikeClickListener(new OnRecyclerViewItemLikeClickListener() {
            @Override
            public void onRecyclerViewItemLikeClick(View view, int position) {

                String id = items.get(position).getId();
                String token = (String) SharePrefsUtils.get(Hh00010_IndustryMediaArtcleDetailActivity.this, "user", "token", "");
                JSONObject params = new JSONObject();
                params.put("token", token);
                params.put("id", id);
                Api.doLikeMedia(Hh00010_IndustryMediaArtcleDetailActivity.this, params, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int code, JSONObject data) {
                        getData(0, 20, refreshLayout);
                    }

                    @Override
                    public void requestFailure(int code, String descrip) {
                        Toast.makeText(Hh00010_IndustryMediaArtcleDetailActivity.this, descrip, Toast.LENGTH_SHORT).show();
                        if (504 == code) {
                            // 504 is treated as an expired login: the re-login screen opens and
                            // this activity finishes. Every callback in this class does the same.
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });


            }

        });
        //设置点击头像回掉个人详信息页监听
        adapter.setOnRecyclerViewItemClickGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            // Opens the profile of the tapped row's commenter, passing comment_uid as "uid".
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                String uid = items.get(position).getComment_uid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);

            }
        });
        //隐藏底部评论
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            // Tapping any row hides the keyboard and switches back from the input panel to the
            // collapsed comment bar.
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                //隐藏键盘同时隐藏评论区域
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });


        // Watches the root frame, so closing the keyboard in any way, such as the back key, also
        // collapses the input panel.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.hot_news_detail_framelayout));
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                //隐藏键盘同时隐藏评论区域
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        // The EditText is made focusable and focused before the keyboard is toggled, so typed text
        // lands in it. toggleSoftInput opens the keyboard only when it is currently closed.
        commentOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentContent.setFocusable(true);
                commentContent.setFocusableInTouchMode(true);
                commentContent.requestFocus();
                commentContent.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                commentCircle.setVisibility(View.VISIBLE);
                commentOn.setVisibility(View.GONE);
                commentOnLinear.setVisibility(View.GONE);
            }
        });
        // A tap on the open panel closes it and hides the keyboard, matching the keyboard-closed
        // callback.
        commentCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏键盘同时隐藏评论区域
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
            }
        });
        //输入后发送按钮
        commentSend.setOnClickListener(new View.OnClickListener() {
            // sendComment starts the request and the panel closes right away, whatever the result.
            // The text is cleared only on success, so text that failed to send stays in the box.
            @Override
            public void onClick(View view) {
                sendComment();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                //隐藏键盘同时隐藏评论区域
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });



        // 初始化ThirdShare
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }

    @OnClick(R.id.release)
    public void release(View view) {
        // An empty token is still sent when none is stored; the login check only happens in
        // getData and back.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", articleId);
        // The icons are swapped below right away, without waiting for the reply, and the callback
        // adds its own toast.
        Api.doCollectMn(Hh00010_IndustryMediaArtcleDetailActivity.this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                toast("已收藏");
            }

            @Override
            public void requestFailure(int code, String descrip) {
                toast(descrip);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        collectImage.setVisibility(View.GONE);
        collectedImage.setVisibility(View.VISIBLE);

        Toast.makeText(this, "收藏", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.released)
    public void released(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", articleId);
        // Same endpoint and parameters as release; only the toasts and the direction of the icon
        // swap differ.
        Api.doCollectMn(Hh00010_IndustryMediaArtcleDetailActivity.this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                toast("已取消收藏");
            }

            @Override
            public void requestFailure(int code, String descrip) {
                toast(descrip);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

        collectImage.setVisibility(View.VISIBLE);
        collectedImage.setVisibility(View.GONE);

        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
    }

    public void sendComment() {
        // The check is for an exact empty string, so text made only of spaces is still sent.
        if (commentContent.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        } else {

            String token = (String) SharePrefsUtils.get(this, "user", "token", "");
            JSONObject params = new JSONObject();
            params.put("token", token);
            // nmid carries the article id and nature carries the comment text.
            params.put("nmid", articleId);
            params.put("nature", commentContent.getText().toString());
            Api.doReplyMedia(Hh00010_IndustryMediaArtcleDetailActivity.this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject data) {
                    commentContent.setText("");

                    // The success toast shows the server's "descrp" text from the response.
                    toast(data.getString("descrp"));

                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                    //隐藏键盘同时隐藏评论区域
                    commentCircle.setVisibility(View.GONE);
                    commentOn.setVisibility(View.VISIBLE);
                    commentOnLinear.setVisibility(View.VISIBLE);
                    // Reloading from offset 0 in replace mode rebuilds the headers, so the comment
                    // count includes the new comment.
                    getData(0, 20, refreshLayout);

                }

                @Override
                public void requestFailure(int code, String descrip) {
                    toast(descrip);
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });


        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view handles reach here. If any view has focus, the keyboard is
        // hidden and that result is returned instead of calling super.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public int getLayoutResource() {
        // The layout that the base class inflates for this screen.
        return R.layout.hh0003_activity_industry_media_article_detail;
    }

    /**
     * 返回时回传最新的浏览数和评论数
     */
    @OnClick(R.id.image_back)
    public void back(View view) {
        // Needs both a token and a userId; if either is missing, the user goes to login instead of
        // returning a result.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String myId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(myId)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("id", articleId);
            params.put("imid", id);
            // On failures other than 504 nothing happens and the screen stays open, so the back
            // tap can be retried.
            Api.getMediaNewsList_180521(Hh00010_IndustryMediaArtcleDetailActivity.this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject data) {
                  // Reads data[0].articles[0] for the article counts and data[0].author for the
                  // author counts; each array must hold at least one element.
                  JSONObject jsonData = data.getJSONArray("data").getJSONObject(0);
                  JSONArray articlesArray = jsonData.getJSONArray("articles");
                  JSONObject articles = articlesArray.getJSONObject(0);
                  String browse = articles.getString("browse");
                  String reply = articles.getString("reply");
                  //作者信息
                  JSONObject authorObj = jsonData.getJSONObject("author");
                  String auth_browse = authorObj.getString("browse");
                  String auth_reply = authorObj.getString("replys");

                  // The caller receives posi together with browse, reply, auth_browse and
                  // auth_reply as strings, with RESULT_OK.
                  Intent intent = new Intent();
                  intent.putExtra("posi",position);
                  intent.putExtra("browse",browse);
                  intent.putExtra("reply",reply);
                  intent.putExtra("auth_browse",auth_browse);
                  intent.putExtra("auth_reply",auth_reply);
                  setResult(RESULT_OK, intent);
                  finish();
                }
                @Override
                public void requestFailure(int code, String descrip) {
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });

        }

    }

    private GestureDetector gestureDetector;
    /**
     * Index 0, the title row, is skipped. A dialog opens only when the stored userId equals the
     * row's comment_uid, so only the user's own comments can be deleted.
     */
    private OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, View view) {
            if (position != 0) {
                if (((String) SharePrefsUtils.get(Hh00010_IndustryMediaArtcleDetailActivity.this, "user", "userId", "")).equals(items.get(position).getComment_uid())) {
                    deleteDialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh00010_IndustryMediaArtcleDetailActivity.this, R.style.MyAlertDialog)).create();
                    LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog, null);
                    TextView deleteText = (TextView) layout.findViewById(R.id.delete);
                    TextView cancelText = (TextView) layout.findViewById(R.id.cancle);

                    // Captured before the dialogs open, so the delete targets the row that was
                    // pressed even if the list reloads meanwhile.
                    final String commentId = items.get(position).getComment_id();

                    deleteText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Delete opens a confirmation dialog and closes this bottom dialog at
                            // once. Only after confirmation is delete_medianews sent, and a
                            // success reloads from 0.
                            DialogEnsureUtiles.showConfirm(Hh00010_IndustryMediaArtcleDetailActivity.this, "确定删除吗？", new OnCustomClickListener() {
                                @Override
                                public void onClick(String result) {

                                    JSONObject params = new JSONObject();
                                    params.put("token", (String) SharePrefsUtils.get(Hh00010_IndustryMediaArtcleDetailActivity.this, "user", "token", ""));
                                    params.put("id", commentId);
                                    Api.delete_medianews(Hh00010_IndustryMediaArtcleDetailActivity.this, params, new OnRequestDataListener() {
                                        @Override
                                        public void requestSuccess(int code, JSONObject data) {
                                            toast("删除成功");
                                            deleteDialog.dismiss();
                                            getData(0, 20, refreshLayout);
                                        }

                                        @Override
                                        public void requestFailure(int code, String descrip) {
                                            toast(descrip);
                                            deleteDialog.dismiss();
                                            if (504 == code) {
                                                openActivity(Hh000_ReloginActivity.class);
                                                finish();
                                            }
                                        }
                                    });

                                }
                            });
                            deleteDialog.dismiss();
                        }
                    });
                    cancelText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteDialog.dismiss();
                        }
                    });
                    deleteDialog.setView(layout);

                    // The dialog sits at the bottom. Its width is set after show() to the full
                    // display width, replacing the width that show() laid out.
                    deleteDialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置

                    deleteDialog.show();
                    Display display = Hh00010_IndustryMediaArtcleDetailActivity.this.getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams p = deleteDialog.getWindow().getAttributes();  //获取对话框当前的参值
                    p.width = display.getWidth();   //宽度设置为屏幕宽度
                    deleteDialog.getWindow().setAttributes(p);  //设置生效

                }
            }
        }
    };


    /**
     * 请求文章详情及评论列表
     */
    public void getData(int offset, final int limit, final SwipeRefreshLayout refreshLayout) {

        // offset is the row offset sent as limit_begin, and limit is the row count.
        // A non-null refreshLayout means replace: the list is cleared and rebuilt. A null one
        // means append after the existing rows.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        // Without a stored token or userId the user goes to login and no request is sent.
        String myId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(myId)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("limit_begin", offset);
            params.put("limit_num", limit);

            params.put("id", articleId);
            // The response's data[0] carries details, recount, content, licount, the redetails
            // comment array and the flg_coll and flg_like objects.
            Api.getMediaNewsDetail_180517(Hh00010_IndustryMediaArtcleDetailActivity.this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject data) {
                    /**
                     * 返回json数据 进行解析
                     */
                    if (refreshLayout != null) {
                        // The list is cleared only when the reply arrives, so the old rows stay on
                        // screen until the new ones replace them.
                        refreshLayout.setRefreshing(false);
                        items.clear();
                    }
                    JSONArray array = data.getJSONArray("data");
                    JSONObject object = array.getJSONObject(0);
                    JSONObject details = object.getJSONObject("details");
                    String newsCommentNum = object.getString("recount");
                    String newsContent = object.getString("content");
                    String newsBrowse = object.getString("licount");
                    JSONArray newsArray = object.getJSONArray("redetails");
                    JSONObject collBody = object.getJSONObject("flg_coll");
                    JSONObject likeBody = object.getJSONObject("flg_like");
                    collectFlag = collBody.getString("is_del");
                    likeFlag = likeBody.getString("is_del");

                    //is_del为0时显示收藏按钮，否则显示已收藏图标
                    if ("0".equals(collectFlag)) {
                        collectImage.setVisibility(View.VISIBLE);
                    } else {
                        collectedImage.setVisibility(View.VISIBLE);
                    }

                    // Header rows are built only for offset 0, in this order: TYPE_TITLE (title,
                    // author, date), TYPE_WEBVIEW (content), TYPE_BROWSING_COMMENT_NUM (counts,
                    // source, like flag, article id) and TYPE_LINE (no data). Comments follow as
                    // TYPE_COMMENT, and long-press treats index 0 as the header.
                    if (offset == 0) {
                        // The title row gets the create date, title, author nickname and avatar
                        // from details.
                        IndustryMediaItem industryMediaItem = new IndustryMediaItem();
                        industryMediaItem.setType(Hh00010_IndustryMediaArtcleDetailAdapter.TYPE_TITLE);
                        industryMediaItem.setIndustry_date(details.getString("create_date"));
                        industryMediaItem.setIndustry_title(details.getString("title"));
                        industryMediaItem.setIndustry_nickname(details.getString("user_nicename"));
                        industryMediaItem.setIndustry_nickimg(details.getString("avatar"));
                        items.add(industryMediaItem);

                        IndustryMediaItem contentItem = new IndustryMediaItem();
                        contentItem.setType(Hh00010_IndustryMediaArtcleDetailAdapter.TYPE_WEBVIEW);
                        contentItem.setArtcle_detail_url(newsContent);
                        items.add(contentItem);

                        IndustryMediaItem item = new IndustryMediaItem();
                        item.setType(Hh00010_IndustryMediaArtcleDetailAdapter.TYPE_BROWSING_COMMENT_NUM);
                        item.setArtcle_comment_num(newsCommentNum);
                        item.setArtcle_browsing_num(newsBrowse);
                        item.setCome_from(details.getString("from"));
                        item.setFlg_like(likeFlag);
                        item.setId(articleId);
                        items.add(item);

                        IndustryMediaItem lineItem = new IndustryMediaItem();
                        lineItem.setType(Hh00010_IndustryMediaArtcleDetailAdapter.TYPE_LINE);
                        items.add(lineItem);
                    }

                    // Each redetails entry becomes one TYPE_COMMENT row after the rows already
                    // there. Example: 4 headers plus 20 comments give 24 rows and a load-more
                    // offset of 20; 15 more comments make 39 rows, so the next offset is 35.
                    for (int i = 0; i < newsArray.size(); i++) {
                        JSONObject commentObj = newsArray.getJSONObject(i);
                        IndustryMediaItem commentItem = new IndustryMediaItem();
                        commentItem.setType(Hh00010_IndustryMediaArtcleDetailAdapter.TYPE_COMMENT);
                        commentItem.setComment_img(commentObj.getString("img"));
                        commentItem.setComment_date(commentObj.getString("create_date"));
                        commentItem.setComment_nickname(commentObj.getString("create_uname"));
                        commentItem.setComment_content(commentObj.getString("nature"));
                        commentItem.setComment_uid(commentObj.getString("uid"));
                        commentItem.setComment_id(commentObj.getString("id"));
                        items.add(commentItem);
                    }


                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String descrip) {
                    // In replace mode a failure empties the list, so a failed refresh shows no
                    // rows. In append mode the existing rows stay.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }

    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads from offset 0 in replace mode.
            getData(0, 20, refreshLayout);
        }
    };

    /**
     * 弹出分享的底部菜单
     */
    @OnClick(R.id.share)
    public void share() {
        //获取导航栏的高度
        int navigationBarHeight = Utile.getNavigationBarSize(Hh00010_IndustryMediaArtcleDetailActivity.this).y;
        // The popup is placed at the bottom of the frame, raised by the navigation bar height so
        // it sits above that bar.
        View contentView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        /**
         * 宽度铺满，高度自适应
         */
        sharePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        /**
         * 设置半透明背景
         */
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        /**
         * 设置可以获取焦点
         */
        sharePopup.setFocusable(true);
        /**
         * 显示
         */
        sharePopup.showAtLocation(detailFrameLayout, Gravity.BOTTOM, 0, navigationBarHeight);

        // These five share containers go to Utile.shareChance together.
        LinearLayout moment_share = (LinearLayout) contentView.findViewById(R.id.share_wechat_moment_container);
        LinearLayout wechat_share = (LinearLayout) contentView.findViewById(R.id.share_wechat_container);
        LinearLayout qq_share = (LinearLayout) contentView.findViewById(R.id.share_qq_container);
        LinearLayout qzone_share = (LinearLayout) contentView.findViewById(R.id.share_zone_container);
        LinearLayout sina_share = (LinearLayout) contentView.findViewById(R.id.share_sina_container);

        Utile.shareChance(this, moment_share, wechat_share, qq_share, qzone_share, sina_share);

        ImageView qzone = (ImageView) contentView.findViewById(R.id.image_live_share_qzone);
        ImageView qq_friend = (ImageView) contentView.findViewById(R.id.image_live_share_qq);
        ImageView sina = (ImageView) contentView.findViewById(R.id.image_live_share_sina);
        ImageView weichat_friend = (ImageView) contentView.findViewById(R.id.image_live_share_wechat);
        ImageView weichat_moment = (ImageView) contentView.findViewById(R.id.image_live_share_wechat_moment);
        //关闭分享窗口
        TextView cancelShare = (TextView) contentView.findViewById(R.id.tv_cancel);
        // All five share icons use this activity as their listener, and onClick tells them apart
        // by view id.
        qzone.setOnClickListener(this);
        qq_friend.setOnClickListener(this);
        sina.setOnClickListener(this);
        weichat_friend.setOnClickListener(this);
        weichat_moment.setOnClickListener(this);
        cancelShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
            }
        });

    }


    /**
     * First asks the server for share data (flag "medianews"), then fills thirdShare from its
     * content, pic and shareUrl according to the tapped icon. WeChat targets use setUrl with share
     * and image type 3, QQ targets use setTitleUrl, and Weibo gets only text and image.
     */
    @Override
    public void onClick(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", articleId);
        params.put("flag", "medianews");
        Api.shareVideo(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
               JSONObject instanceData = data.getJSONObject("data");
                // view is the icon that was tapped; its id is read only when the server replies.
                switch (view.getId()) {
                    case R.id.image_live_share_wechat_moment:
                        //分享到朋友圈

                        thirdShare.setTitle(instanceData.getString("content"));
                        thirdShare.setText(instanceData.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(instanceData.getString("pic"));
                        thirdShare.setUrl(instanceData.getString("shareUrl"));
                        thirdShare.share2WechatMoments();

                        break;
                    case R.id.image_live_share_wechat:
                        //分享到微信
                        thirdShare.setTitle(instanceData.getString("content"));
                        thirdShare.setText(instanceData.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(instanceData.getString("pic"));
                        thirdShare.setUrl(instanceData.getString("shareUrl"));
                        thirdShare.share2Wechat();

                        break;
                    case R.id.image_live_share_qq:
                        //分享到QQ
                        thirdShare.setTitle(instanceData.getString("content"));
                        thirdShare.setText(instanceData.getString("content"));
                        thirdShare.setTitleUrl(instanceData.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(instanceData.getString("pic"));
                        thirdShare.share2QQ();

                        break;
                    case R.id.image_live_share_qzone:
                        //分享到qq空间
                        thirdShare.setTitle(instanceData.getString("content"));
                        thirdShare.setText(instanceData.getString("content"));
                        thirdShare.setTitleUrl(instanceData.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(instanceData.getString("pic"));
                        thirdShare.share2QZone();

                        break;
                    case R.id.image_live_share_sina:
                        //分享到微博
                        thirdShare.setText(instanceData.getString("content"));
                        thirdShare.setImageUrl(instanceData.getString("pic"));
                        thirdShare.share2SinaWeibo(false);

                        break;
                    default:
                        break;
                }
            }
            @Override
            public void requestFailure(int code, String descrip) {
                toast(descrip);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

    }

    /**
     * The share result callbacks take no action.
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
