/*
 * Opens the video detail screens as user 7 from a replay, a like notice and a search result, and
 * pages through the video list. The first three share likeOnce; the notice and search screens also
 * check what they hand back when back is pressed. The paged test drags the list with built touch
 * events, plays the second page, drags back and plays the first.
 */
package com.dranoto.look;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.look.activity.Hh41002_VideoDetailInformActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailMyReleaseActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailSearchActivity;
import com.dranoto.look.activity.ViewPagerLayoutManagerActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailVariantsTest {

    @Before
    public void logIn() {
        Steps.logIn("7");
    }

    /**
     * Strings go in as key, value, key, value; an odd count throws ArrayIndexOutOfBoundsException
     * on the last key.
     */
    private static Intent extras(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return new Intent().putExtras(bundle);
    }

    /**
     * Each screen has the same like button and count views; the like is asserted for work 701, and
     * the count then reads 9.
     */
    private static void likeOnce(Activity screen) {
        Steps.click(screen.findViewById(R.id.live_love));
        assertEquals("701", StandIn.lastRequest("Api/MyInformation/doLikeWork").fields.get("id"));
        assertEquals("9", ((TextView) screen.findViewById(R.id.like_num)).getText().toString());
    }

    /** Replay: the work opened from a paid replay plays and takes a like. */
    @Test
    public void watchesAReplay() {
        Activity replay = Robolectric.buildActivity(Hh41002_VideoDetailMyReleaseActivity.class,
                extras("uid", "32", "id", "901")).setup().get();
        StandIn.awaitRequests();
        // Opening asks getWorkInfoIos_0719 for the work with the id from the extras.
        assertEquals("901", StandIn.lastRequest("Api/Work/getWorkInfoIos_0719").fields.get("id"));
        likeOnce(replay);
    }

    /** Like notification: back reports the notice's read flag to the notice list. */
    @Test
    public void watchesFromALikeNoticeAndReturnsItsReadFlag() {
        Activity inform = Robolectric.buildActivity(Hh41002_VideoDetailInformActivity.class,
                extras("uid", "31", "id", "701", "msg_id", "66", "posi", "2")).setup().get();
        StandIn.awaitRequests();
        likeOnce(inform);
        // Back sends msg_id 66 to getLkInfoList_180522 and sets a result with read_flag 1 and the
        // posi the screen was opened with.
        Steps.click(inform.findViewById(R.id.player_back));
        assertEquals("66", StandIn.lastRequest("Api/MyInformation/getLkInfoList_180522").fields.get("msg_id"));
        assertEquals("1", shadowOf(inform).getResultIntent().getStringExtra("read_flag"));
        assertEquals("2", shadowOf(inform).getResultIntent().getStringExtra("posi"));
    }

    /** Search result: the work plays, takes a like and returns its like count. */
    @Test
    public void watchesASearchResult() {
        Activity found = Robolectric.buildActivity(Hh41002_VideoDetailSearchActivity.class,
                extras("uid", "31", "id", "701", "posi", "0")).setup().get();
        StandIn.awaitRequests();
        likeOnce(found);
        Steps.click(found.findViewById(R.id.player_back));
        // The result carries love_num, read after back.
        assertEquals("8", shadowOf(found).getResultIntent().getStringExtra("love_num"));
    }

    /** The paged video list: back on the first video after playing the second, its button starts the first. */
    @Test
    public void playsTheVideoOfThePageOnScreen() {
        String video = "{\"smeta\": [{\"thumb\": \"{host}/launch.png\", \"url\": \"{host}/video.mp4\"}]}";
        // Three equal videos give the list pages on both sides of page 1.
        StandIn.put("{\"Api/Work/getUserWorksList_180517\": {\"code\": 200, \"data\": [" + video + ", " + video + ", " + video + "]}}");
        Activity pager = Robolectric.buildActivity(ViewPagerLayoutManagerActivity.class, extras("posi", "0")).setup().get();
        StandIn.awaitRequests();
        RecyclerView videos = (RecyclerView) pager.findViewById(R.id.recycler);
        // A drag of -300 moves the finger up and brings page 1 on screen; 300 brings page 0 back.
        drag(videos, -300);
        Steps.click(videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.player_play_stop));
        drag(videos, 300);
        Steps.click(videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.player_play_stop));
        // stop_vedio shown on page 0 is the check that the first video was started by its own
        // button.
        assertEquals(View.VISIBLE, videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stop_vedio).getVisibility());
    }

    /** A finger drags the list by dy (up when below 0) in 100 ms and lifts; the list comes to rest on a page. */
    private static void drag(RecyclerView list, int dy) {
        long down = SystemClock.uptimeMillis();
        // Down at y 400, then ten moves 10 ms apart step toward 400 + dy in tenths; dy -300 gives
        // 370, 340 and so on to 100. Then up at 400 + dy, so the gesture lasts 100 ms of looper
        // time.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int step = 1; step <= 10; step++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, 400 + dy * step / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 400 + dy, 0));
        // awaitRequests lets any requests from the page change finish before the next click.
        StandIn.awaitRequests();
    }
}
