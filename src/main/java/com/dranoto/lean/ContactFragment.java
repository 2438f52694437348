/*
 * Contact list tab. loadContacts posts the stored token to Api.frdsListContact and turns each
 * entry of the reply's "data" array into an LCChatKitUser. It then hands the new list to
 * MembersAdapter. It runs on creation, on every resume and on each pull-to-refresh. The fragment
 * also listens on the default EventBus for MemberLetterEvent posted by LetterView, and scrolls to
 * the position the adapter's index map gives for that letter.
 */
package com.dranoto.lean;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.view.LCIMDividerItemDecoration;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.R;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends Fragment {
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;

    LinearLayoutManager layoutManager;

    private MembersAdapter adapter;

    /**
     * Stores the position under the "pos" argument key.
     */
    public static ContactFragment getInstance(int position) {
        ContactFragment fragment = new ContactFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_fragment, container, false);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.contact_fragment_srl_list);
        recyclerView = (RecyclerView) view.findViewById(R.id.contact_fragment_rv_list);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The spinner is started by hand because setRefreshing does not fire the refresh listener.
        // Both request callbacks stop it.
        refreshLayout.setRefreshing(true);
        loadContacts();
        recyclerView.addItemDecoration(new LCIMDividerItemDecoration(getActivity()));
        adapter = new MembersAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadContacts();
            }
        });
        // Paired with unregister in onDestroyView, so events are delivered only while the view
        // exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadContacts();
    }

    private void loadContacts() {
        // A fresh list is made on each call, so each reply hands the adapter a new list rather
        // than adding to the last one.
        final List<LCChatKitUser> members = new ArrayList<>();
        // The token is read from the "user" preferences under "token", and an empty string is sent
        // if none is stored.
        String access_token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("token", access_token);
        Api.frdsListContact(getActivity(), obj, new OnRequestDataListener() {

            @Override
            public void requestSuccess(int requestId, JSONObject object) {
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);

                JSONArray array = object.getJSONArray("data");
                for (int index = 0; index < array.size(); index++) {
                    // Each entry maps "frid" to the user id, "user_nicename" to the display name
                    // and "avatar" to the avatar URL.
                    JSONObject obj = array.getJSONObject(index);
                    String id = obj.getString("frid");
                    String avatar = obj.getString("avatar");
                    String userName = obj.getString("user_nicename");
                    LCChatKitUser user = new LCChatKitUser(id, userName, avatar);
                    members.add(user);
                }
                adapter.setMemberList(members);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int requestId, String error) {
                // On failure the spinner stops and the adapter redraws whatever list it already
                // had.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Called by EventBus, by method name, for each MemberLetterEvent. LetterView sends uppercase
     * letters, which are lowercased before the lookup, so 'C' becomes 'c'. If the map gives 5 and
     * there are at least 6 items, item 5 is scrolled to the top with zero offset. Letters missing
     * from the map and positions outside 1 to itemCount minus 1 are ignored.
     */
    public void onEvent(MemberLetterEvent event) {
        Character firstLetter = event.letter;
        Character lowerCaseFirstLetter = Character.toLowerCase(firstLetter);
        if (adapter.getIndexMap().containsKey(lowerCaseFirstLetter)) {
            int position = adapter.getIndexMap().get(lowerCaseFirstLetter);
            if (position > 0 && position < adapter.getItemCount()) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }
}
