/*
 * Binds the profile screen's views and clicks to its activity in the way ButterKnife's ViewBinder
 * contract expects. bind looks up each view by id inside source, casts it, and stores it in a
 * field of the target. Clickable views also get a debouncing listener that forwards to a method on
 * the target. unbind clears the same fields again, so the target holds no view references once the
 * binding ends.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0002_OwnStudentDataActivity$$ViewBinder<T extends Hh0002_OwnStudentDataActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails at bind time if the id is missing from the inflated layout,
     * and the quoted description names the field or method in that error. Binding therefore stops
     * at the first missing view, before any later fields are set.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // fri_set is both a field and a click target, so one lookup serves the cast and the
        // listener.
        View view = (View) finder.findRequiredView(source, R.id.fri_set, "field 'fri_set' and method 'fri_set'");

        target.friSet=finder.castView(view,R.id.fri_set,"field 'fri_set'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls fri_set
        // on the target once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.fri_set();
            }
        });

        // Both follow buttons follow the same pattern: store the cast view, then route its click
        // to the matching no-argument method on the target.
        View view1 = (View) finder.findRequiredView(source, R.id.btn_follow1, "field 'mBtnFollow1' and method 'btnFollow1'");
        target.followButton1= finder.castView(view1, R.id.btn_follow1, "field 'mBtnFollow1'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.btnFollow1();
            }
        });


        View view2 = (View) finder.findRequiredView(source, R.id.btn_follow2, "field 'mBtnFollow2' and method 'btnFollow2'");
        target.followButton2= finder.castView(view2, R.id.btn_follow2, "field 'mBtnFollow2'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.btnFollow2();
            }
        });
        // The views from here to add_follow_true are only looked up and cast into fields; none of
        // them gets a click listener.
        target.recyclerViewFriend = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_friend, "field 'recyclerView_friend'"), R.id.recyclerView_friend, "field 'recyclerView_friend'");
        target.imageUserAvatar = finder.castView((View) finder.findRequiredView(source, R.id.image_user_avatar, "field 'mImageUserAvatar'"), R.id.image_user_avatar, "field 'mImageUserAvatar'");
        target.textUserNick = finder.castView((View) finder.findRequiredView(source, R.id.text_user_nick, "field 'mTextUserNick'"), R.id.text_user_nick, "field 'mTextUserNick'");
        target.textTopTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'"), R.id.text_top_title, "field 'text_top_title'");
        target.textUserSign = finder.castView((View) finder.findRequiredView(source, R.id.text_user_sign, "field 'text_user_sign'"), R.id.text_user_sign, "field 'text_user_sign'");
        target.textUserName = finder.castView((View) finder.findRequiredView(source, R.id.text_user_name, "field 'text_user_name'"), R.id.text_user_name, "field 'text_user_name'");
        target.textUserSex = finder.castView((View) finder.findRequiredView(source, R.id.text_user_sex, "field 'text_user_sex'"), R.id.text_user_sex, "field 'text_user_sex'");
        target.textUserBirthday = finder.castView((View) finder.findRequiredView(source, R.id.text_user_birthday, "field 'text_user_birthday'"), R.id.text_user_birthday, "field 'text_user_birthday'");
        target.textUserCity = finder.castView((View) finder.findRequiredView(source, R.id.text_user_city, "field 'text_user_city'"), R.id.text_user_city, "field 'text_user_city'");
        target.mobileStatus = finder.castView((View) finder.findRequiredView(source, R.id.mobile_status, "field 'mobile_status'"), R.id.mobile_status, "field 'mobile_status'");
        target.textUserEmail = finder.castView((View) finder.findRequiredView(source, R.id.text_user_email, "field 'text_user_email'"), R.id.text_user_email, "field 'text_user_email'");
        target.textUserTag = finder.castView((View) finder.findRequiredView(source, R.id.text_user_tag, "field 'text_user_tag'"), R.id.text_user_tag, "field 'text_user_tag'");
        target.addFollow = finder.castView((View) finder.findRequiredView(source, R.id.add_follow, "field 'add_follow'"), R.id.add_follow, "field 'add_follow'");
        target.addFollowTrue = finder.castView((View) finder.findRequiredView(source, R.id.add_follow_true, "field 'add_follow_true'"), R.id.add_follow_true, "field 'add_follow_true'");
        // attention_linear passes the clicked view on, since the target's handler takes a View
        // argument.
        View view3 = (View) finder.findRequiredView(source, R.id.attention_linear, "field 'attention_linear' and method 'attention_linear'");
        target.attentionLinear = finder.castView(view3, R.id.attention_linear, "field 'attention_linear'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.attention_linear(v);
            }
        });

        // After this field, friends_cycle_linear and image_back get click listeners only; neither
        // is stored in a field, so unbind has nothing to clear for them.
        target.textAttention = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_attention, "field 'text_attention'"), R.id.text_attention, "field 'text_attention'");
        ((View) finder.findRequiredView(source, R.id.friends_cycle_linear, "method 'friends_cycle_linear'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.friends_cycle_linear(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.image_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    /**
     * Nulls exactly the fields that bind assigned. The click listeners stay attached to the views;
     * only the target's references to them are dropped.
     */
    public void unbind(T target) {
        target.friSet=null;
        target.followButton1=null;

        target.followButton2=null;

        target.recyclerViewFriend = null;
        target.imageUserAvatar = null;
        target.textUserNick = null;
        target.textTopTitle = null;
        target.textUserSign = null;
        target.textUserName = null;
        target.textUserSex = null;
        target.textUserBirthday = null;
        target.textUserCity = null;
        target.mobileStatus = null;
        target.textUserEmail = null;
        target.textUserTag = null;
        target.addFollow = null;
        target.addFollowTrue = null;
        target.attentionLinear = null;
        target.textAttention = null;
    }
}
