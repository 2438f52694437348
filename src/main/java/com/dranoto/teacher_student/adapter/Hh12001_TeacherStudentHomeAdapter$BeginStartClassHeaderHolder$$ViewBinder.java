/*
 * Binds the begin-class header holder's one LinearLayout field via ButterKnife and releases it on
 * unbind.
 */
package com.dranoto.teacher_student.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh12001_TeacherStudentHomeAdapter$BeginStartClassHeaderHolder$$ViewBinder<T extends Hh12001_TeacherStudentHomeAdapter.BeginStartClassHeaderHolder> implements ButterKnife.ViewBinder<T> {
    @Override // butterknife.ButterKnife.ViewBinder
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // The id must exist in the header layout; otherwise findRequiredView fails with the quoted
        // field name.
        t.startMoreLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.start_more_linear, "field 'start_more_linear'"), R.id.start_more_linear, "field 'start_more_linear'");
    }

    @Override // butterknife.ButterKnife.ViewBinder
    public void unbind(T t) {
        t.startMoreLayout = null;
    }
}
