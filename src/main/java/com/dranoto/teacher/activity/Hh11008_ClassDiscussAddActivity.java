/*
 * Form for posting a new class discussion. conservation checks that the title and content fields
 * are not empty, then sends the content with the saved token. On success it shows a toast and
 * finishes; a 504 failure opens the relogin screen, and a missing token opens the login screen
 * instead of sending.
 */
package com.dranoto.teacher.activity;

import android.content.Intent;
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

public class Hh11008_ClassDiscussAddActivity extends BaseActivity {


    /*
        * 顶部title
        * */
    @Bind(R.id.text_top_title)
    TextView textTopTitle;

    @Bind(R.id.class_discuss_name_edit)
    EditText classDiscussNameEdit;//讨论标题

    @Bind(R.id.class_discuss_content_edit)
    EditText classDiscussContentEdit;//讨论内容

    @OnClick(R.id.image_back)
    public void back(View view) {
        // Leaving through back reports a cancelled result to the caller.
        setResult(RESULT_CANCELED);
        finish();
    }

    /*
    * 确定
    * */
    @OnClick(R.id.conservation)
    public void conservation(View view) {
        // The title is checked before the content; the first empty field shows its toast and stops
        // the submit.
        if(StringUtils.isEmpty(classDiscussNameEdit.getText().toString())){
            toast("标题为空");
            return;
        }
        if(StringUtils.isEmpty(classDiscussContentEdit.getText().toString())){
            toast("讨论内容为空");
            return;
        }

        JSONObject object = new JSONObject();
        String sToken = (String) SharePrefsUtils.get(this, "user", "token", "");
        if (StringUtils.isNotEmpty(sToken)) {
            // The request body carries only the token and the content; the title is checked but
            // not sent.
            object.put("token", sToken);
            object.put("content", classDiscussContentEdit.getText().toString());
            Api.feedBack(this, object, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int resultCode, JSONObject result) {
                    toast("成功");
                    finish();
                }

                @Override
                public void requestFailure(int resultCode, String resultMsg) {
                    toast(resultMsg);
                    // A 504 result code opens the relogin screen and closes the form.
                    if (504 == resultCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            openActivity(LoginActivity.class);
            finish();
        }
    }


    @Override
    public int getLayoutResource() {
        return R.layout.hh11008_activity_class_discuss_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launch extras are read before super.onCreate.
        Intent intent = getIntent();
        Bundle bundles = intent.getExtras();
        super.onCreate(savedInstanceState);
        // The title view is set after super.onCreate, once the bound fields have been filled.
        textTopTitle.setText("班级讨论");
    }
}
