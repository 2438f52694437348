/*
 * Lists comments under a released video, one row per comment, with a round avatar, a nickname, the
 * text and the date. The adapter only displays: it has no click listener, and the list it shows is
 * the one the caller passed in.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.adapter;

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
import com.dranoto.own.Hh0002_Own_MyRelease.model.Hh0002_Video_Release_CommentItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh0002_VideoReleaseDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Hh0002_Video_Release_CommentItem> comments;  //评论列表

    public Hh0002_VideoReleaseDetailsAdapter(Context context, ArrayList<Hh0002_Video_Release_CommentItem> comments) {
        this.mContext = context;
        // The comment list is stored as given, so it must be non-null, and the caller notifies the
        // adapter after changing it.
        this.comments = comments;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The view type here equals the adapter position; it is not used.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view =inflater.inflate(R.layout.hh0002_videocollection_details_comment_list, viewGroup, false);
        VedioDetailCommentHolder holder =new VedioDetailCommentHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder builds only VedioDetailCommentHolder, so this check always passes; it
        // guards the cast below.
        if(holder instanceof  VedioDetailCommentHolder){
                Hh0002_Video_Release_CommentItem item = getItem(position);
                VedioDetailCommentHolder commentHolder = (VedioDetailCommentHolder)holder;
                commentHolder.nicknameView.setText(item.getComment_user_nickname());
                commentHolder.contentView.setText(item.getComment_content());
                commentHolder.dateView.setText(item.getComment_date());
                // The avatar is cropped to a circle by GlideCircleTransform, and avatar_defalt is
                // shown when loading fails.
                Glide.with(mContext).load(item.getComment_head_img())
                        .bitmapTransform(new GlideCircleTransform(mContext))
                        .error(R.drawable.avatar_defalt)
                        .into(commentHolder.headImage);
        }
    }

    public Hh0002_Video_Release_CommentItem getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return comments.get(position);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * The fields stay package-visible because the binder class assigns them directly.
     */
    public class VedioDetailCommentHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.comment_head_img)
        ImageView headImage;  //评论用户头像
        @Bind(R.id.comment_user_nickname)
        TextView nicknameView;  //评论用户昵称
        @Bind(R.id.comment_content)
        TextView contentView;  //评论内容
        @Bind(R.id.comment_date)
        TextView dateView;  //评论时间

        public VedioDetailCommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
