/*
 * Stand-in for cn.leancloud.chatkit.activity.LCIMConversationListFragment (the chat kit, which no
 * registry serves). Own code, written from its callers (lean.ConversationListActivity hands it the
 * ids of the user's class groups, MessageActivity none): lists those conversations, or without ids
 * the ones the user has taken part in (newest first), each with its name, last message and unread
 * count. Tapping one opens it in the app's chat activity (LCIMConstants.OPEN_CONVERSATION_ACTION).
 * The views are built in code.
 */
package cn.leancloud.chatkit.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.chatkit.utils.LCIMConstants;
import cn.leancloud.chatkit.utils.LCIMConversationUtils;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LCIMConversationListFragment extends Fragment {

    private static final String ARG_CONVERSATION_IDS = "conversation_ids";

    private final ItemAdapter adapter = new ItemAdapter();

    /**
     * A list of the conversations with these ids, in this order.
     */
    public static LCIMConversationListFragment newInstance(List<String> conversationIds) {
        LCIMConversationListFragment fragment = new LCIMConversationListFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_CONVERSATION_IDS, new ArrayList<>(conversationIds));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openConversation(adapter.getItem(position).conversationId);
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        showItems();
    }

    /**
     * A message reached the open client: counts and last messages change.
     */
    public void onEventMainThread(LCIMIMTypeMessageEvent event) {
        showItems();
    }

    private void showItems() {
        List<String> ids = getArguments() != null && getArguments().containsKey(ARG_CONVERSATION_IDS)
                ? getArguments().getStringArrayList(ARG_CONVERSATION_IDS)
                : LCIMConversationItemCache.getInstance().getSortedConversationList();
        AVIMClient client = LCChatKit.getInstance().getClient();
        List<Item> items = new ArrayList<>();
        for (String id : ids) {
            final Item item = new Item();
            item.conversationId = id;
            item.name = id;
            item.unreadCount = LCIMConversationItemCache.getInstance().getUnreadCount(id);
            if (client != null) {
                AVIMConversation conversation = client.getConversation(id);
                List<AVIMTextMessage> messages = conversation.getMessages();
                item.lastMessage = messages.isEmpty() ? "" : messages.get(messages.size() - 1).getText();
                LCIMConversationUtils.getConversationName(conversation, new AVCallback<String>() {
                    @Override
                    protected void internalDone0(String name, AVException e) {
                        item.name = name;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            items.add(item);
        }
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    private void openConversation(String conversationId) {
        Intent intent = new Intent(LCIMConstants.OPEN_CONVERSATION_ACTION);
        intent.setPackage(getActivity().getPackageName());
        intent.putExtra(LCIMConstants.CONVERSATION_ID, conversationId);
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            Log.e("LCIM", "no activity declares " + LCIMConstants.OPEN_CONVERSATION_ACTION);
            return;
        }
        startActivity(intent);
    }

    private static class Item {
        String conversationId;
        String name;
        String lastMessage = "";
        int unreadCount;
    }

    private class ItemAdapter extends BaseAdapter {
        List<Item> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Item getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                Context context = parent.getContext();
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                int padding = (int) (12 * context.getResources().getDisplayMetrics().density + 0.5f);
                row.setPadding(padding, padding, padding, padding);
                TextView nameView = new TextView(context);
                nameView.setTextColor(Color.BLACK);
                nameView.setTextSize(16);
                row.addView(nameView);
                TextView lastMessageView = new TextView(context);
                lastMessageView.setTextColor(Color.GRAY);
                lastMessageView.setSingleLine(true);
                row.addView(lastMessageView);
            }
            Item item = getItem(position);
            ((TextView) row.getChildAt(0)).setText(item.unreadCount > 0 ? item.name + " (" + item.unreadCount + ")" : item.name);
            ((TextView) row.getChildAt(1)).setText(item.lastMessage);
            return row;
        }
    }
}
