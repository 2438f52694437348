/*
 * Wires Hh51001_SearchActivity's views and two click handlers from its inflated layout;
 * ButterKnife uses this class to bind that activity. bind looks up each id in source through the
 * finder, casts the view to the field's type where the field is not a plain View, and stores it on
 * the target. It then attaches debounced click listeners that call back() and search(). unbind
 * nulls the same view fields. Because it writes the target's package-private fields directly, it
 * must stay in the activity's package and match the activity's field names and types.
 */
package com.dranoto.search.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * The type parameter lets one binder serve the activity or any subclass, since every field and
 * method it touches is declared on Hh51001_SearchActivity.
 */
public class Hh51001_SearchActivity$$ViewBinder<T extends Hh51001_SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails at once if its id is missing from source, so every listed id
   * must exist in the layout. The quoted description is only what the finder reports in that
   * failure and need not match the current field name: for example, refreshLayout is described as
   * 'mSwipeRefreshLayout'.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_home_search, "field 'mSwipeRefreshLayout'");
    // castView casts to the target field's declared type, which is inferred from the assignment.
    // The layout element with this id must therefore be of the type declared in the activity.
    target.refreshLayout = finder.castView(view, R.id.swipeRefreshLayout_home_search, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_home_search, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_home_search, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edit_input_keyword, "field 'mEditInputKeyword'");
    target.keywordInput = finder.castView(view, R.id.edit_input_keyword, "field 'mEditInputKeyword'");
    view = finder.findRequiredView(source, R.id.a, "field 'a'");
    // The sectionView fields are declared as plain View, so there is no cast and any kind of
    // element with these ids is accepted.
    target.sectionViewA = view;
    view = finder.findRequiredView(source, R.id.b, "field 'b'");
    target.sectionViewB = view;
    view = finder.findRequiredView(source, R.id.c, "field 'c'");
    target.sectionViewC = view;
    view = finder.findRequiredView(source, R.id.d, "field 'd'");
    target.sectionViewD = view;
    view = finder.findRequiredView(source, R.id.e, "field 'e'");
    target.sectionViewE = view;
    view = finder.findRequiredView(source, R.id.f, "field 'f'");
    target.sectionViewF = view;
    view = finder.findRequiredView(source, R.id.g, "field 'g'");
    target.sectionViewG = view;
    view = finder.findRequiredView(source, R.id.h, "field 'h'");
    target.sectionViewH = view;
    view = finder.findRequiredView(source, R.id.i, "field 'i'");
    target.sectionViewI = view;
    view = finder.findRequiredView(source, R.id.j, "field 'j'");
    target.sectionViewJ = view;
    view = finder.findRequiredView(source, R.id.k, "field 'k'");
    target.sectionViewK = view;
    // search_items and the filter text and linear pairs below are cast to the TextView and
    // LinearLayout types declared in the activity.
    view = finder.findRequiredView(source, R.id.search_items, "field 'search_items'");
    target.searchItemsLayout = finder.castView(view, R.id.search_items, "field 'search_items'");
    view = finder.findRequiredView(source, R.id.news_industry, "field 'news_industry'");
    target.newsIndustryText = finder.castView(view, R.id.news_industry, "field 'news_industry'");
    view = finder.findRequiredView(source, R.id.news_industry_linear, "field 'news_industry_linear'");
    target.newsIndustryLinear = finder.castView(view, R.id.news_industry_linear, "field 'news_industry_linear'");
    view = finder.findRequiredView(source, R.id.news_media, "field 'news_media'");
    target.newsMediaText = finder.castView(view, R.id.news_media, "field 'news_media'");
    view = finder.findRequiredView(source, R.id.news_media_linear, "field 'news_media_linear'");
    target.newsMediaLinear = finder.castView(view, R.id.news_media_linear, "field 'news_media_linear'");
    view = finder.findRequiredView(source, R.id.news_information, "field 'news_information'");
    target.newsInformationText = finder.castView(view, R.id.news_information, "field 'news_information'");
    view = finder.findRequiredView(source, R.id.news_information_linear, "field 'news_information_linear'");
    target.newsInformationLinear = finder.castView(view, R.id.news_information_linear, "field 'news_information_linear'");
    view = finder.findRequiredView(source, R.id.recruit_information, "field 'recruit_information'");
    target.recruitInformationText = finder.castView(view, R.id.recruit_information, "field 'recruit_information'");
    view = finder.findRequiredView(source, R.id.recruit_information_linear, "field 'recruit_information_linear'");
    target.recruitInformationLinear = finder.castView(view, R.id.recruit_information_linear, "field 'recruit_information_linear'");
    view = finder.findRequiredView(source, R.id.job_information, "field 'job_information'");
    target.jobInformationText = finder.castView(view, R.id.job_information, "field 'job_information'");
    view = finder.findRequiredView(source, R.id.job_information_linear, "field 'job_information_linear'");
    target.jobInformationLinear = finder.castView(view, R.id.job_information_linear, "field 'job_information_linear'");
    view = finder.findRequiredView(source, R.id.ship_time_information, "field 'ship_time_information'");
    target.shipTimeInformationText = finder.castView(view, R.id.ship_time_information, "field 'ship_time_information'");
    view = finder.findRequiredView(source, R.id.ship_time_information_linear, "field 'ship_time_information_linear'");
    target.shipTimeInformationLinear = finder.castView(view, R.id.ship_time_information_linear, "field 'ship_time_information_linear'");
    view = finder.findRequiredView(source, R.id.question_answer, "field 'question_answer'");
    target.questionAnswerText = finder.castView(view, R.id.question_answer, "field 'question_answer'");
    view = finder.findRequiredView(source, R.id.question_answer_linear, "field 'question_answer_linear'");
    target.questionAnswerLinear = finder.castView(view, R.id.question_answer_linear, "field 'question_answer_linear'");
    view = finder.findRequiredView(source, R.id.friends_cycle, "field 'friends_cycle'");
    target.friendsCycleText = finder.castView(view, R.id.friends_cycle, "field 'friends_cycle'");
    view = finder.findRequiredView(source, R.id.friends_cycle_linear, "field 'friends_cycle_linear'");
    target.friendsCycleLinear = finder.castView(view, R.id.friends_cycle_linear, "field 'friends_cycle_linear'");
    view = finder.findRequiredView(source, R.id.living, "field 'living'");
    target.livingText = finder.castView(view, R.id.living, "field 'living'");
    view = finder.findRequiredView(source, R.id.living_linear, "field 'living_linear'");
    target.livingLinear = finder.castView(view, R.id.living_linear, "field 'living_linear'");
    view = finder.findRequiredView(source, R.id.video, "field 'video'");
    target.videoText = finder.castView(view, R.id.video, "field 'video'");
    view = finder.findRequiredView(source, R.id.video_linear, "field 'video_linear'");
    target.videoLinear = finder.castView(view, R.id.video_linear, "field 'video_linear'");
    view = finder.findRequiredView(source, R.id.users, "field 'users'");
    target.usersText = finder.castView(view, R.id.users, "field 'users'");
    view = finder.findRequiredView(source, R.id.users_linear, "field 'users_linear'");
    target.usersLinear = finder.castView(view, R.id.users_linear, "field 'users_linear'");
    // The back and search buttons have no fields; they are looked up only to attach listeners, and
    // their description names the method each one calls.
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // DebouncingOnClickListener filters a burst of repeated taps before doClick runs, so a quick
    // double tap does not call the activity twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          // Passes the clicked view through to back(View), which finishes the activity.
          target.back(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          // search(View) reads the input box into the keyword field, then either warns about empty
          // input or starts a search request.
          target.search(clickedView);
        }
      });
  }

  /**
   * Clears only the field references that bind set; the click listeners attached to image_back and
   * btn_search stay on those views.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound. Any field added to bind needs a
    // matching null here, or the activity keeps the old view after unbinding.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.keywordInput = null;
    target.sectionViewA = null;
    target.sectionViewB = null;
    target.sectionViewC = null;
    target.sectionViewD = null;
    target.sectionViewE = null;
    target.sectionViewF = null;
    target.sectionViewG = null;
    target.sectionViewH = null;
    target.sectionViewI = null;
    target.sectionViewJ = null;
    target.sectionViewK = null;
    target.searchItemsLayout = null;
    target.newsIndustryText = null;
    target.newsIndustryLinear = null;
    target.newsMediaText = null;
    target.newsMediaLinear = null;
    target.newsInformationText = null;
    target.newsInformationLinear = null;
    target.recruitInformationText = null;
    target.recruitInformationLinear = null;
    target.jobInformationText = null;
    target.jobInformationLinear = null;
    target.shipTimeInformationText = null;
    target.shipTimeInformationLinear = null;
    target.questionAnswerText = null;
    target.questionAnswerLinear = null;
    target.friendsCycleText = null;
    target.friendsCycleLinear = null;
    target.livingText = null;
    target.livingLinear = null;
    target.videoText = null;
    target.videoLinear = null;
    target.usersText = null;
    target.usersLinear = null;
  }
}
