/*
 * Fills the eight widget fields of a news row holder from its inflated view, giving the adapter
 * direct references for title, preview, date, counts, the thumbnail and its container. Each field
 * is resolved by id through findRequiredView and castView, so a layout that lacks an id, or holds
 * a view of another type, fails at bind time instead of leaving a null field. unbind releases all
 * eight references.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0003_NewsHomeAdapter$NewsViewHolder$$ViewBinder<T extends Hh0003_NewsHomeAdapter.NewsViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source)
  {
    target.itemLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.hotnews_linear, "field 'hotnews_linear'"), R.id.hotnews_linear, "field 'hotnews_linear'"));
    target.thumbnailView = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.hot_news_imgs_thumbnail, "field 'News_Image'"), R.id.hot_news_imgs_thumbnail, "field 'News_Image'"));
    // The thumbnail's FrameLayout container is bound separately because the adapter hides the
    // whole container when an item has no image, while it resizes only the inner ImageView.
    target.thumbnailContainer = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.hot_news_imgs_thumbnail_fragment, "field 'hot_news_imgs_thumbnail_fragment'"), R.id.hot_news_imgs_thumbnail_fragment, "field 'hot_news_imgs_thumbnail_fragment'"));
    target.titleText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.hot_news_title, "field 'mTextNewsTitle'"), R.id.hot_news_title, "field 'mTextNewsTitle'"));
    target.contentText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.hot_news_content_preview, "field 'mTextNewsContent'"), R.id.hot_news_content_preview, "field 'mTextNewsContent'"));
    target.dateText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.news_hot_date, "field 'mTextNewsDate'"), R.id.news_hot_date, "field 'mTextNewsDate'"));
    target.browseNumText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.news_hot_browsing_num, "field 'mTextNewsBrowsing'"), R.id.news_hot_browsing_num, "field 'mTextNewsBrowsing'"));
    target.commentNumText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.news_hot_comment_num, "field 'mTextNewsComment'"), R.id.news_hot_comment_num, "field 'mTextNewsComment'"));
  }

  @Override
  public void unbind(T target)
  {
    // Once these are cleared, an onBindViewHolder call on this holder would dereference null
    // fields, so unbind has to come after the holder's last use.
    target.itemLayout = null;
    target.thumbnailView = null;
    target.thumbnailContainer = null;
    target.titleText = null;
    target.contentText = null;
    target.dateText = null;
    target.browseNumText = null;
    target.commentNumText = null;
  }
}
