/*
 * Shows a list of followed users in a RecyclerView and lets each row follow or unfollow its user
 * in place. onCreateViewHolder inflates a row and the holder binds its views. onBindViewHolder
 * fills the avatar, nickname, signature, live label and level from the FollowItem at that
 * position, forwards a row click to the listener set through setOnRecyclerViewItemClickListener,
 * and wires the button to send an unfollow or follow request through Api. The button's current
 * text is the state the click handler reads: success callbacks rewrite it, so the next tap sends
 * the opposite request.
 */
package com.dranoto.own.follow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dranoto.utils.Api;
import com.dranoto.utils.FunctionUtile;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * Function:关注列表
 */
public class FollowListAdapter extends RecyclerView.Adapter<FollowListAdapter.FollowViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's own list, not a copy; getItemCount and onBindViewHolder read it directly,
     * so the caller must notify the adapter after changing it.
     */
    private ArrayList<FollowItem> items;
    /**
     * Null until set; row clicks are ignored while it is null.
     */
    private OnRecyclerViewItemClickListener itemClickListener;

    public FollowListAdapter(Context context, ArrayList<FollowItem> list) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_follow_list1, parent, false);
        return new FollowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FollowViewHolder holder, int position) {
        final FollowItem item = items.get(position);
        // A failed avatar load falls back to the default avatar drawable, and the circle transform
        // crops whatever is shown.
        Glide.with(mContext).load(item.getAvatar()).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(mContext)).into(holder.avatarImage);
        holder.nicenameText.setText(item.getUser_nicename());
        // An empty signature clears the text so a recycled row does not keep the previous user's
        // signature.
        if (StringUtils.isNotEmpty(item.getSignature())) {
            holder.signatureText.setText(item.getSignature());
        } else {
            holder.signatureText.setText("");
        }
        // Reset to GONE first because holders are reused; only channel_status "2" makes the live
        // label visible.
        holder.livingLabel.setVisibility(View.GONE);
        if ("2".equals(item.getChannel_status())) {
            holder.livingLabel.setVisibility(View.VISIBLE);
        }
        holder.levelText.setText(item.getUser_level());
        // user_level must be a decimal integer string, e.g. "12" gives 12; a null or non-numeric
        // value makes parseInt throw NumberFormatException during binding.
        int level = Integer.parseInt(item.getUser_level());
        FunctionUtile.setLevel(mContext, holder.levelText, level);
        // Stores the user id on the row, so the view passed to the click listener carries it.
        holder.itemContainer.setTag(item.getId());

        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // getLayoutPosition is read at click time, so the reported position stays
                    // current if rows moved after this bind.
                    itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }
            }
        });

        // Attention "1" starts the button in its unfollow state in grey with the plus icon hidden;
        // any other value, including null, starts it as follow in the tab colour with the plus
        // icon shown.
        if ("1".equals(item.getAttention())) { //已关注
            holder.cancelButton.setText("\u53d6\u6d88\u5173\u6ce8");
            holder.cancelButton.setTextColor(mContext.getResources().getColor(R.color.colorGrayFont));
            holder.addAttentionIcon.setVisibility(View.GONE);
        } else {
            holder.cancelButton.setText("\u5173\u6ce8");
            holder.cancelButton.setTextColor(mContext.getResources().getColor(R.color.home_tab1));
            holder.addAttentionIcon.setVisibility(View.VISIBLE);
        }
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView cancelText = (TextView) v;
                // Compares the button's current text rather than item.getAttention(), so the
                // branch follows whatever the last successful request set.
                if ("取消关注".equals(cancelText.getText())) {
                    JSONObject params = new JSONObject();
                    // The saved login token is read from the "user" preferences and defaults to an
                    // empty string when none is stored.
                    params.put("token", SharePrefsUtils.get(mContext, "user", "token", ""));
                    params.put("userid", item.getId());
                    Api.cancelAttention(mContext, params, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int code, JSONObject result) {
                            FollowItem bean = new FollowItem();
                            bean.setId(item.getId());
                            // On success only this row's views change: the button becomes the
                            // follow label in the tab colour and the plus icon returns.
                            cancelText.setText("关注");
                            cancelText.setTextColor(mContext.getResources().getColor(R.color.home_tab1));
                            holder.addAttentionIcon.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void requestFailure(int code, String msg) {
                            // A failure shows the server's message and leaves the button text
                            // unchanged, so another tap retries the same request.
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    JSONObject params = new JSONObject();
                    params.put("token", SharePrefsUtils.get(mContext, "user", "token", ""));
                    params.put("userid", item.getId());
                    Api.addAttention(mContext, params, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int code, JSONObject result) {
                            FollowItem bean = new FollowItem();
                            bean.setId(item.getId());
                            // Mirror of the unfollow success: the button becomes the unfollow
                            // label in grey and the plus icon is hidden.
                            cancelText.setText("取消关注");
                            cancelText.setTextColor(mContext.getResources().getColor(R.color.colorGrayFont));
                            holder.addAttentionIcon.setVisibility(View.GONE);
                        }

                        @Override
                        public void requestFailure(int code, String msg) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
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
        @Bind(R.id.follow_btn_cancel)
        TextView cancelButton;
        @Bind(R.id.is_living)
        TextView livingLabel; //是否直播中 2是
        @Bind(R.id.image_add_attention)
        ImageView addAttentionIcon; //关注加号


        public FollowViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through FollowListAdapter$FollowViewHolder$$ViewBinder; it
            // must run before onBindViewHolder touches any field.
            ButterKnife.bind(this, itemView);
        }
    }

}
