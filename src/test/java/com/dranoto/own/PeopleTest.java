/*
 * Tests of the people screens reached from the me tab, which @Before shows after logging in as
 * user "1". They follow the fans, follows and friends counters to their lists. From a friend's row
 * they open either a chat or that friend's page. On a user's page they follow, unfollow and set a
 * remark, and they check each request's fields in StandIn against the uid that was carried over in
 * the intent. Screens opened outside the tab are built directly with a uid extra and waited on
 * through StandIn.
 */
package com.dranoto.own;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.leancloud.chatkit.utils.LCIMConstants;

import com.dranoto.R;
import com.dranoto.lean.Chat;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_MyAttentionListActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_MyFansListActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_MyFriendsListActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_OwnStrangerDataActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_OwnStudentDataActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    /**
     * All three people lists use this one RecyclerView id, so the same constant reads fans,
     * follows and friends.
     */
    private static final int LIST = R.id.recyclerView_hotnews_information;

    /**
     * The me tab's host. Every test that starts from the counters opens its screens from here.
     */
    private FragmentActivity me;

    @Before
    public void openTheMeTab() {
        Steps.logIn("1");
        me = OwnTabs.show(new Hh0002_OwnFragment());
    }

    /** The counters open my fans, follows and friends; a friend's name opens a chat, an avatar the friend's page. */
    @Test
    public void listsMyPeopleAndChatsWithAFriend() {
        // Each OwnTabs.open call starts from the me host, so the three lists are opened side by
        // side rather than from one another.
        Hh0002_MyFansListActivity fans = OwnTabs.open(me, me.findViewById(R.id.linear_own_fans_container), Hh0002_MyFansListActivity.class);
        RecyclerView fanList = (RecyclerView) fans.findViewById(LIST);
        assertEquals(2, fanList.getAdapter().getItemCount());
        assertEquals("Bosun", ((TextView) Steps.row(fanList, 0).findViewById(R.id.user_nickname)).getText().toString());
        Hh0002_MyAttentionListActivity follows = OwnTabs.open(me, me.findViewById(R.id.linear_own_follow_container),
                Hh0002_MyAttentionListActivity.class);
        assertEquals("Captain", ((TextView) Steps.row((RecyclerView) follows.findViewById(LIST), 0).findViewById(R.id.user_nickname)).getText().toString());

        Hh0002_MyFriendsListActivity friends = OwnTabs.open(me, me.findViewById(R.id.linear_own_friends_container),
                Hh0002_MyFriendsListActivity.class);
        RecyclerView friendList = (RecyclerView) friends.findViewById(LIST);
        // Within one friend row, the avatar and the name lead to different screens. The avatar's
        // intent is read before the name is tapped, so each assertion sees its own start, and both
        // carry the friend's id "25".
        Steps.click(Steps.row(friendList, 0).findViewById(R.id.head_img));
        Intent page = shadowOf(friends).getNextStartedActivity();
        assertEquals(Hh0002_GetPersonalInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("25", page.getStringExtra("uid"));
        Steps.click(Steps.row(friendList, 0).findViewById(R.id.user_nickname));
        Intent chat = shadowOf(friends).getNextStartedActivity();
        assertEquals(Chat.class.getName(), chat.getComponent().getClassName());
        assertEquals("25", chat.getStringExtra(LCIMConstants.PEER_ID));
    }

    /** Another user's page: follow and unfollow, and a remark for a friend. */
    @Test
    public void followsAnotherUserAndSetsARemark() {
        Hh0002_MyFriendsListActivity friends = OwnTabs.open(me, me.findViewById(R.id.linear_own_friends_container),
                Hh0002_MyFriendsListActivity.class);
        // The page is opened from the first friend's avatar, and on load it asks getOtherInfo_0810
        // for that friend under the field oid.
        Hh0002_GetPersonalInfoActivity page = OwnTabs.open(friends, Steps.row((RecyclerView) friends.findViewById(LIST), 0).findViewById(R.id.head_img),
                Hh0002_GetPersonalInfoActivity.class);
        assertEquals("Mate", ((TextView) page.findViewById(R.id.text_user_name)).getText().toString());
        assertEquals("25", StandIn.lastRequest("Api/SchoolmateAss/getOtherInfo_0810").fields.get("oid"));

        // Following sends uid "25" and swaps in btn_follow2. Tapping that button sends
        // cancelAttention and brings btn_follow1 back, so the two buttons take turns.
        Steps.click(page.findViewById(R.id.btn_follow1));
        assertEquals("25", StandIn.lastRequest("Api/SchoolmateAss/addAttention").fields.get("uid"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_follow2).getVisibility());
        Steps.click(page.findViewById(R.id.btn_follow2));
        assertEquals("25", StandIn.lastRequest("Api/SchoolmateAss/cancelAttention").fields.get("uid"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_follow1).getVisibility());

        // The remark entry is visible on this page, which was reached through the friends list.
        assertEquals(View.VISIBLE, page.findViewById(R.id.fri_set).getVisibility());
        Hh0002_RemarksActivity remark = OwnTabs.open(page, page.findViewById(R.id.fri_set), Hh0002_RemarksActivity.class);
        EditText remarkText = (EditText) remark.findViewById(R.id.text_remarks);
        // The remark field starts with the friend's current name, "Mate", before it is edited.
        assertEquals("Mate", remarkText.getText().toString());
        remarkText.setText("大副老王");
        Steps.click(remark.findViewById(R.id.conservation));
        // The remark is sent only after the confirm step, and the request carries both the new
        // text and ouid "25".
        Steps.confirm();
        assertEquals("大副老王", StandIn.lastRequest("Api/MyInformation/updateRemark").fields.get("remark"));
        assertEquals("25", StandIn.lastRequest("Api/MyInformation/updateRemark").fields.get("ouid"));
        assertTrue(remark.isFinishing());
    }

    /** Back on the page of a user who was unfollowed meanwhile, the page reads as not followed and a tap follows. */
    @Test
    public void followsAgainAUserUnfollowedWhileAway() {
        // This answer marks the user as followed (attention_status "1"), which the first load
        // shows as the followed text.
        StandIn.put("{\"Api/SchoolmateAss/getOtherInfo_0810\": {\"code\": 200, \"data\": {\"user_nicename\": \"Mate\", \"sex\": \"1\","
                + " \"tag\": \"航海\", \"attention_status\": \"1\", \"avatar\": \"{host}/avatar.png\", \"signature\": \"向海而生\"}}}");
        ActivityController<Hh0002_GetPersonalInfoActivity> page = Robolectric.buildActivity(Hh0002_GetPersonalInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Hh0002_GetPersonalInfoActivity.class).putExtra("uid", "25")).setup();
        StandIn.awaitRequests();
        assertEquals("已关注", ((TextView) page.get().findViewById(R.id.text_attention)).getText().toString());

        // The reset comes before the round trip, so the reload on return is no longer answered
        // with the seeded followed state.
        StandIn.reset();
        // A full pause-to-resume round trip stands for leaving the page and coming back, and the
        // page is expected to ask again for the user's state.
        page.pause().stop().restart().start().resume();
        StandIn.awaitRequests();
        // After the reload the page reads as not followed: btn_follow2 is hidden, and a tap on
        // attention_linear sends addAttention.
        assertEquals(View.GONE, page.get().findViewById(R.id.btn_follow2).getVisibility());
        Steps.click(page.get().findViewById(R.id.attention_linear));
        assertEquals("25", StandIn.lastRequest("Api/SchoolmateAss/addAttention").fields.get("uid"));
    }

    /** The teacher's and the student's pages (from the school screens) show the user and follow them. */
    @Test
    public void followsFromTheTeacherAndStudentPages() {
        // The teacher page is built directly with uid "23", and its follow button sends that uid.
        Hh0002_OwnStrangerDataActivity teacher = Robolectric.buildActivity(Hh0002_OwnStrangerDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Hh0002_OwnStrangerDataActivity.class).putExtra("uid", "23")).setup().get();
        StandIn.awaitRequests();
        assertEquals("Captain", ((TextView) teacher.findViewById(R.id.text_user_name)).getText().toString());
        Steps.click(teacher.findViewById(R.id.btn_follow1));
        assertEquals("23", StandIn.lastRequest("Api/SchoolmateAss/addAttention").fields.get("uid"));

        Hh0002_OwnStudentDataActivity student = Robolectric.buildActivity(Hh0002_OwnStudentDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Hh0002_OwnStudentDataActivity.class).putExtra("uid", "28")).setup().get();
        StandIn.awaitRequests();
        assertEquals("Cadet", ((TextView) student.findViewById(R.id.text_user_name)).getText().toString());
        // The student page follows and unfollows through the same attention_linear row. Its text
        // flips from the followed wording back to the plain one, and each tap sends uid "28".
        Steps.click(student.findViewById(R.id.attention_linear));
        assertEquals("28", StandIn.lastRequest("Api/SchoolmateAss/addAttention").fields.get("uid"));
        assertEquals("已关注", ((TextView) student.findViewById(R.id.text_attention)).getText().toString());
        Steps.click(student.findViewById(R.id.attention_linear));
        assertEquals("28", StandIn.lastRequest("Api/SchoolmateAss/cancelAttention").fields.get("uid"));
        assertEquals("关注", ((TextView) student.findViewById(R.id.text_attention)).getText().toString());
    }
}
