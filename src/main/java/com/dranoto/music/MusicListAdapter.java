/*
 * A RecyclerView adapter for a list of music items. Each row shows name, singer, an action button
 * and a progress bar. Progress updates come in as Handler messages that write the new value into
 * the item and redraw that row. Binding then reads the stored progress to show or hide the bar.
 * Button clicks go to one external listener by position.
 */
package com.dranoto.music;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.utils.LogUtils;

import java.util.ArrayList;

public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MusicViewHolder> {

    private Context mContext;
    private ArrayList<MusicItem> musicItems;
    private OnRecyclerViewItemClickListener onItemClickListener;
    /**
     * The Handler is created on the thread that builds the adapter, so its messages run there.
     * Each message's bundle must carry int "pos" inside the list bounds and int "progress". For
     * example, pos=3 and progress=42 store "42" on item 3 and rebind row 3 with the bar visible at
     * 42.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtils.i("2");
            Bundle bundle = msg.getData();
            musicItems.get(bundle.getInt("pos")).setProgress(bundle.getInt("progress") + "");
            notifyItemChanged(bundle.getInt("pos"));
        }
    };

    public MusicListAdapter(Context context, ArrayList<MusicItem> musicItems) {
        this.mContext = context;
        this.musicItems = musicItems;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false);
        MusicViewHolder vh = new MusicViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MusicViewHolder holder, final int position) {
        final MusicItem musicItem = musicItems.get(position);
        // If the holder's views were not bound, the row is left unfilled.
        if (holder.musicName == null) {
            return;
        }
        holder.musicName.setText(musicItem.getName());
        holder.btnDownload.setText("下载");
        holder.singerName.setText(musicItem.getSinger());
        // Progress is stored as a string and must parse as an integer. Null or zero hides the bar,
        // and only a value above zero shows it and sets it.
        if (musicItem.getProgress() == null || Integer.parseInt(musicItem.getProgress()) <= 0) {
            holder.progressBar.setVisibility(View.INVISIBLE);
        } else if (Integer.parseInt(musicItem.getProgress()) > 0) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(Integer.parseInt(musicItem.getProgress()));
        }
        // Type "1" replaces the default button label set above. It does not depend on progress.
        if ("1".equals(musicItem.getType())) {
            holder.btnDownload.setText("使用");
        }
        holder.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound. A listener must be set before any
                // button is clicked, since it is called without a check.
                onItemClickListener.onRecyclerViewItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return musicItems.size();
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Holds the four row views, which are filled by ButterKnife.bind in the constructor using the
     * matching binder class.
     */
    class MusicViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.music_name)
        TextView musicName;
        @Bind(R.id.singer_name)
        TextView singerName;
        @Bind(R.id.btn_download)
        Button btnDownload;
        @Bind(R.id.progress)
        ProgressBar progressBar;

        public MusicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
