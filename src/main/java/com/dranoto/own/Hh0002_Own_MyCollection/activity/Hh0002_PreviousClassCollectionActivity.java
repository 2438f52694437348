/*
 * Shows the user's collected past-class videos in a two-column grid with pull-to-refresh and
 * scroll-to-bottom paging, and opens the play screen for a tapped item. loadData fetches one page
 * with the stored token and either replaces the list, when given the refresh layout on first load,
 * pull-down and onRestart, or appends to it, when given null at the bottom of the list. items is
 * handed to the adapter, filled by the response callbacks and read by position in the play-click
 * handler. A missing login opens LoginActivity and a 504 reply opens Hh000_ReloginActivity, each
 * closing this screen.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.dranoto.home.view.SpaceItemDecoration;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.adapter.Hh0002_PreviousClassCollectionAdapter;
import com.dranoto.teacher.activity.Hh11031_BeforeClassVideoPlayActivity;
import com.dranoto.teacher.intf.OnRecyclerViewItemBeforeClassPlayListener;
import com.dranoto.teacher.model.TeacherHomeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0002_PreviousClassCollectionActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    @Bind(R.id.text_top_title)
    TextView titleView;
    @Bind(R.id.swipeRefreshLayout_before_class_vedio_list)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_before_class_vedio_list)
    RecyclerView recyclerView;
    private ArrayList<TeacherHomeItem> items;
    private Hh0002_PreviousClassCollectionAdapter adapter;

    /**
     * 刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-down always restarts at offset 0 and passes the layout, so loadData clears the
            // list and stops the spinner when the reply arrives.
            loadData(0, 20, refreshLayout);
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back after the screen was stopped reloads the first 20 items as a refresh,
        // replacing everything loaded so far, including extra pages.
        loadData(0, 20, refreshLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are used right after super.onCreate, so they must already be bound
        // when it returns.
        titleView.setText("往期课堂");
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        // The scroll listener below reads this same manager for the last visible position and the
        // item count.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true consumes the touch, so the list cannot be scrolled or tapped while the
        // spinner shows.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                //防止刷新的时候出现布局混乱
                return refreshLayout.isRefreshing();
            }
        });
        // The spinner is switched on by hand for the first load; loadData's callbacks switch it
        // off because refreshLayout is passed in.
        refreshLayout.setRefreshing(true);
        items = new ArrayList<>();
        //默认加载数据
        adapter = new Hh0002_PreviousClassCollectionAdapter(getApplicationContext(), items);
        recyclerView.setAdapter(adapter);
        // First page: offset 0, 20 items, as a refresh.
        loadData(0, 20, refreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Follows the sign of the latest dy: true only after a downward move, false after an
            // upward or zero move, so reaching the bottom by scrolling up does not page.
            boolean canLoadMore = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Example: with 20 items the bottom is reached when position 19 is last
                        // visible; the request then asks for offset 20 and 20 more, and null makes
                        // loadData append instead of replace.
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        int itemCount = layoutManager.getItemCount();
                        // 判断是否滚动到底部，并且是向下滚动
                        if ((lastVisibleItemPosition == (itemCount - 1)) && canLoadMore) {
                            //加载更多功能的代码
                            loadData(itemCount, 20, null);
                        }
                        break;
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {  //向下滚动
                    canLoadMore = true;
                } else { //向上滚动
                    canLoadMore = false;
                }
            }
        });

        adapter.setOnRecyclerViewItemBeforePlayClickListener(new OnRecyclerViewItemBeforeClassPlayListener() {
            @Override
            public void onRecyclerViewItemClickBeforeClassPlayClass(View view, int position) {
                // position indexes items directly; six of the item's fields go to the play screen
                // under these bundle keys.
                String before_class_url = items.get(position).getBefore_class_url();
                String uid = items.get(position).getUid();
                String title = items.get(position).getVideo_title();
                String bcid = items.get(position).getBcid();
                String flgColl = items.get(position).getFlg_coll();
                String like_num = items.get(position).getLike_num();
                Bundle bundle = new Bundle();
                bundle.putString("before_class_url", before_class_url);
                bundle.putString("uid", uid);
                bundle.putString("title", title);
                bundle.putString("bcid", bcid);
                bundle.putString("flg_coll", flgColl);
                bundle.putString("like_num", like_num);
                openActivity(Hh11031_BeforeClassVideoPlayActivity.class, bundle);
            }
        });
    }

    @OnClick(R.id.image_back)
    public void back(View v) {
        // Reports RESULT_OK to an activity that started this one for a result, then closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh11025_activity_before_class_vedio_list;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * 分页加载数据，refreshLayout 不为空时表示刷新，会先清空列表
     */
    private void loadData(int limit_begin, int limit_num, final SwipeRefreshLayout refreshLayout) {
        // Both values must be non-empty to continue, but only the token is put into the request.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");

        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {//登录信息失效
            openActivity(LoginActivity.class);
            finish();
        } else {
            // limit_begin and limit_num are the starting index and page size, e.g. 0 and 20 for a
            // refresh or the current item count and 20 for the next page.
            JSONObject param = new JSONObject();
            param.put("token", token);
            param.put("limit_begin", limit_begin);
            param.put("limit_num", limit_num);
            Api.getPreviousVideo(this, param, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int status, JSONObject result) {
                    // A non-null layout marks a refresh: stop the spinner and drop the old items
                    // so the reply replaces them; with null the new items are added after the
                    // existing ones.
                    if (null != refreshLayout) {
                        refreshLayout.setRefreshing(false);
                        items.clear();
                    }
                    // Each entry of data becomes one TeacherHomeItem; the server keys differ from
                    // the setters, e.g. smeta feeds the class URL, preid the bcid, puid the uid
                    // and coll_status flg_coll.
                    JSONArray objectList = result.getJSONArray("data");

                    //将数据添加到列表
                    for (int i = 0; i < objectList.size(); i++) {
                        JSONObject jsonObject = objectList.getJSONObject(i);

                        TeacherHomeItem item = new TeacherHomeItem();
                        item.setBefore_img(jsonObject.getString("avatar"));
                        item.setBefore_class_url(jsonObject.getString("smeta"));
                        item.setVideo_title(jsonObject.getString("title"));
                        item.setBtime(jsonObject.getString("btime"));
                        item.setBcid(jsonObject.getString("preid"));
                        item.setUid(jsonObject.getString("puid"));
                        item.setLike_num(jsonObject.getString("likes"));
                        item.setFlg_coll(jsonObject.getString("coll_status"));
                        items.add(item);
                    }
                    // One notify after the loop covers both the cleared and the appended case.
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void requestFailure(int status, String errMsg) {
                    // A failed refresh leaves an empty list; a failed page load leaves the list
                    // unchanged.
                    if (null != refreshLayout) {
                        refreshLayout.setRefreshing(false);
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // Status 504 opens the relogin screen and closes this one, whether the request
                    // was a refresh or a page load.
                    if (504 == status) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }
}
