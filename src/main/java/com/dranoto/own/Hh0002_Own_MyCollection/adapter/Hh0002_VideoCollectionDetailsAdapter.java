/*
 * Shows the comments on a collected short video in a RecyclerView, one row for each item in the
 * list given to the constructor. onCreateViewHolder inflates the comment row layout and wraps it
 * in a VedioDetailCommentHolder, which binds its views as it is built. onBindViewHolder then fills
 * the nickname, content and date, and loads the avatar through Glide as a circle. The adapter
 * keeps the caller's list object rather than a copy, so the caller changes that list and then
 * notifies the adapter.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.adapter;

import android.content.Context;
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
import com.dranoto.own.Hh0002_Own_MyCollection.model.Hh0002_Video_collection_CommentItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

/**
 * Description:短视频收藏详情
 */
public class Hh0002_VideoCollectionDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<Hh0002_Video_collection_CommentItem> comments;

    public Hh0002_VideoCollectionDetailsAdapter(Context mContext, ArrayList<Hh0002_Video_collection_CommentItem> comments) {
        this.mContext = mContext;
        this.comments = comments;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row a view type of its own, so RecyclerView only
        // reuses a holder for the same position; onCreateViewHolder ignores viewType and always
        // inflates the same layout.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0002_videocollection_details_comment_list, parent, false);
        return new VedioDetailCommentHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns this holder type, so this check passes for every
        // row.
        if (holder instanceof VedioDetailCommentHolder) {
            Hh0002_Video_collection_CommentItem commentItem = getItem(position);
            final VedioDetailCommentHolder commentHolder = (VedioDetailCommentHolder) holder;
            commentHolder.commentUserNickname.setText(commentItem.getComment_user_nickname());
            commentHolder.commentContent.setText(commentItem.getComment_content());
            commentHolder.commentDate.setText(commentItem.getComment_date());

            // The circle transform is applied to the loaded bitmap, and avatar_defalt is shown
            // instead when loading the avatar fails.
            Glide.with(mContext)
                    .load(commentItem.getComment_head_img())
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .error(R.drawable.avatar_defalt)
                    .into(commentHolder.commentHeadImg);
        }
    }

    //对应的数据源
    public Hh0002_Video_collection_CommentItem getItem(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException from ArrayList.get.
        return comments.get(position);
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list each time, so adding to the list changes it
        // without any call on the adapter.
        return comments.size();
    }

    public class VedioDetailCommentHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_head_img)
        ImageView commentHeadImg;
        @Bind(R.id.comment_user_nickname)
        TextView commentUserNickname;
        @Bind(R.id.comment_content)
        TextView commentContent;
        @Bind(R.id.comment_date)
        TextView commentDate;

        public VedioDetailCommentHolder(View itemView) {
            super(itemView);
            // Fills the four @Bind fields from itemView, so onBindViewHolder can use them as soon
            // as the holder exists.
            ButterKnife.bind(this, itemView);

        }
    }
}
