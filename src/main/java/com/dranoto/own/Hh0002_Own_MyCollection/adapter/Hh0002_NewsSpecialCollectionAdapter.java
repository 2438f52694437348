/*
 * Shows a user's collected news columns in a RecyclerView, one row per list element. Rows use the
 * same item layout and holder fields as the media collection list. Each bind resizes and loads the
 * thumbnail through Glide, sets the texts, and wires row taps to an optional listener. Thumbnail
 * dimensions come from the screen width once, in the constructor. Attached to a grid, each row
 * fills a whole line.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.own.Hh0002_Own_MyCollection.model.Hh0002_NewsSpecialCollectionItem;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 *
 * 个人中心 新闻资讯 我收藏的专栏列表数据
 *
 */
public class Hh0002_NewsSpecialCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The caller's own list, held by reference. It must be non-null, and edits to it show on later
	 * binds.
	 */
	private ArrayList<Hh0002_NewsSpecialCollectionItem> items;//数据list
	private Context mContext;//上下文
	private int itemHeight,itemWidth;
	public Hh0002_NewsSpecialCollectionAdapter(Context mContext,
                                               ArrayList<Hh0002_NewsSpecialCollectionItem> items) {
		this.mContext = mContext;
		this.items = items;
		// For a 1080 px wide screen, this gives a width of 1080*1/3 = 360 and a height of 1080*1/4
		// = 270, with integer division truncating.
		itemWidth=DensityUtils.screenWidth(mContext)*1/3;
		itemHeight=DensityUtils.screenWidth(mContext)*1/4;
	}

	/**
	 * Optional, and checked when a tap happens, so binding order does not matter.
	 */
	private OnRecyclerViewItemClickListener itemClickListener;

	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getItemViewType(int position) {
		// Only affects which recycle pool a holder goes to, since every type inflates the same
		// layout.
		return getItem(position).getType();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
													  int viewType) {
		final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hh0003_item_news_img_list, viewGroup, false);
		return new Hh0002_NewsSpecialCollectionAdapter.NewsCollectionHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof Hh0002_NewsSpecialCollectionAdapter.NewsCollectionHolder) {
			final Hh0002_NewsSpecialCollectionItem item = getItem(position);
			final Hh0002_NewsSpecialCollectionAdapter.NewsCollectionHolder newsHolder = (Hh0002_NewsSpecialCollectionAdapter.NewsCollectionHolder) holder;
			// New params each bind reset a recycled thumbnail to the shared size.
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
			newsHolder.thumbnailImage.setLayoutParams(layoutParams);
			// Empty addresses set the thumbnail to GONE so the texts take the space. Otherwise it
			// is made VISIBLE again for reused holders.
			if (StringUtils.isEmpty(item.getImg())) {
				newsHolder.thumbnailImage.setVisibility(View.GONE);
				Glide.with(mContext).load(item.getImg()).bitmapTransform(
						new CropSquareTransformation(mContext)).into(newsHolder.thumbnailImage);
			} else {
				newsHolder.thumbnailImage.setVisibility(View.VISIBLE);
				// Glide fetches the image and crops it square into the thumbnail.
				Glide.with(mContext).load(item.getImg()).bitmapTransform(
						new CropSquareTransformation(mContext)).into(newsHolder.thumbnailImage);

			}
			newsHolder.titleText.setText(item.getHeader_title());
			newsHolder.contentText.setText(item.getNews_content());
			newsHolder.dateText.setText(item.getNews_date());
			newsHolder.browsingText.setText(item.getNews_browsing_num());
			newsHolder.commentText.setText(item.getNews_comment_num());
			newsHolder.hotNewsLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						// The position is taken when tapped, so it follows inserts and removals
						// that happened after binding.
						itemClickListener.onRecyclerViewItemClick(v, newsHolder.getLayoutPosition());

					}

				}
			});

		}


	}


	public Hh0002_NewsSpecialCollectionItem getItem(int position) {
		// Throws IndexOutOfBoundsException if the position is outside the list.
		return items.get(position);
	}


	@Override
	public int getItemCount() {
		return items.size();
	}


	class NewsCollectionHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.hot_news_imgs_thumbnail) ImageView thumbnailImage;// 热点新闻资讯配图文章图片
		@Bind(R.id.hot_news_title) TextView titleText;// 热点新闻资讯标题
		@Bind(R.id.hot_news_content_preview) TextView contentText;// 热点新闻资讯摘要
		@Bind(R.id.news_hot_date) TextView dateText;// 热点新闻资讯日期
		@Bind(R.id.news_hot_browsing_num) TextView browsingText;// 热点新闻资讯浏览量
		@Bind(R.id.news_hot_comment_num) TextView commentText;// 热点新闻资讯评论数
		@Bind(R.id.hotnews_linear) LinearLayout hotNewsLayout;//每条热点新闻资讯
		public NewsCollectionHolder(View view) {
			super(view);
			// 注意这里用ButterKnife
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		// Only a grid manager set before attaching is affected.
		if (layoutManager instanceof GridLayoutManager) {
			final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// Returning the full span count for each position makes every row fill the
					// grid's width, so it lays out as one column.
					return gridLayoutManager.getSpanCount();
				}
			});
		}
	}

}
