/*
 * Shows a caller-owned list of friend entries in a RecyclerView, one row per entry. Each row
 * displays the nickname and a circle-cropped avatar loaded with Glide, and has two separate click
 * callbacks: one on the group label and one on the avatar. Listeners can be set at any time
 * because each click checks for one. The position passed to a listener can be mapped back to an
 * entry through getItem.
 */
package com.dranoto.lean.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.lean.model.FriendsItem;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class FriendsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Stored by reference, so changes the caller makes to this list appear in the next count and
     * bind.
     */
    private ArrayList<FriendsItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemGetPersonListener itemGetPersonListener;

    public FriendsListAdapter(Context mContext, ArrayList<FriendsItem> items){
        this.mContext=mContext;
        this.items=items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener){
        itemClickListener=listener;
    }

    public void setOnRecyclerViewItemGetPersonClickListener(OnRecyclerViewItemGetPersonListener listener){
        itemGetPersonListener=listener;
    }

    /**
     * Every position becomes its own view type, so a recycled holder is only reused for the same
     * position. onCreateViewHolder ignores the type and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0002_item_friends_list, parent, false);
        return new FriendsHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FriendsHolder){
            // Throws if position is outside the list, so the list must not shrink without
            // notifying the adapter.
            FriendsItem item=getItem(position);
            final FriendsHolder friendsHolder=(FriendsHolder)holder;
            friendsHolder.userNickname.setText(item.getUser_nickname());

            // The default avatar is shown when the avatar image cannot be loaded.
            Glide.with(mContext)
                    .load(item.getHead_img())
                    .error(R.drawable.icon_avatar_default)
                    .transform(new GlideCircleTransform(mContext))
                    .into(friendsHolder.headImg);

            // A new listener is attached on each bind. It reads the layout position when clicked
            // rather than keeping the bound position, so a click after an insert or removal still
            // reports the row's current place.
            friendsHolder.outGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before a listener is registered are ignored.
                    if (itemClickListener!=null){
                        itemClickListener.onRecyclerViewItemClick(v,friendsHolder.getLayoutPosition());
                    }
                }
            });

            friendsHolder.headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemGetPersonListener!=null){
                        itemGetPersonListener.onRecyclerViewItemGetPerson(v,friendsHolder.getLayoutPosition());
                    }
                }
            });
        }
    }
    class FriendsHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.user_nickname)
        TextView userNickname;
        @Bind(R.id.head_img)
        ImageView headImg;
        @Bind(R.id.out_group)
        TextView outGroup;

        public FriendsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public FriendsItem getItem(int position) {
        // Used both when binding and by callers that turn a clicked position into an entry.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a grid layout manager present at attach time gets the span rule; linear layouts are
        // left alone.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // Every item takes the full span count. With 3 columns, for example, each item
                    // spans 3 and sits alone on its row, so the grid looks like a list.
                    return gridLayoutManager.getSpanCount();
                }
            });
        }
    }
}
