/*
 * Shows a pull-to-refresh list of articles, each either a video or an image post, fetched from the
 * server twenty at a time. onCreate attaches an adapter over articleItems and starts the first
 * load. Pulling down, deleting a post, or coming back from the add screen reloads from offset 0
 * and replaces the list; scrolling down onto the last row appends the next page. loadArticles
 * alone turns the JSON reply into ExcellentArticlesListItem objects, and it shares loadSeq and
 * isLoadingMore between refreshes and page loads so that a stale page reply is dropped. Like and
 * detail screens send back updated counts for one row through onActivityResult, keyed by the
 * position they were given.
 */
package com.dranoto.excellent_articles.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qiniu.pili.droid.shortvideo.demo.utils.PermissionChecker;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.excellent_articles.adapter.Hh21001_ExcellentArticlesAdapter;
import com.dranoto.excellent_articles.intf.OnRecyclerViewItemLikeClickListener;
import com.dranoto.excellent_articles.model.ExcellentArticlesListItem;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemDeleteArticleListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 发现的精彩文章：直接点击跳到详情页面即可
 *
 * 文章列表
 */
public class Hh21001_ExcellentArticlesActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    /**
     * Filled in by the ViewBinder before onCreate uses them and cleared again on unbind.
     */
    @Bind(R.id.top_title)                               TextView                             titleView;
    @Bind(R.id.swipeRefreshLayout_excellent_articles)   SwipeRefreshLayout                   refreshLayout;
    @Bind(R.id.recyclerView_excellent_articles)         SwipeMenuRecyclerView                recyclerView;

    /**
     * Row count taken from the layout manager when scrolling stops; it becomes limit_begin for the
     * next page.
     */
    int                                                                             itemCount;              // item总数
    int                                                                             scrollPosition;
    int                                                                             scrollOffset;

    private Hh21001_ExcellentArticlesAdapter                                        adapter;
    private ArrayList<ExcellentArticlesListItem>                                    articleItems;

    /**
     * Set in onCreate; loadArticles and the delete handler read fresh values from preferences into
     * locals that shadow these.
     */
    private String                                                                  token       = "";
    private String                                                                  userId      = "";
    /**
     * Set from the "back_flag" extra of a returning screen; the value "add" triggers a full reload
     * and is then cleared.
     */
    private String                                                                  backFlag;               // 返回的标记
    private int                                                                     shortAnimTime;
    private Animator                                                                animator;
    /**
     * True while a page request is in flight, so that further idle-at-bottom events start no
     * second request; reset when the reply arrives or when a refresh completes.
     */
    private boolean                                                                 isLoadingMore;
    /**
     * Generation counter that each finished refresh bumps. A page request records it when it is
     * sent and discards its reply if the value has changed since.
     */
    private int                                                                     loadSeq;
    /**
     * Request codes that onActivityResult switches on; each startActivityForResult call below uses
     * one of them.
     */
    private final static int                                                        requestCodeLike         = 7;
    private final static int                                                        requestCodeDetail       = 8;
    private final static int                                                        requestCodeAdd          = 9;

    @Override
    protected void onRestart() {
        super.onRestart();

        // onActivityResult runs after this, reloads on "add" and clears backFlag there.
        if("add".equals(backFlag)) {
            // Passing refreshLayout makes this a refresh, so the list is cleared and rebuilt
            // rather than appended to.
            loadArticles(0, 20, refreshLayout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shortAnimTime   = getResources().getInteger(android.R.integer.config_shortAnimTime);

        token           = (String) SharePrefsUtils.get(this, "user", "token", "");
        userId          = (String) SharePrefsUtils.get(this, "user", "userId", "");

        // The binder has already assigned the views by now, so they can be used directly.
        titleView.setText("精彩空间");

        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        // 给recyclerView设置一个RecyclerView.LayoutManager对象
        final LinearLayoutManager layoutManager     = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Returning true consumes the touch, so the list cannot be scrolled or tapped while a
        // refresh is clearing and rebuilding articleItems.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing();
            }
        });

        // 刷新数据
        refreshLayout.setRefreshing(true);

        // The adapter keeps this list, so loadArticles changes it in place and then notifies the
        // adapter instead of handing over a new list.
        articleItems    = new ArrayList<>();
        adapter         = new Hh21001_ExcellentArticlesAdapter(getApplicationContext(), articleItems);
        recyclerView.setAdapter(adapter);

        // 下拉刷新：最新的20条数据
        loadArticles(0, 20, refreshLayout);

        refreshLayout.setOnRefreshListener(refreshListener);

        // 上拉加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds only the direction of the most recent onScrolled call, where dy > 0 means the
            // content moved toward the end.
            boolean isScrollingDown    = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 根据newState 判断当前用户的行为，滑动状态
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // Decides only once scrolling has stopped, so a fling to the bottom triggers at
                // most one check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    itemCount = layoutManager.getItemCount(); //通过LayoutManager获取所占用的项的总数

                    // Example: with 20 rows loaded, the last visible position is 19 = 20 - 1, and
                    // if the last move was downward the request asks for limit_begin 20, limit_num
                    // 20. The null layout argument marks it as a page load that appends.
                    if (lastVisibleItemPosition == itemCount - 1) {
                        // 监听到了最后一条条目:判断是否向下滑动
                        if (isScrollingDown && !isLoadingMore) {
                            // 可以加载
                            isLoadingMore = true;
                            loadArticles(itemCount, 20, null);
                        }
                    }
                }

                // 获取第一个可见的Item
                if (recyclerView.getLayoutManager() != null) {
                    // Runs on every scroll-state change, idle or not.
                    refreshFirstVisibleItem();
                }
            }

            /**
             * 记录是否在向下滑动
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.e("NewsDetail", "--------onScrolled=" + "dx=" + dx + "---dy=" + dy);

                // 判断是在上，还是下滑动
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });

        // 每条Item上“赞”的点击事件
        adapter.setOnRecyclerViewItemLikeClickListener(new OnRecyclerViewItemLikeClickListener() {
            @Override
            public void onRecyclerViewItemLikeClick(View view, int position) {
                // The position comes from the adapter and indexes articleItems directly, so the
                // list and the adapter must stay in step.
                String id = articleItems.get(position).getId();
                articleItems.get(position).getColl_status();

                Intent intent = new Intent(Hh21001_ExcellentArticlesActivity.this, Hh21005_ExcellentArticlesDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("msg_id", "like");
                bundle.putString("posi", String.valueOf(position));
                intent.putExtras(bundle);
                // Both the like and the item click open the same detail screen with the same
                // extras, differing only in request code; onActivityResult reads the returned
                // "posi" back as an index.
                startActivityForResult(intent, requestCodeLike);
            }
        });

        adapter.setOnRecyclerViewItemDeleteArticleListener(new OnRecyclerViewItemDeleteArticleListener() {
            @Override
            public void onRecyclerViewItemDeleteArticle(View view, final int position) {
                // The position is fixed when the dialog opens, and the id is looked up only once
                // the user confirms.
                DialogEnsureUtiles.showConfirm(Hh21001_ExcellentArticlesActivity.this, "确定删除吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String result) {
                        String id       = articleItems.get(position).getId();
                        String token    = (String) SharePrefsUtils.get(Hh21001_ExcellentArticlesActivity.this, "user", "token", "");
                        String userId   = (String) SharePrefsUtils.get(Hh21001_ExcellentArticlesActivity.this, "user", "userId", "");

                        // With no stored credentials the delete is abandoned silently and no
                        // request is sent.
                        if(StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) return;

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("token", token);
                        jsonObject.put("id",    id);
                        Api.imgtextdel(Hh21001_ExcellentArticlesActivity.this, jsonObject, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int code, JSONObject jsonObject) {
                                // After a delete, rows are reloaded from offset 0 rather than
                                // removed locally, so positions match the server again.
                                loadArticles(0, 20, refreshLayout);
                            }

                            @Override
                            public void requestFailure(int code, String msg) {
                                Toast.makeText(Hh21001_ExcellentArticlesActivity.this, msg, Toast.LENGTH_SHORT).show();
                                // A 504 code opens the re-login screen but leaves this activity
                                // open, unlike the 504 handling in loadArticles.
                                if (504 == code) {
                                    Intent intent = new Intent(Hh21001_ExcellentArticlesActivity.this, Hh000_ReloginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });
            }
        });

        // 每条Item点击发布人头像的点击事件
        adapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                String uid = articleItems.get(position).getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                // Opens the poster's profile with the row's uid; the list is not reloaded on
                // return.
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });

        // 每条Item的点击的事件
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                String id = articleItems.get(position).getId();
                articleItems.get(position).getColl_status();

                Intent intent = new Intent(Hh21001_ExcellentArticlesActivity.this, Hh21005_ExcellentArticlesDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("msg_id", "like");
                bundle.putString("posi", String.valueOf(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, requestCodeDetail);
            }
        });

        /**
         * 添加图文的点击事件
         */
        LinearLayout linear_home_add = (LinearLayout) findViewById(R.id.linear_home_add);
        linear_home_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只能发布图文
                PermissionChecker checker = new PermissionChecker(Hh21001_ExcellentArticlesActivity.this);
                boolean isPermissionOK = true;
                // Runtime permissions exist only from API 23 (M); below that, isPermissionOK stays
                // true and the add screen opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!checker.checkPermission()) {
                        isPermissionOK = false;
                    }
                }

                if (isPermissionOK) {
                    Intent intent = new Intent(Hh21001_ExcellentArticlesActivity.this, Hh21002_Img_Articles_Activity.class);
                    // Started for a result so that a returned back_flag of "add" reloads the list
                    // in onActivityResult.
                    startActivityForResult(intent, requestCodeAdd);
                } else {
                    toast("请打开相应权限");
                }
            }
        });
    }

    /**
     * 刷新列表
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // 下拉刷新：最新的20条数据
            loadArticles(0, 20, refreshLayout);
        }
    };

    /**
     * 获取第一个可见的Item的偏移量和位置
     */
    private void refreshFirstVisibleItem() {
        // The cast assumes the LinearLayoutManager set in onCreate.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // 获取可视的第一个view
        View topView                            = linearLayoutManager.getChildAt(0);

        // getChildAt(0) is null when no rows are attached, for example while the list is empty.
        if (topView != null) {
            // 获取与该view的顶部的偏移量
            int top                             = topView.getTop();
            // 得到该View的数组位置
            int firstPosition                   = linearLayoutManager.getPosition(topView);
        }
    }

    /**
     * 滚动到指定位置
     */
    private void restoreScrollPosition() {
        // Does nothing if no layout manager is set or scrollPosition is negative.
        if (recyclerView.getLayoutManager() != null && scrollPosition >= 0) {
            // 将RecyclerView滚动到scrollPosition位置，并设置偏移量
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, scrollOffset);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 点赞成功需要更新feeds流的操作
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case requestCodeLike: // 从点赞回来

                    if (data != null) {
                        // "posi" is the string position this activity sent in the detail intent;
                        // Integer.valueOf throws if it is missing or not a number.
                        String posi         = data.getExtras().getString("posi");
                        String love_flag    = data.getExtras().getString("love_flag");
                        String love_num     = data.getExtras().getString("love_num");
                        String comment_num  = data.getExtras().getString("comment_num");
                        backFlag            = data.getExtras().getString("back_flag"); // 返回的标记

                        Log.e("backmessage", "comment_num:" + comment_num + "love_num：" + love_num + "love_flag" + love_flag);
                        // Only the like flag, like count and reply count of that one row are
                        // replaced; the other fields keep the values from the last load.
                        articleItems.get(Integer.valueOf(posi)).setFlg_like(love_flag);
                        articleItems.get(Integer.valueOf(posi)).setPraise_num(love_num);
                        articleItems.get(Integer.valueOf(posi)).setReply_count(comment_num);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                        adapter.notifyDataSetChanged();
                    }
                    break;

                case requestCodeDetail: // 从详情界面回来

                    if (data != null) {
                        String posi         = data.getExtras().getString("posi");
                        String love_flag    = data.getExtras().getString("love_flag");
                        String love_num     = data.getExtras().getString("love_num");
                        String comment_num  = data.getExtras().getString("comment_num");
                        backFlag            = data.getExtras().getString("back_flag"); // 返回的标记

                        Log.e("backmessage", "comment_num:" + comment_num + "love_num：" + love_num + "love_flag" + love_flag);
                        articleItems.get(Integer.valueOf(posi)).setFlg_like(love_flag);
                        articleItems.get(Integer.valueOf(posi)).setPraise_num(love_num);
                        articleItems.get(Integer.valueOf(posi)).setReply_count(comment_num);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                        adapter.notifyDataSetChanged();
                    }

                    break;

                case requestCodeAdd: // 从添加图文界面回来

                    if(data != null) {
                        // Only the flag is read here; the reload is handled by the shared check
                        // below.
                        backFlag = data.getExtras().getString("back_flag"); // 从图文添加界面返回的标记
                    }

                    break;
            }
        }
        // Any result that set backFlag to "add" causes one full reload, and clearing the flag
        // first keeps a later result from reloading again.
        if ("add".equals(backFlag)) {
            backFlag = null;
            loadArticles(0, 20, refreshLayout);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.image_back})
    public void back(View view) {
        // Returns RESULT_OK to whatever started this list; the method is wired to the back image
        // by the ViewBinder.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutResource() {
        // Layout resource id handed to BaseActivity; it must contain the ids the binder looks up
        // and linear_home_add.
        return R.layout.hh21001_activity_excellent_article;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // Does nothing; item clicks are handled by the listener registered on the adapter in
        // onCreate.
        return;
    }

    /**
     * 文章列表
     * @param first             开始条数
     * @param max               最大条数
     * @param refreshLayout     刷新
     */
    private void loadArticles(final int first, final int max, final SwipeRefreshLayout refreshLayout) {
        // Credentials are read again on each call, so a logout elsewhere is noticed on the next
        // load.
        String token    = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId   = (String) SharePrefsUtils.get(this, "user", "userId", "");

        // With no token or user id it sends no request, opens the login screen and closes this
        // one.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }

        JSONObject jsonObject  = new JSONObject();
        jsonObject.put("token",         token);
        // limit_begin is the zero-based offset of the first row and limit_num the page size: 0 for
        // a refresh, the current row count for the next page.
        jsonObject.put("limit_begin",   first);
        jsonObject.put("limit_num",     max);
        // Records the generation when the request is sent; only page loads compare it to loadSeq
        // when the reply arrives.
        final int seq = loadSeq;
        Api.getWonderfulArticle_0726(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {

                // A refresh always applies its reply: it clears the list, bumps loadSeq and allows
                // page loads again. Example: a page load sent at loadSeq 0 is still pending when a
                // refresh finishes and loadSeq becomes 1; when the page reply arrives, 0 != 1, so
                // it returns here instead of appending to the fresh list.
                if(refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    articleItems.clear();
                    loadSeq++;
                    isLoadingMore = false;
                } else if (seq != loadSeq) {
                    return;
                } else {
                    isLoadingMore = false;
                }

                // Rows are appended in reply order after any rows still in the list, so a page
                // load adds to the end.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for(int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jObject  = jsonArray.getJSONObject(i);

                    ExcellentArticlesListItem item = new ExcellentArticlesListItem();

                    // ---------------------------------所有的列表------------------------------------------------
                    String wonder_tyoe = jObject.getString("type");
                    Log.e("type111111111111", wonder_tyoe);
                    item.setWonder_tyoe(wonder_tyoe);

                    //------------------- --------------------------视频----------------------------------------------

                    if("2".equals(wonder_tyoe)) {
                        String vedio_url = jObject.getString("place");
                        item.setVedio_url(vedio_url);
                        String img_url = jObject.getString("clear_place");

                        if (!"".equals(img_url) && img_url != null) {
                            item.setImg_url(img_url);
                            Log.e("vedio_url111111111111111", vedio_url);
                            Log.e("img_url111111111111111111", img_url);
                        }

                        //------------------- --------------------------图片----------------------------------------------
                    } else {
                        // 图片
                        String[] imgs = new String[9];
                        String imgStr = jObject.getString("place");
                        // "place" is JSON of the form {"photo":[{"url":...}]}; the exact
                        // empty-photo string yields an empty array without parsing.
                        if("{\"photo\":[]}".equals(imgStr)) {
                            item.setImgs(new String[0]);
                        } else {
                            JSONObject fileJsonObject = JSONObject.parseObject(imgStr);
                            JSONArray fileJsonArray = fileJsonObject.getJSONArray("photo");
                            for(int j = 0; j < fileJsonArray.size(); j++) {
                                JSONObject file = fileJsonArray.getJSONObject(j);
                                String url = file.getString("url");
                                imgs[j] = url;
                            }
                            item.setImgs(imgs);
                        }

                        // 高清图片：{"photo":[{"url":...}]}，没有图片时为空或“{"photo":[]}”
                        String[] imgs_high = new String[9];
                        String clear_place = jObject.getString("clear_place");
                        // For clear_place, the empty-photo string, an empty string and null all
                        // yield an empty array; anything else is parsed like "place".
                        if("{\"photo\":[]}".equals(clear_place)) {
                            item.setImgs_high(new String[0]);
                        } else if(!"".equals(clear_place) && clear_place != null){
                            JSONObject high_fileJsonObject = JSONObject.parseObject(clear_place);
                            JSONArray high_fileJsonArray = high_fileJsonObject.getJSONArray("photo");
                            for(int j = 0; j < high_fileJsonArray.size(); j++) {
                                JSONObject file = high_fileJsonArray.getJSONObject(j);
                                String url = file.getString("url");
                                imgs_high[j] = url;
                            }
                            item.setImgs_high(imgs_high);
                        } else {
                            item.setImgs_high(new String[0]);
                        }
                    }

                    //------------------- --------------------------图文共有----------------------------------------------

                    item.setId(jObject.getString("id"));
                    item.setUid(jObject.getString("uid"));
                    item.setFriends_content(jObject.getString("content"));
                    // 朋友
                    String friends_att = jObject.getString("att");
                    item.setName_friends(friends_att);
                    String[] strs = new String[0];
                    String friends_id = jObject.getString("at");
                    // The "at" ids are split only when the "att" names are non-empty. Example:
                    // "3,7" becomes {"3","7"}; otherwise the ids are an empty array.
                    if(!"".equals(friends_att) && friends_att != null) {
                        strs = friends_id.split(",");
                        item.setFriends_id(strs);
                    } else {
                        item.setFriends_id(strs);
                    }
                    item.setHead_img(jObject.getString("avatar"));
                    item.setFriends_name(jObject.getString("create_uname"));
                    item.setFriends_date(jObject.getString("create_date"));
                    item.setPraise_num(jObject.getString("like_count"));
                    item.setReply_count(jObject.getString("reply_count")); // 评论数量
                    item.setColl_status(jObject.getString("coll_status"));
                    item.setFlg_like(jObject.getString("likeflag"));
                    List<String> listImgs = new ArrayList<>(); // 点赞人的头像集合
                    // Each entry of "like_avatar" is cast to String, so the array must hold
                    // strings only.
                    JSONArray like_avatar = jObject.getJSONArray("like_avatar");
                    if(like_avatar.size() == 0) {
                        item.setImgs_avatar(listImgs);
                    } else {
                        for(int j = 0; j < like_avatar.size(); j++) {
                            String str = (String) like_avatar.get(j);
                            listImgs.add(str);
                        }
                        item.setImgs_avatar(listImgs);
                    }

                    articleItems.add(item);
                }

                // One notify after the loop redraws the whole list, whether it was rebuilt or
                // extended.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String msg) {
                // A failed refresh empties the list and bumps loadSeq just as a successful one
                // does, so any pending page reply is discarded.
                if(refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    articleItems.clear();
                    adapter.notifyDataSetChanged();
                    loadSeq++;
                    isLoadingMore = false;
                } else if (seq == loadSeq) {
                    isLoadingMore = false;
                }

                // A 504 code sends the user to re-login and closes this list.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * 设置菜单显示图标
     * @param view 面板的View
     * @param menu MenuBuilder
     * @return 是否显示面板
     */
    @Override
    protected boolean onPrepareOptionsPanel(View view, Menu menu) {
        // The exact-class check skips subclasses of MenuBuilder; the reflective call turns on
        // icons for overflow menu items.
        if (menu != null && menu.getClass() == MenuBuilder.class) {
            try {
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (Exception e) {

            }
        }
        return super.onPrepareOptionsPanel(view, menu);
    }

}
