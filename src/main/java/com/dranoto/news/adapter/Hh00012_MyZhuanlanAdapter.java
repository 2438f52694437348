/*
 * Shows a list of VideoItem entries as rows with a square thumbnail, a bold title, two text lines
 * and an edit button. The list passed to the constructor is kept by reference and read on every
 * bind and count, so changes to it appear once the adapter is notified. Each bind loads the
 * thumbnail through Glide, fills the text views and sets fresh click handlers. Those handlers
 * forward the row's current layout position to whichever item or edit listener is registered when
 * the click happens.
 */
package com.dranoto.news.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.dranoto.home.intf.OnRecyclerViewEditClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.utils.DensityUtils;

import java.util.ArrayList;

/**
 * RecyclerView Adapter for VideoItem
 * 
 **/
public class Hh00012_MyZhuanlanAdapter extends RecyclerView.Adapter<Hh00012_MyZhuanlanAdapter.VideoViewHolder> {

    private ArrayList<VideoItem> videoItems;
    private Context mContext;


	private OnRecyclerViewItemClickListener itemClickListener;
	private OnRecyclerViewEditClickListener editClickListener;
	/**
	 * Thumbnail size in pixels, fixed in the constructor from the screen width. Width and height
	 * are equal, so every thumbnail is square.
	 */
	private int itemWidth;
	private int itemHeight;
	
    public Hh00012_MyZhuanlanAdapter(Context context, ArrayList<VideoItem> videoItems) {
        this.mContext = context;
        this.videoItems = videoItems;      
        // Screen width over six plus five, using integer division: a 720-pixel screen gives 720/6
        // + 5 = 125.
        this.itemWidth =  DensityUtils.screenWidth(context) / 6 + 5;
		this.itemHeight =  DensityUtils.screenWidth(context) / 6 + 5;
    }
    
	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
	    this.itemClickListener = listener;
	}   
	
	public void setOnRecyclerViewEditClickListener(OnRecyclerViewEditClickListener listener) {
	    this.editClickListener = listener;
	}    
	
    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    	
    	View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00012_item_home_my_zhuanlan, parent, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {
        VideoItem entity = videoItems.get(position);
        // The thumbnail sits in a FrameLayout, so FrameLayout params are needed to give it the
        // fixed square size on every bind.
        android.widget.FrameLayout.LayoutParams  params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
		holder.thumbnail.setLayoutParams(params);
        // When the load fails, the default avatar drawable is shown instead.
        Glide.with(mContext).load(entity.getSmeta()). error(R.drawable.icon_avatar_default).into(holder.thumbnail);       
        
        holder.title.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
        holder.title.setText(entity.getVideo_title());        
        holder.userName.setText(entity.getSum_work());
        holder.price.setText(entity.getPrice());
        //  ItemView点击事件 
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				 // The listener is read at click time, so one set after binding still receives
				 // clicks, and with none set the click is ignored. getLayoutPosition gives the
				 // row's position at click time, not the position it was bound at.
				 if(null != itemClickListener) {
					 itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());				 
				 }				
			}
		});
        // 编辑点击事件 
        holder.buttonEdit.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				 if(null != editClickListener) {
					 editClickListener.onRecyclerViewEditClick(v, holder.getLayoutPosition());				 
				 }				
			}
		});
    }

    @Override
    public int getItemCount() {
        return videoItems.size();
    }

    /**
     * The viewHolder for media item
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img) ImageView thumbnail;
        @Bind(R.id.title1) TextView title;
        @Bind(R.id.title3) TextView userName;
        @Bind(R.id.title5) TextView price;       
        @Bind(R.id.item_linear_news_container) LinearLayout containerLayout;
        @Bind(R.id.button_edit) TextView buttonEdit;
        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }       
    }  
}
