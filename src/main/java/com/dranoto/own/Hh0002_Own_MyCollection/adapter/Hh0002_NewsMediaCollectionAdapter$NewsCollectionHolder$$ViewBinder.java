/*
 * Looks up the seven views of one news row in a holder's item view by resource id, stores each one
 * in the matching holder field, and clears those fields again on unbind. Each lookup pairs
 * findRequiredView with castView, so a missing view or a view of the wrong type stops binding with
 * an error that carries the given description text.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_NewsMediaCollectionAdapter$NewsCollectionHolder$$ViewBinder<T extends Hh0002_NewsMediaCollectionAdapter.NewsCollectionHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind in the holder constructor reaches this method with the row's item view as the
   * source. The quoted third argument only serves as text for the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_news_imgs_thumbnail, "field 'News_Image'");
    target.thumbnailImage = finder.castView(view, R.id.hot_news_imgs_thumbnail, "field 'News_Image'");
    view = finder.findRequiredView(source, R.id.hot_news_title, "field 'mTextNewsTitle'");
    target.titleText = finder.castView(view, R.id.hot_news_title, "field 'mTextNewsTitle'");
    view = finder.findRequiredView(source, R.id.hot_news_content_preview, "field 'mTextNewsContent'");
    target.contentText = finder.castView(view, R.id.hot_news_content_preview, "field 'mTextNewsContent'");
    view = finder.findRequiredView(source, R.id.news_hot_date, "field 'mTextNewsDate'");
    target.dateText = finder.castView(view, R.id.news_hot_date, "field 'mTextNewsDate'");
    view = finder.findRequiredView(source, R.id.news_hot_browsing_num, "field 'mTextNewsBrowsing'");
    target.browsingText = finder.castView(view, R.id.news_hot_browsing_num, "field 'mTextNewsBrowsing'");
    view = finder.findRequiredView(source, R.id.news_hot_comment_num, "field 'mTextNewsComment'");
    target.commentText = finder.castView(view, R.id.news_hot_comment_num, "field 'mTextNewsComment'");
    view = finder.findRequiredView(source, R.id.hotnews_linear, "field 'hotnews_linear'");
    target.hotNewsLayout = finder.castView(view, R.id.hotnews_linear, "field 'hotnews_linear'");
  }

  /**
   * Sets every bound field back to null so the holder no longer holds its views. The fields read
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.thumbnailImage = null;
    target.titleText = null;
    target.contentText = null;
    target.dateText = null;
    target.browsingText = null;
    target.commentText = null;
    target.hotNewsLayout = null;
  }
}
