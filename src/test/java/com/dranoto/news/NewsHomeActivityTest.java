/*
 * Drives the news hub screen and the screens it opens, and checks each one's row counts, requests
 * and toasts. Each screen is built from the intent its caller queued, so the extras travel along
 * the real navigation path. StandIn.awaitRequests follows every setup so that the adapters hold
 * loaded data before anything is counted. The second test checks that a media column's subscribed
 * state survives when its row is bound again.
 */
package com.dranoto.news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranoto.R;
import com.dranoto.news.activity.Hh0003_NewsHomeActivity;
import com.dranoto.news.activity.Hh0004_HotNewsActivity;
import com.dranoto.news.activity.Hh0005_IndustryMediaActivity;
import com.dranoto.news.activity.Hh0006_ThematicNewsActivity;
import com.dranoto.news.activity.Hh0009_ThematicNewsListActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsHomeActivityTest {

    @Before
    public void logIn() {
        // Every test starts logged in as user "7", so the screens load that user's data.
        Steps.logIn("7");
    }

    /** The hub lists hots, medias and specials; its tiles open the hot, media and thematic lists. */
    @Test
    public void browsesTheNewsHubAndItsTabs() {
        Hh0003_NewsHomeActivity hub = Robolectric.buildActivity(Hh0003_NewsHomeActivity.class).setup().get();
        // Setup fires the hub's loading requests. Waiting for them lets the adapter fill before
        // its rows are counted.
        StandIn.awaitRequests();
        RecyclerView rows = (RecyclerView) hub.findViewById(R.id.recyclerView_news_information);
        // header + (marker + 2 hots) + (marker + 1 media) + (marker + 1 special)
        assertEquals(8, rows.getAdapter().getItemCount());

        hub.findViewById(R.id.hot_news_linear).performClick();
        // getNextStartedActivity pops the intent that the tile click queued. Building the hot list
        // from that intent keeps any extras the hub passed.
        Intent hot = shadowOf(hub).getNextStartedActivity();
        Hh0004_HotNewsActivity hotList = Robolectric.buildActivity(Hh0004_HotNewsActivity.class, hot).setup().get();
        StandIn.awaitRequests();
        assertEquals(3, ((RecyclerView) hotList.findViewById(R.id.recyclerView_hotnews_information)).getAdapter().getItemCount());

        hub.findViewById(R.id.industry_media_linear).performClick();
        Intent media = shadowOf(hub).getNextStartedActivity();
        Hh0005_IndustryMediaActivity mediaList = Robolectric.buildActivity(Hh0005_IndustryMediaActivity.class, media).setup().get();
        StandIn.awaitRequests();
        RecyclerView columns = (RecyclerView) mediaList.findViewById(R.id.recyclerView_industry_media_information);
        assertEquals(2, columns.getAdapter().getItemCount());
        // Steps.click on the first column's subscribe button must send addSubscribe with that
        // column's ouid "21", and the subscribe toast must then appear.
        Steps.click(Steps.row(columns, 0).findViewById(R.id.btn_subscribe1));
        assertEquals("21", StandIn.lastRequest("Api/MediaNews/addSubscribe").fields.get("ouid"));
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());

        // The same hub is reused after the media list. Each tile click queues its own intent, so
        // the next pop returns the thematic one.
        hub.findViewById(R.id.thematic_news_linear).performClick();
        Intent thematic = shadowOf(hub).getNextStartedActivity();
        Hh0006_ThematicNewsActivity topics = Robolectric.buildActivity(Hh0006_ThematicNewsActivity.class, thematic).setup().get();
        StandIn.awaitRequests();
        RecyclerView topicRows = (RecyclerView) topics.findViewById(R.id.recyclerView_thematic_news);
        assertEquals(2, topicRows.getAdapter().getItemCount());
        Steps.row(topicRows, 0).findViewById(R.id.item_linear_thematic_news).performClick();
        Intent topic = shadowOf(topics).getNextStartedActivity();
        // The target class is checked before building, so a wrong destination fails here instead
        // of inside setup.
        assertEquals(Hh0009_ThematicNewsListActivity.class.getName(), topic.getComponent().getClassName());
        Hh0009_ThematicNewsListActivity topicNews = Robolectric.buildActivity(Hh0009_ThematicNewsListActivity.class, topic).setup().get();
        StandIn.awaitRequests();
        // Id "31" belongs to topic row 0 and reaches the list's request only through the intent
        // built by the click.
        assertEquals("31", StandIn.lastRequest("Api/SpecialNews/getSpecialNewsListIOS_0725").fields.get("id"));
        assertEquals(2, ((RecyclerView) topicNews.findViewById(R.id.recyclerView_thematicnews_information)).getAdapter().getItemCount());
    }

    /** A media column subscribed to still shows as subscribed when its row is bound again. */
    @Test
    public void keepsASubscriptionWhenTheRowIsBoundAgain() {
        Hh0005_IndustryMediaActivity media = Robolectric.buildActivity(Hh0005_IndustryMediaActivity.class).setup().get();
        StandIn.awaitRequests();
        RecyclerView columns = (RecyclerView) media.findViewById(R.id.recyclerView_industry_media_information);
        Steps.click(Steps.row(columns, 0).findViewById(R.id.btn_subscribe1));
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());

        // notifyItemChanged(0) makes the adapter bind row 0 again from its data. A visible
        // btn_subscribe2 therefore shows that the subscription is held in the row data and not
        // only on the old view.
        columns.getAdapter().notifyItemChanged(0);
        assertEquals(View.VISIBLE, Steps.row(columns, 0).findViewById(R.id.btn_subscribe2).getVisibility());
    }
}
