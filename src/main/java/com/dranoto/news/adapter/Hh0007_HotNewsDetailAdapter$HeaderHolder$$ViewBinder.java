/*
 * Binds the header row's nine views from the inflated layout into the fields of
 * Hh0007_HotNewsDetailAdapter.HeaderHolder, then clears them on unbind. bind looks up each id in
 * the source view through the ButterKnife Finder. If an id is missing, or its view has the wrong
 * type, the lookup fails with the quoted field description, so the header layout must contain all
 * nine ids. unbind sets the same fields back to null, so the holder stops referencing the views.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0007_HotNewsDetailAdapter$HeaderHolder$$ViewBinder<T extends Hh0007_HotNewsDetailAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Each line first finds the required view, then castView casts it to the type the target
        // field declares; the quoted string appears only in the error raised when either step
        // fails.
        target.likedIcon = finder.castView((View) finder.findRequiredView(source, R.id.news_love1, "field 'news_love1'"), R.id.news_love1, "field 'news_love1'");
        target.unlikedIcon = finder.castView((View) finder.findRequiredView(source, R.id.news_love2, "field 'news_love2'"), R.id.news_love2, "field 'news_love2'");
        target.likeLayout =finder.castView((View) finder.findRequiredView(source, R.id.like_linear, "field 'like_linear'"), R.id.like_linear, "field 'like_linear'");
        target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.news_title, "field 'news_title'"), R.id.news_title,"field 'news_title'");
        target.dateText = finder.castView((View) finder.findRequiredView(source, R.id.news_date, "field 'news_date'"), R.id.news_date, "field 'news_date'");
        target.browsingNumText = finder.castView((View) finder.findRequiredView(source, R.id.news_browsing_num, "field 'news_browsing_num'"), R.id.news_browsing_num, "field 'news_browsing_num'");
        target.commentNumText = finder.castView((View) finder.findRequiredView(source, R.id.news_comment_num, "field 'news_comment_num'"), R.id.news_comment_num, "field 'news_comment_num'");
        // The description string names a different field than the one assigned here; it only
        // changes the failure message, not which view is bound.
        target.webView = finder.castView((View) finder.findRequiredView(source, R.id.news_detail_webview, "field 'mExchangeWebView'"), R.id.news_detail_webview, "field 'mExchangeWebView'");
        target.comeFromText = finder.castView((View) finder.findRequiredView(source, R.id.come_from, "field 'come_from'"), R.id.come_from, "field 'come_from'");
    }

    @Override
    public void unbind(T target) {
        // This nulls the same fields bind assigns, in the same order, so any field added to bind
        // needs a matching line here.
        target.likedIcon = null;
        target.unlikedIcon = null;
        target.likeLayout = null;
        target.titleText = null;
        target.dateText = null;
        target.browsingNumText = null;
        target.commentNumText = null;
        target.webView = null;
        target.comeFromText = null;
    }
}
