/*
 * Implements ButterKnife's ViewBinder for the profile activity. bind looks up each view id in
 * source, casts it to its field's type and stores it in target, then attaches a debounced click
 * listener to nine more views; each listener forwards the tap to a target method. unbind clears
 * only the fourteen view fields. bind must therefore have run against a layout holding every id
 * before the activity reads those fields.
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
 * T is bounded by the activity type, so the field assignments and handler calls below compile
 * against its package-visible members.
 */
public class Hh0002_MyDataActivity$$ViewBinder<T extends Hh0002_MyDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view until it is cast into a field or given a
    // listener.
    View view;
    // findRequiredView fails if source lacks the id and names the quoted description in its error.
    // The description only labels that error; the field written is chosen by the assignment on the
    // next line.
    view = finder.findRequiredView(source, R.id.local_living_framelayout, "field 'local_living_framelayout'");
    // castView casts to the field's declared type, FrameLayout here. A layout view of another
    // class therefore fails while binding, not at first use.
    target.localLivingLayout = finder.castView(view, R.id.local_living_framelayout, "field 'local_living_framelayout'");
    view = finder.findRequiredView(source, R.id.image_user_avatar, "field 'mImageUserAvatar'");
    target.avatarImage = finder.castView(view, R.id.image_user_avatar, "field 'mImageUserAvatar'");
    view = finder.findRequiredView(source, R.id.text_user_nick, "field 'mTextUserNick'");
    target.nickText = finder.castView(view, R.id.text_user_nick, "field 'mTextUserNick'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.text_user_sign, "field 'text_user_sign'");
    target.signText = finder.castView(view, R.id.text_user_sign, "field 'text_user_sign'");
    view = finder.findRequiredView(source, R.id.text_user_name, "field 'text_user_name'");
    // The name row is bound as an EditText, so the user can type into it directly.
    target.nameEdit = finder.castView(view, R.id.text_user_name, "field 'text_user_name'");
    view = finder.findRequiredView(source, R.id.text_user_sex, "field 'text_user_sex'");
    target.sexText = finder.castView(view, R.id.text_user_sex, "field 'text_user_sex'");
    view = finder.findRequiredView(source, R.id.text_user_birthday, "field 'text_user_birthday'");
    target.birthdayText = finder.castView(view, R.id.text_user_birthday, "field 'text_user_birthday'");
    view = finder.findRequiredView(source, R.id.text_user_city, "field 'text_user_city'");
    target.cityText = finder.castView(view, R.id.text_user_city, "field 'text_user_city'");
    view = finder.findRequiredView(source, R.id.mobile_status, "field 'mobile_status'");
    target.mobileStatusText = finder.castView(view, R.id.mobile_status, "field 'mobile_status'");
    view = finder.findRequiredView(source, R.id.text_user_email, "field 'text_user_email'");
    target.emailEdit = finder.castView(view, R.id.text_user_email, "field 'text_user_email'");
    view = finder.findRequiredView(source, R.id.text_user_tag, "field 'text_user_tag'");
    target.tagText = finder.castView(view, R.id.text_user_tag, "field 'text_user_tag'");
    view = finder.findRequiredView(source, R.id.sign, "field 'sign'");
    target.signEdit = finder.castView(view, R.id.sign, "field 'sign'");
    view = finder.findRequiredView(source, R.id.mobile_status_ispub, "field 'mobile_status_ispub'");
    target.telPublicText = finder.castView(view, R.id.mobile_status_ispub, "field 'mobile_status_ispub'");
    // Views that only need a click handler are looked up but stored in no field.
    view = finder.findRequiredView(source, R.id.linear_user_tel_ispub, "method 'linear_user_tel_ispub'");
    // DebouncingOnClickListener drops further taps until the current one has been handled on the
    // main thread. A double tap therefore does not open two pickers or submit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.linear_user_tel_ispub();
        }
      });
    view = finder.findRequiredView(source, R.id.head_pic, "method 'mydataUserAvatar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.mydataUserAvatar();
        }
      });
    view = finder.findRequiredView(source, R.id.linear_user_tel, "method 'linear_user_tel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.linear_user_tel();
        }
      });
    view = finder.findRequiredView(source, R.id.linear_user_tag, "method 'linear_user_tag'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.linear_user_tag();
        }
      });
    view = finder.findRequiredView(source, R.id.linear_user_city_container, "method 'linear_user_city_container'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.linear_user_city_container();
        }
      });
    view = finder.findRequiredView(source, R.id.linear_user_birthday_container, "method 'text_user_birthday'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.text_user_birthday();
        }
      });
    view = finder.findRequiredView(source, R.id.linear_user_sex_container, "method 'linear_user_sex_container'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.linear_user_sex_container();
        }
      });
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // back and conservation receive the tapped view; the other handlers take no argument.
          target.back(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.conservation(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The listeners set in bind stay on their views, and
    // their closures still refer to target.
    target.localLivingLayout = null;
    target.avatarImage = null;
    target.nickText = null;
    target.titleText = null;
    target.signText = null;
    target.nameEdit = null;
    target.sexText = null;
    target.birthdayText = null;
    target.cityText = null;
    target.mobileStatusText = null;
    target.emailEdit = null;
    target.tagText = null;
    target.signEdit = null;
    target.telPublicText = null;
  }
}
