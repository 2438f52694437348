/*
 * ButterKnife binder for the pre-class video row holder. bind looks up the start time, title,
 * image and pay label views by id and casts each one into its holder field. unbind nulls those
 * four fields again. Each lookup is required, so the layout must contain all four ids or binding
 * fails.
 */
package com.dranoto.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

/**
 * 不可 混淆代码
 * 该类名的生成规则为： {holder类名}  +  $$ViewBinder
 */

public class Hh11030_BeforeClassListAdapter$BeforeClassVedioListHolder$$ViewBinder<T extends Hh11030_BeforeClassListAdapter.BeforeClassVedioListHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
            // The quoted text is only the description ButterKnife reports if this view cannot be
            // found or cast.
            target.startTime = finder.castView((View) finder.findRequiredView(source, R.id.start_time,"field 'start_time'"), R.id.start_time,"field 'start_time'");
            target.beforeClassTitle = finder.castView((View) finder.findRequiredView(source, R.id.before_class_title,"field 'before_class_title'"), R.id.before_class_title,"field 'before_class_title'");
            target.beforeClassImg = finder.castView((View) finder.findRequiredView(source, R.id.before_class_img,"field 'before_class_img'"), R.id.before_class_img,"field 'before_class_img'");
            target.textVedioPay= finder.castView((View) finder.findRequiredView(source, R.id.text_vedio_pay,"field 'text_vedio_pay'"), R.id.text_vedio_pay,"field 'text_vedio_pay'");
    }

    @Override
    public void unbind(T target) {
            // Mirrors bind field for field, releasing the holder's view references.
            target.startTime = null;
            target.beforeClassTitle = null;
            target.beforeClassImg=null;
            target.textVedioPay=null;

    }
}
