/*
 * Lets the user pick one of two options and returns the chosen button's label to the caller. Each
 * option is a button, and a matching image marks it as chosen. onCreate reads the caller's current
 * choice from the "is_private" extra and preselects the matching option. Tapping either button
 * updates privacyText and swaps which image shows. The conservation view returns privacyText as
 * "is_private" with RESULT_OK, while back returns RESULT_CANCELED.
 */
package com.dranoto.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;

public class Hh11032_PrivateOrPublicActivity extends BaseActivity {
    @Bind(R.id.text_top_title)
    TextView topTitle;
    @Bind(R.id.recording_img)
    ImageView recordingImg;
    @Bind(R.id.recording_not_img)
    ImageView recordingNotImg;
    @Bind(R.id.recording)
    Button recordingButton;
    @Bind(R.id.recording_not)
    Button recordingNotButton;
    /**
     * Holds the text of the chosen button. onCreate sets it to match the option shown as selected,
     * and each tap updates it.
     */
    String privacyText = "私密";

    @OnClick(R.id.image_back)
    public void back(View view) {
        // RESULT_CANCELED, so the caller gets no "is_private" extra on this path.
        this.setResult(Activity.RESULT_CANCELED);
        this.finish();
    }

    /**
     * A tap stores this button's label, hides the other option's image and shows this one's, so
     * after any tap only the tapped option's image is visible.
     */
    @OnClick(R.id.recording_not)
    public void recording_not(View view){
        privacyText = recordingNotButton.getText().toString();
        recordingImg.setVisibility(View.GONE);
        recordingNotImg.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.recording)
    public void recording(View view){
        privacyText = recordingButton.getText().toString();
        recordingNotImg.setVisibility(View.GONE);
        recordingImg.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.conservation)
    public void conservation(View view){
        Intent intent = new Intent();
        // The result carries the button's label text rather than a flag, so the caller must
        // compare it against that same label.
        intent.putExtra("is_private",privacyText);
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }
    @Override
    public int getLayoutResource() {
        return R.layout.hh11032_activity_private_or_public;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        // With no "is_private" extra, getString returns null and the equals test fails, so the
        // recording_not option is chosen. Only an exact match with the recording button's label
        // selects recording.
        String isPrivate = extras.getString("is_private");
        if (recordingButton.getText().toString().equals(isPrivate)){
            privacyText = recordingButton.getText().toString();
            recordingNotImg.setVisibility(View.GONE);
        }else{
            privacyText = recordingNotButton.getText().toString();
            recordingImg.setVisibility(View.GONE);
        }
        topTitle.setText("是否公开");
    }
}
