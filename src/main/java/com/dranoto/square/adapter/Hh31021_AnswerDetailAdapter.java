/*
 * Shows the comments under an answer, with one optional header view, one optional footer view and
 * an optional empty view. Adapter positions run header first at 0 when one is set, then one row
 * per dataList entry, then the footer. getItemCount, getItemViewType and getItem share that
 * mapping through getHeaderCount. When dataList is empty and an empty view is set, the list
 * becomes a single empty row. Comment rows report reply, like and avatar taps to listeners with
 * the index into dataList rather than the adapter position.
 */
package com.dranoto.square.adapter;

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
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.square.intf.OnRecyclerViewItemAnswerCommentLikeListener;
import com.dranoto.square.intf.OnRecyclerViewItemAnswerListener;
import com.dranoto.square.model.SquareQuestionItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class Hh31021_AnswerDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_EMPTY = 3;
    public static final int TYPE_GRID_5 = 5;
    public static final int TYPE_GRID_51 = 51;

    /**
     * Of the values getType can return, only TYPE_COMMENT gets a holder in onCreateViewHolder; any
     * other value that is not a header, footer or empty row makes it throw.
     */
    public static final int TYPE_COMMENT = 7;
    private View headerView;
    private View footerView;
    private View emptyView;
    private Context mContext;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemGetPersonListener getPersonListener;
    private OnRecyclerViewItemAnswerListener answerListener;
    private OnRecyclerViewItemAnswerCommentLikeListener commentLikeListener;
    /**
     * Held by reference, so addDataList and refreshData change the very list the caller passed in.
     */
    private ArrayList<SquareQuestionItem> dataList;

    public void setmOnRecyclerViewItemGetPersonListener(OnRecyclerViewItemGetPersonListener mOnRecyclerViewItemGetPersonListener) {
        this.getPersonListener = mOnRecyclerViewItemGetPersonListener;
    }

    public Hh31021_AnswerDetailAdapter(Context mContext, ArrayList<SquareQuestionItem> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    public void setOnRecyclerViewItemAnswerCommentLikeClickListener(OnRecyclerViewItemAnswerCommentLikeListener onRecyclerViewItemAnswerListener) {
        this.commentLikeListener = onRecyclerViewItemAnswerListener;
    }

    /**
     * 设置RecyclerView的所有item的Click事件
     *
     * @param mOnRecyclerViewItemClickListener
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener) {
        this.itemClickListener = mOnRecyclerViewItemClickListener;
    }

    public void setOnRecyclerViewItemAnswerClickListener(OnRecyclerViewItemAnswerListener onRecyclerViewItemAnswerClickListener) {
        this.answerListener = onRecyclerViewItemAnswerClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        final int numHeaders = getHeaderCount();
        final int count = this.dataList.size();
        // Checked before the header test so that, with no data and an empty view set, the single
        // row at position 0 becomes the empty row even when a header exists.
        if (count == 0 && emptyView != null) {
            return TYPE_EMPTY;
        }
        //避免getItem越界
        if (position < numHeaders) {
            return TYPE_HEADER;
        }
        // Example: with a header and 3 items, 1 + 3 = 4 is the first position past the data, and
        // getItemCount only includes that position when a footer is set.
        if (position >= numHeaders + count) {
            return TYPE_FOOTER;
        }
        return getItem(position).getType();        // 表示每一个除头尾item的类型
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Header, footer and empty holders wrap the single views handed to addHeader, addFooter
        // and setEmptyView, so those views must be set before their types can appear; nothing is
        // inflated for them.
        if (viewType == TYPE_HEADER) {
            holder = new HeaderHolder(headerView);
        } else if (viewType == TYPE_FOOTER) {
            holder = new FooterHolder(footerView);
        } else if (viewType == TYPE_EMPTY) {
            holder = new EmptyHolder(emptyView);
        } else if (viewType == TYPE_COMMENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh31021_item_comment_list, parent, false);
            holder = new CommentHolder(view);
        } else {
            throw new RuntimeException("there is no type which matches this type " + viewType
                    + ",please make sure your are using type correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only comment rows are bound here; header, footer and empty rows keep whatever content
        // their views already hold.
        if (holder instanceof CommentHolder) {
            final CommentHolder commentHolder = (CommentHolder) holder;
            SquareQuestionItem item = getItem(position);
            // A like flag of "0" shows the liked icon and hides the plain one; any other value,
            // including null, shows the plain icon.
            if ("0".equals(item.getLike_flg())) {
                commentHolder.likeIcon.setVisibility(View.GONE);
                commentHolder.likedIcon.setVisibility(View.VISIBLE);
            } else {
                commentHolder.likeIcon.setVisibility(View.VISIBLE);
                commentHolder.likedIcon.setVisibility(View.GONE);
            }
            commentHolder.content.setText(item.getComment_content());
            commentHolder.date.setText(item.getComment_date());
            commentHolder.goodNum.setText(item.getComment_good_num());
            commentHolder.nickname.setText(item.getComment_user_nickname());
            // The avatar is cropped to a circle, and the default avatar drawable is shown when
            // loading fails.
            Glide.with(mContext).load(item.getComment_head_img()).bitmapTransform(new GlideCircleTransform(mContext)).error(R.drawable.avatar_defalt).into(commentHolder.headImg);
            commentHolder.replyNum.setText(item.getReplynum());
            // Listeners are set again on each bind, replacing those left on a recycled holder, and
            // each one reads the holder's layout position at tap time rather than the position it
            // was bound with.
            commentHolder.replyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        int pos = commentHolder.getLayoutPosition();
                        // Subtracting the header count turns the layout position into a dataList
                        // index; with a header, the row at layout position 3 reports 2.
                        itemClickListener.onRecyclerViewItemClick(v, pos - getHeaderCount());
                    }
                }
            });
            commentHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentLikeListener != null) {
                        int pos = commentHolder.getLayoutPosition();
                        commentLikeListener.onRecyclerViewItemAnswerCommentLike(v, pos - getHeaderCount());
                    }
                }
            });
            commentHolder.headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getPersonListener != null) {
                        int pos = commentHolder.getLayoutPosition();
                        getPersonListener.onRecyclerViewItemGetPerson(v, pos - getHeaderCount());
                    }
                }
            });
        }
    }

    /**
     * Maps an adapter position to a dataList index, e.g. position 1 with a header gives index 0;
     * callers must pass a position that lies between header and footer.
     */
    private SquareQuestionItem getItem(int position) {
        return dataList.get(position - getHeaderCount());
    }

    /**
     * 返回头布局的个数
     *
     * @return
     */
    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    /**
     * 返回尾布局的个数
     *
     * @return
     */
    private int getFooterCount() {
        return footerView == null ? 0 : 1;
    }

    /**
     * 添加HeaderView
     *
     * @param headerView
     */
    public void addHeader(View headerView) {
        this.headerView = headerView;
        // The header always sits at position 0, so inserting there shifts every item down by one.
        notifyItemInserted(0);
    }

    /**
     * 移除HeaderView
     */
    public void removeHeader() {
        notifyItemRemoved(0);
        headerView = null;
    }

    /**
     * 添加FooterView
     *
     * @param footerView
     */
    public void addFooter(View footerView) {
        this.footerView = footerView;
        // The footer goes right after the last item: with a header and 5 items it is inserted at 1
        // + 5 = 6.
        notifyItemInserted(getHeaderCount() + dataList.size());
    }

    /**
     * 移除FooterView
     */
    public void removeFooter() {
        // The footer's position comes from the header and item counts only, so it does not depend
        // on footerView still being set.
        notifyItemRemoved(getHeaderCount() + dataList.size());
        footerView = null;
    }

    /**
     * 若有新数据，添加到RecyclerView中
     *
     * @param mList 新数据集
     */
    public void addDataList(List<SquareQuestionItem> mList) {
        // Appends without any duplicate check, then refreshes the whole list instead of reporting
        // only the inserted range.
        dataList.addAll(mList);
        // 刷新新添加的数据
        notifyDataSetChanged();
    }

    /**
     * 刷新RecyclerView中的数据
     *
     * @param mList 当前显示的数据
     */
    public void refreshData(List<SquareQuestionItem> mList) {
        dataList.clear();
        addDataList(mList);
    }

    /**
     * 设置emptyView
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // A full refresh is needed because setting the empty view can turn an empty list's row
        // count from header plus footer into 1.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = dataList.size();
        // An empty list with an empty view counts as exactly one row, hiding header and footer;
        // without an empty view, an empty list has only the header and footer rows.
        if (count == 0 && emptyView != null) {
            return 1;
        }
        return count + getHeaderCount() + getFooterCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every branch returns the full span count, so each row, whatever its type,
                    // takes a whole grid line.
                    switch (getItemViewType(position)) {
                        case TYPE_HEADER:
                            return gridManager.getSpanCount();

                        case TYPE_GRID_5:
                            return gridManager.getSpanCount();
                        case TYPE_GRID_51:
                            return gridManager.getSpanCount();

                        default:
                            break;
                    }
                    return gridManager.getSpanCount();
                }
            });
        }
    }

    /**
     * HeaderHolder
     */
    class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * FooterHolder
     */
    class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * EmptyHolder
     */
    class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * CommentHolder
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_head_img)
        ImageView headImg;
        @Bind(R.id.comment_user_nickname)
        TextView nickname;
        @Bind(R.id.comment_content)
        TextView content;
        @Bind(R.id.comment_date)
        TextView date;
        @Bind(R.id.like_linear)
        LinearLayout likeLayout;
        @Bind(R.id.like)
        ImageView likeIcon;
        @Bind(R.id.liked)
        ImageView likedIcon;
        @Bind(R.id.comment_reply)
        TextView replyButton;
        @Bind(R.id.comment_good_num)
        TextView goodNum;
        @Bind(R.id.replynum)
        TextView replyNum;

        public CommentHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder, so onBindViewHolder can use
            // them right after the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
