/*
 * Edits one education-experience record. onCreate fills the form from the launching intent's
 * extras and keeps the record id. The education, enrolment-date and graduation-date rows open
 * child screens with startActivityForResult, passing the current text, and onActivityResult copies
 * each returned value into its text view by request code. Save checks the required fields, asks
 * for confirmation, then sends the form with the stored login token through
 * Api.updateEducationalExperience. It finishes on success, or sends the user to login when the
 * token is missing or the server reports it expired. The lifecycle callbacks only log.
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

/**
 * 教育经历修改
 */

public class Hh00026_EducationExperienceUpdateActivity extends BaseActivity{

    // startActivityForResult 的请求码
    public static final int REQUEST_EDUCATION = 4;
    public static final int REQUEST_GOTO_SCHOOL_DATE = 5;
    public static final int REQUEST_GRADUATE_DATE = 6;

    /**
     * Each code must stay distinct from the others, because onActivityResult picks the target text
     * view and extra key by this value alone.
     */
    public static final int REQUEST_UNIVERSITY = 1;
    public static final int REQUEST_DEPARTMENT = 2;
    public static final int REQUEST_MAJOR = 3;
    public static final int REQUEST_EMAIL = 7;
    @Bind(R.id.text_top_title)
    TextView topTitleText;
    @Bind(R.id.universities_education_text)
    TextView educationText;
    @Bind(R.id.gotoschool_date_text)
    TextView enrolmentDateText;
    @Bind(R.id.graduate_date_text)
    TextView graduateDateText;
    @Bind(R.id.education_experience_name )
    TextView experienceNameText;
    @Bind(R.id.graduation_universities_text)
    TextView schoolText;
    @Bind(R.id.universities_department_text)
    TextView collegeText;
    @Bind(R.id.universities_major_text)
    TextView majorText;
    @Bind(R.id.email_text)
    TextView emailText;
    /**
     * Id of the record being edited. It is taken from the extras and sent unchanged in the update
     * request.
     */
    String id;
    /**
     * Each lifecycle override calls super first and then logs the callback's name at error level,
     * tagged with the class's simple name.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(Hh00026_EducationExperienceUpdateActivity.class.getSimpleName(),"onRestart()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(Hh00026_EducationExperienceUpdateActivity.class.getSimpleName(),"onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(Hh00026_EducationExperienceUpdateActivity.class.getSimpleName(),"onResume()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(Hh00026_EducationExperienceUpdateActivity.class.getSimpleName(),"onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(Hh00026_EducationExperienceUpdateActivity.class.getSimpleName(),"onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(Hh00026_EducationExperienceUpdateActivity.class.getSimpleName(),"onDestroy()");
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        // The launching intent must carry extras, since they are read without a null check. A
        // missing key yields null for that text view.
        Bundle extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        topTitleText.setText( "教育经历" );


         id=extras.getString("id");
        schoolText.setText(extras.getString("graduation_universities_text"));
        collegeText.setText(extras.getString("universities_department_text"));
        majorText.setText(extras.getString("universities_major_text"));
        educationText.setText(extras.getString("universities_education_text"));
        enrolmentDateText.setText(extras.getString("gotoschool_date_text"));
        graduateDateText.setText(extras.getString("graduate_date_text"));
        emailText.setText(extras.getString("email_text"));
        experienceNameText.setText(extras.getString("education_experience_name"));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh00018_activity_education_experience_add;
    }

    @OnClick(R.id.conservation)
    public void conservation(View view){



        // The checks run in form order and stop at the first empty field, so only one toast shows.
        // Email and the experience name are not checked, and email is sent even when empty.
        if (StringUtils.isEmpty(schoolText.getText().toString())) {

            toast("请填写毕业院校");
            return;
        }else if (StringUtils.isEmpty(collegeText.getText().toString())) {

            toast("请填写院系");
            return;
        }else if (StringUtils.isEmpty(majorText.getText().toString())) {

            toast("请填写专业");
            return;
        }else if (StringUtils.isEmpty(educationText.getText().toString())) {

            toast("请填写学历");
            return;
        }
        else if (StringUtils.isEmpty(enrolmentDateText.getText().toString())) {

            toast("入学时间为空");
            return;
        }else if(StringUtils.isEmpty(graduateDateText.getText().toString())){
            toast("毕业时间为空");
            return;

        }else{



            // Nothing is sent until the user confirms the dialog. The request is built inside the
            // callback, so it reads the form as it stands at confirm time.
            DialogEnsureUtiles.showConfirm(this, "确定提交吗？",new OnCustomClickListener() {
                @Override
                public void onClick(String str) {
                    JSONObject reqJson=new JSONObject();
                    // The token is read from the 'user' preferences with an empty default, so a
                    // user who never logged in takes the else branch to LoginActivity.
                    String token = (String) SharePrefsUtils.get(Hh00026_EducationExperienceUpdateActivity.this, "user", "token","");
                    if(StringUtils.isNotEmpty(token)){

                        reqJson.put("token",token);
                        reqJson.put("id",id);

                        Log.e(id,"******************************************************************");

                        // The JSON keys differ from the extra keys used elsewhere: the graduation
                        // text view goes out as 'graduation' and email as 'mail'. The experience
                        // name is not sent.
                        reqJson.put("school",schoolText.getText().toString());
                        reqJson.put("college",collegeText.getText().toString());
                        reqJson.put("major",majorText.getText().toString());
                        reqJson.put("education",educationText.getText().toString());
                        reqJson.put("enrolment",enrolmentDateText.getText().toString());
                        reqJson.put("graduation",graduateDateText.getText().toString());
                        reqJson.put("mail",emailText.getText().toString());

                        Api.updateEducationalExperience(Hh00026_EducationExperienceUpdateActivity.this, reqJson, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int responseCode,JSONObject jo) {

                                // Success finishes without calling setResult, so a caller waiting
                                // for a result receives RESULT_CANCELED.
                                toast("成功");

                                Hh00026_EducationExperienceUpdateActivity.this.finish();
                            }

                            @Override
                            public void requestFailure(int responseCode,String str) {
                                // Every failure first shows the server's message; only code 504
                                // also leaves the screen.
                                toast(str);
                                //登录过期，重新登录
                                if (504 == responseCode) {
                                    openActivity(Hh000_ReloginActivity.class);
                                    Hh00026_EducationExperienceUpdateActivity.this.finish();
                                }

                            }
                        });

                    }else {
                        openActivity(LoginActivity.class);
                        Hh00026_EducationExperienceUpdateActivity.this.finish();
                    }
                }
            });
        }
    }
    @OnClick(R.id.image_back)
    public void back(View view){

        // Leaves without saving, so edits made on this screen are discarded.
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.universities_education)
    public void universities_education(View view){

        Intent intent=new Intent(this,Hh00022_EducationExperienceUpdateEducationActivity.class);
        Bundle bundle=new Bundle();
        // Each child screen receives the current text under the same key that onActivityResult
        // later reads, so it can show and return the value in one format.
        bundle.putString("education",educationText.getText().toString());

        intent.putExtras(bundle);

        startActivityForResult(intent,REQUEST_EDUCATION);
    }
    @OnClick(R.id.gotoschool_date)
    public void gotoschool_date(View view){

        Intent intent=new Intent(this,Hh00023_EducationExperienceUpdateGoToSchoolDateActivity.class);

        Bundle bundle=new Bundle();

        bundle.putString("gotoschool_date_text",enrolmentDateText.getText().toString());

        intent.putExtras(bundle);
        startActivityForResult(intent,REQUEST_GOTO_SCHOOL_DATE);
    }
    @OnClick(R.id.graduate_date)
    public void graduate_date(View view){

        // Opens the graduation-date screen, which returns a yyyy-MM string under
        // REQUEST_GRADUATE_DATE.
        Intent intent=new Intent(this,Hh00024_EducationExperienceUpdateGraduateDateActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("graduate_date_text",graduateDateText.getText().toString());

        intent.putExtras(bundle);
        startActivityForResult(intent,REQUEST_GRADUATE_DATE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled child screen leaves the form unchanged. Any other result code, not only
        // RESULT_OK, is treated as a value to copy.
        if(RESULT_CANCELED == resultCode){
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode){
            case REQUEST_UNIVERSITY:
                // A null data intent is skipped, so the field keeps its old text.
                if(null != data){
                    schoolText.setText(data.getStringExtra("graduation_universities_text"));
                }
                break;
            case REQUEST_DEPARTMENT:
                if(null != data){
                    collegeText.setText(data.getStringExtra("universities_department_text"));
                }
                break;
            case REQUEST_MAJOR:
                if(null != data){
                    majorText.setText(data.getStringExtra("universities_major_text"));
                }
                break;
            case REQUEST_EDUCATION:
                if(null != data){
                    educationText.setText(data.getStringExtra("education"));
                }
                break;
            case REQUEST_GOTO_SCHOOL_DATE:
                if(null != data){
                    enrolmentDateText.setText(data.getStringExtra("gotoschool_date_text"));
                }
                break;
            case REQUEST_GRADUATE_DATE:
                if(null != data){
                    graduateDateText.setText(data.getStringExtra("graduate_date_text"));
                }
                break;
            case REQUEST_EMAIL:
                if(null != data){
                    emailText.setText(data.getStringExtra("email_text"));
                }
                break;
        }
        // Request codes with no matching case fall through the switch and reach super unchanged.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
