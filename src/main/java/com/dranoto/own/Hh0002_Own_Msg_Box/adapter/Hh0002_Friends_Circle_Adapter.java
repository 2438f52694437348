/*
 * Shows a list of friends-circle posts, one row per ExcellentArticlesListItem in the list given to
 * the constructor. onCreateViewHolder inflates a row whose views the holder binds through
 * ButterKnife. onBindViewHolder copies the item's text, counts and date into those views, loads
 * the poster's avatar as a circle with Glide, and fills a three-column picture grid. The list is
 * kept by reference, not copied, so getItemCount and getItem read whatever it holds when called.
 * The adapter registers no listeners and handles no taps.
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
import com.dranoto.home.adapter.Hh00010_FriendsCyclePicListAdapter;
import com.dranoto.excellent_articles.model.ExcellentArticlesListItem;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0002_Friends_Circle_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<ExcellentArticlesListItem> items;

    public Hh0002_Friends_Circle_Adapter(Context context, ArrayList<ExcellentArticlesListItem> items) {
        this.mContext = context;
        this.items = items;
    }


    public class friendsCircleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.friends_name)
        TextView friendsName;//发圈子昵称
        @Bind(R.id.friends_date)
        TextView friendsDate;//发圈子日期
        @Bind(R.id.friends_img)
        ImageView friendsImg;//发圈子头像
        @Bind(R.id.praise_num)
        TextView praiseNum;//圈子的点赞数
        @Bind(R.id.news_hot_comment_num)
        TextView newsHotCommentNum;//评论数量
        @Bind(R.id.friends_content)
        TextView friendsContent;//发圈子文字内容
        @Bind(R.id.item_linear_friends_container)
        LinearLayout linearFriendsContainer;
        @Bind(R.id.recyclerFriendsView_pic)
        RecyclerView recyclerFriendsViewPic;

        public friendsCircleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the position itself, so every row has its own view type; onCreateViewHolder ignores
     * viewType and inflates the same layout for all of them.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0002_activity_friends_circle, parent, false);
        return new friendsCircleHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof friendsCircleHolder) {
            final ExcellentArticlesListItem item = getItem(position);
            final friendsCircleHolder friendscircleHolder = (friendsCircleHolder) holder;

            // An empty content string hides the text view; the text is set in both branches, so
            // the view never keeps text from an earlier bind.
            if (StringUtils.isEmpty(item.getFriends_content())) {
                friendscircleHolder.friendsContent.setVisibility(View.GONE);
                friendscircleHolder.friendsContent.setText(item.getFriends_content());
            } else {
                friendscircleHolder.friendsContent.setVisibility(View.VISIBLE);
                friendscircleHolder.friendsContent.setText(item.getFriends_content());
            }

            // The avatar is cropped to a circle by GlideCircleTransform, and avatar_defalt is
            // shown if the load fails.
            Glide.with(mContext).load(item.getHead_img())
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .error(R.drawable.avatar_defalt)
                    .into(friendscircleHolder.friendsImg);
            friendscircleHolder.praiseNum.setText(item.getPraise_num());
            friendscircleHolder.friendsName.setText(item.getFriends_name());
            friendscircleHolder.friendsDate.setText(item.getFriends_date());
            // The comment count comes from getReply_count().
            friendscircleHolder.newsHotCommentNum.setText(item.getReply_count());

            // The picture grid is rebuilt on every bind with a fresh three-column vertical
            // GridLayoutManager and a new picture adapter over item.getImgs(). It is never hidden,
            // even when there are no images.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            friendscircleHolder.recyclerFriendsViewPic.setLayoutManager(manager);
            Hh00010_FriendsCyclePicListAdapter adapter = new Hh00010_FriendsCyclePicListAdapter(mContext, item.getImgs());
            friendscircleHolder.recyclerFriendsViewPic.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
     */
    public ExcellentArticlesListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
