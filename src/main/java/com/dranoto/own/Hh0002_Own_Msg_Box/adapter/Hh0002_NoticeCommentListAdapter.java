/*
 * Feeds a list of notice items to a RecyclerView, one row per item, showing who commented, on
 * what, when, their avatar and an unread marker. onCreateViewHolder inflates the shared notice
 * row, and NewsHotHolder binds its views. onBindViewHolder then fills those views from the item at
 * that position and wires two click areas to listeners the caller supplies. In a grid, each row
 * spans the full width.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_InformItem;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

/**
 * 消息 - 通知 - 评论
 */
public class Hh0002_NoticeCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context mContext;
	private ArrayList<Hh0002_InformItem> items;
	/**
	 * Either listener may stay null; each click handler checks it at click time, so a listener set
	 * after binding still takes effect.
	 */
	private OnRecyclerViewItemClickListener onItemClickListener;
	private OnRecyclerViewItemGetPersonListener goPersonClickListener;

	public Hh0002_NoticeCommentListAdapter(Context context, ArrayList<Hh0002_InformItem> items) {
		this.mContext = context;
		this.items = items;
	}

	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	public void setOnRecyclerViewItemGoPersonClickListener(OnRecyclerViewItemGetPersonListener mItemClickListener) {
		this.goPersonClickListener = mItemClickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0002_item_notice_list, parent, false);
		return new NewsHotHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof NewsHotHolder) {
			final Hh0002_InformItem item = getItem(position);
			final NewsHotHolder newsHolder = (NewsHotHolder) holder;
			String flag = item.getFlag();
			String type = item.getType();

			// type is compared as a string against fixed codes, each mapped to a Chinese action
			// phrase; for example "62" shows "commented on your video". A type matching none of
			// the codes leaves the noticeType text unchanged.
			if ("62".equals(type)) {
				newsHolder.noticeType.setText("评论了你" + "的视频");
			} else if ("64".equals(type)) {
				newsHolder.noticeType.setText("评论了你" + "的精彩空间");
			} else if ("67".equals(type)) {
				newsHolder.noticeType.setText("评论了你" + "的回答");
			} else if ("52".equals(type)) {
				newsHolder.noticeType.setText("评论了你" + "的班级讨论");
			} else if ("66".equals(type)) {
				newsHolder.noticeType.setText("回答了你" + "的问题");
			}
			else if ("68".equals(type)) {
				newsHolder.noticeType.setText("评论了你" + "的回答评论");
			} else if ("54".equals(type)) {
				newsHolder.noticeType.setText("评论了你" + "的往期课堂 ");
			}

			newsHolder.userNickname.setText(item.getUser_nickname());
			newsHolder.noticeDate.setText(item.getNotice_date());
			// Glide loads the head_img URL into headImg through GlideCircleTransform; if the load
			// fails, the default avatar drawable is shown.
			Glide.with(mContext).load(item.getHead_img()).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(mContext)).into(newsHolder.headImg);

			// 添加点击事件监听
			newsHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						// The position comes from getLayoutPosition at click time, not from the
						// captured position, so it follows items that have shifted since binding.
						onItemClickListener.onRecyclerViewItemClick(v, newsHolder.getLayoutPosition());
					}
				}
			});
			newsHolder.goPersonLinear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (goPersonClickListener != null) {
						goPersonClickListener.onRecyclerViewItemGetPerson(v, newsHolder.getLayoutPosition());
					}
				}
			});
			// A flag of "0" shows the unread marker; any other value, null included, hides it with
			// GONE so it takes no space.
			if ("0".equals(flag)) {
				newsHolder.imageLikeUnread.setVisibility(View.VISIBLE);
			} else {
				newsHolder.imageLikeUnread.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside the list.
	 */
	public Hh0002_InformItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Only a GridLayoutManager set before attaching gets the lookup; each span size equals the
	 * span count, so in a 3-column grid every row takes all 3 columns.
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
					return gridLayoutManager.getSpanCount();
				}
			});
		}
	}


	class NewsHotHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.notice_type) TextView noticeType;
		@Bind(R.id.notice_date) TextView noticeDate;
		@Bind(R.id.head_img) ImageView headImg;
		@Bind(R.id.user_nickname) TextView userNickname;
		@Bind(R.id.go_person_linear) LinearLayout goPersonLinear;
		@Bind(R.id.item_container) LinearLayout itemContainer;
		@Bind(R.id.image_like_unread) ImageView imageLikeUnread;

		public NewsHotHolder(View view) {
			super(view);
			// Fills the @Bind fields from this row view, so they are usable once the constructor
			// returns.
			ButterKnife.bind(this, view);
		}
	}
}
