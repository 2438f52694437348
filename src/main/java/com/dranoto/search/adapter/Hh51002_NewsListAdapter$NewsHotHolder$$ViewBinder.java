/*
 * Connects a news row's views to the fields of a NewsHotHolder one id at a time, and releases them
 * in unbind. Lookups run in order, so if one id is missing the error stops binding and the fields
 * after it stay unset.
 */
package com.dranoto.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh51002_NewsListAdapter$NewsHotHolder$$ViewBinder<T extends Hh51002_NewsListAdapter.NewsHotHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted labels appear only in ButterKnife's error messages and differ from the field
        // names. A failure reported for 'News_Image' concerns thumbnailView, 'mTextNewsTitle'
        // concerns titleView, and so on down the list.
        view = finder.findRequiredView(source, R.id.hot_news_imgs_thumbnail, "field 'News_Image'");
        target.thumbnailView = (ImageView) finder.castView(view, R.id.hot_news_imgs_thumbnail, "field 'News_Image'");
        view = finder.findRequiredView(source, R.id.hot_news_title, "field 'mTextNewsTitle'");
        target.titleView = (TextView) finder.castView(view, R.id.hot_news_title, "field 'mTextNewsTitle'");
        view = finder.findRequiredView(source, R.id.hot_news_content_preview, "field 'mTextNewsContent'");
        target.contentView = (TextView) finder.castView(view, R.id.hot_news_content_preview, "field 'mTextNewsContent'");
        view = finder.findRequiredView(source, R.id.news_hot_date, "field 'mTextNewsDate'");
        target.dateView = (TextView) finder.castView(view, R.id.news_hot_date, "field 'mTextNewsDate'");
        view = finder.findRequiredView(source, R.id.news_hot_browsing_num, "field 'mTextNewsBrowsing'");
        target.browsingView = (TextView) finder.castView(view, R.id.news_hot_browsing_num, "field 'mTextNewsBrowsing'");
        view = finder.findRequiredView(source, R.id.news_hot_comment_num, "field 'mTextNewsComment'");
        target.commentView = (TextView) finder.castView(view, R.id.news_hot_comment_num, "field 'mTextNewsComment'");
        view = finder.findRequiredView(source, R.id.hotnews_linear, "field 'hotnews_linear'");
        target.hotNewsLayout = (LinearLayout) finder.castView(view, R.id.hotnews_linear, "field 'hotnews_linear'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any access through these fields gets null until bind runs again.
        target.thumbnailView = null;
        target.titleView = null;
        target.contentView = null;
        target.dateView = null;
        target.browsingView = null;
        target.commentView = null;
        target.hotNewsLayout = null;
    }
}
