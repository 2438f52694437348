/*
 * Drives the ship question-and-answer screens end to end under Robolectric. Each test builds an
 * activity, waits through StandIn for its requests to settle, acts through Steps or direct clicks,
 * and then checks both the UI and the fields of the last request sent to each API path. A screen
 * that another screen starts is not launched by itself: the test reads the started intent from the
 * current activity's shadow and builds the next activity from it. The intent's extras carry ids
 * such as "101" from one screen to the next. Every test runs after logging in as user "1".
 */
package com.dranoto.square;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.square.activity.Hh31019_QuestionAndAnswerActivity;
import com.dranoto.square.activity.Hh31020_QuestionDetailActivity;
import com.dranoto.square.activity.Hh31020_QuestionDetailInformActivity;
import com.dranoto.square.activity.Hh31021_AnswerDetailActivity;
import com.dranoto.square.activity.Hh31022_AnwserAddActivity;
import com.dranoto.square.activity.Hh31023_QuestionAddActivity;
import com.dranoto.square.activity.Hh31027_QuestionDetailActivity;
import com.dranoto.square.fragment.Hh31019_MyAnswerQuestFragment;
import com.dranoto.square.fragment.Hh31019_QuestionAndAnswerFragment;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionAndAnswerTest {

    @Before
    public void logIn() {
        // Runs before every test, so each screen below is built only after the log-in step.
        Steps.logIn("1");
    }

    /** A tab's list: the fragments of the pager share one layout, so each is looked up in its own view. */
    static RecyclerView list(AppCompatActivity activity, Class<? extends Fragment> tab) {
        // The tab is matched by its exact class with ==, so a subclass of the tab's fragment would
        // not be found. When no fragment in the manager matches, the AssertionError fails the test
        // and names the missing tab.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == tab) {
                return (RecyclerView) fragment.getView().findViewById(R.id.recyclerView_recruit_information);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** All questions, a question's detail with favourite, and an answer to it. */
    @Test
    public void opensAQuestionFavouritesItAndAnswersIt() {
        // setup() takes the activity through create, start and resume, so its first requests have
        // already gone out when awaitRequests is called.
        Hh31019_QuestionAndAnswerActivity qa = Robolectric.buildActivity(Hh31019_QuestionAndAnswerActivity.class).setup().get();
        StandIn.awaitRequests();
        RecyclerView all = list(qa, Hh31019_QuestionAndAnswerFragment.class);
        assertEquals(2, all.getAdapter().getItemCount());

        Steps.tapRow(all, 0);
        // Tapping row 0 only records the intent. The detail screen is built by hand from it, and
        // its "101" id extra is the question that the later favourite and answer requests must
        // name.
        Intent open = shadowOf(qa).getNextStartedActivity();
        assertEquals("101", open.getStringExtra("id"));
        Hh31020_QuestionDetailActivity detail = Robolectric.buildActivity(Hh31020_QuestionDetailActivity.class, open).setup().get();
        StandIn.awaitRequests();
        RecyclerView answers = (RecyclerView) detail.findViewById(R.id.recyclerView_question_detail);
        // Row 0 of the detail list is the question itself. The count asserted next is therefore
        // one header row plus two answers.
        assertEquals("船舶进港需要哪些手续？", ((TextView) Steps.row(answers, 0).findViewById(R.id.question_name)).getText().toString());
        assertEquals(1 + 2, answers.getAdapter().getItemCount());

        Steps.click(detail.findViewById(R.id.release));
        // The release button sends the favourite request, and its sqaid field carries the id from
        // the opening intent.
        assertEquals("101", StandIn.lastRequest("Api/Shipqa/addToMyCollection").fields.get("sqaid"));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.answer).performClick();
        // The answer button starts the answer screen as a plain activity, so its intent comes from
        // the plain started queue.
        Intent answerIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Hh31022_AnwserAddActivity.class.getName(), answerIntent.getComponent().getClassName());
        Hh31022_AnwserAddActivity answer = Robolectric.buildActivity(Hh31022_AnwserAddActivity.class, answerIntent).setup().get();
        // The answer screen shows the same question title that row 0 of the detail showed.
        assertEquals("船舶进港需要哪些手续？", ((EditText) answer.findViewById(R.id.question_name_edit)).getText().toString());
        ((EditText) answer.findViewById(R.id.question_content_edit)).setText("先联系船代");
        answer.findViewById(R.id.conservation).performClick();
        // Steps.confirm answers the confirmation that the save button raises; the requests below
        // are checked only after it.
        Steps.confirm();

        assertEquals("101", StandIn.lastRequest("Api/Shipqa/addAnswerShipqa").fields.get("sqaid"));
        assertEquals("先联系船代", StandIn.lastRequest("Api/Shipqa/addAnswerShipqa").fields.get("content"));
        // The picture upload is keyed by 203, not by the question's 101, so it names a different
        // record from the one the answer was added to.
        assertEquals("203", StandIn.lastRequest("Api/Shipqa/uploadShipqaAnswerClearPic").fields.get("id"));
        // isFinishing shows that the answer screen closed itself once the save went through.
        assertTrue(answer.isFinishing());
    }

    /** The other question detail shares the question to QQ with the content the server gives. */
    @Test
    public void sharesAQuestionFromTheOtherDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Hh31027_QuestionDetailActivity.class).putExtra("id", "101");
        // This detail is started with an explicit component and only the id extra.
        Hh31027_QuestionDetailActivity detail = Robolectric.buildActivity(Hh31027_QuestionDetailActivity.class, intent).setup().get();
        StandIn.awaitRequests();

        detail.findViewById(R.id.share).performClick();
        // The share button opens a PopupWindow rather than an activity, so the sheet is found
        // through the application shadow's latest popup.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Steps.click(sheet.getContentView().findViewById(R.id.image_live_share_qq));
        // The QQ choice first asks the server for share info, flagged "shipqa".
        assertEquals("shipqa", StandIn.lastRequest("Api/Work/getShareInfo").fields.get("flag"));
        // Exactly one ThirdShare log means the share to QQ happened once. Its text begins with the
        // share title that the server supplied.
        assertEquals(1, ShadowLog.getLogsForTag("ThirdShare").size());
        assertTrue(ShadowLog.getLogsForTag("ThirdShare").get(0).msg.startsWith("share to QQ: 来自航海人的分享"));
    }

    /** The question detail opened from a message: a long press on one's own answer deletes it. */
    @Test
    public void deletesOwnAnswerFromTheMessageDetail() {
        // Besides the question id, the message variant is opened with msg_id and posi extras.
        Intent open = new Intent().putExtra("id", "101").putExtra("msg_id", "171").putExtra("posi", "4");
        Hh31020_QuestionDetailInformActivity detail = Robolectric.buildActivity(Hh31020_QuestionDetailInformActivity.class, open).setup().get();
        StandIn.awaitRequests();
        RecyclerView answers = (RecyclerView) detail.findViewById(R.id.recyclerView_question_detail);
        // As in the plain detail, the list holds one header row and two answers.
        assertEquals(1 + 2, answers.getAdapter().getItemCount());

        // Row 2 is the second answer, and its id 202 is what the delete request must carry.
        Steps.longPressRow(answers, 2);
        Steps.deleteInSheet();
        assertEquals("202", StandIn.lastRequest("Api/Shipqa/delete_shipqa").fields.get("id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** Ask a question from the + button; the "my answers" tab lists the questions answered. */
    @Test
    public void asksAQuestionAndListsMyAnswers() {
        Hh31019_QuestionAndAnswerActivity qa = Robolectric.buildActivity(Hh31019_QuestionAndAnswerActivity.class).setup().get();
        StandIn.awaitRequests();
        ((ViewPager) qa.findViewById(R.id.viewPager)).setCurrentItem(2);
        StandIn.awaitRequests();
        assertEquals("tok", StandIn.lastRequest("Api/Shipqa/getMyAnswerList").fields.get("token"));
        assertEquals(1, list(qa, Hh31019_MyAnswerQuestFragment.class).getAdapter().getItemCount());

        // The three permissions are granted on the application shadow before the + tap, so a check
        // for them on the way to the ask screen finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        qa.findViewById(R.id.image_supply_add).performClick();
        Intent askIntent = shadowOf(qa).getNextStartedActivity();
        assertEquals(Hh31023_QuestionAddActivity.class.getName(), askIntent.getComponent().getClassName());
        Hh31023_QuestionAddActivity ask = Robolectric.buildActivity(Hh31023_QuestionAddActivity.class, askIntent).setup().get();
        ((EditText) ask.findViewById(R.id.question_name_edit)).setText("如何办理海员证？");
        ((EditText) ask.findViewById(R.id.question_content_edit)).setText("需要哪些材料");
        ask.findViewById(R.id.conservation).performClick();
        Steps.confirm();

        // The title and content typed into the ask screen reach addShipqaInfo unchanged.
        assertEquals("如何办理海员证？", StandIn.lastRequest("Api/Shipqa/addShipqaInfo").fields.get("title"));
        assertEquals("需要哪些材料", StandIn.lastRequest("Api/Shipqa/addShipqaInfo").fields.get("content"));
        // As with answers, the picture upload goes out with its own id, 103, after the question is
        // added.
        assertEquals("103", StandIn.lastRequest("Api/Shipqa/uploadShipqaClearPic").fields.get("id"));
        assertTrue(ask.isFinishing());
    }

    /** An answer's detail: like it, comment on it, delete one's own comment. */
    @Test
    public void likesAnAnswerCommentsAndDeletesOwnComment() {
        // The answer detail is opened with answer_id, userid and question_id. 201 is the answer
        // that the like request names.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Hh31021_AnswerDetailActivity.class)
                .putExtra("answer_id", "201").putExtra("userid", "21").putExtra("question_id", "101");
        Hh31021_AnswerDetailActivity detail = Robolectric.buildActivity(Hh31021_AnswerDetailActivity.class, intent).setup().get();
        StandIn.awaitRequests();
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.recyclerView_answer_detail);
        // Row 0 is the answer itself, followed by two comments.
        assertEquals(1 + 2, comments.getAdapter().getItemCount());
        assertEquals("先办理进口岸检查。", ((TextView) Steps.row(comments, 0).findViewById(R.id.answer_name)).getText().toString());

        // The like control sits inside the header row, so it is clicked within row 0's view.
        Steps.click(Steps.row(comments, 0).findViewById(R.id.like_linear));
        assertEquals("201", StandIn.lastRequest("Api/Shipqa/thumbUpAnswer").fields.get("sqaaid"));

        // comment_on is clicked before the comment text is set and comment_send is clicked.
        detail.findViewById(R.id.comment_on).performClick();
        ((EditText) detail.findViewById(R.id.comment_content)).setText("学习了");
        Steps.click(detail.findViewById(R.id.comment_send));
        assertEquals("学习了", StandIn.lastRequest("Api/Shipqa/addComment").fields.get("content"));

        // Row 1 is the first comment, and its id 301 is what the delete must name.
        Steps.longPressRow(comments, 1);
        Steps.deleteInSheet();
        assertEquals("301", StandIn.lastRequest("Api/Shipqa/delete_shipqareview").fields.get("id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** After a reply to a comment, the bar still offers the send button for a comment on the answer. */
    @Test
    public void commentsOnTheAnswerAfterReplyingToAComment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Hh31021_AnswerDetailActivity.class)
                .putExtra("answer_id", "201").putExtra("userid", "21").putExtra("question_id", "101");
        Hh31021_AnswerDetailActivity detail = Robolectric.buildActivity(Hh31021_AnswerDetailActivity.class, intent).setup().get();
        StandIn.awaitRequests();
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.recyclerView_answer_detail);

        // Row 2 is the second comment, id 302. Its reply control leads to the reply send button,
        // comment_comment_send, rather than comment_send.
        Steps.click(Steps.row(comments, 2).findViewById(R.id.comment_reply));
        ((EditText) detail.findViewById(R.id.comment_content)).setText("好的");
        Steps.click(detail.findViewById(R.id.comment_comment_send));
        // The reply names the comment it answers through fatherid, 302 here.
        assertEquals("302", StandIn.lastRequest("Api/Shipqa/replyComment").fields.get("fatherid"));

        // Opening the bar for a plain comment again must show comment_send, rather than leave the
        // reply mode's button in its place.
        detail.findViewById(R.id.comment_on).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.comment_send).getVisibility());
    }
}
