/*
 * Opens the alumni help home screen with StandIn replies and checks what those replies fill in:
 * the mentor and student counts, the two ticker lines, the teacher and student lists, and the
 * banner. It then follows three taps, each read back through getNextStartedActivity, which hands
 * out started intents one at a time. The banner leads to the web page, the first teacher row to a
 * stranger profile, and more to the teacher directory. The directory is built from that intent and
 * loads its own list.
 */
package com.dranoto.school;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dranoto.R;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_OwnStrangerDataActivity;
import com.dranoto.own.WebviewActivity;
import com.dranoto.school.activity.Hh00012_SchoolFriendsHelpHomeActivity;
import com.dranoto.school.activity.Hh00013_TeacherListDetailActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchoolFriendsHelpHomeActivityTest {

    @Before
    public void logIn() {
        Steps.logIn("7");
    }

    /** Counts, ticker, teacher and student rows, banner; a banner and a teacher open their pages; more opens the directory. */
    @Test
    public void browsesAlumniHelpAndOpensATeacherAndTheDirectory() {
        Hh00012_SchoolFriendsHelpHomeActivity activity = Robolectric
                .buildActivity(Hh00012_SchoolFriendsHelpHomeActivity.class, new Intent()).setup().get();
        // Waits for the requests fired during setup, so the counts and lists below are filled
        // before they are read.
        StandIn.awaitRequests();

        assertEquals("12", ((TextView) activity.findViewById(R.id.teacher_num)).getText().toString());
        assertEquals("34", ((TextView) activity.findViewById(R.id.students_num)).getText().toString());
        ViewFlipper marquee = (ViewFlipper) activity.findViewById(R.id.marqueeTv);
        assertEquals(2, marquee.getChildCount());
        assertEquals("李四成功拜王船长为师！", ((TextView) marquee.getChildAt(0)).getText().toString());
        RecyclerView teachers = (RecyclerView) activity.findViewById(R.id.recyclerView_teacher_list);
        RecyclerView students = (RecyclerView) activity.findViewById(R.id.recyclerView_student_list);
        assertEquals(2, teachers.getAdapter().getItemCount());
        assertEquals(1, students.getAdapter().getItemCount());
        // The banner is given a fixed 720 by 270 size and laid out by hand before its image is
        // looked up and clicked.
        View banner = activity.findViewById(R.id.convenientBanner);
        banner.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(270, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 720, 270);
        banner.findViewById(R.id.image_banner).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("航海学堂", page.getStringExtra("title"));

        // Steps.row yields row 0's view. Its teacher container starts the profile with that
        // teacher's id as the uid extra.
        Steps.click(Steps.row(teachers, 0).findViewById(R.id.linear_teacher_list));
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(Hh0002_OwnStrangerDataActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("21", profile.getStringExtra("uid"));

        Steps.click(activity.findViewById(R.id.hh00012_teacher_list_more));
        Intent more = shadowOf(activity).getNextStartedActivity();
        // Building the directory from the started intent passes its extras along. The directory's
        // own list request is awaited before its rows are counted.
        Hh00013_TeacherListDetailActivity directory = Robolectric
                .buildActivity(Hh00013_TeacherListDetailActivity.class, more).setup().get();
        StandIn.awaitRequests();
        RecyclerView rows = (RecyclerView) directory.findViewById(R.id.recyclerView_teacher);
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
