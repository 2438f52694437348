/*
 * Runs the teacher home screen: a pull-to-refresh two-column list whose header holds an
 * auto-turning banner, a notice flipper and shortcut tiles, with a footer leading to the
 * become-student screen. onCreate wires the views and listeners, then starts three independent
 * token-carrying loads: loadOnlineClasses rebuilds teacherHomeItems into typed sections,
 * loadBanners refills bannerItems in place, and loadNotices refills the flipper. A separate
 * request fills groupChatId, which the my-class tile needs to open the group chat. Pull-to-refresh
 * reruns all three loads; onRestart reruns only loadNotices. Any of these requests failing with
 * flag 504 opens the relogin screen and closes this one.
 */
package com.dranoto.teacher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.lean.Chat;
import com.dranoto.living.PublishForTeaActivity;
import com.dranoto.login.LoginActivity;
import com.dranoto.school.activity.Hh00016_BecomeStudentActivity;
import com.dranoto.school.adapter.Hh00012_BannerItemViewHolder;
import com.dranoto.school.model.BannerItem;
import com.dranoto.teacher.adapter.Hh11001_TeacherHomeAdapter;
import com.dranoto.teacher.intf.OnRecyclerViewItemBeforeClassPlayListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemClickBecomeStudentListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemClickBeforeClassListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemStartClassListener;
import com.dranoto.teacher.model.TeacherHomeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringOrDate;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * 老师首页
 */

public class Hh11001_TeacherHomeActivity extends BaseActivity implements OnRecyclerViewItemClickListener{
    //标题头
    @Bind(R.id.top_title)
    TextView topTitle;
    //下拉刷新
    @Bind(R.id.swipeRefreshLayout_teacher_home)
    SwipeRefreshLayout swipeRefreshLayout;
    //滑动列表
    @Bind(R.id.recyclerView_teacher_home)
    RecyclerView recyclerView;
    // 存放正在进行中直播和背景
    private ArrayList<TeacherHomeItem> teacherHomeItems;
    private String[] sampleContents = {
            "this is content No.1",
            "this is content No.2",
            "this is content No.3"
    };
    //屏幕宽度
    private int screenWidth;
    private int threeQuarterWidth;
    //banner
    private int bannerWidth;
    private int bannerHeight;
    //banner 数据
    private ArrayList<BannerItem> bannerItems;
    //banner滚动组件
    private ConvenientBanner banner;
    //公告
    ViewFlipper marqueeFlipper;
    private String noticeText;

    /**
     * Builds one black text line for marqueeFlipper; loadNotices adds one such child per notice
     * returned by the server.
     */
    private TextView createTextView(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        return textView;
    }
    /**
     * Set in onCreate from the screen width and used, together with iconHeight, for both header
     * tile images.
     */
    private int iconWidth;
    private int iconHeight;
    @Override
    protected void onRestart() {
        super.onRestart();
        loadNotices();
    }
    /**
     * Stays null until the group-chat request in onCreate succeeds; the my-class tile checks for
     * null and shows a toast instead of opening the chat.
     */
    private String groupChatId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        super.onCreate(savedInstanceState);

        // The token comes from the "user" preferences with an empty-string default, and it is the
        // only parameter sent with each request in this activity.
        String token = (String)SharePrefsUtils.get(this,"user","token","");
        JSONObject ep = new JSONObject();
        ep.put("token",token);

        // The request is asynchronous, so the rest of onCreate runs and the user can already tap
        // tiles while groupChatId is still null.
        Api.getTeacherGroupChatId(this, ep, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int flag, JSONObject returnObj) {
                // Expects a data object in the response; its group_chat_id becomes the
                // conversation id handed to the chat screen.
                JSONObject resultData = returnObj.getJSONObject("data");
                groupChatId = resultData.getString("group_chat_id");
            }

            @Override
            public void requestFailure(int flag, String msg) {
                // Only flag 504 sends the user to relogin; any other failure just leaves
                // groupChatId null.
                if (504 == flag) {
                    Hh11001_TeacherHomeActivity.this.openActivity(Hh000_ReloginActivity.class);
                    Hh11001_TeacherHomeActivity.this.finish();
                }
            }
        });

        screenWidth = DensityUtils.screenWidth(this);
        // Integer arithmetic multiplies before dividing: on a 1080-pixel-wide screen this is
        // 1080*3/4 = 810.
        threeQuarterWidth = DensityUtils.screenWidth(this) * 3/4;

        // Tile images scale with the screen: at 1080 pixels wide they become 1080*5/12 = 450 wide
        // and 1080*1/3 = 360 high.
        iconWidth = DensityUtils.screenWidth(this) * 5/12;
        iconHeight = DensityUtils.screenWidth(this)*1/3;

        // Footer and header are inflated without a parent and later handed to the adapter, so
        // their child views are looked up on these layouts rather than through the activity.
        LinearLayout footerLayout = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.hh11001_activity_become_student, null);
        LinearLayout becomeStudent = (LinearLayout) footerLayout.findViewById(R.id.become_student);
        becomeStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Hh00016_BecomeStudentActivity.class);
            }
        });
        LinearLayout headerLayout = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.hh11001_activity_teacher_home_top, null);
        // 轮播
        if (bannerItems == null) {
            bannerItems = new ArrayList<>();
        }

        // bannerItems is the same list object given to banner.setPages below, so loadBanners must
        // clear and refill it in place rather than assign a new list.
        bannerItems.clear();

        bannerWidth = DensityUtils.screenWidth(this);
        // Keeps a 720:270 width-to-height ratio; a 1080-pixel width gives 1080*270/720 = 405
        // pixels of height.
        bannerHeight = (bannerWidth * 270 / 720);

        banner = (ConvenientBanner)headerLayout.findViewById(R.id.convenientBanner);
        banner.setLayoutParams(new LinearLayout.LayoutParams(bannerWidth, bannerHeight));

        // The banner starts on the empty list; pages appear once loadBanners fills it and calls
        // banner.notifyDataSetChanged.
        banner.setPages(new CBViewHolderCreator<Hh00012_BannerItemViewHolder>() {
                    @Override
                    public Hh00012_BannerItemViewHolder createHolder() {
                        return new Hh00012_BannerItemViewHolder();
                    }
                }, bannerItems)
        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});


        // Auto-advances the banner pages every 3000 ms.
        banner.startTurning(3000L);

        //公告
        marqueeFlipper = (ViewFlipper)headerLayout.findViewById(R.id.marqueeTv);

        LinearLayout createClassLayout = (LinearLayout)headerLayout.findViewById(R.id.create_class);
        LinearLayout createNoticeLayout = (LinearLayout)headerLayout.findViewById(R.id.create_notice);
        LinearLayout myClassLayout = (LinearLayout)headerLayout.findViewById(R.id.my_class);
        LinearLayout classDiscussLayout = (LinearLayout)headerLayout.findViewById(R.id.class_discuss);
        LinearLayout historyNoticeLayout = (LinearLayout)headerLayout.findViewById(R.id.history_notice);
        LinearLayout jobChanceLayout = (LinearLayout)headerLayout.findViewById(R.id.job_chance);
        //加宽高
        ImageView create_class_img = (ImageView)headerLayout.findViewById(R.id.create_class_img);
        ImageView create_gonggao_img = (ImageView)headerLayout.findViewById(R.id.create_gonggao_img);
        // A single LayoutParams instance sized iconWidth by iconHeight is shared by both tile
        // images, so the two always get the same size.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iconWidth, iconHeight);
        create_gonggao_img.setLayoutParams(layoutParams);
        create_class_img.setLayoutParams(layoutParams);

        createClassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Hh11002_CreateClassActivityNew.class);
            }
        });

        createNoticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Hh11006_CreateNoticeActivity.class);
            }
        });

        myClassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // groupChatId is null while its request is still pending or after that request
                // failed.
                if(groupChatId==null){
                    toast("该群聊未创建");
                }else {
                    //进入群聊
                    final String clientId=(String)SharePrefsUtils.get(Hh11001_TeacherHomeActivity.this,"user","userId","");
                    LCChatKit.getInstance().open(clientId, new AVIMClientCallback() {
                        @Override
                        public void done(AVIMClient avimClient, AVIMException e) {
                            if(null == e){
                                // groupChatId is read when the login callback runs, not when the
                                // tile was tapped.
                                Intent intent = new Intent(Hh11001_TeacherHomeActivity.this, Chat.class);
                                intent.putExtra(LCIMConstants.CONVERSATION_ID,groupChatId);
                                startActivity(intent);
                            } else {
                                toast(e.toString());
                            }
                        }
                    });
                }


            }
        });

        historyNoticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Hh11009_HistoryNoticeActivity.class);
            }
        });

        classDiscussLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Hh11007_ClassDiscussActivity.class);
            }
        });

        jobChanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Hh11010_JobChanceActivity.class);
            }
        });

        topTitle.setText("校友助力");

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // Two-column vertical grid that lays out the header layout, the section rows and the
        // footer layout.
        final GridLayoutManager layoutManager = new GridLayoutManager(Hh11001_TeacherHomeActivity.this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Returning true while a refresh is in progress consumes each touch on the list, so rows
        // cannot be scrolled or tapped until the spinner stops.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });

        // The spinner is shown before the first loads; only loadOnlineClasses turns it off, in
        // both its success and failure callbacks.
        swipeRefreshLayout.setRefreshing(true);

        // The adapter keeps this list, so later loads clear and refill it and call
        // notifyDataSetChanged instead of building a new adapter.
        teacherHomeItems = new ArrayList<>();


        //设置一开始的适配器
        adapter = new Hh11001_TeacherHomeAdapter(this.getApplicationContext(), teacherHomeItems);
        adapter.addHeader(headerLayout);
        adapter.addFooter(footerLayout);
        recyclerView.setAdapter(adapter);


        // The three loads run independently and can finish in any order; each one updates only its
        // own part of the screen.
        loadOnlineClasses();
        loadBanners();
        loadNotices();

        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    if (isScrollingDown) {
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // A positive dy means the latest scroll moved toward the end of the list; zero or
                // negative dy clears the flag.
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });

        // Each adapter callback receives the tapped view and position; the become-student,
        // live-list and before-class-list callbacks ignore the position and just open their
        // screen.
        adapter.setOnRecyclerViewItemClickBecomeStudentListener(new OnRecyclerViewItemClickBecomeStudentListener() {
            @Override
            public void onRecyclerViewItemClickBecomeStudent(View view, int position) {
                openActivity(Hh00016_BecomeStudentActivity.class);
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                openActivity(Hh11029_BeginStartClassListActivity.class);
            }
        });

        adapter.setOnRecyclerViewItemClickBeforeClassListener(new OnRecyclerViewItemClickBeforeClassListener() {
            @Override
            public void onRecyclerViewItemClickBeforeClass(View view, int position) {
                openActivity(Hh11030_BeforeClassListActivity.class);
            }
        });

        adapter.setOnRecyclerViewItemBeforePlayClickListener(new OnRecyclerViewItemBeforeClassPlayListener() {
            @Override
            public void onRecyclerViewItemClickBeforeClassPlayClass(View view, int position) {
                String is_pay = teacherHomeItems.get(position).getIs_pay();
                String user_pay = teacherHomeItems.get(position).getUser_pay();
                String pay_price = teacherHomeItems.get(position).getPay_price();
                String before_class_url = teacherHomeItems.get(position).getBefore_class_url();
                String uid = teacherHomeItems.get(position).getUid();
                String video_title = teacherHomeItems.get(position).getVideo_title();
                String bcid = teacherHomeItems.get(position).getBcid();
                String flg_coll = teacherHomeItems.get(position).getFlg_coll();
                String like_num = teacherHomeItems.get(position).getLike_num();
                // The video screen receives only uid and bcid in its bundle.
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                bundle.putString("bcid", bcid);
                openActivity(Hh11031_BeforeClassVideoPlayActivity.class, bundle);
            }
        });

        adapter.setOnRecyclerViewItemStartClassClickListener(new OnRecyclerViewItemStartClassListener() {
            @Override
            public void onRecyclerViewItemClickStartClassPlayClass(View view, int position) {

                // position indexes teacherHomeItems directly, so it must refer to a TYPE_BEGIN_CLASS entry
                // built in loadOnlineClasses.
                String is_record = teacherHomeItems.get(position).getIs_record();
                String crid = teacherHomeItems.get(position).getCrid();
                String class_title = teacherHomeItems.get(position).getClass_title();
                String is_private = teacherHomeItems.get(position).getIs_private();

                String price_class = teacherHomeItems.get(position).getPrice_class();
                String is_pay_class = teacherHomeItems.get(position).getIs_pay_class();
                String column_id_class = teacherHomeItems.get(position).getColumn_id_class();

                String img = teacherHomeItems.get(position).getImg();

                String begin_time = teacherHomeItems.get(position).getBegin_time();
                String end_time = teacherHomeItems.get(position).getEnd_time();
                // begin_time and end_time are the btime and etime strings stored by
                // loadOnlineClasses, parsed here only when a live row is tapped.
                Date beginTiem = StringOrDate.stringToDateSs(begin_time);
                Date endTime = StringOrDate.stringToDateSs(end_time);
                Date currTime = new Date();
                Long beginTimeL = beginTiem.getTime();
                Long endTimeL = endTime.getTime();
                Long currTimeL = currTime.getTime();
                // The live screen opens only once the begin time is strictly earlier than now:
                // begin 10:00 and now 10:05 opens it, while now 09:55 shows the not-yet-started
                // toast.
                if (beginTimeL < currTimeL) {

                    Bundle bundle = new Bundle();
                    bundle.putString("title", class_title);
                    bundle.putString("crid", crid);
                    bundle.putString("is_record", is_record);
                    bundle.putString("is_private", is_private);

                    // Bundle keys differ from the item's getters: column_id, is_pay and price
                    // carry the live-class *_class values, and avatar carries img.
                    bundle.putString("column_id", column_id_class);
                    bundle.putString("is_pay", is_pay_class);
                    bundle.putString("price", price_class);
                    bundle.putString("avatar", img);
                    Log.e("22222", String.valueOf(img));
                    Log.e("22222", String.valueOf(price_class));
                    Log.e("22222", String.valueOf(is_pay_class));
                    Log.e("22222", String.valueOf(column_id_class));
                    openActivity(PublishForTeaActivity.class, bundle);
                } else {
                    toast("直播时间尚未到");
                }


            }
        });
    }

    private Hh11001_TeacherHomeAdapter adapter;

    @Override
    public int getLayoutResource() {
        return R.layout.hh11001_activity_teacher_home;
    }

    // 返回
    @OnClick(R.id.image_back)
    public void back(View v) {
        // RESULT_OK is reported to the caller before the activity finishes.
        setResult(RESULT_OK);
        finish();
    }
    //跳转到私信
    @OnClick(R.id.linear_home_letter)
    public void linear_home_letter(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("msg_id", "teacher");
            openActivity(Hh11023_ApprenticeActivity.class, bundle);
    }
    // 下拉刷新
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadBanners();
            loadOnlineClasses();
            loadNotices();
        }
    };
    /**
     * Sends the stored token and, on success, turns each element of the response's data array into
     * one flipper child built from its notice field.
     */
    private void loadNotices() {
        // 获取公告
        String token = (String)SharePrefsUtils.get(this,"user","token","");
        JSONObject ep = new JSONObject();
        ep.put("token",token);
        Api.getNoticeTeacher(this, ep, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int flag, JSONObject returnObj) {
                JSONArray jsonArray = returnObj.getJSONArray("data");
                JSONObject resultData;
                // 重新加载前清除旧公告
                marqueeFlipper.removeAllViews();
                // With an empty data array the loop adds nothing, so the flipper stays empty once
                // the old notices are removed.
                for (int i = 0; i < jsonArray.size(); i++) {
                    resultData = jsonArray.getJSONObject(i);
                    marqueeFlipper.addView(createTextView(resultData.getString("notice")));
                }

            }

            @Override
            public void requestFailure(int flag, String msg) {
                if (504 == flag) {
                    Hh11001_TeacherHomeActivity.this.openActivity(Hh000_ReloginActivity.class);
                    Hh11001_TeacherHomeActivity.this.finish();
                }
            }
        });
    }
    // 调用外网API获取ＪＳＯＮ，填入列表
    private void loadBanners() {
        String token = (String)SharePrefsUtils.get(this,"user","token","");
        JSONObject ep = new JSONObject();
        ep.put("token",token);
        Api.getBannerNew(this, ep, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int flag, JSONObject returnObj) {
                // Clearing happens only inside the success callback, so a failed request keeps the
                // current pages; the list is changed in place because the banner holds this same
                // object.
                bannerItems.clear();
                JSONArray jsonArray = returnObj.getJSONArray("data");
                JSONObject resultData;
                BannerItem bannerItem;
                for (int i = 0; i < jsonArray.size(); i++) {
                    resultData = jsonArray.getJSONObject(i);
                    bannerItem = new BannerItem();
                    bannerItem.setPic(resultData.getString("img"));
                    bannerItem.setJump(resultData.getString("href"));
                    bannerItem.setTitle(resultData.getString("title"));
                    bannerItem.setType(resultData.getString("type"));

                    bannerItems.add(bannerItem);
                }
                // Tells the banner to rebuild its pages from the refilled list.
                banner.notifyDataSetChanged();

            }

            @Override
            public void requestFailure(int flag, String msg) {
                if (504 == flag) {
                    Hh11001_TeacherHomeActivity.this.openActivity(Hh000_ReloginActivity.class);
                    Hh11001_TeacherHomeActivity.this.finish();
                }
            }
        });
    }
    // 调用外网API获取ＪＳＯＮ，填入列表
    private void loadOnlineClasses() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject ep = new JSONObject();
            ep.put("token", token);

            Api.getOnlineClass(this, ep, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int flag, JSONObject returnObj) {
                    // The spinner is stopped and the old rows are cleared inside this null check;
                    // the new sections are then appended to teacherHomeItems.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        teacherHomeItems.clear();
                    }
                    JSONArray jsonArray = returnObj.getJSONArray("data");
                    JSONObject resultData;
                    JSONObject resultDataTwo;

                    JSONArray onlineData;
                    JSONArray classData;

                    TeacherHomeItem teacherHomeItem;
                    // 首先要显示 正在直播
                    TeacherHomeItem teacherHomeItemBeBegin = new TeacherHomeItem();
                    teacherHomeItemBeBegin.setType(Hh11001_TeacherHomeAdapter.TYPE_BEGIN_CLASS_HEADER);
                    teacherHomeItems.add(teacherHomeItemBeBegin);

                    // Only the first element of data is read; both online_data and class_data are
                    // taken from it.
                    resultData = jsonArray.getJSONObject(0);
                    onlineData = resultData.getJSONArray("online_data");    // 正在直播的列表

                    for (int j = 0; j < onlineData.size(); j++) {
                        resultDataTwo = onlineData.getJSONObject(j);

                        teacherHomeItem = new TeacherHomeItem();

                        // Live-class pricing goes into the *_class fields, while upcoming-class
                        // rows below use is_pay and pay_price; the start-class click handler reads
                        // the *_class ones.
                        teacherHomeItem.setPrice_class(resultDataTwo.getString("price"));
                        teacherHomeItem.setIs_pay_class(resultDataTwo.getString("is_pay"));
                        teacherHomeItem.setColumn_id_class(resultDataTwo.getString("column_id"));

                        teacherHomeItem.setImg(resultDataTwo.getString("avatar"));
                        teacherHomeItem.setBegin_time(resultDataTwo.getString("btime"));
                        teacherHomeItem.setEnd_time(resultDataTwo.getString("etime"));

                        teacherHomeItem.setIs_record(resultDataTwo.getString("is_record"));
                        // The server's id becomes crid and privacy becomes is_private, which the
                        // live screen receives under the crid and is_private keys.
                        teacherHomeItem.setCrid(resultDataTwo.getString("id"));
                        teacherHomeItem.setClass_title(resultDataTwo.getString("title"));
                        teacherHomeItem.setIs_private(resultDataTwo.getString("privacy"));
                        teacherHomeItem.setIs_start(resultDataTwo.getString("is_start"));

                        teacherHomeItem.setType(Hh11001_TeacherHomeAdapter.TYPE_BEGIN_CLASS);
                        teacherHomeItems.add(teacherHomeItem);
                    }

                    // 开课前的课程列表
                    TeacherHomeItem teacherHomeItemBeforeClass = new TeacherHomeItem();
                    teacherHomeItemBeforeClass.setType(Hh11001_TeacherHomeAdapter.TYPE_BEFORE_CLASS_HEADER);
                    teacherHomeItems.add(teacherHomeItemBeforeClass);
                    resultData = jsonArray.getJSONObject(0);
                    classData = resultData.getJSONArray("class_data");

                    for (int j = 0; j < classData.size(); j++) {
                        resultDataTwo = classData.getJSONObject(j);
                        teacherHomeItem = new TeacherHomeItem();
                        // 上课前的课程信息
                        teacherHomeItem.setVideo_title(resultDataTwo.getString("video_title"));
                        teacherHomeItem.setBtime(resultDataTwo.getString("btime"));
                        // smeta is stored as the before-class URL and video_id as bcid, the id
                        // passed on to the video player screen.
                        teacherHomeItem.setBefore_class_url(resultDataTwo.getString("smeta"));
                        teacherHomeItem.setBefore_img(resultDataTwo.getString("avatar"));
                        teacherHomeItem.setBcid(resultDataTwo.getString("video_id"));
                        teacherHomeItem.setUid(resultDataTwo.getString("uid"));
                        teacherHomeItem.setLike_num(resultDataTwo.getString("like_num"));
                        teacherHomeItem.setFlg_coll(resultDataTwo.getString("flg_coll"));
                        teacherHomeItem.setUser_pay(resultDataTwo.getString("user_pay"));
                        teacherHomeItem.setIs_pay(resultDataTwo.getString("is_pay"));
                        teacherHomeItem.setPay_price(resultDataTwo.getString("pay_price"));
                        teacherHomeItem.setType(Hh11001_TeacherHomeAdapter.TYPE_BEFORE_CLASS);
                        teacherHomeItems.add(teacherHomeItem);
                    }


                    // 更新显示列表
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void requestFailure(int flag, String msg) {
                    // On failure the spinner stops and the list is emptied and redrawn, removing
                    // previously loaded classes.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        teacherHomeItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // Flag 504 additionally sends the user to relogin and closes this screen.
                    if (504 == flag) {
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

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }
}
