/*
 * Walks from a topic's news list into one article, then likes it, comments on it and goes back.
 * The detail is built from the intent the list row queued. Each action is checked by the request
 * it records in StandIn. The result the detail sets on back is handed to the list with
 * receiveResult, which updates the row's browse count.
 */
package com.dranoto.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.news.activity.Hh00011_ThematicNewsDetailActivity;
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
public class ThematicNewsDetailActivityTest {

    @Before
    public void logIn() {
        // Logged in as user "7" before each test.
        Steps.logIn("7");
    }

    /** A topic's article opens, takes a comment and a like, and hands its browse count back to the list. */
    @Test
    public void readsATopicArticleAndComments() {
        // The list reads its topic from the "id" extra. "31" selects the topic whose rows follow.
        Bundle topic = new Bundle();
        topic.putString("id", "31");
        Hh0009_ThematicNewsListActivity list = Robolectric.buildActivity(Hh0009_ThematicNewsListActivity.class,
                new Intent().putExtras(topic)).setup().get();
        StandIn.awaitRequests();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView_thematicnews_information);
        Steps.row(rows, 0).findViewById(R.id.item_thematic_news_linear).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();

        Hh00011_ThematicNewsDetailActivity detail = Robolectric.buildActivity(Hh00011_ThematicNewsDetailActivity.class, open).setup().get();
        StandIn.awaitRequests();
        // Article id "41" comes from list row 0 through the intent, and it keys the detail
        // request.
        assertEquals("41", StandIn.lastRequest("Api/SpecialNews/getSpecialDetail_180517").fields.get("id"));
        // The detail list has five adapter items, and the like control sits at position 2.
        assertEquals(5, ((RecyclerView) detail.findViewById(R.id.recyclerView_thematic_news_detail)).getAdapter().getItemCount());

        Steps.click(Steps.row((RecyclerView) detail.findViewById(R.id.recyclerView_thematic_news_detail), 2).findViewById(R.id.like_linear));
        assertEquals("41", StandIn.lastRequest("Api/SpecialNews/doLike").fields.get("id"));

        // comment_on reveals comment_circle. Its comment_content field holds the text that
        // comment_send posts as doReply, with nmid set to the article id.
        detail.findViewById(R.id.comment_on).performClick();
        ((EditText) detail.findViewById(R.id.comment_circle).findViewById(R.id.comment_content)).setText("学到了");
        Steps.click(detail.findViewById(R.id.comment_send));
        assertEquals("41", StandIn.lastRequest("Api/SpecialNews/doReply").fields.get("nmid"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        // The back click comes first because it sets the result intent. receiveResult then
        // delivers that intent to the list, as a finished activity would.
        Steps.click(detail.findViewById(R.id.image_back));
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        // "35" is the browse count carried back in that result and shown on row 0.
        assertEquals("35", ((TextView) Steps.row(rows, 0).findViewById(R.id.thematic_news_num)).getText().toString());
    }
}
