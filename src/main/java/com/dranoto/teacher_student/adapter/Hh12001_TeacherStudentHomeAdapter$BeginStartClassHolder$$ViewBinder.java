/*
 * Fills the five BeginStartClassHolder fields (live-status text, cover image, begin and end time,
 * title) from the inflated cell using ButterKnife. Unbind sets them back to null.
 */
package com.dranoto.teacher_student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh12001_TeacherStudentHomeAdapter$BeginStartClassHolder$$ViewBinder<T extends Hh12001_TeacherStudentHomeAdapter.BeginStartClassHolder> implements ButterKnife.ViewBinder<T> {
    @Override // butterknife.ButterKnife.ViewBinder
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // Every view is required, so a layout without one of these ids fails at bind time rather
        // than later in onBindViewHolder. castView also checks the widget type.
        t.isLivingText = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.is_living, "field 'is_living'"), R.id.is_living, "field 'is_living'");
        t.beginClassImg = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.begin_class_img, "field 'begin_class_img'"), R.id.begin_class_img, "field 'begin_class_img'");
        t.beginTimeText = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.begin_time, "field 'begin_time'"), R.id.begin_time, "field 'begin_time'");
        t.endTimeText = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.end_time, "field 'end_time'"), R.id.end_time, "field 'end_time'");
        t.classTitleText = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.class_title, "field 'class_title'"), R.id.class_title, "field 'class_title'");
    }

    @Override // butterknife.ButterKnife.ViewBinder
    public void unbind(T t) {
        // Clearing the fields drops the holder's references to the cell's views.
        t.isLivingText = null;
        t.beginClassImg = null;
        t.beginTimeText = null;
        t.endTimeText = null;
        t.classTitleText = null;
    }
}
