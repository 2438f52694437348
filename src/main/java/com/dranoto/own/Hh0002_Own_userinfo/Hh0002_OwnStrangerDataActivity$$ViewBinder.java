/*
 * Wires the stranger-profile activity's views to its fields and click handlers. bind looks up each
 * required view in the source by id, casts it to the field's type and stores it on the target. For
 * clickable views it also attaches a debouncing listener that calls the matching target method.
 * unbind clears every stored field so the target no longer holds the views. bind must run after
 * the layout exists and before any field is read, and unbind undoes only the fields, not the
 * listeners.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * The binder is generic over T so it serves the activity or any subclass of it. Because it writes
 * the fields directly, they must stay at least package-visible in the activity.
 */
public class Hh0002_OwnStrangerDataActivity$$ViewBinder<T extends Hh0002_OwnStrangerDataActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source layout rather than returning
    // null. The quoted text names the field and method and only feeds that error message. The same
    // found view is cast for the field and given the listener, so both refer to one instance.
    view = finder.findRequiredView(source, R.id.fri_set, "field 'fri_set' and method 'fri_set'");
    target.friSetImage = finder.castView(view, R.id.fri_set, "field 'fri_set'");
    // DebouncingOnClickListener collapses a burst of taps into one doClick call, so a quick double
    // tap does not run fri_set twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fri_set();
      }
    });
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
    // Views that only need a field reference use the shorter form: find and cast in one
    // expression, with no listener.
    target.friendRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recyclerView_friend, "field 'recyclerView_friend'"), R.id.recyclerView_friend, "field 'recyclerView_friend'");
    target.avatarImage = finder.castView(finder.<View>findRequiredView(source, R.id.image_user_avatar, "field 'mImageUserAvatar'"), R.id.image_user_avatar, "field 'mImageUserAvatar'");
    target.userNickText = finder.castView(finder.<View>findRequiredView(source, R.id.text_user_nick, "field 'mTextUserNick'"), R.id.text_user_nick, "field 'mTextUserNick'");
    target.topTitleText = finder.castView(finder.<View>findRequiredView(source, R.id.text_top_title, "field 'text_top_title'"), R.id.text_top_title, "field 'text_top_title'");
    target.signText = finder.castView(finder.<View>findRequiredView(source, R.id.text_user_sign, "field 'text_user_sign'"), R.id.text_user_sign, "field 'text_user_sign'");
    target.nameText = finder.castView(finder.<View>findRequiredView(source, R.id.text_user_name, "field 'text_user_name'"), R.id.text_user_name, "field 'text_user_name'");
    target.sexText = finder.castView(finder.<View>findRequiredView(source, R.id.text_user_sex, "field 'text_user_sex'"), R.id.text_user_sex, "field 'text_user_sex'");
    target.birthdayText = finder.castView(finder.<View>findRequiredView(source, R.id.text_user_birthday, "field 'text_user_birthday'"), R.id.text_user_birthday, "field 'text_user_birthday'");
    target.cityText = finder.castView(finder.<View>findRequiredView(source, R.id.text_user_city, "field 'text_user_city'"), R.id.text_user_city, "field 'text_user_city'");
    target.mobileStatusText = finder.castView(finder.<View>findRequiredView(source, R.id.mobile_status, "field 'mobile_status'"), R.id.mobile_status, "field 'mobile_status'");
    target.emailText = finder.castView(finder.<View>findRequiredView(source, R.id.text_user_email, "field 'text_user_email'"), R.id.text_user_email, "field 'text_user_email'");
    target.tagText = finder.castView(finder.<View>findRequiredView(source, R.id.text_user_tag, "field 'text_user_tag'"), R.id.text_user_tag, "field 'text_user_tag'");
    target.addFollowImage = finder.castView(finder.<View>findRequiredView(source, R.id.add_follow, "field 'add_follow'"), R.id.add_follow, "field 'add_follow'");
    target.addFollowTrueImage = finder.castView(finder.<View>findRequiredView(source, R.id.add_follow_true, "field 'add_follow_true'"), R.id.add_follow_true, "field 'add_follow_true'");
    // Unlike the earlier handlers, this one passes the clicked view on, matching the View
    // parameter of attention_linear in the activity.
    view = finder.findRequiredView(source, R.id.attention_linear, "field 'attention_linear' and method 'attention_linear'");
    target.attentionLayout = finder.castView(view, R.id.attention_linear, "field 'attention_linear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.attention_linear(v);
        }
      });
    target.attentionText = finder.castView(finder.<View>findRequiredView(source, R.id.text_attention, "field 'text_attention'"), R.id.text_attention, "field 'text_attention'");
    // Only the method is bound here, so the view is not kept on the target and unbind has nothing
    // to clear for it. The same holds for the back button below.
    view = finder.findRequiredView(source, R.id.friends_cycle_linear, "method 'friends_cycle_linear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.friends_cycle_linear(v);
        }
      });
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.back(v);
        }
      });
  }

  /**
   * Nulls the 19 fields set in bind, one for one, so a field added to bind needs a matching line
   * here. The listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.friSetImage = null;
    target.followButton1 = null;
    target.followButton2 = null;
    target.friendRecyclerView = null;
    target.avatarImage = null;
    target.userNickText = null;
    target.topTitleText = null;
    target.signText = null;
    target.nameText = null;
    target.sexText = null;
    target.birthdayText = null;
    target.cityText = null;
    target.mobileStatusText = null;
    target.emailText = null;
    target.tagText = null;
    target.addFollowImage = null;
    target.addFollowTrueImage = null;
    target.attentionLayout = null;
    target.attentionText = null;
  }
}
