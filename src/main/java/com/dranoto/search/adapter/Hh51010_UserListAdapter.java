/*
 * Shows a list of users with avatar, name, mobile status and tag, and reports row clicks to an
 * optional listener. onCreateViewHolder inflates one row layout for all positions.
 * onBindViewHolder loads the avatar through Glide and fills the text fields from the UserItem at
 * that position. The adapter is typed to UserViewHolder, so binding needs no cast or type check.
 */
package com.dranoto.search.adapter;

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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.search.model.UserItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh51010_UserListAdapter extends RecyclerView.Adapter<Hh51010_UserListAdapter.UserViewHolder> {
    private Context mContext;
    private ArrayList<UserItem> users;
    private OnRecyclerViewItemClickListener itemClickListener;

    public Hh51010_UserListAdapter(Context mContext, ArrayList<UserItem> users) {
        this.mContext = mContext;
        this.users = users;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh51010_item_user_list, parent, false);
        UserViewHolder itemHolder = new UserViewHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, int position) {
        UserItem item = this.users.get(position);
        // Glide loads the avatar asynchronously into the holder's ImageView, shows the default
        // avatar drawable if the load fails, and applies GlideCircleTransform to the bitmap.
        // Loading into the same view again replaces any earlier request, so a recycled row does
        // not keep the previous user's picture.
        Glide.with(mContext)
                .load(item.getImage_user_avatar())
                .error(R.drawable.icon_avatar_default)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .into(holder.avatarView);
        holder.userNameView.setText(item.getText_user_name());
        holder.mobileStatusView.setText(item.getMobile_status());
        holder.userTagView.setText(item.getText_user_tag());

        // The user id is stored as the container's tag, and that container is the view passed to
        // the listener. The listener can therefore read the id from v without indexing into users.
        holder.itemContainer.setTag(item.getId());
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
        return this.users.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_user_avatar)
        ImageView avatarView;
        @Bind(R.id.text_user_name)
        TextView userNameView;
        @Bind(R.id.mobile_status)
        TextView mobileStatusView;
        @Bind(R.id.text_user_tag)
        TextView userTagView;
        @Bind(R.id.item_container)
        LinearLayout itemContainer;

        public UserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
