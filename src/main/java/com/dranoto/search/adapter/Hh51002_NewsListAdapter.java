/*
 * Shows a list of news items as rows with an optional thumbnail, text fields and counts, and
 * reports row clicks to an optional listener. The constructor fixes the thumbnail size once from
 * the screen width. onCreateViewHolder inflates the same row layout for every view type, and
 * onBindViewHolder fills a NewsHotHolder from the item at that position. When the list is attached
 * with a GridLayoutManager, every row is made to fill all columns.
 */
package com.dranoto.search.adapter;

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
import com.dranoto.news.model.NewsInformationItem;
import com.dranoto.utils.DensityUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class Hh51002_NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<NewsInformationItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * Thumbnail size in pixels, computed once in the constructor and shared by all rows. Nothing
     * recomputes it, so a later change of screen width is not reflected.
     */
    private int imageWidth;
    private int imageHeight;

    public Hh51002_NewsListAdapter(Context mContext, ArrayList<NewsInformationItem> items) {
        this.mContext = mContext;
        this.items = items;
        // Multiplying before dividing truncates only once. A screen width of 1080 gives 360 wide
        // by 270 high, a 4:3 box.
        imageWidth = DensityUtils.screenWidth(mContext) * 1 / 3;
        imageHeight = DensityUtils.screenWidth(mContext) * 1 / 4;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is passed to RecyclerView, so holders are reused only between items
        // of the same type, even though one layout serves all of them.
        return getItem(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_item_news_img_list, parent, false);
        return new NewsHotHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsHotHolder) {
            final NewsInformationItem item = getItem(position);
            final NewsHotHolder newsHolder = (NewsHotHolder) holder;
            // Only an exact empty string hides the thumbnail; a null image is not equal to "" and
            // goes to the loading branch.
            if ("".equals(item.getImg())) {
                newsHolder.thumbnailView.setVisibility(View.GONE);
            } else {
                // Size and visibility are set on every bind because a recycled holder may arrive
                // hidden, or sized, from an earlier item.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight);
                newsHolder.thumbnailView.setLayoutParams(params);
                newsHolder.thumbnailView.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(item.getImg())
                        .bitmapTransform(new CropSquareTransformation(mContext))
                        .into(newsHolder.thumbnailView);
            }
            newsHolder.titleView.setText(item.getHeader_title());
            newsHolder.contentView.setText(item.getNews_content());
            newsHolder.dateView.setText(item.getNews_date());
            newsHolder.browsingView.setText(item.getNews_browsing_num());
            newsHolder.commentView.setText(item.getNews_comment_num());
            newsHolder.hotNewsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is read at click time, so it matches the row's current
                        // place in the layout, not the one it had when bound.
                        itemClickListener.onRecyclerViewItemClick(v, newsHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public NewsInformationItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers are left unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // The span count is read on each call, so a later change of span count still
                // yields full-width rows.
                @Override
                public int getSpanSize(int position) {
                    // every item spans the full row
                    return gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    class NewsHotHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.hot_news_imgs_thumbnail)
        ImageView thumbnailView;
        @Bind(R.id.hot_news_title)
        TextView titleView;
        @Bind(R.id.hot_news_content_preview)
        TextView contentView;
        @Bind(R.id.news_hot_date)
        TextView dateView;
        @Bind(R.id.news_hot_browsing_num)
        TextView browsingView;
        @Bind(R.id.news_hot_comment_num)
        TextView commentView;
        @Bind(R.id.hotnews_linear)
        LinearLayout hotNewsLayout;

        public NewsHotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
