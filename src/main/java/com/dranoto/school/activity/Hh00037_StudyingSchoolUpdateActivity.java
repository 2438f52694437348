/*
 * Edits one school record: onCreate fills nine TextViews from the launching intent's extras and
 * keeps the record id, three click handlers open picker screens for education level, start date
 * and end date, and onActivityResult copies a returned string back into the matching TextView by
 * request code. conservation checks seven form fields in a fixed order, asks for confirmation,
 * then sends them with the stored token and the id through Api.updateSchool and closes on success.
 * The TextViews are the only form state, so whatever they show at submit time is what gets sent.
 */
package com.dranoto.school.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

public class Hh00037_StudyingSchoolUpdateActivity extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView topTitleText;// 标题
    @Bind(R.id.universities_education_text)
    TextView educationText;// 学历
    @Bind(R.id.gotoschool_date_text)
    TextView gotoSchoolDateText;// 入学时间
    @Bind(R.id.graduate_date_text)
    TextView graduateDateText;// 毕业时间
    @Bind(R.id.education_experience_name)
    TextView educationExperienceNameText;

    /**
     * Record id read once from the launch extras and sent unchanged as the id parameter of the
     * update request; Bundle.getString gives null if that key is absent.
     */
    String id;

    @Bind(R.id.graduation_universities_text)
    TextView graduationUniversitiesText;// 毕业院校
    @Bind(R.id.universities_department_text)
    TextView universitiesDepartmentText;// 院系
    @Bind(R.id.universities_major_text)
    TextView universitiesMajorText;// 专业
    @Bind(R.id.email_text)
    TextView emailText;// 邮箱


    /**
     * Request codes handed to startActivityForResult and switched on in onActivityResult; each
     * pairs with one TextView and the extra key its result is read from, e.g. REQUEST_EDUCATION
     * reads education into educationText.
     */
    public static final int REQUEST_GRADUATION_UNIVERSITIES = 1;// 毕业院校
    public static final int REQUEST_DEPARTMENT = 2;// 选择院系
    public static final int REQUEST_MAJOR = 3;// 选择专业
    public static final int REQUEST_EDUCATION = 4;// 选择学历
    public static final int REQUEST_GOTO_SCHOOL_DATE = 5;// 入学时间
    public static final int REQUEST_GRADUATE_DATE = 6;// 毕业时间
    public static final int REQUEST_EMAIL = 7;// 电子邮箱


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Precondition: the launching intent carries an extras bundle, since bundle is
        // dereferenced below without a null check.
        Bundle bundle = getIntent().getExtras();

        super.onCreate(savedInstanceState);

        topTitleText.setText("就读院校");

        // Each extra key matches a layout field name, e.g. gotoschool_date_text fills the
        // start-date view; the date pickers return their answers under these same keys.
        id = bundle.getString("id");
        // 毕业院校
        graduationUniversitiesText.setText(bundle.getString("graduation_universities_text"));
        universitiesDepartmentText.setText(bundle.getString("universities_department_text"));
        universitiesMajorText.setText(bundle.getString("universities_major_text"));
        educationText.setText(bundle.getString("universities_education_text"));
        gotoSchoolDateText.setText(bundle.getString("gotoschool_date_text"));
        graduateDateText.setText(bundle.getString("graduate_date_text"));
        emailText.setText(bundle.getString("email_text"));
        educationExperienceNameText.setText(bundle.getString("education_experience_name"));

    }

    /**
     * 上传数据
     */
    @OnClick(R.id.conservation)
    public void conservation(View view) {


        // Fields are checked top to bottom and only the first empty one is reported: with
        // department and email both empty, only the department prompt appears and nothing is sent.
        if (StringUtils.isEmpty(graduationUniversitiesText.getText().toString())) {

            toast("请填写毕业院校");


        } else if (StringUtils.isEmpty(universitiesDepartmentText.getText().toString())) {
            toast("请填写院系");
        } else if (StringUtils.isEmpty(universitiesMajorText.getText().toString())) {

            toast("请填写专业");
        } else if (StringUtils.isEmpty(educationText.getText().toString())) {

            toast("请填写学历");
        } else if (StringUtils.isEmpty(gotoSchoolDateText.getText().toString())) {

            toast("入学时间为空");
        } else if (StringUtils.isEmpty(graduateDateText.getText().toString())) {
            toast("毕业时间为空");

        } else if (StringUtils.isEmpty(emailText.getText().toString())) {
            toast("邮箱为空");
        } else {

            // The request is built only after the user confirms; the click string passed to
            // onClick is not read.
            DialogEnsureUtiles.showConfirm(this, "确定提交吗？", new OnCustomClickListener() {
                @Override
                public void onClick(String click) {

                    JSONObject params = new JSONObject();

                    // Token comes from the shared preferences file user under key token, falling
                    // back to an empty default when never saved, which takes the login branch
                    // below.
                    String token = (String) SharePrefsUtils.get(Hh00037_StudyingSchoolUpdateActivity.this, "user", "token", "");

                    if (StringUtils.isNotEmpty(token)) {

                        params.put("token", token);
                        params.put("id", id);


                        // Server field names differ from the view names: school, college, major,
                        // education, enrolment, graduation and mail carry the seven validated
                        // texts.
                        params.put("school", graduationUniversitiesText.getText().toString());// 学校
                        params.put("college", universitiesDepartmentText.getText().toString());//院系
                        params.put("major", universitiesMajorText.getText().toString());// 专业
                        params.put("education", educationText.getText().toString());// 学历
                        params.put("enrolment", gotoSchoolDateText.getText().toString());// 入学时间
                        params.put("graduation", graduateDateText.getText().toString());// 毕业时间
                        params.put("mail", emailText.getText().toString());// 电子邮箱

                        Api.updateSchool(Hh00037_StudyingSchoolUpdateActivity.this, params, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int code, JSONObject data) {

                                // On success the screen closes; the edited values are not passed
                                // back in a result intent.
                                toast("成功");
                                finish();
                            }

                            @Override
                            public void requestFailure(int state, String msg) {

                                toast(msg);
                                // Every failure shows the server message, and state 504 also opens
                                // the re-login screen and closes this one; other failures leave
                                // the form open for another try.
                                if (504 == state) {
                                    openActivity(Hh000_ReloginActivity.class);
                                    finish();
                                }
                            }
                        });

                    } else {
                        // With no stored token nothing is sent; the login screen opens and this
                        // form closes, discarding its edits.
                        openActivity(LoginActivity.class);
                        finish();
                    }

                }
            });

        }
    }

    /**
     * 返回键
     */
    @OnClick(R.id.image_back)
    public void back(View view) {

        // Explicitly reports RESULT_CANCELED so a caller that started this screen for a result can
        // tell the user backed out.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }


    /**
     * 选择学历
     */
    @OnClick(R.id.universities_education)
    public void universities_education(View view) {
        // The current text goes out under education and the answer is read back under the same key
        // in onActivityResult, so the picker receives the value now shown.
        Intent intent = new Intent(this, Hh00022_EducationExperienceUpdateEducationActivity.class);

        Bundle bundle = new Bundle();

        bundle.putString("education", educationText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_EDUCATION);
    }


    /**
     * 选择入学时间
     */
    @OnClick(R.id.gotoschool_date)
    public void gotoschool_date(View view) {
        // Same round trip as the education picker, keyed gotoschool_date_text in both directions.
        Intent intent = new Intent(this, Hh00023_EducationExperienceUpdateGoToSchoolDateActivity.class);

        Bundle bundle = new Bundle();

        bundle.putString("gotoschool_date_text", gotoSchoolDateText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_GOTO_SCHOOL_DATE);
    }

    /**
     * 选择毕业时间
     */
    @OnClick(R.id.graduate_date)
    public void graduate_date(View view) {
        // Same round trip again, keyed graduate_date_text in both directions.
        Intent intent = new Intent(this, Hh00024_EducationExperienceUpdateGraduateDateActivity.class);

        Bundle bundle = new Bundle();

        bundle.putString("graduate_date_text", graduateDateText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_GRADUATE_DATE);
    }


    @Override
    public int getLayoutResource() {
        // This screen reuses the education-experience-add layout, so every id bound and clicked
        // above must exist in it.
        return R.layout.hh00018_activity_education_experience_add;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A canceled picker or a result without a data intent leaves the field as it was; any
        // other result code, not only RESULT_OK, is accepted, and unknown request codes pass
        // through the switch untouched.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {

                case REQUEST_GRADUATION_UNIVERSITIES:// 毕业院校
                    if (null != data) {
                        graduationUniversitiesText.setText(data.getStringExtra("graduation_universities_text"));
                    }
                    break;
                case REQUEST_DEPARTMENT:// 选择院系
                    if (null != data) {
                        universitiesDepartmentText.setText(data.getStringExtra("universities_department_text"));
                    }
                    break;
                case REQUEST_MAJOR:// 选择专业
                    if (null != data) {
                        universitiesMajorText.setText(data.getStringExtra("universities_major_text"));
                    }
                    break;

                case REQUEST_EDUCATION:// 学历
                    if (null != data) {
                        educationText.setText(data.getStringExtra("education"));
                    }
                    break;

                case REQUEST_GOTO_SCHOOL_DATE:// 入学时间
                    if (null != data) {
                        gotoSchoolDateText.setText(data.getStringExtra("gotoschool_date_text"));
                    }
                    break;
                case REQUEST_GRADUATE_DATE:// 毕业时间
                    if (null != data) {

                        graduateDateText.setText(data.getStringExtra("graduate_date_text"));

                    }
                    break;
                case REQUEST_EMAIL:// 电子邮箱
                    if (null != data) {
                        emailText.setText(data.getStringExtra("email_text"));
                    }
                    break;
            }
        }

        // The base class is called after the fields are updated, for every request and result
        // code.
        super.onActivityResult(requestCode, resultCode, data);

    }

}
