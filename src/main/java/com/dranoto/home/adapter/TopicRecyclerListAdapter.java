/*
 * Shows TopicItem entries in a RecyclerView, each row showing the topic's content text and an icon
 * loaded with Glide. onCreateViewHolder inflates a row and resolves its views once through
 * ButterKnife. onBindViewHolder fills those views for one position and sends taps on the row
 * container to the optional click listener, together with the row's current position.
 */
package com.dranoto.home.adapter;

import android.content.Context;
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
import com.dranoto.home.model.TopicItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

/**
 * 最新话题列表Adapter
 */
public class TopicRecyclerListAdapter extends RecyclerView.Adapter<TopicRecyclerListAdapter.TopicViewHolder> {

    private Context mContext;

    private OnRecyclerViewItemClickListener itemClickListener;

    /**
     * This is the caller's list by reference. Anyone who changes it must notify the adapter so
     * that getItemCount and the shown rows stay in step.
     */
    private ArrayList<TopicItem> topics;

    public TopicRecyclerListAdapter(Context context, ArrayList<TopicItem> topics) {
        this.mContext = context;
        this.topics = topics;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent without attaching gives the row the parent's layout params,
        // while RecyclerView adds the view itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.hh00010_item_home_latest_topic, parent, false);

        return new TopicViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final TopicViewHolder holder, final int position) {

        TopicItem item = topics.get(position);
        holder.topicNameText.setText(item.getContent());
        // The icon goes through GlideCircleTransform, and icon_avatar_default is shown if loading
        // fails. Since into() targets the recycled holder's view, Glide replaces any earlier
        // request still pending on that view.
        Glide.with(mContext)
                .load(item.getIcon())
                .error(R.drawable.icon_avatar_default)
                .transform(new GlideCircleTransform(mContext))
                .into(holder.typeIcon);

        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The position is taken from getLayoutPosition at click time, because the
                    // position captured at bind time goes stale if the row moves without a rebind.
                    itemClickListener.onRecyclerViewItemClick(view, holder.getLayoutPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.linear_item_home_latest_container)
        LinearLayout containerLayout;
        @Bind(R.id.item_topic_name)
        TextView topicNameText;
        @Bind(R.id.type_icon)
        ImageView typeIcon;

        public TopicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
