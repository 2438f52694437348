/*
 * Runs the viewer side of a live room: it restores the chosen video and the stored user profile,
 * loads room info, starts playback, loads online users and shop data, joins the room's chat
 * conversation, and schedules repeating ad ticks. All state sits in the single LivingModel
 * liveData, which the view reads through getDataLive. Call initFromPreviousActivity before
 * initChanelInfoOrPushCallback, because the room request needs the video's room id and the token.
 * A successful room response then runs initData and initGame. Chat notices and logs are buffered
 * in historyDanmu and reach the visible danmuList only when sendDanmuCache runs. destroy reports
 * the exit to the server and stops the retry handler and the ad timer.
 */
package com.dranoto.living.presenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.event.LCIMInputBottomBarTextEvent;
import cn.leancloud.chatkit.utils.LCIMNotificationUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.dranoto.R;
import com.dranoto.base.BasePresenter;
import com.dranoto.home.model.VideoItem;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.living.DanmuModel;
import com.dranoto.living.LivingActivity;
import com.dranoto.living.Model.LivingModel;
import com.dranoto.living.Model.PublishModel;
import com.dranoto.living.UserModel;
import com.dranoto.living.presenter.interfaces.IMainPreseter;
import com.dranoto.living.view.IMainView;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.h;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

public class MainLivePresenterImpl extends BasePresenter implements IMainPreseter {
    private IMainView mainView;

    public MainLivePresenterImpl(IMainView mainView) {
        super(mainView);
        this.mainView = mainView;
    }


    /**
     * start, stop, resume and pause do nothing, so the only teardown is in destroy.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Sends the exit request only when a token exists and room info has loaded, so leaving before
     * the room response skips it; the reply is ignored either way.
     */
    @Override
    public void destroy() {
        if (StringUtils.isNotEmpty(liveData.token)) {
            if (liveData.roomInfo != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", liveData.token);
                jsonObject.put("room_id", liveData.roomInfo.getString("room_id"));
                Api.exitLiveRoom(context, jsonObject, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int code, JSONObject data) {

                    }

                    @Override
                    public void requestFailure(int code, String msg) {

                    }
                });
            }
        }

        // Removing all callbacks drops any pending joinConversation retry, and setting the field
        // to null stops a join failure that arrives later from scheduling a new retry.
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
            mMainHandler = null;
        }
        // timer and refreshTask are still null if initGame never ran, for example when the room
        // request failed.
        if (timer != null) {
            timer.cancel();
        }
        if (refreshTask != null) {
            refreshTask.cancel();
        }
    }

    /**
     * Returns the live model itself rather than a snapshot, so the view sees every later change
     * the presenter makes.
     */
    @Override
    public LivingModel getDataLive() {
        return liveData;
    }

    @Override
    public PublishModel getDataPublish() {
        return null;
    }

    /**
     * The one model shared by every callback here; the network callbacks, the handlers and the
     * view all read and write its fields.
     */
    private LivingModel liveData = new LivingModel();
    private Timer timer;
    private TimerTask refreshTask;

    /**
     * Set by the first clickHeart and never reset, so only one heart message and one like request
     * go out per presenter.
     */
    private boolean boolHeart = false;

    /**
     * Moves buffered notices such as join messages, logs and follow notices into the visible list
     * and empties the buffer; the view is notified only when something moved.
     */
    @Override
    public void sendDanmuCache() {
        if (liveData.historyDanmu.size() > 0) {
            liveData.danmuList.addAll(liveData.historyDanmu);
            liveData.historyDanmu.clear();
            mainView.onAdapterNotifichangedDanmu();
        }
    }

    /**
     * The attention flag picks the label on success: true shows "取消" and false shows "已关注". The
     * target is attentionUserId, which obtainUserInfo sets.
     */
    @Override
    public void addAttention(final TextView textView, final boolean attention) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", liveData.token);
        jsonObject.put("userid", liveData.attentionUserId);
        Api.addAttention(context, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                if (attention) {
                    mainView.onAddOrCancelAttention(textView, "取消");
                } else {
                    mainView.onAddOrCancelAttention(textView, "已关注");
                }
                // The system message goes out only when the followed user, set by obtainUserInfo
                // into attentionUserId, is the channel_creater of this room.
                if (liveData.attentionUserId.equals(liveData.channelCreater)) {
                    //流通的聊天信息
                    DanmuModel danmuModel = new DanmuModel();
                    // Type "3" marks a system notice. It is buffered locally and also posted on
                    // EventBus with event code 3 and the leancloud_room id, so roomInfo must
                    // already be loaded at this point.
                    danmuModel.setType("3");
                    danmuModel.setUserName("系统消息");
                    danmuModel.setAvatar(liveData.avatar);
                    danmuModel.setUserId(liveData.userId);
                    danmuModel.setContent(liveData.userNicename + "关注了主播");
                    liveData.historyDanmu.add(danmuModel);
                    String danmuContent = JSONObject.toJSONString(danmuModel);
                    EventBus.getDefault().post(new LCIMInputBottomBarTextEvent(3, danmuContent, liveData.roomInfo.getString("leancloud_room")));
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * On success the label goes back to "关注"; on failure only the server message is toasted and
     * the label is left as it was.
     */
    @Override
    public void cancelAttention(final TextView textView) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", liveData.token);
        jsonObject.put("userid", liveData.attentionUserId);
        Api.cancelAttention(context, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                mainView.onAddOrCancelAttention(textView, "关注");
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * A null bundle leaves video unset. When video is null the screen finishes with a toast and no
     * user data is read.
     */
    @Override
    public void initFromPreviousActivity(Bundle parseBundle) {
        if (parseBundle != null) {
            liveData.video = (VideoItem) parseBundle.getSerializable("videoItem");
        }
        if (liveData.video == null) {//空数据异常情况
            mainView.onFinish();
            toast("数据异常");
        } else {
            // The level comes from Utile as a string and must be numeric, or parseInt throws.
            liveData.shanguangLevel = Integer.parseInt(Utile.getShanGuangLevel(context));
            // initChanelInfoOrPushCallback sends the "password" extra as room_password.
            liveData.roomPassword = parseBundle.getString("password");
            // Profile values come from the "user" preferences with empty-string defaults, and "1"
            // for the level. An empty token makes destroy skip the exit request.
            liveData.token = (String) SharePrefsUtils.get(context, "user", "token", "");
            liveData.userId = (String) SharePrefsUtils.get(context, "user", "userId", "");
            liveData.userNicename = (String) SharePrefsUtils.get(context, "user", "user_nicename", "");
            liveData.userLevel = (String) SharePrefsUtils.get(context, "user", "user_level", "1");
            liveData.avatar = (String) SharePrefsUtils.get(context, "user", "avatar", "");
        }

    }

    /**
     * Needs video and token from initFromPreviousActivity. On success the "data" object becomes
     * roomInfo and the "msg" array becomes sysMessages, but only while the view is still active.
     */
    @Override
    public void initChanelInfoOrPushCallback() {
        Log.e("initChanelInfoOrPushCallback----------------", "1111111111111111111111111111111111111");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("room_id", liveData.video.getRoom_id());
        jsonObject.put("token", liveData.token);
        jsonObject.put("room_password", liveData.roomPassword);
        Api.getChannleInfo(context, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                if (mainView.isActive()) {
                    liveData.roomInfo = data.getJSONObject("data");
                    liveData.sysMessages = data.getJSONArray("msg");
                    // A background thread runs h.mergeSorted on three roomInfo values, whose keys
                    // are read from string resources. It then posts the result to channelHandler,
                    // which runs on the thread that created this presenter.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            h merger = new h();
                            String result = merger.mergeSorted(liveData.roomInfo.getString(context.getResources().getString(R.string.r)),
                                    liveData.roomInfo.getString(context.getResources().getString(R.string.c)),
                                    liveData.roomInfo.getString(context.getResources().getString(R.string.s)));
                            Message msg = channelHandler.obtainMessage();
                            msg.obj = result;
                            msg.sendToTarget();
                        }
                    }).start();
                    // initGame reads adFirstShowTime and adDuration through startCountDown, so
                    // these assignments must stay ahead of initGame below.
                    liveData.guardStatus = liveData.roomInfo.getString("guard_status");
                    liveData.advancedAdministrator = liveData.roomInfo.getString("advanced_administrator");
                    liveData.adUrl = liveData.roomInfo.getString("ad_url");
                    liveData.adDuration = liveData.roomInfo.getString("ad_duration");
                    // speak_level must be a numeric string, or parseInt throws inside the success
                    // callback.
                    liveData.speakLevel = Integer.parseInt(liveData.roomInfo.getString("speak_level"));
                    liveData.channelCreater = liveData.roomInfo.getString("channel_creater");
                    liveData.adFirstShowTime = liveData.roomInfo.getString("ad_first_show_time");
                    mainView.onSuccessChanelInfo(liveData.roomInfo, liveData.video, liveData.mDataSource);
                    // initData depends on roomInfo and sysMessages set above. initGame depends on
                    // the ad fields.
                    initData();
                    initGame();//开始游戏
                }
            }

            @Override
            public void requestFailure(int code, final String msg) {
                toast(msg);
                // Code 508 asks for a room password. If the server accepts it, this screen is
                // finished and LivingActivity is reopened with the password in the bundle.
                // initFromPreviousActivity reads it back into roomPassword, and it is sent again as
                // room_password. Any other failure code just finishes the screen.
                switch (code) {
                    case 508:
                        // The dialog passes the typed password to onClick. If checkPass fails,
                        // only the message is toasted and the current screen stays open, so the
                        // user can try again.
                        DialogEnsureUtiles.showInfo(context, new OnCustomClickListener() {
                            @Override
                            public void onClick(final String password) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("room_id", liveData.video.getRoom_id());
                                jsonObject.put("token", liveData.token);
                                jsonObject.put("room_password", password);
                                Api.checkPass(context, jsonObject, new OnRequestDataListener() {
                                    @Override
                                    public void requestSuccess(int code, JSONObject data) {
                                        // The new bundle carries the same video item under
                                        // "videoItem", so the reopened screen's
                                        // initFromPreviousActivity finds it.
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("videoItem", liveData.video);
                                        bundle.putString("password", password);
                                        mainView.onFinish();
                                        mainView.onOpenActivity(LivingActivity.class, bundle);
                                    }

                                    @Override
                                    public void requestFailure(int code, String msg) {
                                        toast(msg);
                                    }
                                });
                            }
                        }, "", "该房间需要密码");
                        break;
                    default:
                        mainView.onFinish();
                        break;
                }
            }
        });
    }

    /**
     * The view sets up the game first, and then the ad countdown starts. The ad fields from the
     * room response must already be set.
     */
    @Override
    public void initGame() {
        mainView.onInitGame();
        startCountDown();
    }

    private void startCountDown() {
        // Each call creates a fresh Timer and task and overwrites these fields. destroy cancels
        // whichever pair is stored.
        timer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so each tick is handed to
                // countDownHandler as message 1 to reach the handler's thread.
                Message msg = new Message();
                msg.what = 1;
                countDownHandler.sendMessage(msg);
            }
        };
        // The first tick comes after adFirstShowTime seconds and then repeats every adDuration
        // seconds. For example, "30" and "60" give a first tick at 30000 ms and then one every
        // 60000 ms. Both must be numeric strings, or parseInt throws. The period must be above
        // zero, or Timer.schedule throws.
        timer.schedule(refreshTask, Integer.parseInt(liveData.adFirstShowTime) * 1000, Integer.parseInt(liveData.adDuration) * 1000);
    }

    /**
     * Created at field initialisation, so it uses the looper of the thread that constructs the
     * presenter. Playback starts only when channel_source is present and non-empty. That URL is
     * written into the video as its play URL before the media player presenter is asked to
     * prepare.
     */
    @SuppressLint("HandlerLeak")
    private Handler channelHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = (String) msg.obj;
            liveData.mDataSource = liveData.roomInfo.getString("channel_source");
            if (liveData.mDataSource != null && !"".equals(liveData.mDataSource)) {//开始调用视频直播
                liveData.video.setPlay_url(liveData.mDataSource);
                mainView.getMediaPlayerPresenter().startPreparePlayer();
            }
        }
    };

    /**
     * Created in initData and used only for the 2-second join retries. It is null before initData
     * and after destroy.
     */
    private Handler mMainHandler;


    /**
     * Requires roomInfo. Room system messages are added straight to danmuList, so they show at
     * once, with "title" as the sender name and "msg" as the text. Chat notices, by contrast, wait
     * in historyDanmu.
     */
    @Override
    public void initData() {
        mMainHandler = new Handler();
        liveData.sensitiveWords = Utile.getChatContentWords(context);
        if (liveData.sysMessages != null) {
            for (int i = 0; i < liveData.sysMessages.size(); i++) {
                DanmuModel danmuModel = new DanmuModel();
                danmuModel.setType("3");
                danmuModel.setUserName(liveData.sysMessages.getJSONObject(i).getString("title"));
                danmuModel.setContent(liveData.sysMessages.getJSONObject(i).getString("msg"));
                liveData.danmuList.add(danmuModel);
            }
        }
        //获取房间内的用户
        JSONObject data = new JSONObject();
        data.put("token", liveData.token);
        data.put("room_id", liveData.roomInfo.getString("room_id"));
        // Online users are appended to userList without clearing it first, then sorted and
        // counted. A failed request leaves the list and the count unchanged.
        Api.getOnlineUsers(context, data, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                if (mainView.isActive()) {
                    // The "data" field is read as a string and parsed again into an array. Each
                    // element maps avatar, id, user_nicename and user_level into a UserModel.
                    JSONArray jsonArray = JSON.parseArray(data.getString("data"));
                    for (int i = 0; i < jsonArray.size(); i++) {
                        UserModel userModel = new UserModel();
                        userModel.setAvatar(jsonArray.getJSONObject(i).getString("avatar"));
                        userModel.setId(jsonArray.getJSONObject(i).getString("id"));
                        userModel.setUser_nicename(jsonArray.getJSONObject(i).getString("user_nicename"));
                        userModel.setLevel(jsonArray.getJSONObject(i).getString("user_level"));
                        liveData.userList.add(userModel);
                    }
                    // Sorting relies on UserModel's natural ordering, so UserModel must be
                    // Comparable.
                    Collections.sort(liveData.userList);
                    mainView.onOnlineNumChanged(liveData.userList.size());
                }
            }

            @Override
            public void requestFailure(int code, String msg) {

            }
        });

        //获取商城数据
        JSONObject dataShop = new JSONObject();
        // The shop request carries an empty body, not even the token. Its "data" object is stored
        // and handed to the view.
        Api.getShop(context, dataShop, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                if (mainView.isActive()) {
                    liveData.shopInfo = data.getJSONObject("data");
                    mainView.onSuccessShopInfo(liveData.shopInfo);
                }
            }

            @Override
            public void requestFailure(int code, String msg) {

            }
        });

        // The leancloud_room value from room info is used as the chat conversation id. If it or
        // userId is null, the user only sees a toast, and only while the view is active.
        if (liveData.userId != null && liveData.roomInfo.getString("leancloud_room") != null)
            joinChat(liveData.userId, liveData.roomInfo.getString("leancloud_room"));
        else {
            if (mainView.isActive()) {
                toast("网络貌似有点问题，请退出重试");
            }
        }

    }

    /**
     * Opens the chat client as the current user. On success the view is told private messaging is
     * ready; on failure the exception text is toasted.
     */
    @Override
    public void obtainPrivateMsg() {
        LCChatKit.getInstance().open(liveData.userId, new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
                if (null == e) {
                    mainView.onPrivateMsgDone();
                } else {
                    toast(e.toString());
                }
            }
        });
    }


    /**
     * 加入房间聊天
     */
    public void joinChat(String selfId, final String conversationId) {
        // Reuses the client LCChatKit already holds; otherwise it opens one as selfId first. Both
        // paths then look up the conversation, tag it for notifications and join it. Each failure
        // only writes a buffered log line.
        final AVIMClient client = LCChatKit.getInstance().getClient();
        if (null == client) {
            LCChatKit.getInstance().open(selfId, new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {
                    // A null client counts as a failure even when no exception came back.
                    // checkSuccess has already toasted any exception.
                    if (!checkSuccess(e) || null == avimClient) {
                        addLog("聊天服务器连接失败,请退出重试");
                        return;
                    }
                    addLog("聊天服务器连接成功");
                    // The conversation is stored in liveData because joinConversation reads it
                    // from there and retries with it.
                    liveData.conversation = avimClient.getConversation(conversationId);
                    if (null == liveData.conversation) {
                        addLog("聊天室查询失败,请退出重试");
                    } else {
                        LCIMNotificationUtils.addTag(conversationId);
                        joinConversation();
                    }
                }
            });
        } else {
            addLog("聊天服务器连接成功");
            liveData.conversation = client.getConversation(conversationId);
            if (null == liveData.conversation) {
                addLog("聊天室查询失败,请退出重试");
            } else {
                LCIMNotificationUtils.addTag(conversationId);
                joinConversation();
            }
        }
    }

    /**
     * Requires liveData.conversation to be non-null. On success it builds a type "6" entry notice,
     * buffers it and plays the flash animation. It also broadcasts the notice as JSON on EventBus
     * with event code 3 to the leancloud_room conversation.
     */
    private void joinConversation() {
        liveData.conversation.join(new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                if (checkSuccess(e)) {
                    addLog("进入聊天室");
                    //流通的聊天信息
                    DanmuModel danmuModel = new DanmuModel();
                    danmuModel.setType("6");
                    danmuModel.setUserName("系统消息");
                    danmuModel.setAvatar(liveData.avatar);
                    danmuModel.setUserId(liveData.userId);
                    // The user level goes into the entry notice, which is also passed to
                    // onShowShanguangAnim.
                    danmuModel.setUserLevel(liveData.userLevel);
                    danmuModel.setContent(liveData.userNicename + "进入房间");
                    liveData.historyDanmu.add(danmuModel);
                    mainView.onShowShanguangAnim(danmuModel);
                    String danmuContent = JSONObject.toJSONString(danmuModel);
                    EventBus.getDefault().post(new LCIMInputBottomBarTextEvent(3, danmuContent, liveData.roomInfo.getString("leancloud_room")));
                } else {
                    // Retries after 2 s until the join succeeds; destroy drops a pending retry.
                    // Each failure also toasts through checkSuccess.
                    addLog("正在重试……");
                    if (mMainHandler != null) {
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                joinConversation();
                            }
                        }, 2000);
                    }
                }
            }
        });
    }


    /**
     * Handles only message 1. Each ad tick passes the current adUrl to the view, so a changed
     * adUrl shows up on the next tick.
     */
    @SuppressLint("HandlerLeak")
    Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mainView.onHandleCountDown(liveData.adUrl);
            }
        }
    };

    //程序内部日志
    @Override
    public void addLog(String content) {
        // The notice carries no avatar or user id and goes only into historyDanmu, so log lines
        // appear only after sendDanmuCache runs.
        DanmuModel danmuModel = new DanmuModel();
        danmuModel.setType("3");
        danmuModel.setUserName("系统消息");
        danmuModel.setContent(content);
        liveData.historyDanmu.add(danmuModel);
    }

    /**
     * A null exception returns true. Otherwise it prints the stack trace, toasts the message and
     * returns false, so every caller's failure path has already informed the user.
     */
    protected boolean checkSuccess(Exception e) {
        boolean success = true;
        if (e != null) {
            e.printStackTrace();
            success = false;
            toast(e.getMessage());
        }
        return success;
    }


    @Override
    public void obtainUserInfo(String id) {
        JSONObject map = new JSONObject();
        map.put("token", liveData.token);
        map.put("id", id);
        // attentionUserId is set before the request, so later addAttention and cancelAttention calls
        // target this id even if the request fails.
        liveData.attentionUserId = id;
        Api.getUserInfo(context, map, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                // The "data" object goes to the view with the flag false. A failure only toasts,
                // and attentionUserId keeps the new id.
                JSONObject jsonObject = data.getJSONObject("data");
                mainView.onSuccesUserInfo(jsonObject, false);
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void startLive(String pushUrl) {

    }

    @Override
    public void postDataRunnable() {

    }

    /**
     * boolHeart is set right after the message is handed to the event presenter and before the
     * like request. A failed addLike is therefore never retried, and its reply is ignored.
     */
    @Override
    public void clickHeart() {
        if (!boolHeart) {
            DanmuModel danmuModel = new DanmuModel();
            danmuModel.setType("4");
            danmuModel.setUserName(liveData.userNicename);
            danmuModel.setUserLevel(liveData.userLevel);
            danmuModel.setAvatar(liveData.avatar);
            danmuModel.setUserId(liveData.userId);
            danmuModel.setContent("点亮了" + "❤");
            mainView.getEventPresenter().sendMessage(danmuModel);
            boolHeart = true;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", liveData.token);
            // The like uses the video's room id, while destroy and initData take room_id from
            // roomInfo.
            jsonObject.put("room_id", liveData.video.getRoom_id());
            Api.addLike(context, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject data) {

                }

                @Override
                public void requestFailure(int code, String msg) {

                }
            });
        }
    }

}
