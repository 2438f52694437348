/*
 * Edits the company introduction. onCreate fills the edit box from the "own_introduce" extra and
 * attaches a MaxLengthWatcher with the limit 1000. Saving returns the current text under the same
 * key with RESULT_OK, and back returns RESULT_CANCELED. The form's REQUEST_OWN_INTRODUCE branch
 * reads that key.
 */
package com.dranoto.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.utils.MaxLengthWatcher;

public class Hh11021_JobChanceAddOwnIntroduceActivity extends BaseActivity {
    @Bind(R.id.text_top_title)
    TextView topTitle;
    @Bind(R.id.multi_item_edit)
    EditText introduceEdit;

    @Override
    public int getLayoutResource() {
        return R.layout.hh11021_activity_job_chance_add_own_introduce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        topTitle.setText("公司简介");
        // A missing "own_introduce" extra gives null here, and setText(null) leaves the box empty.
        String own_introduce = bundle.getString("own_introduce");
        introduceEdit.setText(own_introduce);
        // Added after setText, so the watcher only sees later edits and not the initial fill.
        introduceEdit.addTextChangedListener(new MaxLengthWatcher(this, 1000, introduceEdit));
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.conservation)
    public void conservation(View view) {
        Intent intent = new Intent();
        // The text is returned as typed, even when empty, and the caller copies whatever arrives
        // into its field.
        intent.putExtra("own_introduce", introduceEdit.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
