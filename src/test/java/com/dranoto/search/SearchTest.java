/*
 * Covers the search screens under Robolectric, with API replies from StandIn and sent requests
 * read back by path. Each result list is built from withKey, so tests can check that the key 船
 * reaches both the request and the intents a list starts. Taps are read through
 * getNextStartedActivity, which yields each started intent once, so null there means nothing was
 * started. Dialogs opened by a tap are answered with Steps.confirm, and the room password dialog
 * is filled through findEdit first. Some tests replace a reply with StandIn.put before acting, to
 * shape a case such as a zero count or a question without photos.
 */
package com.dranoto.search;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.home.model.VideoItem;
import com.dranoto.living.LivingActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailSearchActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.search.activity.Hh51001_SearchActivity;
import com.dranoto.search.activity.Hh51002_NewsListActivity;
import com.dranoto.search.activity.Hh51003_RecruitListActivity;
import com.dranoto.search.activity.Hh51006_QuestionAndAnswerListActivity;
import com.dranoto.search.activity.Hh51008_VideoListActivity;
import com.dranoto.search.activity.Hh51009_LivingListActivity;
import com.dranoto.search.activity.Hh51010_UserListActivity;
import com.dranoto.search.activity.Hh51012_SearchSquareActivity;
import com.dranoto.search.activity.Hh51016_SearchShipQeTimeActivity;
import com.dranoto.search.activity.Hh51020_SearchTeaListActivity;
import com.dranoto.square.activity.Hh31003_RecruitInformationDetailActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void logIn() {
        Steps.logIn("1");
    }

    /**
     * Every result list reads its search term from the key extra. Giving them all the same key
     * lets each test match it against the request sent and the intents started.
     */
    private static Intent withKey(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("key", "船");
    }

    /**
     * Returns the most recently shown dialog. Callers use it right after the tap that opens it,
     * before any other dialog can appear.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** The global search lists the kinds of results with their counts; a kind opens its list with the key. */
    @Test
    public void globalSearchOpensTheListOfAKind() {
        // Built with no extras; the key is typed into the input field below.
        Hh51001_SearchActivity search = Robolectric.buildActivity(Hh51001_SearchActivity.class).setup().get();
        StandIn.awaitRequests();
        ((EditText) search.findViewById(R.id.edit_input_keyword)).setText("船");
        Steps.click(search.findViewById(R.id.btn_search));
        assertEquals("船", StandIn.lastRequest("Api/HomePage/searchIos").fields.get("key"));
        RecyclerView kinds = (RecyclerView) search.findViewById(R.id.recyclerView_home_search);
        // The reply gives three kinds, and their order decides which row opens which list: row 0
        // recruits, row 1 videos, row 2 live rooms.
        assertEquals(3, kinds.getAdapter().getItemCount());
        assertEquals("视频", ((TextView) Steps.row(kinds, 1).findViewById(R.id.name)).getText().toString());
        assertEquals("2", ((TextView) Steps.row(kinds, 1).findViewById(R.id.num)).getText().toString());

        // A kind row starts its list screen and forwards the key, so the list can repeat the
        // search.
        Steps.row(kinds, 0).findViewById(R.id.item_search_linear).performClick();
        Intent recruit = shadowOf(search).getNextStartedActivity();
        assertEquals(Hh51003_RecruitListActivity.class.getName(), recruit.getComponent().getClassName());
        assertEquals("船", recruit.getStringExtra("key"));
        Steps.row(kinds, 2).findViewById(R.id.item_search_linear).performClick();
        assertEquals(Hh51009_LivingListActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    /** The result lists search with the key and open their items (an ad's detail, a user's profile). */
    @Test
    public void resultListsOpenTheirItems() {
        Hh51003_RecruitListActivity ads = Robolectric.buildActivity(Hh51003_RecruitListActivity.class,
                withKey(Hh51003_RecruitListActivity.class)).setup().get();
        StandIn.awaitRequests();
        assertEquals("船", StandIn.lastRequest("Api/HomePage/searchRecruitList").fields.get("key"));
        // Tapping row 0 opens that ad's detail with its id as a string extra.
        Steps.tapRow((RecyclerView) ads.findViewById(R.id.recyclerView_hotnews_information), 0);
        Intent ad = shadowOf(ads).getNextStartedActivity();
        assertEquals(Hh31003_RecruitInformationDetailActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("11", ad.getStringExtra("id"));

        Hh51010_UserListActivity users = Robolectric.buildActivity(Hh51010_UserListActivity.class,
                withKey(Hh51010_UserListActivity.class)).setup().get();
        StandIn.awaitRequests();
        RecyclerView userRows = (RecyclerView) users.findViewById(R.id.recyclerView_hotnews_information);
        assertEquals("王船长", ((TextView) Steps.row(userRows, 0).findViewById(R.id.text_user_name)).getText().toString());
        // A user row opens the personal info screen, keyed by the uid extra rather than id.
        Steps.row(userRows, 0).findViewById(R.id.item_container).performClick();
        Intent profile = shadowOf(users).getNextStartedActivity();
        assertEquals(Hh0002_GetPersonalInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("21", profile.getStringExtra("uid"));
    }

    /** A paid video asks to pay; a short balance is refused, enough balance pays and opens it. */
    @Test
    public void aPaidVideoOpensOnlyWhenTheBalanceCoversIt() {
        Hh51008_VideoListActivity videos = Robolectric.buildActivity(Hh51008_VideoListActivity.class,
                withKey(Hh51008_VideoListActivity.class)).setup().get();
        StandIn.awaitRequests();
        RecyclerView rows = (RecyclerView) videos.findViewById(R.id.recyclerView_hotnews_information);

        ((MyApplication) videos.getApplication()).setBalance("10");
        // With a balance of 10 and a price of 50, the check fails: the tap plus confirm ends in a
        // toast and no screen starts.
        Steps.row(rows, 1).findViewById(R.id.linear_item_home_latest_container).performClick();
        Steps.confirm();
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(videos).getNextStartedActivity());

        ((MyApplication) videos.getApplication()).setBalance("100");
        // Now 100 covers 50. Confirming sends payVideo with the video id, its price and the
        // owner's ouid, and then opens the detail screen.
        Steps.row(rows, 1).findViewById(R.id.linear_item_home_latest_container).performClick();
        Steps.confirm();
        assertEquals("702", StandIn.lastRequest("Api/Work/payVideo").fields.get("video_id"));
        assertEquals("50", StandIn.lastRequest("Api/Work/payVideo").fields.get("price"));
        assertEquals("22", StandIn.lastRequest("Api/Work/payVideo").fields.get("ouid"));
        Intent detail = shadowOf(videos).getNextStartedActivity();
        assertEquals(Hh41002_VideoDetailSearchActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("702", detail.getStringExtra("id"));
    }

    /** A paid room opens after the price is accepted; a locked room only with the right password. */
    @Test
    public void liveRoomsOpenThroughTheirGates() {
        ((MyApplication) RuntimeEnvironment.getApplication()).setBalance("100");
        // The balance was raised before the list was built, so the paid room's price is covered
        // when it is accepted.
        Hh51009_LivingListActivity rooms = Robolectric.buildActivity(Hh51009_LivingListActivity.class,
                withKey(Hh51009_LivingListActivity.class)).setup().get();
        StandIn.awaitRequests();
        RecyclerView rows = (RecyclerView) rooms.findViewById(R.id.recyclerView_hotnews_information);

        // Row 0 is the paid room. Accepting its price starts LivingActivity with the whole
        // VideoItem as a serializable extra.
        Steps.row(rows, 0).findViewById(R.id.item_linear_video_container).performClick();
        Steps.confirm();
        Intent paid = shadowOf(rooms).getNextStartedActivity();
        assertEquals(LivingActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("9001", ((VideoItem) paid.getSerializableExtra("videoItem")).getRoom_id());

        Steps.row(rows, 1).findViewById(R.id.item_linear_video_container).performClick();
        // Row 1 is locked and shows a password dialog. Entering 0000 is rejected with a toast, and
        // nothing starts.
        findEdit(dialog()).setText("0000");
        Steps.confirm();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(rooms).getNextStartedActivity());

        Steps.row(rows, 1).findViewById(R.id.item_linear_video_container).performClick();
        findEdit(dialog()).setText("1234");
        Steps.confirm();
        // The right password goes out with the room id in checkRoomPassword. The room then opens
        // with the typed password as an extra.
        assertEquals("9002", StandIn.lastRequest("Api/Dranoto/checkRoomPassword").fields.get("room_id"));
        Intent locked = shadowOf(rooms).getNextStartedActivity();
        assertEquals(LivingActivity.class.getName(), locked.getComponent().getClassName());
        assertEquals("1234", locked.getStringExtra("password"));
    }

    /** A result list that reaches its end twice before the next page arrives asks for that page once. */
    @Test
    public void theEndOfAListAsksForTheNextPageOnce() throws Exception {
        Hh51002_NewsListActivity news = Robolectric.buildActivity(Hh51002_NewsListActivity.class,
                withKey(Hh51002_NewsListActivity.class)).setup().get();
        StandIn.awaitRequests();
        RecyclerView rows = (RecyclerView) news.findViewById(R.id.recyclerView_hotnews_information);
        // Row 0 is fetched first, so the list has laid-out rows before it is scrolled.
        Steps.row(rows, 0);
        // Scrolls to the end twice before the next page is awaited. The list has to hold back the
        // second load while one is in flight, so only one extra request goes out.
        Steps.scrollDownToRest(rows);
        Steps.scrollDownToRest(rows);
        StandIn.awaitRequests();
        int pages = 0;
        for (standin.server.ApiStandIn.Request request : StandIn.requests()) {
            if (request.path.equals("Api/HomePage/searchHotNewsList")) {
                pages++;
            }
        }
        // Two requests means the first page from setup plus exactly one next page; the list then
        // holds two items.
        assertEquals(2, pages);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /** The user list asks for the users after the ones it shows. */
    @Test
    public void theUserListAsksForTheUsersAfterTheOnesShown() throws Exception {
        Hh51010_UserListActivity users = Robolectric.buildActivity(Hh51010_UserListActivity.class,
                withKey(Hh51010_UserListActivity.class)).setup().get();
        StandIn.awaitRequests();
        RecyclerView rows = (RecyclerView) users.findViewById(R.id.recyclerView_hotnews_information);
        Steps.row(rows, 0);
        Steps.scrollDownToRest(rows);
        StandIn.awaitRequests();
        // The next page is asked from limit_begin 1, the position just past the row already shown.
        assertEquals("1", StandIn.lastRequest("Api/HomePage/searchUserList").fields.get("limit_begin"));
    }

    private static EditText findEdit(AlertDialog dialog) {
        // The password field is the first child of the dialog's android.R.id.custom frame, which
        // is where AlertDialog places a custom view.
        return (EditText) ((FrameLayout) dialog.findViewById(android.R.id.custom)).getChildAt(0);
    }

    /** The square search shows the counts of its sections and opens a section's list with the key. */
    @Test
    public void squareSearchShowsCountsAndOpensASection() {
        Hh51012_SearchSquareActivity search = Robolectric.buildActivity(Hh51012_SearchSquareActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_input_keyword)).setText("船");
        Steps.click(search.findViewById(R.id.btn_search));
        assertEquals("船", StandIn.lastRequest("Api/HomePage/search").fields.get("key"));
        // Recruits show a count of 1. The user section has no hits, so its row is not shown.
        assertEquals("1", ((TextView) search.findViewById(R.id.recruit_information)).getText().toString());
        assertFalse(search.findViewById(R.id.users_linear).isShown());

        search.findViewById(R.id.recruit_information_linear).performClick();
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(Hh51003_RecruitListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("船", list.getStringExtra("key"));
    }

    /** A square search shows a row again when a later search finds hits for it. */
    @Test
    public void squareSearchShowsAHiddenRowAgain() {
        Hh51012_SearchSquareActivity search = Robolectric.buildActivity(Hh51012_SearchSquareActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_input_keyword)).setText("船");
        // The first reply carries job_count 0, which hides the job row.
        StandIn.put("{\"Api/HomePage/search\": {\"code\": 200, \"descrp\": \"成功\", \"data\": {\"job_count\": \"0\"}}}");
        Steps.click(search.findViewById(R.id.btn_search));
        assertFalse(search.findViewById(R.id.job_information_linear).isShown());

        // The second reply has 7, so the row must become visible again and show the new count. A
        // screen that could only hide rows would fail here.
        StandIn.put("{\"Api/HomePage/search\": {\"code\": 200, \"descrp\": \"成功\", \"data\": {\"job_count\": \"7\"}}}");
        Steps.click(search.findViewById(R.id.btn_search));
        assertTrue(search.findViewById(R.id.job_information_linear).isShown());
        assertEquals("7", ((TextView) search.findViewById(R.id.job_information)).getText().toString());
    }

    /** The square search also shows the news, article, live and video sections that have hits. */
    @Test
    public void squareSearchShowsEverySectionWithHits() {
        Hh51012_SearchSquareActivity search = Robolectric.buildActivity(Hh51012_SearchSquareActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_input_keyword)).setText("船");
        Steps.click(search.findViewById(R.id.btn_search));
        // Sections that the reply gives hits are shown; the others stay hidden.
        assertTrue(search.findViewById(R.id.news_information_linear).isShown());
        assertTrue(search.findViewById(R.id.living_linear).isShown());
        assertTrue(search.findViewById(R.id.video_linear).isShown());
        assertFalse(search.findViewById(R.id.news_media_linear).isShown());
        assertFalse(search.findViewById(R.id.friends_cycle_linear).isShown());
    }

    /** A question asked without photos is listed, and so are the questions after it, in both question searches. */
    @Test
    public void questionSearchesListAQuestionWithoutPhotos() {
        // Replaces the question list reply. Question 101 has an empty photo array and 102 has one
        // photo, both held as JSON strings inside the img field.
        StandIn.put("{\"Api/HomePage/searchShipqaList\": {\"code\": 200, \"descrp\": \"成功\", \"data\": ["
                + "{\"id\": \"101\", \"title\": \"无图\", \"createdate\": \"2018-06-01\", \"collectnum\": \"3\", \"answernum\": \"2\", \"img\": \"{\\\"photo\\\":[]}\"},"
                + "{\"id\": \"102\", \"title\": \"有图\", \"createdate\": \"2018-06-02\", \"collectnum\": \"1\", \"answernum\": \"0\", \"img\": \"{\\\"photo\\\":[{\\\"url\\\":\\\"{host}/avatar.png\\\"}]}\"}]}}");
        Hh51006_QuestionAndAnswerListActivity list = Robolectric.buildActivity(Hh51006_QuestionAndAnswerListActivity.class,
                withKey(Hh51006_QuestionAndAnswerListActivity.class)).setup().get();
        StandIn.awaitRequests();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView_hotnews_information);
        // Both rows are listed and the second reads right, so the empty photo list neither drops
        // nor shifts the rows.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("有图", ((TextView) Steps.row(rows, 1).findViewById(R.id.questions_title)).getText().toString());

        // The other question search, run while the reply is still set, must also list both
        // questions.
        Hh51016_SearchShipQeTimeActivity search = Robolectric.buildActivity(Hh51016_SearchShipQeTimeActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_input_keyword)).setText("船");
        Steps.click(search.findViewById(R.id.btn_search));
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The mentor search finds mentors by kind of help, and a mentor is asked to take the user on. */
    @Test
    public void takesAMentorFromTheMentorSearch() {
        Hh51020_SearchTeaListActivity mentors = Robolectric.buildActivity(Hh51020_SearchTeaListActivity.class).setup().get();
        // Tapping the keyword field opens a popup; its study option sets the key that the search
        // then sends.
        mentors.findViewById(R.id.edit_input_keyword).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.study).performClick();
        // Idling the main looper lets any work posted by the popup's click run before the search
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Steps.click(mentors.findViewById(R.id.btn_search));
        assertEquals("study", StandIn.lastRequest("Api/SchoolmateAss/searchTeacher_0718").fields.get("key"));
        RecyclerView rows = (RecyclerView) mentors.findViewById(R.id.recyclerView);

        // Row 0's master button, once confirmed, sends findTeacher with that mentor's id as tid.
        Steps.row(rows, 0).findViewById(R.id.master).performClick();
        Steps.confirm();
        assertEquals("5", StandIn.lastRequest("Api/SchoolmateAssForStu/findTeacher").fields.get("tid"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }
}
