/*
 * Shows friends as rows with an avatar, a nickname and a checkbox, and records which rows are
 * ticked so callers can read back the chosen ids or names. The tick state lives in a sparse
 * boolean map keyed by row position. A checkbox click flips the entry, each bind copies the entry
 * onto the checkbox, and the two getters walk the item list reading it. Avatar and nickname taps
 * are forwarded to optional listeners, each given the holder's position at the moment of the tap.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_MyFriendsItem;
import com.dranoto.own.Hh0002_Own_MyCollection.intf.OnRecyclerViewItemDoLikeClickListener;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh0002_MyFriendsListCheckBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Hh0002_MyFriendsItem> items;

    /**
     * Starts as an empty list; the selection getters below scan the items, not this list.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();

    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemDoLikeClickListener messageClickListener;
    private OnRecyclerViewItemGetPersonListener getPersonListener;
    private SubClickListener subClickListener;

    // 用来存放选中与否
    SparseBooleanArray checkedItems = new SparseBooleanArray();

    public Hh0002_MyFriendsListCheckBoxAdapter(Context context, ArrayList<Hh0002_MyFriendsItem> items) {
        this.mContext = context;
        this.items = items;

    }

    /**
     * Stores the given id list in place of the empty default; the tick map still starts empty, so
     * no row shows ticked at first.
     */
    public Hh0002_MyFriendsListCheckBoxAdapter(Context context, ArrayList<Hh0002_MyFriendsItem> items,ArrayList<String> selectedIds) {
        this.mContext = context;
        this.items = items;
        this.selectedIds = selectedIds;
    }


    /**
     * 设置Item对应的CheckBox选中/不选中状态
     *
     * @param position
     * @param checked
     */
    private void setItemChecked(int position, boolean checked) {
        // put overwrites any earlier value for the same position, so the map holds at most one
        // entry per row.
        checkedItems.put(position, checked);
    }

    /**
     * 判断某个Item对应的CheckBox是不是被选中
     *
     * @param position
     * @return
     */
    private boolean isItemChecked(int position) {
        // Keys are adapter positions; SparseBooleanArray.get returns false for a key never
        // written, so a row never clicked, say position 4, reads as unticked.
        return checkedItems.get(position);
    }

    public ArrayList<String> getSelectedItem() {
        ArrayList<String> selectedItem = new ArrayList<>();
        // Walks every item index, so ticks stored at positions at or past items.size() are left
        // out; with three items and positions 0 and 2 ticked, the result is the ids of items 0 and
        // 2 in that order.
        for (int i = 0; i < items.size(); i++) {
            if (isItemChecked(i)) {
                selectedItem.add(items.get(i).getId());
            }
        }
        return selectedItem;
    }

    public ArrayList<String> getSelectedItemName() {
        ArrayList<String> selectedItemName = new ArrayList<>();
        // Same walk as getSelectedItem, so when nothing changes between the two calls the names
        // line up index for index with the ids.
        for (int i = 0; i < items.size(); i++) {
            if (isItemChecked(i)) {
                selectedItemName.add(items.get(i).getNicename());
            }
        }
        return selectedItemName;
    }

    public void setsubClickListener(SubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

    public void setOnRecyclerViewItemMesgClickListener(OnRecyclerViewItemDoLikeClickListener listener) {
        this.messageClickListener = listener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnRecyclerViewItemGetPersonClickListener(OnRecyclerViewItemGetPersonListener listener) {
        this.getPersonListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type means a recycled holder is only offered back for
        // a position whose type, and so whose index, matches the one it was made for.
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row shares the checkbox row layout, so viewType is ignored; the view is inflated
        // unattached for RecyclerView to add.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hh0002_my_fans_list_checkbox, parent, false);
        return new NewsHotHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof NewsHotHolder) {
            Hh0002_MyFriendsItem item = getItem(position);
            // Copying the tick from the map onto the checkbox on each bind keeps the box in step
            // with the stored state, which would otherwise stay with whatever the view last
            // showed.
            final NewsHotHolder newsHolder = (NewsHotHolder) viewHolder;
            //设置CheckBox是否选中
            newsHolder.checkBox.setChecked(isItemChecked(position));
            // 数据加载
            String user_nickname = item.getUser_nickname();
            newsHolder.nicknameView.setText(user_nickname);
            // Glide loads the avatar URL into the image view through GlideCircleTransform and
            // shows the default avatar drawable when loading fails.
            Glide.with(mContext).load(item.getHead_img()).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(mContext)).into(newsHolder.headImage);

            // 绑定事件监听 头像点击
            newsHolder.headImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (getPersonListener != null) {
                        // getPosition is read at click time, so the listener receives the row's
                        // position as it is then, not as it was when bound.
                        getPersonListener.onRecyclerViewItemGetPerson(view, newsHolder.getPosition());
                    }
                }

            });
            newsHolder.nicknameView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (messageClickListener != null) {
                        // Nickname taps go to the listener set through
                        // setOnRecyclerViewItemMesgClickListener, with the same click-time
                        // position.
                        messageClickListener.onRecyclerViewItemDoLikeClick(view, newsHolder.getPosition());
                    }
                }

            });

            // The CheckBox flips its own display when clicked; this handler mirrors that flip into
            // the map using the position captured at bind time, so a second click on the same row
            // clears the tick again.
            newsHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isItemChecked(position)) {
                        ////如果是被选中的，则设置为不被选中状态
                        setItemChecked(position, false);
                    } else {
                        ////如果是不选中的，则设置为选中状态
                        setItemChecked(position, true);
                    }
                }
            });

        }
    }


    public Hh0002_MyFriendsItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        if (mLayoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) mLayoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every row spans the full span count, so under a GridLayoutManager the rows
                    // still stack one per line like a plain list.
                    return gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    class NewsHotHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_nickname)
        TextView nicknameView;//昵称
        @Bind(R.id.head_img)
        ImageView headImage; // 用户头像
        @Bind(R.id.fans_checkbox)
        CheckBox checkBox;

        public NewsHotHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the three annotated fields from itemView here, so they are set
            // before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    // 声明一个回调
    public interface SubClickListener {

        void OntopicClickListener(View v, int selectedPosition);

    }


}
