/*
 * Binds the notification list activity's three views by id into its fields and routes clicks on
 * the back image to its back method; unbind clears the three field references again.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_LikeListActivity$$ViewBinder<T extends Hh0002_LikeListActivity>
		implements ButterKnife.ViewBinder<T> {
	
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with the quoted description if the id is absent from the layout,
		// and castView fails the same way if the view is not of the expected class.
		target.refreshLayout = (SwipeRefreshLayout) finder.castView(
				(View) finder.findRequiredView(
						source, R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'"), 
						R.id.swipeRefreshLayout_hotnews_information, "field 'mSwipeRefreshLayout'");
		
		target.newsRecyclerView = (RecyclerView) finder.castView(
				(View) finder.findRequiredView(
						source, R.id.recyclerView_hotnews_information, "field 'mRecyclerView'"), 
						R.id.recyclerView_hotnews_information, "field 'mRecyclerView'");

		target.topTitleView = (TextView) finder.castView(
				(View) finder.findRequiredView(
						source, R.id.top_title, "field 'mTextTopTitle'"), 
						R.id.top_title, "field 'mTextTopTitle'");

		View view;
		view = (View) finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
		// The debouncing listener ignores a click arriving right after one already being handled,
		// so a quick double tap runs back only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {	target.back(clickedView);	}
		});
	}

	@Override
	public void unbind(T target) {
		target.refreshLayout = null;
		target.newsRecyclerView = null;
		target.topTitleView = null;
	}
}
