/*
 * Shows an array of picture URLs as square-cropped images and forwards a tap on a picture's
 * container to an optional OnRecyclerViewItemClickListener with the row's current layout position.
 */
package com.dranoto.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class NewsPicListAdapter extends RecyclerView.Adapter<NewsPicListAdapter.NewsPicViewHolder> {

    private Context mContext;
    /**
     * The array is kept as given, and its length sets the item count, so it must not be null.
     */
    private String[] pictures;
    private OnRecyclerViewItemClickListener itemClickListener;

    public NewsPicListAdapter(Context context, String[] pictures) {
        this.mContext = context;
        this.pictures = pictures;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public NewsPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_news_pic, parent, false);
        return new NewsPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NewsPicViewHolder holder, int position) {
        String url = pictures[position];
        // CropSquareTransformation crops each loaded image to a square before display; if loading
        // fails, icon_avatar_default is shown.
        Glide.with(mContext).load(url)
                .error(R.drawable.icon_avatar_default)
                .bitmapTransform(new CropSquareTransformation(mContext))
                .into(holder.newsPic);

        // A listener registered after binding still works, since the field is read when the click
        // happens; getLayoutPosition gives the position at that moment.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return pictures.length;
    }

    public class NewsPicViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.news_pic)
        ImageView newsPic;
        @Bind(R.id.item_linear_news_container)
        LinearLayout container;

        public NewsPicViewHolder(View view) {
            super(view);
            // ButterKnife fills newsPic and container here, before the holder is first bound.
            ButterKnife.bind(this, view);
        }
    }

}
