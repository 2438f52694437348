/*
 * Lists the comments of a class discussion in a RecyclerView, optionally framed by one header view
 * and one footer view, or replaced by a single empty view when there are no comments. getItemCount
 * and getItemViewType share one position layout: the header sits at 0 when present, then come the
 * data items shifted by getHeaderCount, then the footer. onCreateViewHolder wraps the supplied
 * header, footer or empty view as it is and inflates a layout only for comments, and
 * onBindViewHolder fills in comment rows only. The add, remove and set methods change a field or
 * the list and then post the matching change notification.
 */
package com.dranoto.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.teacher.model.ClassDiscussDetailItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class Hh11024_ClassDiscussDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * TYPE_FULL_SPAN_ALT and TYPE_FULL_SPAN appear only in the span lookup; onCreateViewHolder has
     * no branch for 51 or 5.
     */
    public static final int TYPE_FULL_SPAN_ALT = 51;
    public static final int TYPE_FULL_SPAN = 5;


    public static final int TYPE_HEADER = 0;  //说明是带有Header的

    public static final int TYPE_COMMENT = 6;  //说明是带有Comment的

    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的

    public static final int TYPE_EMPTY = 3;  //说明是带有Empty的
    private View headerView;
    private View emptyView;
    private View footerView;
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * The caller's list, kept without copying; addComment, addDataList and refreshData change it
     * in place.
     */
    private ArrayList<ClassDiscussDetailItem> data;
    /**
     * 通过构造传入数据源
     */
    public Hh11024_ClassDiscussDetailAdapter(Context context, ArrayList<ClassDiscussDetailItem> data) {

        mContext=context;
        this.data=data;
    }
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    public int getItemViewType(int position) {
        int realPosition = position;
        int dataItemCount = data.size();
        // This check runs first, so an empty list with an empty view gives type 3 at position 0
        // even when a header is set.
        if (dataItemCount == 0 && emptyView != null) {
            return TYPE_EMPTY;
        }
        if (realPosition < getHeaderCount()) {
            return TYPE_HEADER;
        }
        // Example: with a header and 3 items, positions 1 to 3 are data and position 4 (3 + 1) is
        // the footer.
        if (realPosition >= dataItemCount + getHeaderCount()) {
            return TYPE_FOOTER;
        }

        // Data rows take their type from the item itself; a comment row needs TYPE_COMMENT, and
        // values with no branch in onCreateViewHolder reach its RuntimeException.
        return getItem(realPosition).getType();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //通过判断显示类型，来创建不同的View
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(headerView);
        }
        else if(viewType == TYPE_FOOTER){
            return new FooterHolder(footerView);
        }

        else if(viewType == TYPE_EMPTY){
            return new EmptyHolder(emptyView);
        }
        else if (viewType == TYPE_COMMENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11024_activity_class_discuss_comment,parent,false);
            return new ClassDiscussCommentHolder(view);
        }
        throw new RuntimeException("there is no type which matches this type " + viewType + ",please make sure your are using type correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header, footer and empty holders need no binding, since they show the views that were
        // passed in.
        if(holder instanceof ClassDiscussCommentHolder){
            ClassDiscussDetailItem item = getItem(position);
            final ClassDiscussCommentHolder classDiscussCommentHolder=(ClassDiscussCommentHolder)holder;
            classDiscussCommentHolder.commentContent.setText(item.getComment_content());
            classDiscussCommentHolder.commentNickname.setText(item.getComment_nickname());
            Glide.with(mContext)
                    .load(item.getComment_img())
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .error(R.drawable.avatar_defalt)
                    .into(classDiscussCommentHolder.commentImage);
            classDiscussCommentHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getLayoutPosition counts the header, so with a header set the first
                        // comment reports 1, not 0; subtract getHeaderCount to get a data index.
                        itemClickListener.onRecyclerViewItemClick(v, classDiscussCommentHolder.getLayoutPosition());
                    }
                }
            });
        }
    }
    class ClassDiscussCommentHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.comment_linearlayout)
        LinearLayout commentLayout;
        @Bind(R.id.comment_img)
        ImageView commentImage;
        @Bind(R.id.comment_nickname)
        TextView commentNickname;
        @Bind(R.id.comment_content)
        TextView commentContent;
        public ClassDiscussCommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * 往上add数据
     */
    public void addComment(ClassDiscussDetailItem mData) {
        this.data.add(mData);
        notifyDataSetChanged();
    }
    /**
     * 得到数据项
     */
    private ClassDiscussDetailItem getItem(int position) {
        // Converts an adapter position to a data index; for example, position 2 with a header
        // reads data index 1.
        return data.get(position - getHeaderCount());
    }
    /**
     * 得到头部个数
     */
    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }
    /**
     * 得到底部个数
     */
    private int getFooterCount() {
        return footerView == null ? 0 : 1;
    }

    /**
     * 添加头部
     */
    public void addHeader(View header_view) {
        this.headerView = header_view;
        // The header occupies position 0, so the insert is announced there after the field is set.
        notifyItemInserted(0);
    }
    /**
     * 移除头部
     */
    public void removeHeader() {
        // Announces the removal of position 0 while the header still counts, then clears the field
        // so getHeaderCount becomes 0.
        notifyItemRemoved(0);
        headerView = null;
    }

    /**
     * 添加底部
     */
    public void addFooter(View foot_view) {
        this.footerView = foot_view;
        // The footer's position is the header count plus the data size, for example 1 + 3 = 4.
        notifyItemInserted(getHeaderCount() + data.size());
    }

    /**
     * 移除底部
     */
    public void removeFooter() {
        notifyItemRemoved(getHeaderCount() + data.size());
        footerView = null;
    }

    /**
     * 添加数据
     */
    public void addDataList(List<ClassDiscussDetailItem> addDataItems) {
        this.data.addAll(addDataItems);
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     */
    public void refreshData(List<ClassDiscussDetailItem> updateDataItems) {
        // Clears first so the new items replace the old ones rather than follow them; addDataList
        // then posts a full refresh.
        this.data.clear();
        addDataList(updateDataItems);
    }

    /**
     * 添加空布局
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = data.size();
        // An empty list with an empty view yields exactly one row and hides the header and footer;
        // an empty list without an empty view yields only the header and footer.
        if (count == 0 && emptyView != null) {
            return 1;
        }
        return count + getHeaderCount() + getFooterCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager that is present when the adapter is attached gets the lookup;
        // other layout managers are left as they are.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Every case, the default included, returns the full span count, so in a grid each row
            // of any type fills the whole width.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (getItemViewType(position)) {
                        case TYPE_HEADER:
                            //每种类型都占据整行
                            return gridLayoutManager.getSpanCount();
                        case TYPE_FULL_SPAN:
                            return gridLayoutManager.getSpanCount();
                        case TYPE_FULL_SPAN_ALT:
                            return gridLayoutManager.getSpanCount();

                        default:
                            return gridLayoutManager.getSpanCount();
                    }
                }
            });
        }
    }
    /**
     * Header, footer and empty holders only wrap the view supplied through the add and set
     * methods.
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
}
