/*
 * Binds a list of GiftModel items to a grid of gift cells, showing the icon, name, coin cost, a
 * continuous-send check box and a consume label. The checked flag on each model is the only
 * selection state. updateStatus keeps at most one gift checked, resetAll clears them all, and both
 * refresh the grid through notifyDataSetChanged. getView turns that state into check box
 * visibility and checked state each time a cell is bound.
 */
package com.dranoto.living;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.utils.Utile;

import java.util.List;

public class GiftGridViewAdapter extends BaseAdapter {
    private List<GiftModel> giftList;
    private Context context;

    /**
     * The list is taken as a raw List and kept by reference, so its elements must be GiftModel
     * objects or getView's cast fails.
     */
    public GiftGridViewAdapter(Context context, List giftList) {
        this.context = context;
        this.giftList = giftList;
    }

    @Override
    public int getCount() {
        return giftList.size();
    }

    @Override
    public Object getItem(int i) {
        return giftList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup viewGroup) {
        GiftModel model = (GiftModel) getItem(pos);
        GiftViewHolder holder;
        // Recycled cells reuse the holder stored in their tag, so each view lookup happens only
        // once per cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift, null);
            holder = new GiftViewHolder();
            holder.giftNameText = (TextView) convertView.findViewById(R.id.gift_name);
            holder.giftImage = (ImageView) convertView.findViewById(R.id.gift_image);
            holder.imageContainer = (FrameLayout) convertView.findViewById(R.id.gift_item_image_container);
            holder.needCoinText = (TextView) convertView.findViewById(R.id.gift_need_coin);
            holder.continuousCheckBox = (CheckBox) convertView.findViewById(R.id.gift_containue);
            holder.consumeText = (TextView) convertView.findViewById(R.id.consume);
            convertView.setTag(holder);
        } else {
            holder = (GiftViewHolder) convertView.getTag();
        }
        Glide.with(context).load(model.getGifticon()).error(R.drawable.icon_avatar_default).into(holder.giftImage);
        holder.giftNameText.setText(model.getGiftname());
        // needcoin is a String, so the CharSequence overload of setText is used, not the
        // resource-id one.
        holder.needCoinText.setText(model.getNeedcoin());
        // Only the exact string "1" counts as continuous. Null or any other value hides the box,
        // and "1".equals handles null without throwing.
        if (!"1".equals(model.getContinuous())) {
            //不支持连续赠送的去掉标志
            holder.continuousCheckBox.setVisibility(View.GONE);
        } else {
            holder.continuousCheckBox.setVisibility(View.VISIBLE);
        }
        // A checked gift always shows its box, even when it is not marked continuous.
        if (model.isChecked()) {
            holder.continuousCheckBox.setVisibility(View.VISIBLE);
        }
        holder.continuousCheckBox.setChecked(model.isChecked());
        // isGame picks one of the two Utile label styles, again matching only "1".
        if ("1".equals(model.getIsGame())) {
            Utile.setGame(context, holder.consumeText);
        } else {
            Utile.setConsume(context, holder.consumeText);
        }
        return convertView;
    }

    /**
     * A position at or past the end returns false instead of reading the list.
     */
    public boolean isChecked(int pos) {
        if (getCount() > pos) {
            return giftList.get(pos).isChecked();
        } else {
            return false;
        }

    }

    /**
     * Clears every item first, so after this call only pos can be checked, giving single
     * selection.
     */
    public void updateStatus(int pos, boolean status) {
        for (int i = 0; i < getCount(); i++) {
            giftList.get(i).setChecked(false);
        }
        giftList.get(pos).setChecked(status);
        notifyDataSetChanged();
    }

    public void resetAll() {
        for (int i = 0; i < getCount(); i++) {
            giftList.get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }

    class GiftViewHolder {
        public TextView giftNameText;
        public ImageView giftImage;
        public FrameLayout imageContainer;
        public TextView needCoinText;
        public CheckBox continuousCheckBox;
        public TextView consumeText;
    }
}
