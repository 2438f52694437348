/*
 * Lets a signed-in user apply to help others in study, life and occupation and submit that choice
 * for review. Three check boxes share one listener that rewrites three "0"/"1" string fields, and
 * btn_submit sends these with the stored token after the user confirms a dialog. Two background
 * requests fetch the user's education and job lists into fields whose null-or-not state decides
 * which screen the education and occupation rows open; both run in onCreate and again in
 * onRestart. A 504 result from any of the three requests opens the relogin screen and closes this
 * one.
 */
package com.dranoto.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_OwnMyDataActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

public class Hh00015_BecomeTeacherActivity extends BaseActivity{
    @Bind(R.id.top_title)                               TextView            titleText;

    @Bind(R.id.help_type_study)                         CheckBox            studyCheckBox;
    @Bind(R.id.help_type_life)                          CheckBox            lifeCheckBox;
    @Bind(R.id.help_type_occupation)                    CheckBox            occupationCheckBox;
    @Bind(R.id.help_type_study_text)                    TextView             studyText;
    @Bind(R.id.help_type_life_text)                     TextView             lifeText;
    @Bind(R.id.help_type_occupation_text)               TextView             occupationText;
    /**
     * Each holds "1" when the matching box is checked and "0" otherwise; they are null until
     * onCreate sets them, and updateHelpValues keeps them in step with the boxes.
     */
    String studyValue;
    String lifeValue;
    String jobValue;

    /**
     * Both stay null until the matching request succeeds and stores its "data" array; the code
     * here only tests them for null and never reads their elements.
     */
    private JSONArray educationExpList;
    private JSONArray jobInfoList;
    /**
     * Posts the stored token, or an empty string if none is saved, and on success replaces
     * jobInfoList; a failure other than 504 leaves the field as it was.
     */
    private void loadJobInfoList(){
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject data = new JSONObject();
        data.put("token", token);
        Api.getJobInfoList(this,data,new OnRequestDataListener() {
            @Override
            public void requestSuccess(int resultCode, JSONObject json) {
                jobInfoList = json.getJSONArray("data");
            }

            @Override
            public void requestFailure(int resultCode, String resultMsg) {
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
    /**
     * Works like loadJobInfoList for education records. The reply arrives asynchronously, so a tap
     * on the education row before it returns still sees null.
     */
    private void loadEducationExpList(){
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject data = new JSONObject();
        data.put("token", token);
        Api.getEducationExpList(this,data,new OnRequestDataListener() {
            @Override
            public void requestSuccess(int resultCode, JSONObject json) {
                educationExpList = json.getJSONArray("data");
            }

            @Override
            public void requestFailure(int resultCode, String resultMsg) {
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Reloads both lists when the user returns to this screen, for example after adding a record
     * on a screen opened from a row. The next tap then chooses between the list and add screens
     * from fresh data.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadEducationExpList();
        loadJobInfoList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        super.onCreate(savedInstanceState);
        loadEducationExpList();
        loadJobInfoList();
        // The bound views are first used here, after super.onCreate, so binding must be complete
        // by the time it returns.
        titleText.setText("成为导师");
        // All three start at "0", the unchecked state, before the listeners are attached and any
        // check event can call updateHelpValues.
        studyValue = "0";lifeValue="0";jobValue="0";
        bindCheckListeners();

    }



    private void bindCheckListeners(){
        studyCheckBox.setOnCheckedChangeListener(checkChangeListener);
        lifeCheckBox.setOnCheckedChangeListener(checkChangeListener);
        occupationCheckBox.setOnCheckedChangeListener(checkChangeListener);
    }

    /**
     * One listener serves all three boxes and ignores which box fired and its new state, because
     * updateHelpValues rereads every box each time.
     */
    CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            updateHelpValues();
        }
    };

    /**
     * Example: with study and occupation checked and life unchecked, this leaves studyValue "1",
     * lifeValue "0" and jobValue "1".
     */
    private void updateHelpValues(){
        if (studyCheckBox.isChecked()) {
            studyValue = "1";
        }else{
            studyValue = "0";
        }
        if (lifeCheckBox.isChecked()) {
            lifeValue = "1";
        }else{
            lifeValue = "0";
        }
        if (occupationCheckBox.isChecked()) {
            jobValue = "1";
        }else{
            jobValue = "0";
        }
    }
    @Override
    public int getLayoutResource() {
        return R.layout.hh00015_activity_become_teacher;
    }

    @OnClick(value = {R.id.news_image_back})
    public void back(View view) {
        // RESULT_OK is set on every back tap, whether or not anything was submitted.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(value = {R.id.linear_info})
    public void linear_info(View view) {
        openActivity(Hh0002_OwnMyDataActivity.class);
    }

    @OnClick(value = {R.id.linear_tducation})
    public void linear_tducation(View view) {
        // null means the list request has not yet succeeded, so the add screen opens; any stored
        // array, even an empty one, opens the list screen instead.
        if (educationExpList==null){
            openActivity(Hh00018_EducationExperienceAddActivity.class);
        }else{
            openActivity(Hh00017_EducationExperienceActivity.class);
        }
    }


    @OnClick(value = {R.id.linear_occupation})
    public void linear_occupation(View view) {

        // Same rule as the education row: a null job list opens the add screen, and any stored
        // array opens the list screen.
        if (jobInfoList==null){
            openActivity(Hh00029_JobAddActivity.class);
        }else{
            openActivity(Hh00028_JobActivity.class);
        }
    }

    @OnClick(value = {R.id.btn_submit})
    public void btn_submit(View view) {
        // Nothing is checked or sent until the user confirms; the callback's tag argument is not
        // used.
        DialogEnsureUtiles.showConfirm(Hh00015_BecomeTeacherActivity.this, "确定提交吗？", new OnCustomClickListener() {
            @Override
            public void onClick(String tag) {
                // With all three values at "0", the user only sees a toast and no request is made.
                if ("0".equals(lifeValue)&&"0".equals(jobValue)&&"0".equals(studyValue)){
                    toast("助力意向为空");
                }else{

                    String token = (String) SharePrefsUtils.get(Hh00015_BecomeTeacherActivity.this, "user", "token", "");
                    JSONObject data = new JSONObject();
                    // An empty token skips the request, opens the login screen and closes this
                    // one.
                    if (StringUtils.isNotEmpty(token)) {
                        data.put("token", token);
                        data.put("study", studyValue);
                        data.put("life", lifeValue);
                        data.put("job", jobValue);
                        Log.e(studyValue,"study");Log.e(lifeValue,"life");Log.e(jobValue,"job");
                        Api.updateHelpIntention(Hh00015_BecomeTeacherActivity.this, data, new OnRequestDataListener() {

                            // The server's reply body is not read; a success toast saying the
                            // application is under review is shown and the screen closes.
                            @Override
                            public void requestSuccess(int resultCode, JSONObject json) {
                                toast("系统正在审核中");
                                finish();
                            }

                            @Override
                            public void requestFailure(int resultCode, String resultMsg) {
                                // The server's message is always shown, and a 504 also opens the
                                // relogin screen and closes this one.
                                toast(resultMsg);
                                if (504 == resultCode){
                                    openActivity(Hh000_ReloginActivity.class);
                                    finish();
                                }
                            }
                        });

                    }else {
                        openActivity(LoginActivity.class);
                        finish();
                    }
                }
            }
        });
    }

}
