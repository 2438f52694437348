/*
 * Shows one thematic news article with its comments in a paged, pull-to-refresh list, and lets the
 * user like, collect, comment, share and delete their own comments. onCreate reads the article id
 * and list position from the intent, builds the adapter over the shared items list and calls
 * getData, which rebuilds or extends items from the server reply. A successful like, comment or
 * delete calls getData(0,20,swipeRefreshLayout) again to reload from the top. Comment entry
 * switches between a collapsed bar and an input panel in step with the soft keyboard. Leaving
 * through the back button fetches fresh counts and returns them, with the original position, as
 * the activity result.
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
import com.dranoto.news.adapter.Hh00011_ThematicNewsDetailAdapter;
import com.dranoto.news.helper.SoftKeyboardStateHelper;
import com.dranoto.news.model.ThematicNewsDetailItem;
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
 * Implements View.OnClickListener so the five platform icons of the share popup can all use this
 * activity as their listener, and OnShareStatusListener so thirdShare can report results.
 */
public class Hh00011_ThematicNewsDetailActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {

    /**
     * Article id from the thematic_news_id extra. Every request here sends it as id, except a new
     * comment, which sends it as nmid.
     */
    private String thematicNewsId;
    /**
     * Rebuilt on every share call; kept in a field so the cancel button's listener can dismiss the
     * current popup.
     */
    private PopupWindow sharePopup;
    /**
     * Read from the posi extra and only handed back unchanged in the result intent built by back.
     */
    private String position;



    @Bind(R.id.recyclerView_thematic_news_detail)
    RecyclerView recyclerView;
    /**
     * getData clears, refills or appends to this list in place, then calls notifyDataSetChanged on
     * the adapter that was built over it in onCreate.
     */
    private ArrayList<ThematicNewsDetailItem> items;
    private Hh00011_ThematicNewsDetailAdapter adapter;

    @Bind(R.id.swipeRefreshLayout_thematic_news_detail)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.text_top_title)
    TextView topTitle;
    @Bind(R.id.hot_news_detail_framelayout)
    FrameLayout hotNewsDetailFrameLayout;

    /**
     * collectIcon and cancelCollectIcon work as a pair. release and released swap which one is
     * visible, while getData only ever makes one of them visible, based on flg_coll.is_del.
     */
    @Bind(R.id.release)
    ImageView collectIcon;

    @Bind(R.id.released)
    ImageView cancelCollectIcon;

    /**
     * commentOn and commentOnLinear form the collapsed comment bar and commentCircle the input
     * panel. Each handler below shows one side and hides the other.
     */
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
     * Assigned in onCreate after the item touch listener that reads it is registered. That
     * listener only runs on a touch, by which time the detector exists.
     */
    private GestureDetector gestureDetector;


    /**
     * Both hold the is_del string from the last successful getData. likeFlag is passed to the
     * count row, and collectFlag chooses which collect icon is shown.
     */
    private String likeFlag;
    private String collectFlag;



    /**
     * Created at the end of onCreate with this activity as status listener. onClick fills it per
     * platform from the share reply before calling the matching share method.
     */
    ThirdShare thirdShare;
    /**
     * Bottom dialog from the latest long press, kept in a field so the nested delete callbacks can
     * dismiss it.
     */
    AlertDialog alertDialog;



    //刷新
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull refresh passes the layout, so getData stops its spinner and clears items
            // before rebuilding the header rows.
            getData(0,20,swipeRefreshLayout);
        }
    };



    /**
     * Called from the gesture detector with the layout position of the pressed row. Position 0,
     * the title row, is skipped. For other rows the dialog opens only when the row's comment uid
     * equals the stored userId, so long presses on other users' comments do nothing.
     */
    private OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, View childView) {
            if (position!=0){
                if (((String) SharePrefsUtils.get(Hh00011_ThematicNewsDetailActivity.this,"user","userId","")).equals(items.get(position).getComment_uid())){
                    // The dialog is themed through a ContextThemeWrapper with MyAlertDialog, and
                    // its content comes from the alert_dialog layout with its delete and cancle
                    // buttons.
                    alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh00011_ThematicNewsDetailActivity.this,
                            R.style.MyAlertDialog)).create();
                    LinearLayout linearLayout= (LinearLayout)getLayoutInflater().inflate(R.layout.alert_dialog, null);
                    TextView delete = (TextView)linearLayout.findViewById(R.id.delete);
                    TextView cancle = (TextView)linearLayout.findViewById(R.id.cancle);
                    // The comment id is captured now, while position still indexes this row,
                    // because items can be rebuilt before the confirmation is answered.
                    final String commentId = items.get(position).getComment_id();
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Delete first asks for confirmation; the request is only sent from
                            // the confirm callback.
                            DialogEnsureUtiles.showConfirm(Hh00011_ThematicNewsDetailActivity.this, "确定删除吗？", new OnCustomClickListener() {
                                @Override
                                public void onClick(String text) {
                                    com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                                    jsonObject.put("token", (String) SharePrefsUtils.get(Hh00011_ThematicNewsDetailActivity.this, "user", "token", ""));
                                    jsonObject.put("id", commentId);
                                    // On success the list reloads from offset 0, so the deleted
                                    // comment drops out of the rebuilt rows.
                                    Api.delete_specialnews(Hh00011_ThematicNewsDetailActivity.this, jsonObject, new OnRequestDataListener() {
                                        @Override
                                        public void requestSuccess(int code, com.alibaba.fastjson.JSONObject jsonObject) {
                                            toast("删除成功");
                                            alertDialog.dismiss();
                                            getData(0,20,swipeRefreshLayout);
                                        }

                                        // A failure also dismisses the dialog. A 504 code opens
                                        // the relogin screen and finishes this one, the same
                                        // pattern every request failure handler in this class
                                        // follows.
                                        @Override
                                        public void requestFailure(int code, String error) {
                                            toast(error);
                                            alertDialog.dismiss();
                                            if (504 == code) {
                                                openActivity(Hh000_ReloginActivity.class);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            });
                            // This dismiss does not wait for the confirmation or the request; it
                            // closes the bottom dialog as soon as showConfirm has been called.
                            alertDialog.dismiss();
                        }
                    });
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.setView(linearLayout);
                    // The width is applied after show by copying the window attributes, setting
                    // width to the display width and writing them back, so the dialog spans the
                    // screen along the bottom edge.
                    alertDialog.getWindow().setGravity(Gravity.BOTTOM);
                    alertDialog.show();
                    Display display = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
                    WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                    p.width = display.getWidth(); // 宽度设置为屏幕宽度
                    alertDialog.getWindow().setAttributes(p); // 设置生效

                    }
                }
            }

    };


    public SFProgrssDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This class never calls ButterKnife.bind itself, so the bound fields such as topTitle are
        // only touched after super.onCreate has run.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        position = bundle.getString("posi");
        thematicNewsId=bundle.getString("thematic_news_id");
        topTitle.setText("专题新闻文章详情");
        // The adapter receives this dialog through setDialog; this class itself never dismisses
        // it.
        progressDialog = SFProgrssDialog.show(this, "请稍后...");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // While a refresh runs, this listener returns true and so consumes touches on the list,
        // which blocks scrolling until getData stops the spinner.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // The spinner is switched on before the first load. getData, called with this layout,
        // turns it off again on both success and failure.
        swipeRefreshLayout.setRefreshing(true);
        items=new ArrayList<>();
        adapter=new Hh00011_ThematicNewsDetailAdapter(getApplicationContext(),items);
        adapter.setDialog(progressDialog);
        recyclerView.setAdapter(adapter);
        getData(0,20,swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Holds the sign of the latest dy. A scroll that moves up, or not at all, just before
            // the list comes to rest blocks paging.
            boolean scrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail","--------"+"onScrollStateChanged");
                // Paging is checked only after scrolling stops.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Paging needs the last row visible, a downward last scroll and more than the
                    // four header rows, so at least one comment row. Each downward scroll that
                    // comes to rest on the last row sends a new request.
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    //当前RecyclerView显示出来的最后一个的item的position，并判断
                    int totalItemCount = layoutManager.getItemCount();
                    // 调用拉取数据方法
                    if (lastVisibleItem == (totalItemCount - 1) && scrollingDown && totalItemCount > 4) {
                        // Passing null appends without clearing and leaves the spinner alone. The
                        // offset is the comment row count, without the four header rows: after a
                        // first load with 20 comments it is 20.
                        getData(totalItemCount - 4, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail","--------"+"onScrolled=dx="+dx+"---dy="+dy);
                // A dy of 0 also counts as not scrolling down.
                if (dy > 0) {
                    scrollingDown=true;
                }else {
                    scrollingDown=false;
                }
            }
        });
        // Every intercepted touch is passed to gestureDetector, and its return value decides
        // whether the list takes the event away from the row.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
                return gestureDetector.onTouchEvent(ev);
            }
        });
        gestureDetector = new GestureDetector(this,new GestureDetector.SimpleOnGestureListener(){
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (itemLongClickListener != null) {
                    // The pressed row is found from the touch coordinates; a press where no child
                    // lies gives null and is ignored.
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        itemLongClickListener.onItemLongClick(recyclerView.getChildLayoutPosition(childView), childView);
                    }
                }
            }
        });


        // The like callback ignores the row and sends the article id. A success reloads the whole
        // list, so the count row picks up the new like flag.
        adapter.setOnRecyclerViewItemLikeClickListener(new OnRecyclerViewItemLikeClickListener() {
            @Override
            public void onRecyclerViewItemLikeClick(View view, int posi) {
                String token = (String) SharePrefsUtils.get(Hh00011_ThematicNewsDetailActivity.this, "user", "token", "");
                JSONObject js = new JSONObject();
                js.put("token", token);
                js.put("id", thematicNewsId);
                Api.doLikeSpe(Hh00011_ThematicNewsDetailActivity.this, js, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int what, JSONObject json) {
                        getData(0,20,swipeRefreshLayout);
                    }

                    @Override
                    public void requestFailure(int what, String result) {
                        Toast.makeText(Hh00011_ThematicNewsDetailActivity.this, result, Toast.LENGTH_SHORT).show();
                        if (504 == what) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });
            }
        });

        adapter.setOnRecyclerViewItemClickGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int posi) {
                // posi is used directly as an index into items, so it has to be the position of a
                // comment row for the uid to be that commenter's.
                String uid = items.get(posi).getComment_uid();

                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });

        // A tap on a row hides the keyboard and returns to the collapsed comment bar.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int posi) {
                InputMethodManager imm = (InputMethodManager)
                        getApplicationContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        // Keyboard state is tracked on the root frame layout. When the helper reports the keyboard
        // closed, the collapsed bar comes back, so the panel does not stay open without a
        // keyboard. The opened callback is left empty.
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


        // Focus is forced onto commentContent before the keyboard is toggled, so typing goes into
        // the comment field. toggleSoftInput flips the current keyboard state rather than
        // requesting it open.
        commentOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentContent.setFocusable(true);
                commentContent.setFocusableInTouchMode(true);
                commentContent.requestFocus();
                commentContent.requestFocusFromTouch();
                //获得焦点后弹出输入键盘
                InputMethodManager imm = (InputMethodManager)
                        getApplicationContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                commentCircle.setVisibility(View.VISIBLE);
                commentOn.setVisibility(View.GONE);
                commentOnLinear.setVisibility(View.GONE);
            }
        });

        // Tapping the input panel collapses it and hides the keyboard, the reverse of the
        // commentOn handler.
        commentCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager)
                        getApplicationContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
            }
        });

        // sendComment reads the text before anything here runs, and the panel collapses at once
        // without waiting for the reply.
        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
                InputMethodManager imm = (InputMethodManager)
                        getApplicationContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                commentCircle.setVisibility(View.GONE);
                commentOn.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        // thirdShare is created after all listeners are set and is only used once a share icon is
        // pressed.
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }
    @OnClick(R.id.release)
    public void release(View view){
        String token = (String) SharePrefsUtils.get(Hh00011_ThematicNewsDetailActivity.this, "user", "token", "");
        com.alibaba.fastjson.JSONObject jsonObject=new com.alibaba.fastjson.JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("id",thematicNewsId);

        Api.doCollectTn(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, com.alibaba.fastjson.JSONObject jsonObject) {
                toast("已收藏");
            }

            @Override
            public void requestFailure(int code, String error) {
                toast(error);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

        collectIcon.setVisibility(View.GONE);
        cancelCollectIcon.setVisibility(View.VISIBLE);
        Toast.makeText(this, "收藏", Toast.LENGTH_SHORT).show();
    }
    @OnClick(R.id.released)
    public void released(View view){
        String token = (String) SharePrefsUtils.get(Hh00011_ThematicNewsDetailActivity.this, "user", "token", "");
        com.alibaba.fastjson.JSONObject jsonObject=new com.alibaba.fastjson.JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("id",thematicNewsId);
        Api.doCollectTn(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, com.alibaba.fastjson.JSONObject jsonObject) {
                toast("已取消收藏");
            }

            @Override
            public void requestFailure(int code, String error) {
                toast(error);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

        collectIcon.setVisibility(View.VISIBLE);
        cancelCollectIcon.setVisibility(View.GONE);
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only an exactly empty field is rejected. The text goes under nature with the article id
     * under nmid. On success the field is cleared, the keyboard hidden, the bar restored and the
     * list reloaded from offset 0, so the new comment shows within the first page.
     */
    public void sendComment() {


        if (commentContent.getText().toString().equals("")){
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        }else {
            String token = (String) SharePrefsUtils.get(Hh00011_ThematicNewsDetailActivity.this, "user", "token", "");
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("token",token);
            jsonObject.put("nmid", thematicNewsId);
            jsonObject.put("nature", commentContent.getText().toString());
            Api.doReplySpe(this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int what, JSONObject json) {
                    commentContent.setText("");
                    toast("成功");
                    InputMethodManager imm = (InputMethodManager)
                            getApplicationContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                    commentCircle.setVisibility(View.GONE);
                    commentOn.setVisibility(View.VISIBLE);
                    commentOnLinear.setVisibility(View.VISIBLE);
                    getData(0,20,swipeRefreshLayout);
                }
                @Override
                public void requestFailure(int what, String result) {
                    toast(result);
                    if (504 == what) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });

        }


    }


    //点击空白处退出键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a view holds focus, the touch is consumed by hiding the keyboard, and the result is
        // whether it was hidden. Only when nothing is focused does the touch reach
        // super.onTouchEvent.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
        }
        return super.onTouchEvent(event);
    }
    @Override
    public int getLayoutResource() {
        // Layout whose ids the bound fields and the ViewBinder refer to.
        return R.layout.hh0003_activity_thematic_news_detail;
    }

    @OnClick(R.id.image_back)
    public void back(View view){
        String token=(String) SharePrefsUtils.get(Hh00011_ThematicNewsDetailActivity.this, "user", "token", "");
        JSONObject js=new JSONObject();
        js.put("id",thematicNewsId);
        js.put("token",token);
        Api.getSpecialNewsListIOS_180521(this, js, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int i, JSONObject jsonObject) {
                JSONObject data = jsonObject.getJSONObject("data");
                String  browse =data.getString("browse");
                String recount = data.getString("recount");
                Intent intent = new Intent();
                //把返回数据存入Intent
                intent.putExtra("posi", position);
                intent.putExtra("browse",browse);
                intent.putExtra("recount",recount);
                //setResult返回数据
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void requestFailure(int i, String s) {
                if (504 == i) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

    }

    //网络请求
    private void getData(final int offset, final int limit, final SwipeRefreshLayout swipeRefreshLayout) {
        // The last argument sets the mode: a non-null layout means a reload whose reply stops that
        // spinner and replaces items. A missing token or userId sends the user to LoginActivity,
        // and no request is made.
        String token=(String) SharePrefsUtils.get(Hh00011_ThematicNewsDetailActivity.this, "user", "token", "");
        String userId=(String) SharePrefsUtils.get(this,"user","userId","");

        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
        // limit_begin and limit_num carry offset and limit. The article data comes back with every
        // page but only becomes rows when offset is 0.
        JSONObject js=new JSONObject();
        js.put("id",thematicNewsId);
        js.put("limit_begin",offset);
        js.put("limit_num",limit);
        js.put("token",token);
            // The callbacks capture offset and swipeRefreshLayout, so each reply is handled in the
            // mode it was requested in, even if another request starts meanwhile.
            Api.getSpecialDetail_180517(this, js, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int i, JSONObject jsonObject) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        items.clear();
                    }
                    // Only the first element of data is read. details supplies title, date and
                    // source, while recount, licount, content and redetails sit on the element
                    // itself.
                    JSONArray dataJson = jsonObject.getJSONArray("data");
                    JSONObject json = dataJson.getJSONObject(0);
                    JSONObject details = json.getJSONObject("details");
                    String title = details.getString("title");
                    String create_date = details.getString("create_date");
                    String from = details.getString("from");
                    String recount = json.getString("recount");
                    JSONArray redetails = json.getJSONArray("redetails");
                    String content = json.getString("content");
                    String licount = json.getString("licount");

                    JSONObject flg_coll=json.getJSONObject("flg_coll");
                    JSONObject flg_like=json.getJSONObject("flg_like");
                    collectFlag=flg_coll.getString("is_del");
                    likeFlag=flg_like.getString("is_del");
                    // Any is_del other than the string "0" shows cancelCollectIcon. Only the
                    // chosen icon is made visible, and the other keeps its current visibility.
                    if ("0".equals(collectFlag)){
                        collectIcon.setVisibility(View.VISIBLE);
                    }else {
                        cancelCollectIcon.setVisibility(View.VISIBLE);
                    }
                    // Header rows are added only on the first page: TYPE_TITLE holds the title and
                    // date, TYPE_WEBVIEW the content, TYPE_BROWSING_COMMENT the counts, source and
                    // like flag, and TYPE_LINE is a row with no data. Comments follow as
                    // TYPE_COMMENT.
                    if (offset == 0) {

                        ThematicNewsDetailItem titleItem = new ThematicNewsDetailItem();
                        titleItem.setType(Hh00011_ThematicNewsDetailAdapter.TYPE_TITLE);
                        titleItem.setNews_date(create_date);
                        titleItem.setNews_title(title);
                        items.add(titleItem);
                        ThematicNewsDetailItem contentItem = new ThematicNewsDetailItem();
                        contentItem.setType(Hh00011_ThematicNewsDetailAdapter.TYPE_WEBVIEW);
                        contentItem.setNews_detail_url(content);
                        items.add(contentItem);
                        // recount is stored as the comment number and licount as the browsing
                        // number; the count row also carries the source, like flag and article id.
                        ThematicNewsDetailItem countItem = new ThematicNewsDetailItem();
                        countItem.setType(Hh00011_ThematicNewsDetailAdapter.TYPE_BROWSING_COMMENT);
                        countItem.setNews_comment_num(recount);//评论数
                        countItem.setNews_browsing_num(licount);
                        countItem.setCome_from(from);
                        countItem.setLike_flg(likeFlag);
                        countItem.setId(thematicNewsId);
                        items.add(countItem);
                        ThematicNewsDetailItem lineItem = new ThematicNewsDetailItem();
                        lineItem.setType(Hh00011_ThematicNewsDetailAdapter.TYPE_LINE);
                        items.add(lineItem);
                    }
                    // Each comment becomes a TYPE_COMMENT row appended after whatever items
                    // already holds, so on a page append the new comments follow the earlier ones.
                    // An empty redetails adds no rows.
                    for (int i1 = 0; i1 < redetails.size(); i1++) {
                        JSONObject commentJson = redetails.getJSONObject(i1);
                        ThematicNewsDetailItem commentItem = new ThematicNewsDetailItem();
                        commentItem.setType(Hh00011_ThematicNewsDetailAdapter.TYPE_COMMENT);
                        commentItem.setComment_img(commentJson.getString("img"));
                        commentItem.setComment_date(commentJson.getString("create_date"));
                        commentItem.setComment_nickname(commentJson.getString("create_uname"));
                        commentItem.setComment_content(commentJson.getString("nature"));
                        commentItem.setComment_uid(commentJson.getString("uid"));
                        commentItem.setComment_id(commentJson.getString("id"));
                        items.add(commentItem);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int i, String s) {
                    // A failed reload empties the list, headers included, while a failed page
                    // append leaves the shown rows untouched.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (504 == i) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
    }


}


    @OnClick(R.id.share)
    public void share(){
        // The popup is rebuilt on every call and shown at the bottom of the root frame, offset by
        // the y value from Utile.getNavigationBarSize. Utile.shareChance receives the five
        // platform containers. The icons inside them route to onClick, and tvClose only dismisses
        // the popup.
        int height = Utile.getNavigationBarSize(this).y;
        // 分享面板的布局
        View viewShare = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        sharePopup = new PopupWindow(viewShare,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // A focusable popup receives key events such as back ahead of the activity.
        sharePopup.setFocusable(true);
        sharePopup.showAtLocation(hotNewsDetailFrameLayout, Gravity.BOTTOM, 0, height);


        LinearLayout friendCircle = (LinearLayout) viewShare.findViewById(R.id.share_wechat_moment_container);
        LinearLayout wechat = (LinearLayout) viewShare.findViewById(R.id.share_wechat_container);
        LinearLayout qqFriend = (LinearLayout) viewShare.findViewById(R.id.share_qq_container);
        LinearLayout zone = (LinearLayout) viewShare.findViewById(R.id.share_zone_container);
        LinearLayout sinaWeibo = (LinearLayout) viewShare.findViewById(R.id.share_sina_container);
        Utile.shareChance(this, friendCircle, wechat, qqFriend, zone, sinaWeibo);

        ImageView ivZone = (ImageView) viewShare.findViewById(R.id.image_live_share_qzone);
        ImageView ivQQ = (ImageView) viewShare.findViewById(R.id.image_live_share_qq);
        ImageView ivSina = (ImageView) viewShare.findViewById(R.id.image_live_share_sina);
        ImageView ivWechat = (ImageView) viewShare.findViewById(R.id.image_live_share_wechat);
        ImageView ivCircle = (ImageView) viewShare.findViewById(R.id.image_live_share_wechat_moment);
        TextView tvClose = (TextView) viewShare.findViewById(R.id.tv_cancel);//取消按钮
        ivZone.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        ivSina.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivCircle.setOnClickListener(this);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//关闭
                sharePopup.dismiss();
            }
        });

    }

    @Override
    public void onClick(final View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        com.alibaba.fastjson.JSONObject jsonObject=new com.alibaba.fastjson.JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("id",thematicNewsId);
        jsonObject.put("flag","specialnews");
        Api.shareVideo(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, com.alibaba.fastjson.JSONObject jsonObject) {
                com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                switch (view.getId()) {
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
                        thirdShare.setTitleUrl(data.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setTitleUrl(data.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_sina://sina微博
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                    default:
                          break;
                }
            }

            @Override
            public void requestFailure(int code, String error) {
                toast(error);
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
