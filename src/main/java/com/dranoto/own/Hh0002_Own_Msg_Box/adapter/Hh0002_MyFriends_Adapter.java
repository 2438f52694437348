/*
 * Shows friends as rows of avatar and nickname, with no selection. Each bind fills the row from
 * the item at that position and wires two taps. The avatar tap goes to the get-person listener and
 * the nickname tap to the message listener, each with the holder's position at the time of the
 * tap. Listeners are optional and checked for null only when a tap happens, so they may be set
 * before or after the list is shown.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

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
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_MyFriendsItem;
import com.dranoto.own.Hh0002_Own_MyCollection.intf.OnRecyclerViewItemDoLikeClickListener;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh0002_MyFriends_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Hh0002_MyFriendsItem> items;

    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemDoLikeClickListener messageClickListener;
    private OnRecyclerViewItemGetPersonListener getPersonListener;

    /**
     * Keeps the caller's list itself rather than a copy, so getItemCount and getItem follow
     * whatever the caller later puts in it.
     */
    public Hh0002_MyFriends_Adapter(Context context, ArrayList<Hh0002_MyFriendsItem> items) {
        this.mContext = context;
        this.items = items;
    }

    public void setOnRecyclerViewItemMesgClickListener(OnRecyclerViewItemDoLikeClickListener listener) {
        this.messageClickListener = listener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnRecyclerViewItemGetPersonClickListener(OnRecyclerViewItemGetPersonListener listener) {
        this.getPersonListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is only handed back for the index it was created
        // for.
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the plain list row layout; parent supplies layout parameters, but the view is not
        // attached here.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hh0002_my_fans_list, parent, false);
        return new NewsHotHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof NewsHotHolder) {
            Hh0002_MyFriendsItem item = getItem(position);
            final NewsHotHolder newsHolder = (NewsHotHolder) viewHolder;
            // 数据加载
            newsHolder.nicknameView.setText(item.getUser_nickname());
            // Glide loads the avatar into headImage through GlideCircleTransform, falling back to
            // the default avatar drawable on error.
            Glide.with(mContext).load(item.getHead_img()).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(mContext)).into(newsHolder.headImage);

            // 绑定事件监听 头像点击
            newsHolder.headImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The listener field is read when the tap happens, not at bind time, so a
                    // listener set later still receives taps on rows already shown.
                    if (getPersonListener != null) {
                        getPersonListener.onRecyclerViewItemGetPerson(view, newsHolder.getPosition());
                    }
                }

            });
            newsHolder.nicknameView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The nickname tap goes to the message listener set through
                    // setOnRecyclerViewItemMesgClickListener.
                    if (messageClickListener != null) {
                        messageClickListener.onRecyclerViewItemDoLikeClick(view, newsHolder.getPosition());
                    }
                }

            });
        }
    }


    public Hh0002_MyFriendsItem getItem(int position) {
        // Throws for a position outside the list, as ArrayList.get does.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        if (mLayoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) mLayoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Returning the full span count makes each row fill a whole grid line.
                    return gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    class NewsHotHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_nickname)
        TextView nicknameView;//昵称
        @Bind(R.id.head_img)
        ImageView headImage; // 用户头像

        public NewsHotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
