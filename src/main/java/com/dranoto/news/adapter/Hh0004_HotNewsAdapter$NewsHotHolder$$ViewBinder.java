/*
 * Connects each field of a hot-news row holder to its view in the row layout, and releases them
 * again. bind resolves all eight ids from source through the finder and casts each view to the
 * field's declared type. unbind sets the same eight fields to null, so the holder keeps no views
 * after unbinding.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0004_HotNewsAdapter$NewsHotHolder$$ViewBinder<T extends Hh0004_HotNewsAdapter.NewsHotHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the row layout must contain all eight ids with views of
   * compatible types. An absent id or a wrong type makes the finder fail, and the failure reports
   * the quoted description rather than the field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_news_imgs_thumbnail_fragment, "field 'hot_news_imgs_thumbnail_fragment'");
    target.thumbnailFrame = finder.castView(view, R.id.hot_news_imgs_thumbnail_fragment, "field 'hot_news_imgs_thumbnail_fragment'");
    view = finder.findRequiredView(source, R.id.hot_news_imgs_thumbnail, "field 'News_Image'");
    target.thumbnailImage = finder.castView(view, R.id.hot_news_imgs_thumbnail, "field 'News_Image'");
    view = finder.findRequiredView(source, R.id.hot_news_title, "field 'mTextNewsTitle'");
    target.titleView = finder.castView(view, R.id.hot_news_title, "field 'mTextNewsTitle'");
    view = finder.findRequiredView(source, R.id.hot_news_content_preview, "field 'mTextNewsContent'");
    target.contentView = finder.castView(view, R.id.hot_news_content_preview, "field 'mTextNewsContent'");
    view = finder.findRequiredView(source, R.id.news_hot_date, "field 'mTextNewsDate'");
    target.dateView = finder.castView(view, R.id.news_hot_date, "field 'mTextNewsDate'");
    view = finder.findRequiredView(source, R.id.news_hot_browsing_num, "field 'mTextNewsBrowsing'");
    target.browsingNumView = finder.castView(view, R.id.news_hot_browsing_num, "field 'mTextNewsBrowsing'");
    view = finder.findRequiredView(source, R.id.news_hot_comment_num, "field 'mTextNewsComment'");
    target.commentNumView = finder.castView(view, R.id.news_hot_comment_num, "field 'mTextNewsComment'");
    view = finder.findRequiredView(source, R.id.hotnews_linear, "field 'hotnews_linear'");
    target.hotNewsLinear = finder.castView(view, R.id.hotnews_linear, "field 'hotnews_linear'");
  }

  /**
   * Must clear exactly the fields that bind sets, so a field added to the holder needs a line in
   * both methods.
   */
  @Override public void unbind(T target) {
    target.thumbnailFrame = null;
    target.thumbnailImage = null;
    target.titleView = null;
    target.contentView = null;
    target.dateView = null;
    target.browsingNumView = null;
    target.commentNumView = null;
    target.hotNewsLinear = null;
  }
}
