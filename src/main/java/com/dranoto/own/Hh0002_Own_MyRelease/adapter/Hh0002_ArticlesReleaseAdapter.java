/*
 * Shows released articles, one row per item, each with a title, a date, a three-column picture
 * grid and a delete view. The caller supplies the list and may register an
 * OnRecyclerViewItemClickListener. A tap on a row's delete view passes the view and the row's
 * current position to that listener; the adapter removes nothing itself. When the host
 * RecyclerView uses a GridLayoutManager, onAttachedToRecyclerView makes every row span the full
 * width.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranoto.R;
import com.dranoto.home.adapter.Hh00010_FriendsCyclePicListAdapter;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.own.Hh0002_Own_MyRelease.model.Hh0002_ArticlesReleaseItem;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * Article List Adapter
 */

public class Hh0002_ArticlesReleaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list is stored as given, so it must not be null (getItemCount calls size on
     * it), and later changes to it show only after the caller notifies the adapter.
     */
    private ArrayList<Hh0002_ArticlesReleaseItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;

    public Hh0002_ArticlesReleaseAdapter(Context context, ArrayList<Hh0002_ArticlesReleaseItem> items) {
        this.mContext = context;
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position; onCreateViewHolder ignores the type and inflates one layout for all
        // rows.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.hh21001_activity_articles_cycle, parent, false);
        ArticlesReleaseHolder holder = new ArticlesReleaseHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticlesReleaseHolder) {
            final ArticlesReleaseHolder articlesHolder = (ArticlesReleaseHolder) holder;
            Hh0002_ArticlesReleaseItem item = getItem(position);
            //title
            if (StringUtils.isEmpty(item.getImg_title())) {
                articlesHolder.titleView.setVisibility(View.GONE);
            } else {
                articlesHolder.titleView.setVisibility(View.VISIBLE);
                articlesHolder.titleView.setText(item.getImg_title());
            }
            articlesHolder.dateView.setText(item.getFriends_date());
            //九宫格显示内容
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            articlesHolder.picList.setLayoutManager(gridLayoutManager);
            // Only the item's getImgs list is passed here, while the image-article adapter also
            // passes getImgs_high.
            Hh00010_FriendsCyclePicListAdapter adapter = new Hh00010_FriendsCyclePicListAdapter(mContext, item.getImgs());
            articlesHolder.picList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            //删除
            articlesHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClickListener) {
                        // The position is read at click time instead of capturing the bind-time
                        // position, so it matches the row's current place even after rows above it
                        // were added or removed; the null check covers a listener that was never
                        // set.
                        itemClickListener.onRecyclerViewItemClick(v, articlesHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    public Hh0002_ArticlesReleaseItem getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read once, when the adapter is attached, so it must already be set
        // on the RecyclerView before setAdapter, or no lookup is installed.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every position spans all columns; with a span count of 2, each article fills
                    // one full row instead of half of it.
                    return gridLayoutManager.getSpanCount();
                }
            });
        }
    }


    /**
     * The fields stay package-visible because the binder class in this package assigns them
     * directly.
     */
    class ArticlesReleaseHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.friends_title)
        TextView titleView;
        @Bind(R.id.friends_date)
        TextView dateView;
        @Bind(R.id.recyclerFriendsView_pic)
        RecyclerView picList;
        @Bind(R.id.friends_delete)
        TextView deleteView;

        public ArticlesReleaseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
