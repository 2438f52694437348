/*
 * Lets the user pick record or not record. Tapping either button stores that button's label text
 * as the choice and shows its tick image while hiding the other. Save returns the stored label
 * under the recording extra with RESULT_OK.
 */
package com.dranoto.teacher.activity;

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

public class Hh11004_RecordingActivity extends BaseActivity {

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
	 * Starts empty and takes the incoming value in onCreate, so saving without tapping either
	 * button returns the value that came in.
	 */
	String recordingValue="";

	@OnClick(R.id.image_back) // 返回事件。
	public void back(View view) {
		setResult(RESULT_CANCELED);
		finish();
	}

	@OnClick(R.id.recording_not) // 不录制。
	public void recording_not(View view) {
		recordingValue = recordingNotButton.getText().toString();
		recordingImg.setVisibility(View.GONE);
		recordingNotImg.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.recording) // 录制
	public void recording(View view) {
		recordingValue = recordingButton.getText().toString();
		recordingNotImg.setVisibility(View.GONE);
		recordingImg.setVisibility(View.VISIBLE);
	}
	@OnClick(R.id.conservation) // 保存
	public void conservation(View view) {
		Intent intent=new Intent();
		intent.putExtra("recording",recordingValue);
		setResult(RESULT_OK,intent);
		finish();
	}

	@Override
	public int getLayoutResource() {
		return R.layout.hh11004_activity_create_class_recording;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The launching intent must carry extras; the recording extra itself may be absent.
		Bundle d=getIntent().getExtras();
		super.onCreate(savedInstanceState);
		String recording=d.getString("recording");
		if(recording!=null){
			recordingValue=recording;
		}
		// The incoming value is matched against the not-record button's label. A null or any other
		// text goes to the else branch, which hides the not-record tick so the record tick shows,
		// while recordingValue stays empty until a button is tapped.
		if(recordingNotButton.getText().toString().equals(recording)){
			recordingImg.setVisibility(View.GONE);
		}else{
			recordingNotImg.setVisibility(View.GONE);
		}
		topTitle.setText("是否录制");
	}

}
