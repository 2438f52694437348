/*
 * Shows one shipping-schedule entry, fetched by the id passed in the launching intent, and lets
 * the user collect or uncollect it, open its creator's profile and share it. onCreate reads the
 * id, and loadShipInfo then sends it with the stored token. The success callback fills the bound
 * text views, picks which collect icon to show, builds the photo grid and records the creator id
 * that head_img later passes on. The collect, uncollect and share actions each send their own
 * request carrying the same token and id. For every request here, a 504 failure opens the relogin
 * screen and closes this one.
 */
package com.dranoto.square.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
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
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.square.adapter.Hh31013_ShipPicListAdapter;
import com.dranoto.square.model.ShipTimeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

/**
 * Implements View.OnClickListener to receive clicks on the five platform icons in the share popup.
 * Implements OnShareStatusListener so ThirdShare can report results, but all three status
 * callbacks are empty.
 */
public class Hh31014_ShipTimeformationDetailActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {

    private String pendingValue;

    @Bind(R.id.text_top_title)
    TextView titleView;

    /**
     * collectImage and collectedImage are alternatives. loadShipInfo makes one of them visible
     * from the server state, and release and released swap them.
     */
    @Bind(R.id.release)
    ImageView collectImage;
    @Bind(R.id.released)
    ImageView collectedImage;

    @Bind(R.id.head_img)
    ImageView headImage;

    @Bind(R.id.usernick_name)
    TextView nickNameText;
    
    @Bind(R.id.ship_name)
    TextView shipName;
    
    @Bind(R.id.ship_flag)
    TextView shipFlag;
    
    @Bind(R.id.ship_create_time)
    TextView shipCreateTime;
    
    @Bind(R.id.ship_type)
    TextView shipType;
    
    @Bind(R.id.ship_Load_ton)
    TextView shipLoadTon;
    
    @Bind(R.id.unloaded_port)
    TextView unloadedPort;
    
    @Bind(R.id.unloaded_time)
    TextView unloadedTime;
    
    @Bind(R.id.ship_line)
    TextView shipLine;
    
    @Bind(R.id.company_name)
    TextView companyName;
    
    @Bind(R.id.contact)
    TextView contactText;

    @Bind(R.id.telphone)
    TextView telephone;

    @Bind(R.id.tel_num)
    TextView telNum;
    
    @Bind(R.id.qq_number)
    TextView qqNumber;
    
    @Bind(R.id.skype)
    TextView skypeText;

    @Bind(R.id.email)
    TextView emailText;
    @Bind(R.id.recyclerShip_pic)
    RecyclerView shipPicList;

    @Bind(R.id.linear_education_experience)
    LinearLayout educationLayout;

    /**
     * Set only when the detail request succeeds. Until then head_img passes a null uid.
     */
    private String creatorId;

    @Bind(R.id.scrollView)
    ScrollView detailScroll;

    /**
     * Replaced on every share call. The cancel listener reads this field, so it dismisses the most
     * recently created popup.
     */
    private PopupWindow sharePopup;

    /**
     * Item id taken from the intent's "id" extra. It is sent as "id" to the detail and share
     * requests and as "sid" to the collect and uncollect requests.
     */
    private String id;

    private String token;

    private String userId;
    ThirdShare thirdShare;

    AlertDialog shareDialog;

    ShipTimeItem shipTimeItem = new ShipTimeItem();

    @Override
    public int getLayoutResource() {
        return R.layout.hh31014_activity_ship_time_information_detail;
    }

    /**
     * Sets RESULT_CANCELED before finishing, so a caller that started this screen for a result
     * receives a cancel.
     */
    @OnClick(R.id.image_back)
    public void back(View view) {
        this.setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        detailScroll.smoothScrollTo(0, 0);
        this.id = extras.getString("id");
        titleView.setText("船期信息");

        // Starts an asynchronous request. The views are filled later in its callback, not before
        // this call returns.
        loadShipInfo();


        // One ThirdShare instance is created here and reused. onClick sets its fields right before
        // each platform call.
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }

    private void loadShipInfo() {
        // The token is read from the "user" preferences with an empty string as the default. Each
        // request method repeats the same lookup.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject param = new JSONObject();
        param.put("token", token);
        param.put("id", id);

        Api.getSingleShipInfo_180516(this, param, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                JSONObject detailObj = response.getJSONObject("data");

                // Only one icon is made visible here. Any value other than "notCollected",
                // including null, shows the collected icon.
                if ("notCollected".equals(detailObj.getString("bkvarchar1"))) {
                    collectImage.setVisibility(View.VISIBLE);
                } else {
                    collectedImage.setVisibility(View.VISIBLE);
                }
                nickNameText.setText(detailObj.getString("create_uname"));

                shipName.setText(detailObj.getString("name"));
                shipFlag.setText(detailObj.getString("flag"));

                shipCreateTime.setText(detailObj.getString("age"));

                shipType.setText(detailObj.getString("type"));
                shipLoadTon.setText(detailObj.getString("load"));

                unloadedPort.setText(detailObj.getString("unload_port"));
                unloadedTime.setText(detailObj.getString("unload_time"));

                shipLine.setText(detailObj.getString("route"));
                companyName.setText(detailObj.getString("company"));
                contactText.setText(detailObj.getString("contact"));
                telephone.setText(detailObj.getString("tel"));
                telNum.setText(detailObj.getString("tel_num"));

                qqNumber.setText(detailObj.getString("qq_number"));
                skypeText.setText(detailObj.getString("skype"));
                emailText.setText(detailObj.getString("email"));

                // Both fields carry JSON text that this code parses as an object with a "photo"
                // array whose elements hold a "url".
                String imgJson = detailObj.getString("img");
                String clearImgJson = detailObj.getString("clear_img");

                // The check is an exact text comparison, so only this precise spelling of an empty
                // list hides the grid. Any other text falls through to the parsing branches.
                if ("{\"photo\":[]}".equals(imgJson)) {
                    shipPicList.setVisibility(View.GONE);
                } else if (("").equals(clearImgJson) || clearImgJson == null) {
                    JSONArray photoArray = JSONObject.parseObject(imgJson).getJSONArray("photo");
                    // The array has nine slots filled from index 0, and slots past the photo count
                    // stay null. For example, two photos fill indexes 0 and 1 and leave seven
                    // nulls.
                    String[] imgArray = new String[9];
                    String[] clearArray = new String[0];
                    for (int i = 0; i < photoArray.size(); i++) {
                        JSONObject temp = photoArray.getJSONObject(i);
                        // img urls are trimmed of surrounding whitespace, while the clear urls in
                        // the branch below are stored as returned.
                        imgArray[i] = temp.getString("url").trim();
                    }
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(Hh31014_ShipTimeformationDetailActivity.this, 3, GridLayoutManager.VERTICAL, false);
                    shipPicList.setLayoutManager(gridLayoutManager);
                    Hh31013_ShipPicListAdapter adapter = new Hh31013_ShipPicListAdapter(Hh31014_ShipTimeformationDetailActivity.this, imgArray, clearArray);
                    shipPicList.setAdapter(adapter);
                } else {
                    // Each array is filled index by index from its own photo list. Index i refers
                    // to the same photo in both arrays only when the server lists the photos in
                    // the same order.
                    JSONArray photoArrayClear = JSONObject.parseObject(clearImgJson).getJSONArray("photo");

                    String[] clearArray = new String[9];
                    for (int i = 0; i < photoArrayClear.size(); i++) {
                        JSONObject temp = photoArrayClear.getJSONObject(i);
                        clearArray[i] = temp.getString("url");
                    }

                    JSONArray photoArray = JSONObject.parseObject(imgJson).getJSONArray("photo");
                    String[] imgArray = new String[9];
                    for (int i = 0; i < photoArray.size(); i++) {
                        JSONObject temp = photoArray.getJSONObject(i);
                        imgArray[i] = temp.getString("url").trim();
                    }
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(Hh31014_ShipTimeformationDetailActivity.this, 3, GridLayoutManager.VERTICAL, false);
                    shipPicList.setLayoutManager(gridLayoutManager);
                    Hh31013_ShipPicListAdapter adapter = new Hh31013_ShipPicListAdapter(Hh31014_ShipTimeformationDetailActivity.this, imgArray, clearArray);
                    shipPicList.setAdapter(adapter);
                }

                // The avatar is shown through GlideCircleTransform, and avatar_defalt is shown
                // instead when loading fails.
                Glide.with(Hh31014_ShipTimeformationDetailActivity.this)
                        .load(detailObj.getString("userimg"))
                        .bitmapTransform(new GlideCircleTransform(Hh31014_ShipTimeformationDetailActivity.this))
                        .error(R.drawable.avatar_defalt)
                        .into(headImage);

                // Stored last, after all the views are filled. head_img reads this value when the
                // avatar is clicked.
                Hh31014_ShipTimeformationDetailActivity.this.creatorId = detailObj.getString("create_uid");
            }


            @Override
            public void requestFailure(int statusCode, String errorMsg) {
                // Only a 504 is handled. Any other failure of the detail request leaves the views
                // unfilled and shows no message.
                if (504 == statusCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.head_img)
    public void head_img(View view) {
        // Passes the creator id under "uid". A click before the detail request succeeds sends
        // null.
        Bundle bundle = new Bundle();
        bundle.putString("uid", this.creatorId);
        openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
    }

    /**
     * Adds this item to the user's collection. The icons are swapped and a toast is shown right
     * away, before the server replies, and the callback only toasts the outcome of the request.
     */
    @OnClick(R.id.release)
    public void release(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject param = new JSONObject();
        param.put("token", token);
        param.put("sid", id);

        Api.addToMyCollectionShip(this, param, new OnRequestDataListener() {

            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                toast("已收藏");
            }

            @Override
            public void requestFailure(int statusCode, String errorMsg) {
                toast(errorMsg);
                if (504 == statusCode){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

        collectImage.setVisibility(View.GONE);
        collectedImage.setVisibility(View.VISIBLE);

        Toast.makeText(this, "收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes this item from the collection, mirroring release. The icons are swapped back
     * immediately, whatever the server replies.
     */
    @OnClick(R.id.released)
    public void released(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject param = new JSONObject();
        param.put("token", token);
        param.put("sid", id);

        Api.delCollectionShip(this, param, new OnRequestDataListener() {

            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                toast("已取消收藏");
            }

            @Override
            public void requestFailure(int statusCode, String errorMsg) {
                toast(errorMsg);
                if (504 == statusCode){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });


        collectImage.setVisibility(View.VISIBLE);
        collectedImage.setVisibility(View.GONE);

        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.share)
    public void share() {
        shareDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.MyAlertDialog)).create();

        // The y component of Utile.getNavigationBarSize is the vertical offset for the
        // bottom-gravity popup. It raises the popup by that many pixels from the bottom edge.
        int navHeight = Utile.getNavigationBarSize(this).y;

        LayoutInflater layoutInflater = LayoutInflater.from(Hh31014_ShipTimeformationDetailActivity.this);
        View shareView = layoutInflater.inflate(R.layout.alert_dialog_share, null);
        sharePopup = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background together with setFocusable lets the popup take key events, so a back press
        // or an outside tap dismisses it.
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        sharePopup.setFocusable(true);
        // educationLayout only supplies the window token for showAtLocation. The popup's position
        // comes from the gravity and the offsets.
        sharePopup.showAtLocation(educationLayout, Gravity.BOTTOM, 0, navHeight);

        final LinearLayout wechatMomentsContainer = (LinearLayout) shareView.findViewById(R.id.share_wechat_moment_container);
        final LinearLayout wechatContainer = (LinearLayout) shareView.findViewById(R.id.share_wechat_container);
        final LinearLayout qqContainer = (LinearLayout) shareView.findViewById(R.id.share_qq_container);
        final LinearLayout zoneContainer = (LinearLayout) shareView.findViewById(R.id.share_zone_container);
        final LinearLayout sinaContainer = (LinearLayout) shareView.findViewById(R.id.share_sina_container);

        Utile.shareChance(Hh31014_ShipTimeformationDetailActivity.this, wechatMomentsContainer, wechatContainer, qqContainer, zoneContainer, sinaContainer);

        final ImageView imageLiveQzone = (ImageView) shareView.findViewById(R.id.image_live_share_qzone);
        final ImageView imageLiveQq = (ImageView) shareView.findViewById(R.id.image_live_share_qq);
        final ImageView imageLiveSina = (ImageView) shareView.findViewById(R.id.image_live_share_sina);
        final ImageView imageLiveWechat = (ImageView) shareView.findViewById(R.id.image_live_share_wechat);
        final ImageView imageLiveWechatMoment = (ImageView) shareView.findViewById(R.id.image_live_share_wechat_moment);
        TextView cancelText = (TextView) shareView.findViewById(R.id.tv_cancel);

        // All five icons route to this activity's onClick, which tells them apart by view id.
        imageLiveQzone.setOnClickListener(this);
        imageLiveQq.setOnClickListener(this);
        imageLiveSina.setOnClickListener(this);
        imageLiveWechat.setOnClickListener(this);
        imageLiveWechatMoment.setOnClickListener(this);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
    }


    /**
     * Each icon click first asks the server for share data for this item, tagged "ship". The reply
     * then configures thirdShare for the clicked platform. v is final so the callback can switch
     * on its id.
     */
    @Override
    public void onClick(final View v) {

        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject param = new JSONObject();
        param.put("token", token);
        param.put("id", id);
        param.put("flag", "ship");

        Api.shareVideo(this, param, new OnRequestDataListener() {

            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                JSONObject data = response.getJSONObject("data");

                // An id outside these five cases does nothing after the request.
                switch (v.getId()) {
                    case R.id.image_live_share_wechat_moment:

                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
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
                        // QQ and QZone receive the link through setTitleUrl rather than setUrl,
                        // and no share type is set for them.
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
                        // Sina gets only the text and the image url, with no title or link.
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                }
            }

            @Override
            public void requestFailure(int statusCode, String errorMsg) {
                // Unlike the detail request, a failed share request always shows the server
                // message before the 504 check.
                toast(errorMsg);
                if (504 == statusCode){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Share outcomes are ignored, and all three status callbacks are empty.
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
