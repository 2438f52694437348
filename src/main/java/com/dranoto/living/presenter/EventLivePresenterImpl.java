/*
 * Runs the live room's chat event flow. Outgoing danmu are serialized to JSON and posted on the
 * EventBus, then sent to the room conversation when the event's tag matches its id. Incoming IM
 * messages are parsed on short-lived threads and queued in pendingMessages. A one-second timer
 * flushes that queue to messageHandler, which applies each message to the shared LivingModel and
 * the view according to its type. Two further timers drive adapter refreshes and danmu cache
 * draining, and both pause while refreshLockCount is non-zero; initEventTimers must run before
 * destroy.
 */
package com.dranoto.living.presenter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.chatkit.event.LCIMInputBottomBarTextEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.dranoto.base.BasePresenter;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.living.DanmuModel;
import com.dranoto.living.GiftModel;
import com.dranoto.living.Model.LivingModel;
import com.dranoto.living.UserModel;
import com.dranoto.living.presenter.interfaces.IEventPresenter;
import com.dranoto.living.view.IEventView;
import com.dranoto.utils.Api;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EventLivePresenterImpl extends BasePresenter implements IEventPresenter {
    private static final String TAG = "EventPresenter";

    /**
     * Nesting counter for the refresh lock, changed only by the Plus/Minus methods. The adapter
     * and cache handlers act only when it is exactly 0, so every Plus needs a matching Minus; an
     * extra Minus leaves it at -1 and blocks refreshes.
     */
    private int refreshLockCount = 0;
    /**
     * While false, the flush task returns at once and leaves queued messages in place for a later
     * tick.
     */
    private boolean flushEnabled = true;

    private IEventView eventView;
    /**
     * Shared between the worker threads in onEvent, which add to it, and the flush timer thread,
     * which drains it; every access locks the list itself.
     */
    private ArrayList<Message> pendingMessages = new ArrayList<>();
    private TimerTask adapterTask;
    private TimerTask danmuCacheTask;
    private TimerTask flushTask;
    private Timer adapterTimer;
    private Timer danmuCacheTimer;
    private Timer flushTimer;

    /**
     * Carries the parsed JSON together with the DanmuModel built from it, so case 3 can read typed
     * fields and also the optional "other" object.
     */
    private class EventData
    {
        public JSONObject json;
        public DanmuModel model;
    }

    public EventLivePresenterImpl(IEventView view) {
        super(view);
        this.eventView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    /**
     * Announces departure with a type "5" system message carrying the nickname plus "离开房间", then
     * quits the conversation; both callbacks ignore errors. The timer fields are dereferenced
     * without checks, so initEventTimers must have run first.
     */
    @Override
    public void destroy() {
        LivingModel model = eventView.getMainPresenter().getDataLive();
        DanmuModel danmuModel = new DanmuModel();
        danmuModel.setType("5");
        danmuModel.setUserName("系统消息");
        danmuModel.setAvatar(model.avatar);
        danmuModel.setUserId(model.userId);
        danmuModel.setContent(model.userNicename + "离开房间");
        AVIMTextMessage msg = new AVIMTextMessage();
        msg.setText(JSONObject.toJSONString(danmuModel));
        if (model.conversation != null) {
            model.conversation.sendMessage(msg, new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                }
            });
            model.conversation.quit(new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                }
            });
        }

        // Drops dispatches already queued on the handler so none reach the view after teardown.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }

        adapterTimer.cancel();
        adapterTask.cancel();
        danmuCacheTimer.cancel();
        danmuCacheTask.cancel();
        flushTimer.cancel();
        flushTask.cancel();
    }

    /**
     * Each java.util.Timer runs its task on its own background thread starting with no delay, so
     * the tasks only post to Handlers and leave view work to the handlers' looper thread.
     */
    @Override
    public void initEventTimers()
    {
        // 初始化通知刷新UI任务
        adapterTimer = new Timer();
        // Fires every 2000 ms; adapterHandler decides whether the refresh actually happens.
        adapterTimer.schedule(adapterTask = new TimerTask() {
            @Override
            public void run() {
                adapterHandler.sendEmptyMessage(0);
            }
        }, 0, 2000);

        // 初始化弹幕缓存发射任务
        danmuCacheTimer = new Timer();
        // Fires every 1000 ms; danmuCacheHandler decides whether the cache is drained.
        danmuCacheTimer.schedule(danmuCacheTask = new TimerTask() {
            @Override
            public void run() {
                danmuCacheHandler.sendEmptyMessage(0);
            }
        }, 0, 1000);

        // 定时把排队的消息交给处理器
        flushTimer = new Timer();
        // Batches incoming messages so the UI receives at most one burst per second, in arrival
        // order because the ArrayList keeps insertion order.
        flushTimer.schedule(flushTask = new TimerTask() {
            @Override
            public void run() {
                if (!flushEnabled) return;
                synchronized (pendingMessages) {
                    if (pendingMessages.size() > 0) {
                        // sendToTarget hands each Message to the handler it was obtained from,
                        // which is messageHandler for both what 2 and 3.
                        for (Message message : pendingMessages)
                            message.sendToTarget();
                        pendingMessages.clear();
                    }
                }
            }
        }, 0, 1000);
    }

    @Override
    public void onEvent(final LCIMInputBottomBarTextEvent event) {
        final LivingModel model = eventView.getMainPresenter().getDataLive();
        if (model.conversation != null && event != null && !TextUtils.isEmpty(event.sendContent)) {
            if (model.conversation.getConversationId().equals(event.tag)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AVIMTextMessage message = new AVIMTextMessage();
                        message.setText(event.sendContent);
                        model.conversation.sendMessage(message, new AVIMConversationCallback() {
                            @Override
                            public void done(AVIMException e) {
                            }
                        });
                    }
                }).start();
            }
        }
    }

    @Override
    public void getUnread() {
        List<String> conList = LCIMConversationItemCache.getInstance().getSortedConversationList();
        int count = 0;
        for (String s : conList) {
            AVIMClient client = LCChatKit.getInstance().getClient();
            // The client is re-read on each pass, so a null client stops the loop at its first
            // conversation.
            if (client == null)
                return;
            AVIMConversation conv = client.getConversation(s);
            if (conv.getMembers().size() == 2) {
                count += LCIMConversationItemCache.getInstance().getUnreadCount(s);
            }
        }
        eventView.onGotUnRead(count);
    }

    @Override
    public void onEvent(final LCIMIMTypeMessageEvent event) {

        final LivingModel model = eventView.getMainPresenter().getDataLive();

        if (model.conversation != null && event != null && event.conversation.getConversationId().equals(Utile.getNotifyId(context))) {    //通知消息
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The message is cast to AVIMTextMessage, so notify messages must be text
                    // messages whose body parses as a JSON object.
                    AVIMTextMessage mss = (AVIMTextMessage) event.message;
                    String content = mss.getText();
                    JSONObject json = JSON.parseObject(content);
                    // obtainMessage binds the Message to messageHandler, so the later sendToTarget
                    // delivers it there.
                    Message mMessage = messageHandler.obtainMessage();
                    mMessage.what = 2;
                    mMessage.obj = json;
                    synchronized (pendingMessages) {
                        pendingMessages.add(mMessage);
                    }
                }
            }).start();
        } else {
            getUnread();
            if (model.conversation != null && event != null && model.conversation.getConversationId().equals(event.conversation.getConversationId())) { // 直播间消息


                // 礼物消息弹幕等 队列
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // JSON parsing and model building stay on this worker thread; only the
                        // finished Message crosses to the handler through the locked queue.
                        AVIMTextMessage mss = (AVIMTextMessage) event.message;
                        String content = mss.getText();
                        JSONObject json = JSON.parseObject(content);
                        DanmuModel danmuModel = new DanmuModel();
                        danmuModel.setType(json.getString("type"));
                        danmuModel.setUserName(json.getString("userName"));
                        danmuModel.setUserLevel(json.getString("userLevel"));
                        danmuModel.setContent(json.getString("content"));
                        danmuModel.setUserId(json.getString("userId"));
                        danmuModel.setAvatar(json.getString("avatar"));

                        EventData data = new EventData();
                        data.json = json;
                        data.model = danmuModel;
                        Message mMessage = messageHandler.obtainMessage();
                        mMessage.what = 3;
                        mMessage.obj = data;
                        synchronized (pendingMessages) {
                            pendingMessages.add(mMessage);
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Created during construction, so it runs on the looper of the thread that built the
     * presenter. It handles what codes 1 (personal message count in arg1), 2 (notify animation)
     * and 3 (room message).
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            LivingModel model = eventView.getMainPresenter().getDataLive();

            switch (message.what) {

                case 1:
                    eventView.onReceivePersonalMsg(message.arg1);
                    break;
                case 2:
                    eventView.onNotifyAnim((JSONObject) message.obj);
                    break;
                case 3: {
                    EventData data = (EventData) message.obj;
                    JSONObject json = data.json;
                    DanmuModel danmuModel = data.model;

                    // "other" is optional and applies to any type; when present the view's total
                    // earnings are updated from it.
                    if (json.getJSONObject("other") != null) {
                        JSONObject other = json.getJSONObject("other");
                        eventView.onSetTotalEarn(other);
                    }

                    // Control types 4, 5, 6, 21, 22 and 100 stay out of historyDanmu. Other types,
                    // such as 1, 2, 7 and 20, are recorded. For example, a "7" is recorded and
                    // animated, while a "6" only updates the audience.
                    if (!"4".equals(danmuModel.getType())
                            && !"6".equals(danmuModel.getType())
                            && !"100".equals(danmuModel.getType())
                            && !"5".equals(danmuModel.getType())
                            && !"21".equals(danmuModel.getType())
                            && !"22".equals(danmuModel.getType())
                            ) {
                        model.historyDanmu.add(danmuModel);
                    }

                    // The type must be non-null here, since a switch on a null String throws
                    // NullPointerException.
                    switch (danmuModel.getType()) {
                        case "2": //礼物
                            // Gift messages must carry other.giftInfo; its fields are copied into
                            // a GiftModel for the animation.
                            JSONObject object = json.getJSONObject("other").getJSONObject("giftInfo");
                            GiftModel giftModel = new GiftModel();
                            giftModel.setGifticon(object.getString("gifticon"));
                            giftModel.setGiftname(object.getString("giftname"));
                            giftModel.setGiftid(object.getString("giftid"));
                            giftModel.setContinuous(object.getString("continuous"));
                            giftModel.setIsBig(object.getString("isbig"));
                            giftModel.setFileName(object.getString("flajson_name"));
                            giftModel.setAnimName(object.getString("animname"));

                            String continuousNum = object.getString("continuousNum");
                            // A missing continuousNum counts as one gift: absent gives "1", while
                            // "5" is passed on as "5".
                            String count = continuousNum == null ? "1" : object.getString("continuousNum");
                            eventView.onSHowGiftAnim1(danmuModel, giftModel, count);
                            break;

                        case "5": //用户离开
                            // Removal goes through UserModel.equals using a model that carries
                            // only the id; the online count is then re-read from the list size.
                            UserModel userModel = new UserModel();
                            userModel.setId(danmuModel.getUserId());
                            model.userList.remove(userModel);
                            eventView.onOnlineNumChanged(model.userList.size());
                            break;

                        case "6": { //用户进入直播间
                            // The channel creator is never added, so the host is kept out of the
                            // audience list and count. The list is re-sorted with
                            // UserModel.compareTo after each add.
                            if (!model.channelCreater.equals(danmuModel.getUserId())) {
                                UserModel userModel2 = new UserModel();
                                userModel2.setAvatar(danmuModel.getAvatar());
                                userModel2.setId(danmuModel.getUserId());
                                userModel2.setUser_nicename(danmuModel.getUserName());
                                userModel2.setLevel(danmuModel.getUserLevel());
                                model.userList.add(userModel2);
                                Collections.sort(model.userList);
                                eventView.onOnlineNumChanged(model.userList.size());
                                eventView.onShowShanguangAnim(danmuModel);
                            }
                            break;
                        }

                        case "7":
                            eventView.onShowDanmuAnim(danmuModel);
                            break;

                        case "20": //直播结束
                            // Playback is paused before the view shows the end state and the
                            // toast.
                            eventView.getMediaPlayerPresenter().pause();
                            eventView.onLiveEnd();
                            toast("直播结束");
                            break;

                        case "21": //禁言
                            // content holds the target user id, so only the local user's own
                            // guardStatus changes, to "1" here and to "0" for type 22.
                            if (danmuModel.getContent() != null && model.userId.equals(danmuModel.getContent())) {
                                model.guardStatus = "1";
                            }
                            break;

                        case "22": //解除禁言
                            if (danmuModel.getContent() != null && model.userId.equals(danmuModel.getContent())) {
                                model.guardStatus = "0";
                            }
                            break;
                        case "100":
                            // The invitation applies only when content equals the local user id.
                            // Accepting starts the camera preview through the permission check.
                            // Refusing replies with type "101" and the host id as content.
                            if (model.userId.equals(danmuModel.getContent())) {
                                new AlertDialog.Builder(context)
                                        .setMessage("主播想与你连麦？")
                                        .setPositiveButton("接收", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                eventView.startCameraPreviewWithPermCheck();
                                            }
                                        }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DanmuModel danmuModel = new DanmuModel();
                                        danmuModel.setType("101");
                                        danmuModel.setContent(model.channelCreater);
                                        // sendMessage keeps "101" replies out of the local history
                                        // but still posts them to the room.
                                        EventLivePresenterImpl.this.sendMessage(danmuModel);
                                    }
                                }).show();
                            }
                            break;

                    }
                }
            }
        }
    };

    @Override
    public void mFlagCanRefleshListPlus() {
        // Each call blocks the periodic adapter refresh and cache drain until the matching Minus
        // call.
        refreshLockCount++;
    }

    @Override
    public void mFlagCanRefleshListMinus() {
        refreshLockCount--;
    }

    // 向leancloud发出消息
    @Override
    public void sendMessage(DanmuModel model) {
        LivingModel liveModel = eventView.getMainPresenter().getDataLive();
        if (eventView.isActive() && liveModel.danmuList != null && !"101".equals(model.getType())) {
            liveModel.historyDanmu.add(model);
            eventView.onSentWord();
        }
        String text = JSONObject.toJSONString(model);
        EventBus.getDefault().post(new LCIMInputBottomBarTextEvent(3, text, liveModel.roomInfo.getString("leancloud_room")));
    }

    @SuppressLint("HandlerLeak")
    private Handler adapterHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // A tick that falls while the lock is held is skipped, not deferred; the next 2-second
            // tick tries again.
            if (refreshLockCount == 0) {
                eventView.onAdapterNotifichangedRecycler();
            }
        }
    };


    /**
     * Returns the index of the first item that compares below newItem, or 0 when none does,
     * including for an empty list. For example, comparisons of 1, 0 and -1 give index 2.
     */
    private int findInsertIndex(ArrayList<UserModel> items, UserModel newItem) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).compareTo(newItem) < 0) {
                return i;
            }
        }
        return 0;
    }

    @SuppressLint("HandlerLeak")
    private Handler danmuCacheHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Like the adapter refresh, cache draining is skipped while locked and retried on the
            // next 1-second tick.
            if (refreshLockCount == 0) {
                eventView.getMainPresenter().sendDanmuCache();
            }
        }
    };

    /**
     * Selects paid danmu mode in sendWord. It is auto-unboxed there, so it must not be set to
     * null.
     */
    private Boolean danmuChecked = false;

    @Override
    public void sendWord(final String text, final View view) {

        final LivingModel liveModel = eventView.getMainPresenter().getDataLive();
        if (StringUtils.isEmpty(text)) {
            toast("请先输入内容");
        } else {
            final DanmuModel danmuModel = new DanmuModel();
            if (danmuChecked) {
                // The send control stays disabled until the request answers, so a second paid send
                // cannot start meanwhile.
                eventView.onViewEnable(view, false);
                JSONObject params = new JSONObject();
                params.put("token", liveModel.token);
                params.put("room_id", liveModel.roomInfo.getString("room_id"));
                params.put("giftid", "19");
                params.put("number", "1");
                Api.sendDanmu(context, params, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int requestCode, JSONObject jsonObject) {
                        // The response is applied only while the view is active; otherwise the
                        // reply is dropped.
                        if (eventView.isActive()) {
                            view.setEnabled(true);
                            jsonObject = jsonObject.getJSONObject("data");
                            //更新余额及魅力值
                            eventView.onSetBalance(jsonObject.getString("balance"));

                            danmuModel.setUserName(liveModel.userNicename);
                            danmuModel.setUserLevel(liveModel.userLevel);
                            danmuModel.setUserId(liveModel.userId);
                            danmuModel.setType("7");
                            danmuModel.setAvatar(liveModel.avatar);
                            danmuModel.setContent(text);
                            JSONObject other = new JSONObject();
                            // total_earn is sent inside "other" so receivers update their totals
                            // through case 3. The sender updates its own total and shows its own
                            // animation at once.
                            other.put("totalEarn", jsonObject.getString("total_earn"));
                            danmuModel.setOther(other);
                            eventView.onSetTotalEarn(other);
                            sendMessage(danmuModel);
                            eventView.onShowDanmuAnim(danmuModel);
                        }
                    }

                    @Override
                    public void requestFailure(int requestCode, String msg) {
                        // A failure re-enables the control and shows the server message whether or
                        // not the view is active.
                        eventView.onViewEnable(view, true);
                        toast(msg);
                    }
                });
            } else if (Integer.parseInt(liveModel.userLevel) < liveModel.speakLevel) {
                toast("发言等级最低限制" + liveModel.speakLevel);
            } else if (isTextAllowed(text)) {
                danmuModel.setUserName(liveModel.userNicename);
                danmuModel.setUserLevel(liveModel.userLevel);
                danmuModel.setUserId(liveModel.userId);
                danmuModel.setType("1");
                danmuModel.setAvatar(liveModel.avatar);
                danmuModel.setContent(text);
                sendMessage(danmuModel);
            } else {
                toast("内容包含敏感词");
            }

        }
    }

    /**
     * Uses plain substring matching and rejects on the first hit. For example, the words ["ab"]
     * reject "xaby". A null word list allows any text.
     */
    private boolean isTextAllowed(String text) {
        LivingModel model = eventView.getMainPresenter().getDataLive();
        if (model.sensitiveWords != null)
            for (int i = 0; i < model.sensitiveWords.size(); i++) {
                if (text.contains(model.sensitiveWords.getString(i))) {
                    return false;
                }
            }
        return true;
    }

    @Override
    public Boolean getDanmuChecked() {
        return danmuChecked;
    }

    @Override
    public void setDanmuChecked(Boolean danmuChecked) {
        this.danmuChecked = danmuChecked;
    }
}
