/*
 * Wires the views of the other-user profile screen to the fields of a
 * Hh0002_GetPersonalInfoActivity and hooks click handlers to its methods. bind looks up each id in
 * the source through the Finder, casts the view to the field's type and stores it on the target.
 * Five views also get a debounced click listener that calls back into the activity. unbind clears
 * the same view fields so the target no longer holds them after teardown. bind must run after the
 * layout is in place, since every lookup is required.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * 绑定关系
 */
public class Hh0002_GetPersonalInfoActivity$$ViewBinder<T extends Hh0002_GetPersonalInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per target. The description string passed with each id names the field or method,
     * so a failing lookup or cast can report which binding broke.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a click listener, so one lookup serves
        // both the cast and setOnClickListener.
        View view;
        view = finder.findRequiredView(source, R.id.friends_cycle_linear, "field 'friends_cycle_linear' and method 'friends_cycle_linear'");
        target.friendsCycleLinear = finder.castView(view, R.id.friends_cycle_linear, "field 'friends_cycle_linear'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous
        // click from any bound view is still being handled, so a fast double tap does not call the
        // target twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, matching the handler's View parameter;
                // handlers without a parameter, such as btnFollow1, are called with none.
                target.friends_cycle_linear(v);
            }
        });
        // Views with no click handler are found and cast in one expression. A missing id or a view
        // of the wrong type fails here during binding.
        target.friendRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView_friend, "field 'recyclerView_friend'"),
                R.id.recyclerView_friend, "field 'recyclerView_friend'");
        target.avatarImage = finder.castView(finder.findRequiredView(source, R.id.image_user_avatar, "field 'mImageUserAvatar'"),
                R.id.image_user_avatar, "field 'mImageUserAvatar'");
        target.nickText = finder.castView(finder.findRequiredView(source, R.id.text_user_nick, "field 'mTextUserNick'"),
                R.id.text_user_nick, "field 'mTextUserNick'");
        target.titleText = finder.castView(finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'"),
               R.id.text_top_title, "field 'text_top_title'");
        target.signText = finder.castView(finder.findRequiredView(source, R.id.text_user_sign, "field 'text_user_sign'"),
                R.id.text_user_sign, "field 'text_user_sign'");
        target.nameText = finder.castView(finder.findRequiredView(source, R.id.text_user_name, "field 'text_user_name'"),
                R.id.text_user_name, "field 'text_user_name'");
        target.sexText = finder.castView(finder.findRequiredView(source, R.id.text_user_sex, "field 'text_user_sex'"),
                R.id.text_user_sex, "field 'text_user_sex'");
        target.birthdayText = finder.castView(finder.findRequiredView(source, R.id.text_user_birthday, "field 'text_user_birthday'"),
                R.id.text_user_birthday, "field 'text_user_birthday'");
        target.cityText = finder.castView(finder.findRequiredView(source, R.id.text_user_city, "field 'text_user_city'"),
                R.id.text_user_city, "field 'text_user_city'");
        target.mobileStatusText = finder.castView(finder.findRequiredView(source, R.id.mobile_status, "field 'mobile_status'"),
                R.id.mobile_status, "field 'mobile_status'");
        target.emailText = finder.castView(finder.findRequiredView(source, R.id.text_user_email, "field 'text_user_email'"),
                R.id.text_user_email, "field 'text_user_email'");
        target.tagText = finder.castView(finder.findRequiredView(source, R.id.text_user_tag, "field 'text_user_tag'"),
                R.id.text_user_tag, "field 'text_user_tag'");
        target.addFollowImage = finder.castView(finder.findRequiredView(source, R.id.add_follow, "field 'add_follow'"),
                R.id.add_follow, "field 'add_follow'");
        // followButton1 and followButton2 each get their own listener; the activity shows only one
        // of them at a time, and each routes to either follow or unfollow.
        view = finder.findRequiredView(source, R.id.btn_follow1, "field 'mBtnFollow1' and method 'btnFollow1'");
        target.followButton1 = finder.castView(view, R.id.btn_follow1, "field 'mBtnFollow1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFollow1();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_follow2, "field 'mBtnFollow2' and method 'btnFollow2'");
        target.followButton2 = finder.castView(view, R.id.btn_follow2, "field 'mBtnFollow2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFollow2();
            }
        });
        target.addFollowTrueImage = finder.castView(finder.findRequiredView(source, R.id.add_follow_true, "field 'add_follow_true'"),
                R.id.add_follow_true, "field 'add_follow_true'");
        view = finder.findRequiredView(source, R.id.attention_linear, "field 'attention_linear' and method 'attention_linear'");
        target.attentionLinear = finder.castView(view, R.id.attention_linear, "field 'attention_linear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.attention_linear(v);
            }
        });
        target.attentionText = finder.castView(finder.findRequiredView(source, R.id.text_attention, "field 'text_attention'"),
                R.id.text_attention, "field 'text_attention'");
        // The pencil icon is both a field and a click target. The activity hides or shows it
        // depending on friend status, and a view set to GONE receives no clicks.
        view = finder.findRequiredView(source, R.id.fri_set, "field 'fri_set' and method 'fri_set'");
        target.friSetImage = finder.castView(view, R.id.fri_set, "field 'fri_set'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fri_set();
            }
        });
        // The back arrow has only a handler and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    /**
     * Only the fields are nulled; the listeners set in bind stay on the views and still reference
     * the target until those views are released.
     */
    @Override
    public void unbind(T target) {
        target.friendsCycleLinear = null;//朋友栏-圈子展示
        target.friendRecyclerView = null;//展示对方的照片
        target.avatarImage = null;//显示头像
        target.nickText = null;//显示昵称
        target.titleText = null;//个人信息
        target.signText = null;//个性签名
        target.nameText = null;//显示姓名
        target.sexText = null;//性别
        target.birthdayText = null;//出生日期
        target.cityText = null;//所在城市
        target.mobileStatusText = null;//手机
        target.emailText = null;//邮箱
        target.tagText = null;//标签
        target.addFollowImage = null;//加号关注
        target.followButton1 = null;//+关注
        target.followButton2 = null;//已关注
        target.addFollowTrueImage = null;//加号打勾关注
        target.attentionLinear = null;//关注
        target.attentionText = null;//关注文字
        target.friSetImage = null;//铅笔-备注
    }

}
