/*
 * Shows search results for the key passed in the launching intent as a two-column grid of videos,
 * loaded 20 at a time from the server. getData serves both pull-to-refresh, which replaces the
 * list, and scroll-to-end paging, which appends to it. A shared generation counter lets replies
 * from superseded requests be dropped. Tapping a video opens its detail screen, first confirming
 * and paying when the video is paid and not yet bought. The detail screen's result then updates
 * that row's likes and purchase flag.
 */
package com.dranoto.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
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
import com.dranoto.home.model.VideoItem;
import com.dranoto.home.view.SpaceItemDecoration;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailSearchActivity;
import com.dranoto.look.adapter.Hh41001_VideoAdapter;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 功能：资讯筛选视频结果界面
 */

public class Hh51008_VideoListActivity extends BaseActivity implements OnRecyclerViewItemClickListener{


	/**
	 * Request code used for every detail-screen launch; onActivityResult matches on it.
	 */
	private static final int REQUEST_VIDEO_DETAIL=8;
	/**
	 * Search term read from the intent extra "key" and sent with every page request.
	 */
	private String key;

	@Bind(R.id.swipeRefreshLayout_hotnews_information) SwipeRefreshLayout swipeRefreshLayout;
	@Bind(R.id.recyclerView_hotnews_information) RecyclerView recyclerView;
	@Bind(R.id.top_title) TextView topTitle;

	private Hh41001_VideoAdapter videoAdapter;
	private ArrayList<VideoItem> videoItems;
	/**
	 * True while a load-more request is in flight; it blocks further paging until that reply or
	 * failure arrives, or until a refresh starts.
	 */
	private boolean loadingMore;
	/**
	 * Incremented by each refresh; each request captures the value when it is sent, and its
	 * callbacks do nothing if the value has changed since.
	 */
	private int dataGeneration;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are read without a null check, so the screen must be started with a bundle
		// holding "key".
		Bundle bundle=getIntent().getExtras();
		super.onCreate(savedInstanceState);
		key =bundle.getString("key");

		topTitle.setText("视频");
		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary);
		final GridLayoutManager layoutManager = new GridLayoutManager(this,2);
		recyclerView.addItemDecoration(new SpaceItemDecoration(6));
		recyclerView.setLayoutManager(layoutManager);
		// The first page is requested with the refresh layout, so it counts as a refresh: it bumps
		// the generation and clears the list on success.
		swipeRefreshLayout.setRefreshing(true);
		getData(0,20,swipeRefreshLayout);

		videoItems =new ArrayList<>();
		videoAdapter =new Hh41001_VideoAdapter(getApplicationContext(), videoItems);
		recyclerView.setAdapter(videoAdapter);
        
		
		swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			// Direction of the most recent scroll step; paging only starts if the list was moving
			// toward its end when it came to rest.
			boolean isScrollingDown = false;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				Log.e("NewsDetail", "--------onScrollStateChanged");
				//当recyclerview滑动到底部的时候，加载更多
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {

					//SUITABLE FOR GRID LAYOUT MANAGER
					int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
					int totalItemCount = layoutManager.getItemCount();

					// Paging triggers only when the final adapter item is visible, e.g. with 20
					// items loaded, item 19 must be on screen.
					if (lastVisibleItem==totalItemCount-1) {
						//当isScrollingDown =true，加载更多
						if (isScrollingDown && !loadingMore && !swipeRefreshLayout.isRefreshing()) {
							loadingMore=true;
							// The current item count is the offset: with 40 items loaded this asks
							// for limit_begin 40 and limit_num 20. Passing null marks the request
							// as an append, not a refresh.
							getData(totalItemCount,20,null); // totalItemCount代表偏移从第几个视频开始加载
						}
					}
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				Log.e("NewsDetail", "--------onScrolled=dx="+dx+"---dy="+dy);
				//当dy大于0的时候，证明是往上滑动
				if (dy > 0) {
					isScrollingDown = true;
				} else {
					isScrollingDown = false;
				}
			}
		});

		videoAdapter.setOnRecyclerViewItemClickListener(this);

	}

	@Override
	public int getLayoutResource() {
		return R.layout.hh51002_activity_news_list;
	}

	/**
	 * 点击返回按钮
	 * */
	@OnClick(R.id.news_image_back) public void back(View view){
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Pull-to-refresh reloads from offset 0 and replaces the list once the reply arrives.
	 */
	private SwipeRefreshLayout.OnRefreshListener onRefreshListener=new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			//refresh
			getData(0,20,swipeRefreshLayout);
		}
	};

	/**
	 * indexPage is an item offset, not a page number. A non-null refreshLayout means refresh: the
	 * list is cleared on reply and the spinner stopped. Null means append to the current list.
	 */
	private void getData(int indexPage, final int limitNum, final SwipeRefreshLayout refreshLayout){
		String token = (String)SharePrefsUtils.get(this, "user", "token", "");
		String userId = (String)SharePrefsUtils.get(this, "user", "userId", "");
		// Without a stored token and user id no request is made; the user is sent to login and
		// this screen closes.
		if( StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)){
			openActivity(LoginActivity.class);
			finish();
			return;
		}

		// Starting a refresh invalidates any pending request, including an in-flight load-more,
		// and frees paging again.
		if (refreshLayout!=null){
			dataGeneration++;
			loadingMore=false;
		}
		final int generation=dataGeneration;

		JSONObject object;
		object = new JSONObject();
		object.put("key",key);
		object.put("token", token);
		object.put("limit_begin",indexPage);
		object.put("limit_num",limitNum);

		//调用获取数据公共方法
		Api.searchVideosListNew_180517(this, object, new OnRequestDataListener(){
			@Override
			public void requestSuccess(int code, JSONObject response) {
				// Stale reply: a refresh started after this request, so its items would otherwise
				// mix into the new list.
				if (generation!=dataGeneration) return;
				loadingMore=false;
				if(refreshLayout!=null){
					refreshLayout.setRefreshing(false);//成功返回，停止加载动画显示
					// The list is cleared only now, after the reply, so the old items stay visible
					// while the refresh runs.
					videoItems.clear();
				}
				// An empty data array leaves the list unchanged on a load-more, but leaves it
				// empty on a refresh.
				JSONArray array=response.getJSONArray("data");
				for (int i=0;i<array.size();i++){
					JSONObject obj = array.getJSONObject(i);
					VideoItem videoItem =new VideoItem();
					videoItem.setDescription(obj.getString("des"));
					videoItem.setAvatar(obj.getString("avatar"));//头像
					videoItem.setUser_nicename(obj.getString("user_nicename"));//用户昵称
					videoItem.setLikes(obj.getString("likes"));//点赞数量
					videoItem.setId(obj.getString("id"));//id
					videoItem.setUid(obj.getString("uid"));
					videoItem.setSmeta(obj.getString("pic"));
					videoItem.setUser_pay(obj.getString("user_pay"));
					videoItem.setIs_pay(obj.getString("is_pay"));
					videoItem.setPay_price(obj.getString("pay_price"));
					//添加数据到列表中
					videoItems.add(videoItem);
				}
				videoAdapter.notifyDataSetChanged();
			}

			@Override
			public void requestFailure(int code, String msg) {
				if (generation!=dataGeneration) return;
				loadingMore=false;
				if (refreshLayout!=null){
					refreshLayout.setRefreshing(false);//请求失败，停止加载动画显示
					// A failed refresh empties the list instead of keeping the old results; a
					// failed load-more leaves it as is.
					videoItems.clear();
					videoAdapter.notifyDataSetChanged();
				}
				// Code 504 from the server is treated as an expired session.
				if(504 == code){ // 需要重新登陆
					openActivity(Hh000_ReloginActivity.class);
					finish();
				}
			}
		});
	}

	@Override
	public void onRecyclerViewItemClick(View view, int position) {
		// position indexes videoItems directly, so it must match the adapter's order. It is also
		// passed on as the "posi" extra so the detail screen can report back which row to update.
		String Videoid =videoItems.get(position).getId();
		final String mUid=videoItems.get(position).getUid();
		final String user_pay =videoItems.get(position).getUser_pay();
		final String is_pay =videoItems.get(position).getIs_pay();
		final String payPrice =videoItems.get(position).getPay_price();

		// Only is_pay "1" with user_pay "0" needs payment. Any other is_pay value, or any user_pay
		// other than "0", opens the detail screen directly.
		if("1".equals(is_pay)){ // 収費视频
			if("0".equals(user_pay)) {// 未購買

				DialogEnsureUtiles.showConfirm(Hh51008_VideoListActivity.this, "该视频需要付费"+payPrice+"金币", new OnCustomClickListener() {
					@Override
					public void onClick(String value) {
						// Balance and price are compared as whole numbers; e.g. a balance of "15"
						// against a price of "20" shows the top-up toast and sends no payment.
						if(Integer.parseInt(((MyApplication)getApplication()).getBalance())<Integer.parseInt(payPrice)){
							toast("余额不足，请充值");
						}else{
//                    支付
							String token = (String) SharePrefsUtils.get(Hh51008_VideoListActivity.this, "user", "token", "");

							JSONObject object = new JSONObject();
							object.put("video_id", Videoid);
							object.put("token", token);
							object.put("price", payPrice);
							object.put("ouid", mUid);
							// On success the detail screen opens with the same extras as the
							// already-bought path, so its result updates the same row.
							Api.payVideo(Hh51008_VideoListActivity.this, object, new OnRequestDataListener() {
								@Override
								public void requestSuccess(int code, JSONObject response) {
									toast("付费成功");
									Intent intent = new Intent(Hh51008_VideoListActivity.this, Hh41002_VideoDetailSearchActivity.class);
									Bundle bundle = new Bundle();
									bundle.putString("uid", mUid);
									bundle.putString("id", Videoid);
									bundle.putString("posi", String.valueOf(position));
									intent.putExtras(bundle);
									startActivityForResult(intent, REQUEST_VIDEO_DETAIL);
								}

								@Override
								public void requestFailure(int code, String msg) {
									toast(msg);
									if(504 == code){ // 需要重新登陆
										openActivity(Hh000_ReloginActivity.class);
										finish();
									}

								}
							});
						}
					}

				});
			}else{ // 已购买
				Intent intent = new Intent(this, Hh41002_VideoDetailSearchActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("uid", mUid);
				bundle.putString("id", Videoid);
				bundle.putString("posi", String.valueOf(position));
				intent.putExtras(bundle);
				startActivityForResult(intent, REQUEST_VIDEO_DETAIL);
			}
		}else{ // 免費視頻
			Intent intent = new Intent(this, Hh41002_VideoDetailSearchActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("uid", mUid);
			bundle.putString("id", Videoid);
			bundle.putString("posi", String.valueOf(position));
			intent.putExtras(bundle);
			startActivityForResult(intent, REQUEST_VIDEO_DETAIL);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 0 is RESULT_CANCELED, so any other result code from the detail screen is processed.
		if (resultCode != 0) {
			switch (requestCode) {

				case REQUEST_VIDEO_DETAIL://被查看视频列表

					if (null!= data) {
						// The detail screen returns the row index it received as "posi", along
						// with the latest like count and purchase flag, which are written back
						// into that item.
						String position = data.getExtras().getString("posi");
						String loveNum = data.getExtras().getString("love_num");
						String user_pay = data.getExtras().getString("user_pay");

						videoItems.get(Integer.valueOf(position)).setLikes(loveNum);

						videoItems.get(Integer.valueOf(position)).setUser_pay(user_pay);
						// 关掉改变动画(使局部刷新无闪烁)
						((SimpleItemAnimator) (recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
						videoAdapter.notifyDataSetChanged();
					}
					break;

			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
