/*
 * Shows a searched list of articles in a pull-to-refresh list and loads more as the user scrolls
 * to the bottom. onCreate wires the list, loads the first 20 entries and installs the refresh,
 * scroll and item listeners; every load goes through loadArticles, whose callback parses the
 * server's data array into list items. A null SwipeRefreshLayout argument marks a load-more
 * request that appends, while a non-null one marks a full reload that clears the list first.
 * Tapping an item or its like control opens the detail screen, and onActivityResult copies the
 * returned like and comment counts back into the tapped row.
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
import com.dranoto.excellent_articles.activity.Hh21005_ExcellentArticlesDetailActivity;
import com.dranoto.excellent_articles.adapter.Hh21001_ExcellentArticlesAdapter;
import com.dranoto.excellent_articles.intf.OnRecyclerViewItemLikeClickListener;
import com.dranoto.excellent_articles.model.ExcellentArticlesListItem;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh51007_FriendsCycleListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;
    @Bind(R.id.top_title)
    TextView topTitle;


    private Hh21001_ExcellentArticlesAdapter adapter;
    private ArrayList<ExcellentArticlesListItem> items;
    /**
     * Search key taken from the starting intent and sent unchanged with every page request.
     */
    private String key;
    private GestureDetector gestureDetector;
    /**
     * Set when a load-more request starts and cleared in both its callbacks, so only one append
     * request runs at a time.
     */
    private boolean isLoadingMore = false;
    /**
     * Scratch array used while parsing; it is replaced with a fresh array before each use so that
     * no two items share one.
     */
    private String[] photoUrls = new String[9];
    /**
     * Both request codes open the same detail screen and their results are applied the same way.
     */
    private final static int DETAIL_REQUEST_CODE = 7;
    private final static int LIKE_REQUEST_CODE = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate; getIntent is already usable at that point.
        Bundle bundle = this.getIntent().getExtras();
        super.onCreate(savedInstanceState);
        key = bundle.getString("key");
        // topTitle is used straight after super.onCreate, so the views must be bound by the time
        // it returns.
        topTitle.setText("精彩文章");
        //设置刷新条颜色
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        //设置列表显示方式
        final LinearLayoutManager layoutManager = new LinearLayoutManager(Hh51007_FriendsCycleListActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        //设置触摸监听
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list ignores scrolls and taps while a
                // refresh is running.
                return refreshLayout.isRefreshing();
            }
        });

        //显示刷新框
        refreshLayout.setRefreshing(true);
        //显示数据
        items = new ArrayList<>();
        adapter = new Hh21001_ExcellentArticlesAdapter(getApplicationContext(), items);
        recyclerView.setAdapter(adapter);

        // Passing the refresh layout makes this a full load: the callback stops the spinner and
        // replaces the list with entries 0 to 19.
        loadArticles(0, 20, refreshLayout);

        // refreshListener is a field initializer, so it is already set when onCreate reads it here
        // even though it is declared further down.
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records the direction of the latest scroll step, so a load-more happens only after a
            // downward scroll.
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");

                //当不滚动时

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见的ItemPosition
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // For example, with 20 rows loaded and row 19 last visible after a downward
                    // scroll, this requests 20 more starting at 20, appended because the layout
                    // argument is null.
                    int totalItemCount = layoutManager.getItemCount();
                    // 判断是否滚动到底部
                    if (lastVisibleItem == (totalItemCount - 1) && isScrollingDown && !isLoadingMore) {
                        //加载更多功能的代码
                        isLoadingMore = true;
                        loadArticles(totalItemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    // A positive dy means the content moved toward its end, that is, the user
                    // scrolled down the list.
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });

        //设置获取人信息Adapter监听
        adapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View v, int position) {
                // The position comes from the adapter and indexes the same items list, so it must
                // match the current list contents.
                String uid = items.get(position).getUid();
                Bundle mData = new Bundle();
                mData.putString("uid", uid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, mData);
            }
        });


        //设置监听
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                String id = items.get(position).getId();
                Intent intent = new Intent(Hh51007_FriendsCycleListActivity.this, Hh21005_ExcellentArticlesDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // The position is sent as a string so that the detail screen can return it in its
                // result and the right row can be updated.
                bundle.putString("msg_id", "like");
                bundle.putString("posi", String.valueOf(position));
                intent.putExtras(bundle);
                // This item listener and the like listener below send the same extras and differ
                // only in request code.
                startActivityForResult(intent, DETAIL_REQUEST_CODE);
            }
        });
        adapter.setOnRecyclerViewItemLikeClickListener(new OnRecyclerViewItemLikeClickListener() {
            @Override
            public void onRecyclerViewItemLikeClick(View view, int position) {
                String id = items.get(position).getId();
                Intent intent = new Intent(Hh51007_FriendsCycleListActivity.this, Hh21005_ExcellentArticlesDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("msg_id", "like");
                bundle.putString("posi", String.valueOf(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, LIKE_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than RESULT_CANCELED, RESULT_OK included, applies the returned like
        // and comment values.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case DETAIL_REQUEST_CODE:
                    if (data != null) {
                        String posi = data.getExtras().getString("posi");
                        String love_flag = data.getExtras().getString("love_flag");
                        String love_num = data.getExtras().getString("love_num");
                        String comment_num = data.getExtras().getString("comment_num");

                        // posi is the string position sent when the detail screen was opened, and
                        // it is parsed back to index the row being updated.
                        items.get(Integer.valueOf(posi)).setFlg_like(love_flag);
                        items.get(Integer.valueOf(posi)).setPraise_num(love_num);
                        items.get(Integer.valueOf(posi)).setReply_count(comment_num);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case LIKE_REQUEST_CODE:
                    if (data != null) {
                        String posi = data.getExtras().getString("posi");
                        String love_flag = data.getExtras().getString("love_flag");
                        String love_num = data.getExtras().getString("love_num");
                        String comment_num = data.getExtras().getString("comment_num");

                        items.get(Integer.valueOf(posi)).setFlg_like(love_flag);
                        items.get(Integer.valueOf(posi)).setPraise_num(love_num);
                        items.get(Integer.valueOf(posi)).setReply_count(comment_num);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }


        // The base class still receives every result after the row has been updated.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Row taps are handled by the listener given to the adapter in onCreate, not by this method.
     */
    @Override
    public void onRecyclerViewItemClick(View v, int position) {


    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh51002_activity_news_list;
    }


    @OnClick(R.id.news_image_back)
    public void back(View v) {
        // Returns RESULT_OK to whatever screen started this one.
        setResult(RESULT_OK);
        finish();
    }


    //下拉刷新监听函数
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            //重新加载数据
            loadArticles(0, 20, refreshLayout);
        }
    };

    //加载文章列表，refreshLayout不为空时替换现有数据
    private void loadArticles(int skip, int limit, final SwipeRefreshLayout refreshLayout) {
        // Both values default to an empty string, so a missing token or user id sends the user to
        // the login screen and no request is made.
        final String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        JSONObject object = new JSONObject();
        object.put("key", key);
        object.put("token", token);
        // limit_begin is the offset of the first entry and limit_num is the page size: 0 and 20
        // for a reload, the current row count and 20 for a load-more.
        object.put("limit_begin", skip);
        object.put("limit_num", limit);
        Api.searchArticleList_180517(Hh51007_FriendsCycleListActivity.this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                // A null layout marks a load-more, so the overlap guard is released; a non-null
                // layout marks a reload, so the old rows are dropped before the new ones are
                // added.
                if (refreshLayout == null) {
                    isLoadingMore = false;
                }
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    items.clear();
                }
                JSONObject object;
                JSONArray array = response.getJSONArray("data");
                for (int i = 0; i < array.size(); i++) {
                    object = array.getJSONObject(i);
                    ExcellentArticlesListItem item = new ExcellentArticlesListItem();
                    // Holds up to nine photo URLs, and slots past the number of photos stay null:
                    // three photos give a length-nine array with six trailing nulls.
                    photoUrls = new String[9];
                    String place = object.getString("place");
                    // The exact text {"photo":[]} means no photos and gives an empty array without
                    // parsing the JSON.
                    if ("{\"photo\":[]}".equals(place)) {
                        photoUrls = new String[0];
                        item.setImgs(photoUrls);
                    } else {
                        JSONObject placeJson = JSONObject.parseObject(place);
                        JSONArray photos = placeJson.getJSONArray("photo");
                        for (int j = 0; j < photos.size(); j++) {
                            photoUrls[j] = photos.getJSONObject(j).getString("url");
                        }
                        item.setImgs(photoUrls);
                    }

                    // A fresh array is needed here, because reusing the one just stored as imgs
                    // would let the high-resolution URLs overwrite it.
                    photoUrls = new String[9];
                    String clear_place = object.getString("clear_place");
                    if ("{\"photo\":[]}".equals(clear_place)) {
                        photoUrls = new String[0];
                        item.setImgs_high(photoUrls);
                    } else if ("".equals(clear_place) || clear_place == null) {
                        photoUrls = new String[0];
                        item.setImgs_high(photoUrls);
                    } else {
                        JSONObject clearPlaceJson = JSONObject.parseObject(clear_place);
                        JSONArray photos = clearPlaceJson.getJSONArray("photo");
                        for (int j = 0; j < photos.size(); j++) {
                            photoUrls[j] = photos.getJSONObject(j).getString("url");
                        }
                        item.setImgs_high(photoUrls);
                    }

                    item.setId(object.getString("id"));
                    item.setUid(object.getString("uid"));
                    item.setFriends_content(object.getString("content"));
                    item.setName_friends(object.getString("att"));
                    String atIds = object.getString("at");
                    // Whether any friend ids are set depends on the att field, while the ids
                    // themselves come from splitting at on commas, so "12,34" gives ["12","34"].
                    if ("".equals(object.getString("att")) || object.getString("att") == null) {
                        item.setFriends_id(new String[0]);
                    } else {
                        item.setFriends_id(atIds.split(","));
                    }
                    item.setHead_img(object.getString("avatar"));
                    item.setFriends_name(object.getString("create_uname"));
                    item.setFriends_date(object.getString("create_date"));
                    item.setPraise_num(object.getString("like_count"));
                    item.setReply_count(object.getString("reply_count"));
                    item.setColl_status(object.getString("coll_status"));
                    item.setFlg_like(object.getString("likeflag"));
                    items.add(item);
                }
                // One full refresh after all entries are added, covering both replacing the list
                // and appending to it.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String error) {
                if (refreshLayout == null) {
                    isLoadingMore = false;
                }
                // A failed reload stops the spinner and leaves an empty list on screen, while a
                // failed load-more keeps the rows already shown.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    items.clear();
                    //刷新数据
                    adapter.notifyDataSetChanged();
                }
                // Code 504 sends the user to the re-login screen and closes this one, whether the
                // request was a reload or a load-more.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }




}
