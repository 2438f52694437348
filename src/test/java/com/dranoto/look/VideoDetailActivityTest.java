/*
 * Exercises the video detail screen, opened as the video tab opens it: owner uid "31", work "701",
 * position "0". One test walks the action buttons in a fixed order and checks the request and
 * screen change after each one. The other two feed hand-built vertical swipes to move to the next
 * or previous work. They set the balance on MyApplication first, which decides whether a paid move
 * goes through or is refused.
 */
package com.dranoto.look;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.look.activity.Hh41002_VideoDetailActivity;
import com.dranoto.look.activity.Hh41003_VideoCommentListActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    /**
     * Rebuilt by openAHotVideo before every test; text and swipe both read from it.
     */
    private Hh41002_VideoDetailActivity detail;

    /** Opens the hot video the way the video tab does: owner uid, work id and list position. */
    @Before
    public void openAHotVideo() {
        Steps.logIn("7");
        Bundle extras = new Bundle();
        extras.putString("uid", "31");
        extras.putString("id", "701");
        extras.putString("posi", "0");
        detail = Robolectric.buildActivity(Hh41002_VideoDetailActivity.class, new Intent().putExtras(extras)).setup().get();
        // Waits until the work info request has been answered, so every assertion sees the loaded
        // screen.
        StandIn.awaitRequests();
    }

    /**
     * Reads a TextView's current text as a String, for comparing view contents against reply
     * values.
     */
    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** The work plays; like, collect, follow, share, report and the comment list; back returns the counts. */
    @Test
    public void watchesLikesCollectsFollowsSharesAndReports() {
        assertEquals("701", StandIn.lastRequest("Api/Work/getWorkInfoIos_0719").fields.get("id"));
        assertEquals("王船长", text(R.id.live_user_nicename));
        // like_num starts at "8" from the work info reply, and the like below takes it to "9".
        assertEquals("8", text(R.id.like_num));

        Steps.click(detail.findViewById(R.id.live_love));
        assertEquals("701", StandIn.lastRequest("Api/MyInformation/doLikeWork").fields.get("id"));
        assertEquals("9", text(R.id.like_num));

        Steps.click(detail.findViewById(R.id.release));
        assertEquals("701", StandIn.lastRequest("Api/VideosCollect/videCollect").fields.get("id"));
        // released turning visible is the screen's sign that the collect went through.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.released).getVisibility());

        Steps.click(detail.findViewById(R.id.btn_follow1));
        assertEquals("31", StandIn.lastRequest("Api/SchoolmateAss/addAttention").fields.get("uid"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.live_share).performClick();
        // The share sheet is a PopupWindow outside the activity's view tree, so it is found
        // through the application's shadow.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Steps.click(sheet.getContentView().findViewById(R.id.image_live_share_qq));
        assertEquals("video", StandIn.lastRequest("Api/Work/getShareInfo").fields.get("flag"));
        sheet.getContentView().findViewById(R.id.report_linear).performClick();
        // Report opens a screen in another package, so its class is compared by name, with "flg"
        // set to "video".
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.dranoto.excellent_articles.activity.Hh21008_ReportActivity", report.getComponent().getClassName());
        assertEquals("video", report.getStringExtra("flg"));

        // comment_image starts the comment list with "videoId" "701", the extra that
        // VideoCommentListActivityTest opens it with.
        Steps.click(detail.findViewById(R.id.comment_image));
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals(Hh41003_VideoCommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("701", comments.getStringExtra("videoId"));

        // Back finishes with RESULT_OK and a "love_num" extra in the result intent.
        Steps.click(detail.findViewById(R.id.player_back));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("8", shadowOf(detail).getResultIntent().getStringExtra("love_num"));
    }

    /**
     * Sends a DOWN at fromY and an UP at toY 100 ms later, both at x 100, straight to
     * onTouchEvent. Going from 600 to 100 moves 500 px upward, which the screen treats as a step
     * to the next work; 100 to 600 asks for the previous one. The wait at the end lets the request
     * the swipe sends be answered.
     */
    private void swipe(float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        detail.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        detail.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, toY, 0));
        StandIn.awaitRequests();
    }

    /** Swiping up pays for a paid next work and opens it one place further; swiping down asks for the owner's previous work. */
    @Test
    public void swipesToTheNextPaidWorkAndBack() {
        ((MyApplication) RuntimeEnvironment.getApplication()).setBalance("50");
        // With the balance at "50", the confirm dialog leads to payVideo for work "702".
        swipe(600, 100);
        Steps.confirm();
        assertEquals("702", StandIn.lastRequest("Api/Work/payVideo").fields.get("video_id"));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("702", next.getStringExtra("id"));
        // The next screen opens at posi "1", one past this screen's "0".
        assertEquals("1", next.getStringExtra("posi"));

        swipe(100, 600);
        // Swiping down sends findUpWork with the owner uid as "oid". The toast is the only outcome
        // this test checks for it.
        assertEquals("31", StandIn.lastRequest("Api/Work/findUpWork").fields.get("oid"));
        assertEquals("已经是最新一条", ShadowToast.getTextOfLatestToast());
    }

    /** A paid next work that the balance can't cover leaves this work on screen: a like still goes to it. */
    @Test
    public void keepsItsWorkWhenTheNextCannotBePaid() {
        ((MyApplication) RuntimeEnvironment.getApplication()).setBalance("1");
        // With the balance at "1", the confirm ends in the balance toast instead of payVideo.
        swipe(600, 100);
        Steps.confirm();
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        Steps.click(detail.findViewById(R.id.live_love));
        // The like still names "701", so the refused payment has left the screen's current work
        // unchanged rather than switched to "702".
        assertEquals("701", StandIn.lastRequest("Api/MyInformation/doLikeWork").fields.get("id"));
    }
}
