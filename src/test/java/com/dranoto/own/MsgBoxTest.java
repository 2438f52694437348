/*
 * Tests the message-box tab hosted by OwnTabs.show: its friends circle, the notice lists it opens
 * and the conversation screen. The open helper clicks a box row and returns the screen that
 * OwnTabs.open builds. firstRowText reads row 0 of that screen's list. One test follows a mention
 * notice into its post and returns a read result, which must hide the unread mark. Another likes a
 * friend's post and opens its detail.
 */
package com.dranoto.own;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.excellent_articles.activity.Hh21005_ExcellentArticlesDetailActivity;
import com.dranoto.excellent_articles.activity.Hh21005_ExcellentArticlesDetailInformActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_AttListActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_AttentionListActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_LikeListActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_NoticeLearnFromListActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_SystemMsgListActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.fragment.Hh0002_Own_MsgBox_Fragment;
import com.dranoto.own.message.MessageActivity;
import com.dranoto.teacher.activity.Hh11023_ApprenticeInformActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MsgBoxTest {

    @Before
    public void logIn() {
        // Logged in as user "1" before each test.
        Steps.logIn("1");
    }

    /** The message box (main shell tab 2) shows the friends circle and opens each notice list and the conversations. */
    @Test
    public void opensEachNoticeListAndTheConversations() {
        // OwnTabs.show returns the activity that hosts the fragment, so the box's views are found
        // through that host.
        FragmentActivity host = OwnTabs.show(new Hh0002_Own_MsgBox_Fragment());
        RecyclerView circle = (RecyclerView) host.findViewById(R.id.recyclerView_help_information);
        assertEquals(1, circle.getAdapter().getItemCount());
        assertEquals("今天到港了", text(circle.getLayoutManager().findViewByPosition(0), R.id.friends_content));

        // Each line opens one notice list from its box row and checks a field of its first row:
        // nickname, notice type or system text.
        assertEquals("Mate", firstRowText(open(host, R.id.msg_box_at, Hh0002_AttListActivity.class), R.id.user_nickname));
        assertEquals("赞了你的精彩空间", firstRowText(open(host, R.id.msg_box_like, Hh0002_LikeListActivity.class), R.id.notice_type));
        assertEquals("关注了你", firstRowText(open(host, R.id.msg_box_attention, Hh0002_AttentionListActivity.class), R.id.notice_type));
        assertEquals("向你拜师", firstRowText(open(host, R.id.msg_box_learn_from, Hh0002_NoticeLearnFromListActivity.class), R.id.notice_type));
        assertEquals("欢迎加入！", firstRowText(open(host, R.id.msg_box_system, Hh0002_SystemMsgListActivity.class), R.id.sys_notice));
        MessageActivity conversations = open(host, R.id.msg_box_conversation, MessageActivity.class);
        assertEquals("会话列表", ((TextView) conversations.findViewById(R.id.text_top_title)).getText().toString());
        // The conversation screen shows its title and a pager with one page.
        assertEquals(1, ((android.support.v4.view.ViewPager) conversations.findViewById(R.id.pager)).getAdapter().getCount());
    }

    /** A notice opens what it is about, and comes back read. */
    @Test
    public void aNoticeOpensItsPostAndComesBackRead() {
        FragmentActivity host = OwnTabs.show(new Hh0002_Own_MsgBox_Fragment());
        Hh0002_AttListActivity mentions = open(host, R.id.msg_box_at, Hh0002_AttListActivity.class);
        RecyclerView list = (RecyclerView) mentions.findViewById(R.id.recyclerView_hotnews_information);
        View row = list.getLayoutManager().findViewByPosition(0);
        // The mention row starts with its unread icon visible.
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_like_unread).getVisibility());

        Steps.click(row.findViewById(R.id.item_container));
        // The mention opens the post detail with post id "92" and notice id "301".
        Intent detail = shadowOf(mentions).getNextStartedActivity();
        assertEquals(Hh21005_ExcellentArticlesDetailInformActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("92", detail.getStringExtra("id"));
        assertEquals("301", detail.getStringExtra("msg_id"));
        // The result reuses the "posi" extra from the detail intent, so it names the row that was
        // opened. read_flag "1" marks that row as read.
        shadowOf(mentions).receiveResult(detail, Activity.RESULT_OK,
                new Intent().putExtra("posi", detail.getStringExtra("posi")).putExtra("read_flag", "1"));
        // Idling the main looper runs work posted by the result handling, so the row is bound
        // again before its icon is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.image_like_unread).getVisibility());

        Hh0002_NoticeLearnFromListActivity apprentices = open(host, R.id.msg_box_learn_from, Hh0002_NoticeLearnFromListActivity.class);
        RecyclerView requests = (RecyclerView) apprentices.findViewById(R.id.recyclerView_hotnews_information);
        // An apprenticeship notice opens the apprentice screen with its notice id "303" instead of
        // a post.
        Steps.click(requests.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_container));
        Intent apprentice = shadowOf(apprentices).getNextStartedActivity();
        assertEquals(Hh11023_ApprenticeInformActivity.class.getName(), apprentice.getComponent().getClassName());
        assertEquals("303", apprentice.getStringExtra("msg_id"));
    }

    /** In the friends circle a like is sent and counted once, and a post opens its detail. */
    @Test
    public void likesAFriendsPostAndOpensIt() {
        FragmentActivity host = OwnTabs.show(new Hh0002_Own_MsgBox_Fragment());
        RecyclerView circle = (RecyclerView) host.findViewById(R.id.recyclerView_help_information);
        View post = circle.getLayoutManager().findViewByPosition(0);

        // The first tap sends cancelLike for post "94" and shows a count of "2". The second tap
        // must leave "2", so the change is counted only once.
        Steps.click(post.findViewById(R.id.like_linear));
        assertEquals("94", StandIn.lastRequest("Api/WonderfulArticle/cancelLike").fields.get("waid"));
        assertEquals("2", text(post, R.id.praise_num));
        Steps.click(post.findViewById(R.id.like_linear));
        assertEquals("2", text(post, R.id.praise_num));

        // The comment control opens the post detail with id "94".
        Steps.click(post.findViewById(R.id.comment_linear));
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(Hh21005_ExcellentArticlesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("94", detail.getStringExtra("id"));
    }

    /**
     * Clicks the box row with the given id and returns the screen of the given class that
     * OwnTabs.open builds from it.
     */
    private static <T extends Activity> T open(FragmentActivity host, int row, Class<T> screen) {
        return OwnTabs.open(host, host.findViewById(row), screen);
    }

    /**
     * Every notice list uses recyclerView_hotnews_information, so one helper reads position 0 of
     * any of them. Row 0 must already be laid out, or findViewByPosition returns null.
     */
    private static String firstRowText(Activity list, int id) {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView_hotnews_information);
        return text(rows.getLayoutManager().findViewByPosition(0), id);
    }

    /**
     * Reads the text of a TextView found under parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
