/*
 * Screen for changing the account's bound phone number. The user types a number and taps for a
 * verification code, which posts the number to Api.upd_phone_varcode and starts a 60-second
 * countdown on that button. Confirming then reads the stored token, asks for confirmation in a
 * dialog and posts token, number and code to Api.upd_phone. On success the screen returns the new
 * number to its caller with RESULT_OK. A 504 from either request sends the user to the re-login
 * screen, and a missing token sends them to LoginActivity.
 */
package com.dranoto.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseEditActivity;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.TimeCountUtile;
import com.dranoto.utils.Utile;

public class UpdatePhoneActivity extends BaseEditActivity {

    @Bind(R.id.edit_input_mobile)
    EditText mobileInput;
    @Bind(R.id.edit_input_code)
    EditText codeInput;
    @Bind(R.id.zhuce_yanzheng)
    LinearLayout zhuceYanzhengLayout;

    @OnClick(R.id.image_back)
    public void back() {

        finish();

    }

    /**
     * Validates only that the number is non-blank, then requests a code. The countdown starts only
     * after the server answers with success.
     */
    @OnClick(R.id.btn_register_code)
    public void getCode(final View view) {
        final Button button = (Button) view;
        String mobile = mobileInput.getText().toString();
        // Trimming makes an all-space entry count as empty, but the untrimmed text is what gets
        // sent.
        if (mobile.trim().isEmpty()) {
            toast("请输入正确的手机号");
        } else {
            JSONObject json = new JSONObject();
            json.put("mobile_num", mobile);
            json.put("status", "register0");
            Api.upd_phone_varcode(this, json, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int requestCode, JSONObject data) {
                    toast(data.getString("descrp"));
                    // TimeCountUtile gets 60000 ms in total with 1000 ms ticks plus the tapped
                    // button, so the countdown runs against that same button.
                    TimeCountUtile timer = new TimeCountUtile(UpdatePhoneActivity.this, 60000L, 1000L, button);
                    timer.start();
                }

                @Override
                public void requestFailure(int requestCode, String descrp) {
                    toast(descrp);
                    // Any failure shows the server's message. Only request code 504 also leaves
                    // this screen for Hh000_ReloginActivity.
                    if (504 == requestCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }


    @OnClick(R.id.btn_register)
    public void register(View view) {


        final String mobile = mobileInput.getText().toString();
        if (mobile.trim().isEmpty()) {
            toast("请输入正确的手机号");
        } else {
            final String code = codeInput.getText().toString();
            // The code field is required only when the app config entry "15" equals "1". Otherwise
            // an empty code passes through to the request.
            if ("1".equals(Utile.getAppE(this).getString("15")) && code.trim().length() == 0) {
                toast("请输入验证码");
            } else {
                // Nothing is sent until the user accepts the confirm dialog. mobile and code are
                // final so the dialog callback can capture them.
                DialogEnsureUtiles.showConfirm(UpdatePhoneActivity.this, "确定更改绑定手机号吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String msg) {
                        JSONObject json = new JSONObject();
                        // The token is read when the dialog is confirmed, not when the screen
                        // opens. An empty token skips the request and goes to LoginActivity
                        // instead.
                        String token = (String) SharePrefsUtils.get(UpdatePhoneActivity.this, "user", "token", "");
                        if (StringUtils.isNotEmpty(token)) {
                            json.put("token", token);
                            json.put("mobile", mobile);
                            json.put("varcode", code);
                            Api.upd_phone(UpdatePhoneActivity.this, json, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int requestCode, JSONObject data) {
                                    toast(data.getString("descrp"));
                                    Intent intent = new Intent();
                                    // The number is read from the field again here, so the caller
                                    // receives under "text_user_tel" whatever the field holds when
                                    // the response arrives.
                                    intent.putExtra("text_user_tel", mobileInput.getText().toString());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void requestFailure(int requestCode, String descrp) {
                                    toast(descrp);
                                    if (504 == requestCode) {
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
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come after super.onCreate, because the field is dereferenced here and must
        // already hold its bound view.
        zhuceYanzhengLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_uptphone;
    }
}
