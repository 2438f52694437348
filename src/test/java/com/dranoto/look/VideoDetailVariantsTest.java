/*
 * Opens three variants of the video detail screen: a replay, a like notice and a search result.
 * Each gets its own extras, loads its work and takes one like, and the notice and search variants
 * also have their back result checked. extras builds each Intent from key/value pairs, and
 * likeOnce holds the shared like check.
 */
package com.dranoto.look;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.look.activity.Hh41002_VideoDetailInformActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailMyReleaseActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailSearchActivity;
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
public class VideoDetailVariantsTest {

    @Before
    public void logIn() {
        Steps.logIn("7");
    }

    /**
     * Reads the arguments as key, value, key, value. For example, ("uid","31","id","701") puts two
     * strings. An odd count makes pairs[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private static Intent extras(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return new Intent().putExtras(bundle);
    }

    /**
     * Clicks like, then checks the id doLikeWork carried and the like_num text after the click.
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
        // The work info request carries the replay's id "901".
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
        // Back on the notice variant both sends a request and sets the result checked below.
        Steps.click(inform.findViewById(R.id.player_back));
        // getLkInfoList_180522 carries the notice's "msg_id" "66" from the extras.
        assertEquals("66", StandIn.lastRequest("Api/MyInformation/getLkInfoList_180522").fields.get("msg_id"));
        assertEquals("1", shadowOf(inform).getResultIntent().getStringExtra("read_flag"));
        // The result echoes "posi" "2" from the extras next to "read_flag" "1".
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
        // The search variant returns "love_num" in its result, the same extra the main detail
        // screen returns.
        assertEquals("8", shadowOf(found).getResultIntent().getStringExtra("love_num"));
    }
}
