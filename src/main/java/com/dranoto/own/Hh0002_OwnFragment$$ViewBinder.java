/*
 * Connects Hh0002_OwnFragment to its layout: bind looks up each required view in source, stores
 * six of them in the fragment's fields, and attaches debounced click listeners that forward to
 * eleven fragment methods. The fragment's view fields are usable only after bind has run, and
 * unbind sets them back to null. A view id missing from the layout makes findRequiredView throw,
 * so every listed id must exist in whatever layout source holds.
 */
package com.dranoto.own;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_OwnFragment$$ViewBinder<T extends com.dranoto.own.Hh0002_OwnFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Runs each lookup in order and reuses one local view variable. The quoted strings only label
     * the target in the exception text when a view is missing or has the wrong type, which is why
     * they can differ from the real field names.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_user_fans, "field 'mTextUserFans'");
        // castView casts to the field's declared type, TextView here, and throws if the layout
        // holds a view of another class under this id.
        target.textUserFans = finder.castView(view, R.id.text_user_fans, "field 'mTextUserFans'");
        view = finder.findRequiredView(source, R.id.text_user_follows, "field 'mTextUserFollows'");
        target.textUserFollows = finder.castView(view, R.id.text_user_follows, "field 'mTextUserFollows'");
        view = finder.findRequiredView(source, R.id.text_friends_num, "field 'mTextFriendsNum'");
        target.textFriendsNum = finder.castView(view, R.id.text_friends_num, "field 'mTextFriendsNum'");
        view = finder.findRequiredView(source, R.id.image_own_user_avatar, "field 'mImageOwnUserAvatar'");
        target.imageOwnUserAvatar = finder.castView(view, R.id.image_own_user_avatar, "field 'mImageOwnUserAvatar'");
        view = finder.findRequiredView(source, R.id.text_user_nick, "field 'mTextUserNick'");
        target.textUserNick = finder.castView(view, R.id.text_user_nick, "field 'mTextUserNick'");
        view = finder.findRequiredView(source, R.id.text_user_id, "field 'text_user_id'");
        target.textUserSignature = finder.castView(view, R.id.text_user_id, "field 'text_user_id'");
        // Clicks go to the avatar container, not to the avatar image, so the image field is only a
        // target for the loaded picture.
        view = finder.findRequiredView(source, R.id.frame_own_avatar_container, "method 'clickAvatarName'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // dispatched, so a quick double tap calls the fragment method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickAvatarName(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_own_money_container, "method 'chargeMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.chargeMoney(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.hh0002_own_fragment_mysub, "method 'hh0002_own_fragment_mysub'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.hh0002_own_fragment_mysub(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.hh0002_own_fragment_zhuanlan, "method 'hh0002_own_fragment_zhuanlan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.hh0002_own_fragment_zhuanlan(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_own_goExchange, "method 'GoExchange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.GoExchange(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.hh0002_own_fragment_myrelease, "method 'GoMyRelease'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.GoMyRelease(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.hh0002_own_fragment_mycollection, "method 'GoMyCollection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.GoMyCollection(p0);
            }
        });
        // image_right is bound only as a click source; the fragment keeps no field for this view.
        view = finder.findRequiredView(source, R.id.image_right, "method 'image_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.image_right(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_own_fans_container, "method 'linear_own_fans_container'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.linear_own_fans_container(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_own_follow_container, "method 'linear_own_follow_container'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.linear_own_follow_container(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_own_friends_container, "method 'linear_own_friends_container'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.linear_own_friends_container(p0);
            }
        });
    }

    /**
     * Nulls only the six view fields; the click listeners set in bind stay on their views and
     * still reference target.
     */
    @Override public void unbind(T target) {
        target.textUserFans = null;
        target.textUserFollows = null;
        target.textFriendsNum = null;
        target.imageOwnUserAvatar = null;
        target.textUserNick = null;
        target.textUserSignature = null;
    }
}
