/*
 * Turns an incoming push payload into navigation. onCreate reads a JSON string from the intent
 * extras and branches on its "type" field: "LIVE" opens the live screen for the given room id,
 * "URL" opens a web view of "url" titled by "alert", and any other value opens a web view with an
 * empty title and address. The back image returns to the main activity.
 */
package com.dranoto.own;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh0001_MainActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.home.model.VideoItem;
import com.dranoto.living.LivingActivity;

public class PushActivity extends BaseActivity {

    /**
     * Package-private so the binder can assign these views directly.
     */
    @Bind(R.id.exchange_webview)
    WebView exchangeWebView;
    @Bind(R.id.text_top_title)
    TextView textTopTitle;

    private SFProgrssDialog progressDialog;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_webview;
    }

    @OnClick(R.id.image_top_back)
    public void back(View view) {
        openActivity(Hh0001_MainActivity.class);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras, an unparseable payload or an absent "type" all throw here; each is only
        // logged, and this activity stays open showing its own layout.
        try {
            String payload = getIntent().getExtras().getString("com.avos.avoscloud.Data");
            JSONObject jsonObject = JSON.parseObject(payload);
            // A missing "type" yields null, and switching on a null String throws a
            // NullPointerException that the catch below absorbs.
            switch (jsonObject.getString("type")) {
                case "LIVE"://跳直播
                    Bundle bundle1 = new Bundle();
                    VideoItem videoItem = new VideoItem();
                    videoItem.setRoom_id(jsonObject.getString("roomId"));
                    bundle1.putSerializable("videoItem", videoItem);
                    // Unlike the other branches this one does not finish, so this activity stays
                    // beneath the live screen.
                    openActivity(LivingActivity.class, bundle1);
                    break;
                case "URL"://跳链接，直接跳web
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("title", jsonObject.getString("alert"));
                    bundle2.putString("jump", jsonObject.getString("url"));
                    openActivity(WebviewActivity.class, bundle2);
                    finish();
                    break;
                default://其他类型跳转到空白web
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("title", "");
                    bundle3.putString("jump", "");
                    openActivity(WebviewActivity.class, bundle3);
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
