/*
 * Shows one answer to a square question with its comment thread, and lets the signed-in user like
 * the answer, like comments, post a comment or reply, and delete their own comments. A header view
 * inflated in onCreate holds the answer and is filled by loadAnswerDetail. getData fetches
 * comments into items, the list the adapter renders below that header. Each successful change
 * reloads from the server with one or both loaders instead of editing the list locally. Every
 * request that fails with status 504 opens the relogin screen and closes this one.
 */
package com.dranoto.square.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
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
 * 问答详情页面
 * token
 * id
 * limit_begin
 * limit_num
 */

public class Hh31021_AnswerDetailActivity extends BaseActivity  implements OnRecyclerViewItemClickListener {
    @Bind(R.id.comment_comment_send)
    TextView commentCommentSend;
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
     * answerId and questionId identify the answer and its question in the requests. userId is the
     * answer author's ID from the "userid" extra, used for the header avatar link and as
     * sqaaid_uid when liking a comment. loadAnswerDetail and getData read the signed-in user from
     * preferences into locals of the same name.
     */
    private String answerId, questionId, userId;
    private String msgId;
    private Hh31021_AnswerDetailAdapter answerAdapter;
    private LinearLayoutManager linearLayoutManager;
    private GestureDetector gestureDetector;
    /**
     * Holds the last flg_like value from the answer detail: "0" shows the liked icon and any other
     * value shows the unliked one.
     */
    private String likeFlag;

    /**
     * Example: on a 1080 px wide screen, threeQuarterScreenWidth is 1080 * 3 / 4 = 810, with
     * integer arithmetic.
     */
    private int screenWidth, threeQuarterScreenWidth;

    AlertDialog dialog;

    /**
     * These header widgets live in headerView, are found in onCreate and are filled by
     * loadAnswerDetail.
     */
    TextView questionTitle, answerContent, usernickName,
            answerDate, answerLikeNum, answerCommentNum;

    ImageView likedImage, likeImage, headImage;

    RecyclerView answerPicRecycler;
    /**
     * Nine slots. loadAnswerDetail writes the URL of photo i at index i and passes the whole array
     * to the picture adapter; the same array instance is refilled on each reload rather than
     * recreated.
     */
    private String[] photoUrls = new String[9];

    @Bind(R.id.swipeRefreshLayout_answer_detail)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_answer_detail)
    RecyclerView recyclerView;
    @Bind(R.id.top_title)
    TextView topTitle;
    /**
     * Holds only comment rows. The long-press handler maps RecyclerView position p to items.get(p
     * - 1), treating row 0 as the header added in onCreate.
     */
    private ArrayList<SquareQuestionItem> items;

    /**
     * Empty until a comment row is tapped; it then holds that comment's ID, which
     * sendCommentComment sends as fatherid. Nothing in this class resets it afterward.
     */
    private String replyToId = "";
    /**
     * Pull-to-refresh reloads both the header and the first 20 comments. Passing
     * swipeRefreshLayout puts getData in replace mode, so it clears items and stops the spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {

            loadAnswerDetail();
            getData(0, 20, swipeRefreshLayout);
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.hh31021_activity_answer_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launching intent must carry extras. Keys that are absent leave the corresponding IDs
        // null, and those nulls then go into the request bodies.
        questionId = getIntent().getExtras().getString("question_id");
        answerId = getIntent().getExtras().getString("answer_id");
        msgId = getIntent().getExtras().getString("msg_id");
        userId = getIntent().getExtras().getString("userid");
        super.onCreate(savedInstanceState);
        screenWidth = DensityUtils.screenWidth(this);
        threeQuarterScreenWidth = DensityUtils.screenWidth(this) * 3 / 4;

        // The header is inflated with no parent and handed to the adapter with addHeader below.
        // Its widgets are therefore found here by ID rather than through the bound fields.
        LinearLayout headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.hh31021_item_answer_detail, null);
        questionTitle = (TextView) headerView.findViewById(R.id.quest_name);
        likeImage = (ImageView) headerView.findViewById(R.id.like);
        likedImage = (ImageView) headerView.findViewById(R.id.liked);
        headImage = (ImageView) headerView.findViewById(R.id.head_img);
        usernickName = (TextView) headerView.findViewById(R.id.usernick_name);
        answerContent = (TextView) headerView.findViewById(R.id.answer_name);
        answerPicRecycler = (RecyclerView) headerView.findViewById(R.id.recyclerAnswer_pic);
        answerDate = (TextView) headerView.findViewById(R.id.answer_date);
        answerLikeNum = (TextView) headerView.findViewById(R.id.answer_good_num);
        answerCommentNum = (TextView) headerView.findViewById(R.id.answer_comment_num);

        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", userId);

                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });

        LinearLayout likeLinear = (LinearLayout) headerView.findViewById(R.id.like_linear);
        // Tapping the like area posts the token, answer ID and question ID. On success only the
        // header is reloaded, which refreshes likenum and the like icon from the server's
        // flg_like.
        likeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = (String) SharePrefsUtils.get(Hh31021_AnswerDetailActivity.this,
                        "user", "token", "");

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", token);
                jsonObject.put("sqaaid", answerId);
                jsonObject.put("sqaid", questionId);

                Api.thumbUpAnswer(Hh31021_AnswerDetailActivity.this, jsonObject, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int statusCode, JSONObject jsonObject) {
                        loadAnswerDetail();
                    }

                    @Override
                    public void requestFailure(int statusCode, String msg) {
                        // Status 504 opens the relogin screen and closes this one; any other
                        // failure is ignored here.
                        if (504 == statusCode) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });
            }
        });

        loadAnswerDetail();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // While a refresh runs, returning true consumes every touch on the list. Rows then cannot
        // be tapped or scrolled until getData stops the spinner.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });

        // The spinner is started by hand because this first load does not come from a pull
        // gesture; getData turns it off when the response arrives.
        swipeRefreshLayout.setRefreshing(true);
        items = new ArrayList<>();
        answerAdapter = new Hh31021_AnswerDetailAdapter(getApplicationContext(), items);
        answerAdapter.addHeader(headerView);
        recyclerView.setAdapter(answerAdapter);

        // First page: limit_begin 0 and 20 rows, in replace mode.
        getData(0, 20, swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        //设置滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records the direction of the latest onScrolled call: a dy above 0 sets it, and a dy
            // of 0 or less clears it.
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    int allItemCount = linearLayoutManager.getItemCount();
                    // The next 20 load only when scrolling has stopped on the last row and the
                    // last movement was downward. The layout manager's item count less the
                    // header row is used as limit_begin.
                    if (lastVisiblePosition == allItemCount - 1 && isScrollingDown) {
                        // Passing null makes getData append to items without clearing them or
                        // touching the spinner. Example: with 20 comments loaded the item count is
                        // 21, so limit_begin is 20.
                        getData(allItemCount - 1, 20, null);

                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=" + "dx=" + dx + "---" + "dy=" + dy);
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });
        // The interceptor reads gestureDetector only when a touch arrives, so it uses the detector
        // assigned just below. Returning the detector's result intercepts the event from the rows
        // when the detector consumes it.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });

        // 长按手势
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);

                // itemLongClickListener is a field initialised when the activity object is
                // constructed, so it is already set here. The position passed on counts the header
                // as row 0.
                if (itemLongClickListener != null) {
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        // 返回触控点下的item的position
                        int position = recyclerView.getChildLayoutPosition(childView);
                        itemLongClickListener.onItemLongClick(position, childView);
                    }
                }
            }
        });

        // However the keyboard is closed, the input bar collapses back to the comment prompt;
        // opening the keyboard does nothing here. The helper watches the root frame layout.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.hot_news_detail_framelayout));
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

        // Tapping a commenter opens that user's profile, using the uid of the items entry at the
        // position the adapter reports.
        answerAdapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                String uid = items.get(position).getUid();

                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);

                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });

        // Opens the input bar for a top-level comment. It focuses the field, forces the keyboard
        // open and shows commentSend instead of commentCommentSend, so the send tap goes to
        // sendComment.
        commentOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SpannableString ss = new SpannableString("");
                commentContent.setHint(ss);

                SpannableString s = new SpannableString("说点什么吧");
                commentContent.setHint(s);
                commentContent.setFocusable(true);
                commentContent.setFocusableInTouchMode(true);
                commentContent.requestFocus();
                commentContent.requestFocusFromTouch();
                // toggleSoftInput flips the keyboard's state; with SHOW_FORCED it brings the
                // keyboard up when it is hidden.
                InputMethodManager inputManager =
                        (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                commentCircle.setVisibility(View.VISIBLE);
                commentCommentSend.setVisibility(View.GONE);
                commentSend.setVisibility(View.VISIBLE);

                commentOn.setVisibility(View.GONE);
                commentOnLinear.setVisibility(View.GONE);
            }
        });

        // Tapping commentCircle collapses the bar and hides the keyboard without sending anything.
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

        // sendComment only starts an asynchronous request, so the bar collapses and the keyboard
        // hides at once. The text is cleared only when the request succeeds, so after a failure it
        // stays in the field.
        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
                InputMethodManager imm = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });

        // Tapping a comment switches the bar to reply mode. replyToId takes that comment's ID,
        // commentCommentSend replaces commentSend, and the hint becomes "回复：" followed by the
        // commenter's nickname. The first page of comments is also reloaded.
        answerAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                String comment_id = items.get(position).getComment_id();
                String username = items.get(position).getComment_user_nickname();
                replyToId = comment_id;

                getData(0, 20, swipeRefreshLayout);
                commentContent.setFocusable(true);
                commentContent.setFocusableInTouchMode(true);
                commentContent.requestFocus();
                commentContent.requestFocusFromTouch();
                InputMethodManager inputManager =
                        (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                commentCircle.setVisibility(View.VISIBLE);

                commentOn.setVisibility(View.GONE);
                commentOnLinear.setVisibility(View.GONE);
                commentCommentSend.setVisibility(View.VISIBLE);
                commentSend.setVisibility(View.GONE);
                SpannableString ss = new SpannableString("");
                commentContent.setHint(ss);
                SpannableString s = new SpannableString("回复：" + username);
                commentContent.setHint(s);
            }
        });
        commentCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendCommentComment();
                InputMethodManager imm = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });

        // Liking a comment sends the comment, question and answer IDs plus the answer author's ID.
        // On success only the comment list is reloaded, to pick up the new likenum and flg_like.
        answerAdapter.setOnRecyclerViewItemAnswerCommentLikeClickListener(new OnRecyclerViewItemAnswerCommentLikeListener() {
            @Override
            public void onRecyclerViewItemAnswerCommentLike(View view, int position) {

                String commentId = items.get(position).getComment_id();
                String token = (String) SharePrefsUtils.get(Hh31021_AnswerDetailActivity.this,
                        "user", "token", "");


                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", token);
                jsonObject.put("sqaarid", commentId);
                jsonObject.put("sqaid", questionId);
                jsonObject.put("sqaaid", answerId);
                jsonObject.put("sqaaid_uid", userId);

                Log.e("sqaarid", commentId);
                Log.e("sqaid", questionId);
                Log.e("sqaaid", answerId);
                Log.e("sqaaid_uid", userId);

                Api.thumbUpComment(Hh31021_AnswerDetailActivity.this, jsonObject, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int statusCode, JSONObject jsonObject) {
                        getData(0, 20, swipeRefreshLayout);
                    }

                    @Override
                    public void requestFailure(int statusCode, String msg) {
                        if (504 == statusCode) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts a reply to the comment held in replyToId. Only exactly empty text is rejected; text
     * made only of spaces is sent. On success the field is cleared, the bar collapses, and both
     * the comment list and the header, with its comment count, are reloaded.
     */
    public void sendCommentComment() {
        if (commentContent.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            String token = (String) SharePrefsUtils.get(this,
                    "user", "token", "");


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            jsonObject.put("fatherid", replyToId);
            jsonObject.put("sqaaid", answerId);
            jsonObject.put("sqaid", questionId);
            jsonObject.put("content", commentContent.getText().toString());

            Api.replyComment(this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int statusCode, JSONObject jsonObject) {
                    commentContent.setText("");
                    InputMethodManager imm = (InputMethodManager) getApplicationContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                    commentCircle.setVisibility(View.GONE);
                    commentOn.setVisibility(View.VISIBLE);
                    commentOnLinear.setVisibility(View.VISIBLE);
                    getData(0, 20, swipeRefreshLayout);
                    loadAnswerDetail();
                }

                @Override
                public void requestFailure(int statusCode, String msg) {
                    toast(msg);
                    if (504 == statusCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }


    /**
     * Same flow as sendCommentComment, but without fatherid: it posts a top-level comment on the
     * answer through a different endpoint.
     */
    public void sendComment() {
        if (commentContent.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            String token = (String) SharePrefsUtils.get(this,
                    "user", "token", "");


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            jsonObject.put("sqaaid", answerId);
            jsonObject.put("sqaid", questionId);
            jsonObject.put("content", commentContent.getText().toString());
            Api.addCommentQaComment(this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int statusCode, JSONObject jsonObject) {
                    commentContent.setText("");
                    InputMethodManager imm = (InputMethodManager) getApplicationContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                    commentCircle.setVisibility(View.GONE);
                    commentOn.setVisibility(View.VISIBLE);
                    commentOnLinear.setVisibility(View.VISIBLE);
                    getData(0, 20, swipeRefreshLayout);
                    loadAnswerDetail();
                }

                @Override
                public void requestFailure(int statusCode, String msg) {
                    toast(msg);
                    if (504 == statusCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            /**点击空白位置 隐藏软键盘**/
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @OnClick(R.id.news_image_back)
    public void back(View view) {
        // The result is set to RESULT_OK before finishing, whatever changed on this screen. Both
        // the @OnClick binding and the binder's listener route the back tap here.
        setResult(RESULT_OK);
        finish();
    }

    //加载一级回答详情
    private void loadAnswerDetail() {
        // Loads the answer into the header. It needs both a token and a signed-in user ID; if
        // either is empty, the login screen opens and this activity finishes without sending a
        // request.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {  // 未登录
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject object = new JSONObject();
            object.put("id", answerId);
            object.put("token", token);
            object.put("msg_id", msgId);
            Api.getOneQuestion_180613(this, object, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int statusCode, JSONObject jsonObject) {
                    // Replaces the response with its data object, which supplies every header text
                    // plus flg_like, the avatar and the two image lists. The nickname also forms
                    // the top title, for example "name的回答".
                    jsonObject = jsonObject.getJSONObject("data");
                    usernickName.setText(jsonObject.getString("username"));
                    answerContent.setText(jsonObject.getString("content"));
                    answerDate.setText(jsonObject.getString("createdate"));
                    answerLikeNum.setText(jsonObject.getString("likenum"));
                    answerCommentNum.setText(jsonObject.getString("commentnum"));
                    questionTitle.setText(jsonObject.getString("title"));
                    topTitle.setText(jsonObject.getString("username") + "的回答");
                    likeFlag = jsonObject.getString("flg_like");
                    // "0" means the user has liked the answer, so the filled icon shows. Any other
                    // value, null included, shows the unliked icon.
                    if ("0".equals(likeFlag)) {
                        likeImage.setVisibility(View.GONE);
                        likedImage.setVisibility(View.VISIBLE);
                    } else {
                        likeImage.setVisibility(View.VISIBLE);
                        likedImage.setVisibility(View.GONE);
                    }

                    // The avatar is cropped to a circle and falls back to avatar_defalt if loading
                    // fails.
                    Glide.with(Hh31021_AnswerDetailActivity.this)
                            .load(jsonObject.getString("userimg"))
                            .bitmapTransform(new GlideCircleTransform(Hh31021_AnswerDetailActivity.this))
                            .error(R.drawable.avatar_defalt)
                            .into(headImage);
                    String answerimg = jsonObject.getString("answerimg");
                    String intentimg = jsonObject.getString("clear_img");

                    // Only the exact text {"photo":[]} hides the picture grid. Any other value,
                    // including an empty list written with different spacing, goes through
                    // parsing.
                    if ("{\"photo\":[]}".equals(answerimg)) {
                        answerPicRecycler.setVisibility(View.GONE);
                    } else {
                        String[] intentPhotoUrls;
                        JSONObject jsonObject1 = JSONObject.parseObject(answerimg);
                        JSONArray array = jsonObject1.getJSONArray("photo");
                        // Each photo's url fills photoUrls in order. For example, two photos write
                        // indexes 0 and 1 and leave the other slots as they were.
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject jsonObject2 = array.getJSONObject(i);
                            String url = jsonObject2.getString("url");
                            photoUrls[i] = url;
                        }
                        // When clear_img is non-empty, it is parsed the same way into a fresh
                        // nine-slot array passed alongside photoUrls; otherwise an empty array is
                        // passed. Both branches show the pictures in a three-column vertical grid.
                        if (!"".equals(intentimg) && intentimg != null) {
                            intentPhotoUrls = new String[9];
                            JSONObject jsonObject2 = JSONObject.parseObject(intentimg);
                            JSONArray array2 = jsonObject2.getJSONArray("photo");
                            for (int i = 0; i < array2.size(); i++) {
                                JSONObject jsonObject3 = array2.getJSONObject(i);
                                String url2 = jsonObject3.getString("url");
                                intentPhotoUrls[i] = url2;
                            }
                            GridLayoutManager layoutManager2 = new GridLayoutManager(Hh31021_AnswerDetailActivity.this,
                                    3, LinearLayout.VERTICAL, false);

                            answerPicRecycler.setLayoutManager(layoutManager2);
                            Hh31031_QuestionPicListAdapter adapter = new Hh31031_QuestionPicListAdapter(Hh31021_AnswerDetailActivity.this, photoUrls, intentPhotoUrls);
                            answerPicRecycler.setAdapter(adapter);
                        }else {
                            intentPhotoUrls = new String[0];
                            GridLayoutManager layoutManager2 = new GridLayoutManager(Hh31021_AnswerDetailActivity.this,
                                    3, LinearLayout.VERTICAL, false);

                            answerPicRecycler.setLayoutManager(layoutManager2);
                            Hh31031_QuestionPicListAdapter adapter = new Hh31031_QuestionPicListAdapter(Hh31021_AnswerDetailActivity.this, photoUrls, intentPhotoUrls);
                            answerPicRecycler.setAdapter(adapter);
                        }

                    }
                }

                @Override
                public void requestFailure(int statusCode, String msg) {
                    if (504 == statusCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }


    // 回答评论数据
    private void getData(final int pageIndex, int limitNum, final SwipeRefreshLayout swipeRefreshLayout) {
        // Fetches one page of comments, sending pageIndex as limit_begin and limitNum as
        // limit_num. A non-null swipeRefreshLayout means replace: the spinner stops and items is
        // cleared before the page is added. Null means append to the current list. An empty token
        // or user ID opens login and finishes instead.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        if (StringUtils.isEmpty(token)) {  // 未登录
            openActivity(LoginActivity.class);
            finish();
        } else {
            String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
            if (StringUtils.isEmpty(userId)) {  // 未登录
                openActivity(LoginActivity.class);
                finish();
            } else {
                JSONObject object = new JSONObject();
                object.put("id", answerId);
                object.put("token", token);
                object.put("limit_begin", pageIndex);
                object.put("limit_num", limitNum);
                Api.getAllAnswerComment_180613(this, object, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int statusCode, JSONObject jsonObject) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                            items.clear();
                        }
                        // Each entry becomes a TYPE_COMMENT item. A blank fromname shows the
                        // content as is. Otherwise the text reads from回复了to:content; for example,
                        // fromname A, toname B and content hi give "A回复了B:hi".
                        JSONArray commentArray = jsonObject.getJSONArray("data");

                        for (int i = 0; i < commentArray.size(); i++) {
                            JSONObject stateObject = commentArray.getJSONObject(i);
                            String fromname = stateObject.getString("fromname");
                            String toname = stateObject.getString("toname");
                            SquareQuestionItem item = new SquareQuestionItem();
                            item.setType(Hh31021_AnswerDetailAdapter.TYPE_COMMENT);
                            item.setComment_id(stateObject.getString("id"));
                            item.setUid(stateObject.getString("uid"));
                            item.setComment_head_img(stateObject.getString("userimg"));
                            item.setComment_date(stateObject.getString("create_date"));
                            item.setComment_user_nickname(stateObject.getString("create_uname"));
                            item.setComment_good_num(stateObject.getString("likenum"));
                            item.setLike_flg(stateObject.getString("flg_like"));
                            if ("".equals(fromname)) {
                                item.setComment_content(stateObject.getString("content"));
                            } else {
                                item.setComment_content(fromname + "回复了" + toname + ":" + stateObject.getString("content"));
                            }
                            items.add(item);
                        }
                        // The list is refreshed in one full update after every row of the page has
                        // been added.
                        answerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void requestFailure(int statusCode, String msg) {
                        // In replace mode a failure also empties the list, so a failed refresh
                        // shows no comments. In append mode the list stays as it was.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                            items.clear();
                            answerAdapter.notifyDataSetChanged();
                        }
                        if (504 == statusCode) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });
            }
        }
    }


    /**
     * This empty method satisfies the implemented interface; row taps are handled by the listener
     * set on the adapter in onCreate.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }


    /**
     * A long press on row 0, the header, does nothing. For row p the comment is items.get(p - 1);
     * for example, position 3 maps to items index 2. The delete sheet appears only when that
     * comment's uid equals the signed-in userId in preferences.
     */
    private OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, View childView) {
            if (position == 0) {

            } else {

                if (items.get(position - 1).getUid().equals(SharePrefsUtils.get(Hh31021_AnswerDetailActivity.this,
                        "user", "userId", ""))) {
                    dialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh31021_AnswerDetailActivity.this,
                            R.style.MyAlertDialog)).create();
                    LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog, null);
                    TextView delete = (TextView) layout.findViewById(R.id.delete);

                    TextView cancle = (TextView) layout.findViewById(R.id.cancle);

                    // The comment ID is captured now, so the confirm callback deletes the comment
                    // that was pressed even if items is reloaded in the meantime.
                    final String commentId = items.get(position - 1).getComment_id();
                    // Delete first asks for confirmation. The sheet is dismissed right after the
                    // confirm dialog is shown, and dismiss is called again in both request
                    // callbacks.
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //确定删除
                            DialogEnsureUtiles.showConfirm(Hh31021_AnswerDetailActivity.this, "确定删除吗？", new OnCustomClickListener() {
                                @Override
                                public void onClick(String which) {
                                    JSONObject object = new JSONObject();
                                    object.put("token", SharePrefsUtils.get(Hh31021_AnswerDetailActivity.this,
                                            "user", "token", ""));
                                    object.put("id", commentId);
                                    // The delete request sends only the token and the comment ID.
                                    // On success the first page is reloaded in replace mode.
                                    Api.delete_shipqareview(Hh31021_AnswerDetailActivity.this, object, new OnRequestDataListener() {
                                        @Override
                                        public void requestSuccess(int statusCode, JSONObject jsonObject) {
                                            toast("删除成功");
                                            getData(0, 20, swipeRefreshLayout);
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void requestFailure(int statusCode, String msg) {
                                            toast(msg);
                                            dialog.dismiss();
                                            if (504 == statusCode) {
                                                openActivity(Hh000_ReloginActivity.class);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            });
                            dialog.dismiss();
                        }
                    });
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // The sheet sits at the bottom of the window, and its width is set to the full
                    // display width after show().
                    dialog.setView(layout);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.show();
                    Display display = getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                    layoutParams.width = display.getWidth();
                    dialog.getWindow().setAttributes(layoutParams);
                }
            }
        }
    };
}
