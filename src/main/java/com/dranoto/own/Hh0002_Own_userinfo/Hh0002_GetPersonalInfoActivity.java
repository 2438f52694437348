/*
 * Shows another user's profile: name, sex, birthday, city, phone, email, tag, signature, avatar, a
 * row of photos, and follow and friend state. onCreate reads the uid and key extras and sets up a
 * horizontal RecyclerView over the items list. It then fires three independent requests:
 * loadUserInfo fills the text views and follow state, loadPhotos refills items and notifies the
 * adapter, and loadFriendStatus shows or hides the remark pencil. The follow toggles and the
 * article and remark screens reuse userId plus the nickname, avatar, sign and attentionStatus that
 * loadUserInfo captures, so those values are filled only once its reply arrives. onRestart repeats
 * the profile and photo loads, and any request failing with status 504 opens the relogin screen
 * and closes this one.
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

import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVOSCloud;
import com.bumptech.glide.Glide;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.excellent_articles.activity.Hh21006_ExcellentArticlesOtherActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_RemarksActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 查看其他用户的个人资料
 */
public class Hh0002_GetPersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    //全局的Friend缓存
    private static LCIMProfileCache profileCache;


    @Bind(R.id.friends_cycle_linear)
    LinearLayout friendsCycleLinear;
    @Bind(R.id.recyclerView_friend)
    RecyclerView friendRecyclerView;//四张照片
    @Bind(R.id.image_user_avatar)
    ImageView avatarImage;//头像
    @Bind(R.id.text_user_nick)
    TextView nickText;//昵称
    @Bind(R.id.text_top_title)
    TextView titleText;//标题
    @Bind(R.id.text_user_sign)
    TextView signText;// 个人简介
    @Bind(R.id.text_user_name)
    TextView nameText;//姓名
    @Bind(R.id.text_user_sex)
    TextView sexText;// 性别
    @Bind(R.id.text_user_birthday)
    TextView birthdayText;//生日
    @Bind(R.id.text_user_city)
    TextView cityText;// 所在城市
    @Bind(R.id.mobile_status)
    TextView mobileStatusText;//手机
    @Bind(R.id.text_user_email)
    TextView emailText;//邮箱
    @Bind(R.id.text_user_tag)
    TextView tagText;//标签
    @Bind(R.id.add_follow)
    ImageView addFollowImage;// 加号
    @Bind(R.id.btn_follow1)
            Button followButton1;// 关注
    @Bind(R.id.btn_follow2)
    Button followButton2;// 取消 关注
    @Bind(R.id.add_follow_true)
    ImageView addFollowTrueImage;// 关注的打勾
    @Bind(R.id.attention_linear)
    LinearLayout attentionLinear;//关注Linear
    @Bind(R.id.text_attention)
    TextView attentionText;//是否关注
    @Bind(R.id.fri_set)
    ImageView friSetImage;//备注入口的铅笔一样的图标
    /**
     * Backing list handed to the adapter in onCreate. loadPhotos clears and refills it in place,
     * so the adapter keeps seeing the same list object.
     */
    private ArrayList<PersonalInfoItem> items;//照片数据

    private Hh0002_GetPersonalInfoAdapter adapter;//照片数据的适配器

    String userId;
    /**
     * Set only by loadUserInfo, from shared preferences. followUser, unfollowUser and
     * attention_linear send this value, so they rely on loadUserInfo having run first.
     */
    String token;
    /**
     * Optional "key" extra from the launching intent, forwarded unchanged in the profile request;
     * it is null when there are no extras.
     */
    String key;
    /**
     * "1" means the current user follows this one. Copied from the profile reply and passed on to
     * the article screen.
     */
    private String attentionStatus;//关注

    /**
     * 传给对方文章页面的信息
     */
    private String nickname;
    private String avatar;
    private String sign;
    private ArrayList<String> names = new ArrayList<>();

    /**
     * Opens the other user's article screen with the same five extras as a tap on a photo. Before
     * the profile reply arrives, nickname, avatar, sign and attentionStatus are still null.
     */
    @OnClick(R.id.friends_cycle_linear)
    public void friends_cycle_linear(View view) {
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
        // RESULT_OK is reported on every exit through the back arrow, whatever changed on this
        // screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_stranger_data;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * On returning from another screen, such as the remark editor opened by fri_set, re-fetches
     * the profile and photos; the friend check is not repeated.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadUserInfo();
        loadPhotos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate. titleText is used right after super.onCreate, so
        // the base class must have set the layout and bound the views by then.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        key = bundle != null ? bundle.getString("key") : null;
        titleText.setText("个人信息");
        if (bundle != null) {
            // Without extras, userId stays null and every request below is sent with a null id.
            userId = bundle.getString("uid");
        }
        loadUserInfo();//加载用户信息
        // The list lives only in a field; clearing it here keeps the new adapter from starting
        // with stale entries.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        friendRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new Hh0002_GetPersonalInfoAdapter(Hh0002_GetPersonalInfoActivity.this, items);
        friendRecyclerView.setAdapter(adapter);
        // Any photo tap opens the article screen. The position is ignored, so all photos lead to
        // the same place.
        adapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", userId);
                bundle.putString("attention_status", attentionStatus);
                bundle.putString("nickname", nickname);
                bundle.putString("avatar", avatar);
                bundle.putString("sign", sign);
                openActivity(Hh21006_ExcellentArticlesOtherActivity.class, bundle);
            }
        });
        // The three loads run concurrently and each updates only its own views, so their replies
        // may arrive in any order.
        loadPhotos();//加载图片
        loadFriendStatus();//查询是否为好友


        // The cache is static, so all instances share it. It is opened for the logged-in user's id
        // from preferences, falling back to an empty id.
        profileCache = LCIMProfileCache.getInstance();
        profileCache.initDB(AVOSCloud.applicationContext, (String) SharePrefsUtils.get(Hh0002_GetPersonalInfoActivity.this, "user", "userId", ""));
        // Drops the cached profile entry of the user being viewed.
        profileCache.deleteData(userId);
    }

    /**
     * 关注、取消关注
     *
     * @param view
     */
    @OnClick(R.id.attention_linear)
    public void attention_linear(View view) {

        // Stays disabled until a reply arrives; both callbacks re-enable it, so a second tap
        // during the request is ignored.
        attentionLinear.setEnabled(false);
        JSONObject data = new JSONObject();
        data.put("token", token);
        data.put("uid", userId);
        // The current label decides the direction: "关注" means not yet following, so this branch
        // follows. Any other text, including "已关注", unfollows.
        if ("关注".equals(attentionText.getText())) {
            Api.addAttentionNew(Hh0002_GetPersonalInfoActivity.this, data, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int statusCode, JSONObject response) {

                    // On success the checked plus icon replaces the plain one and the label flips,
                    // so the next tap takes the unfollow branch.
                    addFollowTrueImage.setVisibility(View.VISIBLE);
                    addFollowImage.setVisibility(View.GONE);
                    attentionText.setText("已关注");

                    Toast.makeText(getApplicationContext(), "已关注", Toast.LENGTH_SHORT).show();
                    attentionLinear.setEnabled(true);
                }

                @Override
                public void requestFailure(int statusCode, String msg) {
                    attentionLinear.setEnabled(true);
                    toast(msg);
                    // 504 is handled as an expired session: after the message, the relogin screen
                    // opens and this one closes.
                    if (504 == statusCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            Api.cancelAttentionNew(Hh0002_GetPersonalInfoActivity.this, data, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int statusCode, JSONObject response) {

                    attentionText.setText("关注");
                    addFollowImage.setVisibility(View.VISIBLE);
                    addFollowTrueImage.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "已取关", Toast.LENGTH_SHORT).show();
                    attentionLinear.setEnabled(true);
                }

                @Override
                public void requestFailure(int statusCode, String msg) {
                    attentionLinear.setEnabled(true);
                    toast(msg);
                    if (504 == statusCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }

            });
        }
    }

    /**
     * 好友备注入口
     */
    @OnClick(R.id.fri_set)
    public void fri_set() {//点击铅笔传递名字过去

        Bundle bundle = new Bundle();
        bundle.putString("ouid", userId);
        // The remark screen gets the name currently on screen, which loadUserInfo sets from the
        // nickname; before that reply it is whatever text the layout gave.
        bundle.putString("text_user_name", nameText.getText().toString());
        openActivity(Hh0002_RemarksActivity.class, bundle);
    }

    //查询是否为好友
    private void loadFriendStatus() {
        // Uses a local token read straight from preferences, independent of the field that
        // loadUserInfo sets.
        String token = (String) SharePrefsUtils.get(Hh0002_GetPersonalInfoActivity.this, "user", "token", "");
        JSONObject data = new JSONObject();
        data.put("token", token);
        data.put("ouid", userId);
        Api.isFrd(Hh0002_GetPersonalInfoActivity.this, data, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {

                // The reply's data object carries flag, and "1" means friends. A missing flag
                // gives null, which fails the check and hides the pencil.
                String flag = response.getJSONObject("data").getString("flag");
                //1表示是好友
                if ("1".equals(flag)) {
                    //对方是好友时,显示铅笔
                    friSetImage.setVisibility(View.VISIBLE);
                } else { //不是好友就不显示铅笔
                    friSetImage.setVisibility(View.GONE);
                }

            }

            @Override
            public void requestFailure(int statusCode, String msg) {
                // On failure the pencil keeps whatever visibility the layout gave it.
                toast(msg);
                if (504 == statusCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }

        });


    }


    /**
     * 查看对方的主页
     */
    private void loadUserInfo() {
        // Read again on each call, so onRestart picks up a token saved while another screen was
        // open.
        token = (String) SharePrefsUtils.get(this, "user", "token", "");
        // With no stored token nothing is requested; the login screen opens, but this one is not
        // finished.
        if (!StringUtils.isEmpty(token)) {
            JSONObject data = new JSONObject();
            data.put("token", token);
            data.put("oid", userId);
            data.put("key", key);

            Api.getOtherInfo_0810(this, data, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int statusCode, JSONObject response) {
                    JSONObject jsonObject = response.getJSONObject("data");
                    nickText.setText(jsonObject.getString("user_nicename"));

                    // "1" shows male; any other value shows female.
                    if (jsonObject.getString("sex").equals("1")) {
                        sexText.setText("男");
                    } else {
                        sexText.setText("女");
                    }
                    birthdayText.setText(jsonObject.getString("birthday"));
                    cityText.setText(jsonObject.getString("location"));
                    mobileStatusText.setText(jsonObject.getString("mobile"));
                    emailText.setText(jsonObject.getString("user_email"));
                    tagText.setText(jsonObject.getString("tag"));
                    // These four values are kept for the article screen and later taps, in
                    // addition to being shown.
                    attentionStatus = jsonObject.getString("attention_status");
                    nickname = jsonObject.getString("user_nicename");
                    avatar = jsonObject.getString("avatar");
                    sign = jsonObject.getString("signature");


                    // The name row shows user_nicename, the same value as the nickname row.
                    nameText.setText(jsonObject.getString("user_nicename"));
                    signText.setText(jsonObject.getString("signature"));
                    // Glide loads the avatar URL with a circular crop and shows the default avatar
                    // drawable if loading fails.
                    Glide.with(Hh0002_GetPersonalInfoActivity.this).load(jsonObject.getString("avatar")).error(R.drawable.icon_avatar_default).transform(new
                            GlideCircleTransform(Hh0002_GetPersonalInfoActivity.this)).into(avatarImage);

                    // Only the label depends on attention_status here; both plus icons end up
                    // hidden either way.
                    if ("1".equals(jsonObject.getString("attention_status"))) {
                        //显示“已关注”
                        attentionText.setText("已关注");
                        addFollowTrueImage.setVisibility(View.GONE);
                        addFollowImage.setVisibility(View.GONE);
                    } else {
                        attentionText.setText("关注");
                        addFollowImage.setVisibility(View.GONE);
                        addFollowTrueImage.setVisibility(View.GONE);
                    }
                    // Exactly one follow button is visible: button 2 when already following,
                    // button 1 otherwise.
                    if ("1".equals(jsonObject.getString("attention_status"))) {
                        followButton1.setVisibility(View.GONE);
                        followButton2.setVisibility(View.VISIBLE);
                    } else {
                        followButton1.setVisibility(View.VISIBLE);
                        followButton2.setVisibility(View.GONE);
                    }
                }

                @Override
                public void requestFailure(int statusCode, String msg) {
                    toast(msg);
                    if (504 == statusCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            openActivity(LoginActivity.class);
        }
    }

    /**
     * Shown when the user is not being followed, so a tap here follows.
     */
    @OnClick(R.id.btn_follow1)
    public void btnFollow1() {
        followUser();
    }

    @OnClick(R.id.btn_follow2)
    public void btnFollow2() {
        unfollowUser();
    }


    /**
     * "+关注"调用
     * 调用接口关注该用户
     */
    private void followUser() {
        // Sends the same request as the follow branch of attention_linear, but on success it swaps
        // the two buttons instead of changing the label and icons.
        JSONObject data = new JSONObject();
        data.put("token", token);
        data.put("uid", userId);
        Api.addAttentionNew(Hh0002_GetPersonalInfoActivity.this, data, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                followButton1.setVisibility(View.GONE);
                followButton2.setVisibility(View.VISIBLE);
                toast("关注成功");
            }

            @Override
            public void requestFailure(int statusCode, String msg) {
                toast(msg);
                if (504 == statusCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

    }

    /**
     * "已关注"调用
     * 调用接口取消关注该用户
     */
    private void unfollowUser() {
        JSONObject data = new JSONObject();
        data.put("token", token);
        data.put("uid", userId);
        // Mirror of followUser: on success, button 1 shows again.
        Api.cancelAttentionNew(Hh0002_GetPersonalInfoActivity.this, data, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                followButton1.setVisibility(View.VISIBLE);
                followButton2.setVisibility(View.GONE);
                toast("取消关注成功");
            }

            @Override
            public void requestFailure(int statusCode, String msg) {
                toast(msg);
                if (504 == statusCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }

        });

    }

    /**
     * 加载照片
     */
    private void loadPhotos() {
        // Only the user id is sent; this request carries no token.
        JSONObject data = new JSONObject();
        data.put("id", userId);
        Api.getFourpic_0808(this, data, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                // Cleared inside the callback, so a reload from onRestart replaces the old photos
                // instead of appending to them.
                items.clear();
                JSONArray data = response.getJSONArray("data");

                for (int i = 0; i < data.size(); i++) {
                    PersonalInfoItem galleryItem = new PersonalInfoItem();
                    JSONObject jsonObject = data.getJSONObject(i);
                    // Type "2" means place holds the image URL itself.
                    if ("2".equals(jsonObject.getString("type"))) {//place直接是图片地址
                        galleryItem.setImg(jsonObject.getString("place"));
                    } else {//place是含photo数组的JSON,取第一张
                        // Otherwise place is a JSON string with a photo array, and only the first
                        // entry's url is used; for example
                        // {"photo":[{"url":"a.jpg"},{"url":"b.jpg"}]} yields a.jpg.
                        JSONObject json = JSONObject.parseObject(jsonObject.getString("place"));
                        galleryItem.setImg(json.getJSONArray("photo").getJSONObject(0).getString("url"));
                    }
                    items.add(galleryItem);
                }
                // One full refresh after the loop rather than one per item.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int statusCode, String msg) {
                // Unlike the other requests, a failure here shows no message; only 504 triggers an
                // action, opening the relogin screen.
                if (504 == statusCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }

        });
    }

}
