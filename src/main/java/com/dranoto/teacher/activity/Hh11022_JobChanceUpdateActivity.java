/*
 * Lets a logged-in user edit an existing job opportunity and send the change to the server.
 * onCreate fills the form TextViews and the record id from intent extras. Tapping the
 * sex-requirement row opens a picker whose answer comes back through onActivityResult. The save
 * button checks that every field is non-empty, asks for confirmation, then posts the fields with
 * the stored token via Api.updateJobChance. A missing token sends the user to the login screen and
 * a 504 failure to the relogin screen, and both close this one.
 */
package com.dranoto.teacher.activity;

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

/**
 * Form state lives only in the views: the text shown is exactly what conservation validates and
 * submits, so anything that refills a view changes the request.
 */
public class Hh11022_JobChanceUpdateActivity extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView titleView;
    @Bind(R.id.company_name)
    TextView companyNameView;
    @Bind(R.id.company_nature)
    TextView companyNatureView;
    @Bind(R.id.work_address)
    TextView workAddressView;
    @Bind(R.id.sex_need)
    TextView sexNeedView;
    @Bind(R.id.position)
    TextView positionView;
    @Bind(R.id.salary)
    TextView salaryView;
    @Bind(R.id.contact)
    TextView contactView;
    @Bind(R.id.contact_tel)
    TextView contactTelView;
    @Bind(R.id.email)
    TextView emailView;
    @Bind(R.id.own_introduce)
    TextView ownIntroduceView;

    /**
     * Request codes for startActivityForResult; onActivityResult maps each one to the view and
     * extra key it refills. Within this class only REQUEST_SEX_NEED is passed when launching.
     */
    public final static int REQUEST_COMPANY_NAME = 1;
    public final static int REQUEST_COMPANY_NATURE = 2;
    public final static int REQUEST_WORK_ADDRESS = 3;
    public final static int REQUEST_SEX_NEED = 4;
    public final static int REQUEST_POSITION = 5;
    public final static int REQUEST_SALARY = 6;
    public final static int REQUEST_CONTACT = 7;
    public final static int REQUEST_CONTACT_TEL = 8;
    public final static int REQUEST_EMAIL = 9;
    public final static int REQUEST_OWN_INTRODUCE = 10;
    /**
     * Record id from the launching intent, sent unchanged as "id" so the server knows which entry
     * to update.
     */
    String id;
   @Override
    public int getLayoutResource() {
        // Inflates hh11011_activity_job_chance_add; every id bound in the ViewBinder must exist in
        // it or binding fails.
        return R.layout.hh11011_activity_job_chance_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // getExtras() returns null when the intent has no extras, and the bundle is dereferenced
        // without a check, so the launcher must supply extras. A missing key yields null, which
        // leaves that view empty.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        id=bundle.getString("id");
        titleView.setText("就业机会");
        companyNameView.setText(bundle.getString("company_name"));
        companyNatureView.setText(bundle.getString("company_nature"));
        workAddressView.setText(bundle.getString("work_address"));
        sexNeedView.setText(bundle.getString("sex_need"));
        positionView.setText(bundle.getString("position"));
        salaryView.setText(bundle.getString("salary"));
        contactView.setText(bundle.getString("contact"));
        contactTelView.setText(bundle.getString("contact_tel"));
        emailView.setText(bundle.getString("email"));
        ownIntroduceView.setText(bundle.getString("own_introduce"));
    }
    @OnClick(R.id.image_back)
    public void back(View view){
        // Cancels explicitly so a caller waiting in onActivityResult can tell that nothing was
        // saved.
        this.setResult(RESULT_CANCELED);
        this.finish();
    }

    @OnClick(R.id.sex_need_linear)
    public void sex_need_linear(View view){
        // Sends the current text so the picker can start from it; the chosen value returns under
        // REQUEST_SEX_NEED with the same "sex_need" key.
        Intent intent = new Intent(Hh11022_JobChanceUpdateActivity.this, Hh11015_JobChanceAddSexNeedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("sex_need",sexNeedView.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_SEX_NEED);
    }

    @OnClick(R.id.conservation)
    public void conservation(View view){
        // Checks fields in form order and stops at the first empty one, showing a single toast.
        // For example, with company name filled and company nature blank, only "公司性质为空" appears
        // and nothing is sent. The confirm dialog opens only when all ten fields pass.
        if (StringUtils.isEmpty(companyNameView.getText().toString())){
            toast("公司名称为空");
        }else if (StringUtils.isEmpty(companyNatureView.getText().toString())){
            toast("公司性质为空");
        }else if (StringUtils.isEmpty(workAddressView.getText().toString())){
            toast("工作地点为空");
        }else if (StringUtils.isEmpty(sexNeedView.getText().toString())){
            toast("性别要求为空");
        }else if (StringUtils.isEmpty(positionView.getText().toString())){
            toast("招聘岗位为空");
        }else if (StringUtils.isEmpty(salaryView.getText().toString())){
            toast("薪资待遇为空");
        }else if (StringUtils.isEmpty(contactView.getText().toString())){
            toast("联系人为空");
        }else if (StringUtils.isEmpty(contactTelView.getText().toString())){
            toast("联系人电话为空");
        }else if (StringUtils.isEmpty(emailView.getText().toString())){
            toast("邮箱地址为空");
        }else if (StringUtils.isEmpty(ownIntroduceView.getText().toString())){
            toast("公司介绍为空");
        }else {

            // The result string passed to onClick is ignored; reaching the callback is the
            // confirmation.
            DialogEnsureUtiles.showConfirm(Hh11022_JobChanceUpdateActivity.this, "确定提交吗？", new OnCustomClickListener() {
                @Override
                public void onClick(String result) {
                    JSONObject jsonObject = new JSONObject();
                    // The token is read from the "user" preferences with "" as the default; an
                    // empty or absent token skips the request and routes to LoginActivity instead.
                    String mToken = (String) SharePrefsUtils.get(Hh11022_JobChanceUpdateActivity.this, "user", "token", "");
                    if (StringUtils.isNotEmpty(mToken)) {
                        jsonObject.put("token", mToken);
                        jsonObject.put("id", id);
                        jsonObject.put("company", companyNameView.getText().toString());
                        jsonObject.put("nature", companyNatureView.getText().toString());
                        jsonObject.put("place", workAddressView.getText().toString());
                        // Maps the displayed sex text to the server code: "男" becomes "1", "女"
                        // becomes "2", and any other text becomes "3".
                        if ("男".equals(sexNeedView.getText().toString())){
                            jsonObject.put("sex", "1");
                        }else if ("女".equals(sexNeedView.getText().toString())){
                            jsonObject.put("sex", "2");
                        }else {
                            jsonObject.put("sex", "3");
                        }
                        jsonObject.put("duty", positionView.getText().toString());
                        jsonObject.put("salary", salaryView.getText().toString());
                        jsonObject.put("contact", contactView.getText().toString());
                        jsonObject.put("tel", contactTelView.getText().toString());
                        jsonObject.put("mail", emailView.getText().toString());
                        jsonObject.put("profile", ownIntroduceView.getText().toString());
                        // Request keys differ from the intent keys (company_name is sent as
                        // company, work_address as place, and so on), so both mappings must be
                        // changed together.
                        Api.updateJobChance(Hh11022_JobChanceUpdateActivity.this, jsonObject, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int requestCode, JSONObject jsonObject) {
                                // Finishes without setResult, so a caller started for a result
                                // receives RESULT_CANCELED unless something else set it.
                                toast("成功");
                                finish();
                            }

                            @Override
                            public void requestFailure(int requestCode, String msg) {
                                toast(msg);
                                // 504 is treated as an expired session: the server message is
                                // still shown, then the relogin screen opens and this one closes.
                                // Other codes leave the form open for another try.
                                if (504 == requestCode){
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results are ignored, as are results with no data Intent, so backing out of a
        // picker keeps the existing text.
        if (RESULT_CANCELED != resultCode) {
            switch (requestCode) {
                case REQUEST_COMPANY_NAME:
                    if (null != data) {
                        companyNameView.setText(data.getStringExtra("company_name"));
                    }
                    break;
                case REQUEST_COMPANY_NATURE:
                    if (null != data) {
                        companyNatureView.setText(data.getStringExtra("company_nature"));
                    }
                    break;
                case REQUEST_WORK_ADDRESS:
                    if (null != data) {
                        workAddressView.setText(data.getStringExtra("work_address"));
                    }
                    break;
                case REQUEST_SEX_NEED:
                    if (null != data) {
                        sexNeedView.setText(data.getStringExtra("sex_need"));
                    }
                    break;
                case REQUEST_POSITION:
                    if (null != data) {
                        positionView.setText(data.getStringExtra("position"));
                    }
                    break;
                case REQUEST_SALARY:
                    if (null != data) {
                        salaryView.setText(data.getStringExtra("salary"));
                    }
                    break;
                case REQUEST_CONTACT:
                    if (null != data) {
                        contactView.setText(data.getStringExtra("contact"));
                    }
                    break;
                case REQUEST_CONTACT_TEL:
                    if (null != data) {
                        contactTelView.setText(data.getStringExtra("contact_tel"));
                    }
                    break;
                case REQUEST_EMAIL:
                    if (null != data) {
                        emailView.setText(data.getStringExtra("email"));
                    }
                    break;
                case REQUEST_OWN_INTRODUCE:
                    if (null != data) {
                        ownIntroduceView.setText(data.getStringExtra("own_introduce"));
                    }
                    break;
            }
        }
        // super runs after the views are updated, for every result including canceled ones.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
