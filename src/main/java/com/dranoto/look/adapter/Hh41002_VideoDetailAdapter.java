/*
 * Adapter that lists video comments in a RecyclerView, one row per VideoCommentItem. Each row is
 * inflated from a single layout into a VedioDetailCommentHolder whose views ButterKnife binds.
 * onBindViewHolder copies the nickname, content and date into the text views and loads the avatar
 * with Glide. It routes avatar taps to the listener set through
 * setmOnRecyclerViewItemGetPersonListener.
 */
package com.dranoto.look.adapter;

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
import com.dranoto.look.model.VideoCommentItem;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh41002_VideoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<VideoCommentItem> comments;

    //点击事件回调
    private OnRecyclerViewItemGetPersonListener personListener;

    public void setmOnRecyclerViewItemGetPersonListener(OnRecyclerViewItemGetPersonListener onRecyclerViewItemGetPersonListener) {
        this.personListener = onRecyclerViewItemGetPersonListener;
    }

    public Hh41002_VideoDetailAdapter(Context context, ArrayList<VideoCommentItem> comments) {
        this.mContext = context;
        this.comments = comments;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is reported as its own view type, so RecyclerView reuses a holder only for
        // the position it was created for; onCreateViewHolder ignores the value and always
        // inflates the same layout.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh41002_item_comment_list, parent, false);
        return new VedioDetailCommentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards the cast below; onCreateViewHolder produces only VedioDetailCommentHolder, so any
        // other holder type is left untouched.
        if (holder instanceof VedioDetailCommentHolder) {
            VideoCommentItem comment = getItem(position);
            final VedioDetailCommentHolder commentHolder = (VedioDetailCommentHolder) holder;
            commentHolder.commentUserNickname.setText(comment.getComment_user_nickname());
            commentHolder.commentContent.setText(comment.getComment_content());
            commentHolder.commentDate.setText(comment.getComment_date());
            // Glide applies GlideCircleTransform to the loaded bitmap and shows avatar_defalt in
            // the holder's image view when the URL fails to load.
            Glide.with(mContext).load(comment.getComment_head_img()).bitmapTransform(new GlideCircleTransform(mContext)).error(R.drawable.avatar_defalt).into(commentHolder.commentHeadImg);

            commentHolder.commentHeadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personListener != null) {
                        // Uses the holder's position at tap time, and taps are ignored while no
                        // person listener is set.
                        personListener.onRecyclerViewItemGetPerson(v, commentHolder.getPosition());
                    }
                }
            });
        }
    }

    public VideoCommentItem getItem(int position) {
        // Reads the caller's list directly, so a position outside it throws
        // IndexOutOfBoundsException.
        return comments.get(position);
    }

    @Override
    public int getItemCount() {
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
            ButterKnife.bind(this, itemView);
        }
    }
}
