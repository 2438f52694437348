/*
 * Lets a signed-in user request help in study, life and occupation and submit the choice for
 * review. The check boxes share one listener that rewrites three "0"/"1" string fields, and
 * btn_submit sends these with the stored token through updateStudentHelpIntention after the user
 * confirms. One background request loads the user's education list in onCreate and again in
 * onRestart, and whether it has arrived decides which screen the college row opens. A 504 from
 * either request opens the relogin screen and closes this one.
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

public class Hh00016_BecomeStudentActivity extends BaseActivity{
    @Bind(R.id.top_title)                               TextView            titleText;

    @Bind(R.id.help_type_study)                         CheckBox            studyCheckBox;
    @Bind(R.id.help_type_life)                          CheckBox            lifeCheckBox;
    @Bind(R.id.help_type_occupation)                    CheckBox            occupationCheckBox;
    @Bind(R.id.help_type_study_text)                    TextView             studyText;
    @Bind(R.id.help_type_life_text)                     TextView             lifeText;
    @Bind(R.id.help_type_occupation_text)               TextView             occupationText;
    /**
     * Each is "1" when its box is checked and "0" otherwise; they are null until onCreate sets
     * them.
     */
    String studyValue;
    String lifeValue;
    String jobValue;

    /**
     * Stays null until the request succeeds and stores its "data" array; only its null state is
     * used.
     */
    private JSONArray educationExpList;
    /**
     * Posts the stored token, empty if none is saved; the reply is asynchronous, so a college-row
     * tap made earlier still finds null.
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
     * Refreshes the list when the user comes back, for example after adding an education record,
     * so the college row picks its target from current data.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadEducationExpList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        super.onCreate(savedInstanceState);
        loadEducationExpList();
        // Views are first touched after super.onCreate, so binding must be done by then.
        titleText.setText("申请助力");
        // Start at "0", matching unchecked boxes, before listeners exist to call updateHelpValues.
        studyValue = "0";lifeValue="0";jobValue="0";
        bindCheckListeners();

    }



    private void bindCheckListeners(){
        studyCheckBox.setOnCheckedChangeListener(checkChangeListener);
        lifeCheckBox.setOnCheckedChangeListener(checkChangeListener);
        occupationCheckBox.setOnCheckedChangeListener(checkChangeListener);
    }

    /**
     * Shared by all three boxes; it ignores which box changed because updateHelpValues rereads all
     * of them.
     */
    CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            updateHelpValues();
        }
    };

    /**
     * Example: only life checked gives studyValue "0", lifeValue "1" and jobValue "0".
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
        return R.layout.hh00016_activity_become_student;
    }

    @OnClick(value = {R.id.news_image_back})
    public void back(View view) {
        // RESULT_OK is returned on every back tap, submitted or not.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(value = {R.id.linear_info})
    public void linear_info(View view) {
        openActivity(Hh0002_OwnMyDataActivity.class);
    }

    @OnClick(value = {R.id.linear_colleges})
    public void linear_colleges(View view) {
        // null means no successful load yet, so the add screen opens; any stored array, even
        // empty, opens the list screen.
        if (educationExpList==null){
            openActivity(Hh00018_EducationExperienceAddActivity.class);
        }else{
            openActivity(Hh00017_EducationExperienceActivity.class);
        }
    }

    @OnClick(value = {R.id.btn_submit})
    public void btn_submit(View view) {
        // Validation and sending wait for the user to confirm; the tag argument is unused.
        DialogEnsureUtiles.showConfirm(Hh00016_BecomeStudentActivity.this, "确定提交吗？", new OnCustomClickListener() {
            @Override
            public void onClick(String tag) {
                // All three at "0" means nothing was chosen, so only a toast is shown and no
                // request goes out.
                if ("0".equals(lifeValue)&&"0".equals(jobValue)&&"0".equals(studyValue)){
                    toast("助力意向为空");
                }else{

                    String token = (String) SharePrefsUtils.get(Hh00016_BecomeStudentActivity.this, "user", "token", "");
                    JSONObject data = new JSONObject();
                    // Without a saved token, the login screen opens and this one closes instead of
                    // sending.
                    if (StringUtils.isNotEmpty(token)) {
                        data.put("token", token);
                        data.put("study", studyValue);
                        data.put("life", lifeValue);
                        data.put("job", jobValue);
                        Log.e(studyValue,"study");Log.e(lifeValue,"life");Log.e(jobValue,"job");
                        // On success the screen closes after a toast saying the request is under
                        // review; the reply body is not read.
                        Api.updateStudentHelpIntention(Hh00016_BecomeStudentActivity.this, data, new OnRequestDataListener() {

                            @Override
                            public void requestSuccess(int resultCode, JSONObject json) {
                                toast("系统正在审核中");
                                finish();
                            }

                            @Override
                            public void requestFailure(int resultCode, String resultMsg) {
                                // The failure message is always shown; only a 504 also opens
                                // relogin and closes the screen.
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
