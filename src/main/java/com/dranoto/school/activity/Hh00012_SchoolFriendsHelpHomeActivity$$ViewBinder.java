/*
 * Connects the activity to its layout for ButterKnife. bind looks up six views by id and stores
 * them in the activity's fields. It then gives five more views click listeners that call the
 * activity's handler methods. unbind clears only those six field references and leaves the
 * listeners on their views. The quoted description strings are used only in the error raised when
 * a required view is missing.
 */
package com.dranoto.school.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;
import com.dranoto.school.view.RoundImageView;

public class Hh00012_SchoolFriendsHelpHomeActivity$$ViewBinder<T extends Hh00012_SchoolFriendsHelpHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source, so
    // every id here must exist in the inflated layout. castView then returns the view as the
    // field's declared type, for example ViewFlipper for marqueeView.
    view = finder.findRequiredView(source, R.id.marqueeTv, "field 'marqueeTv'");
    target.marqueeView = finder.castView(view, R.id.marqueeTv, "field 'marqueeTv'");
    view = finder.findRequiredView(source, R.id.teacher_num, "field 'teacher_num'");
    target.teacherNumText = finder.castView(view, R.id.teacher_num, "field 'teacher_num'");
    view = finder.findRequiredView(source, R.id.students_num, "field 'students_num'");
    target.studentNumText = finder.castView(view, R.id.students_num, "field 'students_num'");
    view = finder.findRequiredView(source, R.id.become_teacher_img, "field 'become_teacher_img'");
    target.becomeTeacherImg = finder.castView(view, R.id.become_teacher_img, "field 'become_teacher_img'");
    view = finder.findRequiredView(source, R.id.become_student_img, "field 'become_student_img'");
    target.becomeStudentImg = finder.castView(view, R.id.become_student_img, "field 'become_student_img'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
    target.topTitleText = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
    view = finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on the back view calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = finder.findRequiredView(source, R.id.become_teacher, "method 'become_teacher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.become_teacher(v);
      }
    });
    view = finder.findRequiredView(source, R.id.become_student, "method 'become_student'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.become_student(v);
      }
    });
    view = finder.findRequiredView(source, R.id.hh00012_teacher_list_more, "method 'teacher_list_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.teacher_list_more(v);
      }
    });
    view = finder.findRequiredView(source, R.id.hh00012_students_list_more, "method 'student_list_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.student_list_more(v);
      }
    });
  }

  /**
   * Removes the activity's references to the six bound views. The click listeners set in bind
   * still reference target until their views are released.
   */
  @Override
  public void unbind(T target) {
    target.marqueeView = null;
    target.teacherNumText = null;
    target.studentNumText = null;
    target.becomeTeacherImg = null;
    target.becomeStudentImg = null;
    target.topTitleText = null;
  }
}
