/*
 * Shows one job seeker's details, fetched by the "id" extra, and lets the user collect or
 * uncollect the entry and share it. onCreate reads the id and starts loadJobInfo, whose success
 * callback fills the bound views and picks which collect image to show. release and released post
 * the toggle and swap the images without waiting for the reply. share opens a popup whose platform
 * icons route to onClick, which fetches share content and hands it to thirdShare. Each request
 * reads the stored token, and error code 504 opens the relogin screen and finishes this one.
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
import com.dranoto.square.model.GetJobItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

/**
 * 求职信息详情
 */
public class Hh31008_GetJobInformationDetailActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener{
    /**
     * Bound by the ViewBinder; it also serves as the anchor view for the share popup.
     */
    @Bind(R.id.linear_education_experience)
    LinearLayout educationExperienceLayout;
    @Bind(R.id.text_top_title)
    TextView titleText;

    private String id;
    private String token;
    private String userId;
    GetJobItem jobItem=new GetJobItem();
    private PopupWindow sharePopup;//分享弹出窗口
    ThirdShare thirdShare;//分享
    private String lastValue;
    /**
     * collectButton and cancelCollectButton form a toggle: loadJobInfo unhides one from the
     * server's flag, and release and released swap them.
     */
    @Bind(R.id.release)
    ImageView collectButton;
    @Bind(R.id.released)
    ImageView cancelCollectButton;
    AlertDialog alertDialog;

    @Bind(R.id.head_img)
    ImageView headImage;
    @Bind(R.id.department)
    TextView schoolView;
    @Bind(R.id.sex)
    TextView sexView;
    @Bind(R.id.age)
    TextView ageView;
    @Bind(R.id.education)
    TextView educationView;
    @Bind(R.id.graduation_university)
    TextView graduationUniversityView;
    @Bind(R.id.major)
    TextView majorView;
    @Bind(R.id.graduation_date)
    TextView graduationDateView;
    @Bind(R.id.telphone)
    TextView telphoneView;
    @Bind(R.id.position)
    TextView positionView;
    @Bind(R.id.salary)
    TextView salaryView;
    @Bind(R.id.usernick_name)
    TextView usernameView;
    @Bind(R.id.work_experience)
    TextView workExperienceView;
    @Bind(R.id.mail)
    TextView mailView;

    @Override
    public int getLayoutResource() {
        return R.layout.hh31008_activity_getjob_information_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate; the launching intent must carry an "id" extra,
        // since with no extras at all getExtras returns null and the getString call on it throws.
        Bundle extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        id = extras.getString("id");//传入的id
        titleText.setText("求职信息");
        // thirdShare is created after the fetch starts; it is first read in onClick's success
        // callback, which needs a tap in the share popup.
        loadJobInfo();
        thirdShare = new ThirdShare(this);//分享
        thirdShare.setOnShareStatusListener(this);//分享状态回调监听
    }

    /**
     * 加载求职详情
     */
    private void loadJobInfo(){
        // Each request reads the token fresh from the "user" preferences rather than from a cached
        // value.
        String token= (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jo=new JSONObject();
        jo.put("token",token);
        jo.put("id",id);
        Api.getSingleJobInfo(this, jo, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                JSONObject data= response.getJSONObject("data");
                // Only the exact string "notCollected" unhides the collect image; any other value,
                // including a missing key, unhides the cancel-collect image. Neither image is
                // hidden here.
                if ("notCollected".equals(data.getString("bkvarchar1"))){
                    collectButton.setVisibility(View.VISIBLE);
                }else {
                    cancelCollectButton.setVisibility(View.VISIBLE);
                }
                positionView.setText(data.getString("duty"));
                salaryView.setText(data.getString("pay"));
                usernameView.setText(data.getString("name"));
                // Glide loads the avatar cropped to a circle and shows the default avatar drawable
                // when loading fails.
                Glide.with(Hh31008_GetJobInformationDetailActivity.this).load(data.getString("avatar")).bitmapTransform(new GlideCircleTransform(Hh31008_GetJobInformationDetailActivity.this)).error(R.drawable.avatar_defalt).into(headImage);
                // Only "1" maps to 男 (male); every other value, including a missing one, shows 女
                // (female).
                if ("1".equals(data.getString("sex"))){
                    sexView.setText("男");
                }else{
                    sexView.setText("女");
                }
                ageView.setText(data.getString("age"));
                educationView.setText(data.getString("education"));
                graduationUniversityView.setText(data.getString("college"));
                schoolView.setText(data.getString("school"));
                majorView.setText(data.getString("major"));
                graduationDateView.setText(data.getString("graduation"));
                telphoneView.setText(data.getString("tel"));
                workExperienceView.setText(data.getString("work_history"));
                mailView.setText(data.getString("mail"));
            }

            @Override
            public void requestFailure(int errorCode, String msg) {
                // Only code 504 is handled here: the relogin screen opens and this one finishes;
                // on other failures the views keep their layout contents.
                if (504==(errorCode)){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
    @OnClick(R.id.image_back)
    public void back(View v){
        // RESULT_CANCELED tells a caller that started this screen for a result that nothing was
        // returned.
        setResult(RESULT_CANCELED);
        this.finish();
    }

    @OnClick(R.id.release)
    public void release(View view){
        String token= (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jo=new JSONObject();
        jo.put("token",token);
        jo.put("jid",id);
        // Sends the collect request with the job id under "jid"; the reply only produces a toast,
        // while the image swap below runs immediately.
        Api.addToMyCollectionJob(this, jo, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                toast( "已收藏");
            }

            @Override
            public void requestFailure(int errorCode, String msg) {
                toast(msg);
                if (504==(errorCode)){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
            // The swap happens before the server answers, so on failure the error toast appears
            // with cancelCollectButton already showing; the local toast below also shows at once,
            // ahead of the reply's toast.
            collectButton.setVisibility(View.GONE);
            cancelCollectButton.setVisibility(View.VISIBLE);
        Toast.makeText(this,"收藏",Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.released)
    public void released(View view){
        String token= (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jo=new JSONObject();
        jo.put("token",token);
        jo.put("jid",id);
        // Mirrors release: sends the uncollect request under "jid" and swaps the images back
        // without waiting for the reply.
        Api.delCollectionJob(this, jo, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                toast("已取消收藏");
            }

            @Override
            public void requestFailure(int errorCode,String msg) {
                toast(msg);
                if (504==(errorCode)){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        collectButton.setVisibility(View.VISIBLE);
        cancelCollectButton.setVisibility(View.GONE);
        Toast.makeText(this,"取消收藏",Toast.LENGTH_SHORT).show();
    }
    @OnClick(R.id.share)
    public void share(){
        // The popup is raised by the navigation bar height so its bottom edge sits above the bar
        // instead of under it.
        int navigationBarHeight = Utile.getNavigationBarSize(this).y;
        View pop = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        // A new PopupWindow is built on every tap and stored in sharePopup, which the cancel
        // listener below dismisses.
        sharePopup = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // Focusable lets the popup take key input, so the back key closes it.
        sharePopup.setFocusable(true);
        sharePopup.showAtLocation(educationExperienceLayout, Gravity.BOTTOM,0, navigationBarHeight);
        // The five platform containers are passed to Utile.shareChance before the icons inside
        // them are wired to this activity's onClick.
        Utile.shareChance(this,(LinearLayout) pop.findViewById(R.id.share_wechat_moment_container),(LinearLayout) pop.findViewById(R.id.share_wechat_container),(LinearLayout) pop.findViewById(R.id.share_qq_container),(LinearLayout) pop.findViewById(R.id.share_zone_container),(LinearLayout) pop.findViewById(R.id.share_sina_container));
        ImageView image_live_share_qzone = (ImageView) pop.findViewById(R.id.image_live_share_qzone);
        ImageView image_live_share_qq = (ImageView) pop.findViewById(R.id.image_live_share_qq);
        ImageView image_live_share_sina = (ImageView) pop.findViewById(R.id.image_live_share_sina);
        ImageView image_live_share_wechat = (ImageView) pop.findViewById(R.id.image_live_share_wechat);
        ImageView image_live_share_wechat_moment = (ImageView) pop.findViewById(R.id.image_live_share_wechat_moment);
        TextView cancel = (TextView) pop.findViewById(R.id.tv_cancel);
        // All five icons share onClick, which tells them apart by view id.
        image_live_share_qzone.setOnClickListener(this);
        image_live_share_qq.setOnClickListener(this);
        image_live_share_sina.setOnClickListener(this);
        image_live_share_wechat.setOnClickListener(this);
        image_live_share_wechat_moment.setOnClickListener(this);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
    }

    /**
     * Each tap first asks the server for share content with flag "job". The tapped view's id is
     * checked only in the success callback, so the platform is chosen after the reply arrives. The
     * popup stays open here.
     */
    @Override
    public void onClick(final View view) {
        String token= (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jo=new JSONObject();
        jo.put("token",token);
        jo.put("id",id);
        jo.put("flag","job");
        Api.shareVideo(this, jo, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                // Replaces response with its "data" object; content, pic and shareUrl are all read
                // from it.
                response= response.getJSONObject("data");
                switch (view.getId()) {
                    // WeChat and Moments get title, text, image and a link via setUrl; QQ and
                    // QZone use setTitleUrl instead; Sina gets only text and image.
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(response.getString("content"));
                        thirdShare.setText(response.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(response.getString("pic"));
                        thirdShare.setUrl(response.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(response.getString("content"));
                        thirdShare.setText(response.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(response.getString("pic"));
                        thirdShare.setUrl(response.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(response.getString("content"));
                        thirdShare.setText(response.getString("content"));
                        thirdShare.setTitleUrl(response.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(response.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(response.getString("content"));
                        thirdShare.setText(response.getString("content"));
                        thirdShare.setTitleUrl(response.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(response.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_sina:
                        thirdShare.setText(response.getString("content"));
                        thirdShare.setImageUrl(response.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                }
            }

            @Override
            public void requestFailure(int errorCode,String msg) {
                // Failures here show the message as a toast before the 504 check, unlike
                // loadJobInfo.
                toast(msg);
                if (504==(errorCode)){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

    }

    /**
     * The three share callbacks are empty, so this screen shows no feedback on a share's outcome.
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
