/*
 * Edits a class name: the value arrives in the launching intent's class_name extra and is shown in
 * the edit box. Save sends it back to the caller under the same key with RESULT_OK; back returns
 * RESULT_CANCELED with no data.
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

public class Hh11003_CreateClassClassNameActivity extends BaseActivity {

	@Bind(R.id.text_top_title)
	TextView topTitle;
	@Bind(R.id.class_name_edit)
	EditText classNameEdit;
	String token;
	String userId;

	@OnClick(R.id.image_back) // 返回事件。
	public void back(View view) {
		setResult(RESULT_CANCELED);
		finish();
	}

	@OnClick(R.id.conservation) // 保存
	public void conservation(View view) {
		Intent intent=new Intent();
		intent.putExtra("class_name",classNameEdit.getText().toString());
		setResult(RESULT_OK,intent);
		finish();
	}

	@Override
	public int getLayoutResource() {
		return R.layout.hh11003_activity_create_class_class_name;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The launch intent must carry extras: getExtras returns null otherwise, and the getString
		// below throws.
		Bundle d=getIntent().getExtras();
		super.onCreate(savedInstanceState);
		String className=d.getString("class_name");
		topTitle.setText("课堂名称");
		classNameEdit.setText(className);
	}
}
