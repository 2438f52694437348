/*
 * Runs the anchor side of a live room over LeanCloud IM. Incoming text messages reach
 * onEvent(LCIMIMTypeMessageEvent), which parses the JSON into a DanmuModel and dispatches it by
 * type to the view. Outgoing words go sendWord → sendMessage, which posts an
 * LCIMInputBottomBarTextEvent on EventBus; onEvent(LCIMInputBottomBarTextEvent) then sends it on
 * the room conversation. Conversation, user list, history and settings are shared through the
 * PublishModel held by the view's main presenter. initEventTimers starts a once-a-second refresh
 * loop, which destroy stops before announcing the end and quitting the conversation.
 */
package com.dranoto.living.presenter;

import android.os.Handler;
import android.view.View;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.chatkit.event.LCIMInputBottomBarTextEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.dranoto.base.BasePresenter;
import com.dranoto.living.DanmuModel;
import com.dranoto.living.GiftModel;
import com.dranoto.living.Model.PublishModel;
import com.dranoto.living.UserModel;
import com.dranoto.living.presenter.interfaces.IEventPresenter;
import com.dranoto.living.view.IEventView;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;

import de.greenrobot.event.EventBus;

import java.util.Collections;

/**
 * 主播端直播间的聊天室消息：发出主播的发言，收到观众的发言、礼物、进出房间、点亮和连麦答复
 */
public class EventPublishPresenterImpl extends BasePresenter implements IEventPresenter {
    /**
     * Delay in milliseconds between refresh ticks, as postDelayed expects.
     */
    private static final long REFRESH_INTERVAL = 1000;
    private IEventView eventView;
    /**
     * 正在播放的动画数，有动画时不刷新列表
     */
    private int refreshLockCount = 0;
    /**
     * Only stored and returned here; nothing in this presenter reads it.
     */
    private Boolean danmuChecked = false;
    /**
     * Created without a looper argument, so it runs the refresh on the looper of the thread that
     * builds the presenter.
     */
    private Handler refreshHandler = new Handler();
    /**
     * Reposts itself on every tick, locked or not, so the loop keeps going until destroy removes
     * it.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // A nonzero lock skips only this tick; the list and the danmu cache catch up on the
            // first tick after the count is back to 0.
            if (refreshLockCount == 0) {
                eventView.onAdapterNotifichangedRecycler();
                eventView.getMainPresenter().sendDanmuCache();
            }
            refreshHandler.postDelayed(this, REFRESH_INTERVAL);
        }
    };

    public EventPublishPresenterImpl(IEventView eventView) {
        super(eventView);
        this.eventView = eventView;
    }

    private PublishModel publishData() {
        return eventView.getMainPresenter().getDataPublish();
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

    @Override
    public void destroy() {
        // Stopping the loop first means no refresh touches the view after teardown starts.
        refreshHandler.removeCallbacks(refreshRunnable);
        PublishModel data = publishData();
        // A null conversation means the room was never joined, so there is no one to tell and
        // nothing to quit.
        if (data.conversation != null) {
            // 告诉观众直播结束
            DanmuModel danmuModel = new DanmuModel();
            danmuModel.setType("20");
            danmuModel.setUserName("系统消息");
            danmuModel.setUserId(data.userId);
            danmuModel.setContent("直播结束");
            AVIMTextMessage msg = new AVIMTextMessage();
            // Sent as DanmuModel JSON, the same wire format sendMessage uses for chat.
            msg.setText(JSONObject.toJSONString(danmuModel));
            data.conversation.sendMessage(msg, new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                }
            });
            data.conversation.quit(new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                }
            });
        }
    }

    @Override
    public void initEventTimers() {
        // The first run happens on the handler's next turn; after that the runnable schedules
        // itself.
        refreshHandler.post(refreshRunnable);
    }

    @Override
    public void onEvent(LCIMInputBottomBarTextEvent event) {
        PublishModel data = publishData();
        // Sends only when the event's tag equals this room's conversation id. Messages from
        // sendMessage carry settings "leancloud_room" as their tag, so they go out only if that
        // value matches the conversation id.
        if (data.conversation != null && event != null && !StringUtils.isEmpty(event.sendContent)
                && data.conversation.getConversationId().equals(event.tag)) {
            AVIMTextMessage message = new AVIMTextMessage();
            message.setText(event.sendContent);
            data.conversation.sendMessage(message, new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                }
            });
        }
    }

    @Override
    public void onEvent(LCIMIMTypeMessageEvent event) {
        PublishModel data = publishData();
        // Any non-text message yields null here and is dropped below.
        String text = event.message instanceof AVIMTextMessage ? ((AVIMTextMessage) event.message).getText() : null;
        // Site-wide notices come on their own conversation and return early, before the unread
        // count is refreshed.
        if (event.conversation.getConversationId().equals(Utile.getNotifyId(context))) {//全站礼物通知
            if (text != null) {
                eventView.onNotifyAnim(JSON.parseObject(text));
            }
            return;
        }
        // Runs for every message outside the notice conversation, including ones from other
        // conversations, so the private-chat badge stays current.
        getUnread();
        // Past this point only text messages of this room are handled.
        if (text == null || data.conversation == null || !data.conversation.getConversationId().equals(event.conversation.getConversationId())) {
            return;
        }
        JSONObject json = JSON.parseObject(text);
        DanmuModel danmuModel = JSON.toJavaObject(json, DanmuModel.class);
        // Earnings ride in "other" on any message type, so they are reported before the type
        // switch.
        if (danmuModel.getOther() != null) {
            eventView.onSetTotalEarn(danmuModel.getOther());
        }
        switch (danmuModel.getType()) {
            case "2": //礼物
                // Gift details sit in the "giftInfo" object under "other".
                JSONObject giftInfo = danmuModel.getOther().getJSONObject("giftInfo");
                GiftModel giftModel = new GiftModel();
                giftModel.setGifticon(giftInfo.getString("gifticon"));
                giftModel.setGiftname(giftInfo.getString("giftname"));
                giftModel.setGiftid(giftInfo.getString("giftid"));
                giftModel.setContinuous(giftInfo.getString("continuous"));
                giftModel.setIsBig(giftInfo.getString("isbig"));
                giftModel.setFileName(giftInfo.getString("flajson_name"));
                giftModel.setAnimName(giftInfo.getString("animname"));
                String count = giftInfo.getString("continuousNum");
                data.historyDanmu.add(danmuModel);
                // A gift without "continuousNum" counts as one, e.g. a missing value shows as "1".
                eventView.onSHowGiftAnim1(danmuModel, giftModel, count == null ? "1" : count);
                break;
            case "4": //点亮
                eventView.getZanPresenter().popZan();
                break;
            case "5": //用户离开
                UserModel leaving = new UserModel();
                leaving.setId(danmuModel.getUserId());
                // The probe carries only the user id, so the removal depends on how UserModel
                // equality compares entries.
                data.userList.remove(leaving);
                eventView.onOnlineNumChanged(data.userList.size());
                break;
            case "6": //用户进入直播间
                UserModel entering = new UserModel();
                entering.setAvatar(danmuModel.getAvatar());
                entering.setId(danmuModel.getUserId());
                entering.setUser_nicename(danmuModel.getUserName());
                entering.setLevel(danmuModel.getUserLevel());
                // There is no duplicate check, so a second join message for the same user adds a
                // second entry.
                data.userList.add(entering);
                // The list is re-sorted on each join by UserModel's natural order.
                Collections.sort(data.userList);
                eventView.onOnlineNumChanged(data.userList.size());
                eventView.onShowShanguangAnim(danmuModel);
                break;
            case "7": //大喇叭
                data.historyDanmu.add(danmuModel);
                eventView.onShowDanmuAnim(danmuModel);
                break;
            case "101": //观众拒绝连麦
                eventView.onRejectLianmai();
                toast("对方拒绝了连麦");
                break;
            // Ordinary chat and any unknown type only go into history; the next unlocked refresh
            // tick shows them.
            default:
                data.historyDanmu.add(danmuModel);
                break;
        }
    }

    @Override
    public void sendWord(String word, View parent) {
        // Empty input is refused with a toast and nothing is sent.
        if (StringUtils.isEmpty(word)) {
            toast("请先输入内容");
            return;
        }
        PublishModel data = publishData();
        DanmuModel danmuModel = new DanmuModel();
        danmuModel.setType("1");
        danmuModel.setUserName(data.userNicename);
        danmuModel.setUserLevel(data.userLevel);
        danmuModel.setUserId(data.userId);
        danmuModel.setAvatar(data.avatar);
        danmuModel.setContent(word);
        sendMessage(danmuModel);
    }

    @Override
    public void getUnread() {
        AVIMClient client = LCChatKit.getInstance().getClient();
        // Without a logged-in IM client no count is reported, so the view keeps its previous
        // number.
        if (client == null) {
            return;
        }
        int count = 0;
        for (String conversationId : LCIMConversationItemCache.getInstance().getSortedConversationList()) {
            // Only two-member conversations are counted. For example, chats with 3 and 1 unread
            // plus a 50-member room with 9 unread report 4.
            if (client.getConversation(conversationId).getMembers().size() == 2) {
                count += LCIMConversationItemCache.getInstance().getUnreadCount(conversationId);
            }
        }
        eventView.onGotUnRead(count);
    }

    @Override
    public void sendMessage(DanmuModel chat) {
        PublishModel data = publishData();
        // The sender's own message is echoed into history locally, because the room does not
        // return it. "101" replies and inactive views skip the echo.
        if (eventView.isActive() && !"101".equals(chat.getType())) {
            data.historyDanmu.add(chat);
            eventView.onSentWord();
        }
        // The event is handled by onEvent(LCIMInputBottomBarTextEvent) above, which sends it only
        // when this tag matches the room.
        EventBus.getDefault().post(new LCIMInputBottomBarTextEvent(3, JSONObject.toJSONString(chat), data.settings.getString("leancloud_room")));
    }

    @Override
    public Boolean getDanmuChecked() {
        return danmuChecked;
    }

    @Override
    public void setDanmuChecked(Boolean danmuChecked) {
        this.danmuChecked = danmuChecked;
    }

    @Override
    public void mFlagCanRefleshListPlus() {
        // Pairs with the minus call; the refresh runs only while the count is exactly 0.
        refreshLockCount++;
    }

    @Override
    public void mFlagCanRefleshListMinus() {
        refreshLockCount--;
    }
}
