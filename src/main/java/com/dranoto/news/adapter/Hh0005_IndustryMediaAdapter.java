/*
 * Feeds a RecyclerView one row per NewsInformationItem from a caller-owned list. Each row shows a
 * date, browse and comment counts, preview text and a square-cropped thumbnail sized from the
 * screen width. The item's sub_flag decides whether the row shows a subscribe or an unsubscribe
 * button. Tapping either one sends the stored token and the item id through Api; success flips the
 * buttons and the flag, and a 504 failure opens the re-login screen. Row taps go to an optional
 * listener, and under a grid every row spans all columns.
 */
package com.dranoto.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.dranoto.news.model.NewsInformationItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class Hh0005_IndustryMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Holds the caller's list itself, so later changes to it show up once the adapter is notified.
	 */
	private ArrayList<NewsInformationItem> items;
	private Context mContext;
	private OnRecyclerViewItemClickListener onItemClickListener;

	/**
	 * Thumbnail size in pixels, computed once with integer math that multiplies before dividing.
	 * For example, a 1080-pixel-wide screen gives 1080*1/3 = 360 by 1080*1/4 = 270.
	 */
	private int itemWidth;
	private int itemHeight;

	public Hh0005_IndustryMediaAdapter(Context context,
			ArrayList<NewsInformationItem> mList) {
		mContext = context;
		items = mList;

		itemWidth = DensityUtils.screenWidth(mContext)*1/3;
		itemHeight = DensityUtils.screenWidth(mContext)*1/4;

	}

	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener){
		onItemClickListener = listener;
	}

	/**
	 * Returning the position gives every row its own view type, so RecyclerView reuses a holder
	 * only for that same position. onCreateViewHolder ignores the type and inflates the same
	 * layout each time.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		RecyclerView.ViewHolder holder = null;
		final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_item_industry_media_list, parent, false);
			holder = new IndustryMediaHolder(itemView);
		return holder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		// Always true here, since onCreateViewHolder creates only IndustryMediaHolder.
		if (holder instanceof IndustryMediaHolder) {
			final NewsInformationItem item = getItem(position);
			final IndustryMediaHolder industryHolder = (IndustryMediaHolder)holder;
			final String sub_flag = item.getSub_flag();
			final String itemId = item.getId();
			industryHolder.setupDate.setText(item.getNews_date());
			industryHolder.browseNum.setText(item.getNews_browsing_num());
			industryHolder.commentNum.setText(item.getNews_comment_num());
			// Only the exact string "1" counts as subscribed. Null, "0" or any other value shows
			// the subscribe button, and "1".equals avoids dereferencing a null flag.
			if("1".equals(sub_flag)){
				industryHolder.addSubscribeButton.setVisibility(View.GONE);
				industryHolder.cancelSubscribeButton.setVisibility(View.VISIBLE);
			}else{
				industryHolder.cancelSubscribeButton.setVisibility(View.GONE);
				industryHolder.addSubscribeButton.setVisibility(View.VISIBLE);
			}
			// Fresh fixed-size params are applied on every bind, so the thumbnail keeps the
			// precomputed box whatever image is loaded into it.
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth,itemHeight);
			industryHolder.thumbnail.setLayoutParams(layoutParams);
			industryHolder.contentPreview.setText(item.getColumn_content());

			Glide.with(mContext)
					.load(item.getColumn_img())
					.bitmapTransform(new CropSquareTransformation(mContext))
					.into(industryHolder.thumbnail);

			// The listener is looked up at tap time, so it may be set after binding.
			// getLayoutPosition reports the row's position when tapped, not the position it was
			// bound at.
			industryHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null){
						onItemClickListener.onRecyclerViewItemClick(v,industryHolder.getLayoutPosition());
					}
				}
			});
			// 关注
			final String token = (String) SharePrefsUtils.get(mContext,"user","token","");
			// The token was read from the "user" preferences during this bind and captured for
			// both buttons. A token saved later reaches these requests only after the row is bound
			// again.
			industryHolder.addSubscribeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The request body is the token plus the item id under the key ouid;
					// unsubscribing sends the same shape.
					JSONObject json = new JSONObject();
					json.put("token",token);
					json.put("ouid",itemId);
					Api.addSubscribe(mContext, json, new OnRequestDataListener() {
						@Override
						public void requestSuccess(int requestCode, JSONObject json) {
							// Shows the server's descrp text, then swaps this holder's buttons
							// directly without rebinding.
							Toast.makeText(mContext,json.getString("descrp"),Toast.LENGTH_SHORT).show();
							// The item's sub_flag is updated too, so a later bind shows the new state.
							item.setSub_flag("1");
							industryHolder.addSubscribeButton.setVisibility(View.GONE);
							industryHolder.cancelSubscribeButton.setVisibility(View.VISIBLE);
						}

						@Override
						public void requestFailure(int requestCode, String message) {
							Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
							// After the toast, request code 504 opens the re-login activity. Other
							// failures only show the message and leave the buttons unchanged.
							if (504 ==requestCode){
								Intent intent = new Intent(mContext,
										Hh000_ReloginActivity.class);
								mContext.startActivity(intent);
							}
						}
					});
				}
			});
			// 取消关注
			industryHolder.cancelSubscribeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					JSONObject json = new JSONObject();
					json.put("token",token);
					json.put("ouid",itemId);
					Api.cancelSubscribe(mContext, json, new OnRequestDataListener() {
						@Override
						public void requestSuccess(int requestCode, JSONObject json) {
							Toast.makeText(mContext,json.getString("descrp"),Toast.LENGTH_SHORT).show();
							// Mirrors the subscribe success path, including updating sub_flag.
							item.setSub_flag("0");
							industryHolder.cancelSubscribeButton.setVisibility(View.GONE);
							industryHolder.addSubscribeButton.setVisibility(View.VISIBLE);
						}

						@Override
						public void requestFailure(int requestCode, String message) {
							Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
							if (504 ==requestCode){
								Intent intent = new Intent(mContext,
										Hh000_ReloginActivity.class);
								mContext.startActivity(intent);
							}
						}
					});
				}
			});
		}

	}


	class IndustryMediaHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.industry_linearlayout)
		LinearLayout linearLayout;
		@Bind(R.id.industry_media_imgs_thumbnail)
		ImageView thumbnail;
		@Bind(R.id.industry_media_content_preview)
		TextView contentPreview;
		@Bind(R.id.industry_anthor_setupdate)
		TextView setupDate;
		@Bind(R.id.industry_anthor_browsenum)
		TextView browseNum;
		@Bind(R.id.industry_anthor_commentnum)
		TextView commentNum;
		@Bind(R.id.btn_subscribe1)
		Button addSubscribeButton;
		@Bind(R.id.btn_subscribe2)
		Button cancelSubscribeButton;

		public IndustryMediaHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}


	/**
	 * 从集合中获取对应位置的实体
	 */
	public NewsInformationItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * The layout manager is read only here. A GridLayoutManager must already be set when this
	 * adapter is attached for the full-width lookup to apply; other managers are left alone.
	 */
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		if (manager instanceof GridLayoutManager) {
			final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// Each position takes the whole span count, so a grid of any column count lays
					// out one item per line.
					return gridLayoutManager.getSpanCount();
				}
			});
		}
	}
}
