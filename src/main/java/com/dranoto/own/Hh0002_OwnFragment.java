/*
 * Shows the signed-in user's own profile page (nickname, signature, avatar, and fan, follow and
 * friend counts) with entries that open related screens. Two requests fill it, both gated on the
 * token and user id kept in the "user" preferences: initData loads the profile and caches it in
 * preferences and MyApplication, and loadUserCounts loads the three counts. Both run when the view
 * is created, on every onStart, and whenever the fragment is shown again. Each sends the user to
 * login when credentials are missing, or to relogin on a 504 failure. The last profile reply also
 * supplies the balance handed to the charge screen.
 */
package com.dranoto.own;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_MyAttentionListActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_MyFansListActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_MyFriendsListActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.Hh0002_OwnMyCollectionActivity;
import com.dranoto.own.Hh0002_Own_MyRelease.Hh0002_OwnMyReleaseActivity;
import com.dranoto.own.Hh0002_Own_SystemSetting.Hh0002_Own_Sys_SettingActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_MyDataActivity;
import com.dranoto.own.goexchange.GoExchangeActivity;
import com.dranoto.own.money.ChargeMoneyActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

public class Hh0002_OwnFragment extends BaseFragment {

    /**
     * These six fields are filled by the generated ViewBinder and set back to null by its unbind.
     */
    @Bind(R.id.text_user_fans)
    TextView textUserFans;
    @Bind(R.id.text_user_follows)
    TextView textUserFollows;
    @Bind(R.id.text_friends_num)
    TextView textFriendsNum;

    @Bind(R.id.image_own_user_avatar)
    ImageView imageOwnUserAvatar;

    @Bind(R.id.text_user_nick)
    TextView textUserNick;

    @Bind(R.id.text_user_id)
    TextView textUserSignature;

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_fragment_own;
    }

    // 修改用户资料
    @OnClick(R.id.frame_own_avatar_container)
    public void clickAvatarName(View view) {
        Intent intent = new Intent(getContext(), Hh0002_MyDataActivity.class);
        // Request code 1 marks this launch; changes made in the editor still appear on return
        // because onStart reloads the profile.
        startActivityForResult(intent, 1);
    }

    // 充值
    @OnClick(R.id.linear_own_money_container)
    public void chargeMoney(View view){
        // balance stays null until the first profile reply sets it, so a tap before that passes a
        // null "balance" to ChargeMoneyActivity.
        Bundle bd = new Bundle();
        bd.putString("balance",balance);
        openActivity(ChargeMoneyActivity.class,bd);
    }

    // 我订阅的
    @OnClick(R.id.hh0002_own_fragment_mysub)
    public void hh0002_own_fragment_mysub(View view) {
        openActivity(Hh0002_MySubscribedActivity.class);
    }
    // 我的专栏
    @OnClick(R.id.hh0002_own_fragment_zhuanlan)
    public void hh0002_own_fragment_zhuanlan(View view) {
        openActivity(Hh00012_MyZhuanlanActivity.class);
    }

    // 兑换
    @OnClick(R.id.text_own_goExchange)
    public void GoExchange(View view) {
        openActivity(GoExchangeActivity.class);
    }

    // 我的发布
    @OnClick(R.id.hh0002_own_fragment_myrelease)
    public void GoMyRelease(View view) {
        openActivity(Hh0002_OwnMyReleaseActivity.class);
    }

    // 我的收藏
    @OnClick(R.id.hh0002_own_fragment_mycollection)
    public void GoMyCollection(View view) {
        openActivity(Hh0002_OwnMyCollectionActivity.class);
    }

    // 系统设置
    @OnClick(R.id.image_right)
    public void image_right(View view) {
        openActivity(Hh0002_Own_Sys_SettingActivity.class);
    }

    // 我的粉丝
    @OnClick(R.id.linear_own_fans_container)
    public void linear_own_fans_container(View view) {
        openActivity(Hh0002_MyFansListActivity.class);
    }

    // 我的关注
    @OnClick(R.id.linear_own_follow_container)
    public void linear_own_follow_container(View view) {
        openActivity(Hh0002_MyAttentionListActivity.class);
    }

    // 我的好友
    @OnClick(R.id.linear_own_friends_container)
    public void linear_own_friends_container(View view) {
        openActivity(Hh0002_MyFriendsListActivity.class);
    }

    // 初始化用户数据
    private void initData() {
        // Both reads fall back to "", which the isEmpty checks below treat as logged out.
        String token = (String) SharePrefsUtils.get(getContext(),
                "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getContext(),
                "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject j = new JSONObject();
            j.put("token", token);
            j.put("id", userId);
            // The request body carries token and id; the reply's "data" object supplies every
            // value used below.
            Api.getUserInfo(getContext(), j, new OnRequestDataListener() {

                @Override
                public void requestSuccess(int flag, JSONObject data) {
                    // alive comes from BaseFragment; when it is false, the reply is ignored and no
                    // preference, application or view is touched.
                    if (alive) {
                        JSONObject jd = data.getJSONObject("data");
                        // Stores five values under the "user" preferences and mirrors balance and
                        // game_coin into MyApplication, so both copies match the latest reply.
                        SharePrefsUtils.put(getContext(), "user",
                                "user_nicename", jd.getString("user_nicename"));
                        SharePrefsUtils.put(getContext(), "user", "user_level",
                                jd.getString("user_level"));
                        SharePrefsUtils.put(getContext(), "user", "avatar",
                                jd.getString("avatar"));

                        SharePrefsUtils.put(getContext(), "user", "balance",
                                jd.getString("balance"));
                        SharePrefsUtils.put(getContext(), "user", "game_coin",
                                jd.getString("game_coin"));
                        MyApplication application = (MyApplication) getActivity().getApplication();
                        application.setBalance(jd.getString("balance"));
                        application.setGame(jd.getString("game_coin"));

                        textUserNick.setText(jd.getString("user_nicename"));
                        // The line under the nickname (view text_user_id) shows the signature, not
                        // the user id.
                        textUserSignature.setText(jd.getString("signature"));
                        // Kept as the raw string from the reply for chargeMoney, which forwards it
                        // unchanged.
                        balance = jd.getString("balance");
                        // Glide loads the avatar URL, crops it round with GlideCircleTransform,
                        // and shows avatar_defalt if loading fails.
                        Glide.with(getActivity())
                                .load(jd.getString("avatar"))
                                .bitmapTransform(
                                        new GlideCircleTransform(getActivity()))
                                .error(R.drawable.avatar_defalt)
                                .into(imageOwnUserAvatar);
                    }
                }

                @Override
                public void requestFailure(int flag, String errormsg) {
                    toast(errormsg);
                    // The getActivity() check skips the redirect when the fragment is already
                    // detached; failures other than 504 only show the message.
                    if (504 == flag && getActivity() != null) {
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        } else if (!getActivity().isFinishing()) {
            openActivity(LoginActivity.class);
            getActivity().finish();
        }

        // getUnread runs on every call, including right after a redirect to login or relogin.
        getUnread();

    }

    /************************************************************************************
     *  从网络获取粉丝数量 关注数量 好友数量
     ************************************************************************************/
    private void loadUserCounts() {
        String token = (String) SharePrefsUtils.get(getContext(),
                "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getContext(),
                "user", "userId", "");
            // userId is checked here but never sent; only token goes into the body for
            // getUserInfor.
            if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
                JSONObject j = new JSONObject();
                j.put("token", token);
                Api.getUserInfor(getContext(), j, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int flag, JSONObject data) {
                        // fans_num, attention_num and frs_num fill the fans, follows and friends
                        // views, in that order.
                        JSONObject jd = data.getJSONObject("data");
                        textUserFans.setText(jd.getString("fans_num"));
                        textUserFollows.setText(jd.getString("attention_num"));
                        textFriendsNum.setText(jd.getString("frs_num"));
                    }
                    @Override
                    public void requestFailure(int flag, String errormsg) {
                        toast(errormsg);
                        if (504 == flag && getActivity() != null) {
                            openActivity(Hh000_ReloginActivity.class);
                            getActivity().finish();
                        }
                    }
                });
            } else if (!getActivity().isFinishing()) {
                openActivity(LoginActivity.class);
                getActivity().finish();
            }
    }

    /**
     * Both loads run here and again in onStart, which follows on first display, so each request is
     * sent twice when the page first appears.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initData();
        loadUserCounts();
    }

    @Override
    public void onStart() {
        super.onStart();
        initData();
        loadUserCounts();
    }

    // 当切换到此页面时，刷新数据
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not call onStart, so this branch is what reloads the
        // page when it becomes visible. getUnread runs twice here because initData calls it again.
        if (!hidden) {
            getUnread();
            initData();
            loadUserCounts();
        }
    }

    // 接收到新消息
    public void onEvent(LCIMIMTypeMessageEvent event) {
        // Recounts the two-member conversations on each received message event.
        getUnread();
    }

    // 统计双人会话数量
    private void getUnread() {
        int twoMemberCount = 0;

        // Counts cached conversations with exactly two members. For example, members of 2, 5 and 2
        // give twoMemberCount = 2.
        for (String conversationId : LCIMConversationItemCache.getInstance().getSortedConversationList()) {

            if(LCChatKit.getInstance().getClient().getConversation(conversationId).getMembers().size() == 2){
                twoMemberCount += 1;
            }
        }
    }

    /**
     * Holds the balance string from the latest profile reply; chargeMoney reads it.
     */
    private  String  balance;//余额
}
