/*
 * Shows NewsInformationItem entries as rows with an optional cropped thumbnail, a title, a content
 * preview, a date, a browsing count and a comment count. The list given to the constructor is kept
 * by reference, and getItem, getItemCount and the binder all read it by position. Every row uses
 * the same layout and holder, whatever view type the item reports. When the adapter is attached to
 * a grid, each row is made to fill a whole line, so the grid behaves like a list.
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
 * RecyclerView Adapter for the hot news list
 * 
 **/
public class Hh0004_HotNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<NewsInformationItem> newsItems;
    private Context mContext;   
    private OnRecyclerViewItemClickListener itemClickListener;
    private int itemWidth;
    private int itemHeight;
    public Hh0004_HotNewsAdapter(Context context, ArrayList<NewsInformationItem> newsItems) {
    	
        mContext = context;
        this.newsItems = newsItems;      
        // Thumbnail width is a third and height a quarter of the screen width, using integer
        // division: a 1080-pixel screen gives 360 by 270 pixels.
        itemWidth =  DensityUtils.screenWidth(context) * 1 / 3;
		itemHeight =  DensityUtils.screenWidth(context) * 1 / 4;
    }
    
	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {	
	    this.itemClickListener = listener;
	}    
	
    @Override
    public int getItemViewType(int position) {
    	
    	// The view type is the item's own type value. It only keeps rows of different types in
    	// separate recycling pools, since onCreateViewHolder does not use it.
    	return getItem(position).getType();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    	
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_item_news_img_list, parent, false);
        return new NewsHotHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    	
    	// The check always passes here, because onCreateViewHolder only returns NewsHotHolder.
    	if (holder instanceof NewsHotHolder) {
    		
    		NewsInformationItem entity = getItem(position);
    		final NewsHotHolder newsHolder = (NewsHotHolder) holder;
    		
    		// Only an exactly empty string hides the thumbnail frame. Null or any other value
    		// takes the visible branch and is handed to Glide.
    		if("".equals(entity.getImg())) {
    			
    			newsHolder.thumbnailFrame.setVisibility(View.GONE);
    			
    		} else {
    			
    			// Visibility is set in both branches because holders are recycled, and a holder
    			// whose frame was hidden for an earlier item must be shown again.
    			newsHolder.thumbnailFrame.setVisibility(View.VISIBLE);
        		// 设置指定大小  
        		 android.widget.FrameLayout.LayoutParams  params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        		 // The image is cropped to a square bitmap before it is drawn into this view,
        		 // which is a third by a quarter of the screen width.
        		 newsHolder.thumbnailImage.setLayoutParams(params);
    			// 加载链接图片
        		Glide.with(mContext).load(entity.getImg()).bitmapTransform(new CropSquareTransformation(mContext)).into(newsHolder.thumbnailImage);
        		
    		}   		
    		newsHolder.titleView.setText(entity.getHeader_title());
    		newsHolder.contentView.setText(entity.getNews_content());
    		newsHolder.dateView.setText(entity.getNews_date());
    		newsHolder.browsingNumView.setText(entity.getNews_browsing_num());
    		newsHolder.commentNumView.setText(entity.getNews_comment_num());
    	    // ItemView点击事件 
    		newsHolder.hotNewsLinear.setOnClickListener(new View.OnClickListener() {			
    			@Override
    			public void onClick(View v) {
    				 // The listener is looked up at click time, and getLayoutPosition reports the
    				 // row's current position rather than the one it was bound at.
    				 if(null != itemClickListener) {
    					 itemClickListener.onRecyclerViewItemClick(v, newsHolder.getLayoutPosition());				 
    				 }				
    			}
    		});    		    		
    		
    	}
       
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
     */
    public NewsInformationItem getItem(int position) {
        return newsItems.get(position);
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }

    /**
     * The viewHolder for NewsHot item
     */
    class NewsHotHolder extends RecyclerView.ViewHolder {
    	
    	@Bind(R.id.hot_news_imgs_thumbnail_fragment) FrameLayout thumbnailFrame;    	
    	@Bind(R.id.hot_news_imgs_thumbnail) ImageView thumbnailImage;
        @Bind(R.id.hot_news_title) TextView titleView;        
        @Bind(R.id.hot_news_content_preview) TextView contentView;
        @Bind(R.id.news_hot_date) TextView dateView;
        @Bind(R.id.news_hot_browsing_num) TextView browsingNumView;
        @Bind(R.id.news_hot_comment_num) TextView commentNumView;   
        @Bind(R.id.hotnews_linear) LinearLayout hotNewsLinear;
        public NewsHotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }    

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);		
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		
        // With any other layout manager, the span lookup is left unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {// every item spans the full row
                	// Returning the full span count for every position puts exactly one item on
                	// each grid line; in a grid with 3 spans, each item takes all 3.
                	return gridLayoutManager.getSpanCount();
                }
            });
        }
	}
 
    
}
