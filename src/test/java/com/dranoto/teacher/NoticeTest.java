/*
 * Drives the notice screens under Robolectric as logged-in user 7. In the first test a teacher
 * types a notice and confirms it, and the sendNotice request must carry the text. The history
 * screen then lists two notices; a long press, delete and confirm on row 1 sends deleteNotice and
 * reloads the first page. The second test passes class ids in an Intent to the student class home,
 * then follows the intent its notice tile starts into the student history screen. Every step waits
 * through StandIn.awaitRequests, so replies from the shipped data have reached their listeners
 * before anything is asserted.
 */
package com.dranoto.teacher;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dranoto.R;
import com.dranoto.student_class.activity.Hh13002_StudentCLassHomeActivity;
import com.dranoto.student_class.activity.Hh13003_HistoryNoticeActivity;
import com.dranoto.teacher.activity.Hh11006_CreateNoticeActivity;
import com.dranoto.teacher.activity.Hh11009_HistoryNoticeActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    /**
     * Runs before each test so the activities find a token and a user id stored; the id "7" is
     * used as given.
     */
    @Before
    public void logIn() {
        Steps.logIn("7");
    }

    /** A teacher posts a notice, then deletes one from the history, which then reloads. */
    @Test
    public void postsANoticeAndDeletesOneFromTheHistory() {
        Hh11006_CreateNoticeActivity post = Robolectric
                .buildActivity(Hh11006_CreateNoticeActivity.class, new Intent()).setup().get();
        ((EditText) post.findViewById(R.id.notice_content)).setText("周五晚八点上课");
        // The save tap alone is not checked for a request; the sendNotice check follows
        // Steps.confirm, which taps the positive button of the latest alert dialog.
        Steps.click(post.findViewById(R.id.conservation));
        Steps.confirm();
        assertEquals("周五晚八点上课", StandIn.lastRequest("Api/SchoolmateAssForTech/sendNotice").fields.get("notice"));
        assertEquals("发布公告成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post.isFinishing());

        Hh11009_HistoryNoticeActivity history = Robolectric
                .buildActivity(Hh11009_HistoryNoticeActivity.class, new Intent()).setup().get();
        StandIn.awaitRequests();
        RecyclerView notices = (RecyclerView) history.findViewById(R.id.recyclerView_history_notice);
        // Both rows come from the shipped getHistoryNotice reply; row 1, the second of them, is
        // the one long-pressed below.
        assertEquals(2, notices.getAdapter().getItemCount());

        Steps.longPressRow(notices, 1);
        Steps.deleteInSheet();
        assertEquals("92", StandIn.lastRequest("Api/SchoolmateAssForTech/deleteNotice").fields.get("id"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // limit_begin "0" shows that the reload after the delete starts again from the first page.
        // The next check proves this is the very last request recorded, so it was sent after
        // deleteNotice.
        assertEquals("0", StandIn.lastRequest("Api/SchoolmateAssForTech/getHistoryNotice").fields.get("limit_begin"));
        assertEquals("Api/SchoolmateAssForTech/getHistoryNotice", StandIn.requests().get(StandIn.requests().size() - 1).path);
    }

    /** A student reads his teacher's notices from the class home. */
    @Test
    public void aStudentReadsHisTeachersNotices() {
        Intent myClass = new Intent().putExtra("tid", "141").putExtra("cid", "151").putExtra("tuid", "21")
                .putExtra("group_chat_id", "conv-class-21");
        Hh13002_StudentCLassHomeActivity classHome = Robolectric
                .buildActivity(Hh13002_StudentCLassHomeActivity.class, myClass).setup().get();
        StandIn.awaitRequests();
        RecyclerView grid = (RecyclerView) classHome.findViewById(R.id.recyclerView_student_class_home);
        Steps.click(Steps.row(grid, 0).findViewById(R.id.history_notice));
        // Robolectric only records started intents, so this one is passed to buildActivity by
        // hand. The "141" check below then shows that the tid from myClass went through it into
        // the request's id field.
        Intent read = shadowOf(classHome).getNextStartedActivity();

        Hh13003_HistoryNoticeActivity notices = Robolectric
                .buildActivity(Hh13003_HistoryNoticeActivity.class, read).setup().get();
        StandIn.awaitRequests();
        assertEquals(1, ((RecyclerView) notices.findViewById(R.id.recyclerView_history_notice)).getAdapter().getItemCount());
        assertEquals("141", StandIn.lastRequest("Api/SchoolmateAssForStu/getHistoryNotice").fields.get("id"));
    }
}
