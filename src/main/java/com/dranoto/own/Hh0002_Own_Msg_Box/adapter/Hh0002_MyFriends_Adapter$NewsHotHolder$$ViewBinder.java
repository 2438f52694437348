/*
 * Binds the nickname text and avatar image of a plain friend row to the holder's fields by id, and
 * nulls both on unbind so the holder drops its view references.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_MyFriends_Adapter$NewsHotHolder$$ViewBinder<T extends Hh0002_MyFriends_Adapter.NewsHotHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Both lookups are required; a layout missing either id fails at bind.
        target.nicknameView = finder.castView((View) finder.findRequiredView(source, R.id.user_nickname, "field 'user_nickname'"), R.id.user_nickname, "field 'user_nickname'");
        target.headImage = finder.castView((View) finder.findRequiredView(source, R.id.head_img, "field 'head_img'"), R.id.head_img, "field 'head_img'");
    }

    @Override
    public void unbind(T target) {
        target.nicknameView = null;
        target.headImage = null;
    }
}
