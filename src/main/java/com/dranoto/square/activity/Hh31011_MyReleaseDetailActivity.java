/*
 * Shows one job entry, identified by the "id" intent extra, filled from a server request, and lets
 * the user toggle whether it is collected and share it. onCreate stores the id and calls
 * loadJobInfo, which fills the bound views and picks which of the two collect icons to show.
 * release and released call the add and remove endpoints and swap those icons. share opens a popup
 * whose icons route to onClick, which fetches share content before handing it to ThirdShare. Each
 * request that fails with code 504 opens the relogin screen and closes this one.
 */
package com.dranoto.square.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.dranoto.square.model.GetJobItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

/**
 * 我的收藏
 */
public class Hh31011_MyReleaseDetailActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {
    /**
     * These fields are filled by the generated ViewBinder, and each id must exist in the layout or
     * binding fails.
     */
    @Bind(R.id.text_top_title)
    TextView titleText;
    @Bind(R.id.release)
    ImageView releaseImage;
    @Bind(R.id.released)
    ImageView releasedImage;
    AlertDialog dialog;
    @Bind(R.id.head_img)
    ImageView headImg;
    @Bind(R.id.department)
    TextView departmentText;
    @Bind(R.id.sex)
    TextView sexText;
    @Bind(R.id.age)
    TextView ageText;
    @Bind(R.id.education)
    TextView educationText;
    @Bind(R.id.graduation_university)
    TextView graduationUniversityText;
    @Bind(R.id.major)
    TextView majorText;
    @Bind(R.id.graduation_date)
    TextView graduationDateText;
    @Bind(R.id.telphone)
    TextView telphoneText;
    @Bind(R.id.linear_education_experience)
    LinearLayout educationExperienceLayout;
    @Bind(R.id.position)
    TextView positionText;
    @Bind(R.id.salary)
    TextView salaryText;
    @Bind(R.id.usernick_name)
    TextView usernameText;
    @Bind(R.id.work_experience)
    TextView workExperienceText;
    @Bind(R.id.mail)
    TextView mailText;
    /**
     * Only id is read in this class; it holds the job id from the launching intent and goes into
     * every request.
     */
    private String id,token, userId;
    ThirdShare thirdShare;
    /**
     * Holds the latest share popup so the cancel button can dismiss it; each call to share()
     * replaces it.
     */
    private PopupWindow sharePopup;
    private String tempText;


    /**
     * 返回
     */
    @OnClick(R.id.image_back)
    public void back(View v) {
        // A caller waiting for a result sees the screen closed with no change.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh31008_activity_getjob_information_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launching intent must carry extras with an "id" string, because id is used without a
        // null check.
        Intent i = getIntent();
        Bundle bundle = i.getExtras();
        super.onCreate(savedInstanceState);
        id = bundle.getString("id");
        titleText.setText("我的收藏");
        // id is set before this call, so the detail request already carries it.
        loadJobInfo();
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }

    private void loadJobInfo() {
        String token = (String) SharePrefsUtils.get(Hh31011_MyReleaseDetailActivity.this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", id);
        Api.getSingleJobInfo(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject object) {
                // Every displayed value comes from the "data" object, and a missing key gives
                // null, which setText shows as empty text.
                JSONObject object1 = object.getJSONObject("data");
                // bkvarchar1 picks the icon: exactly "notCollected" reveals the add icon, and any
                // other value, null included, reveals the remove icon. Only one icon is touched
                // here, so the other keeps the visibility the layout gives it.
                if("notCollected".equals(object1.getString("bkvarchar1"))){
                    releaseImage.setVisibility(View.VISIBLE);
                }else{
                    releasedImage.setVisibility(View.VISIBLE);
                }
                positionText.setText(object1.getString("duty"));
                salaryText.setText(object1.getString("pay"));
                usernameText.setText(object1.getString("name"));
                // The avatar is loaded into headImg through GlideCircleTransform, with
                // avatar_defalt shown when the load fails.
                Glide.with(Hh31011_MyReleaseDetailActivity.this)
                        .load(object1.getString("avatar"))
                        .bitmapTransform(new GlideCircleTransform(Hh31011_MyReleaseDetailActivity.this))
                        .error(R.drawable.avatar_defalt)
                        .into(headImg);
                // Only the string "1" selects the first label; "0", "2", null or any other value
                // select the second.
                if ("1".equals(object1.getString("sex"))) {
                    sexText.setText("男");
                } else {
                    sexText.setText("女");
                }
                ageText.setText(object1.getString("age"));
                educationText.setText(object1.getString("education"));
                graduationUniversityText.setText(object1.getString("college"));
                departmentText.setText(object1.getString("school"));
                majorText.setText(object1.getString("major"));
                graduationDateText.setText(object1.getString("graduation"));
                telphoneText.setText(object1.getString("tel"));
                workExperienceText.setText(object1.getString("work_history"));
                mailText.setText(object1.getString("mail"));
            }

            @Override
            public void requestFailure(int resultCode, String msg) {
                // Only code 504 is handled: the user is sent to Hh000_ReloginActivity and this
                // screen closes. Any other failure shows nothing and leaves the views as they
                // were.
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }

            }
        });
    }

    GetJobItem jobItem = new GetJobItem();

    @OnClick(R.id.release)
    public void release(View v) {
        // The token is read from the "user" preferences on every request rather than kept in a
        // field.
        final String token = (String) SharePrefsUtils.get(
                Hh31011_MyReleaseDetailActivity.this, "user", "token", "");
        JSONObject jobInfoObject = new JSONObject();
        jobInfoObject.put("token", token);
        // The collect endpoints take the job id under the key "jid", where the detail request used
        // "id".
        jobInfoObject.put("jid", id);
        Api.addToMyCollectionJob(Hh31011_MyReleaseDetailActivity.this, jobInfoObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int resultCode, JSONObject object) {
                toast("已收藏");
            }

            @Override
            public void requestFailure(int resultCode, String msg) {
                // A failure shows the server message, and a 504 also sends the user to relogin.
                toast(msg);
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }

            }
        });
        // The icon swap does not depend on the callback: it runs whatever the server answers, so a
        // failed request shows its message but leaves the icons swapped. Showing released makes
        // the next tap call released().
        releaseImage.setVisibility(View.GONE);
        releasedImage.setVisibility(View.VISIBLE);
        Toast.makeText(this, "收藏", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.released)
    public void released(View v) {
        final String token = (String) SharePrefsUtils.get(
                Hh31011_MyReleaseDetailActivity.this, "user", "token", "");
        JSONObject jobInfoObject = new JSONObject();
        jobInfoObject.put("token", token);
        jobInfoObject.put("jid", id);
        // Same parameters as release(), but sent to the removal endpoint; the failure handling is
        // also the same.
        Api.delCollectionJob(Hh31011_MyReleaseDetailActivity.this, jobInfoObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int resultCode, JSONObject object) {
                toast("已取消收藏");
            }

            @Override
            public void requestFailure(int resultCode, String msg) {
                toast(msg);
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }

            }
        });
        // Swapping the icons back routes the next tap to release() again.
        releaseImage.setVisibility(View.VISIBLE);
        releasedImage.setVisibility(View.GONE);
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.share)
    public void share() {
        // The y value from Utile.getNavigationBarSize is passed as the vertical offset from the
        // bottom edge in showAtLocation below.
        int height = Utile.getNavigationBarSize(this).y;
        View view = LayoutInflater.from(Hh31011_MyReleaseDetailActivity.this)
                .inflate(R.layout.alert_dialog_share, null);
        // A new popup, full width and as tall as its content, is built on each tap. Because
        // sharePopup is overwritten, the cancel button always dismisses the latest one.
        sharePopup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The background drawable and focusable together let the popup take focus over a partly
        // transparent dark backdrop.
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        sharePopup.setFocusable(true);
        // educationExperienceLayout only supplies the window token here; with BOTTOM gravity its
        // own position does not affect where the popup appears.
        sharePopup.showAtLocation(educationExperienceLayout, Gravity.BOTTOM, 0, height);
        Utile.shareChance(this,
                (LinearLayout) view.findViewById(R.id.share_wechat_moment_container),
                (LinearLayout) view.findViewById(R.id.share_wechat_container),
                (LinearLayout) view.findViewById(R.id.share_qq_container),
                (LinearLayout) view.findViewById(R.id.share_zone_container),
                (LinearLayout) view.findViewById(R.id.share_sina_container));

        ImageView sharetoQQZone = (ImageView) view.findViewById(R.id.image_live_share_qzone);
        ImageView sharetoQQ = (ImageView) view.findViewById(R.id.image_live_share_qq);
        ImageView sharetoSINA = (ImageView) view.findViewById(R.id.image_live_share_sina);
        ImageView sharetoWECHAT = (ImageView) view.findViewById(R.id.image_live_share_wechat);
        ImageView sharetoWECHATMoment = (ImageView) view.findViewById(R.id.image_live_share_wechat_moment);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // The five share icons use this activity as their listener, so their taps arrive in
        // onClick(View), which tells them apart by id.
        sharetoQQZone.setOnClickListener(this);
        sharetoQQ.setOnClickListener(this);
        sharetoSINA.setOnClickListener(this);
        sharetoWECHAT.setOnClickListener(this);
        sharetoWECHATMoment.setOnClickListener(this);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses whichever popup sharePopup currently holds.
                sharePopup.dismiss();
            }
        });
    }

    /**
     * Every tap first requests share content from the server, and the platform is picked only once
     * the response arrives, using the captured view.
     */
    @Override
    public void onClick(final View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject shareVideo = new JSONObject();
        shareVideo.put("token", token);
        shareVideo.put("id", id);
        // The request sends the job id with the flag "job"; its response carries the content,
        // shareUrl and pic values read below.
        shareVideo.put("flag", "job");
        Api.shareVideo(this, shareVideo, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int resultCode, JSONObject response) {
                JSONObject object = response.getJSONObject("data");
                // view is the tapped icon captured from onClick. An id outside these five cases
                // matches no branch, so nothing is shared. The two branches below set the same
                // title, text, titleUrl and image, and differ only in their final share call.
                switch (view.getId()) {
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setTitleUrl(object.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setTitleUrl(object.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    // This branch sets only text and image before its share call, with no title or
                    // URL.
                    case R.id.image_live_share_sina:
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                    // This branch and the next set the link with setUrl and also call
                    // setShareType(3) instead of setTitleUrl. They differ only in their final
                    // call.
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.setUrl(object.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.setUrl(object.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                }
            }

            @Override
            public void requestFailure(int resultCode, String msg) {
                // The share content request fails the same way as the collect requests: the
                // message is shown, and a 504 also sends the user to relogin.
                toast(msg);
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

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
