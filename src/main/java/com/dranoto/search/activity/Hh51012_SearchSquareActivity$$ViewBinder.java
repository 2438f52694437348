/*
 * Connects the search-square screen's views to fields of the target activity and sends taps on its
 * category rows, back button and search button to the activity's handler methods. bind looks up
 * each view by resource id through the Finder, casts it where the field has a specific widget
 * type, and attaches a DebouncingOnClickListener that forwards the tap to the target. unbind later
 * nulls the same fields. bind has to run once the activity's layout exists, because
 * findRequiredView throws when an id is missing, and the fields it fills are the ones search() and
 * the row handlers read.
 */
package com.dranoto.search.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * T is bounded to the search-square activity so that bind can assign its package-private fields
 * and call its click methods directly, with no reflection.
 */
public class Hh51012_SearchSquareActivity$$ViewBinder<T extends com.dranoto.search.activity.Hh51012_SearchSquareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills every bound field in one pass over the layout; each required lookup uses the quoted
   * description only to build the error message when the id cannot be found.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each block overwrites it before using it, so the order
    // of the blocks does not matter.
    View view;
    // castView converts the plain View into the field's declared type (EditText here), so a layout
    // that puts a different widget under this id fails during bind rather than at first use.
    view = finder.findRequiredView(source, R.id.edit_input_keyword, "field 'mEditInputKeyword'");
    target.keywordInput = finder.castView(view, R.id.edit_input_keyword, "field 'mEditInputKeyword'");
    // The eleven views found under ids a through k are stored as plain View with no cast, because
    // the activity only toggles their visibility.
    view = finder.findRequiredView(source, R.id.a, "field 'a'");
    target.newsInformationDivider = view;
    view = finder.findRequiredView(source, R.id.b, "field 'b'");
    target.newsMediaDivider = view;
    view = finder.findRequiredView(source, R.id.c, "field 'c'");
    target.newsIndustryDivider = view;
    view = finder.findRequiredView(source, R.id.d, "field 'd'");
    target.recruitInformationDivider = view;
    view = finder.findRequiredView(source, R.id.e, "field 'e'");
    target.jobInformationDivider = view;
    view = finder.findRequiredView(source, R.id.f, "field 'f'");
    target.shipTimeInformationDivider = view;
    view = finder.findRequiredView(source, R.id.g, "field 'g'");
    target.questionAnswerDivider = view;
    view = finder.findRequiredView(source, R.id.h, "field 'h'");
    target.friendsCycleDivider = view;
    view = finder.findRequiredView(source, R.id.i, "field 'i'");
    target.livingDivider = view;
    view = finder.findRequiredView(source, R.id.j, "field 'j'");
    target.videoDivider = view;
    view = finder.findRequiredView(source, R.id.k, "field 'k'");
    target.usersDivider = view;
    // The container of all result rows; the activity sets it to VISIBLE after the first successful
    // search.
    view = finder.findRequiredView(source, R.id.search_items, "field 'search_items'");
    target.searchItems = finder.castView(view, R.id.search_items, "field 'search_items'");
    view = finder.findRequiredView(source, R.id.news_industry, "field 'news_industry'");
    target.newsIndustryText = finder.castView(view, R.id.news_industry, "field 'news_industry'");
    // This view is both stored in a field and given a click listener, which is why the description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.news_industry_linear, "field 'news_industry_linear' and method 'news_industry_linear'");
    target.newsIndustryLinear = finder.castView(view, R.id.news_industry_linear, "field 'news_industry_linear'");
    // DebouncingOnClickListener drops further taps until its posted re-enable runs, so a fast
    // double tap on a row opens its list screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // The tapped view is passed straight to the handler; the handlers ignore it and read the
        // keyword box instead.
        target.news_industry_linear(v);
      }
    });
    // The same three-step pattern repeats for every category: the count TextView, then the row
    // layout, then a click listener on that row.
    view = finder.findRequiredView(source, R.id.news_media, "field 'news_media'");
    target.newsMediaText = finder.castView(view, R.id.news_media, "field 'news_media'");
    view = finder.findRequiredView(source, R.id.news_media_linear, "field 'news_media_linear' and method 'news_media_linear'");
    target.newsMediaLinear = finder.castView(view, R.id.news_media_linear, "field 'news_media_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.news_media_linear(v);
      }
    });
    // The news-information count text is filled later from hotnews_count, not from a key named
    // after this id.
    view = finder.findRequiredView(source, R.id.news_information, "field 'news_information'");
    target.newsInformationText = finder.castView(view, R.id.news_information, "field 'news_information'");
    view = finder.findRequiredView(source, R.id.news_information_linear, "field 'news_information_linear' and method 'news_information_linear'");
    target.newsInformationLinear = finder.castView(view, R.id.news_information_linear, "field 'news_information_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.news_information_linear(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_information, "field 'recruit_information'");
    target.recruitInformationText = finder.castView(view, R.id.recruit_information, "field 'recruit_information'");
    view = finder.findRequiredView(source, R.id.recruit_information_linear, "field 'recruit_information_linear' and method 'recruit_information_linear'");
    target.recruitInformationLinear = finder.castView(view, R.id.recruit_information_linear, "field 'recruit_information_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.recruit_information_linear(v);
      }
    });
    view = finder.findRequiredView(source, R.id.job_information, "field 'job_information'");
    target.jobInformationText = finder.castView(view, R.id.job_information, "field 'job_information'");
    view = finder.findRequiredView(source, R.id.job_information_linear, "field 'job_information_linear' and method 'job_information_linear'");
    target.jobInformationLinear = finder.castView(view, R.id.job_information_linear, "field 'job_information_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.job_information_linear(v);
      }
    });
    // The ship-time row follows the same pattern, and its handler opens the ship-time list
    // activity.
    view = finder.findRequiredView(source, R.id.ship_time_information, "field 'ship_time_information'");
    target.shipTimeInformationText = finder.castView(view, R.id.ship_time_information, "field 'ship_time_information'");
    view = finder.findRequiredView(source, R.id.ship_time_information_linear, "field 'ship_time_information_linear' and method 'ship_time_information_linear'");
    target.shipTimeInformationLinear = finder.castView(view, R.id.ship_time_information_linear, "field 'ship_time_information_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.ship_time_information_linear(v);
      }
    });
    view = finder.findRequiredView(source, R.id.question_answer, "field 'question_answer'");
    target.questionAnswerText = finder.castView(view, R.id.question_answer, "field 'question_answer'");
    view = finder.findRequiredView(source, R.id.question_answer_linear, "field 'question_answer_linear' and method 'question_answer_linear'");
    target.questionAnswerLinear = finder.castView(view, R.id.question_answer_linear, "field 'question_answer_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.question_answer_linear(v);
      }
    });
    // The friends-cycle row is bound like the others; its field has the same annotation in the
    // activity.
    view = finder.findRequiredView(source, R.id.friends_cycle, "field 'friends_cycle'");
    target.friendsCycleText = finder.castView(view, R.id.friends_cycle, "field 'friends_cycle'");
    view = finder.findRequiredView(source, R.id.friends_cycle_linear, "field 'friends_cycle_linear' and method 'friends_cycle_linear'");
    target.friendsCycleLinear = finder.castView(view, R.id.friends_cycle_linear, "field 'friends_cycle_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.friends_cycle_linear(v);
      }
    });
    view = finder.findRequiredView(source, R.id.living, "field 'living'");
    target.livingText = finder.castView(view, R.id.living, "field 'living'");
    view = finder.findRequiredView(source, R.id.living_linear, "field 'living_linear' and method 'living_linear'");
    target.livingLinear = finder.castView(view, R.id.living_linear, "field 'living_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.living_linear(v);
      }
    });
    view = finder.findRequiredView(source, R.id.video, "field 'video'");
    target.videoText = finder.castView(view, R.id.video, "field 'video'");
    view = finder.findRequiredView(source, R.id.video_linear, "field 'video_linear' and method 'video_linear'");
    target.videoLinear = finder.castView(view, R.id.video_linear, "field 'video_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.video_linear(v);
      }
    });
    // The users row is the last category block; after it, only the back and search buttons remain.
    view = finder.findRequiredView(source, R.id.users, "field 'users'");
    target.usersText = finder.castView(view, R.id.users, "field 'users'");
    view = finder.findRequiredView(source, R.id.users_linear, "field 'users_linear' and method 'users_linear'");
    target.usersLinear = finder.castView(view, R.id.users_linear, "field 'users_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.users_linear(v);
      }
    });
    // The back button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.back(v);
      }
    });
    // The search button is also bound for clicks only; its handler reads keywordInput, which must
    // already be assigned by this point.
    view = finder.findRequiredView(source, R.id.btn_search, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.search(v);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order. Only the field references are
   * cleared; the listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(final T target) {
    // After this, any handler or callback that still reaches a field will throw a
    // NullPointerException, including a search response that arrives late.
    target.keywordInput = null;
    target.newsInformationDivider = null;
    target.newsMediaDivider = null;
    target.newsIndustryDivider = null;
    target.recruitInformationDivider = null;
    target.jobInformationDivider = null;
    target.shipTimeInformationDivider = null;
    target.questionAnswerDivider = null;
    target.friendsCycleDivider = null;
    target.livingDivider = null;
    target.videoDivider = null;
    target.usersDivider = null;
    target.searchItems = null;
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
    // This is the last field bound in bind; the back and search buttons have no fields, so there
    // are none for them here.
    target.usersLinear = null;
  }
}
