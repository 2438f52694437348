/*
 * Feeds a RecyclerView with an author home page: an optional header at position 0, the data items,
 * then an optional footer, or one empty row instead when the list is empty and an empty view is
 * set. getItemCount, getItemViewType and getItem share this layout; getItem maps a position back
 * to a data index by subtracting the header. All three must agree whenever header, footer or data
 * change. Each data item picks its own view type, author card or article row, which
 * onCreateViewHolder inflates and onBindViewHolder fills with text, Glide images and, for article
 * rows, a click callback.
 */
package com.dranoto.news.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.news.model.IndustryAuthorHomeItem;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class Hh0008_IndustryAuthorHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Item types the data reports through getType; of the item types, onCreateViewHolder builds
     * holders only for these two.
     */
    public static final int TYPE_TITLE_TOP = 6;
    public static final int TYPE_ARTICLE_LIST = 7;
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    /**
     * The span types are checked only in the span lookup, where they get the same full span count
     * as every other type.
     */
    public static final int TYPE_SPAN_FULL = 5;
    public static final int TYPE_SPAN_WIDE = 51;
    public static final int TYPE_EMPTY = 3;

    private Context mContext;
    private ArrayList<IndustryAuthorHomeItem> dataList;
    private View headerView;
    private View footerView;
    private View emptyView;
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * Pixel sizes fixed once in the constructor from the screen width and reused on every bind.
     */
    private int articleCoverWidth;
    private int articleCoverHeight;
    private int titleWidth;
    private int titleHeight;

    public Hh0008_IndustryAuthorHomeAdapter(Context context, ArrayList<IndustryAuthorHomeItem> data) {
        mContext = context;
        dataList = data;
        // Integer math on the screen width: a width of 1080 gives a 360 by 270 cover and a 1080 by
        // 540 banner. Multiplying before dividing rounds down, so 1081 still gives 360 and 270.
        articleCoverWidth = DensityUtils.screenWidth(context) * 1 / 3;
        articleCoverHeight = DensityUtils.screenWidth(context) * 1 / 4;
        titleWidth = DensityUtils.screenWidth(context);
        titleHeight = DensityUtils.screenWidth(context) * 1 / 2;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // The empty case is checked first and holds for every position, so header and footer are
        // hidden while the list is empty and an empty view is set; getItemCount then returns 1.
        int realLength = dataList.size();
        if (realLength == 0 && emptyView != null) {
            return TYPE_EMPTY;
        } else if (position < getHeaderCount()) {
            type = TYPE_HEADER;
        } else if (position >= getHeaderCount() + realLength) {
            type = TYPE_FOOTER;
        } else {
            //具体实现一下要显示什么类型的标签
            type = getItem(position).getType();
        }
        return type;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header, footer and empty holders wrap the one view supplied through addHeader, addFooter
        // or setEmptyView rather than inflating a layout.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            holder = new HeaderHolder(headerView);
        } else if (viewType == TYPE_FOOTER) {
            holder = new FooterHolder(footerView);
        } else if (viewType == TYPE_EMPTY) {
            holder = new EmptyHolder(emptyView);
        }else if (viewType == TYPE_TITLE_TOP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_activity_industry_media_author_home, parent, false);
            holder = new TitleTopHolder(view);
        } else if(viewType == TYPE_ARTICLE_LIST) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh0003_activity_industry_media_author_home_artclelist, parent, false);
            holder = new ArtcleListHolder(view);
        } else {
            // Any type not matched above ends here, for example an item whose getType returns
            // TYPE_SPAN_FULL, 5.
            throw new RuntimeException("there is no type which matches this type " + viewType + ",please make sure your are using type correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the two data holder kinds are bound; header, footer and empty holders show their
        // supplied views unchanged.
        if (holder instanceof TitleTopHolder) {
            final IndustryAuthorHomeItem item = getItem(position);
            final TitleTopHolder titleTopHolder = (TitleTopHolder) holder;
            // The banner gets the full screen width and half of it as height, set on every bind so
            // a recycled holder is sized the same way.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(titleWidth, titleHeight);
            titleTopHolder.bannerView.setLayoutParams(layoutParams);
            titleTopHolder.setupDateView.setText(item.getIndustry_anthor_setupdate());
            titleTopHolder.browseNumView.setText(item.getIndustry_anthor_browsenum());
            titleTopHolder.commentNumView.setText(item.getIndustry_anthor_commentnum());
            titleTopHolder.registerDateView.setText(item.getIndustry_anthor_register_date());
            titleTopHolder.articleSumView.setText(item.getIndustry_anthor_artclesum());
            titleTopHolder.fansSumView.setText(item.getIndustry_anthor_myfanssum());
            titleTopHolder.updateDateView.setText(item.getIndustry_anthor_update_date());
            titleTopHolder.nicknameView.setText(item.getIndustry_anthor_nickname1());
            titleTopHolder.signatureView.setText(item.getSignature());
            // The avatar is loaded with GlideCircleTransform and falls back to avatar_defalt if
            // the load fails; the banner load below sets no error image.
            Glide.with(mContext)
                    .load(item.getIndustry_anthorimg1())
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .error(R.drawable.avatar_defalt)
                    .into(titleTopHolder.avatarView);
            Glide.with(mContext).load(item.getIndustry_anthor_banner()).bitmapTransform(new CropSquareTransformation(mContext)).into(titleTopHolder.bannerView);
        } else if (holder instanceof ArtcleListHolder) {
            final IndustryAuthorHomeItem item = getItem(position);
            final ArtcleListHolder articleListHolder  = (ArtcleListHolder) holder;

            // Cover box is a third by a quarter of the screen width, 360 by 270 on a 1080 wide
            // screen, and the image is loaded into it with CropSquareTransformation.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(articleCoverWidth, articleCoverHeight);
            articleListHolder.coverView.setLayoutParams(layoutParams);
            articleListHolder.authorNameView.setText(item.getIndustry_artcle_anthor_nickname());
            articleListHolder.browseView.setText(item.getIndustry_artcle_browse());
            articleListHolder.commentView.setText(item.getIndustry_artcle_comment());
            articleListHolder.titleView.setText(item.getIndustry_artcle_title());
            Glide.with(mContext).load(item.getIndustry_artcle_author_newsimg())
                    .bitmapTransform(new CropSquareTransformation(mContext))
                    .into(articleListHolder.coverView);
            Glide.with(mContext).load(item.getIndustry_artcle_authorimg())
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .error(R.drawable.avatar_defalt).into(articleListHolder.authorAvatarView);
            // A new listener is set on each bind, replacing the one a recycled holder carried.
            // getLayoutPosition is read at click time, so the callback gets the row's current
            // position, which counts the header row when one is set; a receiver indexing the data
            // list has to subtract it.
            articleListHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(v, articleListHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Maps an adapter position to a data index: with a header, position 3 reads dataList index 2.
     * A header or footer position gives index -1 or size here and makes get throw, so only item
     * positions may be passed.
     */
    private IndustryAuthorHomeItem getItem(int position) {
        return dataList.get(position - getHeaderCount());
    }

    /**
     * Header and footer each count as 0 or 1, depending only on whether their view is set.
     */
    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    private int getFooterCount() {
        return footerView == null ? 0 : 1;
    }

    /**
     * The new header takes position 0, shifting every item down by one.
     */
    public void addHeader(View header) {
        headerView = header;
        notifyItemInserted(0);
    }

    /**
     * The removal is announced while headerView is still set, and the field is cleared afterwards;
     * the position is 0 either way.
     */
    public void removeHeader() {
        notifyItemRemoved(0);
        headerView = null;
    }

    /**
     * The footer goes after the header and all items, for example position 4 with a header and
     * three items.
     */
    public void addFooter(View footer) {
        footerView = footer;
        notifyItemInserted(getHeaderCount() + dataList.size());
    }

    /**
     * The footer position is computed before footerView is cleared; the expression does not depend
     * on the footer itself.
     */
    public void removeFooter() {
        notifyItemRemoved(getHeaderCount() + dataList.size());
        footerView = null;
    }

    public void addDataList(List<IndustryAuthorHomeItem> data) {
        dataList.addAll(data);
        // A full change is announced, however many items were added.
        notifyDataSetChanged();
    }

    /**
     * clear sends no notice of its own, so the refill through addDataList gives a single full
     * refresh for the whole swap.
     */
    public void refreshData(List<IndustryAuthorHomeItem> data) {
        dataList.clear();
        addDataList(data);
    }

    /**
     * A full refresh is needed because setting or clearing the empty view can switch getItemCount
     * between 1 and the header, item and footer total.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Must match getItemViewType: in the empty case both treat the adapter as a single empty
        // row.
        int realLength = dataList.size();
        if (realLength == 0 && emptyView != null) {
            return 1;
        } else {
            return realLength + getHeaderCount() + getFooterCount();
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only a GridLayoutManager gets a span lookup; other layout managers are left as they are.
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every branch returns the full span count, so each row, whatever its type,
                    // fills the whole grid width.
                    int type = getItemViewType(position);
                    switch (type) {
                        case Hh0008_IndustryAuthorHomeAdapter.TYPE_HEADER:
                            return gridLayoutManager.getSpanCount();
                        case Hh0008_IndustryAuthorHomeAdapter.TYPE_SPAN_FULL:
                            return gridLayoutManager.getSpanCount();
                        case Hh0008_IndustryAuthorHomeAdapter.TYPE_SPAN_WIDE:
                            return gridLayoutManager.getSpanCount();
                        default:
                            return gridLayoutManager.getSpanCount();
                    }
                }
            });
        }
    }


    /**
     * Header, empty and footer holders carry only the supplied view and no bound fields.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Author card fields, filled in the constructor by ButterKnife.bind from the id on each field.
     */
    class TitleTopHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.industry_anthor_setupdate)
        TextView setupDateView;
        @Bind(R.id.industry_anthor_browsenum)
        TextView browseNumView;
        @Bind(R.id.industry_anthor_commentnum)
        TextView commentNumView;
        @Bind(R.id.industry_anthor_register_date)
        TextView registerDateView;
        @Bind(R.id.industry_anthor_artclesum)
        TextView articleSumView;
        @Bind(R.id.industry_anthor_myfanssum)
        TextView fansSumView;
        @Bind(R.id.industry_anthor_update_date)
        TextView updateDateView;
        @Bind(R.id.industry_anthor_nickname)
        TextView nicknameView;
        @Bind(R.id.industry_anthorimg)
        ImageView avatarView;
        @Bind(R.id.industry_anthor_banner)
        ImageView bannerView;
        @Bind(R.id.signature)
        TextView signatureView;

        public TitleTopHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before onBindViewHolder first reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Article row fields; itemLayout is the view that receives the click listener set in
     * onBindViewHolder.
     */
    class ArtcleListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.industry_artcle_anthor_nickname)
        TextView authorNameView;
        @Bind(R.id.industry_artcle_author_newsimg)
        ImageView coverView;
        @Bind(R.id.industry_artcle_browse)
        TextView browseView;
        @Bind(R.id.industry_artcle_comment)
        TextView commentView;
        @Bind(R.id.industry_artcle_title)
        TextView titleView;
        @Bind(R.id.industry_artcle_authorimg)
        ImageView authorAvatarView;
        @Bind(R.id.author_artcle_linear)
        LinearLayout itemLayout;
        public ArtcleListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
