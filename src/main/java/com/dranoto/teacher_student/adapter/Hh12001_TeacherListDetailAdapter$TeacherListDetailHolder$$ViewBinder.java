/*
 * Wires the five widgets of one teacher row into a TeacherListDetailHolder and clears them again
 * on unbind. Bind looks up each view id in the source, then casts the view to the type of its
 * field. The holder constructor calls ButterKnife.bind, which leads here, so every field is set
 * before the adapter reads it.
 */
package com.dranoto.teacher_student.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh12001_TeacherListDetailAdapter$TeacherListDetailHolder$$ViewBinder<T extends Hh12001_TeacherListDetailAdapter.TeacherListDetailHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout. A layout edit that drops one of these ids therefore breaks holder creation
        // instead of leaving a null field.
        target.masterButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.master, "field 'master'"), R.id.master, "field 'master'");
        target.teacherName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.teacher_name, "field 'teacher_name'"), R.id.teacher_name, "field 'teacher_name'");
        target.helpType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.help_type, "field 'help_type'"), R.id.help_type, "field 'help_type'");
        target.teacherImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.teacher_img, "field 'teacher_img'"), R.id.teacher_img, "field 'teacher_img'");
        target.teacherListDetailLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.teacher_list_detail_linear, "field 'teacher_list_detail_linear'"), R.id.teacher_list_detail_linear, "field 'teacher_list_detail_linear'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the view references, so the holder must be bound again before
        // any of these fields is read.
        target.masterButton = null;
        target.teacherName = null;
        target.helpType = null;
        target.teacherImg = null;
        target.teacherListDetailLayout = null;
    }
}
