/*
 * Shows a RecyclerView of users, one row per list item, each with a nickname and a circular
 * avatar. The constructor's list is kept by reference and read on every count and bind, so the
 * caller updates rows by changing it and notifying the adapter. A tap on the avatar goes to the
 * person callback with the row's position, which getItem turns back into the item.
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
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_MyFansItem;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

//SOURCE OBJECT:Hh0002_MyFansItem
public class Hh0002_MyFans_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    // 当前上下文
    private Context mContext;
    private ArrayList<Hh0002_MyFansItem> items;
    private OnRecyclerViewItemClickListener onItemClickListener;
    /**
     * Null until the setter is called. The avatar click checks the field when the tap happens, so
     * a later registration still applies to rows already bound.
     */
    private OnRecyclerViewItemGetPersonListener onItemGetPersonListener;

    public Hh0002_MyFans_Adapter(Context mContext , ArrayList<Hh0002_MyFansItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
            this.onItemClickListener = itemClickListener;
    }

    public void setmOnRecyclerViewItemGetPersonListener(OnRecyclerViewItemGetPersonListener onItemGetPersonListener) {
        this.onItemGetPersonListener = onItemGetPersonListener;
    }

    // 获取item的个数
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Because each position is its own view type, a holder is only recycled back into the
        // position it was made for.
        return position;
    }

    /**
     * The view type here equals the position. It goes unused.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hh0002_my_fans_list,
                viewGroup, false);
        return new NewsHotHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Hh0002_MyFans_Adapter.NewsHotHolder) {
            // 获取元素
            final Hh0002_MyFansItem item = this.getItem(position);
            final NewsHotHolder newsHolder = ((NewsHotHolder) holder);


            // Set on every bind. The avatar load after it uses the default icon when loading fails
            // and crops the picture to a circle.
            newsHolder.userNickname.setText(item.getUser_nickname());
            // 设置图片
            Glide.with(this.mContext)
                    .load(item.getHead_img())
                    .error(R.drawable.icon_avatar_default)
                    .transform(new GlideCircleTransform(this.mContext))
                    .into(newsHolder.headImage);

            // getPosition is read inside the handler, so the reported index is the holder's
            // position at tap time, not the bind-time parameter.
            newsHolder.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemGetPersonListener) {
                        onItemGetPersonListener.onRecyclerViewItemGetPerson(view, newsHolder.getPosition());
                    }
                }
            });


        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Each item takes every span, so a grid with a span count of 2 puts one item per row, like
        // a plain list. Any other layout manager keeps its own sizing.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    return gridLayoutManager.getSpanCount();
                }
            });
        }


    }

    public Hh0002_MyFansItem getItem(int position) {
        // Throws for a position outside the list, as ArrayList.get does.
        return this.items.get(position);
    }

    /**
     * The fields are package-private so the binder in this package can set them when the
     * constructor calls ButterKnife.bind.
     */
    class NewsHotHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.head_img)
        ImageView headImage;
        @Bind(R.id.user_nickname)
        TextView userNickname;

        public NewsHotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
