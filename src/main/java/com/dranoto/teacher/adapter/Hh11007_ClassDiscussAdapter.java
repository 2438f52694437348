/*
 * Shows a list of class discussion posts, one row per ClassDiscussItem. Each row is inflated from
 * one layout and its views are reached through ClassDiscussHolder. onBindViewHolder copies the
 * item's text fields into those views and loads the avatar through Glide as a circle. It also
 * fills a nested three-column grid of pictures, or hides the grid when the post has none. Each
 * call reads the list given to the constructor, so the item count and contents follow that list.
 */
package com.dranoto.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dranoto.home.intf.OnRecyclerViewItemFriendsCycleClickListener;
import com.dranoto.teacher.model.ClassDiscussItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh11007_ClassDiscussAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnRecyclerViewItemClickListener onItemClickListener;
    private OnRecyclerViewItemFriendsCycleClickListener onFriendsCycleClickListener;
    /**
     * Held by reference, not copied, so edits the caller makes to this list show up here once a
     * notify call tells RecyclerView to rebind.
     */
    private ArrayList<ClassDiscussItem> items;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    public void setOnRecyclerViewItemFriendsCycleClickListener(OnRecyclerViewItemFriendsCycleClickListener listener) {
        this.onFriendsCycleClickListener = listener;
    }


    public Hh11007_ClassDiscussAdapter(Context context, ArrayList<ClassDiscussItem> items) {
        this.mContext = context;
        this.items = items;
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position. onCreateViewHolder ignores the type because all rows
        // share one layout.
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11007_activity_class_discuss, parent,
                false);
        return new ClassDiscussHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ClassDiscussItem item;
        // onCreateViewHolder only ever creates ClassDiscussHolder, so for holders from this
        // adapter this branch always runs.
        if (holder instanceof ClassDiscussHolder) {
            item = getItem(position);
            ClassDiscussHolder viewHolder = (ClassDiscussHolder) holder;
            if (item.getImgs().length == 0) {
                viewHolder.picRecyclerView.setVisibility(View.GONE);
            } else {
                viewHolder.picRecyclerView.setVisibility(View.VISIBLE);
                // A new grid manager and picture adapter are built on each bind so the nested list
                // shows this post's pictures. For example, five pictures lay out as a row of three
                // and a row of two.
                GridLayoutManager gridLayoutManage = new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL,
                        false);

                viewHolder.picRecyclerView.setLayoutManager(gridLayoutManage);
                Hh00010_FriendsCyclePicListAdapter adapter = new Hh00010_FriendsCyclePicListAdapter(mContext, item
                        .getImgs(), item.getImgs_high());
                viewHolder.picRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            viewHolder.discussContent.setText(item.getClass_discuss_content());
            viewHolder.discussCommentNum.setText(item.getDiscuss_comment_num());
            viewHolder.discussPraiseNum.setText(item.getDiscuss_praise_num());

            viewHolder.nickname.setText(item.getNickname());
            viewHolder.createDate.setText(item.getCreate_date());

            // The circle transform crops the avatar to a circle. If loading fails, the default
            // avatar drawable is shown instead.
            Glide
                    .with(mContext)
                    .load(item.getAvatar_img())
                    .bitmapTransform(new GlideCircleTransform(mContext)) // 应用图像转换
                    .error(R.drawable.avatar_defalt).into(viewHolder.avatarImg);

        }
    }


    public ClassDiscussItem getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return items.get(position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ClassDiscussHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.avatar_img)
        ImageView avatarImg;

        @Bind(R.id.nickname)
        TextView nickname;

        @Bind(R.id.create_date)
        TextView createDate;

        @Bind(R.id.discuss_content)
        TextView discussContent;

        @Bind(R.id.discuss_praise_num)
        TextView discussPraiseNum;

        @Bind(R.id.discuss_comment_num)
        TextView discussCommentNum;

        @Bind(R.id.class_discuss_linear)
        LinearLayout classDiscussLinear;


        @Bind(R.id.recyclerFriendsView_pic)
        RecyclerView picRecyclerView;


        public ClassDiscussHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
