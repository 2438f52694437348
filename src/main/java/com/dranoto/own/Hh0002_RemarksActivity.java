/*
 * Lets the user edit the remark shown for another user. The screen opens with that user's id and
 * current remark taken from the launching intent. After a confirm dialog, it sends the token, the
 * new remark and the id to Api.updateRemark. Success closes the screen; a 504 failure or a missing
 * token sends the user to relogin or login instead.
 */
package com.dranoto.own;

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
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

/************************************************************************************
 *
 *                       修改用户备注
 *************************************************************************************/
public class Hh0002_RemarksActivity extends BaseActivity {
    @Bind(R.id.text_top_title)
    TextView textTopTitle;
    @Bind(R.id.text_remarks)
    EditText textRemarks;

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_remarks_activity;
    }

    private String otherUserId; // 用户id
    private String originalRemark; // 原始备注

    @OnClick(R.id.image_back)
    public void image_back(View view) {
        // The caller sees going back as a success.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras() returns null when the launcher added no extras, and the reads below then
        // fail, so callers must supply "ouid" and "text_user_name".
        Bundle bd = getIntent().getExtras();
        super.onCreate(savedInstanceState);

        otherUserId = bd.getString("ouid");
        originalRemark = bd.getString("text_user_name");
        textRemarks.setText(originalRemark);
    }

    @OnClick(R.id.conservation)
    public void conservation(View view) {
        // The only guard is this empty check; a remark equal to originalRemark is still submitted.
        if (StringUtils.isEmpty(textRemarks.getText().toString())) {
            toast("请填写备注");
        } else {
            DialogEnsureUtiles.showConfirm(Hh0002_RemarksActivity.this,
                    "确定提交吗？", new OnCustomClickListener() {
                @Override
                public void onClick(String flag) {

                    // Runs only after the user confirms, and reads the remark text at that moment
                    // rather than when the save view was tapped.
                    JSONObject j = new JSONObject();
                    String token = (String) SharePrefsUtils.get(Hh0002_RemarksActivity.this,
                            "user", "token", "");
                    if (StringUtils.isNotEmpty(token)) {
                        j.put("token", token);
                        j.put("remark", textRemarks.getText().toString());
                        j.put("ouid", otherUserId);

                        Api.updateRemark(Hh0002_RemarksActivity.this, j, new OnRequestDataListener() {

                            @Override
                            public void requestSuccess(int flag, JSONObject data) {
                                toast("成功");
                                // Finishes without setting a result code of its own.
                                finish();
                            }

                            @Override
                            public void requestFailure(int flag, String errormsg) {
                                toast(errormsg);
                                // Only 504 redirects; any other failure leaves the screen open
                                // after the toast, so the user can submit again.
                                if (504 == flag) {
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
