/*
 * Binds the five view fields of the previous-live row holder to views found by id, and clears them
 * again on unbind. Each field is looked up in the row view, cast to the field's declared type and
 * assigned, so the ids and view types in the row layout must match the holder's fields.
 */
package com.dranoto.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;
import com.dranoto.school.view.RoundImageView;

/**
 * 视图装订器
 */
public class Hh00010_PreviousLiveListAdapter$PreviousLiveListViewHolder$$ViewBinder<T extends Hh00010_PreviousLiveListAdapter.PreviousLiveListViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each field takes two steps. findRequiredView fails with the given field description if the
	 * id is not in the source view, and castView casts to the field's type, so living_img must be
	 * a RoundImageView and linear_previouslive_list a LinearLayout.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.linear_previouslive_list, "field 'linear_previouslive_list'");
		target.linearPreviousLive = finder.castView(view, R.id.linear_previouslive_list, "field 'linear_previouslive_list'");
		view = finder.findRequiredView(source, R.id.livingroom_name, "field 'livingroom_name'");
		target.livingRoomName = finder.castView(view, R.id.livingroom_name, "field 'livingroom_name'");
		view = finder.findRequiredView(source, R.id.living_img, "field 'living_img'");
		target.livingImg = finder.castView(view, R.id.living_img, "field 'living_img'");
		view = finder.findRequiredView(source, R.id.living_time, "field 'living_time'");
		target.livingTime = finder.castView(view, R.id.living_time, "field 'living_time'");
		view = finder.findRequiredView(source, R.id.text_vedio_pay, "field 'text_vedio_pay'");
		target.textVideoPay=finder.castView(view, R.id.text_vedio_pay, "field 'text_vedio_pay'");
	}

	/**
	 * Nulls each field that bind assigned, so the holder stops referencing views from the layout
	 * it was bound to.
	 */
	@Override
	public void unbind(T target) {
		target.linearPreviousLive=null;
		target.livingRoomName=null;
		target.livingImg=null;
		target.livingTime=null;
		target.textVideoPay=null;
	}
}
