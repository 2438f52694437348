/*
 * Drives the square home screen: the title, the recommended members with follow, and the
 * latest-questions list with its tile row on top. A response for the follow endpoint is registered
 * with StandIn before the activity is built. The test then checks the follow request and toast and
 * the intents started by a question row and a tile.
 */
package com.dranoto.square;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.square.activity.Hh31001_SquareHomeActivity;
import com.dranoto.square.activity.Hh31002_RecruitActivity;
import com.dranoto.square.activity.Hh31020_QuestionDetailActivity;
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
public class SquareHomeActivityTest {

    @Before
    public void logIn() {
        // The test starts logged in as "1".
        Steps.logIn("1");
    }

    /** Banner, recommended members with follow, latest questions; the tiles and a question open. */
    @Test
    public void browsesTheSquareFollowsAMemberAndOpensAQuestion() {
        // The follow endpoint's reply (code 200) is registered before the activity is built, so it
        // is ready when follow is clicked.
        StandIn.put("{\"Api/SchoolmateAss/addAttention\": {\"code\": 200, \"descrp\": \"ok\"}}");
        Hh31001_SquareHomeActivity activity = Robolectric.buildActivity(Hh31001_SquareHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Hh31001_SquareHomeActivity.class)).setup().get();
        StandIn.awaitRequests();

        assertEquals("航运广场", ((TextView) activity.findViewById(R.id.text_top_title)).getText().toString());
        RecyclerView members = (RecyclerView) activity.findViewById(R.id.recommend_members);
        assertEquals(2, members.getAdapter().getItemCount());
        RecyclerView questions = (RecyclerView) activity.findViewById(R.id.recyclerView_news_information);
        // Row 0 holds the tiles and rows 1 and 2 the two questions, so the count is 1 + 2 and the
        // first title is in row 1.
        assertEquals(1 + 2, questions.getAdapter().getItemCount());
        TextView firstTitle = (TextView) Steps.row(questions, 1).findViewById(R.id.questions_title);
        assertEquals("船舶进港需要哪些手续？", firstTitle.getText().toString());

        Steps.click(Steps.row(members, 0).findViewById(R.id.btn_follow1));
        // Following the first member sends that member's id "21" as uid.
        assertEquals("21", StandIn.lastRequest("Api/SchoolmateAss/addAttention").fields.get("uid"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        Steps.row(questions, 1).findViewById(R.id.questions_linear).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Hh31020_QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The question row starts the question detail with id "101", the same question the Q&A
        // tests open.
        assertEquals("101", detail.getStringExtra("id"));

        // The tile row, row 0, opens the recruitment screen.
        Steps.row(questions, 0).findViewById(R.id.square_advertises_linear).performClick();
        assertEquals(Hh31002_RecruitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
