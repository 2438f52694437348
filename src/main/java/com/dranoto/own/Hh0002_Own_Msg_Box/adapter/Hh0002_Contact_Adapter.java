/*
 * Feeds a list widget from a list of contact items, inflating one row layout per item that shows
 * only the name. The list is kept by reference, so changes the owner makes to it appear after
 * notifyDataSetChanged.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_Contact_Item;

import java.util.ArrayList;

/**
 * 通讯录列表：每行显示一个名字
 */
public class Hh0002_Contact_Adapter extends BaseAdapter {
    private ArrayList<Hh0002_Contact_Item> items;
    private Context context;

    public Hh0002_Contact_Adapter(ArrayList<Hh0002_Contact_Item> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow positions rather than items when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only its text is reset. A new row is inflated
        // without being attached to the parent, because the list widget attaches it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hh0002_test_contact_list_item, parent, false);
        }
        TextView nameText = (TextView) convertView.findViewById(R.id.contact_item_tv);
        nameText.setText(items.get(position).getName());
        return convertView;
    }
}
