/*
 * Follows a paid column video from the column list to its player screen. The test installs a
 * two-video reply and sets a balance, then opens the list. It taps the paid row, confirms payment,
 * and builds the player from the very Intent the list started. On the player it checks the detail
 * request, title, comment row count and seek progress, then sends a comment.
 */
package com.dranoto.look;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.look.activity.Hh41001_VideoZoneListActivity;
import com.dranoto.look.activity.Hh41002_VideoZoneDetailActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoZoneTest {

    @Before
    public void logIn() {
        Steps.logIn("7");
    }

    /** A column lists its videos, a paid one is bought and plays in the column screen, which takes a comment. */
    @Test
    public void buysAColumnVideoWatchesAndComments() {
        // Replaces the getColumnVideos reply with two videos. Video "51" has is_pay "1", user_pay
        // "0" and pay_price "5", so it needs buying. Video "52" has is_pay "0" and is free.
        StandIn.put("{\"Api/Work/getColumnVideos\": {\"code\": 200, \"data\": ["
                + "{\"des\": \"主机结构\", \"likes\": \"4\", \"id\": \"51\", \"uid\": \"32\", \"pic\": \"{host}/launch.png\", \"is_pay\": \"1\", \"user_pay\": \"0\", \"pay_price\": \"5\", \"column_user_pay\": \"0\"},"
                + "{\"des\": \"燃油系统\", \"likes\": \"1\", \"id\": \"52\", \"uid\": \"32\", \"pic\": \"{host}/launch.png\", \"is_pay\": \"0\", \"user_pay\": \"0\", \"pay_price\": \"0\", \"column_user_pay\": \"0\"}]}}");
        ((MyApplication) RuntimeEnvironment.getApplication()).setBalance("50");
        // The column screen takes the owner as "ouid", the column as "col_id" and a list position
        // as "posi".
        Bundle column = new Bundle();
        column.putString("ouid", "32");
        column.putString("col_id", "61");
        column.putString("posi", "0");
        Hh41001_VideoZoneListActivity list = Robolectric.buildActivity(Hh41001_VideoZoneListActivity.class,
                new Intent().putExtras(column)).setup().get();
        StandIn.awaitRequests();
        // The column id goes out as "column_id".
        assertEquals("61", StandIn.lastRequest("Api/Work/getColumnVideos").fields.get("column_id"));
        RecyclerView videos = (RecyclerView) list.findViewById(R.id.recyclerView_video);
        assertEquals(2, videos.getAdapter().getItemCount());

        // The tap goes to the row's container view, and the confirm that follows is the payment
        // dialog for the unbought video "51".
        videos.getChildAt(0).findViewById(R.id.linear_item_home_latest_container).performClick();
        Steps.confirm();
        assertEquals("51", StandIn.lastRequest("Api/Work/payVideo").fields.get("video_id"));
        Intent open = shadowOf(list).getNextStartedActivity();
        // The player receives the video id as "vid". This same Intent builds the player below, so
        // every extra the list put on it reaches that screen.
        assertEquals("51", open.getStringExtra("vid"));

        Hh41002_VideoZoneDetailActivity detail = Robolectric.buildActivity(Hh41002_VideoZoneDetailActivity.class, open).setup().get();
        StandIn.awaitRequests();
        // The detail request still carries column "61", which reached the player through the
        // list's Intent.
        assertEquals("61", StandIn.lastRequest("Api/Work/getVideoDetail").fields.get("column_id"));
        assertEquals("主机结构", ((TextView) detail.findViewById(R.id.player_title)).getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerView_vedio_comment)).getAdapter().getItemCount());
        // Running the main looper for one second lets the player move its seek bar; progress above
        // 0 shows playback has started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(((SeekBar) detail.findViewById(R.id.player_seek_bar)).getProgress() > 0);

        // As on the other comment screens, comment_on opens the input before comment_content is
        // filled and comment_send is clicked.
        detail.findViewById(R.id.comment_on).performClick();
        ((EditText) detail.findViewById(R.id.comment_circle).findViewById(R.id.comment_content)).setText("讲得好");
        Steps.click(detail.findViewById(R.id.comment_send));
        // The comment goes to the shared VideosCollect doComment path with the column video's id
        // "51".
        assertEquals("51", StandIn.lastRequest("Api/VideosCollect/doComment").fields.get("id"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }
}
