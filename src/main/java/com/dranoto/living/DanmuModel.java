package com.dranoto.living;

/**
 * 直播间的一条消息（聊天、礼物、进出房间、点亮、系统消息等），由 type 区分；
 * 以 JSON 在聊天室中收发，键名即属性名：type, userName, userLevel, content, userId, avatar, other。
 * 与管理员条目的属性相同
 */
public class DanmuModel extends ManagerModel {
}
