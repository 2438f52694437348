/*
 * Binds the three views of a checkbox friend row to the holder's fields. Each view is looked up by
 * id in the source view and cast to its field type, and unbind clears all three again.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_MyFriendsListCheckBoxAdapter$NewsHotHolder$$ViewBinder<T extends Hh0002_MyFriendsListCheckBoxAdapter.NewsHotHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so a layout without one of these ids fails at bind time; the
        // quoted field name only labels that error.
        target.nicknameView = finder.castView((View) finder.findRequiredView(source, R.id.user_nickname, "field 'user_nickname'"), R.id.user_nickname, "field 'user_nickname'");
        target.headImage = finder.castView((View) finder.findRequiredView(source, R.id.head_img, "field 'head_img'"), R.id.head_img, "field 'head_img'");
        target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.fans_checkbox, "field 'fans_checkbox'"), R.id.fans_checkbox, "field 'fans_checkbox'");
    }

    @Override
    public void unbind(T target) {
        target.nicknameView = null;
        target.headImage = null;
        target.checkBox = null;
    }
}
