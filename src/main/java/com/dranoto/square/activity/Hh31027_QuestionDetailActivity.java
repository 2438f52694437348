/*
 * Shows one question and the answers to it, with the question id taken from the launching intent's
 * extras. onCreate inflates a header for the question's own text and pictures, starts
 * loadQuestionDetail to fill that header and the collect icons, and fetches answers in pages of 20
 * through getData into questionItems, which the adapter shows below the header. Pull-to-refresh
 * reloads from offset 0 and replaces the list, and a downward scroll that stops on the last row
 * appends the next page. The collect, uncollect and share handlers call the server with the stored
 * token, and a 504 failure code from any of these requests opens the relogin screen and finishes
 * this activity.
 */
package com.dranoto.square.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.square.adapter.Hh31020_QuestionDetailAdapter;
import com.dranoto.square.adapter.Hh31031_QuestionPicListAdapter;
import com.dranoto.square.intf.OnRecyclerViewItemAnswerListener;
import com.dranoto.square.model.SquareQuestionItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 问题详情
 */

public class Hh31027_QuestionDetailActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {

    @Bind(R.id.hot_news_detail_framelayout)
    FrameLayout hotNewsDetailFrameLayout;
    @Bind(R.id.recyclerView_question_detail)
    RecyclerView questionRecyclerView;
    @Bind(R.id.swipeRefreshLayout_question_detail)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * loadQuestionDetail makes one of these two icons visible from collectflag, and release and
     * released swap them.
     */
    @Bind(R.id.release)//收藏
            ImageView collectImage;
    @Bind(R.id.released)//取消收藏
            ImageView uncollectImage;
    @Bind(R.id.text_top_title)
    TextView topTitleText;

    /**
     * These views belong to the header inflated in onCreate, not to the activity layout, so they
     * are found by hand instead of bound, and they stay null until onCreate has run.
     */
    TextView questionNameText;
    TextView questionContentText;
    TextView questionDateText;
    TextView answerNumText;
    TextView goodNumText;
    RecyclerView questionPicRecyclerView;

    /**
     * A new popup replaces this one on every share tap. The cancel button dismisses the latest
     * popup.
     */
    private PopupWindow sharePopupWindow;//分享
    /**
     * Question id from the extras, sent to the server as "id" or, for collecting, as "sqaid".
     */
    private String id;
    /**
     * Backing list of the answer adapter. The answer-click listener indexes into it with the
     * adapter's position, and getData clears it on a refresh or appends to it on a page load.
     */
    private ArrayList<SquareQuestionItem> questionItems;
    private Hh31020_QuestionDetailAdapter questionAdapter;
    private String token, userId;
    /**
     * loadQuestionDetail fills this with the url of each img photo entry, in order. Slots without
     * a photo stay null, and the whole array goes to the picture adapter.
     */
    private String[] picUrls = new String[9];
    private String pendingText;
    /**
     * Created at the end of onCreate. onClick's success callback uses it.
     */
    ThirdShare thirdShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate. The id must be present under "id", because
        // every request on this screen sends it.
        Bundle bundle = getIntent().getExtras();
        // The bound fields are used right after this call, so they must be set by the time it
        // returns.
        super.onCreate(savedInstanceState);
        //1.传递过来的问题id，根据id查询问题详细
        id = bundle.getString("id");
        toast(id);
        // Inflated without a parent, because addHeader below places it into the list.
        LinearLayout recyclerHeader = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.hh31020_item_question, null);
        questionNameText = (TextView) recyclerHeader.findViewById(R.id.question_name);
        questionContentText = (TextView) recyclerHeader.findViewById(R.id.question_content);
        questionDateText = (TextView) recyclerHeader.findViewById(R.id.question_date);
        answerNumText = (TextView) recyclerHeader.findViewById(R.id.question_answer_num);
        goodNumText = (TextView) recyclerHeader.findViewById(R.id.question_good_num);
        questionPicRecyclerView = (RecyclerView) recyclerHeader.findViewById(R.id.recyclerQuestion_pic);
        //2.请求服务器获取问题详情
        loadQuestionDetail();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        questionRecyclerView.setLayoutManager(linearLayoutManager1);
        // Returning true while a refresh is running consumes the touch, so the list cannot be
        // scrolled or tapped until the refresh finishes.
        questionRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // The spinner stays on until the first getData call answers, since that call passes the
        // layout and its callbacks turn refreshing off.
        swipeRefreshLayout.setRefreshing(true);
        questionItems = new ArrayList<>();
        questionAdapter = new Hh31020_QuestionDetailAdapter(this.getApplicationContext(), questionItems);
        // 加载header
        questionAdapter.addHeader(recyclerHeader);
        questionRecyclerView.setAdapter(questionAdapter);
        // First page: offset 0 and 20 answers. Passing the layout marks this as a refresh, so the
        // callbacks stop the spinner and clear the list before filling it.
        getData(0, 20, swipeRefreshLayout);
        //设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        questionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the most recent onScrolled call, which lets a stop at the
            // bottom load more only after a downward scroll.
            private boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The item count is used as the next offset. For example, with 21 rows, row 20
                    // last visible and a downward scroll, this calls getData(21, 20, null), and
                    // the null layout makes the reply append to the list.
                    int lastItemPosition = linearLayoutManager1.findLastVisibleItemPosition();

                    int totalItemCount = linearLayoutManager1.getItemCount();
                    if (lastItemPosition == (totalItemCount - 1) && isScrollingDown) {
                        getData(totalItemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // A positive dy means the content moved toward its end. Any zero or upward move
                // clears the flag, so a stop after an upward scroll loads nothing.
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });
        // The adapter's position is used directly as an index into questionItems to find the
        // tapped answer's id.
        questionAdapter.setOnRecyclerViewItemAnswerClickListener(new OnRecyclerViewItemAnswerListener() {
            @Override
            public void onRecyclerViewItemAnswer(View view, int position) {
                //点击了答案按钮
                String answer_id = questionItems.get(position).getAnswer_id(); //获取答案id
                Bundle bundle = new Bundle();
                bundle.putString("answer_id", answer_id);   //给答案id赋值
                bundle.putString("question_id", id);      //给问题id赋值
                openActivity(Hh31021_AnswerDetailActivity.class, bundle);
            }
        });

        // This activity is the share status listener, but its three callbacks at the end have
        // empty bodies.
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }


    /**
     * The ids bound by the view binder must all exist in this layout.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.hh31020_activity_question_detail;
    }

    @OnClick(R.id.image_back)
    public void back(View v) {
        setResult(RESULT_OK);
        finish();
    }
    @OnClick(R.id.answer)
    public void answer(View v) {
        //点击回答按钮，跳入答案添加页面
        Bundle bundle = new Bundle();
        // Passes the title currently shown in the header, which is whatever loadQuestionDetail has
        // set by the time of the tap.
        bundle.putString("question_name_data",questionNameText.getText().toString());
        bundle.putString("id", id);
        Toast.makeText(this.getApplicationContext(),"回答",Toast.LENGTH_SHORT).show();
        openActivity(Hh31022_AnwserAddActivity.class, bundle);
    }

    /**
     * 显示问题的具体内容
     */
    private void loadQuestionDetail() {
        // Both the token and the userId must be non-empty to send the request, though only the
        // token and the question id go to the server. Otherwise the login screen opens and this
        // activity finishes.
        String token = (String) SharePrefsUtils.get(Hh31027_QuestionDetailActivity.this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(Hh31027_QuestionDetailActivity.this, "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject object = new JSONObject();
            object.put("token", token);
            object.put("id", id);
            Api.getSingleShipqaInfo(this, object, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject response) {
                    // Every header value is read as a string from the reply's data object.
                    JSONObject object1 = response.getJSONObject("data");
                    answerNumText.setText(object1.getString("answernum"));
                    questionDateText.setText(object1.getString("create_date"));
                    questionContentText.setText(object1.getString("content"));
                    questionNameText.setText(object1.getString("title"));
                    goodNumText.setText(object1.getString("collectnum"));
                    // A collectflag of "0" shows the collect icon. Any other value, including a
                    // missing one, shows the uncollect icon.
                    String flag = object1.getString("collectflag");
                    if ("0".equals(flag)) {
                        collectImage.setVisibility(View.VISIBLE);
                    } else {
                        uncollectImage.setVisibility(View.VISIBLE);
                    }
                    String imgs = object1.getString("img");
                    String imgs1 = object1.getString("clear_img");
                    // Only this exact text counts as having no photos and hides the picture grid.
                    // Any other text is parsed as JSON with a photo array.
                    if ("{\"photo\":[]}".equals(imgs)) {
                        questionPicRecyclerView.setVisibility(View.GONE);
                    } else {
                        JSONObject obj = JSONObject.parseObject(imgs);
                        JSONArray jsonarray = obj.getJSONArray("photo");
                        for (int i = 0; i < jsonarray.size(); i++) {
                            // 遍历 jsonarray 数组，把每一个对象转成 json 对象
                            JSONObject job = jsonarray.getJSONObject(i);
                            // 得到 每个对象中的属性值
                            String img = job.getString("url");
                            picUrls[i] = img;
                        }
                        // Without clear_img the adapter gets an empty second array. Either branch
                        // shows the pictures in a three-column grid.
                        if ("".equals(imgs1) || imgs1 == null) {
                            String[] pics = new String[0];
                            GridLayoutManager layoutManager1 = new GridLayoutManager(Hh31027_QuestionDetailActivity.this, 3, GridLayoutManager.VERTICAL, false);
                            questionPicRecyclerView.setLayoutManager(layoutManager1);
                            Log.e("imgs1imgs1", Arrays.toString(picUrls));
                            Log.e("imgs1imgs1", Arrays.toString(pics));
                            Hh31031_QuestionPicListAdapter pictureListAdapter = new Hh31031_QuestionPicListAdapter(Hh31027_QuestionDetailActivity.this, picUrls, pics);
                            questionPicRecyclerView.setAdapter(pictureListAdapter);
                        } else {
                            // pics receives the url of each clear_img photo entry, in order. Slots
                            // without one stay null.
                            String[] pics = new String[9];
                            JSONObject obj1 = JSONObject.parseObject(imgs1);
                            JSONArray jsonarray1 = obj1.getJSONArray("photo");
                            for (int j = 0; j < jsonarray1.size(); j++) {
                                // 遍历 jsonarray 数组，把每一个对象转成 json 对象
                                JSONObject job1 = jsonarray1.getJSONObject(j);
                                // 得到 每个对象中的属性值
                                String img = job1.getString("url");
                                pics[j] = img;
                            }
                            GridLayoutManager layoutManager1 = new GridLayoutManager(Hh31027_QuestionDetailActivity.this, 3, GridLayoutManager.VERTICAL, false);
                            questionPicRecyclerView.setLayoutManager(layoutManager1);
                            Log.e("imgs1imgs1", Arrays.toString(picUrls));
                            Log.e("imgs1imgs1", Arrays.toString(pics));
                            Hh31031_QuestionPicListAdapter pictureListAdapter = new Hh31031_QuestionPicListAdapter(Hh31027_QuestionDetailActivity.this, picUrls, pics);
                            questionPicRecyclerView.setAdapter(pictureListAdapter);
                        }
                    }

                }

                @Override
                public void requestFailure(int code, String msg) {
                    // Only 504 is handled. Any other failure leaves the header as the layout set
                    // it.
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


    /**
     * 显示问题的对应的所有答案
     */
    private void getData(final int totalItemCount, int num, final SwipeRefreshLayout
            swipeRefreshLayout) {
        // totalItemCount is sent as limit_begin and num as limit_num. A non-null
        // swipeRefreshLayout marks a refresh that replaces the list, while null marks a page that
        // is appended. The same token and userId check as in loadQuestionDetail applies.
        String token = (String) SharePrefsUtils.get(Hh31027_QuestionDetailActivity.this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(Hh31027_QuestionDetailActivity.this, "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject object = new JSONObject();
            object.put("token", token);
            object.put("id", id);
            object.put("limit_begin", totalItemCount);
            object.put("limit_num", num);
            Api.getSingleShipqaAnswer_180516(this, object, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject response) {
                    // The list is cleared only when the reply arrives, so the old rows stay
                    // visible while a refresh is running.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        questionItems.clear();
                    }
                    JSONArray arr = response.getJSONArray("data");
                    for (int i = 0; i < arr.size(); i++) {
                        JSONObject object1 = arr.getJSONObject(i);
                        SquareQuestionItem item = new SquareQuestionItem();
                        // Every row built here is an answer row. The question itself appears only
                        // in the header.
                        item.setType(Hh31020_QuestionDetailAdapter.TYPE_ANSWER);
                        String imgs = object1.getString("img");
                        item.setHead_img(object1.getString("userimg"));
                        item.setUsernick_name(object1.getString("create_uname"));
                        // An answer keeps just the url of its first photo, and the exact
                        // empty-array text gives an empty string.
                        if ("{\"photo\":[]}".equals(imgs)) {
                            item.setImg("");
                        } else {
                            JSONObject obj = JSONObject.parseObject(imgs);
                            JSONArray jsonarray = obj.getJSONArray("photo");
                            JSONObject job = jsonarray.getJSONObject(0);
                            String img = job.getString("url");
                            item.setImg(img);
                        }
                        item.setAnswer_name(object1.getString("content"));
                        item.setAnswer_id(object1.getString("id"));
                        item.setUid(object1.getString("create_uid"));
                        item.setAnswer_comment_num(object1.getString("commentnum"));
                        item.setAnswer_date(object1.getString("create_date"));
                        item.setAnswer_good_num(object1.getString("likenum"));
                        item.setLike_flg(object1.getString("flg_like"));
                        questionItems.add(item);
                    }
                    // One full notify after the loop covers both the cleared-and-refilled case and
                    // the appended case.
                    questionAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    // A failed refresh empties the list and stops the spinner. A failed page load
                    // keeps the rows already shown.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        questionItems.clear();
                        questionAdapter.notifyDataSetChanged();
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

    //下拉刷新的方法
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Uses the bound layout, so each pull is handled as a refresh from offset 0.
            getData(0, 20, swipeRefreshLayout);
        }
    };

    /**
     * The icon swap and the local toast happen right after the request is sent, not in its
     * callbacks, so they do not depend on the outcome. The server's reply shows a second toast.
     */
    @OnClick(R.id.release)
    public void release(View v) {
        String token = (String) SharePrefsUtils.get(Hh31027_QuestionDetailActivity.this, "user", "token", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("sqaid", id);
        Api.addToMyCollectionQa(Hh31027_QuestionDetailActivity.this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                toast("收藏成功");
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        collectImage.setVisibility(View.GONE);
        uncollectImage.setVisibility(View.VISIBLE);
        Toast.makeText(this, "收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * Mirrors release against the delete endpoint and switches the icons back the same way.
     */
    @OnClick(R.id.released)
    public void released(View v) {
        String token = (String) SharePrefsUtils.get(Hh31027_QuestionDetailActivity.this, "user", "token", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("sqaid", id);
        Api.delCollectionQa(Hh31027_QuestionDetailActivity.this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                toast("取消收藏成功");
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        collectImage.setVisibility(View.VISIBLE);
        uncollectImage.setVisibility(View.GONE);
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.share)
    public void share() {
        //获取导航栏的高度
        int navigationBarHeight = (Utile.getNavigationBarSize(this)).y;

        //加载菜单布局文件
        View shareView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        sharePopupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置半透明背景颜色
        sharePopupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // Making the popup focusable lets it receive the back key and key input.
        sharePopupWindow.setFocusable(true);
        //在activity容器中显示SharePopupWindow
        sharePopupWindow.showAtLocation(hotNewsDetailFrameLayout,
                Gravity.BOTTOM, 0, navigationBarHeight);

        LinearLayout wechatMomentsLayout = (LinearLayout) shareView
                .findViewById(R.id.share_wechat_moment_container);
        LinearLayout wechatLayout = (LinearLayout) shareView
                .findViewById(R.id.share_wechat_container);
        LinearLayout qqLayout = (LinearLayout) shareView
                .findViewById(R.id.share_qq_container);
        LinearLayout shareZoneLayout = (LinearLayout) shareView
                .findViewById(R.id.share_zone_container);
        LinearLayout shareSinaLayout = (LinearLayout) shareView
                .findViewById(R.id.share_sina_container);


        Utile.shareChance(Hh31027_QuestionDetailActivity.this, wechatMomentsLayout, wechatLayout, qqLayout,
                shareZoneLayout, shareSinaLayout);

        //分享按钮点击事件
        ImageView qzoneImageView = (ImageView) shareView
                .findViewById(R.id.image_live_share_qzone);
        ImageView qqImageView = (ImageView) shareView
                .findViewById(R.id.image_live_share_qq);
        ImageView sinaImageView = (ImageView) shareView
                .findViewById(R.id.image_live_share_sina);
        ImageView wechatImageView = (ImageView) shareView
                .findViewById(R.id.image_live_share_wechat);
        ImageView wechatMomentsImageView = (ImageView) shareView.findViewById(R.id.image_live_share_wechat_moment);


        // All five platform icons route to this activity's onClick, which tells them apart by view
        // id. Those taps do not dismiss the popup.
        qzoneImageView.setOnClickListener(this);
        qqImageView.setOnClickListener(this);
        sinaImageView.setOnClickListener(this);
        wechatImageView.setOnClickListener(this);
        wechatMomentsImageView.setOnClickListener(this);

        //点击取消按钮取消
        TextView shareCancel = (TextView) shareView.findViewById(R.id.tv_cancel);
        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onClick(final View view) {
        // Each platform tap first calls the share endpoint with flag "shipqa". The reply's
        // content, pic and shareUrl then fill the share before the tapped id picks the target.
        String token = (String) SharePrefsUtils.get(Hh31027_QuestionDetailActivity.this, "user", "token", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", id);
        object.put("flag", "shipqa");
        Api.shareVideo(Hh31027_QuestionDetailActivity.this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int status, JSONObject object) {
                // This object is the callback's own parameter, which shadows the request object
                // built above.
                JSONObject object1 = object.getJSONObject("data");
                switch (view.getId()) {
                    // The two chat targets set share type 3 and pass the link through setUrl. The
                    // two QQ targets pass it through setTitleUrl instead.
                    case R.id.image_live_share_wechat_moment:
                        //微信朋友圈
                        thirdShare.setTitle(object1.getString("content"));
                        thirdShare.setText(object1.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object1.getString("pic"));
                        thirdShare.setUrl(object1.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.image_live_share_wechat:
                        //微信分享
                        thirdShare.setTitle(object1.getString("content"));
                        thirdShare.setText(object1.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object1.getString("pic"));
                        thirdShare.setUrl(object1.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    case R.id.image_live_share_qq:
                        //qq分享
                        thirdShare.setTitle(object1.getString("content"));
                        thirdShare.setText(object1.getString("content"));
                        thirdShare.setTitleUrl(object1.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object1.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_qzone:
                        //qq空间分享
                        thirdShare.setTitle(object1.getString("content"));
                        thirdShare.setText(object1.getString("content"));
                        thirdShare.setTitleUrl(object1.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object1.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    // This target gets only the text and the image, with no title or link.
                    case R.id.image_live_share_sina:
                        //微博分享
                        thirdShare.setText(object1.getString("content"));
                        thirdShare.setImageUrl(object1.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                    // An id not handled above produces no share, even though the request has
                    // already been sent.
                    default:
                        break;
                }
            }

            @Override
            public void requestFailure(int status, String msg) {
                // The server message is shown for every failure, and 504 also opens the relogin
                // screen.
                toast(msg);
                if (504 == status) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

    }

    /**
     * Share results are not acted on, because all three status callbacks have empty bodies.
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
