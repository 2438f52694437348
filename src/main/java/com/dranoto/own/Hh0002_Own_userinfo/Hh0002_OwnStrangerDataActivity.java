/*
 * Shows another user's profile and lets the current user follow or unfollow them. onCreate reads
 * the target uid from the intent extras, then starts three independent requests: the profile text
 * and avatar, the photo items for a horizontal list, and the friend flag that toggles the remarks
 * icon. Profile results are cached in fields and forwarded to the articles screen. The token field
 * is filled by the profile load and reused by the follow calls. A failure with code 504 from any
 * request opens the relogin screen and closes this one.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.excellent_articles.activity.Hh21006_ExcellentArticlesOtherActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.Hh0002_RemarksActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0002_OwnStrangerDataActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.fri_set)
    ImageView friSetImage;
    @Bind(R.id.btn_follow1)
    Button followButton1;
    @Bind(R.id.btn_follow2)
    Button followButton2;
    @Bind(R.id.recyclerView_friend)
    RecyclerView friendRecyclerView;
    @Bind(R.id.image_user_avatar)
    ImageView avatarImage;
    @Bind(R.id.text_user_nick)
    TextView userNickText;
    @Bind(R.id.text_top_title)
    TextView topTitleText;
    @Bind(R.id.text_user_sign)
    TextView signText;
    @Bind(R.id.text_user_name)
    TextView nameText;
    @Bind(R.id.text_user_sex)
    TextView sexText;
    @Bind(R.id.text_user_birthday)
    TextView birthdayText;
    @Bind(R.id.text_user_city)
    TextView cityText;
    @Bind(R.id.mobile_status)
    TextView mobileStatusText;
    @Bind(R.id.text_user_email)
    TextView emailText;
    @Bind(R.id.text_user_tag)
    TextView tagText;

    @Bind(R.id.add_follow)
    ImageView addFollowImage;
    @Bind(R.id.add_follow_true)
    ImageView addFollowTrueImage;
    @Bind(R.id.attention_linear)
    LinearLayout attentionLayout;
    @Bind(R.id.text_attention)
    TextView attentionText;

    /**
     * userId comes from the "uid" extra and is sent as uid, ouid or id depending on the request.
     * token is set only in loadPersonalInfo, so the follow calls send whatever value it held then.
     */
    String userId;
    String token;

    /**
     * This list is shared with infoAdapter. loadFourPics refills this same instance in place and
     * then notifies the adapter, so it is created once and never reassigned.
     */
    private ArrayList<PersonalInfoItem> infoItems;

    private Hh0002_GetPersonalInfoAdapter infoAdapter;

    /**
     * Cached from the last successful profile response. These fields are null until that response
     * arrives and are passed as they are to the articles screen.
     */
    private  String attentionStatus;
    private  String nickname;
    private  String avatarUrl;
    private  String sign;
    /**
     * Forwards the cached profile fields to the articles screen. If the row is tapped before the
     * profile loads, every extra except id is null.
     */
    @OnClick(R.id.friends_cycle_linear)
    public void friends_cycle_linear(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id",userId);
        bundle.putString("attention_status",attentionStatus);
        bundle.putString("nickname",nickname);
        bundle.putString("avatar",avatarUrl);
        bundle.putString("sign",sign);
        openActivity(Hh21006_ExcellentArticlesOtherActivity.class, bundle);

    }
    /**
     * Reports RESULT_OK to the caller whether or not anything changed on this screen.
     */
    @OnClick(R.id.image_back)
    public void back(View view) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_stranger_data;
    }

    /**
     * Reloads the profile and photos when the user returns to this screen; the friend flag is not
     * reloaded here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadPersonalInfo();
        loadFourPics();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate. topTitleText is used right after that call,
        // so the base class must have set the layout and bound the views by then.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        topTitleText.setText("个人信息");
        // Without extras, userId stays null for every request below.
        if (bundle != null) {
            userId = bundle.getString("uid");
        }
        loadPersonalInfo();//加载个人信息
        if (infoItems == null) {
            infoItems = new ArrayList<>();
        }
        infoItems.clear();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The horizontal orientation puts the photo items in one sideways-scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        friendRecyclerView.setLayoutManager(layoutManager);
        infoAdapter = new Hh0002_GetPersonalInfoAdapter(this, infoItems);
        friendRecyclerView.setAdapter(infoAdapter);

        // Tapping any photo item opens the same articles screen as the friends-cycle row. The
        // position argument is ignored.
        infoAdapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",userId);
                bundle.putString("attention_status",attentionStatus);
                bundle.putString("nickname",nickname);
                bundle.putString("avatar",avatarUrl);
                bundle.putString("sign",sign);
                openActivity(Hh21006_ExcellentArticlesOtherActivity.class, bundle);

            }
        });
        // This request starts only after the adapter is attached, because its success handler
        // clears infoItems and notifies infoAdapter.
        loadFourPics();
        loadFriendStatus();
    }

    @OnClick(R.id.attention_linear)
    public void attention_linear(View view) {
        // The row stays disabled until the request answers, and both handlers re-enable it, so a
        // second tap cannot start a parallel request.
        attentionLayout.setEnabled(false);
        com.alibaba.fastjson.JSONObject personalJson = new com.alibaba.fastjson.JSONObject();//创建fastjson对象
        personalJson.put("token", token);
        personalJson.put("uid",userId);
        // The current label decides the action. While it reads the follow label, a tap follows;
        // any other text unfollows. Each success switches the label and icons to the other state.
        if("关注".equals(attentionText.getText())){
            Api.addAttentionNew(this, personalJson, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, com.alibaba.fastjson.JSONObject data) {
                    addFollowTrueImage.setVisibility(View.VISIBLE);
                    addFollowImage.setVisibility(View.GONE);
                    attentionText.setText("已关注");
                    Toast.makeText(getApplicationContext(),"已关注",Toast.LENGTH_SHORT).show();
                    attentionLayout.setEnabled(true);
                }

                @Override
                public void requestFailure(int code, String msg) {
                    attentionLayout.setEnabled(true);
                    toast(msg);
                    // Code 504 from any request here opens the relogin screen and closes this one.
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }else {
            Api.cancelAttentionNew(this, personalJson, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, com.alibaba.fastjson.JSONObject data) {
                    attentionText.setText("关注");
                    addFollowImage.setVisibility(View.VISIBLE);
                    addFollowTrueImage.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(),"已取关",Toast.LENGTH_SHORT).show();
                    attentionLayout.setEnabled(true);
                }

                @Override
                public void requestFailure(int code, String msg) {
                    attentionLayout.setEnabled(true);
                    toast(msg);
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }

    }


    @OnClick(R.id.fri_set)
    public void fri_set() {
        Bundle bundle = new Bundle();
        bundle.putString("ouid", userId);
        openActivity(Hh0002_RemarksActivity.class, bundle);
    }


    @Override
    public void onClick(View view) {
    }


    /**
     * Reads the token from preferences itself instead of using the token field, so it does not
     * depend on loadPersonalInfo having answered.
     */
    private void loadFriendStatus() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("ouid", userId);
        Api.isFrd(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {

                JSONObject friendData = data.getJSONObject("data");
                String flag = friendData.getString("flag");
                // A flag of "1" shows the icon that opens Hh0002_RemarksActivity through fri_set;
                // any other value hides it.
                if ("1".equals(flag)) {

                    friSetImage.setVisibility(View.VISIBLE);
                } else {

                    friSetImage.setVisibility(View.GONE);
                }


            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }


    /**
     * If the stored token is empty, no request is sent and the cached profile fields keep their
     * previous values, which are null on the first load.
     */
    private void loadPersonalInfo() {
        token = (String) SharePrefsUtils.get(this, "user", "token", "");
        if (!StringUtils.isEmpty(token)) {
            com.alibaba.fastjson.JSONObject personalJson = new com.alibaba.fastjson.JSONObject();//创建fastjson对象
            personalJson.put("token", token);
            personalJson.put("uid", userId);
            Api.getTeacherPersonalInfo(Hh0002_OwnStrangerDataActivity.this, personalJson, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, com.alibaba.fastjson.JSONObject data) {
                    com.alibaba.fastjson.JSONObject object = data.getJSONObject("data");
                    // These four values are kept for the articles screen; the remaining fields go
                    // straight into the views.
                    attentionStatus = object.getString("attention_status");
                    nickname = object.getString("nickname");
                    avatarUrl = object.getString("avatar");
                    sign = object.getString("signature");
                    nameText.setText(object.getString("nickname"));
                    userNickText.setText(object.getString("nickname"));
                    // A sex value of "1" shows the male label, and every other value shows the
                    // female label.
                    if (object.getString("sex").equals("1")) {
                        sexText.setText("男");
                    } else {
                        sexText.setText("女");
                    }
                    birthdayText.setText(object.getString("birthday"));
                    cityText.setText(object.getString("location"));
                    mobileStatusText.setText(object.getString("mobile"));
                    emailText.setText(object.getString("mail"));
                    tagText.setText(object.getString("tag"));
                    signText.setText(object.getString("signature"));
                    // Glide loads the avatar with GlideCircleTransform applied and falls back to
                    // the default icon when loading fails.
                    Glide.with(Hh0002_OwnStrangerDataActivity.this).load(object.getString("avatar")).
                            error(R.drawable.icon_avatar_default).
                            transform(new GlideCircleTransform(Hh0002_OwnStrangerDataActivity.this)).into(avatarImage);
                    if ("1".equals(object.getString("attention_status"))){
                        attentionText.setText("已关注");
                        addFollowTrueImage.setVisibility(View.GONE);
                        addFollowImage.setVisibility(View.GONE);
                    }else {
                        attentionText.setText("关注");
                        addFollowImage.setVisibility(View.GONE);
                        addFollowTrueImage.setVisibility(View.GONE);
                    }

                    // btnFollow2 calls unfollowUser, so followButton2 is the unfollow button. For
                    // example, "1" hides followButton1 and shows followButton2, while "0" or a
                    // missing value does the reverse.
                    if("1".equals(object.getString("attention_status"))){
                        followButton1.setVisibility(View.GONE);
                        followButton2.setVisibility(View.VISIBLE);
                    } else {
                        followButton1.setVisibility(View.VISIBLE);
                        followButton2.setVisibility(View.GONE);
                    }

                }

                @Override
                public void requestFailure(int code, String msg) {
                    toast(msg);
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });

        }

    }


    @OnClick(R.id.btn_follow1)
    public void btnFollow1(){
        followUser();

    }

    @OnClick(R.id.btn_follow2)
    public void btnFollow2(){
        unfollowUser();
    }


    /**
     * Uses the token field filled by loadPersonalInfo. On success it swaps to the unfollow button
     * and leaves attentionText and the follow icons as they were.
     */
    private void followUser(){
        com.alibaba.fastjson.JSONObject followJson = new com.alibaba.fastjson.JSONObject();
        followJson.put("token", token);
        followJson.put("uid", userId);
        Api.addAttentionNew(this, followJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, com.alibaba.fastjson.JSONObject data) {
                followButton1.setVisibility(View.GONE);
                followButton2.setVisibility(View.VISIBLE);
                toast("关注成功");
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }


    /**
     * Mirrors followUser: it cancels the follow and, on success, swaps back to followButton1.
     */
    private void unfollowUser(){

        com.alibaba.fastjson.JSONObject followJson = new com.alibaba.fastjson.JSONObject();
        followJson.put("token", token);
        followJson.put("uid", userId);
        Api.cancelAttentionNew(this, followJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, com.alibaba.fastjson.JSONObject data) {
                followButton1.setVisibility(View.VISIBLE);
                followButton2.setVisibility(View.GONE);
                toast("取消关注成功");
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }



    private ArrayList<String> photoUrls = new ArrayList<>();

    /**
     * Fetches the user's photo entries by id, with no token sent. Each successful response
     * replaces the contents of infoItems.
     */
    private void loadFourPics() {

        com.alibaba.fastjson.JSONObject fourPicJson = new com.alibaba.fastjson.JSONObject();
        fourPicJson.put("id", userId);
        Api.getFourpic(this, fourPicJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, com.alibaba.fastjson.JSONObject data) {

                infoItems.clear();
                com.alibaba.fastjson.JSONArray jsonArray = data.getJSONArray("data");
                for (int i = 0; i < jsonArray.size(); i++) {
                    PersonalInfoItem personalInfoItem = new PersonalInfoItem();
                    com.alibaba.fastjson.JSONObject object = jsonArray.getJSONObject(i);
                    // The "place" value is itself a JSON string, so it is parsed again to reach
                    // its photo array.
                    com.alibaba.fastjson.JSONObject object1 = com.alibaba.fastjson.JSONObject.parseObject(object.getString("place"));
                    com.alibaba.fastjson.JSONArray jsonArrayphoto = object1.getJSONArray("photo");
                    // An entry whose photo array is empty adds no item, so the list can be shorter
                    // than the response: three entries with one empty photo array yield two items.
                    if (jsonArrayphoto.size() > 0) {
                        for (int j = 0; j < jsonArrayphoto.size(); j++) {
                            com.alibaba.fastjson.JSONObject objectPhoto = jsonArrayphoto.getJSONObject(j);
                            String url = objectPhoto.getString("url");
                            photoUrls.add(url);
                        }
                        for (int j = 0; j < photoUrls.size(); j++) {
                            personalInfoItem.setImg(photoUrls.get(j));
                        }
                        infoItems.add(personalInfoItem);
                    }
                }
                // Called once after the whole rebuild, even when no items were added, so an empty
                // response clears the row.
                infoAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String msg) {
                // Failures other than 504 are dropped here without a message.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }


}
