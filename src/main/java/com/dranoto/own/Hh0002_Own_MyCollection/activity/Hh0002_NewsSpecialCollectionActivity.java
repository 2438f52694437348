/*
 * Lists the signed-in user's collected special (thematic) news in a pull-to-refresh view, fetched
 * from the server in pages of 20. onCreate sets up the list and fetches offset 0. Pulling down or
 * returning through onRestart fetches offset 0 again and replaces the rows. A downward scroll that
 * stops on the last row fetches 20 more, from the current item count, and appends them. getData
 * serves every case: a non-null SwipeRefreshLayout argument means refresh and null means
 * load-more, while loadingMore blocks a second load-more until the first answers. Tapping a row
 * opens the thematic news detail screen for its id.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.dranoto.news.activity.Hh00011_ThematicNewsDetailActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.adapter.Hh0002_NewsSpecialCollectionAdapter;
import com.dranoto.own.Hh0002_Own_MyCollection.model.Hh0002_NewsSpecialCollectionItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0002_NewsSpecialCollectionActivity extends BaseActivity
        implements OnRecyclerViewItemClickListener {

    @Bind(R.id.noDataLayout_home_test)
    RelativeLayout noDataLayout;      //没有数据时显示的View

    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout swipeRefreshLayout; //包含控件RecyclerView
    /**
     * onRefresh reads the swipeRefreshLayout field at call time. By then it holds the bound view,
     * not the null it has while the activity is constructed.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0,20,swipeRefreshLayout);
        }
    };

    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView specialRecyclerView;

    @Bind(R.id.text_top_title)
    TextView titleText;

    private ArrayList<Hh0002_NewsSpecialCollectionItem> specialItems;

    private int placeholderCount;

    private Hh0002_NewsSpecialCollectionAdapter specialAdapter;
    /**
     * True from sending a bottom-of-list request until that request's callback runs. Bottom
     * reaches during that time are ignored.
     */
    private boolean loadingMore;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Every return from the stopped state refetches from offset 0, discarding any extra pages
        // loaded before.
        getData(0,20,swipeRefreshLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();

        super.onCreate(savedInstanceState);
        titleText.setText("专题新闻");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        specialRecyclerView.setLayoutManager(layoutManager);

        // While the spinner shows, every touch is consumed by returning true. Rows cannot be
        // scrolled or tapped, and no load-more can begin mid-refresh.
        specialRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });

        //自动刷新
        swipeRefreshLayout.setRefreshing(true);

        specialItems = new ArrayList<>();
        // specialItems is the list given to the adapter. getData changes that list in place and
        // then calls notifyDataSetChanged.
        specialAdapter = new Hh0002_NewsSpecialCollectionAdapter(getApplicationContext(),specialItems);
        specialRecyclerView.setAdapter(specialAdapter);

        // The layout is passed so this counts as a refresh, whose callback turns off the spinner
        // started above.
        getData(0,20,swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        /**
         * RecyclerView加载后监听动作
         */
        specialRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Set from the sign of dy in the most recent onScrolled. Only a last movement toward
            // later rows allows a page request when scrolling stops.
            boolean isScrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail","--------onScrollStateChanged");
                //获取元素总数
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: 40 rows loaded and row 39 last visible gives 39 == 40 - 1, so the
                    // next request starts at offset 40 for 20 rows.
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    //当RecycleView滑动到底部的时候更新加载news信息-并且是新闻内容往下拉
                    if (lastVisible == (totalItemCount - 1) && isScrolledDown && !loadingMore) {
                        loadingMore = true;
                        // Null here tells the callbacks to append and to reset loadingMore.
                        getData(totalItemCount,20,null);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail","--------onScrolled=dx="+dx+"---dy="+dy);
                if (dy > 0) {
                    isScrolledDown = true;

                } else {
                    isScrolledDown = false;
                }

            }
        });

        // Row taps are delivered to onRecyclerViewItemClick below.
        specialAdapter.setOnRecyclerViewItemClickListener(this);

    }

    /*
        * 获取新闻行情列表函数
        */
    private void getData(int start,int limit,final SwipeRefreshLayout swipeRefreshLayout) {

        // The request needs both a stored token and a stored user id but sends only the token,
        // plus the offset as limit_begin and the page size as limit_num.
        String token = (String) SharePrefsUtils.get(Hh0002_NewsSpecialCollectionActivity.this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(Hh0002_NewsSpecialCollectionActivity.this, "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("limit_begin",start);
            params.put("limit_num",limit);

            Api.specialNsClist(Hh0002_NewsSpecialCollectionActivity.this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject object) {
                    // This branch runs only for a load-more, and frees the flag for the next
                    // bottom reach.
                    if (swipeRefreshLayout == null) {
                        loadingMore = false;
                    }
                    // For a refresh the old rows are dropped first, so the fetched first page
                    // replaces them rather than following them.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        specialItems.clear();
                    }

                    // Any success hides the no-data view, even when the data array holds no
                    // entries.
                    noDataLayout.setVisibility(View.GONE);

                    // Entries of data are turned into items in server order. newsid, title,
                    // describe, browse, repl_num and img are copied to the matching setters below.
                    JSONArray dataArray = object.getJSONArray("data");

                    for(int i = 0;i < dataArray.size();i++) {

                        JSONObject dataItem = dataArray.getJSONObject(i);
                        Hh0002_NewsSpecialCollectionItem newsItem = new Hh0002_NewsSpecialCollectionItem();

                        newsItem.setId(dataItem.getString("newsid"));
                        newsItem.setHeader_title(dataItem.getString("title"));
                        newsItem.setNews_content(dataItem.getString("describe"));
                        newsItem.setNews_browsing_num(dataItem.getString("browse"));
                        newsItem.setNews_comment_num(dataItem.getString("repl_num"));
                        newsItem.setImg(dataItem.getString("img"));

                        specialItems.add(newsItem);

                    }

                    // One notify after the loop shows both the clear and the appended rows.
                    specialAdapter.notifyDataSetChanged();

                }

                @Override
                public void requestFailure(int code, String failure) {
                    if (swipeRefreshLayout == null) {
                        loadingMore = false;
                    }

                    // A failed refresh empties the list, so the check below shows the no-data
                    // view. A failed load-more keeps the existing rows, so with 20 rows the
                    // no-data view stays hidden.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        specialItems.clear();
                        specialAdapter.notifyDataSetChanged();
                    }

                    if(specialItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }

                    // Code 504 opens the relogin screen and closes this screen.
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

    @Override
    public int getLayoutResource() {
        // Shared with the media collection screen; it holds every id the view binder looks up.
        return R.layout.hh0003_activity_collection_release;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        Bundle bundle = new Bundle();

        // position indexes specialItems, the list backing the adapter. The id goes under
        // thematic_news_id to the thematic news detail screen.
        bundle.putString("thematic_news_id",specialItems.get(position).getId());

        openActivity(Hh00011_ThematicNewsDetailActivity.class, bundle);
    }

    /*
     * 标题栏左侧按钮点击事件监听函数
     */
    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

}
