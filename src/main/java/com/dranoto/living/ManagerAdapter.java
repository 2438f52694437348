/*
 * Adapts a list of ManagerModel to list rows, each showing a nickname and a circular avatar loaded
 * through Glide, with a default icon when loading fails. The constructor stores the given list
 * itself, and count and rows read it on every call. So the adapter follows whatever the caller
 * changes in that list once the list view is refreshed.
 */
package com.dranoto.living;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.utils.GlideCircleTransform;

import java.util.List;

/**
 * 场控（房间管理员）列表：头像、昵称
 */
public class ManagerAdapter extends BaseAdapter {
    private Context context;
    private List<ManagerModel> managers;

    public ManagerAdapter(Context context, List<ManagerModel> managers) {
        this.context = context;
        this.managers = managers;
    }

    @Override
    public int getCount() {
        return managers.size();
    }

    @Override
    public Object getItem(int position) {
        return managers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ManagerModel model = (ManagerModel) getItem(position);
        if (convertView == null) {
            // A row is inflated only when there is no convertView to recycle. Both child views are
            // looked up again and both are rebound, so a recycled row shows no stale name or
            // avatar.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_manager, null);
        }
        ImageView avatarView = (ImageView) convertView.findViewById(R.id.manager_list_avatar);
        TextView nicenameView = (TextView) convertView.findViewById(R.id.manager_list_nicename);
        nicenameView.setText(model.getUserName());
        Glide.with(context)
                .load(model.getAvatar())
                .transform(new GlideCircleTransform(context))
                .error(R.drawable.icon_avatar_default)
                .into(avatarView);
        return convertView;
    }
}
