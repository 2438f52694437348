/*
 * Builds the school-friends help home screen. onCreate sizes the two join cards and the banner
 * from the screen width, creates empty teacher, student and banner lists, and attaches them to two
 * horizontal RecyclerViews and a ConvenientBanner. It then starts six requests that each carry the
 * stored token. Each success callback writes a count, adds marquee pages, or fills one list and
 * notifies its adapter or the banner. A 504 failure in any request opens the relogin screen and
 * finishes this activity. Clicks on items, cards or "more" views only open other activities.
 */
package com.dranoto.school.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_OwnStrangerDataActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_OwnStudentDataActivity;
import com.dranoto.school.adapter.Hh00012_BannerItemViewHolder;
import com.dranoto.school.adapter.Hh00012_StudentsListAdapter;
import com.dranoto.school.adapter.Hh00012_TeacherListAdapter;
import com.dranoto.school.intf.OnRecyclerViewItemStudentInfoListener;
import com.dranoto.school.model.BannerItem;
import com.dranoto.school.model.StudentsListItem;
import com.dranoto.school.model.TeacherListItem;
import com.dranoto.school.view.RoundImageView;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;

/**
 * 校友助力home
 */
public class Hh00012_SchoolFriendsHelpHomeActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    @Bind(R.id.top_title)
    TextView topTitleText;

    // banner
    private ConvenientBanner banner;
    /**
     * Given to the banner through setPages, so loadBanners refills this same list in place rather
     * than assigning a new one.
     */
    private ArrayList<BannerItem> bannerItems;
    /**
     * Pixel sizes computed in onCreate from the screen width. Only the banner and the two cards
     * use them.
     */
    private int bannerHeight, screenWidth, cardWidth, cardHeight;

    // 横向老师列表
    private ArrayList<TeacherListItem> teacherItems;
    private RecyclerView teacherRecyclerView;
    private Hh00012_TeacherListAdapter teacherAdapter;

    // 横向同学列表
    private ArrayList<StudentsListItem> studentItems;
    private RecyclerView studentRecyclerView;
    private Hh00012_StudentsListAdapter studentAdapter;

    // 跑马灯
    @Bind(R.id.marqueeTv)
    ViewFlipper marqueeView;

    //老师学生数量
    @Bind(R.id.teacher_num)
    TextView teacherNumText;
    @Bind(R.id.students_num)
    TextView studentNumText;

    //成为老师、学生卡片
    @Bind(R.id.become_teacher_img)
    RoundImageView becomeTeacherImg;
    @Bind(R.id.become_student_img)
    RoundImageView becomeStudentImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle pkgData = getIntent().getExtras();
        // becomeTeacherImg and the other bound views are used right after this call, so
        // super.onCreate must leave them bound.
        super.onCreate(savedInstanceState);

        //设置卡片宽高，并设置，成为老师、学生卡片宽高
        cardWidth = DensityUtils.screenWidth(this) * 5/12;
        cardHeight = DensityUtils.screenWidth(this) * 1/3;
        // Both card images share one LayoutParams instance and so get the same size.
        // FrameLayout.LayoutParams suit a FrameLayout parent.
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(cardWidth, cardHeight);
        becomeTeacherImg.setLayoutParams(cardParams);
        becomeStudentImg.setLayoutParams(cardParams);

        // 老师列表
        if (teacherItems == null) {
            teacherItems = new ArrayList<>();
        }
        // The list is empty and non-null before the adapter and the request callbacks use it.
        teacherItems.clear();
        teacherRecyclerView = (android.support.v7.widget.RecyclerView) findViewById(R.id.recyclerView_teacher_list);
        // 创建一个LinearLayoutManager
        LinearLayoutManager teacherLayoutManager = new LinearLayoutManager(this);
        // 设置RecyclerView 布局
        teacherLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 设置RecyclerView 布局
        teacherRecyclerView.setLayoutManager(teacherLayoutManager);
        teacherAdapter = new Hh00012_TeacherListAdapter(this, teacherItems);
        teacherRecyclerView.setAdapter(teacherAdapter);
        // The clicked item view's tag must be the teacher's uid String. The cast throws
        // ClassCastException for any other tag type, and a null tag passes null as uid. The
        // position argument is not used.
        teacherAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", (String) view.getTag());
                openActivity(Hh0002_OwnStrangerDataActivity.class, bundle);
            }
        });

        // 学生列表
        if (studentItems == null) {
            studentItems = new ArrayList<>();
        }
        studentItems.clear();
        studentRecyclerView = (android.support.v7.widget.RecyclerView) findViewById(R.id.recyclerView_student_list);
        // 创建一个LinearLayoutManager
        LinearLayoutManager studentLayoutManager = new LinearLayoutManager(this);
        // 设置RecyclerView 布局
        studentLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 设置RecyclerView 布局
        studentRecyclerView.setLayoutManager(studentLayoutManager);
        studentAdapter = new Hh00012_StudentsListAdapter(this, studentItems);
        studentRecyclerView.setAdapter(studentAdapter);
        // Same uid-from-tag rule as the teacher list, but this goes through the adapter's separate
        // student-info listener and opens the student profile screen.
        studentAdapter.setOnRecyclerViewItemStudentInfoClickListener(new OnRecyclerViewItemStudentInfoListener() {
            @Override
            public void onRecyclerViewItemStudentInfo(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", (String) view.getTag());
                openActivity(Hh0002_OwnStudentDataActivity.class, bundle);
            }
        });

        // banner初始化
        if (bannerItems == null) {
            bannerItems = new ArrayList<>();
        }
        bannerItems.clear();
        screenWidth = DensityUtils.screenWidth(this);
        // Equals width*270/720, which is three eighths of the width. On a 1080 px screen this
        // gives 270*1080/720 = 405 px.
        bannerHeight = (360 * 3 / 4) * screenWidth / 720;
        banner = (ConvenientBanner) findViewById(R.id.convenientBanner);
        //设置宽高
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, bannerHeight);
        banner.setLayoutParams(params);
        // setPages receives the still-empty bannerItems. Pages appear only after loadBanners fills
        // that list and calls banner.notifyDataSetChanged. The two drawables are the unselected
        // and selected indicator dots.
        banner.setPages(new CBViewHolderCreator<Hh00012_BannerItemViewHolder>() {
            @Override
            public Hh00012_BannerItemViewHolder createHolder() {
                return new Hh00012_BannerItemViewHolder();
            }
        }, bannerItems)//设置小圆点指示器显示
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        // Advances the banner automatically every 3000 ms.
        banner.startTurning(3000);

        //头部标题栏
        topTitleText.setText("校友助力");

        //获取老师学生数量
        loadTeacherNumber();
        loadStudentNumber();

        //获取banner数据，跳转url
        loadBanners();

        //获取老师列表
        loadTeacherList();

        //获取学生列表
        loadStudentList();

        //获取公告滚动列表
        loadMarquee();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh00012_activity_school_friends_help_home;
    }

    /**
     * Does nothing. Item clicks for both lists go through the anonymous listeners set in onCreate.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * 使用代码创建文本TextView
     */
    private TextView createTextView(String text) {
        // Builds one marquee line. Each TextView added to the ViewFlipper becomes one of its
        // pages.
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    @OnClick(R.id.news_image_back)
    public void back(View v) {
        // Reports RESULT_OK to an activity that started this one for a result, then closes.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.become_teacher)
    public void become_teacher(View v) {
        openActivity(Hh00015_BecomeTeacherActivity.class);
    }

    @OnClick(R.id.become_student)
    public void become_student(View v) {
        openActivity(Hh00016_BecomeStudentActivity.class);
    }

    @OnClick(R.id.hh00012_teacher_list_more)
    public void teacher_list_more(View v) {
        // The two "more" handlers open the full teacher and student list screens without passing
        // any extras.
        openActivity(Hh00013_TeacherListDetailActivity.class);
    }

    @OnClick(R.id.hh00012_students_list_more)
    public void student_list_more(View v) {
        openActivity(Hh00014_StudentListDetailActivity.class);
    }

    //老师数量
    private void loadTeacherNumber() {
        // Every loader sends only the token stored under "user", passing an empty string as the
        // default when none is read.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        Api.getTeacherNumber(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject res) {
                JSONObject resData = res.getJSONObject("data");
                // Expects res.data to be an object. count is read with getString, so a JSON number
                // such as 12 is shown as "12".
                teacherNumText.setText(resData.getString("count"));
            }

            @Override
            public void requestFailure(int code, String error) {
                // Only code 504 is handled: it opens Hh000_ReloginActivity and finishes this
                // screen. Any other failure leaves the count text as it was. Every loader below
                // handles failures the same way.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }

        });
    }

    //学生数量
    private void loadStudentNumber() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        Api.getStudentNumber(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject res) {
                JSONObject resData = res.getJSONObject("data");
                // Same response shape as the teacher count, shown in studentNumText.
                studentNumText.setText(resData.getString("count"));
            }

            @Override
            public void requestFailure(int code, String error) {
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }

        });
    }

    // marquee公告滚动
    private void loadMarquee() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        Api.getAll(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject res) {
                JSONArray resData = res.getJSONArray("data");
                // Only the first element of data is read, so data must hold at least one entry.
                // That entry's content array gives one flipper page per row.
                JSONObject marqueeMessage = resData.getJSONObject(0);
                JSONArray mms = marqueeMessage.getJSONArray("content");
                for (int i = 0; i < mms.size(); i++) {
                    JSONObject mmsItem = mms.getJSONObject(i);
                    String stuName = mmsItem.getString("stu_name");
                    String techName = mmsItem.getString("tech_name");
                    // For example, stu_name A and tech_name B produce "A成功拜B为师！". Pages are
                    // appended after any already in the flipper, never replaced.
                    marqueeView.addView(createTextView(stuName + "成功拜" + techName + "为师！"));
                }
            }

            @Override
            public void requestFailure(int code, String error) {
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }

        });
    }

    /**
     * 请求同学列表
     */
    private void loadStudentList() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        Api.getStudentList(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject res) {
                // Clearing first makes each response replace the rows rather than add to them.
                studentItems.clear();
                JSONArray rows = res.getJSONArray("data");
                for (int i = 0; i < rows.size(); i++) {
                    StudentsListItem item = new StudentsListItem();
                    // Each row maps uid, nickname and avatar onto id, name and image of a
                    // StudentsListItem.
                    item.setId(rows.getJSONObject(i).getString("uid"));
                    item.setStudents_name(rows.getJSONObject(i).getString("nickname"));
                    item.setStudents_img(rows.getJSONObject(i).getString("avatar"));
                    studentItems.add(item);
                }
                // The list was changed in place, so a full notify redraws the whole row.
                studentAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String error) {
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }

        });
    }

    /**
     * 请求老师列表
     */
    private void loadTeacherList() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        Api.getTeacherList(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject res) {
                // Unlike loadStudentList, this callback does not clear teacherItems. Its rows are
                // appended after any already present, starting from the list emptied in onCreate.
                JSONArray rows = res.getJSONArray("data");
                for (int i = 0; i < rows.size(); i++) {
                    JSONObject teacherItem = rows.getJSONObject(i);
                    TeacherListItem item = new TeacherListItem();
                    item.setId(teacherItem.getString("uid"));
                    item.setTeacher_name(teacherItem.getString("nickname"));
                    item.setTeacher_img(teacherItem.getString("avatar"));
                    teacherItems.add(item);
                }
                teacherAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String error) {
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }

        });
    }

    // 请求banner图
    private void loadBanners() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        Api.getBannerNew(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject res) {
                // Clears and refills the list given to setPages, then notifies the banner so it
                // rebuilds its pages from the new items.
                bannerItems.clear();
                JSONArray rows = res.getJSONArray("data");
                for (int i = 0; i < rows.size(); i++) {
                    JSONObject bannerItem = rows.getJSONObject(i);
                    BannerItem item = new BannerItem();
                    // The keys img, href, title and type map onto pic, jump, title and type.
                    item.setPic(bannerItem.getString("img"));
                    item.setJump(bannerItem.getString("href"));
                    item.setTitle(bannerItem.getString("title"));
                    item.setType(bannerItem.getString("type"));
                    bannerItems.add(item);
                }
                banner.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String error) {
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }

        });
    }
}
