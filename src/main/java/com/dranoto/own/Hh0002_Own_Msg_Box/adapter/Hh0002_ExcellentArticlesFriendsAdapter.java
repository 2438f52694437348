/*
 * Feeds a RecyclerView with excellent-article posts, each row showing the poster, text, counts,
 * mentioned friends, a like toggle, and either a video cover or a three-column picture grid.
 * onBindViewHolder reads one ExcellentArticlesListItem plus the stored user id from
 * SharePrefsUtils, sets visibility and text, and attaches click handlers. Taps on the delete
 * control, text, comment area and avatar are passed out with the row's position to listeners set
 * through the four setters, and are ignored when that listener is unset. A video cover tap opens
 * the video detail activity directly, while a like tap calls Api itself and updates the row on
 * success.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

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
import com.dranoto.excellent_articles.intf.OnRecyclerViewItemLikeClickListener;
import com.dranoto.excellent_articles.model.ExcellentArticlesListItem;
import com.dranoto.home.adapter.Hh00010_FriendsCycleLikeAvatarAdapter;
import com.dranoto.home.adapter.Hh00010_FriendsCyclePicListAdapter;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemDeleteArticleListener;
import com.dranoto.home.view.MyLayoutManager;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0002_ExcellentArticlesFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<ExcellentArticlesListItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemLikeClickListener onLikeClickListener;
    private OnRecyclerViewItemGetPersonListener onGetPersonListener;
    private OnRecyclerViewItemDeleteArticleListener onDeleteArticleListener;
    private int thirdWidth;//宽度的1/3
    private int twoThirdsWidth;//宽度的2/3

    public Hh0002_ExcellentArticlesFriendsAdapter(Context context, ArrayList<ExcellentArticlesListItem> items) {
        this.mContext = context;
        this.items = items;
        // Multiplying before the integer division rounds only once: a 1080-pixel screen gives 360
        // and 720, and a 1000-pixel screen gives 333 and 666.
        thirdWidth = DensityUtils.screenWidth(context) * 1 / 3;
        twoThirdsWidth = DensityUtils.screenWidth(context) * 2 / 3;
    }

    public void setOnRecyclerViewItemDeleteArticleListener(OnRecyclerViewItemDeleteArticleListener onDeleteArticleListener) {
        this.onDeleteArticleListener = onDeleteArticleListener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnRecyclerViewItemLikeClickListener(OnRecyclerViewItemLikeClickListener listener) {
        this.onLikeClickListener = listener;
    }

    public void setOnRecyclerViewItemGetPersonListener(OnRecyclerViewItemGetPersonListener listener) {
        this.onGetPersonListener = listener;
    }

    /**
     * Holder for one post row; its package-private fields are filled by the generated ViewBinder
     * when the constructor calls ButterKnife.bind.
     */
    public class ExcellentArticlesHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.delete_my_article)
        TextView deleteMyArticle;//删除我的圈子
        @Bind(R.id.tfriends)
        TextView tFriends;//@好友
        @Bind(R.id.comment_num)
        TextView commentNum;//评论数量
        @Bind(R.id.friends_date)
        TextView friendsDate;//发圈子日期
        @Bind(R.id.friends_img)
        ImageView friendsImg;//发圈子头像
        @Bind(R.id.praise_num)
        TextView praiseNum;//圈子的点赞数
        @Bind(R.id.friends_name)
        TextView friendsName;//发圈子昵称
        @Bind(R.id.friends_content)
        TextView friendsContent;//发圈子文字内容
        @Bind(R.id.item_linear_friends_container)
        LinearLayout linearFriendsContainer;

        @Bind(R.id.recyclerFriendsView_pic)
        RecyclerView recyclerFriendsViewPic;

        @Bind(R.id.comment_linear)
        LinearLayout commentLinear;
        @Bind(R.id.like_linear)
        LinearLayout likeLinear;//点赞linearlayout
        /**
         * likeImg and likedImg share one slot; both the bind and a successful like request show
         * exactly one of them and hide the other.
         */
        @Bind(R.id.like_img)
        ImageView likeImg;
        @Bind(R.id.liked_img)
        ImageView likedImg;

        @Bind(R.id.recycler_like_avatar)
        RecyclerView recyclerLikeAvatar;//列表头像
        @Bind(R.id.vedio_img)
        ImageView videoImg;//视频封面
        @Bind(R.id.vedio_frame)
        FrameLayout videoFrame;//视频的FrameLayout

        public ExcellentArticlesHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Returns the position itself, so every row gets its own view type; onCreateViewHolder ignores
     * viewType and inflates the same layout for all of them.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh21001_activity_excellent_articles_cycle, parent, false);
        return new ExcellentArticlesHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ExcellentArticlesHolder) {
            final ExcellentArticlesListItem item = getItem(position);
            final ExcellentArticlesHolder articleHolder = (ExcellentArticlesHolder) holder;

            // A fresh layout manager and avatar adapter are set on each bind, so the avatar list
            // always reflects item.getImgs_avatar() at bind time.
            final MyLayoutManager manager = new MyLayoutManager();
            manager.setAutoMeasureEnabled(true);
            articleHolder.recyclerLikeAvatar.setLayoutManager(manager);
            Hh00010_FriendsCycleLikeAvatarAdapter likeAvatarAdapter = new Hh00010_FriendsCycleLikeAvatarAdapter(mContext, item.getImgs_avatar());
            articleHolder.recyclerLikeAvatar.setAdapter(likeAvatarAdapter);

            // A getWonder_tyoe() of "2" selects the video layout, showing the video frame and
            // hiding the picture grid; any other value, null included, takes the picture branch.
            if ("2".equals(item.getWonder_tyoe())) {
                articleHolder.videoFrame.setVisibility(View.VISIBLE);
                articleHolder.recyclerFriendsViewPic.setVisibility(View.GONE);

                final String img_url = item.getImg_url();
                Log.e("img_url", img_url);
                final String videoUrl = item.getVedio_url();
                Log.e("vedio_url", videoUrl);

                // The cover is thirdWidth wide and twoThirdsWidth tall, a portrait box; on a
                // 1080-pixel screen that is 360 by 720 pixels.
                FrameLayout.LayoutParams videoLayoutParams = new FrameLayout.LayoutParams(thirdWidth, twoThirdsWidth);
                articleHolder.videoImg.setLayoutParams(videoLayoutParams);
                // Surrounding whitespace is stripped from the stored URL before loading, and
                // icon_avatar_default is shown if the load fails.
                Glide.with(mContext).load(img_url.trim())
                        .error(R.drawable.icon_avatar_default)
                        .into(articleHolder.videoImg);

                // videoUrl is a final local captured now, so the handler opens the URL of the item
                // bound at this moment, passed under the key "url".
                articleHolder.videoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, Hh21001_ExcellentArticlesVideoDetailActivity.class);
                        // Starting an activity from a Context that is not an Activity requires
                        // FLAG_ACTIVITY_NEW_TASK, so this flag lets the tap work whatever context
                        // the adapter was given.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
                        Bundle bundle = new Bundle();
                        bundle.putString("url", videoUrl);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });

            } else {
                // With no images, both the video frame and the grid are hidden. With at least one
                // image, the grid shows three vertical columns through a picture adapter that
                // receives both getImgs() and getImgs_high().
                if (item.getImgs().length == 0) {//如果没有图片则隐藏图片布局
                    articleHolder.videoFrame.setVisibility(View.GONE);
                    articleHolder.recyclerFriendsViewPic.setVisibility(View.GONE);
                } else {
                    articleHolder.videoFrame.setVisibility(View.GONE);
                    articleHolder.recyclerFriendsViewPic.setVisibility(View.VISIBLE);
                    //设置图片的适配器
                    GridLayoutManager manager1 = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                    articleHolder.recyclerFriendsViewPic.setLayoutManager(manager1);
                    Hh00010_FriendsCyclePicListAdapter adapter1 = new Hh00010_FriendsCyclePicListAdapter(mContext, item.getImgs(), item.getImgs_high());
                    articleHolder.recyclerFriendsViewPic.setAdapter(adapter1);
                    adapter1.notifyDataSetChanged();
                }
            }


            final String articleId = item.getId();
            final String name_friends = item.getName_friends();
            final String[] friends_id = item.getFriends_id();

            // The stored user id read here decides both whether the delete control shows and which
            // mention text is written below.
            final String userId = (String) SharePrefsUtils.get(mContext, "user", "userId", "");

            if (userId.equals(item.getUid())) {
                articleHolder.deleteMyArticle.setVisibility(View.VISIBLE);
            } else {
                articleHolder.deleteMyArticle.setVisibility(View.GONE);
            }

            // "".equals(null) is false, so a null name still reaches the null test and hides the
            // mention view.
            if ("".equals(name_friends) || name_friends == null) {
                articleHolder.tFriends.setVisibility(View.GONE);
            } else {
                articleHolder.tFriends.setVisibility(View.VISIBLE);

                // Each non-matching id writes the generic "提到了:" text with the names. The first
                // trimmed id equal to the user id writes "提到了我" and stops the loop. Example: for
                // ids {"7", " 12 "} and user "12", pass one writes the name list and pass two
                // overwrites it and breaks. With an empty array the text is left as it was.
                for (int m = 0; m < friends_id.length; m++) {
                    String uid = friends_id[m].toString();
                    String userid = uid.trim();
                    Log.d("uid----", uid);
                    if (userId.equals(userid)) {
                        articleHolder.tFriends.setText("提到了我");
                        break;
                    } else {
                        articleHolder.tFriends.setText("提到了:" + name_friends);
                    }
                }
            }

            // A like flag of "0" shows likedImg; any other value, null included, shows likeImg.
            if ("0".equals(item.getFlg_like())) {
                articleHolder.likedImg.setVisibility(View.VISIBLE);
                articleHolder.likeImg.setVisibility(View.GONE);
            } else {
                articleHolder.likedImg.setVisibility(View.GONE);
                articleHolder.likeImg.setVisibility(View.VISIBLE);
            }

            // An empty content string hides the text view; the text is set in both branches, so
            // the view never keeps text from an earlier bind.
            if (StringUtils.isEmpty(item.getFriends_content())) {
                articleHolder.friendsContent.setVisibility(View.GONE);
                articleHolder.friendsContent.setText(item.getFriends_content());
            } else {
                articleHolder.friendsContent.setVisibility(View.VISIBLE);
                articleHolder.friendsContent.setText(item.getFriends_content());
            }
            //头像
            Glide.with(mContext).load(item.getHead_img())
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .error(R.drawable.avatar_defalt)
                    .into(articleHolder.friendsImg);

            // The counts are set straight from the item as text; the like handler later parses
            // praiseNum back to an int, so it needs plain digits here.
            articleHolder.praiseNum.setText(item.getPraise_num());
            articleHolder.friendsName.setText(item.getFriends_name());
            articleHolder.friendsDate.setText(item.getFriends_date());
            articleHolder.commentNum.setText(item.getReply_count());

            // Every handler below except the like handler reads the holder's position at tap time
            // rather than the bound position, and does nothing when its listener is unset.
            articleHolder.deleteMyArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteArticleListener != null) {
                        onDeleteArticleListener.onRecyclerViewItemDeleteArticle(v, articleHolder.getLayoutPosition());
                    }
                }
            });

            // A tap on the text content is reported to the like-click listener, not the item-click
            // listener.
            articleHolder.friendsContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLikeClickListener != null) {
                        onLikeClickListener.onRecyclerViewItemLikeClick(v, articleHolder.getLayoutPosition());
                    }
                }
            });

            articleHolder.commentLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(v, articleHolder.getLayoutPosition());
                    }
                }
            });

            // Re-enabling the like area on every bind resets the one-tap guard, so a rebound row
            // accepts a like again even after an earlier success.
            articleHolder.likeLinear.setEnabled(true);
            articleHolder.likeLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Token and user id are read at tap time rather than at bind; if either is
                    // empty, no request is made and the area stays enabled.
                    String token = (String) SharePrefsUtils.get(mContext, "user", "token", "");
                    String userId = (String) SharePrefsUtils.get(mContext, "user", "userId", "");

                    // One like per bound row: a second tap on the same row sends and counts nothing.
                    if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId) && v.isEnabled()) {
                        // Only the failure callback enables the area again; after success it stays
                        // disabled until the row is rebound.
                        v.setEnabled(false);
                        JSONObject json = new JSONObject();
                        json.put("token", token);
                        json.put("waid", articleId);

                        Api.cancelLikeFc(mContext, json, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int code, JSONObject requestJson) {
                                // On success the row switches to likedImg and the shown count
                                // rises by one.
                                articleHolder.likeImg.setVisibility(View.GONE);
                                articleHolder.likedImg.setVisibility(View.VISIBLE);

                                // The new count is taken from the displayed text, not the item, so
                                // "12" becomes 13. The item's own praise value is not changed, so
                                // a rebind shows the item's value again.
                                int num = Integer.parseInt(articleHolder.praiseNum.getText().toString()) + 1;
                                articleHolder.praiseNum.setText("" + num);

                                String avatar = (String) SharePrefsUtils.get(mContext, "user", "avatar", "");
                            }

                            @Override
                            public void requestFailure(int code, String msg) {
                                // Failure re-enables the like area for another try, shows msg as a
                                // toast, and for code 504 also opens the re-login activity.
                                articleHolder.likeLinear.setEnabled(true);
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                if (504 == code) {
                                    Intent intent = new Intent(mContext, Hh000_ReloginActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    }
                }
            });

            // An avatar tap reports the holder's current position to the get-person listener.
            articleHolder.friendsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onGetPersonListener != null) {
                        onGetPersonListener.onRecyclerViewItemGetPerson(v, articleHolder.getPosition());
                    }
                }
            });
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
     */
    public ExcellentArticlesListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
