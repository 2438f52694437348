/*
 * Fills a RecyclerView ranking list from ContributionItem entries, one row per entry in list
 * order. Each bind loads the avatar as a circle and writes the rank, name, level, send count and
 * revenue. It gives the top three rows a medal image and a colored rank, and picks the sex and
 * real-name icons from string flags. Row taps go to an optional listener with the row's current
 * position.
 */
package com.dranoto.own.userinfo;

import android.content.Context;
import android.graphics.Color;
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
import com.dranoto.utils.Utile;

import java.util.ArrayList;

/**
 * 排行列表的适配器
 */
public class BenefitListAdapter extends RecyclerView.Adapter<BenefitListAdapter.ContributionViewHolder> {
    /**
     * The adapter stores the caller's list as passed, so later changes to it appear only after the
     * adapter is notified.
     */
    private ArrayList<ContributionItem> items;
    private Context mContext;
    private OnRecyclerViewItemClickListener itemClickListener;

    public BenefitListAdapter(Context mContext, ArrayList<ContributionItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    /**
     * 设置点击事件
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ContributionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_benefit_list, parent, false);
        return new ContributionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContributionViewHolder holder, final int position) {
        ContributionItem item = items.get(position);
        Glide.with(mContext)
                .load(item.getAvatar())
                .error(R.drawable.icon_avatar_default)
                .transform(new GlideCircleTransform(mContext))
                .into(holder.avatarImage);
        // The tag carries the item id on the clicked view, since the listener receives that view.
        holder.itemContainer.setTag(item.getId());
        holder.nicknameText.setText(item.getUser_nicename());
        // Rank is one-based, so position 0 reads NO.1.
        holder.numText.setText("NO." + (position + 1));
        holder.levelText.setText(item.getUser_level());
        // Rows are recycled, so every bind hides the medal image and turns the rank black before
        // the top-three cases below set them again. Without this reset, a reused first-place row
        // would keep its red rank and medal further down the list.
        holder.avatarBgImage.setVisibility(View.GONE);
        holder.numText.setTextColor(Color.BLACK);
        Utile.setRevenue(mContext,holder.revenueText);
        if(position==0){
            holder.avatarBgImage.setVisibility(View.VISIBLE);
            holder.avatarBgImage.setImageResource(R.drawable.num1);
            holder.numText.setTextColor(Color.RED);
        }
        if(position==1){
            holder.avatarBgImage.setVisibility(View.VISIBLE);
            holder.avatarBgImage.setImageResource(R.drawable.num2);
            holder.numText.setTextColor(mContext.getResources().getColor(R.color.num2));
        }
        if(position==2){
            holder.avatarBgImage.setVisibility(View.VISIBLE);
            holder.avatarBgImage.setImageResource(R.drawable.num3);
            holder.numText.setTextColor(mContext.getResources().getColor(R.color.num3));
        }

        // The level arrives as a string; a value that is not a decimal integer makes parseInt
        // throw NumberFormatException, which stops the bind.
        int level = Integer.parseInt(item.getUser_level());
        FunctionUtile.setLevel(mContext,holder.levelText,level);
        holder.sendText.setText(item.getSend_num());
        //1表示男,则显示男性图标.
        if ("1".equals(item.getSex()))
            holder.sexImage.setImageResource(R.drawable.userinfo_male);
        else
            holder.sexImage.setImageDrawable(holder.defaultSexIcon);
        // Any value other than "1", including null, hides the real-name icon.
        if ("1".equals(item.getIs_truename()))
            holder.realImage.setVisibility(View.VISIBLE);
        else
            holder.realImage.setVisibility(View.GONE);
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time rather than using the bound position,
                // which can be stale after items move. With no listener set, the tap does nothing.
                if(itemClickListener!=null)
                    itemClickListener.onRecyclerViewItemClick(v,holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 对每一个item进行初始化
     */
    class ContributionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_num)
        TextView numText;
        @Bind(R.id.contribution_avatar)
        ImageView avatarImage;
        @Bind(R.id.contribution_level)
        TextView levelText;
        @Bind(R.id.contribution_nicename)
        TextView nicknameText;
        @Bind(R.id.contribution_sex)
        ImageView sexImage;
        @Bind(R.id.contribution_item_container)
        LinearLayout itemContainer;
        @Bind(R.id.fancontribution_send)
        TextView sendText;
        @Bind(R.id.contribution_real)
        ImageView realImage;
        @Bind(R.id.contribution_avatar_bg)
        ImageView avatarBgImage;
        @Bind(R.id.revenue)
        TextView revenueText;
        /**
         * Holds the sex icon from the inflated layout, used for every row whose sex flag is not
         * "1".
         */
        Drawable defaultSexIcon;
        /**
         * ButterKnife fills the @Bind fields above from itemView, so the row layout must contain every
         * bound id.
         */
        public ContributionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured before any bind changes sexImage, so it is the layout's original drawable
            // and can restore recycled rows that showed the male icon.
            defaultSexIcon = sexImage.getDrawable();
        }
    }
}
