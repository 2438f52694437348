/*
 * Feeds a RecyclerView that shows one article followed by its comments. items index 0 is drawn by
 * HeaderHolder as the article: author, text, a video thumbnail or picture grid, a mention line,
 * the like control and its counts. Every later item is drawn by NewsDetailCommentHolder as a
 * comment row. Taps are passed, with the holder's current layout position, to the listeners
 * registered through the setters. The like tap calls Api itself and updates the header's count in
 * place. myWebClient dismisses the dialog given to setDialog once a page finishes loading.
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

public class Hh21005_ExcellentArticlesDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index 0 holds the article shown in the header and every later index a comment. The caller's
     * list object is kept as is, so later changes to it appear after the caller notifies the
     * adapter.
     */
    private ArrayList<ExcellentArticlesListItem> items;
    private Context mContext;
    /**
     * Both widths are fixed in the constructor from the screen width and size the video thumbnail
     * in the header.
     */
    private int thirdWidth;
    private int twoThirdsWidth;
    /**
     * Any of these listeners may stay null; each click handler checks for null and then does
     * nothing.
     */
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemDoLikeClickListener doLikeClickListener;
    private OnRecyclerViewItemLoveClickListener loveClickListener;
    private OnRecyclerViewItemLikeClickListener likeClickListener;
    private OnRecyclerViewItemGetPersonListener getPersonListener;
    /**
     * Only myWebClient uses this dialog, dismissing it when a page finishes loading.
     */
    private SFProgrssDialog dialog;

    public void setOnRecyclerViewItemDoLikeClickListener(OnRecyclerViewItemDoLikeClickListener doLikeClickListener) {
        this.doLikeClickListener = doLikeClickListener;
    }

    public void setOnRecyclerViewItemGetPersonClickListener(OnRecyclerViewItemGetPersonListener getPersonListener) {
        this.getPersonListener = getPersonListener;
    }

    public Hh21005_ExcellentArticlesDetailAdapter(Context mContext, ArrayList<ExcellentArticlesListItem> items){
        this.mContext = mContext;
        this.items = items;
        // Multiplying before dividing keeps the integer results close: a 1080-pixel screen gives
        // 360 and 720, and a 1000-pixel screen gives 333 and 666.
        this.thirdWidth = 1 * DensityUtils.screenWidth(mContext) / 3;
        this.twoThirdsWidth = 2 * DensityUtils.screenWidth(mContext) / 3;

    }

    public void setOnRecyclerViewItemLikeClickListener(OnRecyclerViewItemLikeClickListener listener){
        this.likeClickListener = listener;
    }

    public SFProgrssDialog getDialog() {
        return dialog;
    }

    public void setDialog(SFProgrssDialog dialog) {
        this.dialog = dialog;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnRecyclerViewItemLoveClickListener(OnRecyclerViewItemLoveClickListener listener) {
        this.loveClickListener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder is only reused for the same
        // position. Type 0 is the header.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // the view type is the position: the first row is the article header, the rest are comments
        if(viewType==0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh21001_activity_excellent_articles_cycle, parent, false);
            return new HeaderHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_activity_hot_news_detail_comment, parent, false);
            return new NewsDetailCommentHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The dispatch goes by holder class, which matches the view type chosen in
        // onCreateViewHolder.
        if(holder instanceof NewsDetailCommentHolder){
            ExcellentArticlesListItem item =getItem(position);
            final NewsDetailCommentHolder mCommentHolder = (NewsDetailCommentHolder) holder;
            mCommentHolder.commentContent.setText(item.getComment_content());
            mCommentHolder.commentDate.setText(item.getComment_date());
            mCommentHolder.commentNickname.setText(item.getComment_nickname());
            Glide.with(mContext).load(item.getComment_img())
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .error(R.drawable.avatar_defalt)
                    .into(mCommentHolder.commentAvatar);
            // getLayoutPosition is read at tap time rather than the captured position, so the
            // index reflects the current layout. It counts the header, so the first comment
            // reports 1.
            mCommentHolder.commentRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener!=null){
                        itemClickListener.onRecyclerViewItemClick(v,mCommentHolder.getLayoutPosition());
                    }
                }
            });
            // The avatar and the comment area route to two different listeners,
            // doLikeClickListener here and likeClickListener below, each given the same layout
            // position.
            mCommentHolder.commentAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(doLikeClickListener!=null){
                        doLikeClickListener.onRecyclerViewItemDoLikeClick(v,mCommentHolder.getLayoutPosition());
                    }
                }
            });
            mCommentHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(likeClickListener!=null){
                        likeClickListener.onRecyclerViewItemLikeClick(v,mCommentHolder.getLayoutPosition());
                    }
                }
            });
        }else if(holder instanceof HeaderHolder){
            ExcellentArticlesListItem item =getItem(position);
            final HeaderHolder headerHolder=(HeaderHolder)holder;

            //填充觉得很赞中的头像
            MyLayoutManager myLayoutManager = new MyLayoutManager();
            myLayoutManager.setAutoMeasureEnabled(true);
            headerHolder.likeAvatarList.setLayoutManager(myLayoutManager);
            Hh00010_FriendsCycleLikeAvatarAdapter mLikeAvatarAdapter = new Hh00010_FriendsCycleLikeAvatarAdapter(mContext,item.getImgs_avatar());
            headerHolder.likeAvatarList.setAdapter(mLikeAvatarAdapter);

            //设置删除我的朋友圈 gone
            headerHolder.deleteArticleButton.setVisibility(View.GONE);

            //2-视频朋友圈
            if("2".equals(item.getWonder_tyoe())){
                headerHolder.videoFrame.setVisibility(View.VISIBLE);
                headerHolder.picList.setVisibility(View.GONE);
                final String img_url= item.getImg_url();
                Log.e("img_url",img_url);
                final String  videoUrl= item.getVedio_url();
                Log.e("vedio_url",videoUrl);
                // The thumbnail is one third of the screen wide and two thirds tall; for example,
                // 360 by 720 on a 1080-pixel screen.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(thirdWidth,twoThirdsWidth);
                headerHolder.videoImage.setLayoutParams(params);
                Glide.with(mContext).load(img_url.trim())
                        .error(R.drawable.icon_avatar_default)
                        .into(headerHolder.videoImage);

                headerHolder.videoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext,Hh21001_ExcellentArticlesVideoDetailActivity.class);
                        // Starting an activity from a Context that is not an Activity needs
                        // FLAG_ACTIVITY_NEW_TASK, and mContext may be any Context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle=new Bundle();
                        // The video activity gets the video URL in the extras under the key "url".
                        bundle.putString("url",videoUrl);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);

                    }
                });

                //图文朋友圈
            }else{
                //无图
                if(item.getImgs().length==0){
                    headerHolder.videoFrame.setVisibility(View.GONE);
                    headerHolder.picList.setVisibility(View.GONE);
                    //有图
                }else{
                    headerHolder.videoFrame.setVisibility(View.GONE);
                    headerHolder.picList.setVisibility(View.VISIBLE);

                    // Pictures are laid out in a three-column vertical grid. The adapter receives
                    // both the normal and the high-resolution image arrays.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3 ,GridLayoutManager.VERTICAL ,false);
                    headerHolder.picList.setLayoutManager(gridLayoutManager);
                    Hh00010_FriendsCyclePicListAdapter picListAdapter = new Hh00010_FriendsCyclePicListAdapter(mContext,item.getImgs(),item.getImgs_high());
                    headerHolder.picList.setAdapter(picListAdapter);
                    picListAdapter.notifyDataSetChanged();
                }

            }


            //获取userId
            String name_friends= item.getName_friends();
            String[] friends_id= item.getFriends_id();
            // When no user id is stored, the empty default matches no friend id, so the mention
            // line then always lists the names.
            String userId= (String) SharePrefsUtils.get(mContext,"user","userId","");
            // An empty or null friend-name string hides the mention line entirely.
            if(("".equals(name_friends) || name_friends==null)){
                headerHolder.friendsMentionText.setVisibility(View.GONE);
            }else{
                headerHolder.friendsMentionText.setVisibility(View.VISIBLE);
                // The last iteration decides the text unless a match breaks out first. For ids
                // {"7", " 12"} and userId "12", the first pass sets the name list, and the second
                // pass trims " 12" to "12", matches, and sets the mentioned-me text. With an empty
                // id array, the text is left as it was.
                for(int i =0 ; i < friends_id.length ; i++){
                    String uid=friends_id[i].toString();
                    String uid_str=uid.trim();
                    Log.d("uid----",uid);
                    if(userId.equals(uid_str)){
                        headerHolder.friendsMentionText.setText("提到了我");
                        break;
                    }else{
                        headerHolder.friendsMentionText.setText("提到了:"+name_friends);
                    }

                }

            }

            //判断，是否需要 点赞
            if("1".equals(item.getFlg_like())){
                headerHolder.likeImage.setVisibility(View.VISIBLE);
                headerHolder.likedImage.setVisibility(View.GONE);
            }else{
                headerHolder.likeImage.setVisibility(View.GONE);
                headerHolder.likedImage.setVisibility(View.VISIBLE);
            }

            // The article id is captured here so the click handler can send it with the like
            // request.
            final String articleId = item.getId();
            if(StringUtils.isEmpty(item.getFriends_content())){
                headerHolder.friendsContent.setVisibility(View.GONE);
                headerHolder.friendsContent.setText(item.getFriends_content());
            }else{
                headerHolder.friendsContent.setVisibility(View.VISIBLE);
                headerHolder.friendsContent.setText(item.getFriends_content());
            }

            headerHolder.commentCount.setText(item.getReply_count());

            Glide.with(mContext).load(item.getHead_img())
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .error(R.drawable.avatar_defalt)
                    .into(headerHolder.friendsImage);
            headerHolder.praiseNum.setText(item.getPraise_num());
            headerHolder.friendsName.setText(item.getFriends_name());
            headerHolder.friendsDate.setText(item.getFriends_date());

            // Re-enabled on every bind, so each fresh bind of the header allows one more like.
            headerHolder.likeLayout.setEnabled(true);
            headerHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One like per bound header: once a like went through, a further tap does nothing.
                    if (!v.isEnabled()) {
                        return;
                    }
                    String token= (String) SharePrefsUtils.get(mContext,"user","token","");
                    String userId= (String) SharePrefsUtils.get(mContext,"user","userId","");
                    // The request is sent only when both token and user id are stored; otherwise
                    // the tap does nothing.
                    if(!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
                        JSONObject params = new JSONObject();
                        params.put("token",token);
                        // The request body carries the stored token and the article id under
                        // "waid".
                        params.put("waid",articleId);
                        Api.cancelLikeFc(mContext, params, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int resultCode, JSONObject result) {
                                // Disabling the layout on success is what the early return in
                                // onClick checks, so a second tap sends no request.
                                headerHolder.likeLayout.setEnabled(false);
                                headerHolder.likeImage.setVisibility(View.GONE);
                                headerHolder.likedImage.setVisibility(View.VISIBLE);
                                // The new count comes from the text already on screen, not from
                                // the server: "12" becomes "13".
                                headerHolder.praiseNum.setText(Integer.parseInt(headerHolder.praiseNum.getText().toString()) + 1 + "");
                                String userImgHref = (String) SharePrefsUtils.get(mContext,"user","avatar","");

                            }

                            @Override
                            public void requestFailure(int resultCode, String result) {
                                Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
                                // Every failure shows the server message as a toast, and result
                                // code 504 additionally opens the re-login screen.
                                if(504==resultCode){
                                    Intent intent = new Intent(mContext, Hh000_ReloginActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    }
                }
            });

            // Tapping the author's avatar passes the header's layout position, normally 0, to
            // getPersonListener.
            headerHolder.friendsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getPersonListener!=null){
                        getPersonListener.onRecyclerViewItemGetPerson(v,headerHolder.getLayoutPosition());
                    }
                }
            });
        }

    }

    private ExcellentArticlesListItem getItem(int position){
        // The adapter position is used directly as the list index, because the header's item sits
        // at index 0.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // The count includes the header's item, so a list holding only the article shows the
        // header alone.
        return items.size();
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tfriends)
        TextView friendsMentionText;

        @Bind(R.id.like_img)
        ImageView likeImage;

        @Bind(R.id.liked_img)
        ImageView likedImage;

        @Bind(R.id.like_linear)
        LinearLayout likeLayout;

        @Bind(R.id.comment_num)
        TextView commentCount;

        @Bind(R.id.friends_name)
        TextView friendsName;
        @Bind(R.id.friends_date)
        TextView friendsDate;
        @Bind(R.id.friends_img)
        ImageView friendsImage;
        @Bind(R.id.praise_num)
        TextView praiseNum;
        @Bind(R.id.friends_content)
        TextView friendsContent;
        @Bind(R.id.item_linear_friends_container)
        LinearLayout friendsContainerLayout;
        @Bind(R.id.recyclerFriendsView_pic)
        RecyclerView picList;
        @Bind(R.id.recycler_like_avatar)
        RecyclerView likeAvatarList;

        @Bind(R.id.vedio_img)
        ImageView videoImage;
        @Bind(R.id.vedio_frame)
        FrameLayout videoFrame;

        @Bind(R.id.delete_my_article)
        TextView deleteArticleButton;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NewsDetailCommentHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_linearlayout)
        LinearLayout commentRow;
        @Bind(R.id.item_linear_friends_container)
        LinearLayout friendsContainer;
        @Bind(R.id.comment_img)
        ImageView commentAvatar;
        @Bind(R.id.comment_nickname)
        TextView commentNickname;
        @Bind(R.id.comment_content)
        TextView commentContent;
        @Bind(R.id.comment_date)
        TextView commentDate;
        @Bind(R.id.comment_comment)
        LinearLayout commentLayout;

        public NewsDetailCommentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * A WebViewClient that closes the adapter's dialog when a page finishes loading. The dialog
     * must have been set through setDialog before then.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dialog.dismiss();
        }
    }

}
