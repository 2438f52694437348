/*
 * Shows one class's discussion posts, fetched from the server twenty at a time. Pull-to-refresh
 * and deletion reload the first page, while scrolling to the bottom appends the next page. A
 * gesture detector turns taps into opening a detail screen and long presses into a delete dialog.
 * The add button opens a composer screen, and onActivityResult uses the results of both child
 * screens either to patch like and reply counts in place or, through backFlag, to reload.
 * classDiscussItems is the single list shared by the adapter and every loader.
 */
package com.dranoto.student_class.activity;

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
import com.dranoto.teacher.activity.Hh11024_ClassDiscussDetailActivity;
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
public class Hh13006_ClassDiscussActivity extends BaseActivity implements OnRecyclerViewItemClickListener{
	
	@Bind(R.id.top_title)TextView topTitleView;
	@Bind(R.id.swipeRefreshLayout_class_discuss)SwipeRefreshLayout swipeRefreshLayout;
	@Bind(R.id.recyclerView_class_discuss)RecyclerView recyclerView;			
	/**
	 * Replaced on each long press. The dialog's button listeners dismiss whichever instance is
	 * current.
	 */
	AlertDialog dialog;
	/**
	 * The adapter is built around this same list object, so loaders mutate it in place and then
	 * call notifyDataSetChanged instead of creating a new list.
	 */
	private ArrayList<ClassDiscussItem> classDiscussItems;
    private Hh11007_ClassDiscussAdapter adapter;
	private GestureDetector gestureDetector;
	private static final int REQUEST_CODE_DETAIL = 8;
	private static final int REQUEST_CODE_ADD = 9;
	private String classId;
	/**
	 * Holds the back_flag value returned by a child screen. "add" means the list must be reloaded.
	 */
	private String backFlag;
	
	private SwipeRefreshLayout.OnRefreshListener onRefreshListener  = new SwipeRefreshLayout.OnRefreshListener(){
		@Override
		public void onRefresh() {
			// Passing the refresh layout selects replace mode in loadData: the list is cleared on
			// response and the spinner stops.
			loadData(0,20, swipeRefreshLayout);	
		}
	};
	
    /**
     * Long press opens a full-width bottom sheet offering delete or cancel. The post's id and
     * creator are captured by position when the sheet is built.
     */
    private OnItemLongClickListener onItemLongClickListener = new OnItemLongClickListener() {				
		@Override
		public void onItemLongClick(int position,View v) {
			dialog = new AlertDialog.Builder(new ContextThemeWrapper(Hh13006_ClassDiscussActivity.this, R.style.MyAlertDialog)).create();
			final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.alert_dialog,null);
			final TextView delete = (TextView) layout.findViewById(R.id.delete);
			TextView cancle= (TextView) layout.findViewById(R.id.cancle);
			final String discussId = classDiscussItems.get(position).getId();
			final String createUid = classDiscussItems.get(position).getCreate_uid();
			final String userId = (String) SharePrefsUtils.get(Hh13006_ClassDiscussActivity.this, "user", "userId", "");						
			delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the signed-in user who created the post may delete it. Everyone else
					// gets a toast and the confirm dialog is never shown.
					if(!userId.equals(createUid)){
						toast("不能删除其他人信息");
						return;
					}
					DialogEnsureUtiles.showConfirm(Hh13006_ClassDiscussActivity.this,"确定删除吗？", new OnCustomClickListener() {
						@Override
						public void onClick(String content) {
							JSONObject param = new JSONObject();
							param.put("token",(String) SharePrefsUtils.get(Hh13006_ClassDiscussActivity.this, "user", "token", ""));
							param.put("id",discussId);
							// On success the first page is reloaded so the deleted post
							// disappears. A 504 failure sends the user to re-login and closes this
							// screen.
							Api.deleteClassDiscussion(Hh13006_ClassDiscussActivity.this, param, new OnRequestDataListener() {
								@Override
								public void requestSuccess(int code, JSONObject response) {
									toast("删除成功");
									loadData(0,20,swipeRefreshLayout);
								}

								@Override
								public void requestFailure(int code, String msg) {
									toast(msg);
									if(504 == code){
										openActivity(Hh000_ReloginActivity.class);
										finish();
									}
								}
							});


							// This toast appears as soon as the delete request is issued, without
							// waiting for its callback.
							Toast.makeText(Hh13006_ClassDiscussActivity.this, "已删除",
									Toast.LENGTH_SHORT).show();
							dialog.dismiss();
						}
					});
					// The bottom sheet closes immediately, leaving only the confirm dialog on
					// screen.
					dialog.dismiss();
				}
			});

			cancle.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}				
			});
			dialog.setView(layout);
			dialog.getWindow().setGravity(Gravity.BOTTOM);
			dialog.show();			
	        // The width is set after show, using the default display's full width, so the sheet
	        // spans the screen.
	        WindowManager windowManager = getWindowManager();
	        Display display = windowManager.getDefaultDisplay();
	        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
	        lp.width = display.getWidth(); //设置宽度
	        dialog.getWindow().setAttributes(lp);
		}
	};
	
	private OnItemClickListener onItemClickListener = new OnItemClickListener() {				
		@Override
		public void onItemClick(int position,View v) {			
			// The position is sent as a string under "posi". The detail screen returns it, and
			// onActivityResult uses it to find which item's counts to update.
			String discussId = classDiscussItems.get(position).getId();
			String create_uid = classDiscussItems.get(position).getCreate_uid();
			Intent intent = new Intent(Hh13006_ClassDiscussActivity.this, Hh11024_ClassDiscussDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("id", discussId);
			bundle.putString("create_uid", create_uid);			
			bundle.putString("posi", String.valueOf(position));
			intent.putExtras(bundle);
			startActivityForResult(intent, REQUEST_CODE_DETAIL);		
		}
	};
	@Override
	protected void onRestart() {
		super.onRestart();
		// A child screen sets backFlag to "add" through its result; onActivityResult then reloads
		// the first page and clears the flag.
		if("add".equals(backFlag)){
			loadData(0,20, swipeRefreshLayout);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Bundle bundle = getIntent().getExtras();
		// The class id from the "cid" extra scopes every load and is forwarded to the add screen.
		super.onCreate(savedInstanceState);
		classId = bundle.getString("cid");
		topTitleView.setText("班级讨论");
		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary);
		final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    	recyclerView.setLayoutManager(layoutManager);
    	recyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true while a refresh is running consumes touches, so the list cannot
				// be scrolled or tapped while it may be cleared and refilled.
				return swipeRefreshLayout.isRefreshing();
			}
		});
		//初始化刷新动画
		swipeRefreshLayout.setRefreshing(true);
		classDiscussItems = new ArrayList<>();
		//初始化适配器
        adapter = new Hh11007_ClassDiscussAdapter(getApplicationContext(),classDiscussItems);
		recyclerView.setAdapter(adapter);
		
		// The first page starts at offset 0 with 20 items, in replace mode.
		loadData(0,20, swipeRefreshLayout);

		//刷新事件
		swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

		// Load-more fires only when scrolling comes to rest with the last item visible and the
		// most recent scroll was downward. For example, with 20 items and last visible index 19,
		// it calls loadData(20, 20, null). The null layout selects append mode.
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			boolean loadMore = false;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				Log.e("NewsDetail", "--------onScrollStateChanged");
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
					// Despite its name, this is the adapter's total item count, not the number of
					// visible rows. It therefore serves as the next page's starting offset.
					int visibleItemCount = layoutManager.getItemCount();
					if (lastVisibleItemPosition == visibleItemCount - 1 && loadMore) {
						loadData(visibleItemCount, 20, null);
					}
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
				if (dy > 0) {
					loadMore = true;
				} else {
					loadMore = false;
				}
			}
		});

		//长按和点击事件通过 OnItemTouchListener 和 GestureDetector 实现
		recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
				// gestureDetector is assigned below this line but still within onCreate, so it
				// exists before any touch event can reach this listener.
				return gestureDetector.onTouchEvent(e);
			}
		});
		gestureDetector = new GestureDetector(Hh13006_ClassDiscussActivity.this,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public void onLongPress(MotionEvent e) {
						super.onLongPress(e);
						if (onItemLongClickListener != null) {
							// The touch coordinates are mapped to the row under the finger.
							// Presses that land outside any row do nothing.
							View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
							if (childView != null) {
								int position = recyclerView.getChildLayoutPosition(childView);
								onItemLongClickListener.onItemLongClick(position, childView);
							}
						}
					}
					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						if (onItemClickListener != null) {
							View childView = recyclerView.findChildViewUnder(e.getX(),e.getY());
							if (childView != null) {
								int position = recyclerView.getChildLayoutPosition(childView);
								onItemClickListener.onItemClick(position, childView);
								return true;
							}
						}
						// Taps on empty space fall through to the default result, so they are not
						// claimed here.
						return super.onSingleTapUp(e);
					}

				});
	}
	
	@OnClick(R.id.image_back)	
	public void back(View v) {
		// Back reports RESULT_OK to whatever screen opened this one.
		setResult(RESULT_OK);
		this.finish();
	}
	
	@OnClick(R.id.linear_home_add)	
	public void linear_home_add(View v) {
		Intent intent = new Intent(this, Hh13007_ClassDiscussAddNewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("cid", classId);
		intent.putExtras(bundle);
		startActivityForResult(intent, REQUEST_CODE_ADD);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results are ignored entirely: no counts are patched and backFlag is left
		// unchanged.
		if(RESULT_CANCELED != resultCode){    		
    		switch (requestCode) {
    		case REQUEST_CODE_DETAIL:
    			if(null != data){
    				String posi = data.getExtras().getString("posi");
        			String like_count = data.getExtras().getString("like_count");
        			String reply_count = data.getExtras().getString("reply_count");
        			backFlag = data.getExtras().getString("back_flag");
        			String flg_like = data.getExtras().getString("flg_like");                			
        			// The string "posi" is parsed back to an index, and the returned reply and
        			// like counts overwrite that item's values without a reload.
        			classDiscussItems.get(Integer.valueOf(posi)).setDiscuss_comment_num(reply_count);
        			classDiscussItems.get(Integer.valueOf(posi)).setDiscuss_praise_num(like_count);
                	((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        			adapter.notifyDataSetChanged();
    			}    			
				break;
			case REQUEST_CODE_ADD:
				if(null != data)
				backFlag = data.getExtras().getString("back_flag");
				break;
			default:
				break;
			}
    		// Either request code can return "add". The flag is cleared before reloading, so the
    		// check in onRestart will not fire again on a later return.
    		if("add".equals(backFlag)){
    			backFlag = null;
    			loadData(0,20, swipeRefreshLayout);
    		}
    	}
    	super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public int getLayoutResource() {
		return R.layout.hh11007_activity_class_discuss_list;
	}

	/**
	 * A non-null swipeRefreshLayout means replace mode: the list is cleared when the response
	 * arrives and the spinner stops. A null layout means append mode. limitBegin and limitCount
	 * are sent as the server's offset and page size.
	 */
	private void loadData(int limitBegin, int limitCount, final SwipeRefreshLayout swipeRefreshLayout) {
		String token = (String) SharePrefsUtils.get(Hh13006_ClassDiscussActivity.this, "user", "token", "");
		String userId = (String) SharePrefsUtils.get(Hh13006_ClassDiscussActivity.this, "user", "userId", "");
		// Without a stored token or user id, the user is sent to the login screen and this screen
		// closes before any request is made.
		if(StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)){
			openActivity(LoginActivity.class);
			this.finish();
			return;
		}
		JSONObject params = new JSONObject();
		params.put("token", token);
		params.put("limit_begin", limitBegin);
		params.put("limit_num", limitCount);
		params.put("cid", classId);
		Api.getClassDiscussionStu_180516(this, params, new OnRequestDataListener() {
			@Override
			public void requestSuccess(int code, JSONObject response) {
				if (swipeRefreshLayout != null){
					swipeRefreshLayout.setRefreshing(false);
					classDiscussItems.clear();
                }
				JSONArray data = response.getJSONArray("data");
				for (int i = 0 ; i < data.size(); i ++){
					JSONObject object = data.getJSONObject(i);
					ClassDiscussItem item = new ClassDiscussItem();
					// The array has room for nine photo URLs. Slots past the returned photo count
					// stay null.
					String[] imgs = new String[9];
					String img = object.getString("img");
					// Only this exact empty-photo string produces an empty array. Any other value
					// is parsed as JSON, and the url field of each entry in its photo array is
					// collected.
					if("{\"photo\":[]}".equals(img)){
						item.setImgs(new String[0]);
					}else {
						JSONObject imgsObject = JSONObject.parseObject(img);
						JSONArray jsonArrayImgs = imgsObject.getJSONArray("photo");
						for (int j = 0; j < jsonArrayImgs.size(); j ++){
							JSONObject imgObject = jsonArrayImgs.getJSONObject(j);
							imgs[j] = imgObject.getString("url");
						}
						item.setImgs(imgs);
					}
					String[] high_imgs = new String[9];
					String clear_img = object.getString("clear_img");
					if("{\"photo\":[]}".equals(clear_img)){
						item.setImgs_high(new String[0]);
					}else if("".equals(clear_img) || clear_img == null){
						item.setImgs_high(new String[0]);
					}else {
						JSONObject imgsObjectks = JSONObject.parseObject(clear_img);
						JSONArray jsonArrayImgs = imgsObjectks.getJSONArray("photo");
						for (int j = 0; j < jsonArrayImgs.size(); j ++){
							JSONObject imgObject = jsonArrayImgs.getJSONObject(j);
							high_imgs[j] = imgObject.getString("url");
						}
						item.setImgs_high(high_imgs);
					}
					item.setCreate_uid(object.getString("create_uid"));
					item.setId(object.getString("id"));
					item.setClass_discuss_content(object.getString("content"));
					item.setDiscuss_comment_num(object.getString("reply_count"));
					item.setDiscuss_praise_num(object.getString("like_count"));
					item.setAvatar_img(object.getString("avatar"));
					item.setCreate_date(object.getString("create_date"));
					item.setNickname(object.getString("create_uname"));

					classDiscussItems.add(item);
				}
				// The adapter is notified once, after the whole page has been added.
				adapter.notifyDataSetChanged();
			}

			@Override
			public void requestFailure(int code, String msg) {
				// In replace mode a failure empties the list. In append mode the items already
				// loaded stay on screen.
				if (swipeRefreshLayout != null){
					swipeRefreshLayout.setRefreshing(false);
					classDiscussItems.clear();
					adapter.notifyDataSetChanged();
                }
				if(504 == code){
					openActivity(Hh000_ReloginActivity.class);
					finish();
				}
			}
		});
	}
	/**
	 * Taps are handled through the gesture detector, so this interface callback has no body.
	 */
	@Override
	public void onRecyclerViewItemClick(View view, int position) {
	}
}
