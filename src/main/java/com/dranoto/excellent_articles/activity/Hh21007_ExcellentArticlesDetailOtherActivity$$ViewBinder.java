/*
 * Connects the detail screen's fields and click handlers to the views in its layout. bind looks up
 * each required view by resource id in the source and casts it to the field's type. It stores the
 * result on the target, and for the two collect icons, the back icon and the share icon it also
 * installs a debouncing click listener that calls the matching target method. unbind clears the
 * view fields again. The description string passed with each id is the text used in the error
 * ButterKnife raises when a required view is absent or has the wrong type.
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

public class Hh21007_ExcellentArticlesDetailOtherActivity$$ViewBinder<T extends Hh21007_ExcellentArticlesDetailOtherActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the looked-up view for the entries that need a listener, so the listener is
        // attached to exactly the view just found.
        View view;
        target.commentCommentSend = finder.castView(finder.findRequiredView(source,
                R.id.comment_comment_send, "field 'comment_comment_send'"), R.id.comment_comment_send, "field 'comment_comment_send'");
        target.hotNewsFrameLayout = finder.castView(finder.findRequiredView(source,
                R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'"), R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source,
                R.id.swipeRefreshLayout_hot_news_detail, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_hot_news_detail, "field 'mSwipeRefreshLayout'");
        target.hotNewsRecyclerView = finder.castView(finder.findRequiredView(source,
                R.id.recyclerView_hot_news_detail, "field 'mRecyclerView'"), R.id.recyclerView_hot_news_detail, "field 'mRecyclerView'");
        target.titleText = finder.castView(finder.findRequiredView(source,
                R.id.text_top_title, "field 'mTextTopTitle'"), R.id.text_top_title, "field 'mTextTopTitle'");
        // The release view is fetched once and used twice: it is cast into collectButton and also
        // given a click listener that forwards to target.release.
        view = finder.findRequiredView(source,
                R.id.release, "field 'release' and method 'release'");
        target.collectButton = finder.castView(view, R.id.release, "field 'release'");
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been reset on the main thread, so a quick double tap triggers release only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.release(v);
            }
        });
        view = finder.findRequiredView(source,
                R.id.released, "field 'released' and method 'released'");
        target.uncollectButton = finder.castView(view, R.id.released, "field 'released'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.released(v);
            }
        });
        target.commentOnLayout = finder.castView(finder.findRequiredView(source,
                R.id.comment_on, "field 'comment_on'"), R.id.comment_on, "field 'comment_on'");
        target.commentOnLinear = finder.castView(finder.findRequiredView(source,
                R.id.comment_on_linear, "field 'comment_on_linear'"), R.id.comment_on_linear, "field 'comment_on_linear'");
        target.commentCircle = finder.castView(finder.findRequiredView(source,
                R.id.comment_circle, "field 'comment_circle'"), R.id.comment_circle, "field 'comment_circle'");
        target.commentContent = finder.castView(finder.findRequiredView(source,
                R.id.comment_content, "field 'comment_content'"), R.id.comment_content, "field 'comment_content'");
        target.commentSend = finder.castView(finder.findRequiredView(source,
                R.id.comment_send, "field 'comment_send'"), R.id.comment_send, "field 'comment_send'");
        // image_back and share have no field on the target; only their listeners are installed
        // here.
        view = finder.findRequiredView(source,
                R.id.image_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        view = finder.findRequiredView(source,
                R.id.share, "method 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // share is called without the view because target.share takes no argument.
                target.share();
            }
        });
    }

    /**
     * Nulls the twelve view fields set in bind; the click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.commentCommentSend = null;
        target.hotNewsFrameLayout = null;
        target.refreshLayout = null;
        target.hotNewsRecyclerView = null;
        target.titleText = null;
        target.collectButton = null;
        target.uncollectButton = null;
        target.commentOnLayout = null;
        target.commentOnLinear = null;
        target.commentCircle = null;
        target.commentContent = null;
        target.commentSend = null;
    }

}
