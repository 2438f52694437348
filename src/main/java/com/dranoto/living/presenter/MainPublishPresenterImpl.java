/*
 * Runs the broadcaster side of a live stream. It reads the saved login, asks the server to start a
 * live session, then fills the shared PublishModel with room settings, chat, online users, share
 * and shop data for the view to read. Control goes from startLive to a background thread that
 * builds the stream name, then to startLiveHandler on the main thread, then to requestStartLive,
 * which stores settings and log_id in mData. initChanelInfoOrPushCallback, initData and the
 * viewer-count poll all read those settings, so they need a successful requestStartLive first.
 * initFromPreviousActivity must run before any request, because every request sends mData.token.
 */
package com.dranoto.living.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.utils.LCIMNotificationUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.loopj.android.http.RequestParams;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.base.BasePresenter;
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.living.DanmuModel;
import com.dranoto.living.GameModel;
import com.dranoto.living.Model.LivingModel;
import com.dranoto.living.Model.PublishModel;
import com.dranoto.living.PublishStopActivity;
import com.dranoto.living.UserModel;
import com.dranoto.living.presenter.interfaces.IMainPreseter;
import com.dranoto.living.view.IMainView;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.authorize.AuthorizeActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.h;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collections;

/**
 * Presenter whose state lives in mData. The view reads that state back through getDataPublish.
 * Results flow to the view through IMainView callbacks, which are guarded by isActive where a late
 * response could arrive after the view has gone.
 */
public class MainPublishPresenterImpl extends BasePresenter implements IMainPreseter {
    /**
     * Filled from the log_id field of the start-live response and sent back unchanged in the push
     * callback, so it stays null until requestStartLive succeeds.
     */
    String logId;
    @SuppressLint("HandlerLeak")
    Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Polls the real-time viewer count for the room_id held in mData.settings. Each successful
     * reply reposts this runnable 10 000 ms later, but only while the view is active. The loop
     * therefore ends on its own once the view goes inactive, or when destroy removes the pending
     * post.
     */
    Runnable liveNumRunnable = new Runnable() {
        @Override
        public void run() {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", mData.token);
            jsonObject.put("room_id", mData.settings.getString("room_id"));
            com.dranoto.utils.Api.getLiveRealTimeNum(context, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject json) {
                    if (mainView.isActive()) {
                        JSONObject liveNumJson = json.getJSONObject("data");

                        pollHandler.postDelayed(liveNumRunnable, 10000);
                    }
                }

                @Override
                public void requestFailure(int code, String msg) {
                    // On failure, code 500 shows the server message and stops polling. Code 506
                    // shows a ban notice, waits 2 s and, if the view is still active, opens
                    // PublishStopActivity and finishes. Any other code keeps the loop alive by
                    // polling again in 10 s.
                    switch (code) {
                        case 500:
                            toast(msg);
                            break;
                        case 506:
                            toast("直播被封禁");
                            // This fresh Handler binds to the looper of the thread running the
                            // callback. The 2 s delay lets the notice be seen before the screen
                            // closes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mainView.isActive()) {
                                        mainView.onOpenActivity(PublishStopActivity.class, null);
                                        mainView.onFinish();
                                    }
                                }
                            }, 2000);
                            break;
                        default:
                            pollHandler.postDelayed(liveNumRunnable, 10000);
                            break;
                    }
                }
            });
        }
    };


    /**
     * Context used for progress dialogs and uploads. It is kept separately from the context
     * inherited from BasePresenter, which the JSON requests use.
     */
    private Context mContext;
    private
    IMainView mainView;
    private
    PublishModel mData = new PublishModel();
    /**
     * 从前一个页面传递过来的推流方式
     */
    private String pushType;

    /**
     * These fields are set only by the second constructor and read only when pushType is not "1".
     */
    private String id;
    private String privacy;
    private String recordFlag;
    private String pictureUrl;
    private String alternateColumnId;
    private String alternateIsPay;
    private String alternateMoney;
    private  String channelTitle;
    private  String channelDesc;
    private String recordType;
    // 背景图
    private File backImageFile;
    private  File  highImageFile;
    private String columnId;
    private String isPay;
    private String money;
    private Bitmap coverBitmap;

    /**
     * Constructor for a stream started with a new background image. pushType "1" routes both
     * requests to this constructor's fields. backImageFile must not be null, because its name
     * becomes mData.cover, which later feeds the stream name.
     */
    public MainPublishPresenterImpl(IMainView mainView,
                                    String pushType,
                                    String channelTitle,
                                    String channelDesc,
                                    String recordType,
                                    File backImageFile,
                                    File highImageFile,
                                    String columnId,
                                    String isPay,
                                    String money,
                                    Context mContext) {
        super(mainView);
        this.mainView = mainView;
        this.pushType = pushType;
        this.channelTitle = channelTitle;
        this.channelDesc = channelDesc;
        this.recordType = recordType;
        this.backImageFile = backImageFile;
        this.highImageFile = highImageFile;
        mData.cover = backImageFile.getName();
        this.columnId =columnId;
        this.isPay = isPay;
        this.money = money;
        this.mContext = mContext;
    }

    /**
     * Constructor for a stream reusing an existing picture. pushType stays null, so every
     * "1".equals(pushType) test takes its else branch. mData.cover is the picture URL rather than
     * a file name.
     */
    public MainPublishPresenterImpl(IMainView mainView,
                                    String id,
                                    String privacy,
                                    String recordFlag,
                                    String pictureUrl,
                                    String alternateColumnId,
                                    String alternateIsPay,
                                    String alternateMoney,
                                    Context mContext
    ) {
        super(mainView);
        this.mainView = mainView;
        this.id = id;
        this.privacy = privacy;
        this.recordFlag = recordFlag;
        this.pictureUrl = pictureUrl;
        mData.cover = pictureUrl;
        this.alternateColumnId = alternateColumnId;
        this.alternateIsPay = alternateIsPay;
        this.alternateMoney = alternateMoney;
        this.mContext = mContext;
    }


    @Override
    public void start() {

    }

    /**
     * Announces the anchor's return to the room as a type "6" system message. Nothing is sent
     * until joinChat has set mData.conversation, and send errors are ignored.
     */
    @Override
    public void resume() {
        if (mData.conversation != null) {
            DanmuModel danmuModel = new DanmuModel();
            danmuModel.setType("6");
            danmuModel.setUserName("系统消息");
            danmuModel.setAvatar(mData.avatar);
            danmuModel.setUserId(mData.userId);
            danmuModel.setContent("主播回来啦，视频即将恢复");
            AVIMTextMessage msg = new AVIMTextMessage();
            msg.setText(JSONObject.toJSONString(danmuModel));
            mData.conversation.sendMessage(msg, new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {

                }
            });
        }
    }

    /**
     * Builds a type "5" away notice and sends it only when a conversation exists, so pausing
     * before chat is joined is silent.
     */
    @Override
    public void pause() {
        DanmuModel danmuModel = new DanmuModel();
        danmuModel.setType("5");
        danmuModel.setUserName("系统消息");
        danmuModel.setAvatar(mData.avatar);
        danmuModel.setUserId(mData.userId);
        danmuModel.setContent("主播离开一下，精彩不中断，不要走开哦");
        AVIMTextMessage msg = new AVIMTextMessage();
        msg.setText(JSONObject.toJSONString(danmuModel));
        if (mData.conversation != null) {
            mData.conversation.sendMessage(msg, new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {

                }
            });
        }
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
        // Removes only the pending viewer-count post. Any pending join retry still runs, but it
        // checks isActive before doing anything.
        pollHandler.removeCallbacks(liveNumRunnable);
    }


    /**
     *  推流回调，成功后上传高清图
     */
    @Override
    public void initChanelInfoOrPushCallback(){
        // Reports the push to the server. Fields come from the first constructor when pushType is
        // "1", otherwise from the second.
        final RequestParams param = new RequestParams();
        param.put("token",mData.token);
        param.put("action","push");
        // In both branches, column_id is sent only when the record type is "6", while is_pay and
        // money are always sent. With pushType "1", privacy is fixed at "3" and crid at "0".
        if ("1".equals(pushType)){
                try {
                    param.put("backImg",backImageFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                param.put("crid", "0");
                param.put("is_record", recordType);
                param.put("privacy", "3");
                if ("6".equals(recordType)){
                    param.put("column_id", columnId);
                    param.put("is_pay",isPay);
                    param.put("money",money);
                }else {
                    param.put("is_pay",isPay);
                    param.put("money",money);
                }
            Log.e("pushCallback_0719 is_record", recordType);
            Log.e("pushCallback_0719 money", money);
            Log.e("pushCallback_0719 is_pay", isPay);
            Log.e("pushCallback_0719 backImg", backImageFile.toString());
        }else {
            param.put("crid", id);
            param.put("is_record", recordFlag);
            param.put("pictureUrl", pictureUrl);
            param.put("privacy", privacy);
            if ("6".equals(recordFlag)){
                param.put("column_id", alternateColumnId);
                param.put("is_pay",alternateIsPay);
                param.put("money",alternateMoney);
            }else {
                param.put("is_pay",alternateIsPay);
                param.put("money",alternateMoney);
            }
        }
        Log.e("log_id pushcallback", logId);
        // This is the log_id from requestStartLive, which ties this callback to that live session.
        param.put("log_id",logId);

        // The dialog is handed to excuteUpload along with the request.
        SFProgrssDialog dialog = SFProgrssDialog.show(mContext, "请稍后...");
        Api.excuteUpload(Api.HOST + "/Api/Stream/startLivePushCallback_0719", mContext, param, dialog, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject json) {
                // initData runs on success and on failure alike, so room setup always continues
                // after the callback. It depends on mData.settings having been filled earlier.
                initData();
                JSONObject newData = json.getJSONObject("new_data");
                String channelId = newData.getString("id");
                // The channel id returned in new_data is the target for the high-resolution image
                // upload.
                uploadHighImage(channelId);
            }

            @Override
            public void requestFailure(int code, String msg) {
                initData();
            }
        });
    }

    /**
     * Uploads highImageFile for the given channel without a dialog. Only code 504 is acted on, by
     * sending the user to the re-login screen and closing this one.
     */
    private void  uploadHighImage(String channelId){
        final RequestParams params = new RequestParams();
        params.put("id",channelId);
        try {
            // If the file is missing, the exception is printed and the request is still sent
            // without img_high.
            params.put("img_high", highImageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Api.excuteUpload(Api.HOST + "Api/Stream/uploadChannelClearPic", mContext, params, null, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject json) {

            }

            @Override
            public void requestFailure(int code, String msg) {
                if (504 == code) {
                    mainView.onOpenActivity(Hh000_ReloginActivity.class, null);
                    mainView.onFinish();
                }
            }
        });
    }


    /**
     * Appends one GameModel per entry in data to mData.gameList, then tells the view. The list is
     * not cleared first, so calling this twice duplicates the games.
     */
    @Override
    public void initGame() {
        JSONObject params = new JSONObject();
        params.put("token", mData.token);
        com.dranoto.utils.Api.getGameList(context, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject json) {
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.size(); i++) {
                    JSONObject o = data.getJSONObject(i);
                    GameModel model = new GameModel();
                    model.setGameUrl(o.getString("game_addr"));
                    model.setName(o.getString("name"));
                    model.setImageUrl(o.getString("icon"));
                    model.setId(o.getString("id"));
                    mData.gameList.add(model);
                }
                mainView.onInitGame();
            }

            @Override
            public void requestFailure(int code, String msg) {

            }
        });
    }

    /**
     * Loads the token, user id, name, level, avatar and flash level from preferences. parseInt
     * throws if the stored flash level is not numeric. An empty token or user id sends the user to
     * login and returns before any request.
     */
    @Override
    public void initFromPreviousActivity(Bundle bundle) {
        mData.token = (String) SharePrefsUtils.get(context, "user", "token", "");
        mData.shanguangLevel = Integer.parseInt(Utile.getShanGuangLevel(context));
        mData.userId = (String) SharePrefsUtils.get(context, "user", "userId", "");
        mData.userNicename = (String) SharePrefsUtils.get(context, "user", "user_nicename", "");
        mData.userLevel = (String) SharePrefsUtils.get(context, "user", "user_level", "");
        mData.avatar = (String) SharePrefsUtils.get(context, "user", "avatar", "");
        if (StringUtils.isEmpty(mData.token) || StringUtils.isEmpty(mData.userId)) {
            toast("请重新登录");
            mainView.onOpenActivity(LoginActivity.class, null);
            mainView.onFinish();
            return;
        }
        JSONObject params = new JSONObject();
        params.put("token", mData.token);
        params.put("id", mData.userId);
        com.dranoto.utils.Api.getUserInfo(context, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject json) {
                if (mainView.isActive()) {
                    JSONObject data = json.getJSONObject("data");
                    // false marks this as the broadcaster's own profile. obtainUserInfo passes
                    // true for other users.
                    mainView.onSuccesUserInfo(data, false);
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Builds a stream name off the main thread from mData.cover, the current millisecond time and
     * mData.myId. It then passes title, name and time to startLiveHandler as one string joined by
     * "_1024&".
     */
    @Override
    public void startLive(final String title) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A title containing the separator is rejected, because it would break the split
                // in startLiveHandler. The toast is posted to the main-thread handler because this
                // code runs on a worker thread.
                if (!title.contains("_1024&")) {
                    String tm = System.currentTimeMillis() + "";
                    String res = new h().mergeSorted(mData.cover, tm, mData.myId);
                    Log.e("res-----", res);
                    Message msg = startLiveHandler.obtainMessage();
                    Log.e("msg-----", msg.toString());
                    msg.obj = title + "_1024&" + res + "_1024&" + tm;
                    msg.sendToTarget();
                } else {
                    startLiveHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            toast("不能含字符_1024&");
                        }
                    });
                }
            }
        }).start();
    }

    // 拆分 startLive 中以 "_1024&" 拼接的标题、推流名和时间戳
    @SuppressLint("HandlerLeak")
    private Handler startLiveHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For example, the obj "Hi_1024&S_1024&123" splits into title "Hi", stream "S" and
            // stream_time "123".
            String[] args = ((String) msg.obj).split("_1024&");
            requestStartLive(args[0], args[1], args[2]);
        }


    };

    /**
     * Starts the live session. Runs on the main thread. The parameters begin from whatever
     * onPreStartLive returns, so the view can add its own fields first.
     */
    private void requestStartLive(String title, String stream, String streamTime) {

        final RequestParams params = mainView.onPreStartLive();
        /**封装参数*/
        params.put("token", mData.token);
        // When pushType is "1", the background image and fixed privacy "3" are sent. Otherwise the
        // picture URL and the passed privacy are sent.
        if ("1".equals(pushType)){
                try {
                    params.put("backImg",backImageFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("privacy", "3");
                params.put("money",money);
                params.put("is_pay",isPay);
            Log.e("startLive_0720 money", money);
            Log.e("startLive_0720 is_pay", isPay);
            Log.e("startLive_0720 backImg", backImageFile.toString());
        }else {
            params.put("pictureUrl", pictureUrl);
            params.put("privacy", privacy);
            params.put("money",alternateMoney);
            params.put("is_pay",alternateIsPay);
        }
        params.put("title", title);
        params.put("term_id", "1");
        params.put("stream_time",streamTime);
        params.put("stream", stream);
        // game_id is sent only when a game has been chosen in mData.
        if (mData.game != null) {
            params.put("game_id", mData.game.getId());
        }
        SFProgrssDialog dialog = SFProgrssDialog.show(mContext, "请稍后...");
        Api.excuteUpload(Api.HOST + "Api/Stream/startLive_0720", mContext, params, dialog, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject json) {
                Log.e("*******", "requestSuccess");
                if (mainView.isActive()) {
                    // These settings (room_id, leancloud_room, log_id) are what initData, the push
                    // callback and the viewer poll all read later.
                    mData.settings = json.getJSONObject("data");
                    logId = mData.settings.getString("log_id");
                    Log.e("log_id startlive", logId);
                    Log.e( " mData.liveInfo--", mData.settings.toString());
                    mData.sysMessages = json.getJSONArray("msg");
                    Log.e( " mData.sysMessage", mData.sysMessages.toString());
                    mainView.onStartedLive();
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                Log.e("*******", "requestFailure");
                // Code 508 opens AuthorizeActivity without finishing this screen. Every other
                // failure just shows the message.
                if (508 == code) {
                    mainView.onOpenActivity(AuthorizeActivity.class, null);
                }else {
                    toast(msg);
                }
            }
        });
    }


    /**
     * Sets up the room after the push. It logs the connection, loads online users, turns each
     * server message into a type "3" danmu, joins chat when logged in, and fetches share and shop
     * info. The settings must already hold room_id and leancloud_room.
     */
    @Override
    public void initData() {
        addLog("推流服务器连接成功");
        Log.e("***", "推流服务器连接成功");
        loadOnlineUsers(mData.settings.getString("room_id"));

        if (mData.sysMessages != null) {
            for (int i = 0; i < mData.sysMessages.size(); i++) {
                DanmuModel danmuModel = new DanmuModel();
                danmuModel.setType("3");
                danmuModel.setUserName(mData.sysMessages.getJSONObject(i).getString("title"));
                danmuModel.setContent(mData.sysMessages.getJSONObject(i).getString("msg"));
                mData.danmuList.add(danmuModel);
            }
        }
        if (!StringUtils.isEmpty(mData.token) && !StringUtils.isEmpty(mData.userId)) {
            joinChat(mData.userId, mData.settings.getString("leancloud_room"));
        }
        JSONObject shareParams = new JSONObject();
        shareParams.put("token", mData.token);
        shareParams.put("room_id", mData.settings.getString("room_id"));
        com.dranoto.utils.Api.getShareInfo(context, shareParams, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject json) {
                mData.shareInfo = json.getJSONObject("data");
            }

            @Override
            public void requestFailure(int code, String msg) {

            }
        });

        com.dranoto.utils.Api.getShop(context, new JSONObject(), new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                mData.shopInfo = jsonObject.getJSONObject("data");
                mainView.onSuccessShopInfo(mData.shopInfo);
            }

            @Override
            public void requestFailure(int code, String msg) {

            }
        });
    }

    /**
     * Appends the room's online users to mData.userList, re-sorting with UserModel's ordering
     * after each add. It then reports the list size as a string.
     */
    private void loadOnlineUsers(String roomId) {
        JSONObject params = new JSONObject();
        params.put("token", mData.token);
        params.put("room_id", roomId);
        com.dranoto.utils.Api.getOnlineUsers(context, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                JSONArray parse = JSON.parseArray(jsonObject.getString("data"));
                for (int i = 0; i < parse.size(); i++) {
                    UserModel userModel = new UserModel();
                    userModel.setAvatar(parse.getJSONObject(i).getString("avatar"));
                    userModel.setId(parse.getJSONObject(i).getString("id"));
                    userModel.setUser_nicename(parse.getJSONObject(i).getString("user_nicename"));
                    userModel.setLevel(parse.getJSONObject(i).getString("user_level"));
                    mData.userList.add(userModel);
                    Collections.sort(mData.userList);
                }

                mainView.onSuccesOnlineUsers(mData.userList.size() + "");
            }

            @Override
            public void requestFailure(int code, String msg) {

            }
        });
    }

    /**
     * Reuses the already-open chat client or opens one for userId. Both paths look up the
     * conversation by room id, register it for notifications and join it. Failures are only logged
     * into the danmu history.
     */
    private void joinChat(String userId, final String leancloudRoom) {
        AVIMClient imClient = LCChatKit.getInstance().getClient();
        if (imClient == null) {
            LCChatKit.getInstance().open(userId, new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {
                    if (!checkException(e) || null == avimClient) {
                        addLog("聊天服务器连接失败,请退出重试");
                        return;
                    }
                    addLog("聊天服务器连接成功");
                    mData.conversation = avimClient.getConversation(leancloudRoom);
                    if (mData.conversation == null) {
                        addLog("聊天室查询失败,请退出重试");
                    } else {
                        LCIMNotificationUtils.addTag(leancloudRoom);
                        joinConversation();
                    }
                }
            });
        } else {
            addLog("聊天服务器连接成功");
            mData.conversation = imClient.getConversation(leancloudRoom);
            if (mData.conversation == null) {
                addLog("聊天室查询失败,请退出重试");
            } else {
                LCIMNotificationUtils.addTag(leancloudRoom);
                joinConversation();
            }
        }
    }

    /**
     * Log entries go into historyDanmu rather than danmuList. They appear only when sendDanmuCache
     * moves them over.
     */
    @Override
    public void addLog(String content) {
        DanmuModel danmuModel = new DanmuModel();
        danmuModel.setType("3");
        danmuModel.setUserName("系统消息");
        danmuModel.setContent(content);
        mData.historyDanmu.add(danmuModel);

    }


    /**
     * Joins the conversation, retrying every 2 s with no limit for as long as the view stays
     * active.
     */
    private void joinConversation() {
        mData.conversation.join(new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                if (checkException(e)) {
                    addLog("进入聊天室");
                } else {
                    addLog("正在重试……");
                    pollHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mainView.isActive()) {
                                joinConversation();
                            }
                        }
                    }, 2000);
                }
            }
        });
    }

    /**
     * Returns true only for a null exception. Otherwise it prints the error, shows its message and
     * returns false.
     */
    private boolean checkException(Exception e) {
        if (e != null) {
            e.printStackTrace();
            toast(e.getMessage());
            return false;
        }
        return true;
    }


    @Override
    public void addAttention(final TextView tvAttention, final boolean isAttention) {
    }

    @Override
    public void cancelAttention(final TextView tvNotAttention) {
    }

    /**
     * Fetches another user's profile and passes true to mark it as such. There is no isActive
     * guard here.
     */
    @Override
    public void obtainUserInfo(String toUserId) {
        JSONObject params = new JSONObject();
        params.put("token", mData.token);
        params.put("id", toUserId);
        com.dranoto.utils.Api.getUserInfo(context, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject json) {
                JSONObject data = json.getJSONObject("data");
                mainView.onSuccesUserInfo(data, true);
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void obtainPrivateMsg() {

    }

    /**
     * Moves the buffered log entries into danmuList in order, clears the buffer and refreshes the
     * view. With an empty buffer it does nothing.
     */
    @Override
    public void sendDanmuCache() {
        if (mData.historyDanmu.size() > 0) {
            mData.danmuList.addAll(mData.historyDanmu);
            mData.historyDanmu.clear();
            mainView.onAdapterNotifichangedDanmu();
        }
    }

    /**
     * Starts the viewer-count poll immediately, so mData.settings must already be set.
     */
    @Override
    public void postDataRunnable() {
        pollHandler.post(liveNumRunnable);
    }

    @Override
    public LivingModel getDataLive() {
        return null;
    }


    @Override
    public PublishModel getDataPublish() {
        return mData;
    }

    @Override
    public void clickHeart() {

    }
}
