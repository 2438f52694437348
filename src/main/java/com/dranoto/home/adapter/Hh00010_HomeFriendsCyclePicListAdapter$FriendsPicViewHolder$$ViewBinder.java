/*
 * Wires the two views of a friends-pic row to the holder's fields by id when bound and clears them
 * on unbind. findRequiredView fails when the layout lacks either id, and the quoted text only
 * names the field in that failure message.
 */
package com.dranoto.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh00010_HomeFriendsCyclePicListAdapter$FriendsPicViewHolder$$ViewBinder<T extends Hh00010_HomeFriendsCyclePicListAdapter.FriendsPicViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.picView = finder.castView((View) finder.findRequiredView(source, R.id.friends_pic, "field 'mFriendsPic'"), R.id.friends_pic, "field 'mFriendsPic'");
        target.itemContainer = finder.castView((View) finder.findRequiredView(source, R.id.item_linear_friends_container, "field 'mLinearItemLatestContainer'"), R.id.item_linear_friends_container, "field 'mLinearItemLatestContainer'");

    }

    @Override
    public void unbind(T target) {
        target.picView = null;
        target.itemContainer = null;
    }
}
