/*
 * Feed screen that pages article items from Api.getWonderfulArticle_180516 into a recycler list.
 * loadArticles is the one loader: given the refresh layout it replaces the list (first load,
 * pull-to-refresh, returning after an add), and given null it appends the next page when the user
 * scrolls to the bottom. Taps on an item or its like control open the detail screen for a result.
 * That result patches the row's like state and counts in place, and a back flag of "add" triggers
 * a full reload. The articles list is shared with the adapter, so every change to it is followed
 * by notifyDataSetChanged.
 */
package com.dranoto.look.activity;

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
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qiniu.pili.droid.shortvideo.demo.activity.VideoRecordActivity;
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
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Hh41001_VideoActivityTest extends BaseActivity implements OnRecyclerViewItemClickListener {
    /**
     * Request codes that let onActivityResult tell apart a return from the like tap, the item tap
     * and the add-article screen.
     */
    private static final int REQUEST_LIKE_DETAIL = 7;
    private static final int REQUEST_ITEM_DETAIL = 8;
    private static final int REQUEST_ADD_ARTICLE = 9;

    @Bind(R.id.top_title)
    TextView titleText;
    @Bind(R.id.swipeRefreshLayout_excellent_articles)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_excellent_articles)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Owned by this activity and handed to the adapter as its backing list, so it must be mutated
     * in place, never replaced.
     */
    private ArrayList<ExcellentArticlesListItem> articles;
    private Hh21001_ExcellentArticlesAdapter adapter;

    /**
     * Copies read once in onCreate. loadArticles reads the preferences again on each call, while
     * jumpToCaptureActivity sends this field copy.
     */
    private String token = "";
    private String userId = "";

    private int shortAnimTime;

    private Animator animator;
    /**
     * Taken from the "back_flag" extra of a returned result. The value "add" means the list must
     * be reloaded from the start.
     */
    private String backFlag;
    /**
     * Guards against overlapping page loads. It is set before an append request and cleared in
     * both callbacks of that request.
     */
    private boolean loadingMore = false;
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {        // 刷新重新加载
        @Override
        public void onRefresh() {

            // Pull-to-refresh reloads the first 20 items and passes the layout so the result
            // replaces the list and stops the spinner.
            loadArticles(0, 20, refreshLayout);
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // 返回标记为add时，重新刷新页面
        if ("add".equals(backFlag)) {
            // Uses refresh mode, so the first 20 items replace whatever was loaded.
            loadArticles(0, 20, refreshLayout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);





        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Missing values default to empty strings, which loadArticles treats as logged out.
        token = (String) SharePrefsUtils.get(this, "user", "token", "");
        userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        titleText.setText("精彩空间");                //标题

        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);         //刷新颜色



        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // 禁止下拉刷新时也可以上拉加载更多
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, so the list cannot scroll and the
                // bottom-of-list load cannot fire while a refresh is running.
                if (refreshLayout.isRefreshing()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The spinner is shown before the first load. Passing refreshLayout to loadArticles makes
        // its callbacks hide it again.
        refreshLayout.setRefreshing(true);
        articles = new ArrayList<ExcellentArticlesListItem>();
        adapter = new Hh21001_ExcellentArticlesAdapter(getApplicationContext(), articles);
        recyclerView.setAdapter(adapter);
        loadArticles(0, 20, refreshLayout);

        refreshLayout.setOnRefreshListener(refreshListener);




        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the most recent onScrolled call. A bottom check at idle only
            // loads more after a downward scroll.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Log.e("NewsDetail", "--------onScrollStateChanged");

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When the list settles with its last row visible, the next page starts at the
                    // current count. Example: with 20 items loaded and index 19 visible,
                    // limit_begin is 20 and limit_num is 20.
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();

                    if (lastVisibleItemPosition == totalItemCount - 1 && scrolledDown && !loadingMore) {        //已经滚动到底部
                        // Set before the request so further idle events cannot start a second page
                        // load until a callback clears it.
                        loadingMore = true;
                        loadArticles(totalItemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);

                // Any upward or zero dy clears the flag, so the bottom-of-list load fires only
                // after a downward scroll.
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });


        adapter.setOnRecyclerViewItemLikeClickListener(new OnRecyclerViewItemLikeClickListener() {
            @Override
            public void onRecyclerViewItemLikeClick(final View view, final int position) {

                // The row's id and position go to the detail screen. "posi" comes back in the
                // result so onActivityResult can find the row to patch.
                final String id = articles.get(position).getId();
                String coll_status = articles.get(position).getColl_status();
                Intent intent = new Intent(Hh41001_VideoActivityTest.this, Hh21005_ExcellentArticlesDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("msg_id", "like");
                bundle.putString("posi", String.valueOf(position));

                intent.putExtras(bundle);

                startActivityForResult(intent, REQUEST_LIKE_DETAIL);


            }
        });


        adapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // Opens the author's profile using the item's uid.
                final String uid = articles.get(position).getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });


        // Sends the same extras as the like tap, including msg_id "like". Only the request code
        // differs.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(final View view, final int position) {

                final String id = articles.get(position).getId();
                String coll_status = articles.get(position).getColl_status();
                Intent intent = new Intent(Hh41001_VideoActivityTest.this, Hh21005_ExcellentArticlesDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("msg_id", "like");
                bundle.putString("posi", String.valueOf(position));
                intent.putExtras(bundle);

                startActivityForResult(intent, REQUEST_ITEM_DETAIL);

            }
        });


        LinearLayout linear_home_add = (LinearLayout) findViewById(R.id.linear_home_add);

        linear_home_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final PermissionChecker checker = new PermissionChecker(Hh41001_VideoActivityTest.this);
                // On Android 6.0 and later the add screen opens only if PermissionChecker reports
                // its permissions granted; otherwise a toast asks the user to grant them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checker.checkPermission()) {
                    toast("请打开相应权限");
                } else {
                    Intent intent = new Intent(Hh41001_VideoActivityTest.this, Hh21002_Img_Articles_Activity.class);
                    // Started for a result so a returned back flag of "add" can reload the list.
                    startActivityForResult(intent, REQUEST_ADD_ARTICLE);
                }
            }
        });


    }

    /**
     * 活动返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both detail cases parse "posi" back to the row index and overwrite that row's like flag,
        // like count and reply count from the returned extras.
        if (resultCode != RESULT_CANCELED) {        //结果被取消时不处理
            switch (requestCode) {
                case REQUEST_LIKE_DETAIL:
                    if (data != null) {
                        String posi = data.getExtras().getString("posi");
                        String love_flag = data.getExtras().getString("love_flag");
                        String love_num = data.getExtras().getString("love_num");
                        String comment_num = data.getExtras().getString("comment_num");
                        backFlag = data.getExtras().getString("back_flag");
                        Log.e("backmessage", "comment_num:" + comment_num + "love_num：" + love_num + "love_flag" + love_flag);
                        articles.get(Integer.valueOf(posi)).setFlg_like(love_flag);
                        articles.get(Integer.valueOf(posi)).setPraise_num(love_num);
                        articles.get(Integer.valueOf(posi)).setReply_count(comment_num);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_ITEM_DETAIL:
                    if (data != null) {
                        String posi = data.getExtras().getString("posi");
                        String love_flag = data.getExtras().getString("love_flag");
                        String love_num = data.getExtras().getString("love_num");
                        String comment_num = data.getExtras().getString("comment_num");
                        backFlag = data.getExtras().getString("back_flag");
                        Log.e("backmessage", "comment_num:" + comment_num + "love_num：" + love_num + "love_flag" + love_flag);
                        articles.get(Integer.valueOf(posi)).setFlg_like(love_flag);
                        articles.get(Integer.valueOf(posi)).setPraise_num(love_num);
                        articles.get(Integer.valueOf(posi)).setReply_count(comment_num);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_ADD_ARTICLE:
                    if (data != null) {
                        // Adding an article only sets backFlag; the reload follows once the result is handled.
                        backFlag = data.getExtras().getString("back_flag");
                    }
                    break;
                default:
                    break;
            }
        }
        // Checked whatever the resultCode. Clearing the flag first keeps a later onRestart from
        // reloading a second time for the same result.
        if ("add".equals(backFlag)) {
            backFlag = null;
            loadArticles(0, 20, refreshLayout);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps popup titles to screens by exact string match against the menu's titles. Image-text and
     * article both open the article editor, and video opens the recording screen. Every tap also
     * toasts the title.
     */
    private void showAddMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.getMenuInflater().inflate(R.menu.menu_hh21001_add, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {


                if ("发布图文".equals(item.getTitle())) {
                    openActivity(Hh21002_Img_Articles_Activity.class);
                }

                if ("发布视频".equals(item.getTitle())) {
                    jumpToCaptureActivity(VideoRecordActivity.class);

                }

                if ("发布文章".equals(item.getTitle())) {
                    openActivity(Hh21002_Img_Articles_Activity.class);

                }
                Toast.makeText(Hh41001_VideoActivityTest.this.getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
                // Returning false marks the click as not consumed here.
                return false;
            }
        });
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });
        popup.show();
    }

    /**
     * Puts preview and encoding level extras plus the stored token on the intent and starts the
     * screen without a request code, so onActivityResult never sees its return.
     */
    public void jumpToCaptureActivity(Class<?> cls) {
        final Intent intent = new Intent(this, cls);
        // 需要的分辨率比例
        intent.putExtra("PreviewSizeRatio", 1);
        // 设置一定的尺寸 Level 值
        intent.putExtra("PreviewSizeLevel", 4);
        // 设置录制的视频尺寸
        intent.putExtra("EncodingSizeLevel", 12);
        // 录制码率档位
        intent.putExtra("EncodingBitrateLevel", 2);

        intent.putExtra("token", token);
        startActivity(intent);
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // Finishes with RESULT_OK and no data intent.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public int getLayoutResource() {
        return R.layout.hh21001_activity_excellent_article;
    }

    /**
     * 加载精彩文章
     */
    private void loadArticles(int limitBegin, int limitNum, final SwipeRefreshLayout refresh) {

        String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");

        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("limit_begin", limitBegin);
            json.put("limit_num", limitNum);
            Api.getWonderfulArticle_180516(this, json, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int requestCode, JSONObject data) {
                    if (refresh == null) loadingMore = false;
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                        articles.clear();
                    }
                    // Each element becomes one ExcellentArticlesListItem appended to articles. In
                    // replace mode the list was cleared just above, so only this page remains.
                    JSONArray videos = data.getJSONArray("data");
                    for (int i = 0; i < videos.size(); i++) {
                        JSONObject json = videos.getJSONObject(i);
                        ExcellentArticlesListItem item = new ExcellentArticlesListItem();
                        String[] imgs = new String[9];
                        String place = json.getString("place");
                        // A place string exactly equal to the empty photo object gives an empty
                        // image array. Anything else is parsed, and photo URLs fill a 9-slot array
                        // in order, leaving the unused slots null.
                        if ("{\"photo\":[]}".equals(place)) {
                            item.setImgs(new String[]{});
                        } else {
                            JSONObject jo = JSONObject.parseObject(place);
                            JSONArray photo = jo.getJSONArray("photo");
                            for (int j = 0; j < photo.size(); j++) {
                                JSONObject jsonObject = photo.getJSONObject(j);
                                String url = jsonObject.getString("url");
                                imgs[j] = url;
                            }
                            item.setImgs(imgs);
                        }

                        item.setId(json.getString("id"));
                        item.setUid(json.getString("uid"));
                        item.setFriends_content(json.getString("content"));
                        String att = json.getString("att");                         //@ 的人
                        item.setName_friends(att);

                        String[] at_id = {};
                        String at = json.getString("at");
                        // When "att" is non-empty the "at" string is split on commas, so "12,34"
                        // becomes {"12","34"}; otherwise the item gets an empty id array.
                        if (!"".equals(att) && att != null) {
                            at_id = at.split(",");
                            item.setFriends_id(at_id);
                        } else {
                            item.setFriends_id(at_id);
                        }
                        item.setHead_img(json.getString("avatar"));
                        item.setFriends_name(json.getString("create_uname"));
                        item.setFriends_date(json.getString("create_date"));
                        item.setPraise_num(json.getString("like_count"));
                        item.setReply_count(json.getString("reply_count"));
                        item.setColl_status(json.getString("coll_status"));
                        item.setFlg_like(json.getString("likeflag"));       //点赞状态
                        articles.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int requestCode, String descrp) {
                    // In replace mode a failure empties the list and redraws it. In append mode
                    // the loaded items stay and only loadingMore is reset.
                    if (refresh == null) loadingMore = false;
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                        articles.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // Request code 504 leaves this screen for Hh000_ReloginActivity.
                    if (504 == requestCode) {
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
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * 开启对菜单图标的支持
     */
    @Override
    protected boolean onPrepareOptionsPanel(View view, Menu menu) {
        if (menu != null) {
            // Only an exact MenuBuilder instance is handled. setOptionalIconsVisible is not
            // public, so it is called through reflection, and any failure is swallowed so the
            // panel still prepares normally.
            if (menu.getClass() == MenuBuilder.class) { //获取系统class
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", boolean.class);
                    m.setAccessible(true); //使对象的访问不受限制
                    m.invoke(menu, true); //显示可选图标

                } catch (Exception e) {
                }
            }
        }
        return super.onPrepareOptionsPanel(view, menu);
    }

}
