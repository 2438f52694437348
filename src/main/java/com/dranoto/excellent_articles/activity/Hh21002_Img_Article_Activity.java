/*
 * Screen for posting a titled text article. The layout comes from getLayoutResource, and the
 * generated binder fills the three view fields. The conservation handler validates both inputs,
 * reads the stored login token and sends it with the content through Api.feedBack. Success shows
 * the server's descrp message and closes. A 504 failure sends the user to re-login, and a missing
 * token sends them to the login screen.
 */
package com.dranoto.excellent_articles.activity;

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
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

/**
 * 图文发布界面
 */
public class Hh21002_Img_Article_Activity extends BaseActivity {
    @Bind(R.id.text_top_title)
    TextView titleText;
    @Bind(R.id.img_article_name_add)
    EditText articleNameEdit;
    @Bind(R.id.img_article_name_content_add)
    EditText articleContentEdit;
    @Override
    public int getLayoutResource() {
        return R.layout.hh21002_activity_img_article_add;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        // titleText stays null until the binder's bind has run, which is why it is set only after
        // super.onCreate.
        titleText.setText("图文");
    }
    @OnClick(R.id.image_back)
    public void back(View view){
        setResult(RESULT_CANCELED);
        finish();
    }
    /*
    *发布信息的提交
    * */
    @OnClick(R.id.conservation)
    public void conservation(View view){
        // The title only gates submission here: the request built below carries the token and the
        // content but not the title.
        if(StringUtils.isEmpty(articleNameEdit.getText().toString())){
            toast("图文标题为空");
            return;
        }
        if(StringUtils.isEmpty(articleContentEdit.getText().toString())){
            toast("图文内容为空");
            return;
        }
        JSONObject object = new JSONObject();
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        // An absent token reads back as the empty-string default, which is handled as logged out
        // and leads to the login screen.
        if(StringUtils.isNotEmpty(token)) {
            object.put("token", token);
            object.put("content", articleContentEdit.getText().toString());
            Api.feedBack(this,object,new OnRequestDataListener() {
                @Override
                public void requestSuccess(int what, JSONObject jsonObject) {
                    toast(jsonObject.getString("descrp"));
                    finish();
                }
                @Override
                public void requestFailure(int what, String data) {
                    toast(data);
                    // Code 504 is handled as an expired login. Other failures only show the
                    // message and keep the screen open with its input.
                    if(504==what) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }else {
            openActivity(LoginActivity.class);
            finish();
        }
    }
}
