/*
 * Edits one existing posting. onCreate takes the posting id from the launch extras,
 * loadReleaseInfo fetches that record with the stored token and fills the form, and conservation
 * sends the edited form back under the same id. The id field is the state both requests share, so
 * it must be set before either runs. The sex requirement is shown as a label but travels as a code
 * from 1 to 4, and it is chosen on a separate screen launched with REQUEST_SEX_NEED. A failure
 * with tag 504 on either request opens Hh000_ReloginActivity and closes this screen.
 */
package com.dranoto.square.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.dranoto.square.model.GetJobItem;
import com.dranoto.teacher.activity.Hh11015_JobChanceAddSexNeedActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

public class Hh31004_MyCollectionUpdateActivity extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView titleView;                                 //标题栏名称
    @Bind(R.id.company_name)
    EditText companyName;                             //公司名称
    @Bind(R.id.company_nature)
    EditText companyNature;                             //公司性质
    @Bind(R.id.work_address)
    EditText workAddress;                               //工作地点
    @Bind(R.id.sex_need)
    TextView sexNeed;                                  //性别要求
    @Bind(R.id.position)
    EditText position;                                      //职位
    @Bind(R.id.salary)
    EditText salary;                                     //薪资待遇
    @Bind(R.id.contact)
    EditText contact;                                //联系人
    @Bind(R.id.contact_tel)
    EditText contactTel;                               //联系电话
    @Bind(R.id.email)
    EditText email;                             //邮箱
    @Bind(R.id.job_requirements)
    EditText jobRequirements;           //求职要求
    /**
     * Request code sent with the picker launch and matched in onActivityResult to recognise its
     * reply.
     */
    public static final int REQUEST_SEX_NEED = 4;//性别要求请求码
    /**
     * Posting id from the launch extras; both the load and the save request send it as "id".
     */
    private String id;
    GetJobItem recruitItem = new GetJobItem();

    @OnClick(R.id.sex_need_linear)
    public void sex_need_linear(View view) {
        Intent intent = new Intent(this, Hh11015_JobChanceAddSexNeedActivity.class);
        Bundle bundle = new Bundle();
        // The current label goes out under "sex_need", the same key that onActivityResult reads
        // the chosen label back from.
        bundle.putString("sex_need", sexNeed.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_SEX_NEED);
    }

    //页面间传值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Backing out of the picker (RESULT_CANCELED) leaves the label unchanged.
        if (resultCode != RESULT_CANCELED) {
            // Only replies to REQUEST_SEX_NEED are handled, and a reply with no Intent leaves the
            // label as it is.
            switch (requestCode) {
                case REQUEST_SEX_NEED:
                    if (data != null) {
                        sexNeed.setText(data.getStringExtra("sex_need"));
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // Reports RESULT_CANCELED to whoever started this screen.
        setResult(RESULT_CANCELED);
        finish();
    }


    @OnClick(R.id.conservation)
    public void conservation(View view) {
        // Checks run in the order company, position, salary, and only the first empty one is
        // toasted. Nothing is sent until all three have text; the other fields may be left empty.
        if (StringUtils.isEmpty(companyName.getText().toString())) {
            toast("请填写公司名称");
        } else if (StringUtils.isEmpty(position.getText().toString())) {
            toast("请填写招聘岗位");
        } else if (StringUtils.isEmpty(salary.getText().toString())) {
            toast("请填写薪资待遇");
        }  else {
            DialogEnsureUtiles.showConfirm(this, "确定提交吗？", new OnCustomClickListener() {
                @Override
                public void onClick(String str) {
                    // Token is read from preferences "user"/"token", and an empty string is sent
                    // if none is stored.
                    String token = (String) SharePrefsUtils.get(Hh31004_MyCollectionUpdateActivity.this, "user", "token", "");
                    JSONObject params = new JSONObject();
                    params.put("token", token);
                    params.put("id", id);
                    Log.e(id,"id");
                    params.put("company", companyName.getText().toString());
                    params.put("nature", companyNature.getText().toString());
                    params.put("place", workAddress.getText().toString());

                    //男 女 男女不限  性别（1男2女3男女不限 4其他）
                    if ("男".equals(sexNeed.getText().toString())) {
                        params.put("sex", "1");
                    } else if ("女".equals(sexNeed.getText().toString())) {
                        params.put("sex", "2");
                    } else if ("男女不限".equals(sexNeed.getText().toString())) {
                        params.put("sex", "3");
                    } else {
                        params.put("sex", "4");
                    }
                    params.put("duty", position.getText().toString());
                    params.put("pay", salary.getText().toString());
                    params.put("contact", contact.getText().toString());
                    params.put("tel", contactTel.getText().toString());
                    params.put("mail", email.getText().toString());
                    params.put("demand", jobRequirements.getText().toString());

                    Api.editResumeExperience(Hh31004_MyCollectionUpdateActivity.this, params,
                            new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int tag, JSONObject jsonObject) {
                                    toast("成功");
                                    // finish() is called without setResult, so a caller that used
                                    // startActivityForResult sees Android's default
                                    // RESULT_CANCELED here too.
                                    finish();
                                }

                                @Override
                                public void requestFailure(int tag, String msg) {
                                    toast(msg);
                                    // Every failure message is toasted; tag 504 also sends the
                                    // user to log in again and closes this screen.
                                    if (504 == tag) {
                                        openActivity(Hh000_ReloginActivity.class);
                                        finish();
                                    }
                                }
                            });
                }
            });
        }
    }

    @Override
    public int getLayoutResource() {
        // BaseActivity gets the content layout through this override, so the layout must contain
        // every id the view binder requires.
        return R.layout.hh31006_activity_recruit_information_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*初始化默认信息*/
        Bundle bundle = getIntent().getExtras();


        super.onCreate(savedInstanceState);
        titleView.setText("我的发布");
        // The launching intent must carry extras, since bundle is used without a null check. id is
        // set before loadReleaseInfo because that request sends it.
        id = bundle.getString("id");
        loadReleaseInfo();
    }

    private void loadReleaseInfo() {
        String token = (String) SharePrefsUtils.get(Hh31004_MyCollectionUpdateActivity.this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", id);
        Api.getMyReleaseSingleInfo(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject jsonObject) {
                // Fields are read from the response's "data" object. Each text key used here is
                // the same key that conservation sends the value back under.
                JSONObject jo = jsonObject.getJSONObject("data");
                companyName.setText(jo.getString("company"));
                companyNature.setText(jo.getString("nature"));
                workAddress.setText(jo.getString("place"));

                // Codes 1 to 3 become labels; any other value, a missing one included, leaves a
                // blank label, which conservation later sends as "4".
                if ("1".equals(jo.getString("sex"))){
                    sexNeed.setText("男");
                }else if ("2".equals(jo.getString("sex"))) {
                    sexNeed.setText("女");
                }else if ("3".equals(jo.getString("sex"))) {
                    sexNeed.setText("男女不限");
                }else {
                    sexNeed.setText("");
                }

                position.setText(jo.getString("duty"));
                salary.setText(jo.getString("pay"));
                contact.setText(jo.getString("contact"));
                contactTel.setText(jo.getString("tel"));
                email.setText(jo.getString("mail"));
                jobRequirements.setText(jo.getString("demand"));
            }

            @Override
            public void requestFailure(int tag, String msg) {
                // Only tag 504 is acted on; other failures show nothing and leave the form as it
                // was.
                if (504 == tag) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
}
