/*
 * Feeds a RecyclerView with TeacherHomeItem rows, an optional header view above the data and an
 * optional footer view below it, plus an empty view that replaces everything when there is no
 * data. getItemViewType maps each position to a type, and onCreateViewHolder builds the matching
 * holder from a supplied view or an inflated layout. onBindViewHolder fills content holders and
 * attaches click handlers that report positions to the registered listeners. Data positions are
 * shifted by getHeaderCount(), so the header field, dataList and the notify calls must stay in
 * step. Under a GridLayoutManager, class cards take half a row and everything else takes a full
 * row.
 */
package com.dranoto.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.dranoto.teacher.intf.OnRecyclerViewItemBeforeClassPlayListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemClickBecomeStudentListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemClickBeforeClassListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemStartClassListener;
import com.dranoto.teacher.model.TeacherHomeItem;
import com.dranoto.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 * Hh11001_TeacherHome
 */
public class Hh11001_TeacherHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_HEADER, TYPE_FOOTER and TYPE_EMPTY are chosen by position in getItemViewType; the
     * others must match values returned by TeacherHomeItem.getType for data rows.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_FULL_SPAN = 5;//头部占满一行
    public static final int TYPE_FULL_SPAN_ALT = 51;//头部占满一行
    public static final int TYPE_EMPTY = 3;
    public static final int TYPE_BEGIN_CLASS_HEADER = 7;//即将开始直播头部
    public static final int TYPE_BEFORE_CLASS_HEADER = 8;//直播录播头部
    public static final int TYPE_BEFORE_CLASS = 81;//直播录播类容
    public static final int TYPE_BEGIN_CLASS = 10;//即将开始直播内容
    private Context mContext;
    /**
     * This is the caller's own list, stored without copying, so addDataList and refreshData change
     * it in place and the caller sees those changes.
     */
    private ArrayList<TeacherHomeItem> dataList;
    private View headerView;//头部
    private View footerView;//尾部
    private View emptyView;//控件
    /**
     * Card image size in pixels, computed once in the constructor and reused on every bind.
     */
    private int itemWidth;
    private int itemHeight;
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * Listener fields are read when a tap happens, so a listener set after binding still takes
     * effect; while a listener is null, its taps do nothing.
     */
    private OnRecyclerViewItemBeforeClassPlayListener beforePlayListener;
    private OnRecyclerViewItemStartClassListener startClassListener;
    private OnRecyclerViewItemClickBeforeClassListener beforeClassClickListener;
    private OnRecyclerViewItemClickBecomeStudentListener becomeStudentListener;

    public Hh11001_TeacherHomeAdapter(Context mContext, ArrayList<TeacherHomeItem> items) {
        this.mContext = mContext;
        this.dataList = items;
        // Two cards share the width, less 6 pixels of gap. For example, a 1080-pixel screen gives
        // (1080 - 6) / 2 = 537 wide and 537 * 6 / 5 = 644 high after integer division.
        itemWidth = (DensityUtils.screenWidth(mContext) - 6) / 2;
        itemHeight = itemWidth * 6 / 5;
    }

    public void setOnRecyclerViewItemStartClassClickListener(OnRecyclerViewItemStartClassListener startClassListener) {
        this.startClassListener = startClassListener;
    }

    public void setOnRecyclerViewItemBeforePlayClickListener(OnRecyclerViewItemBeforeClassPlayListener beforePlayListener) {
        this.beforePlayListener = beforePlayListener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnRecyclerViewItemClickBeforeClassListener(OnRecyclerViewItemClickBeforeClassListener beforeClassClickListener) {
        this.beforeClassClickListener = beforeClassClickListener;
    }

    public void setOnRecyclerViewItemClickBecomeStudentListener(OnRecyclerViewItemClickBecomeStudentListener becomeStudentListener) {
        this.becomeStudentListener = becomeStudentListener;
    }

    @Override
    public int getItemViewType(int position) {
        int dataItemCount = dataList.size();
        // With no data and an empty view set, every position is TYPE_EMPTY whatever the header and
        // footer are, and getItemCount returns 1 in that case.
        if (dataItemCount == 0 && emptyView != null) {
            return TYPE_EMPTY;
        }
        //头和尾
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        // With a header and 3 items, position 0 is the header and 1 to 3 are data. Position 4
        // exists only when a footer is set, and it is the footer.
        if (position >= dataItemCount + getHeaderCount()) {
            return TYPE_FOOTER;
        }
        // 返回 数据项的 真实 viewType
        return getItem(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Header, footer and empty holders wrap the views passed to addHeader, addFooter and
        // setEmptyView as they are, without inflating anything.
        if (viewType == TYPE_HEADER) {
            vh = new HeaderHolder(headerView);
        } else if (viewType == TYPE_FOOTER) {
            vh = new FooterHolder(footerView);
        } else if (viewType == TYPE_EMPTY) {
            vh = new EmptyHolder(emptyView);
        } else if (viewType == TYPE_BEGIN_CLASS_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11001_activity_begin_start_class_header, parent, false);
            vh = new BeginStartClassHeaderHolder(view);
        } else if (viewType == TYPE_BEGIN_CLASS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11001_activity_begin_start_class, parent, false);
            vh = new BeginStartClassNewHolder(view);
        } else if (viewType == TYPE_BEFORE_CLASS_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11001_activity_before_class_header, parent, false);
            vh = new BeforeClassHeaderHolder(view);
        } else if (viewType == TYPE_BEFORE_CLASS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11001_activity_before_class_new, parent, false);
            vh = new BeforeClassHolder(view);
        } else {
            // Any type without a branch here, including TYPE_FULL_SPAN and TYPE_FULL_SPAN_ALT,
            // ends in this exception, so item types must be one of the four content types.
            throw new RuntimeException("there is no type which matches this type " + viewType + ",please make sure"
                    + " your are using type correctly");
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are matched by class. Header, footer and empty holders match no branch and are
        // left as built.
        if (holder instanceof BeginStartClassHeaderHolder) {
            TeacherHomeItem item = getItem(position);
            final BeginStartClassHeaderHolder startClassHeaderHolder = (BeginStartClassHeaderHolder) holder;
            // The handler reads the holder's layout position at tap time rather than at bind time,
            // and subtracting the header count turns it into a dataList index.
            startClassHeaderHolder.startMoreLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(view, startClassHeaderHolder.getLayoutPosition() - getHeaderCount());
                    }
                }
            });
        } else if (holder instanceof BeginStartClassNewHolder) {
            TeacherHomeItem item = getItem(position);
            final BeginStartClassNewHolder beginStartClassHolder = (BeginStartClassNewHolder) holder;
            // Comparing from the literal avoids a NullPointerException when is_start is null. Any
            // value other than "1", null included, shows the second label in black.
            if ("1".equals(item.getIs_start())){
                beginStartClassHolder.isLiving.setText("正在直播中...");
                beginStartClassHolder.isLiving.setTextColor(Color.parseColor("#FF0000"));
            }else{
                beginStartClassHolder.isLiving.setText("即将开课中...");
                beginStartClassHolder.isLiving.setTextColor(Color.parseColor("#000000"));
            }
            // A fresh LayoutParams is set on every bind, so each card image gets the constructor's
            // size regardless of the inflated layout.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            beginStartClassHolder.beginClassImg.setLayoutParams(layoutParams);
            beginStartClassHolder.beginTime.setText(item.getBegin_time());
            beginStartClassHolder.endTime.setText(item.getEnd_time());
            beginStartClassHolder.classTitle.setText(item.getClass_title());
            // Glide loads the image asynchronously, center-cropped to a square, into this recycled
            // ImageView; a later load into the same view replaces the pending request.
            Glide.with(mContext)
                    .load(item.getImg())
                    .bitmapTransform(new CropSquareTransformation(mContext))
                    .into(beginStartClassHolder.beginClassImg);
            beginStartClassHolder.beginClassImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (startClassListener != null) {
                        int position = beginStartClassHolder.getLayoutPosition() - getHeaderCount();
                        startClassListener.onRecyclerViewItemClickStartClassPlayClass(view,position);
                    }
                }
            });
        } else if (holder instanceof BeforeClassHeaderHolder) {
            TeacherHomeItem item = getItem(position);
            final BeforeClassHeaderHolder beforeClassHeaderHolder = (BeforeClassHeaderHolder) holder;
            beforeClassHeaderHolder.headerLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (beforeClassClickListener != null) {
                        // Unlike the other handlers, this one passes the raw layout position, with
                        // no header offset removed.
                        beforeClassClickListener.onRecyclerViewItemClickBeforeClass(view, beforeClassHeaderHolder.getLayoutPosition());
                    }
                }
            });
        } else if (holder instanceof BeforeClassHolder) {
            TeacherHomeItem item = getItem(position);
            final BeforeClassHolder beforeClassHolder = (BeforeClassHolder) holder;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            beforeClassHolder.beforeClassImg.setLayoutParams(layoutParams);
            beforeClassHolder.startTime.setText(item.getBtime());
            beforeClassHolder.beforeClassTitle.setText(item.getVideo_title());
            Glide.with(mContext)
                    .load(item.getBefore_img())
                    .bitmapTransform(new CropSquareTransformation(mContext))
                    .into(beforeClassHolder.beforeClassImg);
            beforeClassHolder.beforeClassImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (beforePlayListener != null) {
                        int position = beforeClassHolder.getLayoutPosition() - getHeaderCount();
                        beforePlayListener.onRecyclerViewItemClickBeforeClassPlayClass(view,position);
                    }
                }
            });
        }
    }

    /**
     * Converts an adapter position to a dataList index, so it is valid only for data positions.
     * For example, with a header, position 1 maps to index 0.
     */
    private TeacherHomeItem getItem(int position) {
        return dataList.get(position - getHeaderCount());
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    private int getFooterCount() {
        return footerView == null ? 0 : 1;
    }

    /**
     * The field is set before notifying, so getItemCount already includes the header when the
     * insert at 0 is reported.
     */
    public void addHeader(View header) {
        headerView = header;
        notifyItemInserted(0);
    }

    public void removeHeader() {
        // The removal is reported first and the field cleared right after; both happen before
        // RecyclerView's next layout pass reads getItemCount.
        notifyItemRemoved(0);
        headerView = null;
    }

    public void addFooter(View footer) {
        footerView = footer;
        // The footer goes just past the last data row: with a header and 3 items, it is inserted
        // at 1 + 3 = 4.
        notifyItemInserted(getHeaderCount() + dataList.size());
    }

    public void removeFooter() {
        notifyItemRemoved(getHeaderCount() + dataList.size());
        footerView = null;
    }

    public void addDataList(List<TeacherHomeItem> items) {
        // Appends to the shared list and redraws every row rather than reporting an inserted
        // range.
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    public void refreshData(List<TeacherHomeItem> items) {
        // The list's contents are replaced but the list object stays the same, so outside
        // references see the new items.
        dataList.clear();
        addDataList(items);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int dataItemCount = dataList.size();
        // The empty view stands in for header and footer too, so the count is exactly 1 here.
        if (dataItemCount == 0 && emptyView != null) {
            return 1;
        }
        return (dataItemCount + getHeaderCount() + getFooterCount());
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches; otherwise every row keeps the default span of 1.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // type 是 TYPE_FULL_SPAN 或 HEADER_VIEW 或 FOOTER_VIEW 时 都将占满一行
                    int type = getItemViewType(position);
                    switch (type) {
                        case TYPE_FULL_SPAN:
                            return gridLayoutManager.getSpanCount();
                        case TYPE_FULL_SPAN_ALT:
                            return gridLayoutManager.getSpanCount();
                        case TYPE_HEADER:
                            return gridLayoutManager.getSpanCount();
                        case TYPE_BEFORE_CLASS:
                            // Uses integer division. With 2 spans each class card takes 1, so two
                            // share a row; with 4 spans each takes 2; with 3 spans each takes 1.
                            return gridLayoutManager.getSpanCount() / 2;
                        case TYPE_BEGIN_CLASS:
                            return gridLayoutManager.getSpanCount() / 2;
                        default:
                            // Every other type, including empty, footer and the section headers,
                            // fills the whole row.
                            return gridLayoutManager.getSpanCount();
                    }
                }
            });
        }
    }

    /**
     * Plain holders for the supplied header, footer and empty views; nothing is bound into them.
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

    class BeginStartClassHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.start_more_linear)
        LinearLayout startMoreLinear;

        public BeginStartClassHeaderHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @Bind fields from the item view through the matching
            // ViewBinder, so a layout missing one of those ids fails while the holder is being
            // built.
            ButterKnife.bind(this, itemView);
        }
    }

    class BeginStartClassNewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.begin_class_img)
        ImageView beginClassImg;
        @Bind(R.id.begin_time)
        TextView beginTime;
        @Bind(R.id.end_time)
        TextView endTime;
        @Bind(R.id.class_title)
        TextView classTitle;
        @Bind(R.id.is_living)
        TextView isLiving;

        public BeginStartClassNewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class BeforeClassHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.before_class_header_linear)
        LinearLayout headerLinear;

        public BeforeClassHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class BeforeClassHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.before_class_img)
        ImageView beforeClassImg;
        @Bind(R.id.start_time)
        TextView startTime;
        @Bind(R.id.before_class_title)
        TextView beforeClassTitle;

        public BeforeClassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
