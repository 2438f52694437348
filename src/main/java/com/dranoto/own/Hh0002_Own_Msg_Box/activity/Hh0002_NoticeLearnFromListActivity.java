/*
 * Shows a paged list of notices fetched from the server 20 at a time. Pull-to-refresh reloads from
 * offset 0 and replaces the list; reaching the bottom while scrolling down appends the next page.
 * getData and the adapter share informItems, and requestSeq with isLoading makes sure only the
 * newest request's reply changes that list. Tapping an avatar opens a personal page, while tapping
 * a row opens a detail page for result, and the read flag it returns is written back into that
 * row. Missing credentials lead to the login page, and a 504 reply leads to the relogin page.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.dranoto.own.Hh0002_Own_Msg_Box.adapter.Hh0002_NoticeLearnFromListAdapter;
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_InformItem;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.teacher.activity.Hh11023_ApprenticeInformActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 功    能: 学徒申请列表
 */
public class Hh0002_NoticeLearnFromListActivity extends BaseActivity
		implements OnRecyclerViewItemClickListener
{

	@Bind(R.id.swipeRefreshLayout_hotnews_information)
	SwipeRefreshLayout refreshLayout;
	@Bind(R.id.recyclerView_hotnews_information)
	RecyclerView recyclerView;
	@Bind(R.id.top_title)
	TextView titleText;

	private Hh0002_NoticeLearnFromListAdapter adapter;
	private ArrayList<Hh0002_InformItem> informItems;
	// True while a page request is pending; only the newest request's reply is applied.
	private boolean isLoading;
	/**
	 * Incremented by each request, whose callback keeps its own copy; a reply whose copy no longer
	 * matches is dropped. For example, if load-more takes number 2 and a refresh then takes number
	 * 3, the reply to 2 is ignored.
	 */
	private int requestSeq;

	// 请求码
	private final static int REQUEST_CODE = 7;

	@Override
	public int getLayoutResource()
	{
		return R.layout.hh51002_activity_news_list;
	}

	@Override
	public void onRecyclerViewItemClick(View view, int position)
	{
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		getIntent().getExtras();
		// titleText and the other bound views are used right after this call, so they must already
		// be set when it returns.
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
				// Returning true consumes the touch, so taps and scrolls on the list do nothing
				// while a refresh spinner is showing.
				return refreshLayout.isRefreshing();
			}
		});
		// 显示刷新进度
		refreshLayout.setRefreshing(true);
		// 无数据源，定义一个空集合
		informItems = new ArrayList<>();
		// 创建适配器，传入空集合
		adapter = new Hh0002_NoticeLearnFromListAdapter(getApplicationContext(), informItems);
		// 设置适配器
		recyclerView.setAdapter(adapter);
		// 获取数据，更新到适配器
		getData(0, 20, refreshLayout);
		// 设置刷新监听
		refreshLayout.setOnRefreshListener(refreshListener);
		// 设置滚动事件监听--判断上拉加载
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			// Holds only the direction of the most recent scroll delta, which the idle check below
			// reads.
			boolean isScrollingDown = false;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
			                                 int newState)
			{
				// Once scrolling stops, another page is requested only if the last item is
				// visible, the last move was downward and nothing is pending. The current item
				// count is the offset: with 20 rows shown the request is skip 20, limit 20.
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
					// A zero delta also counts as not scrolling down, so a purely horizontal or
					// still frame blocks load-more.
					isScrollingDown = false;
				}
			}
		});

		// 点击头像进入个人主页
		adapter.setOnRecyclerViewItemGoPersonClickListener(new OnRecyclerViewItemGetPersonListener()
		{
			@Override
			public void onRecyclerViewItemGetPerson(View view, int position)
			{
				// The adapter was built on informItems, so its position indexes that list
				// directly; the item's fuid is sent on under the key "uid".
				String uid = informItems.get(position).getFuid();
				Bundle bundle = new Bundle();
				bundle.putString("uid", uid);
				openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
			}
		});

		// 点击item项进入详情
		adapter.setOnRecyclerViewItemClickListener(new
				                                           OnRecyclerViewItemClickListener()
		{
			@Override
			public void onRecyclerViewItemClick(View view, int position)
			{

				//获取msg_id
				String msg_id = informItems.get(position).getMsg_id();

				// The position travels to the detail page as a string under "posi";
				// onActivityResult reads that same key to find the row to update.
				Intent intent = new Intent(Hh0002_NoticeLearnFromListActivity.this, Hh11023_ApprenticeInformActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("msg_id", msg_id);
				bundle.putString("posi", String.valueOf(position));
				intent.putExtras(bundle);
				// 启动Activity--跳转的时候用到
				startActivityForResult(intent, REQUEST_CODE);
			}
		});
	}

	// 接返回传数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A detail page closed without a result leaves the list as it is.
		if (resultCode != RESULT_CANCELED)
		{
			// Only replies to the detail request are handled; other request codes fall through
			// untouched.
			switch (requestCode)
			{
				case REQUEST_CODE:
					if (data != null)
					{
						// 获取详情页传回的数据
						String position = data.getExtras().getString("posi");
						String read_flag = data.getExtras().getString("read_flag");
						// 通过关联该position数据的字段position找到并修改数据源中的该项
						informItems.get(Integer.valueOf(position)).setFlag(read_flag);
						// 关闭默认动画
						((SimpleItemAnimator) recyclerView.getItemAnimator()).
								setSupportsChangeAnimations(false);
						// Change animations are turned off first so the full refresh redraws the
						// updated row without a crossfade.
						adapter.notifyDataSetChanged();
					}
					break;
				default:
					break;
			}
		}
		// The base class still sees every result, including cancelled ones.
		super.onActivityResult(requestCode, resultCode, data);
	}

	//活动返回
	@OnClick(R.id.news_image_back)
	public void back(View view)
	{
		// Marks the result OK, so the caller can tell that the list was closed with the back
		// button.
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
			// Passing the layout marks this as a refresh, so the reply ends the spinner and
			// replaces the list.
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
		// Both the token and the user id must be non-empty, although only the token is sent.
		String uid = (String) SharePrefsUtils.get(this, "user", "userId", "");
		//tooken非空情况下进行联网处理
		if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(uid))
		{
			// The new number is taken and isLoading set before the call, so a scroll that ends
			// meanwhile cannot start a second page request.
			final int seq = ++requestSeq;
			isLoading = true;
			//联网连接，发送参数
			JSONObject param = new JSONObject();
			param.put("token", token);
			// limit_begin is the row offset and limit_num the page size.
			param.put("limit_begin", skip);
			param.put("limit_num", limit);
			//联网处理
			Api.getApplicationList_180517(this, param, new OnRequestDataListener()
			{
				@Override
				public void requestSuccess(int code, JSONObject object)
				{
					// A stale reply leaves isLoading alone, because the newer request is still
					// pending.
					if (seq != requestSeq)
					{
						return;
					}
					isLoading = false;
					// A non-null layout means refresh: the spinner stops and the list is cleared
					// before filling, so the new page replaces the old one. A null layout means
					// load-more, which appends.
					if (refreshLayout != null)
					{
						refreshLayout.setRefreshing(false);
						informItems.clear();
					}
					// Each array entry becomes one item; the server field user_nicename fills the
					// nickname.
					JSONArray data = object.getJSONArray("data");
					for (int i = 0; i < data.size(); i++)
					{
						JSONObject item = data.getJSONObject(i);
						Hh0002_InformItem informItem = new Hh0002_InformItem();
						informItem.setUser_nickname(item.getString("user_nicename"));
						informItem.setNotice_date(item.getString("create_date"));
						informItem.setHead_img(item.getString("avatar"));
						informItem.setFuid(item.getString("fuid"));
						informItem.setMsg_id(item.getString("msg_id"));
						informItem.setFlag(item.getString("flag"));
						informItems.add(informItem);
					}
					// One full notify after the loop redraws every added row at once.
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
					// A failed refresh leaves the list empty, while a failed load-more keeps the
					// rows already shown.
					if (refreshLayout != null)
					{
						refreshLayout.setRefreshing(false);
						informItems.clear();
						adapter.notifyDataSetChanged();
					}
					// Code 504 replaces this screen with the relogin page.
					if (504 == code)
					{
						openActivity(Hh000_ReloginActivity.class);
						finish();
					}
				}
			});
		} else
		{
			// Without credentials no request is sent, so isLoading and requestSeq stay unchanged.
			openActivity(LoginActivity.class);
			finish();
		}
	}
}
