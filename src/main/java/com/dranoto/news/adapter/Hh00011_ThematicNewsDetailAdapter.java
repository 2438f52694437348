/*
 * Feeds a RecyclerView with a news article detail screen built from one flat list of items, where
 * each item's own type decides whether it shows as a title, web page body, browsing/like counts
 * row, divider line or comment. Optional header, footer and empty views are kept outside the list
 * and fitted in by position: getItemViewType and getItemCount account for them, and getItem
 * subtracts the header offset. onCreateViewHolder inflates a holder per type, onBindViewHolder
 * fills it and forwards taps to listeners set from outside, and the web client closes the shared
 * progress dialog when the article page loads.
 */
package com.dranoto.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.excellent_articles.intf.OnRecyclerViewItemLikeClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.news.model.ThematicNewsDetailItem;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Type constants for the header, footer and empty views share one number space with item types; an
 * item reporting 0, 1 or 3 would get the header, footer or empty holder from onCreateViewHolder.
 */
public class Hh00011_ThematicNewsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0; // 头部视图
    public static final int TYPE_FOOTER = 1; // 底部视图
    public static final int TYPE_WIDE = 5; //占满整行
    public static final int TYPE_WIDE_ALT = 51; // 与上同样，另外的颜色
    public static final int TYPE_EMPTY = 3; // 空视图
    /**
     * These values come from the items themselves through getType, and onCreateViewHolder maps
     * each one to its own layout and holder class.
     */
    public static final int TYPE_BROWSING_COMMENT = 6;
    public static final int TYPE_LINE = 7;
    public static final int TYPE_COMMENT = 8;
    public static final int TYPE_WEBVIEW = 9;
    public static final int TYPE_TITLE = 10;

    private OnRecyclerViewItemLikeClickListener itemLikeClickListener;
    private Context mContext;
    /**
     * The list is held by reference, so addComment, addDataList and refreshData also change the
     * list the caller passed in.
     */
    private ArrayList<ThematicNewsDetailItem> dataList;
    private View headerView;
    private View footerView;
    private View emptyView;
    /**
     * Shared progress dialog that myWebClient dismisses when the article page finishes; it is
     * dismissed without a null check, so it must be set before the web row loads.
     */
    private SFProgrssDialog dialog;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemGetPersonListener getPersonListener;

    /**
     * The list must not be null, because sizes and lookups call it directly.
     */
    public Hh00011_ThematicNewsDetailAdapter(Context context,ArrayList<ThematicNewsDetailItem> dataLists){
        this.mContext = context;
        this.dataList = dataLists;
    }
    public SFProgrssDialog getDialog() {
        return dialog;
    }

    public void setDialog(SFProgrssDialog dialog) {
        this.dialog = dialog;
    }

    public void setOnRecyclerViewItemClickGetPersonListener(OnRecyclerViewItemGetPersonListener listener) {
        this.getPersonListener = listener;
    }
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnRecyclerViewItemLikeClickListener(OnRecyclerViewItemLikeClickListener itemLikeClickListener) {
        this.itemLikeClickListener = itemLikeClickListener;
    }
    /**
     * Order matters: an empty list with an empty view set turns every position into TYPE_EMPTY
     * before the header or footer are checked. Otherwise, with a header and three items, position
     * 0 is the header, positions 1 to 3 take their item's own type, and position 4 or later is the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        int realCount = dataList.size();
        if ((realCount == 0)&&emptyView != null) {
            return TYPE_EMPTY;
        } else if (position < getHeaderCount()) {
            return TYPE_HEADER;
        } else if (position >= realCount + getHeaderCount()) {
            return TYPE_FOOTER;
        } else {
            return getItem(position).getType();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // Header, footer and empty holders wrap the views handed in earlier through addHeader,
        // addFooter and setEmptyView instead of inflating a layout.
        if (viewType == TYPE_HEADER) {
            // type_head,return headerview
            holder = new HeaderHolder(headerView);

        } else if (viewType == TYPE_FOOTER) {
            // type_foot,return footerview
            holder = new FooterHolder(footerView);
        } else if (viewType == TYPE_EMPTY){
            // type_empty,means no data,return emptyview
            holder = new EmptyHolder(emptyView);
        } else if(viewType == TYPE_BROWSING_COMMENT){
            //浏览评论数量样式的布局
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hh0003_activity_hot_news_detail_browsing_comment_num, parent,
                    false);
            holder = new NewsDetailBrowingCommentHolder(view);
        }else if(viewType == TYPE_LINE){
            //分隔线
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hh0003_activity_hot_news_detail_line, parent,
                    false);
            holder = new NewsDetailLineHolder(view);
        }else if(viewType == TYPE_COMMENT){
            //评论
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hh0003_activity_hot_news_detail_comment, parent,
                    false);
            holder = new NewsDetailCommentHolder(view);
        }else if(viewType == TYPE_WEBVIEW){
            //文章内容WEBVIEW
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hh0003_hot_news_detail_webview, parent,
                    false);
            // Sets full width and content-driven height on the web row so its height follows the
            // loaded page.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new NewsDetailContentWebViewHolder(view);
        }else if(viewType == TYPE_TITLE){
            //标题
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hh0003_activity_hot_news_detail_title, parent,
                    false);
            holder = new NewsDetailTitleHolder(view);
        }else{
            // Any type value without a branch above ends here, so every type the items return
            // needs a matching holder.
            throw new RuntimeException(
                    "there is no type which matches this type " + viewType
                            + ",please make sure your are using type correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder class, not the view type; each branch reads its item through
        // getItem, which removes the header offset.
        if(holder instanceof NewsDetailBrowingCommentHolder){
            final ThematicNewsDetailItem info = getItem(position);
            info.getId();
            final String like_flg = info.getLike_flg();
            final NewsDetailBrowingCommentHolder commentHolder = (NewsDetailBrowingCommentHolder) holder;
            commentHolder.browsingNumView.setText(info.getNews_browsing_num());
            commentHolder.commentNumView.setText(info.getNews_comment_num());
            commentHolder.comeFromView.setText(info.getCome_from());
            // Only the exact string "0" counts as not liked. Null or any other value shows the
            // filled icon, and exactly one of the two icons is visible.
            if("0".equals(like_flg)){//文章未喜欢
                commentHolder.likedIcon.setVisibility(View.GONE);
                commentHolder.unlikedIcon.setVisibility(View.VISIBLE);
            }else{//文章被喜欢
                commentHolder.likedIcon.setVisibility(View.VISIBLE);
                commentHolder.unlikedIcon.setVisibility(View.GONE);
            }
            // A new listener is set on every bind so it captures this holder. It reports
            // getLayoutPosition, which counts the header, so with a header the first data item
            // reports 1.
            commentHolder.likeLayout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if (itemLikeClickListener != null) {
                        itemLikeClickListener.onRecyclerViewItemLikeClick(v, commentHolder.getLayoutPosition());
                    }
                }
            });

        }else if(holder instanceof NewsDetailCommentHolder){
            final ThematicNewsDetailItem info = getItem(position);
            final NewsDetailCommentHolder commentHolder = (NewsDetailCommentHolder) holder;
            commentHolder.contentView.setText(info.getComment_content());
            commentHolder.commentDateView.setText(info.getComment_date());
            commentHolder.nicknameView.setText(info.getComment_nickname());
            // Loads the avatar cropped by GlideCircleTransform and falls back to the default
            // avatar drawable if loading fails.
            Glide.with(mContext)
                    .load(info.getComment_img())
                    .bitmapTransform(new GlideCircleTransform(mContext)).error(R.drawable.avatar_defalt)
                    .into(commentHolder.avatarView);
            commentHolder.commentLayout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if (itemClickListener!= null) {
                        itemClickListener.onRecyclerViewItemClick(v, commentHolder.getLayoutPosition());
                    }
                }
            });
            // Taps on the avatar go to the get-person listener, while taps elsewhere on the row go
            // to the item click listener. Both pass the layout position and do nothing when no
            // listener is set.
            commentHolder.avatarView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if (getPersonListener != null) {
                        getPersonListener.onRecyclerViewItemGetPerson(v, commentHolder.getLayoutPosition());
                    }
                }
            });
        }else if(holder instanceof NewsDetailLineHolder){

        }else if(holder instanceof NewsDetailTitleHolder){
            final ThematicNewsDetailItem info = getItem(position);
            final NewsDetailTitleHolder titleHolder = (NewsDetailTitleHolder) holder;
            titleHolder.dateView.setText(info.getNews_date());
            titleHolder.titleView.setText(info.getNews_title());
        }else if(holder instanceof NewsDetailContentWebViewHolder){
            final ThematicNewsDetailItem info = getItem(position);
            final NewsDetailContentWebViewHolder webViewHolder = (NewsDetailContentWebViewHolder) holder;
            // Every bind reconfigures the view and loads the item's URL again, so rebinding the
            // same holder reloads the page.
            webViewHolder.webView.requestFocus();
            // Text is drawn at 80 percent of the default size, and JavaScript stays on so the
            // image-fitting script that myWebClient injects can run.
            WebSettings webSettings = webViewHolder.webView.getSettings();
            //支持javascript
            webSettings.setJavaScriptEnabled(true);
            //网页字体比例
            webSettings.setTextZoom(80);
            webViewHolder.webView.loadUrl(info.getNews_detail_url());
            // The client attached here runs the image-fitting script and dismisses the progress
            // dialog when the page finishes.
            webViewHolder.webView.setWebViewClient(new myWebClient());
            webViewHolder.webView.setHorizontalScrollBarEnabled(false);//水平不显示
            webViewHolder.webView.setVerticalScrollBarEnabled(false); //垂直不显示
            webSettings.setDefaultTextEncodingName("utf-8");
            //默认缓存模式
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        }
    }

    /**
     * Appends after all existing items and redraws everything; with a footer present, the new
     * comment lands just before the footer slot.
     */
    public void addComment(ThematicNewsDetailItem infoItem) {
        dataList.add(infoItem);
        this.notifyDataSetChanged();
    }

    /**
     * Holders for the header, footer and empty views bind nothing, because the caller builds and
     * fills those views.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 点赞/评论 item
     */
    class NewsDetailBrowingCommentHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.news_love2)
        ImageView unlikedIcon;
        @Bind(R.id.news_love1)
        ImageView likedIcon;
        @Bind(R.id.like_linear)
        LinearLayout likeLayout;
        @Bind(R.id.come_from)
        TextView comeFromView;
        @Bind(R.id.news_browsing_num)
        TextView browsingNumView;
        @Bind(R.id.news_comment_num)
        TextView commentNumView;

        public NewsDetailBrowingCommentHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
    /**
     * 分隔线item
     */
    class NewsDetailLineHolder extends RecyclerView.ViewHolder{

        /**
         * The divider has no fields, and onBindViewHolder leaves it untouched.
         */
        public NewsDetailLineHolder(View itemView){
            super(itemView);
        }

    }
    /**
     * 评论item
     */
    class NewsDetailCommentHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.comment_linearlayout)
        LinearLayout commentLayout;
        @Bind(R.id.comment_img)
        ImageView avatarView;
        @Bind(R.id.comment_nickname)
        TextView nicknameView;
        @Bind(R.id.comment_content)
        TextView contentView;
        @Bind(R.id.comment_date)
        TextView commentDateView;
        public NewsDetailCommentHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
    /**
     * 文章内容WEBVIEW
     */
    class NewsDetailContentWebViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.news_detail_webview)
        WebView webView;

        public NewsDetailContentWebViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    /**
     * 文章标题
     */
    class NewsDetailTitleHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.news_date)
        TextView dateView;
        @Bind(R.id.news_title)
        TextView titleView;
        public NewsDetailTitleHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
    /**
     * Web client that fits article images to the page width once loading ends.
     */
    public class myWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The script caps every img at 100 percent width with automatic height, so large
            // images scale down to the view width and keep their aspect ratio.
            super.onPageFinished(view, url);
            //解决webview网页文字过大导致文章内容图片不自适应窗口宽度问题
            view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{var img = objs[i];       " +
                    "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "}" +
                    "})()");
            // Runs after every finished page load, including each reload caused by a rebind, so
            // the dialog is dismissed each time.
            dialog.dismiss();
        }
    }

    /**
     * Maps an adapter position to a list index by removing the header slot: with a header,
     * position 1 gives index 0. Only item positions may be passed, never header or footer ones.
     */
    private ThematicNewsDetailItem getItem(int position) {
        return dataList.get(position - getHeaderCount());
    }

    /**
     * A header or footer takes at most one slot: 1 when its view is set and 0 otherwise.
     */
    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    private int getFooterCount() {
        return footerView == null ? 0 : 1;
    }

    /**
     * Reports the header as inserted at position 0, which shifts every item position up by one.
     */
    public void addHeader(View view) {
        headerView = view;
        this.notifyItemInserted(0);
    }
    /**
     * Reports the removal at position 0, then clears the view so getHeaderCount drops back to 0.
     */
    public void removeHeader(){
        this.notifyItemRemoved(0);
        headerView = null;
    }
    /**
     * The footer goes after the header and all items; for example, a header plus 3 items puts the
     * footer at position 4.
     */
    public void addFooter(View view) {
        footerView = view;
        this.notifyItemInserted(getHeaderCount()+dataList.size());
    }
    /**
     * Computes the footer slot from the current header and item count, then clears the view.
     */
    public void removeFooter(){
        this.notifyItemRemoved(getHeaderCount()+dataList.size());
        footerView = null;
    }
    /**
     * Appends the new items and redraws the whole list instead of announcing a range insert.
     */
    public void addDataList(List<ThematicNewsDetailItem> list) {
        dataList.addAll(list);
        this.notifyDataSetChanged();
    }
    /**
     * Clears first so the list holds exactly the new items, then reuses addDataList to append them
     * and redraw.
     */
    public void refreshData(List<ThematicNewsDetailItem> list){
        dataList.clear();
        addDataList(list);
    }
    /**
     * The empty view only takes effect while the list is empty; notifyDataSetChanged makes
     * getItemCount and getItemViewType look at it again.
     */
    public void setEmptyView(View view){
        emptyView = view;
        this.notifyDataSetChanged();
    }

    /**
     * Examples: 0 items with an empty view gives 1; 0 items without one gives only the header and
     * footer slots; 3 items with both a header and a footer gives 5.
     */
    @Override
    public int getItemCount() {
        int size = dataList.size();
        if((size == 0)&&emptyView != null){
            return 1;
        }
        return size+getHeaderCount()+getFooterCount();
    }

    /**
     * Only a GridLayoutManager gets a span lookup; other layout managers are left unchanged.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if(manager instanceof GridLayoutManager){
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
                @Override
                public int getSpanSize(int position) {
                    // Every case, including default, returns the full span count, so each row in a
                    // grid fills the whole width.
                    switch (getItemViewType(position)){
                        case TYPE_HEADER:
                            return gridLayoutManager.getSpanCount();
                        case TYPE_WIDE:
                            return gridLayoutManager.getSpanCount();
                        case TYPE_WIDE_ALT:
                            return gridLayoutManager.getSpanCount();
                        default:
                            return gridLayoutManager.getSpanCount();
                    }
                }
            });
        }
    }

}
