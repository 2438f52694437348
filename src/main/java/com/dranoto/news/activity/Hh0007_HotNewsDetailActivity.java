/*
 * Shows one hot news item as a list: after a refresh, its first row is the article header and the
 * rows after it are comments. From here the user can comment, delete their own comments, like,
 * collect, share, and go back with updated counts. getData is the one loader. A refresh passes the
 * SwipeRefreshLayout and start 0 to clear the list and rebuild it with its header; reaching the
 * end of the list passes null to append the next page of 20. Deleting, liking and sending a
 * comment each end by calling getData again, and every request failure with code 504 opens the
 * relogin screen and finishes. The comment bar switches between a collapsed row and an input
 * panel, driven by taps, item clicks and the keyboard closing.
 */
package com.dranoto.news.activity;

import android.content.Intent;
import android.graphics.Point;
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
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.news.adapter.Hh0007_HotNewsDetailAdapter;
import com.dranoto.news.helper.SoftKeyboardStateHelper;
import com.dranoto.news.intf.OnRecyclerViewItemLoveClickListener;
import com.dranoto.news.model.NewsDetailItem;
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
 * 热点新闻详情
 */

public class Hh0007_HotNewsDetailActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {
    /**
     * Shown in onCreate and handed to the adapter, so the adapter can reach the same dialog
     * instance.
     */
    public SFProgrssDialog progressDialog;
    @Bind(R.id.swipeRefreshLayout_hot_news_detail)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_hot_news_detail)
    RecyclerView recyclerView;
    @Bind(R.id.text_top_title)
    TextView titleText;
    /**
     * Id of the shown news item, taken from the "id" extra. It is sent with the detail, like,
     * collect, reply and share requests.
     */
    String newsId;
    @Bind(R.id.release)
    ImageView collectIcon;
    @Bind(R.id.released)
    ImageView collectedIcon;
    @Bind(R.id.comment_on)
    LinearLayout commentOnLayout;
    @Bind(R.id.comment_on_linear)
    LinearLayout commentOnLinear;
    @Bind(R.id.comment_circle)
    LinearLayout commentCircleLayout;
    @Bind(R.id.comment_content)
    EditText commentInput;
    @Bind(R.id.hot_news_detail_framelayout)
    FrameLayout frameLayout;
    @Bind(R.id.comment_send)
    TextView commentSendButton;
    private PopupWindow popupWindow;
    /**
     * The list given to the adapter. getData changes it in place and then calls
     * notifyDataSetChanged. RecyclerView positions index straight into it, and index 0 is the
     * header once a refresh has succeeded.
     */
    private ArrayList<NewsDetailItem> newsItems;
    private String comeFrom;
    private String browseNum;
    private String recountNum;
    /**
     * The "posi" extra, returned unchanged in the result that back() sets.
     */
    private String position;
    /**
     * The is_del value of flg_coll from the latest getData response; "0" selects the release icon.
     */
    private String collectFlag;
    private String likeFlag;
    private Hh0007_HotNewsDetailAdapter adapter;
    private GestureDetector gestureDetector;
    ThirdShare thirdShare;
    /**
     * 是否收藏
     */
    private String collectStatus;
    /**
     * Kept in a field so the delete callbacks can dismiss the sheet built by the most recent long
     * press.
     */
    AlertDialog dialog;

    /**
     * Pull to refresh reloads from 0 and passes the layout, so the spinner stops and the list is
     * rebuilt with its header.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            getData(0, 20, swipeRefreshLayout);
        }
    };
    /**
     * Called from the gesture detector's onLongPress with the pressed row's layout position. It
     * opens a bottom delete sheet only for the user's own comments.
     */
    private OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {

        @Override
        public void onItemLongClick(final int position, View v) {
            // Position 0 is the article header, which has no comment id or author to check.
            if (position != 0) {
                String uid = newsItems.get(position).getComment_uid();
                String myuid = (String) SharePrefsUtils.get(Hh0007_HotNewsDetailActivity.this, "user", "userId", "");
                // The row's comment author is compared with the stored userId. A different author,
                // or no stored userId (""), means nothing is shown.
                if(uid.equals(myuid)){
                    dialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh0007_HotNewsDetailActivity.this, R.style.MyAlertDialog)).create();
                    LinearLayout dialogLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog, null);
                    TextView deleteView = (TextView) dialogLayout.findViewById(R.id.delete);
                    TextView cancel = (TextView) dialogLayout.findViewById(R.id.cancle);
                    // The comment id is captured now, so a reload that reorders newsItems before
                    // the user confirms does not change which comment is deleted.
                    final String id = newsItems.get(position).getComment_id() ;
                    deleteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogEnsureUtiles.showConfirm(Hh0007_HotNewsDetailActivity.this, "确定删除吗？", new OnCustomClickListener() {
                                @Override
                                public void onClick(String str) {
                                    JSONObject json = new JSONObject();
                                    String token = (String) SharePrefsUtils.get(Hh0007_HotNewsDetailActivity.this, "user", "token", "");
                                    json.put("token", token);
                                    json.put("id", id);
                                    // The delete request sends the comment id, not newsId. On
                                    // success the list is refreshed from 0, so the removed comment
                                    // disappears and the counts in the header reload.
                                    Api.delete_hotnews(Hh0007_HotNewsDetailActivity.this, json, new OnRequestDataListener() {
                                        @Override
                                        public void requestSuccess(int backNum, JSONObject object) {
                                            toast("删除成功");
                                            dialog.dismiss();
                                            getData(0, 20, swipeRefreshLayout);
                                        }
                                        @Override
                                        public void requestFailure(int errorCode, String msg) {
                                            toast(msg);
                                            dialog.dismiss();
                                            if(504 == errorCode){
                                                openActivity(Hh000_ReloginActivity.class);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            });
                            // The sheet closes as soon as the confirmation appears, before the
                            // user answers it. The dismiss calls in the request callbacks then act
                            // on a sheet that is already closed.
                            dialog.dismiss();

                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    //show dialog stuff
                    dialog.setView(dialogLayout);
                    // Gravity.BOTTOM anchors the sheet to the bottom edge of the screen.
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.show();
                    //set width
                    Display display= getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    // The width is applied after show(), so the shown window spans the full
                    // display width instead of the dialog's default width.
                    params.width = display.getWidth();
                    dialog.getWindow().setAttributes(params);
                }

            }

        }
    };


    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate. The activity must be started with a Bundle.
        // "posi", "come_from" and "id" become null when absent.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        super.onCreate(savedInstanceState);

        position = bundle.getString("posi");
        comeFrom = bundle.getString("come_from");
        newsId = bundle.getString("id");
        // Bound views are used right after super.onCreate, so they must already be set by the time
        // it returns.
        titleText.setText("热点新闻的新闻详情");
        // The progress dialog is shown here and handed to the adapter below. This method never
        // dismisses it.
        progressDialog = SFProgrssDialog.show(this, "请稍后...");
        // 下拉更新
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
//解决SwipeRefreshLayout与RecyclerView的滑动冲突
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true while a refresh runs consumes the touch, so the list cannot be
                // scrolled until loading ends.
                return swipeRefreshLayout.isRefreshing();
            }
        });

        // The spinner starts before the first load. getData receives this layout and turns the
        // spinner off on both success and failure.
        swipeRefreshLayout.setRefreshing(true);

        newsItems = new ArrayList<>();
        adapter = new Hh0007_HotNewsDetailAdapter(getApplicationContext(), newsItems);
        adapter.setDialog(progressDialog);
        recyclerView.setAdapter(adapter);

        // The first page is the header plus up to 20 comments (limit_begin 0, limit_num 20).
        getData(0, 20, swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the most recent onScrolled call. It is true only if that call
            // reported dy > 0, meaning the list moved toward its end.
            boolean canLoadMore = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");

                // A load is checked only once scrolling settles. It needs the final row on screen,
                // a last movement toward the end, and more rows than the header alone.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // dy>0 表示向下滑动
                    if (lastVisibleItem == totalItemCount - 1) {
                        if (canLoadMore && totalItemCount > 1) {
                            // start is the comment count, header excluded. With the header plus 20
                            // comments shown, this sends limit_begin 20. A null layout means
                            // append without clearing.
                            getData(totalItemCount - 1, 20, null);
                        }

                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);

                if (dy > 0) {//向下滑动
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // The detector's answer decides interception, so the list keeps normal scrolling
                // and clicks unless the detector claims the event.
                return gestureDetector.onTouchEvent(e);
            }
        });

        // The detector is assigned after the item touch listener above. This works because that
        // listener reads the field only when a touch arrives, which happens after onCreate
        // returns.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override

            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (itemLongClickListener != null) {
                    // The press point is mapped to a row. A press between rows finds no child and
                    // is ignored. Filtering out the header happens inside the long-press listener.
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        int position = recyclerView.getChildLayoutPosition(childView);
                        itemLongClickListener.onItemLongClick(position, childView);
                    }
                }
            }
        });
        // Opens the profile of the row's comment author by passing that uid.
        adapter.setOnRecyclerViewItemGetPersonClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                String uid = newsItems.get(position).getComment_uid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });
        // position is not used. The like request always targets newsId, the news item itself, and
        // a success reloads from 0 so the header shows the new like state.
        adapter.setOnRecyclerViewItemLoveClickListener(new OnRecyclerViewItemLoveClickListener() {
            @Override
            public void onRecyclerViewItemLoveClick(View view, int position) {
                String token = (String) SharePrefsUtils.get(getApplicationContext(), "user", "token", "");
                JSONObject json = new JSONObject();
                json.put("token", token);
                json.put("id", newsId);

                Api.doLikeHn(getApplicationContext(), json, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int backNum, JSONObject object) {
                        getData(0, 20, swipeRefreshLayout);
                    }

                    @Override
                    public void requestFailure(int errorCode, String msg) {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        if (504 == errorCode) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });
            }
        });
        // Tapping a row hides the keyboard and returns the comment bar to its collapsed state.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        // Closing the keyboard by any means, including the back key, also collapses the comment
        // bar, so the input panel does not stay up without the keyboard.
        new SoftKeyboardStateHelper(findViewById(R.id.hot_news_detail_framelayout)).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                //do nothing
            }

            @Override
            public void onSoftKeyboardClosed() {
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        // Expands the bar: the input gains focus and the keyboard is toggled. toggleSoftInput
        // shows the keyboard when it is hidden and hides it when it is already shown.
        commentOnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentInput.setFocusable(true);
                commentInput.setFocusableInTouchMode(true);
                commentInput.requestFocus();
                commentInput.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                commentCircleLayout.setVisibility(View.VISIBLE);
                commentOnLayout.setVisibility(View.GONE);
                commentOnLinear.setVisibility(View.GONE);
            }
        });
        // Tapping the expanded panel collapses it and hides the keyboard.
        commentCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
            }
        });
        // sendComment only starts the request, so the bar collapses at once whatever the outcome.
        // The typed text is cleared only when the reply succeeds, which leaves it in place after a
        // failure.
        commentSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
                commentCircleLayout.setVisibility(View.GONE);
                commentOnLayout.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });
        // Created once per activity. Its results are reported to shareSuccess, shareError and
        // shareCancel below.
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(Hh0007_HotNewsDetailActivity.this);
    }

    /**
     * Only an exactly empty string is rejected, so text made of spaces is sent. The reply carries
     * the token, the news id as "nsid" and the text as "nature".
     */
    public void sendComment() {
        if (commentInput.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            String token = (String) SharePrefsUtils.get(this, "user", "token", "");
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("nsid", newsId);
            json.put("nature", commentInput.getText().toString());
            Api.doReply(this, json, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int backNum, JSONObject object) {
                    commentInput.setText("");
                    toast("成功");
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
                    commentCircleLayout.setVisibility(View.GONE);
                    commentOnLayout.setVisibility(View.VISIBLE);
                    commentOnLinear.setVisibility(View.VISIBLE);
                    // A successful comment reloads the first page, so the new comment and the
                    // updated count show up.
                    getData(0, 20, swipeRefreshLayout);
                }

                @Override
                public void requestFailure(int errorCode, String msg) {
                    toast(msg);
                    if (504 == errorCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Receives touches that no view consumed. While any view has focus, it hides the keyboard and
     * returns whether that worked, instead of passing the event to super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }


    @Override
    public int getLayoutResource() {
        return R.layout.hh0003_activity_hot_news_detail;
    }

    /**
     * Going back does not finish at once when logged in. It first fetches the current detail and
     * returns browse, recount, coll_flag and the original posi as RESULT_OK extras. Without a
     * token or userId it opens the login screen instead, with no result set.
     */
    @OnClick(R.id.image_back)
    public void back(View v) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String myuid = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if(StringUtils.isEmpty(token)||StringUtils.isEmpty(myuid)){
            openActivity(LoginActivity.class);
            finish();
        }else{
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("id", newsId);
            Api.getHotNewsDetail_180521(this, json, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int backNum, JSONObject object) {
                    // The counts come from the data object of this detail request, not from the
                    // fields getData filled. For example, if data holds browse "12", recount "3"
                    // and coll_flag "0", the caller receives exactly those strings.
                    JSONObject data = object.getJSONObject("data");
                    collectStatus = data.getString("coll_flag");
                    browseNum = data.getString("browse");
                    recountNum = data.getString("recount");
                    Intent intent = new Intent();
                    intent.putExtra("browse_num", browseNum);
                    intent.putExtra("posi", position);
                    intent.putExtra("recount_num", recountNum);
                    intent.putExtra("coll_flag", collectStatus);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                @Override
                public void requestFailure(int errorCode, String msg) {
                    // On a failure other than 504, nothing happens: the screen stays open, no
                    // result is set and no toast is shown.
                    if (504 == errorCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Sends a collect request and swaps to the released icon immediately. The icons and the local
     * "收藏" toast do not wait for the server, whose own toast arrives later.
     */
    @OnClick(R.id.release)
    public void release(View v) {

        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("id", newsId);
        Api.doCollect(this, json, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int backNum, JSONObject object) {
                toast("已收藏");
            }
            @Override
            public void requestFailure(int errorCode, String msg) {
                toast(msg);
                if (504 == errorCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        collectIcon.setVisibility(View.GONE);
        collectedIcon.setVisibility(View.VISIBLE);
        Toast.makeText(this, "收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the same doCollect request with the same token and id as release(). Only the icon
     * direction and the messages differ.
     */
    @OnClick(R.id.released)
    public void released(View v) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("id", newsId);
        Api.doCollect(this, json, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int backNum, JSONObject object) {
                toast("已取消收藏");
            }
            @Override
            public void requestFailure(int errorCode, String msg) {
                toast(msg);
                if (504 == errorCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        collectIcon.setVisibility(View.VISIBLE);
        collectedIcon.setVisibility(View.GONE);
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * count is sent as limit_num. A non-null layout means refresh: clear and
     * rebuild from start. A null layout means append.
     */
    private void getData(final int start, int count, final SwipeRefreshLayout swipeRefreshLayout) {
        // Every load needs both a stored token and a userId. Without either, the login screen
        // opens and no request is sent.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        //判断用户是否登录
        String myuid = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(myuid)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject json = new JSONObject();
            json.put("token", token);
            // start and count map directly to limit_begin and limit_num. For example, a refresh
            // sends 0 and 20.
            json.put("limit_begin", start);
            json.put("limit_num", count);
            json.put("id", newsId);
            Api.getHotNewsDetail_180517(this, json, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int backNum, JSONObject object) {

                    //解析数据 交给适配器
                    if (swipeRefreshLayout != null) {
                        // In refresh mode the spinner stops and old rows are dropped before the
                        // new page is added, so the header and comments are rebuilt from scratch.
                        swipeRefreshLayout.setRefreshing(false);
                        newsItems.clear();
                    }

                    // Everything is read from the first element of data. details holds the header
                    // fields, redetails holds this page's comments, and flg_coll and flg_like
                    // carry the is_del flags.
                    JSONArray data = object.getJSONArray("data");
                    JSONObject obj = data.getJSONObject(0);
                    JSONObject details = obj.getJSONObject("details");
                    JSONArray redetails = obj.getJSONArray("redetails");
                    JSONObject flg_coll = obj.getJSONObject("flg_coll");
                    JSONObject flg_like = obj.getJSONObject("flg_like");
                    collectFlag = flg_coll.getString("is_del");
                    likeFlag = flg_like.getString("is_del");

                    // Only one icon is made visible here: release when collectFlag is "0",
                    // released for any other value.
                    if("0".equals(collectFlag)){
                        collectIcon.setVisibility(View.VISIBLE);
                    }else{
                        collectedIcon.setVisibility(View.VISIBLE);
                    }

                    String detail_url = obj.getString("content");
                    String comment_num = obj.getString("recount");
                    // The header's browse count comes from "licount" and its comment count from
                    // "recount", both at the level of obj, not inside details.
                    String browse_num = obj.getString("licount");


                    // The header is added only for start 0. An append such as start 20 adds
                    // comments only, and the header from the earlier refresh stays at index 0.
                    if (start == 0) {
                        NewsDetailItem item = new NewsDetailItem();
                        item.setNews_detail_url(detail_url);
                        item.setNews_title(details.getString("title"));
                        item.setNews_date(details.getString("create_date"));
                        item.setNews_browsing_num(browse_num);
                        item.setNews_comment_num(comment_num);
                        item.setFlg_like(likeFlag);
                        item.setCome_from(details.getString("from"));
                        item.setId(newsId);
                        newsItems.add(item);
                    }

                    // Comments are appended in server order. An empty redetails adds nothing and
                    // leaves the list as it was.
                    for (int i = 0; i < redetails.size(); i++) {
                        JSONObject ob = redetails.getJSONObject(i);

                        NewsDetailItem item = new NewsDetailItem();
                        item.setComment_img(ob.getString("img"));
                        item.setComment_date(ob.getString("create_date"));
                        item.setComment_nickname(ob.getString("create_uname"));
                        item.setComment_content(ob.getString("nature"));
                        item.setComment_uid(ob.getString("uid"));
                        item.setComment_id(ob.getString("id"));
                        newsItems.add(item);
                    }

                    // A full notify is used both for a rebuilt list and for appended rows.
                    adapter.notifyDataSetChanged();
                }
                @Override
                public void requestFailure(int errorCode, String msg) {
                    // A failed refresh empties the list, including the header. A failed append
                    // leaves the existing rows untouched.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        newsItems.clear();
                        adapter.notifyDataSetChanged();
                    }

                    if (504 == errorCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 初始化分享弹出View
     */
    @OnClick(R.id.share)
    public void share() {//从底部显示
        // Builds a new popup on each call and stores it in popupWindow, which the cancel button
        // dismisses.
        Point point = Utile.getNavigationBarSize(Hh0007_HotNewsDetailActivity.this);
        int height = point.y;
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set and focus enabled, the popup takes input focus, so
        // outside touches and the back key can close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        popupWindow.setFocusable(true);
        // The popup is anchored to frameLayout at the bottom and lifted by the y value returned by
        // Utile.getNavigationBarSize.
        popupWindow.showAtLocation(frameLayout, Gravity.BOTTOM, 0, height);
        LinearLayout wechatMomentContainer = (LinearLayout) view.findViewById(R.id.share_wechat_moment_container);
        LinearLayout wechatContainer = (LinearLayout) view.findViewById(R.id.share_wechat_container);
        LinearLayout qqContainer = (LinearLayout) view.findViewById(R.id.share_qq_container);
        LinearLayout qzoneContainer = (LinearLayout) view.findViewById(R.id.share_zone_container);
        LinearLayout sinaContainer = (LinearLayout) view.findViewById(R.id.share_sina_container);
        // All five platform containers are passed to Utile.shareChance together.
        Utile.shareChance(this, wechatMomentContainer, wechatContainer, qqContainer, qzoneContainer, sinaContainer);

        ImageView qzone = (ImageView) view.findViewById(R.id.image_live_share_qzone);
        ImageView qq = (ImageView) view.findViewById(R.id.image_live_share_qq);
        ImageView sina = (ImageView) view.findViewById(R.id.image_live_share_sina);
        ImageView wx = (ImageView) view.findViewById(R.id.image_live_share_wechat);
        ImageView wx_moment = (ImageView) view.findViewById(R.id.image_live_share_wechat_moment);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);

        // The five platform icons all go to this activity's onClick(View), which tells them apart
        // by view id.
        qzone.setOnClickListener(this);
        qq.setOnClickListener(this);
        sina.setOnClickListener(this);
        wx.setOnClickListener(this);
        wx_moment.setOnClickListener(this);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Each platform click first asks the server for share data on this news with flag "hotnews",
     * then fills ThirdShare from data's content, pic and shareUrl. v is final so the callback can
     * still read which icon was tapped.
     */
    @Override
    public void onClick(final View v) {
        String token = (String) SharePrefsUtils.get(Hh0007_HotNewsDetailActivity.this, "user", "token", "");
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("id", newsId);
        json.put("flag", "hotnews");
        Api.shareVideo(Hh0007_HotNewsDetailActivity.this, json, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int backNum, JSONObject object) {
                JSONObject data = object.getJSONObject("data");
                // An id outside the five icons matches no case, so nothing is shared.
                switch (v.getId()) {
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(data.getString("content"));
                        //分享的内容
                        thirdShare.setText(data.getString("content"));

                        //分享的分类
                        thirdShare.setShareType(3);
                        //分享的图片类型
                        thirdShare.setImageType(3);
                        //如果是网络图片
                        thirdShare.setImageUrl(data.getString("pic"));
                        //点击分享内容跳转到网页的路径
                        thirdShare.setUrl(data.getString("shareUrl"));
                        // Both WeChat targets set a share type, an image type, a network image and
                        // a link url before sharing.
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(data.getString("content"));
                        //分享的内容
                        thirdShare.setText(data.getString("content"));

                        //分享的分类
                        thirdShare.setShareType(3);
                        //分享的图片类型
                        thirdShare.setImageType(3);
                        //如果是网络图片
                        thirdShare.setImageUrl(data.getString("pic"));
                        //点击分享内容跳转到网页的路径
                        thirdShare.setUrl(data.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(data.getString("content"));
                        //分享的内容
                        thirdShare.setText(data.getString("content"));
                        //title的url
                        thirdShare.setTitleUrl(data.getString("shareUrl"));
                        //分享的图片类型
                        thirdShare.setImageType(3);
                        //如果是网络图片
                        thirdShare.setImageUrl(data.getString("pic"));
                        // QQ and QZone carry the link through setTitleUrl and set no share type.
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(data.getString("content"));
                        //分享的内容
                        thirdShare.setText(data.getString("content"));
                        //title的url
                        thirdShare.setTitleUrl(data.getString("shareUrl"));
                        //分享的图片类型
                        thirdShare.setImageType(3);
                        //如果是网络图片
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_sina:
                        //分享的内容
                        thirdShare.setText(data.getString("content"));

                        //如果是网络图片
                        thirdShare.setImageUrl(data.getString("pic"));
                        // Weibo receives only the text and the image, with no title or link.
                        thirdShare.share2SinaWeibo(false);
                        break;
                }
            }
            @Override
            public void requestFailure(int errorCode, String msg) {
                toast(msg);
                if (504 == errorCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
    /**
     * Share outcomes reported by ThirdShare are not acted on: success, error and cancel all do
     * nothing.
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
