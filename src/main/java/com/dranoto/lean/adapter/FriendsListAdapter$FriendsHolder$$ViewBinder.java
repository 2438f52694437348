/*
 * Connects a friends-row holder to its views: bind finds each of three ids under the row's view
 * and casts it into the matching holder field, and unbind sets the same three fields back to null.
 */
package com.dranoto.lean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class FriendsListAdapter$FriendsHolder$$ViewBinder<T extends FriendsListAdapter.FriendsHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a row layout missing any of these ids fails here instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.user_nickname, "field 'user_nickname'");
        target.userNickname = finder.castView(view, R.id.user_nickname, "field 'user_nickname'");
        view = finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
        target.headImg = finder.castView(view, R.id.head_img, "field 'head_img'");
        view = finder.findRequiredView(source, R.id.out_group, "field 'out_group'");
        target.outGroup = finder.castView(view, R.id.out_group, "field 'out_group'");
    }

    @Override
    public void unbind(T target) {
        target.userNickname = null;
        target.headImg = null;
        target.outGroup = null;
    }
}
