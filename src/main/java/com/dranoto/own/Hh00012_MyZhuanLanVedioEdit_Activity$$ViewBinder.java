/*
 * Connects the edit activity to its layout. Each annotated field is looked up by id, cast to its
 * widget type and stored on the activity. Four views also get click handlers that call the
 * activity's methods. bind must run after the layout is set so the lookups can succeed, and unbind
 * drops the field references afterwards. findRequiredView makes a missing id an error that names
 * the field or method given in the description string.
 */
package com.dranoto.own;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;
import com.suke.widget.SwitchButton;

public class Hh00012_MyZhuanLanVedioEdit_Activity$$ViewBinder<T extends Hh00012_MyZhuanLanVedioEdit_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings are used only in the error message when a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.local_img_living, "field 'imageView'");
    target.localImg = (ImageView) finder.castView(view, R.id.local_img_living, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.image_back, "field 'image_back' and method 'image_back'");
    target.backImage = (ImageView) finder.castView(view, R.id.image_back, "field 'image_back'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap calls image_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_back();
      }
    });
    view = finder.findRequiredView(source, R.id.conservation, "field 'upload_btn' and method 'conservation'");
    target.uploadButton = (ImageView) finder.castView(view, R.id.conservation, "field 'upload_btn'");
    // The same debounce keeps a fast double tap from calling conservation twice and stacking two
    // confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conservation();
      }
    });
    view = finder.findRequiredView(source, R.id.video_sort, "field 'video_sort'");
    target.videoSortText = (TextView) finder.castView(view, R.id.video_sort, "field 'video_sort'");
    view = finder.findRequiredView(source, R.id.linear_money, "field 'linear_money'");
    target.moneyLayout = (LinearLayout) finder.castView(view, R.id.linear_money, "field 'linear_money'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'text_money'");
    target.moneyEdit = (EditText) finder.castView(view, R.id.text_money, "field 'text_money'");
    view = finder.findRequiredView(source, R.id.linear_change_img_living, "field 'linear_change_img_living' and method 'linear_change_img_living'");
    target.changeImgButton = (Button) finder.castView(view, R.id.linear_change_img_living, "field 'linear_change_img_living'");
    // Tapping the change-image button calls linear_change_img_living, which opens the camera and
    // gallery popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_change_img_living();
      }
    });
    // Only the switch reference is stored here; the activity attaches its change listener itself
    // in onCreate.
    view = finder.findRequiredView(source, R.id.switchButton, "field 'mSwitchButton1'");
    target.paySwitch = (SwitchButton) finder.castView(view, R.id.switchButton, "field 'mSwitchButton1'");
    view = finder.findRequiredView(source, R.id.local_living_framelayout, "field 'local_living_framelayout'");
    target.localLivingLayout = (FrameLayout) finder.castView(view, R.id.local_living_framelayout, "field 'local_living_framelayout'");
    view = finder.findRequiredView(source, R.id.detail_zl, "field 'detail_zl'");
    target.detailEdit = (EditText) finder.castView(view, R.id.detail_zl, "field 'detail_zl'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.titleText = (TextView) finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.sum_work, "field 'sum_work_text'");
    target.sumWorkText = (TextView) finder.castView(view, R.id.sum_work, "field 'sum_work_text'");
    // This view gets a click handler but no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.del_my_column_vedio, "method 'delMyColumnVedio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delMyColumnVedio();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.localImg = null;
    target.backImage = null;
    target.uploadButton = null;
    target.videoSortText = null;
    target.moneyLayout = null;
    target.moneyEdit = null;
    target.changeImgButton = null;
    target.paySwitch = null;
    target.localLivingLayout = null;
    target.detailEdit = null;
    target.titleText = null;
    target.sumWorkText = null;
  }
}
