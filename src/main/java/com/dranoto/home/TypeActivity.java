/*
 * Opens a topic page. onCreate first swaps the default empty topic for the serializable
 * "topicItem" extra when the intent carries one. It then adds a HomeTypeFragment (instance 0) to
 * main_container, so the field is already set by the time the fragment runs.
 */
package com.dranoto.home;

import android.os.Bundle;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.fragment.HomeTypeFragment;
import com.dranoto.home.model.TopicItem;

/**
 * 话题页：持有当前话题 topicItem（取自 intent 的 "topicItem"，没有时为空话题），HomeTypeFragment 按它的名称请求房间列表
 */
public class TypeActivity extends BaseActivity {

    public TopicItem topicItem = new TopicItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("topicItem")) {
            // Without the extra, the field keeps the empty TopicItem it was built with.
            topicItem = (TopicItem) getIntent().getSerializableExtra("topicItem");
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, HomeTypeFragment.getInstance(0))
                .commit();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_type;
    }
}
