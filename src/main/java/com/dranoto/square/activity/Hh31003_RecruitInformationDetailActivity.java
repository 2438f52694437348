/*
 * Shows one recruitment posting, identified by the "id" extra, which is fetched from the server
 * and written into the bound views. The fetched data also decides which of two icons, collectIcon
 * or collectedIcon, is made visible. Tapping either icon calls the collect or uncollect endpoint
 * and swaps them. Sharing opens a bottom popup of platform icons; a tap on one first asks the
 * server for share content, then passes that content to ThirdShare for the chosen platform. Every
 * request sends the token stored under "user" in shared preferences, and a failure with taskId 504
 * opens the relogin screen and closes this one.
 */
package com.dranoto.square.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
 * 招聘信息详情
 */
public class Hh31003_RecruitInformationDetailActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {

    /**
     * Created anew on each share() call; the cancel listener dismisses whichever popup was made
     * last.
     */
    private PopupWindow sharePopup;
    @Bind(R.id.text_top_title)
    TextView titleText;
    /**
     * Created in onCreate with this activity as its status listener; onClick uses it when a share
     * response arrives.
     */
    ThirdShare thirdShare;
    private String placeholder;
    @Bind(R.id.release)
    ImageView collectIcon;
    @Bind(R.id.released)
    ImageView collectedIcon;

    AlertDialog dialog;
    @Bind(R.id.head_img)
    ImageView headImg;
    /**
     * Reports RESULT_CANCELED to the caller, whatever was collected or uncollected on this screen.
     */
    @OnClick(R.id.image_back) public void back(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Bind(R.id.linear_education_experience)
    LinearLayout educationLayout;
    @Override
    public int getLayoutResource() {
        return R.layout.hh31003_activity_recruit_information_detail;
    }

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
     * Posting id taken from the launching intent. It is sent as "id" for detail and share requests
     * and as "rid" for collect and uncollect.
     */
    private String id;
    private String token;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        // Precondition: the launching intent must carry extras holding an "id" string.
        id = bundle.getString("id");
        titleText.setText("招聘信息");
        loadDetail();
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }

    /**
     * Sends the token and id to the single-posting endpoint. The response's "data" object fills
     * every text view, the avatar and the collection icon state.
     */
    private void loadDetail() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("id",id);
        Api.getSingleRecruitInfo_180516(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int taskId, JSONObject response) {
                JSONObject obj = response.getJSONObject("data");
                // "bkvarchar1" carries the collection state. Exactly "notCollected" shows the
                // empty icon; any other value, including a missing one, shows the filled icon.
                // Only the chosen icon is made visible here, and the other keeps whatever
                // visibility it already had.
                if ("notCollected".equals(obj.getString("bkvarchar1"))){
                    collectIcon.setVisibility(View.VISIBLE);
                }else {
                    collectedIcon.setVisibility(View.VISIBLE);
                }
                companyName.setText(obj.getString("company"));
                companyNature.setText(obj.getString("nature"));
                workAddress.setText(obj.getString("place"));

                // Maps the sex code to text: "1" shows 男, "2" shows 女 and "3" shows 男女不限. Any
                // other value, including a missing one, clears the text. For example, "2" fails
                // the first test and matches the second.
                if ("1".equals(obj.getString("sex"))) {
                    sexNeed.setText("男");
                } else if ("2".equals(obj.getString("sex"))) {
                    sexNeed.setText("女");
                } else if ("3".equals(obj.getString("sex"))) {
                    sexNeed.setText("男女不限");
                } else {
                    sexNeed.setText("");
                }

                position.setText(obj.getString("duty"));
                salary.setText(obj.getString("pay"));
                contact.setText(obj.getString("contact"));
                contactTel.setText(obj.getString("tel"));
                email.setText(obj.getString("mail"));
                jobRequirements.setText(obj.getString("demand"));
                usernickName.setText(obj.getString("username"));
                // Loads the avatar from "userimg" and crops it to a circle with
                // GlideCircleTransform. If the load fails, avatar_defalt is shown. The Glide
                // request is tied to this activity.
                Glide.with(Hh31003_RecruitInformationDetailActivity.this).load(obj.getString("userimg")).bitmapTransform(new GlideCircleTransform(Hh31003_RecruitInformationDetailActivity.this)).error(R.drawable.avatar_defalt).into(headImg);
            }

            @Override
            public void requestFailure(int taskId , String message){
                // Only taskId 504 is handled here. Any other failure leaves the views as they were
                // and shows no message.
                if (504 == taskId) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Adds this posting to the user's collection, sending the posting id under the key "rid".
     */
    @OnClick(R.id.release)
    public void release(View v) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("rid", id);
        Api.addToMyCollection(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int taskId, JSONObject response) {
                toast("已收藏");
            }

            @Override
            public void requestFailure(int taskId, String message) {
                toast(message);
                if (504 == taskId) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        // The icons swap and a "收藏" toast appears at once, before the server answers. The callback
        // later shows its own toast, either 已收藏 or the server's message. On failure the icons stay
        // swapped.
        collectIcon.setVisibility(View.GONE);
        collectedIcon.setVisibility(View.VISIBLE);
        Toast.makeText(this, "收藏", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.released)
    public void released(View v) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("rid", id);
        // Mirrors release: delCollection removes the posting, and the icons swap back right away
        // without waiting for the reply.
        Api.delCollection(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int taskId, JSONObject response) {
                toast("已取消收藏");
            }

            @Override
            public void requestFailure(int taskId, String message) {
                toast(message);
                if (504 == taskId) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        collectIcon.setVisibility(View.VISIBLE);
        collectedIcon.setVisibility(View.GONE);
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.share)
    public void share() {
        // The y component of the navigation bar size from Utile is used as the bottom offset, so
        // the popup sits that many pixels above the screen's bottom edge.
        int navigationHeight = Utile.getNavigationBarSize(this).y;
        final View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        sharePopup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The translucent black background drawable, together with setFocusable(true), lets the
        // popup close on an outside touch or on Back.
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        sharePopup.setFocusable(true);
        // educationLayout only supplies the window for showAtLocation; the popup is placed by
        // gravity and offset, not relative to that view.
        sharePopup.showAtLocation(educationLayout, Gravity.BOTTOM, 0, navigationHeight);

        Utile.shareChance(this, (LinearLayout) view.findViewById(R.id.share_wechat_moment_container), (LinearLayout) view.findViewById(R.id.share_wechat_container), (LinearLayout) view.findViewById(R.id.share_qq_container), (LinearLayout) view.findViewById(R.id.share_zone_container), (LinearLayout) view.findViewById(R.id.share_sina_container));

        ImageView imageQzone = (ImageView) view.findViewById(R.id.image_live_share_qzone);
        ImageView imageQQ = (ImageView) view.findViewById(R.id.image_live_share_qq);
        ImageView imageSina = (ImageView) view.findViewById(R.id.image_live_share_sina);
        ImageView imageWeChat = (ImageView) view.findViewById(R.id.image_live_share_wechat);
        ImageView imageWechatMoment = (ImageView) view.findViewById(R.id.image_live_share_wechat_moment);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        // All five platform icons route to this activity's onClick, which branches on the tapped
        // view id.
        imageQzone.setOnClickListener(this);
        imageQQ.setOnClickListener(this);
        imageSina.setOnClickListener(this);
        imageWeChat.setOnClickListener(this);
        imageWechatMoment.setOnClickListener(this);
        // Cancel only dismisses the popup and sends no request.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
    }

    /**
     * Handles a platform icon tap. The token, posting id and flag "recruit" go to shareVideo, and
     * the response's "data" supplies content, pic and shareUrl. view is final so the callback can
     * read its id after the round trip.
     */
    @Override
    public void onClick(final View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("id", id);
        jsonObject.put("flag","recruit");
        Api.shareVideo(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int taskId, JSONObject response) {
                JSONObject jsonObject = response.getJSONObject("data");
                // Each case copies fields into the single ThirdShare instance before calling its
                // platform method. The WeChat and Moments cases pass shareUrl through setUrl and
                // set share type and image type.
                switch (view.getId()) {
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(jsonObject.getString("content"));
                        thirdShare.setText(jsonObject.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(jsonObject.getString("pic"));
                        thirdShare.setUrl(jsonObject.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;

                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(jsonObject.getString("content"));
                        thirdShare.setText(jsonObject.getString("content"));
                        thirdShare.setShareType(3);

                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(jsonObject.getString("pic"));
                        thirdShare.setUrl(jsonObject.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;

                    // Sina Weibo receives only the text and the image, with no title or link, and
                    // false is passed to share2SinaWeibo.
                    case R.id.image_live_share_sina:
                        thirdShare.setText(jsonObject.getString("content"));
                        thirdShare.setImageUrl(jsonObject.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                    // QQ and QZone attach shareUrl as the title link through setTitleUrl instead
                    // of setUrl, and set no share type.
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(jsonObject.getString("content"));
                        thirdShare.setText(jsonObject.getString("content"));
                        thirdShare.setTitleUrl(jsonObject.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(jsonObject.getString("pic"));

                        thirdShare.share2QQ();
                        break;

                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(jsonObject.getString("content"));
                        thirdShare.setText(jsonObject.getString("content"));
                        thirdShare.setTitleUrl(jsonObject.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(jsonObject.getString("pic"));

                        thirdShare.share2QZone();
                        break;
                }
            }

            // A failed share-content request shows the server's message and skips the platform
            // call; a 504 also sends the user to relogin.
            @Override
            public void requestFailure(int taskId, String message) {
                toast(message);
                if (504 == taskId) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * All three ThirdShare status callbacks are empty, so a share result causes no action on this
     * screen.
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
