/*
 * Shows a list of article items in a RecyclerView, one inflated row per item, and turns taps on a
 * row into callbacks or a network request. onBindViewHolder fills a row from its item: either a
 * fixed-size video preview that opens a detail screen or a three-column photo grid, plus liker
 * avatars, the mention line, the delete button, like state, counts and a circular avatar. Taps on
 * delete, comments, content and avatar go to listeners the owner sets through the setters; each
 * listener is checked for null only when tapped, so it may be set at any time. A like tap updates
 * the row at once, then posts the stored token and the item id through Api.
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
import com.dranoto.excellent_articles.intf.OnRecyclerViewItemLikeClickListener;
import com.dranoto.excellent_articles.model.ExcellentArticlesListItem;
import com.dranoto.home.adapter.Hh00010_FriendsCycleLikeAvatarAdapter;
import com.dranoto.home.adapter.Hh00010_FriendsCyclePicListAdapter;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemDeleteArticleListener;
import com.dranoto.home.view.MyLayoutManager;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.Hh0002_Own_MyCollection.intf.OnRecyclerViewItemDoLikeClickListener;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh21001_ExcellentArticlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list show in the
     * RecyclerView only after the caller notifies the adapter.
     */
    private ArrayList<ExcellentArticlesListItem> items;

    private Context mContext;

    // 视频预览图的宽高
    private int videoWidth;
    private int videoHeight;

    /**
     * RecyclerView item 评论点击的监听事件对象
     */
    private OnRecyclerViewItemClickListener itemClickListener;

    /**
     * RecyclerView item 内容点击的监听事件对象
     */
    private OnRecyclerViewItemLikeClickListener likeClickListener;

    /**
     * RecyclerView item 头像点击监听事件
     */
    private OnRecyclerViewItemGetPersonListener getPersonListener;

    /**
     * RecyclerView item 删除监听事件
     */
    private OnRecyclerViewItemDeleteArticleListener deleteArticleListener;

    /**
     * RecyclerView item 点赞监听事件
     */
    private OnRecyclerViewItemDoLikeClickListener doLikeClickListener;

    public void setOnRecyclerViewItemDoLikeClickListener(OnRecyclerViewItemDoLikeClickListener doLikeClickListener) {
        this.doLikeClickListener = doLikeClickListener;
    }

    public void setmOnRecyclerViewItemGetPersonListener(OnRecyclerViewItemGetPersonListener mOnRecyclerViewItemGetPersonListener) {
        this.getPersonListener = mOnRecyclerViewItemGetPersonListener;
    }

    public Hh21001_ExcellentArticlesAdapter(Context context, ArrayList<ExcellentArticlesListItem> items) {
        this.mContext = context;
        this.items = items;
        // 按屏幕宽度计算视频预览图大小
        videoWidth = DensityUtils.screenWidth(mContext) * 1 / 3;
        videoHeight = DensityUtils.screenWidth(mContext) * 1 / 2;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnRecyclerViewItemLikeClickListener(OnRecyclerViewItemLikeClickListener listener) {
        this.likeClickListener = listener;
    }

    public void setOnRecyclerViewItemDeleteArticleListener(OnRecyclerViewItemDeleteArticleListener listener) {
        this.deleteArticleListener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh21001_activity_excellent_articles_cycle, parent, false);
        return new ExcellentArticlesHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder from onCreateViewHolder is an ExcellentArticlesHolder, so this check only
        // guards the cast below.
        if (holder instanceof ExcellentArticlesHolder) {
            final ExcellentArticlesListItem item = getItem(position);
            final ExcellentArticlesHolder articlesHolder = (ExcellentArticlesHolder) holder;

            // 点赞头像列表
            MyLayoutManager myLayoutManager = new MyLayoutManager();
            myLayoutManager.setAutoMeasureEnabled(true);
            articlesHolder.likeAvatarRecycler.setLayoutManager(myLayoutManager);
            // A new layout manager and avatar adapter are attached on each bind, so the avatar
            // strip always reflects getImgs_avatar() of this row's item.
            Hh00010_FriendsCycleLikeAvatarAdapter cycleLikeAvatarAdapter = new Hh00010_FriendsCycleLikeAvatarAdapter(mContext, item.getImgs_avatar());
            articlesHolder.likeAvatarRecycler.setAdapter(cycleLikeAvatarAdapter);
            // 视频类型
            if ("2".equals(item.getWonder_tyoe())) {
                // 显示视频框架
                articlesHolder.videoFrame.setVisibility(View.VISIBLE);
                // Only the exact value "2" selects the video branch, and it hides the photo grid
                // so the row never shows both media types.
                articlesHolder.picRecycler.setVisibility(View.GONE);
                // 视频预览图地址
                final String img_url = item.getImg_url();// 视频的第一帧
                Log.e("img_url", img_url);
                final String videoUrl = item.getVedio_url();// 视频路径
                Log.e("vedio_url", videoUrl);
                // 设置视频预览图的大小
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(videoWidth, videoHeight);
                articlesHolder.videoImg.setLayoutParams(layoutParams);
                Glide.with(mContext).load(img_url.trim()).error(R.drawable.icon_avatar_default).into(articlesHolder.videoImg);
                //将预览图添加点击事件
                articlesHolder.videoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 打开视频详情页
                        Intent intent1 = new Intent(mContext, Hh21001_ExcellentArticlesVideoDetailActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                        // Activity; the detail screen receives the video address under the key
                        // url.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("url", videoUrl);
                        intent1.putExtras(bundle1);
                        mContext.startActivity(intent1);
                    }
                });
            } else {
                // Any other type is treated as photos; getImgs() must be non-null, and an empty
                // array hides both the video frame and the grid so the row shows text only.
                if (item.getImgs().length == 0) {
                    articlesHolder.videoFrame.setVisibility(View.GONE);
                    articlesHolder.picRecycler.setVisibility(View.GONE);
                } else {
                    // 还原
                    articlesHolder.videoFrame.setVisibility(View.GONE);
                    articlesHolder.picRecycler.setVisibility(View.VISIBLE);
                    // Photos are laid out three per line, scrolling vertically; the photo adapter
                    // gets the thumbnail array and getImgs_high() side by side.
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                    articlesHolder.picRecycler.setLayoutManager(layoutManager);

                    Hh00010_FriendsCyclePicListAdapter picListAdapter = new Hh00010_FriendsCyclePicListAdapter(mContext, item.getImgs(), item.getImgs_high());
                    articlesHolder.picRecycler.setAdapter(picListAdapter);
                    picListAdapter.notifyDataSetChanged();

                }
            }
            //得到提到了谁返回的name
            String name_friends = item.getName_friends();
            //得到提到了谁返回的id
            String[] friends_id = item.getFriends_id();
            // The signed-in user's id from shared preferences; the delete button shows only on
            // rows whose uid equals it.
            String userId = (String) SharePrefsUtils.get(mContext, "user", "userId", "");
            if (userId.equals(item.getUid())) {
                articlesHolder.deleteArticle.setVisibility(View.VISIBLE);
            } else {
                articlesHolder.deleteArticle.setVisibility(View.GONE);
            }
            //如果提到了谁就显示
            if ("".equals(name_friends) || name_friends == null) {
                articlesHolder.mentionText.setVisibility(View.GONE);
            } else {
                articlesHolder.mentionText.setVisibility(View.VISIBLE);
                // Each mentioned id is trimmed before comparing. Example: friends_id {"12", " 7"}
                // with userId "7": the first pass sets the names text, the second matches "7",
                // replaces it with 提到了我 and stops, so a match anywhere in the array wins over the
                // names text.
                for (int m = 0; m < friends_id.length; m++) {
                    String uid = friends_id[m].toString();
                    String umid = uid.trim();
                    Log.d("uid----", uid);
                    //如果提到的id中有我，那文本显示为提到了我
                    if (userId.equals(umid)) {
                        articlesHolder.mentionText.setText("提到了我");
                        break;
                    } else {
                        articlesHolder.mentionText.setText("提到了:" + name_friends);
                    }
                }
            }

            String flg_like = item.getFlg_like();
            
            final String id = item.getId();

            // 点赞图标显示
            if ("1".equals(flg_like)) {
                // Only the value "1" shows likeImg; any other value, null included, shows
                // likedImg, which is also the state the like tap handler below switches to.
                articlesHolder.likeImg.setVisibility(View.VISIBLE);
                articlesHolder.likedImg.setVisibility(View.GONE);
            } else {
                articlesHolder.likeImg.setVisibility(View.GONE);
                articlesHolder.likedImg.setVisibility(View.VISIBLE);
            }

            // Empty content hides the view but still sets its text, so the hidden view does not
            // keep text from an earlier bind.
            if ((StringUtils.isEmpty(item.getFriends_content()))) {
                articlesHolder.friendsContent.setVisibility(View.GONE);
                articlesHolder.friendsContent.setText(item.getFriends_content());
            } else {
                articlesHolder.friendsContent.setVisibility(View.VISIBLE);
                articlesHolder.friendsContent.setText(item.getFriends_content());
            }

            // 设置圆形头像
            Glide.with(mContext)
                    .load(item.getHead_img())
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .error(R.drawable.avatar_defalt)
                    .into(articlesHolder.friendsImg);

            // The like tap handler later parses praiseNum's displayed text back into an integer,
            // so the value set here decides whether that parse succeeds.
            articlesHolder.praiseNum.setText(item.getPraise_num());
            articlesHolder.friendsName.setText(item.getFriends_name());
            articlesHolder.friendsDate.setText(item.getFriends_date());
            articlesHolder.commentNum.setText(item.getReply_count());

            // Each tap handler reads getLayoutPosition when tapped, so listeners receive the row's
            // current position rather than the position captured at bind.
            articlesHolder.deleteArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteArticleListener != null) {
                        deleteArticleListener.onRecyclerViewItemDeleteArticle(v, articlesHolder.getLayoutPosition());
                    }
                }
            });

            articlesHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(v, articlesHolder.getLayoutPosition());
                    }
                }
            });

            articlesHolder.friendsContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (likeClickListener != null) {
                        likeClickListener.onRecyclerViewItemLikeClick(v, articlesHolder.getLayoutPosition());
                    }
                }
            });

            /*  点赞点击  */
            articlesHolder.likeLayout.setEnabled(true);
            // Enabling the layout on every bind means the one-like limit holds per bind of the
            // row: a rebind of the same position accepts another tap.
            articlesHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon and count change locally before any request is made. They are not
                    // changed back on a failure, or when no token or userId is stored.
                    // One like per bound row: a second tap on the same row changes nothing.
                    if (!v.isEnabled()) {
                        return;
                    }
                    v.setEnabled(false);
                    articlesHolder.likeImg.setVisibility(View.GONE);
                    articlesHolder.likedImg.setVisibility(View.VISIBLE);
                    // articlesHolder.praiseNum must show a plain integer, because parseInt throws on empty or
                    // non-numeric text.
                    int praiseNum = Integer.parseInt(articlesHolder.praiseNum.getText().toString());
                    praiseNum += 1;
                    articlesHolder.praiseNum.setText(praiseNum + "");

                    // The request goes out only when both a token and a userId are stored; its
                    // body carries the token and waid, the item id captured when the row was
                    // bound.
                    String token = (String) SharePrefsUtils.get(mContext, "user", "token", "");
                    String userId = (String) SharePrefsUtils.get(mContext, "user", "userId", "");
                    if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
                        JSONObject object = new JSONObject();
                        object.put("token", token);
                        object.put("waid", id);
                        // 取消点赞接口
                        Api.cancelLikeFc(mContext, object, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int requestCode, JSONObject resultObj) {
                                String avatar = (String) SharePrefsUtils.get(mContext, "user", "avatar", "");
                            }

                            @Override
                            public void requestFailure(int requestCode, String error) {
                                // Every failure shows the error text as a toast; the code 504
                                // additionally opens the relogin screen.
                                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                                // 返回504时跳转到重新登录界面
                                if (504 == requestCode) {
                                    Intent reLoginIntent = new Intent(mContext, Hh000_ReloginActivity.class);
                                    mContext.startActivity(reLoginIntent);
                                }
                            }
                        });
                    }
                }
            });

            /** 头像点击事件处理 */
            articlesHolder.friendsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getPersonListener != null) {
                        // As with the other handlers, the position is read when the avatar is
                        // tapped, not when the row was bound.
                        getPersonListener.onRecyclerViewItemGetPerson(v, articlesHolder.getPosition());
                    }
                }
            });
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; onBindViewHolder calls it
     * only with positions the RecyclerView got from getItemCount.
     */
    public ExcellentArticlesListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; its package-private
     * fields are filled by the ViewBinder in this package when ButterKnife.bind runs.
     */
    public class ExcellentArticlesHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.like_img)
        ImageView likeImg;

        @Bind(R.id.liked_img)
        ImageView likedImg;

        @Bind(R.id.recycler_like_avatar)
        RecyclerView likeAvatarRecycler;

        @Bind(R.id.vedio_img)
        ImageView videoImg;

        @Bind(R.id.vedio_frame)
        FrameLayout videoFrame;

        /** 文章（朋友圈）item控件 */
        @Bind(R.id.friends_name)
        TextView friendsName;

        @Bind(R.id.friends_date)
        TextView friendsDate;

        @Bind(R.id.tfriends)
        TextView mentionText;// 提到了

        @Bind(R.id.delete_my_article)
        TextView deleteArticle;

        @Bind(R.id.friends_img)
        ImageView friendsImg;

        @Bind(R.id.praise_num)
        TextView praiseNum;

        @Bind(R.id.friends_content)
        TextView friendsContent;

        @Bind(R.id.item_linear_friends_container)
        LinearLayout friendsContainer;

        @Bind(R.id.recyclerFriendsView_pic)
        RecyclerView picRecycler;

        @Bind(R.id.comment_linear)
        LinearLayout commentLayout;

        @Bind(R.id.comment_num)
        TextView commentNum;

        @Bind(R.id.like_linear)
        LinearLayout likeLayout;

        public ExcellentArticlesHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before onBindViewHolder first uses the
            // holder, so a layout missing one of these ids fails here, when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
