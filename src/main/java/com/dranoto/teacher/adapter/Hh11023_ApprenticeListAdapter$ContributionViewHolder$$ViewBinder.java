/*
 * Wires the status, name, avatar and container views of one apprentice row into a
 * ContributionViewHolder by resource id. unbind clears those four fields to null.
 */
package com.dranoto.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh11023_ApprenticeListAdapter$ContributionViewHolder$$ViewBinder<T extends Hh11023_ApprenticeListAdapter.ContributionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. A row layout missing any of these four ids, or holding a view of
    // another type, fails here with an error carrying the quoted description.
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.contribution_nicename, "field 'mContributionNicename'");
    target.nicename = finder.castView(view, R.id.contribution_nicename, "field 'mContributionNicename'");
    view = finder.findRequiredView(source, R.id.contribution_avatar, "field 'mContributionAvatar'");
    target.avatar = finder.castView(view, R.id.contribution_avatar, "field 'mContributionAvatar'");
    view = finder.findRequiredView(source, R.id.contribution_item_container, "field 'mItemContainer'");
    target.itemContainer = finder.castView(view, R.id.contribution_item_container, "field 'mItemContainer'");
  }

  @Override public void unbind(T target) {
    target.type = null;
    target.nicename = null;
    target.avatar = null;
    target.itemContainer = null;
  }
}
