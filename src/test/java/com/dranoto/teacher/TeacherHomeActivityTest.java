/*
 * Checks the teacher home screen under Robolectric as user 7. openHome builds the activity and
 * waits for its startup requests; the tests then read the marquee and the home list and tap tiles
 * in it. The first test follows the intents that the live class, replay and my-class tiles start
 * and checks their extras. The second replaces two replies with StandIn.put, so the only class
 * begins in 2099 and the group chat lookup fails; it checks that each tap shows a toast and starts
 * nothing.
 */
package com.dranoto.teacher;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ViewFlipper;

import com.dranoto.R;
import com.dranoto.lean.Chat;
import com.dranoto.living.PublishForTeaActivity;
import com.dranoto.teacher.activity.Hh11001_TeacherHomeActivity;
import com.dranoto.teacher.activity.Hh11031_BeforeClassVideoPlayActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.leancloud.chatkit.utils.LCIMConstants;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeacherHomeActivityTest {

    @Before
    public void logIn() {
        Steps.logIn("7");
    }

    /**
     * setup() runs create, start and resume; the requests these start are answered before
     * returning, so the grid already holds the replies' rows when the tests read it.
     */
    private static Hh11001_TeacherHomeActivity openHome() {
        Hh11001_TeacherHomeActivity home = Robolectric
                .buildActivity(Hh11001_TeacherHomeActivity.class, new Intent()).setup().get();
        StandIn.awaitRequests();
        return home;
    }

    /** Notices and classes show; the class tile starts the live class; my class opens the group chat. */
    @Test
    public void showsNoticesAndClassesAndOpensTheLiveClassAndTheClassChat() {
        Hh11001_TeacherHomeActivity home = openHome();

        assertEquals(2, ((ViewFlipper) home.findViewById(R.id.marqueeTv)).getChildCount());
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recyclerView_teacher_home);
        // header, live header, one live class, replay header, one replay, footer
        assertEquals(6, grid.getAdapter().getItemCount());

        // Positions follow the order in the comment above: 0 header, 1 live header, 2 the live
        // class, 3 replay header, 4 the replay, 5 footer.
        Steps.click(Steps.row(grid, 2).findViewById(R.id.begin_class_img));
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals(PublishForTeaActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("61", live.getStringExtra("crid"));
        assertEquals("船舶避碰", live.getStringExtra("title"));
        assertEquals("1", live.getStringExtra("is_private"));

        Steps.click(Steps.row(grid, 4).findViewById(R.id.before_class_img));
        Intent replay = shadowOf(home).getNextStartedActivity();
        assertEquals(Hh11031_BeforeClassVideoPlayActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("71", replay.getStringExtra("bcid"));

        Steps.click(Steps.row(grid, 0).findViewById(R.id.my_class));
        // Runs the tasks still queued on the main looper after the click before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(Chat.class.getName(), chat.getComponent().getClassName());
        assertEquals("conv-class-7", chat.getStringExtra(LCIMConstants.CONVERSATION_ID));
    }

    /** A class before its begin time is not started, and with no group yet the chat is not opened. */
    @Test
    public void aClassBeforeItsTimeAndAMissingGroupOpenNothing() {
        // These two replies replace the shipped ones for this test only, because StandInPlugin
        // reloads the shipped data before the next test. A begin time in 2099 is always later than
        // the test's clock, and the chat id lookup answers with code 500 instead of 200.
        StandIn.put("{\"Api/SchoolmateAssForTech/getOnlineClass\": {\"code\": 200, \"data\": [{"
                + "\"online_data\": [{\"id\": \"63\", \"title\": \"明日课\", \"btime\": \"2099-01-01 08:00:00\","
                + " \"etime\": \"2099-01-01 09:00:00\", \"is_record\": \"1\", \"privacy\": \"1\", \"price\": \"0\","
                + " \"is_pay\": \"0\", \"column_id\": \"0\", \"avatar\": \"\", \"is_start\": \"0\"}],"
                + " \"class_data\": []}]},"
                + " \"Api/SchoolmateAssForTech/getTeacherGroupChatId\": {\"code\": 500, \"descrp\": \"未创建\"}}");
        Hh11001_TeacherHomeActivity home = openHome();
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recyclerView_teacher_home);

        Steps.click(Steps.row(grid, 2).findViewById(R.id.begin_class_img));
        assertEquals("直播时间尚未到", ShadowToast.getTextOfLatestToast());
        Steps.click(Steps.row(grid, 0).findViewById(R.id.my_class));
        assertEquals("该群聊未创建", ShadowToast.getTextOfLatestToast());
        // Neither tap started an activity, so the record of started intents is empty and gives
        // null.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
