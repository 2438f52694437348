/*
 * Reuses the class-discussion form to post a question. It changes only the title bar text and the
 * two addresses it hands to the parent.
 */
package com.dranoto.square.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.teacher.activity.Hh11027_ClassDiscussAddNewActivity;
import com.dranoto.utils.Api;

/**
 * 航运问答 › 提问: a question (title, content and up to nine photos) in the form of the class
 * discussion, sent to the Q&A address; the full-size photos follow under the new question's id.
 */
public class Hh31023_QuestionAddActivity extends Hh11027_ClassDiscussAddNewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.text_top_title)).setText("提问");
    }

    @Override
    protected String sendDiscussionUrl() {
        // The parent posts the form to this address.
        return Api.ADD_SHIPQA_INFO_URL;
    }

    @Override
    protected String clearPicUrl() {
        // The parent uses this address for the photo step after the question is created.
        return Api.UPLOAD_SHIPQA_CLEAR_PIC_URL;
    }
}
