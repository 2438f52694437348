/*
 * Shows another user's profile, looked up by the "uid" extra, together with a horizontal strip of
 * that user's photo posts and follow and friend controls. onCreate reads the uid, builds the list
 * and adapter, then starts three requests: profile, photos and friend status. The profile response
 * fills the text views and caches the nickname, avatar, signature and attention status, and these
 * are forwarded whenever the user's moments page is opened. Following and unfollowing go through
 * two paths: the attention row, whose label text is the state it reads, and the two follow
 * buttons, which swap visibility. Each failure callback with response code 504 opens the re-login
 * screen and closes this one.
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

import com.alibaba.fastjson.JSONArray;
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

//个人资料
public class Hh0002_OwnStudentDataActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.text_user_nick)
    TextView textUserNick;//你的名字


    @Bind(R.id.attention_linear)
    LinearLayout attentionLinear;

    @Bind(R.id.text_attention)
    TextView textAttention;
    @Bind(R.id.fri_set)
    ImageView friSet;
    /**
     * Owned by this activity and shared with the adapter. loadFourPics clears and refills it, then
     * notifies the adapter.
     */
    private Hh0002_GetPersonalInfoAdapter personalInfoAdapter;
    private ArrayList<PersonalInfoItem> personalInfoItems;
    @Bind(R.id.recyclerView_friend)
    RecyclerView recyclerViewFriend;////好友发布

    @Bind(R.id.image_user_avatar)
    ImageView imageUserAvatar;//头像

    @Bind(R.id.text_user_sign)
    TextView textUserSign;//签名
    @Bind(R.id.text_user_name)
    TextView textUserName;//姓名
    @Bind(R.id.text_user_sex)
    TextView textUserSex;//性别
    @Bind(R.id.text_user_birthday)
    TextView textUserBirthday;//生日
    @Bind(R.id.text_user_city)
    TextView textUserCity;//城市
    @Bind(R.id.mobile_status)
    TextView mobileStatus;//手机号
    @Bind(R.id.text_user_email)
    TextView textUserEmail;//邮箱
    @Bind(R.id.text_user_tag)
    TextView textUserTag;


    @Bind(R.id.add_follow)
    ImageView addFollow;//关注状态
    @Bind(R.id.add_follow_true)
    ImageView addFollowTrue;
    /**
     * These four are filled only by a successful profile response and stay null until then. The
     * moments page therefore gets nulls if it is opened before that response arrives.
     */
    private String attentionStatus;
    private String nickname;
    private String avatar;
    private String sign;
    @Bind(R.id.text_top_title)
    TextView textTopTitle;
    @Bind(R.id.btn_follow1)
    Button followButton1;
    @Bind(R.id.btn_follow2)
    Button followButton2;
    /**
     * Set at the start of loadPersonalInfo, even when that method returns early, and reused by the
     * follow and unfollow requests.
     */
    String token;
    String userId;//用户id

    /**
     * Puts the cached profile values into the bundle, using the same keys as the list item
     * listener in onCreate.
     */
    @OnClick(R.id.friends_cycle_linear)
    public void friends_cycle_linear(View view) {//跳转到朋友圈主页
        Bundle bundle = new Bundle();
        bundle.putString("id", userId);
        bundle.putString("attention_status", attentionStatus);
        bundle.putString("nickname", nickname);
        bundle.putString("avatar", avatar);
        bundle.putString("sign", sign);
        openActivity(Hh21006_ExcellentArticlesOtherActivity.class, bundle);
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // RESULT_OK tells the caller the screen was left by the back control; the follow state may
        // have changed in the meantime.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_stranger_data;
    }//加载页面

    /**
     * Reloads the profile and photos whenever the screen comes back from being stopped, for
     * example after the remarks page closes. The friend status is not checked again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadPersonalInfo();
        loadFourPics();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read from the launching intent, and that intent does not depend on
        // super.onCreate.
        Bundle extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        // textTopTitle is used right after super.onCreate, so the bound views must be ready by the
        // time it returns.
        textTopTitle.setText("个人信息");//个人信息
        if (extras != null) {
            // Without a "uid" extra, userId stays null, and loadPersonalInfo then sends no
            // request.
            userId = extras.getString("uid");//判断是否有uid传递过来
        }
        // This runs before the list exists, but its callback only touches views and string fields,
        // so that order is fine.
        loadPersonalInfo();//加载好友个人信息
        // The list and the adapter must exist before loadFourPics, because its success callback
        // clears the list and notifies the adapter.
        if (personalInfoItems == null) {
            personalInfoItems = new ArrayList<>();
        }
        personalInfoItems.clear();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewFriend.setLayoutManager(manager);
        personalInfoAdapter = new Hh0002_GetPersonalInfoAdapter(this, personalInfoItems);
        recyclerViewFriend.setAdapter(personalInfoAdapter);
        // The position is ignored, so any thumbnail opens the same moments page with the same
        // bundle as the friends_cycle_linear row.
        personalInfoAdapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) { //跳转到朋友圈主页
                Bundle bundle = new Bundle();
                bundle.putString("id", userId);
                bundle.putString("attention_status", attentionStatus);
                bundle.putString("nickname", nickname);
                bundle.putString("avatar", avatar);
                bundle.putString("sign", sign);
                openActivity(Hh21006_ExcellentArticlesOtherActivity.class, bundle);
            }
        });
        loadFourPics();
        // When the response flag is "1", the remarks icon is shown; for any other value it is
        // hidden.
        checkFriendStatus();
    }

    @OnClick(R.id.attention_linear)
    public void attention_linear(View view) {
        // Disabled until either callback runs, so a second tap cannot start an overlapping add or
        // cancel request. Both outcomes enable it again.
        attentionLinear.setEnabled(false);
        JSONObject addAttentionParams = new JSONObject();
        addAttentionParams.put("token", token);
        addAttentionParams.put("uid", userId);
        // The label text is the state. "关注" sends an add request; any other text, such as "已关注",
        // sends a cancel request. Each success callback sets the opposite label, so the next tap
        // reverses it.
        if ("关注".equals(textAttention.getText())) {
            Api.addAttentionNew(Hh0002_OwnStudentDataActivity.this, addAttentionParams, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int responseCode, JSONObject response) {
                    addFollowTrue.setVisibility(View.VISIBLE);
                    addFollow.setVisibility(View.GONE);
                    textAttention.setText("已关注");
                    Toast.makeText(getApplicationContext(), "已关注", Toast.LENGTH_SHORT).show();
                    attentionLinear.setEnabled(true);
                }

                @Override
                public void requestFailure(int responseCode, String tips) {
                    attentionLinear.setEnabled(true);
                    toast(tips);
                    if (504 == responseCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            Api.cancelAttentionNew(Hh0002_OwnStudentDataActivity.this, addAttentionParams, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int responseCode, JSONObject response) {
                    textAttention.setText("关注");
                    addFollow.setVisibility(View.VISIBLE);
                    addFollowTrue.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "已取关", Toast.LENGTH_SHORT).show();
                    attentionLinear.setEnabled(true);
                }

                @Override
                public void requestFailure(int responseCode, String tips) {
                    attentionLinear.setEnabled(true);
                    toast(tips);
                    if (504 == responseCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 点击进入好友备注页面
     */
    @OnClick(R.id.fri_set)
    public void fri_set() {
        Bundle bundle = new Bundle();
        bundle.putString("ouid", userId);
        openActivity(Hh0002_RemarksActivity.class, bundle);
    }

    /**
     * 判断是否好友
     */
    private void checkFriendStatus() {
        // This local token is read fresh from preferences and shadows the field, so the check
        // works even if loadPersonalInfo has not yet run.
        String token = (String) SharePrefsUtils.get(Hh0002_OwnStudentDataActivity.this, "user", "token", "");
        JSONObject checkFriendParams = new JSONObject();
        checkFriendParams.put("token", token);
        checkFriendParams.put("ouid", userId);
        Api.isFrd(Hh0002_OwnStudentDataActivity.this, checkFriendParams, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int responseCode, JSONObject response) {
                JSONObject jsonData = response.getJSONObject("data");
                String flag = jsonData.getString("flag");
                if ("1".equals(flag)) {
                    friSet.setVisibility(View.VISIBLE);
                } else {
                    friSet.setVisibility(View.GONE);
                }
            }

            @Override
            public void requestFailure(int responseCode, String tips) {
                toast(tips);
                if (504 == responseCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * 加载个人信息
     */
    private void loadPersonalInfo() {
        token = (String) SharePrefsUtils.get(this, "user", "token", "");
        // If either value is empty, no request is made and the views keep their layout defaults.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            return;
        }
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("token", token);
        jsonParams.put("uid", userId);
        Api.getStudentPersonalInfo(Hh0002_OwnStudentDataActivity.this, jsonParams, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int responseCode, JSONObject response) {
                JSONObject jsonData = response.getJSONObject("data");
                attentionStatus = jsonData.getString("attention_status");
                nickname = jsonData.getString("nickname");
                avatar = jsonData.getString("avatar");
                sign = jsonData.getString("signature");
                // The nickname fills both the name row and the header nick.
                textUserName.setText(jsonData.getString("nickname"));
                textUserNick.setText(jsonData.getString("nickname"));
                // Only "1" shows "男"; every other value, including "0" or "2", shows "女".
                if(jsonData.getString("sex").equals("1")){
                    textUserSex.setText("男");
                }else {
                    textUserSex.setText("女");
                }
                textUserBirthday.setText(jsonData.getString("birthday"));
                textUserCity.setText(jsonData.getString("location"));
                mobileStatus.setText(jsonData.getString("mobile"));
                textUserEmail.setText(jsonData.getString("mail"));
                textUserTag.setText(jsonData.getString("tag"));
                textUserSign.setText(jsonData.getString("signature"));
                // The avatar is loaded asynchronously and cropped to a circle; a failed load shows
                // the default avatar drawable.
                Glide.with(Hh0002_OwnStudentDataActivity.this).load(jsonData.getString("avatar")).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(Hh0002_OwnStudentDataActivity.this)).into(imageUserAvatar);
                // Both follow icons are hidden in either branch; only the label text differs. The
                // icons become visible only after a tap on the attention row succeeds.
                if ("1".equals(jsonData.getString("attention_status"))) {
                    textAttention.setText("已关注");
                    addFollowTrue.setVisibility(View.GONE);
                    addFollow.setVisibility(View.GONE);

                } else {
                    textAttention.setText("关注");
                    addFollow.setVisibility(View.GONE);
                    addFollowTrue.setVisibility(View.GONE);
                }
                // Example: attention_status "1" shows followButton2 (unfollow) and hides
                // followButton1. Any other value, including a missing one, shows followButton1.
                if("1".equals(jsonData.getString("attention_status"))){
                    followButton1.setVisibility(View.GONE);
                    followButton2.setVisibility(View.VISIBLE);
                } else {
                    followButton1.setVisibility(View.VISIBLE);
                    followButton2.setVisibility(View.GONE);
                }

            }

            @Override
            public void requestFailure(int responseCode, String tips) {
                toast(tips);
                if (504 == responseCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Sends the same cancel request as the attention row, but on success it only swaps the two
     * buttons. textAttention and the icons are not updated, so the two controls can show different
     * states until the profile is reloaded.
     */
    private void unfollowUser() {
        JSONObject addAttentionParams = new JSONObject();
        addAttentionParams.put("token", token);
        addAttentionParams.put("uid", userId);
        Api.cancelAttentionNew(Hh0002_OwnStudentDataActivity.this, addAttentionParams, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int responseCode, JSONObject response) {
                followButton1.setVisibility(View.VISIBLE);
                followButton2.setVisibility(View.GONE);
                toast("取消关注成功");
            }
            @Override
            public void requestFailure(int responseCode, String tips) {
                toast(tips);
                if (504 == responseCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }


    // 关注用户
    @OnClick(R.id.btn_follow1)
    public void btnFollow1() {
        followUser();
    }
    // 取消关注用户
    @OnClick(R.id.btn_follow2)
    public void btnFollow2() {
        unfollowUser();
    }
    /**
     * The mirror of unfollowUser: it uses the same token and uid parameters, and on success only
     * the buttons change.
     */
    private void followUser() {// 先获取别人的id 传 token
        JSONObject addAttentionParams = new JSONObject();
        addAttentionParams.put("token", token);
        addAttentionParams.put("uid", userId);
        Api.addAttentionNew(Hh0002_OwnStudentDataActivity.this, addAttentionParams, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int responseCode, JSONObject response) {
                followButton1.setVisibility(View.GONE);
                followButton2.setVisibility(View.VISIBLE);
                toast("关注成功");

            }

            @Override
            public void requestFailure(int responseCode, String tips) {
                toast(tips);
                if (504 == responseCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * 获取好友发布四张图片
     */
    private void loadFourPics() {
        // Only the user id is sent; no token is included.
        JSONObject params = new JSONObject();
        params.put("id", userId);
        Api.getFourpic(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int responseCode, JSONObject response) {
                // Clearing the list first means repeated loads, for example from onRestart,
                // replace the items instead of adding to them.
                personalInfoItems.clear();
                JSONArray getFourPicArray = response.getJSONArray("data");
                for (int i = 0; i < getFourPicArray.size(); i++) {
                    PersonalInfoItem personalInfoItem = new PersonalInfoItem();
                    JSONObject friendCycleItem = getFourPicArray.getJSONObject(i);
                    String placeData = friendCycleItem.getString("place");
                    // "place" holds a JSON document stored as a string, so it is parsed a second
                    // time to reach the photo array.
                    JSONObject placeDataJson = JSONObject.parseObject(placeData);
                    JSONArray jsonImage = placeDataJson.getJSONArray("photo");
                    // Only posts with at least one photo produce an item. Example: if the data has
                    // post A with two photos and post B with none, the first URLs are added to
                    // imageUrls and the list ends with one item.
                    if (jsonImage.size() > 0) {
                        for (int j = 0; j < jsonImage.size(); j++) {
                            JSONObject imgOject = jsonImage.getJSONObject(j);
                            String url = imgOject.getString("url");
                            imageUrls.add(url);
                        }
                        for (int j = 0; j < imageUrls.size(); j++) {
                            personalInfoItem.setImg(imageUrls.get(j));
                        }
                        personalInfoItems.add(personalInfoItem);
                    }
                }
                // The notify call comes after the loop, so the adapter redraws once per response
                // rather than once per item.
                personalInfoAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int responseCode, String tips) {
                // Unlike the other callbacks, this one shows no toast for other failure codes;
                // only a 504 has any visible effect.
                if (504 == responseCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Clicks on the bound views reach the annotated methods through the binder's own listeners, so
     * this handler does nothing.
     */
    @Override
    public void onClick(View view) {
    }
}
