/*
 * Shows one question as a header row above a list of its answers, which are fetched 20 at a time.
 * onCreate reads the question ids from the intent extras and builds the header. It then calls
 * loadQuestionInfo for the question and getData for the answers, and wires pull-to-refresh, paging
 * when a scroll ends at the last row, and long press to delete the user's own answers. Every
 * server call sends the token saved under the user preferences, and a 504 failure code sends the
 * user to the relogin screen and closes this one. The collect buttons, the share popup and the
 * back button each make their own request, and back hands the latest collect and answer counts to
 * the caller as its result.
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
import android.view.ViewGroup;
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
import java.util.Arrays;

public class Hh31020_QuestionDetailActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {

    /**
     * id is the question id sent with every request, msgId goes only to the question info request,
     * and position is the caller's posi extra, handed back unchanged by back so the caller knows
     * which row to update.
     */
    private String id;
    private String msgId;
    private String position;

    @Bind(R.id.hot_news_detail_framelayout)
    FrameLayout hotNewsDetailFrame;
    @Bind(R.id.text_top_title)
    TextView topTitle;

    /**
     * A new dialog is created on each long press of one's own answer, and the delete callbacks
     * dismiss whichever dialog is current.
     */
    AlertDialog confirmDialog;
    @Bind(R.id.recyclerView_question_detail)
    RecyclerView questionRecyclerView;
    @Bind(R.id.swipeRefreshLayout_question_detail)
    SwipeRefreshLayout refreshLayout;
    private Hh31020_QuestionDetailAdapter detailAdapter;
    /**
     * Backing list shared with detailAdapter: getData clears it or appends to it and then notifies
     * the adapter, so it has to stay the same object.
     */
    private ArrayList<SquareQuestionItem> questionItems;
    @Bind(R.id.release)
    ImageView collectImage;
    @Bind(R.id.released)
    ImageView cancelCollectImage;
    private PopupWindow sharePopup;
    /**
     * Filled by loadQuestionInfo with one URL per index, in the order of the reply's photo list,
     * and sized for up to nine photos; it is not cleared between loads, so each reload writes over
     * the entries from index 0 upward.
     */
    private String[] picUrls = new String[9];
    /**
     * Header views found in onCreate inside the inflated question layout rather than by the view
     * binder, and filled in by loadQuestionInfo.
     */
    TextView questionName;
    TextView questionContent;
    TextView questionDate;
    TextView answerNum;
    TextView goodNum;
    RecyclerView picRecyclerView;

    /**
     * Coming back to the screen, for example after adding an answer, reloads the first 20 answers;
     * passing refreshLayout makes the reply replace the list instead of appending to it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData(0, 20, refreshLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        topTitle.setText("航运问答");
        // msg_id, id and posi come from the opening intent, and id has to be set before
        // loadQuestionInfo and getData, which both send it.
        msgId = bundle.getString("msg_id");
        id = bundle.getString("id");
        position = bundle.getString("posi");
        // Inflated with no parent and later handed to the adapter as its header, so layout
        // position 0 is the question and the answers start at position 1.
        LinearLayout header = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.hh31020_item_question, null);

        questionName = (TextView) header.findViewById(R.id.question_name);
        questionContent = (TextView) header.findViewById(R.id.question_content);
        questionDate = (TextView) header.findViewById(R.id.question_date);
        answerNum = (TextView) header.findViewById(R.id.question_answer_num);
        goodNum = (TextView) header.findViewById(R.id.question_good_num);
        picRecyclerView = (RecyclerView) header.findViewById(R.id.recyclerQuestion_pic);
        // Runs after the header views are looked up, because its reply writes into them.
        loadQuestionInfo();
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        questionRecyclerView.setLayoutManager(layoutManager);
        // Returning true consumes the touch, so drags are ignored for as long as the refresh
        // spinner shows.
        questionRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //当有下拉刷新正在加载，禁止滑动
                return refreshLayout.isRefreshing();

            }
        });
        // The spinner is turned on before the first load, and getData turns it off when the reply
        // arrives because it is given refreshLayout.
        refreshLayout.setRefreshing(true);
        questionItems = new ArrayList<>();
        getData(0, 20, refreshLayout);
        detailAdapter = new Hh31020_QuestionDetailAdapter(getApplicationContext(), questionItems);
        detailAdapter.addHeader(header);
        questionRecyclerView.setAdapter(detailAdapter);
        refreshLayout.setOnRefreshListener(refreshListener);
        questionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by onScrolled from the sign of dy, so a page load is triggered only when the
            // list stops after moving toward later rows, not when it merely rests at its end.
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // Checked only once scrolling has stopped, so paging runs once per gesture instead
                // of on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int last = layoutManager.findLastVisibleItemPosition();
                    int count = layoutManager.getItemCount();
                    if ((last == count - 1) && isScrollingDown) {
                        // count includes the header row, so one is taken off: with 20 answers
                        // loaded, limit_begin is 20. Passing null means the reply is appended
                        // instead of replacing the list.
                        getData(count - 1, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled" + "=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    //上拉
                    isScrollingDown = true;
                } else {
                    //下滑
                    isScrollingDown = false;
                }
            }
        });
        questionRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, final MotionEvent e) {
                // The gestureDetector field is read on each intercepted touch, after onCreate has
                // assigned it further down, and its result decides whether the list takes the
                // touch away from its children.
                return gestureDetector.onTouchEvent(e);
            }
        });
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (longClickListener != null) {
                    // The touched child is mapped to its layout position, where 0 is the header;
                    // longClickListener then filters out the header and answers by other users.
                    View childAt = questionRecyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childAt != null) {
                        int position = questionRecyclerView.getChildLayoutPosition(childAt);
                        longClickListener.onItemLongClick(position, childAt);
                    }
                }
            }
        });
        detailAdapter.setOnRecyclerViewItemAnswerClickListener(new OnRecyclerViewItemAnswerListener() {
            @Override
            public void onRecyclerViewItemAnswer(View view, int position) {
                // Opens the answer detail screen with the tapped item's answer id and author id,
                // plus this question's id.
                String answerId = questionItems.get(position).getAnswer_id();
                String uid = questionItems.get(position).getUid();
                Bundle bundle = new Bundle();
                bundle.putString("answer_id", answerId);
                bundle.putString("userid", uid);
                bundle.putString("question_id", id);
                openActivity(Hh31021_AnswerDetailActivity.class, bundle);
            }
        });

        // thirdShare reports share outcomes back to this activity's shareSuccess, shareError and
        // shareCancel.
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }

    GestureDetector gestureDetector;
    private OnItemLongClickListener longClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, View v) {

            //判断是否为头部
            if (position != 0) {
                // Position 0 is the header, so the answer at layout position p is questionItems
                // item p - 1; a long press on position 1, for example, reads item 0. The dialog
                // opens only when that answer's author id equals the userId saved in preferences.
                if ((questionItems.get(position - 1).getUid()).equals(SharePrefsUtils.get(Hh31020_QuestionDetailActivity.this,"user", "userId", ""))) {
                    // Builds a dialog from the alert_dialog layout with a delete option and a
                    // cancel option, shown at the bottom of the screen.
                    confirmDialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh31020_QuestionDetailActivity.this, R.style.MyAlertDialog)).create();
                    LinearLayout confirmView = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog, null);
                    TextView delete = (TextView) confirmView.findViewById(R.id.delete);
                    TextView cancel = (TextView) confirmView.findViewById(R.id.cancle);
                    final String answerId = questionItems.get(position - 1).getAnswer_id();
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogEnsureUtiles.showConfirm(Hh31020_QuestionDetailActivity.this, "确定删除吗？", new OnCustomClickListener() {
                                @Override
                                public void onClick(String data) {
                                    // Runs after the second confirmation, sending the saved token
                                    // and the answer id captured when the dialog was built.
                                    String token = (String) SharePrefsUtils.get(Hh31020_QuestionDetailActivity.this,"user", "token", "");
                                    JSONObject requestJson = new JSONObject();
                                    requestJson.put("token", token);
                                    requestJson.put("id", answerId);
                                    Api.delete_shipqa(Hh31020_QuestionDetailActivity.this, requestJson, new OnRequestDataListener() {
                                        @Override
                                        public void requestSuccess(int code, JSONObject response) {
                                            toast("删除成功");
                                            confirmDialog.dismiss();
                                            // After a delete, the first 20 answers are reloaded
                                            // and replace the list, because refreshLayout is
                                            // passed.
                                            getData(0, 20, refreshLayout);
                                        }

                                        @Override
                                        public void requestFailure(int code, String msg) {
                                            toast(msg);
                                            confirmDialog.dismiss();
                                            if (504 == code) {
                                                openActivity(Hh000_ReloginActivity.class);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            });
                            // The bottom dialog closes as soon as the confirm prompt is shown, so
                            // the dismiss calls in the delete callbacks find it already closed.
                            confirmDialog.dismiss();

                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();

                        }
                    });
                    confirmDialog.setView(confirmView);
                    // show is called before the width is set, after which the window attributes
                    // are changed so that the dialog spans the full display width.
                    confirmDialog.getWindow().setGravity(Gravity.BOTTOM);
                    confirmDialog.show();
                    Display display = getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams lp = confirmDialog.getWindow().getAttributes();
                    lp.width = display.getWidth();
                    confirmDialog.getWindow().setAttributes(lp);
                }

            }
        }
    };

    /**
     * Fetches the question and fills the header with its title, content, date, answer and collect
     * counts, the collect button state and the photo grid. Without a saved token or userId it
     * opens the login screen and finishes instead. It runs on create, on pull-to-refresh and after
     * each collect change.
     */
    private void loadQuestionInfo() {
        String token = (String) SharePrefsUtils.get(this,"user", "token", "");
        String userId = (String) SharePrefsUtils.get(this,"user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            //跳转到登录页面
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        JSONObject requestJson = new JSONObject();
        requestJson.put("token", token);
        requestJson.put("id", id);
        requestJson.put("msg_id", msgId);
        Api.getSingleShipqaInfo(this, requestJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                JSONObject data = response.getJSONObject("data");
                answerNum.setText(data.getString("answernum"));
                questionDate.setText(data.getString("create_date"));
                questionContent.setText(data.getString("content"));
                questionName.setText(data.getString("title"));
                goodNum.setText(data.getString("collectnum"));
                // A collectflag of "0" means not yet collected, so the collect button shows; any
                // other value shows the cancel button.
                if ("0".equals(data.getString("collectflag"))) {
                    collectImage.setVisibility(View.VISIBLE);
                } else {
                    cancelCollectImage.setVisibility(View.VISIBLE);
                }
                String clearImg = data.getString("clear_img");
                String imgs = data.getString("img");
                // An img value equal to exactly {"photo":[]} means no photos and hides the grid;
                // anything else is parsed as an object whose photo array holds entries with a url
                // field.
                if (("{\"photo\":[]}").equals(imgs)) {
                    picRecyclerView.setVisibility(View.GONE);
                } else {
                    JSONObject jsonObject = JSONObject.parseObject(imgs);
                    JSONArray jsonArray = jsonObject.getJSONArray("photo");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String url = jsonObject1.getString("url");
                        picUrls[i] = url;
                    }
                    // clear_img holds a second photo list in the same format; when it is empty or
                    // null an empty array goes to the picture adapter, otherwise its URLs fill a
                    // nine-slot array by index.
                    if ("".equals(clearImg) || clearImg == null) {
                        String[] clearPicUrls = new String[0];
                        // Both branches show the photos in a vertical grid three columns wide, and
                        // only the second array passed to Hh31031_QuestionPicListAdapter differs.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(Hh31020_QuestionDetailActivity.this, 3, GridLayoutManager.VERTICAL, false);
                        picRecyclerView.setLayoutManager(gridLayoutManager);
                        Log.e("imgs1imgs1", Arrays.toString(picUrls));
                        Log.e("imgs1imgs1", Arrays.toString(clearPicUrls));
                        Hh31031_QuestionPicListAdapter questionPicListAdapter = new Hh31031_QuestionPicListAdapter(Hh31020_QuestionDetailActivity.this, picUrls, clearPicUrls);
                        picRecyclerView.setAdapter(questionPicListAdapter);
                    } else {
                        String[] clearPicUrls = new String[9];
                        JSONObject clearObject = JSONObject.parseObject(clearImg);
                        JSONArray clearArr = clearObject.getJSONArray("photo");
                        for (int i = 0; i < clearArr.size(); i++) {
                            JSONObject clearObj = clearArr.getJSONObject(i);
                            String clearUrl = clearObj.getString("url");
                            clearPicUrls[i] = clearUrl;
                        }

                        GridLayoutManager gridLayoutManager = new GridLayoutManager(Hh31020_QuestionDetailActivity.this, 3, GridLayoutManager.VERTICAL, false);
                        picRecyclerView.setLayoutManager(gridLayoutManager);
                        Log.e("imgs1imgs1", Arrays.toString(picUrls));
                        Log.e("imgs1imgs1", Arrays.toString(clearPicUrls));
                        Hh31031_QuestionPicListAdapter questionPicListAdapter = new Hh31031_QuestionPicListAdapter(Hh31020_QuestionDetailActivity.this, picUrls, clearPicUrls);
                        picRecyclerView.setAdapter(questionPicListAdapter);
                    }

                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                // Any failure other than 504 leaves the header as it was, with no message shown.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Pull-to-refresh reloads both the first page of answers, which replaces the list, and the
     * question header.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, refreshLayout);
            loadQuestionInfo();
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.hh31020_activity_question_detail;
    }

    /**
     * Before leaving, fetches the question again so the caller receives the current collect and
     * answer counts together with the posi it passed in. The screen closes only when that reply
     * arrives or on a 504 failure, and without a saved login it goes to the login screen instead.
     */
    @OnClick(R.id.image_back)
    public void back(View view) {
        String token = (String) SharePrefsUtils.get(this,"user", "token", "");
        String userId = (String) SharePrefsUtils.get(this,"user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            //跳转到登录页面
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        JSONObject requestJson = new JSONObject();
        requestJson.put("token", token);
        requestJson.put("id", id);
        requestJson.put("msg_id", msgId);
        Api.getSingleShipqaInfo(this, requestJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                JSONObject data = response.getJSONObject("data");
                String goodNumData = data.getString("collectnum");
                String answerNumData = data.getString("answernum");
                Intent intent = new Intent();
                intent.putExtra("collectnum", goodNumData);
                intent.putExtra("posi", position);
                intent.putExtra("answernum", answerNumData);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void requestFailure(int code, String msg) {
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });


    }

    /**
     * Opens the add-answer screen with the question id and the title shown in the header, which
     * stays empty until loadQuestionInfo has filled it.
     */
    @OnClick(R.id.answer)
    public void answer(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("question_name_data", questionName.getText().toString());
        bundle.putString("id", id);
        openActivity(Hh31022_AnwserAddActivity.class, bundle);
    }

    /**
     * Requests listNum answers starting at offset limitBegin. A non-null swipeLayout marks a full
     * reload, so its spinner stops and the list is cleared before the reply's rows are added; a
     * call with 0 and 20 therefore gives a fresh first page. A null swipeLayout, used by paging,
     * appends the rows to those already loaded. Each reply row becomes one SquareQuestionItem.
     */
    private void getData(int limitBegin, int listNum, SwipeRefreshLayout swipeLayout) {
        String token = (String) SharePrefsUtils.get(this,"user", "token", "");
        String userId = (String) SharePrefsUtils.get(this,"user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            //跳转到登录页面
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        JSONObject requestJson = new JSONObject();
        requestJson.put("token", token);
        requestJson.put("id", id);
        requestJson.put("limit_begin", limitBegin);
        requestJson.put("limit_num", listNum);
        Api.getSingleShipqaAnswer_180613(this, requestJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                    questionItems.clear();
                }
                JSONArray array = response.getJSONArray("data");
                for (int i = 0; i < array.size(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    SquareQuestionItem questionItem = new SquareQuestionItem();
                    // Every answer row uses the answer view type.
                    questionItem.setType(Hh31020_QuestionDetailAdapter.TYPE_ANSWER);
                    String answerJson = jsonObject.getString("img");
                    Log.d("urlJson--", String.valueOf(answerJson.length()));
                    //获取用户的头像
                    questionItem.setHead_img(jsonObject.getString("userimg"));
                    //设置用户的昵称
                    questionItem.setUsernick_name(jsonObject.getString("create_uname"));
                    // Only the first photo's URL is kept for an answer, and the exact text for an
                    // empty photo list gives an empty image string.
                    if (("{\"photo\":[]}").equals(answerJson)) {
                        questionItem.setImg("");
                    } else {
                        JSONObject jsonObject1 = JSONObject.parseObject(answerJson);
                        JSONArray jsonArray = jsonObject1.getJSONArray("photo");
                        JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                        questionItem.setImg(jsonObject2.getString("url"));
                    }
                    //答案的内容
                    questionItem.setAnswer_name(jsonObject.getString("content"));
                    //答案的id
                    questionItem.setAnswer_id(jsonObject.getString("id"));
                    //答案对应的uid
                    questionItem.setUid(jsonObject.getString("create_uid"));
                    //评论次数
                    questionItem.setAnswer_comment_num(jsonObject.getString("commentnum"));
                    //设置答案发布的时间
                    questionItem.setAnswer_date(jsonObject.getString("create_date"));
                    questionItem.setAnswer_good_num(jsonObject.getString("likenum"));
                    //设置是否有点赞的标志
                    questionItem.setLike_flg(jsonObject.getString("flg_like"));
                    questionItems.add(questionItem);
                }
                detailAdapter.notifyDataSetChanged();

            }

            @Override
            public void requestFailure(int code, String msg) {
                // A failed full reload empties the list, while a failed page load leaves the
                // loaded answers in place.
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                    questionItems.clear();
                    detailAdapter.notifyDataSetChanged();
                }
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Swaps the buttons and shows a toast at once, before any reply; on success loadQuestionInfo
     * refreshes the count and sets the buttons from the server's collectflag.
     */
    @OnClick(R.id.release)
    public void release(View view) {
        String token = (String) SharePrefsUtils.get(this,"user", "token", "");
        JSONObject requestJson = new JSONObject();
        requestJson.put("token", token);
        requestJson.put("sqaid", id);
        Api.addToMyCollectionQa(this, requestJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                toast("已收藏");
                loadQuestionInfo();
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
        cancelCollectImage.setVisibility(View.VISIBLE);
        Toast.makeText(this, "收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * Counterpart of release: it sends the question id as sqaid to remove the question from the
     * collection, swaps the buttons straight away and reloads the header on success.
     */
    @OnClick(R.id.released)
    public void released(View view) {
        String token = (String) SharePrefsUtils.get(this,"user", "token", "");
        JSONObject requestJson = new JSONObject();
        requestJson.put("token", token);
        requestJson.put("sqaid", id);
        Api.delCollectionQa(this, requestJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                toast("已取消收藏");
                loadQuestionInfo();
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
        cancelCollectImage.setVisibility(View.GONE);
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
    }

    ThirdShare thirdShare;

    @OnClick(R.id.share)
    public void share() {
        // The popup sits at the bottom, raised by the navigation bar height so that it is not
        // covered by the bar.
        int bottomY = Utile.getNavigationBarSize(this).y;
        View share = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        sharePopup = new PopupWindow(share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        sharePopup.setFocusable(true);
        sharePopup.showAtLocation(hotNewsDetailFrame, Gravity.BOTTOM, 0, bottomY);
        Utile.shareChance(this, (LinearLayout) share.findViewById(R.id.share_wechat_moment_container)
                , (LinearLayout) share.findViewById(R.id.share_wechat_container),
                (LinearLayout) share.findViewById(R.id.share_qq_container),
                (LinearLayout) share.findViewById(R.id.share_zone_container),
                (LinearLayout) share.findViewById(R.id.share_sina_container));
        ImageView share_qzone = (ImageView) share.findViewById(R.id.image_live_share_qzone);
        ImageView share_qq = (ImageView) share.findViewById(R.id.image_live_share_qq);
        ImageView share_sina = (ImageView) share.findViewById(R.id.image_live_share_sina);
        ImageView share_wechat = (ImageView) share.findViewById(R.id.image_live_share_wechat);
        ImageView share_wechat_moment = (ImageView) share.findViewById(R.id.image_live_share_wechat_moment);
        TextView cancel = (TextView) share.findViewById(R.id.tv_cancel);
        //为图标添加监听事件
        share_qzone.setOnClickListener(this);
        share_qq.setOnClickListener(this);
        share_sina.setOnClickListener(this);
        share_wechat.setOnClickListener(this);
        share_wechat_moment.setOnClickListener(this);
        //点击取消关闭视图
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
            }
        });
    }

    /**
     * Each tap first asks the server for share content for this question, flagged shipqa, and then
     * uses the reply's content, shareUrl and pic fields for the platform whose icon was tapped.
     * The view is final so that the callback can read its id once the reply arrives.
     */
    @Override
    public void onClick(final View view) {
        //分享的点击事件
        String token = (String) SharePrefsUtils.get(this,"user", "token", "");
        JSONObject requestJson = new JSONObject();
        requestJson.put("token", token);
        requestJson.put("id", id);
        requestJson.put("flag", "shipqa");
        Api.shareVideo(Hh31020_QuestionDetailActivity.this, requestJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                JSONObject data = response.getJSONObject("data");
                // QQ and Qzone get a title URL, the two WeChat targets get a plain URL and a share
                // type, and Sina Weibo gets only text and an image.
                switch (view.getId()) {
                    case R.id.image_live_share_qzone:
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
            public void requestFailure(int code, String msg) {
                // A failed lookup shows the server's message and starts no share.
                toast(msg);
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
