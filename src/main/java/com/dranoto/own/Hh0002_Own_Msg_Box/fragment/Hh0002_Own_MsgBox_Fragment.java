/*
 * Shows the message box screen and hosts a friends-circle fragment in the lower container. Each
 * row opens one activity through BaseFragment's openActivity. The click methods are called by the
 * ViewBinder's listeners, so their names and their public View parameter have to match what it
 * calls.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_AttListActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_AttentionListActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_LikeListActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_NoticeLearnFromListActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_SystemMsgListActivity;
import com.dranoto.own.message.MessageActivity;

/**
 * 消息页（主页第 3 个标签）：@我的、赞、新的关注、拜师申请、系统消息、会话各一行，下方是好友圈
 */
public class Hh0002_Own_MsgBox_Fragment extends BaseFragment {

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_fragment_own_msg_box;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only on a first creation. After a state restore, the child fragment manager brings
        // back the fragment it already had, and adding another would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.msg_box_friends_circle_container, Hh0002_Friends_circle_Fragment.getInstance(0))
                    .commit();
        }
    }

    // @我的
    @OnClick(R.id.msg_box_at)
    public void msgBoxAt(View view) {
        openActivity(Hh0002_AttListActivity.class);
    }

    // 赞
    @OnClick(R.id.msg_box_like)
    public void msgBoxLike(View view) {
        openActivity(Hh0002_LikeListActivity.class);
    }

    // 新的关注
    @OnClick(R.id.msg_box_attention)
    public void msgBoxAttention(View view) {
        openActivity(Hh0002_AttentionListActivity.class);
    }

    // 拜师申请
    @OnClick(R.id.msg_box_learn_from)
    public void msgBoxLearnFrom(View view) {
        openActivity(Hh0002_NoticeLearnFromListActivity.class);
    }

    // 系统消息
    @OnClick(R.id.msg_box_system)
    public void msgBoxSystem(View view) {
        openActivity(Hh0002_SystemMsgListActivity.class);
    }

    // 会话
    @OnClick(R.id.msg_box_conversation)
    public void msgBoxConversation(View view) {
        openActivity(MessageActivity.class);
    }
}
