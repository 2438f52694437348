/*
 * Shows class discussion posts in a list that supports pull-to-refresh, loading more at the end of
 * the list, tap to open a post and long press to delete it. loadDiscussions is the single fetch
 * path: passing the SwipeRefreshLayout means replace the list, and passing null means append the
 * next page. Taps and long presses reach the two listener fields through a GestureDetector that an
 * item-touch listener feeds. The detail and add screens report back in onActivityResult, which
 * either patches one row's counts in place or reloads the first page when the returned flag is
 * "add".
 */
package com.dranoto.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.teacher.adapter.Hh11007_ClassDiscussAdapter;
import com.dranoto.teacher.model.ClassDiscussItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 班级讨论
 */
public class Hh11007_ClassDiscussActivity extends BaseActivity implements OnRecyclerViewItemClickListener {

    /**
     * Request code for the detail screen; onActivityResult matches it to read the updated counts
     * for one row.
     */
    private static final int REQUEST_DETAIL = 8;
    /**
     * Request code for the add screen; that result only carries the back flag.
     */
    private static final int REQUEST_ADD = 9;


    @Bind(R.id.top_title)
    TextView textTopTitle;

    @Bind(R.id.swipeRefreshLayout_class_discuss)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.recyclerView_class_discuss)
    RecyclerView recyclerView;

    /**
     * Holds the dialog from the latest long press so the nested click handlers can dismiss it;
     * each long press replaces it.
     */
    AlertDialog dialog;

    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private ArrayList<ClassDiscussItem> discussItems;
    private Hh11007_ClassDiscussAdapter adapter;

    /**
     * Assigned at the end of onCreate; the item-touch listener registered earlier only reads it on
     * touch events, which are delivered after onCreate returns.
     */
    private GestureDetector gestureDetector;
    /**
     * Set from the "back_flag" extra that the detail or add screen returns. When it equals "add",
     * onActivityResult reloads the first page and clears it.
     */
    private String backFlag;


    //下拉刷新监听
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull always reloads from offset 0 with 20 rows and passes the layout, so the
            // result replaces the list and stops the spinner.
            loadDiscussions(0, 20, swipeRefreshLayout);
        }
    };
    //长按事件监听接口
    private OnItemLongClickListener onItemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(final int position, View view) {
            // Builds a dialog for the pressed row that offers delete and cancel, using the custom
            // alert style.
            dialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh11007_ClassDiscussActivity.this, R.style.MyAlertDialog)).create();
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog, null);
            TextView textDelete = (TextView) layout.findViewById(R.id.delete);
            TextView textCancle = (TextView) layout.findViewById(R.id.cancle);
            // The post id and creator id are captured when the row is pressed, so a later reload
            // of discussItems does not change which post the dialog acts on.
            final String discussId = discussItems.get(position).getId();
            final String createUid = discussItems.get(position).getCreate_uid();
            // The saved user id, or an empty string when none is saved, is compared with the
            // post's creator; only a match allows deletion, and a null creator id never matches.
            final String currentUserId = (String) SharePrefsUtils.get(Hh11007_ClassDiscussActivity.this, "user", "userId", "");
            textDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!currentUserId.equals(createUid)) {
                        toast("不能删除其他人信息");
                    } else {
                        //删除功能
                        DialogEnsureUtiles.showConfirm(Hh11007_ClassDiscussActivity.this, "确定删除吗？", new OnCustomClickListener() {
                            @Override
                            public void onClick(String text) {
                                JSONObject object = new JSONObject();
                                object.put("token", (String) SharePrefsUtils.get(Hh11007_ClassDiscussActivity.this, "user", "token", ""));
                                object.put("id", discussId);
                                Api.deleteClassDiscussion(Hh11007_ClassDiscussActivity.this, object, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int resultCode, JSONObject result) {
                                        toast("成功");
                                        // After a delete succeeds, the first page is reloaded with
                                        // the layout, replacing the whole list instead of removing
                                        // a single row.
                                        loadDiscussions(0, 20, swipeRefreshLayout);
                                    }

                                    @Override
                                    public void requestFailure(int resultCode, String resultMsg) {
                                        toast(resultMsg);
                                        // A 504 result code opens the relogin screen and closes
                                        // this list.
                                        if (504 == resultCode) {
                                            openActivity(Hh000_ReloginActivity.class);
                                            finish();
                                        }
                                    }
                                });
                                Toast.makeText(Hh11007_ClassDiscussActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                        // Closes the action dialog once the confirmation prompt has been
                        // requested.
                        dialog.dismiss();
                    }
                }
            });
            textCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setView(layout);
            dialog.getWindow().setGravity(Gravity.BOTTOM);//显示在底部
            dialog.show();
            Display display = getWindowManager().getDefaultDisplay();//为获取屏幕宽、高
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();//获取对话框当前的参数值
            // The width is set after show(), once the dialog window exists, so the dialog spans
            // the full display width at the bottom.
            p.width = display.getWidth(); //宽度为屏幕宽度
            dialog.getWindow().setAttributes(p);//设置生效
        }
    };

    //点击事件监听接口
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {
            //点击跳转详情
            String id = discussItems.get(position).getId();
            String create_uid = discussItems.get(position).getCreate_uid();
            // The detail screen gets the post id, the creator id and the row position as a string;
            // the position comes back as "posi" so onActivityResult can update that row.
            Intent intent = new Intent(Hh11007_ClassDiscussActivity.this, Hh11024_ClassDiscussDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("create_uid", create_uid);
            bundle.putString("posi", String.valueOf(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_DETAIL);
        }
    };


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the first page on restart while the last returned flag still reads "add";
        // onActivityResult clears the flag after its own reload.
        if ("add".equals(backFlag)) {
            loadDiscussions(0, 20, swipeRefreshLayout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are used only after super.onCreate; they must be filled by then or
        // these calls throw a NullPointerException.
        textTopTitle.setText("班级讨论");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Returning true while a refresh runs consumes the touch, so the list can't be scrolled or
        // tapped while its data is being replaced.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {//刷新中时屏蔽列表触摸
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // The spinner is turned on before the first load; because that load is given the layout,
        // its callbacks turn it off.
        swipeRefreshLayout.setRefreshing(true);

        discussItems = new ArrayList<>();
        adapter = new Hh11007_ClassDiscussAdapter(getApplicationContext(), discussItems);
        recyclerView.setAdapter(adapter);
        loadDiscussions(0, 20, swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        //滑动底部自动加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Tracks the direction of the latest scroll callback, so paging fires only after a
            // scroll toward the end of the list.
            boolean canLoadMore = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // When scrolling stops with the last row visible and the last movement went toward
                // the end, the next 20 rows are requested from the current count; for example, 20
                // loaded rows give limit_begin 20, and the null layout makes the result append.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滑动停止，上滑加载更多
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    if (lastVisibleItemPosition == (totalItemCount - 1)) {
                        if (canLoadMore) {
                            loadDiscussions(totalItemCount, 20, null);
                        }
                    }
                }
            }

            //RecyclerView拖动 dx=X轴拖动距离 ，dy=Y轴拖动距离
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // A positive dy means the content moved toward the end; a zero or negative delta
                // turns paging off.
                if (dy > 0) {
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // The detector's return value decides interception; a row tap handled in
                // onSingleTapUp returns true here.
                return gestureDetector.onTouchEvent(e);
            }
        });

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (onItemLongClickListener != null) {
                    // Maps the touch coordinates to the row under them; a press on empty space
                    // gives null and is ignored.
                    View childViewLong = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childViewLong != null) {
                        // The layout position is used as the index into discussItems, which the
                        // adapter shows in the same order.
                        int position = recyclerView.getChildLayoutPosition(childViewLong);
                        onItemLongClickListener.onItemLongClick(position, childViewLong);
                    }
                }
            }

            //单击重写这个方法
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onItemClickListener != null) {
                    View childViewTap = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childViewTap != null) {
                        int position = recyclerView.getChildLayoutPosition(childViewTap);
                        onItemClickListener.onItemClick(position, childViewTap);
                        // True marks the tap as consumed; taps outside any row fall through to the
                        // default result.
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // Leaving through the back button reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        finish();
    }

    //发布讨论
    @OnClick(R.id.linear_home_add)
    public void linear_home_add(View view) {
        Intent intent = new Intent(this, Hh11027_ClassDiscussAddNewActivity.class);
        // Opens the add screen for a result; onActivityResult reads its "back_flag".
        startActivityForResult(intent, REQUEST_ADD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result skips the row update but still reaches the flag check below, so a
        // flag that is still "add" triggers a reload.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_DETAIL:
                    if (data != null) {
                        // posi is the string position sent from onItemClick; Integer.valueOf turns
                        // "3" back into index 3.
                        String posi = data.getExtras().getString("posi");//获取帖子在列表中的位置
                        String like_count = data.getExtras().getString("like_count");//讨论详情里点赞后数量
                        String reply_count = data.getExtras().getString("reply_count");//讨论详情里评论后数量
                        backFlag = data.getExtras().getString("back_flag");//判断是否新增数据
                        String flg_like = data.getExtras().getString("flg_like");//讨论详情里点赞后状态
                        // The reply and like counts from the detail screen overwrite that row's
                        // values in place, avoiding a network reload.
                        discussItems.get(Integer.valueOf(posi)).setDiscuss_comment_num(reply_count);//改变讨论里 评论数量
                        discussItems.get(Integer.valueOf(posi)).setDiscuss_praise_num(like_count);//改变讨论里 赞数量
                        // Change animations are turned off before the refresh so the updated row
                        // doesn't flash; the cast requires the list's item animator to be a
                        // SimpleItemAnimator.
                        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();//去闪屏
                        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();//改变了数量后重新加载
                    }
                    break;
                case REQUEST_ADD:
                    if (data != null) {
                        backFlag = data.getExtras().getString("back_flag");
                    }
                    break;
            }
        }
        if ("add".equals(backFlag)) {
            // The flag is cleared before reloading so that onRestart and later results don't
            // reload again for the same addition.
            backFlag = null;
            loadDiscussions(0, 20, swipeRefreshLayout);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    @Override
    public int getLayoutResource() {
        // Layout that the base activity inflates for this screen.
        return R.layout.hh11007_activity_class_discuss_list;
    }

    /**
     * 获取讨论列表数据
     */
    private void loadDiscussions(int limitBegin, int limitNum, final SwipeRefreshLayout swipeRefreshLayout) {
        // Both the token and the user id must be saved; if either is empty, the login screen opens
        // and this activity finishes without sending a request.
        String sToken = (String) SharePrefsUtils.get(this, "user", "token", "");
        String sUserNo = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(sToken) || StringUtils.isEmpty(sUserNo)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        // Request body for the second page, for example: token, limit_begin 20, limit_num 20.
        JSONObject object = new JSONObject();
        object.put("token", sToken);
        object.put("limit_begin", limitBegin);
        object.put("limit_num", limitNum);
        Api.getClassDiscussion_180516(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int resultCode, JSONObject result) {
                // A non-null layout marks a full reload: the spinner stops and old rows are
                // cleared before the new page is appended; with null, existing rows are kept and
                // the page is appended.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    discussItems.clear();
                }
                JSONArray arrayData = result.getJSONArray("data");
                for (int j = 0; j < arrayData.size(); j++) {
                    JSONObject jsonObject = arrayData.getJSONObject(j);
                    ClassDiscussItem item = new ClassDiscussItem();
                    // Photo URLs fill a nine-slot array by index; with 3 photos, slots 0 to 2 hold
                    // URLs and slots 3 to 8 stay null.
                    String[] str_imgs = new String[9];
                    String imgs = jsonObject.getString("img");//获取到图片json数据
                    // The exact empty photo JSON string maps to a zero-length array instead of
                    // being parsed.
                    if ("{\"photo\":[]}".equals(imgs)) {
                        String[] arr = new String[0];
                        item.setImgs(arr);
                    } else {
                        JSONObject imgsObject = JSONObject.parseObject(imgs);//转成json
                        JSONArray objects = imgsObject.getJSONArray("photo");//获取photo里数据
                        for (int j1 = 0; j1 < objects.size(); j1++) {
                            JSONObject photoObject = objects.getJSONObject(j1);
                            String str_arr = photoObject.getString("url");
                            str_imgs[j1] = str_arr;
                        }
                        item.setImgs(str_imgs);
                    }

                    String[] str_img1s = new String[9];
                    // The higher-resolution image list is handled the same way, and an empty or
                    // missing value also maps to a zero-length array.
                    String img1s = jsonObject.getString("clear_img");//获取到图片json数据
                    if ("{\"photo\":[]}".equals(img1s)) {
                        String[] arr = new String[0];
                        item.setImgs_high(arr);
                    } else if ("".equals(img1s) || img1s == null) {
                        String[] arr = new String[0];
                        item.setImgs_high(arr);
                    } else {
                        JSONObject clearImgsObject = JSONObject.parseObject(img1s);//转成json
                        JSONArray objects = clearImgsObject.getJSONArray("photo");//获取photo里数据
                        for (int j2 = 0; j2 < objects.size(); j2++) {
                            JSONObject photoObject = objects.getJSONObject(j2);
                            String str_arr = photoObject.getString("url");
                            str_img1s[j2] = str_arr;
                        }
                        item.setImgs_high(str_img1s);
                    }
                    item.setCreate_uid(jsonObject.getString("create_uid"));//帖子创建者 id
                    item.setId(jsonObject.getString("id"));//帖子 id
                    item.setClass_discuss_content(jsonObject.getString("content"));//内容文字
                    item.setDiscuss_comment_num(jsonObject.getString("reply_count"));//评论数量
                    item.setDiscuss_praise_num(jsonObject.getString("like_count"));//赞数量
                    item.setAvatar_img(jsonObject.getString("avatar"));//头像
                    item.setCreate_date(jsonObject.getString("create_date"));//创建日期
                    item.setNickname(jsonObject.getString("create_uname"));//昵称

                    discussItems.add(item);
                }
                // One notify after the whole page is parsed refreshes every row at once.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int resultCode, String resultMsg) {

                // On a failed full reload, the list is cleared so old rows are not shown; a failed
                // page load leaves existing rows untouched.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    discussItems.clear();
                    adapter.notifyDataSetChanged();
                }
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });


    }

}
