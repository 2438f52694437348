/*
 * Drives the student home screen with its two lists, mentors and my teachers. The first test asks
 * the mentor to take the student, opens a teacher's class with all the extras the class home
 * needs, and follows the more and become-teacher links. Other tests open the mentor directory, and
 * show that logging in as the mentor himself ("21") is refused. There is no shared setup, because
 * the tests log in as different users.
 */
package com.dranoto.student;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.school.activity.Hh00015_BecomeTeacherActivity;
import com.dranoto.student.activity.Hh13001_MyTeacherListActivity;
import com.dranoto.student_class.activity.Hh13002_StudentCLassHomeActivity;
import com.dranoto.teacher_student.activity.Hh12001_TeacherListDetailActivity;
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
public class StudentHomeTest {

    /**
     * Builds the home with an empty intent and waits for its lists to load; each test calls it
     * only after logging in.
     */
    private static Hh13001_MyTeacherListActivity openHome() {
        Hh13001_MyTeacherListActivity home = Robolectric
                .buildActivity(Hh13001_MyTeacherListActivity.class, new Intent()).setup().get();
        StandIn.awaitRequests();
        return home;
    }

    /** A student asks a mentor to take him, and goes to the class of a teacher he has. */
    @Test
    public void findsAMentorAndGoesToMyTeachersClass() {
        // User "31" is a student here, not the mentor.
        Steps.logIn("31");
        Hh13001_MyTeacherListActivity home = openHome();
        RecyclerView mentors = (RecyclerView) home.findViewById(R.id.recyclerView_Teacher_list);
        RecyclerView myTeachers = (RecyclerView) home.findViewById(R.id.recyclerView_Myteacher_list);
        assertEquals(1, mentors.getAdapter().getItemCount());
        assertEquals(1, myTeachers.getAdapter().getItemCount());

        Steps.row(mentors, 0).findViewById(R.id.master).performClick();
        // Asking a mentor needs confirmation; the request then names mentor "141" as tid.
        Steps.confirm();
        assertEquals("141", StandIn.lastRequest("Api/SchoolmateAssForStu/findTeacher").fields.get("tid"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        Steps.row(myTeachers, 0).findViewById(R.id.goto_myclass).performClick();
        Intent myClass = shadowOf(home).getNextStartedActivity();
        assertEquals(Hh13002_StudentCLassHomeActivity.class.getName(), myClass.getComponent().getClassName());
        // The my-class card passes the teacher id, class id, teacher user id and group chat id,
        // which the class home reads from its intent.
        assertEquals("141", myClass.getStringExtra("tid"));
        assertEquals("151", myClass.getStringExtra("cid"));
        assertEquals("21", myClass.getStringExtra("tuid"));
        assertEquals("conv-class-21", myClass.getStringExtra("group_chat_id"));

        Steps.click(home.findViewById(R.id.teacher_linear_more));
        assertEquals(Hh12001_TeacherListDetailActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The become-teacher link starts Hh00015_BecomeTeacherActivity from the school package.
        Steps.click(home.findViewById(R.id.become_teacher));
        assertEquals(Hh00015_BecomeTeacherActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The mentor directory lists the shipped mentors with the help they offer. */
    @Test
    public void mentorDirectoryListsTheMentors() {
        Steps.logIn("31");
        Hh13001_MyTeacherListActivity home = openHome();
        Steps.click(home.findViewById(R.id.teacher_linear_more));
        Hh12001_TeacherListDetailActivity directory = Robolectric
                .buildActivity(Hh12001_TeacherListDetailActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        // The directory loads its own list, so the test waits again after building it.
        StandIn.awaitRequests();
        RecyclerView mentors = (RecyclerView) directory.findViewById(R.id.recyclerView_teacher);
        assertEquals(1, mentors.getAdapter().getItemCount());
        View row = Steps.row(mentors, 0);
        assertEquals("王船长", ((TextView) row.findViewById(R.id.teacher_name)).getText().toString());
        // Each row shows the name and the kinds of help the mentor offers.
        assertEquals("学习助力、就业助力", ((TextView) row.findViewById(R.id.help_type)).getText().toString());
    }

    /** A mentor cannot take himself as his student. */
    @Test
    public void aMentorCannotBeHisOwnStudent() {
        // Logged in as "21", the same user as the mentor's tuid.
        Steps.logIn("21");
        Hh13001_MyTeacherListActivity home = openHome();
        RecyclerView mentors = (RecyclerView) home.findViewById(R.id.recyclerView_Teacher_list);
        // The refusal toast appears right after the click, with no confirm step and no request.
        Steps.row(mentors, 0).findViewById(R.id.master).performClick();
        assertEquals("不能拜师自己", ShadowToast.getTextOfLatestToast());
    }
}
