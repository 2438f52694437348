/*
 * Collects a recruitment posting: company, nature, place, sex requirement, duty, pay, contact,
 * phone, mail and demand. The sex requirement is chosen on a separate picker screen and comes back
 * through onActivityResult. Saving checks three required fields, asks for confirmation, builds a
 * JSON object with the stored login token, and sends it through Api. A success closes the form. A
 * 504 failure or a missing token redirects to a login screen.
 */
package com.dranoto.square.activity;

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
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.square.model.GetJobItem;
import com.dranoto.teacher.activity.Hh11015_JobChanceAddSexNeedActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

/**
 * 我的招募（求人员添加）
 */
public class Hh31006_MyCollectionAddActivity extends BaseActivity {
    @Bind(R.id.text_top_title)
    TextView topTitle;
    //公司名称
    @Bind(R.id.company_name)
    EditText companyName;
    //公司性质
    @Bind(R.id.company_nature)
    EditText companyNature;
    //工作地点
    @Bind(R.id.work_address)
    EditText workAddress;
    //性别需求
    @Bind(R.id.sex_need)
    TextView sexNeed;
    //职位
    @Bind(R.id.position)
    EditText position;
    //薪资待遇
    @Bind(R.id.salary)
    EditText salary;
    //联系人
    @Bind(R.id.contact)
    EditText contact;
    //联系电话
    @Bind(R.id.contact_tel)
    EditText contactTel;
    //e-mail
    @Bind(R.id.email)
    EditText email;
    //岗位要求
    @Bind(R.id.job_requirements)
    EditText jobRequirements;



    /**
     * Opens the picker and passes it the current sex text under the key sex_need. The answer is
     * matched in onActivityResult by REQUEST_SEX_NEED.
     */
    @OnClick(R.id.sex_need_linear)
    public void sex_need_linear(View view) {
        Intent intent = new Intent(this, Hh11015_JobChanceAddSexNeedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("sex_need", sexNeed.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_SEX_NEED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick (RESULT_CANCELED) keeps the current sex text.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                //性别需求
                case REQUEST_SEX_NEED:
                    // A picker that returns without an intent leaves the shown text unchanged, so
                    // no null reaches getStringExtra.
                    if (data != null) {
                        sexNeed.setText(data.getStringExtra("sex_need"));
                    }
                    break;
                default:
                    break;
            }
        }
        // super runs for every request code after local handling, so results for other requests
        // still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // Setting RESULT_CANCELED before finish lets a caller that started this form for a result
        // see that nothing was saved.
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.conservation)
    public void conservation(View view) {
        // Only company name, position and salary are required, and they are checked in that order.
        // Only the first empty one is reported. For example, if company and salary are both blank,
        // only the company prompt appears. The other fields may be empty and are sent as empty
        // strings.
        if (StringUtils.isEmpty(companyName.getText().toString())) {
            toast("请填写公司名称");
        } else if (StringUtils.isEmpty(position.getText().toString())){
            toast("请填写招聘岗位");
        } else if (StringUtils.isEmpty(salary.getText().toString())){
            toast("请填写薪资待遇");
        } else {
            // The request is built only after the user confirms, and the callback's result string
            // is not used.
            DialogEnsureUtiles.showConfirm(this, "确定提交吗？", new OnCustomClickListener() {
                @Override
                public void onClick(String result) {
                    JSONObject jsonObject = new JSONObject();
                    // Reads the token from the "user" preferences with an empty default. A user
                    // who has never logged in therefore falls into the login branch below.
                    String token = (String) SharePrefsUtils.get(Hh31006_MyCollectionAddActivity.this, "user", "token", "");
                    if (StringUtils.isNotEmpty(token)) {
                        jsonObject.put("token", token);
                        jsonObject.put("company", companyName.getText().toString());
                        jsonObject.put("nature", companyNature.getText().toString());
                        jsonObject.put("place", workAddress.getText().toString());
                        // Maps the picker text to a code: "男" gives "1", "女" gives "2", "男女不限"
                        // gives "3". Any other text, including an untouched empty field, gives
                        // "4".
                        if ("男".equals(sexNeed.getText().toString())) {
                            jsonObject.put("sex", "1");
                        } else if ("女".equals(sexNeed.getText().toString())) {
                            jsonObject.put("sex", "2");
                        } else if ("男女不限".equals(sexNeed.getText().toString())) {
                            jsonObject.put("sex", "3");
                        } else {
                            jsonObject.put("sex", "4");
                        }
                        jsonObject.put("duty", position.getText().toString());
                        jsonObject.put("pay", salary.getText().toString());
                        jsonObject.put("contact", contact.getText().toString());
                        jsonObject.put("tel", contactTel.getText().toString());
                        jsonObject.put("mail", email.getText().toString());
                        jsonObject.put("demand", jobRequirements.getText().toString());

                        // The activity is passed as context, and the listener below decides what
                        // happens after the server replies.
                        Api.addResumeExperience(Hh31006_MyCollectionAddActivity.this, jsonObject, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int responseCode, JSONObject response) {
                                toast("成功");
                                // finish is called without setResult, so a caller waiting for a
                                // result receives the default result code.
                                finish();
                            }

                            @Override
                            public void requestFailure(int responseCode, String message) {
                                toast(message);
                                // Code 504 means the session is no longer accepted, so the form is
                                // replaced by the relogin screen. Any other failure only shows the
                                // message and keeps the entered data for a retry.
                                if (504 == responseCode) {
                                    openActivity(Hh000_ReloginActivity.class);
                                    finish();
                                }
                            }
                        });
                    } else {
                        // With no stored token, nothing is sent; the user is sent to login and the
                        // form closes.
                        openActivity(LoginActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Request code shared by startActivityForResult and the switch in onActivityResult. Changing
     * it in one place alone breaks the match.
     */
    public static final int REQUEST_SEX_NEED = 4;

    GetJobItem recruitItem = new GetJobItem();

    @Override
    public int getLayoutResource() {
        return R.layout.hh31006_activity_recruit_information_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // topTitle is used right after super.onCreate, so it must already be bound by then.
        topTitle.setText("招聘");
    }
}
