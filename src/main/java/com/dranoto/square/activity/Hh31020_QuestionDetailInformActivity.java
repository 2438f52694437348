/*
 * Shows one question with its answers: the question itself is a header row filled by
 * loadQuestionInfo, and the answers below it arrive in pages of 20 from getData into the shared
 * items list. getData either replaces items and stops the refresh spinner, when given the
 * SwipeRefreshLayout, or appends to them, when given null. The first load, pull-to-refresh,
 * onRestart and a deletion replace; scrolling to the end appends. Buttons on the screen collect or
 * uncollect the question, open the answer editor, or open a share popup whose icons fetch share
 * data from the server before calling ThirdShare. Long-pressing one of the user's own answers
 * offers to delete it.
 */
package com.dranoto.square.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.square.adapter.Hh31020_QuestionDetailAdapter;
import com.dranoto.square.adapter.Hh31031_QuestionPicListAdapter;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.square.intf.OnRecyclerViewItemAnswerListener;
import com.dranoto.square.model.SquareQuestionItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

import java.util.ArrayList;

/**
 * 航运问答详情
 */
public class Hh31020_QuestionDetailInformActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {

    @Bind(R.id.recyclerView_question_detail)
    RecyclerView questionRecyclerView;//回答列表
    /**
     * Built near the end of onCreate; it only turns long presses on answer rows into
     * onItemLongClickListener calls.
     */
    private GestureDetector gestureDetector;
    @Bind(R.id.hot_news_detail_framelayout)
    FrameLayout hotNewsFrameLayout;
    private PopupWindow sharePopup;//分享弹框
    /**
     * The caller's posi extra, handed back unchanged in the result that back() sets.
     */
    private String position;
    @Bind(R.id.text_top_title)
    TextView titleText;
    @Bind(R.id.swipeRefreshLayout_question_detail)
    SwipeRefreshLayout refreshLayout;//刷新空间
    ThirdShare thirdShare;//分享
    @Bind(R.id.release)
    ImageView collectImage;//收藏
    @Bind(R.id.released)
    ImageView cancelCollectImage;//已收藏
    /**
     * The msg_id extra, sent with the header request and with the request made on back.
     */
    private String msgId;
    AlertDialog deleteDialog;//删除弹窗
    /**
     * Views of the header row inflated in onCreate; loadQuestionInfo fills them, and the view
     * binder does not bind them.
     */
    TextView questionName, questionContent, questionDate, answerNum, goodNum;
    RecyclerView questionPicRecycler;
    /**
     * The adapter shares this list, so it has to be changed in place and then notified rather than
     * replaced by a new list.
     */
    private ArrayList<SquareQuestionItem> items;//回答列表展示Item
    private Hh31020_QuestionDetailAdapter questionAdapter;//问题展示适配器
    /**
     * Question id from the id extra, sent with the header, answer-list, collect, uncollect and
     * share requests.
     */
    private String id;
    private ArrayList<String> urlList = new ArrayList<String>() {
    };
    /**
     * Holds up to nine image URLs of the question, filled from index 0 in response order and
     * handed to the picture grid adapter.
     */
    private String[] picUrls = new String[9];

    /**
     * Coming back to this screen, for example after adding an answer, reloads the first page and
     * replaces the list; the header is not reloaded here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData(0, 20, refreshLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The msg_id, id and posi extras are read from extras without a null check, so the
        // starting intent has to carry them.
        Bundle extras = getIntent().getExtras();
        // titleText and the other bound views are used right after super.onCreate, so they must
        // already be bound by then.
        super.onCreate(savedInstanceState);
        titleText.setText("航运问答");
        msgId = extras.getString("msg_id");
        id = extras.getString("id");
        position = extras.getString("posi");

        // The header row is inflated with no parent and kept only through its child views, then
        // handed to the adapter as its header further down.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.hh31020_item_question, null);
        questionName = (TextView) linearLayout.findViewById(R.id.question_name);
        questionContent = (TextView) linearLayout.findViewById(R.id.question_content);
        questionDate = (TextView) linearLayout.findViewById(R.id.question_date);
        answerNum = (TextView) linearLayout.findViewById(R.id.question_answer_num);
        goodNum = (TextView) linearLayout.findViewById(R.id.question_good_num);
        questionPicRecycler = (RecyclerView) linearLayout.findViewById(R.id.recyclerQuestion_pic);
        // Called only after msgId and id are set, since the request sends both.
        loadQuestionInfo();

        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        questionRecyclerView.setLayoutManager(layoutManager);
        // Returning true while a refresh runs consumes the touch, so the list cannot be scrolled
        // or tapped until the response to getData stops the spinner.
        questionRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing();
            }
        });
        // The spinner is started by hand because the first load does not come from a pull gesture.
        refreshLayout.setRefreshing(true);
        items = new ArrayList<SquareQuestionItem>();
        // Passing refreshLayout makes the response replace the list and stop the spinner.
        getData(0, 20, refreshLayout);
        // The adapter holds the same items list that getData fills.
        questionAdapter = new Hh31020_QuestionDetailAdapter(getApplicationContext(), items);
        //给RecyclerView添加头布局
        questionAdapter.addHeader(linearLayout);
        questionRecyclerView.setAdapter(questionAdapter);
        refreshLayout.setOnRefreshListener(refreshListener);
        questionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//加载下一页
                    // A page is loaded only when scrolling has stopped, the last row is visible
                    // and the last scroll moved down. Example: the header plus 20 answers gives 21
                    // rows; with row 20 visible after a downward scroll, getData(20, 20, null)
                    // asks for 20 more starting at offset 20.
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int size = layoutManager.getItemCount();
                    if (lastVisibleItemPosition == size - 1 && isScrollingDown) {
                        // The offset is the number of answers loaded, without the header. Passing
                        // null makes the response append to items instead of clearing it.
                        getData(items.size(), 20, null);
                    }
                }
            }

            //记录是否向下滑动
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // A scroll with dy of 0 or upward clears the flag, so only a downward last
                // movement before going idle can trigger paging.
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });
        // This listener reads gestureDetector only when a touch arrives, which is after the
        // assignment just below.
        questionRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View childAt = questionRecyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childAt != null) {
                    // Adapter position with the header at 0; the listener subtracts 1.
                    onItemLongClickListener.onItemLongClick(questionRecyclerView.getChildLayoutPosition(childAt), childAt);
                }
            }
        });
        questionAdapter.setOnRecyclerViewItemAnswerClickListener(new OnRecyclerViewItemAnswerListener() {
            @Override
            public void onRecyclerViewItemAnswer(View view, int position) {
                // Here position indexes items directly, unlike the long-press listener, which
                // subtracts one for the header.
                String answerId = items.get(position).getAnswer_id();
                String userid = items.get(position).getUid();
                Bundle bundle = new Bundle();
                bundle.putString("answer_id", answerId);
                bundle.putString("userid", userid);
                bundle.putString("question_id", id);
                // The answer detail screen receives the answer id, its author's id and the
                // question id.
                openActivity(Hh31021_AnswerDetailActivity.class, bundle);
            }
        });
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }

    private void loadQuestionInfo() {
        // Without a stored token and user id the screen opens login and closes itself; no request
        // is sent.
        final String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String uid = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(uid)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("id", id);
        jsonObject.put("msg_id", msgId);
        Api.getSingleShipqaInfo(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                // Counts and text are shown exactly as the server sends them, as strings.
                JSONObject data = jsonObject.getJSONObject("data");
                answerNum.setText(data.getString("answernum"));
                questionDate.setText(data.getString("create_date"));
                questionContent.setText(data.getString("content"));
                questionName.setText(data.getString("title"));
                goodNum.setText(data.getString("collectnum"));

                /**
                 * "collectflag":是否收藏标识
                 0：未收藏
                 1：收藏
                 */
                if ("0".equals(data.getString("collectflag"))) {
                    collectImage.setVisibility(View.VISIBLE);
                } else {
                    cancelCollectImage.setVisibility(View.VISIBLE);
                }

                String imgJson = data.getString("img");
                String clearJson = data.getString("clear_img");
                // This is an exact string match: an img value with no photos is hidden only when
                // it is written exactly this way, spacing included; any other form is parsed.
                if ("{\"photo\":[]}".equals(imgJson)) {
                    questionPicRecycler.setVisibility(View.GONE);
                } else {
                    JSONObject urlJsonObject = JSONObject.parseObject(imgJson);
                    JSONArray photo = urlJsonObject.getJSONArray("photo");
                    // Photo i goes to picUrls[i]; with two photos only slots 0 and 1 are written.
                    for (int i = 0; i < photo.size(); i++) {
                        JSONObject o = photo.getJSONObject(i);
                        String url = o.getString("url");
                        picUrls[i] = url;

                    }
                    // With an empty or null clear_img the adapter gets an empty clear-URL array;
                    // otherwise the clear URLs are collected the same way into a new nine-slot
                    // array.
                    if ("".equals(clearJson) || clearJson == null) {
                        String[] clearPicUrls = new String[0];
                        // Both branches lay the pictures out three per row.
                        GridLayoutManager layoutManager = new GridLayoutManager(Hh31020_QuestionDetailInformActivity.this, 3, RecyclerView.VERTICAL, false);
                        questionPicRecycler.setLayoutManager(layoutManager);
                        Hh31031_QuestionPicListAdapter questionPicListAdapter = new Hh31031_QuestionPicListAdapter(Hh31020_QuestionDetailInformActivity.this, picUrls, clearPicUrls);
                        questionPicRecycler.setAdapter(questionPicListAdapter);
                    } else {
                        String[] clearPicUrls = new String[9];
                        JSONObject clearObject = JSONObject.parseObject(clearJson);
                        JSONArray clearArray = clearObject.getJSONArray("photo");
                        for (int i = 0; i < clearArray.size(); i++) {
                            clearPicUrls[i] = clearArray.getJSONObject(i).getString("url");
                        }
                        GridLayoutManager layoutManager = new GridLayoutManager(Hh31020_QuestionDetailInformActivity.this, 3, RecyclerView.VERTICAL, false);
                        questionPicRecycler.setLayoutManager(layoutManager);
                        Hh31031_QuestionPicListAdapter questionPicListAdapter = new Hh31031_QuestionPicListAdapter(Hh31020_QuestionDetailInformActivity.this, picUrls, clearPicUrls);
                        questionPicRecycler.setAdapter(questionPicListAdapter);
                    }


                }
            }

            @Override
            public void requestFailure(int code, String errorMessage) {
                // Code 504 is handled as an expired login: the relogin screen opens and this one
                // closes. Other failures leave the header as it was.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh31020_activity_question_detail;
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // The screen only closes after the server answers. The result hands read_flag and the
        // caller's posi back. Failures other than 504 close the screen with no result.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msg_id", msgId);
        Api.getLkInfoList_180522(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                JSONObject data = jsonObject.getJSONObject("data");
                String readFlag = data.getString("flag");
                Intent intent = new Intent();
                intent.putExtra("read_flag", readFlag);
                intent.putExtra("posi", position);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void requestFailure(int code, String errorMessage) {
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                } else {
                    finish();
                }
            }
        });

    }

    @OnClick(R.id.answer)
    public void answer(View view) {
        Bundle bundle = new Bundle();
        // The editor receives the question title the header shows at that moment, plus the
        // question id.
        bundle.putString("question_name_data", questionName.getText().toString());
        bundle.putString("id", id);
        openActivity(Hh31022_AnwserAddActivity.class, bundle);
    }

    /**
     * limitBegin is the offset into the answer list and limitNum the page size; whether
     * refreshLayout is null decides between appending and replacing. The same login check as in
     * loadQuestionInfo runs first.
     */
    private void getData(int limitBegin, int limitNum, final SwipeRefreshLayout refreshLayout) {
        final String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String uid = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(uid)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("id", id);
        jsonObject.put("limit_begin", limitBegin);
        jsonObject.put("limit_num", limitNum);
        Api.getSingleShipqaAnswer_180613(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                // Clearing happens only on the replace path and before any new rows are added, so
                // a refresh shows just the returned page.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    items.clear();
                }
                JSONArray dataArr = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataArr.size(); i++) {
                    JSONObject data = dataArr.getJSONObject(i);
                    SquareQuestionItem item = new SquareQuestionItem();
                    // Every answer row uses the answer view type of the detail adapter.
                    item.setType(Hh31020_QuestionDetailAdapter.TYPE_ANSWER);
                    String urlJson = data.getString("img");
                    Log.d("urlJson--", String.valueOf(urlJson.length()));
                    item.setHead_img(data.getString("userimg"));
                    item.setUsernick_name(data.getString("create_uname"));
                    // Only the first photo URL of an answer is kept, and an img that is exactly
                    // the empty-photo string gives an empty image.
                    if ("{\"photo\":[]}".equals(urlJson)) {
                        item.setImg("");
                    } else {
                        JSONObject urlJsonObject = JSONObject.parseObject(urlJson);
                        JSONArray photo = urlJsonObject.getJSONArray("photo");
                        item.setImg(photo.getJSONObject(0).getString("url"));
                    }


                    item.setAnswer_name(data.getString("content"));
                    item.setAnswer_id(data.getString("id"));
                    item.setUid(data.getString("create_uid"));
                    item.setAnswer_comment_num(data.getString("commentnum"));
                    item.setAnswer_date(data.getString("create_date"));
                    item.setAnswer_good_num(data.getString("likenum"));
                    item.setLike_flg(data.getString("flg_like"));
                    items.add(item);
                }
                // One full notify covers both the cleared and the appended cases.
                questionAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String errorMessage) {
                // On the replace path a failure empties the list, leaving the header with no
                // answers below it; on the append path the answers already loaded stay.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    items.clear();
                    questionAdapter.notifyDataSetChanged();
                }
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * refreshLayout is read when onRefresh runs, not when this field is created, so it refers to
     * the bound view. A pull reloads both the first page of answers and the header.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, refreshLayout);
            loadQuestionInfo();
        }
    };

    /**
     * 收藏
     *
     * @param view
     */
    @OnClick(R.id.release)
    public void release(View view) {
        // The token is sent as stored, without the emptiness check that getData and
        // loadQuestionInfo make.
        final String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("sqaid", id);
        Api.addToMyCollectionQa(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                toast("已收藏");
                // Reloading the header re-reads collectflag and collectnum from the server.
                loadQuestionInfo();
            }

            @Override
            public void requestFailure(int code, String errorMessage) {
                toast(errorMessage);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        // The icons are swapped and a toast is shown without waiting for the response; a failed
        // request does not swap them back.
        collectImage.setVisibility(View.GONE);
        cancelCollectImage.setVisibility(View.VISIBLE);
        Toast.makeText(this, "收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * 取消收藏
     *
     * @param view
     */
    @OnClick(R.id.released)
    public void released(View view) {
        // Mirror of release: asks the server to remove the collection and at once shows the
        // collect icon again.
        final String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("sqaid", id);
        Api.delCollectionQa(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                toast("已取消收藏");
                loadQuestionInfo();
            }

            @Override
            public void requestFailure(int code, String errorMessage) {
                toast(errorMessage);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        collectImage.setVisibility(View.VISIBLE);
        cancelCollectImage.setVisibility(View.GONE);
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * 分享
     */
    @OnClick(R.id.share)
    public void share() {
        // The popup is placed at the bottom, raised by the navigation bar height so that it sits
        // above the bar.
        int navigationBarHeight = Utile.getNavigationBarSize(this).y;

        View popupView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        sharePopup = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        sharePopup.setFocusable(true);
        sharePopup.showAtLocation(hotNewsFrameLayout, Gravity.BOTTOM, 0, navigationBarHeight);
        LinearLayout share_wechat_moment_container = (LinearLayout) popupView.findViewById(R.id.share_wechat_moment_container);
        LinearLayout share_wechat_container = (LinearLayout) popupView.findViewById(R.id.share_wechat_container);
        LinearLayout share_qq_container = (LinearLayout) popupView.findViewById(R.id.share_qq_container);
        LinearLayout share_zone_container = (LinearLayout) popupView.findViewById(R.id.share_zone_container);
        LinearLayout share_sina_container = (LinearLayout) popupView.findViewById(R.id.share_sina_container);
        Utile.shareChance(this, share_wechat_moment_container, share_wechat_container, share_qq_container, share_zone_container, share_sina_container);
        ImageView share_qzone = (ImageView) popupView.findViewById(R.id.image_live_share_qzone);
        ImageView share_qq = (ImageView) popupView.findViewById(R.id.image_live_share_qq);
        ImageView share_sina = (ImageView) popupView.findViewById(R.id.image_live_share_sina);
        ImageView share_wechat = (ImageView) popupView.findViewById(R.id.image_live_share_wechat);
        ImageView share_friend_moment = (ImageView) popupView.findViewById(R.id.image_live_share_wechat_moment);
        TextView cancelText = (TextView) popupView.findViewById(R.id.tv_cancel);
        // The five platform icons all go to this activity's onClick, which tells them apart by
        // view id; cancel only dismisses the popup.
        share_qzone.setOnClickListener(this);
        share_qq.setOnClickListener(this);
        share_sina.setOnClickListener(this);
        share_wechat.setOnClickListener(this);
        share_friend_moment.setOnClickListener(this);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
    }

    @Override
    public void onClick(final View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("id", id);
        jsonObject.put("flag", "shipqa");
        Api.shareVideo(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                JSONObject data = jsonObject.getJSONObject("data");
                switch (view.getId()) {
                    // The WeChat targets set the link with setUrl, QQ and Qzone set it as the
                    // title link, and Sina Weibo receives only the text and image.
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.setUrl(data.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.setUrl(data.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setTitleUrl(data.getString("shareUrl")); // 标题的超链接
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setTitleUrl(data.getString("shareUrl")); // 标题的超链接
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_sina:
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                }
            }

            @Override
            public void requestFailure(int code, String errorMessage) {
                toast(errorMessage);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * This activity is registered as the ThirdShare status listener, but none of the three results
     * changes the screen.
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

    // 长按自己的回答弹出删除框
    private OnItemLongClickListener onItemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, View view) {
            // Positions come from the layout with the header at 0, so position 0 is ignored and
            // the answer at position n is items[n - 1]. Example: a long press on the third row,
            // position 2, checks items.get(1). The dialog opens only when that answer's author uid
            // equals the stored userId.
            if (position != 0 && items.get(position - 1).getUid().equals((String) SharePrefsUtils.get(Hh31020_QuestionDetailInformActivity.this, "user", "userId", ""))) {
                deleteDialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh31020_QuestionDetailInformActivity.this, R.style.MyAlertDialog)).create();
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog, null);
                TextView deleteView = (TextView) layout.findViewById(R.id.delete);
                TextView cancleView = (TextView) layout.findViewById(R.id.cancle);
                final String answerId = items.get(position - 1).getAnswer_id();
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping delete opens a separate confirmation and closes this bottom
                        // dialog at once; only a confirmed delete sends the request.
                        DialogEnsureUtiles.showConfirm(Hh31020_QuestionDetailInformActivity.this, "确定删除吗？", new OnCustomClickListener() {
                            @Override
                            public void onClick(String arg) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("token", (String) SharePrefsUtils.get(Hh31020_QuestionDetailInformActivity.this, "user", "token", ""));
                                jsonObject.put("id", answerId);
                                Api.delete_shipqa(Hh31020_QuestionDetailInformActivity.this, jsonObject, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int code, JSONObject jsonObject) {
                                        toast("删除成功");
                                        deleteDialog.dismiss();
                                        // After a delete the first page is reloaded and replaces
                                        // the list, so any later pages loaded before are dropped.
                                        getData(0, 20, refreshLayout);
                                    }

                                    @Override
                                    public void requestFailure(int code, String errorMessage) {
                                        toast(errorMessage);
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
                cancleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.setView(layout);
                deleteDialog.getWindow().setGravity(Gravity.BOTTOM);
                deleteDialog.show();
                // The dialog's width is set to the display width through its window attributes
                // after show().
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = deleteDialog.getWindow().getAttributes();
                lp.width = display.getWidth();
                deleteDialog.getWindow().setAttributes(lp);
            }
        }
    };
}
