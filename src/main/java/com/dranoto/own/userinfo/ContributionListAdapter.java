/*
 * Binds a list of ContributionItem records to ranking rows in a RecyclerView. Each row shows the
 * avatar as a Glide circle, the nickname, a one-based rank number, the level, the send count, a
 * sex icon and a marker for a verified real name. The first three positions also get a medal image
 * and their own rank colour. Row clicks go to an optional OnRecyclerViewItemClickListener along
 * with the row's layout position. The adapter keeps the caller's list reference, so changes to
 * that list appear once the caller notifies the adapter.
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

public class ContributionListAdapter extends RecyclerView.Adapter<ContributionListAdapter.ContributionViewHolder> {

    /**
     * Used for Glide requests, resource colours and the helper calls in onBindViewHolder.
     */
    private Context mContext;
    private ArrayList<ContributionItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;

    /**
     * Can be set at any time, because each click reads the field when it happens. A null listener
     * means clicks are ignored.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ContributionListAdapter(Context context, ArrayList<ContributionItem> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public ContributionViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_contribution_list, parent, false);
        ContributionViewHolder holder = new ContributionViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ContributionViewHolder holder, int position) {
        ContributionItem item = items.get(position);
        Glide.with(mContext).load(item.getAvatar()).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(mContext)).into(holder.avatarImage);
        // Stores the item's id on the container, so the click listener can read it back from the
        // view it receives.
        holder.itemContainer.setTag(item.getId());
        holder.nicenameText.setText(item.getUser_nicename());
        // Rank text is one-based: position 0 shows NO.1 and position 9 shows NO.10.
        holder.numText.setText("NO." + (position + 1));
        holder.levelText.setText(item.getUser_level());
        // Hides the medal and resets the rank colour first because holders are recycled. Without
        // this, a reused top-three row would keep its medal and colour.
        holder.avatarBgImage.setVisibility(View.GONE);
        holder.numText.setTextColor(Color.BLACK);
        Utile.setConsume(mContext, holder.consumeView);
        // Positions 0, 1 and 2 each get their own medal drawable and rank colour. At most one of
        // these three blocks runs for a row.
        if (position == 0) {
            holder.avatarBgImage.setVisibility(View.VISIBLE);
            holder.avatarBgImage.setImageResource(R.drawable.num1);
            holder.numText.setTextColor(Color.RED);
        }
        if (position == 1) {
            holder.avatarBgImage.setVisibility(View.VISIBLE);
            holder.avatarBgImage.setImageResource(R.drawable.num2);
            holder.numText.setTextColor(mContext.getResources().getColor(R.color.num2));
        }
        if (position == 2) {
            holder.avatarBgImage.setVisibility(View.VISIBLE);
            holder.avatarBgImage.setImageResource(R.drawable.num3);
            holder.numText.setTextColor(mContext.getResources().getColor(R.color.num3));
        }
        // parseInt throws NumberFormatException when the level string is null or not a whole
        // number: "12" becomes 12, but "12a" fails and the bind stops.
        int level = Integer.parseInt(item.getUser_level());
        FunctionUtile.setLevel(mContext, holder.levelText, level);
        holder.sendText.setText(item.getSend_num());
        // Only the exact string "1" counts as male. Any other value, including null, restores the
        // icon the layout started with, which was saved in defaultSexIcon.
        if ("1".equals(item.getSex())) {
            holder.sexImage.setImageResource(R.drawable.userinfo_male);
        } else {
            holder.sexImage.setImageDrawable(holder.defaultSexIcon);
        }
        // The same "1" test applies here. Visibility is set in both branches so a recycled row
        // does not keep a stale marker.
        if ("1".equals(item.getIs_truename())) {
            holder.realImage.setVisibility(View.VISIBLE);
        } else {
            holder.realImage.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind. It reads getLayoutPosition at click time
        // instead of capturing position, so the reported index stays current if rows shift.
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

    /**
     * Holds one row's views. The fields are package-private so the binder class can assign them.
     */
    class ContributionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_num)
        TextView numText;
        @Bind(R.id.contribution_avatar)
        ImageView avatarImage;
        @Bind(R.id.contribution_level)
        TextView levelText;
        @Bind(R.id.contribution_nicename)
        TextView nicenameText;
        @Bind(R.id.contribution_sex)
        ImageView sexImage;
        @Bind(R.id.fancontribution_send)
        TextView sendText;
        @Bind(R.id.contribution_real)
        ImageView realImage;
        @Bind(R.id.contribution_item_container)
        LinearLayout itemContainer;
        @Bind(R.id.contribution_avatar_bg)
        ImageView avatarBgImage;
        @Bind(R.id.consume)
        TextView consumeView;
        /**
         * The drawable the layout placed in sexImage, captured before any bind replaces it. It is
         * used as the icon for non-male rows.
         */
        Drawable defaultSexIcon;

        public ContributionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must follow ButterKnife.bind, because sexImage is null until binding.
            defaultSexIcon = sexImage.getDrawable();
        }
    }

}
