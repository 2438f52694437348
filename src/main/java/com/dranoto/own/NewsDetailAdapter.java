/*
 * Feeds the news detail list: position 0 becomes a WebView showing the page whose URL the header
 * item carries, and every other position becomes a row with a number, nickname and id. The item
 * list is the caller's own object, so the caller changes it and then calls notify. The progress
 * dialog given through setDialog is dismissed by the web client when the header page finishes. Row
 * taps go to the optional click listener with the position at tap time.
 */
package com.dranoto.own;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranoto.R;
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.news.model.NewsDetailItem;

import java.util.ArrayList;

public class NewsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerViewItemClickListener itemClickListener;
    private Context mContext;
    private ArrayList<NewsDetailItem> items;
    private SFProgrssDialog progressDialog;

    public NewsDetailAdapter(Context context, ArrayList<NewsDetailItem> items) {
        this.mContext = context;
        // Stores the reference, so later changes the caller makes show up after a notify call.
        this.items = items;


    }
    public SFProgrssDialog getDialog() {
        return progressDialog;
    }

    public void setDialog(SFProgrssDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so only position 0 gets the header layout and
        // holders are reused only for the same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_news_detail_item_webview, parent, false);
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new HeaderHolder(headerView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_home_test, parent, false);
            holder = new CommentViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentViewHolder) {
            final  NewsDetailItem item = getItem(position);

            final CommentViewHolder commentHolder = (CommentViewHolder) holder;
            commentHolder.itemContainer.setTag(item.getId());
            commentHolder.nicenameText.setText(item.getComment_nickname());
            // Numbers follow adapter position; with the header at 0, the first row shows NO.1.
            commentHolder.numText.setText("NO." + position);
            commentHolder.rangeIdText.setText(item.getId());
            // The listener reads getLayoutPosition at click time, so it reports the row's current
            // place even after rows shift; nothing happens if no listener is set.
            commentHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(v, commentHolder.getLayoutPosition());
                    }
                }
            });

        } else if (holder instanceof HeaderHolder) {
            NewsDetailItem item =  getItem(position);

            HeaderHolder headerHolder = (HeaderHolder) holder;
            WebSettings webSettings = headerHolder.webView.getSettings();
            // JavaScript is on, and text is drawn at 80 percent of its normal size.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setTextZoom(80);
            headerHolder.webView.requestFocus();
            // the header item carries the page URL in its detail-url field
            headerHolder.webView.loadUrl(item.getNews_detail_url());
            // The client that closes the progress dialog is attached on every bind of the header.
            headerHolder.webView.setWebViewClient(new myWebClient());
        }
    }

    private NewsDetailItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.news_detail_webview)
        WebView webView;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_num)
        TextView numText;

        @Bind(R.id.nicename)
        TextView nicenameText;

        @Bind(R.id.range_id)
        TextView rangeIdText;

        @Bind(R.id.test_item_container)
        LinearLayout itemContainer;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes the dialog shared with the activity once the header page has loaded; each
            // later load of the header page calls dismiss again.
            progressDialog.dismiss();

        }
    }
}
