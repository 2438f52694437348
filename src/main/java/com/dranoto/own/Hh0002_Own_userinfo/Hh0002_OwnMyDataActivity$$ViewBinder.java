/*
 * Binds the profile activity's views and click handlers for ButterKnife. bind looks up each view
 * by id in source, casts it to the type of the matching field and stores it on target. It then
 * attaches click listeners that forward taps on the avatar, phone, tag, city, birthday, sex, back
 * and save rows to the activity's handler methods. unbind clears the view fields.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * Typed on T, a subclass of the activity, so one binder serves subclasses too; it writes the
 * fields and calls the methods directly, so none of them can be private.
 */
public class Hh0002_OwnMyDataActivity$$ViewBinder<T extends Hh0002_OwnMyDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id here must exist in the layout; castView then casts to the field's declared type, so
    // a view class changed in the layout must match its field.
    view = finder.findRequiredView(source, R.id.local_living_framelayout, "field 'local_living_framelayout'");
    target.localLivingFrame = finder.castView(view, R.id.local_living_framelayout, "field 'local_living_framelayout'");
    view = finder.findRequiredView(source, R.id.image_user_avatar, "field 'mImageUserAvatar'");
    target.avatarImage = finder.castView(view, R.id.image_user_avatar, "field 'mImageUserAvatar'");
    view = finder.findRequiredView(source, R.id.text_user_nick, "field 'mTextUserNick'");
    target.nickText = finder.castView(view, R.id.text_user_nick, "field 'mTextUserNick'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.text_user_sign, "field 'text_user_sign'");
    target.signText = finder.castView(view, R.id.text_user_sign, "field 'text_user_sign'");
    view = finder.findRequiredView(source, R.id.text_user_name, "field 'text_user_name'");
    target.nameEdit = finder.castView(view, R.id.text_user_name, "field 'text_user_name'");
    view = finder.findRequiredView(source, R.id.text_user_sex, "field 'text_user_sex'");
    target.sexText = finder.castView(view, R.id.text_user_sex, "field 'text_user_sex'");
    view = finder.findRequiredView(source, R.id.text_user_birthday, "field 'text_user_birthday'");
    target.birthdayText = finder.castView(view, R.id.text_user_birthday, "field 'text_user_birthday'");
    view = finder.findRequiredView(source, R.id.text_user_city, "field 'text_user_city'");
    target.cityText = finder.castView(view, R.id.text_user_city, "field 'text_user_city'");
    view = finder.findRequiredView(source, R.id.mobile_status, "field 'mobile_status'");
    target.mobileText = finder.castView(view, R.id.mobile_status, "field 'mobile_status'");
    view = finder.findRequiredView(source, R.id.text_user_email, "field 'text_user_email'");
    target.emailEdit = finder.castView(view, R.id.text_user_email, "field 'text_user_email'");
    view = finder.findRequiredView(source, R.id.text_user_tag, "field 'text_user_tag'");
    target.tagText = finder.castView(view, R.id.text_user_tag, "field 'text_user_tag'");
    view = finder.findRequiredView(source, R.id.sign, "field 'sign'");
    target.signEdit = finder.castView(view, R.id.sign, "field 'sign'");
    // The tap target for the avatar menu is head_pic, not the image_user_avatar view itself. Every
    // listener below is a DebouncingOnClickListener, which drops a click that follows too closely
    // on one still being handled.
    view = finder.findRequiredView(source, R.id.head_pic, "method 'mydataUserAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mydataUserAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_user_tel, "method 'linear_user_tel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_user_tel();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_user_tag, "method 'linear_user_tag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_user_tag();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_user_city_container, "method 'linear_user_city_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_user_city_container();
      }
    });
    // The quoted name is that of the handler method, text_user_birthday, while the tapped view is
    // the birthday container row.
    view = finder.findRequiredView(source, R.id.linear_user_birthday_container, "method 'text_user_birthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_user_birthday();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_user_sex_container, "method 'linear_user_sex_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_user_sex_container();
      }
    });
    // back and conservation are handed the clicked view; the other handlers take no argument.
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conservation(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on their views and keep
   * their reference to target.
   */
  @Override
  public void unbind(T target) {
    target.localLivingFrame = null;
    target.avatarImage = null;
    target.nickText = null;
    target.titleText = null;
    target.signText = null;
    target.nameEdit = null;
    target.sexText = null;
    target.birthdayText = null;
    target.cityText = null;
    target.mobileText = null;
    target.emailEdit = null;
    target.tagText = null;
    target.signEdit = null;
  }
}
