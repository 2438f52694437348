/*
 * Connects the detail activity's fields and click handlers to the views of an inflated layout,
 * following the ButterKnife ViewBinder contract. bind looks up each view by resource id in source
 * and casts it into the matching field on target. For clickable views it also attaches a
 * debouncing listener that forwards to a handler on target, and unbind later clears the same
 * fields. The text passed with each id only labels the view in the error raised when that view is
 * absent. bind must run before any bound field is read.
 */
package com.dranoto.square.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * T is bounded to the activity type, so this binder, in the same package, can assign the
 * activity's package-visible fields and call its handlers directly.
 */
public class Hh31014_ShipTimeformationDetailActivity$$ViewBinder<T extends Hh31014_ShipTimeformationDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object that is searched for views, and finder hides whether that object is an
   * activity, a view or a dialog.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, and each assignment replaces the view from
    // the previous lookup.
    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout. A renamed or removed id therefore fails at bind time instead of leaving a null field
    // to fail later.
    view = finder.findRequiredView(source, R.id.linear_education_experience, "field 'linear_education_experience'");
    target.educationLayout = finder.castView(view, R.id.linear_education_experience, "field 'linear_education_experience'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.detailScroll = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.titleView = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    // This view feeds both a field and a click handler, which is why its description names both.
    view = finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
    target.collectImage = finder.castView(view, R.id.release, "field 'release'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled in the same frame, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can capture it. The listener keeps a reference
        // to the activity for as long as the view holds the listener.
        target.release(v);
      }
    });
    view = finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
    target.collectedImage = finder.castView(view, R.id.released, "field 'released'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.released(v);
      }
    });
    view = finder.findRequiredView(source, R.id.usernick_name, "field 'usernick_name'");
    target.nickNameText = finder.castView(view, R.id.usernick_name, "field 'usernick_name'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'head_img' and method 'head_img'");
    target.headImage = finder.castView(view, R.id.head_img, "field 'head_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.head_img(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ship_name, "field 'ship_name'");
    target.shipName = finder.castView(view, R.id.ship_name, "field 'ship_name'");
    view = finder.findRequiredView(source, R.id.ship_flag, "field 'ship_flag'");
    target.shipFlag = finder.castView(view, R.id.ship_flag, "field 'ship_flag'");
    view = finder.findRequiredView(source, R.id.ship_create_time, "field 'ship_create_time'");
    target.shipCreateTime = finder.castView(view, R.id.ship_create_time, "field 'ship_create_time'");
    view = finder.findRequiredView(source, R.id.ship_type, "field 'ship_type'");
    target.shipType = finder.castView(view, R.id.ship_type, "field 'ship_type'");
    view = finder.findRequiredView(source, R.id.ship_Load_ton, "field 'ship_Load_ton'");
    target.shipLoadTon = finder.castView(view, R.id.ship_Load_ton, "field 'ship_Load_ton'");
    view = finder.findRequiredView(source, R.id.unloaded_port, "field 'unloaded_port'");
    target.unloadedPort = finder.castView(view, R.id.unloaded_port, "field 'unloaded_port'");
    view = finder.findRequiredView(source, R.id.unloaded_time, "field 'unloaded_time'");
    target.unloadedTime = finder.castView(view, R.id.unloaded_time, "field 'unloaded_time'");
    view = finder.findRequiredView(source, R.id.ship_line, "field 'ship_line'");
    target.shipLine = finder.castView(view, R.id.ship_line, "field 'ship_line'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'company_name'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'company_name'");
    view = finder.findRequiredView(source, R.id.contact, "field 'contact'");
    target.contactText = finder.castView(view, R.id.contact, "field 'contact'");
    view = finder.findRequiredView(source, R.id.telphone, "field 'telphone'");
    target.telephone = finder.castView(view, R.id.telphone, "field 'telphone'");
    view = finder.findRequiredView(source, R.id.tel_num, "field 'tel_num'");
    target.telNum = finder.castView(view, R.id.tel_num, "field 'tel_num'");
    view = finder.findRequiredView(source, R.id.qq_number, "field 'qq_number'");
    target.qqNumber = finder.castView(view, R.id.qq_number, "field 'qq_number'");
    view = finder.findRequiredView(source, R.id.skype, "field 'skype'");
    target.skypeText = finder.castView(view, R.id.skype, "field 'skype'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.emailText = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.recyclerShip_pic, "field 'recyclerShip_pic'");
    target.shipPicList = finder.castView(view, R.id.recyclerShip_pic, "field 'recyclerShip_pic'");
    ((View) finder.findRequiredView(source, R.id.image_back, "method 'back'"))
        .setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // back receives the clicked view. The back and share views get only listeners and no
          // field, so unbind has nothing to clear for them.
          target.back(v);
        }
      });
    ((View) finder.findRequiredView(source, R.id.share, "method 'share'"))
        .setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // share is called without the view because its handler takes no argument.
          target.share();
        }
      });
  }

  /**
   * Nulls exactly the fields that bind assigned. The click listeners that bind set stay attached
   * to their views.
   */
  @Override
  public void unbind(T target) {
    target.educationLayout = null;
    target.detailScroll = null;
    target.titleView = null;
    target.collectImage = null;
    target.collectedImage = null;
    target.nickNameText = null;
    target.headImage = null;
    target.shipName = null;
    target.shipFlag = null;
    target.shipCreateTime = null;
    target.shipType = null;
    target.shipLoadTon = null;
    target.unloadedPort = null;
    target.unloadedTime = null;
    target.shipLine = null;
    target.companyName = null;
    target.contactText = null;
    target.telephone = null;
    target.telNum = null;
    target.qqNumber = null;
    target.skypeText = null;
    target.emailText = null;
    target.shipPicList = null;
  }
}
