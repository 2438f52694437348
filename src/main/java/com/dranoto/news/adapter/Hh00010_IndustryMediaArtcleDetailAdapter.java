/*
 * Feeds a RecyclerView that shows one article's detail page: an optional header and footer view
 * around a list of IndustryMediaItem rows, each of which names its own view type (title, web
 * content, view and comment counts, separator line, comment). getItemViewType maps a position to a
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder copies item fields
 * into the holder's views, whose fields ButterKnife fills through the companion ViewBinder
 * classes. Clicks go to optional listeners with the row's layout position. The adapter shares the
 * caller's list, and the web client dismisses the adapter's progress dialog once the article page
 * finishes loading.
 */
package com.dranoto.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.excellent_articles.intf.OnRecyclerViewItemLikeClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.news.model.IndustryMediaItem;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions run header (if any), then data rows, then footer (if any); with 3 items and both views
 * set, position 0 is the header, 1 to 3 are items 0 to 2, and 4 is the footer.
 */
public class Hh00010_IndustryMediaArtcleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public static final int TYPE_HEADER = 0;
	public static final int TYPE_FOOTER = 1;
	/**
	 * Types 6 to 10 are not chosen here but read from each item's getType(), so every item must
	 * carry one of these values.
	 */
	public static final int TYPE_BROWSING_COMMENT_NUM = 6;
	public static final int TYPE_LINE = 7;
	public static final int TYPE_COMMENT = 8;
	public static final int TYPE_WEBVIEW = 9;
	public static final int TYPE_TITLE = 10;
	/**
	 * The two span types appear only in the grid span lookup; onCreateViewHolder has no case for
	 * them.
	 */
	public static final int TYPE_SPAN_FULL = 5;
	public static final int TYPE_SPAN_WIDE = 51;
	public static final int TYPE_EMPTY = 3;

	/**
	 * A null header or footer means none is shown; getHeaderCount and getFooterCount turn this
	 * into 0 or 1.
	 */
	private View headerView;
	private View footerView;
	/**
	 * This is the same list object the caller passed in, so the add, addAll and clear calls below
	 * change the caller's list too.
	 */
	private ArrayList<IndustryMediaItem> dataList;
	private Context mContext;

	/**
	 * Must be set before a web content row finishes loading, because myWebClient dismisses it with
	 * no null check.
	 */
	private SFProgrssDialog dialog;
	private OnRecyclerViewItemClickListener itemClickListener;// 定义接口
	private OnRecyclerViewItemLikeClickListener itemLikeClickListener;
	private OnRecyclerViewItemGetPersonListener getPersonListener;

	/**
	 * When it is set and the list is empty, it replaces every other row, header and footer
	 * included.
	 */
	private View emptyView;

	public Hh00010_IndustryMediaArtcleDetailAdapter(Context mContext, ArrayList<IndustryMediaItem> dataList) {
		this.mContext = mContext;
		this.dataList = dataList;
	}
	
	public SFProgrssDialog getDialog() {
		return dialog;
	}

	public void setDialog(SFProgrssDialog dialog) {
		this.dialog = dialog;
	}

	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setOnRecyclerViewItemLikeClickListener(OnRecyclerViewItemLikeClickListener itemLikeClickListener) {
		this.itemLikeClickListener = itemLikeClickListener;
	}
	
	public void setOnRecyclerViewItemClickGetPersonListener(OnRecyclerViewItemGetPersonListener getPersonListener) {
		this.getPersonListener = getPersonListener;
	}

	@Override
	public int getItemViewType(int position) {
		// The empty check comes first, so the single row counted by getItemCount is typed
		// TYPE_EMPTY even when a header exists. Example: header, 2 items and footer give header,
		// item, item, footer for positions 0 to 3; position 3 equals 2 + 1, so it takes the footer
		// branch.
		int realCount = dataList.size();
		if (realCount == 0 && emptyView != null) {
			return TYPE_EMPTY;
		}
		if (position < getHeaderCount()) {
			return TYPE_HEADER;
		} else if ((position >= realCount + getHeaderCount())) {
			return TYPE_FOOTER;
		}
		IndustryMediaItem item = getItem(position);
		int type =item.getType();
		return type;
	}

	/**
	 * Only types 0, 1, 3 and 6 to 10 get a holder here. Any other value, TYPE_SPAN_FULL and
	 * TYPE_SPAN_WIDE included, throws.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		// Header, footer and empty holders wrap the stored view instead of inflating one, so those
		// views always come from the caller.
		RecyclerView.ViewHolder holder = null;
		if (type == TYPE_HEADER) {
			holder = new HeaderHolder(headerView);
		} else if (type == TYPE_FOOTER) {
			holder = new FooterHolder(footerView);
		} else if (type == TYPE_EMPTY) {
			holder = new EmptyHolder(emptyView);
		} else if (type == TYPE_BROWSING_COMMENT_NUM) {
			View view = LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.hh0003_activity_hot_news_detail_browsing_comment_num, viewGroup, false);
			holder = new ArtcleDetailBrowingCommentHolder(view);
		} else if (type == TYPE_LINE) {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hh0003_activity_hot_news_detail_line,
					viewGroup, false);
			holder = new ArtcleDetailLineHolder(view);
		} else if (type == TYPE_COMMENT) {
			View view = LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.hh0003_activity_hot_news_detail_comment, viewGroup, false);
			holder = new ArtcleDetailCommentHolder(view);
		} else if (type == TYPE_WEBVIEW) {
			View view = LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.hh0003_hot_news_detail_webview, viewGroup, false);
			// Full width and content height, so the row grows to fit the loaded page instead of
			// keeping the layout file's size.
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(params);
			holder = new ArtcleDetailContentWebViewHolder(view);
		} else if (type == TYPE_TITLE) {
			View view = LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.hh0003_activity_industry_media_artcle_detail_title, viewGroup, false);
			holder = new ArtcleDetailTitleHolder(view);
		} else {
			throw new RuntimeException("there is no type which matches this type " + type
					+ ",please make sure your are using type correctly");
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// Dispatch goes by holder class, not by type; each branch reads its item through getItem,
		// which removes the header offset.
		if (viewHolder instanceof ArtcleDetailBrowingCommentHolder) {
			final IndustryMediaItem item = getItem(position);
			final ArtcleDetailBrowingCommentHolder holder = (ArtcleDetailBrowingCommentHolder) viewHolder;
			item.getId();
			// Only the exact string "0" shows the unliked icon; any other value, null included,
			// shows the liked one.
			if("0".equals(item.getFlg_like())){
				holder.likeIcon.setVisibility(View.GONE);
				holder.unlikeIcon.setVisibility(View.VISIBLE);
			}else{
				holder.likeIcon.setVisibility(View.VISIBLE);
				holder.unlikeIcon.setVisibility(View.GONE);
			}
			holder.browsingNumView.setText(item.getArtcle_browsing_num());
			holder.commentNumView.setText(item.getArtcle_comment_num());
			holder.comeFromView.setText(item.getCome_from());
			// Each bind replaces the previous listener. getLayoutPosition is read at click time
			// and counts the header, so the listener gets an adapter position, not a dataList
			// index.
			holder.likeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemLikeClickListener != null) {
						itemLikeClickListener.onRecyclerViewItemLikeClick(v, holder.getLayoutPosition());
					}
				}
			});
		}else if (viewHolder instanceof ArtcleDetailCommentHolder) {
			IndustryMediaItem item = getItem(position);
			final ArtcleDetailCommentHolder holder = (ArtcleDetailCommentHolder) viewHolder;
			holder.commentContentView.setText(item.getComment_content());
			holder.commentDateView.setText(item.getComment_date());
			holder.commentNicknameView.setText(item.getComment_nickname());

			// 图片加载框架Glide
			Glide.with(mContext).load(item.getComment_img()).bitmapTransform(new GlideCircleTransform(mContext))
					.error(R.drawable.avatar_defalt).into(holder.commentImage);
			// A tap on the comment row goes to itemClickListener and a tap on the avatar goes to
			// getPersonListener; if the matching listener is unset, the tap does nothing.
			holder.commentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
					}
				}
			});
			holder.commentImage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (getPersonListener != null) {
						getPersonListener.onRecyclerViewItemGetPerson(v, holder.getLayoutPosition());
					}
				}
			});
		} else if (viewHolder instanceof ArtcleDetailLineHolder) {
		} else if (viewHolder instanceof ArtcleDetailTitleHolder) {
			final IndustryMediaItem item = getItem(position);
			final ArtcleDetailTitleHolder holder = (ArtcleDetailTitleHolder) viewHolder;
			holder.dateView.setText(item.getIndustry_date());
			holder.nicknameView.setText(item.getIndustry_nickname());
			holder.titleView.setText(item.getIndustry_title());
			// The avatar is cropped to a circle and falls back to the default avatar drawable if
			// the load fails.
			Glide.with(mContext).load(item.getIndustry_nickimg()).bitmapTransform(new GlideCircleTransform(mContext))
					.error(R.drawable.avatar_defalt).into(holder.nickImageView);
		} else if (viewHolder instanceof ArtcleDetailContentWebViewHolder) {
			final IndustryMediaItem item = getItem(position);
			final ArtcleDetailContentWebViewHolder holder = (ArtcleDetailContentWebViewHolder) viewHolder;
			// The web row reconfigures its WebView and calls loadUrl for the article each time it
			// is bound.
			holder.webView.requestFocus();
			WebSettings setting = holder.webView.getSettings();
			// JavaScript is enabled so that the script injected in onPageFinished can run; text is
			// zoomed to 80 percent.
			setting.setJavaScriptEnabled(true);
			// 设置文字大小
			setting.setTextZoom(80);
			holder.webView.loadUrl(item.getArtcle_detail_url());
			// Set after loadUrl is called; myWebClient's onPageFinished then resizes images and
			// dismisses the dialog.
			holder.webView.setWebViewClient(new myWebClient());
			holder.webView.setHorizontalScrollBarEnabled(false);// 水平不显示
			holder.webView.setVerticalScrollBarEnabled(false); // 垂直不显示
			setting.setDefaultTextEncodingName("utf-8");
			setting.setCacheMode(WebSettings.LOAD_DEFAULT);// 根据有无网络加载数据
		}
	}

	/**
	 * Appends after all existing rows and refreshes everything; the item's own type decides how it
	 * is drawn, so it shows as a comment only if it carries TYPE_COMMENT.
	 */
	public void addComment(IndustryMediaItem commentItem) {
		dataList.add(commentItem);
		notifyDataSetChanged();
	}

	/**
	 * Maps an adapter position to a dataList index; with a header, position 1 reads index 0. It is
	 * only reached for positions that are neither header nor footer.
	 */
	private IndustryMediaItem getItem(int position) {
		return dataList.get(position - getHeaderCount());
	}

	private int getHeaderCount() {
		return headerView == null ? 0 : 1;
	}

	private int getFooterCount() {
		return footerView == null ? 0 : 1;
	}

	/**
	 * The header always sits at position 0, so the insertion is reported there.
	 */
	public void addHeader(View headerView) {
		this.headerView = headerView;
		notifyItemInserted(0);
	}

	public void removeHeader() {
		notifyItemRemoved(0);
		this.headerView = null;
	}

	/**
	 * The footer goes right after the last data row, at header count plus list size; with a header
	 * and 4 items that is position 5.
	 */
	public void addFooter(View footerView) {
		this.footerView = footerView;
		notifyItemInserted(getHeaderCount() + dataList.size());
	}

	/**
	 * Removal is reported at the same position addFooter used, before the field is cleared.
	 */
	public void removeFooter() {
		notifyItemRemoved(getHeaderCount() + dataList.size());
		this.footerView = null;
	}

	public void addDataList(List<IndustryMediaItem> items) {
		dataList.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * Clears first, then reuses addDataList so the change is notified once; an empty list leaves
	 * only the empty view, if one is set.
	 */
	public void refreshData(List<IndustryMediaItem> items) {
		dataList.clear();
		addDataList(items);
	}

	/**
	 * A full refresh is needed because, when the list is empty, the empty view changes both the
	 * row count and the type of every row.
	 */
	public void setEmptyView(View view) {
		emptyView = view;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// Example: an empty list with an empty view gives 1; an empty list without one gives
		// header plus footer, 0 to 2; 5 items with both views give 7.
		int realCount = dataList.size();
		if (realCount == 0 && emptyView != null) {
			return 1;
		}
		return realCount + getHeaderCount() + getFooterCount();
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// Only a GridLayoutManager gets a span lookup.
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		if (manager instanceof GridLayoutManager) {
			final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
			// 通过GridLayoutManager.SpanSizeLookup这个内部类实现判断
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {

					// Every case, default included, returns the full span count, so each row fills
					// the whole grid width whatever its type.
					switch (getItemViewType(position)) {
					case TYPE_HEADER:
						return gridLayoutManager.getSpanCount();
					case TYPE_SPAN_FULL:
						return gridLayoutManager.getSpanCount();
					case TYPE_SPAN_WIDE:
						return gridLayoutManager.getSpanCount();
					default:
						return gridLayoutManager.getSpanCount();
					}
				}
			});
		}
	}
	/**
	 * 文章详情—浏览数与评论数holder
	 */
	class ArtcleDetailBrowingCommentHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.come_from)
		TextView comeFromView;
		@Bind(R.id.news_browsing_num)
		TextView browsingNumView;
		@Bind(R.id.news_comment_num)
		TextView commentNumView;
		@Bind(R.id.like_linear)
		LinearLayout likeLayout;
		@Bind(R.id.news_love1)
		ImageView likeIcon;
		@Bind(R.id.news_love2)
		ImageView unlikeIcon;
		
		public ArtcleDetailBrowingCommentHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView); // for butterKnife
		}
	}
	
	/**
	 * 文章详情—评论holder
	 */
	class ArtcleDetailCommentHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.comment_linearlayout)
		LinearLayout commentLayout;
		@Bind(R.id.comment_img)
		ImageView commentImage;
		@Bind(R.id.comment_nickname)
		TextView commentNicknameView;
		@Bind(R.id.comment_content)
		TextView commentContentView;
		@Bind(R.id.comment_date)
		TextView commentDateView;

		public ArtcleDetailCommentHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView); // for butterKnife
		}
	}

	/**
	 * 文章详情—分隔holder
	 */
	class ArtcleDetailLineHolder extends RecyclerView.ViewHolder {

		/**
		 * The separator row has no views to bind, so onBindViewHolder leaves it untouched.
		 */
		public ArtcleDetailLineHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * 文章详情—标题holder
	 */
	class ArtcleDetailTitleHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.industry_title)
		TextView titleView;
		@Bind(R.id.industry_nickname)
		TextView nicknameView;
		@Bind(R.id.industry_date)
		TextView dateView;
		@Bind(R.id.industry_nickimg)
		ImageView nickImageView;

		public ArtcleDetailTitleHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView); // for butterKnife
		}
	}

	/**
	 * 文章详情—网页holder
	 */
	class ArtcleDetailContentWebViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.news_detail_webview)
		WebView webView;

		public ArtcleDetailContentWebViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView); // for butterKnife
		}
	}

	/**
	 * Holds no state of its own and reaches the adapter's dialog field, so every web row's client
	 * dismisses the same dialog.
	 */
	public class myWebClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// After the page loads, a script sets each img to a maximum width of 100 percent with
			// automatic height, so wide images shrink to the WebView's width instead of
			// overflowing it.
			super.onPageFinished(view, url);
			// html加载完成之后，限制图片最大宽度为页面宽度
			view.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img'); "
					+ "for(var i=0;i<objs.length;i++)  " + "{" + "var img = objs[i]; "
					+ "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " + "}" + "})()");
			// Runs on every finished page load, so setDialog must have been called before any web
			// row is bound.
			dialog.dismiss();
		}
	}

	/**
	 * Empty, header and footer holders only wrap the caller's view; onBindViewHolder does nothing
	 * for them.
	 */
	class EmptyHolder extends RecyclerView.ViewHolder {

		public EmptyHolder(View itemView) {
			super(itemView);
		}
	}

	class HeaderHolder extends RecyclerView.ViewHolder {

		public HeaderHolder(View itemView) {
			super(itemView);
		}
	}

	class FooterHolder extends RecyclerView.ViewHolder {

		public FooterHolder(View itemView) {
			super(itemView);
		}
	}

}
