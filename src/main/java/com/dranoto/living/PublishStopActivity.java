/*
 * Ends a broadcast as soon as it opens. It fills the avatar and nickname from the "user"
 * preferences, makes the back button finish, and posts a stop request with the stored token and
 * the "crid" extra. The reply's online count, total earnings and live time fill three text views.
 * A failure shows a toast, and code 504 leads to Hh000_ReloginActivity.
 */
package com.dranoto.living;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;

/**
 * 直播结束：通知服务器下播（"crid" 为课程直播的课程id），显示本场的观看人数、收益和时长
 */
public class PublishStopActivity extends BaseActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_publish_stop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        // The avatar and nickname come from shared preferences, so they appear without waiting for
        // the stop request.
        Glide.with(this).load((String) SharePrefsUtils.get(this, "user", "avatar", "")).error(R.drawable.icon_avatar_default)
                .transform(new GlideCircleTransform(this)).into((ImageView) findViewById(R.id.stop_user_avatar));
        ((TextView) findViewById(R.id.stop_user_nicename)).setText((String) SharePrefsUtils.get(this, "user", "user_nicename", ""));
        findViewById(R.id.stop_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        JSONObject params = new JSONObject();
        params.put("token", SharePrefsUtils.get(this, "user", "token", ""));
        // Without extras the request carries only the token.
        if (extras != null) {
            params.put("crid", extras.getString("crid"));
        }
        Api.stopPublish_0719(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject json) {
                // The three values are shown exactly as the server returns them, with no
                // formatting.
                JSONObject data = json.getJSONObject("data");
                ((TextView) findViewById(R.id.stop_online_num)).setText(data.getString("online_num"));
                ((TextView) findViewById(R.id.stop_total_earn)).setText(data.getString("total_earn"));
                ((TextView) findViewById(R.id.stop_live_time)).setText(data.getString("live_time"));
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
                // Code 504 sends the user to Hh000_ReloginActivity and closes this screen; other
                // failures leave it open with the toast.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
}
