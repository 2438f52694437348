/*
 * Builds a home screen: a two-column grid whose header holds four shortcut tiles and an
 * auto-turning banner, followed by section rows, article rows and news rows. onCreate sizes the
 * banner from the screen width, and onViewCreated wires the header, the adapter and the click
 * listeners, then starts the first banner and list loads, which a pull-to-refresh repeats. getData
 * and loadTopBanner refill videoItems and bannerItems in place, the same list objects the adapter
 * and banner draw from, then notify them. Opening a live room first passes balance, price,
 * password or per-minute checks, and onActivityResult writes counts returned by detail screens
 * into the row whose index went out as "posi". Where a token is checked, a missing one opens
 * LoginActivity, and a 504 failure code opens Hh000_ReloginActivity; both finish the host
 * activity.
 */
package com.dranoto.home.fragment;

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
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.excellent_articles.activity.Hh21001_ExcellentArticlesActivity;
import com.dranoto.home.adapter.Hh00010_HomeListAdapter;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemFriendsCycleClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemLivingClickListener;
import com.dranoto.home.model.PreviousLiveItem;
import com.dranoto.home.model.VideoItem;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.living.LivingActivity;
import com.dranoto.login.LoginActivity;
import com.dranoto.news.activity.Hh0003_NewsHomeActivity;
import com.dranoto.news.activity.Hh0004_HotNewsActivity;
import com.dranoto.news.activity.Hh0007_HotNewsDetailActivity;
import com.dranoto.own.goexchange.GoExchangeActivity;
import com.dranoto.school.activity.Hh00012_SchoolFriendsHelpHomeActivity;
import com.dranoto.school.adapter.Hh00012_BannerItemViewHolder;
import com.dranoto.school.model.BannerItem;
import com.dranoto.square.activity.Hh31001_SquareHomeActivity;
import com.dranoto.student.activity.Hh13001_MyTeacherListActivity;
import com.dranoto.teacher.activity.Hh11001_TeacherHomeActivity;
import com.dranoto.teacher.intf.OnRecyclerViewItemBeforeClassPlayListener;
import com.dranoto.teacher_student.activity.Hh12001_TeacherStudentHomeActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class Hh00010_HomeFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

  /**
   * Request codes matched in onActivityResult. REQUEST_NEWS_DETAIL is the code a news row starts
   * its detail screen with; 8, 81, 82 and 83 all lead to the same like and comment count update.
   */
  private static final int REQUEST_NEWS_DETAIL = 7;
  private static final int REQUEST_FEED_LIKE = 8;
  private static final int REQUEST_FEED_UPDATE_81 = 81;
  private static final int REQUEST_FEED_UPDATE_82 = 82;
  private static final int REQUEST_FEED_UPDATE_83 = 83;

  /**
   * Both views are assigned by the companion ViewBinder's bind and set back to null by its unbind,
   * so they can be used only between those calls.
   */
  @Bind(R.id.recyclerView_hot) RecyclerView recyclerView;
  @Bind(R.id.swipeRefreshLayout_hot) SwipeRefreshLayout swipeRefreshLayout;

  /**
   * ==================
   * 初始化变量
   */

  private int screenWidth;//屏幕宽度
  /**
   * Set in onCreate as screenWidth * 270 / 720 with integer division, keeping the banner at a
   * 720:270 ratio; a 1080 px wide screen gives 405.
   */
  private int bannerHeight;//轮播图高度
  /**
   * Read from the "pos" argument in onCreate; it stays 0 when no arguments were set.
   */
  private int position;//页面位置

  /**
   * Backing list for the grid. The adapter receives this same object, so getData clears and
   * refills it rather than replacing it, and the row indexes sent to detail screens as "posi"
   * index into it.
   */
  private ArrayList<VideoItem> videoItems;//视频列表

  ArrayList<PreviousLiveItem> previousLiveItems;

  private Hh00010_HomeListAdapter homeListAdapter;

  /**
   * Handed to the banner by setPages; loadTopBanner empties and refills this exact list so the
   * banner sees the new pages after its notifyDataSetChanged.
   */
  private ArrayList<BannerItem> bannerItems;
  private ConvenientBanner convenientBanner;

  /**
   * Stores position under "pos" in the fragment arguments, which onCreate reads back; the
   * framework keeps arguments when it recreates the fragment.
   */
  public static Hh00010_HomeFragment getInstance(int position) {
    Hh00010_HomeFragment fragment = new Hh00010_HomeFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("pos", position);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle bundle = getArguments();
    if (bundle != null) {
      position = bundle.getInt("pos");
    }
    // Each list is created only when null and then emptied, so the same objects are kept while
    // their old content is dropped.
    if (videoItems == null) videoItems = new ArrayList<>();
    videoItems.clear();
    if (bannerItems == null) bannerItems = new ArrayList<>();
    previousLiveItems = new ArrayList<>();
    bannerItems.clear();

    // The banner size is fixed here, before onViewCreated uses it for the banner's layout params.
    screenWidth = DensityUtils.screenWidth(getActivity());
    bannerHeight = (screenWidth * 270) / 720;
  }

  @Override
  public int getLayoutResource() {
    return R.layout.hh00010_fragment_home;
  }

  /**
   * Order matters here. The header is built before the adapter so addHeader can take it. The
   * spinner is switched on before the first load so that touches are blocked. The listeners are
   * set on the adapter created just above.
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Inflated with no parent because the adapter adds it as its header row.
    LinearLayout headerView = (LinearLayout) LayoutInflater.from(getActivity())
        .inflate(R.layout.hh00010_layout_home_banner, null);

    LinearLayout news_information = (LinearLayout) headerView.findViewById(R.id.news_information);
    LinearLayout wonderful_article = (LinearLayout) headerView.findViewById(R.id.wonderful_article);
    LinearLayout alumnus_help = (LinearLayout) headerView.findViewById(R.id.alumnus_help);
    LinearLayout navigation_square = (LinearLayout) headerView.findViewById(R.id.navigation_square);

    //资讯信息
    news_information.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openActivity(Hh0003_NewsHomeActivity.class);
      }
    });
    //精彩文章
    wonderful_article.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openActivity(Hh21001_ExcellentArticlesActivity.class);
      }
    });
    //同学互助
    alumnus_help.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both token and userId must be non-empty before the server is asked for the user's type;
        // otherwise LoginActivity opens and the host activity finishes.
        final String current_token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        final String userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
        if (!StringUtils.isEmpty(current_token) && !StringUtils.isEmpty(userId)) {
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("token", current_token);
          Api.userType(getActivity(), jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
              // data.type picks the screen: "4" opens school friends help, "1" the teacher home,
              // "2" the teacher list, and any other value, including null, the teacher-student
              // home.
              String type = response.getJSONObject("data").getString("type");
              if ("4".equals(type)) {
                openActivity(Hh00012_SchoolFriendsHelpHomeActivity.class);
              } else if ("1".equals(type)) {
              /*
                老师
                 */
                openActivity(Hh11001_TeacherHomeActivity.class);
              } else if ("2".equals(type)) {
              /*
                学生
                 */
                openActivity(Hh13001_MyTeacherListActivity.class);
              } else {
                openActivity(Hh12001_TeacherStudentHomeActivity.class);
              }
            }

            @Override
            public void requestFailure(int code, String error) {
              // Only code 504 is acted on; any other failure leaves the user on this screen with
              // no message.
              if (504 == code) {
                openActivity(Hh000_ReloginActivity.class);
                getActivity().finish();
              }
            }
          });
        } else {
          openActivity(LoginActivity.class);
          getActivity().finish();
        }

      }
    });
    //动态广场
    navigation_square.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openActivity(Hh31001_SquareHomeActivity.class);
      }
    });

    // The banner's layout params use screenWidth and bannerHeight from onCreate; the two indicator
    // drawables are the unselected and selected page dots.
    convenientBanner = (ConvenientBanner) headerView.findViewById(R.id.convenientBanner);
    //初始化轮播图
    convenientBanner.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, bannerHeight));
    // The creator builds a new Hh00012_BannerItemViewHolder for each page. bannerItems is passed
    // by reference, so later refills reach the banner.
    convenientBanner.setPages(new CBViewHolderCreator() {
      @Override
      public Object createHolder() {
        return new Hh00012_BannerItemViewHolder();
      }
    }, bannerItems).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
    //开启自动翻页
    convenientBanner.startTurning(3000);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

    /**
     * ==================
     * 初始化 swipeRefreshLayout
     */

    swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
    // Two spans, vertical; the scroll listener below reads findLastVisibleItemPosition from this
    // manager.
    final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(gridLayoutManager);
    // Returning true while refreshing consumes every touch, so rows can't be scrolled or tapped
    // while videoItems may be cleared and rebuilt. Once the spinner stops, touches reach the list
    // again.
    recyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return swipeRefreshLayout.isRefreshing();
      }
    });
    // Shows the spinner for the first load, which also turns on the touch block above; getData's
    // callback switches it off.
    swipeRefreshLayout.setRefreshing(true);
    loadTopBanner();
    videoItems.clear();
    // Offset 0 and 20 items; the refresh listener sends the same values, so each load replaces the
    // list rather than paging on.
    getData(0, 20, swipeRefreshLayout);

    //设置适配器
    homeListAdapter = new Hh00010_HomeListAdapter(getActivity(), videoItems);
    // The adapter shares videoItems. getData's success callback calls
    // homeListAdapter.notifyDataSetChanged, so the adapter has to be assigned before that callback
    // arrives.
    homeListAdapter.addHeader(headerView);
    recyclerView.setAdapter(homeListAdapter);

    //设置刷新监听
    swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      // True when the latest onScrolled had dy > 0, that is, the content moved toward later rows.
      boolean scrolledDown = false;

      // Checks for the end of the list: the state must be idle and the last visible position must
      // equal itemCount - 1, e.g. position 14 of 15 rows.
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        Log.e("MainViewPagerFragment", "--------onScrollStateChanged");

        //已经停止滚动 且 滚动到底部
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
            gridLayoutManager.findLastVisibleItemPosition() == gridLayoutManager.getItemCount() - 1) {
          if (scrolledDown) {

          }
        }

      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
        //记录滚动方向
        if (dy > 0) {
          scrolledDown = true;    //向下滚动
        } else {
          scrolledDown = false;    //向上滚动
        }
      }
    });


    // The adapter reports an index into videoItems. That row's news_id goes out as "id", and the
    // result comes back under REQUEST_NEWS_DETAIL.
    homeListAdapter.setOnRecyclerViewItemHotNewsClickListener(new OnRecyclerViewItemBeforeClassPlayListener() {
      @Override
      public void onRecyclerViewItemClickBeforeClassPlayClass(View view, int position) {
        // The same index goes back as "posi" so onActivityResult can update that row.
        String news_id = videoItems.get(position).getNews_id();
        Intent intent = new Intent(getActivity(), Hh0007_HotNewsDetailActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putString("id", news_id);
        bundle1.putString("posi", String.valueOf(position));
        intent.putExtras(bundle1);
        startActivityForResult(intent, REQUEST_NEWS_DETAIL);
      }
    });
    // Opens the hot news list whatever viewType the adapter passes.
    homeListAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
      @Override
      public void onRecyclerViewItemClick(View view, int viewType) {
        openActivity(Hh0004_HotNewsActivity.class);
      }
    });
    // Opens the article list whatever viewType is passed.
    homeListAdapter.setOnRecyclerViewItemFriendsCycleClickListener(new
                                                                       OnRecyclerViewItemFriendsCycleClickListener() {
                                                                         @Override
                                                                         public void onRecyclerViewItemFriendsCycleClick(View view, int viewType) {
                                                                           openActivity(Hh21001_ExcellentArticlesActivity.class);
                                                                         }
                                                                       });


    // The tapped index selects a videoItems row. The balance limit is checked first. Then price,
    // password and per-minute charge are tried in that order, and only the first that applies is
    // shown. A room with none of them opens at once.
    homeListAdapter.setOnRecyclerViewItemLivingClickListener(new OnRecyclerViewItemLivingClickListener() {
      @Override
      public void onRecyclerViewItemLivingClick(View view, int i) {
        // Exceptions raised while deciding, e.g. parseInt on a non-numeric price, end here with
        // the re-login toast and no room opened. Code in the dialog callbacks runs later, outside
        // this try.
        try {
        String ifLimit = Utile.getAppE(getContext()).getString("10");
          if ("1".equals(ifLimit)) {
            JSONObject askObj = Utile.getAskInfo(getContext());
            // This check runs only when the setting under "10" is "1". The user is limited only if
            // enable_consume is "YES" and the balance, compared as an integer, is below
            // enable_consume_min_balance. Balance 5 with minimum 10 gives true and stops here;
            // balance 20 goes on to the room checks.
            boolean isLimited = "YES".equals(askObj.getString("enable_consume")) && Integer.parseInt(((MyApplication) getActivity().getApplication()).getBalance()) < Integer.parseInt(askObj.getString("enable_consume_min_balance"));
            if (isLimited) {
              // The dialog text comes from enable_consume_text; the first button opens
              // GoExchangeActivity and the second does nothing.
              StyledDialog.buildIosAlert("提示", askObj.getString("enable_consume_text"), new MyDialogListener() {
                @Override
                public void onFirst() {
                  openActivity(GoExchangeActivity.class);
                }

                @Override
                public void onSecond() {

                }
              }).setBtnColor(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary).show();
              // Returning skips all room checks, so a limited user never reaches LivingActivity
              // from this tap.
              return;
            }
          }
          // Final because the dialog callbacks read it later, when the confirm or password is
          // entered.
          final VideoItem videoItem = videoItems.get(i);
          // A positive price wins over the password and per-minute settings: price "30" with
          // need_password "1" still shows only the paid confirm.
          if (StringUtils.isNotEmpty(videoItem.getPrice()) && Integer.parseInt(videoItem.getPrice()) > 0) {
            DialogEnsureUtiles.showConfirm(getActivity(), "该房间需要付费" + videoItem.getPrice(), new OnCustomClickListener() {
              @Override
              public void onClick(String content) {
                // The balance is read when the confirm is tapped, not when the dialog opened.
                // Balance "20" against price "30" shows the top-up toast; "30" or more opens the
                // room.
                if (Integer.parseInt(((MyApplication) getActivity().getApplication()).getBalance()) < Integer.parseInt(videoItem.getPrice())) {
                  toast("余额不足，请充值");
                } else {
                  Bundle bundle = new Bundle();
                  bundle.putSerializable("videoItem", videoItem);
                  openActivity(LivingActivity.class, bundle);
                }
              }
            });
          } else if (StringUtils.isNotEmpty(videoItem.getNeed_password()) && Integer.parseInt(videoItem.getNeed_password()) == 1) {
            DialogEnsureUtiles.showInfo(getActivity(), new OnCustomClickListener() {
              @Override
              public void onClick(final String content) {
                // The typed password is sent with room_id and token. On success the same password
                // goes to LivingActivity in the bundle next to the item.
                JSONObject object = new JSONObject();
                object.put("room_id", videoItem.getRoom_id());
                object.put("token", (String) SharePrefsUtils.get(getContext(), "user", "token", ""));
                object.put("room_password", content);
                Api.checkPass(getContext(), object, new OnRequestDataListener() {
                  @Override
                  public void requestSuccess(int code, JSONObject response) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("videoItem", videoItem);
                    bundle.putString("password", content);
                    openActivity(LivingActivity.class, bundle);
                  }

                  @Override
                  public void requestFailure(int code, String error) {
                    // Every failure shows the server's error text; 504 also opens the re-login
                    // screen and finishes the host activity.
                    toast(error);
                    if (504 == code) {
                      openActivity(Hh000_ReloginActivity.class);
                      getActivity().finish();
                    }
                  }
                });

              }
            }, "", "该房间需要密码");
          } else if (StringUtils.isNotEmpty(videoItem.getMinute_charge()) && Integer.parseInt(videoItem.getMinute_charge()) > 0) {
            // A per-minute room needs a balance of at least one minute's charge when the confirm
            // is tapped. Charge "2" with balance "1" shows the top-up toast; balance "2" opens the
            // room.
            DialogEnsureUtiles.showConfirm(getActivity(), "该房间每分钟收费" + videoItem.getMinute_charge(), new OnCustomClickListener() {
              @Override
              public void onClick(String content) {
                if (Integer.parseInt(((MyApplication) getActivity().getApplication()).getBalance()) < Integer.parseInt(videoItem.getMinute_charge())) {
                  toast("余额不足，请充值");
                } else {
                  Bundle bundle = new Bundle();
                  bundle.putSerializable("videoItem", videoItem);
                  openActivity(LivingActivity.class, bundle);
                }
              }
            });

          } else {
            // With no price, no password and no per-minute charge, the room opens straight away
            // with the item as a Serializable extra.
            Bundle bundle = new Bundle();
            bundle.putSerializable("videoItem", videoItem);
            openActivity(LivingActivity.class, bundle);
          }

        }catch (Exception e){
          toast("数据异常，请重新登录");
        }
      }
    });
  }

  @Override
  public void onRecyclerViewItemClick(View view, int viewType) {

  }

  /**
   * Any result code other than RESULT_CANCELED is handled, so custom codes count too. "posi" must
   * be the decimal index the detail screen was given, e.g. "12" updates videoItems.get(12). That
   * index points at the right row only if the list was not rebuilt in between.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode != Activity.RESULT_CANCELED) {
      switch (requestCode) {
        case REQUEST_NEWS_DETAIL:
          if (data != null) {
            // For news rows, browse_num and recount_num replace the browsing and comment counts
            // shown in the list.
            String psiString = data.getExtras().getString("posi");
            String newsBrowse_num = data.getExtras().getString("browse_num");
            String newsComment_num = data.getExtras().getString("recount_num");
            videoItems.get(Integer.valueOf(psiString)).setNews_browsing_num(newsBrowse_num);
            videoItems.get(Integer.valueOf(psiString)).setNews_comment_num(newsComment_num);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Change animations are turned off just before this, so the whole-list notify redraws
            // the row without a cross-fade.
            homeListAdapter.notifyDataSetChanged();
          }
          break;
        // Feed results carry love_flag, love_num and comment_num, which are written to flg_like,
        // praise_num and reply_count. Codes 81, 82 and 83 below apply the identical update.
        case REQUEST_FEED_LIKE:
          if (data != null) {
            String psiString = data.getExtras().getString("posi");
            final String bb_love_state = data.getExtras().getString("love_flag");
            final String praise_num = data.getExtras().getString("love_num");
            final String recount_num = data.getExtras().getString("comment_num");
            Log.e("backmessage", "comment_num:" + recount_num + "love_num：" + praise_num + "love_flag" + bb_love_state);
            videoItems.get(Integer.valueOf(psiString)).setFlg_like(bb_love_state);
            videoItems.get(Integer.valueOf(psiString)).setPraise_num(praise_num);
            videoItems.get(Integer.valueOf(psiString)).setReply_count(recount_num);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            homeListAdapter.notifyDataSetChanged();
          }
          break;
        case REQUEST_FEED_UPDATE_81:
          if (data != null) {
            String psiString = data.getExtras().getString("posi");
            final String bb_love_state = data.getExtras().getString("love_flag");
            final String praise_num = data.getExtras().getString("love_num");
            final String recount_num = data.getExtras().getString("comment_num");
            Log.e("backmessage", "comment_num:" + recount_num + "love_num：" + praise_num + "love_flag" + bb_love_state);

            videoItems.get(Integer.valueOf(psiString)).setFlg_like(bb_love_state);
            videoItems.get(Integer.valueOf(psiString)).setPraise_num(praise_num);
            videoItems.get(Integer.valueOf(psiString)).setReply_count(recount_num);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            homeListAdapter.notifyDataSetChanged();

          }
          break;
        case REQUEST_FEED_UPDATE_82:
          if (data != null) {
            String psiString = data.getExtras().getString("posi");
            final String bb_love_state = data.getExtras().getString("love_flag");
            final String praise_num = data.getExtras().getString("love_num");
            final String recount_num = data.getExtras().getString("comment_num");
            Log.e("backmessage", "comment_num:" + recount_num + "love_num：" + praise_num + "love_flag" + bb_love_state);

            videoItems.get(Integer.valueOf(psiString)).setFlg_like(bb_love_state);
            videoItems.get(Integer.valueOf(psiString)).setPraise_num(praise_num);
            videoItems.get(Integer.valueOf(psiString)).setReply_count(recount_num);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            homeListAdapter.notifyDataSetChanged();

          }
          break;
        case REQUEST_FEED_UPDATE_83:
          if (data != null) {
            String psiString = data.getExtras().getString("posi");
            final String bb_love_state = data.getExtras().getString("love_flag");
            final String praise_num = data.getExtras().getString("love_num");
            final String recount_num = data.getExtras().getString("comment_num");
            Log.e("backmessage", "comment_num:" + recount_num + "love_num：" + praise_num + "love_flag" + bb_love_state);
            videoItems.get(Integer.valueOf(psiString)).setFlg_like(bb_love_state);
            videoItems.get(Integer.valueOf(psiString)).setPraise_num(praise_num);
            videoItems.get(Integer.valueOf(psiString)).setReply_count(recount_num);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            homeListAdapter.notifyDataSetChanged();
          }
          break;
      }
    }
    // The superclass is called for every request and result code, including canceled results and
    // codes not matched above.
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * swipeRefreshLayout刷新监听
   */
  private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    // A pull reloads both the banner and the first 20 rows. Passing the layout makes getData clear
    // the list and stop the spinner when the reply arrives.
    @Override
    public void onRefresh() {
      loadTopBanner();
      getData(0, 20, swipeRefreshLayout);
    }
  };

  /**
   * Sends token, limit_begin and limit_num. On success it rebuilds videoItems in a fixed order:
   * nine section rows that carry only a type, one TYPE_FRIENDS_CYCLE row per article, a
   * TYPE_NEWS_HEADER row, then one TYPE_NEWS row per news item. With 3 articles and 2 news items
   * that is 15 rows: articles at 9 to 11, the news header at 12 and news at 13 to 14.
   */
  private void getData(int limitBegin, int limit, final SwipeRefreshLayout refreshLayout) {
    final String current_token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
    final String userId = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");
    // Without both token and userId no request is made; the else branch opens LoginActivity.
    if (!StringUtils.isEmpty(current_token) && !StringUtils.isEmpty(userId)) {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("token", current_token);
      jsonObject.put("limit_begin", limitBegin);
      jsonObject.put("limit_num", limit);
      Api.getSomething_0808(getContext(), jsonObject, new OnRequestDataListener() {
        @Override
        public void requestSuccess(int code, JSONObject response) {
          if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
          }
          // The list is cleared only when a layout was passed; with null, the new rows would be
          // added after the old ones.
          if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            videoItems.clear();
          }
          // Only the first element of data is read, and its article_data and news_data arrays feed
          // the rows below.
          JSONArray dataArray = response.getJSONArray("data");
          JSONObject dataObject = dataArray.getJSONObject(0);
          JSONArray articleArray = dataObject.getJSONArray("article_data");
          JSONArray newsArray = dataObject.getJSONArray("news_data");
          JSONArray channelArray = dataObject.getJSONArray("channel_data");
          // The first nine rows are placeholders with only a type set; their order here is the
          // order of the sections in the grid.
          VideoItem videoItem = new VideoItem();
          videoItem.setType(Hh00010_HomeListAdapter.TYPE_VIDEO_HEADER);
          videoItems.add(videoItem);

          VideoItem videoItem0 = new VideoItem();
          videoItem0.setType(Hh00010_HomeListAdapter.TYPE_LIVING_LIST);
          videoItems.add(videoItem0);

          VideoItem videoItem1 = new VideoItem();
          videoItem1.setType(Hh00010_HomeListAdapter.TYPE_PREVIOUS_LIVE_TOP);
          videoItems.add(videoItem1);

          VideoItem videoItem2 = new VideoItem();
          videoItem2.setType(Hh00010_HomeListAdapter.TYPE_PREVIOUS_LIVE);
          videoItems.add(videoItem2);

          VideoItem videoItem3 = new VideoItem();
          videoItem3.setType(Hh00010_HomeListAdapter.TYPE_VIDEOS_ZONE_TOP);
          videoItems.add(videoItem3);

          VideoItem videoItem4 = new VideoItem();
          videoItem4.setType(Hh00010_HomeListAdapter.TYPE_VIDEOS_ZONE);
          videoItems.add(videoItem4);

          VideoItem videoItem5 = new VideoItem();
          videoItem5.setType(Hh00010_HomeListAdapter.TYPE_HOT_VIDEOS_TOP);
          videoItems.add(videoItem5);

          VideoItem videoItem6 = new VideoItem();
          videoItem6.setType(Hh00010_HomeListAdapter.TYPE_HOT_VIDEOS);
          videoItems.add(videoItem6);

          VideoItem videoItem7 = new VideoItem();
          videoItem7.setType(Hh00010_HomeListAdapter.TYPE_FRIENDS_HEADER);
          videoItems.add(videoItem7);

          // Each article becomes a TYPE_FRIENDS_CYCLE row. An article "type" of "2" is read as a
          // video URL in place and a cover image in clear_place. Any other value is read as photo
          // JSON in both.
          for (int i = 0; i < articleArray.size(); i++) {
            JSONObject temp1 = articleArray.getJSONObject(i);
            VideoItem item = new VideoItem();
            String type1 = temp1.getString("type");
            Log.e("type111111111111", type1);
            item.setWonder_tyoe(type1);
            if ("2".equals(type1)) {
              String vedio_url1 = temp1.getString("place");
              item.setVedio_url(vedio_url1);
              String img_url1 = temp1.getString("clear_place");
              if (!"".equals(img_url1) && img_url1 != null) {
                item.setImg_url(img_url1);
                Log.e("vedio_url111111111111111", vedio_url1);
                Log.e("img_url111111111111111111", img_url1);
              }
            } else {
              // Up to nine photo URLs fit. With three photos, slots 3 to 8 stay null and the array
              // keeps length 9.
              String[] photo = new String[9];
              String place1 = temp1.getString("place");
              // This exact string, a photo object with an empty list, gives an empty array without
              // parsing. Any other text is parsed as JSON with a photo array of objects that hold
              // url.
              if ("{\"photo\":[]}".equals(place1)) {
                item.setImgs(new String[]{});
              } else {
                JSONObject place = JSONObject.parseObject(place1);
                JSONArray array = place.getJSONArray("photo");
                for (int j = 0; j < array.size(); j++) {
                  JSONObject photoObject = array.getJSONObject(j);
                  photo[j] = photoObject.getString("url");
                }
                item.setImgs(photo);
              }

              String[] imgs_high = new String[9];
              String clear_place1 = temp1.getString("clear_place");
              if ("{\"photo\":[]}".equals(clear_place1)) {
                item.setImgs_high(new String[]{});
              } else {
                // An empty or null clear_place also gives an empty high-resolution array.
                if ("".equals(clear_place1) || clear_place1 == null) {
                  item.setImgs_high(new String[]{});
                } else {
                  JSONObject clear_place = JSONObject.parseObject(clear_place1);
                  JSONArray array = clear_place.getJSONArray("photo");
                  for (int j = 0; j < array.size(); j++) {
                    JSONObject photoObject = array.getJSONObject(j);
                    imgs_high[j] = photoObject.getString("url");
                  }
                  item.setImgs_high(imgs_high);
                }
              }
            }
            String id = temp1.getString("id");
            item.setFriends_id(id);
            String uid = temp1.getString("uid");
            item.setUid(uid);
            String content = temp1.getString("content");
            item.setFriends_content(content);
            String name_friends = temp1.getString("att");
            item.setName_friends(name_friends);
            // Tagged user ids come from "at" split on commas, e.g. "12,34" gives two entries, but
            // only when "att" is non-empty. An empty att gives an empty array whatever "at" holds.
            String[] friends_id_arr = new String[]{};
            String friends_id_arr_temp = temp1.getString("at");
            if ("".equals(name_friends) || name_friends == null) {
              item.setFriends_id_arr(friends_id_arr);
            } else {
              item.setFriends_id_arr(friends_id_arr_temp.split(","));
            }
            String head_img = temp1.getString("avatar");
            item.setHead_img(head_img);
            String friends_name = temp1.getString("create_uname");
            item.setFriends_name(friends_name);
            String friends_date = temp1.getString("create_date");
            item.setFriends_date(friends_date);
            String praise_num = temp1.getString("like_count");
            item.setPraise_num(praise_num);
            String flg_like = temp1.getString("flg_like");
            item.setFlg_like(flg_like);
            String reply_count = temp1.getString("reply_count");
            item.setReply_count(reply_count);
            String coll_status = temp1.getString("coll_status");
            item.setColl_status(coll_status);
            // like_avatar entries are cast to String and kept in order; an empty array gives an
            // empty list.
            List<String> mlikeAvatars = new ArrayList<>();
            JSONArray imgs_avatar_temp = temp1.getJSONArray("like_avatar");
            if (imgs_avatar_temp.size() == 0) {
              item.setImgs_avatar(mlikeAvatars);
            } else {
              for (int j = 0; j < imgs_avatar_temp.size(); j++) {
                String img = (String) imgs_avatar_temp.get(j);
                mlikeAvatars.add(img);
              }
              item.setImgs_avatar(mlikeAvatars);
            }
            item.setType(Hh00010_HomeListAdapter.TYPE_FRIENDS_CYCLE);
            videoItems.add(item);
          }
          // A TYPE_NEWS_HEADER row separates the article rows from the news rows that follow, each
          // of TYPE_NEWS.
          VideoItem videoItemNewsHead1 = new VideoItem();
          videoItemNewsHead1.setType(Hh00010_HomeListAdapter.TYPE_NEWS_HEADER);
          videoItems.add(videoItemNewsHead1);
          for (int i = 0; i < newsArray.size(); i++) {
            JSONObject temp2 = newsArray.getJSONObject(i);
            VideoItem video = new VideoItem();
            String create_date1 = temp2.getString("create_date");
            video.setNews_date(create_date1);
            // browse and reply become the browsing and comment counts that onActivityResult later
            // overwrites for REQUEST_NEWS_DETAIL.
            String browse_num = temp2.getString("browse");
            video.setNews_browsing_num(browse_num);
            String id = temp2.getString("id");
            video.setNews_id(id);
            String comment_num = temp2.getString("reply");
            video.setNews_comment_num(comment_num);
            String headerImg = temp2.getString("img");
            video.setImg(headerImg);
            String news_content = temp2.getString("describe");
            video.setNews_content(news_content);
            String header_title = temp2.getString("title");
            video.setHeader_title(header_title);
            video.setType(Hh00010_HomeListAdapter.TYPE_NEWS);
            videoItems.add(video);
          }
          // The adapter is notified once, after every row is in place.
          homeListAdapter.notifyDataSetChanged();
        }

        @Override
        public void requestFailure(int code, String error) {
          // When a layout was passed, a failed load stops the spinner and empties the grid's rows;
          // without one, the old rows stay.
          if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            videoItems.clear();
            homeListAdapter.notifyDataSetChanged();
          }
          // Code 504 opens the re-login screen and finishes the host activity; other codes have
          // only the effect above.
          if (504 == code) {
            openActivity(Hh000_ReloginActivity.class);
            getActivity().finish();
          }
        }
      });
    } else {
      openActivity(LoginActivity.class);
      getActivity().finish();
    }
  }

  /**
   * Unlike getData, this sends the stored token without checking it, so an empty token is still
   * sent. On success bannerItems is emptied and refilled in server order, each entry taking img,
   * href, title and type, and then the banner is notified. On failure the old pages stay.
   */
  private void loadTopBanner() {
    final String current_token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("token", current_token);
    Api.getTopBanner(getActivity(), jsonObject, new OnRequestDataListener() {
      @Override
      public void requestSuccess(int code, JSONObject response) {
        bannerItems.clear();
        JSONArray dataArray = response.getJSONArray("data");
        for (int i = 0; i < dataArray.size(); i++) {
          JSONObject dataObject = dataArray.getJSONObject(i);
          BannerItem bannerItem = new BannerItem();
          //广告图片地址
          bannerItem.setPic(dataObject.getString("img"));
          //广告跳转地址
          bannerItem.setJump(dataObject.getString("href"));
          //广告标题
          bannerItem.setTitle(dataObject.getString("title"));
          //广告类型
          bannerItem.setType(dataObject.getString("type"));
          bannerItems.add(bannerItem);
        }
        //刷新轮播图数据
        convenientBanner.notifyDataSetChanged();
      }

      @Override
      public void requestFailure(int code, String error) {
        // Only 504 is acted on, opening the re-login screen and finishing the host activity.
        if (504 == code) {
          openActivity(Hh000_ReloginActivity.class);
          getActivity().finish();
        }
      }
    });
  }

}
