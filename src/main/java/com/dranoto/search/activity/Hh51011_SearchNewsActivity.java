/*
 * Searches news by keyword and lists the results a page of 20 at a time, loading the next page
 * when the user scrolls to the bottom. search starts a new query at offset 0, and the scroll
 * listener asks for further pages through the same loadSearchPage call, which appends each
 * response's rows to newsList. newsList is the one list shared with the adapter, and the keyword
 * and loadingMore fields carry state between the search button, the scroll listener and the
 * request callbacks. Tapping a row opens one of three detail screens by its type, and the counts
 * those screens return are written back into that row.
 */
package com.dranoto.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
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
import com.dranoto.news.activity.Hh00010_IndustryMediaArtcleDetailReleaseActivity;
import com.dranoto.news.activity.Hh00011_ThematicNewsDetailActivity;
import com.dranoto.news.activity.Hh0007_HotNewsDetailActivity;
import com.dranoto.news.model.NewsInformationItem;
import com.dranoto.search.adapter.Hh51002_NewsListAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh51011_SearchNewsActivity extends BaseEditActivity implements OnRecyclerViewItemClickListener {

    /**
     * Filled in by the view binder, so every bound field is null until binding has run and must
     * not be used before then.
     */
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.edit_input_keyword)
    EditText editInputKeyword;

    @Bind(R.id.noDataLayout_search)
    RelativeLayout noDataLayout;

    @Bind(R.id.search_key)
    TextView searchKey;

    /**
     * Created in onCreate and handed to the adapter there; it is cleared and appended to but never
     * replaced, so the adapter always shows this same instance.
     */
    private ArrayList<NewsInformationItem> newsList;
    private Hh51002_NewsListAdapter newsListAdapter;

    /**
     * Set only by search; the scroll listener pages with this stored value, so edits to the text
     * box take effect only after the search button is pressed again.
     */
    private String keyword;
    /**
     * Set to true by the scroll listener before it requests a page and cleared by both request
     * callbacks, so only one page request is pending at a time from scrolling.
     */
    private boolean loadingMore;

    //判断是哪个页面返回
    private static final int REQUEST_THEMATIC_NEWS = 8;
    /**
     * Passed to startActivityForResult and matched again in onActivityResult; the three values
     * must stay distinct.
     */
    private static final int REQUEST_HOT_NEWS = 9;
    private static final int REQUEST_MEDIA_NEWS = 10;

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener =
            new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    // No data is requested here; the runnable only hides the spinner 1000 ms
                    // later, and only if isActive is true at that moment.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isActive) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    }, 1000);
                }
            };

    /**
     * actionbar 左边返回按钮
     *
     * @param view
     */
    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    /**
     * 搜索按钮
     *
     * @param view
     */
    @OnClick(R.id.btn_search)
    public void search(View view) {
        // An empty keyword, as judged by StringUtils.isEmpty, only shows a toast and sends no
        // request.
        keyword = editInputKeyword.getText().toString();
        if (StringUtils.isEmpty(keyword)) {
            toast("请输入要搜索的内容");
        } else {
            // Old results are removed and the adapter is told at once, so stale rows disappear
            // before the new response arrives.
            if (newsList != null) {
                newsList.clear();
                newsListAdapter.notifyDataSetChanged();
            }
            loadSearchPage(keyword, 0, 20);
        }
    }

    /**
     * 搜索
     */
    private void loadSearchPage(final String searchText, int limitBegin, int limitNum) {
        String token = (String) SharePrefsUtils.get(Hh51011_SearchNewsActivity.this, "user", "token", "");
        // Request body: the search text plus the row offset and the page size.
        JSONObject json = new JSONObject();
        json.put("key", searchText);
        json.put("limit_begin", limitBegin);
        json.put("limit_num", limitNum);

        Api.searchNews(Hh51011_SearchNewsActivity.this, json, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int status, JSONObject res) {
                // Cleared on success so the next bottom-of-list scroll can ask for another page.
                loadingMore = false;

                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Each page's rows are appended in order. The no-data layout is hidden once rows exist.
                JSONArray newsListTemp = res.getJSONArray("data");
                for (int i = 0; i < newsListTemp.size(); i++) {
                    JSONObject newsObj = newsListTemp.getJSONObject(i);

                    NewsInformationItem item = new NewsInformationItem();
                    item.setHeader_title(newsObj.getString("title"));
                    item.setNews_content(newsObj.getString("describe"));
                    item.setNews_date(newsObj.getString("create_date"));
                    item.setNews_browsing_num(newsObj.getString("browse"));
                    item.setNews_comment_num(newsObj.getString("commentnum"));
                    item.setImg(newsObj.getString("img"));
                    item.setId(newsObj.getString("id"));
                    item.setNews_type(newsObj.getString("type"));
                    item.setImid(newsObj.getString("imid"));
                    newsList.add(item);
                }
                newsListAdapter.notifyDataSetChanged();
                // The no-data layout is only hidden here, never shown; an empty data array leaves
                // it as it was.
                if (!newsList.isEmpty()) {
                    noDataLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void requestFailure(int status, String message) {
                loadingMore = false;
                // A failure with no rows listed shows the no-data layout with the keyword in
                // quotes, so searching news displays "news". A failure after rows exist is treated
                // as the end of paging and only shows a toast.
                if (newsList.size() == 0) {
                    newsListAdapter.notifyDataSetChanged();
                    if (newsList.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        searchKey.setText("\"" + searchText + "\"");
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                } else {
                    toast("没有更多数据了");
                }

                // Status 504 opens the relogin screen and closes this one, after the handling
                // above has already run.
                if(504 == status){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the adapter so that the adapter receives this list instance.
        newsList = new ArrayList<>();
        // The adapter is null on a new instance, so this setup runs once per activity.
        if (newsListAdapter == null) {
            // Kept final so the scroll listener can ask it for the last visible position and the
            // item count.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            newsListAdapter = new Hh51002_NewsListAdapter(this, newsList);
            mRecyclerView.setAdapter(newsListAdapter);
            //添加RecyclerView的点击事件
            newsListAdapter.setOnRecyclerViewItemClickListener(this);
            swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
            //上拉加载更多
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Holds the direction of the most recent onScrolled call only; dy of 12 sets it to
                // true, while dy of 0 or less sets it to false, so a final upward or zero move
                // blocks loading.
                boolean isScrollingDown = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //获取最后一个可见的itemPosition
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        // More rows load only when scrolling has stopped, the last row is on
                        // screen and the last scroll moved down. The offset sent is the row
                        // count: with 20 rows shown, limit_begin is 20 and limit_num is 20.
                        if (lastVisibleItemPosition == layoutManager.getItemCount() - 1 && isScrollingDown && !loadingMore) {
                            //请求网络获新数据源取更多的数据源，并更新adapter
                            loadingMore = true;
                            // Uses the stored keyword, not the current text in the input box.
                            loadSearchPage(keyword, lastVisibleItemPosition + 1, 20);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                    if (dy > 0) {
                        isScrollingDown = true;
                    } else {
                        isScrollingDown = false;
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_search;
    }

    /**
     * The position indexes newsList directly. Type "hot" opens the hot news screen with "id",
     * "media" opens the media screen with "articles_id" and "imid", and any other type, including
     * null, opens the thematic screen with "thematic_news_id". Each screen also gets the position
     * as the string "posi" so the row can be updated on return.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        Bundle extras = new Bundle();
        String type = newsList.get(position).getNews_type();
        String id = newsList.get(position).getId();
        String imid = newsList.get(position).getImid();
        if ("hot".equals(type)) {
            //跳转热点新闻详情
            Intent intent = new Intent(this, Hh0007_HotNewsDetailActivity.class);
            extras.putString("id", id);//文章的id
            extras.putString("posi", String.valueOf(position));//用于返回后更新浏览数和评论数
            intent.putExtras(extras);
            startActivityForResult(intent, REQUEST_HOT_NEWS);

        } else if ("media".equals(type)) {
            //跳转行业媒体
            Intent intent = new Intent(this, Hh00010_IndustryMediaArtcleDetailReleaseActivity.class);
            extras.putString("articles_id", id);//文章的id
            extras.putString("imid", imid);
            extras.putString("posi", String.valueOf(position));
            intent.putExtras(extras);
            startActivityForResult(intent, REQUEST_MEDIA_NEWS);

        } else {
            //专题新闻详情
            Intent intent = new Intent(this, Hh00011_ThematicNewsDetailActivity.class);
            extras.putString("thematic_news_id", id);//文章的id
            extras.putString("posi", String.valueOf(position));
            intent.putExtras(extras);
            startActivityForResult(intent, REQUEST_THEMATIC_NEWS);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than RESULT_CANCELED updates the row. The three detail screens
        // return the counts under different keys: thematic "browse"/"recount", hot
        // "browse_num"/"recount_num", media "browse"/"reply". "posi" must parse as an int and
        // still index newsList.
        if (resultCode != RESULT_CANCELED) {
            // Request codes not listed here are ignored, and the super call still runs.
            switch (requestCode) {
                case REQUEST_THEMATIC_NEWS:
                    if (null != data) {
                        Bundle showbundle = data.getExtras();
                        String posi = showbundle.getString("posi");
                        String browse_num = showbundle.getString("browse");
                        String recount_num = showbundle.getString("recount");
                        newsList.get(Integer.valueOf(posi)).setNews_browsing_num(browse_num);
                        newsList.get(Integer.valueOf(posi)).setNews_comment_num(recount_num);
                        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        // The whole list is refreshed even though only one row changed.
                        newsListAdapter.notifyDataSetChanged();
                    }

                    break;
                case REQUEST_HOT_NEWS:
                    if (null != data) {
                        Bundle showbundle = data.getExtras();
                        String posi = showbundle.getString("posi");
                        String browse_num = showbundle.getString("browse_num");
                        String recount_num = showbundle.getString("recount_num");
                        // Only the hot news screen returns its counts under the "_num" keys.
                        newsList.get(Integer.valueOf(posi)).setNews_browsing_num(browse_num);
                        newsList.get(Integer.valueOf(posi)).setNews_comment_num(recount_num);
                        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        newsListAdapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_MEDIA_NEWS:
                    if (null != data) {
                        Bundle showbundle = data.getExtras();
                        String posi = showbundle.getString("posi");
                        String browse_num = showbundle.getString("browse");
                        // The media screen's "reply" value becomes the comment count.
                        String recount_num = showbundle.getString("reply");
                        newsList.get(Integer.valueOf(posi)).setNews_comment_num(recount_num);
                        newsList.get(Integer.valueOf(posi)).setNews_browsing_num(browse_num);
                        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        newsListAdapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
        // Runs for every result, including canceled ones and unknown request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
