/*
 * Shows search results as rows of user cards in a RecyclerView and lets the viewer follow or
 * unfollow each user from the row. The adapter holds the caller's list of FansItem and inflates
 * one row layout per holder. Each bind copies the avatar, name, signature, level, sex, real-name
 * and live status into the holder's views. The follow button sends an add or cancel request
 * through Api, and on success updates both the row's views and the item's attention status, so
 * later binds agree with the screen. Taps elsewhere on the row go to an optional listener together
 * with the row's current position.
 */
package com.dranoto.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.fans.FansItem;
import com.dranoto.own.follow.FollowItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.FunctionUtile;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * Description: 查询结果
 */

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.FansViewHolder> {
    private Context mContext;
    private ArrayList<FansItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;

    public SearchAdapter(Context context, ArrayList<FansItem> items) {
        this.mContext = context;
        // Keeps the caller's list itself rather than a copy, so changes the caller makes to it
        // show up once the adapter is notified.
        this.items = items;
    }

    /**
     * The listener is optional; while it is null, taps on the row container do nothing.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public FansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView adds the row itself while the
        // layout params still come from the parent.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_fans_list, parent, false);
        return new FansViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FansViewHolder holder, int position) {
        final FansItem fansItem = items.get(position);

        // 头像
        Glide.with(mContext).load(fansItem.getAvatar())
                .error(R.drawable.icon_avatar_default)
                .transform(new GlideCircleTransform(mContext))
                .into(holder.avatar);
        // 名字
        holder.nicename.setText(fansItem.getUser_nicename());
        // 签名
        if (StringUtils.isNotEmpty(fansItem.getSignature())) {
            holder.signature.setText(fansItem.getSignature());
        }
        // 等级
        holder.level.setText(fansItem.getUser_level());
        // The level string is both shown and parsed; null or text that is not a whole number makes
        // parseInt throw NumberFormatException during binding.
        int level = Integer.parseInt(fansItem.getUser_level());
        FunctionUtile.setLevel(mContext, holder.level, level);
        // id
        holder.itemContainer.setTag(fansItem.getId());
        // 性别
        if ("1".equals(fansItem.getSex())) {
            holder.sexIcon.setImageResource(R.drawable.userinfo_male);
        } else {
            // A recycled holder may still show the male icon, so any sex value other than "1"
            // restores the drawable the layout had when the holder was created.
            holder.sexIcon.setImageDrawable(holder.defaultSexIcon);
        }
        // 是否实名
        if (!"0".equals(fansItem.getIs_truename())) {
            holder.realIcon.setVisibility(View.VISIBLE);
        } else {
            holder.realIcon.setVisibility(View.GONE);
        }
        // 链接状态
        holder.livingView.setVisibility(View.GONE);
        if ("2".equals(fansItem.getChannel_status())) {
            holder.livingView.setVisibility(View.VISIBLE);
        }
        // 最初默认是"关注" 这里进行判断
        holder.addAttentionIcon.setVisibility(View.VISIBLE);
        holder.attentionButton.setText("关注");

        if ("1".equals(fansItem.getAttention_status())) {
            holder.attentionButton.setText("取消关注");
            holder.attentionButton.setTextColor(mContext.getResources().getColor(R.color.colorGrayFont));
            holder.addAttentionIcon.setVisibility(View.GONE);
        }
        holder.attentionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView textView = (TextView) v;
                // The label, not the item's attention status, decides which request is sent. The
                // success handlers change the views and the item's status, so the next tap sends
                // the opposite request and a rebound row keeps the new state.
                if ("取消关注".equals(textView.getText())) {
                    //取消关注
                    JSONObject jsonObject = new JSONObject();
                    // The request body is the stored token, or an empty default, plus the target
                    // user's id; both branches build it the same way.
                    jsonObject.put("token", SharePrefsUtils.get(mContext, "user", "token", ""));
                    jsonObject.put("userid", fansItem.getId());
                    Api.cancelAttention(mContext, jsonObject, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int errorCode, JSONObject json) {
                            FollowItem followItem = new FollowItem();
                            followItem.setId(fansItem.getId());
                            // On success the item's status becomes "0" so a rebind shows the
                            // follow label, and the tapped views are changed directly so the row
                            // updates without a rebind.
                            fansItem.setAttention_status("0");
                            textView.setText("关注");
                            textView.setTextColor(mContext.getResources().getColor(R.color.home_tab1));
                            holder.addAttentionIcon.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void requestFailure(int errorCode, String msg) {
                            // On failure the label, icon and status stay as they were; only the
                            // message from the request is shown.
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    //关注
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("token", SharePrefsUtils.get(mContext, "user", "token", ""));
                    jsonObject.put("userid", fansItem.getId());
                    Api.addAttention(mContext, jsonObject, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int errorCode, JSONObject json) {
                            FollowItem followItem = new FollowItem();
                            followItem.setId(fansItem.getId());
                            // Works like the cancel branch in reverse: status "1", unfollow label,
                            // grey text and the plus icon hidden.
                            fansItem.setAttention_status("1");
                            textView.setText("取消关注");
                            textView.setTextColor(mContext.getResources().getColor(R.color.colorGrayFont));
                            holder.addAttentionIcon.setVisibility(View.GONE);
                        }

                        @Override
                        public void requestFailure(int errorCode, String msg) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at tap time, not captured at bind time, so a row that
                    // has moved since binding reports where it is now.
                    itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds one row's views. A holder is reused for different items, which is why onBindViewHolder
     * resets every view it may have changed.
     */
    class FansViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.fans_avatar)
        ImageView avatar;
        @Bind(R.id.fans_level)
        TextView level;
        @Bind(R.id.fans_nicename)
        TextView nicename;
        @Bind(R.id.fans_sex)
        ImageView sexIcon;
        @Bind(R.id.fans_signature)
        TextView signature;
        @Bind(R.id.fans_real)
        ImageView realIcon;
        @Bind(R.id.fans_btn_attention)
        TextView attentionButton;
        @Bind(R.id.is_living)
        TextView livingView;
        @Bind(R.id.image_add_attention)
        ImageView addAttentionIcon;
        @Bind(R.id.item_container)
        LinearLayout itemContainer;
        Drawable defaultSexIcon;

        public FansViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This must come after ButterKnife.bind, which is what sets sexIcon; it saves the
            // layout's own sex icon for rows whose sex is not "1".
            defaultSexIcon = sexIcon.getDrawable();
        }

    }
}
