/*
 * Shows a read-only list of followed users. Each row displays the avatar, nickname, signature,
 * level, sex icon and real-name icon from a FollowItem, and a row tap is passed to the listener
 * set through setOnRecyclerViewItemClickListener. Because holders are reused, each holder records
 * its sex icon drawable and real-name icon visibility from the freshly inflated layout.
 * onBindViewHolder restores those values whenever an item does not match, so one user's icons do
 * not carry over to another row.
 */
package com.dranoto.own.follow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.utils.FunctionUtile;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

/**
 * Function:关注列表
 */
public class FollowListAdapterother extends RecyclerView.Adapter<FollowListAdapterother.FollowViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list directly, so changes to it show only after the adapter is notified.
     */
    private ArrayList<FollowItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;

    public FollowListAdapterother(Context context, ArrayList<FollowItem> list) {
        this.mContext = context;
        this.items = list;
    }

    /**
     * item点击事件
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public FollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_follow_list, parent, false);
        return new FollowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FollowViewHolder holder, int position) {
        final FollowItem item = items.get(position);
        // The avatar falls back to the default drawable on a load error and is cropped to a
        // circle.
        Glide.with(mContext).load(item.getAvatar()).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(mContext)).into(holder.avatarImage);
        holder.nicenameText.setText(item.getUser_nicename());
        holder.signatureText.setText(item.getSignature());
        holder.levelText.setText(item.getUser_level());
        // user_level must parse as an integer, e.g. "5" gives 5; anything else throws
        // NumberFormatException while binding.
        int level = Integer.parseInt(item.getUser_level());
        FunctionUtile.setLevel(mContext, holder.levelText, level);

        // Only sex "1" sets the male icon. Any other value restores the layout's icon.
        if ("1".equals(item.getSex())){ //1男
            holder.sexIcon.setImageResource(R.drawable.userinfo_male);
        } else {
            holder.sexIcon.setImageDrawable(holder.defaultSexIcon);
        }

        // Only is_truename "1" makes the real-name icon visible. Otherwise the layout's visibility is restored.
        if ("1".equals(item.getIs_truename())){ //实名认证
            holder.realIcon.setVisibility(View.VISIBLE);
        } else {
            holder.realIcon.setVisibility(holder.defaultRealVisibility);
        }

        holder.itemContainer.setTag(item.getId());
        // The row's tag carries the user id, and the listener gets the holder's layout position at
        // tap time; nothing happens while no listener is set.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class FollowViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_container)
        LinearLayout itemContainer;

        @Bind(R.id.follow_avatar)
        ImageView avatarImage;//头像
        @Bind(R.id.follow_nicename)
        TextView nicenameText;//昵称
        @Bind(R.id.follow_sex)
        ImageView sexIcon; //性别
        @Bind(R.id.follow_level)
        TextView levelText;//等级
        @Bind(R.id.follow_signature)
        TextView signatureText;//签名
        @Bind(R.id.follow_real)
        ImageView realIcon;//实名认证

        /**
         * Taken from the inflated layout before any bind, so these fields hold the layout's own
         * defaults, which onBindViewHolder restores for items that do not match.
         */
        Drawable defaultSexIcon;
        int defaultRealVisibility;

        public FollowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must come after ButterKnife.bind, since sexIcon and realIcon are null until it runs.
            defaultSexIcon = sexIcon.getDrawable();
            defaultRealVisibility = realIcon.getVisibility();
        }
    }

}
