/*
 * Feeds an ExpandableListView from parallel arrays: group titles, child titles per group and child
 * icon resources per group. Group 0 is handled apart. Its header, and each of its children, is
 * inflated fresh from a title layout on every call, and the header's two areas start the fans-list
 * and attention-list activities. Other groups and their children reuse a recycled row only when it
 * carries a ViewHolder tag, then fill in its text, plus the icon for children.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_MyAttentionListActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_MyFansListActivity;

public class Hh0002_MyExpandable_List_Adapter extends BaseExpandableListAdapter {
    Context context;
    String[] groups;
    String[][] children;
    /**
     * Indexed like children. For any group other than 0, childIcons[g] needs at least
     * children[g].length entries, or binding a child throws ArrayIndexOutOfBoundsException.
     * children itself needs one entry for each group.
     */
    int[][] childIcons;

    private OnRecyclerViewItemClickListener onItemClickListener;
    /**
     * Hold the views of the most recent group 0 header, and are replaced each time that header is
     * built.
     */
    private LinearLayout myFanView;
    private LinearLayout myAttentionView;

    public Hh0002_MyExpandable_List_Adapter(Context context, String[] groups, String[][] children,
                                            int[][] childIcons) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.childIcons = childIcons;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     * Shared by group and child rows. Group rows fill only textView, so iconView stays null there.
     */
    class ViewHolder {
        TextView textView;
        ImageView iconView ;
    }

    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only unique within a group: child 0 of group 1 and child 0 of group 2 both
        // return 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup
            parent) {// 组视图
        // Group 0 ignores convertView and inflates the title layout on every call. That view
        // carries no tag, which is why the other branch checks the tag before reusing a view.
        if (groupPosition==0) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hh0002_test_contact_list_title, null);
            myFanView = (LinearLayout) convertView.findViewById(R.id.my_fan);
            myFanView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context , Hh0002_MyFansListActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity, such as an application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            myAttentionView = (LinearLayout) convertView.findViewById(R.id.my_attention);
            myAttentionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context , Hh0002_MyAttentionListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        } else {
            ViewHolder viewHolder = null;
            // 回收的标题视图没有ViewHolder，需重新加载
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hh0002_test_contact_list_group_item,
                        null);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) convertView.findViewById(R.id.group_tv);
                convertView.setTag(viewHolder); // 缓存convertView
            }
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.textView.setText(groups[groupPosition]);
        }
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ViewHolder viewHolder = null;
        // group 第一行的布局
        if (groupPosition==0) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hh0002_test_contact_list_title, null);

        } else {
            // 小条目的布局；回收的标题视图没有ViewHolder，需重新加载
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hh0002_test_contact_list_item,
                        null);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) convertView.findViewById(R.id.contact_item_tv);
                viewHolder.iconView = (ImageView) convertView.findViewById(R.id.contact_item_iv);
                convertView.setTag(viewHolder); // 缓存convertView
            }
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.textView.setText(children[groupPosition][childPosition]);
            // The icon comes from the same indices as the text. For example, group 1, child 2
            // reads children[1][2] and childIcons[1][2].
            viewHolder.iconView.setImageResource(childIcons[groupPosition][childPosition]);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true makes every child selectable, including the title-layout children of
        // group 0.
        return true;
    }
}
