/*
 * Wires the fragment's two layout views into its fields in bind and clears them in unbind, so the
 * fragment holds no view references after unbinding.
 */
package com.dranoto.look.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh41001_LivingFragment$$ViewBinder<T extends Hh41001_LivingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView looks the id up in source and throws with the quoted field description
        // if the view is absent; castView then casts it to the field's type.
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout_video, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout_video, "field 'mSwipeRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_video, "field 'mRecyclerView'"), R.id.recyclerView_video, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
