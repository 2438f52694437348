/*
 * One callback: the list passes the clicked button's view and its position.
 */
package com.dranoto.teacher.intf;

import android.view.View;

/**
 * Click on the button that asks to become the teacher's student.
 */
public interface OnRecyclerViewItemClickBecomeStudentListener {
    void onRecyclerViewItemClickBecomeStudent(View view, int position);
}
