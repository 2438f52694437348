/*
 * Reuses the teacher's add-discussion form unchanged and overrides only two hooks: where the post
 * is sent and which class field goes with it.
 */
package com.dranoto.student_class.activity;

import com.loopj.android.http.RequestParams;
import com.dranoto.teacher.activity.Hh11027_ClassDiscussAddNewActivity;
import com.dranoto.utils.Api;

/**
 * A student adds a discussion to the class "cid" of his teacher: the teacher's form, sent to the
 * student's address.
 */
public class Hh13007_ClassDiscussAddNewActivity extends Hh11027_ClassDiscussAddNewActivity {

    @Override
    protected String sendDiscussionUrl() {
        return Api.STU_SEND_CLASS_DISCUSSION_URL;
    }

    @Override
    protected void putClassParams(RequestParams params) {
        // Needs the starting Intent to carry extras; without them getExtras() is null and this
        // line throws.
        params.put("cid", getIntent().getExtras().getString("cid"));
    }
}
