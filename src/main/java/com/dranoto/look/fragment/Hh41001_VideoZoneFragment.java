/*
 * Shows a single-column list of video columns loaded from the server in pages, with
 * pull-to-refresh and load-more at the bottom. getData is the shared loader: refresh calls pass
 * the SwipeRefreshLayout and replace videoList from offset 0, while load-more calls pass null,
 * append after the current item count and clear isLoadingMore. Missing login data sends the user
 * to the login screen, and a failure code of 504 opens the relogin screen; both finish the host
 * activity. Tapping a paid, unpurchased column asks for confirmation and checks the balance before
 * paying; other taps open the column's video list. Activity results and bus events then patch
 * single items by position and redraw the list.
 */
package com.dranoto.look.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.leancloud.chatkit.MessageEvent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.home.view.SpaceItemDecoration;
import com.dranoto.intf.OnCustom1ClickListener;
import com.dranoto.intf.OnCustom2ClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.look.activity.Hh41001_VideoZoneListActivity;
import com.dranoto.look.adapter.Hh41001_VideoZoneAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with the adapter as its item-click listener in onViewCreated, so taps arrive at
 * onRecyclerViewItemClick with the adapter position.
 */
public class Hh41001_VideoZoneFragment extends BaseFragment implements OnRecyclerViewItemClickListener {
    @Bind(R.id.swipeRefreshLayout_video)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_video)
    RecyclerView recyclerView;
    @Bind(R.id.noDataLayout_latest_home)
    RelativeLayout noDataLayout;

    /**
     * Handed to the adapter's constructor; every later change edits this list and then calls
     * notifyDataSetChanged. Click, result and event handlers all index into it by position.
     */
    private ArrayList<VideoItem> videoList;
    private Hh41001_VideoZoneAdapter adapter;
    /**
     * Guards against overlapping load-more requests. The scroll listener sets it, and only the
     * callbacks of a request made with a null swipe clear it.
     */
    private boolean isLoadingMore = false;
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Reloads the first 20 items from offset 0. Passing the layout marks the call as a
            // refresh, so the callbacks stop the spinner and replace the list.
            getData(0, 20, swipeRefreshLayout);
        }
    };

    /**
     * Stores posi in the arguments under the key "pos".
     */
    public static Hh41001_VideoZoneFragment getInstance(int posi) {
        Hh41001_VideoZoneFragment sf = new Hh41001_VideoZoneFragment();
        Bundle b = new Bundle();
        b.putInt("pos", posi);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        EventBus.getDefault().register(this);
        // Creates the list once per instance and empties it on every onCreate.
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        videoList.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置刷新时动画的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // A span count of 1 gives one column. The manager is final because the scroll listener
        // below reads it.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));
        recyclerView.setLayoutManager(layoutManager);
        //初始化自动刷新
        swipeRefreshLayout.setRefreshing(true);
        videoList.clear();
        getData(0, 20, swipeRefreshLayout);
        adapter = new Hh41001_VideoZoneAdapter(getActivity(), videoList);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        //为recyclerView添加滚动监听事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //是否向下滑动
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                //当前状态为停止滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见的ItemPosition
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItemPosition == (totalItemCount - 1) && scrolledDown && !isLoadingMore) {
                        isLoadingMore = true;
                        // A null swipe marks this as load-more, so the success callback appends to
                        // the list instead of clearing it.
                        getData(totalItemCount, 10, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // scrolledDown only reflects the latest scroll delta. A final upward or zero
                // movement blocks paging even at the bottom.
                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    scrolledDown = true;
                } else {
                    //小于等于0表示停止或向上滚动
                    scrolledDown = false;
                }
            }
        });
        //为每个Item绑定点击事件
        adapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * start is the server offset and limit the number of items. A non-null swipe means refresh
     * (stop the spinner, replace the list); null means append and reset isLoadingMore. The token
     * and user id are read from the "user" prefs, and both must be non-empty for a request to be
     * sent.
     */
    private void getData(int start, int limit, final SwipeRefreshLayout swipe) {
        //获取用户token、id
        String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        String id = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");
        //判断用户是否登录
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(id)) {
            JSONObject json = new JSONObject();
            // The body carries the fixed type "2", the token and the paging window. The user id is
            // only checked, never sent.
            json.put("type", "2");
            json.put("token", token);
            json.put("limit_begin", start);
            json.put("limit_num", limit);
            Api.getAllVideoColumnList(getContext(), json, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject json) {
                    if (swipe == null) {
                        isLoadingMore = false;
                    }
                    // On refresh, clears the old items before the loop refills the list, so the
                    // list holds only the first page.
                    if (swipe != null) {
                        swipe.setRefreshing(false);
                        videoList.clear();
                    }
                    // Hidden on every success, including one whose "data" array is empty.
                    noDataLayout.setVisibility(View.GONE);
                    // Each element of "data" becomes one VideoItem built from string fields, kept
                    // in server order.
                    JSONArray array = json.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        VideoItem item = new VideoItem();
                        //专栏id
                        item.setId(obj.getString("id"));
                        //标题
                        item.setVideo_title(obj.getString("title"));
                        //缩略图
                        item.setSmeta(obj.getString("thumb"));
                        //作者id
                        item.setUid(obj.getString("author_uid"));
                        //创建日期
                        item.setNews_date(obj.getString("create_date"));
                        //是否付费专栏
                        item.setIs_pay(obj.getString("is_pay"));
                        //付费价格
                        item.setPay_price(obj.getString("pay_price"));
                        //是否被自己支付
                        item.setUser_pay(obj.getString("user_pay"));
                        //作者昵称
                        item.setUser_nicename(obj.getString("user_nicename"));
                        //头像
                        item.setAvatar(obj.getString("avatar"));
                        //作品数
                        item.setSum_work(obj.getString("sum_work"));
                        //作品描述
                        item.setDes(obj.getString("des"));
                        videoList.add(item);
                    }
                    // One full redraw after every item is added.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    if (swipe == null) {
                        isLoadingMore = false;
                    }
                    // A failed refresh empties the list, so the no-data layout is shown. A failed
                    // load-more keeps the current items, so the layout stays hidden unless the
                    // list was already empty.
                    if (swipe != null) {
                        swipe.setRefreshing(false);
                        videoList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    //加载无数据布局
                    if (videoList.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    // Code 504 opens the relogin screen and finishes the host activity.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        } else {
            //跳转登录
            openActivity(LoginActivity.class);
            // No stored credentials: opens login and finishes the host activity, without sending a
            // request.
            getActivity().finish();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh41001_fragment_video;
    }

    /**
     * 跳转视频专栏作品
     */
    @Override
    public void onRecyclerViewItemClick(View view, final int position) {
        // Reads the column id, author uid, pay flags and price from the tapped item. Only is_pay
        // "1" together with user_pay "0" brings up the payment dialog; every other combination
        // opens the column list directly with the extras ouid, col_id and posi.
        final String col_id = videoList.get(position).getId();
        final String ouid = videoList.get(position).getUid();
        String user_pay = videoList.get(position).getUser_pay();
        String is_pay = videoList.get(position).getIs_pay();
        final String price = videoList.get(position).getPay_price();
        //专栏付费
        if ("1".equals(is_pay)) {
            //是否支付
            if ("0".equals(user_pay)) {
                // onClick2 handles the purchase, and onClick1 opens the column list without
                // paying.
                DialogEnsureUtiles.showConfirm3(getActivity(), "购买整个专栏需要付费" + price + "金币", new OnCustom2ClickListener() {
                    @Override
                    public void onClick2(String data) {
                        MyApplication app = (MyApplication) getActivity().getApplication();
                        //当前余额
                        int current_yu = Integer.parseInt(app.getBalance());
                        //支付价格
                        int pay_price = Integer.parseInt(price);
                        //比较
                        if (current_yu < pay_price) {
                            toast("余额不足，请充值");
                        } else {
                            //付费操作
                            String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
                            JSONObject json = new JSONObject();
                            json.put("column_id", col_id);
                            json.put("token", token);
                            json.put("price", price);
                            json.put("ouid", ouid);
                            // On success this callback shows a toast and opens the list but leaves
                            // the item's user_pay as it was; in this class only onEventMainThread
                            // changes user_pay after loading.
                            Api.payVideoColumn(getActivity(), json, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int code, JSONObject json) {
                                    toast("付费成功");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("ouid", ouid);
                                    bundle.putString("col_id", col_id);
                                    // The position goes out as a string so that activity results
                                    // and events can name this row when they report changes back.
                                    bundle.putString("posi", String.valueOf(position));
                                    openActivity(Hh41001_VideoZoneListActivity.class, bundle);
                                }

                                @Override
                                public void requestFailure(int code, String msg) {
                                    toast(msg);
                                    if (504 == code) {
                                        openActivity(Hh000_ReloginActivity.class);
                                        getActivity().finish();
                                    }
                                }
                            });
                        }
                    }
                }, new OnCustom1ClickListener() {
                    @Override
                    public void onClick1(String data) {
                        //付费专栏点击查看专栏所有视频
                        Bundle bundle = new Bundle();
                        bundle.putString("ouid", ouid);
                        bundle.putString("col_id", col_id);
                        bundle.putString("posi", String.valueOf(position));
                        openActivity(Hh41001_VideoZoneListActivity.class, bundle);
                    }
                });
            } else {
                //已经付费
                Bundle bundle = new Bundle();
                bundle.putString("ouid", ouid);
                bundle.putString("col_id", col_id);
                bundle.putString("posi", String.valueOf(position));
                openActivity(Hh41001_VideoZoneListActivity.class, bundle);
            }
        } else {
            //非付费专栏，点击查看专栏所有视频
            Bundle bundle = new Bundle();
            bundle.putString("ouid", ouid);
            bundle.putString("col_id", col_id);
            bundle.putString("posi", String.valueOf(position));
            openActivity(Hh41001_VideoZoneListActivity.class, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        // Every result except a cancel is handled.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                //喜欢
                case 8:
                    // A request-code 8 result carries "posi" and "love_num" strings. Example: posi
                    // "3" sets the likes of the fourth item in videoList to love_num.
                    if (data != null) {
                        //位置信息
                        String posi = data.getExtras().getString("posi");
                        //点赞次数
                        String love_num = data.getExtras().getString("love_num");
                        VideoItem item = videoList.get(Integer.valueOf(posi));
                        item.setLikes(love_num);
                        //用于去闪烁效果
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
        // Called after local handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //监听消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Handles only events with position 41001. The content has the form "index,payState"; for
        // example "2,1" sets user_pay to "1" on the item at index 2.
        if (event.getPosition() == 41001) {
            //信息
            String[] content = event.getContent().split(",");
            Log.e("位置信息", content[0]);
            Log.e("付费状态", content[1]);
            VideoItem item = videoList.get(Integer.valueOf(content[0]));
            item.setUser_pay(content[1]);
            //用于去闪烁效果
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            adapter.notifyDataSetChanged();
        }
    }
}
