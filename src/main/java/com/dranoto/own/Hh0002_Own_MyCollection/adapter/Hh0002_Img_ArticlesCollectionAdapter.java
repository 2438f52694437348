/*
 * Supplies a RecyclerView with image-and-text article rows. Each row shows author, date, avatar,
 * praise and reply counts, optional content text, and, when the item has images, a nested
 * three-column image grid. Three setters store optional listeners. Click handlers attached during
 * binding read those fields only when a click happens, so a listener set after binding still
 * receives clicks. Each handler reports the holder's layout position at click time; that position
 * indexes the caller's list, which the adapter reads on every call rather than copying.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.adapter;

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
import com.dranoto.home.adapter.Hh00010_FriendsCyclePicListAdapter;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.own.Hh0002_Own_MyCollection.intf.OnRecyclerViewItemDoLikeClickListener;
import com.dranoto.own.Hh0002_Own_MyCollection.model.Hh0002_Img_ArticlesCollectionItem;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * Describe:  收藏文章 图文列表
 */
public class Hh0002_Img_ArticlesCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Hh0002_Img_ArticlesCollectionItem> items;
    /**
     * Called by the comment container's click handler; null means those clicks are ignored.
     */
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * Called when the content text is clicked; null means those clicks are ignored.
     */
    private OnRecyclerViewItemGetPersonListener personListener;
    /**
     * Called when the like container is clicked; null means those clicks are ignored.
     */
    private OnRecyclerViewItemDoLikeClickListener likeListener;

    /**
     * 构造方法
     *
     * @param context
     * @param items
     */
    public Hh0002_Img_ArticlesCollectionAdapter(Context context, ArrayList<Hh0002_Img_ArticlesCollectionItem> items) {
        this.mContext = context;
        this.items = items;

    }

    /**
     * Replacing the listener takes effect from the next click, with no rebinding needed, because
     * the handler reads this field when the click happens.
     */
    public void setmOnRecyclerViewItemGetPersonListener(OnRecyclerViewItemGetPersonListener itemHeadClickListener) {
        this.personListener = itemHeadClickListener;
    }

    /**
     * 注册点击内容进入
     *
     * @param itemClickListener
     */
    public void setOnRecyclerViewItemClickListener(
            OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * 注册点赞事件
     *
     * @param likeListener
     */
    public void setOnRecyclerViewItemDoLikeClickListener(
            OnRecyclerViewItemDoLikeClickListener likeListener) {
        this.likeListener = likeListener;
    }

    ;

    /**
     * Using the position as the view type means RecyclerView reuses a holder only for the same
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same article row layout; attachToRoot is false because
        // RecyclerView adds the view to parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh21001_activity_excellent_articles_cycle, parent, false);
        return new Img_ArticlesCollectionHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Img_ArticlesCollectionHolder) {
            final Hh0002_Img_ArticlesCollectionItem item = getItem(position);
            final Img_ArticlesCollectionHolder img_articlesCollectionHolder = (Img_ArticlesCollectionHolder) holder;
            // Empty content collapses the text view with GONE. The VISIBLE branch also restores a
            // view that an earlier item on a reused holder had hidden.
            if (StringUtils.isEmpty(item.getFriends_content())) {
                img_articlesCollectionHolder.friendsContent.setVisibility(View.GONE);
            } else {
                img_articlesCollectionHolder.friendsContent.setVisibility(View.VISIBLE);
                img_articlesCollectionHolder.friendsContent.setText(item.getFriends_content());

            }
            // Loads the avatar through GlideCircleTransform into friendsImg; a failed load falls
            // back to avatar_defalt.
            Glide.with(mContext)
                    .load(item.getHead_img())
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .error(R.drawable.avatar_defalt)
                    .into(img_articlesCollectionHolder.friendsImg);
            img_articlesCollectionHolder.praiseNum.setText(item.getPraise_num());
            img_articlesCollectionHolder.friendsName.setText(item.getFriends_name());
            img_articlesCollectionHolder.friendsDate.setText(item.getFriends_date());
            // commentNum shows the item's reply count from getRep_num.
            img_articlesCollectionHolder.commentNum.setText(item.getRep_num());
            /*
             * 没有图片时隐藏图片列表
             * */
            if(item.getImgs().length == 0){
                // getImgs must not return null here, because its length is read directly. With
                // zero images the whole nested grid is hidden.
                img_articlesCollectionHolder.picRecycler.setVisibility(View.GONE);
            }else {
                // For one or more images the grid is shown again, since a reused holder may have
                // been hidden by an earlier image-free item. It then gets a new three-column
                // layout manager and a new image adapter over the item's array; for example, 4
                // images fill two rows, with 3 images and then 1.
                img_articlesCollectionHolder.picRecycler.setVisibility(View.VISIBLE);
                GridLayoutManager gridLayoutManager =  new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false) ;//每行显示3张图片
                img_articlesCollectionHolder.picRecycler.setLayoutManager(gridLayoutManager);
                Hh00010_FriendsCyclePicListAdapter hh00010_FriendsCyclePicListAdapter = new Hh00010_FriendsCyclePicListAdapter(mContext, item.getImgs());
                img_articlesCollectionHolder.picRecycler.setAdapter(hh00010_FriendsCyclePicListAdapter);
                hh00010_FriendsCyclePicListAdapter.notifyDataSetChanged();
            }


            // Clicking the content text goes to personListener, not itemClickListener.
            img_articlesCollectionHolder.friendsContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's layout position is read at click time, so it reflects moves
                    // made since binding.
                    if (personListener != null) {
                        personListener.onRecyclerViewItemGetPerson(v,
                                img_articlesCollectionHolder.getLayoutPosition());
                    }
                }
            });


            // Clicking the like container goes to likeListener with the row's current layout
            // position.
            img_articlesCollectionHolder.likeLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (likeListener != null) {
                        likeListener.onRecyclerViewItemDoLikeClick(v,
                                img_articlesCollectionHolder.getLayoutPosition());
                    }
                }
            });
            /*
             * 评论回复操作
             * */
            img_articlesCollectionHolder.commentLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the comment container goes to itemClickListener; if no listener has
                    // been set, the click does nothing.
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(v,
                                img_articlesCollectionHolder.getLayoutPosition());
                    }
                }
            });

        }

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
     */
    public Hh0002_Img_ArticlesCollectionItem getItem(int position) {
        return items.get(position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Holds the ten views of an article row; the adapter wires click handlers onto likeLinear,
     * commentLinear and friendsContent.
     */
    class Img_ArticlesCollectionHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.friends_name)
        TextView friendsName;
        @Bind(R.id.friends_date)
        TextView friendsDate;
        @Bind(R.id.friends_img)
        ImageView friendsImg;
        @Bind(R.id.praise_num)
        TextView praiseNum;
        @Bind(R.id.comment_num)
        TextView commentNum;
        @Bind(R.id.friends_content)
        TextView friendsContent;
        @Bind(R.id.item_linear_friends_container)
        LinearLayout friendsContainer;
        @Bind(R.id.recyclerFriendsView_pic)
        RecyclerView picRecycler;
        @Bind(R.id.comment_linear)
        LinearLayout commentLinear;
        @Bind(R.id.like_linear)
        LinearLayout likeLinear;

        /**
         * 构造方法
         *
         * @param view
         */
        public Img_ArticlesCollectionHolder(View view) {
            super(view);
            // Populates every @Bind field from view before the holder is returned to RecyclerView.
            ButterKnife.bind(this, view);
        }


    }

}
