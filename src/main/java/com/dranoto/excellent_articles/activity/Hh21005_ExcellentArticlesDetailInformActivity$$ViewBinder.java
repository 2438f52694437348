/*
 * Binds the detail screen's views to the activity by resource id and attaches its click handlers.
 * bind looks up each id in the given source, casts the view to the declared field type and stores
 * it on the target. Ids that also drive a method get a debouncing click listener that forwards to
 * that method on the target. unbind clears the same twelve view fields, while the listeners stay
 * attached to the views. bind must run before any bound field is read, since the activity uses
 * them right after setup.
 */
package com.dranoto.excellent_articles.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh21005_ExcellentArticlesDetailInformActivity$$ViewBinder<T extends Hh21005_ExcellentArticlesDetailInformActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error that includes the quoted field text when the id is
        // absent from the source, so every id here must exist in the inflated layout; castView
        // then converts the view to the field's type.
        target.commentCommentSendButton = finder.castView((View) finder.findRequiredView(source, R.id.comment_comment_send, "field 'comment_comment_send'"), R.id.comment_comment_send, "field 'comment_comment_send'");
        target.detailFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'"), R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'");
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_hot_news_detail, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_hot_news_detail, "field 'mSwipeRefreshLayout'");
        target.detailRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_hot_news_detail, "field 'mRecyclerView'"), R.id.recyclerView_hot_news_detail, "field 'mRecyclerView'");
        target.topTitleText = finder.castView((View) finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'"), R.id.text_top_title, "field 'mTextTopTitle'");
        // view is reused so that one lookup serves both the field assignment and the click
        // listener for the release and released ids.
        View view;
        view = (View) finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
        target.collectImage = finder.castView(view, R.id.release, "field 'release'");
        // DebouncingOnClickListener drops a repeated click that arrives before it re-arms, so
        // rapid double taps call release only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.release(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
        target.collectedImage = finder.castView(view, R.id.released, "field 'released'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.released(p0);
            }
        });
        target.commentOnLayout = finder.castView((View) finder.findRequiredView(source, R.id.comment_on, "field 'comment_on'"), R.id.comment_on, "field 'comment_on'");
        target.commentOnLinearLayout = finder.castView((View) finder.findRequiredView(source, R.id.comment_on_linear, "field 'comment_on_linear'"), R.id.comment_on_linear, "field 'comment_on_linear'");
        target.commentCircleLayout = finder.castView((View) finder.findRequiredView(source, R.id.comment_circle, "field 'comment_circle'"), R.id.comment_circle, "field 'comment_circle'");
        target.commentContentEdit = finder.castView((View) finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'"), R.id.comment_content, "field 'comment_content'");
        target.commentSendButton = finder.castView((View) finder.findRequiredView(source, R.id.comment_send, "field 'comment_send'"), R.id.comment_send, "field 'comment_send'");
        ((View) finder.findRequiredView(source, R.id.image_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            // Clicks on image_back forward the clicked view to back; share below is called with no
            // argument, and neither view is kept in a field.
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.share, "method 'share'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
    }

    /**
     * Only the fields are nulled; the listeners set in bind keep a reference to the target for as
     * long as the views hold them.
     */
    @Override
    public void unbind(T target) {
        target.commentCommentSendButton = null;
        target.detailFrameLayout = null;
        target.refreshLayout = null;
        target.detailRecyclerView = null;
        target.topTitleText = null;
        target.collectImage = null;
        target.collectedImage = null;
        target.commentOnLayout = null;
        target.commentOnLinearLayout = null;
        target.commentCircleLayout = null;
        target.commentContentEdit = null;
        target.commentSendButton = null;
    }
}
