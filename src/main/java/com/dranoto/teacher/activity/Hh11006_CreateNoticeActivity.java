/*
 * Publishes a class notice: save rejects empty content with a toast, otherwise asks for
 * confirmation, then sends the text with the stored login token through Api.sendNotice. Success
 * toasts and closes the screen. A failure toasts, and error 504 switches to the relogin screen; a
 * missing token goes straight to the login screen.
 */
package com.dranoto.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.MaxLengthWatcher;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

public class Hh11006_CreateNoticeActivity extends BaseActivity {

	@Bind(R.id.text_top_title)
	TextView topTitle;
	@Bind(R.id.notice_content)
	EditText noticeContent;

	@OnClick(R.id.image_back) // 返回事件。
	public void back(View view) {
		setResult(RESULT_CANCELED);
		finish();
	}

	@OnClick(R.id.conservation) // 上传内容。
	public void conservation(View view) {
		// 把内容上传到服务器
		if (StringUtils.isEmpty(noticeContent.getText().toString())) {
			toast("公告内容为空");
		} else {
			DialogEnsureUtiles.showConfirm(this, "确定提交吗？",
					new OnCustomClickListener() {
						@Override
						public void onClick(String result) {
							// Built inside the confirm callback, so the text is read at the moment
							// of confirmation, not when save was tapped.
							final JSONObject param = new JSONObject();
							// Defaults to an empty string when no token is saved; only a non-empty
							// token leads to the request.
							String token = (String) SharePrefsUtils.get(Hh11006_CreateNoticeActivity.this, "user", "token", "");
							if (StringUtils.isNotEmpty(token)) {
								param.put("token", token);
								param.put("notice",noticeContent.getText().toString());
								Api.sendNotice(Hh11006_CreateNoticeActivity.this, param, new OnRequestDataListener() {
									@Override
									public void requestSuccess(int resultCode, JSONObject obj) {
										toast("发布公告成功");
										// No setResult is called, so the caller receives
										// RESULT_CANCELED even after a successful post.
										finish();
									}

									@Override
									public void requestFailure(int errorCode, String errorMsg) {
										// Any other error code leaves the screen open so the user
										// can try again.
										toast("发布公告失败");
										//504 Token错误
										if (504 == errorCode) {
											openActivity(Hh000_ReloginActivity.class);
											finish();
										}
									}
								});
							}else{
								openActivity(LoginActivity.class);
								finish();
							}
						}
					});
		}
	}

	@Override
	public int getLayoutResource() {
		return R.layout.hh11006_activity_create_notice;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		topTitle.setText("发布公告");
		// The watcher is given a limit of 1000 and the same edit box it watches.
		noticeContent.addTextChangedListener(new MaxLengthWatcher(Hh11006_CreateNoticeActivity
				.this, 1000, noticeContent));
	}

}
