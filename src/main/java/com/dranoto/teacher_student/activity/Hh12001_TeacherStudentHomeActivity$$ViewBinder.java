/*
 * Connects Hh12001_TeacherStudentHomeActivity to its views. bind looks up each required id in
 * source, casts it into the activity's swipe layout, grid list and title fields, and wires the
 * back image and the letter tile to the activity's back and linear_home_letter methods. unbind
 * clears only the three view fields, while the click listeners stay attached to their views.
 */
package com.dranoto.teacher_student.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh12001_TeacherStudentHomeActivity$$ViewBinder<T extends Hh12001_TeacherStudentHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout_teacher_student_home, "field 'mSwipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_teacher_student_home, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView_teacher_student_home, "field 'mRecyclerView'");
        target.teacherRecyclerView = finder.castView(view, R.id.recyclerView_teacher_student_home, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.top_title, "field 'mTextTopTitle'");
        target.topTitle = finder.castView(view, R.id.top_title, "field 'mTextTopTitle'");
        view = finder.findRequiredView(source, R.id.image_back, "method 'back'");

        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap calls target.back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_home_letter, "method 'linear_home_letter'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.linear_home_letter(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are nulled here; the two click listeners set in bind still hold
        // target.
        target.swipeRefreshLayout = null;
        target.teacherRecyclerView = null;
        target.topTitle = null;
    }
}
