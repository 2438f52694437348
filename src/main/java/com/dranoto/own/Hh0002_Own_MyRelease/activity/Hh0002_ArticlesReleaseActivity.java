/*
 * Lists the signed-in user's posts in a pull-to-refresh RecyclerView and lets a tapped post be
 * deleted after confirmation. getData is the single loader. Called with offset 0 and the swipe
 * layout, it replaces the list; called with the current item count and null, it appends the next
 * 20 rows. Both the loader and the delete path read token and userId from the "user" preferences
 * and open LoginActivity when either is empty, and a 504 failure opens Hh000_ReloginActivity. The
 * loadingMore flag is set by the scroll listener and cleared by append responses, so a second
 * append cannot start while one is pending.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.activity;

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
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_MyRelease.adapter.Hh0002_ArticlesReleaseAdapter;
import com.dranoto.own.Hh0002_Own_MyRelease.model.Hh0002_ArticlesReleaseItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 资讯发布
 *
 */
public class Hh0002_ArticlesReleaseActivity extends BaseActivity implements OnRecyclerViewItemClickListener {


    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;
    @Bind(R.id.text_top_title)
    TextView topTitle;
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.noDataLayout_home_test)
    RelativeLayout noDataLayout;
    private Hh0002_ArticlesReleaseAdapter adapter;
    /**
     * This is the list handed to the adapter. getData clears it on refresh and appends to it, and
     * delete clicks index into it by adapter position.
     */
    private ArrayList<Hh0002_ArticlesReleaseItem> items;

    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0003_activity_collection_release;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getIntent().getExtras();

        super.onCreate(savedInstanceState);
        topTitle.setText("我的发布");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        // Returning isRefreshing consumes every touch while the spinner shows, so the list cannot
        // be scrolled or tapped until the refresh response arrives.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return swipeRefreshLayout.isRefreshing();
            }
        });

        // The spinner is switched on by hand for the first load, because getData only ever
        // switches it off.
        swipeRefreshLayout.setRefreshing(true);
        items = new ArrayList<>();
        adapter = new Hh0002_ArticlesReleaseAdapter(getApplicationContext(), items);
        recyclerView.setAdapter(adapter);


        getData(IS_REFRESH, 20, swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // This flag records whether the latest scroll moved down. A list resting at its end
            // after an upward or zero scroll therefore does not request another page.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // Paging runs only once scrolling stops and the last row is visible. Example: with
                // 20 rows loaded, last visible position 19 equals 20 - 1, so getData(20, 20, null)
                // requests 20 rows starting at offset 20 and appends them.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int count = layoutManager.getItemCount();
                    if (lastVisibleItemPosition == count - 1) {
                        if (scrolledDown && !loadingMore) {
                            //到达底部
                            loadingMore = true;
                            getData(count, 20, null);
                        }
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
                    //向上滚动
                    scrolledDown = false;
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // itemId and token are read when the row is tapped, while userId is read only
                // after the user confirms.
                final String itemId = items.get(position).getId();
                final String token = (String) SharePrefsUtils.get(Hh0002_ArticlesReleaseActivity.this, "user", "token", "");

                DialogEnsureUtiles.showConfirm(Hh0002_ArticlesReleaseActivity.this, "确定删除吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String msg) {
                        String userId = (String) SharePrefsUtils.get(Hh0002_ArticlesReleaseActivity.this, "user", "userId", "");
                        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
                            //userId为空  启动登录界面
                            openActivity(LoginActivity.class);
                            finish();
                        } else {
                            //userId不为空  处理正常逻辑
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", token);
                            jsonObject.put("id", itemId);

                            Api.imgtextdel(Hh0002_ArticlesReleaseActivity.this, jsonObject, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int code, JSONObject response) {
                                    toast("成功");
                                    // After a delete, the whole list is reloaded from offset 0 in
                                    // replace mode instead of removing the row locally. The
                                    // spinner is not switched on here; it is only switched off
                                    // when the response arrives.
                                    getData(IS_REFRESH, 20, swipeRefreshLayout);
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
                        }

                    }
                });
            }
        });
    }

    private int pageIndex;

    /**
     * True while a bottom-of-list page request is waiting for its response.
     */
    private boolean loadingMore;

    /**
     * offset is the row offset (limit_begin) and limit is the page size. A non-null
     * refreshLayout means replace mode: it stops the spinner and clears items. A null
     * refreshLayout means append mode.
     */
    private void getData(int offset, int limit, final SwipeRefreshLayout refreshLayout) {
        String token = (String) SharePrefsUtils.get(Hh0002_ArticlesReleaseActivity.this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(Hh0002_ArticlesReleaseActivity.this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            //userId为空  启动登录界面
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            jsonObject.put("limit_begin", offset);
            jsonObject.put("limit_num", limit);


            Api.imgtextlist(Hh0002_ArticlesReleaseActivity.this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject data) {
                    // Replace mode clears items only when the response arrives, so the old rows
                    // stay visible until then. Append mode just releases the loadingMore guard.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        items.clear();
                    } else {
                        loadingMore = false;
                    }

                    // The empty-state view is hidden on every success, including one whose data
                    // array is empty.
                    noDataLayout.setVisibility(View.GONE);
                    JSONArray jsonArray = data.getJSONArray("data");

                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        Hh0002_ArticlesReleaseItem item = new Hh0002_ArticlesReleaseItem();

                        // Each item gets a fixed nine-slot array. Slots past the returned photo
                        // count stay null, and a missing or empty place leaves all nine null.
                        String[] imgs = new String[9];

                        String place = object.getString("place");

                        if (place == null || ("").equals(place)) {
                            item.setImgs(imgs);

                        } else {
                            // place is itself a JSON string holding an object whose photo array
                            // lists objects with a url. Only those urls are kept, in their
                            // original order.
                            JSONObject placeObject = JSONObject.parseObject(place);
                            JSONArray placeArray = placeObject.getJSONArray("photo");

                            for (int j = 0; j < placeArray.size(); j++) {
                                imgs[j] = placeArray.getJSONObject(j).getString("url");
                            }
                            item.setImgs(imgs);
                        }
                        item.setId(object.getString("id"));
                        item.setImg_title(object.getString("content"));
                        // Only the first ten characters of create_date are stored as the item's
                        // date.
                        item.setFriends_date(object.getString("create_date").substring(0, 10));

                        items.add(item);
                    }

                    // notifyDataSetChanged is called once per response, after all rows have been
                    // added.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    // A failed refresh empties the list and redraws it, while a failed append
                    // keeps the rows already shown.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        items.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        loadingMore = false;
                    }
                    // The empty-state view follows the list size after the failure handling. For
                    // example, a failed first load shows it, and a failed append over 20 loaded
                    // rows hides it.
                    if (items.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    // Code 504 sends the user to the relogin screen and closes this one. Other
                    // failures only update the list state, with no toast.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }


            });

        }
    }

    /**
     * This is the offset passed for a full reload, so the request starts at offset 0.
     */
    private static final int IS_REFRESH = 0;

    /**
     * Pull-to-refresh runs the same replace-mode load as the first load, while the layout shows
     * its own spinner during the gesture.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(IS_REFRESH, 20, swipeRefreshLayout);

        }
    };

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
    }

}
