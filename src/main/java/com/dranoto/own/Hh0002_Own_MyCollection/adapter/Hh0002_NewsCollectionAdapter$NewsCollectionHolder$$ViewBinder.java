/*
 * Connects the views of a news row layout to a NewsCollectionHolder. ButterKnife.bind in the
 * holder's constructor finds this class by its name. bind resolves the thumbnail, title, preview,
 * date, browsing count, comment count and clickable container by resource ID and stores each in
 * its holder field. unbind nulls them again.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dranoto.R;

public class Hh0002_NewsCollectionAdapter$NewsCollectionHolder$$ViewBinder<T extends Hh0002_NewsCollectionAdapter.NewsCollectionHolder> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an ID is missing from source, and castView converts the found
   * view to the field's type. A layout lacking any of these seven views therefore fails at bind
   * time. The quoted texts appear only in error messages, so names such as News_Image need not
   * match the field names.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_news_imgs_thumbnail, "field 'News_Image'");
    target.thumbnail = finder.castView(view, R.id.hot_news_imgs_thumbnail, "field 'News_Image'");
    view = finder.findRequiredView(source, R.id.hot_news_title, "field 'mTextNewsTitle'");
    target.title = finder.castView(view, R.id.hot_news_title, "field 'mTextNewsTitle'");
    view = finder.findRequiredView(source, R.id.hot_news_content_preview, "field 'mTextNewsContent'");
    target.contentPreview = finder.castView(view, R.id.hot_news_content_preview, "field 'mTextNewsContent'");
    view = finder.findRequiredView(source, R.id.news_hot_date, "field 'mTextNewsDate'");
    target.date = finder.castView(view, R.id.news_hot_date, "field 'mTextNewsDate'");
    view = finder.findRequiredView(source, R.id.news_hot_browsing_num, "field 'mTextNewsBrowsing'");
    target.browsingNum = finder.castView(view, R.id.news_hot_browsing_num, "field 'mTextNewsBrowsing'");
    view = finder.findRequiredView(source, R.id.news_hot_comment_num, "field 'mTextNewsComment'");
    target.commentNum = finder.castView(view, R.id.news_hot_comment_num, "field 'mTextNewsComment'");
    view = finder.findRequiredView(source, R.id.hotnews_linear, "field 'hotnews_linear'");
    target.hotNewsLinear = finder.castView(view, R.id.hotnews_linear, "field 'hotnews_linear'");
  }

  /**
   * Nulls all seven fields assigned in bind; the holder must be bound again before its fields are
   * read.
   */
  @Override public void unbind(T target) {
    target.thumbnail = null;
    target.title = null;
    target.contentPreview = null;
    target.date = null;
    target.browsingNum = null;
    target.commentNum = null;
    target.hotNewsLinear = null;
  }
}
