/*
 * Drives the student class home, opened with the extras the my-teacher card supplies. The grid's
 * header shows notices, and below it live, coming and replay sections each hold one item. The
 * tests set the coin balance on the application, then check that a paid live class (price 5) or
 * replay is bought only when the balance covers it. A bought live class opens the live room and a
 * bought replay opens playback; the my-class button opens the group chat.
 */
package com.dranoto.student_class;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ViewFlipper;

import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.home.model.VideoItem;
import com.dranoto.lean.Chat;
import com.dranoto.living.LivingActivity;
import com.dranoto.student_class.activity.Hh13002_StudentCLassHomeActivity;
import com.dranoto.teacher.activity.Hh11031_BeforeClassVideoPlayActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.leancloud.chatkit.utils.LCIMConstants;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudentClassHomeTest {

    /**
     * Built in setup and shared by both tests; the grid is the single list that holds every
     * section.
     */
    private Hh13002_StudentCLassHomeActivity classHome;
    private RecyclerView grid;

    /** The class home as the my-teacher card of the student home opens it. */
    @Before
    public void openMyTeachersClass() {
        Steps.logIn("31");
        // The extras match those StudentHomeTest checks on the my-class intent.
        Intent myClass = new Intent().putExtra("tid", "141").putExtra("cid", "151").putExtra("tuid", "21")
                .putExtra("group_chat_id", "conv-class-21");
        classHome = Robolectric.buildActivity(Hh13002_StudentCLassHomeActivity.class, myClass).setup().get();
        StandIn.awaitRequests();
        grid = (RecyclerView) classHome.findViewById(R.id.recyclerView_student_class_home);
    }

    /**
     * Balance is kept on the application as a string and compared with each price when buying.
     */
    private static void setBalance(String balance) {
        ((MyApplication) RuntimeEnvironment.getApplication()).setBalance(balance);
    }

    /** Notices and classes show; the paid live class is bought with enough coins and opens; my class opens the chat. */
    @Test
    public void paysForTheLiveClassAndOpensItAndTheClassChat() {
        // The live-class list request uses tid "141" from the intent.
        assertEquals("141", StandIn.lastRequest("Api/SchoolmateAssForStu/getNewOnlineClass").fields.get("tid"));
        // The notice ViewFlipper in header row 0 holds one notice.
        assertEquals(1, ((ViewFlipper) Steps.row(grid, 0).findViewById(R.id.marqueeTv)).getChildCount());
        // header, live header, one live class, coming header, one class, replay header, one replay
        assertEquals(7, grid.getAdapter().getItemCount());

        // A balance of "5" covers the live class in row 2, priced "5".
        setBalance("5");
        Steps.row(grid, 2).findViewById(R.id.item_linear_video_container).performClick();
        Steps.confirm();
        Map<String, String> paid = StandIn.lastRequest("Api/Dranoto/payChannel").fields;
        assertEquals("161", paid.get("video_id"));
        assertEquals("5", paid.get("price"));
        // The payment names the teacher user "21" as ouid.
        assertEquals("21", paid.get("ouid"));
        assertEquals("付费成功", ShadowToast.getTextOfLatestToast());
        Intent live = shadowOf(classHome).getNextStartedActivity();
        assertEquals(LivingActivity.class.getName(), live.getComponent().getClassName());
        // The live room opened is for video "161", the same one that was paid for.
        assertEquals("161", ((VideoItem) live.getSerializableExtra("videoItem")).getRoom_id());

        Steps.row(grid, 0).findViewById(R.id.my_class).performClick();
        // The chat start is posted to the main looper, so it is idled before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(classHome).getNextStartedActivity();
        assertEquals(Chat.class.getName(), chat.getComponent().getClassName());
        assertEquals("conv-class-21", chat.getStringExtra(LCIMConstants.CONVERSATION_ID));
    }

    /** With too few coins a paid class or replay is not bought; a bought replay plays. */
    @Test
    public void aShortBalanceBuysNothing() {
        setBalance("2");
        // A balance of "2" is below the live price of 5, so after confirmation only the
        // short-balance toast shows.
        Steps.row(grid, 2).findViewById(R.id.item_linear_video_container).performClick();
        Steps.confirm();
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        // Row 6 is the replay; "2" is also too little for it, so no activity starts.
        Steps.row(grid, 6).findViewById(R.id.before_class_img).performClick();
        Steps.confirm();
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(classHome).getNextStartedActivity());

        // "3" is enough for the replay, so it costs between 3 and 2: payVideo sends "71" and
        // playback opens with bcid "71".
        setBalance("3");
        Steps.row(grid, 6).findViewById(R.id.before_class_img).performClick();
        Steps.confirm();
        assertEquals("71", StandIn.lastRequest("Api/Work/payVideo").fields.get("video_id"));
        Intent replay = shadowOf(classHome).getNextStartedActivity();
        assertEquals(Hh11031_BeforeClassVideoPlayActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("71", replay.getStringExtra("bcid"));
    }
}
