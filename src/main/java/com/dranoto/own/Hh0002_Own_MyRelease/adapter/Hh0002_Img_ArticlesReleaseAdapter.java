/*
 * Lists released image posts, one row per item, showing a title, a date, a three-column picture
 * grid and a delete view. The caller supplies the list and an optional
 * OnRecyclerViewItemClickListener. A tap on delete reports the view and the row's current position
 * to that listener, and the adapter leaves removal to the caller. No full-span lookup is
 * installed, so in a grid host each row fills one column.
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
import com.dranoto.own.Hh0002_Own_MyRelease.model.Hh0002_Img_ArticlesReleaseItem;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 发布的图文Adapter
 */

public class Hh0002_Img_ArticlesReleaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The list is kept by reference: it must not be null, and the caller notifies the adapter
     * after changing it.
     */
    private ArrayList<Hh0002_Img_ArticlesReleaseItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;

    public Hh0002_Img_ArticlesReleaseAdapter(Context context, ArrayList<Hh0002_Img_ArticlesReleaseItem> items) {
        this.mContext = context;
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so holders are reused only for the same
        // position; the layout inflated is the same for every type.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.hh21001_activity_img_articles_cycle, parent, false);
        Img_ArticlesReleaseHolder holder = new Img_ArticlesReleaseHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Img_ArticlesReleaseHolder) {
            Hh0002_Img_ArticlesReleaseItem item = getItem(position);
            final Img_ArticlesReleaseHolder imgHolder = (Img_ArticlesReleaseHolder) holder;
            //title
            if (StringUtils.isEmpty(item.getImg_title())) {
                imgHolder.titleView.setVisibility(View.GONE);
            } else {
                imgHolder.titleView.setVisibility(View.VISIBLE);
                imgHolder.titleView.setText(item.getImg_title());
            }
            imgHolder.dateView.setText(item.getFriends_date());
            //九宫格显示内容
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            imgHolder.picList.setLayoutManager(gridLayoutManager);
            // Both the getImgs list and the getImgs_high list go to the picture adapter, which is
            // rebuilt on every bind along with its grid manager.
            Hh00010_FriendsCyclePicListAdapter adapter = new Hh00010_FriendsCyclePicListAdapter(mContext, item.getImgs(), item.getImgs_high());
            imgHolder.picList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            //删除
            imgHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClickListener) {
                        // getLayoutPosition at click time gives the row's present index rather
                        // than the one it had when bound; nothing happens if no listener is set.
                        itemClickListener.onRecyclerViewItemClick(v, imgHolder.getLayoutPosition());
                    }
                }
            });


        }
    }

    public Hh0002_Img_ArticlesReleaseItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The fields are package-visible so the binder class in this package can assign them.
     */
    class Img_ArticlesReleaseHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.friends_title)
        TextView titleView;
        @Bind(R.id.friends_date)
        TextView dateView;
        @Bind(R.id.recyclerFriendsView_pic)
        RecyclerView picList;
        @Bind(R.id.friends_delete)
        TextView deleteView;


        public Img_ArticlesReleaseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
