/*
 * Covers the video tab of the main screen: a pager of lives, hot videos and paid columns, each a
 * RecyclerView that loads when its page is selected. It checks which screen and extras each row
 * opens, how a short balance refuses payment and which pay request each paid kind uses, and that
 * reaching the end of the hot videos twice loads the next page only once. The @Before method finds
 * the pager once, and page() selects a page and waits for its load.
 */
package com.dranoto.look;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.dranoto.Hh0001_MainActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.home.model.VideoItem;
import com.dranoto.look.activity.Hh41001_VideoZoneListActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailMyReleaseActivity;
import com.dranoto.look.fragment.Hh41001_LivingAndVideoFragment;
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LivingAndVideoFragmentTest {

    private Hh0001_MainActivity host;
    private ViewPager pager;

    /** The main shell with a stored session, switched to its video tab. */
    @Before
    public void openTheVideoTab() {
        Steps.logIn("7");
        host = Robolectric.buildActivity(Hh0001_MainActivity.class).setup().get();
        StandIn.awaitRequests();
        Steps.click(host.findViewById(R.id.main_video));
        // Scans the attached fragments for the video-tab fragment, since the tab click only
        // switches which fragment shows.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Hh41001_LivingAndVideoFragment) {
                pager = (ViewPager) fragment.getView().findViewById(R.id.viewPager);
            }
        }
    }

    /**
     * Selecting the page starts its load, and awaitRequests waits for it. The list is then read
     * from the fragment that getItem returns for that index.
     */
    private RecyclerView page(int index) {
        pager.setCurrentItem(index);
        StandIn.awaitRequests();
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return (RecyclerView) page.getView().findViewById(R.id.recyclerView_video);
    }

    /** A free live opens the live room with its item; a paid replay is refused on a short balance, then paid. */
    @Test
    public void opensALiveAndPaysForAReplay() {
        // The lives page holds three rows: index 0 is a free live, 1 a paid replay and 2 a paid
        // live.
        RecyclerView lives = page(0);
        assertEquals(3, lives.getAdapter().getItemCount());

        Steps.row(lives, 0).findViewById(R.id.item_linear_video_container).performClick();
        Intent live = shadowOf(host).getNextStartedActivity();
        assertEquals("com.dranoto.living.LivingActivity", live.getComponent().getClassName());
        // The started room gets the row's VideoItem, the room 1001, under "videoItem".
        assertEquals("1001", ((VideoItem) live.getSerializableExtra("videoItem")).getRoom_id());

        ((MyApplication) RuntimeEnvironment.getApplication()).setBalance("5");
        Steps.row(lives, 1).findViewById(R.id.item_linear_video_container).performClick();
        Steps.confirm();
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        ((MyApplication) RuntimeEnvironment.getApplication()).setBalance("50");
        Steps.row(lives, 1).findViewById(R.id.item_linear_video_container).performClick();
        Steps.confirm();
        assertEquals("801", StandIn.lastRequest("Api/Work/payVideo").fields.get("video_id"));
        assertEquals("10", StandIn.lastRequest("Api/Work/payVideo").fields.get("price"));
        assertEquals("付费成功", ShadowToast.getTextOfLatestToast());
        Intent replay = shadowOf(host).getNextStartedActivity();
        assertEquals(Hh41002_VideoDetailMyReleaseActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("901", replay.getStringExtra("id"));
    }

    /** A paid live goes through payChannel; a hot video opens its detail; a paid column goes through payVideoColumn. */
    @Test
    public void paysForALiveOpensAHotVideoAndBuysAColumn() {
        ((MyApplication) RuntimeEnvironment.getApplication()).setBalance("100");
        RecyclerView lives = page(0);
        // A paid live sends payChannel, using video_id for the live 802, and then opens the live
        // room.
        Steps.row(lives, 2).findViewById(R.id.item_linear_video_container).performClick();
        Steps.confirm();
        assertEquals("802", StandIn.lastRequest("Api/Dranoto/payChannel").fields.get("video_id"));
        assertEquals("com.dranoto.living.LivingActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        RecyclerView videos = page(1);
        assertEquals(2, videos.getAdapter().getItemCount());
        Steps.row(videos, 0).findViewById(R.id.linear_item_home_latest_container).performClick();
        Intent video = shadowOf(host).getNextStartedActivity();
        assertEquals(Hh41002_VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("701", video.getStringExtra("id"));
        // Opening a hot video passes the row position as the string "0".
        assertEquals("0", video.getStringExtra("posi"));

        RecyclerView columns = page(2);
        assertEquals(1, columns.getAdapter().getItemCount());
        // A paid column uses payVideoColumn, and its list screen opens with the same id 61 under
        // col_id.
        Steps.row(columns, 0).findViewById(R.id.item_linear_news_container).performClick();
        Steps.confirm();
        assertEquals("61", StandIn.lastRequest("Api/Work/payVideoColumn").fields.get("column_id"));
        Intent column = shadowOf(host).getNextStartedActivity();
        assertEquals(Hh41001_VideoZoneListActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("61", column.getStringExtra("col_id"));
    }

    /** Stopping at the end of the hot videos twice before the next page comes asks for that page once. */
    @Test
    public void loadsTheNextPageOnce() throws Exception {
        RecyclerView videos = page(1);
        assertEquals(2, videos.getAdapter().getItemCount());
        // Two scrolls to rest at the end happen before the next page arrives.
        Steps.scrollDownToRest(videos);
        Steps.scrollDownToRest(videos);
        StandIn.awaitRequests();
        // 4 is the first page of 2 plus one more page of 2, so the second scroll did not ask for
        // the page again.
        assertEquals(4, videos.getAdapter().getItemCount());
    }
}
