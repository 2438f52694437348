/*
 * Shows the signed-in user's columns in a vertical pull-to-refresh list, loaded through
 * Api.getMyVideoColumn. onCreate wires the views, the adapter and the listeners, and every load
 * then goes through getData. Its callback either replaces the shared videoItems list, when it is
 * given a SwipeRefreshLayout, or appends to it, when it is given null from the scroll listener.
 * The adapter renders that same list, so each change is followed by notifyDataSetChanged. Row taps
 * open the column's video list, edit taps open the column editor, and missing credentials or a 504
 * result send the user to a login screen.
 */
package com.dranoto.own;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.dranoto.home.intf.OnRecyclerViewEditClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.news.adapter.Hh00012_MyZhuanlanAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * Description:我的专栏
 */
public class Hh00012_MyZhuanlanActivity extends BaseActivity {
    @Bind(R.id.text_top_title)
    TextView titleText;
    @Bind(R.id.swipeRefreshLayout_my_zhuanlan)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_my_zhuanlan)
    RecyclerView zhuanlanRecyclerView;
    @Bind(R.id.noDataLayout_my_zhuanlan)
    RelativeLayout noDataLayout;
    /**
     * Request code checked in onActivityResult; a non-cancelled result under this code updates the
     * like count of one row.
     */
    private static final int REQUEST_LIKE = 8;
    private Hh00012_MyZhuanlanAdapter zhuanlanAdapter;
    /**
     * Backing list shared with zhuanlanAdapter; getData fills it, and the click listeners index
     * into it by adapter position, so it must stay in step with what the adapter shows.
     */
    private ArrayList<VideoItem> videoItems;

    @Override
    public int getLayoutResource() {
        return R.layout.hh00012_my_zhuanlan;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads the first 20 entries; because a layout is passed, the
        // reply replaces the list instead of appending to it.
        getData(0, 20, swipeRefreshLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        super.onCreate(savedInstanceState);
        titleText.setText("我的专栏");
        //给SwipeRefreshLayout设置颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        //列表设置
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        zhuanlanRecyclerView.setLayoutManager(layoutManager);
        //刷新时屏蔽列表触摸
        zhuanlanRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while a refresh is running, so rows can't be
                // scrolled or tapped while videoItems is being cleared and refilled.
                return swipeRefreshLayout.isRefreshing();
            }
        });
        //进入界面刷新
        swipeRefreshLayout.setRefreshing(true);
        // The list is created before the adapter so that the adapter, getData and the click
        // listeners all share this one instance.
        videoItems = new ArrayList<>();
        zhuanlanAdapter = new Hh00012_MyZhuanlanAdapter(this, videoItems);
        zhuanlanRecyclerView.setAdapter(zhuanlanAdapter);
        getData(0, 20, swipeRefreshLayout);
        //刷新
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        //加载更多
        zhuanlanRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // onScrolled sets this from the latest dy, so load-more fires only when the last
            // movement before going idle was downward.
            boolean scrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MyZhuanlan", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int last = layoutManager.findLastVisibleItemPosition();
                    int total = layoutManager.getItemCount();
                    // Example: with 20 rows loaded and row 19 the last visible one, getData(20,
                    // 20, null) asks for the next 20 starting at offset 20; the null layout makes
                    // the reply append.
                    if (last == total - 1) {
                        if (scrollingDown) {
                            getData(total, 20, null);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MyZhuanlan", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    scrollingDown = true;
                } else
                    scrollingDown = false;
            }
        });
        //item点击
        zhuanlanAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // position is the adapter position, used directly as an index into videoItems.
                String columnId = videoItems.get(position).getId();
                String ouid = videoItems.get(position).getUid();
                Bundle bundle = new Bundle();
                bundle.putString("ouid", ouid);
                bundle.putString("col_id", columnId);
                openActivity(Hh00013_MyZhuanlanListActivity.class,bundle);
            }
        });
        //编辑点击
        zhuanlanAdapter.setOnRecyclerViewEditClickListener(new OnRecyclerViewEditClickListener() {
            @Override
            public void onRecyclerViewEditClick(View view, int position) {
                String columnId = videoItems.get(position).getId();
                Bundle bundle = new Bundle();
                // The editor receives only the column id, under the key "id".
                bundle.putString("id", columnId);
                openActivity(Hh00012_MyZhuanLanEdit_Activity.class, bundle);
            }
        });
    }

    /**
     * 获取我的专栏列表
     *
     * @param limit_begin
     * @param limit_num
     * @param refreshLayout
     */
    private void getData(int limit_begin, int limit_num, final SwipeRefreshLayout refreshLayout) {
        // Both values are read from the "user" preferences with "" as the default, so a missing
        // entry counts as empty and leads to LoginActivity instead of a request.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("limit_begin", limit_begin);
            params.put("limit_num", limit_num);
            Api.getMyVideoColumn(this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int resultCode, JSONObject dataJson) {
                    // A non-null layout marks a refresh: the spinner stops and the old rows are
                    // dropped so the reply replaces them. With null, the new rows are added after
                    // the ones already shown.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        videoItems.clear();
                    }
                    noDataLayout.setVisibility(View.GONE);
                    // Each element of "data" becomes one VideoItem: thumb goes to smeta,
                    // author_uid to uid, is_pay to flg, pay_price to price and des to description.
                    JSONArray array = dataJson.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        VideoItem videoItem = new VideoItem();
                        videoItem.setId(object.getString("id"));
                        videoItem.setVideo_title(object.getString("title"));
                        videoItem.setSmeta(object.getString("thumb"));
                        videoItem.setUid(object.getString("author_uid"));
                        videoItem.setFlg(object.getString("is_pay"));
                        videoItem.setPrice(object.getString("pay_price"));
                        videoItem.setDescription(object.getString("des"));
                        videoItem.setSum_work(object.getString("sum_work"));
                        videoItems.add(videoItem);
                    }
                    zhuanlanAdapter.notifyDataSetChanged();
                    // The placeholder returns only if the list is empty after this reply. For
                    // example, a refresh with an empty data array shows it, while an empty
                    // load-more page leaves the existing rows visible.
                    if (videoItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void requestFailure(int resultCode, String msg) {
                    // A failed refresh empties the list and redraws it, so the check below shows
                    // the placeholder; a failed load-more keeps the current rows and hides the
                    // placeholder.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        videoItems.clear();
                        zhuanlanAdapter.notifyDataSetChanged();
                    }
                    if (videoItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else
                        noDataLayout.setVisibility(View.GONE);
                    // A resultCode of 504 opens Hh000_ReloginActivity and closes this screen.
                    if (504 == resultCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            // Without a token and userId, no request is made; the login screen replaces this one.
            openActivity(LoginActivity.class);
            finish();
        }
    }

    //刷新回调
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads from offset 0 and passes the layout, so its spinner is
            // stopped and the list is replaced.
            getData(0, 20, swipeRefreshLayout);
        }
    };

    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_LIKE:
                // Only a non-cancelled result that carries data changes anything. "posi" holds the
                // row index as a string, so "3" stores love_num on videoItems.get(3).
                if (resultCode != RESULT_CANCELED) {
                    if (data != null) {
                        String posi = data.getExtras().getString("posi");
                        String love_num = data.getExtras().getString("love_num");
                        videoItems.get(Integer.valueOf(posi)).setLikes(love_num);
                        ((SimpleItemAnimator) zhuanlanRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        zhuanlanAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
        // The superclass still receives every result, after this screen has handled its own.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
