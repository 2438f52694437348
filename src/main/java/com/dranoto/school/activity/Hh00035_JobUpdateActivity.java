/*
 * Edits an existing job record. onCreate fills the text views from the launching intent's extras
 * and keeps the record id. conservation checks the required fields, asks for confirmation, and
 * sends the values with the stored token to Api.updateJobInfo. Success shows a toast and closes
 * the screen, while failure shows the server message and, for code 504, opens the relogin screen.
 * onActivityResult copies a value returned under one of the REQUEST_ codes into the matching text
 * view.
 */
package com.dranoto.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

public class Hh00035_JobUpdateActivity extends BaseActivity {
    @Bind(R.id.text_top_title)//返回头部的标题
            TextView topTitleText;

    @Bind(R.id.occupation_information_name)
    TextView occupationInformationName;
    @Bind(R.id.company)
    TextView company;
    @Bind(R.id.department)
    TextView department;
    @Bind(R.id.job)
    TextView job;
    @Bind(R.id.company_tel)
    TextView companyTel;
    @Bind(R.id.company_address)
    TextView companyAddress;
    /**
     * Request codes matched in onActivityResult, each choosing the extra key and view to fill; for
     * example, REQUEST_JOB (3) copies the "job" extra into job.
     */
    public static final int REQUEST_COMPANY = 1;
    public static final int REQUEST_DEPARTMENT = 2;
    public static final int REQUEST_JOB = 3;
    public static final int REQUEST_COMPANY_ADDRESS = 4;
    public static final int REQUEST_COMPANY_TEL = 5;
    /**
     * Record id read from the "id" extra in onCreate and sent as "id" in the update request.
     */
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bundle is used without a null check, so the launching intent must carry extras. The
        // views are only touched after super.onCreate.
        Bundle bundle = this.getIntent().getExtras();
        super.onCreate(savedInstanceState);
        id=bundle.getString("id");

        topTitleText.setText("职业信息");
        // A missing extra yields null, which TextView.setText shows as empty, and the matching
        // save check then stops the submit.
        occupationInformationName.setText(bundle.getString("occupation_information_name"));
        company.setText(bundle.getString("company"));
        department.setText(bundle.getString("department"));
        job.setText(bundle.getString("job"));
        companyTel.setText(bundle.getString("company_tel"));
        companyAddress.setText(bundle.getString("company_address"));


    }

    @OnClick(R.id.conservation)
    public void conservation(View view) {
        // Checks run in order and the first empty field stops with its own toast. Department is
        // never checked, so it may be sent empty.
        if (StringUtils.isEmpty(company.getText().toString())) {
            toast("单位名称为空");
            return;
        }
        if (StringUtils.isEmpty(job.getText().toString())) {
            toast("职务为空");
            return;
        }
        if (StringUtils.isEmpty(companyTel.getText().toString())) {
            toast("单位电话为空");
            return;
        }
        if (StringUtils.isEmpty(companyAddress.getText().toString())) {
            toast("单位地址为空");
            return;
        }
        // Nothing is sent until the user confirms, and the result string passed to the callback is
        // ignored.
        DialogEnsureUtiles.showConfirm(this, "确定提交吗？", new OnCustomClickListener() {
            @Override
            public void onClick(String result) {
                JSONObject jsonObject = new JSONObject();
                // The token is read at confirmation time. When it is empty or absent, the else
                // branch sends the user to the login screen instead of making a request.
                String token = (String) SharePrefsUtils.get(Hh00035_JobUpdateActivity.this, "user", "token", "");
                if (StringUtils.isNotEmpty(token)) {
                    jsonObject.put("token",token);
                    jsonObject.put("id",id);
                    Log.e(id,"*********************************id********************");
                    jsonObject.put("company",company.getText().toString());
                    // JSON keys differ from the view names: department goes as "dpt", job as
                    // "duty", companyTel as "tel" and companyAddress as "addr".
                    jsonObject.put("dpt",department.getText().toString());
                    jsonObject.put("duty",job.getText().toString());
                    jsonObject.put("tel",companyTel.getText().toString());
                    jsonObject.put("addr",companyAddress.getText().toString());
                    Api.updateJobInfo(Hh00035_JobUpdateActivity.this, jsonObject, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int code, JSONObject jsonobject) {
                            toast("成功");
                            finish();
                        }

                        @Override
                        public void requestFailure(int code,String msg) {
                            toast(msg);
                            // Code 504 sends the user to relogin and closes this screen. Other
                            // failure codes keep the form open so the user can retry.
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

            }});
    }


    @OnClick(R.id.image_back)//返回按钮
    public void back(View view)
    {
        // Back returns RESULT_OK. The save path calls finish without setResult, so a caller sees
        // RESULT_CANCELED after a successful save.
        setResult(RESULT_OK);
        finish();
    }



    @Override
    public int getLayoutResource() {
        // The layout must contain every id the binder requires, or bind fails.
        return R.layout.hh00029_activity_job_add;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result changes nothing. Each case also skips a null intent, and codes with
        // no case go straight to super.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_COMPANY:
                    if (data != null) {
                        company.setText(data.getStringExtra("company"));
                    }
                    break;
                case REQUEST_DEPARTMENT:
                    if (data != null) {
                        department.setText(data.getStringExtra("department"));
                    }
                    break;
                case REQUEST_JOB:
                    if (data != null) {
                        job.setText(data.getStringExtra("job"));
                    }
                    break;
                case REQUEST_COMPANY_ADDRESS:
                    if (data != null) {
                        companyAddress.setText(data.getStringExtra("company_address"));
                    }
                    break;
                case REQUEST_COMPANY_TEL:
                    if (data != null) {
                        companyTel.setText(data.getStringExtra("company_tel"));
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
