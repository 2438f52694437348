/*
 * Binds the seven views of the industry-article header into the fields of
 * Hh0007_IndusMediaArtDetailNewAdapter.HeaderHolder, and nulls them on unbind. Each view is looked
 * up by id and cast to its field type. A missing id or mismatched type fails with the quoted field
 * description, so the industry header layout must define all seven ids, including the shared news
 * count ids and the WebView id.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0007_IndusMediaArtDetailNewAdapter$HeaderHolder$$ViewBinder<T extends Hh0007_IndusMediaArtDetailNewAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Lookup and cast are separate steps, so the error names this field whether the id is
        // absent or the view has a different class.
        target.browsingNumText = finder.castView((View) finder.findRequiredView(source, R.id.news_browsing_num, "field 'news_browsing_num'"),
                R.id.news_browsing_num, "field 'news_browsing_num'");
        target.commentNumText = finder.castView((View) finder.findRequiredView(source, R.id.news_comment_num, "field 'news_comment_num'"),
                R.id.news_comment_num, "field 'news_comment_num'");
        target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.industry_title, "field 'industry_title'"),
                R.id.industry_title, "field 'industry_title'");
        target.nicknameText = finder.castView((View) finder.findRequiredView(source, R.id.industry_nickname, "field 'industry_nickname'"),
                R.id.industry_nickname, "field 'industry_nickname'");
        target.dateText = finder.castView((View) finder.findRequiredView(source, R.id.industry_date, "field 'industry_date'"),
                R.id.industry_date, "field 'industry_date'");
        target.nicknameImage = finder.castView((View) finder.findRequiredView(source, R.id.industry_nickimg, "field 'industry_nickimg'"),
                R.id.industry_nickimg, "field 'industry_nickimg'");
        // The description differs from the field name; it only alters the failure message.
        target.webView = finder.castView((View) finder.findRequiredView(source, R.id.news_detail_webview, "field 'mExchangeWebView'"),
                R.id.news_detail_webview, "field 'mExchangeWebView'");
    }

    @Override
    public void unbind(T target) {
        // This releases every view reference assigned in bind; a new binding needs a matching null
        // here.
        target.browsingNumText = null;
        target.commentNumText = null;
        target.titleText = null;
        target.nicknameText = null;
        target.dateText = null;
        target.nicknameImage = null;
        target.webView = null;
    }
}
