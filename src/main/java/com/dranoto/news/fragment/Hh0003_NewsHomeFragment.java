/*
 * Builds the news home screen: a header view with an auto-turning banner and three shortcut rows,
 * above a two-column grid built from one news-index request. onCreate resets the lists newsItems
 * and bannerItems and sizes the banner. onViewCreated wires views and listeners and starts the
 * first load. getData and loadBanner refill those lists in their Api callbacks and notify the
 * adapter or the banner, and pull-to-refresh runs both again. Row clicks open list, author or
 * detail screens, and the hot-news detail screen's result writes new browse and reply counts back
 * into the clicked row.
 */
package com.dranoto.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.news.activity.Hh0004_HotNewsActivity;
import com.dranoto.news.activity.Hh0005_IndustryMediaActivity;
import com.dranoto.news.activity.Hh0006_ThematicNewsActivity;
import com.dranoto.news.activity.Hh0007_HotNewsDetailActivity;
import com.dranoto.news.activity.Hh0008_IndustryAuthorHomeActivity;
import com.dranoto.news.activity.Hh0009_ThematicNewsListActivity;
import com.dranoto.news.adapter.Hh0003_BannerItemViewHolder;
import com.dranoto.news.adapter.Hh0003_NewsHomeAdapter;
import com.dranoto.news.intf.OnRecyclerViewItemHotNewsDetClickListener;
import com.dranoto.news.intf.OnRecyclerViewItemHotNewsMoreClickListener;
import com.dranoto.news.intf.OnRecyclerViewItemMediaNewsDetClickListener;
import com.dranoto.news.intf.OnRecyclerViewItemMediaNewsMoreClickListener;
import com.dranoto.news.intf.OnRecyclerViewItemSpecialNewsMoreClickListener;
import com.dranoto.news.intf.OnRecyclerViewItemSpelistNewsMoreClickListener;
import com.dranoto.school.model.BannerItem;
import com.dranoto.news.model.NewsInformationItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0003_NewsHomeFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    /**
     * Created in onViewCreated; the callbacks in getData and the detail result call
     * notifyDataSetChanged on it after changing newsItems.
     */
    private Hh0003_NewsHomeAdapter newsAdapter;
    /**
     * Flat list of grid rows whose type decides which fields are filled. Hot rows carry id, media
     * rows carry mid and special rows carry sid, and the click handlers read these by position.
     */
    private ArrayList<NewsInformationItem> newsItems;
    private int screenWidth;
    /**
     * Integer height derived from screenWidth in onCreate and used to size the banner view.
     */
    private int bannerHeight;
    private ConvenientBanner convenientBanner;
    /**
     * Page data handed to the banner in onViewCreated and refilled in place by loadBanner.
     */
    private ArrayList<BannerItem> bannerItems;
    // 8:进入Activity 新闻详情请求
    private static final int REQUEST_CODE_DETAIL = 0x0008;

    @Bind(R.id.swipeRefreshLayout_news_information) SwipeRefreshLayout refreshLayout;//swipe控件
    @Bind(R.id.recyclerView_news_information) RecyclerView recyclerView;//recyclerView控件

    /**
     * Stores p under the "pos" argument key before the fragment is attached.
     */
    public static Hh0003_NewsHomeFragment getInstance(int p) {
        Hh0003_NewsHomeFragment sf = new Hh0003_NewsHomeFragment();
        Bundle b = new Bundle();
        b.putInt("pos", p);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0003_fragment_news_information;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists are created once and then emptied, so a second onCreate on the same instance
        // starts with no rows.
        if (null == newsItems) {
            newsItems = new ArrayList<>();
        }
        newsItems.clear();
        if (null == bannerItems) {
            bannerItems = new ArrayList<>();
        }
        bannerItems.clear();
        screenWidth = DensityUtils.screenWidth(getActivity());
        // Keeps a 720:270 width-to-height ratio in integer math. For example, a 1080 px wide
        // screen gives 1080 * 270 / 720 = 405 px.
        bannerHeight = screenWidth * 270 / 720;// banner的高度
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //获取顶部条目信息
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without a parent and later passed to the adapter as its header. This one view
        // holds the banner and the three shortcut rows looked up below.
        LinearLayout bannerLayout = (LinearLayout) inflater.inflate(R.layout.hh0003_layout_news_banner, null);
        LinearLayout hotNewsLinear = (LinearLayout) bannerLayout.findViewById(R.id.hot_news_linear);
        LinearLayout industryMediaLinear = (LinearLayout) bannerLayout.findViewById(R.id.industry_media_linear);
        LinearLayout thematicNewsLinear = (LinearLayout) bannerLayout.findViewById(R.id.thematic_news_linear);
        //热点新闻条目
        hotNewsLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Hh0004_HotNewsActivity.class);
            }
        });
        //行业媒体条目
        industryMediaLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Hh0005_IndustryMediaActivity.class);
            }
        });
        //专题新闻条目
        thematicNewsLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Hh0006_ThematicNewsActivity.class);
            }
        });
        convenientBanner = (ConvenientBanner) bannerLayout.findViewById(R.id.convenientBanner);
        // Sets an explicit width and height so the banner keeps the ratio computed in onCreate.
        convenientBanner.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, bannerHeight));
        // Each page is drawn by a new Hh0003_BannerItemViewHolder from the bannerItems list. The
        // list is empty at this point, and loadBanner fills it and then notifies the banner.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new Hh0003_BannerItemViewHolder();
            }
        }, bannerItems)
                //设置指示器图标
                .setPageIndicator(new int[]{
                        R.drawable.ic_page_indicator,
                        R.drawable.ic_page_indicator_focused
                });
        // 自动翻页间隔
        convenientBanner.startTurning(3000);
        //改变滑动方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平滚动
        // The same colour is passed twice, so the refresh spinner stays one colour.
        refreshLayout.setColorSchemeResources(com.dranoto.R.color.colorPrimary, com.dranoto.R.color.colorPrimary);
        // Two-column vertical grid. The adapter's view types decide how header, marker and item
        // rows take up those columns.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Returning true while a refresh is running consumes the touch, so the list cannot be
        // scrolled until the spinner stops. Otherwise it returns false and the RecyclerView
        // handles the touch as usual.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing();// 下拉刷新时禁止滑动
            }
        });
        // Shows the spinner before the first request. Both getData callbacks turn it off, and
        // loadBanner turns it off only on failure.
        refreshLayout.setRefreshing(true);//自动刷新
        loadBanner();
        newsItems.clear();
        // Asks for the first page: limit_begin 0 and limit_num 20. Both requests start before
        // newsAdapter is created below, and their callbacks use newsAdapter and convenientBanner.
        getData(0, 20, refreshLayout);
        //新闻适配器
        newsAdapter = new Hh0003_NewsHomeAdapter(getActivity(), newsItems);
        //添加header
        newsAdapter.addHeader(bannerLayout);
        // The header and newsItems reach the grid through this adapter, so it must be set before
        // the first notifyDataSetChanged can have effect.
        recyclerView.setAdapter(newsAdapter);//设置适配器
        //设置下拉刷新监听
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Reflects only the latest onScrolled call: true after a positive dy, false after zero
            // or a negative dy.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && gridLayoutManager.findLastVisibleItemPosition() == gridLayoutManager.getItemCount() - 1
                        && scrolledDown) {
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {//向上滑动
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });
        //热点新闻更多监听
        newsAdapter.setOnRecyclerViewItemHotNewsMoreClickListener(new OnRecyclerViewItemHotNewsMoreClickListener() {
            @Override
            public void onRecyclerViewItemHotNewsMoreClick(View view, int position) {
                //热点新闻更多
                openActivity(Hh0004_HotNewsActivity.class);
            }
        });
        //行业媒体更多监听
        newsAdapter.setOnRecyclerViewItemMediaNewsMoreClickListener(new OnRecyclerViewItemMediaNewsMoreClickListener() {
            @Override
            public void onRecyclerViewItemMediaNewsMoreClick(View view, int position) {
                //行业媒体更多
                openActivity(Hh0005_IndustryMediaActivity.class);
            }
        });
        //专题新闻更多监听
        newsAdapter.setOnRecyclerViewItemSpecialNewsMoreClickListener(new OnRecyclerViewItemSpecialNewsMoreClickListener() {
            @Override
            public void onRecyclerViewItemSpecialNewsMoreClick(View view, int position) {
                //专题新闻更多
                openActivity(Hh0006_ThematicNewsActivity.class);
            }
        });
        //专题新闻条目点击监听
        newsAdapter.setOnRecyclerViewItemSpelistNewsMoreClickListener(new OnRecyclerViewItemSpelistNewsMoreClickListener() {
            @Override
            public void onRecyclerViewItemSplistNewsMoreClick(View view, int position) {
                //专题新闻列表
                Bundle bundle = new Bundle();
                // sid is filled only for rows parsed from specials, so this relies on the adapter
                // reporting a special row's position.
                bundle.putString("id", newsItems.get(position).getSid());
                openActivity(Hh0009_ThematicNewsListActivity.class, bundle);
            }
        });
        //热点新闻详情监听
        newsAdapter.setOnRecyclerViewItemHotNewsDetClickListener(new OnRecyclerViewItemHotNewsDetClickListener() {
            @Override
            public void onRecyclerViewItemHotNewsDetClick(View view, int position) {
                //热点新闻详情
                String id = newsItems.get(position).getId();
                // The row's position goes along as a decimal string under "posi". The detail
                // screen echoes it back so onActivityResult can find the same row.
                Intent intent = new Intent(getActivity(), Hh0007_HotNewsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("posi", String.valueOf(position));
                intent.putExtras(bundle);
                // The result comes back to onActivityResult under REQUEST_CODE_DETAIL.
                startActivityForResult(intent, REQUEST_CODE_DETAIL);
            }
        });
        //行业媒体条目点击监听
        newsAdapter.setOnRecyclerViewItemMediaNewsDetClickListener(new OnRecyclerViewItemMediaNewsDetClickListener() {
            @Override
            public void onRecyclerViewItemMediaNewsDetClick(View view, int position) {
                //行业媒体作者主页
                Bundle bundle = new Bundle();
                // mid is set only on rows parsed from medias. It is sent as "id" to the author
                // home screen.
                bundle.putString("id", newsItems.get(position).getMid());
                openActivity(Hh0008_IndustryAuthorHomeActivity.class, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        // A cancelled result is ignored for every request code. Any other result code is handled
        // for the detail request.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_DETAIL://新闻详情返回
                    if (data != null) {
                        // The returned extras must hold "posi" as a decimal index into newsItems.
                        // Integer.valueOf parses it, and a missing or non-numeric value throws.
                        String position = data.getExtras().getString("posi");//得到新Activity 关闭后返回的数据
                        String browseNum = data.getExtras().getString("browse_num");//得到新Activity 关闭后返回的数据 浏览数
                        String recountNum = data.getExtras().getString("recount_num");//得到新Activity 关闭后返回的数据 回复数
                        // The counts are copied as strings into the same row the detail screen was
                        // opened from. Only the hot-news fields browse and comment are updated.
                        newsItems.get(Integer.valueOf(position)).setNews_browsing_num(browseNum);
                        newsItems.get(Integer.valueOf(position)).setNews_comment_num(recountNum);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        // Change animations are turned off first, so the full refresh redraws rows
                        // without the cross-fade. The cast requires the grid's item animator to be
                        // a SimpleItemAnimator.
                        newsAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
        // Runs for every result, including cancelled ones and other request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * 获取新闻首页数据
     */
    private void getData(int limitBegin, int limitNum, final SwipeRefreshLayout swipeLayout) {
        // Both values come from the "user" preferences and default to an empty string when absent.
        final String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");
        // If either value is empty, no request is sent. The login screen opens and the host
        // activity finishes.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {//判断本地
            openActivity(LoginActivity.class);
            getActivity().finish();
            return;
        }
        // Request body, for example {"token": token, "limit_begin": 0, "limit_num": 20}. userId is
        // only checked, not sent.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("limit_begin", limitBegin);
        jsonObject.put("limit_num", limitNum);
        Api.getNewsIndex_0810(getContext(), jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int result, JSONObject object) {
                // The list is cleared only when a layout was passed in. Both callers pass
                // refreshLayout, so each success replaces the rows rather than appending to them.
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                    newsItems.clear();
                }
                // Only the first element of data is read. It must hold the three arrays hots,
                // medias and specials, each of which may be empty.
                JSONArray jsonArray = object.getJSONArray("data");
                JSONObject obj = jsonArray.getJSONObject(0);

                JSONArray hots = obj.getJSONArray("hots");
                JSONArray medias = obj.getJSONArray("medias");
                JSONArray specials = obj.getJSONArray("specials");
                // Each section starts with exactly one marker row: TYPE_NEWS_HEADER before hots
                // (rows of TYPE_NEWS), TYPE_INDUSTRY_MEDIA_HEADER before medias
                // (TYPE_INDUSTRY_MEDIA) and TYPE_THEMATIC_NEWS_HEADER before specials
                // (TYPE_THEMATIC_NEWS). For example, 3 hots, 2 medias and 1 special give
                // 3 + 3 + 2 = 9 rows.
                for (int i = 0; i < 1; i++) {
                    NewsInformationItem introItem = new NewsInformationItem();
                    introItem.setType(Hh0003_NewsHomeAdapter.TYPE_NEWS_HEADER);
                    newsItems.add(introItem);
                }
                // Each hot item keeps its id for the detail screen, plus title, describe, date,
                // browse and reply counts and image.
                for (int i = 0; i < hots.size(); i++) {
                    JSONObject hotsObj = hots.getJSONObject(i);
                    NewsInformationItem newsInformationItem = new NewsInformationItem();
                    newsInformationItem.setId(hotsObj.getString("id"));
                    newsInformationItem.setHeader_title(hotsObj.getString("title"));
                    newsInformationItem.setNews_content(hotsObj.getString("describe"));
                    newsInformationItem.setNews_date(hotsObj.getString("create_date"));
                    newsInformationItem.setNews_browsing_num(hotsObj.getString("browse"));
                    newsInformationItem.setNews_comment_num(hotsObj.getString("reply"));
                    newsInformationItem.setImg(hotsObj.getString("img"));
                    newsInformationItem.setType(Hh0003_NewsHomeAdapter.TYPE_NEWS);
                    newsItems.add(newsInformationItem);
                }
                for (int i = 0; i < 1; i++) {
                    NewsInformationItem introItem = new NewsInformationItem();
                    introItem.setType(Hh0003_NewsHomeAdapter.TYPE_INDUSTRY_MEDIA_HEADER);
                    newsItems.add(introItem);
                }
                // Media rows store the author id in mid and read the comment count from
                // reply_count instead of reply.
                for (int i = 0; i < medias.size(); i++) {
                    JSONObject mediasObj = medias.getJSONObject(i);
                    NewsInformationItem mediaItem = new NewsInformationItem();
                    mediaItem.setMid(mediasObj.getString("id"));//列id
                    mediaItem.setColumn_content(mediasObj.getString("describe"));//行业简介
                    mediaItem.setColumn_name(mediasObj.getString("user_nicename"));//专栏名称
                    mediaItem.setColumn_img(mediasObj.getString("img"));//专栏图标
                    mediaItem.setComment_num(mediasObj.getString("reply_count"));//评论数
                    mediaItem.setBrowse_num(mediasObj.getString("browse"));//浏览数
                    mediaItem.setCreate_date(mediasObj.getString("create_date"));//创建日期
                    mediaItem.setSub_flag(mediasObj.getString("sub_flag"));//是否订阅
                    mediaItem.setType(Hh0003_NewsHomeAdapter.TYPE_INDUSTRY_MEDIA);
                    newsItems.add(mediaItem);
                }
                for (int i = 0; i < 1; i++) {
                    NewsInformationItem introItem = new NewsInformationItem();
                    introItem.setType(Hh0003_NewsHomeAdapter.TYPE_THEMATIC_NEWS_HEADER);
                    newsItems.add(introItem);
                }
                // Special rows store their id in sid, which the list click handler sends as "id".
                for (int i = 0; i < specials.size(); i++) {
                    JSONObject specialsObj = specials.getJSONObject(i);
                    NewsInformationItem specialNewsItem = new NewsInformationItem();
                    specialNewsItem.setSid(specialsObj.getString("id"));
                    // Keeps only the first 10 characters of create_date, so that string must be at
                    // least 10 characters long or substring throws.
                    specialNewsItem.setUpdate_date(specialsObj.getString("create_date").substring(0, 10));// 更新日期（截取0到10位）
                    specialNewsItem.setThematic_type(specialsObj.getString("describe"));// 专题类型
                    specialNewsItem.setThematic_name(specialsObj.getString("title"));// 专题名称
                    // The same title string fills both the name and the content field.
                    specialNewsItem.setThematic_content(specialsObj.getString("title"));// 专题内容
                    specialNewsItem.setThematic_img(specialsObj.getString("img"));// 专题图片
                    specialNewsItem.setType(Hh0003_NewsHomeAdapter.TYPE_THEMATIC_NEWS);
                    newsItems.add(specialNewsItem);
                }

                // One full refresh after all rows are rebuilt, so the grid never shows a partly
                // filled list.
                newsAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String message) {
                // On failure the grid is emptied and redrawn, leaving only the adapter's header.
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                    newsItems.clear();
                    newsAdapter.notifyDataSetChanged();
                }
                // Code 504 sends the user to the re-login screen and finishes the host activity.
                // Other failure codes only stop the spinner and empty the list.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    getActivity().finish();
                    return;
                }
            }
        });
    }

    /**
     * Pull-to-refresh reloads the banner and the first 20 news rows, the same two requests
     * onViewCreated starts.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadBanner();
            getData(0, 20, refreshLayout);
        }
    };

    /**
     * banner图
     */
    private void loadBanner() {
        // Sends an empty JSON body. The response's data array becomes the banner pages.
        Api.getNewsBanner(getContext(), new JSONObject(), new OnRequestDataListener() {
            @Override
            public void requestSuccess(int result, JSONObject object) {
                // Clears the old pages before adding, so repeated refreshes replace the pages
                // instead of duplicating them.
                bannerItems.clear();
                JSONArray arr = object.getJSONArray("data");
                // Each entry supplies the image, the jump target from href, a title and a type.
                for (int i = 0; i < arr.size(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    BannerItem bannerItem = new BannerItem();
                    bannerItem.setPic(obj.getString("img"));
                    bannerItem.setJump(obj.getString("href"));
                    bannerItem.setTitle(obj.getString("title"));
                    bannerItem.setType(obj.getString("type"));
                    bannerItems.add(bannerItem);
                }
                // The banner reads the refilled bannerItems only after this notify.
                convenientBanner.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String message) {
                // Stops the spinner that onViewCreated or a pull started. On success the spinner
                // is left for getData to stop.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // Same 504 handling as in getData: open re-login and finish the host activity.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    getActivity().finish();
                    return;
                }
            }
        });
    }
}
