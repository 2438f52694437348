/*
 * Shows one answer to a question along with its comments, and lets the user like the answer, like
 * or delete comments, post a comment and reply to a comment. onCreate inflates a header view
 * holding the answer's fields and puts it at the top of the comment list adapter. It then starts
 * two requests: loadAnswerDetail fills the header and getData fills the comment list. Comment
 * actions end with getData from index 0 with the swipe layout, which replaces the list; scrolling
 * to the bottom calls getData with a null layout, which appends the next page. A tapped comment's
 * id is kept in replyToCommentId until a reply is sent, and a 504 failure code opens the relogin
 * screen and closes this activity.
 */
package com.dranoto.square.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.news.helper.SoftKeyboardStateHelper;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.square.adapter.Hh31021_AnswerDetailAdapter;
import com.dranoto.square.adapter.Hh31031_QuestionPicListAdapter;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.square.intf.OnRecyclerViewItemAnswerCommentLikeListener;
import com.dranoto.square.model.SquareQuestionItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * Takes the question, answer, message and author ids from the intent extras. The login token is
 * read again from shared preferences for each request instead of being cached in a field.
 */
public class Hh31021_AnswerDetailInformActivity extends BaseActivity implements OnRecyclerViewItemClickListener {


    private AlertDialog longPressDialog;// 长按对话框

    /**
     * Id of the answer on screen. It is sent as "id" when loading the answer and its comments, and
     * as "sqaaid" when liking the answer or a comment and when posting.
     */
    private String answerId;
    private ImageView headImageView;
    private TextView nickNameView;
    private TextView answerDateView;
    private TextView answerContentView;
    private TextView goodNumView;
    private TextView commentNumView;
    private RecyclerView answerPicRecyclerView;
    private TextView questionTitleView;
    private String questionTitleText;
    private String questionId;
    private ImageView likeImageView;
    private ImageView likedImageView;
    /**
     * Last "flg_like" value from the server. "0" shows the liked icon; any other value shows the
     * plain like icon.
     */
    private String likeFlag;
    /**
     * Set when a comment row is tapped and sent as "fatherid" by sendCommentComment. It starts
     * empty and is only ever overwritten, so it holds the last tapped comment.
     */
    private String replyToCommentId = "";

    @Bind(R.id.comment_comment_send)
    TextView commentReplySendView;
    @Bind(R.id.comment_on)
    LinearLayout commentOnLayout;
    @Bind(R.id.comment_on_linear)
    LinearLayout commentOnLinearLayout;
    @Bind(R.id.comment_circle)
    LinearLayout commentCircleLayout;
    @Bind(R.id.comment_content)
    EditText commentEditText;
    @Bind(R.id.comment_send)
    TextView commentSendView;
    @Bind(R.id.swipeRefreshLayout_answer_detail)
    SwipeRefreshLayout answerSwipeRefreshLayout;
    @Bind(R.id.recyclerView_answer_detail)
    RecyclerView answerDetailRecyclerView;
    @Bind(R.id.top_title)
    TextView topTitleView;
    /**
     * Nine fixed slots, filled by index from the answer's photo array in loadAnswerDetail and
     * handed whole to the picture grid adapter.
     */
    private String[] answerPicUrls = new String[9];
    /**
     * Backing list shared with answerAdapter. getData clears it or appends to it and then notifies
     * the adapter, and the row listeners index into it with the position they receive.
     */
    private ArrayList<SquareQuestionItem> commentItems;
    private Hh31021_AnswerDetailAdapter answerAdapter;

    private int screenWidth;
    /**
     * Three quarters of the screen width in pixels, multiplied before the integer division: 1080
     * gives 3240 / 4 = 810.
     */
    private int threeQuarterScreenWidth;
    private String authorUid;

    @Override
    public int getLayoutResource() {
        return R.layout.hh31021_activity_answer_detail;
    }

    /**
     * Message id from the extras. It is sent with the answer request and with the request made in
     * back.
     */
    private String msgId;
    /**
     * Row position received as "posi", returned unchanged as "posi" in the result intent.
     */
    private String position;

    /**
     * Bound to the back control by the generated view binder. It waits for a server response
     * before closing, so the screen stays open while the request runs.
     */
    @OnClick(R.id.news_image_back)
    public void back(View view) {

        // The result is set only after the server returns the read flag. If the request fails with
        // any code other than 504, nothing is set and the activity closes.
        JSONObject object = new JSONObject();
        object.put("msg_id", msgId);
        Api.getLkInfoList_180522(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                // Reads "flag" from the response's "data" object. This success path is the only
                // one that sets RESULT_OK with an intent.
                String result = response.getJSONObject("data").getString("flag");
                Intent i = new Intent();
                i.putExtra("read_flag", result);
                i.putExtra("posi", position);
                setResult(Activity.RESULT_OK, i);
                finish();

            }

            @Override
            public void requestFailure(int code, String message) {
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bundle is read before super.onCreate, but the fields are filled after it. The ids
        // stored here are sent by every request below, starting with loadAnswerDetail in this
        // method.
        Bundle bundle = getIntent().getExtras();

        super.onCreate(savedInstanceState);
        position = bundle.getString("posi");

        screenWidth = DensityUtils.screenWidth(this);
        threeQuarterScreenWidth = DensityUtils.screenWidth(this) * 3 / 4;
        questionId = bundle.getString("question_id");
        answerId = bundle.getString("answer_id");
        msgId = bundle.getString("msg_id");
        authorUid = bundle.getString("userid");

        LayoutInflater flater = LayoutInflater.from(this);
        // The answer is shown as the header row of the comment list, not as a separate view. Its
        // child views are found here on the inflated header and filled later by loadAnswerDetail.
        LinearLayout headView = (LinearLayout) flater.inflate(R.layout.hh31021_item_answer_detail, null);
        questionTitleView = (TextView) headView.findViewById(R.id.quest_name);
        likeImageView = (ImageView) headView.findViewById(R.id.like);
        likedImageView = (ImageView) headView.findViewById(R.id.liked);
        headImageView = (ImageView) headView.findViewById(R.id.head_img);
        nickNameView = (TextView) headView.findViewById(R.id.usernick_name);
        answerContentView = (TextView) headView.findViewById(R.id.answer_name);
        answerPicRecyclerView = (RecyclerView) headView.findViewById(R.id.recyclerAnswer_pic);
        answerDateView = (TextView) headView.findViewById(R.id.answer_date);
        goodNumView = (TextView) headView.findViewById(R.id.answer_good_num);
        commentNumView = (TextView) headView.findViewById(R.id.answer_comment_num);
        // Opens the profile of the user given by the "userid" extra, not a uid from the server
        // response.
        headImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", authorUid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });

        LinearLayout likeLinearLayout = (LinearLayout) headView.findViewById(R.id.like_linear);
        likeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking the answer sends the token with the answer and question ids. On success
                // the whole answer is reloaded, which updates the like count and switches the
                // icons from the new flg_like.
                String token = (String) SharePrefsUtils.get(Hh31021_AnswerDetailInformActivity.this, "user", "token", "");
                JSONObject object = new JSONObject();
                object.put("token", token);
                object.put("sqaaid", answerId);
                object.put("sqaid", questionId);
                Api.thumbUpAnswer(Hh31021_AnswerDetailInformActivity.this, object, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int code, JSONObject response) {
                        loadAnswerDetail();
                    }

                    @Override
                    public void requestFailure(int code, String message) {
                        // Only a 504 code is handled; any other failure leaves the screen as it is
                        // with no message.
                        if (504 == code) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });
            }
        });
        // This request goes out before the adapter below is set up. Its callback only fills header
        // views, which already exist at this point.
        loadAnswerDetail();
        answerSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        answerDetailRecyclerView.setLayoutManager(layoutManager);
        // Returning true while a refresh runs consumes touches that reach the list itself, so it
        // does not scroll while the rows are being replaced.
        answerDetailRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return answerSwipeRefreshLayout.isRefreshing();
            }
        });
        // The spinner is shown before the first getData call. getData's callbacks turn it off
        // because this layout is passed to them.
        answerSwipeRefreshLayout.setRefreshing(true);
        commentItems = new ArrayList<>();
        answerAdapter = new Hh31021_AnswerDetailAdapter(this.getApplicationContext(), commentItems);
        answerAdapter.addHeader(headView);// 头部写入
        answerDetailRecyclerView.setAdapter(answerAdapter);
        // First page: begin at 0, twenty rows, with the layout passed so the list is cleared
        // before it is filled.
        getData(0, 20, answerSwipeRefreshLayout);
        answerSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        answerDetailRecyclerView.addOnScrollListener(new android.support.v7.widget.RecyclerView.OnScrollListener() {
            // Set from the sign of the last dy in onScrolled. Loading more fires only if the last
            // movement before stopping was downwards.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: the header plus 20 comments gives itemCount 21. If the last visible
                    // position is 20 after scrolling down, the next page is requested from index
                    // 20.
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();

                    // Passing null as the layout makes getData append the next page instead of
                    // clearing the list. Begin is the adapter's item count less the header row.
                    if ((lastVisibleItemPosition == (itemCount - 1)) && scrolledDown) {
                        getData(itemCount - 1, 20, null);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=" + "dx=" + dx + "---" + "dy=" + dy);
                if (dy > 0) {
                    scrolledDown = true;

                } else {
                    scrolledDown = false;
                }
            }
        });

        // 实例化手势识别器
        answerDetailRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // gestureDetector is assigned just below this listener. That is enough because the
            // field is only read when a touch arrives, after onCreate has finished.
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });
        // Only long presses are handled. The press point is mapped to a child row, and its layout
        // position, where the header is 0, is passed to itemLongClickListener.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (itemLongClickListener != null) {
                    // 根据motionEvent参数获取该事件发生处的子View
                    View child = answerDetailRecyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        int position = answerDetailRecyclerView.getChildLayoutPosition(child);
                        // 通知监听器激发该事件
                        itemLongClickListener.onItemLongClick(position, child);
                    }
                }
            }

        });
        //设置输入框浮动
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.hot_news_detail_framelayout));

        // Only closing is handled. However the keyboard goes away, the input bar returns to the
        // collapsed state with the comment button shown.
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                // 评论、发送 显示
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinearLayout.setVisibility(View.VISIBLE);

            }
        });
        //根据评论请求uid
        answerAdapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int posi) {
                // posi indexes commentItems unchanged, unlike the long-press path, which subtracts
                // the header row. So this listener expects a comment index, not an adapter
                // position.
                String uidText = commentItems.get(posi).getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uidText);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });
        // 点击“评论”
        commentOnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint is cleared and then set to the plain comment prompt, which replaces any
                // reply hint left from a tapped comment.
                SpannableString span = new SpannableString("");
                commentEditText.setHint(span);
                //建立SpannableString对象
                SpannableString ss = new SpannableString("说点什么吧");
                commentEditText.setHint(ss);
                commentEditText.setFocusable(true);
                commentEditText.setFocusableInTouchMode(true);
                commentEditText.requestFocus();
                commentEditText.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                //自动打开键盘
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // 评论、发送显示
                commentCircleLayout.setVisibility(View.VISIBLE);
                // Showing the plain send button and hiding the reply button decides that the next
                // send goes to sendComment, not sendCommentComment.
                commentReplySendView.setVisibility(View.GONE);
                commentSendView.setVisibility(View.VISIBLE);
                commentOnLayout.setVisibility(View.GONE);
                commentOnLinearLayout.setVisibility(View.GONE);
            }
        });
        // 点击评论外区域
        commentCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 评论、发送 显示
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinearLayout.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0); //强制隐藏键盘

            }
        });

        // 点击发送
        commentSendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar collapses right after sendComment is called, whether the text was empty
                // or the request later fails. The typed text stays in the field until a request
                // succeeds.
                sendComment();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0); //强制隐藏键盘
                // 评论、发送 显示
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinearLayout.setVisibility(View.VISIBLE);
            }
        });
        answerAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int posi) {
                // Tapping a comment switches to reply mode. The comment's id becomes the reply
                // target, and the list reloads from index 0, which drops any pages appended by
                // scrolling.
                String commentId = commentItems.get(posi).getComment_id();
                String nickName = commentItems.get(posi).getComment_user_nickname();
                replyToCommentId = commentId;
                getData(0, 20, answerSwipeRefreshLayout);
                commentEditText.setFocusable(true);
                commentEditText.setFocusableInTouchMode(true);
                commentEditText.requestFocus();
                commentEditText.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // --------- “回复 ”或“发送”显示
                commentCircleLayout.setVisibility(View.VISIBLE);
                commentOnLayout.setVisibility(View.GONE);
                commentOnLinearLayout.setVisibility(View.GONE);
                // With the reply button visible and the plain send button hidden, the next send
                // calls sendCommentComment. The hint shows the tapped comment's author nickname.
                commentReplySendView.setVisibility(View.VISIBLE);
                commentSendView.setVisibility(View.GONE);
                SpannableString span = new SpannableString("");
                commentEditText.setHint(span);
                //建立SpannableString对象
                SpannableString ss = new SpannableString("回复：" + nickName);
                commentEditText.setHint(ss);
            }
        });
        // 点击回复评论的评论
        commentReplySendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replyToCommentId is not cleared after sending. It only matters while the reply
                // button is the visible one.
                sendCommentComment();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0); //强制隐藏键盘
                // ---------评论、发送显示
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinearLayout.setVisibility(View.VISIBLE);
            }
        });

        // 对评论的评论点赞
        answerAdapter.setOnRecyclerViewItemAnswerCommentLikeClickListener(new OnRecyclerViewItemAnswerCommentLikeListener() {
            @Override
            public void onRecyclerViewItemAnswerCommentLike(View view, int posi) {
                // The comment id is read by the position given, and sent with the question id, the
                // answer id and the author id from the "userid" extra.
                String commentId = commentItems.get(posi).getComment_id();
                String token = (String) SharePrefsUtils.get(Hh31021_AnswerDetailInformActivity.this, "user", "token", "");
                JSONObject object = new JSONObject();
                object.put("token", token);
                object.put("sqaarid", commentId);
                object.put("sqaid", questionId);
                object.put("sqaaid", answerId);
                object.put("sqaaid_uid", authorUid);
                Api.thumbUpComment(Hh31021_AnswerDetailInformActivity.this, object, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int code, JSONObject response) {
                        // 点赞成功后重新刷新评论列表
                        getData(0, 20, answerSwipeRefreshLayout);
                    }

                    @Override
                    public void requestFailure(int code, String message) {
                        // As with liking the answer, only a 504 code is acted on.
                        if (504 == code) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });
            }
        });

    }

    /**
     * Created in onCreate after the item touch listener that reads it has been added.
     */
    private GestureDetector gestureDetector;
    /**
     * Receives an adapter position from the gesture detector. It offers a delete dialog only for
     * comments whose uid equals the stored userId, and does nothing for the header row or for
     * other users' comments.
     */
    private OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(final int posi, View view) {
            // 删除评论
            if (posi != 0) {
                // Adapter position 0 is the answer header, so position n maps to commentItems
                // index n - 1. For example, the first comment at position 1 reads
                // commentItems.get(0).
                if (commentItems.get(posi - 1).getUid().equals((String) SharePrefsUtils.get(Hh31021_AnswerDetailInformActivity.this, "user", "userId", ""))) {
                    // A new dialog is built on each matching long press and stored in
                    // longPressDialog, so the button and request callbacks can dismiss it.
                    longPressDialog = new AlertDialog.Builder(new android.support.v7.view.ContextThemeWrapper(Hh31021_AnswerDetailInformActivity.this, R.style.MyAlertDialog)).create();
                    LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog, null);
                    TextView delete = (TextView) layout.findViewById(R.id.delete);
                    TextView cancel = (TextView) layout.findViewById(R.id.cancle);
                    // Captured in a final local when the dialog is built, so the delete request
                    // carries the id of the comment that was pressed.
                    final String commentId = commentItems.get(posi - 1).getComment_id();
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Deleting takes a second confirmation; the request is sent only from
                            // that confirm callback.
                            DialogEnsureUtiles.showConfirm(Hh31021_AnswerDetailInformActivity.this, "确定删除吗？", new OnCustomClickListener() {
                                @Override
                                public void onClick(String tag) {
                                    JSONObject object = new JSONObject();
                                    object.put("token", (String) SharePrefsUtils.get(Hh31021_AnswerDetailInformActivity.this, "user", "token", ""));
                                    object.put("id", commentId);
                                    Api.delete_shipqareview(Hh31021_AnswerDetailInformActivity.this, object, new OnRequestDataListener() {
                                        @Override
                                        public void requestSuccess(int code, JSONObject response) {
                                            toast("删除成功");
                                            longPressDialog.dismiss();
                                            getData(0, 20, answerSwipeRefreshLayout);
                                        }

                                        @Override
                                        public void requestFailure(int code, String message) {
                                            toast(message);
                                            longPressDialog.dismiss();
                                            if (504 == code) {
                                                openActivity(Hh000_ReloginActivity.class);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            });
                            // The bottom dialog closes as soon as delete is tapped, before the
                            // confirm dialog is answered.
                            longPressDialog.dismiss();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            longPressDialog.dismiss();
                        }
                    });
                    longPressDialog.setView(layout);
                    // Pinned to the bottom of the screen. The width is changed after show() to the
                    // full display width.
                    longPressDialog.getWindow().setGravity(Gravity.BOTTOM);
                    longPressDialog.show();
                    Display display = getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams wl = longPressDialog.getWindow().getAttributes();
                    wl.width = display.getWidth();
                    longPressDialog.getWindow().setAttributes(wl);
                }
            }


        }
    };


    /**
     * Required by the implemented interface and left empty. Row taps are handled by the listener
     * set on answerAdapter in onCreate.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int posi) {

    }


    /**
     * 回复评论的评论
     */

    public void sendCommentComment() {
        // Only an exactly empty string is rejected. In that case a toast is shown and no request
        // is sent.
        if (commentEditText.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            String token = (String) SharePrefsUtils.get(Hh31021_AnswerDetailInformActivity.this, "user", "token", "");
            JSONObject object = new JSONObject();
            object.put("token", token);
            // fatherid carries replyToCommentId, the comment picked by the last row tap.
            object.put("fatherid", replyToCommentId);
            object.put("sqaaid", answerId);
            object.put("sqaid", questionId);
            object.put("content", commentEditText.getText().toString());

            Api.replyComment(this, object, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject response) {
                    // The text is cleared only here, on success; after a failure it stays in the
                    // field for another try.
                    commentEditText.setText("");
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0); //强制隐藏键盘
                    // ---------“评论”  “发送” 显示
                    commentCircleLayout.setVisibility(View.GONE);
                    commentOnLayout.setVisibility(View.VISIBLE);
                    commentOnLinearLayout.setVisibility(View.VISIBLE);
                    // 新增成功后重新刷新评论列表（将当前的评论列表清空）
                    getData(0, 20, answerSwipeRefreshLayout);
                    // 评论数+1
                    loadAnswerDetail();
                }

                @Override
                public void requestFailure(int code, String message) {
                    // The server's message is always shown, and a 504 code also leads to the
                    // relogin screen.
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
     * 评论回答
     */

    public void sendComment() {
        // Same flow as sendCommentComment, but without fatherid: the request carries only the
        // answer and question ids with the content.
        if (commentEditText.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            String token = (String) SharePrefsUtils.get(Hh31021_AnswerDetailInformActivity.this, "user", "token", "");
            JSONObject object = new JSONObject();
            object.put("token", token);
            object.put("sqaaid", answerId);
            object.put("sqaid", questionId);
            object.put("content", commentEditText.getText().toString());
            Api.addCommentQaComment(this, object, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject response) {
                    commentEditText.setText("");
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0); //强制隐藏键盘
                    // ---------“评论”  “发送” 显示
                    commentCircleLayout.setVisibility(View.GONE);
                    commentOnLayout.setVisibility(View.VISIBLE);
                    commentOnLinearLayout.setVisibility(View.VISIBLE);
                    // 新增成功后重新刷新评论列表（将当前的评论列表清空）
                    getData(0, 20, answerSwipeRefreshLayout);
                    // 评论数+1
                    loadAnswerDetail();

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
     * 点击空白处自动影藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When any view has focus, a touch on the activity hides the keyboard and returns
        // hideSoftInputFromWindow's result, skipping the default handling. Without focus, the
        // default handling runs.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }


    /**
     * Pull to refresh reloads both the header and the first page of comments, and the comment list
     * is replaced.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadAnswerDetail();
            getData(0, 20, answerSwipeRefreshLayout);
        }
    };

    /**
     * Fetches the answer by id and fills the header: texts, like icons, avatar and picture grid.
     * It runs at start, after liking the answer, after a comment or reply is sent, and on pull to
     * refresh.
     */
    private void loadAnswerDetail() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        // Without a stored token or user id, the login screen opens and this activity finishes
        // with no request sent; getData uses the same guard.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject object = new JSONObject();
            object.put("id", answerId);
            object.put("token", token);
            object.put("msg_id", msgId);
            Api.getOneQuestion_180613(this, object, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject response) {
                    JSONObject data = response.getJSONObject("data");
                    nickNameView.setText(data.getString("username"));
                    answerContentView.setText(data.getString("content"));
                    answerDateView.setText(data.getString("createdate"));
                    goodNumView.setText(data.getString("likenum"));
                    commentNumView.setText(data.getString("commentnum"));
                    questionTitleView.setText(data.getString("title"));
                    topTitleView.setText(data.getString("username") + "的回答");

                    likeFlag = data.getString("flg_like");
                    if ("0".equals(likeFlag)) {
                        likeImageView.setVisibility(View.GONE);
                        likedImageView.setVisibility(View.VISIBLE);
                    } else {
                        likeImageView.setVisibility(View.VISIBLE);
                        likedImageView.setVisibility(View.GONE);
                    }

                    // The avatar is loaded with a circular transform, and a failed load shows the
                    // default avatar drawable.
                    Glide.with(Hh31021_AnswerDetailInformActivity.this).load(data.getString("userimg"))
                            .bitmapTransform(new GlideCircleTransform(Hh31021_AnswerDetailInformActivity.this))
                            .error(R.drawable.avatar_defalt)
                            .into(headImageView);
                    // answerimg and clear_img hold JSON text inside the response, each an object
                    // with a "photo" array of items carrying a "url".
                    String questionPicString = data.getString("answerimg");
                    String clearAnswerPic = data.getString("clear_img");
                    // Only this exact text hides the grid; any other value is parsed as a photo
                    // object.
                    if ("{\"photo\":[]}".equals(questionPicString)) {//没有图片时使RecylerView不可见
                        answerPicRecyclerView.setVisibility(View.GONE);
                    } else {
                        JSONObject questionPicObject = JSONObject.parseObject(questionPicString);
                        JSONArray questionPicArray = questionPicObject.getJSONArray("photo");
                        for (int i = 0; i < questionPicArray.size(); i++) {
                            JSONObject question = questionPicArray.getJSONObject(i);
                            String url = question.getString("url");
                            answerPicUrls[i] = url;
                        }
                        // With an empty or null clear_img, an empty array is passed as the second
                        // list. Otherwise its urls are parsed into nine slots the same way as
                        // answerPicUrls.
                        if ("".equals(clearAnswerPic) || null == clearAnswerPic) {
                            String[] clearAnswerUrls = new String[0];
                            // Both branches show the pictures in a three-column vertical grid.
                            GridLayoutManager layoutManager = new GridLayoutManager(Hh31021_AnswerDetailInformActivity.this, 3, GridLayoutManager.VERTICAL, false);
                            answerPicRecyclerView.setLayoutManager(layoutManager);
                            Hh31031_QuestionPicListAdapter adapter = new Hh31031_QuestionPicListAdapter(Hh31021_AnswerDetailInformActivity.this, answerPicUrls, clearAnswerUrls);
                            answerPicRecyclerView.setAdapter(adapter);
                        } else {
                            String[] clearAnswerUrls = new String[9];
                            JSONObject clearAnswerPicObject = JSONObject.parseObject(clearAnswerPic);
                            JSONArray clearAnswerPicArray = clearAnswerPicObject.getJSONArray("photo");
                            for (int i = 0; i < clearAnswerPicArray.size(); i++) {
                                JSONObject question = clearAnswerPicArray.getJSONObject(i);
                                String url = question.getString("url");
                                clearAnswerUrls[i] = url;
                            }
                            GridLayoutManager layoutManager = new GridLayoutManager(Hh31021_AnswerDetailInformActivity.this, 3, GridLayoutManager.VERTICAL, false);
                            answerPicRecyclerView.setLayoutManager(layoutManager);
                            Hh31031_QuestionPicListAdapter adapter = new Hh31031_QuestionPicListAdapter(Hh31021_AnswerDetailInformActivity.this, answerPicUrls, clearAnswerUrls);
                            answerPicRecyclerView.setAdapter(adapter);
                        }
                    }
                }

                @Override
                public void requestFailure(int code, String message) {
                    // Other failure codes leave the header as it was, with no message.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Requests limitNum comments of the answer starting at beginIndex. A non-null refreshLayout
     * means a full reload: its spinner is stopped and commentItems cleared before new rows are
     * added. A null layout means rows are appended to those already shown.
     */
    private void getData(int beginIndex, int limitNum, final SwipeRefreshLayout refreshLayout) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject object = new JSONObject();
            object.put("id", answerId);
            object.put("token", token);
            object.put("limit_begin", beginIndex);
            object.put("limit_num", limitNum);
            Api.getAllAnswerComment_180613(this, object, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject response) {
                    // Clearing happens in the callback, not before the request, so the old rows
                    // stay visible until the new page arrives.
                    if (null != refreshLayout) {
                        refreshLayout.setRefreshing(false);
                        commentItems.clear();
                    }
                    // Each element of the "data" array becomes one SquareQuestionItem.
                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String fromname = obj.getString("fromname");
                        String toname = obj.getString("toname");
                        SquareQuestionItem item = new SquareQuestionItem();
                        // Every comment row uses the comment view type.
                        item.setType(Hh31021_AnswerDetailAdapter.TYPE_COMMENT);
                        item.setComment_id(obj.getString("id"));
                        item.setUid(obj.getString("uid"));
                        item.setComment_head_img(obj.getString("userimg"));
                        item.setComment_date(obj.getString("create_date"));
                        item.setComment_user_nickname(obj.getString("create_uname"));
                        item.setComment_good_num(obj.getString("likenum"));
                        item.setLike_flg(obj.getString("flg_like"));
                        // An empty fromname marks a direct comment and keeps the content as it is.
                        // Otherwise the text gets a name prefix: fromname A, toname B and content
                        // "hi" give "A回复了B:hi".
                        if ("".equals(fromname)) {
                            item.setComment_content(obj.getString("content"));
                        } else {
                            item.setComment_content(fromname + "回复了" + toname + ":" + obj.getString("content"));

                        }
                        commentItems.add(item);
                    }
                    // One full notify covers both the replace and the append case.
                    answerAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String message) {
                    // A failed full reload stops the spinner and empties the list. A failed
                    // append, with a null layout, leaves the shown rows untouched.
                    if (null != refreshLayout) {
                        refreshLayout.setRefreshing(false);
                        commentItems.clear();
                        answerAdapter.notifyDataSetChanged();
                    }
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }


}
