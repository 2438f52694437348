/*
 * Reuses the parent adapter's row binding, then overwrites the notice text with "关注了你" so every
 * row reads as a new follow.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_InformItem;

import java.util.ArrayList;

/**
 * 通知 - 新的关注列表：与向你拜师列表同样的行，只是通知文字不同
 */
public class Hh0002_AttentionListAdapter extends Hh0002_NoticeLearnFromListAdapter {

	public Hh0002_AttentionListAdapter(Context context, ArrayList<Hh0002_InformItem> items) {
		super(context, items);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The parent binds first so that the text set afterwards wins. The cast relies on the
		// parent's holder being a NewsHotHolder.
		super.onBindViewHolder(holder, position);
		((NewsHotHolder) holder).noticeType.setText("关注了你");
	}
}
