/*
 * Copies the six views of one apprentice row into the matching fields of a ContributionViewHolder
 * and clears them again on unbind. bind looks up each id under the source, fails through the
 * finder if the id is absent, and casts the view to the field's widget type. unbind nulls the same
 * fields so the holder no longer references the row.
 */
package com.dranoto.teacher.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh11023_ApprenticeToBeAuditedAdapter$ContributionViewHolder$$ViewBinder<T extends Hh11023_ApprenticeToBeAuditedAdapter.ContributionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted label is used only in the finder's error report; it need not equal the Java field
    // name, as the nicename and avatar lines show.
    view = finder.findRequiredView(source, R.id.pass, "field 'pass'");
    target.passButton = (Button) finder.castView(view, R.id.pass, "field 'pass'");
    view = finder.findRequiredView(source, R.id.agree, "field 'agree'");
    target.agreeButton = (Button) finder.castView(view, R.id.agree, "field 'agree'");
    view = finder.findRequiredView(source, R.id.delete_but, "field 'delete_but'");
    target.deleteButton = (Button) finder.castView(view, R.id.delete_but, "field 'delete_but'");
    view = finder.findRequiredView(source, R.id.contribution_nicename, "field 'mContributionNicename'");
    target.nicename = (TextView) finder.castView(view, R.id.contribution_nicename, "field 'mContributionNicename'");
    view = finder.findRequiredView(source, R.id.contribution_avatar, "field 'mContributionAvatar'");
    target.avatar = (ImageView) finder.castView(view, R.id.contribution_avatar, "field 'mContributionAvatar'");
    view = finder.findRequiredView(source, R.id.contribution_item_container, "field 'mItemContainer'");
    target.itemContainer = (LinearLayout) finder.castView(view, R.id.contribution_item_container, "field 'mItemContainer'");
  }

  @Override
  public void unbind(T target) {
    target.passButton = null;
    target.agreeButton = null;
    target.deleteButton = null;
    target.nicename = null;
    target.avatar = null;
    target.itemContainer = null;
  }
}
