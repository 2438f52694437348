/*
 * Follow-list entry for fans data: it holds everything FollowItem holds and adds attention_status
 * as its follow-state field.
 */
package com.dranoto.own.fans;

import com.dranoto.own.follow.FollowItem;

/**
 * 粉丝条目：与关注条目相同，只是关注状态的字段名不同
 */
public class FansItem extends FollowItem {

    private String attention_status;

    public String getAttention_status() {
        return attention_status;
    }

    public void setAttention_status(String attention_status) {
        this.attention_status = attention_status;
    }
}
