/*
 * Lists thematic news items from a caller-owned list in a RecyclerView, one row per item. Each row
 * shows name, type, update date, follow count, content text and a square-cropped image sized from
 * the screen width. Row taps go to an optional listener with the row's position at tap time. As in
 * the industry-media adapter, each position is its own view type. A GridLayoutManager present at
 * attach time is made to give every row the full width.
 */
package com.dranoto.news.adapter;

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

/**
 * 主题新闻
 */
public class Hh0006_ThematicNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>   {
	/**
	 * The caller's list is kept, not copied, so later changes show once the adapter is notified.
	 */
	private ArrayList<NewsInformationItem> items;
    private Context mContext;
    private OnRecyclerViewItemClickListener onItemClickListener;

	/**
	 * Image box size from integer math on the screen width. For example, a 720-pixel screen gives
	 * 240 by 180.
	 */
	private int itemWidth;
	private int itemHeight;

    public Hh0006_ThematicNewsAdapter(Context context, ArrayList<NewsInformationItem> mList) {
        mContext = context;
        items = mList;

		itemWidth = DensityUtils.screenWidth(mContext)*1/3;
		itemHeight = DensityUtils.screenWidth(mContext)*1/4;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Returning the position makes every row its own view type, so holders are reused only for
     * that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_item_thematic_news_list, parent, false);
        holder = new ThematicNewsHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Always true here, since only ThematicNewsHolder is ever created.
        if (holder instanceof ThematicNewsHolder) {
            final NewsInformationItem item = getItem(position);
            final ThematicNewsHolder thematicHolder = (ThematicNewsHolder)holder;


			// Fixed-size params replace the image's params on every bind, before the image is
			// loaded.
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth,itemHeight);
			thematicHolder.thematicImg.setLayoutParams(layoutParams);

            // getLayoutPosition is read at tap time, so the reported position follows moves made
            // after binding. Nothing is sent when no listener is set.
            thematicHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null){
						onItemClickListener.onRecyclerViewItemClick(v,thematicHolder.getLayoutPosition());
					}
				}
			});

			// The follow count goes into the view bound as thematic_news_num.
			thematicHolder.thematicNewsNum.setText(item.getFollow_num());
            thematicHolder.thematicContent.setText(item.getThematic_content());
            thematicHolder.thematicName.setText(item.getThematic_name());
            thematicHolder.thematicType.setText(item.getThematic_type());
            thematicHolder.updateDate.setText(item.getUpdate_date());

            // The thematic image is cropped to a square before it is shown in the fixed box.
            Glide.with(mContext)
                    .load(item.getThematic_img())
					.bitmapTransform(new CropSquareTransformation(mContext))
					.into(thematicHolder.thematicImg);

        }
    }

    /**
     * Unlike the industry holder, this one is public. The ViewBinder fills its seven fields when
     * the constructor calls ButterKnife.bind.
     */
    public class ThematicNewsHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_linear_thematic_news)
        LinearLayout itemLayout;
        @Bind(R.id.thematic_name)
        TextView thematicName;
        @Bind(R.id.thematic_type)
        TextView thematicType;
        @Bind(R.id.update_date)
        TextView updateDate;
        @Bind(R.id.thematic_img)
        ImageView thematicImg;
        @Bind(R.id.thematic_content)
        TextView thematicContent;
        @Bind(R.id.thematic_news_num)
        TextView thematicNewsNum;

        public ThematicNewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * 从集合中获取对应位置的实体
     */
    public NewsInformationItem getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return items.get(position);
    }

	@Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only a GridLayoutManager already set when the adapter is attached gets the lookup. A manager
     * set later keeps its default span sizes.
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
                    // Every position spans all columns, so the grid shows one item per line.
                    return gridLayoutManager.getSpanCount();
                }
            });
        }
    }
}
