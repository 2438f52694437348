/*
 * Feeds a RecyclerView that shows one article as a header row followed by its comments, both taken
 * from the same list of ExcellentArticlesListItem. Position 0 is inflated and bound as a
 * HeaderHolder, which shows the text, a video thumbnail or a picture grid, the like state and a
 * like button. Every other position is bound as a NewsDetailCommentHolder, whose taps are
 * forwarded with the tapped layout position to listeners the caller sets. The header's like tap
 * sends the stored token and the item id through Api and, on success, updates the count and icons
 * in place.
 */
package com.dranoto.excellent_articles.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.excellent_articles.activity.Hh21001_ExcellentArticlesVideoDetailActivity;
import com.dranoto.excellent_articles.intf.OnRecyclerViewItemLikeClickListener;
import com.dranoto.excellent_articles.model.ExcellentArticlesListItem;
import com.dranoto.home.adapter.Hh00010_FriendsCycleLikeAvatarAdapter;
import com.dranoto.home.adapter.Hh00010_FriendsCyclePicListAdapter;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.view.MyLayoutManager;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.news.intf.OnRecyclerViewItemLoveClickListener;
import com.dranoto.own.Hh0002_Own_MyCollection.intf.OnRecyclerViewItemDoLikeClickListener;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh21007_ExcellentArticlesDetailOtherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only read when a page finishes loading in myWebClient, where it is dismissed without a null
     * check.
     */
    private SFProgrssDialog progressDialog;
    private Context mContext;
    /**
     * Kept by reference, not copied, so getItem and getItemCount read the caller's own list, and
     * changes to it show once the caller notifies the adapter. Index 0 is bound as the header, the
     * rest as comments.
     */
    private ArrayList<ExcellentArticlesListItem> items;
    private OnRecyclerViewItemLoveClickListener loveClickListener;
    /**
     * Receives taps on a comment row's body. Like the other listeners, it is read at tap time, so
     * it may be set before or after binding.
     */
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * Receives taps on a commenter's avatar image.
     */
    private OnRecyclerViewItemDoLikeClickListener doLikeClickListener;
    /**
     * Receives taps on a comment row's comment_comment layout.
     */
    private OnRecyclerViewItemLikeClickListener likeClickListener;

    /*视频缩略图的宽和高：屏幕宽度的1/3和2/3*/
    private int oneThirdWidth, twoThirdsWidth;


    private OnRecyclerViewItemGetPersonListener getPersonListener;/*获取用户信息*/

    public void setOnRecyclerViewItemDoLikeClickListener(OnRecyclerViewItemDoLikeClickListener mOnDoLikeListener) {
        this.doLikeClickListener = mOnDoLikeListener;
    }

    public void setOnRecyclerViewItemGetPersonClickListener(OnRecyclerViewItemGetPersonListener listener) {
        this.getPersonListener = listener;
    }

    public Hh21007_ExcellentArticlesDetailOtherAdapter(Context context, ArrayList<ExcellentArticlesListItem> list) {
        super();
        mContext = context;
        items = list;
        // Integer arithmetic, multiplying before dividing. For a 1080-pixel screen this gives 360
        // and 720, used later as the width and the height of the video thumbnail.
        oneThirdWidth = DensityUtils.screenWidth(context) * 1 / 3;
        twoThirdsWidth = DensityUtils.screenWidth(context) * 2 / 3;
    }

    public void setOnRecyclerViewItemLikeClickListener(OnRecyclerViewItemLikeClickListener mOnLikeListener) {
        this.likeClickListener = mOnLikeListener;
    }

    public SFProgrssDialog getDialog() {
        return progressDialog;
    }

    public void setDialog(SFProgrssDialog dialog) {
        this.progressDialog = dialog;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.itemClickListener = mOnItemClickListener;
    }

    public void setOnRecyclerViewItemLoveClickListener(OnRecyclerViewItemLoveClickListener mOnLoveListener) {
        this.loveClickListener = mOnLoveListener;
    }

    /**
     * Returning the position gives every row its own view type, so onCreateViewHolder sees 0 only
     * for the first row. Because RecyclerView pools holders by type, a holder is only ever reused
     * for the position it was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holder for a comment row; its constructor fills the six annotated fields through the
     * matching ViewBinder.
     */
    class NewsDetailCommentHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_linearlayout)
        LinearLayout commentLinearLayout;
        @Bind(R.id.comment_img)
        ImageView commentImg;
        @Bind(R.id.comment_nickname)
        TextView commentNickname;
        @Bind(R.id.comment_content)
        TextView commentContent;
        @Bind(R.id.comment_date)
        TextView commentDate;
        @Bind(R.id.comment_comment)
        LinearLayout commentComment;

        public NewsDetailCommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    /**
     * Holder for the header row. ButterKnife.bind in the constructor fills every field, and the
     * nested RecyclerViews get their layout managers and adapters in onBindViewHolder.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.recycler_like_avatar)
        RecyclerView likeAvatarRecycler;
        @Bind(R.id.liked_img)
        ImageView likedImg;
        @Bind(R.id.vedio_img)
        ImageView videoImg;
        @Bind(R.id.vedio_frame)
        FrameLayout videoFrame;
        @Bind(R.id.tfriends)
        TextView friendsTextView;
        @Bind(R.id.comment_num)
        TextView commentNum;
        @Bind(R.id.friends_date)
        TextView friendsDate;
        @Bind(R.id.praise_num)
        TextView praiseNum;
        @Bind(R.id.friends_content)
        TextView friendsContent;
        @Bind(R.id.item_linear_friends_container)
        LinearLayout friendsContainer;
        @Bind(R.id.recyclerFriendsView_pic)
        RecyclerView friendsPicRecycler;
        @Bind(R.id.like_linear)
        LinearLayout likeLinear;
        @Bind(R.id.like_img)
        ImageView likeImg;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The null start is always replaced, since the two branches cover every viewType.
        RecyclerView.ViewHolder holder = null;
        // viewType equals the position, so only the first row takes this branch.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hh21001_activity_excellent_articles_cycle_other, parent,
                    false);
            holder = new HeaderHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hh0003_activity_hot_news_detail_comment, parent,
                    false);
            holder = new NewsDetailCommentHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class. Holders are created per view type, so the class
        // already matches the row's position.
        if (holder instanceof NewsDetailCommentHolder) {


            // Comment rows use the adapter position directly as the list index, so the first
            // comment is items.get(1).
            final ExcellentArticlesListItem item = getItem(position);
            //评论
            final NewsDetailCommentHolder newsCommentHolder=(NewsDetailCommentHolder)holder;
            ((NewsDetailCommentHolder) holder).commentContent.setText(item.getComment_content());
            ((NewsDetailCommentHolder) holder).commentDate.setText(item.getComment_date());
            ((NewsDetailCommentHolder) holder).commentNickname.setText(item.getComment_nickname());
            // The avatar is cropped to a circle, and avatar_defalt is shown instead if loading
            // fails.
            Glide.with(mContext).load(item.getComment_img()).bitmapTransform(new GlideCircleTransform(mContext)).error(R.drawable.avatar_defalt).into(((NewsDetailCommentHolder) holder).commentImg);


            ((NewsDetailCommentHolder) holder).commentLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the tap does nothing.
                    if(itemClickListener!=null){
                        // The position is read when the tap happens, not captured at bind time, so
                        // it follows any moves since binding. It counts the header, so the first
                        // comment reports 1.
                        itemClickListener.onRecyclerViewItemClick(v,newsCommentHolder.getLayoutPosition());
                    }
                }

            });
            ((NewsDetailCommentHolder) holder).commentImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(doLikeClickListener!=null){
                        // Avatar taps go to the do-like listener, again with the row's current
                        // layout position.
                        doLikeClickListener.onRecyclerViewItemDoLikeClick(v,newsCommentHolder.getLayoutPosition());
                    }
                }

            });

            ((NewsDetailCommentHolder) holder).commentComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (likeClickListener != null) {
                        // Taps on comment_comment go to the like listener.
                        likeClickListener.onRecyclerViewItemLikeClick(v, newsCommentHolder.getLayoutPosition());
                    }
                }
            });

        } else if (holder instanceof HeaderHolder) {
            //头部
            final ExcellentArticlesListItem item = getItem(position);
            final HeaderHolder headeHolder = (HeaderHolder) holder;

            // A new layout manager and avatar adapter are made on every bind. Auto-measure lets
            // the avatar list size itself to its content inside the header.
            MyLayoutManager layoutManager = new MyLayoutManager();
            layoutManager.setAutoMeasureEnabled(true);
            headeHolder.likeAvatarRecycler.setLayoutManager(layoutManager);
            Hh00010_FriendsCycleLikeAvatarAdapter likeAvatarAdapter = new Hh00010_FriendsCycleLikeAvatarAdapter(mContext, item.getImgs_avatar());/*点赞用户的头像*/
            headeHolder.likeAvatarRecycler.setAdapter(likeAvatarAdapter);
            /*显示视频*/
            if ("2".equals(item.getWonder_tyoe())) {
                // Wonder type "2" shows the video frame and hides the picture grid; any other
                // value, including null, takes the picture branch below.
                headeHolder.videoFrame.setVisibility(View.VISIBLE);
                headeHolder.friendsPicRecycler.setVisibility(View.GONE);

                /*视频播放选项*/
                final String imgUrl = item.getImg_url();
                // imgUrl must be non-null here, since trim() is called on it further down.
                Log.e("img_url", imgUrl);
                final String videoUrl = item.getVedio_url();
                Log.e("vedio_url", videoUrl);
                // The thumbnail is one third of the screen width wide and two thirds tall, for
                // example 360 by 720 on a 1080-pixel screen.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(oneThirdWidth, twoThirdsWidth);
                headeHolder.videoImg.setLayoutParams(params);
                Glide.with(mContext).load(imgUrl.trim()).error(R.drawable.icon_avatar_default).into(headeHolder.videoImg);
                headeHolder.videoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the video detail activity, passing the video URL captured at bind
                        // time under the key "url".
                        Intent it = new Intent(mContext, Hh21001_ExcellentArticlesVideoDetailActivity.class);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//解决非Activity启动activity报错的问题
                        Bundle bundle = new Bundle();
                        bundle.putString("url", videoUrl);
                        it.putExtras(bundle);
                        mContext.startActivity(it);
                    }
                });
            } else {
                /*显示图片*/
                if (item.getImgs().length == 0) {
                    // getImgs() must be non-null because its length is read. An empty array hides
                    // both the video frame and the grid, leaving text only.
                    headeHolder.videoFrame.setVisibility(View.GONE);
                    headeHolder.friendsPicRecycler.setVisibility(View.GONE);
                } else {
                    headeHolder.videoFrame.setVisibility(View.GONE);
                    headeHolder.friendsPicRecycler.setVisibility(View.VISIBLE);
                    // Pictures are laid out three per row, and the grid adapter receives both
                    // getImgs and getImgs_high.
                    GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                    headeHolder.friendsPicRecycler.setLayoutManager(mLayoutManager);
                    Hh00010_FriendsCyclePicListAdapter mAdapter = new Hh00010_FriendsCyclePicListAdapter(mContext, item.getImgs(), item.getImgs_high());
                    headeHolder.friendsPicRecycler.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }

            /*判断是否显示提到xx*/
            String name_friends = item.getName_friends();
            // friends_id is only read when a name string is present, and must then be non-null.
            String[] friends_id = item.getFriends_id();
            String userId = (String) SharePrefsUtils.get(mContext, "user", "userId", "");
            // The null check is still reached for a null name, because "".equals(null) is false.
            if ("".equals(name_friends) || name_friends == null) {/*为空时，界面不展示*/
                headeHolder.friendsTextView.setVisibility(View.GONE);
            } else {
                headeHolder.friendsTextView.setVisibility(View.VISIBLE);
                // Shows "提到了我" as soon as any trimmed id equals the current user id, and stops
                // there; otherwise each pass writes the name list. For example, ids {" 12", "34"}
                // with user "12" match on the first pass. With an empty id array the text is never
                // set and keeps whatever the view showed before.
                for (int k = 0; k < friends_id.length; k++) {
                    String uid = friends_id[k];
                    // Only the trimmed form is compared; the untrimmed one is what gets logged.
                    String trimmedUid = uid.toString().trim();/*去除前后空格*/
                    Log.d("uid----", uid);
                    if (userId.equals(trimmedUid)) {
                        headeHolder.friendsTextView.setText("提到了我");
                        break;
                    } else {
                        headeHolder.friendsTextView.setText("提到了:" + name_friends);
                    }
                }
            }

            // Empty content hides the view, but the text is written in both branches.
            if (StringUtils.isEmpty(item.getFriends_content())) {
                headeHolder.friendsContent.setVisibility(View.GONE);
                headeHolder.friendsContent.setText(item.getFriends_content());
            } else {
                headeHolder.friendsContent.setVisibility(View.VISIBLE);
                headeHolder.friendsContent.setText(item.getFriends_content());
            }
            headeHolder.commentNum.setText(item.getReply_count());
            headeHolder.praiseNum.setText(item.getPraise_num());
            headeHolder.friendsDate.setText(item.getFriends_date());

            /*重新设置是否已点赞 */
            String flg_like = item.getFlg_like();
            // "1" shows likeImg and hides likedImg; any other value, including null, does the
            // reverse.
            if ("1".equals(flg_like)) {
                headeHolder.likeImg.setVisibility(View.VISIBLE);
                headeHolder.likedImg.setVisibility(View.GONE);
            } else {
                headeHolder.likeImg.setVisibility(View.GONE);
                headeHolder.likedImg.setVisibility(View.VISIBLE);
            }

            // Captured at bind time so the request sends this header's item id.
            final String itemId = item.getId();
            // Re-enabled on every bind, because a successful like disables the view and would
            // otherwise block taps after the header is bound again.
            headeHolder.likeLinear.setEnabled(true);
            headeHolder.likeLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One like per bound header: once a like went through, a further tap does nothing.
                    if (!v.isEnabled()) {
                        return;
                    }
                    String token = (String) SharePrefsUtils.get(Hh21007_ExcellentArticlesDetailOtherAdapter.this.mContext, "user", "token", "");
                    String uid = (String) SharePrefsUtils.get(Hh21007_ExcellentArticlesDetailOtherAdapter.this.mContext, "user", "userId", "");
                    // Without both a stored token and a user id, the tap ends here with no request
                    // and no message.
                    if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(uid)) {
                        JSONObject obj = new JSONObject();
                        obj.put("token", token);
                        // The request body carries the token and the item id under the key "waid".
                        obj.put("waid", itemId);
                        Api.cancelLikeFc(mContext, obj, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int requestCode, JSONObject response) {
                                // Disabling the view makes every later tap return early through
                                // the isEnabled check until the header is bound again.
                                headeHolder.likeLinear.setEnabled(false);
                                headeHolder.likeImg.setVisibility(View.GONE);
                                headeHolder.likedImg.setVisibility(View.VISIBLE);
                                // The new count comes from the displayed text, not the item: "7"
                                // becomes "8". Text that is not an integer makes parseInt throw
                                // NumberFormatException. Only the view changes, and the item keeps
                                // its loaded praise value.
                                int nLikeNum = Integer.parseInt(headeHolder.praiseNum.getText().toString()) + 1;
                                headeHolder.praiseNum.setText(nLikeNum + "");
                                String myAvatar = (String) SharePrefsUtils.get(mContext, "user", "avatar", "");
                            }

                            @Override
                            public void requestFailure(int requestCode, String msg) {
                                // The server message is shown on every failure; a 504 code also
                                // opens the relogin screen.
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                if (504 == requestCode) {
                                /*重新登录*/
                                    Intent intent = new Intent(mContext, Hh000_ReloginActivity.class);

                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * The position must lie within the list, or ArrayList.get throws IndexOutOfBoundsException.
     */
    private ExcellentArticlesListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // The count includes the header, since the header and the comments share one list.
        return items.size();
    }




    /**
     * WebView client whose only addition is closing the adapter's progress dialog once a page
     * finishes; onPageStarted only calls the default behaviour.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /*网页加载完成*/
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // setDialog must have been called before this point, because a null progressDialog
            // throws here.
            progressDialog.dismiss();
        }
    }
}
