/*
 * Reuses the class-discussion form to post an answer to a question. It changes the title bar text
 * and shows the question's title in a locked field. It also overrides the address the form is sent
 * to, the extra request parameter and the address used for the photo step.
 */
package com.dranoto.square.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.dranoto.R;
import com.dranoto.teacher.activity.Hh11027_ClassDiscussAddNewActivity;
import com.dranoto.utils.Api;

/**
 * 回答: an answer (content and up to nine photos) to the question "id", whose title
 * ("question_name_data") stands fixed in the title field; the form of the class discussion, sent
 * to the answer address as "sqaid". The full-size photos follow under the new answer's id.
 */
public class Hh31022_AnwserAddActivity extends Hh11027_ClassDiscussAddNewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.text_top_title)).setText("回答");
        EditText questionName = (EditText) findViewById(R.id.question_name_edit);
        // The starting intent must carry extras that hold question_name_data; putClassParams reads
        // id from the same extras.
        questionName.setText(getIntent().getExtras().getString("question_name_data"));
        // Disabling the field keeps the question title fixed while the rest of the inherited form
        // is filled in.
        questionName.setEnabled(false);
    }

    @Override
    protected String sendDiscussionUrl() {
        // The parent posts the form to this address.
        return Api.ADD_ANSWER_SHIPQA_URL;
    }

    @Override
    protected void putClassParams(RequestParams params) {
        // Adds the question's id to the request that the parent builds.
        params.put("sqaid", getIntent().getExtras().getString("id"));
    }

    @Override
    protected String clearPicUrl() {
        // The parent uses this address for the photo step after the answer is created.
        return Api.UPLOAD_SHIPQA_ANSWER_CLEAR_PIC_URL;
    }
}
