/*
 * Shows like notifications in a RecyclerView, one row for each item of the list passed to the
 * constructor. Each row has a circular avatar, nickname, date, a phrase chosen by the item's type
 * and an unread marker chosen by its flag. The adapter reads the list in place, so rows change
 * when the caller edits it and notifies the adapter. Taps on the row and on the person area go to
 * two separate callbacks as a position, which the caller turns back into an item with getItem.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_InformItem;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

//SOURCE OBJECT:Hh0002_InformItem
public class Hh0002_LikeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    // 当前上下文
    private Context mContext;
    /**
     * Held by reference and read directly by getItemCount and getItem, so a null list fails on the
     * first count.
     */
    private ArrayList<Hh0002_InformItem> items;

    /**
     * Either callback may stay null. Each click handler checks its field when the click happens,
     * so a listener set after rows are bound still gets clicks.
     */
    private OnRecyclerViewItemClickListener onItemClickListener;
    private OnRecyclerViewItemGetPersonListener onItemGetPersonListener;

    public Hh0002_LikeListAdapter(Context mContext , ArrayList<Hh0002_InformItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {

        this.onItemClickListener = itemClickListener;
    }

    public void setOnRecyclerViewItemGoPersonClickListener(OnRecyclerViewItemGetPersonListener itemClickListener) {

        this.onItemGetPersonListener = itemClickListener;
    }

    // 获取item的个数
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With one type per position, RecyclerView only hands a recycled holder back to the same
        // position, so each new position inflates its own row.
        return position;
    }


    /**
     * The view type here equals the position. It goes unused because every row shares one layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hh0002_item_notice_list, viewGroup, false);
        return new NewsHotHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Hh0002_LikeListAdapter.NewsHotHolder) {
            // 获取元素
            final Hh0002_InformItem item = this.getItem(position);
            final NewsHotHolder newsHolder = ((NewsHotHolder) holder);
            String flag = item.getFlag();
            String type = item.getType();

            // The type code picks the phrase, for example type "70" shows "赞了你的回答". Comparing
            // against the literal first means a null type matches nothing instead of throwing. Any
            // code not listed leaves the text as the layout or an earlier bind set it.
            if("63".equals(type)){ // 精彩空间

                newsHolder.noticeType.setText("赞了你"+"的精彩空间");
            }else if("51".equals(type)){ // 班级讨论
                newsHolder.noticeType.setText("赞了你"+"的班级讨论");
            }else if("70".equals(type)){ // 回答
                newsHolder.noticeType.setText("赞了你"+"的回答");
            }else if("71".equals(type)){ // 回答评论
                newsHolder.noticeType.setText("赞了你"+"的回答评论");
            }else if("61".equals(type)){ // 赞我的视频
                newsHolder.noticeType.setText("赞了你"+"的视频");
            }else if("53".equals(type)){ // 赞我的往期课堂
                newsHolder.noticeType.setText("赞了你"+"的往期课堂");
            }

            newsHolder.userNickname.setText(item.getUser_nickname());
            newsHolder.noticeDate.setText(item.getNotice_date());
            // 设置图片
            Glide.with(this.mContext)
                    .load(item.getHead_img())
                    .error(R.drawable.icon_avatar_default)
                    .transform(new GlideCircleTransform(this.mContext))
                    .into(newsHolder.headImage);
            // Both handlers report getLayoutPosition at click time rather than the bind-time
            // position, so the index follows the row if items shift without a rebind.
            newsHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (null != onItemClickListener) {
                        onItemClickListener.onRecyclerViewItemClick(view, newsHolder.getLayoutPosition());
                    }
                }
            });
            // The person area has its own callback, separate from the row click, so the caller can
            // tell the two taps apart.
            newsHolder.goPersonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemGetPersonListener) {
                        onItemGetPersonListener.onRecyclerViewItemGetPerson(view, newsHolder.getLayoutPosition());
                    }
                }
            });
            // Only the flag "0" shows the unread marker. Null or any other value hides it with
            // GONE, which also frees its space in the row.
            if("0".equals(flag)){
                newsHolder.imageLikeUnread.setVisibility(View.VISIBLE);
            }else {
                newsHolder.imageLikeUnread.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Returning the full span count for every position makes each item fill a whole row. With
        // a span count of 3, each item takes 3 of 3 spans, so a grid shows a single column. Other
        // layout managers are left alone.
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

    /**
     * A position outside the list throws IndexOutOfBoundsException, as ArrayList.get does.
     */
    public Hh0002_InformItem getItem(int position) {
        return this.items.get(position);
    }

    /**
     * The fields are package-private so the binder in this package can assign them during
     * ButterKnife.bind.
     */
    class NewsHotHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.head_img)
        ImageView headImage;
        @Bind(R.id.user_nickname)
        TextView userNickname;
        @Bind(R.id.notice_date)
        TextView noticeDate;
        @Bind(R.id.notice_type)
        TextView noticeType;
        @Bind(R.id.image_like_unread)
        ImageView imageLikeUnread;
        @Bind(R.id.go_person_linear) LinearLayout goPersonLayout;
        @Bind(R.id.item_container) LinearLayout itemContainer;

        public NewsHotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
