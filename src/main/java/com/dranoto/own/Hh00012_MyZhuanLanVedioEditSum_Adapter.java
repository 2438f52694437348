/*
 * Shows a list of VideoItem entries as rows holding one TextView each, whose text comes from
 * getFlg. The activity passes in the list and can set a click listener. A tap on a row's text is
 * forwarded with the row's layout position at the moment of the tap. Each row view is inflated in
 * onCreateViewHolder, and ButterKnife finds its TextView in the holder's constructor.
 */
package com.dranoto.own;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;

import java.util.ArrayList;

public class Hh00012_MyZhuanLanVedioEditSum_Adapter extends RecyclerView.Adapter<Hh00012_MyZhuanLanVedioEditSum_Adapter.LivingViewHolder> {
	
	/**
	 * Held by reference, so row count and contents follow the caller's list; changes to it need
	 * the usual notify calls before they are redrawn.
	 */
	private ArrayList<VideoItem> videoList;

	private Context mContext;
	public Hh00012_MyZhuanLanVedioEditSum_Adapter(Context mContext, ArrayList<VideoItem> videoList){
		this.mContext = mContext;
		this.videoList = videoList;
	}

	private OnRecyclerViewItemClickListener itemClickListener;
	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener){
		this.itemClickListener = itemClickListener;
	}

	@Override
	public LivingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00012_item_myzhuanlan_vedioedit_sum, parent, false);
		return new LivingViewHolder(v);
	}

	@Override
	public void onBindViewHolder(final LivingViewHolder holder, final int position) {
		VideoItem videoItem = videoList.get(position);
		holder.sortText.setText(videoItem.getFlg());
		holder.sortText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener != null){
					// getLayoutPosition is read when the tap happens, not taken from the bound
					// position, so a row moved since binding reports where it is now.
					itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
				}
			}
		});
		}

	@Override
	public int getItemCount() {
		return videoList.size();
	}

	public class LivingViewHolder extends RecyclerView.ViewHolder{
		@Bind(R.id.sort_text)
		TextView sortText;
		public LivingViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}
}
