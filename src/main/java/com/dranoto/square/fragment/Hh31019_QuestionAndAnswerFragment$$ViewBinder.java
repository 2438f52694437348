/*
 * Finds the question fragment's refresh layout and list views by id, fails through the finder when
 * either is missing, casts each to its field's type, and clears both fields again on unbind.
 */
package com.dranoto.square.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31019_QuestionAndAnswerFragment$$ViewBinder<T extends com.dranoto.square.fragment.Hh31019_QuestionAndAnswerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Setting both fields to null drops the fragment's hold on the old views once its view is
    // gone.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
