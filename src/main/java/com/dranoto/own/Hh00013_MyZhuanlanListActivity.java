/*
 * Lists the videos of one column in a two-column grid, with pull-to-refresh, long-press drag and
 * paged loading through Api.getColumnVideos. The column id and author uid arrive in the launching
 * Intent's extras, as written by Hh00012_MyZhuanlanActivity's row click. getData fills two
 * parallel lists, videoItems and videoIds, which the adapter shares. A call with a
 * SwipeRefreshLayout replaces them, and a call with null appends one page, with loadingMore
 * keeping at most one append in flight. Row clicks open the video detail screen for a result that
 * updates a like count, and edit clicks open the video editor.
 */
package com.dranoto.own;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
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
import com.dranoto.helper.ItemDragHelperCallback;
import com.dranoto.home.intf.OnRecyclerViewEditClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.home.view.SpaceItemDecoration;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.look.activity.Hh41002_VideoZoneDetailActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的专栏-列表
 */
public class Hh00013_MyZhuanlanListActivity extends BaseActivity {
    @Bind(R.id.text_top_title)
    TextView titleText;
    @Bind(R.id.text_msg)
    TextView messageText;
    @Bind(R.id.swipeRefreshLayout_video)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_video)
    RecyclerView recyclerView;
    @Bind(R.id.noDataLayout_latest_home)
    RelativeLayout noDataLayout;
    private Hh00013_MyZhuanlanListAdapter listAdapter;
    private ArrayList<VideoItem> videoItems;
    /**
     * Taken from the "col_id" extra, sent as column_id with every request, and passed on to the
     * detail and edit screens.
     */
    private String columnId;
    private String authorUid;
    /**
     * Holds each row's "id" in the same order as videoItems; getData clears and fills both lists
     * together so their indexes stay aligned, and the adapter is given this list as well.
     */
    private List<String> videoIds = new ArrayList<>();
    /**
     * True while a load-more request is waiting for its reply.
     */
    private boolean loadingMore = false;
    /**
     * Request code used when opening the detail screen and matched in onActivityResult.
     */
    private static final int REQUEST_LIKE = 8;

    @Override
    public int getLayoutResource() {
        return R.layout.hh00013_fragment_video;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads the first 20 videos and replaces both lists.
        getData(0, 20, swipeRefreshLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        super.onCreate(savedInstanceState);
        // getExtras() is dereferenced directly, so this activity must be started with extras, as
        // the column list's row click does.
        authorUid = bundle.getString("ouid");
        columnId = bundle.getString("col_id");
        titleText.setText("我的专栏");
        //给SwipeRefreshLayout设置颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        //列表设置（2列）
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // 设置条目间距
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));
        recyclerView.setLayoutManager(layoutManager);
        //拖拽
        ItemDragHelperCallback callback = new ItemDragHelperCallback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Long press starts a drag through ItemTouchHelper; what a move does to the data
                // is decided by ItemDragHelperCallback.
                return true;
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        //进入界面刷新
        swipeRefreshLayout.setRefreshing(true);
        videoItems = new ArrayList<>();
        // 加载数据
        getData(0, 20, swipeRefreshLayout);
        // The adapter gets the same videoItems and videoIds instances, so whatever getData puts in
        // them is shown after notifyDataSetChanged.
        listAdapter = new Hh00013_MyZhuanlanListAdapter(this, videoItems,videoIds);
        recyclerView.setAdapter(listAdapter);
        //刷新
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        //加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // onScrolled sets this from the latest dy, so paging fires only after a downward
            // scroll.
            boolean scrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int last = layoutManager.findLastVisibleItemPosition();
                    int total = layoutManager.getItemCount();
                    if (last == total - 1) {
                        // Example: with 20 rows loaded and row 19 visible at the bottom,
                        // loadingMore becomes true and getData(20, 10, null) fetches the next 10.
                        // Further idle events at the end are ignored until the reply or the
                        // failure clears the flag.
                        if (scrollingDown && !loadingMore) {
                            loadingMore = true;
                            getData(total, 10, null);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    scrollingDown = true;
                } else
                    scrollingDown = false;
            }
        });
        //item点击
        listAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                String id = videoItems.get(position).getId();
                String uid= videoItems.get(position).getUid();
                Intent intent = new Intent(Hh00013_MyZhuanlanListActivity.this, Hh41002_VideoZoneDetailActivity.class);
                Bundle bundle = new Bundle();
                Log.e("uid11111111111", uid);
                bundle.putString("uid", uid);
                Log.e("id11111111111111", id);
                bundle.putString("vid", id);
                Log.e("col_id1111111111", columnId);
                bundle.putString("col_id", columnId);
                // posi is the zero-based adapter position; onActivityResult reads "posi" back from
                // the result to find the row whose likes to update.
                bundle.putString("posi",String.valueOf(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_LIKE);
            }
        });
        //编辑点击
        listAdapter.setOnRecyclerViewEditClickListener(new OnRecyclerViewEditClickListener() {
            @Override
            public void onRecyclerViewEditClick(View view, int position) {
                String id = videoItems.get(position).getId();
                String vedioId = videoItems.get(position).getVideo_id();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("col_id", columnId);
                // Unlike the row click, the editor gets position + 1, so the first row is sent as
                // "1".
                bundle.putString("posi", String.valueOf(position + 1));
                bundle.putString("vedio_id", vedioId);
                openActivity(Hh00012_MyZhuanLanVedioEdit_Activity.class, bundle);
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
        // Missing credentials, read with "" as the default, skip the request and open
        // LoginActivity instead.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject params = new JSONObject();
            params.put("column_id", columnId);
            params.put("token", token);
            params.put("limit_begin", limit_begin);
            params.put("limit_num", limit_num);
            Api.getColumnVideos(this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int resultCode, JSONObject dataJson) {
                    // A null layout marks a load-more call, so its reply clears loadingMore; the
                    // failure path does the same, so a failed page does not stop later ones.
                    if (refreshLayout == null) {
                        loadingMore = false;
                    }
                    // A refresh stops the spinner and empties both lists together, keeping them
                    // aligned before the new rows come in.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        videoItems.clear();
                        videoIds.clear();
                    }
                    // The success path hides the placeholder and does not show it again, even when
                    // data is empty.
                    noDataLayout.setVisibility(View.GONE);
                    JSONArray array = dataJson.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        VideoItem videoItem = new VideoItem();
                        videoItem.setDescription(object.getString("des"));
                        videoItem.setId(object.getString("id"));
                        videoItem.setUid(object.getString("uid"));
                        // pic is stored as smeta; video_id is kept separately from id because the
                        // edit click sends both to the editor.
                        videoItem.setSmeta(object.getString("pic"));
                        videoItem.setUpload_date(object.getString("upload_date"));
                        videoItem.setVideo_id(object.getString("video_id"));
                        videoItems.add(videoItem);
                        // Added in the same iteration as the VideoItem, so videoIds.get(i) always
                        // matches videoItems.get(i).
                        videoIds.add(object.getString("id"));
                    }
                    listAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int resultCode, String msg) {
                    if (refreshLayout == null) {
                        loadingMore = false;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        videoItems.clear();
                        videoIds.clear();
                        listAdapter.notifyDataSetChanged();
                    }
                    // After a failure, an empty list shows the placeholder and hides messageText;
                    // if rows remain, as after a failed load-more, the rows stay and messageText
                    // is shown.
                    if (videoItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        messageText.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                        messageText.setVisibility(View.VISIBLE);
                    }
                    // A resultCode of 504 opens Hh000_ReloginActivity and closes this screen.
                    if (504 == resultCode) {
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

    //刷新回调
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads from offset 0 and passes the layout, so both lists are
            // replaced.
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
                if (resultCode != RESULT_CANCELED) {
                    if (data != null) {
                        String posi = data.getExtras().getString("posi");
                        String love_num = data.getExtras().getString("love_num");
                        // posi is the index the row click sent, for example "2" updates
                        // videoItems.get(2) with love_num.
                        videoItems.get(Integer.valueOf(posi)).setLikes(love_num);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        listAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
        // The superclass receives every result after this screen has handled REQUEST_LIKE.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
