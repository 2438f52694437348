/*
 * Searches questions by keyword and shows them in a vertical list that loads 20 more when scrolled
 * to the bottom; a tapped row opens the question detail screen. search resets questionItems and
 * asks for offset 0. requestSearch posts the query through Api.searchShipqaList and appends the
 * parsed items to questionItems, which the adapter also holds. The scroll listener requests the
 * next page from one past the last visible row. loadingMore is set before that request and cleared
 * in both callbacks, so a second page request waits until the first answers.
 */
package com.dranoto.search.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseEditActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.square.activity.Hh31020_QuestionDetailActivity;
import com.dranoto.square.adapter.Hh31019_QuestionAndAnswerAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.model.SquareQuestionItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh51016_SearchShipQeTimeActivity extends BaseEditActivity implements OnRecyclerViewItemClickListener{
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private Hh31019_QuestionAndAnswerAdapter adapter;
    private GestureDetector gestureDetector;
    /**
     * The tapped position indexes questionItems directly, so the list and the adapter must agree
     * on row order; the question id is passed to the detail screen under "id".
     */
    private OnItemClickListener itemClickListener=new OnItemClickListener() {

        @Override
        public void onItemClick(int position, View v) {
            String id = questionItems.get(position).getId();
            Bundle bundle=new Bundle();
            bundle.putString("id",id);
            openActivity(Hh31020_QuestionDetailActivity.class,bundle);
        }
    };
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.edit_input_keyword)
    EditText keywordInput;

    @Bind(R.id.noDataLayout_search)
    RelativeLayout noDataLayout;
    @Bind(R.id.search_key)
    TextView searchKeyText;
    private ArrayList<SquareQuestionItem> questionItems;
    //刷新监听器
    private SwipeRefreshLayout.OnRefreshListener refreshListener=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // No request is sent on pull-to-refresh; the spinner is stopped after 1000 ms only
            // when loadFinished is true, and otherwise it keeps spinning.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadFinished) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }, 1000);
        }
    };

    @OnClick(R.id.image_back)
    public void back(View v) {
        finish();
    }

    @OnClick(R.id.btn_search)
    public void search(View v) {
        // A blank keyword only shows a toast. Otherwise the old rows are cleared so the new
        // results do not pile onto them, the no-data panel is hidden, and rows 0 to 19 are
        // requested.
        keyword = keywordInput.getText().toString();
        if (StringUtils.isEmpty(keyword)) {
            toast("请输入要搜索的内容");
        } else {
            if (questionItems != null) {
                questionItems.clear();
                adapter.notifyDataSetChanged();
            }
            noDataLayout.setVisibility(View.GONE);
            requestSearch(keyword,0,20);
        }
    }
    /**
     * Holds the last submitted text, so the scroll listener keeps paging the same query even after
     * the input box is edited.
     */
    private String keyword;
    private boolean loadingMore;
    /**
     * Sends {key, limit_begin, limit_num} through Api.searchShipqaList; rows arrive only via the
     * listener callbacks.
     */
    private void requestSearch(final String searchKey, int limitStart, int limitnum) {
        String token = (String) SharePrefsUtils.get(this,"user","token","");
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("key",searchKey);
        jsonObject.put("limit_begin",limitStart);
        jsonObject.put("limit_num",limitnum);
        Api.searchShipqaList(this,jsonObject,new OnRequestDataListener() {

            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                // Cleared before parsing so a later scroll to the bottom can request again,
                // whatever this page holds.
                loadingMore = false;
                if (refreshLayout!=null){
                    refreshLayout.setRefreshing(false);
                }
                // No offset is read from the response; the scroll listener works out the next one
                // from the rows on screen.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    SquareQuestionItem squareQuestionItem=new SquareQuestionItem();
                    // img arrives as a JSON string, not a nested object, so it is parsed on its
                    // own. A question without photos gives an empty image; otherwise only the
                    // first url is kept.
                    if ("{\"photo\":[]}".equals(jsonObject1.getString("img"))) {
                        squareQuestionItem.setImg("");
                    } else {
                        JSONObject parse = JSONObject.parseObject(jsonObject1.getString("img"));
                        JSONArray photo = parse.getJSONArray("photo");
                        JSONObject jsonObject2 = photo.getJSONObject(0);
                        squareQuestionItem.setImg(jsonObject2.getString("url"));
                    }
                    // title, createdate, collectnum and answernum fill the question's name, date,
                    // collect count and answer count. Each item is appended, so pages accumulate
                    // in order.
                    squareQuestionItem.setId(jsonObject1.getString("id"));
                    squareQuestionItem.setQuestion_name(jsonObject1.getString("title"));
                    squareQuestionItem.setQuestion_date(jsonObject1.getString("createdate"));
                    squareQuestionItem.setQuestion_good_num(jsonObject1.getString("collectnum"));
                    squareQuestionItem.setQuestion_answer_num(jsonObject1.getString("answernum"));
                    questionItems.add(squareQuestionItem);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String message) {
                loadingMore = false;
                // No rows yet means the search found nothing, so the no-data panel shows the
                // keyword in quotes. With rows present, the failure is taken as the end of the
                // results and only a toast appears.
                if (questionItems.size() == 0) {
                    adapter.notifyDataSetChanged();
                    if (questionItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        searchKeyText.setText("\"" + searchKey + "\"");
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                } else {
                    toast("没有更多数据了");
                }
                // Code 504 opens the relogin screen and finishes this one after the list handling
                // above.
                if (504==code){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Made before the adapter and given to it, so clearing and appending here change what the
        // adapter shows.
        questionItems = new ArrayList<>();
        if (adapter == null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter =new Hh31019_QuestionAndAnswerAdapter(this,questionItems);
            recyclerView.setAdapter(adapter);
            //初始化刷新控件,设置刷新监听
            refreshLayout.setOnRefreshListener(refreshListener);
            //添加滚动监听，实现上拉加载更多
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                boolean isScrollingDown = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                    // Paging requires all of these: scrolling has come to rest, the final adapter
                    // row is visible, the last scroll was downward, and no request is pending.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        if (lastVisibleItemPosition == (layoutManager.getItemCount() - 1)) {
                            if (isScrollingDown && !loadingMore) {
                                // The next offset is one past the last visible position. With 20
                                // rows loaded it is 20, so limit_begin is 20.
                                loadingMore = true;
                                requestSearch(keyword, lastVisibleItemPosition + 1,20);
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Log.e("MainViewPagerFragment", "--------onScrolled" + "=dx=" + dx + "---dy=" + dy);
                    if (dy > 0) {//大于0表示，正在向下滚动
                        isScrollingDown = true;
                    } else {//小于等于0 表示停止或向上滚动
                        isScrollingDown = false;
                    }
                }
            });
        }

        //这一行不可少，否则无法实现点击功能
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // The detector is looked up at touch time, so creating it below still works; returning
            // true intercepts the touch before the rows see it.
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });

        gestureDetector = new GestureDetector(this,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // findChildViewUnder gives null for a tap between or below rows, which
                        // then falls back to the default result.
                        if (itemClickListener != null) {
                            View child = recyclerView.findChildViewUnder(e.getX(),e.getY());
                            if (child!=null){
                                int position = recyclerView.getChildLayoutPosition(child);
                                itemClickListener.onItemClick(position,child);
                                return true;
                            }
                        }
                        return super.onSingleTapUp(e);
                    }
                }
        );
    }

    @Override
    public int getLayoutResource()
    {
        // Shares its layout with the ship-time search screen, so both rely on the same view ids.
        return R.layout.activity_search;
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
    }
}
