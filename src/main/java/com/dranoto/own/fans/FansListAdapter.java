/*
 * Feeds a RecyclerView list of fans from a FansItem list. onCreateViewHolder inflates a row whose
 * holder binds its views, and onBindViewHolder fills them from the item at that position and
 * attaches two click handlers. The follow button calls the add-attention or cancel-attention API
 * with the stored token and the item's id, and it changes its look only when the request succeeds.
 * Taps on the row container are passed, with the row's current position, to the listener set
 * through setOnRecyclerViewItemClickListener.
 */
package com.dranoto.own.fans;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.dranoto.own.follow.FollowItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.FunctionUtile;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class FansListAdapter extends RecyclerView.Adapter<FansListAdapter.FansViewHolder> {

    private Context mContext;
    /**
     * This is the caller's own list object, not a copy, and getItemCount reads its size. Changes
     * to it need the usual notify calls before the list redraws.
     */
    private ArrayList<FansItem> fansItems;
    /**
     * May remain null, in which case row taps are ignored.
     */
    private OnRecyclerViewItemClickListener itemClickListener;

    public FansListAdapter(Context context, ArrayList<FansItem> items) {
        mContext = context;
        fansItems = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public FansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still supplies the row's layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_fans_list, parent, false);

        return new FansViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final FansViewHolder holder, int position) {
        // Holders are reused across items, so each piece of visible state below is either set in
        // both branches or reset before it is tested.
        final FansItem fansItem = fansItems.get(position);

        // Glide crops the image to a circle and falls back to the default avatar drawable if
        // loading fails.
        Glide.with(mContext).load(fansItem.getAvatar())
                .error(R.drawable.icon_avatar_default)
                .transform(new GlideCircleTransform(mContext))
                .into(holder.avatar);

        /* 设置Tag */
        holder.itemContainer.setTag(fansItem.getId());

        holder.nicename.setText(fansItem.getUser_nicename());

        // Setting empty text explicitly keeps a reused row from showing the previous user's
        // signature.
        if(StringUtils.isNotEmpty(fansItem.getSignature())) {
            holder.signature.setText(fansItem.getSignature());
        } else {
            holder.signature.setText("");
        }

        holder.level.setText(fansItem.getUser_level());
        // user_level must be a decimal integer string; for example "12" gives 12. Any other value
        // makes parseInt throw NumberFormatException.
        int level = Integer.parseInt(fansItem.getUser_level());
        FunctionUtile.setLevel(mContext, holder.level, level);

        // Only "1" shows the male icon. Any other value, including null, restores the drawable the
        // layout started with.
        if ("1".equals(fansItem.getSex())) {
            holder.sex.setImageResource(R.drawable.userinfo_male);
        } else {
            holder.sex.setImageDrawable(holder.defaultSexIcon);
        }

        if ("1".equals(fansItem.getIs_truename())) {
            holder.realBadge.setVisibility(View.VISIBLE);
        } else {
            holder.realBadge.setVisibility(View.GONE);
        }

        // The label is hidden first, so a reused row shows it only when channel_status is "2".
        holder.livingLabel.setVisibility(View.GONE);
        if ("2".equals(fansItem.getChannel_status())) {
            holder.livingLabel.setVisibility(View.VISIBLE);
        }

        // The row starts in the not-followed look, and only attention_status "1" switches it to
        // the followed label, grey text and a hidden add image.
        holder.addAttentionImage.setVisibility(View.VISIBLE);
        holder.attentionButton.setText("关注");

        if ("1".equals(fansItem.getAttention_status())) {
            holder.attentionButton.setText("取消关注");
            holder.attentionButton.setTextColor(mContext.getResources().getColor(R.color.colorGrayFont));
            holder.addAttentionImage.setVisibility(View.GONE);
        }

        holder.attentionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final TextView textView = (TextView) v;

                // The action is chosen from the button's current text, not from the item. After a
                // successful call flips the label, the next tap makes the opposite call.
                if ("取消关注".equals(textView.getText())) {
                    JSONObject params = new JSONObject();
                    // The token is read from the "user" preferences, falling back to an empty
                    // string.
                    params.put("token", SharePrefsUtils.get(mContext, "user", "token", ""));
                    params.put("userid", fansItem.getId());

                    Api.cancelAttention(mContext, params, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int code, JSONObject jsonObject) {
                            FollowItem followItem = new FollowItem();
                            followItem.setId(fansItem.getId());

                            // Label, colour and add image change only here on success. On failure
                            // the button keeps its state and the server's message is toasted.
                            textView.setText("关注");
                            textView.setTextColor(mContext.getResources().getColor(R.color.home_tab1));

                            holder.addAttentionImage.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void requestFailure(int code, String msg) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    JSONObject params = new JSONObject();
                    params.put("token", SharePrefsUtils.get(mContext, "user", "token", ""));
                    params.put("userid", fansItem.getId());

                    Api.addAttention(mContext, params, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int code, JSONObject jsonObject) {
                            FollowItem followItem = new FollowItem();
                            followItem.setId(fansItem.getId());

                            textView.setText("取消关注");
                            textView.setTextColor(mContext.getResources().getColor(R.color.colorGrayFont));

                            holder.addAttentionImage.setVisibility(View.GONE);
                        }

                        @Override
                        public void requestFailure(int code, String msg) {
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
                    // getLayoutPosition is read at tap time, so it reflects moves made since this
                    // bind rather than the position argument.
                    itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return fansItems.size();
    }

    /**
     * Each of the ten annotated fields is filled by the view binder when the constructor calls
     * ButterKnife.bind.
     */
    class FansViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.fans_avatar)
        ImageView avatar;
        @Bind(R.id.fans_level)
        TextView level;
        @Bind(R.id.fans_nicename)
        TextView nicename;
        @Bind(R.id.fans_sex)
        ImageView sex;
        @Bind(R.id.fans_signature)
        TextView signature;
        @Bind(R.id.fans_real)
        ImageView realBadge;
        @Bind(R.id.fans_btn_attention)
        TextView attentionButton;
        @Bind(R.id.is_living)
        TextView livingLabel;
        @Bind(R.id.image_add_attention)
        ImageView addAttentionImage;
        @Bind(R.id.item_container)
        LinearLayout itemContainer;
        /**
         * Not bound by annotation; it holds the drawable the sex view had right after inflation.
         */
        Drawable defaultSexIcon;

        public FansViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This must follow ButterKnife.bind, which assigns sex, and it lets onBindViewHolder
            // restore the icon for items that are not male.
            defaultSexIcon = sex.getDrawable();
        }

    }

}
