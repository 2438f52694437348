/*
 * Binds the four views of one before-class grid cell (cover image, start time, title, pay label)
 * to the BeforeClassHolder fields through ButterKnife. Unbind nulls them, so the holder keeps no
 * view references.
 */
package com.dranoto.teacher_student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh12001_TeacherStudentHomeAdapter$BeforeClassHolder$$ViewBinder<T extends Hh12001_TeacherStudentHomeAdapter.BeforeClassHolder> implements ButterKnife.ViewBinder<T> {
    @Override // butterknife.ButterKnife.ViewBinder
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // Each lookup is required. A missing id in the inflated layout makes findRequiredView fail
        // with the field named in the message, instead of leaving the field null.
        t.beforeClassImg = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.before_class_img, "field 'before_class_img'"), R.id.before_class_img, "field 'before_class_img'");
        t.startTimeText = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.start_time, "field 'start_time'"), R.id.start_time, "field 'start_time'");
        t.beforeClassTitleText = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.before_class_title, "field 'before_class_title'"), R.id.before_class_title, "field 'before_class_title'");
        t.payStatusText = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_vedio_pay, "field 'text_vedio_pay'"), R.id.text_vedio_pay, "field 'text_vedio_pay'");
    }

    @Override // butterknife.ButterKnife.ViewBinder
    public void unbind(T t) {
        // Unbind resets every field that bind set.
        t.beforeClassImg = null;
        t.startTimeText = null;
        t.beforeClassTitleText = null;
        t.payStatusText = null;
    }
}
