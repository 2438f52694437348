/*
 * Collects a new education entry. Three EditTexts are typed directly, while the education level
 * and both dates are picked in separate activities started with startActivityForResult and written
 * back in onActivityResult. conservation requires every field, asks for confirmation, and posts
 * the values with the stored token through Api.addSchool. Success closes the screen, a 504 failure
 * opens relogin, and a missing token opens login.
 */
package com.dranoto.school.activity;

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

public class Hh00036_StudyingSchoolAddActivity extends BaseActivity {
    @Bind(R.id.text_top_title)//返回头部的标题
            TextView topTitleText;

    @Bind(R.id.graduation_universities_text)
    EditText graduationUniversities;

    @Bind(R.id.universities_department_text)
    EditText universitiesDepartment;

    @Bind(R.id.universities_major_text)
    EditText universitiesMajor;

    @Bind(R.id.universities_education_text)
    TextView universitiesEducation;
    /**
     * Request codes 4, 5 and 6 identify which picker returned, so onActivityResult writes its
     * result into the right view.
     */
    public static final int REQUEST_EDUCATION = 4;


    @Bind(R.id.gotoschool_date_text)
    TextView gotoschoolDate;
    public static final int REQUEST_GOTOSCHOOL_DATE = 5;

    @Bind(R.id.graduate_date_text)
    TextView graduateDate;
    public static final int REQUEST_GRADUATE_DATE = 6;

    @Bind(R.id.email_text)
    EditText email;

    @Bind(R.id.education_experience_name)
    TextView educationExperienceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after super.onCreate, so they must be set by then.
        super.onCreate(savedInstanceState);

        // The same text labels both the top bar and the section heading.
        topTitleText.setText("就读院校");
        educationExperienceName.setText("就读院校");

    }

    @OnClick(R.id.conservation)
    public void conservation(View view) {
        // Every field is required. Checks run in screen order and stop at the first empty one with
        // a matching toast.
        if (StringUtils.isEmpty(graduationUniversities.getText().toString())) {
            toast("请填写毕业院校");
            return;
        }
        if (StringUtils.isEmpty(universitiesDepartment.getText().toString())) {
            toast("请填写院系");
            return;
        }
        if (StringUtils.isEmpty(universitiesMajor.getText().toString())) {
            toast("请填写专业");
            return;
        }
        if (StringUtils.isEmpty(universitiesEducation.getText().toString())) {
            toast("请填写学历");
            return;
        }
        if (StringUtils.isEmpty(gotoschoolDate.getText().toString())) {
            toast("入学时间为空");
            return;
        }
        if (StringUtils.isEmpty(graduateDate.getText().toString())) {
            toast("毕业时间为空");
            return;
        }
        if (StringUtils.isEmpty(email.getText().toString())) {
            toast("邮箱为空");
            return;
        }
        // The request is built only after the user confirms, and the callback's result string is
        // ignored.
        DialogEnsureUtiles.showConfirm(this, "确定提交吗？", new OnCustomClickListener() {
            @Override
            public void onClick(String result) {
                JSONObject jsonObject = new JSONObject();
                // With no stored token, the else branch opens login and closes this screen without
                // sending anything.
                String token = (String) SharePrefsUtils.get(Hh00036_StudyingSchoolAddActivity.this, "user", "token", "");
                if (StringUtils.isNotEmpty(token)) {
                    jsonObject.put("token",token);
                    // Keys map views to request names: department becomes "college", the two dates
                    // become "enrolment" and "graduation", and email becomes "mail".
                    jsonObject.put("school",graduationUniversities.getText().toString());
                    jsonObject.put("college",universitiesDepartment.getText().toString());
                    jsonObject.put("major",universitiesMajor.getText().toString());
                    jsonObject.put("education",universitiesEducation.getText().toString());
                    jsonObject.put("enrolment",gotoschoolDate.getText().toString());
                    jsonObject.put("graduation",graduateDate.getText().toString());
                    jsonObject.put("mail",email.getText().toString());
                    Api.addSchool(Hh00036_StudyingSchoolAddActivity.this, jsonObject, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int code, JSONObject jsonobject) {
                            toast("新增成功");
                            finish();
                        }

                        @Override
                        public void requestFailure(int code,String msg) {
                            // The server's message is not shown, and every failure gets the same
                            // toast. Only code 504 also switches to relogin.
                            toast("新增失败");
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


    @OnClick(R.id.image_back)//返回按钮
    public void back(View view)
    {
        // Back reports RESULT_OK, while a successful save finishes without setResult and so
        // reports RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.universities_education)//学历
    public void universities_education(View view)
    {
        Intent intent = new Intent(Hh00036_StudyingSchoolAddActivity.this, Hh00022_EducationExperienceUpdateEducationActivity.class);
        Bundle mBundle = new Bundle();
        // The current value goes out under "education", the same key onActivityResult reads back,
        // so a changed key must be changed in both places.
        mBundle.putString("education", universitiesEducation.getText().toString());
        intent.putExtras(mBundle);
        startActivityForResult(intent, REQUEST_EDUCATION);
    }

    @OnClick(R.id.gotoschool_date)//入学时间
    public void gotoschool_date(View view)
    {
        Intent intent = new Intent(Hh00036_StudyingSchoolAddActivity.this, Hh00023_EducationExperienceUpdateGoToSchoolDateActivity.class);
        Bundle mBundle = new Bundle();
        // The date is passed under "gotoschool_date_text", matching the key read in the
        // REQUEST_GOTOSCHOOL_DATE case.
        mBundle.putString("gotoschool_date_text", gotoschoolDate.getText().toString());
        intent.putExtras(mBundle);
        startActivityForResult(intent, REQUEST_GOTOSCHOOL_DATE);
    }

    @OnClick(R.id.graduate_date)//毕业时间
    public void graduate_date(View view)
    {
        Intent intent = new Intent(Hh00036_StudyingSchoolAddActivity.this, Hh00024_EducationExperienceUpdateGraduateDateActivity.class);
        Bundle mBundle = new Bundle();
        // The graduation date uses key "graduate_date_text", which the REQUEST_GRADUATE_DATE case
        // reads back.
        mBundle.putString("graduate_date_text", graduateDate.getText().toString());
        intent.putExtras(mBundle);
        startActivityForResult(intent, REQUEST_GRADUATE_DATE);
    }


    @Override
    public int getLayoutResource() {
        // This layout must provide every id the binder looks up, including the three clickable
        // picker rows.
        return R.layout.hh00018_activity_education_experience_add;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers leave their field as it was. A null intent is skipped per case, and
        // unmatched codes fall through to super.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_EDUCATION:
                    if (data != null) {
                        universitiesEducation.setText(data.getStringExtra("education"));
                    }
                    break;

                case REQUEST_GOTOSCHOOL_DATE:
                    if (data != null) {
                        gotoschoolDate.setText(data.getStringExtra("gotoschool_date_text"));
                    }
                    break;
                case REQUEST_GRADUATE_DATE:
                    if (data != null) {
                        graduateDate.setText(data.getStringExtra("graduate_date_text"));
                    }
                    break;


            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
