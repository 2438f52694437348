/*
 * Connects the views of the ship-detail layout to the activity's fields and click methods. bind
 * looks up each id through the Finder, casts the view to the field's type and stores it on the
 * target, and wraps each click method in a DebouncingOnClickListener. unbind later sets the same
 * fields back to null. The release and released icons get both a field and a click handler, while
 * image_back and share get only a click handler.
 */
package com.dranoto.square.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * T is bounded by the activity class so that bind can write its package-private view fields and
 * call its click methods directly.
 */
public class Hh31015_MyReleaseDetailActivity$$ViewBinder<T extends Hh31015_MyReleaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches, such as the activity or a root view. findRequiredView
   * throws when an id is absent, and the quoted text names the field or method in that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_education_experience, "field 'linear_education_experience'");
    target.educationLayout = (LinearLayout) finder.castView(view, R.id.linear_education_experience, "field 'linear_education_experience'");
    view = finder.findRequiredView(source, R.id.ship_name, "field 'ship_name'");
    target.shipNameText = (TextView) finder.castView(view, R.id.ship_name, "field 'ship_name'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.titleText = (TextView) finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    // The release view serves as both a field and a click target, so its lookup text names both;
    // the cast that follows names only the field.
    view = finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
    target.releaseIcon = (ImageView) finder.castView(view, R.id.release, "field 'release'");
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // dispatched, so a fast double tap on the icon sends only one collection request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.release(clickedView);
      }
    });
    // This is the mirror of the release binding: the same view becomes releasedIcon and forwards
    // its clicks to released.
    view = finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
    target.releasedIcon = (ImageView) finder.castView(view, R.id.released, "field 'released'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.released(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.usernick_name, "field 'usernick_name'");
    target.userNickNameText = (TextView) finder.castView(view, R.id.usernick_name, "field 'usernick_name'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
    target.headImage = (ImageView) finder.castView(view, R.id.head_img, "field 'head_img'");
    view = finder.findRequiredView(source, R.id.ship_flag, "field 'ship_flag'");
    target.shipFlagText = (TextView) finder.castView(view, R.id.ship_flag, "field 'ship_flag'");
    view = finder.findRequiredView(source, R.id.ship_create_time, "field 'ship_create_time'");
    target.shipCreateTimeText = (TextView) finder.castView(view, R.id.ship_create_time, "field 'ship_create_time'");
    view = finder.findRequiredView(source, R.id.ship_type, "field 'ship_type'");
    target.shipTypeText = (TextView) finder.castView(view, R.id.ship_type, "field 'ship_type'");
    view = finder.findRequiredView(source, R.id.ship_Load_ton, "field 'ship_Load_ton'");
    target.shipLoadTonText = (TextView) finder.castView(view, R.id.ship_Load_ton, "field 'ship_Load_ton'");
    view = finder.findRequiredView(source, R.id.unloaded_port, "field 'unloaded_port'");
    target.unloadedPortText = (TextView) finder.castView(view, R.id.unloaded_port, "field 'unloaded_port'");
    view = finder.findRequiredView(source, R.id.unloaded_time, "field 'unloaded_time'");
    target.unloadedTimeText = (TextView) finder.castView(view, R.id.unloaded_time, "field 'unloaded_time'");
    view = finder.findRequiredView(source, R.id.ship_line, "field 'ship_line'");
    target.shipLineText = (TextView) finder.castView(view, R.id.ship_line, "field 'ship_line'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'company_name'");
    target.companyNameText = (TextView) finder.castView(view, R.id.company_name, "field 'company_name'");
    view = finder.findRequiredView(source, R.id.contact, "field 'contact'");
    target.contactText = (TextView) finder.castView(view, R.id.contact, "field 'contact'");
    view = finder.findRequiredView(source, R.id.telphone, "field 'telphone'");
    target.telephoneText = (TextView) finder.castView(view, R.id.telphone, "field 'telphone'");
    view = finder.findRequiredView(source, R.id.tel_num, "field 'tel_num'");
    target.telNumText = (TextView) finder.castView(view, R.id.tel_num, "field 'tel_num'");
    view = finder.findRequiredView(source, R.id.qq_number, "field 'qq_number'");
    target.qqNumberText = (TextView) finder.castView(view, R.id.qq_number, "field 'qq_number'");
    view = finder.findRequiredView(source, R.id.skype, "field 'skype'");
    target.skypeText = (TextView) finder.castView(view, R.id.skype, "field 'skype'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.emailText = (TextView) finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.recyclerShip_pic, "field 'recyclerShip_pic'");
    target.shipPicRecycler = (RecyclerView) finder.castView(view, R.id.recyclerShip_pic, "field 'recyclerShip_pic'");
    // Back and share have no field, so bind only attaches listeners to them, and unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // share() takes no parameter, so the clicked view is not passed on here, unlike the other
        // handlers.
        target.share();
      }
    });
  }

  /**
   * This clears exactly the 22 fields that bind assigns, so the activity keeps no references to
   * its views. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.educationLayout = null;
    target.shipNameText = null;
    target.titleText = null;
    target.releaseIcon = null;
    target.releasedIcon = null;
    target.userNickNameText = null;
    target.headImage = null;
    target.shipFlagText = null;
    target.shipCreateTimeText = null;
    target.shipTypeText = null;
    target.shipLoadTonText = null;
    target.unloadedPortText = null;
    target.unloadedTimeText = null;
    target.shipLineText = null;
    target.companyNameText = null;
    target.contactText = null;
    target.telephoneText = null;
    target.telNumText = null;
    target.qqNumberText = null;
    target.skypeText = null;
    target.emailText = null;
    target.shipPicRecycler = null;
  }
}
