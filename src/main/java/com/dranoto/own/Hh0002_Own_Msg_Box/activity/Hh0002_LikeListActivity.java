/*
 * Shows the user's like notifications as a paged list, 20 per request, fetched with the token kept
 * in shared preferences. The first load and pull-to-refresh pass the SwipeRefreshLayout to
 * getData, which makes the reply replace informItems. A load-more, started by scrolling down to
 * the last row, passes null, which makes the reply append and clear the isLoadingMore guard.
 * Tapping an item opens a detail page chosen by notification type and passes its position along.
 * The read flag that comes back is written to that position in onActivityResult.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.activity;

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
import com.dranoto.look.activity.Hh41002_VideoDetailInformActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.adapter.Hh0002_LikeListAdapter;
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_InformItem;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.square.activity.Hh31021_AnswerDetailInformActivity;
import com.dranoto.teacher.activity.Hh11024_ClassDiscussDetailInformActivity;
import com.dranoto.teacher.activity.Hh11031_BeforeClassVideoPlayInformActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 通知
 */
public class Hh0002_LikeListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    /**
     * These fields are package-private because the generated binder assigns them directly;
     * onCreate first reads them right after super.onCreate returns, so they must be bound by then.
     */
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView newsRecyclerView;
    @Bind(R.id.top_title)
    TextView topTitleView;

    private Hh0002_LikeListAdapter likeListAdapter;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call, and positions from adapter callbacks index straight into it.
     */
    private ArrayList<Hh0002_InformItem> informItems;
    /**
     * True while a load-more request is outstanding.
     */
    private boolean isLoadingMore = false;
    /**
     * Every detail page opened from this list is started with it.
     */
    private static final int REQUEST_CODE_DETAIL = 7;


    @Override
    public int getLayoutResource() {
        return R.layout.hh51002_activity_news_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().getExtras();

        // The views are used only after this call, since the bound fields are read straight after
        // it.
        super.onCreate(savedInstanceState);

        topTitleView.setText("通知");

        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        newsRecyclerView.setLayoutManager(layoutManager);

        //防止下拉刷新的时候还可以上拉加载
        newsRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so while the refresh spinner shows the list
                // cannot be scrolled and no load-more can start; when not refreshing, false lets
                // the list handle the event normally.
                return refreshLayout.isRefreshing();
            }
        });

        // The spinner is shown by hand for the first load because passing refreshLayout below
        // makes getData hide it when the reply or failure arrives.
        refreshLayout.setRefreshing(true);
        informItems = new ArrayList<>();
        likeListAdapter = new Hh0002_LikeListAdapter(getApplicationContext(), informItems);
        newsRecyclerView.setAdapter(likeListAdapter);


        // Offset 0 and a non-null layout make this a replacing load of the first page.
        getData(0, 20, refreshLayout);

        refreshLayout.setOnRefreshListener(refreshListener);
        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Holds the direction of the latest scroll delta only; any onScrolled with dy of 0 or
            // less resets it to false.
            private boolean hasScrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //最后一项可见且上次是向下滑动时，加载更多
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // Example: with 20 rows loaded, last visible position 19 equals 20 - 1, so
                    // after a downward fling getData(20, 20, null) asks for rows from offset 20.
                    // The guard is set before the request so further idle states during the
                    // request send no duplicate.
                    if (lastVisibleItemPosition == itemCount - 1 && hasScrolledDown && !isLoadingMore) {
                        isLoadingMore = true;
                        getData(itemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled" + "=dx=" + dx + "---dy=" + dy);
                //dy>0 为向下滑动
                //dy<0 为向上滑动
                if (dy > 0) {
                    hasScrolledDown = true;
                } else {
                    hasScrolledDown = false;
                }

            }
        });
        likeListAdapter.setOnRecyclerViewItemGoPersonClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // The fuid of the tapped row is passed to the personal info page under the key
                // uid.
                String fuid = informItems.get(position).getFuid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", fuid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });

        likeListAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {//注册itemClick监听器
            @Override
            public void onRecyclerViewItemClick(View view, final int position) {
                // The type string chooses the detail page; each branch sends the row position as
                // the string posi so the result can be matched back, and a type matching no
                // branch, including null, opens nothing.
                String msg_id = informItems.get(position).getMsg_id();
                String type = informItems.get(position).getType();
                String object_id = informItems.get(position).getObject_id();
                String tuid = informItems.get(position).getTuid();
                String ans_id = informItems.get(position).getAns_id();
                informItems.get(position).getAns_uid();
                String f_id = informItems.get(position).getF_id();
                //点赞一篇文章 跳到文章详情页面
                if("63".equals(type)){
                    Intent intent = new Intent(Hh0002_LikeListActivity.this, Hh21005_ExcellentArticlesDetailInformActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", object_id);
                    bundle.putString("msg_id", msg_id);
                    bundle.putString("posi", String.valueOf(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent,REQUEST_CODE_DETAIL);

                    //点赞一条班级讨论
                }else if ("51".equals(type)){
                    Intent intent = new Intent(Hh0002_LikeListActivity.this, Hh11024_ClassDiscussDetailInformActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", object_id);// 班级讨论id
                    bundle.putString("create_uid", tuid);
                    bundle.putString("msg_id", msg_id);
                    bundle.putString("posi", String.valueOf(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent,REQUEST_CODE_DETAIL);

                    //赞了一个答案
                }else if ("70".equals(type)){
                    Intent intent = new Intent(Hh0002_LikeListActivity.this, Hh31021_AnswerDetailInformActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("question_id", f_id);//问题id
                    bundle.putString("answer_id", object_id);//答案id
                    bundle.putString("userid", tuid);//问题创建者id
                    bundle.putString("msg_id", msg_id);//通知id
                    bundle.putString("posi", String.valueOf(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent,REQUEST_CODE_DETAIL);

                    //赞了一条评论
                } else if ("71".equals(type)){
                    Intent intent = new Intent(Hh0002_LikeListActivity.this, Hh31021_AnswerDetailInformActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("question_id", f_id);//问题id
                    bundle.putString("answer_id", ans_id);//答案id
                    bundle.putString("userid", tuid);//问题创建者id
                    bundle.putString("msg_id", msg_id);//通知id
                    bundle.putString("posi", String.valueOf(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent,REQUEST_CODE_DETAIL);
                    //赞了一个视频
                }else if ("61".equals(type)){
                    Intent intent = new Intent(Hh0002_LikeListActivity.this, Hh41002_VideoDetailInformActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", tuid);
                    bundle.putString("id", object_id);
                    bundle.putString("msg_id", msg_id);
                    bundle.putString("posi", String.valueOf(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent,REQUEST_CODE_DETAIL);
                    //赞了一个课前视频
                } else if ("53".equals(type)){
                    Intent intent = new Intent(Hh0002_LikeListActivity.this, Hh11031_BeforeClassVideoPlayInformActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bcid", object_id);//课前视频id
                    bundle.putString("uid", tuid);//上传视频人
                    bundle.putString("msg_id", msg_id);//通知id
                    bundle.putString("posi", String.valueOf(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent,REQUEST_CODE_DETAIL);
                }


            }
        });
    }

    /**
     * This method does nothing; taps on rows are handled by the listener registered on the adapter
     * in onCreate.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * 点击事件：返回键
     *
     * @param view
     */
    @OnClick(R.id.news_image_back)
    public void back(View view) {
        // The caller receives RESULT_OK when the user leaves through the back image.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than cancel is handled; for a detail page only a result that carries an
        // Intent updates a row.
        if (resultCode != RESULT_CANCELED) {
                switch (requestCode) {
                    case REQUEST_CODE_DETAIL:
                        if (data != null) {
                        // posi is the position string this activity sent, so "3" sets the flag on
                        // informItems at index 3.
                        String posi = data.getExtras().getString("posi");
                        String read_flag = data.getExtras().getString("read_flag");
                        informItems.get(Integer.valueOf(posi)).setFlag(read_flag);
                        ((SimpleItemAnimator) newsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        // Change animations are turned off just before, so the whole-list redraw
                        // does not flash the updated row.
                        likeListAdapter.notifyDataSetChanged();
                    }
                        break;
                }
        }
        // The base class is called after the row update, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取数据
     *
     * @param limitBegin 起始位置
     * @param limitNum   加载数量
     */
    private void getData(int limitBegin, int limitNum, SwipeRefreshLayout refreshLayout) {
        // Token and user id default to "" when absent; if either is empty, no request is sent and
        // the user is sent to the login page while this activity closes.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this,"user","userId","");
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        // limit_begin is the row offset and limit_num the page size, so page n starts at offset 20
        // × n.
        JSONObject param = new JSONObject();
        param.put("token", token);
        param.put("limit_begin", limitBegin);
        param.put("limit_num", limitNum);

        Api.getLkInfoList_180517(this, param, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                int i;
                // This refreshLayout is the parameter, not the field: non-null means a replacing
                // load, so the spinner stops and old rows are cleared before the new ones are
                // added; null means a load-more, which appends and releases the guard.
                if (refreshLayout != null) {
                    // 设置刷新为false
                    refreshLayout.setRefreshing(false);
                    informItems.clear();
                } else {
                    isLoadingMore = false;
                }
                //使用fastJson 获取数据的方式
                JSONArray jsonArray = response.getJSONArray("data");
                //循环获取数据
                for (i = 0; i < jsonArray.size(); i++) {
                    // Each server object maps field by field; user_nicename fills the nickname,
                    // create_date the notice date and avatar the head image.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Hh0002_InformItem item = new Hh0002_InformItem();
                    item.setMsg_id(jsonObject.getString("msg_id"));
                    item.setFlag(jsonObject.getString("flag"));
                    item.setFuid(jsonObject.getString("fuid"));
                    item.setUser_nickname(jsonObject.getString("user_nicename"));
                    item.setNotice_date(jsonObject.getString("create_date"));
                    item.setHead_img(jsonObject.getString("avatar"));
                    item.setType(jsonObject.getString("type"));
                    item.setObject_id(jsonObject.getString("object_id"));
                    item.setTuid(jsonObject.getString("tuid"));
                    item.setF_id(jsonObject.getString("f_id"));
                    item.setAns_id(jsonObject.getString("ans_id"));
                    item.setAns_uid(jsonObject.getString("ans_uid"));
                    informItems.add(item);
                }
                // One notify after the whole batch redraws the list once.
                likeListAdapter.notifyDataSetChanged();

            }

            @Override
            public void requestFailure(int code, String message) {
                // 设置刷新为false
                if (refreshLayout != null) {
                    // A failed refresh empties the list, while a failed load-more keeps the rows
                    // shown and only releases the guard, so the next scroll to the end retries.
                    refreshLayout.setRefreshing(false);
                    informItems.clear();
                    likeListAdapter.notifyDataSetChanged();
                } else {
                    isLoadingMore = false;
                }
                // Code 504 sends the user to the relogin page and closes this list.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    // 列表刷新监听
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Passes the field so the reply replaces the list from offset 0; this listener is
            // registered in onCreate.
            getData(0, 20, refreshLayout);
        }
    };
}
