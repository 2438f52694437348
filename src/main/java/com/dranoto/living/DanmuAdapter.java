/*
 * Binds a caller-owned list of DanmuModel to rows of item_danmu, reusing rows through a ViewHolder
 * kept in the view tag. The list is held by reference, so after adding messages the caller must
 * call notifyDataSetChanged.
 */
package com.dranoto.living;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.utils.FunctionUtile;
import com.dranoto.utils.StringUtils;

import java.util.List;

/**
 * 直播间聊天列表：等级、昵称、内容
 */
public class DanmuAdapter extends BaseAdapter {
    private Context context;
    private List<DanmuModel> danmuList;

    public DanmuAdapter(Context context, List<DanmuModel> danmuList) {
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
        // Positions double as ids, so ids are not stable across inserts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DanmuModel model = (DanmuModel) getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so layout params on the root of item_danmu are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_danmu, null);
            holder = new ViewHolder();
            holder.levelText = (TextView) convertView.findViewById(R.id.danmu_text_user_level);
            holder.nameText = (TextView) convertView.findViewById(R.id.danmu_user_name);
            holder.contentText = (TextView) convertView.findViewById(R.id.danmu_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 系统消息没有等级
        if (StringUtils.isEmpty(model.getUserLevel())) {
            // Both branches set visibility because a recycled row may still hide the level from an
            // earlier system message.
            holder.levelText.setVisibility(View.GONE);
        } else {
            holder.levelText.setVisibility(View.VISIBLE);
            // Integer.parseInt throws NumberFormatException if a non-empty level is not a whole
            // number.
            FunctionUtile.setLevel(context, holder.levelText, Integer.parseInt(model.getUserLevel()));
        }
        // Appends a full-width colon; a null name shows as "null：".
        holder.nameText.setText(model.getUserName() + "：");
        holder.contentText.setText(model.getContent());
        return convertView;
    }

    class ViewHolder {
        TextView levelText;
        TextView nameText;
        TextView contentText;
    }
}
