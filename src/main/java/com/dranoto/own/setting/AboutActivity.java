/*
 * Shows an about screen filled from a server request. On create it reads the saved user token and
 * sends it to the about request. On success it fills a title, a circle-cropped image and body text
 * from the response's data object. With no token it opens the login screen and sends nothing.
 */
package com.dranoto.own.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

public class AboutActivity extends BaseActivity{
	@Bind(R.id.text_top_title)
	TextView titleText;
	@Bind(R.id.aboutImg)
	ImageView aboutImage;
	@Bind(R.id.aboutDetail)
	TextView detailText;
	String token;
	String title;

	@OnClick(R.id.image_top_back)
	public void back(View view){
		finish();
	}

	@Override
	public int getLayoutResource() {
		return R.layout.activity_about;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadAboutInfo();
	}

	private void loadAboutInfo() {
		// Reads the token from the user preferences with an empty-string default, so a missing
		// token and an empty one take the same path.
		token = (String) SharePrefsUtils.get(this , "user" , "token" , "");
		if(StringUtils.isEmpty(token)){
			// Returns without requesting, so the three views keep whatever content the layout
			// gives them.
			openActivity(LoginActivity.class);
			return;
		}
		JSONObject param = new JSONObject();
		param.put("token" , token);
		Api.aboutUs(this, param, new OnRequestDataListener() {
			@Override
			public void requestSuccess(int method, JSONObject result) {
				// The title, img and content strings are all read from the data object, not from
				// the top level of the response.
				JSONObject data = result.getJSONObject("data");
				titleText.setText(data.getString("title"));
				// If the image fails to load, the default avatar drawable is shown instead, also
				// circle-cropped.
				Glide.with(AboutActivity.this)
						.load(data.getString("img"))
						.error(R.drawable.icon_avatar_default)
						.transform(new GlideCircleTransform(AboutActivity.this))
						.into(aboutImage);
				detailText.setText(data.getString("content"));
			}

			@Override
			public void requestFailure(int method, String msg) { toast(msg);
			}
		});
	}
}
