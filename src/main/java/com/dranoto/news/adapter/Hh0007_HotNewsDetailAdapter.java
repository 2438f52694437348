/*
 * Feeds a RecyclerView that shows one news article followed by its comments. All rows come from
 * one caller-owned ArrayList of NewsDetailItem: position 0 is the header, with title, counts,
 * source, a like toggle and a WebView loading the article URL, and every later position is a
 * comment row. Clicks go to three optional listeners, which receive the holder's current layout
 * position. Call setDialog before the WebView finishes loading, because the page-finished callback
 * dismisses that dialog. After the page loads, injected scripts make images fit the page and send
 * image taps to a JavaScriptInterface registered as imagelistner.
 */
package com.dranoto.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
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
import com.dranoto.news.model.NewsDetailItem;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh0007_HotNewsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The context is used for Glide loads, the circle transform and the JavaScript interface.
     */
    private Context mContext;
    /**
     * The list is stored as passed, not copied; index equals adapter position, and item 0 must
     * carry the article fields.
     */
    private ArrayList<NewsDetailItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemGetPersonListener personClickListener;
    private OnRecyclerViewItemLoveClickListener loveClickListener;
    /**
     * myWebClient.onPageFinished dismisses this dialog; nothing in this class shows it.
     */
    private SFProgrssDialog dialog;

    public SFProgrssDialog getDialog() {
        return dialog;
    }

    public void setDialog(SFProgrssDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Stores the caller's list reference; later changes to it show up once the caller notifies the
     * adapter.
     */
    public Hh0007_HotNewsDetailAdapter(Context context, ArrayList<NewsDetailItem> items) {
        this.mContext = context;
        this.items = items;
    }

    public void setOnRecyclerViewItemGetPersonClickListener(OnRecyclerViewItemGetPersonListener personClickListener) {
        this.personClickListener = personClickListener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnRecyclerViewItemLoveClickListener(OnRecyclerViewItemLoveClickListener loveClickListener) {
        this.loveClickListener = loveClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, and onCreateViewHolder
        // only tests for 0. For example, position 0 gives the header and position 3 gives type 3,
        // a comment row. Since RecyclerView reuses holders only within one type, holders are never
        // shared between positions.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_activity_hot_news_detail_top, parent, false);
            // The inflated header gets MATCH_PARENT width and WRAP_CONTENT height, so it spans the
            // list and grows with its WebView content.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            holder = new HeaderHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_activity_hot_news_detail_comment, parent, false);
            holder = new NewsDetailCommentHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Binding branches on the holder's class rather than the position; the class was fixed by
        // the view type in onCreateViewHolder.
        if (holder instanceof NewsDetailCommentHolder) {
            final NewsDetailItem item = getItem(position);
            final NewsDetailCommentHolder commentHolder = (NewsDetailCommentHolder) holder;
            commentHolder.contentText.setText(item.getComment_content());
            commentHolder.dateText.setText(item.getComment_date());
            commentHolder.nicknameText.setText(item.getComment_nickname());
            // Loads the commenter avatar with a circular crop and shows avatar_defalt if the load
            // fails.
            Glide.with(mContext).load(item.getComment_img()).bitmapTransform(new GlideCircleTransform(mContext)).error(R.drawable.avatar_defalt).into(commentHolder.commentImage);
            // Listeners are replaced on every bind and read getLayoutPosition when clicked, so
            // they report the row's position at click time, not the position at bind time.
            commentHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(v, commentHolder.getLayoutPosition());
                    }
                }
            });
            commentHolder.commentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the avatar alone goes to the person listener; a tap elsewhere in
                    // the row goes to the item listener.
                    if (personClickListener != null) {
                        personClickListener.onRecyclerViewItemGetPerson(v, commentHolder.getLayoutPosition());
                    }
                }
            });
        } else if (holder instanceof HeaderHolder) {
            final NewsDetailItem item = getItem(position);
            final HeaderHolder headerHolder = (HeaderHolder) holder;
            String flg_like = item.getFlg_like();
            item.getId();
            // A flag of "1" shows the liked icon; any other value, including null, shows the
            // unliked one. Exactly one of the two icons is visible after binding.
            if ("1".equals(flg_like)) {
                headerHolder.likedIcon.setVisibility(View.VISIBLE);
                headerHolder.unlikedIcon.setVisibility(View.GONE);
            } else {
                headerHolder.likedIcon.setVisibility(View.GONE);
                headerHolder.unlikedIcon.setVisibility(View.VISIBLE);
            }
            WebSettings settings = headerHolder.webView.getSettings();
            // JavaScript must stay enabled, or the scripts injected in onPageFinished and the
            // imagelistner interface do nothing.
            settings.setJavaScriptEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            // Page text is drawn at 80 percent of its normal size.
            settings.setTextZoom(80);
            headerHolder.webView.requestFocus();
            headerHolder.webView.loadUrl(item.getNews_detail_url());
            headerHolder.webView.setWebViewClient(new myWebClient());
            // The name imagelistner must match the window.imagelistner call in the script injected
            // after the page loads.
            headerHolder.webView.addJavascriptInterface(new JavaScriptInterface(mContext), "imagelistner");
            headerHolder.webView.setHorizontalScrollBarEnabled(false);
            headerHolder.webView.setVerticalScrollBarEnabled(false);
            // UTF-8 is used to decode pages that do not declare their own encoding.
            settings.setDefaultTextEncodingName("utf-8");
            // The count, date, title and source texts come from item 0, the same item that
            // supplies the URL.
            headerHolder.browsingNumText.setText(item.getNews_browsing_num());
            headerHolder.commentNumText.setText(item.getNews_comment_num());
            headerHolder.dateText.setText(item.getNews_date());
            headerHolder.titleText.setText(item.getNews_title());
            headerHolder.comeFromText.setText(item.getCome_from());

            // The like row reports the header's layout position, normally 0, to the love listener;
            // the icons only change when the item's flag changes and the row is bound again.
            headerHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loveClickListener != null) {
                        loveClickListener.onRecyclerViewItemLoveClick(v, headerHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException from the ArrayList.
     */
    private NewsDetailItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // The count equals the list size; an empty list shows no header either.
        return items.size();
    }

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
     * Holds the header views; the binder requires all nine ids to exist in the header layout.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.news_love1)
        ImageView likedIcon;

        @Bind(R.id.news_love2)
        ImageView unlikedIcon;

        @Bind(R.id.like_linear)
        LinearLayout likeLayout;

        @Bind(R.id.news_title)
        TextView titleText;

        @Bind(R.id.news_date)
        TextView dateText;

        @Bind(R.id.news_browsing_num)
        TextView browsingNumText;

        @Bind(R.id.news_comment_num)
        TextView commentNumText;

        @Bind(R.id.news_detail_webview)
        WebView webView;

        @Bind(R.id.come_from)
        TextView comeFromText;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * After each page load, this client runs two scripts in the page and then dismisses the
     * progress dialog.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The first script caps every img at 100 percent of the page width and sets its height
            // to auto, so images scale down proportionally.
            view.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];       " +
                    "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "}" +
                    "})()");
            // The second script gives every img a click handler that passes the image's src to
            // openImage on the imagelistner interface.
            view.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\");" +
                    " for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "    objs[i].onclick=function()  " +
                    "    {  " +
                    "        window.imagelistner.openImage(this.src);  " +
                    "    }  " +
                    "}" +
                    "})()");
            // Nothing here checks for null, so the dialog has to be set by the time any page
            // finishes loading.
            dialog.dismiss();
        }
    }

    public static class JavaScriptInterface {

        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img) {
            Log.i("TAG", "响应点击事件!");
            Log.e("image---", img);
        }
    }
}
