/*
 * Shows live-stream topics fetched from the server and returns the one the user taps to the
 * calling screen. onCreate sets up the title bar and the list, then requests the topics with the
 * login token. Each result is added to terms and to the adapter in the same order, so a row
 * position picks out the matching TermModel. A failure shows its message, and code 504 also opens
 * the relogin page and closes this one.
 */
package com.dranoto.living;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开播前选直播话题：选中的话题（TermModel）以 "term" 返回
 */
public class TopicActivity extends BaseActivity {
    /**
     * Models behind the list rows. This list must stay in step with the adapter's strings, because
     * the click handler looks up a model by row position.
     */
    private List<TermModel> terms = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_topic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.text_top_title)).setText("选择话题");
        findViewById(R.id.image_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView topicList = (ListView) findViewById(R.id.topic_list);
        // The adapter starts empty. Rows appear only when the topic request succeeds.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        topicList.setAdapter(adapter);
        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // position is valid in terms because both lists are filled in the same loop.
                data.putExtra("term", terms.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        JSONObject params = new JSONObject();
        // The token comes from the "user" prefs saved at login, or an empty string if none is
        // stored.
        params.put("token", SharePrefsUtils.get(this, "user", "token", ""));
        Api.getTopic(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject json) {
                // Each element of "data" must be an object with term_id and name. ArrayAdapter.add
                // refreshes the list as each name is added.
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.size(); i++) {
                    TermModel term = new TermModel();
                    term.setTerm_id(data.getJSONObject(i).getString("term_id"));
                    term.setName(data.getJSONObject(i).getString("name"));
                    terms.add(term);
                    adapter.add(term.getName());
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
                // Only code 504 leaves the page. Other failures keep it open with an empty list.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
}
