/*
 * Binds the views of the thematic news detail screen into the activity's fields and click
 * handlers, and clears those fields again. bind looks up each view by resource id in source and
 * casts it into the matching target field. It also attaches debouncing click listeners that
 * forward to release, released, back and share. unbind nulls only the field references and leaves
 * the listeners set on the views.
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

public class Hh00011_ThematicNewsDetailActivity$$ViewBinder<T extends Hh00011_ThematicNewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails inside bind
   * instead of leaving a null field. The quoted string only names the field or method in that
   * failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'");
    target.hotNewsDetailFrameLayout = finder.castView(view, R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'");
    // One lookup of release serves two purposes: the view is stored as collectIcon and is also the
    // button whose click calls release.
    view = finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
    target.collectIcon = finder.castView(view, R.id.release, "field 'release'");
    // The debouncing listener collapses rapid repeated taps, so one burst of taps on the icon
    // sends a single collect request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.release(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
    target.cancelCollectIcon = finder.castView(view, R.id.released, "field 'released'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.released(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_on_linear, "field 'comment_on_linear'");
    target.commentOnLinear = finder.castView(view, R.id.comment_on_linear, "field 'comment_on_linear'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_thematic_news_detail, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_thematic_news_detail, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_thematic_news_detail, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_thematic_news_detail, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.topTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.comment_on, "field 'comment_on'");
    target.commentOn = finder.castView(view, R.id.comment_on, "field 'comment_on'");
    view = finder.findRequiredView(source, R.id.comment_circle, "field 'comment_circle'");
    target.commentCircle = finder.castView(view, R.id.comment_circle, "field 'comment_circle'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.commentContent = finder.castView(view, R.id.comment_content, "field 'comment_content'");
    view = finder.findRequiredView(source, R.id.comment_send, "field 'comment_send'");
    target.commentSend = finder.castView(view, R.id.comment_send, "field 'comment_send'");
    // image_back and share get a handler but no field, which is why unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // share takes no argument, so unlike the other three handlers the clicked view is not
        // passed on.
        target.share();
      }
    });
  }

  /**
   * After this, every bound field is null, so activity code that touches one of these views later
   * would see null.
   */
  @Override public void unbind(T target) {
    target.hotNewsDetailFrameLayout = null;
    target.collectIcon = null;
    target.cancelCollectIcon = null;
    target.commentOnLinear = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.topTitle = null;
    target.commentOn = null;
    target.commentCircle = null;
    target.commentContent = null;
    target.commentSend = null;
  }
}
