/*
 * Looks up each required view of the article-detail layout by id, casts it into the matching field
 * of the target activity, and attaches click handlers that forward to the target's release,
 * released, back and share methods. bind must run before the activity reads any of these fields.
 * unbind sets the eleven view fields back to null, while the click listeners stay attached to the
 * views.
 */
package com.dranoto.news.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh00010_IndustryMediaArtcleDetailActivity$$ViewBinder<T extends Hh00010_IndustryMediaArtcleDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws with the quoted description when its id is not in the inflated
   * layout, so every id used here has to exist in that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'");
    target.detailFrameLayout = finder.castView(view, R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'");
    view = finder.findRequiredView(source, R.id.comment_on_linear, "field 'comment_on_linear'");
    target.commentOnLinear = finder.castView(view, R.id.comment_on_linear, "field 'comment_on_linear'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_industry_media_artcle_detail, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeRefreshLayout_industry_media_artcle_detail, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_industry_media_artcle_detail, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_industry_media_artcle_detail, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    // The release view is both a field and a click target, so one lookup serves the cast and the
    // listener; the released view below works the same way.
    view = finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
    target.collectImage = finder.castView(view, R.id.release, "field 'release'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls target.release
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.release(v);
      }
    });
    view = finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
    target.collectedImage = finder.castView(view, R.id.released, "field 'released'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.released(v);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_on, "field 'comment_on'");
    target.commentOn = finder.castView(view, R.id.comment_on, "field 'comment_on'");
    view = finder.findRequiredView(source, R.id.comment_circle, "field 'comment_circle'");
    target.commentCircle = finder.castView(view, R.id.comment_circle, "field 'comment_circle'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.commentContent = finder.castView(view, R.id.comment_content, "field 'comment_content'");
    view = finder.findRequiredView(source, R.id.comment_send, "field 'comment_send'");
    target.commentSend = finder.castView(view, R.id.comment_send, "field 'comment_send'");
    // image_back and share are bound only as click targets and no field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back(v);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.share();
      }
    });
  }

  /**
   * Only the view fields are cleared here; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.detailFrameLayout = null;
    target.commentOnLinear = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.titleText = null;
    target.collectImage = null;
    target.collectedImage = null;
    target.commentOn = null;
    target.commentCircle = null;
    target.commentContent = null;
    target.commentSend = null;
  }
}
