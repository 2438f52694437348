/*
 * Shows search results for questions matching the key passed in the launching intent, with
 * pull-to-refresh and loading of more rows on reaching the bottom. onCreate sets up the views and
 * starts the first load. loadQuestions is the one request path: a non-null refresh layout means
 * replace the list, while null means append to it. questionItems is shared by the adapter, the tap
 * handler and onActivityResult. onActivityResult writes counts returned by the detail screen into
 * the item at the position it was sent with.
 */
package com.dranoto.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.square.activity.Hh31020_QuestionDetailActivity;
import com.dranoto.square.adapter.Hh31019_QuestionAndAnswerAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.model.SquareQuestionItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 描述：航运问答搜索结果列表
 */

public class Hh51006_QuestionAndAnswerListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout swipeRefreshLayout;//刷新容器
    @Bind(R.id.top_title)
    TextView titleView;

    /**
     * Holds the same list instance as questionItems, so it must be notified after every change to
     * that list.
     */
    private Hh31019_QuestionAndAnswerAdapter adapter;
    private ArrayList<SquareQuestionItem> questionItems;
    private GestureDetector mGestureDetector;
    /**
     * The search term from the intent extra "key", sent with every request.
     */
    private String key;
    /**
     * Set before a load-more request and cleared in either callback, so that only one load-more
     * runs at a time. Refresh requests do not touch it.
     */
    private boolean loadingMore;
    /**
     * Request code for the detail screen, matched again in onActivityResult.
     */
    private static final int REQUEST_QUESTION_DETAIL = 0x08;

    @Override
    public int getLayoutResource() {
        return R.layout.hh51002_activity_news_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launching intent must carry extras, since getExtras() is used without a null check.
        key = getIntent().getExtras().getString("key");
        super.onCreate(savedInstanceState);
        titleView.setText("航运问答");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary);//设置刷新图标颜色
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);//布局管理器
        // While a refresh spinner is showing, this consumes touches, so the list can't be scrolled
        // or tapped until the request ends.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // The spinner is turned on here because the first load is not started by a pull gesture.
        swipeRefreshLayout.setRefreshing(true);//设置刷新图标显示
        //加载数据
        questionItems = new ArrayList<>();
        adapter = new Hh31019_QuestionAndAnswerAdapter(getApplicationContext(), questionItems);
        recyclerView.setAdapter(adapter);
        // Loads the first page: offset 0, 20 items. Passing the layout puts the result in replace
        // mode and stops the spinner afterwards.
        loadQuestions(0, 20, swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);//添加刷新事件监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {//上拉加载更多
            // Records whether the latest scroll delta moved down. A load then fires only after a
            // downward scroll, not when an idle list merely sits at its end.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // Example: with 20 rows and position 19 visible, 19 equals itemCount - 1, so
                    // the next request starts at offset 20 for 20 more. The null layout selects
                    // append mode.
                    if (lastPosition == itemCount - 1 && scrolledDown && !loadingMore) {
                        //滑到底部，加载更多
                        loadingMore = true;
                        loadQuestions(itemCount, 20, null);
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
        //添加item点击事件
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return mGestureDetector.onTouchEvent(e);
            }
        });
        //gestureDetector跟踪手势动作
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemClickListener != null) {
                    // Only taps that land on a row are handled, and returning true consumes the
                    // tap.
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        // The layout position is used directly as an index into questionItems, so
                        // adapter rows must match list entries one to one.
                        int position = recyclerView.getChildLayoutPosition(childView);
                        itemClickListener.onItemClick(position, childView);
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View v) {
            // The position is sent as the string "posi", and onActivityResult reads "posi" back to
            // find the row to update.
            String id = questionItems.get(position).getId();
            Intent intent = new Intent(Hh51006_QuestionAndAnswerListActivity.this, Hh31020_QuestionDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("posi", String.valueOf(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_QUESTION_DETAIL);
        }
    };

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * 刷新监听。
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // A pull reloads from offset 0 and replaces any pages appended so far.
            loadQuestions(0,20,swipeRefreshLayout);
        }
    };

    //返回
    @OnClick(R.id.news_image_back)
    public void back(View view) {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    //加载数据
    private void loadQuestions(int limitBegin, int limitNum, final SwipeRefreshLayout refreshLayout) {
        // Both values default to "", so a missing entry counts as empty and leads to the login
        // screen instead of a request.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("limit_begin", limitBegin);
            jsonObject.put("limit_num", limitNum);
            jsonObject.put("key", key);
            Api.searchShipqaList(this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject data) {
                    // A null layout marks a load-more call, so clearing the flag lets the next
                    // bottom reach load again.
                    if (refreshLayout == null) {
                        loadingMore = false;
                    }
                    // In refresh mode the spinner stops and old rows are cleared before the new
                    // page is added, so the page replaces them.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        questionItems.clear();
                    }
                    JSONArray jsonArray = data.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SquareQuestionItem item = new SquareQuestionItem();
                        // A question without photos gives an empty image. Otherwise only the
                        // first photo's url is kept.
                        if ("{\"photo\":[]}".equals(jsonObject.getString("img"))) {
                            item.setImg("");
                        } else {
                            // The "img" field holds JSON text, which is parsed a second time to
                            // reach the photo array.
                            item.setImg(JSONObject.parseObject(jsonObject.getString("img")).getJSONArray("photo").getJSONObject(0).getString("url"));
                        }
                        item.setId(jsonObject.getString("id"));
                        item.setQuestion_name(jsonObject.getString("title"));
                        item.setQuestion_date(jsonObject.getString("createdate"));
                        item.setQuestion_good_num(jsonObject.getString("collectnum"));
                        item.setQuestion_answer_num(jsonObject.getString("answernum"));
                        questionItems.add(item);
                    }

                    // A single notify is made after the whole page has been added.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String err) {
                    // On failure, append mode only re-enables loading, while refresh mode leaves
                    // the list empty.
                    if (refreshLayout == null) {
                        loadingMore = false;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        questionItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // Code 504 sends the user to the re-login screen and closes this one.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            // Without a token and user id, no request is made; the login screen opens and this
            // screen finishes.
            openActivity(LoginActivity.class);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from the detail screen other than RESULT_CANCELED is applied.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_QUESTION_DETAIL:
                    String posi;
                    String collectNumString;
                    String answer_num;
                    if (data != null) {
                        // "posi" is parsed back with Integer.valueOf to index the row whose
                        // collect and answer counts changed.
                        posi = data.getExtras().getString("posi");
                        collectNumString = data.getExtras().getString("collectnum");
                        answer_num = data.getExtras().getString("answernum");
                        questionItems.get(Integer.valueOf(posi)).setQuestion_good_num(collectNumString);
                        questionItems.get(Integer.valueOf(posi)).setQuestion_answer_num(answer_num);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
        // The superclass receives every result, including canceled ones.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
