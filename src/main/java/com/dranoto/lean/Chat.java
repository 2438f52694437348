/*
 * Screen for one chat conversation. handleIntent reads the launching intent. A peer id creates a
 * private conversation through the LeanCloud client, and a conversation id loads an existing one.
 * Both paths end in showConversation, which hands the conversation to the embedded
 * LCIMConversationFragment and sets the title. The screen closes with a toast when no client is
 * logged in or when neither id is given.
 */
package com.dranoto.lean;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.activity.LCIMConversationFragment;
import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.utils.LCIMConstants;
import cn.leancloud.chatkit.utils.LCIMConversationUtils;
import cn.leancloud.chatkit.utils.LCIMLogUtils;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.lean.activity.FriendsListActivity;

import java.util.Arrays;

public class Chat extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView titleView;

    @Bind(R.id.qun_img)
    ImageView qunImageView;

    /**
     * Looked up from the layout in onCreate, and it must be set before handleIntent runs because
     * showConversation calls into it.
     */
    protected LCIMConversationFragment conversationFragment;
    /**
     * 从conversationId或memberId
     */
    private String id;


    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    /**
     * handleIntent hides the group icon for private chats and for conversations flagged "1". When
     * the icon is shown, id holds the conversation id, which is sent under "type_id".
     */
    @OnClick(R.id.qun_img)
    public void qun_img() {
        Bundle bundle = new Bundle();
        bundle.putString("type_id", id);
        openActivity(FriendsListActivity.class, bundle);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_message_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("");
        conversationFragment = (LCIMConversationFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_chat);
        Log.e("chat---", "开始创建会话。");

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Without a LeanCloud client nothing can be created or loaded, so the screen closes.
        if (LCChatKit.getInstance().getClient() == null) {
            showToast("please login first!");
            finish();
        } else {
            Bundle extras = intent.getExtras();
            // When there are no extras at all, nothing is loaded and the screen stays open with an
            // empty title.
            if (null != extras) {
                if (extras.containsKey(LCIMConstants.PEER_ID)) {
                    //如果Intent 中带有memberId参数，则为开启一个会话。单聊的情况，开启私聊
                    id = extras.getString(LCIMConstants.PEER_ID);
                    createConversation2(extras.getString(LCIMConstants.PEER_ID));
                    qunImageView.setVisibility(View.GONE);
                } else if (extras.containsKey(LCIMConstants.CONVERSATION_ID)) {
                    //如果Intent 中带有conversationId参数，则为打开一个会话。群聊，按群聊发送。
                    String flag = extras.getString("leanFlag");
                    id = extras.getString(LCIMConstants.CONVERSATION_ID);
                    String conversationId = extras.getString(LCIMConstants.CONVERSATION_ID);
                    // Looked up by id from the client, and showConversation ignores a null result.
                    AVIMConversation conversation = LCChatKit.getInstance().getClient().getConversation(conversationId);
                    showConversation(conversation);
                    // Only the exact value "1" hides the icon, while a missing flag (null) or any
                    // other value shows it.
                    if("1".equals(flag)){
                        qunImageView.setVisibility(View.GONE);
                    }else{
                        qunImageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast("memberId or conversationId is needed");
                    finish();
                }
            }
        }
    }

    /**
     * Sets the title only when an action bar exists and title is non-null, and enables the up
     * arrow.
     */
    protected void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            if (null != title) {
                actionBar.setTitle(title);
            }
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            finishActivity(RESULT_OK);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean boo = true;
        // The up arrow acts like the back key and counts as handled, while other items go to the
        // base class.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
        } else {
            boo = super.onOptionsItemSelected(item);
        }
        return boo;
    }

    /**
     * The title is set twice: first from the stored name, then from the asynchronous
     * LCIMConversationUtils lookup. If that lookup fails, the error is only logged and the first
     * title stays. A null conversation leaves the screen unchanged.
     */
    protected void showConversation(AVIMConversation conversation) {
        if (null != conversation) {
            conversationFragment.setConversation(conversation);
            titleView.setText(conversation.getName());
            LCIMConversationItemCache.getInstance().insertConversation(conversation.getConversationId());
            LCIMConversationUtils.getConversationName(conversation, new AVCallback<String>() {
                @Override
                protected void internalDone0(String s, AVException e) {
                    if (e != null) {
                        LCIMLogUtils.logException(e);
                    } else {
                        titleView.setText(s);
                    }
                }
            });
        }
    }

    /**
     * Creates a conversation with the single given member and an empty name. On error the message
     * is toasted and the screen stays open with no conversation.
     */
    protected void createConversation2(String memberId) {
        LCChatKit.getInstance().getClient().createConversation(
                Arrays.asList(memberId), "", null,false, true,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        if (e != null) {
                            showToast(e.getMessage());
                        } else {
                            showConversation(conversation);
                        }
                    }
                });
    }

    private void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }
}
