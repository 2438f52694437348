/*
 * Feeds a RecyclerView with a flat list of NewsInformationItem rows, in which section header rows
 * and content rows for hot news, industry media and thematic news sit side by side. Each item's
 * getType picks its row's layout. An optional header view comes first, an optional footer view
 * comes last, and an empty view replaces everything when the list is empty. getItemViewType maps a
 * position to a type, and onCreateViewHolder inflates the matching layout into a holder whose
 * widgets ButterKnife fills. onBindViewHolder writes the item's fields and attaches click
 * listeners that forward to whichever callbacks were set.
 */
package com.dranoto.news.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.news.intf.OnRecyclerViewItemHotNewsDetClickListener;
import com.dranoto.news.intf.OnRecyclerViewItemHotNewsMoreClickListener;
import com.dranoto.news.intf.OnRecyclerViewItemMediaNewsDetClickListener;
import com.dranoto.news.intf.OnRecyclerViewItemMediaNewsMoreClickListener;
import com.dranoto.news.intf.OnRecyclerViewItemSpecialNewsMoreClickListener;
import com.dranoto.news.intf.OnRecyclerViewItemSpelistNewsMoreClickListener;
import com.dranoto.news.model.NewsInformationItem;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class Hh0003_NewsHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so addDataList and refreshData change a list
     * the caller also holds.
     */
    private ArrayList<NewsInformationItem> dataList;
    /**
     * Each of these single views backs at most one adapter position, and a null headerView or
     * footerView removes that slot from the count.
     */
    private View headerView;
    private View footerView;
    /**
     * Only consulted when dataList is empty: it then becomes the sole row, and the header and
     * footer are not shown.
     */
    private View emptyView;
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * Callbacks are optional. Each click handler checks for null before forwarding, so an unset
     * callback turns those clicks into no-ops.
     */
    private OnRecyclerViewItemHotNewsMoreClickListener hotNewsMoreClickListener;
    private OnRecyclerViewItemMediaNewsMoreClickListener mediaNewsMoreClickListener;
    private OnRecyclerViewItemSpecialNewsMoreClickListener specialNewsMoreClickListener;
    private OnRecyclerViewItemSpelistNewsMoreClickListener spelistNewsMoreClickListener;
    private OnRecyclerViewItemHotNewsDetClickListener hotNewsDetClickListener;
    private OnRecyclerViewItemMediaNewsDetClickListener mediaNewsDetClickListener;

    //news
    public static final int TYPE_NEWS = 4;
    public static final int TYPE_NEWS_HEADER = 41;
    //industry
    public static final int TYPE_INDUSTRY_MEDIA = 7;
    public static final int TYPE_INDUSTRY_MEDIA_HEADER = 71;
    //thematic   专题
    public static final int TYPE_THEMATIC_NEWS = 8;
    public static final int TYPE_THEMATIC_NEWS_HEADER = 81;



    /**
     * 0, 1 and 3 are positional types the adapter assigns itself. A data item whose getType()
     * returns one of them would be given the shared header, footer or empty view instead of its
     * own layout.
     */
    public static final int TYPE_HEADER = 0;  //顶部
    public static final int TYPE_FOOTER = 1;  //底部
    /**
     * No branch of onCreateViewHolder handles 5 or 51, so an item reporting either type throws
     * there.
     */
    public static final int TYPE_EXTRA_5 = 5;
    public static final int TYPE_EXTRA_51 = 51;
    public static final int TYPE_EMPTY = 3;   //空数据

    private int itemWidth;
    private int itemHeight;

    private int imageWidth,imageHeight;

    //构造函数
    public Hh0003_NewsHomeAdapter(Context context, ArrayList<NewsInformationItem> dataList) {
        mContext = context;
        this.dataList = dataList;
        // For a screen width of 1080: itemWidth = (1080 - 6) / 2 = 537, and itemHeight = 537 * 6 /
        // 5 = 644 after integer division.
        itemWidth =  (  DensityUtils.screenWidth(context)  - 6 ) / 2;
        itemHeight = ( itemWidth ) * 6 / 5;

        // The same 1080 width gives imageWidth 360 and imageHeight 270, a 4:3 box shared by every
        // thumbnail the adapter sizes.
        imageWidth = DensityUtils.screenWidth(context) * 1 / 3;
        imageHeight = DensityUtils.screenWidth(context) * 1 / 4;
    }

    /**
     * Setters only store the reference. Listeners read these fields at click time, not bind time,
     * so setting one after rows are bound still takes effect.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnRecyclerViewItemHotNewsMoreClickListener(OnRecyclerViewItemHotNewsMoreClickListener hotNewsMoreClickListener) {
        this.hotNewsMoreClickListener = hotNewsMoreClickListener;
    }

    public void setOnRecyclerViewItemMediaNewsMoreClickListener(OnRecyclerViewItemMediaNewsMoreClickListener mediaNewsMoreClickListener) {
        this.mediaNewsMoreClickListener = mediaNewsMoreClickListener;
    }

    public void setOnRecyclerViewItemSpecialNewsMoreClickListener(OnRecyclerViewItemSpecialNewsMoreClickListener specialNewsMoreClickListener) {
        this.specialNewsMoreClickListener = specialNewsMoreClickListener;
    }

    public void setOnRecyclerViewItemSpelistNewsMoreClickListener(OnRecyclerViewItemSpelistNewsMoreClickListener spelistNewsMoreClickListener) {
        this.spelistNewsMoreClickListener = spelistNewsMoreClickListener;
    }


    public void setOnRecyclerViewItemHotNewsDetClickListener(OnRecyclerViewItemHotNewsDetClickListener hotNewsDetClickListener) {
        this.hotNewsDetClickListener = hotNewsDetClickListener;
    }

    public void setOnRecyclerViewItemMediaNewsDetClickListener(OnRecyclerViewItemMediaNewsDetClickListener mediaNewsDetClickListener) {
        this.mediaNewsDetClickListener = mediaNewsDetClickListener;
    }

    /**
     * Checks run in order: empty view, header slot, footer slot, then the item's own type. With a
     * header, a footer and three items, position 0 gives TYPE_HEADER, positions 1 to 3 give
     * getType() of data items 0 to 2, and position 4 gives TYPE_FOOTER because 4 ≥ 3 + 1.
     */
    @Override
    public int getItemViewType(int position) {
        //数据的长度.
        int dataItemCount = dataList.size();
        // With no data and an empty view, every position reports TYPE_EMPTY; getItemCount returns
        // 1 in this case, so only position 0 is asked about.
        if (dataItemCount == 0 && emptyView != null) {
            return TYPE_EMPTY;
        }
        // With no data and no empty view but both header and footer set, the count is 2: position
        // 0 is the header, and position 1 is the footer since 1 ≥ 0 + 1.
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        } else if (position >= dataItemCount + getHeaderCount()) {
            return TYPE_FOOTER;
        } else {
            return getItem(position).getType();
        }
    }


    /**
     * Header, footer and empty holders wrap the single stored view rather than inflating one.
     * Other types inflate a fresh row, using parent for layout params but with attach set to
     * false, because RecyclerView adds the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            holder = new HeaderHolder(headerView);
        } else if (viewType == TYPE_FOOTER) {
            holder = new FooterHolder(footerView);
        } else if (viewType == TYPE_EMPTY) {
            holder = new EmptyHolder(emptyView);
        } else if (viewType == TYPE_NEWS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_item_news_img_list,parent, false);
            holder = new NewsViewHolder(view);
        } else if (viewType == TYPE_NEWS_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_fragment_hotnews_header,parent, false);
            holder = new NewsHeaderHolder(view);
        } else if (viewType == TYPE_INDUSTRY_MEDIA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_item_industry_media_list, parent, false);
            holder = new IndustryMediaHolder(view);
        } else if (viewType == TYPE_INDUSTRY_MEDIA_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_item_industry_media_header, parent, false);
            holder = new IndustryMediaHeaderHolder(view);
        } else if (viewType == TYPE_THEMATIC_NEWS_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_item_thematic_news_header, parent, false);
            holder = new ThematicNewsHeaderHolder(view);
        } else if (viewType == TYPE_THEMATIC_NEWS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_item_thematic_news_list, parent, false);
            holder = new ThematicNewsHolder(view);
        } else {
            // Any type without a branch, including one an item reports through getType(), stops
            // here with an exception naming the value.
            throw new RuntimeException("there is no type which matches this type " + viewType + ",please make sure your are using type correctly");
        }

        return holder;
    }

    /**
     * Dispatches on holder class rather than view type. Section header holders only get a click
     * listener, while content holders get text, an image and a row click listener. Listeners are
     * replaced on every bind, so a recycled holder never keeps the one from its previous item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These holders show a view supplied from outside, so there is nothing to bind.
        if ( holder instanceof HeaderHolder  || holder instanceof FooterHolder || holder instanceof EmptyHolder ) {
            return;
        } else if ( holder instanceof NewsHeaderHolder ) {
            final NewsHeaderHolder newsHeaderHolder = (NewsHeaderHolder) holder;
            newsHeaderHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hotNewsMoreClickListener != null) {
                        // Section header clicks pass the raw layout position, which still counts
                        // the top header slot, unlike the row clicks below that subtract it.
                        hotNewsMoreClickListener.onRecyclerViewItemHotNewsMoreClick(view, newsHeaderHolder.getLayoutPosition());
                    }
                }
            });
        } else if ( holder instanceof IndustryMediaHeaderHolder  ) {
            final IndustryMediaHeaderHolder industryMediaHeaderHolder = (IndustryMediaHeaderHolder) holder;
            industryMediaHeaderHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mediaNewsMoreClickListener != null) {
                        mediaNewsMoreClickListener.onRecyclerViewItemMediaNewsMoreClick(view, industryMediaHeaderHolder.getLayoutPosition());
                    }
                }
            });
        } else if ( holder instanceof ThematicNewsHeaderHolder  ) {
            final ThematicNewsHeaderHolder thematicNewsHeaderHolder = (ThematicNewsHeaderHolder) holder;
            thematicNewsHeaderHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(specialNewsMoreClickListener != null) {
                        specialNewsMoreClickListener.onRecyclerViewItemSpecialNewsMoreClick(view, thematicNewsHeaderHolder.getLayoutPosition());
                    }
                }
            });

        } else if ( holder instanceof NewsViewHolder ) {
            // position here is the adapter position; getItem shifts it by the header slot to index
            // dataList.
            final NewsInformationItem item = getItem(position);
            final NewsViewHolder newsViewHolder = (NewsViewHolder) holder;

            // Each bind resets the thumbnail to the shared imageWidth × imageHeight box, for
            // example 360 × 270 on a 1080-wide screen.
            FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(imageWidth,imageHeight);
            newsViewHolder.thumbnailView.setLayoutParams(ll);

            /////新闻封面
            if(StringUtils.isEmpty(item.getImg())){
                // With no image, the whole container is hidden. Both branches set visibility
                // because a recycled holder keeps the previous item's state.
                newsViewHolder.thumbnailContainer.setVisibility(View.GONE);
            }else{
                newsViewHolder.thumbnailContainer.setVisibility(View.VISIBLE);
                newsViewHolder.thumbnailView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getImg()).bitmapTransform(new CropSquareTransformation(mContext)).into(newsViewHolder.thumbnailView);
            }
            ////新闻标题header_title
            newsViewHolder.titleText.setText(item.getHeader_title());
            //////新闻内容
            newsViewHolder.contentText.setText(item.getNews_content());
            ////新闻时间
            newsViewHolder.dateText.setText(item.getNews_date());
            ////新闻浏览数量
            newsViewHolder.browseNumText.setText(item.getNews_browsing_num());
            ////新闻评论数量
            newsViewHolder.commentNumText.setText(item.getNews_comment_num());


            // The row click reports the data index: with a header present, layout position 3
            // becomes 2. getLayoutPosition is read at click time, so moves made after binding are
            // reflected.
            newsViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ( hotNewsDetClickListener != null ) {
                        hotNewsDetClickListener.onRecyclerViewItemHotNewsDetClick(view, newsViewHolder.getLayoutPosition() - getHeaderCount());
                    }
                }
            });


        } else if ( holder instanceof IndustryMediaHolder ) {
            final NewsInformationItem info = getItem(position);
            final IndustryMediaHolder industryMediaHolder = (IndustryMediaHolder)holder;
            FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(imageWidth,imageHeight);
            industryMediaHolder.thumbnailView.setLayoutParams(ll);


            industryMediaHolder.contentText.setText(info.getColumn_content());
            // Unlike news rows, the image is loaded without an empty check, so Glide is called
            // with whatever getColumn_img() returns.
            Glide.with(mContext).load(info.getColumn_img()).bitmapTransform(new CropSquareTransformation(mContext)).into(industryMediaHolder.thumbnailView);
            industryMediaHolder.dateText.setText(info.getCreate_date());
            industryMediaHolder.browseNumText.setText(info.getBrowse_num());
            industryMediaHolder.commentNumText.setText(info.getComment_num());
            // "1".equals treats a null or any other sub_flag as not subscribed and shows
            // subscribeButton1; exactly one button is visible after each bind.
            if ("1".equals(info.getSub_flag())) {//subscribe    1已订阅
                industryMediaHolder.subscribeButton1.setVisibility(View.GONE);
                industryMediaHolder.subscribeButton2.setVisibility(View.VISIBLE);
            } else {
                industryMediaHolder.subscribeButton2.setVisibility(View.GONE);
                industryMediaHolder.subscribeButton1.setVisibility(View.VISIBLE);
            }



            industryMediaHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mediaNewsDetClickListener != null) {
                        // Reports the data index to the media detail callback, in the same way as
                        // news rows.
                        mediaNewsDetClickListener.onRecyclerViewItemMediaNewsDetClick(view, industryMediaHolder.getLayoutPosition() - getHeaderCount());
                    }
                }
            });


        } else if ( holder instanceof ThematicNewsHolder  ) {
            // Thematic rows fill five texts and the image on each bind, and a row click goes to
            // the spelist callback with the data index.
            final NewsInformationItem info = getItem(position);
            final ThematicNewsHolder thematicNewsHolder = (ThematicNewsHolder)holder;
            FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(imageWidth,imageHeight);
            thematicNewsHolder.imageView.setLayoutParams(ll);

            thematicNewsHolder.followNumText.setText(info.getFollow_num());
            thematicNewsHolder.contentText.setText(info.getThematic_content());
            thematicNewsHolder.nameText.setText(info.getThematic_name());
            thematicNewsHolder.typeText.setText(info.getThematic_type());
            thematicNewsHolder.updateDateText.setText(info.getUpdate_date());
            Glide.with(mContext).load(info.getThematic_img()).bitmapTransform(new CropSquareTransformation(mContext)).into(thematicNewsHolder.imageView);

            thematicNewsHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(spelistNewsMoreClickListener != null){
                        spelistNewsMoreClickListener.onRecyclerViewItemSplistNewsMoreClick(view,thematicNewsHolder.getLayoutPosition() - getHeaderCount());
                    }
                }
            });

        }

    }
    /**
     * Converts an adapter position to a dataList index by removing the header slot. A header or
     * footer position would index outside the data and throw.
     */
    private NewsInformationItem getItem(int position) {
        return dataList.get(position - getHeaderCount());
    }

    /**
     * The header slot is 0 or 1 position wide, depending on whether headerView is set.
     */
    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    private int getFooterCount() {
        return footerView == null ? 0 : 1;
    }


    /**
     * Stores the view and reports an insert at 0, which shifts every data row's position down by
     * one.
     */
    public void addHeader(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    /**
     * Notifies the removal of position 0, then drops the view, so getHeaderCount() falls to 0 and
     * data rows move up by one.
     */
    public void removeHeader() {
        notifyItemRemoved(0);
        headerView = null;
    }

    /**
     * The footer's slot is just past the last data row: with a header and 5 items, it is inserted
     * at 6.
     */
    public void addFooter(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getHeaderCount() + dataList.size());
    }

    /**
     * Reports removal of the slot after the last data row, then clears the view so getItemCount()
     * no longer counts it.
     */
    public void removeFooter() {
        notifyItemRemoved(getHeaderCount() + dataList.size());
        footerView = null;
    }

    /**
     * Appends to the shared list and rebinds everything with notifyDataSetChanged. This also moves
     * the footer and can switch off the empty view.
     */
    public void addDataList(List<NewsInformationItem> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and reuses addDataList, so a single notifyDataSetChanged covers both the
     * clear and the new items.
     */
    public void refreshData(List<NewsInformationItem> list) {
        dataList.clear();
        addDataList(list);
    }

    /**
     * A full refresh is needed because, when dataList is empty, setting or clearing this view
     * switches the count between 1 and the normal total.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int dataItemCount = dataList.size();
        // Uses the same empty-view condition as getItemViewType, so the count and the types agree
        // on a single TYPE_EMPTY row.
        if (dataItemCount == 0 && emptyView != null) {
            return 1;
        }
        int itemCount = dataItemCount + getHeaderCount() + getFooterCount();

        return itemCount;
    }




    /**
     * Header, footer and empty holders only wrap the view passed in and have no fields to bind.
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



    public class NewsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.hotnews_linear) LinearLayout itemLayout;
        @Bind(R.id.hot_news_imgs_thumbnail_fragment) FrameLayout thumbnailContainer;
        @Bind(R.id.hot_news_imgs_thumbnail) ImageView thumbnailView;
        @Bind(R.id.hot_news_title) TextView titleText;
        @Bind(R.id.hot_news_content_preview) TextView contentText;
        @Bind(R.id.news_hot_date) TextView dateText;
        @Bind(R.id.news_hot_browsing_num) TextView browseNumText;
        @Bind(R.id.news_hot_comment_num) TextView commentNumText;

        public NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class NewsHeaderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.hot_news_more) LinearLayout moreLayout;

        public NewsHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Two subscribe buttons share one slot, and onBindViewHolder keeps exactly one of them
     * visible.
     */
    public class IndustryMediaHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.industry_linearlayout) LinearLayout itemLayout;
        @Bind(R.id.industry_media_imgs_thumbnail) ImageView thumbnailView;
        @Bind(R.id.industry_media_content_preview) TextView contentText;
        @Bind(R.id.industry_anthor_setupdate) TextView dateText;
        @Bind(R.id.industry_anthor_browsenum) TextView browseNumText;
        @Bind(R.id.industry_anthor_commentnum) TextView commentNumText;
        @Bind(R.id.btn_subscribe1) Button subscribeButton1;
        @Bind(R.id.btn_subscribe2) Button subscribeButton2;

        public IndustryMediaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class IndustryMediaHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.industry_media_more) LinearLayout moreLayout;

        public IndustryMediaHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ThematicNewsHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.thematic_news_more) LinearLayout moreLayout;

        public ThematicNewsHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ThematicNewsHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_linear_thematic_news) LinearLayout itemLayout;
        @Bind(R.id.thematic_img) ImageView imageView;
        @Bind(R.id.thematic_name) TextView nameText;
        @Bind(R.id.thematic_type) TextView typeText;
        @Bind(R.id.thematic_news_num) TextView followNumText;
        @Bind(R.id.update_date) TextView updateDateText;
        @Bind(R.id.thematic_content) TextView contentText;

        public ThematicNewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Acts only when the RecyclerView uses a GridLayoutManager; other layout managers are left as
     * they are. Returning the full span count for every position gives each item its own row, so
     * headers, footers and mixed rows never share a line.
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
                    // every item spans the full row
                    return gridLayoutManager.getSpanCount();
                }
            });
        }
    }
}
