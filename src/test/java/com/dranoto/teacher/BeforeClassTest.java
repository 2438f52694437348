/*
 * Robolectric tests of playing a past class, all starting from one helper. The helper opens the
 * before-class list, taps the first replay and builds the player from the intent the list started.
 * The tests check what the player shows after loading: the duration, like count, uploader name,
 * and like and follow buttons. They also check what its buttons send: like, keep, follow, share to
 * WeChat, report and comments. One test puts a getOtherInfo_180516 answer with attention_status 1
 * in place before the helper runs, so the player is built in the followed state.
 */
package com.dranoto.teacher;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.excellent_articles.activity.Hh21008_ReportActivity;
import com.dranoto.look.activity.Hh41004_BeforeClassVedioCommentListActivity;
import com.dranoto.teacher.activity.Hh11030_BeforeClassListActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BeforeClassTest {

    @Before
    public void logIn() {
        Steps.logIn("7");
    }

    /**
     * Because the player is built from getNextStartedActivity, it runs with exactly the extras the
     * list put in. Idling the main looper after its requests lets posted work run before the
     * caller asserts on the views.
     */
    private static Hh11031_BeforeClassVideoPlayActivity playFirstReplay() {
        Hh11030_BeforeClassListActivity list = Robolectric
                .buildActivity(Hh11030_BeforeClassListActivity.class, new Intent()).setup().get();
        StandIn.awaitRequests();
        RecyclerView replays = (RecyclerView) list.findViewById(R.id.recyclerView_before_class_vedio_list);
        Steps.row(replays, 0).findViewById(R.id.before_class_img).performClick();
        Hh11031_BeforeClassVideoPlayActivity player = Robolectric.buildActivity(
                Hh11031_BeforeClassVideoPlayActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        StandIn.awaitRequests();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    /** A past class plays; one likes, keeps, follows, shares, reports it and opens its comments. */
    @Test
    public void playsAPastClassAndActsOnIt() {
        Hh11031_BeforeClassVideoPlayActivity player = playFirstReplay();
        // Every later request about this class reuses vid 71, the id of the first replay.
        assertEquals("71", StandIn.lastRequest("Api/SchoolmateAssForStu/getCurrentOClass").fields.get("vid"));
        // Only the end of the time text is checked: the part before the slash depends on playback,
        // while /0:10 is the length.
        assertTrue(((TextView) player.findViewById(R.id.player_time)).getText().toString().endsWith("/0:10"));
        assertEquals("3", ((TextView) player.findViewById(R.id.like_num)).getText().toString());
        assertEquals("王船长", ((TextView) player.findViewById(R.id.live_user_nicename)).getText().toString());

        Steps.click(player.findViewById(R.id.live_love));
        // Liking sends doLike with preid 71, and the count shown goes from 3 to 4 at once.
        assertEquals("71", StandIn.lastRequest("Api/Previous/doLike").fields.get("preid"));
        assertEquals("4", ((TextView) player.findViewById(R.id.like_num)).getText().toString());
        Steps.click(player.findViewById(R.id.release));
        // The release button's effect is seen only through its toast.
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        Steps.click(player.findViewById(R.id.btn_follow1));
        // Following sends uid 7, after which the unfollow button, btn_follow2, is visible.
        assertEquals("7", StandIn.lastRequest("Api/SchoolmateAss/addAttention").fields.get("uid"));
        assertEquals(View.VISIBLE, player.findViewById(R.id.btn_follow2).getVisibility());

        Steps.click(player.findViewById(R.id.live_share));
        // The share sheet is a PopupWindow, so it is reached through the application shadow's
        // latest popup and not through the activity's views.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Steps.click(share.getContentView().findViewById(R.id.image_live_share_wechat));
        // getShareInfo is asked with flag video and the class id 71.
        assertEquals("video", StandIn.lastRequest("Api/Work/getShareInfo").fields.get("flag"));
        assertEquals("71", StandIn.lastRequest("Api/Work/getShareInfo").fields.get("id"));
        // The report entry sits in the same share popup. The report screen is checked only through
        // its start intent, which carries id 71.
        share.getContentView().findViewById(R.id.report_linear).performClick();
        Intent report = shadowOf(player).getNextStartedActivity();
        assertEquals(Hh21008_ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("71", report.getStringExtra("id"));

        Steps.click(player.findViewById(R.id.comment_image));
        Intent comments = shadowOf(player).getNextStartedActivity();
        assertEquals(Hh41004_BeforeClassVedioCommentListActivity.class.getName(), comments.getComponent().getClassName());
        // The comment list receives the class id under the key bcid.
        assertEquals("71", comments.getStringExtra("bcid"));
    }

    /** A past class one has not liked (flg_like "0") offers the like button. */
    @Test
    public void anUnlikedClassOffersLike() {
        Hh11031_BeforeClassVideoPlayActivity player = playFirstReplay();
        assertEquals(View.VISIBLE, player.findViewById(R.id.live_love).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.live_loved).getVisibility());
    }

    /** An uploader one follows already shows only the unfollow button. */
    @Test
    public void aFollowedTeacherShowsOnlyUnfollow() {
        // This answer is in place before playFirstReplay, so the player's first load already sees
        // attention_status 1.
        StandIn.put("{\"Api/SchoolmateAss/getOtherInfo_180516\": {\"code\": 200, \"data\": {\"avatar\": \"\","
                + " \"user_nicename\": \"王船长\", \"attention_status\": \"1\"}}}");
        Hh11031_BeforeClassVideoPlayActivity player = playFirstReplay();
        assertEquals(View.GONE, player.findViewById(R.id.btn_follow1).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.btn_follow2).getVisibility());
    }
}
