/*
 * Row holder for one contact. It shows the avatar and name, and opens Chat for a private
 * conversation when the name is tapped. creator builds a holder from common_user_item for each row
 * the list needs.
 */
package com.dranoto.lean;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.utils.LCIMConstants;
import cn.leancloud.chatkit.viewholder.LCIMCommonViewHolder;

import com.dranoto.R;
import com.squareup.picasso.Picasso;

/**
 * 用于显示单个好友的 Holder
 */
public class ContactItemHolder extends LCIMCommonViewHolder<LCChatKitUser> {

    public static LCIMCommonViewHolder.ViewHolderCreator creator = new LCIMCommonViewHolder.ViewHolderCreator<ContactItemHolder>() {

        @Override
        public ContactItemHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
            return new ContactItemHolder(parent.getContext(), parent);
        }
    };

    TextView nameView;
    ImageView avatarView;

    /**
     * Set in bindData and read at click time, so a recycled row opens the user it currently shows.
     */
    public LCChatKitUser user;

    public ContactItemHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.common_user_item);
        initView();
    }

    public void initView() {
        nameView = (TextView) itemView.findViewById(R.id.tv_friend_name);
        avatarView = (ImageView) itemView.findViewById(R.id.img_friend_avatar);


        // 点击用户名进入此人私聊
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Chat.class);

                // Passing PEER_ID makes Chat create a private conversation with this user instead
                // of opening an existing one.
                intent.putExtra(LCIMConstants.PEER_ID, user.getUserId());

                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void bindData(LCChatKitUser user) {
        this.user = user;
        // 加载头像
        String avatarUrl = user.getAvatarUrl();
        // An empty or null URL falls back to the default avatar. Setting it explicitly also
        // replaces any image left over from the row's earlier user.
        if (!TextUtils.isEmpty(avatarUrl)) {
            // 此处使用 Picasso 加载头像
            Picasso.with(getContext()).load(avatarUrl).into(avatarView);
        } else {
            avatarView.setImageResource(R.drawable.lcim_default_avatar_icon);
        }
        nameView.setText(user.getUserName());
    }
}
