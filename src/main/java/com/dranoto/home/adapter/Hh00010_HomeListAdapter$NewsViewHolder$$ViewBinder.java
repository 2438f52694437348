/*
 * Connects a NewsViewHolder to its news row layout. bind looks up ten required ids in the row's
 * view and casts each into the matching holder field, and unbind nulls the same ten fields. A
 * missing id or a view of the wrong class makes bind throw, and the error message uses the quoted
 * label rather than the Java field name.
 */
package com.dranoto.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00010_HomeListAdapter$NewsViewHolder$$ViewBinder<T extends Hh00010_HomeListAdapter.NewsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // news_image_fragme must be a FrameLayout, as newsImageFrame is declared, because
    // onBindViewHolder hides or shows it as the image frame.
    view = finder.findRequiredView(source, R.id.news_image_fragme, "field 'news_image_fragme'");
    target.newsImageFrame = finder.castView(view, R.id.news_image_fragme, "field 'news_image_fragme'");
    // From here most labels differ from the fields: a missing news_date is reported as
    // 'mTextNewsDate' although it fills newsDate.
    view = finder.findRequiredView(source, R.id.news_image, "field 'News_Image'");
    target.newsImage = finder.castView(view, R.id.news_image, "field 'News_Image'");
    view = finder.findRequiredView(source, R.id.item_linear_news_container, "field 'mLinearNewsContainer'");
    target.newsContainer = finder.castView(view, R.id.item_linear_news_container, "field 'mLinearNewsContainer'");
    view = finder.findRequiredView(source, R.id.text_news_title, "field 'mTextNewsTitle'");
    target.newsTitle = finder.castView(view, R.id.text_news_title, "field 'mTextNewsTitle'");
    view = finder.findRequiredView(source, R.id.news_content, "field 'mTextNewsContent'");
    target.newsContent = finder.castView(view, R.id.news_content, "field 'mTextNewsContent'");
    view = finder.findRequiredView(source, R.id.news_date, "field 'mTextNewsDate'");
    target.newsDate = finder.castView(view, R.id.news_date, "field 'mTextNewsDate'");
    view = finder.findRequiredView(source, R.id.news_browsing_num, "field 'mTextNewsBrowsing'");
    target.newsBrowsingNum = finder.castView(view, R.id.news_browsing_num, "field 'mTextNewsBrowsing'");
    view = finder.findRequiredView(source, R.id.news_comment_num, "field 'mTextNewsComment'");
    target.newsCommentNum = finder.castView(view, R.id.news_comment_num, "field 'mTextNewsComment'");
    view = finder.findRequiredView(source, R.id.recyclerView_pic, "field 'mRecyclerView'");
    target.recyclerPic = finder.castView(view, R.id.recyclerView_pic, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.home_news_container, "field 'home_news_container'");
    target.homeNewsContainer = finder.castView(view, R.id.home_news_container, "field 'home_news_container'");
  }

  /**
   * Nulls the ten fields in the same order bind set them.
   */
  @Override public void unbind(T target) {
    target.newsImageFrame = null;
    target.newsImage = null;
    target.newsContainer = null;
    target.newsTitle = null;
    target.newsContent = null;
    target.newsDate = null;
    target.newsBrowsingNum = null;
    target.newsCommentNum = null;
    target.recyclerPic = null;
    target.homeNewsContainer = null;
  }
}
