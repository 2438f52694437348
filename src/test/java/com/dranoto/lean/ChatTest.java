/*
 * Tests the Chat screen and the screens it leads to, as user 1 with the chat client already open.
 * Chat opened with a peer id is a private chat: the title is the peer and the members button is
 * hidden. Chat opened with a conversation id shows the members button, which opens
 * FriendsListActivity. There, removing a student depends on the stored userId: a user without
 * tutor rights gets a toast, and otherwise a confirm dialog sends moveOut. The conversation list
 * test follows one item click into Chat.
 */
package com.dranoto.lean;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.activity.LCIMConversationListFragment;
import cn.leancloud.chatkit.utils.LCIMConstants;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.dranoto.R;
import com.dranoto.lean.activity.FriendsListActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;
import com.dranoto.utils.SharePrefsUtils;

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
public class ChatTest {

    /** The user's chat client, opened as the screens that start Chat open it. */
    @Before
    public void openTheChatClient() {
        // User 1 is the session user, and the same id is used to open the chat client.
        Steps.logIn("1");
        // The callback is left empty; the awaitRequests call below is what waits until the open
        // has finished.
        LCChatKit.getInstance().open("1", new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
            }
        });
        StandIn.awaitRequests();
    }

    /** A friend (the friends list's intent): a private chat with him, without the members button. */
    @Test
    public void chatsWithAFriend() {
        // Only PEER_ID is set, so Chat shows "5" as the title and hides qun_img.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Chat.class).putExtra(LCIMConstants.PEER_ID, "5");
        Chat chat = Robolectric.buildActivity(Chat.class, intent).setup().get();
        StandIn.awaitRequests();

        assertEquals("5", ((TextView) chat.findViewById(R.id.text_top_title)).getText().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.qun_img).getVisibility());
    }

    /** A class group (the class home's intent): the members button lists the students; the tutor removes one. */
    @Test
    public void aClassGroupListsItsMembersAndTheTutorRemovesOne() {
        // Only CONVERSATION_ID is set, and its id doubles as the title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Chat.class)
                .putExtra(LCIMConstants.CONVERSATION_ID, "class-group-1");
        Chat chat = Robolectric.buildActivity(Chat.class, intent).setup().get();
        StandIn.awaitRequests();
        assertEquals("class-group-1", ((TextView) chat.findViewById(R.id.text_top_title)).getText().toString());

        Steps.click(chat.findViewById(R.id.qun_img));
        Intent membersIntent = shadowOf(chat).getNextStartedActivity();
        // The intent the members button started is fed back into a new FriendsListActivity. That
        // screen sends getStudents with the conversation id as id.
        FriendsListActivity members = Robolectric.buildActivity(FriendsListActivity.class, membersIntent).setup().get();
        StandIn.awaitRequests();
        assertEquals("class-group-1", StandIn.lastRequest("Api/SchoolmateAss/getStudents").fields.get("id"));
        RecyclerView list = (RecyclerView) members.findViewById(R.id.recyclerView_friends_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // getChildAt uses the laid-out children, so index 1 is the second member row, "Cadet".
        assertEquals("Cadet", ((TextView) list.getChildAt(1).findViewById(R.id.user_nickname)).getText().toString());

        // With the stored userId changed to 5, the same click only shows the no-tutor-rights toast
        // and sends no request.
        SharePrefsUtils.put(RuntimeEnvironment.getApplication(), "user", "userId", "5");
        list.getChildAt(1).findViewById(R.id.out_group).performClick();
        assertEquals("您没有导师权限!", ShadowToast.getTextOfLatestToast());
        SharePrefsUtils.put(RuntimeEnvironment.getApplication(), "user", "userId", "1");
        list.getChildAt(1).findViewById(R.id.out_group).performClick();
        Steps.confirm();
        assertEquals("5", StandIn.lastRequest("Api/SchoolmateAss/moveOut").fields.get("suid"));
        // After switching back to user 1 and confirming, moveOut carries the removed member 5 as
        // suid and the current user 1 as tuid.
        assertEquals("1", StandIn.lastRequest("Api/SchoolmateAss/moveOut").fields.get("tuid"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    /** The live room's message icon: the user's class groups, one of which opens in Chat. */
    @Test
    public void theConversationListOpensAClassGroup() {
        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConversationListActivity.class)).setup().get();
        StandIn.awaitRequests();
        // The screen asks for the current user's classes with the session token.
        assertEquals("tok", StandIn.lastRequest("Api/MyInformation/getCurrentUserClass").fields.get("token"));
        ViewPager pager = (ViewPager) list.findViewById(R.id.pager);
        assertEquals("消息", pager.getAdapter().getPageTitle(0));

        // The casts require the pager's adapter to be a FragmentStatePagerAdapter whose page 0 is
        // an LCIMConversationListFragment with a ListView as its root. Otherwise a
        // ClassCastException is thrown.
        ListView conversations = (ListView) ((LCIMConversationListFragment) ((FragmentStatePagerAdapter) pager.getAdapter())
                .getItem(0)).getView();
        assertEquals(1, conversations.getCount());
        // Clicking the only item, at position 0, starts Chat with that conversation's id.
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("class-group-1", open.getStringExtra(LCIMConstants.CONVERSATION_ID));
        Chat chat = Robolectric.buildActivity(Chat.class, open).setup().get();
        StandIn.awaitRequests();
        assertEquals("class-group-1", ((TextView) chat.findViewById(R.id.text_top_title)).getText().toString());
    }
}
