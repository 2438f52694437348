/*
 * Collects a new job record from five text fields and sends it to the server with the stored
 * token. It first checks the required fields, then asks the user to confirm. A successful add
 * closes the screen and returns to whatever opened it. A 504 failure opens the relogin screen, and
 * other failures leave the form filled in for another try. An empty token at submit time sends the
 * user to login instead.
 */
package com.dranoto.school.activity;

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

public class Hh00029_JobAddActivity extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView topTitle;
    @Bind(R.id.occupation_information_name)
    TextView occupationInformationName;
    @Bind(R.id.company)
    EditText companyEdit;
    @Bind(R.id.department)
    EditText departmentEdit;
    @Bind(R.id.job)
    EditText jobEdit;
    @Bind(R.id.company_tel)
    EditText companyTelEdit;
    @Bind(R.id.company_address)
    EditText companyAddressEdit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title and record label use the same fixed text, since a new record has no numbered name
        // yet.
        topTitle.setText("职业信息");
        occupationInformationName.setText("职业信息");
    }

    /**
     * Fields are checked in order: company, job, phone, address. Only the first empty one is
     * reported; for example, with company and phone both empty, only 单位名称为空 is shown. Department
     * is not checked and may be sent empty.
     */
    @OnClick(R.id.conservation)
    public void conservation(View view){
//        company  dpt duty tel addr token
        if (StringUtils.isEmpty(companyEdit.getText().toString()))
            toast("单位名称为空");
        else if (StringUtils.isEmpty(jobEdit.getText().toString()))
            toast("职务为空");
        else if (StringUtils.isEmpty(companyTelEdit.getText().toString()))
            toast("单位电话为空");
        else if (StringUtils.isEmpty(companyAddressEdit.getText().toString()))
            toast("单位地址为空");
        else {
            DialogEnsureUtiles.showConfirm(Hh00029_JobAddActivity.this, "确定提交吗？", new OnCustomClickListener() {
                @Override
                public void onClick(String str) {
                    JSONObject map = new JSONObject();
                    // The token is read when the user confirms, not when the form opens, so a
                    // login that has since been cleared is caught here.
                    String token = (String) SharePrefsUtils.get(Hh00029_JobAddActivity.this, "user", "token", "");
                    if (StringUtils.isNotEmpty(token)) {
                        // The request keys company, dpt, duty, tel and addr match the keys the
                        // list screen reads back from each record.
                        map.put("token", token);
                        map.put("company", companyEdit.getText().toString());
                        map.put("dpt", departmentEdit.getText().toString());
                        map.put("duty", jobEdit.getText().toString());
                        map.put("tel", companyTelEdit.getText().toString());
                        map.put("addr", companyAddressEdit.getText().toString());
                        Api.addJobInfo(Hh00029_JobAddActivity.this, map, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int requestCode,JSONObject result) {
                                toast("新增成功");
                                finish();
                            }

                            @Override
                            public void requestFailure(int requestCode,String msg) {
                                // The server's message is not shown; every failure gives the same
                                // toast. Only 504 leaves the screen.
                                toast("新增失败");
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
    @OnClick(R.id.image_back)
    public void back(View view){
        // Returns RESULT_OK to the caller before closing, the same as the list screen's back
        // button.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh00029_activity_job_add;
    }
}
