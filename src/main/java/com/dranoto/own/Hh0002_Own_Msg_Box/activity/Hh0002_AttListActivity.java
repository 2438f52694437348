/*
 * Shows a paged list of notification rows that the server returns for the stored user, with
 * pull-to-refresh and loading of the next page at the bottom. getData handles all loading: given
 * the swipe layout it replaces the whole list, and given null it appends one page and releases the
 * loadingMore guard. The adapter is built on the same informItems list that getData fills, so each
 * change ends with notifyDataSetChanged. Tapping a row opens the detail screen for a result, and
 * onActivityResult writes the returned read flag back into that row. Tapping a person opens that
 * user's profile.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.activity;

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
import com.dranoto.excellent_articles.activity.Hh21005_ExcellentArticlesDetailInformActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.adapter.Hh0002_AttListAdapter;
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_InformItem;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0002_AttListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.swipeRefreshLayout_hotnews_information) SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_hotnews_information) RecyclerView recyclerView;
    @Bind(R.id.top_title) TextView titleText;

    private ArrayList<Hh0002_InformItem> informItems;
    private Hh0002_AttListAdapter adapter;
    /**
     * Request code for the detail screen; onActivityResult updates a row only for results that
     * carry this code.
     */
    private static final int REQUEST_CODE_DETAIL = 7;
    /**
     * True while a page load is running, so the scroll listener starts at most one at a time.
     * Refresh requests neither set nor clear it.
     */
    private boolean loadingMore;
    /**
     * Hands RESULT_OK back to the screen that started this one before it closes.
     */
    @OnClick(R.id.news_image_back) public void back(View view) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().getExtras();
        super.onCreate(savedInstanceState);
        titleText.setText("通知");
        refreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true while the spinner shows consumes every touch, so the list cannot be
        // scrolled or tapped until the refresh ends.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing();
            }
        });
        // The spinner shows before the first request, and the refresh path of getData hides it on
        // success or on failure.
        refreshLayout.setRefreshing(true);

        informItems = new ArrayList<>();
        // The adapter gets this same list instance, which getData later clears and fills in place.
        adapter = new Hh0002_AttListAdapter(getApplicationContext(), informItems);
        recyclerView.setAdapter(adapter);

        // The first load uses the refresh path: offset 0, 20 rows, and the layout, so the spinner
        // is hidden afterwards.
        getData(0, 20, refreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds whether the latest scroll step moved down. Load-more then fires only after a
            // downward drag, not when the list simply comes to rest at its end.
            boolean scrolledDown = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();

                    // Example: with 20 rows loaded, last visible position 19 equals 20 - 1. If the
                    // last step scrolled down and no page is pending, getData(20, 20, null) asks
                    // for rows from 20 on and appends them. Using itemCount as the offset keeps
                    // the pages contiguous.
                    if (lastVisibleItemPosition == (itemCount-1) && scrolledDown && !loadingMore) {
                        loadingMore = true;
                        getData(itemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //0代表水平方向，1--上下方向，判断上下方向的滚动的时候不可以再次触发刷新事件
                Log.e("NewsDetail", "--------onScrolled="+"dx="+dx+"---dy="+dy);
                // A positive dy is a downward step. Zero or negative resets the flag, so the last
                // step before idling decides.
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });

        adapter.setOnRecyclerViewItemGoPersonClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // position indexes informItems directly, which matches the rows because the
                // adapter was built on this list.
                String uid = informItems.get(position).getFuid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                String msgId = informItems.get(position).getMsg_id();
                String id = informItems.get(position).getObject_id();
                Intent intent = new Intent(Hh0002_AttListActivity.this, Hh21005_ExcellentArticlesDetailInformActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("msg_id",msgId);
                // The row index goes out as a string under posi so the detail screen can return it
                // and onActivityResult can find the row.
                bundle.putString("posi",String.valueOf(position));
                intent.putExtras(bundle);
                startActivityForResult(intent,REQUEST_CODE_DETAIL);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A row only changes when the detail screen sets a result other than RESULT_CANCELED.
        switch (resultCode){
            case RESULT_CANCELED:
                break;
            default:
                switch (requestCode){
                    case REQUEST_CODE_DETAIL:
                        //标志变为已读
                        if (data != null){
                            // posi is parsed back into the index sent with the request, and
                            // read_flag replaces that row's flag.
                            String posi = data.getExtras().getString("posi");
                            String flag = data.getExtras().getString("read_flag");
                            informItems.get(Integer.valueOf(posi)).setFlag(flag);
                            ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                            // Change animations are turned off just before this full redraw so the
                            // updated row does not cross-fade.
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
        }

        // The superclass still receives every result, cancelled ones included.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutResource() {
        // This is the same layout the attention list screen uses, so both screens bind the same
        // view ids.
        return R.layout.hh51002_activity_news_list;
    }

    /**
     * 重写点击事件的处理方法
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * offset and size become limit_begin and limit_num. A non-null refreshLayout marks a refresh,
     * which replaces the rows and hides the spinner. Null marks a page load, which appends rows
     * and clears loadingMore. If no token or user id is stored, no request is sent: the login
     * screen opens and this one closes.
     */
    private void getData(int offset, int size, final SwipeRefreshLayout refreshLayout) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String uid = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(uid)){
            openActivity(LoginActivity.class);
            finish();
            return;
        }

        JSONObject content = new JSONObject();
        content.put("token", token);
        content.put("limit_begin", offset);
        content.put("limit_num", size);

        Api.whoAtMe_180517(this, content, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int status, JSONObject response) {
                // Only the page-load path sets loadingMore, so only that path resets it, which
                // lets the next bottom scroll fetch another page.
                if (refreshLayout == null) {
                    loadingMore = false;
                }
                if(refreshLayout != null){
                    refreshLayout.setRefreshing(false);
                    // Clearing before the loop makes a refresh replace the rows instead of adding
                    // copies of rows already shown.
                    informItems.clear();
                }

                JSONArray informArray = response.getJSONArray("data");

                // Each element of data becomes one item. Server keys map onto item fields, for
                // example fname to the nickname and favatar to the head image.
                for (int i = 0; i < informArray.size(); i++) {
                    JSONObject object = informArray.getJSONObject(i);
                    Hh0002_InformItem informItem = new Hh0002_InformItem();
                    informItem.setMsg_id(object.getString("msg_id"));
                    informItem.setFlag(object.getString("flag"));
                    informItem.setFuid(object.getString("fuid"));
                    informItem.setObject_id(object.getString("object_id"));
                    informItem.setUser_nickname(object.getString("fname"));
                    informItem.setNotice_date(object.getString("create_date"));
                    informItem.setHead_img(object.getString("favatar"));
                    informItem.setTuid(object.getString("tuid"));
                    informItem.setType(object.getString("type"));

                    informItems.add(informItem);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int status, String msg_error) {
                // On failure a refresh empties the list and hides the spinner, while a failed page
                // load keeps the rows already shown.
                if (refreshLayout == null) {
                    loadingMore = false;
                }
                if(refreshLayout != null){
                    refreshLayout.setRefreshing(false);
                    informItems.clear();
                    adapter.notifyDataSetChanged();
                }

                // Status 504 opens the relogin screen and closes this one, whichever path made the
                // request.
                if(504 == status) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * 下拉刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // Pull-to-refresh reloads the first 20 rows through the refresh path.
        @Override
        public void onRefresh() {
            getData(0, 20, refreshLayout);
        }
    };
}
