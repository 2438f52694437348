/*
 * Binds the teacher row's button, container layout, name text and avatar image to
 * TeacherListViewHolder via ButterKnife, and unbind clears all four.
 */
package com.dranoto.teacher_student.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh12002_MyTeacherListAdapter$TeacherListViewHolder$$ViewBinder<T extends Hh12002_MyTeacherListAdapter.TeacherListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override // butterknife.ButterKnife.ViewBinder
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // Each view is looked up as required and cast to the declared field type. A missing id or
        // a wrong widget type fails here, with the quoted field name in the message.
        t.masterButton = (Button) finder.castView((View) finder.findRequiredView(obj, R.id.master, "field 'master'"), R.id.master, "field 'master'");
        t.teacherListLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.linear_teacher_list, "field 'linear_teacher_list'"), R.id.linear_teacher_list, "field 'linear_teacher_list'");
        t.teacherNameText = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.teacher_name, "field 'teacher_name'"), R.id.teacher_name, "field 'teacher_name'");
        t.teacherImg = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.teacher_img, "field 'teacher_img'"), R.id.teacher_img, "field 'teacher_img'");
    }

    @Override // butterknife.ButterKnife.ViewBinder
    public void unbind(T t) {
        // Nulling the fields drops the holder's references to the row's views.
        t.masterButton = null;
        t.teacherListLayout = null;
        t.teacherNameText = null;
        t.teacherImg = null;
    }
}
