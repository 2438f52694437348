/*
 * Shows a keyword search as a list of result categories and opens a per-category list when a row
 * is tapped. onCreate sets up the list and immediately requests the first page through getData.
 * The search button, pull-to-refresh and scrolling to the bottom also call getData, each with an
 * offset and a page size of 20. getData reads the stored login, sends the keyword field to
 * Api.searchIos, and on reply either replaces or appends name and count pairs in searchItems, the
 * same list the adapter draws from. Tapping a row passes the current text of the input box to that
 * category's list activity under "key".
 */
package com.dranoto.search.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.dranoto.login.LoginActivity;
import com.dranoto.search.adapter.Hh51001_SearchAdapter;
import com.dranoto.search.model.SearchItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 搜索页面
 */
public class Hh51001_SearchActivity extends BaseEditActivity{
    /**
     * Set by the generated ViewBinder. onCreate uses this field and refreshLayout right after
     * super.onCreate, so binding must already have happened by then.
     */
    @Bind(R.id.recyclerView_home_search)
    RecyclerView recyclerView;
    @Bind(R.id.edit_input_keyword)
    EditText keywordInput;
    @Bind(R.id.friends_cycle_linear)
    LinearLayout friendsCycleLinear ;
    @Bind(R.id.swipeRefreshLayout_home_search)
    SwipeRefreshLayout refreshLayout;
    /**
     * Shared with searchAdapter by reference: getData clears and appends to this same instance and
     * then notifies the adapter, so the field must never be reassigned to a new list.
     */
    private ArrayList<SearchItem> searchItems;
    private Hh51001_SearchAdapter searchAdapter;
    private String title;
    private String targetName;
    private String url;
    private String targetId;
    private String content;
    private String imageUrl;
    private String type;
    private String time;
    private String userName;
    @Bind(R.id.a)
    View sectionViewA;
    @Bind(R.id.b)
    View sectionViewB;
    @Bind(R.id.c)
    View sectionViewC;
    @Bind(R.id.d)
    View sectionViewD;
    @Bind(R.id.e)
    View sectionViewE;
    @Bind(R.id.f)
    View sectionViewF;
    @Bind(R.id.g)
    View sectionViewG;
    @Bind(R.id.h)
    View sectionViewH;
    @Bind(R.id.i)
    View sectionViewI;
    @Bind(R.id.j)
    View sectionViewJ;
    @Bind(R.id.k)
    View sectionViewK;
    @Bind(R.id.search_items)
    LinearLayout searchItemsLayout;
    /**
     * Set only in search(), so it is still null for the request made in onCreate and for any
     * pull-to-refresh before the first search. A refresh after editing the box, but before tapping
     * search, resends the previous keyword.
     */
    private String keyword;
    /**
     * True while a load-more request is in flight; the scroll listener starts no other load-more
     * until a callback for that null-layout request clears it.
     */
    private boolean loadingMore;
    //资讯赛选条件
    @Bind(R.id.news_industry)
    TextView newsIndustryText;
    @Bind(R.id.news_industry_linear)
    LinearLayout newsIndustryLinear;
    @Bind(R.id.news_media)
    TextView newsMediaText;
    @Bind(R.id.news_media_linear)
    LinearLayout newsMediaLinear;
    @Bind(R.id.news_information)
    TextView newsInformationText;
    @Bind(R.id.news_information_linear)
    LinearLayout newsInformationLinear;
    //招聘/求职赛选条件
    @Bind(R.id.recruit_information)
    TextView recruitInformationText;
    @Bind(R.id.recruit_information_linear)
    LinearLayout recruitInformationLinear;
    @Bind(R.id.job_information)
    TextView jobInformationText;
    @Bind(R.id.job_information_linear)
    LinearLayout jobInformationLinear;
    @Bind(R.id.ship_time_information)
    TextView shipTimeInformationText;
    @Bind(R.id.ship_time_information_linear)
    LinearLayout shipTimeInformationLinear;
    @Bind(R.id.question_answer)
    TextView questionAnswerText;
    @Bind(R.id.question_answer_linear)
    LinearLayout questionAnswerLinear;
    @Bind(R.id.friends_cycle)
    TextView friendsCycleText;

    @Bind(R.id.living)
    TextView livingText;
    @Bind(R.id.living_linear)
    LinearLayout livingLinear;
    @Bind(R.id.video)
    TextView videoText;
    @Bind(R.id.video_linear)
    LinearLayout videoLinear;
    @Bind(R.id.users)
    TextView usersText;
    @Bind(R.id.users_linear)
    LinearLayout usersLinear;

    /**
     * Pull-to-refresh reloads from offset 0 and passes the refresh layout in, so the reply
     * replaces the list instead of appending to it.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0,20,refreshLayout);
        }
    };
    /**
     * 关闭页面
     * @param view
     */
    @OnClick(R.id.image_back)
    public void back(View view){
        finish();
    }

    /**
     * 点击搜索
     * @param view
     */
    @OnClick(R.id.btn_search)
    public void search(View view){
        // The box is read into keyword before the check, so even empty input overwrites the
        // keyword that later refreshes will send.
        keyword=keywordInput.getText().toString();
        if(StringUtils.isEmpty(keyword)){
            toast("请输入要搜索的内容");
            // On empty input the keyboard is hidden and no request is sent.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(keywordInput.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }else{
            // Passing refreshLayout makes the reply replace the current list. The spinner is not
            // switched on here, only switched off in the callback.
            getData(0,20,refreshLayout);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh51001_activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color
                .colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true consumes every touch while a refresh is running, so the list cannot be
        // scrolled or tapped while searchItems is being cleared and refilled.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing();
            }
        });
        // The spinner is shown before the first request; the getData callbacks turn it off because
        // refreshLayout is passed in.
        refreshLayout.setRefreshing(true);
        searchItems = new ArrayList<SearchItem>();
        searchAdapter = new Hh51001_SearchAdapter(getApplicationContext(),searchItems);
        recyclerView.setAdapter(searchAdapter);
        getData(0,20,refreshLayout);
        //下拉刷新控件设置监听事件
        refreshLayout.setOnRefreshListener(refreshListener);
        //设置recyclerView的滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //用于标记是否正在向下滚动
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // Load-more is checked only when scrolling stops. The last visible position must
                // be the last item, the last onScrolled delta must have been downward, and no
                // load-more may be pending. With 20 rows, stopping on position 19 after a downward
                // fling calls getData(20, 20, null), which asks for rows 20 to 39.
                if (newState == RecyclerView.SCROLL_STATE_IDLE ) {
                    // 获取最后一个可见的ItemPosition
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // 判断是否滚动到底部、并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isScrollingDown && !loadingMore) {
                        //加载更多
                        loadingMore = true;
                        // The null layout marks this as a load-more call, so the callbacks append
                        // instead of clearing, and they reset loadingMore.
                        getData(totalItemCount,20,null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the latest delta counts. A final event with dy of 0 or less leaves
                // isScrollingDown false, which blocks load-more at the next idle state.
                Log.e("NewsDetail", "--------onScrolled=" + "dx=" + dx + "---dy=" + dy);
                // 大于0表示，正在向下滚动
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });
        // Rows are dispatched by the name text the server returned. Any name not matched below,
        // not only the live-stream one, opens Hh51009_LivingListActivity. The key passed on is the
        // current text of the input box, which can differ from the keyword last searched.
        searchAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                String searchItem = searchItems.get(position).getName();
                if("热点新闻".equals(searchItem)){
                    //资讯热点新闻
                    Bundle bundle = new Bundle();
                    bundle.putString("key", keywordInput.getText().toString());
                    openActivity(Hh51002_NewsListActivity.class, bundle);
                }else if("专题新闻".equals(searchItem)){
                    //专题新闻
                    Bundle bundle = new Bundle();
                    bundle.putString("key", keywordInput.getText().toString());
                    openActivity(Hh51002_NewsSpeListActivity.class, bundle);
                }else if("行业媒体".equals(searchItem)){
                    //行业媒体
                    Bundle bundle = new Bundle();
                    bundle.putString("key", keywordInput.getText().toString());
                    openActivity(Hh51002_NewsMediaListActivity.class, bundle);
                }else if("船期".equals(searchItem)){
                    //船期
                    Bundle bundle = new Bundle();
                    bundle.putString("key", keywordInput.getText().toString());
                    openActivity(Hh51005_ShipTimeListActivity.class, bundle);
                }else if("航运问答".equals(searchItem)){
                    //航运问答
                    Bundle bundle = new Bundle();
                    bundle.putString("key", keywordInput.getText().toString());
                    openActivity(Hh51006_QuestionAndAnswerListActivity.class, bundle);
                }else if("精彩文章".equals(searchItem)){
                    //精彩文章
                    Bundle bundle = new Bundle();
                    bundle.putString("key", keywordInput.getText().toString());
                    openActivity(Hh51007_ExcellentArticlesActivity.class, bundle);
                }else if("视频".equals(searchItem)){
                    //视频
                    Bundle bundle = new Bundle();
                    bundle.putString("key", keywordInput.getText().toString());
                    openActivity(Hh51008_VideoListActivity.class, bundle);
                }else if("用户".equals(searchItem)){
                    //用户
                    Bundle bundle = new Bundle();
                    bundle.putString("key", keywordInput.getText().toString());
                    openActivity(Hh51010_UserListActivity.class, bundle);
                }else if("招聘".equals(searchItem)){
                    //招聘
                    Bundle bundle = new Bundle();
                    bundle.putString("key", keywordInput.getText().toString());
                    openActivity(Hh51003_RecruitListActivity.class, bundle);
                }else if("求职".equals(searchItem)){
                    //求职
                    Bundle bundle = new Bundle();
                    bundle.putString("key", keywordInput.getText().toString());
                    openActivity(Hh51004_GetJobListActivity.class, bundle);
                }else{
                    //其余：直播
                    Bundle bundle = new Bundle();
                    bundle.putString("key", keywordInput.getText().toString());
                    openActivity(Hh51009_LivingListActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 获取数据
     * @param limitBegin
     * @param limitNum
     * @param swipeRefreshLayout
     */
    private void getData(int limitBegin,int limitNum,final SwipeRefreshLayout swipeRefreshLayout){
        // The login is read from the "user" preferences. If token or userId is empty, the login
        // screen opens, this activity finishes, and no request is sent.
        String token = (String) SharePrefsUtils.get(Hh51001_SearchActivity.this,"user", "token", "");
        String userId=(String) SharePrefsUtils.get(Hh51001_SearchActivity.this,"user", "userId", "");
        if(StringUtils.isEmpty(token)||StringUtils.isEmpty(userId)){
            openActivity(LoginActivity.class);
            finish();
        }else{
            // limit_begin is the offset into the full result set and limit_num is the page size;
            // every caller in this class passes 20.
            JSONObject params = new JSONObject();
            params.put("key",keyword);
            params.put("limit_begin",limitBegin);
            params.put("limit_num",limitNum);
            Api.searchIos(Hh51001_SearchActivity.this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int requestCode, JSONObject data) {
                    // A null layout means a load-more reply: the flag is reset and new rows are
                    // appended after the existing ones. A non-null layout means a first load or
                    // refresh: the spinner stops and the list is cleared before the rows are
                    // added.
                    if (swipeRefreshLayout == null) {
                        loadingMore = false;
                    }
                    if(swipeRefreshLayout!=null){
                        swipeRefreshLayout.setRefreshing(false);
                        searchItems.clear();
                    }
                    // Each element of the "data" array becomes one SearchItem holding its name and
                    // num strings. A single notifyDataSetChanged after the loop redraws the whole
                    // list.
                    JSONArray jsonArray = data.getJSONArray("data");
                    for(int i =0;i<jsonArray.size();i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SearchItem searchItem = new SearchItem();
                        searchItem.setName(jsonObject.getString("name"));
                        searchItem.setNum(jsonObject.getString("num"));
                        searchItems.add(searchItem);
                    }
                    searchAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int requestCode, String msg) {
                    // On failure, a load-more only resets the flag and keeps the rows already
                    // shown, while a refresh or first load empties the list.
                    if (swipeRefreshLayout == null) {
                        loadingMore = false;
                    }
                    if(swipeRefreshLayout!=null){
                        swipeRefreshLayout.setRefreshing(false);
                        searchItems.clear();
                        searchAdapter.notifyDataSetChanged();
                    }
                    // Request code 504 opens Hh000_ReloginActivity and closes this screen; this
                    // runs after the list handling above.
                    if(504==requestCode){
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }

}
