/*
 * Wires a ranking row's views into a ContributionViewHolder. bind finds ten views in source by id
 * and stores each on the holder, and unbind sets those same ten fields back to null so the holder
 * drops its view references.
 */
package com.dranoto.own.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class BenefitListAdapter$ContributionViewHolder$$ViewBinder<T extends BenefitListAdapter.ContributionViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from the row, so the
   * layout must contain all ten ids. castView then casts each view to the field's declared type
   * and raises an error naming that field if the types disagree.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_num, "field 'mContributionNum'");
    target.numText = finder.castView(view, R.id.text_num, "field 'mContributionNum'");
    view = finder.findRequiredView(source, R.id.contribution_avatar, "field 'mContributionAvatar'");
    target.avatarImage = finder.castView(view, R.id.contribution_avatar, "field 'mContributionAvatar'");
    view = finder.findRequiredView(source, R.id.contribution_level, "field 'mContributionLevel'");
    target.levelText = finder.castView(view, R.id.contribution_level, "field 'mContributionLevel'");
    view = finder.findRequiredView(source, R.id.contribution_nicename, "field 'mContributionNicename'");
    target.nicknameText = finder.castView(view, R.id.contribution_nicename, "field 'mContributionNicename'");
    view = finder.findRequiredView(source, R.id.contribution_sex, "field 'mContributionSex'");
    target.sexImage = finder.castView(view, R.id.contribution_sex, "field 'mContributionSex'");
    view = finder.findRequiredView(source, R.id.fancontribution_send, "field 'mContributionSend'");
    target.sendText = finder.castView(view, R.id.fancontribution_send, "field 'mContributionSend'");
    view = finder.findRequiredView(source, R.id.contribution_real, "field 'mContributionReal'");
    target.realImage = finder.castView(view, R.id.contribution_real, "field 'mContributionReal'");
    // itemContainer is the view the adapter later tags with the item id and makes clickable.
    view = finder.findRequiredView(source, R.id.contribution_item_container, "field 'mItemContainer'");
    target.itemContainer = finder.castView(view, R.id.contribution_item_container, "field 'mItemContainer'");
    view = finder.findRequiredView(source, R.id.contribution_avatar_bg, "field 'mContributionAvatarBg'");
    target.avatarBgImage = finder.castView(view, R.id.contribution_avatar_bg, "field 'mContributionAvatarBg'");
    view = finder.findRequiredView(source, R.id.revenue, "field 'mRevenue'");
    target.revenueText = finder.castView(view, R.id.revenue, "field 'mRevenue'");
  }

  /**
   * Only the holder's fields are cleared here; the views themselves, and any listeners set on
   * them, are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.numText = null;
    target.avatarImage = null;
    target.levelText = null;
    target.nicknameText = null;
    target.sexImage = null;
    target.sendText = null;
    target.realImage = null;
    target.itemContainer = null;
    target.avatarBgImage = null;
    target.revenueText = null;
  }
}
