/*
 * Shows one ship listing, identified by the "id" extra of the starting intent, and lets the user
 * collect or uncollect it and share it. onCreate stores the id and calls loadShipInfo, which fills
 * the text views, the photo grid and the round avatar from the server reply. The two icons release
 * and released call the add and remove collection endpoints and swap which icon is visible. share
 * opens a bottom popup of platform icons; each tap fetches share content from the server before
 * handing it to ThirdShare. Every request reads the token from the "user" preferences, and a 504
 * failure code opens Hh000_ReloginActivity and finishes this screen.
 */
package com.dranoto.square.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.square.adapter.Hh31013_ShipPicListAdapter;
import com.dranoto.square.model.ShipTimeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

/**
 * This class is its own click listener for the platform icons in the share popup, and its own
 * share-status listener for ThirdShare.
 */
public class Hh31015_MyReleaseDetailActivity extends BaseActivity implements View.OnClickListener,OnShareStatusListener {
    @Bind(R.id.text_top_title)
    TextView titleText;
    @Bind(R.id.release)
    ImageView releaseIcon;
    @Bind(R.id.released)
    ImageView releasedIcon;
    AlertDialog dialog;
    @Bind(R.id.head_img)
    ImageView headImage;
    @Bind(R.id.linear_education_experience)//教育经历部分
            LinearLayout educationLayout;
    @Bind(R.id.company_name)//公司名称
            TextView companyNameText;
    @Bind(R.id.contact)//联系人
            TextView contactText;
    @Bind(R.id.email)//email
            TextView emailText;
    @Bind(R.id.telphone)//电话
            TextView telephoneText;
    @Bind(R.id.usernick_name)//船盘人
            TextView userNickNameText;
    @Bind(R.id.ship_name)//船舶名字
            TextView shipNameText;
    @Bind(R.id.ship_flag)//国籍
            TextView shipFlagText;
    @Bind(R.id.ship_create_time)//建档时间
            TextView shipCreateTimeText;
    @Bind(R.id.ship_type)//船型
            TextView shipTypeText;
    @Bind(R.id.ship_Load_ton)//载重吨
            TextView shipLoadTonText;
    @Bind(R.id.unloaded_port)//空载港口
            TextView unloadedPortText;
    @Bind(R.id.unloaded_time)//空载日期
            TextView unloadedTimeText;
    @Bind(R.id.ship_line)//空载航线
            TextView shipLineText;
    @Bind(R.id.tel_num)//手机号
            TextView telNumText;
    @Bind(R.id.qq_number)//QQ号
            TextView qqNumberText;
    @Bind(R.id.skype)//skype
            TextView skypeText;
    @Bind(R.id.recyclerShip_pic)//船舶照片集合
            RecyclerView shipPicRecycler;

    /**
     * id is set once in onCreate. It is sent as "id" when loading and sharing, and as "sid" to the
     * collection endpoints.
     */
    private String id;
    private String userId;
    /**
     * Each share() call replaces popupWindow, and the popup's cancel button dismisses whichever
     * window was stored last.
     */
    private PopupWindow popupWindow;
    ThirdShare thirdShare;
    private String cachedKey;
    @OnClick(R.id.image_back)//返回
    public void back(View v) {
        // RESULT_CANCELED tells the calling screen that nothing came back from here.
        setResult(RESULT_CANCELED);
        finish();
    }
    ShipTimeItem shipTimeItem = new ShipTimeItem();


    @Override
    public int getLayoutResource() {
        return R.layout.hh31014_activity_ship_time_information_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with an "id" string extra, or the next getString call fails.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        id = bundle.getString("id");
        loadShipInfo();
        // ThirdShare is created here and used only later, from onClick, once the user taps a
        // platform icon in the share popup.
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }

    private void loadShipInfo() {
        // The token is read again on every request, with "" as the fallback, so a token saved
        // after this screen opened is still picked up.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject requestJson = new JSONObject();
        requestJson.put("token",token);
        requestJson.put("id",this.id);
        Api.getSingleShipInfo_180516(this, requestJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                JSONObject data = jsonObject.getJSONObject("data");
                //数据返回
                if ("notCollected".equals(data.getString("bkvarchar1"))) {
                    releaseIcon.setVisibility(View.VISIBLE);
                }else {
                    releasedIcon.setVisibility(View.VISIBLE);
                }
                userNickNameText.setText(data.getString("create_uname"));
                shipNameText.setText(data.getString("name"));
                shipFlagText.setText(data.getString("flag"));
                // The "age" key fills the create-time field, so the key names here do not always
                // match the field names.
                shipCreateTimeText.setText(data.getString("age"));
                shipTypeText.setText(data.getString("type"));
                shipLoadTonText.setText(data.getString("load"));
                unloadedPortText.setText(data.getString("unload_port"));
                unloadedTimeText.setText(data.getString("unload_time"));
                shipLineText.setText(data.getString("route"));
                companyNameText.setText(data.getString("company"));
                contactText.setText(data.getString("contact"));
                telephoneText.setText(data.getString("tel"));
                telNumText.setText(data.getString("tel_num"));
                qqNumberText.setText(data.getString("qq_number"));
                skypeText.setText(data.getString("skype"));
                emailText.setText(data.getString("email"));
                String imgJson = data.getString("img");
                String clearImgJson = data.getString("clear_img");
                // This is an exact text comparison, so an empty photo list is only caught when the
                // server sends exactly this string; any other form goes to the parsing branch.
                if ("{\"photo\":[]}".equals(imgJson)){
                    shipPicRecycler.setVisibility(View.GONE);
                }else {
                    // The clear and blurred lists are parsed separately and paired by position.
                    // Index i of clearUrl and index i of blurUrl describe the same photo.
                    JSONArray jsonArrayClear = JSONObject.parseObject(clearImgJson).getJSONArray("photo");
                    // The arrays are sized for nine entries. Slots the response does not fill stay
                    // null and are passed to the adapter as null.
                    String[] clearUrl = new String[9];
                    for (int i = 0; i<jsonArrayClear.size(); i++){
                        clearUrl[i] = jsonArrayClear.getJSONObject(i).getString("url");
                    }
                    JSONArray jsonArrayBlur = JSONObject.parseObject(imgJson).getJSONArray("photo");
                    String[] blurUrl = new String[9];
                    for (int i = 0; i< jsonArrayBlur.size();i++){
                        blurUrl[i] = jsonArrayBlur.getJSONObject(i).getString("url");
                    }

                    // The grid has three columns and grows downward. For example, seven photos
                    // take three rows: 3, 3 and 1.
                    GridLayoutManager manager = new GridLayoutManager(Hh31015_MyReleaseDetailActivity.this, 3, GridLayoutManager.VERTICAL, false);
                    shipPicRecycler.setLayoutManager(manager);
                    // The adapter receives the blurred URLs first and the clear ones second.
                    Hh31013_ShipPicListAdapter adapter = new Hh31013_ShipPicListAdapter(Hh31015_MyReleaseDetailActivity.this, blurUrl,clearUrl);

                    shipPicRecycler.setAdapter(adapter);
                }
                // The avatar is cropped to a circle by GlideCircleTransform, and avatar_defalt is
                // shown if loading fails.
                Glide.with(Hh31015_MyReleaseDetailActivity.this)
                        .load(data.getString("userimg"))
                        .bitmapTransform(new GlideCircleTransform(Hh31015_MyReleaseDetailActivity.this))
                        .error(R.drawable.avatar_defalt)
                        .into(headImage);
            }

            @Override
            public void requestFailure(int code, String errorMessage) {
                // Only code 504 is handled here. Any other failure while loading leaves the fields
                // with their layout defaults and shows no message.
                if (504 == code){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }


    /**
     * Sends the listing id as "sid" to add it to the user's collection.
     */
    @OnClick(R.id.release)//收藏
    public void release(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject requestJson = new JSONObject();
        requestJson.put("token", token);
        requestJson.put("sid",id);
        Api.addToMyCollectionShip(this, requestJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                toast("已收藏");
            }

            @Override
            public void requestFailure(int code, String errorMessage) {
                toast(errorMessage);
                if (504 == code){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        // The icons swap and the short toast appears as soon as the request is sent, before the
        // reply arrives. On success the user then also sees the "已收藏" toast from the callback.
        releaseIcon.setVisibility(View.GONE);
        releasedIcon.setVisibility(View.VISIBLE);
        Toast.makeText(this, "收藏", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.released)//取消收藏
    public void released(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject requestJson = new JSONObject();
        requestJson.put("token", token);
        requestJson.put("sid",id);
        Api.delCollectionShip(this, requestJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                toast("已取消收藏");
            }

            @Override
            public void requestFailure(int code, String errorMessage) {
                toast(errorMessage);
                if (504 == code){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        // This is the reverse of release: the add icon returns and the collected icon hides as
        // soon as the delete request is sent.
        releaseIcon.setVisibility(View.VISIBLE);
        releasedIcon.setVisibility(View.GONE);
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
    }


    @OnClick(R.id.share)//分享
    public void share() {
        // The popup is raised by the navigation bar height so that it sits above the bar instead
        // of behind it at the bottom of the screen.
        int navigationBarHeight = Utile.getNavigationBarSize(this).y;
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0x50000000 is black with an alpha of 0x50, which dims the area behind the popup.
        // setFocusable lets the popup take touches and the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        popupWindow.setFocusable(true);
        // educationLayout serves only as the anchor view that showAtLocation needs; the popup is
        // placed by gravity and offset, not relative to that view.
        popupWindow.showAtLocation(educationLayout, Gravity.BOTTOM, 0, navigationBarHeight);
        Utile.shareChance(this,
                (LinearLayout) view.findViewById(R.id.share_wechat_moment_container),
                (LinearLayout) view.findViewById(R.id.share_wechat_container),
                (LinearLayout) view.findViewById(R.id.share_qq_container),
                (LinearLayout) view.findViewById(R.id.share_zone_container),
                (LinearLayout) view.findViewById(R.id.share_sina_container));
        ImageView imageView_live_share_qzone = (ImageView) view.findViewById(R.id.image_live_share_qzone);
        ImageView imageView_live_share_qq = (ImageView) view.findViewById(R.id.image_live_share_qq);
        ImageView imageView_live_share_sina = (ImageView) view.findViewById(R.id.image_live_share_sina);
        ImageView imageView_live_share_wechat = (ImageView) view.findViewById(R.id.image_live_share_wechat);
        ImageView imageView_live_share_wechat_moment = (ImageView) view.findViewById(R.id.image_live_share_wechat_moment);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // All five platform icons send their clicks to this activity's onClick, which tells them
        // apart by view id.
        imageView_live_share_qzone.setOnClickListener(this);
        imageView_live_share_qq.setOnClickListener(this);
        imageView_live_share_sina.setOnClickListener(this);
        imageView_live_share_wechat.setOnClickListener(this);
        imageView_live_share_wechat_moment.setOnClickListener(this);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Each tap posts the token, the listing id and the flag "ship" to the share endpoint. The
     * platform is chosen only once the reply arrives, by the id of the tapped view. The popup
     * stays open while this happens.
     */
    @Override
    public void onClick(View v) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject requestJson = new JSONObject();
        requestJson.put("token",token);
        requestJson.put("id",id);
        requestJson.put("flag", "ship");
        Api.shareVideo(this, requestJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                // The reply's "content" serves as both title and text, "pic" as the image URL and
                // "shareUrl" as the link.
                JSONObject data = jsonObject.getJSONObject("data");
                switch (v.getId()) {
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        // The two WeChat targets set share type 3 and a plain URL. The QQ and
                        // QZone cases instead set a title URL and no share type. Sina receives
                        // only the text and the image.
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.setUrl(data.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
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
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setTitleUrl(data.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setTitleUrl(data.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_sina:
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setImageUrl(data.getString("pic"));
                        // Sina gets no link field, so the shared post carries only the content
                        // text and the picture.
                        thirdShare.share2SinaWeibo(false);
                        break;
                }
            }

            @Override
            public void requestFailure(int code, String errorMessage) {
                // Failure of the share-content request shows the server message; a 504 code also
                // sends the user to log in again.
                toast(errorMessage);
                if (504 == code){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * The three share-status callbacks are empty, so a share's success, error or cancel produces
     * no feedback on this screen.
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
