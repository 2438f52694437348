/*
 * Drives the class-discussion screens for both teacher and student under Robolectric, logged in as
 * user "7" before each test. Lists and details are built from an intent, their requests are
 * awaited through StandIn, and each action is checked by the fields of the last request on its API
 * path. The list screens start both the add screen and the detail screen for a result, so the
 * tests read those intents from the for-result queue. One test feeds the add screen's result back
 * into the list. Two tests first set the read-flag response with StandIn.put, to take the success
 * path and the failure path on back.
 */
package com.dranoto.teacher;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.student_class.activity.Hh13006_ClassDiscussActivity;
import com.dranoto.student_class.activity.Hh13007_ClassDiscussAddNewActivity;
import com.dranoto.teacher.activity.Hh11007_ClassDiscussActivity;
import com.dranoto.teacher.activity.Hh11024_ClassDiscussDetailActivity;
import com.dranoto.teacher.activity.Hh11024_ClassDiscussDetailInformActivity;
import com.dranoto.teacher.activity.Hh11027_ClassDiscussAddNewActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassDiscussTest {

    @Before
    public void logIn() {
        // The id "7" equals the create_uid extra that the detail tests pass.
        Steps.logIn("7");
    }

    /** The teacher's list shows the discussions; + adds one to his class; a row opens its detail. */
    @Test
    public void aTeacherAddsADiscussionAndOpensOne() {
        Hh11007_ClassDiscussActivity list = Robolectric
                .buildActivity(Hh11007_ClassDiscussActivity.class, new Intent()).setup().get();
        StandIn.awaitRequests();
        RecyclerView discussions = (RecyclerView) list.findViewById(R.id.recyclerView_class_discuss);
        // The teacher list is opened with an empty intent and shows two discussions from its first
        // request.
        assertEquals(2, discussions.getAdapter().getItemCount());

        Steps.click(list.findViewById(R.id.linear_home_add));
        // The + button starts the add screen for a result, so its intent comes from the for-result
        // queue, not from the plain started one.
        Intent addIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Hh11027_ClassDiscussAddNewActivity.class.getName(), addIntent.getComponent().getClassName());
        Hh11027_ClassDiscussAddNewActivity add = Robolectric
                .buildActivity(Hh11027_ClassDiscussAddNewActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.question_name_edit)).setText("雷达");
        ((EditText) add.findViewById(R.id.question_content_edit)).setText("雷达怎么调？");
        add.findViewById(R.id.conservation).performClick();
        Steps.confirm();
        Map<String, String> sent = StandIn.lastRequest("Api/SchoolmateAssForTech/sendClassDiscussion").fields;
        assertEquals("雷达", sent.get("title"));
        assertEquals("雷达怎么调？", sent.get("content"));
        // The picture upload follows with id 103, which is distinct from the discussion rows' 101.
        assertEquals("103", StandIn.lastRequest("Api/SchoolmateAssForTech/uploadDiscussionClearPic").fields.get("id"));
        // The add screen ends with RESULT_OK and back_flag "add". The student test shows a list
        // being handed such a result.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("add", shadowOf(add).getResultIntent().getStringExtra("back_flag"));

        Steps.tapRow(discussions, 0);
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Hh11024_ClassDiscussDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("id"));
        // posi is the tapped row's position as a string, "0" for the first row.
        assertEquals("0", detail.getStringExtra("posi"));
    }

    /** The detail shows the discussion and its replies; one likes, replies and deletes his own reply. */
    @Test
    public void repliesLikesAndDeletesOnesOwnReply() {
        // create_uid "7" equals the logged-in id, and posi "0" matches what the list hands over
        // for its first row.
        Intent open = new Intent().putExtra("id", "101").putExtra("create_uid", "7").putExtra("posi", "0");
        Hh11024_ClassDiscussDetailActivity detail = Robolectric
                .buildActivity(Hh11024_ClassDiscussDetailActivity.class, open).setup().get();
        StandIn.awaitRequests();
        RecyclerView replies = (RecyclerView) detail.findViewById(R.id.recyclerView_class_discuss_detail);
        // Three rows: the discussion as header row 0, then two replies.
        assertEquals(3, replies.getAdapter().getItemCount());
        TextView likes = (TextView) Steps.row(replies, 0).findViewById(R.id.love_num);
        assertEquals("2", likes.getText().toString());

        // The click goes to the cancelLike path with cdid 101, and it moves the shown count from 2
        // to 3.
        Steps.click(Steps.row(replies, 0).findViewById(R.id.love_discuss));
        assertEquals("101", StandIn.lastRequest("Api/SchoolmateAssForTech/cancelLike").fields.get("cdid"));
        assertEquals("3", likes.getText().toString());

        detail.findViewById(R.id.comment_on).performClick();
        ((EditText) detail.findViewById(R.id.comment_circle).findViewById(R.id.comment_content)).setText("收到");
        Steps.click(detail.findViewById(R.id.comment_send));
        assertEquals("收到", StandIn.lastRequest("Api/SchoolmateAssForTech/sendReply").fields.get("nature"));
        // The nature field carries the typed reply text.
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // Row 1 is the first reply, and its id 111 is what the delete must name.
        Steps.longPressRow(replies, 1);
        Steps.deleteInSheet();
        assertEquals("111", StandIn.lastRequest("Api/SchoolmateAssForTech/delete_cdreply").fields.get("id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** The next page of replies starts after the replies shown, the header row aside. */
    @Test
    public void theNextPageOfRepliesFollowsTheShownOnes() throws Exception {
        Intent open = new Intent().putExtra("id", "101").putExtra("create_uid", "7").putExtra("posi", "0");
        Hh11024_ClassDiscussDetailActivity detail = Robolectric
                .buildActivity(Hh11024_ClassDiscussDetailActivity.class, open).setup().get();
        StandIn.awaitRequests();
        RecyclerView replies = (RecyclerView) detail.findViewById(R.id.recyclerView_class_discuss_detail);
        // Row 2 is the last of the three rows, the header plus two replies. It is looked up before
        // the list is scrolled down to rest.
        Steps.row(replies, 2);
        Steps.scrollDownToRest(replies);
        StandIn.awaitRequests();
        // limit_begin counts only the replies already shown: 3 rows minus the header row gives 2,
        // not 3.
        assertEquals("2", StandIn.lastRequest("Api/SchoolmateAssForTech/getReplyList_180516").fields.get("limit_begin"));
    }

    /** A student adds a discussion to his teacher's class. */
    @Test
    public void aStudentAddsADiscussionToHisClass() {
        // The student list takes its class id from the cid extra, "151".
        Hh13006_ClassDiscussActivity list = Robolectric
                .buildActivity(Hh13006_ClassDiscussActivity.class, new Intent().putExtra("cid", "151")).setup().get();
        StandIn.awaitRequests();
        // The list request must carry the cid from the opening intent.
        assertEquals("151", StandIn.lastRequest("Api/SchoolmateAssForStu/getClassDiscussion_180516").fields.get("cid"));
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerView_class_discuss)).getAdapter().getItemCount());

        Steps.click(list.findViewById(R.id.linear_home_add));
        Intent addIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Hh13007_ClassDiscussAddNewActivity.class.getName(), addIntent.getComponent().getClassName());
        Hh13007_ClassDiscussAddNewActivity add = Robolectric
                .buildActivity(Hh13007_ClassDiscussAddNewActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.question_name_edit)).setText("请教");
        ((EditText) add.findViewById(R.id.question_content_edit)).setText("明天几点上课？");
        add.findViewById(R.id.conservation).performClick();
        Steps.confirm();

        Map<String, String> sent = StandIn.lastRequest("Api/SchoolmateAssForStu/sendClassDiscussion").fields;
        // The new discussion is tied to class 151, the cid the list was opened with.
        assertEquals("151", sent.get("cid"));
        assertEquals("明天几点上课？", sent.get("content"));
        assertTrue(add.isFinishing());

        // Back on the list, the first page is fetched again with the new discussion.
        int sentBefore = StandIn.requests().size();
        // receiveResult hands the add screen's own result code and intent to the list, as happens
        // on return from startActivityForResult.
        shadowOf(list).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        StandIn.awaitRequests();
        // sentBefore is both the old count and the index the new request takes. The check
        // therefore allows exactly one new request, the first page from limit_begin 0.
        assertEquals(sentBefore + 1, StandIn.requests().size());
        assertEquals("Api/SchoolmateAssForStu/getClassDiscussion_180516", StandIn.requests().get(sentBefore).path);
        assertEquals("0", StandIn.requests().get(sentBefore).fields.get("limit_begin"));
    }

    /** Opened from the message box, the detail hands back the message's read flag on back. */
    @Test
    public void theMessageBoxDetailReportsTheReadFlag() {
        // Sets the read-flag response before the screen is built, with code 200 and data.flag "1".
        StandIn.put("{\"Api/MyInformation/getLkInfoList_180522\": {\"code\": 200, \"data\": {\"flag\": \"1\"}}}");
        Intent open = new Intent().putExtra("id", "101").putExtra("create_uid", "7").putExtra("msg_id", "171")
                .putExtra("posi", "4");
        Hh11024_ClassDiscussDetailInformActivity detail = Robolectric
                .buildActivity(Hh11024_ClassDiscussDetailInformActivity.class, open).setup().get();
        StandIn.awaitRequests();
        // In this variant, the reply list request also carries the msg_id.
        assertEquals("171", StandIn.lastRequest("Api/SchoolmateAssForTech/getReplyList_180516").fields.get("msg_id"));

        Steps.click(detail.findViewById(R.id.news_image_back));
        // Back sends the read-flag request for the same msg_id before the screen closes.
        assertEquals("171", StandIn.lastRequest("Api/MyInformation/getLkInfoList_180522").fields.get("msg_id"));
        // read_flag holds the "1" from the response, and posi echoes the opening intent's "4".
        assertEquals("1", shadowOf(detail).getResultIntent().getStringExtra("read_flag"));
        assertEquals("4", shadowOf(detail).getResultIntent().getStringExtra("posi"));
        assertTrue(detail.isFinishing());
    }

    /** When the read flag can't be had, back still closes the detail, with no result. */
    @Test
    public void backClosesTheMessageBoxDetailWhenTheReadFlagFails() {
        // The same request is now answered with code 500 and an error description.
        StandIn.put("{\"Api/MyInformation/getLkInfoList_180522\": {\"code\": 500, \"descrp\": \"服务器错误\"}}");
        Intent open = new Intent().putExtra("id", "101").putExtra("create_uid", "7").putExtra("msg_id", "171")
                .putExtra("posi", "4");
        Hh11024_ClassDiscussDetailInformActivity detail = Robolectric
                .buildActivity(Hh11024_ClassDiscussDetailInformActivity.class, open).setup().get();
        StandIn.awaitRequests();

        Steps.click(detail.findViewById(R.id.news_image_back));
        assertTrue(detail.isFinishing());
        // With no result set, the result code stays RESULT_CANCELED, the default an activity
        // finishes with.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());
    }
}
