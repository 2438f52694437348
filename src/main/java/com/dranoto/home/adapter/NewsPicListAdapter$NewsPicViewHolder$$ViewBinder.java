/*
 * Finds the picture ImageView and its LinearLayout container in one news-picture row and assigns
 * them to the fields of NewsPicListAdapter.NewsPicViewHolder. findRequiredView fails if either id
 * is missing, and unbind nulls both fields.
 */
package com.dranoto.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class NewsPicListAdapter$NewsPicViewHolder$$ViewBinder<T extends NewsPicListAdapter.NewsPicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_pic, "field 'mNewsPic'");
    target.newsPic = finder.castView(view, R.id.news_pic, "field 'mNewsPic'");
    view = finder.findRequiredView(source, R.id.item_linear_news_container, "field 'mLinearItemLatestContainer'");
    // The container uses the same id, item_linear_news_container, as the video-zone row's
    // container.
    target.container = finder.castView(view, R.id.item_linear_news_container, "field 'mLinearItemLatestContainer'");
  }

  @Override public void unbind(T target) {
    target.newsPic = null;
    target.container = null;
  }
}
