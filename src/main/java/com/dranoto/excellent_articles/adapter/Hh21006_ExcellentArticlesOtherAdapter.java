/*
 * Feeds a RecyclerView with article rows, plus an optional header, footer and empty-state view,
 * from an ArrayList held by reference. getItemCount and getItemViewType map adapter positions onto
 * header, data and footer slots, getItem subtracts the header offset, and onCreateViewHolder turns
 * each view type into a holder. onBindViewHolder fills an ExcellentArticlesHolder with a video
 * thumbnail or a three-column picture grid, mention text, like state and counts, and it wires taps
 * to the two listeners or to a like request through Api. addHeader, addFooter, setEmptyView and
 * the data methods change state and then notify the RecyclerView so that positions are recomputed.
 */
package com.dranoto.excellent_articles.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.excellent_articles.activity.Hh21001_ExcellentArticlesVideoDetailActivity;
import com.dranoto.excellent_articles.model.ExcellentArticlesListItem;
import com.dranoto.home.adapter.Hh00010_FriendsCycleLikeAvatarAdapter;
import com.dranoto.home.adapter.Hh00010_FriendsCyclePicListAdapter;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.view.MyLayoutManager;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Hh21006_ExcellentArticlesOtherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Types 0 and 1 mark the header and footer, and 3 marks the empty view. 6 is the only item
     * type onCreateViewHolder can inflate, while 0x5 and 0x33 are checked only in the span lookup.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_EXTRA_5 = 0x5;
    public static final int TYPE_EXTRA_51 = 0x33;
    public static final int TYPE_EMPTY = 3;
    public static final int TYPE_ITEM = 6;

    private Context mContext;

    private View headerView;
    private View footerView;
    private View emptyView;

    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemGetPersonListener getPersonListener;

    /**
     * Stored as passed to the constructor, so addDataList and refreshData change the caller's list
     * as well. Every position lookup needs it to be non-null.
     */
    private ArrayList<ExcellentArticlesListItem> dataList;

    /**
     * Pixel size given to the video thumbnail. It is computed once from the screen width, so later
     * size changes do not affect it.
     */
    private int videoWidth;
    private int videoHeight;

    public void setmOnRecyclerViewItemGetPersonListener(OnRecyclerViewItemGetPersonListener getPersonListener) {
        this.getPersonListener = getPersonListener;
    }

    public Hh21006_ExcellentArticlesOtherAdapter(Context context, ArrayList<ExcellentArticlesListItem> list) {
        this.mContext = context;
        this.dataList = list;
        // Integer math with the multiplication first: on a 1080-pixel-wide screen this gives 360
        // wide and 720 high, a frame twice as tall as it is wide.
        videoWidth = DensityUtils.screenWidth(context) * 1 / 3;
        videoHeight = DensityUtils.screenWidth(context) * 2 / 3;

    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Order matters: an empty list with an empty view set is a single empty slot, even if a header
     * or footer exists. Otherwise, with a header and three items, position 0 is the header,
     * positions 1 to 3 take the item's own getType, and position 4 and above are the footer.
     */
    @Override
    public int getItemViewType(int position) {

        final int itemCount = dataList.size();
        if (itemCount == 0 && emptyView != null) {
            return TYPE_EMPTY;
        } else if (position < getHeaderCount()) {
            return TYPE_HEADER;
        } else if (position >= itemCount + getHeaderCount()) {
            return TYPE_FOOTER;
        }

        return getItem(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header, footer and empty holders wrap the single stored view, so each of those types is
        // built from the one instance set through addHeader, addFooter or setEmptyView.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            holder = new HeaderHolder(headerView);
        } else if (viewType == TYPE_FOOTER) {
            holder = new FooterHolder(footerView);
        } else if (viewType == TYPE_EMPTY) {
            holder = new EmptyHolder(emptyView);
        } else {
            switch (viewType) {
                case TYPE_ITEM:
                    View view =
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.hh21001_activity_excellent_articles_cycle_other, parent, false);
                    holder = new ExcellentArticlesHolder(view);
                    break;
            }
        }
        // Any item type other than TYPE_ITEM reaches here with no holder and throws instead of
        // returning null to RecyclerView.
        if (holder == null) {
            throw new RuntimeException("there is no type which matches this type " + viewType +
                    ",please make sure your are using type correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header, footer and empty holders show their views as given, so only article rows are
        // filled here.
        if (holder instanceof ExcellentArticlesHolder) {
            final ExcellentArticlesListItem item = getItem(position);
            final ExcellentArticlesHolder viewHolder = (ExcellentArticlesHolder) holder;

            // The avatar list gets a fresh layout manager and adapter on every bind, so it shows
            // the avatars of the item now at this position.
            MyLayoutManager layoutManager = new MyLayoutManager();
            layoutManager.setAutoMeasureEnabled(true);
            viewHolder.likeAvatarList.setLayoutManager(layoutManager);
            Hh00010_FriendsCycleLikeAvatarAdapter adapter = new Hh00010_FriendsCycleLikeAvatarAdapter(mContext, item.getImgs_avatar());
            viewHolder.likeAvatarList.setAdapter(adapter);

            // Only the value "2" selects the video branch, which shows the thumbnail frame and
            // hides the picture grid. Any other value takes the picture branch, where an empty
            // image array hides both.
            if ("2".equals(item.getWonder_tyoe())) {
                viewHolder.videoFrame.setVisibility(View.VISIBLE);
                viewHolder.picList.setVisibility(View.GONE);
                final String img_url = item.getImg_url();
                Log.e("img_url", img_url);
                final String videoUrl = item.getVedio_url();
                Log.e("vedio_url", videoUrl);

                // The thumbnail gets the fixed size computed in the constructor. The image URL is
                // trimmed before loading, and a load error shows the default avatar drawable.
                FrameLayout.LayoutParams videoParms = new FrameLayout.LayoutParams(videoWidth, videoHeight);
                viewHolder.videoImage.setLayoutParams(videoParms);
                Glide.with(mContext).load(img_url.trim()).error(R.drawable.icon_avatar_default).into(viewHolder.videoImage);
                // A tap opens the video detail screen with the video URL under the key "url".
                // FLAG_ACTIVITY_NEW_TASK lets the start work when mContext is not an Activity.
                viewHolder.videoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进入到视频详情
                        Intent intent = new Intent(mContext, Hh21001_ExcellentArticlesVideoDetailActivity.class);
                        intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", videoUrl);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);

                    }
                });

            } else if (item.getImgs().length == 0) {
                viewHolder.videoFrame.setVisibility(View.GONE);
                viewHolder.picList.setVisibility(View.GONE);
            } else {
                viewHolder.videoFrame.setVisibility(View.GONE);
                viewHolder.picList.setVisibility(View.VISIBLE);
                // Pictures go in a three-column vertical grid, and both the image array and the
                // getImgs_high array are passed to the picture adapter.
                GridLayoutManager layoutMgr = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                viewHolder.picList.setLayoutManager(layoutMgr);
                Hh00010_FriendsCyclePicListAdapter picAdapter = new Hh00010_FriendsCyclePicListAdapter(mContext,
                        item.getImgs(), item.getImgs_high());
                viewHolder.picList.setAdapter(picAdapter);
                picAdapter.notifyDataSetChanged();
            }

            String name_friends = item.getName_friends();
            String[] uids = item.getFriends_id();
            String uid_friend;
            // Read again on each bind. An absent id yields the empty string rather than null, so
            // the equals call in the loop always has a non-null receiver.
            String mine_id = (String) SharePrefsUtils.get(mContext, "user", "userId", "");
            // Because equals is called on the literal, a null name passes the first test, fails
            // the second, and hides the text.
            if (!"".equals(name_friends) && name_friends != null) {
                viewHolder.mentionText.setVisibility(View.VISIBLE);
                // The first id equal to the stored userId sets "提到了我" and ends the loop; until
                // then each pass shows the names. Ids are trimmed before they are compared. If uids
                // is empty, the text is not set here and keeps whatever the recycled row showed.
                for (int i = 0; i < uids.length; i++) {
                    uid_friend = uids[i].toString();
                    uid_friend = uid_friend.trim();//去空格
                    Log.d("uid----", uids[i].toString());
                    if (mine_id.equals(uid_friend)) {

                        viewHolder.mentionText.setText("提到了我");
                        break;
                    } else {
                        viewHolder.mentionText.setText("提到了:" + name_friends);
                    }
                }

            } else {
                viewHolder.mentionText.setVisibility(View.GONE);
            }

            String flgLike = item.getFlg_like();
            final String id = item.getId();
            // Only the exact string "0" shows the not-yet-liked icon; any other flag, including
            // null, shows the liked one.
            if ("0".equals(flgLike)) {
                viewHolder.likeIcon.setVisibility(View.VISIBLE);
                viewHolder.likedImg.setVisibility(View.GONE);
            } else {
                viewHolder.likeIcon.setVisibility(View.GONE);
                viewHolder.likedImg.setVisibility(View.VISIBLE);
            }

            // Text is set in both branches, so a recycled row never keeps the previous item's
            // content, even while hidden.
            if (StringUtils.isEmpty(item.getFriends_content())) {
                viewHolder.friendsContent.setVisibility(View.GONE);
                viewHolder.friendsContent.setText(item.getFriends_content());
            } else {
                viewHolder.friendsContent.setVisibility(View.VISIBLE);
                viewHolder.friendsContent.setText(item.getFriends_content());
            }
            viewHolder.praiseNum.setText(item.getPraise_num());
            viewHolder.friendsDate.setText(item.getFriends_date());
            viewHolder.commentCount.setText(item.getReply_count());

            // Both listeners read the holder's layout position at tap time, not at bind time, and
            // subtract the header offset to get a dataList index. With a header, layout position 3
            // reports index 2.
            viewHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(v, viewHolder.getLayoutPosition() - getHeaderCount());
                    }
                }
            });

            viewHolder.friendsContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getPersonListener != null) {
                        getPersonListener.onRecyclerViewItemGetPerson(v, viewHolder.getLayoutPosition() - getHeaderCount());
                    }
                }
            });
            // Re-enabled on every bind because holders are recycled. Without this, a row disabled
            // after a successful like would still refuse taps when reused for another item.
            viewHolder.likeLayout.setEnabled(true);
            viewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One like per bound row: once a like went through, a further tap does nothing.
                    if (!v.isEnabled()) {
                        return;
                    }
                    // Token and user id are read at tap time. If either is empty, no request is
                    // sent and the tap has no visible effect.
                    String token = (String) SharePrefsUtils.get(mContext, "user", "token", "");
                    String uid = (String) SharePrefsUtils.get(mContext, "user", "userId", "");
                    if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(uid)) {
                        JSONObject obj = new JSONObject();
                        obj.put("token", token);
                        // The request sends the token and this row's id, captured at bind time,
                        // under the key "waid".
                        obj.put("waid", id);
                        Api.cancelLikeFc(mContext, obj, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int status, JSONObject jsonObject) {
                                // On success the row is disabled, the icons switch to liked, and
                                // the count shown is read back and incremented, so "7" becomes
                                // "8". Only the views change: the item in dataList keeps its old
                                // flag and count, so binding this position again shows the stored
                                // values.
                                viewHolder.likeLayout.setEnabled(false);
                                viewHolder.likeIcon.setVisibility(View.GONE);
                                viewHolder.likedImg.setVisibility(View.VISIBLE);
                                int praiseNum = Integer.parseInt(viewHolder.praiseNum.getText().toString());
                                praiseNum++;
                                viewHolder.praiseNum.setText("" + praiseNum);

                                //这里做头像的获取
                                String avatarId = (String) SharePrefsUtils.get(mContext, "user", "avatar", "");


                            }

                            @Override
                            public void requestFailure(int status, String errJson) {
                                // Every failure shows the error text in a toast, and status 504
                                // also opens the relogin screen.
                                Toast.makeText(mContext, errJson, Toast.LENGTH_SHORT).show();
                                if (504 == status) {
                                    Intent mIntent = new Intent(mContext, Hh000_ReloginActivity.class);
                                    mContext.startActivity(mIntent);
                                }

                            }
                        });
                    }
                }
            });

        }

    }

    /**
     * Turns an adapter position into a dataList index by removing the header offset. A header or
     * footer position would index outside the list.
     */
    public ExcellentArticlesListItem getItem(int position) {
        return dataList.get(position - getHeaderCount());
    }

    /**
     * Header and footer are single views, so each count is 0 or 1.
     */
    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    private int getFooterCount() {
        return footerView == null ? 0 : 1;
    }

    public void addHeader(View header) {
        this.headerView = header;
        notifyItemInserted(0);
    }

    public void removeHeader() {
        notifyItemRemoved(0);
        headerView = null;
    }

    /**
     * The footer follows the last data row: with a header and four items, it is inserted at
     * position 5.
     */
    public void addFooter(View footer) {
        this.footerView = footer;
        notifyItemInserted(getHeaderCount() + dataList.size());
    }

    public void removeFooter() {
        notifyItemRemoved(getHeaderCount() + dataList.size());
        footerView = null;
    }

    public void addDataList(List<ExcellentArticlesListItem> list) {
        this.dataList.addAll(list);
        // The whole list is appended and a full change is reported, however many rows were added.
        notifyDataSetChanged();
    }

    /**
     * Clears and then appends, so a refresh reports a single full data change rather than a
     * removal followed by an insert.
     */
    public void refreshData(List<ExcellentArticlesListItem> list) {
        this.dataList.clear();
        addDataList(list);
    }

    /**
     * A full change is reported because setting the view can turn the whole list into the single
     * empty slot, or back again.
     */
    public void setEmptyView(View view) {
        this.emptyView = view;
        notifyDataSetChanged();
    }

    /**
     * Mirrors getItemViewType: an empty list with an empty view counts as one row. Otherwise the
     * header and footer are added, so an empty list with neither view counts zero.
     */
    @Override
    public int getItemCount() {
        final int itemCount = dataList.size();
        if (itemCount == 0 && emptyView != null) {
            return 1;
        } else {
            return itemCount + getHeaderCount() + getFooterCount();
        }
    }

    /**
     * Only a GridLayoutManager is adjusted. Every view type, including the default case, spans the
     * full column count, so rows never share a line in a grid.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (getItemViewType(position)) {
                        case TYPE_HEADER:
                            return gridLayoutManager.getSpanCount();
                        case TYPE_EXTRA_5:
                            return gridLayoutManager.getSpanCount();
                        case TYPE_EXTRA_51:
                            return gridLayoutManager.getSpanCount();
                        default:
                            return gridLayoutManager.getSpanCount();
                    }
                }
            });
        }
    }

    /**
     * Header, footer and empty holders only wrap the stored view and carry no fields.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }

    }

    class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }

    }

    class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The fields are package-private and are filled by the generated binder through
     * ButterKnife.bind in the constructor, so they are set before onBindViewHolder uses them.
     */
    public class ExcellentArticlesHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tfriends)
        TextView mentionText;
        @Bind(R.id.comment_num)
        TextView commentCount;
        @Bind(R.id.friends_date)
        TextView friendsDate;
        @Bind(R.id.praise_num)
        TextView praiseNum;
        @Bind(R.id.friends_content)
        TextView friendsContent;
        @Bind(R.id.item_linear_friends_container)
        LinearLayout friendsContainer;
        @Bind(R.id.recyclerFriendsView_pic)
        RecyclerView picList;
        @Bind(R.id.comment_linear)
        LinearLayout commentLayout;
        @Bind(R.id.like_linear)
        LinearLayout likeLayout;
        @Bind(R.id.like_img)
        ImageView likeIcon;
        @Bind(R.id.liked_img)
        ImageView likedImg;
        @Bind(R.id.recycler_like_avatar)
        RecyclerView likeAvatarList;
        @Bind(R.id.vedio_img)
        ImageView videoImage;
        @Bind(R.id.vedio_frame)
        FrameLayout videoFrame;

        public ExcellentArticlesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
