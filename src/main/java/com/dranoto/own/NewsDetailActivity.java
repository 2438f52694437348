/*
 * Shows a news page followed by a paged list of rows fetched from the server. onCreate reads the
 * title and page URL from the launch extras, shows a progress dialog that the adapter closes once
 * the page loads, and requests the first ten rows. Pull-to-refresh reloads from offset 0 and
 * replaces the list, while settling at the bottom after a downward scroll appends the next ten.
 * The items list is shared with the adapter, so each change is followed by a notify call. The back
 * image, back button and back key each report RESULT_OK before finishing.
 */
package com.dranoto.own;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.home.view.CustomSwipeRefreshLayout;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.news.model.NewsDetailItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailActivity extends BaseActivity {
	@Bind(R.id.text_top_title)
	TextView titleText;

	@Bind(R.id.swipeRefreshLayout_news_detail)
	CustomSwipeRefreshLayout swipeRefreshLayout;

	@Bind(R.id.recyclerView_news_detail)
	RecyclerView recyclerView;

	/**
	 * Same list object the adapter reads; it is cleared and filled only inside getData's
	 * callbacks.
	 */
	private ArrayList<NewsDetailItem> items;
	private NewsDetailAdapter adapter;
	/**
	 * Handed to the adapter in onCreate, which dismisses it when the header page finishes loading.
	 */
	public SFProgrssDialog progressDialog;
	private String url;
	WebView webView;

    @OnClick(R.id.image_top_back)
	public void back(View view){
		setResult(RESULT_OK);
		NewsDetailActivity.this.finish();
	}
	@Override
	public int getLayoutResource() {
		return R.layout.activity_news_detail;
	}


	
	@Override
    public void onBackPressed() {
		setResult(RESULT_OK);
		NewsDetailActivity.this.finish();
    }
	
	/**
	 * Resolves the class to a component and compares it with the base activity of up to 10 running
	 * tasks; returns false when no activity matches the intent.
	 */
	private boolean isActivityRunning(Class activityClass) {
		ComponentName component = new Intent(NewsDetailActivity.this, activityClass).resolveActivity(getPackageManager());
		if (component != null) {
			ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
			
			List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(10);
			
			for (ActivityManager.RunningTaskInfo task : runningTasks) {
				if (task.baseActivity.equals(component)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * The back key reports RESULT_OK, closes the screen and is consumed. Other keys get the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras title and jump give the header text and the page URL kept for the header
		// item.
		Bundle mBundle = getIntent().getExtras();
		super.onCreate(savedInstanceState);
		titleText.setText(mBundle.getString("title"));
		url = mBundle.getString("jump");
		progressDialog = SFProgrssDialog.show(this, "请稍后...");
		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
				R.color.colorPrimary);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		// Returning true while a refresh runs consumes every touch on the list, so it cannot be
		// scrolled or tapped during a reload.
		recyclerView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return swipeRefreshLayout.isRefreshing();
			}
		});

		// The spinner is shown before the first request; passing the layout to getData marks the
		// load as a replacing one, which stops the spinner when it answers.
		swipeRefreshLayout.setRefreshing(true);
		items = new ArrayList();
		adapter = new NewsDetailAdapter(getApplicationContext(), items);
		adapter.setDialog(progressDialog);
		recyclerView.setAdapter(adapter);
		getData(0, 10, swipeRefreshLayout);

		swipeRefreshLayout.setOnRefreshListener(refreshListener);

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			boolean hasScrolledDown = false;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				Log.e("NewsDetail", "--------onScrollStateChanged");
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
					int totalItemCount = layoutManager.getItemCount();
					// With the header and 10 rows, totalItemCount is 11 and the last visible
					// position is 10, so the next request uses offset 10.
					if (lastVisibleItem == (totalItemCount - 1) && hasScrolledDown) {
						// Only fires when scrolling settles with the last position visible and the
						// final step downward; null makes this an appending load that keeps the
						// header and earlier rows.
						getData(totalItemCount - 1, 10, null);
					}
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
				// dy is positive when the list moves toward its end; a zero or negative step
				// resets the flag.
				if (dy > 0) {
					hasScrolledDown = true;
				} else {
					hasScrolledDown = false;
				}

			}
		});
	}
	/**
	 * Pull-to-refresh always reloads the first ten rows and rebuilds the list with the header.
	 */
	private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

		@Override
		public void onRefresh() {
			getData(0, 10, swipeRefreshLayout);
		}
	};
	/**
	 * A non-null refreshLayout means replace the list, and null means append. A replacing load at
	 * offset 0 also adds the header item.
	 */
	private void getData(final int offset, int pageSize,
                         final SwipeRefreshLayout refreshLayout) {
		// Both values come from the user preferences with an empty default; if either is empty the
		// screen opens login and finishes without sending a request.
		String token = (String) SharePrefsUtils.get(this, "user", "token", "");
		String userId = (String) SharePrefsUtils.get(this, "user", "userId",
				"");
		if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
			openActivity(LoginActivity.class);
			NewsDetailActivity.this.finish();
			return;
		}
		JSONObject json = new JSONObject();
		json.put("token", token);
		json.put("limit_begin", offset);
		json.put("limit_num", pageSize);

		Api.getTestList(NewsDetailActivity.this, json, new OnRequestDataListener() {

			@Override
			public void requestSuccess(int code, JSONObject response) {
				// On a replacing load the spinner stops and the old rows are dropped before the
				// new ones are added.
				if (refreshLayout != null) {
					refreshLayout.setRefreshing(false);
					items.clear();
				}
				JSONArray array = response.getJSONArray("data");
				NewsDetailItem newItem;
				// The header item stores the page URL in its detail-url field. The adapter loads it
				// into a WebView.
				if (offset == 0 && refreshLayout != null) {
					newItem = new NewsDetailItem();
					newItem.setNews_detail_url(url);
					items.add(newItem);
				}

				// Each array element becomes one row holding only its id and user_nicename; an
				// empty array leaves just the header after a refresh.
				for (int i = 0; i < array.size(); i++) {
					JSONObject user = array.getJSONObject(i);
					newItem = new NewsDetailItem();
					newItem.setId(user.getString("id"));
					newItem.setComment_nickname(user.getString("user_nicename"));
					items.add(newItem);
				}
				adapter.notifyDataSetChanged();



			}

			@Override
			public void requestFailure(int code, String msg) {
				// A failed refresh empties the list, header included; a failed append keeps the
				// current rows.
				if (refreshLayout != null) {
					refreshLayout.setRefreshing(false);
					items.clear();
					adapter.notifyDataSetChanged();
				}
				// Code 504 sends the user to the re-login screen and closes this one.
				if (504 == code) {
					openActivity(Hh000_ReloginActivity.class);
					NewsDetailActivity.this.finish();
				}

			}
		});
	}
}
