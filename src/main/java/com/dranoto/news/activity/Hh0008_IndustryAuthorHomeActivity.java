/*
 * Shows an author's home page: a header row with the author's profile, the author's articles in
 * pages below it, and subscribe or unsubscribe images. onCreate reads the author id and the
 * caller's position, loads the first page through getData and asks loadSubscribeStatus which image
 * to show. Pull-to-refresh reloads from zero and replaces the rows, and scrolling down to the last
 * row appends the next page. Article taps open the detail screen for a result whose counts are
 * written back into items, and back returns the current subscription flag to the caller.
 */
package com.dranoto.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.dranoto.news.adapter.Hh0008_IndustryAuthorHomeAdapter;
import com.dranoto.news.model.IndustryAuthorHomeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0008_IndustryAuthorHomeActivity extends BaseActivity implements
        OnRecyclerViewItemClickListener {
    @Bind(R.id.recyclerView_author_artcle_list)
    RecyclerView articleList;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.swipeRefreshLayout_author_artcle_list)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.img_subscribe1)
    ImageView subscribeButton;
    @Bind(R.id.img_subscribe2)
    ImageView cancelSubscribeButton;
    /**
     * items holds the rows given to the adapter, and each change to it is followed by
     * notifyDataSetChanged.
     */
    private Hh0008_IndustryAuthorHomeAdapter adapter;
    // 行业文章集合
    private ArrayList<IndustryAuthorHomeItem> items;
    /**
     * Request code for the article detail screen; onActivityResult only handles results carrying
     * this code.
     */
    private static final int REQUEST_CODE_ARTICLE_DETAIL = 8;
    /**
     * id is the author id sent with every request. position is the caller's list position, kept as
     * a string and handed back unchanged by back().
     */
    private String id, position, authorName;
    private String unusedText;

    /**
     * Pull-to-refresh asks for the first 20 rows and passes the refresh layout. That makes getData
     * stop the spinner and clear items before refilling, so the list is replaced rather than
     * appended to.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            getData(0, 20, refreshLayout);
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.hh0003_activity_industry_author_artclelist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, and the views are only touched after it. The
        // intent must carry a bundle; a missing posi key just gives null.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        id = bundle.getString("id");
        position = bundle.getString("posi");
        // 刷新条
        refreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        articleList.setLayoutManager(layoutManager);

        // Returning true while a refresh runs consumes every touch on the list, so rows cannot be
        // scrolled or tapped until the reload ends.
        articleList.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (refreshLayout.isRefreshing()) {
                    return true;
                }
                return false;
            }
        });
        // 一进来就显示刷新
        refreshLayout.setRefreshing(true);
        items = new ArrayList<>();
        adapter = new Hh0008_IndustryAuthorHomeAdapter(getApplicationContext(),
                items);
        articleList.setAdapter(adapter);
        // Initial load: start 0 makes getData add the author header first, and passing
        // refreshLayout makes it switch off the spinner that was turned on above once the reply
        // arrives.
        getData(0, 20, refreshLayout);
        // 刷新监听器
        refreshLayout.setOnRefreshListener(refreshListener);
        // 滚动监听器
        articleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the latest scroll moved down the list. It is set in onScrolled and
            // checked when scrolling stops, so reaching the end by scrolling up never triggers a
            // load.
            boolean canLoadMore = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // 如果滚动停止
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个可见item的index（注意是可见的view上，和RecycleView没有关系）
                    int lastVisibleItemIndex = layoutManager
                            .findLastVisibleItemPosition();
                    int count = layoutManager.getItemCount();

                    // The count includes the author header. With a header and 20 articles, count
                    // is 21, index 20 is last, and the next request starts at 20.
                    if (lastVisibleItemIndex == (count - 1) && canLoadMore && count > 1) {
                        // Passing null instead of the refresh layout makes getData append rows
                        // rather than clear items. count > 1 keeps a list that holds only the
                        // header from asking for more.
                        getData(count - 1, 20, null);

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy="
                        + dy);
                // A positive dy means the content moved up, toward later rows.
                if (dy > 0) {
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // The click position indexes items directly, so with the header at index 0 the
                // first article is position 1. The same index is sent as posi and comes back in
                // onActivityResult.
                String article_id = items.get(position).getArticles_id();
                Intent intent = new Intent(Hh0008_IndustryAuthorHomeActivity.this,
                        Hh00010_IndustryMediaArtcleDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("articles_id", article_id);
                bundle.putString("posi", String.valueOf(position));
                bundle.putString("id", id);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_ARTICLE_DETAIL);
            }
        });
        // Subscription state is requested separately from the article list. Until it answers, both
        // images keep the visibility the layout gives them.
        loadSubscribeStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Counts are only updated when the detail screen sets a result other than
        // RESULT_CANCELED.
        if (resultCode != RESULT_CANCELED) {
            // The detail screen returns its posi together with fresh browse and reply counts for
            // the article and the author's totals. posi must parse to a valid index into items,
            // and index 0 is treated as the author header.
            switch (requestCode) {
                case REQUEST_CODE_ARTICLE_DETAIL:
                    if (data != null) {
                        String position = data.getExtras().getString("posi");
                        String articles_browse = data.getExtras().getString(
                                "browse");
                        String articles_comment = data.getExtras().getString(
                                "reply");
                        String authorBrowse = data.getExtras().getString(
								"auth_browse");
                        String authorReply = data.getExtras().getString(
								"auth_reply");
                        items.get(Integer.valueOf(position)).setIndustry_artcle_comment(articles_comment);
                        items.get(Integer.valueOf(position)).setIndustry_artcle_browse(articles_browse);
						items.get(0).setIndustry_anthor_browsenum(authorBrowse);
						items.get(0).setIndustry_anthor_commentnum(authorReply);
                        ((SimpleItemAnimator) articleList.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    @OnClick(R.id.news_image_back)
    public void back(View v) {
        // back does not finish at once. It first asks the server for the current subscription
        // flag, then returns it with RESULT_OK and this screen's posi. If the request fails with
        // any code other than 504, the screen stays open.
        String token = (String) SharePrefsUtils.get(Hh0008_IndustryAuthorHomeActivity.this, "user",
                "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("ouid", id);
        Api.subscribeStatus(Hh0008_IndustryAuthorHomeActivity.this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                // sub_flag is passed on as the server's string; loadSubscribeStatus treats "1" as
                // subscribed.
                String subFlag = result.getJSONObject("data").getString("sub_flag");
                Intent intent = new Intent();
                intent.putExtra("sub_flag", subFlag);
                intent.putExtra("posi", position);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void requestFailure(int code, String msg) {
                // A 504 is handled as an expired session: the relogin screen opens and this one
                // closes.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.img_subscribe1)
    public void img_subscribe1(View v) {
        String token = (String) SharePrefsUtils.get(Hh0008_IndustryAuthorHomeActivity.this, "user",
                "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("ouid", id);
        // On success the subscribe image is hidden and the unsubscribe image is shown, the same
        // state loadSubscribeStatus sets for sub_flag "1". On failure the visibility is unchanged
        // and only the message is shown.
        Api.addSubscribe(Hh0008_IndustryAuthorHomeActivity.this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                toast(result.getString("descrp"));
                subscribeButton.setVisibility(View.GONE);
                cancelSubscribeButton.setVisibility(View.VISIBLE);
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

    @OnClick(R.id.img_subscribe2)
    public void img_subscribe2(View v) {
        String token = (String) SharePrefsUtils.get(Hh0008_IndustryAuthorHomeActivity.this, "user",
                "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("ouid", id);
        // The reverse of img_subscribe1: a successful cancel brings the subscribe image back.
        Api.cancelSubscribe(Hh0008_IndustryAuthorHomeActivity.this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                toast(result.getString("descrp"));
                cancelSubscribeButton.setVisibility(View.GONE);
                subscribeButton.setVisibility(View.VISIBLE);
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

    private void loadSubscribeStatus() {
        String token = (String) SharePrefsUtils.get(Hh0008_IndustryAuthorHomeActivity.this, "user",
                "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("ouid", id);
        Api.subscribeStatus(Hh0008_IndustryAuthorHomeActivity.this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                // Only the string "1" counts as subscribed. Any other value, including a missing
                // flag, which reads as null, shows the subscribe image.
                if ("1".equals(result.getJSONObject("data").getString("sub_flag"))) {
                    subscribeButton.setVisibility(View.GONE);
                    cancelSubscribeButton.setVisibility(View.VISIBLE);
                } else {
                    cancelSubscribeButton.setVisibility(View.GONE);
                    subscribeButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * start is the row offset sent as limit_begin, and num is the page size. A non-null refresh
     * marks a full reload and null marks an append. Without a stored token and user id, the login
     * screen opens and no request is made.
     */
    private void getData(final int start, int num,
                         final SwipeRefreshLayout refresh) {
        String token = (String) SharePrefsUtils.get(Hh0008_IndustryAuthorHomeActivity.this, "user",
                "token", "");
        String userID = (String) SharePrefsUtils.get(Hh0008_IndustryAuthorHomeActivity.this, "user",
                "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userID)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("limit_begin", start);
        params.put("limit_num", num);

        Api.getMediaNewsList(Hh0008_IndustryAuthorHomeActivity.this, params,
                new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int code, JSONObject result) {
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                            items.clear();
                        }
                        // Only the first element of the data array is read. Its author, articles
                        // and topimg entries feed the header and the rows.
                        JSONArray array = result.getJSONArray("data");
                        JSONObject obj = array.getJSONObject(0);
                        JSONObject authorObj = obj.getJSONObject("author");
                        JSONArray articles = obj.getJSONArray("articles");
                        JSONObject img = obj.getJSONObject("topimg");
                        img.getString("describe");
                        // Only a page starting at zero builds the header, so after the initial
                        // load or a refresh items[0] is the author row that onActivityResult
                        // updates.
                        if (start == 0) {
                            IndustryAuthorHomeItem authHomeObj = new IndustryAuthorHomeItem();
                            // TYPE_TITLE_TOP marks the author header row; article rows use
                            // TYPE_ARTICLE_LIST.
                            authHomeObj.setType(Hh0008_IndustryAuthorHomeAdapter.TYPE_TITLE_TOP);
                            authHomeObj.setIndustry_anthor_nickname1(authorObj.getString("user_nicename"));// 作者名字
                            authorName = authorObj.getString("user_nicename");
                            topTitle.setText(authorName);
                            authHomeObj.setIndustry_anthor_artclesum(authorObj.getString("newscnt"));// 文章总数
                            authHomeObj.setIndustry_anthor_banner(img.getString("img"));// 顶部图片
                            authHomeObj.setIndustry_anthor_browsenum(authorObj.getString("browse"));// 浏览数
                            authHomeObj.setIndustry_anthor_commentnum(authorObj.getString("replys"));// 回复数
                            authHomeObj.setIndustry_anthor_myfanssum(authorObj.getString("fans_num"));// 粉丝数
                            // substring(0, 10) keeps the first ten characters of create_time, and
                            // of lasttime below. Each value must be at least ten characters long,
                            // or substring throws. The register date and the setup date get the
                            // same value.
                            authHomeObj.setIndustry_anthor_register_date(authorObj
                                    .getString("create_time").substring(0, 10));// 注册日期
                            authHomeObj.setIndustry_anthor_setupdate(authorObj
                                    .getString("create_time").substring(0, 10));// 注册日期
                            authHomeObj.setIndustry_anthorimg1(authorObj.getString("avatar"));// 作者头像
                            authHomeObj.setIndustry_anthor_update_date(authorObj
                                    .getString("lasttime").substring(0, 10));
                            authHomeObj.setSignature(authorObj.getString("signature"));// 个人签名

                            items.add(authHomeObj);
                        }
                        // Each article becomes a TYPE_ARTICLE_LIST row appended after the existing
                        // ones. On a load-more page nothing was cleared, so rows from earlier
                        // pages stay.
                        for (int i = 0; i < articles.size(); i++) {
                            JSONObject articleObj = articles.getJSONObject(i);
                            IndustryAuthorHomeItem item = new IndustryAuthorHomeItem();
                            item.setType(Hh0008_IndustryAuthorHomeAdapter.TYPE_ARTICLE_LIST);
                            item.setIndustry_artcle_browse(articleObj
                                    .getString("browse"));// 浏览数
                            item.setArticles_id(articleObj
                                    .getString("id"));
                            item.setIndustry_artcle_comment(articleObj
                                    .getString("reply"));// 回复数
                            item.setIndustry_artcle_anthor_nickname(articleObj
                                    .getString("user_nicename"));// 作者昵称
                            item.setIndustry_artcle_author_newsimg(articleObj
                                    .getString("img"));// 列表成员 消息图片
                            item.setIndustry_artcle_authorimg(articleObj
                                    .getString("avatar"));// 作者头像
                            item.setIndustry_artcle_title(articleObj
                                    .getString("describe")); // 新闻标题
                            items.add(item);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void requestFailure(int code, String msg) {
                        // A failed reload also empties the list and redraws it, so a failed
                        // pull-to-refresh shows no rows, while a failed load-more keeps the
                        // current ones.
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                            items.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (504 == code) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });
    }
}
