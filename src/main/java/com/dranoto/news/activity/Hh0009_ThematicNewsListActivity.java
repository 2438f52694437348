/*
 * Shows a paged list of news items for one topic, whose id arrives in the launching intent's
 * extras. onCreate wires the views, starts a first load of 20 items and registers pull-to-refresh
 * and scroll-to-end listeners, all of which call getData. getData's third argument selects the
 * mode: a non-null refresh layout replaces the list, while null appends a page and clears the
 * isLoadingMore flag. Tapping an item opens the detail screen for a result, and onActivityResult
 * writes the returned browse count back into the shared newsList.
 */
package com.dranoto.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.news.adapter.Hh0009_ThematicNewsListAdapter;
import com.dranoto.news.model.NewsInformationItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0009_ThematicNewsListActivity extends BaseActivity implements OnRecyclerViewItemClickListener{

    @Bind(R.id.swipeRefreshLayout_thematicnews_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_thematicnews_information)
    RecyclerView recyclerView;
    @Bind(R.id.top_title)
    TextView topTitle;

    private Hh0009_ThematicNewsListAdapter adapter;

    private ArrayList<NewsInformationItem> newsList;

    private boolean isLoadingMore = false;

    String id;//专题id
    private static final int REQUEST_DETAIL = 8;//去往详情页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The caller must supply the topic id as the "id" extra, because every request built in
        // getData sends it.
        id = getIntent().getExtras().getString("id");
        super.onCreate(savedInstanceState);
        topTitle.setText("专题新闻");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // While a refresh is running, returning true consumes every touch on the list. The user
        // therefore cannot scroll or tap items until the spinner stops.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        //首次进入时显示加载
        swipeRefreshLayout.setRefreshing(true);
        newsList = new ArrayList<>();
        adapter = new Hh0009_ThematicNewsListAdapter(getApplicationContext(), newsList);
        recyclerView.setAdapter(adapter);

        // The first page starts at offset 0 and holds 20 items. Passing the layout makes the
        // response replace the list and stop the spinner.
        getData(0, 20, swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the latest scroll step moved downward (dy > 0). Reaching the end by
            // scrolling up therefore does not trigger a load.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // A page is requested only when scrolling has stopped, the last item is
                    // visible, the last step was downward and no page is pending. Example: with 20
                    // items loaded, seeing position 19 calls getData(20, 20, null), which asks for
                    // items 20 to 39. The flag is set first so that further idle events wait until
                    // the callback clears it.
                    if (lastVisiblePosition == (totalItemCount - 1) && scrolledDown && !isLoadingMore) {
                        isLoadingMore = true;
                        getData(totalItemCount, 20, null);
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
                    scrolledDown = false;
                }
            }
        });

        //recyclerView的item点击事件
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int position) {
                //传递专题id，跳转专题详情界面
                String thematic_news_id = newsList.get(position).getThematic_news_id();
                Intent intent = new Intent(Hh0009_ThematicNewsListActivity.this, Hh00011_ThematicNewsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("thematic_news_id", thematic_news_id);
                // The position travels as a string and must come back under the same key so that
                // onActivityResult can update that row.
                bundle.putString("posi", String.valueOf(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_DETAIL);
            }
        });
    }

    @OnClick(R.id.news_image_back)
    public void back(View view){
        // Reports RESULT_OK to the caller before closing.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that are not cancelled and carry data are applied. The "posi" extra is
        // parsed with Integer.valueOf, and that item takes the returned "browse" value as its
        // follow count.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_DETAIL:
                    if(data != null) {
                        String position = data.getExtras().getString("posi");
                        String browse = data.getExtras().getString("browse");
                        newsList.get(Integer.valueOf(position)).setFollow_num(browse);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0003_activity_thematic_news_list;
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }

    //刷新监听
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads from offset 0, which replaces the whole list.
            getData(0, 20, swipeRefreshLayout);
        }
    };

    /**
     * limit_begin is the offset of the first item and count is the page size. swipeRefreshLayout
     * is non-null for a refresh and null for appending a page.
     */
    private void getData(int limit_begin, int count, final SwipeRefreshLayout swipeRefreshLayout) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        // A missing token or user id sends the user to login and closes this screen without
        // sending any request.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        JSONObject js = new JSONObject();
        js.put("token", token);
        js.put("id",id);//专题id
        js.put("limit_begin",limit_begin);//条目起点
        js.put("limit_num",count);//条目数目
        //请求数据
        Api.getSpecialNewsList_0725(this, js, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                // A refresh clears the old items before the new page is added. An appended page
                // only reopens paging by clearing isLoadingMore.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    newsList.clear();
                } else {
                    isLoadingMore = false;
                }
                // Each element of "data" is mapped field by field: "browse" becomes the follow
                // count and "reply_count" becomes the comment count. An empty array leaves a
                // refreshed list empty.
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    NewsInformationItem item = new NewsInformationItem();
                    item.setFollow_num(object.getString("browse"));
                    item.setThematic_news_id(object.getString("id"));
                    item.setThematic_name(object.getString("title"));
                    item.setThematic_content(object.getString("describe"));
                    item.setThematic_img(object.getString("img"));
                    item.setCreate_date(object.getString("create_date"));
                    item.setComment_num(object.getString("reply_count"));
                    newsList.add(item);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String cause) {
                // On failure a refresh empties the list, while a failed page load keeps the items
                // already shown and only reopens paging.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    newsList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    isLoadingMore = false;
                }
                // Code 504 sends the user to the re-login screen and closes this one.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

}
