/*
 * Shows one class's home screen. At the top is a header with an ad carousel, a flipping notice
 * strip and four shortcut tiles. Below it is a two-column grid of live channels, upcoming lessons
 * and before-class videos, all rebuilt from one server call. onCreate reads the class ids from the
 * intent extras, builds the header, starts the first loads and then attaches the adapter's click
 * listeners. Those listeners index videoItems with the position they receive. Swiping down and
 * returning to the screen through onRestart reload the notices and the grid; banners load once.
 * Paid items go through a confirm dialog, a balance check and a pay request before the player
 * opens.
 */
package com.dranoto.student_class.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.utils.LCIMConstants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.lean.Chat;
import com.dranoto.living.LivingActivity;
import com.dranoto.login.LoginActivity;
import com.dranoto.school.adapter.Hh00012_BannerItemViewHolder;
import com.dranoto.school.model.BannerItem;
import com.dranoto.student_class.adapter.Hh13002_StudentClassHomeAdapter;
import com.dranoto.student_class.intf.OnRecyclerViewItemLivingClassListener;
import com.dranoto.teacher.activity.Hh11031_BeforeClassVideoPlayActivity;
import com.dranoto.teacher.intf.OnRecyclerViewItemBeforeClassPlayListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemClickBeforeClassListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemStartClassListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringOrDate;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;

// 教室
public class Hh13002_StudentCLassHomeActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

  /**
   * These three views are assigned in bind and nulled in unbind by the companion ViewBinder, which
   * writes the fields directly, so they cannot be private.
   */
  @Bind(R.id.swipeRefreshLayout_student_class_home)
  SwipeRefreshLayout swipeRefreshLayout;
  @Bind(R.id.recyclerView_student_class_home)
  RecyclerView recyclerView;
  @Bind(R.id.text_top_title)
  TextView topTitle;

  /**
   * Copied from the intent extras in onCreate. teacherId is sent as "tid" to the notice and class
   * requests and to child screens. teacherUid is sent as "tuid", and as "ouid" in pay requests.
   */
  private String teacherId;
  private String cid;
  private String teacherUid;
  /**
   * A null value makes the chat tile show a "not created" toast instead of opening the chat.
   */
  private String groupChatId;// 群聊id

  private int screenWidth; // 屏幕宽度
  private int coverHeight; // 封面图片高度
  /**
   * Filled by loadNotices, which removes the old children first, so repeated loads replace the
   * notices rather than adding to them.
   */
  ViewFlipper marqueeTv;

  private int bannerWidth;
  private int bannerHeight;

  /**
   * Handed to the banner in onCreate while still empty. loadBanners clears and refills it in place
   * and then tells the banner to redraw.
   */
  private ArrayList<BannerItem> bannerItems;
  /**
   * A flat list of section header items and row items. loadOnlineClasses rebuilds it on each
   * successful response.
   */
  private ArrayList<VideoItem> videoItems;

  private ConvenientBanner banner;

  private Hh13002_StudentClassHomeAdapter adapter;

  /**
   * A pull-to-refresh reloads the notices and the class grid but not the banners. Passing
   * swipeRefreshLayout lets both request callbacks stop the spinner.
   */
  private SwipeRefreshLayout.OnRefreshListener refreshListener=new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      loadNotices();// 请求公告
      loadOnlineClasses(0,20,swipeRefreshLayout);// 直播课表
    }
  };


  @Override
  public int getLayoutResource() {
    return R.layout.hh13002_activity_student_class_home;
  }

  /**
   * Required by the implemented interface; grid taps are handled by the listeners set on the
   * adapter in onCreate instead.
   */
  @Override
  public void onRecyclerViewItemClick(View view, int position) { }

  @Override
  protected void onRestart() {
    // Coming back from a child screen, such as a player after paying, reloads the notices and the
    // grid, so pay flags and live status are fetched again.
    super.onRestart();
    // 每次进入刷新
    loadNotices();// 请求公告
    loadOnlineClasses(0,20,swipeRefreshLayout);// 直播课表
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The launching intent must carry extras. getString is called on this bundle below for "tid",
    // "cid", "tuid" and "group_chat_id", and any missing key yields null.
    Bundle bundle = this.getIntent().getExtras();
    super.onCreate(savedInstanceState);

    // The list is created once and emptied, so the adapter built below starts from an empty list.
    if (videoItems == null) {
      videoItems = new ArrayList<>();
    }
    videoItems.clear();

    teacherId = bundle.getString("tid");
    cid = bundle.getString("cid");
    teacherUid = bundle.getString("tuid"); // 上课前视频传
    groupChatId = bundle.getString("group_chat_id");

    screenWidth = DensityUtils.screenWidth(this);
    // Three quarters of the width, for example 1080 px wide gives 810 px.
    coverHeight = DensityUtils.screenWidth(this) * 3 / 4;  // 首页视频封面图片高度

    // 1.轮播图
    LinearLayout header = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.hh13002_activity_student_class_home_top, null);
    if (bannerItems == null) {
      bannerItems = new ArrayList<>();
    }
    bannerItems.clear();
    // 广告容器
    bannerWidth = DensityUtils.screenWidth(this);
    // The height keeps a 720:270 ratio in integer math; a 1080 px wide screen gives 1080 * 270 /
    // 720 = 405 px.
    bannerHeight = bannerWidth * 270 / 720;
    banner = (ConvenientBanner) header.findViewById(R.id.convenientBanner);
    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(bannerWidth, bannerHeight);
    banner.setLayoutParams(layoutParams);
    // Each page gets a new Hh00012_BannerItemViewHolder. The two drawables are the normal and
    // focused indicator dots, and auto-turning below flips pages every 3000 ms.
    banner.setPages(new CBViewHolderCreator() {
      @Override
      public Hh00012_BannerItemViewHolder createHolder() { return new Hh00012_BannerItemViewHolder(); }
    }, bannerItems).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});

    // 开始自动翻页
    banner.startTurning(3000);        //自动翻页

    // 公告
    marqueeTv = (ViewFlipper) header.findViewById(R.id.marqueeTv);

    // The four shortcut tiles are the class group chat, class discussion, notice history and job
    // chances.
    LinearLayout myClass = (LinearLayout) header.findViewById(R.id.my_class);
    LinearLayout classDiscus = (LinearLayout) header.findViewById(R.id.class_discuss);
    LinearLayout historyNotice = (LinearLayout) header.findViewById(R.id.history_notice);
    LinearLayout jobChance = (LinearLayout) header.findViewById(R.id.job_chance);

    myClass.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The chat needs a LeanCloud ChatKit session. The user id comes from the "user"
        // preferences, defaulting to an empty string, and the Chat screen is started only inside
        // the open callback once the session is ready.
        if (groupChatId == null) {
          toast("该群聊未创建");
        } else {
          String userId = (String) SharePrefsUtils.get(Hh13002_StudentCLassHomeActivity.this, "user", "userId", "");
          LCChatKit.getInstance().open(userId, new AVIMClientCallback() {
            @Override
            public void done(AVIMClient avimClient, AVIMException e) {
              if (e == null) {
                Intent intent = new Intent(Hh13002_StudentCLassHomeActivity.this, Chat.class);
                intent.putExtra(LCIMConstants.CONVERSATION_ID, groupChatId);
                startActivity(intent);
              } else {
                // On failure the exception text is shown as a toast and no screen opens.
                toast(e.toString());
              }
            }
          });
        }
      }
    });

    // 点击公告跳转
    historyNotice.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The history and job screens receive the class id under "tid"; the discussion screen
        // receives "cid".
        Bundle bundle = new Bundle();
        bundle.putString("tid", teacherId);// 教室id
        openActivity(Hh13003_HistoryNoticeActivity.class, bundle);
      }
    });

    classDiscus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        openActivity(Hh13006_ClassDiscussActivity.class, bundle);
      }
    });

    jobChance.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", teacherId);// 教室id
        openActivity(Hh13004_JobChanceActivity.class, bundle);
      }
    });


    topTitle.setText("校友助力");// 头部
    // The same colour is passed twice, so the refresh spinner shows a single colour.
    swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);


    // 刷新
    final GridLayoutManager layoutManager = new GridLayoutManager(this, 2, OrientationHelper.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    // Returning true from onTouch consumes the event. The list therefore ignores touches while a
    // refresh is running and handles them normally otherwise.
    recyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return swipeRefreshLayout.isRefreshing();
      }
    });

    // The spinner is switched on by hand for the first load, because setRefreshing does not call
    // the refresh listener. Both loadOnlineClasses callbacks switch it off.
    swipeRefreshLayout.setRefreshing(true);
    videoItems.clear();
    // The callbacks of this request call adapter.notifyDataSetChanged, so adapter must be assigned
    // in the next lines before any response is handled.
    loadOnlineClasses(0,20,swipeRefreshLayout);// 直播课表

    // The adapter gets the application context and the same videoItems list that the click
    // listeners index into; the inflated header is added as its header view.
    adapter = new Hh13002_StudentClassHomeAdapter(getApplicationContext(), videoItems);
    adapter.addHeader(header);
    recyclerView.setAdapter(adapter);


    loadBanners();// 初始化请求
    loadNotices();// 请求公告

    // The listener is attached only after the first load has started. Later loads come from a user
    // pull or from onRestart.
    swipeRefreshLayout.setOnRefreshListener(refreshListener);


    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      // This flag reflects only the sign of the latest scroll step: a positive dy sets it and zero
      // or a negative dy clears it.
      boolean hasScrolledDown = false;// 是否有向下的滑动

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        Log.e("NewsDetail", "--------onScrollStateChanged");
        if (newState == RecyclerView.SCROLL_STATE_IDLE // 停止滑动
                && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1// 当前显示的位置 = 总数 - 1
                && hasScrolledDown) {// 必须是向下滑动的情况下
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
        if (dy > 0) {
          hasScrolledDown = true;
        } else {
          hasScrolledDown = false;
        }
      }
    });

    // 直播课程 点击列表项目
    adapter.setOnRecyclerViewItemLivingClassClickListener(new OnRecyclerViewItemLivingClassListener() {
      @Override
      public void onRecyclerViewItemLivingClass(View view, int position) {

        // The item is captured as a final variable so the pay callback can pass the same object to
        // LivingActivity.
        final VideoItem videoItem = videoItems.get(position);

        String userPayLiving = videoItems.get(position).getUser_pay_living();// 用户是否支付了该课程
        String isPayLiving = videoItems.get(position).getIs_pay_living();// 是否收费
        final String payPrice = videoItems.get(position).getPay_price_living();// 支付费用
        final String videoId = videoItems.get(position).getVideo_id_living(); // 视频id

        if ("1".equals(isPayLiving)) {// 收费
          if ("0".equals(userPayLiving)) {// 没有支付过
            // The dialog text shows the price in coins. The value passed to onClick is ignored;
            // only confirming leads into the balance check.
            DialogEnsureUtiles.showConfirm(Hh13002_StudentCLassHomeActivity.this, "该直播需要付费" + payPrice + "金币", new OnCustomClickListener() {
              @Override
              public void onClick(String value) {
                // Both the stored balance and the price are parsed as int, and parseInt throws
                // NumberFormatException for null or non-numeric text. For example, balance "30"
                // and price "50" give a toast, while price "20" goes on to pay.
                if (Integer.parseInt(((MyApplication) getApplication()).getBalance()) < Integer.parseInt(payPrice)) {
                  toast("余额不足，请充值");
                } else {
                  // 余额足够，需要付费支付接口
                  String token = (String) SharePrefsUtils.get(Hh13002_StudentCLassHomeActivity.this, "user", "token", "");

                  // The pay request sends the class teacherUid as "ouid" together with the item's
                  // live video id, the price and the login token.
                  JSONObject params = new JSONObject();
                  params.put("video_id", videoId);
                  params.put("token", token);
                  params.put("price", payPrice);
                  params.put("ouid", teacherUid);

                  // The local item is not marked as paid here. Its user_pay_living flag changes
                  // only when the list is reloaded, for example in onRestart.
                  Api.payChannel(Hh13002_StudentCLassHomeActivity.this, params, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int statusCode, JSONObject response) {

                      // 支付成功，进入直播
                      toast("付费成功");

                      Bundle bundle = new Bundle();
                      bundle.putSerializable("videoItem", videoItem);
                      openActivity(LivingActivity.class, bundle);// 直播课
                    }

                    @Override
                    public void requestFailure(int statusCode, String message) {
                      toast(message);
                      // A 504 status sends the user to the relogin screen and closes this one;
                      // every other failure only shows the server message.
                      if (504 == statusCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                      }
                    }
                  });
                }
              }
            });
          } else {// 已经付费
            Bundle bundle = new Bundle();
            bundle.putSerializable("videoItem", videoItem);
            openActivity(LivingActivity.class, bundle);// 直播课
          }
        } else {// 免费
          Bundle bundle = new Bundle();
          bundle.putSerializable("videoItem", videoItem);
          openActivity(LivingActivity.class, bundle);// 直播课
        }
      }
    });

    // 直播课点击下一课即将直播
    adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
      @Override
      public void onRecyclerViewItemClick(View view, int position) {
        // The position is ignored; any tap on the upcoming-lessons header opens the full list for
        // this class id.
        Bundle bundle = new Bundle();
        bundle.putString("tid", teacherId);
        openActivity(Hh13008_BeginStartClassListActivity.class, bundle);
      }
    });

    // 上课前 全部
    adapter.setOnRecyclerViewItemClickBeforeClassListener(new OnRecyclerViewItemClickBeforeClassListener() {
      @Override
      public void onRecyclerViewItemClickBeforeClass(View view, int position) {
        // The before-class "all" header opens the full video list keyed by the teacher uid, not
        // the class id.
        Bundle bundle = new Bundle();
        bundle.putString("tuid", teacherUid);// 老师uid
        openActivity(Hh13009_BeforeClassListActivity.class, bundle);
      }
    });

    adapter.setOnRecyclerViewItemBeforePlayClickListener(new OnRecyclerViewItemBeforeClassPlayListener() {
      @Override
      public void onRecyclerViewItemClickBeforeClassPlayClass(View view, int position) {

        String isPay = videoItems.get(position).getIs_pay();// 是否是付费视频
        String userPay = videoItems.get(position).getUser_pay();// 用户是否支付过
        final String payPrice = videoItems.get(position).getPay_price();// 支付费用
        String showImg = videoItems.get(position).getBefore_class_url();// 视频连接
        final String ouid = videoItems.get(position).getUid();// 老师uid
        final String videoTitle = videoItems.get(position).getVideo_title();// 视频标题
        final String videoId = videoItems.get(position).getBcid();// 视频id
        String isCollVideo = videoItems.get(position).getFlg_coll();// 是否收藏了该视频
        String videoLikeNum = videoItems.get(position).getLike_num();// 视频点赞数

        if ("1".equals(isPay)) {// 付费
          if ("0".equals(userPay)) {// 未支付
            DialogEnsureUtiles.showConfirm(Hh13002_StudentCLassHomeActivity.this, "该视频需要付费" + payPrice + "金币", new OnCustomClickListener() {
              @Override
              public void onClick(String value) {
                if (Integer.parseInt(((MyApplication) getApplication()).getBalance()) < Integer.parseInt(payPrice)) {
                  toast("余额不足，请充值");
                } else {
                  // 余额足够，需要付费支付接口
                  String token = (String) SharePrefsUtils.get(Hh13002_StudentCLassHomeActivity.this, "user", "token", "");

                  JSONObject params = new JSONObject();
                  params.put("video_id", videoId);// 视频id
                  params.put("token", token);
                  params.put("price", payPrice);
                  // The pay request uses the class teacherUid as "ouid", while the player below
                  // receives the item's uid; the two come from different sources.
                  params.put("ouid", teacherUid);

                  Api.payVideo(Hh13002_StudentCLassHomeActivity.this, params, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int statusCode, JSONObject response) {

                      // 支付成功，播放视频
                      toast("付费成功");

                      Bundle bundle = new Bundle();// 观看上课前视频
                      bundle.putString("uid", ouid); //上课前老师id
                      bundle.putString("bcid", videoId); //上课前视频id
                      openActivity(Hh11031_BeforeClassVideoPlayActivity.class, bundle);// 上课前视频
                    }

                    @Override
                    public void requestFailure(int statusCode, String message) {
                      toast(message);
                      // As with live classes, only a 504 status leads to the relogin screen; other
                      // failures only toast.
                      if (504 == statusCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                      }
                    }
                  });
                }
              }
            });
          } else {// 已经付费
            Bundle bundle = new Bundle();// 观看上课前视频
            bundle.putString("uid", ouid); //上课前老师id
            bundle.putString("bcid", videoId); //上课前视频id
            openActivity(Hh11031_BeforeClassVideoPlayActivity.class, bundle);// 上课前视频
          }
        } else {// 免费
          Bundle bundle = new Bundle();// 观看上课前视频
          bundle.putString("uid", ouid); //上课前老师id
          bundle.putString("bcid", videoId); //上课前视频id
          openActivity(Hh11031_BeforeClassVideoPlayActivity.class, bundle);// 上课前视频
        }
      }
    });


    // 即将开课，点击直播
    adapter.setOnRecyclerViewItemStartClassClickListener(new OnRecyclerViewItemStartClassListener() {
      @Override
      public void onRecyclerViewItemClickStartClassPlayClass(View view, int position) {
        String beginTime = videoItems.get(position).getBegin_time();
        String endTime = videoItems.get(position).getEnd_time();

        // btime and etime are parsed by StringOrDate.stringToDateSs and compared as epoch
        // milliseconds against the device clock.
        Date beginDate = StringOrDate.stringToDateSs(beginTime);
        Date endDate = StringOrDate.stringToDateSs(endTime);
        Date nowTime = new Date();

        Long beginLong = beginDate.getTime();
        Long endLong = endDate.getTime();
        Long nowLong = nowTime.getTime();

        if (beginLong < nowLong && endLong > nowLong) {
          toast("开课了，去直播课堂吧");
        } else {
          toast("直播时间尚未到");
        }
      }
    });
  }

  // 点击回退
  @OnClick(R.id.image_back)
  public void back(View view) {
    // RESULT_OK is set before finish so a caller started for a result receives it.
    setResult(RESULT_OK);
    finish();
  }

  // 加载广告轮播图
  private void loadBanners() {
    // The token comes from the "user" preferences and defaults to an empty string when none is
    // stored.
    final String token = (String) SharePrefsUtils.get(this, "user", "token", "");
    JSONObject params = new JSONObject();
    params.put("token", token);
    // 请求广告列表数据
    Api.getBannerNew(this, params, new OnRequestDataListener() {
      @Override
      public void requestSuccess(int statusCode, JSONObject response) {
        // The list is cleared before refilling so a repeated load cannot duplicate pages. Each
        // entry's img, href, title and type map to pic, jump, title and type.
        bannerItems.clear();

        JSONArray bannerJA = response.getJSONArray("data");
        for (int i = 0; i < bannerJA.size(); i++) {
          JSONObject bannerJO = bannerJA.getJSONObject(i);
          BannerItem bannerItem = new BannerItem();

          bannerItem.setPic(bannerJO.getString("img"));// 图片
          bannerItem.setJump(bannerJO.getString("href"));// 跳转链接
          bannerItem.setTitle(bannerJO.getString("title"));// 标题
          bannerItem.setType(bannerJO.getString("type"));// 类型

          bannerItems.add(bannerItem);

        }
        banner.notifyDataSetChanged();
      }

      @Override
      public void requestFailure(int statusCode, String message) {
        // Only a 504 status is acted on; other failures leave the banner showing whatever items it
        // already had.
        if (504 == statusCode) {
          openActivity(Hh000_ReloginActivity.class);
          finish();
        }
      }
    });
  }


  // 加载公告
  private void loadNotices() {
    final String token = (String) SharePrefsUtils.get(this, "user", "token", "");
    JSONObject params = new JSONObject();
    params.put("token", token);
    params.put("tid",teacherId);
    // 请求数据
    Api.getNoticeStu(this, params, new OnRequestDataListener() {
      @Override
      public void requestSuccess(int statusCode, JSONObject response) {
        // 清掉上次加载的公告，避免刷新后重复
        marqueeTv.removeAllViews();
        // Each entry's "notice" string becomes one black TextView child of the flipper, added in
        // array order.
        JSONArray noticeJA = response.getJSONArray("data");
        for (int i = 0; i < noticeJA.size(); i++) {
          JSONObject noticeJo=noticeJA.getJSONObject(i);
          TextView noteice = createNoticeView(noticeJo.getString("notice"));
          //加到容器中
          marqueeTv.addView(noteice);
        }
      }

      @Override
      public void requestFailure(int statusCode, String message) {
        // As with banners, only a 504 status leads to relogin; other failures keep the notices
        // already shown.
        if (504 == statusCode) {
          openActivity(Hh000_ReloginActivity.class);
          finish();
        }
      }
    });
  }

  //创建公告内容
  private TextView createNoticeView(String title) {
    // The view uses the activity context and gets only text and colour; size and layout come from
    // the flipper.
    TextView noticeTv = new TextView(this);
    noticeTv.setText(title);
    noticeTv.setTextColor(Color.BLACK);
    return noticeTv;
  }

  // 直播课 已经开课 上课前
  private void loadOnlineClasses(int page, int perpage, final SwipeRefreshLayout refreshLayout) {
    // Both the token and the user id must be stored. If either is empty, no request is made and
    // the login screen replaces this one.
    String token = (String) SharePrefsUtils.get(Hh13002_StudentCLassHomeActivity.this, "user", "token", "");
    String loginId = (String) SharePrefsUtils.get(Hh13002_StudentCLassHomeActivity.this, "user", "userId", "");

    if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(loginId)) {

      JSONObject params = new JSONObject();

      params.put("token", token);
      params.put("tid", teacherId);
      params.put("tuid", teacherUid); //老师uid

      Api.getOnlineClassStu(Hh13002_StudentCLassHomeActivity.this, params, new OnRequestDataListener() {
        @Override
        public void requestSuccess(int statusCode, JSONObject response) {
          // Every call in this class passes swipeRefreshLayout, so each successful response stops
          // the spinner and empties the list before it is rebuilt.
          if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            videoItems.clear();
          }

          // The response must hold a "data" array whose first object carries the online_data,
          // class_data and channel_data arrays; only element 0 is read.
          JSONArray dataJA = response.getJSONArray("data");
          JSONObject datJo = dataJA.getJSONObject(0);

          JSONArray onlineDataJA = datJo.getJSONArray("online_data");
          JSONArray classDataJA = datJo.getJSONArray("class_data");
          JSONArray channelDataJA = datJo.getJSONArray("channel_data");


          // The rebuilt order is: live header, channel rows, upcoming header, upcoming rows,
          // before-class header, video rows. Headers are added even when a section is empty, so 2
          // channels, 0 upcoming and 3 videos give 1 + 2 + 1 + 0 + 1 + 3 = 8 items.
          VideoItem livingHeader = new VideoItem();// 直播中头部
          livingHeader.setType(Hh13002_StudentClassHomeAdapter.TYPE_LIVING_HEADER);
          videoItems.add(livingHeader);

          // 把直播中的视频和图片加入列表
          for (int i = 0; i < channelDataJA.size(); i++) {
            JSONObject liveJo = channelDataJA.getJSONObject(i);
            VideoItem item = new VideoItem();
            item.setRoom_id(liveJo.getString("room_id"));
            item.setId(liveJo.getString("id"));
            item.setUser_nicename(liveJo.getString("user_nicename"));
            item.setAvatar(liveJo.getString("avatar"));
            item.setChannel_creater(liveJo.getString("channel_creater"));
            item.setChannel_location(liveJo.getString("location"));
            item.setChannel_title(liveJo.getString("channel_title"));

            // 点赞数
            String likeNum = "55";
            item.setVideo_praise_num(likeNum);
            item.setOnline_num(liveJo.getString("online_num"));// 在线人数
            item.setSmeta(liveJo.getString("pic"));// 视频封面图片'
            item.setChannel_status(liveJo.getString("channel_status"));
            item.setUser_level(liveJo.getString("user_level"));
            item.setPay_price_living(liveJo.getString("price"));
            item.setIs_pay_living(liveJo.getString("is_pay"));
            item.setUser_pay_living(liveJo.getString("user_pay"));
            item.setVideo_id_living(liveJo.getString("video_id"));
            item.setMinute_charge(liveJo.getString("minute_charge"));
            item.setNeed_password(liveJo.getString("need_password"));

            // The play URL is set only for a non-empty channel_source; otherwise the item keeps
            // VideoItem's default.
            if(liveJo.getString("channel_source") != null && StringUtils.isNotEmpty(liveJo.getString("channel_source"))){
              item.setPlay_url(liveJo.getString("channel_source"));
            }

            item.setGame_addr(liveJo.getString("game_addr"));
            item.setGame_big_icon(liveJo.getString("big_icon"));

            item.setType(Hh13002_StudentClassHomeAdapter.TYPE_LIVING_CLASS);
            videoItems.add(item);
          }


          // 即将开课
          VideoItem beginStartHeader = new VideoItem();// 即将开课头部
          // Upcoming rows keep btime and etime as strings; the start-class click handler parses
          // them later.
          beginStartHeader.setType(Hh13002_StudentClassHomeAdapter.TYPE_BEGIN_START_HEADER);
          videoItems.add(beginStartHeader);

          for (int i = 0; i < onlineDataJA.size(); i++) {
            JSONObject liveJo = onlineDataJA.getJSONObject(i);
            VideoItem item = new VideoItem();
            item.setImg(liveJo.getString("avatar"));
            item.setBegin_time(liveJo.getString("btime"));
            item.setEnd_time(liveJo.getString("etime"));
            item.setIs_record(liveJo.getString("is_record"));
            item.setCrid(liveJo.getString("id"));
            item.setClass_title(liveJo.getString("title"));
            item.setIs_start(liveJo.getString("is_start"));
            // Before-class rows below carry the pay fields that the before-class click handler
            // checks.
            item.setType(Hh13002_StudentClassHomeAdapter.TYPE_BEGIN_START_CLASS);
            videoItems.add(item);
          }


          VideoItem beforeClassHeader = new VideoItem();// 上课前头部
          beforeClassHeader.setType(Hh13002_StudentClassHomeAdapter.TYPE_BEFORE_CLASS_HEADER);
          videoItems.add(beforeClassHeader);

          // 把上课前的视频加入列表
          for (int i = 0; i < classDataJA.size(); i++) {
            JSONObject liveJo = classDataJA.getJSONObject(i);
            VideoItem item = new VideoItem();
            item.setVideo_title(liveJo.getString("video_title"));
            item.setBtime(liveJo.getString("btime"));
            item.setBefore_img(liveJo.getString("avatar"));// 视频封面图片'
            item.setBefore_class_url(liveJo.getString("smeta"));
            item.setBcid(liveJo.getString("video_id"));// 视频id
            item.setUid(liveJo.getString("uid"));// 老师uid
            item.setFlg_coll(liveJo.getString("flg_coll"));// 是否收藏
            item.setLike_num(liveJo.getString("like_num"));// 点赞数
            item.setUser_pay(liveJo.getString("user_pay"));// 用户是否支付过
            item.setIs_pay(liveJo.getString("is_pay"));// 是否是付费视频
            item.setPay_price(liveJo.getString("pay_price"));// 视频金币
            item.setType(Hh13002_StudentClassHomeAdapter.TYPE_BEFORE_CLASS);
            videoItems.add(item);
          }


          // One notify runs after all three sections are rebuilt, so the grid redraws once per
          // response.
          adapter.notifyDataSetChanged();
        }

        @Override
        public void requestFailure(int statusCode, String message) {

          // On failure the spinner stops and the grid is emptied and redrawn, so no rows from the
          // previous load remain; a 504 status then also leads to relogin.
          if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            videoItems.clear();
            adapter.notifyDataSetChanged();
          }

          if (504 == statusCode) {
            openActivity(Hh000_ReloginActivity.class);
            finish();
          }
        }
      });
    } else {
      // Reached when the token or the user id is missing; this screen is finished so back
      // navigation does not return to it.
      openActivity(LoginActivity.class);
      finish();
    }
  }
}
