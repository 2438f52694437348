/*
 * Fills the ten view fields of a ContributionListAdapter.ContributionViewHolder from one row
 * layout. Each field is looked up by id with findRequiredView and then cast by castView to the
 * field's declared type. unbind sets all ten back to null. The holder's constructor calls
 * ButterKnife.bind, so these lookups run once for each row view created, not on every rebind.
 */
package com.dranoto.own.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class ContributionListAdapter$ContributionViewHolder$$ViewBinder<T extends ContributionListAdapter.ContributionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the row layout. castView fails if the
    // view's class does not fit the field type. In both cases the quoted text names the field in
    // the error.
    view = finder.findRequiredView(source, R.id.text_num, "field 'mContributionNum'");
    target.numText = finder.castView(view, R.id.text_num, "field 'mContributionNum'");
    view = finder.findRequiredView(source, R.id.contribution_avatar, "field 'mContributionAvatar'");
    target.avatarImage = finder.castView(view, R.id.contribution_avatar, "field 'mContributionAvatar'");
    view = finder.findRequiredView(source, R.id.contribution_level, "field 'mContributionLevel'");
    target.levelText = finder.castView(view, R.id.contribution_level, "field 'mContributionLevel'");
    view = finder.findRequiredView(source, R.id.contribution_nicename, "field 'mContributionNicename'");
    target.nicenameText = finder.castView(view, R.id.contribution_nicename, "field 'mContributionNicename'");
    view = finder.findRequiredView(source, R.id.contribution_sex, "field 'mContributionSex'");
    target.sexImage = finder.castView(view, R.id.contribution_sex, "field 'mContributionSex'");
    view = finder.findRequiredView(source, R.id.fancontribution_send, "field 'mContributionSend'");
    target.sendText = finder.castView(view, R.id.fancontribution_send, "field 'mContributionSend'");
    view = finder.findRequiredView(source, R.id.contribution_real, "field 'mContributionReal'");
    target.realImage = finder.castView(view, R.id.contribution_real, "field 'mContributionReal'");
    // itemContainer is the view the adapter tags with the item id and makes clickable.
    view = finder.findRequiredView(source, R.id.contribution_item_container, "field 'mItemContainer'");
    target.itemContainer = finder.castView(view, R.id.contribution_item_container, "field 'mItemContainer'");
    // avatarBgImage holds the medal image that the adapter shows only for the first three ranks.
    view = finder.findRequiredView(source, R.id.contribution_avatar_bg, "field 'mContributionAvatarBg'");
    target.avatarBgImage = finder.castView(view, R.id.contribution_avatar_bg, "field 'mContributionAvatarBg'");
    view = finder.findRequiredView(source, R.id.consume, "field 'mConsume'");
    target.consumeView = finder.castView(view, R.id.consume, "field 'mConsume'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.numText = null;
    target.avatarImage = null;
    target.levelText = null;
    target.nicenameText = null;
    target.sexImage = null;
    target.sendText = null;
    target.realImage = null;
    target.itemContainer = null;
    target.avatarBgImage = null;
    target.consumeView = null;
  }
}
