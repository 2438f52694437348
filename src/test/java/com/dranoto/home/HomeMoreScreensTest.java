/*
 * Robolectric tests of screens reached from the home feed and of the topic page, driven through
 * Steps and StandIn. They check that paid items pay before opening. They check that the hot-video
 * list adds the next page once when the end is reached twice. They check that a topic page asks
 * for its topic's rooms. Started screens are only recorded, so the tests assert on the captured
 * intents and requests.
 */
package com.dranoto.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.home.activity.Hh00010_LivingAllActivity;
import com.dranoto.home.activity.Hh00010_VideoListActivity;
import com.dranoto.home.activity.Hh00010_VideoZoneActivity;
import com.dranoto.home.model.TopicItem;
import com.dranoto.look.activity.Hh41001_VideoZoneListActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailMyReleaseActivity;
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

/**
 * Runs on the JVM under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreScreensTest {

    @Before
    public void logIn() {
        // Each test starts logged in as user "7".
        Steps.logIn("7");
    }

    /** From the home feed's "more" links: all lives and replays, all hot videos, all columns, each behind the paywall. */
    @Test
    public void findsLivesVideosAndColumnsFromTheHomeFeed() {
        ((MyApplication) RuntimeEnvironment.getApplication()).setBalance("5");
        Hh00010_LivingAllActivity lives = Robolectric.buildActivity(Hh00010_LivingAllActivity.class).setup().get();
        StandIn.awaitRequests();
        RecyclerView liveRows = (RecyclerView) lives.findViewById(R.id.recyclerView_video);
        assertEquals(3, liveRows.getAdapter().getItemCount());
        Steps.row(liveRows, 1).findViewById(R.id.item_linear_video_container).performClick();
        Steps.confirm();
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lives).getNextStartedActivity());

        ((MyApplication) RuntimeEnvironment.getApplication()).setBalance("50");
        Steps.row(liveRows, 1).findViewById(R.id.item_linear_video_container).performClick();
        Steps.confirm();
        // Payment goes through payVideo with the row's video id 801 before the replay screen
        // opens.
        assertEquals("801", StandIn.lastRequest("Api/Work/payVideo").fields.get("video_id"));
        assertEquals(Hh41002_VideoDetailMyReleaseActivity.class.getName(),
                shadowOf(lives).getNextStartedActivity().getComponent().getClassName());

        Hh00010_VideoListActivity videos = Robolectric.buildActivity(Hh00010_VideoListActivity.class).setup().get();
        StandIn.awaitRequests();
        RecyclerView videoRows = (RecyclerView) videos.findViewById(R.id.recyclerView_my_zhuanlan);
        Steps.row(videoRows, 1).findViewById(R.id.linear_item_home_latest_container).performClick();
        Steps.confirm();
        assertEquals("702", StandIn.lastRequest("Api/Work/payVideo").fields.get("video_id"));
        Intent video = shadowOf(videos).getNextStartedActivity();
        assertEquals(Hh41002_VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        // The video screen receives its row index as a string, here "1".
        assertEquals("1", video.getStringExtra("posi"));

        Hh00010_VideoZoneActivity columns = Robolectric.buildActivity(Hh00010_VideoZoneActivity.class).setup().get();
        StandIn.awaitRequests();
        RecyclerView columnRows = (RecyclerView) columns.findViewById(R.id.recyclerView_my_zhuanlan);
        Steps.row(columnRows, 0).findViewById(R.id.item_linear_news_container).performClick();
        Steps.confirm();
        // A column is paid through payVideoColumn with its column id before its list opens.
        assertEquals("61", StandIn.lastRequest("Api/Work/payVideoColumn").fields.get("column_id"));
        assertEquals(Hh41001_VideoZoneListActivity.class.getName(),
                shadowOf(columns).getNextStartedActivity().getComponent().getClassName());
    }

    /** Stopping twice at the end of the hot videos before the next page has come asks for that page once. */
    @Test
    public void theNextPageOfHotVideosIsAddedOnce() throws Exception {
        Hh00010_VideoListActivity videos = Robolectric.buildActivity(Hh00010_VideoListActivity.class).setup().get();
        StandIn.awaitRequests();
        RecyclerView videoRows = (RecyclerView) videos.findViewById(R.id.recyclerView_my_zhuanlan);
        // Row 1 is looked up before scrolling, so the first page is laid out.
        Steps.row(videoRows, 1);
        Steps.scrollDownToRest(videoRows);
        // Both scrolls reach the end before any response is awaited, so the second one happens
        // while the next page is still pending.
        Steps.scrollDownToRest(videoRows);
        StandIn.awaitRequests();
        // the 2 of the first page and the 2 of the next
        assertEquals(4, videoRows.getAdapter().getItemCount());
    }

    /** A topic page opened with a topic (one of the stand-in's topic_list) asks for that topic's rooms. */
    @Test
    public void theTopicPageAsksForTheRoomsOfItsTopic() {
        // SupportNonPublicField lets the parser fill name even if TopicItem does not expose it
        // publicly.
        TopicItem topic = JSON.parseObject("{\"name\": \"航海日常\"}", TopicItem.class, Feature.SupportNonPublicField);
        // The topic goes in as a serializable "topicItem" extra, which TypeActivity reads in
        // onCreate.
        Robolectric.buildActivity(TypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TypeActivity.class).putExtra("topicItem", topic)).setup();
        StandIn.awaitRequests();
        // The room request carries the topic's name as "term_id".
        assertEquals("航海日常", StandIn.lastRequest("Api/Dranoto/getLive").fields.get("term_id"));
    }
}
