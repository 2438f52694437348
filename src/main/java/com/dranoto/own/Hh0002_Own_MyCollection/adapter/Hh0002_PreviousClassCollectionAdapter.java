/*
 * Lists a user's collected previous courses as tiles, each showing the start time, title and
 * thumbnail of the TeacherHomeItem at that position. The tile size is computed from the screen
 * width once, in the constructor. Each bind resizes the thumbnail, sets both texts, loads the
 * image through Glide, and wires thumbnail taps to the play listener with the tile's current
 * position.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemBeforeClassPlayListener;
import com.dranoto.teacher.model.TeacherHomeItem;
import com.dranoto.utils.DensityUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 *
 *
 * 我的收藏---课程收藏---以往课程列表数据
 *
 *
*/

public class Hh0002_PreviousClassCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context mContext;
	private ArrayList<TeacherHomeItem> items;//数据list

	private int itemWidth;//视频缩略图宽高
	private int itemHeight;//视频缩略图宽高
	private OnRecyclerViewItemClickListener itemClickListener;

	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	/**
	 * Called with the tile's position when its thumbnail is tapped. If it is null, taps do
	 * nothing.
	 */
	private OnRecyclerViewItemBeforeClassPlayListener beforePlayClickListener;

	public void setOnRecyclerViewItemBeforePlayClickListener(OnRecyclerViewItemBeforeClassPlayListener beforePlayClickListener){

		this.beforePlayClickListener = beforePlayClickListener;
	}

	public Hh0002_PreviousClassCollectionAdapter(Context mContext, ArrayList<TeacherHomeItem> items) {
		this.mContext = mContext;
		this.items = items;
		// For a 1080 px screen: the width is (1080 - 6) / 2 = 537 and the height is 537 * 6 / 5 =
		// 644, with the division truncating 644.4.
		itemWidth=(DensityUtils.screenWidth(mContext)-6)/2;
		itemHeight=itemWidth*6/5;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
													  int viewType) {

		final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hh11001_activity_before_class_new, viewGroup, false);
		return new Hh0002_PreviousClassCollectionAdapter.BeforeClassVedioListHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof Hh0002_PreviousClassCollectionAdapter.BeforeClassVedioListHolder) {
			final TeacherHomeItem item = getItem(position);
			final Hh0002_PreviousClassCollectionAdapter.BeforeClassVedioListHolder classHolder = (Hh0002_PreviousClassCollectionAdapter.BeforeClassVedioListHolder) holder;
			// Resized on every bind so a reused holder matches the computed tile size.
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
			classHolder.classImage.setLayoutParams(layoutParams);
			classHolder.startTimeText.setText(item.getBtime());
			classHolder.classTitleText.setText(item.getVideo_title());
			// Glide crops the before-class image to a square before it fills the resized
			// thumbnail.
			Glide.with(mContext).load(item.getBefore_img()).bitmapTransform(
					new CropSquareTransformation(mContext)).into(classHolder.classImage);
			// Only the thumbnail reacts to taps, and each bind replaces the previous listener.
			classHolder.classImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (beforePlayClickListener != null) {
						// This local shadows the bound parameter and is read at tap time, so it
						// reflects moves made after binding.
						int position = classHolder.getLayoutPosition();
						beforePlayClickListener.onRecyclerViewItemClickBeforeClassPlayClass(v, position);

					}
				}
			});

		}


	}


	public TeacherHomeItem getItem(int position) {
		// The position must lie inside the caller's list, which is held by reference.
		return items.get(position);
	}


	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Its three fields are filled by the matching ViewBinder when ButterKnife.bind runs in the
	 * constructor.
	 */
	public class BeforeClassVedioListHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.start_time) TextView startTimeText;//缩略图开课时间
		@Bind(R.id.before_class_title) TextView classTitleText;//缩略图标题
		@Bind(R.id.before_class_img) ImageView classImage;//视频缩略图

		public BeforeClassVedioListHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

	}

}
