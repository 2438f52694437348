/*
 * Drives two comment-list screens in Robolectric as user "7". Each test opens its screen with a
 * single string extra and waits on StandIn. It then checks the list request's id field and the row
 * count, sends a comment through the bottom bar, and deletes row 0 with a long press. Every check
 * reads the latest request StandIn holds for one API path, so each assertion has to come after the
 * action that sends that request.
 */
package com.dranoto.look;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dranoto.R;
import com.dranoto.look.activity.Hh41003_VideoCommentListActivity;
import com.dranoto.look.activity.Hh41004_BeforeClassVedioCommentListActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VideoCommentListActivityTest {

    /**
     * Runs before each test, so both screens open with user "7" logged in.
     */
    @Before
    public void logIn() {
        Steps.logIn("7");
    }

    /**
     * Wraps one key and value in a Bundle, because each screen here is opened with exactly one
     * extra, such as "videoId" or "bcid".
     */
    private static Intent with(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        return new Intent().putExtras(extras);
    }

    /** Sends a comment from the bar at the bottom. */
    private static void send(Activity screen, String text) {
        // comment_on is clicked before the text is set, and the text is set before comment_send,
        // so the send picks up the typed text.
        screen.findViewById(R.id.comment_on).performClick();
        ((EditText) screen.findViewById(R.id.comment_circle).findViewById(R.id.comment_content)).setText(text);
        Steps.click(screen.findViewById(R.id.comment_send));
    }

    /** A video's comments list, take a new one and let the author delete his own. */
    @Test
    public void commentsOnAVideoAndDeletesOwnComment() {
        Hh41003_VideoCommentListActivity screen = Robolectric
                .buildActivity(Hh41003_VideoCommentListActivity.class, with("videoId", "701")).setup().get();
        StandIn.awaitRequests();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView_vedio_comment);
        // The screen receives the id as "videoId", but the list request carries it as "vid"; the
        // two rows come from StandIn's reply.
        assertEquals("701", StandIn.lastRequest("Api/VideosCollect/commentList_180517").fields.get("vid"));
        assertEquals(2, list.getAdapter().getItemCount());

        send(screen, "好视频");
        // doComment carries the video id as "id" and the typed text as "nature".
        assertEquals("701", StandIn.lastRequest("Api/VideosCollect/doComment").fields.get("id"));
        assertEquals("好视频", StandIn.lastRequest("Api/VideosCollect/doComment").fields.get("nature"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // The deleted row is row 0 of the list loaded earlier; its id "91" comes from StandIn's
        // reply, not from the comment just sent.
        Steps.longPressRow(list, 0);
        Steps.deleteInSheet();
        assertEquals("91", StandIn.lastRequest("Api/VideosCollect/delete_review").fields.get("id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** A class replay's comments, the same way. */
    @Test
    public void commentsOnAClassReplayAndDeletesOwnComment() {
        Hh41004_BeforeClassVedioCommentListActivity screen = Robolectric
                .buildActivity(Hh41004_BeforeClassVedioCommentListActivity.class, with("bcid", "55")).setup().get();
        StandIn.awaitRequests();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView_vedio_comment);
        // For a class replay the id travels as "preid" on both the list and the comment request,
        // and the reply holds one row.
        assertEquals("55", StandIn.lastRequest("Api/Previous/getCommentList_180516").fields.get("preid"));
        assertEquals(1, list.getAdapter().getItemCount());

        send(screen, "受益匪浅");
        assertEquals("55", StandIn.lastRequest("Api/Previous/doComment").fields.get("preid"));

        Steps.longPressRow(list, 0);
        Steps.deleteInSheet();
        // Deleting a replay comment uses delete_preply rather than delete_review, with row 0's id
        // "95".
        assertEquals("95", StandIn.lastRequest("Api/Previous/delete_preply").fields.get("id"));
    }
}
