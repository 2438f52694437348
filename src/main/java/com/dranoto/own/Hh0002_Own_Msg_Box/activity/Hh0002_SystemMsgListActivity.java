/*
 * Lists system messages fetched 20 at a time, with pull-to-refresh replacing the list from offset
 * 0 and scrolling to the bottom appending further pages. getData fills informItems, the list the
 * adapter was built on, and requestSeq and isLoading let only the newest reply change it. Each
 * message text is stored in the item's nickname field, with its creation date. Row clicks reach
 * this activity's own handler, which does nothing. Missing credentials open the login page, and a
 * 504 reply opens the relogin page.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.adapter.Hh0002_NoticeAddFriendsListAdapter;
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_InformItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0002_SystemMsgListActivity extends BaseActivity
		implements OnRecyclerViewItemClickListener
{

	@Bind(R.id.swipeRefreshLayout_hotnews_information)
	SwipeRefreshLayout refreshLayout;
	@Bind(R.id.recyclerView_hotnews_information)
	RecyclerView recyclerView;


	@Bind(R.id.top_title)
	TextView titleText;
	private Hh0002_NoticeAddFriendsListAdapter adapter;
	private ArrayList<Hh0002_InformItem> informItems;
	// True while a page request is pending; only the newest request's reply is applied.
	private boolean isLoading;
	/**
	 * Each request increments this and keeps a copy; replies whose copy is out of date are
	 * dropped.
	 */
	private int requestSeq;


	@Override
	public int getLayoutResource()
	{
		return R.layout.hh51002_activity_news_list;
	}

	/**
	 * Row clicks are routed here, so tapping a message has no effect.
	 */
	@Override
	public void onRecyclerViewItemClick(View view, int position)
	{
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		getIntent().getExtras();
		super.onCreate(savedInstanceState);
		titleText.setText("通知");
		// 为SwipeRefreshLayout设置进度条颜色
		refreshLayout.setColorSchemeResources(
				R.color.colorPrimary, R.color.colorPrimary);
		// 创建一个线性布局管理器
		final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		// 设置布局管理器
		recyclerView.setLayoutManager(layoutManager);
		// 禁止下拉刷新时触摸recyclerView
		recyclerView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Touches are consumed while the spinner shows, blocking list interaction during a
				// refresh.
				return refreshLayout.isRefreshing();
			}
		});
		// 显示刷新进度
		refreshLayout.setRefreshing(true);
		// 无数据源，定义一个空集合
		informItems = new ArrayList<>();
		// 创建适配器，传入空集合
		adapter = new Hh0002_NoticeAddFriendsListAdapter(getApplicationContext(), informItems);
		// 设置适配器
		recyclerView.setAdapter(adapter);
		// 获取数据，更新到适配器
		getData(0, 20, refreshLayout);
		// 设置刷新监听
		refreshLayout.setOnRefreshListener(refreshListener);
		// 设置滚动事件监听--判断上拉加载
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			// Set by the latest scroll delta only; a zero or upward delta clears it.
			boolean isScrollingDown = false;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
			                                 int newState)
			{
				// On idle, a page at offset equal to the item count is requested only if the last
				// row is visible, the last move was down and no request is pending; 40 rows shown
				// gives skip 40.
				super.onScrollStateChanged(recyclerView, newState);
				Log.e("NewsDetail", "--------onScrollStateChanged");
				// newState是当前RecyclerView的滚动状态
				if (newState == RecyclerView.SCROLL_STATE_IDLE)
				{
					// 获取当前最后一个Item的位置
					int lastVisibleItemPosition = layoutManager
							.findLastVisibleItemPosition();
					// 获取当前布局中的Item数量
					int totalItemCount = layoutManager.getItemCount();
					// 判断是否滚动到底部，并且是向下滚动
					if (lastVisibleItemPosition == totalItemCount - 1
							&& isScrollingDown && !isLoading)
					{
						// 加载新数据
						getData(totalItemCount, 20, null);
					}
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
				Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
				// 当dy>0时为向下滚动,dy<0为向上滚动
				if (dy > 0)
				{
					isScrollingDown = true;
				} else
				{
					isScrollingDown = false;
				}
			}
		});
		adapter.setOnRecyclerViewItemClickListener(this);
	}

	//活动返回
	@OnClick(R.id.news_image_back)
	public void back(View view)
	{
		setResult(RESULT_OK);
		finish();
	}

	//下拉刷新监听
	private SwipeRefreshLayout.OnRefreshListener refreshListener
			= new SwipeRefreshLayout.OnRefreshListener()
	{
		@Override
		public void onRefresh()
		{
			// The layout argument makes the reply clear the list and stop the spinner.
			getData(0, 20, refreshLayout);
		}
	};

	/**
	 * desc：获取数据
	 *
	 * @param skip          跳过数量
	 * @param limit         展示数量
	 * @param refreshLayout 下拉刷新控件，非空时结束刷新并清空原数据
	 */
	private void getData(int skip, int limit, final SwipeRefreshLayout refreshLayout)
	{

		//获取tooken
		String token = (String) SharePrefsUtils.get(this, "user", "token", "");
		// Both values must be non-empty before a request is made; only the token is sent.
		String uid = (String) SharePrefsUtils.get(this, "user", "userId", "");
		//tooken非空情况下进行联网处理
		if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(uid))
		{
			// isLoading is set before sending, so the idle check cannot start a second page
			// request.
			final int seq = ++requestSeq;
			isLoading = true;
			//联网连接，发送参数
			JSONObject param = new JSONObject();
			param.put("token", token);
			param.put("limit_begin", skip);
			param.put("limit_num", limit);
			//联网处理
			Api.sysMsg(this, param, new OnRequestDataListener()
			{
				@Override
				public void requestSuccess(int code, JSONObject object)
				{
					// Out-of-date replies return early, leaving isLoading to the pending newer
					// request.
					if (seq != requestSeq)
					{
						return;
					}
					isLoading = false;
					// Refresh clears before adding; load-more, with a null layout, appends.
					if (refreshLayout != null)
					{
						refreshLayout.setRefreshing(false);
						informItems.clear();
					}
					JSONArray data = object.getJSONArray("data");
					for (int i = 0; i < data.size(); i++)
					{
						JSONObject item = data.getJSONObject(i);
						Hh0002_InformItem informItem = new Hh0002_InformItem();
						// The message text goes into the nickname field, which is what the adapter
						// receives.
						informItem.setUser_nickname(item.getString("msg"));
						informItem.setNotice_date(item.getString("create_date"));
						informItems.add(informItem);
					}
					adapter.notifyDataSetChanged();
				}

				@Override
				public void requestFailure(int code, String error)
				{
					if (seq != requestSeq)
					{
						return;
					}
					isLoading = false;
					// Only a failed refresh empties the list; a failed load-more keeps what is
					// shown.
					if (refreshLayout != null)
					{
						refreshLayout.setRefreshing(false);
						informItems.clear();
						adapter.notifyDataSetChanged();
					}
					// Code 504 sends the user to relogin and closes this list.
					if (504 == code)
					{
						openActivity(Hh000_ReloginActivity.class);
						finish();
					}
				}
			});
		} else
		{
			// Without a token or user id, nothing is requested and the login page replaces this
			// one.
			openActivity(LoginActivity.class);
			finish();
		}
	}
}
