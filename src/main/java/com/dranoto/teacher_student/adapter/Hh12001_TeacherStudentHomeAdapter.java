/*
 * Feeds a RecyclerView a mixed list of class rows: an optional header view, data rows whose kind
 * comes from each item's getType value, and an optional footer view, or a lone empty view when the
 * data list is empty. getItemViewType maps each position to a type, and onCreateViewHolder builds
 * a matching holder. onBindViewHolder fills that holder from the item at position minus the header
 * count. With a GridLayoutManager, a span lookup gives begin-class and before-class cells half the
 * span count each and stretches other rows full width. Clicks go to four optional listeners set
 * through the setters.
 */
package com.dranoto.teacher_student.adapter;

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
import com.dranoto.teacher.intf.OnRecyclerViewItemClickBeforeClassListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemStartClassListener;
import com.dranoto.teacher_student.model.TeacherStudentHomeItem;
import com.dranoto.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class Hh12001_TeacherStudentHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids. Each data item's getType must return one of the ids handled in
     * onCreateViewHolder, while header, footer and empty are assigned by position, not by item.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_FULL_SPAN = 5;
    public static final int TYPE_FULL_SPAN_ALT = 51;
    public static final int TYPE_EMPTY = 3;
    public static final int TYPE_BEGIN_CLASS_HEADER = 7;
    public static final int TYPE_BEFORE_CLASS_HEADER = 8;
    public static final int TYPE_BEFORE_CLASS = 81;
    public static final int TYPE_BEGIN_CLASS = 71;
    public static final int TYPE_STUDENT_CAREER = 9;
    private Context mContext;
    /**
     * Held by reference and changed in place by addDataList and refreshData, so the list passed to
     * the constructor changes too.
     */
    private ArrayList<TeacherStudentHomeItem> dataList;
    private View headerView;
    private View emptyView;
    private View footerView;
    private int itemWidth;
    private int itemHeight;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemStartClassListener startClassListener;
    private OnRecyclerViewItemBeforeClassPlayListener beforePlayListener;
    private OnRecyclerViewItemClickBeforeClassListener beforeClassListener;

    public Hh12001_TeacherStudentHomeAdapter(Context context, ArrayList<TeacherStudentHomeItem> dataList) {
        mContext = context;
        this.dataList = dataList;
        // Each cell image is half the screen width after a 6 allowance; for example, a screen
        // width of 1080 gives (1080 - 6) / 2 = 537.
        itemWidth = (DensityUtils.screenWidth(context) - 6) / 2;
        // Height is 6/5 of the width, multiplied before dividing so integer division loses less:
        // 537 * 6 / 5 = 644.
        itemHeight = itemWidth * 6 / 5;
    }

    public void setOnRecyclerViewItemStartClassClickListener(OnRecyclerViewItemStartClassListener listener) {
        startClassListener = listener;
    }

    public void setOnRecyclerViewItemBeforePlayClickListener(OnRecyclerViewItemBeforeClassPlayListener listener) {
        beforePlayListener = listener;
    }

    public void setOnRecyclerViewItemClickBeforeClassListener(OnRecyclerViewItemClickBeforeClassListener listener) {
        beforeClassListener = listener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        // The empty check comes first, so with no data and an empty view set, every position (only
        // 0, per getItemCount) is TYPE_EMPTY, even if a header or footer exists.
        int dataItemCount = dataList.size();
        if (dataItemCount == 0 && emptyView != null) {
            return TYPE_EMPTY;
        }

        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        } else if (position >= dataItemCount + getHeaderCount()) {
            // Positions after the header and all data rows are the footer; for example, with a
            // header and 4 items, position 5 is the footer.
            return TYPE_FOOTER;
        } else {
            // Data rows take their type from the item itself, so section-header rows and class
            // cells can be mixed in one list.
            return getItem(position).getType();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Header, footer and empty holders wrap the single view given to addHeader, addFooter or
        // setEmptyView instead of inflating one.
        if (viewType == TYPE_HEADER) {
            holder = new HeaderHolder(headerView);
        } else if (viewType == TYPE_FOOTER) {
            holder = new FooterHolder(footerView);
        } else if (viewType == TYPE_EMPTY) {
            holder = new EmptyHolder(emptyView);
        } else if (viewType == TYPE_BEGIN_CLASS_HEADER) {
            // Each data type inflates its own layout with attachToRoot false, because RecyclerView
            // attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11001_activity_begin_start_class_header, parent, false);
            holder = new BeginStartClassHeaderHolder(view);
        } else if (viewType == TYPE_BEGIN_CLASS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11001_activity_begin_start_class, parent, false);
            holder = new BeginStartClassHolder(view);
        } else if (viewType == TYPE_BEFORE_CLASS_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11001_activity_before_class_header, parent, false);
            holder = new BeforeClassHeaderHolder(view);
        } else if (viewType == TYPE_STUDENT_CAREER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh12002_activity_student_career, parent, false);
            holder = new StudentCareerHolder(view);
        } else if (viewType == TYPE_BEFORE_CLASS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11001_activity_before_class_new, parent, false);
            holder = new BeforeClassHolder(view);
        } else {
            // Any other type, including a getType value not listed here, stops with a
            // RuntimeException that names the type.
            throw new RuntimeException("there is no type which matches this type " + viewType + ",please make sure your are using type correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's class, not the view type. Header, footer, empty and
        // student-career holders match no branch and get nothing bound.
        if (holder instanceof BeginStartClassHeaderHolder) {
            TeacherStudentHomeItem item = getItem(position);
            final BeginStartClassHeaderHolder beginStartHeaderHolder = (BeginStartClassHeaderHolder) holder;
            // The header row reports its raw layout position, header count included, unlike the
            // class cells below.
            beginStartHeaderHolder.startMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(v, beginStartHeaderHolder.getLayoutPosition());
                    }
                }
            });
        } else if (holder instanceof BeginStartClassHolder) {
            TeacherStudentHomeItem item = getItem(position);
            final BeginStartClassHolder beginStartHolder = (BeginStartClassHolder) holder;
            // An is_start of "1" shows the live-now text in red; any other value, null included,
            // shows the starting-soon text in black.
            if ("1".equals(item.getIs_start())) {
                beginStartHolder.isLivingText.setText("正在直播中...");
                beginStartHolder.isLivingText.setTextColor(Color.parseColor("#FF0000"));
            } else {
                beginStartHolder.isLivingText.setText("即将开课中...");
                beginStartHolder.isLivingText.setTextColor(Color.parseColor("#000000"));
            }
            // The fixed cell size from the constructor keeps every cover the same size, whatever
            // the image's own dimensions.
            FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            beginStartHolder.beginClassImg.setLayoutParams(para);
            // Glide loads the cover cropped square into the view; a failed load shows the
            // about_logo drawable.
            Glide.with(mContext).load(item.getImg()).bitmapTransform(
                    new CropSquareTransformation(mContext))
                    .error(R.drawable.about_logo)
                    .into(beginStartHolder.beginClassImg);
            beginStartHolder.beginTimeText.setText(item.getBegin_time());
            beginStartHolder.endTimeText.setText(item.getEnd_time());
            beginStartHolder.classTitleText.setText(item.getClass_title());
            beginStartHolder.beginClassImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startClassListener != null) {
                        // Computed at click time from the current layout position minus the
                        // header, giving the dataList index even if rows moved after binding. For
                        // example, with a header present, layout position 3 gives index 2.
                        int position = beginStartHolder.getLayoutPosition() - getHeaderCount();
                        startClassListener.onRecyclerViewItemClickStartClassPlayClass(v, position);
                    }
                }
            });
        } else if (holder instanceof BeforeClassHeaderHolder) {
            final BeforeClassHeaderHolder beforeHeaderHolder = (BeforeClassHeaderHolder) holder;
            beforeHeaderHolder.beforeClassHeaderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (beforeClassListener != null) {
                        // Like the begin-class header, this passes the raw layout position.
                        beforeClassListener.onRecyclerViewItemClickBeforeClass(v, beforeHeaderHolder.getLayoutPosition());
                    }
                }
            });
        } else if (holder instanceof BeforeClassHolder) {
            TeacherStudentHomeItem item = getItem(position);
            final BeforeClassHolder beforeHolder = (BeforeClassHolder) holder;
            FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            beforeHolder.beforeClassImg.setLayoutParams(para);
            // Same square crop as the begin-class cells, but no error drawable is set here.
            Glide.with(mContext).load(item.getBefore_img()).bitmapTransform(
                    new CropSquareTransformation(mContext))
                    .into(beforeHolder.beforeClassImg);
            beforeHolder.startTimeText.setText(item.getBtime());
            beforeHolder.beforeClassTitleText.setText(item.getVideo_title());

            String user_pay = item.getUser_pay();
            String is_pay = item.getIs_pay();
            String pay_price = item.getPay_price();

            // The pay label shows only when is_pay is "1". A user_pay of "0" shows the
            // needs-payment text, and any other user_pay value, null included, shows the
            // already-paid text. Otherwise the label is GONE, so it takes no space.
            if("1".equals(is_pay)){
                beforeHolder.payStatusText.setVisibility(View.VISIBLE);
                if("0".equals(user_pay)){
                    beforeHolder.payStatusText.setText("付费");
                }else{
                    beforeHolder.payStatusText.setText("已付费");
                }
            }else{
                beforeHolder.payStatusText.setVisibility(View.GONE);
            }
            // Before-class cells report the data index, header excluded, to the play listener.
            beforeHolder.beforeClassImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (beforePlayListener != null) {
                        int position = beforeHolder.getLayoutPosition() - getHeaderCount();
                        beforePlayListener.onRecyclerViewItemClickBeforeClassPlayClass(v, position);
                    }
                }
            });
        }
    }

    /**
     * Converts an adapter position to a dataList index; for example, with a header, position 1
     * maps to index 0. Call it only for data positions, or get throws IndexOutOfBoundsException.
     */
    private TeacherStudentHomeItem getItem(int position) {
        return dataList.get(position - getHeaderCount());
    }

    /**
     * The header and footer counts are 0 or 1, since each is a single optional view.
     */
    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    private int getFooterCount() {
        return footerView == null ? 0 : 1;
    }


    public void addHeader(View headView) {
        headerView = headView;
        // Every data row shifts down from position 0, so RecyclerView is told that one item
        // arrived there.
        notifyItemInserted(0);
    }

    public void removeHeader() {
        // Notifies before clearing the view, while position 0 still refers to the header.
        notifyItemRemoved(0);
        headerView = null;
    }

    public void addFooter(View footerView) {
        this.footerView = footerView;
        // The footer sits right after the header and all data rows; for example, a header plus 4
        // items puts it at 5.
        notifyItemInserted(getHeaderCount() + dataList.size());
    }

    public void removeFooter() {
        notifyItemRemoved(getHeaderCount() + dataList.size());
        footerView = null;
    }


    /**
     * Appends, then redraws everything with notifyDataSetChanged rather than a ranged insert.
     */
    public void addDataList(List<TeacherStudentHomeItem> datas) {
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clears first and then reuses addDataList, so a single full refresh is posted.
     */
    public void refreshData(List<TeacherStudentHomeItem> datas) {
        dataList.clear();
        addDataList(datas);
    }

    public void setEmptyView(View emptyView) {
        // A full refresh is needed because the empty view can change the count from data plus
        // extras to exactly 1.
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no data and an empty view, the list is one row. Otherwise it is the data plus the
        // optional header and footer; for example, 4 items with both gives 6.
        int dataItemCount = dataList.size();
        if (dataItemCount == 0 && emptyView != null) {
            return 1;
        }
        return dataItemCount + getHeaderCount() + getFooterCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets a span lookup; with other managers, spans do not apply.
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Uses the adapter's own type, so header, empty and footer positions resolve
                    // before any item is read.
                    int type = getItemViewType(position);
                    switch (type) {
                        case TYPE_FULL_SPAN:
                            return gridLayoutManager.getSpanCount();
                        case TYPE_HEADER:
                            return gridLayoutManager.getSpanCount();
                        case TYPE_FULL_SPAN_ALT:
                            return gridLayoutManager.getSpanCount();
                        case TYPE_BEFORE_CLASS:
                            // Class cells take half the span count, so with a span count of 2, two
                            // cells share a row, matching itemWidth as half the screen.
                            return gridLayoutManager.getSpanCount() / 2;
                        case TYPE_BEGIN_CLASS:
                            return gridLayoutManager.getSpanCount() / 2;
                        default:
                            // Every other type, including footer, empty and section headers, fills
                            // the whole row.
                            return gridLayoutManager.getSpanCount();
                    }
                }
            });
        }
    }

    /**
     * Plain holders for the supplied header, empty and footer views; they have no fields and
     * nothing is bound into them.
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
     * Wraps the inflated student-career layout. onBindViewHolder has no branch for it, so it shows
     * as inflated.
     */
    class StudentCareerHolder extends RecyclerView.ViewHolder {
        public StudentCareerHolder(View itemView) {
            super(itemView);
        }
    }

    class BeginStartClassHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.start_more_linear)
        LinearLayout startMoreLayout;

        public BeginStartClassHeaderHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @Bind fields from itemView and fails if any required id
            // is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }

    class BeginStartClassHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.is_living)
        TextView isLivingText;
        @Bind(R.id.begin_class_img)
        ImageView beginClassImg;
        @Bind(R.id.begin_time)
        TextView beginTimeText;
        @Bind(R.id.end_time)
        TextView endTimeText;
        @Bind(R.id.class_title)
        TextView classTitleText;

        public BeginStartClassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class BeforeClassHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.before_class_header_linear)
        LinearLayout beforeClassHeaderLayout;

        public BeforeClassHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class BeforeClassHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.before_class_img)
        ImageView beforeClassImg;
        @Bind(R.id.start_time)
        TextView startTimeText;
        @Bind(R.id.before_class_title)
        TextView beforeClassTitleText;
        @Bind(R.id.text_vedio_pay)
        TextView payStatusText;

        public BeforeClassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
