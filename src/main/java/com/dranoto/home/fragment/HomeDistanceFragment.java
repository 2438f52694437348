/*
 * Shows a two-column grid of live rooms fetched page by page through Api.getChannelList, and
 * decides what happens when a room is tapped. loadChannelList is the only loader. Passing the
 * SwipeRefreshLayout marks a full reload that replaces videoItems; passing null marks a load-more
 * that appends and clears isLoadingMore. The first view creation and pull-to-refresh load 20 items
 * from index 0, and resting on the last item after scrolling down loads 10 more from the current
 * count. A tap checks a minimum-balance gate, then price, password and per-minute charge, before
 * opening LivingActivity.
 */
package com.dranoto.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.adapter.DistanceRecyclerListAdapter;
import com.dranoto.home.adapter.TopicRecyclerListAdapter;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.TopicItem;
import com.dranoto.home.model.VideoItem;
import com.dranoto.home.view.GridLayoutManagerTopic;
import com.dranoto.home.view.SpaceItemDecoration;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.living.LivingActivity;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.goexchange.GoExchangeActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;

import java.util.ArrayList;

public class HomeDistanceFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

  @Bind(R.id.swipeRefreshLayout_latest)
  SwipeRefreshLayout swipeRefreshLayout;
  @Bind(R.id.recyclerView_latest)
  RecyclerView recyclerView;
  /**
   * Copied from the "pos" argument in onCreate; stays 0 when no arguments were set.
   */
  private int pos;
  @Bind(R.id.noDataLayout_latest_home)
  RelativeLayout noDataLayout;
  /**
   * The loader clears and refills this list in place and then notifies distanceAdapter, which was
   * built with this list.
   */
  private ArrayList<VideoItem> videoItems;
  private DistanceRecyclerListAdapter distanceAdapter;
  private ArrayList<TopicItem> topicItems;
  private TopicRecyclerListAdapter topicAdapter;
  /**
   * Set true before a paged request and reset only in the null-layout branch of either callback,
   * so no second load-more starts while one is pending.
   */
  private boolean isLoadingMore = false;
  /**
   * Nothing here assigns a name to this item, and loadChannelList never sends the name in its
   * request.
   */
  TopicItem topicItem=new TopicItem();
  //下拉刷新
  private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    // Reloads the first 20 items; passing the layout makes the callback stop the spinner and
    // replace the list.
    @Override
    public void onRefresh() {
      //加载最新数据
      loadChannelList(topicItem.getName(), 0, 20, swipeRefreshLayout);
    }
  };

  public static HomeDistanceFragment getInstance(int pos) {
    HomeDistanceFragment mySelf = new HomeDistanceFragment();
    Bundle args = new Bundle();
    args.putInt("pos", pos);
    mySelf.setArguments(args);
    return mySelf;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (null != args) {
      pos = args.getInt("pos");
    }

    if (null == videoItems) {
      videoItems = new ArrayList<>();
    }
    videoItems.clear();
    if (null == topicItems) {
      topicItems = new ArrayList<>();
    }
    topicItems.clear();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    //swipeRefreshLayout颜色
    swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
    //配置GridLayoutManager
    final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    new GridLayoutManagerTopic(getActivity(), 2);
    recyclerView.addItemDecoration(new SpaceItemDecoration(6));
    recyclerView.setLayoutManager(gridLayoutManager);
    //加载最新数据
    swipeRefreshLayout.setRefreshing(true);
    videoItems.clear();
    topicItems.clear();
    loadChannelList(topicItem.getName(), 0, 20, swipeRefreshLayout);
    distanceAdapter = new DistanceRecyclerListAdapter(getActivity(), videoItems);
    recyclerView.setAdapter(distanceAdapter);
    topicAdapter = new TopicRecyclerListAdapter(getActivity(), topicItems);
    swipeRefreshLayout.setOnRefreshListener(refreshListener);
    //滚动刷新
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      //标记位
      boolean loadMoreEnabled = false;

      /* dx代表当前列表滚向右侧的位移，向左侧为负的位移
       * dy代表当前列表向底部的位移,向顶部为负的位移
       */
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);

        if (dy > 0) {
          //标记为可以加载更多了
          loadMoreEnabled = true;
        } else {
          loadMoreEnabled = false;
        }
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
        //只在滚动停止时判断位置
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          //判断是否滚动到底部
          //获取最后可见的item的索引
          int findLastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
          //获取item总数
          int itemCount = gridLayoutManager.getItemCount();
          //只有标记为true 并且滚动到底部了，那么就加载数据
          if (findLastVisibleItemPosition == itemCount - 1 && loadMoreEnabled && !isLoadingMore) {
            //加载数据
            isLoadingMore = true;
            loadChannelList(topicItem.getName(), itemCount, 10, null);
          }
        }
      }
    });

    //设置item的监听
    distanceAdapter.setOnRecyclerViewItemClickListener(this);
    //话题点击
    topicAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
      // A topic tap empties the room list and reloads the first 20 entries through the reload path
      // that ends the spinner.
      @Override
      public void onRecyclerViewItemClick(View view, int pos) {
        TopicItem selectedItem = topicItems.get(pos);
        TopicItem topicItem = topicItems.get(pos);
        videoItems.clear();
        loadChannelList(topicItem.getName(), 0, 20, swipeRefreshLayout);
      }
    });

  }

  /**
   * begin is the start index (limit_begin) and limit is the page size (limit_num). Without a token
   * or userId it opens login and finishes the host activity instead of loading.
   */
  private void loadChannelList(String name, final int begin, final int limit, final SwipeRefreshLayout swipeRefreshLayout) {
    // Both values are read from the "user" preferences with "" as the default, so a missing entry
    // counts as empty.
    final String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
    final String userId = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");
    if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
      openActivity(LoginActivity.class);
      // Finishing the host activity leaves the login screen in front; no request is sent in this
      // branch.
      getActivity().finish();
    } else {
      JSONObject js = new JSONObject();
      // The request body holds the fixed type "3", the token and the paging window; userId is
      // checked but not sent.
      js.put("type", "3");
      js.put("token", token);
      js.put("limit_begin", begin);
      js.put("limit_num", limit);//每次加载的条数
      Api.getChannelList(getContext(), js, new OnRequestDataListener() {
        @Override
        public void requestSuccess(int code, JSONObject data) {
          // A non-null layout marks a full reload, so the old list is cleared before the new page
          // is added. The null case is a load-more, whose items are appended after the existing
          // ones.
          if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
            videoItems.clear();
          } else {
            isLoadingMore = false;
          }
          // The empty-state view is hidden on every success, even when "info" is empty; only
          // requestFailure can show it.
          noDataLayout.setVisibility(View.GONE);
          JSONArray array = data.getJSONArray("info");
          for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            VideoItem videoItem = new VideoItem();
            videoItem.setRoom_id(object.getString("room_id"));
            videoItem.setId(object.getString("id"));
            videoItem.setUser_nicename(object.getString("user_nicename"));
            videoItem.setAvatar(object.getString("avatar"));
            videoItem.setChannel_creater(object.getString("channel_creater"));
            videoItem.setChannel_location(object.getString("location"));
            videoItem.setChannel_title(object.getString("channel_title"));
            videoItem.setOnline_num(object.getString("online_num"));
            videoItem.setSmeta(object.getString("smeta"));
            videoItem.setChannel_status(object.getString("channel_status"));
            videoItem.setPrice(object.getString("price"));
            videoItem.setNeed_password(object.getString("need_password"));
            videoItem.setDistance(object.getString("distance"));
            videoItem.setGame_addr(object.getString("game_addr"));
            videoItem.setMinute_charge(object.getString("minute_charge"));
            videoItem.setGame_big_icon(object.getString("big_icon"));
            // play_url is set only when channel_source is present and non-empty; otherwise the
            // VideoItem keeps its default.
            if (object.getString("channel_source") != null && StringUtils.isNotEmpty(object.getString("channel_source"))) {
              videoItem.setPlay_url(object.getString("channel_source"));
            }
            videoItems.add(videoItem);
          }
          distanceAdapter.notifyDataSetChanged();
        }

        @Override
        public void requestFailure(int code, String msg) {
          // A failed reload empties the list, so the empty-state view appears. A failed load-more
          // keeps the existing items and hides the view unless the list is already empty.
          if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
            videoItems.clear();
            distanceAdapter.notifyDataSetChanged();
          } else {
            isLoadingMore = false;
          }
          if (videoItems.size() == 0) {
            //空白页
            noDataLayout.setVisibility(View.VISIBLE);
          } else {
            //空白页
            noDataLayout.setVisibility(View.GONE);
          }
        }
      });
    }
  }

  @Override
  public int getLayoutResource() {
    return R.layout.fragment_distance_home;
  }

  @Override
  public void onRecyclerViewItemClick(View view, final int pos) {
    try {
      // The gate runs only when app entry "10" equals "1" and the ask info's enable_consume is
      // "YES". The balance is then compared with enable_consume_min_balance. A lower balance shows
      // an alert whose first button opens GoExchangeActivity, and the tap goes no further.
      String isMoneyJoin = Utile.getAppE(getContext()).getString("10");
      if ("1".equals(isMoneyJoin)) {
        JSONObject askInfo = Utile.getAskInfo(getContext());
        if ("YES".equals(askInfo.getString("enable_consume"))) {
          // The balance and the minimum are parsed as int, so a null or non-numeric value throws
          // NumberFormatException, which is caught at the end and shown as a toast.
          if (Integer.parseInt(((MyApplication) getActivity().getApplication()).getBalance()) < Integer.parseInt(askInfo.getString("enable_consume_min_balance"))) {
            StyledDialog.buildIosAlert("提示", askInfo.getString("enable_consume_text"), new MyDialogListener() {
              @Override
              public void onFirst() {
                openActivity(GoExchangeActivity.class);
              }

              @Override
              public void onSecond() {

              }
            }).setBtnColor(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary).show();
            return;
          }
        }
      }
      final VideoItem videoItem = videoItems.get(pos);
      //依次判断是否收费、是否需要密码、是否按分钟收费
      if (StringUtils.isNotEmpty(videoItem.getPrice()) && Integer.parseInt(videoItem.getPrice()) > 0) {
        DialogEnsureUtiles.showConfirm(getActivity(), "该房间需要收费" + videoItem.getPrice(), new OnCustomClickListener() {
          @Override
          public void onClick(String s) {
            // The balance is compared when the user confirms; a balance of 3 against a price of 5
            // shows the top-up toast and opens nothing.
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
          public void onClick(final String password) {
            // The typed password goes to Api.checkPass along with the room id and token. On
            // success it is also passed to LivingActivity under "password"; on failure the server
            // message is shown as a toast.
            JSONObject json = new JSONObject();
            json.put("room_id", videoItem.getRoom_id());
            json.put("token", (String) SharePrefsUtils.get(getContext(), "user", "token", ""));
            json.put("room_password", password);
            Api.checkPass(getContext(), json, new OnRequestDataListener() {
              @Override
              public void requestSuccess(int code, JSONObject data) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoItem", videoItem);
                bundle.putString("password", password);
                openActivity(LivingActivity.class, bundle);
              }

              @Override
              public void requestFailure(int code, String msg) {
                toast(msg);
              }
            });
          }
        }, "", "该房间需要密码");
      } else if (StringUtils.isNotEmpty(videoItem.getMinute_charge()) && Integer.parseInt(videoItem.getMinute_charge()) > 0) {
        DialogEnsureUtiles.showConfirm(getActivity(), "该房间每分钟收费" + videoItem.getMinute_charge(), new OnCustomClickListener() {
          @Override
          public void onClick(String s) {
            // Only one minute's charge must be covered to enter: a balance of 2 with minute_charge
            // "2" passes.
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
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoItem", videoItem);
        openActivity(LivingActivity.class, bundle);
      }
    } catch (Exception e) {
      toast("数据异常，请重新登录");
    }
  }
}
