/*
 * Shows a pull-to-refresh list of articles that match a search key taken from the launching
 * intent, fetched in pages of 20 through Api.searchArticleList_180517. loadArticles is the single
 * loading path: given the refresh layout it replaces the list from the response, and given null it
 * appends the next page. The bottom-of-list scroll listener picks null and uses the current item
 * count as the offset. Row taps open a detail screen for a result, and onActivityResult writes the
 * returned like and reply figures back into the row at the returned position. Deleting a row, or
 * an "add" back flag, reloads from offset 0.
 */
package com.dranoto.search.activity;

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
import com.dranoto.excellent_articles.activity.Hh21002_Img_Articles_Activity;
import com.dranoto.excellent_articles.activity.Hh21005_ExcellentArticlesDetailActivity;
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

public class Hh51007_ExcellentArticlesActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    @Bind(R.id.top_title)
    TextView topTitle;
    // 显示效果的Layout 下拉刷新控件
    @Bind(R.id.swipeRefreshLayout_excellent_articles)
    SwipeRefreshLayout swipeRefreshLayout;
    // 显示RecyclerView的View
    @Bind(R.id.recyclerView_excellent_articles)
    SwipeMenuRecyclerView recyclerView;
    /**
     * This exact list instance is handed to the adapter, so rows change by mutating it and calling
     * notifyDataSetChanged. Adapter positions and the returned "posi" value both index into it.
     */
    private ArrayList<ExcellentArticlesListItem> listItems;
    // 定义RecyclerView的适配器
    private Hh21001_ExcellentArticlesAdapter adapter;
    private String token = "";
    private String userId = "";
    /**
     * Item count seen when scrolling last stopped at the bottom; it doubles as the next page's
     * offset. For example, with 20 rows loaded the next request asks for limit_begin 20.
     */
    int itemCount;
    // 刷新
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // 下拉刷新
        @Override
        public void onRefresh() {
            // Passing the refresh layout makes the response clear the list and stop the spinner.
            loadArticles(0, 20, swipeRefreshLayout);
        }
    };
    /**
     * Request codes for the two detail launches and the add screen; onActivityResult switches on
     * them.
     */
    private static final int REQUEST_CODE_LIKE = 7;
    private static final int REQUEST_CODE_COMMENT = 8;
    /**
     * Holds the "back_flag" extra from the last result; the value "add" triggers a reload from the
     * start.
     */
    private String backFlag;
    private static final int REQUEST_CODE_ADD = 9;//添加
    @Bind(R.id.linear_home_add)
    LinearLayout linearHomeAdd;
    /**
     * Search key from the intent extras, sent as "key" in every list request.
     */
    private String key;
    /**
     * Set when a load-more request starts and cleared only by a load-more response or failure.
     * This keeps a second bottom scroll from requesting the same page twice.
     */
    private boolean loadingMore;

    @Override
    protected void onRestart() {
        super.onRestart();
        // An earlier result that left the flag at "add" makes the list reload on return.
        if ("add".equals(backFlag)) {
            // 获取新数据
            loadArticles(0, 20, swipeRefreshLayout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate and used for "key" below, so the launcher must
        // supply a bundle containing "key".
        Bundle bundle = this.getIntent().getExtras();
        // 设置View
        super.onCreate(savedInstanceState);

        animTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        token = (String) SharePrefsUtils.get(this, "user", "token", "");
        userId = (String) SharePrefsUtils.get(this, "user", "userId", "");

        topTitle.setText("精彩空间");
        key = bundle.getString("key");

        linearHomeAdd.setVisibility(View.GONE);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true while a refresh runs consumes every touch on the list. The refresh
        // response clears and rebuilds listItems, so taps meanwhile would use positions that are
        // about to change.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // The spinner is shown by hand for the first load because that call passes the layout, and
        // the callback turns it off.
        swipeRefreshLayout.setRefreshing(true);
        // 初始化变量
        listItems = new ArrayList<>();
        adapter = new Hh21001_ExcellentArticlesAdapter(getApplicationContext(), listItems);
        recyclerView.setAdapter(adapter);

        // 第一次进来加载默认的list
        loadArticles(0, 20, swipeRefreshLayout);
        // 设置刷新
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        // Load-more trigger: once scrolling stops, it checks whether the last row is visible and
        // the last movement was downward.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Tracks only the sign of the latest dy, so a small upward scroll just before stopping
            // cancels load-more.
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //当RecyclerView停止滚动时
                    int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    itemCount = layoutManager.getItemCount();
                    // Example: 20 items, last visible position 19 equals 20 - 1, the last dy was
                    // positive and no load is running, so page 20..39 is requested.
                    if (findLastVisibleItemPosition == (itemCount - 1) && isScrollingDown && !loadingMore) { //当滚动到最底部并且是向下滚动时
                        loadingMore = true;
                        // The null layout marks this as load-more, so the response appends rows
                        // instead of replacing them.
                        loadArticles(itemCount, 20, null);
                    }
                }
                if (recyclerView.getLayoutManager() != null) {
                    saveFirstVisibleItem();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // dy of 0 counts as not scrolling down.
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });

        // 设置Item点击监听
        adapter.setOnRecyclerViewItemLikeClickListener(new OnRecyclerViewItemLikeClickListener() {
            @Override
            public void onRecyclerViewItemLikeClick(View view, int position) {
                // The row position goes out as the "posi" string, and the detail screen hands it
                // back so onActivityResult can update that same row.
                String id = listItems.get(position).getId();
                String love_flag = listItems.get(position).getColl_status();

                Intent intent = new Intent(Hh51007_ExcellentArticlesActivity.this, Hh21005_ExcellentArticlesDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // This listener and the row click listener send the same extras; only the request
                // code differs, and both codes are handled the same way.
                bundle.putString("msg_id", "like");
                bundle.putString("posi", String.valueOf(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_LIKE);
            }
        });
        adapter.setOnRecyclerViewItemDeleteArticleListener(new OnRecyclerViewItemDeleteArticleListener() {
            @Override
            public void onRecyclerViewItemDeleteArticle(View view, final int position) {
                // The deletion itself runs inside the dialog's OnCustomClickListener, not at the
                // tap.
                DialogEnsureUtiles.showConfirm(Hh51007_ExcellentArticlesActivity.this, "确定删除吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String value) {
                        String item_id = listItems.get(position).getId();
                        String token = (String) SharePrefsUtils.get(Hh51007_ExcellentArticlesActivity.this, "user", "token", "");
                        String userId = (String) SharePrefsUtils.get(Hh51007_ExcellentArticlesActivity.this, "user", "userId", "");
                        // Without both a stored token and user id the confirm does nothing.
                        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
                            JSONObject object = new JSONObject();
                            object.put("token", token);
                            object.put("id", item_id);
                            Api.imgtextdel(Hh51007_ExcellentArticlesActivity.this,
                                    object, new OnRequestDataListener() {
                                        @Override
                                        public void requestSuccess(int code, JSONObject response) {
                                            // After a delete the whole first page is reloaded
                                            // rather than the row removed locally. The list then
                                            // matches the server, and any loaded pages past the
                                            // first are dropped.
                                            loadArticles(0, 20, swipeRefreshLayout);
                                        }

                                        @Override
                                        public void requestFailure(int code, String values) {
                                            Toast.makeText(Hh51007_ExcellentArticlesActivity.this, values, Toast.LENGTH_SHORT).show();
                                            // 504 opens the relogin screen; unlike the
                                            // list-loading failure, this activity stays open.
                                            if (504 == code) {
                                                Intent intent = new Intent(Hh51007_ExcellentArticlesActivity.this, Hh000_ReloginActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                        }
                    }
                });
            }
        });
        adapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // The author's uid, not the article id, is what the profile screen receives.
                String friendId = listItems.get(position).getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", friendId);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                String id = listItems.get(position).getId();
                String love_flag = listItems.get(position).getColl_status();
                Intent intent = new Intent(Hh51007_ExcellentArticlesActivity.this, Hh21005_ExcellentArticlesDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("msg_id", "like");
                bundle.putString("posi", String.valueOf(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_COMMENT);
            }
        });
        //添加
        LinearLayout addLayout = (LinearLayout) findViewById(R.id.linear_home_add);
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //初始化权限检查类：
                PermissionChecker mPermissionChecker = new PermissionChecker(Hh51007_ExcellentArticlesActivity.this);
                // Runtime permissions exist only from Android M, so older versions skip the check
                // through the short-circuit.
                boolean isPermissionOK = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mPermissionChecker.checkPermission();

                if (!isPermissionOK) {
                    toast("请打开相应权限");
                    return;
                }
                Intent intent = new Intent(Hh51007_ExcellentArticlesActivity.this, Hh21002_Img_Articles_Activity.class);
                // The add screen's result can carry back_flag "add", which makes onActivityResult
                // reload the list.
                startActivityForResult(intent, REQUEST_CODE_ADD);
            }
        });
    }

    /**
     * Scroll position and pixel offset read by restoreScrollPosition; both start at 0.
     */
    private int scrollOffset;
    private int scrollPosition;
    private int animTime;
    private Animator mAnimator;


    private void saveFirstVisibleItem() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View firstVisibleItemView = layoutManager.getChildAt(0);
        if (firstVisibleItemView != null) {
            firstVisibleItemView.getTop();
            layoutManager.getPosition(firstVisibleItemView);
        }
    }

    /**
     * Puts item scrollPosition scrollOffset pixels from the top of the list. It does nothing when
     * there is no layout manager or the position is negative.
     */
    private void restoreScrollPosition() {
        if (recyclerView.getLayoutManager() != null && scrollPosition >= 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
        }
    }

    /**
     * Cancelled results skip the switch but still reach the backFlag check below, which can act on
     * a flag left by an earlier result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled detail or add screen changes nothing here.
        if (resultCode == RESULT_CANCELED) {
        } else {
            switch (requestCode) {
                case REQUEST_CODE_LIKE:
                    if (data != null) {
                        // The detail screen returns every value as a string. "posi" is parsed back
                        // to the row index sent at launch and must still be in range of listItems.
                        String posi = data.getExtras().getString("posi");
                        String love_flag = data.getExtras().getString("love_flag");
                        String love_num = data.getExtras().getString("love_num");
                        String comment_num = data.getExtras().getString("comment_num");
                        backFlag = data.getExtras().getString("back_flag");
                        Log.e("backmessage", "comment_num:" + comment_num + "love_num：" + love_num + "love_flag" + love_flag);
                        listItems.get(Integer.valueOf(posi)).setFlg_like(love_flag);
                        listItems.get(Integer.valueOf(posi)).setPraise_num(love_num);
                        listItems.get(Integer.valueOf(posi)).setReply_count(comment_num);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                // Handled exactly like REQUEST_CODE_LIKE: the same extras update the same three
                // fields.
                case REQUEST_CODE_COMMENT:
                    if (data != null) {
                        String posi = data.getExtras().getString("posi");
                        String love_flag = data.getExtras().getString("love_flag");
                        String love_num = data.getExtras().getString("love_num");
                        String comment_num = data.getExtras().getString("comment_num");
                        backFlag = data.getExtras().getString("back_flag");
                        Log.e("backmessage", "comment_num:" + comment_num + "love_num：" + love_num + "love_flag" + love_flag);
                        listItems.get(Integer.valueOf(posi)).setFlg_like(love_flag);
                        listItems.get(Integer.valueOf(posi)).setPraise_num(love_num);
                        listItems.get(Integer.valueOf(posi)).setReply_count(comment_num);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_CODE_ADD:
                    if (data != null) {
                        // The add screen returns only back_flag; no row is patched here.
                        backFlag = data.getExtras().getString("back_flag");
                    }
                    break;
            }

        }
        // Clearing the flag before reloading means one "add" result triggers exactly one reload
        // here.
        if ("add".equals(backFlag)) {
            backFlag = null;
            loadArticles(0, 20, swipeRefreshLayout);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // The caller gets RESULT_OK even though nothing in the list is returned.
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh21001_activity_excellent_article;
    }

    /**
     * 调用接口拿到数据
     *
     * @param start 起始位置
     * @param count 加载条数
     * @param swipeRefreshLayout 下拉刷新时传入，加载更多时为null
     */
    private void loadArticles(final int start, final int count, final SwipeRefreshLayout swipeRefreshLayout) {
        // Credentials are read from preferences on every call, so a token saved while this screen
        // is open is picked up. If either value is missing, the branch at the end opens login and
        // closes this screen.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject object = new JSONObject();
            object.put("token", token);
            object.put("key", key);
            // Server-side paging: limit_begin is the zero-based offset and limit_num the page
            // size, 20 in every call here.
            object.put("limit_begin", start);
            object.put("limit_num", count);
            Api.searchArticleList_180517(Hh51007_ExcellentArticlesActivity.this,
                    object, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int code, JSONObject response) {
                            // A null layout means load-more, so finishing it allows the next
                            // bottom scroll to page again.
                            if (swipeRefreshLayout == null) {
                                loadingMore = false;
                            }
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(false);
                                // On refresh the old rows are cleared only once the response
                                // arrives, so they stay on screen until then; touches are blocked
                                // meanwhile by the touch listener.
                                listItems.clear();
                            }
                            JSONArray jsonArray = response.getJSONArray("data");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject json_articles = jsonArray.getJSONObject(i);
                                ExcellentArticlesListItem listItem = new ExcellentArticlesListItem();
                                String type = json_articles.getString("type");
                                Log.e("type111111111111", type);

                                listItem.setWonder_tyoe(type);
                                // Type "2" is a video: "place" is the video URL and "clear_place"
                                // an optional cover image, which is set only when non-empty.
                                if ("2".equals(type)) {
                                    String vedio_url = json_articles.getString("place");
                                    listItem.setVedio_url(vedio_url);
                                    String img_url = json_articles.getString("clear_place");
                                    if (!"".equals(img_url) && img_url != null) {
                                        listItem.setImg_url(img_url);
                                        Log.e("vedio_url111111111111111", vedio_url);
                                        Log.e("img_url111111111111111111", img_url);
                                    }
                                } else {
                                    // Other types carry "place" as a JSON string shaped like
                                    // {"photo":[{"url":...}]}. URLs fill a fixed 9-slot array from
                                    // index 0. For example, 3 photos give imgs[0..2] set and
                                    // imgs[3..8] null, with length still 9. The literal empty form
                                    // yields a zero-length array instead.
                                    String[] imgs = new String[9];
                                    String photos = json_articles.getString("place");
                                    if ("{\"photo\":[]}".equals(photos)) {
                                        listItem.setImgs(new String[0]);
                                    } else {
                                        JSONObject jsonObject = JSONObject.parseObject(photos);
                                        JSONArray jsonArray1 = jsonObject.getJSONArray("photo");
                                        for (int j = 0; j < jsonArray1.size(); j++) {
                                            JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                            imgs[j] = jsonObject1.getString("url");
                                        }
                                        listItem.setImgs(imgs);
                                    }
                                    //高清图 clear_place
                                    String[] imgs_high = new String[9];
                                    String gq_photos = json_articles.getString("clear_place");
                                    if ("{\"photo\":[]}".equals(gq_photos)) {
                                        listItem.setImgs_high(new String[0]);
                                    } else if ("".equals(gq_photos) || gq_photos == null) {
                                        listItem.setImgs_high(new String[0]);
                                    } else {
                                        JSONObject jsonObject = JSONObject.parseObject(gq_photos);
                                        JSONArray jsonArray1 = jsonObject.getJSONArray("photo");
                                        for (int j = 0; j < jsonArray1.size(); j++) {
                                            JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                            imgs_high[j] = jsonObject1.getString("url");
                                        }
                                        listItem.setImgs_high(imgs_high);
                                    }
                                }
                                listItem.setId(json_articles.getString("id"));
                                listItem.setUid(json_articles.getString("uid"));
                                listItem.setFriends_content(json_articles.getString("content"));
                                // "att" holds the tagged friends' names and "at" their
                                // comma-separated ids. Example: "12,34" becomes ["12","34"]. The
                                // ids are split only when the names are non-empty; otherwise an
                                // empty array is stored.
                                String name_friends=json_articles.getString("att");
                                listItem.setName_friends(name_friends);

                                String friends_ids[]=new String[0];
                                String ids=json_articles.getString("at");
                                if(!"".equals(name_friends)&&name_friends!=null){
                                    String str[] = ids.split(",");
                                    listItem.setFriends_id(str);
                                }else{
                                    listItem.setFriends_id(friends_ids);
                                }


                                listItem.setHead_img(json_articles.getString("avatar"));
                                listItem.setFriends_name(json_articles.getString("create_uname"));
                                listItem.setFriends_date(json_articles.getString("create_date"));
                                listItem.setPraise_num(json_articles.getString("like_count"));
                                listItem.setReply_count(json_articles.getString("reply_count"));
                                listItem.setColl_status(json_articles.getString("coll_status"));
                                listItem.setFlg_like(json_articles.getString("likeflag"));
                                //like_avatar
                                List<String> strings = new ArrayList<>();
                                // "like_avatar" is a JSON array of strings, cast one by one. Both
                                // branches set a list, so the field is empty rather than null when
                                // nobody liked the article.
                                JSONArray jsonArray_like = json_articles.getJSONArray("like_avatar");
                                if (0 == jsonArray_like.size()) {
                                    listItem.setImgs_avatar(strings);
                                } else {
                                    for (int j = 0; j < jsonArray_like.size(); j++) {
                                        strings.add((String) jsonArray_like.get(j));
                                    }
                                    listItem.setImgs_avatar(strings);
                                }
                                listItems.add(listItem);
                            }
                            // One notify after every row is built, whether the rows replaced the
                            // list or were appended.
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void requestFailure(int code, String values) {
                            // On failure a refresh empties the list on screen, while a failed
                            // load-more keeps the rows already shown.
                            if (swipeRefreshLayout == null) {
                                loadingMore = false;
                            }
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(false);
                                listItems.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // 504 is treated as an expired session: the relogin screen opens and
                            // this one closes.
                            if (504 == code) {
                                openActivity(Hh000_ReloginActivity.class);
                                finish();
                            }
                        }
                    });
        } else {
            // No stored credentials: go to login and close this screen, for refresh and load-more
            // alike.
            openActivity(LoginActivity.class);
            finish();
        }
    }

    /**
     * Required by the implements clause; row taps are handled by the anonymous listener set on the
     * adapter in onCreate.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    // 显示出menu的图片
    @Override
    protected boolean onPrepareOptionsPanel(View view, Menu menu) {
        // The exact-class test excludes MenuBuilder subclasses. setOptionalIconsVisible is not
        // public, so reflection makes overflow items show their icons. Any failure is swallowed,
        // and the menu then shows without icons.
        if (menu != null) {
            if (menu.getClass() == MenuBuilder.class) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                }
            }
        }
        return super.onPrepareOptionsPanel(view, menu);
    }

}
