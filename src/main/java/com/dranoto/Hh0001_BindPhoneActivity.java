/*
 * Links a phone number to an account identified by the openid and access token received in the
 * intent extras. The user asks for an SMS code and enters it, and the bind request sends the
 * number and code together with those profile values. A successful bind stores the returned token
 * and balances in the "user" preferences, starts loadUserInfo to fetch the rest of the profile,
 * and moves on to the main screen. A 504 from any of the three requests sends the user to
 * re-login. Two icon taps switch each password field between masked and plain text.
 */
package com.dranoto;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.TimeCountUtile;

public class Hh0001_BindPhoneActivity extends BaseActivity {
    @Bind(R.id.edit_input_code)     EditText inputCode;             //验证码
    @Bind(R.id.iv_showpwd1)         ImageView showPwd1Icon;         //显示密码
    @Bind(R.id.iv_showpwd2)         ImageView showPwd2Icon;         //显示密码
    @Bind(R.id.edit_input_mobile)   EditText mobileInput;           //手机号码
    @Bind(R.id.edit_input_password1) EditText password1Input;       //密码
    @Bind(R.id.edit_input_password2) EditText password2Input;       //密码
    /**
     * These track whether each password field currently shows plain text; both start false, so the
     * first tap on either icon reveals its text.
     */
    boolean pwd1Visible = false;
    boolean pwd2Visible = false;
    private String comeFrom;//登录来源
    private String name;//用户昵称
    private String headImg;//用户头像
    private String sex;//用户性别
    private String accessToken;//授权口令
    private String expiresDate;//到期时间
    private String openId;//openid

    @Override
    public int getLayoutResource() {
        // The layout must contain every id that the binder requires, or binding throws.
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every field below is read from the launching intent's extras and forwarded unchanged in
        // the bind request. The splash screen opens this screen without extras: the fields stay empty.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        super.onCreate(savedInstanceState);
        //第三方
        comeFrom = extras.getString("comefrom");
        name = extras.getString("name");
        headImg = extras.getString("head_img");
        sex = extras.getString("sex");
        accessToken = extras.getString("access_token");
        expiresDate = extras.getString("expires_date");
        openId = extras.getString("openid");
        Log.e("Hh0001_BindPhoneActivitycomefrom",String.valueOf(comeFrom));
        Log.e("Hh0001_BindPhoneActivityname",String.valueOf(name));
        Log.e("Hh0001_BindPhoneActivityhead_img",String.valueOf(headImg));
        Log.e("Hh0001_BindPhoneActivitysex",String.valueOf(sex));
        Log.e("Hh0001_BindPhoneActivityexpires_date",String.valueOf(expiresDate));
        Log.e("Hh0001_BindPhoneActivityopenid",String.valueOf(openId));
    }

    //    显示隐藏密码2
    @OnClick(R.id.iv_showpwd2)
    public void showOrHidePwd2(){
        // The flag flips first, then the icon and transformation are set to match: zhibo_cancel_n
        // with PasswordTransformationMethod for masked text, zhibo_cancel_s with
        // HideReturnsTransformationMethod for plain text. showOrHidePwd1 below works the same way
        // on the first field.
        if (pwd2Visible)
        {
            pwd2Visible = false;
            showPwd2Icon.setImageResource(R.drawable.zhibo_cancel_n);
            password2Input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else
        {
            pwd2Visible = true;
            showPwd2Icon.setImageResource(R.drawable.zhibo_cancel_s);
            password2Input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }
    //返回
    @OnClick(R.id.image_back)
    public void image_back(){openActivity(LoginActivity.class);}
    //    显示隐藏密码1
    @OnClick(R.id.iv_showpwd1)
    public void showOrHidePwd1(){
        if (pwd1Visible)
        {
            pwd1Visible = false;
            showPwd1Icon.setImageResource(R.drawable.zhibo_cancel_n);
            password1Input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else
        {
            pwd1Visible = true;
            showPwd1Icon.setImageResource(R.drawable.zhibo_cancel_s);
            password1Input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }
    //动态获取验证码
    @OnClick(R.id.btn_register_code)
    public void getCode(View view) {
        // The binder passes in the tapped btn_register_code view, so the cast holds.
        final Button button = (Button) view;
        String mobile = mobileInput.getText().toString();
        // Only the blank check trims; the untrimmed text is what gets sent, so " 123" goes out
        // with its leading space.
        if ("".equals(mobile.trim())) {
            toast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
        } else {
            JSONObject json = new JSONObject();
            json.put("mobile_num", mobile);
            json.put("status", "register0");
            Api.getVarCode_180613(this, json, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject result) {
                    toast(result.getString("descrp"));
                    // The countdown is given the button plus 60000 ms and 1000 ms, i.e. 60 steps
                    // of one second, and it starts only after the server accepts the request.
                    new TimeCountUtile(Hh0001_BindPhoneActivity.this, 60000L, 1000L, button).start();

                }

                @Override
                public void requestFailure(int code, String msg) {
                    toast(msg);
                    //504 跳转重新登录
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }


    //绑定手机号
    @OnClick(R.id.btn_bind)
    public void btn_bind(){
        String code = inputCode.getText().toString();

        // Neither check trims, so a field of spaces passes here even though getCode rejects a
        // blank number. The code is checked first, so with both fields empty only its message
        // shows.
        if ("".equals(code)){
            toast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801\uff01");
        }else if("".equals(mobileInput.getText().toString())){
            toast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\uff01");
        }else{
            JSONObject j = new JSONObject();
            j.put("tel", mobileInput.getText().toString());
            j.put("varcode", code);
            // These seven values come straight from the intent extras and are null when the screen
            // was opened without them.
            j.put("from",comeFrom);
            j.put("name",name);
            j.put("head_img",headImg);
            j.put("sex",sex);
            j.put("access_token",accessToken);
            j.put("expires_date",expiresDate);
            j.put("openid",openId);
            Api.binding_QQ_WeChat_180612(this, j, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject result) {
                    // Inside this callback, code is the response code; it shadows the verification
                    // code of the enclosing method.
                    Log.e("requestSuccesscode", String.valueOf(code));

                    String token= result.getString("token");
                    JSONObject datas=result.getJSONObject("data");
                    // With no token nothing is stored and loadUserInfo is skipped, but the toast,
                    // the move to the main screen and finish still run.
                    if(token != null){
                        SharePrefsUtils.put(Hh0001_BindPhoneActivity.this,"user","token", token);
                        SharePrefsUtils.put(Hh0001_BindPhoneActivity.this,"user","userId",datas.getString("id"));
                        SharePrefsUtils.put(Hh0001_BindPhoneActivity.this,"user","balance",datas.getString("balance"));
                        SharePrefsUtils.put(Hh0001_BindPhoneActivity.this,"user","game_coin",datas.getString("game_coin"));
                        ((MyApplication) getApplication()).setBalance(datas.getString("balance"));//个人中心余额
                        ((MyApplication) getApplication()).setGame(datas.getString("game_coin"));//个人中心游戏币
                        // loadUserInfo is asynchronous and is not awaited: finish runs right
                        // after, and its later reply overwrites balance and game_coin with the
                        // profile's values.
                        loadUserInfo(token,datas.getString("id"));
                    }
                    toast(result.getString("descrp"));
                    openActivity(Hh0001_MainActivity.class);
                    finish();
                }
                @Override
                public void requestFailure(int code, String msg) {
                    toast(msg);
                    //504 跳转重新登录
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }
    //获取用户基本信息

    private void loadUserInfo(final String token, final String userId) {
        // Sends the new token and user id. On success it stores nickname, level, avatar, balance
        // and game_coin under the "user" preferences and updates the application-wide totals.
        JSONObject j = new JSONObject();
        j.put("token",token);
        j.put("id",userId);
        Api.getUserInfo(this, j, new OnRequestDataListener() {

            @Override
            public void requestSuccess(int code, JSONObject result) {
                JSONObject  datas=result.getJSONObject("data");
                SharePrefsUtils.put(Hh0001_BindPhoneActivity.this,"user","user_nicename",datas.getString("user_nicename"));
                SharePrefsUtils.put(Hh0001_BindPhoneActivity.this,"user","user_level",datas.getString("user_level"));
                SharePrefsUtils.put(Hh0001_BindPhoneActivity.this,"user","avatar",datas.getString("avatar"));
                SharePrefsUtils.put(Hh0001_BindPhoneActivity.this,"user","balance",datas.getString("balance"));
                SharePrefsUtils.put(Hh0001_BindPhoneActivity.this,"user","game_coin",datas.getString("game_coin"));
                ((MyApplication) getApplication()).setBalance(datas.getString("balance"));//个人中心余额
                ((MyApplication) getApplication()).setGame(datas.getString("game_coin"));//个人中心游戏币
            }
            // Unlike the other handlers, this failure shows no toast; any code other than 504 is
            // ignored.
            @Override
            public void requestFailure(int code, String msg) {
                //504 跳转重新登录
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
}
