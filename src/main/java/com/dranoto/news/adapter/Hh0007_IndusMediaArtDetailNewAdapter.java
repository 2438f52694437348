/*
 * Feeds a RecyclerView that shows one industry-media article with its comments below. Items come
 * from one caller-owned ArrayList of IndustryMediaItem: position 0 becomes a header with title,
 * author name and avatar, counts, and a zoomable WebView loading the article URL, and every later
 * position is a comment row. Comment-row taps go to an optional listener with the current layout
 * position. The dialog set through setDialog is dismissed when the page finishes, so it must be
 * set before then. No scripts are injected into this page.
 */
package com.dranoto.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.news.intf.OnRecyclerViewItemLoveClickListener;
import com.dranoto.news.model.IndustryMediaItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh0007_IndusMediaArtDetailNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The context is used only for Glide loads and the circle transform.
     */
    private Context mContext;
    /**
     * The list is kept by reference; item 0 must hold the article fields, and later items hold
     * comment fields.
     */
    private ArrayList<IndustryMediaItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * This listener is stored, but onBindViewHolder hands no clicks to it.
     */
    private OnRecyclerViewItemLoveClickListener loveClickListener;
    /**
     * myWebClient dismisses this dialog when a page finishes; it is never shown from this class.
     */
    private SFProgrssDialog dialog;

    public SFProgrssDialog getDialog() {
        return dialog;
    }

    public void setDialog(SFProgrssDialog dialog) {
        this.dialog = dialog;
    }

    public Hh0007_IndusMediaArtDetailNewAdapter(Context context, ArrayList<IndustryMediaItem> items) {
        this.mContext = context;
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public void setOnRecyclerViewItemLoveClickListener(OnRecyclerViewItemLoveClickListener loveClickListener) {
        this.loveClickListener = loveClickListener;
    }
    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so type 0 (position 0) is the header and any
        // other type is a comment row, for example position 2 giving type 2 and a comment holder.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_activity_industra_media_news_detail_top, parent, false);
            // Full width and wrap-content height let the header grow with the article WebView.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            holder = new HeaderHolder(view);
        } else {
            // Comment rows reuse the hot news comment layout, so both adapters depend on the same
            // view ids.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_activity_hot_news_detail_comment, parent, false);
            holder = new NewsDetailCommentHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NewsDetailCommentHolder) {
            final IndustryMediaItem item = getItem(position);
            final NewsDetailCommentHolder commentHolder = (NewsDetailCommentHolder) holder;
            commentHolder.contentText.setText(item.getComment_content());
            commentHolder.dateText.setText(item.getComment_date());
            commentHolder.nicknameText.setText(item.getComment_nickname());
            // Loads the commenter avatar with a circular crop, falling back to avatar_defalt on
            // error.
            Glide.with(mContext).load(item.getComment_img()).bitmapTransform(new GlideCircleTransform(mContext)).error(R.drawable.avatar_defalt).into(commentHolder.commentImage);
            // The click handler reads the layout position when tapped, so it stays correct after
            // rows move.
            commentHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onRecyclerViewItemClick(v, commentHolder.getLayoutPosition());
                }
            });
        } else if (holder instanceof HeaderHolder) {
            IndustryMediaItem item = getItem(position);
            HeaderHolder headerHolder = (HeaderHolder)holder;
            WebSettings settings = headerHolder.webView.getSettings();
            // The URL is loaded before the client and settings are set, all within this one bind
            // call.
            headerHolder.webView.requestFocus();
            headerHolder.webView.loadUrl(item.getArtcle_detail_url());
            headerHolder.webView.setWebViewClient(new myWebClient());

            // Enables JavaScript in the page, and lets the page's script open windows without a
            // user gesture.
            settings.setJavaScriptEnabled(true);//设置js生效
            settings.setDisplayZoomControls(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // A wide viewport with overview mode lays the page out at its own width, then scales
            // it to fit the screen.
            settings.setUseWideViewPort(true);
            // Pinch zoom works, but with display zoom controls off, no on-screen zoom buttons
            // appear.
            settings.setBuiltInZoomControls(true);//支持放大缩小
            settings.setSupportZoom(true);
            settings.setLoadWithOverviewMode(true);
            headerHolder.dateText.setText(item.getIndustry_date());
            headerHolder.nicknameText.setText(item.getIndustry_nickname());
            headerHolder.titleText.setText(item.getIndustry_title());
            // The author avatar gets the same circular crop and default image as the comment
            // avatars.
            Glide.with(mContext).load(item.getIndustry_nickimg()).bitmapTransform(new GlideCircleTransform(mContext)).error(R.drawable.avatar_defalt).into(headerHolder.nicknameImage);
            // The browsing and comment counts come from item 0's article fields.
            headerHolder.browsingNumText.setText(item.getArtcle_browsing_num());
            headerHolder.commentNumText.setText(item.getArtcle_comment_num());
        }

    }

    private IndustryMediaItem getItem(int position) {
        // An index outside the list throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // The count is the list size, so an empty list also shows no header.
        return items.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated binder.
     */
    class NewsDetailCommentHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_linearlayout)
        LinearLayout commentLayout;
        @Bind(R.id.comment_img)
        ImageView commentImage;
        @Bind(R.id.comment_nickname)
        TextView nicknameText;
        @Bind(R.id.comment_content)
        TextView contentText;
        @Bind(R.id.comment_date)
        TextView dateText;

        public NewsDetailCommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holds the header views; the generated binder requires every one of these ids.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.industry_title)
        TextView titleText;

        @Bind(R.id.industry_nickname)
        TextView nicknameText;

        @Bind(R.id.industry_date)
        TextView dateText;

        @Bind(R.id.industry_nickimg)
        ImageView nicknameImage;

        @Bind(R.id.news_browsing_num)
        TextView browsingNumText;

        @Bind(R.id.news_comment_num)
        TextView commentNumText;

        @Bind(R.id.news_detail_webview)
        WebView webView;
        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Unlike the hot news client, this one only dismisses the dialog when a page finishes and
     * injects no scripts.
     */
    public class myWebClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // There is no null check, so setDialog must have been called before any page finishes
            // loading.
            dialog.dismiss();
        }
    }
}
