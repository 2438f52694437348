/*
 * Binds the before-class header holder's one LinearLayout field to its view with ButterKnife, and
 * clears it again on unbind.
 */
package com.dranoto.teacher_student.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh12001_TeacherStudentHomeAdapter$BeforeClassHeaderHolder$$ViewBinder<T extends Hh12001_TeacherStudentHomeAdapter.BeforeClassHeaderHolder> implements ButterKnife.ViewBinder<T> {
    @Override // butterknife.ButterKnife.ViewBinder
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // findRequiredView fails with the quoted field text if the layout lacks
        // before_class_header_linear, and castView then checks that the view is a LinearLayout.
        t.beforeClassHeaderLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.before_class_header_linear, "field 'before_class_header_linear'"), R.id.before_class_header_linear, "field 'before_class_header_linear'");
    }

    @Override // butterknife.ButterKnife.ViewBinder
    public void unbind(T t) {
        t.beforeClassHeaderLayout = null;
    }
}
