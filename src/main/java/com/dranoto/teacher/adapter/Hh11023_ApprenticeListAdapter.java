/*
 * Shows apprentices as rows with a round avatar, a name and a review status, and reports avatar
 * taps to an optional listener. Unlike the other adapters, it is typed to its own holder, so
 * onBindViewHolder gets a ContributionViewHolder directly without a type check. It also keeps the
 * default single view type, which lets RecyclerView reuse holders across positions. Each bind
 * therefore rewrites every value it shows.
 */
package com.dranoto.teacher.adapter;

import android.content.Context;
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
import com.dranoto.teacher.model.ApprenticeItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh11023_ApprenticeListAdapter extends RecyclerView.Adapter<Hh11023_ApprenticeListAdapter.ContributionViewHolder> {
    private Context mContext;
    private ArrayList<ApprenticeItem> apprentices;
    private OnRecyclerViewItemClickListener onItemClickListener;

    public Hh11023_ApprenticeListAdapter(Context context, ArrayList<ApprenticeItem> apprentices) {
        this.mContext = context;
        this.apprentices=apprentices;
    }
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;

    }
    @Override
    public ContributionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11023_fragment_apprentice_list_item, parent, false);
        ContributionViewHolder holder = new ContributionViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(final ContributionViewHolder holder, int position) {

        // Throws IndexOutOfBoundsException if the position is outside the list.
        final ApprenticeItem temp = apprentices.get(position);

        // Loads the item's avatar cropped to a circle. If loading fails, the default avatar icon
        // is shown.
        Glide.with(mContext)
                .load(temp.getAvatar())
                .error(R.drawable.icon_avatar_default)
                .transform(new GlideCircleTransform(mContext))
                .into(holder.avatar);

        holder.nicename.setText(temp.getUser_nicename());
        // Only "1" (approved) and "2" (rejected) set the status text. Any other value leaves
        // the status text empty.
        holder.type.setText("");
        // Both checks test the same value, so at most one sets the text. The clear just above
        // matters because a reused holder would otherwise keep the previous apprentice's status.
        if ("1".equals(temp.getType_apprentice())){
            holder.type.setText("已通过");
        }
        if ("2".equals(temp.getType_apprentice())){
            holder.type.setText("已驳回");
        }

        // Only the avatar is clickable. The handler reads the listener and the holder's layout
        // position at click time, so taps do nothing while the listener is null.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }
            }
        });

    }
    @Override
    public int getItemCount() {
        return apprentices.size();
    }
    class ContributionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.contribution_item_container)
        LinearLayout itemContainer;
        @Bind(R.id.contribution_avatar)
        ImageView avatar;
        @Bind(R.id.contribution_nicename)
        TextView nicename;
        @Bind(R.id.type)
        TextView type;

        public ContributionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
