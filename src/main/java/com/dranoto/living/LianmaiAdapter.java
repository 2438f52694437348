/*
 * Binds a list of DanmuModel users to rows showing a circular avatar, a name and a cancel button.
 * The adapter does not remove anything itself. A click on a row's button is forwarded, with that
 * row's position, to the listener set through setOnRecyclerViewItemClickListener. With no listener
 * set, clicks are ignored.
 */
package com.dranoto.living;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

/**
 * 连麦列表的适配器
 */
public class LianmaiAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<DanmuModel> danmuList;

    private OnRecyclerViewItemClickListener itemClickListener;

    public LianmaiAdapter(Context context, ArrayList<DanmuModel> danmuList) {
        this.context = context;
        this.danmuList = danmuList;
    }

    @Override
    public int getCount() {
        return danmuList.size();
    }

    @Override
    public Object getItem(int position) {
        return danmuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Can be set or replaced at any time, because each click reads the field when it happens, not
     * when the row was bound.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        DanmuModel userModel = (DanmuModel) getItem(position);
        ViewHolder holder;
        // Rows are inflated without a parent and recycled through the holder kept in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lianmai, null);
            holder = new ViewHolder();
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.manager_list_avatar);
            holder.nicenameText = (TextView) convertView.findViewById(R.id.manager_list_nicename);
            holder.cancelButton = (Button) convertView.findViewById(R.id.manager_list_cancel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nicenameText.setText(userModel.getUserName());
        // A failed avatar load falls back to the default avatar drawable.
        Glide.with(context)
                .load(userModel.getAvatar())
                .transform(new GlideCircleTransform(context))
                .error(R.drawable.icon_avatar_default)
                .into(holder.avatarImage);
        // A new click listener is attached on every bind. A recycled row therefore reports its
        // current position, which is captured in the final parameter, not the one it had when
        // first created.
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewItemClick(view, position);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        ImageView avatarImage;
        TextView nicenameText;
        Button cancelButton;
    }

}
