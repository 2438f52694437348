/*
 * Lets the user choose between two visibility options and returns the chosen button label to the
 * caller. onCreate marks the option whose label matches the incoming "recording" extra, and each
 * option button moves the check image to itself. Saving returns the label in the "recording" extra
 * with RESULT_OK.
 */
package com.dranoto.excellent_articles.activity;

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

public class Hh21010_FriendsOrPublicActivity extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView titleView;

    @Bind(R.id.recording_img)
    ImageView recordingImg;

    @Bind(R.id.recording_not_img)
    ImageView recordingNotImg;

    @Bind(R.id.recording)
    Button recordingButton;

    @Bind(R.id.recording_not)
    Button recordingNotButton;

    /**
     * Holds the label of the chosen option and is returned on save. It starts as "公开" and is set
     * in onCreate to the label of the option shown as selected.
     */
    String visibility = "公开";

    @OnClick(R.id.image_back)
    public void back(View view) {
        // Cancelled, with no data, so the caller keeps its previous choice.
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.recording_not)
    public void recording_not(View view) {
        // The stored value is the button's own text, so the result matches what the caller passed
        // in only when the caller uses the same label strings.
        visibility = recordingNotButton.getText().toString();
        recordingImg.setVisibility(View.GONE);
        recordingNotImg.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.recording)
    public void recording(View view) {
        visibility = recordingButton.getText().toString();
        recordingNotImg.setVisibility(View.GONE);
        recordingImg.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.conservation)
    public void conservation(View view) {
        Intent intent = new Intent();    //创建Intent对象
        intent.putExtra("recording", visibility);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh21010_activity_friends_or_public;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        String recording = bundle.getString("recording");
        // Any extra that does not equal recordingButton's label, including a missing one, selects
        // the other option.
        if (recordingButton.getText().toString().equals(recording)) {
            visibility = recordingButton.getText().toString();
            // Only the unselected check image is hidden here; the selected one keeps the
            // visibility it has in the layout.
            recordingNotImg.setVisibility(View.GONE);
        } else {
            visibility = recordingNotButton.getText().toString();
            recordingImg.setVisibility(View.GONE);
        }
        titleView.setText("谁可以看");
    }
}
