/*
 * Supplies a RecyclerView with rows for collected news. Each row shows a cropped thumbnail, title,
 * content preview, date, browsing count and comment count from the Hh0002_NewsCollectionItem at
 * its position. Thumbnail size is computed once in the constructor from the screen width and
 * applied on every bind. Clicks on a row's container go to an optional item listener with the
 * row's current layout position. When the host already uses a GridLayoutManager at attach time,
 * each row spans the full width.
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
import com.dranoto.own.Hh0002_Own_MyCollection.model.Hh0002_NewsCollectionItem;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 * Describe: 收藏新闻列表
 */
public class Hh0002_NewsCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Hh0002_NewsCollectionItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * Integer thumbnail sizes computed once in the constructor, so a later change in screen width
     * does not resize them.
     */
    private int imageWidth ;//图片宽
    private int imageHeight;//图片高

    /**
     * 构造方法
     *
     * @param context
     * @param items
     */
    public Hh0002_NewsCollectionAdapter(Context context, ArrayList<Hh0002_NewsCollectionItem> items) {
        this.mContext = context;
        this.items = items;
        // Integer arithmetic truncates. With a screen width of 1080, the thumbnail is 1080*1/3 =
        // 360 wide and 1080*1/4 = 270 high, giving a 4:3 box.
        this.imageWidth = DensityUtils.screenWidth(context)*1/3;
        this.imageHeight =  DensityUtils.screenWidth(context)*1/4;
    }


    /**
     * 注册点击监听
     *
     * @param itemClickListener
     */
    public void setOnRecyclerViewItemClickListener(
            OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    ;

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each item's getType value. onCreateViewHolder inflates the same
        // layout for every type, so the type only splits RecyclerView's reuse pools: a holder
        // built for one type is reused only for items of that same type.
        return this.getItem(position).getType();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted. attachToRoot is false because RecyclerView inserts the view
        // into parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_item_news_img_list, parent, false);

        return new NewsCollectionHolder(itemView);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsCollectionHolder) {

            final Hh0002_NewsCollectionItem item = getItem(position);
            final NewsCollectionHolder viewHolder = (NewsCollectionHolder) holder;

            // Fixed pixel size for the thumbnail. FrameLayout params are used, so the layout must
            // place the thumbnail inside a FrameLayout for the size to apply.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);
            viewHolder.thumbnail.setLayoutParams(layoutParams);

            // An empty image string hides the thumbnail. The other branch sets VISIBLE so that a
            // reused holder hidden by an earlier item shows its image again.
            if (StringUtils.isEmpty(item.getImg())) {
                viewHolder.thumbnail.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(item.getImg())
                        .bitmapTransform(new CropSquareTransformation(mContext))
                        .into(viewHolder.thumbnail);
            } else {
                viewHolder.thumbnail.setVisibility(View.VISIBLE);
                // CropSquareTransformation crops the loaded bitmap before it is placed into the
                // thumbnail view.
                Glide.with(mContext)
                        .load(item.getImg())
                        .bitmapTransform(new CropSquareTransformation(mContext))
                        .into(viewHolder.thumbnail);
            }
            viewHolder.title.setText(item.getHeader_title());
            viewHolder.contentPreview.setText(item.getNews_content());
            viewHolder.date.setText(item.getNews_date());
            viewHolder.browsingNum.setText(item.getNews_browsing_num());
            viewHolder.commentNum.setText(item.getNews_comment_num());
            //点击触发item的点击事件
            viewHolder.hotNewsLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so one set after binding still
                    // takes effect. The layout position reflects any moves since the row was
                    // bound.
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(v,
                                viewHolder.getLayoutPosition());
                    }
                }
            });

        }

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
     */
    public Hh0002_NewsCollectionItem getItem(int position) {
        return items.get(position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 在GridLayoutManager情况下,每一项单独占一行
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The lookup is installed only if a GridLayoutManager is already set when this adapter is
        // attached. Returning the full span count puts one item per row; for example, with a span
        // count of 3 each item takes all 3 spans.
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager spanLayoutManager = (GridLayoutManager) layoutManager;
            spanLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return spanLayoutManager.getSpanCount();
                }
            });
        }

    }

    /**
     * Holds the seven views of a news row; hotNewsLinear is the container that receives row
     * clicks.
     */
    class NewsCollectionHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.hot_news_imgs_thumbnail)
        ImageView thumbnail;//图片
        @Bind(R.id.hot_news_title)
        TextView title;
        @Bind(R.id.hot_news_content_preview)
        TextView contentPreview;
        @Bind(R.id.news_hot_date)
        TextView date;
        @Bind(R.id.news_hot_browsing_num)
        TextView browsingNum;
        @Bind(R.id.news_hot_comment_num)
        TextView commentNum;
        @Bind(R.id.hotnews_linear)
        LinearLayout hotNewsLinear;

        /**
         * 构造方法
         *
         * @param view
         */
        public NewsCollectionHolder(View view) {
            super(view);
            // Fills the @Bind fields from view immediately, so onBindViewHolder can set sizes and
            // text on them.
            ButterKnife.bind(this, view);
        }

    }

}
