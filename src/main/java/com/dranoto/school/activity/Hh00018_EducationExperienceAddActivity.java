/*
 * Lets the user add one education record. School, department and major are typed in, while degree,
 * enrolment date and graduation date are each picked on a child screen started for a result and
 * written back in onActivityResult. Saving checks six required fields in order, asks for
 * confirmation, reads the stored login token and posts all fields plus the email through
 * Api.addEducationalExperience. A missing token leads to LoginActivity and a 504 failure to
 * Hh000_ReloginActivity, each closing this screen; a successful post also closes it.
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

public class Hh00018_EducationExperienceAddActivity extends BaseActivity{
    //top 导航条
    @Bind(R.id.text_top_title) TextView topTitleText;

    //毕业院校
    @Bind(R.id.graduation_universities_text) EditText graduationUniversitiesText;
    //院系
    @Bind(R.id.universities_department_text) EditText universitiesDepartmentText;
    //专业
    @Bind(R.id.universities_major_text) EditText universitiesMajorText;
    //学历
    @Bind(R.id.universities_education_text) TextView universitiesEducationText;
    //入学时间
    @Bind(R.id.gotoschool_date_text) TextView gotoschoolDateText;
    //毕业时间
    @Bind(R.id.graduate_date_text) TextView graduateDateText;
    //Email
    @Bind(R.id.email_text) EditText emailText;

    @Bind(R.id.education_experience_name) TextView educationExperienceName;

    //请求码
    public static final int EDUCATION_REQUEST_CODE = 4;
    /**
     * Each request code is distinct so onActivityResult can tell which picker answered; adding a
     * picker needs a new value and a matching case.
     */
    public static final int GOTOSCHOOL_REQUEST_CODE = 5;
    public static final int GRADUATE_REQUEST_CODE = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after super.onCreate, so the layout must be set and bound
        // by then.
        super.onCreate(savedInstanceState);
        topTitleText.setText("教育经历");
        educationExperienceName.setText("教育经历");
    }

    /**
     * 学历
     */
    @OnClick(R.id.universities_education)
    public void universities_education(View view){
        // The current degree text is passed under "education" so the picker can preselect it. An
        // empty field makes the picker fall back to its default choice.
        Intent intent = new Intent(this, Hh00022_EducationExperienceUpdateEducationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("education", universitiesEducationText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, EDUCATION_REQUEST_CODE);
    }

    /**
     * 入学时间
     */
    @OnClick(R.id.gotoschool_date)
    public void gotoschool_date(View view){
        Intent intent = new Intent(this, Hh00023_EducationExperienceUpdateGoToSchoolDateActivity.class);
        Bundle bundle = new Bundle();
        // The child reads and returns this same key, so the value makes a round trip under one
        // name.
        bundle.putString("gotoschool_date_text", gotoschoolDateText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, GOTOSCHOOL_REQUEST_CODE);
    }

    /**
     * 毕业时间
     */
    @OnClick(R.id.graduate_date)
    public void graduate_date(View view){
        Intent intent = new Intent(this, Hh00024_EducationExperienceUpdateGraduateDateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("graduate_date_text", graduateDateText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, GRADUATE_REQUEST_CODE);
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // Back always returns RESULT_OK without data, whether or not anything was saved.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.conservation)
    public void conservation(View view) {
        // Checks run in order, and only the first empty field gets a toast. For example, with
        // school and department both blank, only 请填写毕业院校 is shown and nothing is sent. Email is
        // never checked and may be sent empty.
        if(StringUtils.isEmpty(graduationUniversitiesText.getText().toString())){
            toast("请填写毕业院校");
        }else if(StringUtils.isEmpty(universitiesDepartmentText.getText().toString())){
            toast("请填写院系");
        }else if(StringUtils.isEmpty(universitiesMajorText.getText().toString())){
            toast("请填写专业");
        }else if(StringUtils.isEmpty(universitiesEducationText.getText().toString())){
            toast("请填写学历");
        }else if(StringUtils.isEmpty(gotoschoolDateText.getText().toString())){
            toast("入学时间为空");
        }else if(StringUtils.isEmpty(graduateDateText.getText().toString())){
            toast("毕业时间为空");
        }else {
            // Nothing is sent until the user confirms in the dialog; the dialog's result string is
            // not used.
            DialogEnsureUtiles.showConfirm(this, "确定提交吗？", new OnCustomClickListener() {
                @Override
                public void onClick(String result) {
                    //检查用户登陆标识
                    JSONObject jsonObject = new JSONObject();
                    // The token is read when the user confirms, from the "user" preferences with
                    // "" as the default, so an absent token takes the else branch.
                    String token = (String)SharePrefsUtils.get(Hh00018_EducationExperienceAddActivity.this, "user", "token", "");
                    if(StringUtils.isNotEmpty(token)) {
                        jsonObject.put("token", token);
                        // Each key is the request body's name for one form view, read at the
                        // moment of confirmation.
                        jsonObject.put("school", graduationUniversitiesText.getText().toString());//毕业院校
                        jsonObject.put("college", universitiesDepartmentText.getText().toString());//院系
                        jsonObject.put("major", universitiesMajorText.getText().toString());//专业
                        jsonObject.put("education", universitiesEducationText.getText().toString());//学历
                        jsonObject.put("enrolment", gotoschoolDateText.getText().toString());//入学时间
                        jsonObject.put("graduation", graduateDateText.getText().toString());//毕业时间
                        jsonObject.put("mail", emailText.getText().toString());//Email
                        Api.addEducationalExperience(Hh00018_EducationExperienceAddActivity.this, jsonObject, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int status, JSONObject jsonObjectResult) {
                                // On success the screen toasts and closes without setting a result
                                // or data.
                                toast("新增成功");
                                Hh00018_EducationExperienceAddActivity.this.finish();
                            }

                            @Override
                            public void requestFailure(int status, String errorMsg) {
                                toast("新增失败");
                                // Every failure toasts. Only status 504 also swaps this screen for
                                // the relogin screen; other statuses leave the form open for
                                // another try.
                                if(504 == status){
                                    openActivity(Hh000_ReloginActivity.class);
                                    Hh00018_EducationExperienceAddActivity.this.finish();
                                }
                            }
                        });
                    }else{
                        // Without a token nothing is sent: login opens and this form closes,
                        // discarding the typed values.
                        Hh00018_EducationExperienceAddActivity.this.openActivity(LoginActivity.class);
                        Hh00018_EducationExperienceAddActivity.this.finish();
                    }
                }
            });

        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh00018_activity_education_experience_add;
    }

    /**
     * 从activity 获得返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled child leaves the field unchanged. A missing extra yields null, which empties
        // the field.
        if(resultCode!=RESULT_CANCELED) {
            // Only the three picker codes are handled, and any other code leaves the fields
            // untouched.
            switch (requestCode) {
                case EDUCATION_REQUEST_CODE:
                    if(data != null) {
                        universitiesEducationText.setText(data.getStringExtra("education"));
                    }
                    break;
                case GOTOSCHOOL_REQUEST_CODE:
                    if(data != null) {
                        gotoschoolDateText.setText(data.getStringExtra("gotoschool_date_text"));
                    }
                    break;
                case GRADUATE_REQUEST_CODE:
                    if(data != null) {
                        graduateDateText.setText(data.getStringExtra("graduate_date_text"));
                    }
                    break;
            }
        }
        // The base class receives every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
