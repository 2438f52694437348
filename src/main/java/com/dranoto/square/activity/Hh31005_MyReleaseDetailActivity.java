/*
 * Shows one recruitment posting's details, lets the user add it to or remove it from their
 * collection, and shares it to social platforms. onCreate reads the posting id from the intent
 * extras. loadDetail then fetches the posting, fills the bound views and picks which of the two
 * collect icons to show. The release and released handlers send collection requests with the same
 * id and swap the icons. share opens a bottom popup whose platform icons all route to onClick,
 * which requests share content from the server and hands it to thirdShare, and any request that
 * fails with status 504 opens the relogin screen and closes this one.
 */
package com.dranoto.square.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

/**
 * Implements View.OnClickListener for the popup's share icons registered in share(), and
 * OnShareStatusListener so that thirdShare can report share results back to this activity.
 */
public class Hh31005_MyReleaseDetailActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {
    @Bind(R.id.text_top_title)
    TextView titleView;
    /**
     * collectIcon and collectedIcon are two alternating states of one control: loadDetail makes
     * one of them visible from the server flag, and release and released swap them.
     */
    @Bind(R.id.release)
    ImageView collectIcon;
    @Bind(R.id.released)
    ImageView collectedIcon;
    /**
     * Created in onCreate after loadDetail has started; onClick uses it only inside request
     * callbacks, which run later.
     */
    ThirdShare thirdShare;
    private String shareText;
    @Bind(R.id.head_img)
    ImageView headImage;//头像
    @Bind(R.id.linear_education_experience)
    LinearLayout educationContainer;
    @Bind(R.id.company_name)
    TextView companyName;
    @Bind(R.id.company_nature)
    TextView companyNature;
    @Bind(R.id.work_address)
    TextView workAddress;
    @Bind(R.id.sex_need)
    TextView sexNeed;
    @Bind(R.id.position)
    TextView position;
    @Bind(R.id.salary)
    TextView salary;
    @Bind(R.id.contact)
    TextView contact;
    @Bind(R.id.contact_tel)
    TextView contactTel;
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.job_requirements)
    TextView jobRequirements;
    @Bind(R.id.usernick_name)
    TextView usernickName;
    /**
     * Rebuilt on every share() call, so the cancel button dismisses whichever popup was created
     * most recently.
     */
    private PopupWindow sharePopup;
    /**
     * Posting id taken from the intent. It is sent as "id" to the detail and share requests and as
     * "rid" to the collection requests.
     */
    private String id;
    private String token;
    private String userId;
    AlertDialog dialog;

    /**
     * Reports RESULT_CANCELED to the caller before closing, whatever the user did on this screen.
     */
    @OnClick(R.id.image_back)
    public void back(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh31003_activity_recruit_information_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate; if the intent carries no extras, bundle is null
        // and the getString call below throws.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        id = bundle.getString("id");
        // titleView is used right after super.onCreate, so the views must already be bound by
        // then.
        titleView.setText("我的收藏");
        loadDetail();
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }
    /**
     * Reads the stored token from the "user" preferences, using an empty string if none is stored,
     * and fetches the posting by token and id.
     */
    private void loadDetail(){
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject rqst = new JSONObject();
        rqst.put("token", token);
        rqst.put("id", id);
        Api.getSingleRecruitInfo_180516(this, rqst, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                JSONObject data = response.getJSONObject("data");
                // Only the exact value "notCollected" shows the uncollected icon; any other value,
                // including null, shows the collected one.
                if("notCollected".equals(data.getString("bkvarchar1"))){
                    collectIcon.setVisibility(View.VISIBLE);
                }else{
                    collectedIcon.setVisibility(View.VISIBLE);
                }
                companyName.setText(data.getString("company"));
                companyNature.setText(data.getString("nature"));
                workAddress.setText(data.getString("place"));
                // The sex code maps to display text: "1" shows 男, "2" shows 女 and "3" shows 男女不限,
                // while any other or missing value clears the field.
                if ("1".equals(data.getString("sex"))) {
                    sexNeed.setText("男");
                } else if ("2".equals(data.getString("sex"))) {
                    sexNeed.setText("女");
                } else if ("3".equals(data.getString("sex"))) {
                    sexNeed.setText("男女不限");
                } else {
                    sexNeed.setText("");
                }
                position.setText(data.getString("duty"));
                salary.setText(data.getString("pay"));
                contact.setText(data.getString("contact"));
                contactTel.setText(data.getString("tel"));
                email.setText(data.getString("mail"));
                jobRequirements.setText(data.getString("demand"));
                usernickName.setText(data.getString("username"));

                // The avatar is loaded with a circular transform and falls back to the default
                // drawable on error, for example when userimg is missing.
                Glide.with(Hh31005_MyReleaseDetailActivity.this).load(data.getString("userimg"))
                        .bitmapTransform(new GlideCircleTransform(Hh31005_MyReleaseDetailActivity.this)).error(R.drawable.avatar_defalt)
                        .into(headImage);
            }

            @Override
            public void requestFailure(int statusCode, String errorMsg) {
                // Only status 504 is handled, by sending the user to relogin; any other failure
                // leaves the views unfilled and shows no message.
                if(504 == statusCode){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.release)
    public void release(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject rqst = new JSONObject();
        rqst.put("token", token);
        rqst.put("rid", id);
        Api.addToMyCollection(this, rqst, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                toast("已收藏");
            }

            @Override
            public void requestFailure(int statusCode, String errorMsg) {
                // A failure shows the server's message, and a 504 also redirects to relogin and
                // closes this screen.
                toast(errorMsg);
                if(504 == statusCode){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        // The icons swap and the toast shows as soon as the request is sent, outside its
        // callbacks, so the visible state does not wait for the server's reply.
        collectIcon.setVisibility(View.GONE);
        collectedIcon.setVisibility(View.VISIBLE);
        Toast.makeText(this, "收藏", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.released)
    public void released(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject rqst = new JSONObject();
        rqst.put("token", token);
        rqst.put("rid", id);
        Api.delCollection(this, rqst, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                toast("已取消收藏");
            }

            @Override
            public void requestFailure(int statusCode, String errorMsg) {
                toast(errorMsg);
                if(504 == statusCode){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        // Mirrors release: the uncollected icon comes back at once, whatever the outcome of the
        // delete request.
        collectIcon.setVisibility(View.VISIBLE);
        collectedIcon.setVisibility(View.GONE);
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.share)
    public void share() {
        //获取底部 NavigationBar 的高度，作为弹出框距底部的偏移
        int bottomHeight = Utile.getNavigationBarSize(this).y;
        //加载布局
        View popView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        //获取分享弹出框对象
        sharePopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出背景颜色
        ColorDrawable dw = new ColorDrawable(0x50000000);//背景阴影
        sharePopup.setBackgroundDrawable(dw);

        // Focusable so that the popup takes input focus and the back key dismisses it.
        sharePopup.setFocusable(true);
        //在底部 NavigationBar 之上显示
        sharePopup.showAtLocation(educationContainer, Gravity.BOTTOM, 0, bottomHeight);

        Utile.shareChance(this,
                (LinearLayout) popView.findViewById(R.id.share_wechat_moment_container),
                (LinearLayout) popView.findViewById(R.id.share_wechat_container),
                (LinearLayout) popView.findViewById(R.id.share_qq_container),
                (LinearLayout) popView.findViewById(R.id.share_zone_container),
                (LinearLayout) popView.findViewById(R.id.share_sina_container));

        // Every platform icon uses the activity itself as its listener, so onClick must tell them
        // apart by view id.
        ImageView qqzone = (ImageView) popView.findViewById(R.id.image_live_share_qzone);
        ImageView qqShare = (ImageView) popView.findViewById(R.id.image_live_share_qq);
        ImageView sinaShare = (ImageView) popView.findViewById(R.id.image_live_share_sina);
        ImageView wechatShare = (ImageView) popView.findViewById(R.id.image_live_share_wechat);
        ImageView wechat_moment = (ImageView) popView.findViewById(R.id.image_live_share_wechat_moment);
        TextView tv_cancel = (TextView) popView.findViewById(R.id.tv_cancel);
        //分享按钮点击事件
        qqzone.setOnClickListener(this);
        qqShare.setOnClickListener(this);
        sinaShare.setOnClickListener(this);
        wechatShare.setOnClickListener(this);
        wechat_moment.setOnClickListener(this);
        //设置弹出框取消按钮点击事件
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();//设置弹出框消失
            }
        });
    }

    /**
     * Runs for every share icon tap. It first requests share content (content, shareUrl, pic) with
     * flag "recruit", and it dispatches on the tapped view's id only inside the success callback,
     * which is why view is final.
     */
    @Override
    public void onClick(final View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject rqst = new JSONObject();
        rqst.put("token", token);
        rqst.put("id", id);
        rqst.put("flag", "recruit");
        Api.shareVideo(this, rqst, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                JSONObject data = response.getJSONObject("data");
                // An id outside the five cases does nothing. QQ and QZone pass the link through
                // setTitleUrl, WeChat and Moments pass it through setUrl with share type 3, and
                // Sina Weibo receives only text and an image.
                switch (view.getId()) {
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setTitleUrl(data.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setTitleUrl(data.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_sina:
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.setUrl(data.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.setUrl(data.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                }
            }

            @Override
            public void requestFailure(int statusCode, String errorMsg) {
                toast(errorMsg);
                if(504 == statusCode){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }

            }
        });
    }

    /**
     * Share outcomes reported by thirdShare arrive in these three callbacks, and none of them
     * takes any action.
     */
    @Override
    public void shareSuccess(Platform platform) {

    }

    @Override
    public void shareError(Platform platform) {

    }

    @Override
    public void shareCancel(Platform platform) {

    }

}
