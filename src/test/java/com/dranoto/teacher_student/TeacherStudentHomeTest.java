/*
 * Tests the home of a user who both teaches and learns, as user 7. One list holds a header with
 * the marquee and a create-class entry, the live and replay rows, and a footer that carries a list
 * of mentors and a list of the user's teachers. The test taps each entry and reads the intent it
 * started or the request it sent. A second test scrolls the list of my teachers to its end and
 * checks that the answered requests leave a single row.
 */
package com.dranoto.teacher_student;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewFlipper;

import com.dranoto.R;
import com.dranoto.living.PublishForTeaActivity;
import com.dranoto.student_class.activity.Hh13002_StudentCLassHomeActivity;
import com.dranoto.teacher.activity.Hh11002_CreateClassActivityNew;
import com.dranoto.teacher.activity.Hh11023_ApprenticeActivity;
import com.dranoto.teacher_student.activity.Hh12001_MyTeacherListActivity;
import com.dranoto.teacher_student.activity.Hh12001_TeacherStudentHomeActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeacherStudentHomeTest {

    /**
     * Pops the oldest started intent not yet read and gives its class name; when no activity was
     * started, getNextStartedActivity gives null and this throws NullPointerException.
     */
    private static String opened(Hh12001_TeacherStudentHomeActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    /** One who teaches and learns runs his class and finds a mentor from one home. */
    @Test
    public void teachesAndLearnsFromOneHome() {
        Steps.logIn("7");
        Hh12001_TeacherStudentHomeActivity home = Robolectric
                .buildActivity(Hh12001_TeacherStudentHomeActivity.class, new Intent()).setup().get();
        StandIn.awaitRequests();
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recyclerView_teacher_student_home);
        // header, live header, one live class, replay header, one replay, closing row, footer
        assertEquals(7, grid.getAdapter().getItemCount());
        View header = Steps.row(grid, 0);
        assertEquals(2, ((ViewFlipper) header.findViewById(R.id.marqueeTv)).getChildCount());

        // A bare performClick does not idle the looper before the tap and does not wait for
        // requests after it; only the started intent is checked here.
        header.findViewById(R.id.create_class).performClick();
        assertEquals(Hh11002_CreateClassActivityNew.class.getName(), opened(home));
        Steps.click(home.findViewById(R.id.linear_home_letter));
        Intent letters = shadowOf(home).getNextStartedActivity();
        assertEquals(Hh11023_ApprenticeActivity.class.getName(), letters.getComponent().getClassName());
        assertEquals("teacher", letters.getStringExtra("msg_id"));

        // By the comment's order, index 2 is the single live class and index 6 is the footer.
        Steps.row(grid, 2).findViewById(R.id.begin_class_img).performClick();
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals(PublishForTeaActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("61", live.getStringExtra("crid"));
        assertEquals("0", live.getStringExtra("is_pay"));

        View footer = Steps.row(grid, 6);
        RecyclerView mentors = (RecyclerView) footer.findViewById(R.id.recyclerView_teacher_list);
        RecyclerView myTeachers = (RecyclerView) footer.findViewById(R.id.recyclerView_Myteacher_lists);
        // The master tap is followed by a confirm; the findTeacher request that this sends must
        // carry tid "141".
        Steps.row(mentors, 0).findViewById(R.id.master).performClick();
        Steps.confirm();
        assertEquals("141", StandIn.lastRequest("Api/SchoolmateAssForStu/findTeacher").fields.get("tid"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        // goto_myclass starts the student class home with "151" under cid.
        Steps.row(myTeachers, 0).findViewById(R.id.goto_myclass).performClick();
        Intent myClass = shadowOf(home).getNextStartedActivity();
        assertEquals(Hh13002_StudentCLassHomeActivity.class.getName(), myClass.getComponent().getClassName());
        assertEquals("151", myClass.getStringExtra("cid"));
    }

    /** The list of my teachers, scrolled to its end, shows each teacher once. */
    @Test
    public void myTeachersScrolledToTheEndShowEachTeacherOnce() throws Exception {
        Steps.logIn("7");
        Hh12001_MyTeacherListActivity teachers = Robolectric
                .buildActivity(Hh12001_MyTeacherListActivity.class, new Intent()).setup().get();
        StandIn.awaitRequests();
        RecyclerView rows = (RecyclerView) teachers.findViewById(R.id.recyclerView_teacher);
        // Lays out row 0 first, so the list has rows and a layout before its scroll listeners are
        // called.
        Steps.row(rows, 0);
        Steps.scrollDownToRest(rows);
        // The scroll may start a request for more rows; once it is answered the count is still 1,
        // so no teacher was added a second time.
        StandIn.awaitRequests();
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
