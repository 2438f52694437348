/*
 * Tests the home tab of the main shell under Robolectric. Setup logs in as user 7, builds the main
 * activity, waits for its requests, then finds the home fragment and the hot feed's RecyclerView
 * on its first child page. Each test clicks views in feed rows and reads which activity the host
 * was asked to start. Every click that starts an activity queues one intent, so each check reads
 * the next one right after its click, in order.
 */
package com.dranoto.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dranoto.Hh0001_MainActivity;
import com.dranoto.R;
import com.dranoto.home.activity.Hh00010_LivingAllActivity;
import com.dranoto.home.fragment.Hh0001_HomeFragment;
import com.dranoto.news.activity.Hh0003_NewsHomeActivity;
import com.dranoto.news.activity.Hh0007_HotNewsDetailActivity;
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
public class HomeFragmentTest {

    /**
     * The host, the home tab and the feed are set again before every test, so no test sees another
     * test's views.
     */
    private Hh0001_MainActivity host;
    private Hh0001_HomeFragment tab;
    private RecyclerView feed;

    /** The main shell with a stored session; it opens on the home tab. */
    @Before
    public void openTheMainShell() {
        // The session is stored before the activity is built, because its first requests carry the
        // token; the first test checks that the banner request sent "tok".
        Steps.logIn("7");
        host = Robolectric.buildActivity(Hh0001_MainActivity.class).setup().get();
        // Without this wait the feed would still be empty when the tests count its rows.
        StandIn.awaitRequests();
        // The loop keeps the last home fragment it finds. If there is none, tab stays null and the
        // next line throws a NullPointerException.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Hh0001_HomeFragment) {
                tab = (Hh0001_HomeFragment) fragment;
            }
        }
        Fragment page = tab.getChildFragmentManager().getFragments().get(0);
        feed = (RecyclerView) page.getView().findViewById(R.id.recyclerView_hot);
    }

    /**
     * getNextStartedActivity takes the oldest queued intent off the queue. If no activity was
     * started it returns null and this chain throws, so calling next() after a click that started
     * nothing fails the test.
     */
    private String next() {
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    /** Home tab of the main shell: banner, strips, posts and news; the header tiles, a live, a news row and a post's like. */
    @Test
    public void browsesTheFeedAndItsShortcuts() {
        // header + 9 strip and title rows + 1 post + news title + 2 news
        assertEquals(14, feed.getAdapter().getItemCount());
        assertEquals("tok", StandIn.lastRequest("Api/HomePage/getBanner").fields.get("token"));
        Steps.click(tab.getView().findViewById(R.id.image_home_search));
        assertEquals("com.dranoto.search.activity.Hh51001_SearchActivity", next());

        // Row 0 is the header holding the news, square and alumni-help tiles.
        View header = Steps.row(feed, 0);
        header.findViewById(R.id.news_information).performClick();
        assertEquals(Hh0003_NewsHomeActivity.class.getName(), next());
        header.findViewById(R.id.navigation_square).performClick();
        assertEquals("com.dranoto.square.activity.Hh31001_SquareHomeActivity", next());
        Steps.click(header.findViewById(R.id.alumnus_help));
        assertEquals("com.dranoto.school.activity.Hh00012_SchoolFriendsHelpHomeActivity", next());

        // The odd rows from 1 to 9 are titles and the even rows from 2 to 8 are strips: 1 header +
        // 9 + 1 post + 1 news title + 2 news = 14. Row 2 is the first live strip.
        RecyclerView lives = (RecyclerView) Steps.row(feed, 2).findViewById(R.id.recyclerView_previous_live);
        assertEquals(1, lives.getAdapter().getItemCount());
        Steps.row(lives, 0).findViewById(R.id.item_linear_video_container).performClick();
        Intent live = shadowOf(host).getNextStartedActivity();
        assertEquals("com.dranoto.living.LivingActivity", live.getComponent().getClassName());
        // Row 1 is the title above that strip; its "more" link opens the full list of lives.
        Steps.row(feed, 1).findViewById(R.id.video_header_more).performClick();
        assertEquals(Hh00010_LivingAllActivity.class.getName(), next());
        assertEquals(1, ((RecyclerView) Steps.row(feed, 4).findViewById(R.id.recyclerView_previous_live)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) Steps.row(feed, 6).findViewById(R.id.recyclerView_videos_zone)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) Steps.row(feed, 8).findViewById(R.id.recyclerView_previous_live)).getAdapter().getItemCount());

        View post = Steps.row(feed, 10);
        // Liking this post sends cancelLike for article 301, and the count shown afterwards is 5.
        Steps.click(post.findViewById(R.id.love_linear));
        assertEquals("301", StandIn.lastRequest("Api/WonderfulArticle/cancelLike").fields.get("waid"));
        assertEquals("5", ((TextView) post.findViewById(R.id.praise_num)).getText().toString());
        post.findViewById(R.id.go_art_detail).performClick();
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals("com.dranoto.excellent_articles.activity.Hh21005_ExcellentArticlesDetailActivity", article.getComponent().getClassName());
        assertEquals("301", article.getStringExtra("id"));

        // Row 12 is the first news row, after the news title at row 11. It passes "11" both as the
        // id and as "posi".
        Steps.row(feed, 12).findViewById(R.id.item_linear_news_container).performClick();
        Intent news = shadowOf(host).getNextStartedActivity();
        assertEquals(Hh0007_HotNewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("11", news.getStringExtra("id"));
        assertEquals("11", news.getStringExtra("posi"));
    }

    /** The alumni-help tile routes by the user's type: 1 teacher, 2 student, anything else the teacher-student home. */
    @Test
    public void alumniHelpOpensTheScreenOfTheUsersType() {
        // The header tile is looked up once and reused. Each pass swaps in a new userType reply
        // before clicking, so one tile opens three screens.
        View help = Steps.row(feed, 0).findViewById(R.id.alumnus_help);
        String[][] routes = {
                {"1", "com.dranoto.teacher.activity.Hh11001_TeacherHomeActivity"},
                {"2", "com.dranoto.student.activity.Hh13001_MyTeacherListActivity"},
                {"3", "com.dranoto.teacher_student.activity.Hh12001_TeacherStudentHomeActivity"}};
        for (String[] route : routes) {
            // For route "2" this builds {"Api/SchoolmateAss/userType": {"code": 200, "data":
            // {"type": "2"}}}.
            StandIn.put("{\"Api/SchoolmateAss/userType\": {\"code\": 200, \"data\": {\"type\": \"" + route[0] + "\"}}}");
            Steps.click(help);
            assertEquals(route[1], next());
        }
    }
}
