/*
 * Looks up the hot news detail screen's views by resource id, stores them in the activity's
 * fields, and attaches click handlers that call the activity's release, released, back and share
 * methods. bind must run before any of those fields are read. unbind clears the same eleven fields
 * again. Every lookup is required, so a layout missing any of these ids makes bind fail instead of
 * leaving a field null.
 */
package com.dranoto.news.activity;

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

/**
 * T is bounded by the activity class, so target exposes that activity's package-visible fields and
 * handler methods without casts.
 */
public class Hh0007_HotNewsDetailActivity$$ViewBinder<T extends Hh0007_HotNewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are found inside source, such as the activity itself. Each string is
   * the description ButterKnife reports when a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_hot_news_detail, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_hot_news_detail, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_hot_news_detail, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_hot_news_detail, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    // One lookup both fills collectIcon and receives the click handler. DebouncingOnClickListener
    // drops a repeat click that arrives before the previous one has been dispatched.
    view = finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
    target.collectIcon = finder.castView(view, R.id.release, "field 'release'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.release(p0);
        }
      });
    ((View) finder.findRequiredView(source, R.id.image_back, "method 'back'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.back(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
    target.collectedIcon = finder.castView(view, R.id.released, "field 'released'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.released(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.comment_on, "field 'comment_on'");
    target.commentOnLayout = finder.castView(view, R.id.comment_on, "field 'comment_on'");
    view = finder.findRequiredView(source, R.id.comment_on_linear, "field 'comment_on_linear'");
    target.commentOnLinear = finder.castView(view, R.id.comment_on_linear, "field 'comment_on_linear'");
    view = finder.findRequiredView(source, R.id.comment_circle, "field 'comment_circle'");
    target.commentCircleLayout = finder.castView(view, R.id.comment_circle, "field 'comment_circle'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.commentInput = finder.castView(view, R.id.comment_content, "field 'comment_content'");
    view = finder.findRequiredView(source, R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'");
    target.frameLayout = finder.castView(view, R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'");
    view = finder.findRequiredView(source, R.id.comment_send, "field 'comment_send'");
    target.commentSendButton = finder.castView(view, R.id.comment_send, "field 'comment_send'");
    // share() takes no argument, so the clicked view p0 is not passed on.
    view = finder.findRequiredView(source, R.id.share, "method 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.share();
        }
      });
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay on the views and still call into
   * target.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.titleText = null;
    target.collectIcon = null;
    target.collectedIcon = null;
    target.commentOnLayout = null;
    target.commentOnLinear = null;
    target.commentCircleLayout = null;
    target.commentInput = null;
    target.frameLayout = null;
    target.commentSendButton = null;
  }
}
