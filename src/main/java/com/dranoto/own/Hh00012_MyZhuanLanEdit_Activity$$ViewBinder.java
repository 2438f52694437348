/*
 * Wires the views of the column edit screen to the activity's fields and click handlers. bind
 * looks up each view id in the given source, casts it to the field's type and stores it on the
 * target. For the back, save and change-cover views it also attaches a click listener that calls
 * the matching activity method. unbind clears the same fields afterwards, and they stay null until
 * bind has run, so the activity must not touch them before then.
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

public class Hh00012_MyZhuanLanEdit_Activity$$ViewBinder<T extends Hh00012_MyZhuanLanEdit_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // 图片
        view = finder.findRequiredView(source, R.id.local_img_living, "field 'imageView'");
        target.livingImage = (ImageView) finder.castView(view, R.id.local_img_living, "field 'imageView'");
        // 返回键
        view = finder.findRequiredView(source, R.id.image_back, "field 'image_back' and method 'image_back'");
        target.backImage = (ImageView) finder.castView(view, R.id.image_back, "field 'image_back'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a rapid double tap on back calls image_back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.image_back();
            }
        });
        // 保存
        view = finder.findRequiredView(source, R.id.conservation, "field 'upload_btn' and method 'conservation'");
        target.conservationImage = (ImageView) finder.castView(view, R.id.conservation, "field 'upload_btn'");
        // The same debouncing keeps a quick double tap on save from running conservation, and so
        // its checks and confirmation dialog, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.conservation();
            }
        });
        // 关闭收费的时候布局消失
        view = finder.findRequiredView(source, R.id.linear_money, "field 'linear_money'");
        target.moneyLayout = (LinearLayout) finder.castView(view, R.id.linear_money, "field 'linear_money'");
        // 金额
        view = finder.findRequiredView(source, R.id.text_money, "field 'text_money'");
        target.moneyEdit = (EditText) finder.castView(view, R.id.text_money, "field 'text_money'");
        // 更改封面
        view = finder.findRequiredView(source, R.id.linear_change_img_living, "field 'linear_change_img_living' and method 'linear_change_img_living'");
        target.changeImageButton = (Button) finder.castView(view, R.id.linear_change_img_living, "field 'linear_change_img_living'");
        // A tap here opens the cover chooser popup through linear_change_img_living.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.linear_change_img_living();
            }
        });
        // 是否收费
        view = finder.findRequiredView(source, R.id.switchButton, "field 'mSwitchButton1'");
        target.paySwitch = (SwitchButton) finder.castView(view, R.id.switchButton, "field 'mSwitchButton1'");
        // 觉得换封面选择拍照和打开相机的父布局
        view = finder.findRequiredView(source, R.id.local_living_framelayout, "field 'local_living_framelayout'");
        target.livingFrameLayout = (FrameLayout) finder.castView(view, R.id.local_living_framelayout, "field 'local_living_framelayout'");
        // 标题的编辑框
        view = finder.findRequiredView(source, R.id.title_zl, "field 'title_zl'");
        target.titleEdit = (EditText) finder.castView(view, R.id.title_zl, "field 'title_zl'");
        // 详细内容
        view = finder.findRequiredView(source, R.id.detail_zl, "field 'detail_zl'");
        target.detailEdit = (EditText) finder.castView(view, R.id.detail_zl, "field 'detail_zl'");
        // 标题
        view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
        target.topTitleText = (TextView) finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    }

    @Override
    public void unbind(T target) {
        target.livingImage = null;
        target.backImage = null;
        target.conservationImage = null;
        target.moneyLayout = null;
        target.moneyEdit = null;
        target.changeImageButton = null;
        target.paySwitch = null;
        target.livingFrameLayout = null;
        target.titleEdit = null;
        target.detailEdit = null;
        target.topTitleText = null;
    }
}
