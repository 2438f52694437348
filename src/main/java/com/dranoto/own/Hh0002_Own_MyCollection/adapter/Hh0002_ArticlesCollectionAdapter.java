/*
 * Supplies a RecyclerView with rows for collected articles. Each row shows the author's name,
 * date, avatar, praise count and optional content text from the Hh0002_ArticlesCollectionItem at
 * its position, plus a nested three-column grid built from the item's images. The constructor
 * keeps a reference to the caller's list, and getItem and getItemCount read it on every call, so a
 * caller that edits the list must notify the adapter itself. When the host RecyclerView already
 * has a GridLayoutManager at attach time, every row is made to span the full width.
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
import com.dranoto.own.Hh0002_Own_MyCollection.model.Hh0002_ArticlesCollectionItem;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * Describe:  收藏文章
 */
public class Hh0002_ArticlesCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list, indexed directly by adapter position.
     */
    private ArrayList<Hh0002_ArticlesCollectionItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;

    /**
     * 构造方法
     *
     * @param context
     * @param items
     */
    public Hh0002_ArticlesCollectionAdapter(Context context, ArrayList<Hh0002_ArticlesCollectionItem> items) {
        this.mContext = context;
        this.items = items;

    }


    /**
     * 注册点击监听
     *
     * @param itemClickListener
     */
    public void setOnRecyclerViewItemClickListener(
            OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    ;

    /**
     * Returning the position gives every row its own view type. RecyclerView then reuses a holder
     * only for the position it was created for; for example, a holder made for position 4 is never
     * rebound to position 5.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * viewType is not consulted, so every row inflates the same layout. attachToRoot is false
     * because RecyclerView adds the view itself; parent only supplies layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh21001_activity_excellent_articles_cycle, parent, false);
            return new ArticlesCollectionHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards the cast below; a holder of any other type is left untouched.
        if (holder instanceof ArticlesCollectionHolder) {
            final Hh0002_ArticlesCollectionItem item = getItem(position);
            ArticlesCollectionHolder articlesCollectionHolder = (ArticlesCollectionHolder) holder;
            // An empty content string collapses the text view with GONE so it takes no space. The
            // else branch sets VISIBLE again because a reused holder may still carry GONE from an
            // earlier item.
            if(StringUtils.isEmpty(item.getFriends_content())){
                articlesCollectionHolder.friendsContent.setVisibility(View.GONE);
            }else {
                articlesCollectionHolder.friendsContent.setVisibility(View.VISIBLE);
                articlesCollectionHolder.friendsContent.setText(item.getFriends_content());

            }
            // Loads the avatar URL into friendsImg through GlideCircleTransform; if the load
            // fails, avatar_defalt is shown instead.
            Glide.with(mContext)
                    .load(item.getHead_img())
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .error(R.drawable.avatar_defalt)
                    .into(articlesCollectionHolder.friendsImg);
            articlesCollectionHolder.praiseNum.setText(item.getPraise_num());
            articlesCollectionHolder.friendsName.setText(item.getFriends_name());
            articlesCollectionHolder.friendsDate.setText(item.getFriends_date());
            // Each bind installs a fresh three-column grid layout manager and a new image adapter
            // on the nested list, replacing whatever a previous bind left there.
            GridLayoutManager gridLayoutManager =  new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false) ;//每行显示3张图片
            articlesCollectionHolder.picRecycler.setLayoutManager(gridLayoutManager);
            Hh00010_FriendsCyclePicListAdapter hh00010_FriendsCyclePicListAdapter = new Hh00010_FriendsCyclePicListAdapter(mContext, item.getImgs());
            articlesCollectionHolder.picRecycler.setAdapter(hh00010_FriendsCyclePicListAdapter);
            hh00010_FriendsCyclePicListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
     */
    public Hh0002_ArticlesCollectionItem getItem(int position) {
        return items.get(position);
    }


    @Override
    public int getItemCount() {
        // Reflects the list's current size at call time, so items added without a notify call are
        // counted but not laid out until a refresh happens.
        return items.size();
    }

    /**
     * 在GridLayoutManager情况下,每一项单独占一行
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The span lookup is installed only if a GridLayoutManager was set before this adapter was
        // attached. Returning the full span count makes each item fill a whole row; for example,
        // with a span count of 2 every item gets size 2. Other layout managers are left alone.
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager spanLayoutManager = (GridLayoutManager) layoutManager;
            spanLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return spanLayoutManager.getSpanCount();
                }
            });
        }

    }


    class ArticlesCollectionHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.friends_name)
        TextView friendsName;
        @Bind(R.id.friends_date)
        TextView friendsDate;
        @Bind(R.id.friends_img)
        ImageView friendsImg;
        @Bind(R.id.praise_num)
        TextView praiseNum;
        @Bind(R.id.friends_content)
        TextView friendsContent;
        @Bind(R.id.item_linear_friends_container)
        LinearLayout friendsContainer;
        @Bind(R.id.recyclerFriendsView_pic)
        RecyclerView picRecycler;

        /**
         * 构造方法
         *
         * @param view
         */
        public ArticlesCollectionHolder(View view) {
            super(view);
            // Fills the @Bind fields from view at once, so they are ready before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, view);
        }

    }

}
