/*
 * Connects the detail screen's views and click handlers to an activity instance, and disconnects
 * them again. bind looks up each view by resource id in the source and stores it in the activity's
 * field. For the favourite icons, the back arrow and the share icon, it also sets a click listener
 * that calls the matching activity method. unbind clears only the view fields that bind assigned.
 * It leaves the click listeners on the views.
 */
package com.dranoto.news.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * T is bounded to the detail activity, so every field and method named below must stay reachable
 * from this package.
 */
public class Hh00010_IndustryMediaArtcleDetailReleaseActivity$$ViewBinder<T extends Hh00010_IndustryMediaArtcleDetailReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id. The quoted text names the
    // field in that error, so a missing id in the layout stops binding at the first absent view.
    view = finder.findRequiredView(source, R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'");
    target.hotNewsFrameLayout = finder.castView(view, R.id.hot_news_detail_framelayout, "field 'hot_news_detail_framelayout'");
    view = finder.findRequiredView(source, R.id.comment_on_linear, "field 'comment_on_linear'");
    target.commentOnLinear = finder.castView(view, R.id.comment_on_linear, "field 'comment_on_linear'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_industry_media_artcle_detail, "field 'mSwipeRefreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeRefreshLayout_industry_media_artcle_detail, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_industry_media_artcle_detail, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_industry_media_artcle_detail, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'mTextTopTitle'");
    // This view is both stored in releaseIcon and wired to release(), so the description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
    target.releaseIcon = finder.castView(view, R.id.release, "field 'release'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks triggers a single
    // release call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.release(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
    target.releasedIcon = finder.castView(view, R.id.released, "field 'released'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.released(clickedView);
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
    // The back arrow and the share icon are bound only for their clicks. No field keeps them,
    // which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // share() takes no argument, unlike the other handlers, so the clicked view is not passed
        // on.
        target.share();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.hotNewsFrameLayout = null;
    target.commentOnLinear = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.titleText = null;
    target.releaseIcon = null;
    target.releasedIcon = null;
    target.commentOn = null;
    target.commentCircle = null;
    target.commentContent = null;
    target.commentSend = null;
  }
}
