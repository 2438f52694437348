/*
 * Form for sending a new feedback entry: the user types advice and a phone number, and submit asks
 * for confirmation before anything is sent. On confirmation the stored token decides the path.
 * With a token, it goes to Api.submitFeedback together with the inputs, and the screen closes on
 * success. Without one, the login screen opens instead. A failure with code 504 sends the user to
 * the relogin screen.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseEditActivity;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

public class Hh0002_Own_addFeedbackActivity extends BaseEditActivity {

    /**
     * 意见反馈
     */
    @Bind(R.id.edit_input_advice)
    EditText adviceInput;

    /**
     * 联系方式
     */
    @Bind(R.id.edit_telephone)
    EditText telephoneInput;

    /***
     * 返回
     */
    @OnClick(R.id.image_top_back)
    public void back(View v) { finish(); }


    @Bind(R.id.text_top_title)
    TextView topTitle;

    /***
     * 提交
     */
    @OnClick(R.id.btn_submit)
    public void submit(View v) {
        // Everything below runs inside the confirm callback, so the text fields are read when the
        // user confirms, not when submit is tapped. The callback's data argument is not used.
        DialogEnsureUtiles.showConfirm(Hh0002_Own_addFeedbackActivity.this, "确定提交吗？", new OnCustomClickListener() {
            @Override
            public void onClick(String data) {
                final String content = adviceInput.getText().toString();
                final String telphone = telephoneInput.getText().toString();
                JSONObject obj = new JSONObject();
                // "" is passed as the default value; an empty token takes the login branch below.
                String token = (String) SharePrefsUtils.get(Hh0002_Own_addFeedbackActivity.this, "user", "token", "");
                if (StringUtils.isNotEmpty(token)) {
                    obj.put("token", token);
                    obj.put("content", content);
                    obj.put("tel", telphone);
                    // The request body carries three keys: token, content and tel. Content and tel
                    // are sent exactly as typed, even if empty.
                    Api.submitFeedback(Hh0002_Own_addFeedbackActivity.this, obj, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int code, JSONObject res) {
                            toast("成功");
                            finish();
                        }

                        @Override
                        public void requestFailure(int code, String msg) {
                            toast(msg);
                            // Every failure shows the server message, but only 504 also leaves
                            // this form for the relogin screen. Other codes keep the form open
                            // with its text for another attempt.
                            if (504 == code) {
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
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        topTitle.setText("意见反馈");

    }

    /***
     * 布局
     *
     * @return 布局资源id
     */
    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_addfeedback;
    }
}
