/*
 * Shows one class discussion: a header with its title, text, photo grid and like and reply counts,
 * followed by a paged list of replies. onCreate reads the discussion id and other extras, builds
 * the header, and wires the refresh, paging, long-press and comment-bar listeners. It then starts
 * loadDetail for the header and getData for the first 20 replies. getData replaces the shared
 * comments list when it is given the refresh layout and appends to it when it is given null; the
 * adapter is notified after either. Sending a reply, deleting one and pulling to refresh all
 * re-run getData from offset 0. Back fetches the detail again and hands its counts to the caller
 * as the activity result.
 */
package com.dranoto.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.GridLayoutManager;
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
import com.dranoto.news.helper.SoftKeyboardStateHelper;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.teacher.adapter.Hh11024_ClassDiscussDetailAdapter;
import com.dranoto.teacher.adapter.Hh11024_ClassDiscussPicListAdapter;
import com.dranoto.teacher.model.ClassDiscussDetailItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh11024_ClassDiscussDetailActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    @Bind(R.id.top_title)
    TextView topTitleView;
    @Bind(R.id.swipeRefreshLayout_class_discuss_detail)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_class_discuss_detail)
    RecyclerView detailRecyclerView;
    /**
     * Reply rows behind the adapter. The header occupies adapter position 0, so the long-press
     * handler maps adapter position p to comments.get(p - 1).
     */
    private ArrayList<ClassDiscussDetailItem> comments;
    private Hh11024_ClassDiscussDetailAdapter adapter;
    /**
     * Nine-slot array of photo URLs parsed from the "img" JSON. Slots beyond the number of photos
     * stay null.
     */
    String[] picUrls;
    @Bind(R.id.comment_on)
    LinearLayout commentOnLayout;
    @Bind(R.id.comment_on_linear)
    LinearLayout commentOnLinear;
    @Bind(R.id.comment_circle)
    LinearLayout commentCircleLayout;
    @Bind(R.id.comment_content)
    EditText commentEdit;
    @Bind(R.id.comment_send)
    TextView commentSendView;
    /**
     * Discussion id from the "id" extra. It is sent as cdid in like and reply requests and as id
     * in detail and reply-list requests.
     */
    private String id = "";
    /**
     * Caller's list position from the "posi" extra. This class only echoes it back in the result
     * intent.
     */
    private String position;
    /**
     * Sent as msg_id with every reply-list request.
     */
    private String msgId;
    /*************长按删除************/
    private GestureDetector gestureDetector;
    /**
     * Bottom delete dialog from the latest long press. Each long press replaces it, and the delete
     * callbacks dismiss whatever dialog it holds at that moment.
     */
    AlertDialog dialog;
    /**
     * Sent as uid in the like request.
     */
    private String createUid;
    /****************
     * 评论点赞改变数量
     ******************/
    private LinearLayout loveLayout;
    private LinearLayout commentLayout;
    private TextView loveNumView;
    private TextView commentNumView;
    private TextView nameView;
    private TextView contentView;
    private RecyclerView picRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate. getExtras must be non-null, so the activity has
        // to be started with extras.
        Bundle extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        position = extras.getString("posi");
        msgId = extras.getString("msg_id");
        createUid = extras.getString("create_uid");
        //添加头布局 把相应的讨论内容设置到头布局中
        LinearLayout headView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.hh11024_activity_class_discuss_content, null);
        nameView = (TextView) headView.findViewById(R.id.class_discuss_name);
        contentView = (TextView) headView.findViewById(R.id.class_discuss_content);
        picRecyclerView = (RecyclerView) headView.findViewById(R.id.recyclerView_class_discuss_pic);
        loveLayout = (LinearLayout) headView.findViewById(R.id.love_discuss);
        commentLayout = (LinearLayout) headView.findViewById(R.id.comment_discuss);
        loveNumView = (TextView) headView.findViewById(R.id.love_num);
        commentNumView = (TextView) headView.findViewById(R.id.comment_num);
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        // Tapping the like area sends token, cdid and createUid to Api.cancelLike. On success it
        // adds one to the shown count by parsing the label's text, so "4" becomes "5"; the label
        // must therefore hold an integer. The next loadDetail overwrites the label with the
        // server's count.
        loveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = (String) SharePrefsUtils.get(Hh11024_ClassDiscussDetailActivity.this, "user", "token", "");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", token);
                jsonObject.put("cdid", id);
                jsonObject.put("uid", createUid);
                Api.cancelLike(Hh11024_ClassDiscussDetailActivity.this, jsonObject, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int code, JSONObject result) {
                        int lovlnumber = Integer.parseInt(loveNumView.getText().toString())+1;
                        loveNumView.setText(lovlnumber+"");
                    }

                    @Override
                    public void requestFailure(int code, String errorContent) {
                        toast(errorContent);
                        // A 504 code opens the relogin screen and closes this one. Any other
                        // failure only shows the error text.
                        if (504 == code) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });
            }
        });
        // The bound fields are dereferenced right after super.onCreate, so they must already be
        // bound by the time it returns.
        topTitleView.setText("班级讨论");
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        detailRecyclerView.setLayoutManager(layoutManager);
        // While a refresh runs, returning true consumes every touch on the list. The list cannot
        // be scrolled, tapped or long-pressed until getData calls setRefreshing(false).
        detailRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (refreshLayout.isRefreshing()) {
                    return true;
                }
                return false;
            }
        });

        // setRefreshing(true) shows the spinner without calling the OnRefreshListener. The getData
        // call below is what stops the spinner again, because it is given refreshLayout.
        refreshLayout.setRefreshing(true);

        loadDetail();
        // Asks for the first page, offset 0 and 20 rows. Because refreshLayout is passed, the
        // response replaces the list.
        getData(0, 20, refreshLayout);
        comments = new ArrayList<>();
        // The adapter is given the same comments list object, so rows that getData adds or clears
        // appear after notifyDataSetChanged.
        adapter = new Hh11024_ClassDiscussDetailAdapter(getApplicationContext(), comments);
        //添加头布局
        adapter.addHeader(headView);
        detailRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshListener);
        detailRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the most recent scroll movement was downward.
            boolean canLoadMore = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // not scrolling
                    int pos = layoutManager.findLastVisibleItemPosition();
                    int count = layoutManager.getItemCount();

                    // More rows load only when scrolling stops with the last item visible and the
                    // last movement went down. Example: with the header and 20 replies, count is
                    // 21 and pos is 20, so the next request starts at offset 20.
                    if (pos == count - 1 && canLoadMore) {
                        // Passing null makes getData append its rows instead of replacing the
                        // list.
                        getData(count - 1, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);

                // Any zero or upward delta turns loading off. A small pull back up just before the
                // list stops therefore suppresses the next page.
                if (dy > 0) {
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }
            }
        });
        //给详情的recyclerview添加SimpleOnItemTouchListener来监听触摸事件
        detailRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, final MotionEvent e) {
                // Each intercepted touch goes to gestureDetector so that long presses are
                // recognised without a listener on every row. gestureDetector is assigned a few
                // lines below, before onCreate returns and before any touch can be delivered.
                return gestureDetector.onTouchEvent(e);
            }
        });
        //定义一个手势探测器
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (longClickListener != null) {
                    View child = detailRecyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        // This is the layout position, which counts the header as 0.
                        // longClickListener relies on that when it subtracts one.
                        int position = detailRecyclerView.getChildLayoutPosition(child);
                        longClickListener.onItemLongClick(position, child);
                    }
                }
            }
        });
        /*******************点击评论**********************/
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // Tapping a reply row hides the keyboard and switches the comment bar back to its
                // icon state.
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                // The comment bar has two states: either commentCircleLayout (the edit box and
                // send) is visible, or commentOnLayout and commentOnLinear are. Every handler here
                // sets all three views together so that only one state shows.
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        //监听软键盘,当软键盘隐藏时评论布局也消失
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.hot_news_detail_framelayout));
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        //点击评论图片，隐藏评论图片布局，显示edittext和发送
        commentOnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit box is made focusable before focus is requested, because requestFocus
                // does nothing on a view that cannot take focus. The following toggleSoftInput
                // call then opens the keyboard for it.
                commentEdit.setFocusable(true);
                commentEdit.setFocusableInTouchMode(true);
                commentEdit.requestFocus();
                commentEdit.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                commentCircleLayout.setVisibility(View.VISIBLE);
                commentOnLayout.setVisibility(View.GONE);
                commentOnLinear.setVisibility(View.GONE);
            }
        });
        //点击自己布局，应该是隐藏输入加评论图标显示
        commentCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);

                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
            }
        });
        //点击发表评论的事件
        commentSendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar is reset right after sendComment is called, without waiting for its
                // result. The typed text stays in the box until a successful send clears it.
                sendComment();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
    }
    //发表评论

    public void sendComment() {
        // Only text that is exactly empty is rejected, so a reply of only spaces is still sent.
        if (commentEdit.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            String token = (String) SharePrefsUtils.get(Hh11024_ClassDiscussDetailActivity.this, "user", "token", "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            jsonObject.put("cdid", id);
            // The reply text is sent in the "nature" field.
            jsonObject.put("nature", commentEdit.getText().toString());
            Api.sendReply(Hh11024_ClassDiscussDetailActivity.this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject result) {
                    commentEdit.setText("");
                    toast("评论成功");
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                    commentCircleLayout.setVisibility(View.GONE);
                    commentOnLayout.setVisibility(View.VISIBLE);
                    commentOnLinear.setVisibility(View.VISIBLE);
                    // After a successful send the first page is reloaded, replacing the list, and
                    // loadDetail refreshes the reply count in the header.
                    getData(0, 20, refreshLayout);
                    loadDetail();
                }

                @Override
                public void requestFailure(int code, String errorContent) {
                    toast(errorContent);
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    /**************点击空白处隐藏键盘************/
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If any view has focus, a touch that reaches the activity hides the keyboard. The event
        // counts as handled exactly when hideSoftInputFromWindow reports that it hid the keyboard;
        // otherwise the default handling runs.
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public int getLayoutResource() {
        // Layout for this screen. It must contain every id the ViewBinder looks up, plus
        // hot_news_detail_framelayout.
        return R.layout.hh11024_activity_class_discuss_detail;
    }

    /**
     * Left empty. Row taps are handled by the separate listener that onCreate sets on the adapter.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {
    }

    /**
     * Pull-to-refresh reloads both the header and the first page of replies. The layout shows its
     * own spinner, and getData stops it.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            loadDetail();
            getData(0, 20, refreshLayout);
        }
    };
/*******************返回*****************/

    @OnClick(R.id.news_image_back)
    public void back(View view) {
        // Back does not finish at once. It first re-fetches the detail so the caller receives the
        // current like and reply counts.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", id);
        Api.getClassDiscussionDetail(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                JSONObject data = result.getJSONObject("data");
                String img = data.getString("img");
                JSONObject jsonObject = JSONObject.parseObject(img);
                JSONArray array = jsonObject.getJSONArray("photo");
                picUrls = new String[9];
                for (int i = 0; i < array.size(); i++) {
                    JSONObject jsonObject1 = array.getJSONObject(i);
                    String url = jsonObject1.getString("url");
                    picUrls[i] = url;
                }
                String content = data.getString("content");
                String title = data.getString("title");
                String likeCount = data.getString("like_count");
                String replyCount = data.getString("reply_count");
                String likeFlag = data.getString("flg_like");

                // The result carries like_count, reply_count and flg_like as the server's strings,
                // posi echoed from the launch extras, and back_flag "detail".
                Intent intent = new Intent();
                intent.putExtra("like_count",likeCount);
                intent.putExtra("posi", position);
                intent.putExtra("reply_count", replyCount);
                intent.putExtra("flg_like",likeFlag);
                intent.putExtra("back_flag", "detail");
                setResult(RESULT_OK, intent);
                finish();
            }
            @Override
            public void requestFailure(int code, String errorContent) {
                // On any failure other than 504, nothing happens and the activity stays open.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }


    /**
     * Fills the header from the detail request: the photo grid, the title, the content text and
     * the like and reply counts.
     */
    private void loadDetail() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", id);
        Api.getClassDiscussionDetail(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                JSONObject data = result.getJSONObject("data");
                String img = data.getString("img");
                String clearImg = data.getString("clear_img");
                // Only this exact text hides the grid. An empty photo array written in any other
                // way goes to the parsing branch instead.
                if ("{\"photo\":[]}".equals(img)) {
                    picRecyclerView.setVisibility(View.GONE);
                } else {
                    JSONObject jsonObject = JSONObject.parseObject(img);
                    JSONArray array = jsonObject.getJSONArray("photo");
                    // Example: with three photos, slots 0–2 hold URLs and slots 3–8 stay null; the
                    // adapter is handed all nine slots.
                    picUrls = new String[9];
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject jsonObject1 = array.getJSONObject(i);
                        String url = jsonObject1.getString("url");
                        picUrls[i] = url;
                    }
                    // clear_img is optional. Null or empty skips the second array, and the adapter
                    // then gets an empty array in the else branch.
                    if (!"".equals(clearImg) && clearImg != null) {
                        JSONObject clearImgJson = JSONObject.parseObject(clearImg);
                        JSONArray clearImgArray = clearImgJson.getJSONArray("photo");
                        String[] clearImgs = new String[9];
                        for (int i = 0; i < clearImgArray.size(); i++) {
                            JSONObject jsonObject2 = clearImgArray.getJSONObject(i);
                            String url = jsonObject2.getString("url");
                            clearImgs[i] = url;
                        }
                        // Three columns in a vertical grid, so the nine slots fill at most three
                        // rows.
                        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3, LinearLayoutManager.VERTICAL, false);
                        picRecyclerView.setLayoutManager(layoutManager);

                        Hh11024_ClassDiscussPicListAdapter picAdapter = new Hh11024_ClassDiscussPicListAdapter(getApplicationContext(), picUrls, clearImgs);
                        picRecyclerView.setAdapter(picAdapter);
                    } else {
                        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3, LinearLayoutManager.VERTICAL, false);
                        picRecyclerView.setLayoutManager(layoutManager);

                        Hh11024_ClassDiscussPicListAdapter picAdapter = new Hh11024_ClassDiscussPicListAdapter(getApplicationContext(), picUrls, new String[]{});
                        picRecyclerView.setAdapter(picAdapter);
                    }
                }
                String content = data.getString("content");
                String title = data.getString("title");
                String likeCount = data.getString("like_count");
                String replyCount = data.getString("reply_count");
                // These labels are set on every load, which also replaces any like count that was
                // raised locally.
                nameView.setText(title);
                contentView.setText(content);
                loveNumView.setText(likeCount);
                commentNumView.setText(replyCount);
            }

            @Override
            public void requestFailure(int code, String errorContent) {
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
    //讨论

    private void getData(int offset, int max, final SwipeRefreshLayout swipeLayout) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        // Without a stored token and userId, no request is made. The login screen opens and this
        // activity finishes.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            // limit_begin is the row offset and limit_num is the page size.
            jsonObject.put("limit_begin", offset);
            jsonObject.put("limit_num", max);
            jsonObject.put("id", id);
            jsonObject.put("msg_id", msgId);
            Log.e(id, "详细的id**************************************");
            Api.getReplyList_180516(this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject result) {
                    // A non-null layout means a full refresh: the spinner stops and the list is
                    // cleared before rows are added, so this page replaces the list. The old rows
                    // stay on screen until the response arrives.
                    if (swipeLayout != null) {
                        swipeLayout.setRefreshing(false);
                        comments.clear();
                    }

                    JSONArray jsonArray = result.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ClassDiscussDetailItem classDiscussDetailItem = new ClassDiscussDetailItem();
                        classDiscussDetailItem.setComment_img(jsonObject.getString("avatar"));
                        classDiscussDetailItem.setComment_nickname(jsonObject.getString("user_nicename"));
                        classDiscussDetailItem.setComment_content(jsonObject.getString("nature"));
                        classDiscussDetailItem.setComment_id(jsonObject.getString("re_id"));
                        classDiscussDetailItem.setUid(jsonObject.getString("uid"));
                        // Every reply row gets the adapter's TYPE_COMMENT.
                        classDiscussDetailItem.setType(Hh11024_ClassDiscussDetailAdapter.TYPE_COMMENT);
                        comments.add(classDiscussDetailItem);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String errorContent) {
                    // A failed refresh empties the list. A failed load-more, which has a null
                    // layout, leaves the existing rows in place.
                    if (swipeLayout != null) {
                        swipeLayout.setRefreshing(false);
                        comments.clear();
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

    /********************长按删除事件**********************/
    //长按删除评论
    private OnItemLongClickListener longClickListener = new OnItemLongClickListener() {

        @Override
        public void onItemLongClick(int position, View view) {
            // Position 0 is the header and is ignored. Adapter row p maps to comments index p - 1.
            if (position == 0) {
                return;
            }
            ClassDiscussDetailItem classDiscussDetailItem = comments.get(position - 1);
            String uid = classDiscussDetailItem.getUid();
            String userId = (String) SharePrefsUtils.get(Hh11024_ClassDiscussDetailActivity.this,"user","userId","");
            //只能删除自己发的评论
            if(uid.equals(userId)){
                final TextView deleteView;
                TextView cancelView;
                // The dialog uses the MyAlertDialog theme and the alert_dialog layout, which must
                // provide the delete and cancle ids.
                dialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh11024_ClassDiscussDetailActivity.this, R.style.MyAlertDialog)).create();// 创建对话框
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog, null);

                deleteView = (TextView) layout.findViewById(R.id.delete);//获取自定义布局中的控件
                cancelView = (TextView) layout.findViewById(R.id.cancle);
                //获取当前点击item的评论id
                final String commentId = comments.get(position - 1).getComment_id();

                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Delete first asks for confirmation. The bottom dialog is dismissed as
                        // soon as the confirm is shown, so the later dismiss calls in the request
                        // callbacks act on a dialog that is already closed.
                        DialogEnsureUtiles.showConfirm(Hh11024_ClassDiscussDetailActivity.this, "确定删除吗？", new OnCustomClickListener() {
                            @Override
                            public void onClick(String result) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("token", (String) SharePrefsUtils.get(Hh11024_ClassDiscussDetailActivity.this, "user", "token", ""));
                                // The request is keyed by the reply's re_id, which was captured as
                                // commentId when the dialog was built.
                                jsonObject.put("id", commentId);

                                Api.delete_cdreply(Hh11024_ClassDiscussDetailActivity.this, jsonObject, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int code, JSONObject result) {
                                        toast("删除成功");
                                        dialog.dismiss();
                                        // After a delete the first page is reloaded, which
                                        // replaces the list.
                                        getData(0,20,refreshLayout);
                                    }

                                    @Override
                                    public void requestFailure(int code, String errorContent) {
                                        toast(errorContent);
                                        dialog.dismiss();
                                        if (504 == code) {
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
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setView(layout);  //设置自定义布局
                // Gravity is set before show so that the dialog opens at the bottom of the screen.
                dialog.getWindow().setGravity(Gravity.BOTTOM);  //设置显示位置为底部
                dialog.show();  //显示
                /******** 以下代码设置Dialog的宽度为全屏*****/
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // After show, the width is set to the display width, stretching the dialog across
                // the screen.
                lp.width = display.getWidth();
                dialog.getWindow().setAttributes(lp);
            }
        }
    };
}
