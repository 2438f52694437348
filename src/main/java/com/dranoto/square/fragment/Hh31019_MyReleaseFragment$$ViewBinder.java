/*
 * Binds the fragment's two views: bind() finds each required view by id in the source, casts it to
 * the field's type and stores it on the target, and unbind() sets the same two fields back to null
 * so the fragment stops holding them.
 */
package com.dranoto.square.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31019_MyReleaseFragment$$ViewBinder<T extends Hh31019_MyReleaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView uses the quoted field text when it reports a missing id, and castView
        // then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_recruit_information, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
        target.recruitRecyclerView = finder.castView(view, R.id.recyclerView_recruit_information, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Both fields are cleared together, matching the two fields set in bind().
        target.swipeRefreshLayout = null;
        target.recruitRecyclerView = null;
    }
}
