/*
 * ButterKnife binder for the class-schedule row holder. It assigns the five schedule views from
 * the item view by id in bind and nulls the same five fields in unbind. Every view is looked up as
 * required, so a missing id makes binding fail instead of leaving a field null.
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

public class Hh11029_BeginStartClassListAdapter$BeforeClassVedioListHolder$$ViewBinder<T extends Hh11029_BeginStartClassListAdapter.BeforeClassVedioListHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
            // castView casts to the declared field type: TextView for the time, title and status
            // fields, and ImageView for the class image.
            target.beginTime = finder.castView((View) finder.findRequiredView(source, R.id.begin_time,"field 'begin_time'"), R.id.begin_time,"field 'begin_time'");
            target.endTime = finder.castView((View) finder.findRequiredView(source, R.id.end_time,"field 'end_time'"), R.id.end_time,"field 'end_time'");
            target.classTitle = finder.castView((View) finder.findRequiredView(source, R.id.class_title,"field 'class_title'"), R.id.class_title,"field 'class_title'");
            target.beginClassImg = finder.castView((View) finder.findRequiredView(source, R.id.begin_class_img,"field 'begin_class_img'"), R.id.begin_class_img,"field 'begin_class_img'");
            target.isLiving= finder.castView((View) finder.findRequiredView(source, R.id.is_living,"field 'is_living'"), R.id.is_living,"field 'is_living'");
    }

    @Override
    public void unbind(T target) {
            // Clears exactly the fields bind assigned, so the holder drops its references to the
            // item views.
            target.beginTime = null;
            target.endTime = null;
            target.classTitle = null;
            target.beginClassImg=null;
            target.isLiving=null;

    }
}
