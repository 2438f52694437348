/*
 * Adapter for a RecyclerView list of recommended members. Each row shows a name, a round avatar (a
 * default icon if loading fails) and either a follow or an unfollow button, depending on whether
 * flg_att is "1". The buttons send the token and member id through Api. On success the item's flag
 * is flipped and the buttons are swapped only if the holder still shows that same item. On failure
 * the error is shown in a toast, and code 504 opens Hh000_ReloginActivity. An avatar tap is passed
 * on to the optional person listener.
 */
package com.dranoto.square.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.square.model.RecommendMembersItem;
import com.dranoto.student.intf.OnRecyclerViewItemGotoClassListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;

public class Hh31001_RecommendMembersAdapter extends RecyclerView.Adapter<Hh31001_RecommendMembersAdapter.TeacherListViewHolder> {

	private ArrayList<RecommendMembersItem> items;
	private Context mContext;
	private OnRecyclerViewItemClickListener itemClickListener;
	private OnRecyclerViewItemGotoClassListener gotoClassListener;
	private OnRecyclerViewItemGetPersonListener getPersonListener;

	/**
	 * 点击头像查看个人信息
	 *
	 * @param getPersonListener OnRecyclerViewItemGetPersonListener
	 */
	public void setmOnRecyclerViewItemGetPersonListener(OnRecyclerViewItemGetPersonListener getPersonListener) {
		this.getPersonListener = getPersonListener;
	}

	public Hh31001_RecommendMembersAdapter(Context context, ArrayList<RecommendMembersItem> items) {
		mContext = context;
		// The caller's list object itself is kept, so the caller must notify the adapter when it
		// changes that list.
		this.items = items;
	}

	/**
	 * 点击条目跳转事件
	 *
	 * @param itemClickListener OnRecyclerViewItemClickListener
	 */
	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * 点击条目跳转事件
	 *
	 * @param gotoClassOnClickListener OnRecyclerViewItemGotoClassListener
	 */
	public void setOnRecyclerViewItemGotoClassClickListener(
			OnRecyclerViewItemGotoClassListener gotoClassOnClickListener) {
		this.gotoClassListener = gotoClassOnClickListener;
	}

	@Override
	public TeacherListViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.hh31001_layout_recommend_members_pic, parent, false);

		TeacherListViewHolder holder = new TeacherListViewHolder(v);
		return holder;
	}


	@Override
	public void onBindViewHolder(final TeacherListViewHolder holder, final int position) {
		// 获取item
		final RecommendMembersItem item = items.get(position);
		// 判断是否关注过
		if ("1".equals(item.getFlg_att())) {
			holder.followButton.setVisibility(View.GONE);
			holder.unfollowButton.setVisibility(View.VISIBLE);
		} else {
			holder.followButton.setVisibility(View.VISIBLE);
			holder.unfollowButton.setVisibility(View.GONE);
		}
		// 设置uid
		final String uid = item.getId();
		// 获取token
		final String token = (String) SharePrefsUtils.get(mContext, "user", "token", "");
		// 设置名称文字
		holder.memberNameView.setText(item.getMember_name());
		// 设置头像
		Glide.with(mContext).load(item.getMember_img()).error(R.drawable.icon_avatar_default)
				.transform(new GlideCircleTransform(mContext))
				.into(holder.memberImageView);

		// 点击头像查看个人信息
		holder.memberImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (getPersonListener != null) {
					// The position is read when the click happens, not taken from the captured
					// position, which can be out of date after items move.
					getPersonListener.onRecyclerViewItemGetPerson(view, holder.getLayoutPosition());
				}
			}
		});

		// 设置关注按钮点击事件
		holder.followButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// JSON对象
				final JSONObject json = new JSONObject();
				// 数据设置
				json.put("token", token);
				// Uses the uid captured at bind time, so the request targets the member this row
				// showed when it was bound.
				json.put("uid", uid);
				// 关注网络请求
				Api.addAttentionNew(mContext, json, new OnRequestDataListener() {
					@Override
					public void requestSuccess(int requestCode, JSONObject jsonObject) {
						// The flag is set on the item even if the row has been recycled, so the
						// next bind of this item shows the right button.
						item.setFlg_att("1");
						int pos = holder.getAdapterPosition();
						// While the request runs, the holder may have been removed (NO_POSITION)
						// or rebound to another item; comparing item identity keeps that other
						// row's buttons untouched.
						if (pos != RecyclerView.NO_POSITION && items.get(pos) == item) {
							// 隐藏关注按钮、显示取消关注按钮
							holder.followButton.setVisibility(View.GONE);
							holder.unfollowButton.setVisibility(View.VISIBLE);
						}
						// 提示关注成功
						Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void requestFailure(int requestCode, String errorMessage) {
						Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
						// Of the failure codes, only 504 opens the relogin screen; every other
						// code just shows the message.
						if (504 == requestCode) {
							Intent intent2 = new Intent(mContext, Hh000_ReloginActivity.class);
							mContext.startActivity(intent2);
						}
					}
				});
			}
		});

		// 设置取消关注按钮点击事件
		holder.unfollowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// JSON对象
				final JSONObject json = new JSONObject();
				// 数据设置
				json.put("token", token);
				json.put("uid", uid);
				// 取消关注网络请求
				Api.cancelAttentionNew(mContext, json, new OnRequestDataListener() {
					@Override
					public void requestSuccess(int requestCode, JSONObject jsonObject) {
						// Setting "0" makes later binds show the follow button again, even if this
						// holder now shows a different item.
						item.setFlg_att("0");
						int pos = holder.getAdapterPosition();
						// The same identity check as for follow: buttons change only when this
						// holder still shows the item that was unfollowed.
						if (pos != RecyclerView.NO_POSITION && items.get(pos) == item) {
							// 隐藏取消关注按钮、显示关注按钮
							holder.followButton.setVisibility(View.VISIBLE);
							holder.unfollowButton.setVisibility(View.GONE);
						}
						// 提示取消关注成功
						Toast.makeText(mContext, "取消关注成功", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void requestFailure(int requestCode, String errorMessage) {
						// 提示失败信息
						Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
						// As with follow, only code 504 leads to the relogin screen.
						if (504 == requestCode) {
							Intent intent2 = new Intent(mContext, Hh000_ReloginActivity.class);
							mContext.startActivity(intent2);
						}
					}
				});
			}
		});
	}


	@Override
	public int getItemCount() {
		return items.size();
	}

	public class TeacherListViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.linear_member_list)
		LinearLayout memberListLayout;
		@Bind(R.id.member_name)
		TextView memberNameView;
		@Bind(R.id.member_img)
		ImageView memberImageView;
		@Bind(R.id.btn_follow1)
		Button followButton;
		@Bind(R.id.btn_follow2)
		Button unfollowButton;

		public TeacherListViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
