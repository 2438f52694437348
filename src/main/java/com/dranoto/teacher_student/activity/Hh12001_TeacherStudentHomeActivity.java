/*
 * Builds the teacher/student home screen around one two-column RecyclerView. Its adapter shows a
 * header (banner carousel, scrolling notice flipper, shortcut tiles), a body of live-class and
 * recorded-class rows, and a footer holding two horizontal teacher lists. onCreate inflates the
 * header and footer, wires every click handler, and then starts five network loads. The success
 * callbacks rebuild their list from the response's data array and notify the adapter that shares
 * that list. Pull-to-refresh repeats four of the loads, onRestart repeats the class and notice
 * loads, and error code 504 from any load opens the relogin screen and finishes this one.
 */
package com.dranoto.teacher_student.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.lean.Chat;
import com.dranoto.living.PublishForTeaActivity;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_OwnStrangerDataActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.school.adapter.Hh00012_BannerItemViewHolder;
import com.dranoto.school.model.BannerItem;
import com.dranoto.student.adapter.Hh13001_MyTeacherListAdapter;
import com.dranoto.student.intf.OnRecyclerViewItemGotoClassListener;
import com.dranoto.student.intf.OnRecyclerViewItemMasterListener;
import com.dranoto.student.model.MyTeacherListItem;
import com.dranoto.student_class.activity.Hh13002_StudentCLassHomeActivity;
import com.dranoto.teacher.activity.Hh11002_CreateClassActivityNew;
import com.dranoto.teacher.activity.Hh11006_CreateNoticeActivity;
import com.dranoto.teacher.activity.Hh11007_ClassDiscussActivity;
import com.dranoto.teacher.activity.Hh11009_HistoryNoticeActivity;
import com.dranoto.teacher.activity.Hh11010_JobChanceActivity;
import com.dranoto.teacher.activity.Hh11023_ApprenticeActivity;
import com.dranoto.teacher.activity.Hh11029_BeginStartClassListActivity;
import com.dranoto.teacher.activity.Hh11030_BeforeClassListActivity;
import com.dranoto.teacher.activity.Hh11031_BeforeClassVideoPlayActivity;
import com.dranoto.teacher.intf.OnRecyclerViewItemBeforeClassPlayListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemClickBeforeClassListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemStartClassListener;
import com.dranoto.teacher_student.adapter.Hh12001_TeacherStudentHomeAdapter;
import com.dranoto.teacher_student.adapter.Hh12003_TeacherDirectoryAdapter;
import com.dranoto.teacher_student.model.TeacherDirectoryItem;
import com.dranoto.teacher_student.model.TeacherStudentHomeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringOrDate;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * The interface method implemented here is separate from the listeners the adapters receive; those
 * are anonymous classes registered in onCreate.
 */
public class Hh12001_TeacherStudentHomeActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    /**
     * Main list, set to a vertical two-column grid in onCreate and backed by teacherAdapter, which
     * also carries the inflated header and footer.
     */
    @Bind(R.id.recyclerView_teacher_student_home)
    RecyclerView teacherRecyclerView;
    /**
     * Backs teacherDirectoryAdapter. loadTeachers clears and refills this same instance, so it
     * must not be reassigned after the adapter is built.
     */
    private ArrayList<TeacherDirectoryItem> teacherDirectoryItems;
    /**
     * Horizontal list inside the footer layout that shows the teacher directory.
     */
    private RecyclerView teacherListRecycler;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.swipeRefreshLayout_teacher_student_home)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Backs teacherAdapter. loadOnlineClasses rebuilds it in a fixed order of section markers and
     * rows, and the class click handlers index into it by the position they receive.
     */
    private ArrayList<TeacherStudentHomeItem> homeItems;
    private Hh12001_TeacherStudentHomeAdapter teacherAdapter;
    private int screenWidth;
    /**
     * Three quarters of the screen width; a 1080 px wide screen gives 810.
     */
    private int contentHeight;
    /**
     * The banner keeps a 720:270 shape at full screen width: 1080 px wide gives 1080 * 270 / 720 =
     * 405 px high, with integer division dropping any fraction.
     */
    private int bannerWidth;
    private int bannerHeight;
    /**
     * Handed to the ConvenientBanner through setPages, so loadBanners changes it in place and then
     * asks the banner to redraw.
     */
    private ArrayList<BannerItem> bannerItems;
    private ConvenientBanner banner;
    /**
     * Notice ticker in the header; loadNotices replaces all of its child TextViews.
     */
    ViewFlipper marqueeFlipper;
    /**
     * Backs myTeacherAdapter in the footer's second horizontal list; loadMyTeachers refills this
     * same instance.
     */
    private ArrayList<MyTeacherListItem> myTeacherItems;
    private RecyclerView myTeacherRecycler;
    private Hh12003_TeacherDirectoryAdapter teacherDirectoryAdapter;
    /**
     * Size for both header tile images: 5/12 and 1/3 of the screen width, so a 1080 px screen
     * gives 450 x 360.
     */
    private int imageWidth;
    private int imageHeight;
    private Hh13001_MyTeacherListAdapter myTeacherAdapter;

    /**
     * Reloads banners, classes and both teacher lists, but not notices. Only loadOnlineClasses
     * turns the spinner off, in either of its callbacks, so the spinner ends when that request
     * returns, whatever the other three do.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            loadBanners();
            loadOnlineClasses();
            loadMyTeachers();
            loadTeachers();
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        loadOnlineClasses(); // 刷新
        loadNotices();
    }

    /**
     * Builds one ticker line for marqueeFlipper: black text with default size and no layout params
     * of its own.
     */
    private TextView createTextView(String notice) {
        TextView textView = new TextView(this);
        textView.setText(notice);
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().getExtras();
        super.onCreate(savedInstanceState);
        this.screenWidth = DensityUtils.screenWidth(this);

        // Sizes are derived once from the screen width and are not recomputed later, for example
        // on rotation within the same instance.
        contentHeight = DensityUtils.screenWidth(this) * 3 / 4;
        imageWidth = DensityUtils.screenWidth(this) * 5 / 12;
        imageHeight = DensityUtils.screenWidth(this) * 1 / 3;

        if (myTeacherItems == null) {
            myTeacherItems = new ArrayList<MyTeacherListItem>();
        }

        if (teacherDirectoryItems == null) {
            teacherDirectoryItems = new ArrayList<TeacherDirectoryItem>();
        }

        // The footer layout holds both horizontal teacher lists and their "more" links. It is
        // inflated without a parent and later handed to teacherAdapter.addFooter.
        LinearLayout linearFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.hh12003_activity_my_teacher, null);
        teacherListRecycler = (RecyclerView) linearFooter.findViewById(R.id.recyclerView_teacher_list);
        myTeacherRecycler = (RecyclerView) linearFooter.findViewById(R.id.recyclerView_Myteacher_lists);
        LinearLayout linear_footer = (LinearLayout) linearFooter.findViewById(R.id.teacher_linear_more);

        LinearLayout my_list = (LinearLayout) linearFooter.findViewById(R.id.my_teacher_list_more);
        // The "more" link of the my-teacher list opens the full list screen. The directory's
        // "more" link below opens the directory detail screen.
        my_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Hh12001_MyTeacherListActivity.class);
            }
        });
        linear_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Hh12001_TeacherListDetailActivity.class);
            }
        });


        // The header layout holds the banner, the notice flipper and the six shortcut tiles; it is
        // attached with teacherAdapter.addHeader further down.
        LinearLayout linearHeader = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.hh11001_activity_teacher_home_top,
                null);

        //轮播图
        if (bannerItems == null) {
            bannerItems = new ArrayList<BannerItem>();
        }
        bannerItems.clear();
        //宽度=屏幕宽度；高度270 宽度720
        bannerWidth = DensityUtils.screenWidth(this); // 屏幕长度
        bannerHeight = bannerWidth * 270 / 720; // 高度
        banner = (ConvenientBanner) linearHeader.findViewById(R.id.convenientBanner);
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(bannerWidth, bannerHeight);
        banner.setLayoutParams(para);
        // The banner receives the bannerItems list itself, so items that loadBanners adds later
        // appear once it calls notifyDataSetChanged. Each page is drawn by a
        // Hh00012_BannerItemViewHolder, and the two drawables are the idle and focused indicator
        // dots.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new Hh00012_BannerItemViewHolder();
            }
        }, bannerItems).setPageIndicator(new int[]{
                R.drawable.ic_page_indicator,
                R.drawable.ic_page_indicator_focused});
        // Pages auto-advance with a 3000 ms interval.
        banner.startTurning(3000L);

        //滚动公告栏
        marqueeFlipper = (ViewFlipper) linearHeader.findViewById(R.id.marqueeTv);

        LinearLayout create_class = (LinearLayout) linearHeader.findViewById(R.id.create_class);
        LinearLayout create_gonggao = (LinearLayout) linearHeader.findViewById(R.id.create_notice);
        LinearLayout my_class = (LinearLayout) linearHeader.findViewById(R.id.my_class);
        LinearLayout class_discuss = (LinearLayout) linearHeader.findViewById(R.id.class_discuss);
        LinearLayout history_notice = (LinearLayout) linearHeader.findViewById(R.id.history_notice);
        LinearLayout job_chance = (LinearLayout) linearHeader.findViewById(R.id.job_chance);

        ImageView create_class_img = (ImageView) linearHeader.findViewById(R.id.create_class_img);
        ImageView create_gonggao_img = (ImageView) linearHeader.findViewById(R.id.create_gonggao_img);


        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(this.screenWidth, this.contentHeight);
        // Both tile images get the same imageWidth x imageHeight box, for example 450 x 360 on a
        // 1080 px screen.
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(this.imageWidth, this.imageHeight);
        create_gonggao_img.setLayoutParams(lp2);
        create_class_img.setLayoutParams(lp2);

        create_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(Hh11002_CreateClassActivityNew.class);
            }
        });
        create_gonggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(Hh11006_CreateNoticeActivity.class);
            }
        });
        my_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat client is opened with the logged-in user id, defaulting to "" if none
                // is stored. Chat starts only after open reports no error, carrying a fixed id
                // under LCIMConstants.CONVERSATION_ID. Errors are shown as a toast.
                String userId = (String) SharePrefsUtils.get(Hh12001_TeacherStudentHomeActivity.this, "user", "userId", "");
                //监听打开状况
                LCChatKit.getInstance().open(userId, new AVIMClientCallback() {
                    @Override
                    public void done(AVIMClient avimClient, AVIMException e) {
                        if (null == e) {
                            Intent intent = new Intent(Hh12001_TeacherStudentHomeActivity.this, Chat.class);
                            intent.putExtra(LCIMConstants.CONVERSATION_ID, "5aa68d89fe88c20042ff212f");
                            startActivity(intent);
                        } else {
                            toast(e.toString());
                        }
                    }
                });
            }
        });
        history_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(Hh11009_HistoryNoticeActivity.class);
            }
        });
        class_discuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(Hh11007_ClassDiscussActivity.class);
            }
        });

        job_chance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(Hh11010_JobChanceActivity.class);
            }
        });


        topTitle.setText("校友助力");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // A vertical, non-reversed grid of two columns. The scroll listener below reads this same
        // manager to detect when the last item is visible.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        teacherRecyclerView.setLayoutManager(gridLayoutManager);
        // Returning true consumes every touch while the spinner shows, so the list cannot be
        // scrolled until loadOnlineClasses stops the refresh. After that, false lets the list
        // handle touches normally.
        teacherRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return swipeRefreshLayout.isRefreshing(); //正在刷新的时候禁止滑动
            }
        });
        // The spinner is switched on by hand so the first load shows progress, because the refresh
        // listener is only attached after the loads start.
        swipeRefreshLayout.setRefreshing(true);
        homeItems = new ArrayList<TeacherStudentHomeItem>();
        // teacherAdapter keeps this homeItems instance. loadOnlineClasses fills it and then
        // notifies the adapter.
        teacherAdapter = new Hh12001_TeacherStudentHomeAdapter(getApplicationContext(), homeItems);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        teacherListRecycler.setLayoutManager(linearLayoutManager);

        teacherDirectoryAdapter = new Hh12003_TeacherDirectoryAdapter(this, teacherDirectoryItems);

        teacherListRecycler.setAdapter(teacherDirectoryAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        myTeacherRecycler.setLayoutManager(linearLayoutManager2);

        myTeacherAdapter = new Hh13001_MyTeacherListAdapter(this, myTeacherItems);

        myTeacherRecycler.setAdapter(myTeacherAdapter);

        // The header and footer are the views inflated above, and they are attached before the
        // adapter is set on the grid.
        teacherAdapter.addFooter(linearFooter);
        teacherAdapter.addHeader(linearHeader);

        teacherRecyclerView.setAdapter(teacherAdapter);

        // loadOnlineClasses runs first. If no token or user id is stored, it opens the login
        // screen and calls finish(). finish() does not leave onCreate, so the four later loads
        // still send their requests with whatever token is stored.
        loadOnlineClasses();
        loadNotices();
        loadBanners();
        loadMyTeachers();
        loadTeachers();

        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        // Reloads classes when the user scrolls down to the end. scrolledDown records the sign of
        // the last onScrolled delta. A stop on the last position after a downward move calls
        // loadOnlineClasses, which clears homeItems and rebuilds it instead of appending.
        teacherRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True only if the latest onScrolled step had dy > 0. Any upward or zero step resets
            // it, so reaching the end while scrolling up causes no reload.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // Both conditions must hold: scrolling has stopped, and the last visible position
                // equals getItemCount() - 1, for example position 11 when the grid holds 12 items.
                if (newState == recyclerView.SCROLL_STATE_IDLE && gridLayoutManager.findLastVisibleItemPosition() == gridLayoutManager.getItemCount() - 1) {
                    if (scrolledDown) {
                        loadOnlineClasses();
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

        // Live-class tap: reads the row's fields from homeItems at the given position and opens
        // the live publishing screen only once the row's begin time has passed.
        teacherAdapter.setOnRecyclerViewItemStartClassClickListener(new OnRecyclerViewItemStartClassListener() {
            @Override
            public void onRecyclerViewItemClickStartClassPlayClass(View v, int position) {
                String mPrice = homeItems.get(position).getPrice_class();
                String mIs_pay = homeItems.get(position).getIs_pay_class();
                String niceCourse = homeItems.get(position).getColumn_id_class();
                String avatar = homeItems.get(position).getImg();
                String privacy = homeItems.get(position).getIs_private();
                String is_record = homeItems.get(position).getIs_record();
                String crid = homeItems.get(position).getCrid();
                String class_title = homeItems.get(position).getClass_title();
                String begin_time = homeItems.get(position).getBegin_time();
                String end_time = homeItems.get(position).getEnd_time();
                // Both times are parsed, but only the begin time decides. For example, begin 10:00
                // and now 10:05 gives startLong < todayLong, so the class opens; the end time
                // plays no part in the decision.
                Date beginTimeDate = StringOrDate.stringToDateSs(begin_time);
                Date endTimeDate = StringOrDate.stringToDateSs(end_time);
                Date todayTime = new Date();
                Long startLong = beginTimeDate.getTime();// 把时间转化为数字格式
                Long EndLong = endTimeDate.getTime();// 把时间转化为数字格式
                Long todayLong = todayTime.getTime();// 把时间转化为数字格式

                boolean isStartClass = false;
                // The comparison is strict, so a begin time equal to the current millisecond still
                // counts as not started and shows the toast.
                if (startLong < todayLong) {
                    isStartClass = true;
                } else {

                    isStartClass = false;
                }

                if (isStartClass) {
                    // The bundle keys are the ones PublishForTeaActivity is opened with. "avatar"
                    // carries the row's img value, and "column_id" carries the row's
                    // column_id_class value.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", class_title);
                    bundle.putString("crid", crid);
                    bundle.putString("is_record", is_record);
                    bundle.putString("is_private", privacy);
                    bundle.putString("column_id", niceCourse);
                    bundle.putString("is_pay", mIs_pay);
                    bundle.putString("price", mPrice);
                    bundle.putString("avatar", avatar);
                    openActivity(PublishForTeaActivity.class, bundle);
                } else {
                    toast("直播时间尚未到");
                }
            }
        });
        // Tapping the live section opens the full live-class list, and the before-class handler
        // below opens the recorded list. Neither handler uses position.
        teacherAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int position) {
                openActivity(Hh11029_BeginStartClassListActivity.class);
            }
        });


        teacherAdapter.setOnRecyclerViewItemClickBeforeClassListener(new OnRecyclerViewItemClickBeforeClassListener() {
            @Override
            public void onRecyclerViewItemClickBeforeClass(View v, int position) {
                openActivity(Hh11030_BeforeClassListActivity.class);
            }
        });


        // Recorded-video tap: several fields are read, but only uid and bcid (the entry's
        // video_id) are passed to the player screen.
        teacherAdapter.setOnRecyclerViewItemBeforePlayClickListener(new OnRecyclerViewItemBeforeClassPlayListener() {
            @Override
            public void onRecyclerViewItemClickBeforeClassPlayClass(View v, int position) {
                String is_pay = homeItems.get(position).getIs_pay();
                String user_pay = homeItems.get(position).getUser_pay();
                String pay_price = homeItems.get(position).getPay_price();

                String video_url = homeItems.get(position).getBefore_class_url();

                String uid = homeItems.get(position).getUid();

                String video_title = homeItems.get(position).getVideo_title();

                String bcid = homeItems.get(position).getBcid();//videoId

                String flg_coll = homeItems.get(position).getFlg_coll();

                String like_num = homeItems.get(position).getLike_num();

                Bundle mBundle = new Bundle();
                mBundle.putString("uid", uid);
                mBundle.putString("bcid", bcid);

                openActivity(Hh11031_BeforeClassVideoPlayActivity.class, mBundle);

            }
        });

        // A my-teacher row opens that teacher's class home, with tid, cid, tuid and group_chat_id
        // taken from myTeacherItems at the tapped position.
        myTeacherAdapter.setOnRecyclerViewItemGotoClassClickListener(new OnRecyclerViewItemGotoClassListener() {
            @Override
            public void onRecyclerViewItemGotoClass(View v, int position) {
                String group_chat_id = myTeacherItems.get(position).getGroup_chat_id();
                String tid = myTeacherItems.get(position).getTid();
                String cid = myTeacherItems.get(position).getCid();
                String tuid = myTeacherItems.get(position).getTuid();
                Bundle mBundle = new Bundle();
                mBundle.putString("tid", tid);
                mBundle.putString("cid", cid);
                mBundle.putString("tuid", tuid);
                mBundle.putString("group_chat_id", group_chat_id);
                openActivity(Hh13002_StudentCLassHomeActivity.class, mBundle);
            }
        });

        // A person tap in the my-teacher list opens the personal info screen, passing the
        // teacher's tuid as uid along with a fixed "key" entry.
        myTeacherAdapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View v, int position) {
                String uid = myTeacherItems.get(position).getTuid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                bundle.putString("key", "key");
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });


        // A directory row opens the stranger-profile screen for that entry's uid.
        teacherDirectoryAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", teacherDirectoryItems.get(position).getUid());
                openActivity(Hh0002_OwnStrangerDataActivity.class, bundle);
            }
        });

        // Apprentice request: compares the row's uid with the stored user id and refuses when they
        // match. Otherwise it asks for confirmation, and only after that sends the token and the
        // row's tid to Api.findTeacher.
        teacherDirectoryAdapter.setOnRecyclerViewItemMasterClickListener(new OnRecyclerViewItemMasterListener() {
            @Override
            public void onRecyclerViewItemMaster(View v, int position) {
                String userId = (String) SharePrefsUtils.get(Hh12001_TeacherStudentHomeActivity.this, "user", "userId", "");
                String is_user = teacherDirectoryItems.get(position).getUid();
                if (is_user.equals(userId)) {
                    toast("不能拜师自己");
                } else {
                    // tid is copied into a final local before the dialog opens, so the request
                    // uses the row as read at tap time even if loadTeachers refills the list while
                    // the dialog is showing.
                    final String teacherId = teacherDirectoryItems.get(position).getTid();
                    DialogEnsureUtiles.showConfirm(Hh12001_TeacherStudentHomeActivity.this, "确定拜师吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String flag) {
                            String token = (String) SharePrefsUtils.get(Hh12001_TeacherStudentHomeActivity.this, "user", "token", "");
                            JSONObject params = new JSONObject();
                            params.put("token", token);
                            params.put("tid", teacherId);
                            Api.findTeacher(Hh12001_TeacherStudentHomeActivity.this, params, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int requestCode, JSONObject data) {
                                    toast("成功");
                                }

                                @Override
                                public void requestFailure(int errCode, String message) {
                                    toast(message);
                                    // Any failure shows the server message. Code 504 also opens
                                    // the relogin screen and closes this one, the same handling
                                    // the load methods below use.
                                    if (504 == errCode) {
                                        openActivity(Hh000_ReloginActivity.class);
                                        finish();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });


    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // RESULT_OK is set before finish, so a caller that started this screen for a result
        // receives OK.
        setResult(RESULT_OK);
        finish();
    }





    /*** 工具栏 ---> 校友信
     */
    @OnClick(R.id.linear_home_letter)
    public void linear_home_letter(View view) {
        // The apprentice screen is opened with msg_id "teacher".
        Bundle bundle=new Bundle();
        bundle.putString("msg_id","teacher");
        openActivity(Hh11023_ApprenticeActivity.class,bundle);
    }


    @Override
    public int getLayoutResource() {
        return R.layout.hh12001_activity_teacher_student_home;
    }

    /**
     * Called from onCreate and onRestart only. On success, each element's notice string becomes
     * one TextView in marqueeFlipper, and an empty array leaves the ticker empty. On failure the
     * old lines stay, and code 504 leads to relogin.
     */
    private void loadNotices() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        Api.getNoticeTeacher(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int requestCode, JSONObject data) {
                JSONArray noticeArray = data.getJSONArray("data");
                // 重新加载时先清除旧公告，避免重复
                marqueeFlipper.removeAllViews();
                for (int i = 0; i < noticeArray.size(); i++) {
                    marqueeFlipper.addView(createTextView(noticeArray.getJSONObject(i).getString("notice")));
                }
            }

            @Override
            public void requestFailure(int errCode, String message) {
                if (504 == errCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * On success, clears bannerItems and maps each entry's img, href, title and type into a
     * BannerItem, then tells the banner to redraw. Clearing first keeps repeated refreshes from
     * doubling the pages, and a failed request leaves the previous banners in place.
     */
    private void loadBanners() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        JSONObject params = new JSONObject();
        params.put("token", token);

        Api.getBannerNew(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int requestCode, JSONObject data) {
                bannerItems.clear();
                JSONArray bannerArray = data.getJSONArray("data");
                for (int i = 0; i < bannerArray.size(); i++) {
                    JSONObject jsonObject = bannerArray.getJSONObject(i);
                    BannerItem bannerItem = new BannerItem();
                    bannerItem.setPic(jsonObject.getString("img"));
                    bannerItem.setJump(jsonObject.getString("href"));
                    bannerItem.setTitle(jsonObject.getString("title"));
                    bannerItem.setType(jsonObject.getString("type"));
                    bannerItems.add(bannerItem);
                }
                banner.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int errCode, String message) {
                if (504 == errCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Fetches live and recorded classes and rebuilds homeItems from them. It is the only load that
     * stops the refresh spinner, and the only one that checks for a stored login first.
     */
    private void loadOnlineClasses() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        // With a missing token or user id, no request is sent: the login screen opens and this
        // activity finishes.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            // 登录
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        JSONObject params = new JSONObject();
        params.put("token", token);
        Api.getOnlineClass(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int requestCode, JSONObject data) {
                // Stopping the spinner and clearing the old rows both depend on swipeRefreshLayout
                // being non-null.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    homeItems.clear();
                }
                // Only element 0 of data is read. Its online_data array feeds the live rows, and
                // its class_data array feeds the recorded rows.
                JSONArray on_data = data.getJSONArray("data");
                JSONArray onLine_notic = on_data.getJSONObject(0).getJSONArray("online_data");
                JSONArray beforeClass_list = on_data.getJSONObject(0).getJSONArray("class_data");
                // Rows are added in this order: live header, one row per live class, recorded
                // header, one row per recorded video, then a single career row. For example, 2
                // live and 3 recorded entries give 1 + 2 + 1 + 3 + 1 = 8 items; with both arrays
                // empty, the three marker rows remain.
                TeacherStudentHomeItem item0 = new TeacherStudentHomeItem();
                item0.setType(Hh12001_TeacherStudentHomeAdapter.TYPE_BEGIN_CLASS_HEADER);
                homeItems.add(item0);
                for (int i = 0; i < onLine_notic.size(); i++) {
                    JSONObject storeJson = onLine_notic.getJSONObject(i);
                    TeacherStudentHomeItem item = new TeacherStudentHomeItem();
                    // JSON keys and setter names differ: privacy is stored as is_private, price as
                    // price_class, avatar as img and id as crid. The live-class tap handler reads
                    // them back under these setter names.
                    item.setIs_private(storeJson.getString("privacy"));
                    item.setPrice_class(storeJson.getString("price"));
                    item.setIs_pay_class(storeJson.getString("is_pay"));
                    item.setColumn_id_class(storeJson.getString("column_id"));
                    item.setImg(storeJson.getString("avatar"));
                    item.setBegin_time(storeJson.getString("btime"));
                    item.setEnd_time(storeJson.getString("etime"));
                    item.setIs_record(storeJson.getString("is_record"));
                    item.setCrid(storeJson.getString("id"));
                    item.setClass_title(storeJson.getString("title"));
                    item.setIs_start(storeJson.getString("is_start"));
                    item.setType(Hh12001_TeacherStudentHomeAdapter.TYPE_BEGIN_CLASS);
                    homeItems.add(item);
                }

                TeacherStudentHomeItem item1 = new TeacherStudentHomeItem();
                item1.setType(Hh12001_TeacherStudentHomeAdapter.TYPE_BEFORE_CLASS_HEADER);
                homeItems.add(item1);
                for (int i = 0; i < beforeClass_list.size(); i++) {
                    JSONObject jsonObject = beforeClass_list.getJSONObject(i);
                    TeacherStudentHomeItem item = new TeacherStudentHomeItem();
                    // For recorded rows, smeta becomes the video url, video_id becomes bcid, and
                    // avatar goes to before_img rather than img.
                    item.setBefore_class_url(jsonObject.getString("smeta"));
                    item.setVideo_title(jsonObject.getString("video_title"));
                    item.setBtime(jsonObject.getString("btime"));
                    item.setBefore_img(jsonObject.getString("avatar"));
                    item.setBcid(jsonObject.getString("video_id"));
                    item.setUid(jsonObject.getString("uid"));
                    item.setFlg_coll(jsonObject.getString("flg_coll"));
                    item.setLike_num(jsonObject.getString("like_num"));
                    item.setUser_pay(jsonObject.getString("user_pay"));
                    item.setIs_pay(jsonObject.getString("is_pay"));
                    item.setPay_price(jsonObject.getString("pay_price"));
                    item.setType(Hh12001_TeacherStudentHomeAdapter.TYPE_BEFORE_CLASS);
                    homeItems.add(item);
                }

                TeacherStudentHomeItem item2 = new TeacherStudentHomeItem();
                item2.setType(Hh12001_TeacherStudentHomeAdapter.TYPE_STUDENT_CAREER);
                homeItems.add(item2);
                // A single notify after the full rebuild redraws the whole grid, header and footer
                // included.
                teacherAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int errCode, String message) {
                // On failure the grid is emptied, marker rows included, instead of keeping the old
                // rows, as long as swipeRefreshLayout is non-null.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    homeItems.clear();
                    teacherAdapter.notifyDataSetChanged();
                }
                if (504 == errCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * Fills the footer's my-teacher list. Each entry keeps the ids that the row handlers pass on
     * (group_chat_id, tuid, cid, tid) plus name and avatar. The list is cleared first, so an empty
     * array leaves it empty.
     */
    private void loadMyTeachers() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        JSONObject params = new JSONObject();
        params.put("token", token);

        Api.getMyTeacherList(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int requestCode, JSONObject data) {
                myTeacherItems.clear();
                JSONArray myTeacherList = data.getJSONArray("data");
                for (int i = 0; i < myTeacherList.size(); i++) {
                    MyTeacherListItem item = new MyTeacherListItem();
                    //group_chat_id
                    item.setGroup_chat_id(myTeacherList.getJSONObject(i).getString("group_chat_id"));
                    //tuid
                    item.setTuid(myTeacherList.getJSONObject(i).getString("tuid"));
                    //cid
                    item.setCid(myTeacherList.getJSONObject(i).getString("cid"));
                    //tid
                    item.setTid(myTeacherList.getJSONObject(i).getString("tid"));
                    //教师昵称
                    item.setTeacher_name(myTeacherList.getJSONObject(i).getString("nickname"));
                    //教师头像
                    item.setTeacher_img(myTeacherList.getJSONObject(i).getString("avatar"));

                    myTeacherItems.add(item);
                }
                myTeacherAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int errCode, String message) {
                if (504 == errCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Fills the footer's teacher directory. Each entry's id becomes tid, which the apprentice
     * request sends, and uid is compared with the logged-in id to block self-requests; nickname
     * and avatar are also stored.
     */
    private void loadTeachers() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        JSONObject params = new JSONObject();
        params.put("token", token);

        Api.getTeacherList_20180718(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int requestCode, JSONObject data) {
                teacherDirectoryItems.clear();
                JSONArray teacherList = data.getJSONArray("data");
                for (int i = 0; i < teacherList.size(); i++) {
                    TeacherDirectoryItem item = new TeacherDirectoryItem();

                    item.setTid(teacherList.getJSONObject(i).getString("id"));
                    item.setUid(teacherList.getJSONObject(i).getString("uid"));
                    item.setTeacher_name(teacherList.getJSONObject(i).getString("nickname"));
                    item.setTeacher_img(teacherList.getJSONObject(i).getString("avatar"));

                    teacherDirectoryItems.add(item);
                }
                // Only the directory adapter is notified; the outer grid's footer view contains
                // this list and redraws it on its own.
                teacherDirectoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int errCode, String message) {
                if (504 == errCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
}
