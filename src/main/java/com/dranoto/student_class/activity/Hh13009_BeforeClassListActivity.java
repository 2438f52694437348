/*
 * Shows a two-column grid of past classes for one tuid value, paged 20 at a time from
 * Api.getOldClassListStu. Pull-to-refresh replaces the list from offset 0, and scrolling down to
 * the last item appends the next page through the same loadClassList. When an item's play control
 * is tapped, free or already-paid videos open Hh11031_BeforeClassVideoPlayActivity directly.
 * Unpaid ones first need confirmation, then a balance check against MyApplication's balance, then
 * a successful Api.payVideo before the player opens. A 504 from either request sends the user to
 * the relogin screen and closes this list.
 */
package com.dranoto.student_class.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.view.SpaceItemDecoration;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.teacher.activity.Hh11031_BeforeClassVideoPlayActivity;
import com.dranoto.teacher.adapter.Hh11030_BeforeClassListAdapter;
import com.dranoto.teacher.intf.OnRecyclerViewItemBeforeClassPlayListener;
import com.dranoto.teacher.model.TeacherHomeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh13009_BeforeClassListActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    @Bind(R.id.recyclerView_before_class_vedio_list)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout_before_class_vedio_list)
    SwipeRefreshLayout swipeRefreshLayout;
    private Hh11030_BeforeClassListAdapter adapter;
    private ArrayList<TeacherHomeItem> items;
    @Bind(R.id.text_top_title)
    TextView titleText;
    /**
     * Read from the tuid extra in onCreate. It is sent as tuid when loading the list and as ouid
     * when paying for a video.
     */
    private String teacherUid;


    @Override
    public int getLayoutResource() {
        return R.layout.hh11025_activity_before_class_vedio_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras returns null when the intent has no extras, so the tuid lookup below depends
        // on the caller supplying a bundle.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        teacherUid = bundle.getString("tuid");
        titleText.setText("往期课堂");

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);


        recyclerView.addItemDecoration(new SpaceItemDecoration(6));

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setLayoutManager(layoutManager);

        // Consumes all touches while refreshing, which blocks scrolling and item taps until the
        // load callback stops the spinner.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });


        // Shows the spinner for the first load. The callback hides it because this layout is
        // passed to loadClassList.
        swipeRefreshLayout.setRefreshing(true);
        // The adapter and loadClassList share this list object, and the play listener also indexes
        // it by adapter position.
        items = new ArrayList<>();
        adapter = new Hh11030_BeforeClassListAdapter(getApplicationContext(), items);


        recyclerView.setAdapter(adapter);


        loadClassList(0, 20, swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Only a settle that follows downward scrolling (dy > 0) may trigger an append.
            boolean scrolledDown = false;

            /**
             * @description 滚动状态改变时调用
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // Example: with 20 items loaded, the last visible position 19 equals 20 - 1. After
                // a downward scroll this calls loadClassList(20, 20, null), which appends entries
                // from offset 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //通过LayoutManager找到当前显示的最后的item的postion
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();

                    //通过这两个判断是否到了底部SCROLL_STATE_IDLE
                    if (
                            (lastVisibleItem) == (totalItemCount - 1)
                                    && scrolledDown) {
                        //loading...
                        loadClassList(totalItemCount, 20, null);
                    }
                }


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.e("NewsDetail", "--------onScrolled=" + "dx=" + dx + "---dy=" + dy);
                //　你可以通过dy来获得是上滑还是下滑的动作  dy>0 上滑  dy<0 下滑
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }

            }
        });


        // The adapter reports the tapped item's position, which indexes items, so the values read
        // below belong to that entry.
        adapter.setOnRecyclerViewItemBeforePlayClickListener(new OnRecyclerViewItemBeforeClassPlayListener() {

            @Override
            public void onRecyclerViewItemClickBeforeClassPlayClass(View view, int position) {
                // The values are copied to final locals because the dialog and payment callbacks
                // run later and capture them.
                final String is_pay = items.get(position).getIs_pay();
                final String user_pay = items.get(position).getUser_pay();
                final String pay_price = items.get(position).getPay_price();
                final String before_class_url = items.get(position).getBefore_class_url();
                final String uid = items.get(position).getUid();
                final String videoTitle = items.get(position).getVideo_title();
                final String bcid = items.get(position).getBcid();
                final String flgColl = items.get(position).getFlg_coll();
                final String likeNum = items.get(position).getLike_num();



                // Payment is needed only when is_pay is "1" and user_pay is "0". Any other is_pay,
                // including null, or any other user_pay opens the player without charging.
                if ("1".equals(is_pay)) {
                    if ("0".equals(user_pay)) {

                        // The price is shown in the confirmation text, and the payment steps live
                        // in the callback handed to showConfirm.
                        DialogEnsureUtiles.showConfirm(Hh13009_BeforeClassListActivity.this, "该视频需要付费" + pay_price + "金币", new OnCustomClickListener() {
                            @Override
                            public void onClick(String result) {

                                // Balance and price are compared as whole numbers, and parseInt
                                // throws NumberFormatException for null or non-integer text.
                                // Example: balance "50" with price "80" stops at the toast, and
                                // balance "100" goes on to send the payment request.
                                int balanceInt = Integer.parseInt(((MyApplication) getApplication()).getBalance());
                                int priceInt = Integer.parseInt(pay_price);
                                if (balanceInt < priceInt) {
                                    toast("余额不足，请充值");
                                    return;
                                }
                                String token = (String) SharePrefsUtils.get(Hh13009_BeforeClassListActivity.this, "user", "token", "");


                                // video_id is the item's bcid, which came from the list response's
                                // video_id key. ouid is this screen's teacherUid.
                                JSONObject params = new JSONObject();
                                params.put("video_id", bcid);
                                params.put("token", token);
                                params.put("price", pay_price);
                                params.put("ouid", teacherUid);


                                Api.payVideo(Hh13009_BeforeClassListActivity.this, params, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int retType, JSONObject retDetail) {
                                        // The player opens only after a successful payment, with
                                        // the same six extras as the direct paths below.
                                        toast("付费成功");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("uid", uid);
                                        bundle.putString("title", videoTitle);
                                        bundle.putString("before_class_url", before_class_url);
                                        bundle.putString("bcid", bcid);
                                        bundle.putString("flg_coll", flgColl);
                                        bundle.putString("like_num", likeNum);
                                        openActivity(Hh11031_BeforeClassVideoPlayActivity.class, bundle);
                                    }

                                    @Override
                                    public void requestFailure(int retType, String retDetail) {
                                        // Shows the server's message. A 504 also opens the relogin
                                        // screen and closes this list.
                                        toast(retDetail);
                                        if (504 == retType) {
                                            openActivity(Hh000_ReloginActivity.class);
                                            finish();
                                        }
                                    }
                                });


                            }
                        });
                    } else {
                        // user_pay other than "0": open the player directly.
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", uid);
                        bundle.putString("title", videoTitle);
                        bundle.putString("before_class_url", before_class_url);
                        bundle.putString("bcid", bcid);
                        bundle.putString("flg_coll", flgColl);
                        bundle.putString("like_num", likeNum);
                        openActivity(Hh11031_BeforeClassVideoPlayActivity.class, bundle);

                    }
                } else {
                    // is_pay other than "1": no payment step.
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", uid);
                    bundle.putString("title", videoTitle);
                    bundle.putString("before_class_url", before_class_url);
                    bundle.putString("bcid", bcid);
                    bundle.putString("flg_coll", flgColl);
                    bundle.putString("like_num", likeNum);
                    openActivity(Hh11031_BeforeClassVideoPlayActivity.class, bundle);
                }

            }

        });


    }

    @OnClick(R.id.image_back)
    public void back(View v) {

        // Reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();

    }


    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }


    private SwipeRefreshLayout.OnRefreshListener refreshListener =
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Reloads the first 20 entries in replace mode, which discards any appended
                    // pages.
                    loadClassList(0, 20, swipeRefreshLayout);
                }
            };


    /**
     * limit_begin and limit_num give the offset and page size, and the token and tuid are sent
     * with them. A non-null layout argument means replace mode, which clears items and stops that
     * spinner. Null means append mode.
     */
    private void loadClassList(int limit_begin, int limit_num, final SwipeRefreshLayout swipeRefreshLayout) {

        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");

        // If the token or userId is missing, no request is sent. The login screen opens and this
        // activity finishes.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }

        JSONObject params = new JSONObject();

        params.put("token", token);
        params.put("tuid", teacherUid);
        params.put("limit_begin", limit_begin);
        params.put("limit_num", limit_num);


        Api.getOldClassListStu(
                this,
                params,
                new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int retType, JSONObject retDetail) {

                        // Replace mode clears items before adding, so a refresh shows only the
                        // returned page.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                            items.clear();
                        }
                        // Each element of data becomes one TeacherHomeItem. smeta becomes the
                        // before_class_url passed to the player, and video_id becomes the bcid
                        // later sent when paying. is_pay, user_pay and pay_price feed the payment
                        // branch in the play listener.
                        JSONArray data = retDetail.getJSONArray("data");
                        for (int i = 0; i < data.size(); i++) {

                            JSONObject jsonObject = data.getJSONObject(i);
                            TeacherHomeItem item = new TeacherHomeItem();


                            item.setBefore_img(jsonObject.getString("avatar"));
                            item.setBefore_class_url(jsonObject.getString("smeta"));
                            item.setVideo_title(jsonObject.getString("video_title"));
                            item.setBtime(jsonObject.getString("btime"));
                            item.setBcid(jsonObject.getString("video_id"));
                            item.setUid(jsonObject.getString("uid"));

                            item.setFlg_coll(jsonObject.getString("flg_coll"));
                            item.setLike_num(jsonObject.getString("like_num"));

                            item.setUser_pay(jsonObject.getString("user_pay"));
                            item.setIs_pay(jsonObject.getString("is_pay"));
                            item.setPay_price(jsonObject.getString("pay_price"));

                            items.add(item);
                        }

                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void requestFailure(int retType, String retDetail) {
                        // A failed refresh empties the grid, while a failed append leaves the
                        // shown items in place.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                            items.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // 504 sends the user to the relogin screen and closes this list.
                        if (504 == retType) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                }

        );


    }
}
