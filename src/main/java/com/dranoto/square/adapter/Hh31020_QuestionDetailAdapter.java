/*
 * Lists the answers to a question in a RecyclerView, with an optional header row, an optional
 * footer row and a single empty-state row. Adapter positions map onto the item list through
 * getHeaderCount: getItemViewType, getItem and the answer click handler subtract it, and
 * getItemCount adds the header and footer to the list size. The caller supplies the header, footer
 * and empty views, while answer rows are inflated here and bound from SquareQuestionItem.
 * addDataList and refreshData change the caller's list in place and redraw all rows, and a
 * GridLayoutManager gets a span lookup when the adapter attaches.
 */
package com.dranoto.square.adapter;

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
import com.dranoto.square.intf.OnRecyclerViewItemAnswerListener;
import com.dranoto.square.model.SquareQuestionItem;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class Hh31020_QuestionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header, footer and empty types are chosen by this adapter, while item rows take whatever
     * type SquareQuestionItem.getType returns.
     */
    public final static int TYPE_HEADER =0;  //说明是带有Header的
    public final static int TYPE_FOOTER =1;  //说明是带有Footer的
    public final static int TYPE_SPAN_FULL =5;
    public final static int TYPE_SPAN_WIDE =51;
    public final static int TYPE_EMPTY = 3;
    public final static int TYPE_ANSWER = 7;


    private View headerView; //头
    private View footerView; //尾
    private View emptyView; //当无数据时显示
    private Context mContext;
    private ArrayList<SquareQuestionItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemAnswerListener answerClickListener;

    private int imageWidth;
    private int imageHeight;
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener){
        itemClickListener = listener;
    }

    public void setOnRecyclerViewItemAnswerClickListener(OnRecyclerViewItemAnswerListener listener){
        answerClickListener = listener;
    }

    public Hh31020_QuestionDetailAdapter(Context context, ArrayList<SquareQuestionItem> item) {
        mContext = context;
        items = item;
        imageWidth = DensityUtils.screenWidth(context) * 1/3;
        imageHeight = DensityUtils.screenWidth(context) * 1/4;
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check comes first, so with no items and an emptyView the only row is the empty
        // row, even if a header or footer is set; otherwise a header, three items and a footer
        // give positions 0 header, 1 to 3 items and 4 footer.
        if(items.size() == 0 && null != emptyView) return TYPE_EMPTY; //添加了emptyView
        if (position < getHeaderCount()) return TYPE_HEADER; //添加是Header
        if (position >= items.size() + getHeaderCount()) return TYPE_FOOTER; //添加了Footer

        // Item rows use the model's own type code, so the type stored in each item must be one
        // that onCreateViewHolder handles.
        return getItem(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Header, footer and empty holders wrap the single view the caller supplied instead of
        // inflating one; any type other than these and TYPE_ANSWER, including TYPE_SPAN_FULL and
        // TYPE_SPAN_WIDE, reaches the RuntimeException.
        if (viewType == TYPE_HEADER) {
            holder = new HeaderHolder(headerView); //生成headerView

        }else if(viewType == TYPE_FOOTER){
            holder = new FooterHolder(footerView); //生成footerView

        }else if(viewType == TYPE_EMPTY){
            holder= new EmptyHolder(emptyView);
        }else if(viewType == TYPE_ANSWER){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh31020_item_answer_list, parent, false);
            holder = new AnswerHolder(v);
        } else{
            throw new RuntimeException("there is no type which matches this type " + viewType +",please make sure your are using type correctly");
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SquareQuestionItem item;
        // Only answer rows are bound; header, footer and empty rows keep whatever the caller put
        // in their views.
        if (holder instanceof AnswerHolder) {
            item = getItem(position);
            final AnswerHolder viewHolder = (AnswerHolder) holder;
            // Each visibility pair is set in both branches because a recycled holder may still
            // show the previous item's state.
            if("".equals(item.getImg())){
                viewHolder.thumbnail.setVisibility(View.GONE);
            }else{
                viewHolder.thumbnail.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight);
                viewHolder.thumbnail.setLayoutParams(params);
                Glide.with(mContext).load(item.getImg())
                        .bitmapTransform(new CropSquareTransformation(mContext)).into(viewHolder.thumbnail);
            }
            // A like flag of "0" shows the liked icon and hides the like icon; any other value,
            // null included, shows the like icon instead.
            if("0".equals(item.getLike_flg())){
                viewHolder.likedIcon.setVisibility(View.VISIBLE);
                viewHolder.likeIcon.setVisibility(View.GONE);
            } else {
                viewHolder.likedIcon.setVisibility(View.GONE);
                viewHolder.likeIcon.setVisibility(View.VISIBLE);
            }
            viewHolder.usernickName.setText(item.getUsernick_name());
            // The avatar is cropped to a circle, and avatar_defalt is shown if the load fails.
            Glide.with(mContext).load(item.getHead_img())
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .error(R.drawable.avatar_defalt)
                    .into(viewHolder.headImg);
            viewHolder.answerName.setText(item.getAnswer_name());
            viewHolder.answerCommentNum.setText(item.getAnswer_comment_num());
            viewHolder.answerDate.setText(item.getAnswer_date());
            viewHolder.answerGoodNum.setText(item.getAnswer_good_num());
            //用户评论
            viewHolder.commentLinear.setOnClickListener
                    (new View.OnClickListener(){
                        @Override
                        public void onClick(View v){
                            if(null != answerClickListener){
                                // The position is read when the click happens rather than at bind
                                // time; subtracting the header turns it into an index into items,
                                // so layout position 3 with a header reports answer 2.
                                int answerPos = viewHolder.getLayoutPosition() - getHeaderCount();
                                answerClickListener.onRecyclerViewItemAnswer(v, answerPos);
                            }
                        }
                    });
        }
    }

    private SquareQuestionItem getItem(int position) {
        // Callers pass an adapter position; with a header, adapter position 1 maps to items index
        // 0.
        return items.get(position - getHeaderCount());
    }

    private int getHeaderCount() {
        // At most one header and one footer exist, so each count is 0 or 1.
        return headerView == null ? 0 : 1;
    }

    private int getFooterCount() {
        return footerView == null ? 0 : 1;
    }

    public void addHeader(View view) {
        // The view is stored before notifying so getItemCount already includes the header when
        // RecyclerView asks for the inserted row.
        headerView = view;
        notifyItemInserted(0);
    }

    public void removeHeader() {
        notifyItemRemoved(0);
        headerView = null;
    }

    public void addFooter(View view) {
        footerView = view;
        // The footer slot sits right after the header and the items; with a header and 3 items it
        // is position 4.
        notifyItemInserted(getHeaderCount() + items.size());
    }

    public void removeFooter() {
        notifyItemRemoved(getHeaderCount() + items.size());
        footerView = null;
    }

    //有新的更多数据产生时
    public void addDataList(List<SquareQuestionItem> list) {
        items.addAll(list);
        // items is the list given to the constructor, so this also changes the caller's list. All
        // rows are redrawn, so every added row shows and rows cleared by refreshData go.
        notifyDataSetChanged();
    }

    //刷新数据为新的传入的数据
    public void refreshData(List<SquareQuestionItem> list){
        // Clearing first leaves only the new items in the list, and the full redraw in addDataList
        // covers both the removal and the insertion.
        items.clear();
        addDataList(list);
    }

    //无数据时展示emptyView
    public void setEmptyView(View view) {
        emptyView = view;
        // A full redraw is needed because setting the view can change the row count, for example
        // from 0 to 1 when the list is empty.
        notifyDataSetChanged();
    }

    //确定数的
    @Override
    public int getItemCount() {
        // No items with an emptyView gives 1; no items with a header and no emptyView gives 1;
        // three items with a header and a footer give 5.
        if (items.size() == 0 && null != emptyView) {
            //数据为空，显示emptyView
            return 1;
        }
        //数据不为空，显示headerView 和 footerView
        return items.size() + getHeaderCount() + getFooterCount();
    }

    //根据 recyclerView.setLayoutManager(layoutManager) 的不同处理不同的布局
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a span lookup; other layout managers are left unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every branch returns the full span count, so each row fills the whole grid
                    // width; a grid with 3 spans still shows one row per line.
                    switch (getItemViewType(position)){
                        //根据Type确定该行的跨度
                        case TYPE_HEADER:
                            return gridManager.getSpanCount();
                        case TYPE_SPAN_FULL:
                            return gridManager.getSpanCount();
                        case TYPE_SPAN_WIDE:
                            return gridManager.getSpanCount();
                        default:
                            return gridManager.getSpanCount();
                    }

                }
            });
        }
    }

    //需要再次注意的是在给事件绑定点击事件时，如果是header：return ，如果是itemview 时：要 “position - getHeaderCount()”
    //Header 的集合。
    class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }
    //Footer的集合。
    class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
        }
    }
    //EmptyHolder的集合。
    class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }
    //viewHolder内部类。
    class AnswerHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.like)
        ImageView likeIcon;
        @Bind(R.id.liked)
        ImageView likedIcon;
        @Bind(R.id.questions_imgs_thumbnail)
        ImageView thumbnail;
        @Bind(R.id.answer_name)
        TextView answerName;
        @Bind(R.id.answer_good_num)
        TextView answerGoodNum;
        @Bind(R.id.answer_comment_num)
        TextView answerCommentNum;
        @Bind(R.id.answer_date)
        TextView answerDate;
        @Bind(R.id.usernick_name)
        TextView usernickName;
        @Bind(R.id.head_img)
        ImageView headImg;
        @Bind(R.id.comment_linear)
        LinearLayout commentLinear;

        public AnswerHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to views in the inflated answer layout, so each bound id
            // must exist in that layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
