/*
 * Feeds a RecyclerView with rows for online users. Each row shows the user's avatar, loaded by
 * Glide with a default icon on error, and a level label styled through FunctionUtile.setLevel. The
 * user's id is stored as the tag of the row container. Avatar taps go to an optional item-click
 * listener with the row's position. The adapter keeps the list reference it was given and reads it
 * on every bind and count.
 */
package com.dranoto.living;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.utils.FunctionUtile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class OnlineUserAdapter extends RecyclerView.Adapter<OnlineUserAdapter.OnlineUserViewHolder> {
    private ArrayList<UserModel> users;
    private Context context;

    public OnlineUserAdapter(Context context, ArrayList<UserModel> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public OnlineUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_user, parent, false);
        OnlineUserViewHolder holder = new OnlineUserViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final OnlineUserViewHolder holder, int position) {
        UserModel model = users.get(position);
        // The id is stored as a tag so code holding only the container view can tell which user
        // the row shows.
        holder.container.setTag(model.getId());
        Glide.with(context).load(model.getAvatar()).error(R.drawable.icon_avatar_default).into(holder.avatarView);
        // The raw level string is shown first. setLevel below then restyles the same TextView with
        // the parsed number.
        holder.levelView.setText(model.getLevel());
        if(model.getLevel()!=null){
            // The level must be a decimal integer string: "12" gives 12, but "" or "Lv1" makes
            // parseInt throw NumberFormatException during binding.
            int level=Integer.parseInt(model.getLevel());
            FunctionUtile.setLevel(context,holder.levelView,level);
        }
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after rows are bound still
                // receives their clicks, and taps are ignored while it is null.
                if(itemClickListener!=null){
                    // getLayoutPosition is read when the tap happens rather than capturing
                    // position, so the index stays right after items shift without a rebind.
                    itemClickListener.onRecyclerViewItemClick(v,holder.getLayoutPosition());
                }
            }
        });

    }

    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so the same user gets a different id after the list is
        // reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class OnlineUserViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.live_online_user_avatar)
        CircleImageView avatarView;
        @Bind(R.id.iv_level)
        TextView levelView;
        @Bind(R.id.live_online_users_container)
        LinearLayout container;

        public OnlineUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
