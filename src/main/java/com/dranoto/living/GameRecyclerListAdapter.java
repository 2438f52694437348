/*
 * Shows a caller-owned list of GameModel as item_game rows, marking a row selected when its check
 * is "1" and forwarding clicks to an optional listener with the row's position. The adapter never
 * changes check itself: to move the highlight, the caller updates the models and notifies the
 * adapter.
 */
package com.dranoto.living;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * 开播前可选的游戏：图标、名称，选中的一项高亮
 */
public class GameRecyclerListAdapter extends RecyclerView.Adapter<GameRecyclerListAdapter.GameViewHolder> {
    private Context context;
    private List<GameModel> games;
    private OnRecyclerViewItemClickListener itemClickListener;

    public GameRecyclerListAdapter(Context context, List<GameModel> games) {
        this.context = context;
        this.games = games;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GameViewHolder holder, int position) {
        GameModel model = games.get(position);
        // If loading the icon fails, Glide shows default_img.
        Glide.with(context).load(model.getImageUrl()).error(R.drawable.default_img).into(holder.iconView);
        holder.nameView.setText(model.getName());
        // Set on every bind, so a recycled row never keeps an old highlight; "1".equals also
        // handles a null check.
        holder.itemView.setSelected("1".equals(model.getCheck()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks are ignored.
                if (itemClickListener != null) {
                    // getLayoutPosition is read at click time, so the reported index is the row's
                    // current place even if items moved after binding.
                    itemClickListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public class GameViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;

        public GameViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.game_icon);
            nameView = (TextView) itemView.findViewById(R.id.game_name);
        }
    }
}
