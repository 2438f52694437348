/*
 * Shows another user's profile header and their articles in a paged, pull-to-refresh list, with
 * buttons to follow or unfollow that user. onCreate reads the user's id and profile text from
 * intent extras, builds the header and starts the first load. loadArticles is the one path for
 * data: called with a refresh layout it replaces the list from the start, and called with null it
 * appends the next page once the list is scrolled to its end. Each response row is parsed into an
 * ExcellentArticlesListItem and added to the articles list that the adapter shares. Tapping an
 * article opens its detail screen with its id and collection status.
 */
package com.dranoto.excellent_articles.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.excellent_articles.adapter.Hh21006_ExcellentArticlesOtherAdapter;
import com.dranoto.excellent_articles.model.ExcellentArticlesListItem;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 精彩文章
 */
public class Hh21006_ExcellentArticlesOtherActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    @Bind(R.id.recyclerView_excellent_articles)
    SwipeMenuRecyclerView recyclerView;
    @Bind(R.id.noData_education)
    RelativeLayout noDataView;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.swipeRefreshLayout_excellent_articles)
    SwipeRefreshLayout refreshLayout;

    private Hh21006_ExcellentArticlesOtherAdapter adapter;
    /**
     * Backing list shared with the adapter; loads clear or extend it in place and then call
     * notifyDataSetChanged.
     */
    private ArrayList<ExcellentArticlesListItem> articles;
    /**
     * Login token and user id read once in onCreate for the follow buttons; loadArticles reads
     * both again itself.
     */
    private String token = "";
    private String userId = "";
    /**
     * Id of the user whose articles are shown; it is sent as "uid" to the follow calls and as "id"
     * to the article request.
     */
    private String id;//他人对象
    private String nickname;
    private String avatar;
    private String sign;
    /**
     * The string "1" means already followed; any other value, including null, shows the follow
     * button.
     */
    private String attentionStatus;//是否关注

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads the first page with the refresh layout, so the list is
        // replaced instead of extended.
        loadArticles(0,20,refreshLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Extras are read before super.onCreate; the views bound to fields are touched only after
        // it returns.
        Bundle extras = getIntent().getExtras();

        super.onCreate(savedInstanceState);

        id = extras.getString("id");
        attentionStatus = extras.getString("attention_status");
        nickname = extras.getString("nickname");
        avatar = extras.getString("avatar");
        sign = extras.getString("sign");
        token = (String) SharePrefsUtils.get(this, "user", "token", "");
        userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        LinearLayout headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.hh21006_excellent_articles_other_top, null);
        final Button addFollow = (Button)headerView.findViewById(R.id.btn_follow1);
        final Button addFollow2 = (Button)headerView.findViewById(R.id.btn_follow2);
        ImageView imageView = (ImageView)headerView.findViewById(R.id.image_user_avatar);
        TextView userSign = (TextView)headerView.findViewById(R.id.text_user_sign);
        TextView userNick = (TextView)headerView.findViewById(R.id.text_user_nick);
        Glide.with(Hh21006_ExcellentArticlesOtherActivity.this)
                .load(avatar)
                .error(R.drawable.icon_avatar_default)
                .transform(new GlideCircleTransform(Hh21006_ExcellentArticlesOtherActivity.this))
                .into(imageView);
        userNick.setText(nickname);
        userSign.setText(sign);
        // Only the button for the next action is made visible; the else branch leaves btn_follow2
        // at whatever visibility the layout gives it.
        if("1".equals(attentionStatus)){
            addFollow.setVisibility(View.GONE);
            addFollow2.setVisibility(View.VISIBLE);
        } else {
            addFollow.setVisibility(View.VISIBLE);
        }
        // Follow and unfollow send the same token and uid. A success swaps which button is
        // visible, and code 504 opens the relogin screen and closes this one.
        addFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject reqData = new JSONObject();
                reqData.put("token", token);
                reqData.put("uid", id);
                Api.addAttentionNew(Hh21006_ExcellentArticlesOtherActivity.this, reqData, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int code, JSONObject response) {
                        addFollow.setVisibility(View.GONE);
                        addFollow2.setVisibility(View.VISIBLE);
                        Toast.makeText(Hh21006_ExcellentArticlesOtherActivity.this,"关注成功",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void requestFailure(int code, String msg) {
                        Toast.makeText(Hh21006_ExcellentArticlesOtherActivity.this, msg, Toast.LENGTH_SHORT).show();
                        if (504 == code) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });
            }
        });
        addFollow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject reqData = new JSONObject();
                reqData.put("token", token);
                reqData.put("uid", id);
                Api.cancelAttentionNew(Hh21006_ExcellentArticlesOtherActivity.this, reqData, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int code, JSONObject response) {
                        addFollow.setVisibility(View.VISIBLE);
                        addFollow2.setVisibility(View.GONE);
                        Toast.makeText(Hh21006_ExcellentArticlesOtherActivity.this,"取消关注成功",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void requestFailure(int code, String msg) {
                        Toast.makeText(Hh21006_ExcellentArticlesOtherActivity.this, msg, Toast.LENGTH_SHORT).show();
                        if (504 == code) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });
            }
        });
        topTitle.setText("");
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //解决SwipeRefreshLayout与RecyclerView的竖向滑动冲突的问题
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //刷新时拦截触摸事件，列表不能滑动
                return refreshLayout.isRefreshing();
            }
        });
        // The spinner is shown before the first load and turned off when loadArticles gets a
        // response for a call made with this layout.
        refreshLayout.setRefreshing(true);
        articles = new ArrayList<ExcellentArticlesListItem>();
        adapter = new Hh21006_ExcellentArticlesOtherAdapter(getApplicationContext(), articles);


        adapter.addHeader(headerView);
        recyclerView.setAdapter(adapter);
        loadArticles(0, 20, refreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest onScrolled delta; a zero delta also counts as not scrolling
            // down.
            boolean scrollingDown = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");

                // More rows load only once scrolling stops on the last adapter position after a
                // downward move. For example, with 20 articles it requests begin 20 and num 20
                // with no refresh layout, so the results are appended.
                if (newState == RecyclerView.SCROLL_STATE_IDLE ) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();

                    // 判断是否滚动到最后一個项目
                    if (lastVisibleItem == (totalItemCount - 1) && scrollingDown) {
                        // 加载更多数据
                        loadArticles(articles.size(),20,null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx +"---dy="+dy);

                if (dy > 0) {
                    scrollingDown = true;
                } else {
                    scrollingDown = false;
                }
            }
        });


        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {

                Bundle bundle = new Bundle();
                // This local id is the article's id and shadows the field holding the other user's
                // id.
                String id = articles.get(position).getId();
                String coll_status = articles.get(position).getColl_status();
                bundle.putString("id",id);
                bundle.putString("coll_status",coll_status);
                openActivity(Hh21007_ExcellentArticlesDetailOtherActivity.class,bundle);

            }
        });
        // The person listener opens the same detail screen with the same extras as a row tap.
        adapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                Bundle bundle = new Bundle();
                String id = articles.get(position).getId();
                String coll_status = articles.get(position).getColl_status();
                bundle.putString("id",id);
                bundle.putString("coll_status",coll_status);
                openActivity(Hh21007_ExcellentArticlesDetailOtherActivity.class,bundle);
            }
        });

    }

    @OnClick(R.id.news_image_back)
    public void back(View v){
        // Closing through the back view reports RESULT_OK to the caller.
        this.setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh21006_activity_excellent_article_other;
    }


    /**
     * Pull-to-refresh reloads from offset 0 and passes the layout, so the old rows are cleared and
     * the spinner stops.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            //加载数据
            loadArticles(0, 20,refreshLayout);
        }
    };

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
    }

    /**
     * Requests num articles starting at begin for the viewed user; a non-null refreshLayout marks
     * a full reload and null marks a page to append. If the token or user id is missing, it opens
     * the login screen and finishes instead of sending the request.
     */
    private void loadArticles(int begin, int num, final SwipeRefreshLayout refreshLayout){
        final String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");

        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            JSONObject reqData = new JSONObject();
            reqData.put("id", id);
            reqData.put("token", token);
            reqData.put("limit_begin",begin);
            reqData.put("limit_num",num);
            Api.getStrangerArticle_0809(this, reqData, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject msg) {
                    // Clearing happens only on a refresh, and only after the response arrives, so
                    // the old rows stay visible until new data replaces them.
                    if(refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        articles.clear();

                    }
                    JSONArray data = msg.getJSONArray("data");
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject d = data.getJSONObject(i);
                        ExcellentArticlesListItem item = new ExcellentArticlesListItem();
                        item.setType(Hh21006_ExcellentArticlesOtherAdapter.TYPE_ITEM);
                        //判断是图片还是视频
                        String type_wonder = d.getString("type");
                        Log.e("type111111111111",type_wonder);
                        item.setWonder_tyoe(type_wonder);

                        // "2" marks a video: place holds the video url and clear_place its cover
                        // image, which is set only when it is non-empty.
                        if("2".equals(type_wonder)){

                            //视频
                            String vedio_url = d.getString("place");
                            item.setVedio_url(vedio_url);
                            String img_url = d.getString("clear_place");
                            if (!"".equals(img_url) && img_url != null) {
                                item.setImg_url(img_url);
                                Log.e("vedio_url111111111111111",vedio_url);
                                Log.e("img_url111111111111111111",img_url);
                            }
                        }else {
                            // Photo urls go into a nine-slot array in response order, and slots
                            // past the photo count stay null; the exact empty form {"photo":[]}
                            // gives a zero-length array instead.
                            String[] imgs = new String[9];
                            String img = d.getString("place");
                            if ("{\"photo\":[]}".equals(img)) {
                                imgs = new String[0];
                                item.setImgs(imgs);
                            } else {

                                JSONObject json = JSONObject.parseObject(img);

                                JSONArray arr = json.getJSONArray("photo");

                                for (int u = 0; u < arr.size(); u++) {
                                    JSONObject j_temp = arr.getJSONObject(u);
                                    imgs[u] = j_temp.getString("url");
                                }
                                item.setImgs(imgs);
                            }

                            // High-resolution urls follow the same rules, except that an empty or
                            // null clear_place also gives a zero-length array.
                            String[] imgs_high = new String[9];
                            String img_high = d.getString("clear_place");

                            if ("{\"photo\":[]}".equals(img_high)) {
                                imgs_high = new String[0];
                                item.setImgs_high(imgs_high);
                            } else if ("".equals(img_high) || img_high == null) {
                                imgs_high = new String[0];
                                item.setImgs_high(imgs_high);
                            } else {
                                JSONObject json = JSONObject.parseObject(img_high);
                                JSONArray arr = json.getJSONArray("photo");
                                for (int i1 = 0; i1 < arr.size(); i1++) {
                                    JSONObject j_temp = arr.getJSONObject(i1);
                                    imgs_high[i1] = j_temp.getString("url");
                                }
                                item.setImgs_high(imgs_high);
                            }

                        }
                        item.setId(d.getString("id"));
                        item.setUid(d.getString("uid"));
                        item.setFriends_content(d.getString("content"));
                        String name_att = d.getString("att");
                        item.setName_friends(name_att);
                        // The at ids are split on commas only when att is non-empty, so "12,34"
                        // gives ["12","34"]; otherwise an empty array is stored.
                        String[] name_at = new String[0];
                        String friends_id= d.getString("at");
                        if("".equals(name_att)||name_att==null){
                            item.setFriends_id(name_at);
                        }else {
                            String name_at1 [] = friends_id.split(",");
                            item.setFriends_id(name_at1);
                        }
                        item.setFriends_date(d.getString("create_date"));


                        item.setPraise_num(d.getString("like_count"));
                        item.setReply_count(d.getString("reply_count"));
                        item.setColl_status(d.getString("coll_status"));
                        item.setFlg_like(d.getString("likeflag"));

                        // like_avatar entries are cast to String and copied in order; an empty
                        // array stores an empty list.
                        List<String> imgs_avatar = new ArrayList <String>();
                        JSONArray like_avatar = d.getJSONArray("like_avatar");
                        if(like_avatar.size() == 0){
                            item.setImgs_avatar(imgs_avatar);
                        }else {
                            for (int i1 = 0; i1 < like_avatar.size(); i1++) {
                                imgs_avatar.add((String) like_avatar.get(i1)) ;
                            }
                            item.setImgs_avatar(imgs_avatar);
                        }
                        articles.add(item);
                    }
                    // A single notify after all rows are parsed redraws the list once per
                    // response.
                    adapter.notifyDataSetChanged();
                }




                @Override
                public void requestFailure(int code, String msg) {
                    // A failed refresh empties the list, while a failed page load keeps the
                    // existing rows.
                    if(refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        articles.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // The no-data view shows only when the list is empty at this point, so a
                    // failed page load with rows present hides it.
                    if (articles.size() == 0) {
                        if (noDataView != null) {
                            noDataView.setVisibility(RelativeLayout.VISIBLE);
                        }
                    } else {
                        if (noDataView != null) {
                            noDataView.setVisibility(RelativeLayout.GONE);
                        }
                    }

                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }
    //使菜单栏中图标显示
    @Override
    protected boolean onPrepareOptionsPanel(View v, Menu menu) {
        // Only an exact MenuBuilder instance gets the reflective call; any error is swallowed so
        // the default preparation still runs.
        if(menu != null){
            if(menu.getClass() == MenuBuilder.class){
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", boolean.class);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                }
            }
        }
        return super.onPrepareOptionsPanel(v, menu);
    }
}
