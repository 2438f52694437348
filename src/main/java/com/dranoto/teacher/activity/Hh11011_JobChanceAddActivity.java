/*
 * Collects a new job-chance posting in ten fields, and the sex requirement is picked in a chooser
 * activity whose result returns through onActivityResult. Saving checks the fields in on-screen
 * order and toasts the first empty one. Only when all are filled does it ask for confirmation,
 * read the stored token and send the values as a JSON object through Api.addJobChance. A missing
 * token sends the user to login, and a failure with code 504 sends them to the relogin screen;
 * both cases close this form.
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
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

public class Hh11011_JobChanceAddActivity extends BaseActivity {

    /**
     * Request codes matched in onActivityResult, each tied to one field and to the extra key that
     * carries its new text. This class itself starts only REQUEST_SEX_NEED.
     */
    public static final int REQUEST_COMPANY_NAME = 1;
    public static final int REQUEST_COMPANY_NATURE = 2;
    public static final int REQUEST_WORK_ADDRESS = 3;
    public static final int REQUEST_SEX_NEED = 4;
    public static final int REQUEST_POSITION = 5;
    public static final int REQUEST_SALARY = 6;
    public static final int REQUEST_CONTACT = 7;
    public static final int REQUEST_CONTACT_TEL = 8;
    public static final int REQUEST_EMAIL = 9;
    public static final int REQUEST_OWN_INTRODUCE = 10;

    /**
     * Filled by the matching ViewBinder's bind, which assigns these fields directly. They
     * therefore cannot be private; they stay package-visible to that class.
     */
    @Bind(R.id.text_top_title)
    TextView topTitle;
    @Bind(R.id.contact_tel)
    EditText contactTel;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.sex_need)
    TextView sexNeed;
    @Bind(R.id.company_name)
    EditText companyName;
    @Bind(R.id.company_nature)
    EditText companyNature;
    @Bind(R.id.work_address)
    EditText workAddress;
    @Bind(R.id.position)
    EditText position;
    @Bind(R.id.salary)
    EditText salary;
    @Bind(R.id.contact)
    EditText contact;
    @Bind(R.id.own_introduce)
    EditText ownIntroduce;

    @Override
    public int getLayoutResource() {
        return R.layout.hh11011_activity_job_chance_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        // Set after super.onCreate because the bound views are only usable once the layout from
        // getLayoutResource is in place.
        topTitle.setText("就业机会");
    }

    /**
     * Passes the current label under "sex_need" so the chooser can preselect it, and the choice
     * returns under the same key with REQUEST_SEX_NEED. For example, a label of "女" opens the
     * chooser on 女, and saving without a tap returns "女".
     */
    @OnClick(R.id.sex_need_linear)
    public void sex_need_linear(View view) {
        Intent intent = new Intent(this, Hh11026_JobChanceUpdateSexNeedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("sex_need", sexNeed.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_SEX_NEED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result except RESULT_CANCELED is accepted, including RESULT_OK. A null Intent is
        // skipped, which leaves the field unchanged. An Intent lacking the key gives
        // getStringExtra a null, and setText(null) empties the field.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_COMPANY_NAME:
                    if (data != null) {
                        companyName.setText(data.getStringExtra("company_name"));
                    }
                    break;
                case REQUEST_COMPANY_NATURE:
                    if (data != null) {
                        companyNature.setText(data.getStringExtra("company_nature"));
                    }
                    break;
                case REQUEST_WORK_ADDRESS:
                    if (data != null) {
                        workAddress.setText(data.getStringExtra("work_address"));
                    }
                    break;
                case REQUEST_SEX_NEED:
                    if (data != null) {
                        sexNeed.setText(data.getStringExtra("sex_need"));
                    }
                    break;
                case REQUEST_POSITION:
                    if (data != null) {
                        position.setText(data.getStringExtra("position"));
                    }
                    break;
                case REQUEST_SALARY:
                    if (data != null) {
                        salary.setText(data.getStringExtra("salary"));
                    }
                    break;
                case REQUEST_CONTACT:
                    if (data != null) {
                        contact.setText(data.getStringExtra("contact"));
                    }
                    break;
                case REQUEST_CONTACT_TEL:
                    if (data != null) {
                        contactTel.setText(data.getStringExtra("contact_tel"));
                    }
                    break;
                case REQUEST_EMAIL:
                    if (data != null) {
                        email.setText(data.getStringExtra("email"));
                    }
                    break;
                case REQUEST_OWN_INTRODUCE:
                    if (data != null) {
                        ownIntroduce.setText(data.getStringExtra("own_introduce"));
                    }
                    break;
            }
        }
        // Called after the field updates, and for every result, including cancelled ones.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reports RESULT_CANCELED to the starting screen and closes without sending anything.
     */
    @OnClick(R.id.image_back)
    public void back(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Validation stops at the first empty field in this order, so each tap shows one toast at
     * most. For example, with the company name filled and the nature empty, only "公司性质为空" appears
     * and nothing is sent.
     */
    @OnClick(R.id.conservation)
    public void conservation(View view) {
        if (StringUtils.isEmpty(companyName.getText().toString())) {
            toast("公司名称为空");
        } else if (StringUtils.isEmpty(companyNature.getText().toString())) {
            toast("公司性质为空");
        } else if (StringUtils.isEmpty(workAddress.getText().toString())) {
            toast("工作地点为空");
        } else if (StringUtils.isEmpty(sexNeed.getText().toString())) {
            toast("性别要求为空");
        } else if (StringUtils.isEmpty(position.getText().toString())) {
            toast("招聘岗位为空");
        } else if (StringUtils.isEmpty(salary.getText().toString())) {
            toast("薪资待遇为空");
        } else if (StringUtils.isEmpty(contact.getText().toString())) {
            toast("联系人为空");
        } else if (StringUtils.isEmpty(contactTel.getText().toString())) {
            toast("联系人电话为空");
        } else if (StringUtils.isEmpty(email.getText().toString())) {
            toast("邮箱地址为空");
        } else if (StringUtils.isEmpty(ownIntroduce.getText().toString())) {
            toast("公司介绍为空");
        } else {
            //跳出提示对话
            DialogEnsureUtiles.showConfirm(this, "确定提交吗？", new OnCustomClickListener() {
                @Override
                public void onClick(String result) {
                    // Runs only when the confirm dialog calls back, so the fields are read at that
                    // moment. The token comes from the "user" preferences under "token" and
                    // defaults to the empty string, so a missing login goes to the else branch.
                    JSONObject object = new JSONObject();
                    String token = (String) SharePrefsUtils.get(Hh11011_JobChanceAddActivity.this, "user", "token", "");
                    if (StringUtils.isNotEmpty(token)) {
                        object.put("token", token);
                        object.put("company", companyName.getText().toString());
                        object.put("nature", companyNature.getText().toString());
                        object.put("place", workAddress.getText().toString());
                        // Maps the chooser's labels to codes: "男" becomes "1", "女" becomes "2",
                        // and any other text becomes "3", including "男女不限" and an unexpected
                        // label.
                        if ("男".equals(sexNeed.getText().toString())) {
                            object.put("sex", "1");
                        } else if ("女".equals(sexNeed.getText().toString())) {
                            object.put("sex", "2");
                        } else {
                            object.put("sex", "3");
                        }
                        object.put("duty", position.getText().toString());
                        object.put("salary", salary.getText().toString());
                        object.put("contact", contact.getText().toString());
                        object.put("tel", contactTel.getText().toString());
                        object.put("mail", email.getText().toString());
                        object.put("profile", ownIntroduce.getText().toString());
                        // The JSON keys (company, nature, place, sex, duty, tel, mail, profile,
                        // and so on) differ from the view names. Renaming either side means
                        // keeping this mapping in step.
                        Api.addJobChance(Hh11011_JobChanceAddActivity.this, object, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int code, JSONObject response) {
                                // Closes without calling setResult, so the caller receives the
                                // default RESULT_CANCELED even though the posting succeeded.
                                toast("成功");
                                finish();
                            }

                            @Override
                            public void requestFailure(int code, String result) {
                                // The failure text is shown for every code. Only 504 also opens
                                // the relogin screen and closes the form; other codes keep the
                                // form open with its values so the user can retry.
                                toast(result);
                                if (504 == code) {
                                    openActivity(Hh000_ReloginActivity.class);
                                    finish();
                                }
                            }
                        });
                    } else {
                        // No stored token: opens login and closes the form, and the typed values
                        // are lost with it.
                        openActivity(LoginActivity.class);
                        finish();
                    }
                }
            });
        }
    }
}
