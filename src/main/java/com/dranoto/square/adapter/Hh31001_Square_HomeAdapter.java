/*
 * Feeds a RecyclerView with an optional header row, a list of question items and an optional
 * footer row, or with a single empty-state row when the list is empty and an empty view is set.
 * getItemCount and getItemViewType share one position map, while getItem and the click handler
 * subtract the header slot to reach the data index. Thumbnail size is computed once from the
 * screen width in the constructor. When attached to a grid, every row spans the full width.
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
import com.dranoto.square.intf.OnRecyclerViewItemMoreListener;
import com.dranoto.square.model.SquareQuestionItem;
import com.dranoto.utils.DensityUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 * 发现页面RecyclerviewAdapter
 */

public class Hh31001_Square_HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
/*定义常量*/

    //头部View
    public static final int TYPE_HEADER = 0;
    //底部View
    public static final int TYPE_FOOTER = 1;
    //空布局
    public static final int TYPE_EMPTY = 3;
    //问题图片布局
    public static final  int TYPE_QUESTION = 4;

/*定义上下文*/
    private Context mContext;

/*集合数据*/
    private ArrayList<SquareQuestionItem> items;

/*定义头部底部空布局*/
    private View headerView;
    private View footerView;
    /**
     * With items empty and this set, the list shows only this view, and the header and footer are
     * not counted.
     */
    private View emptyView;

   /* 定义点击事件*/
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemMoreListener itemMoreClickListener;

    private int imgHeight;
    private int imgWidth;             //问题图片宽高
    private int itemWidth,itemHeight;

    //构造方法
    public Hh31001_Square_HomeAdapter(Context context, ArrayList<SquareQuestionItem> items) {
        this.mContext = context;
        this.items = items;

        // Integer arithmetic multiplies before dividing: on a 1080-pixel-wide screen the thumbnail
        // is 360 wide and 270 high (1080*1/4).
        imgWidth = DensityUtils.screenWidth(mContext) * 1/3;
        imgHeight = DensityUtils.screenWidth(mContext) * 1/4;

        itemWidth = (DensityUtils.screenWidth(mContext)-6)/2;
        itemHeight = itemWidth * 6/5;
    }

    //点击事件
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener){
        this.itemClickListener = onRecyclerViewItemClickListener;
    }

    //更多点击事件
    public void setOnRecyclerViewItemMoreClickListener(OnRecyclerViewItemMoreListener onRecyclerViewItemMoreClickListener){
        this.itemMoreClickListener = onRecyclerViewItemMoreClickListener;
    }

    @Override
    public int getItemViewType(int position) {

        // The empty check comes first, so an empty list with an empty view yields one TYPE_EMPTY
        // row even when a header exists. Otherwise positions below the header count are the
        // header, positions past header plus data are the footer, and the rest use the item's own
        // type. Example: a header and 3 items give the header at 0, items at 1 to 3 and the footer
        // at 4.
        int dataCount = items.size();
        if (dataCount==0 && emptyView != null) {
            return TYPE_EMPTY;
        } else if (position < getHeaderCount()) {
            return TYPE_HEADER;
        } else if (position >= dataCount+getHeaderCount()) {
            return TYPE_FOOTER;
        }
        // The item's getType must match a case in onCreateViewHolder, normally TYPE_QUESTION; any
        // other value makes it throw.
        return getItem(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        View view;

        switch (viewType){

            case TYPE_HEADER:
                holder = new HeaderHolder(headerView);
                break;
               
            case TYPE_FOOTER:
                holder = new FooterHolder(footerView);
                break;

            case TYPE_QUESTION:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh31001_item_question_img_list,parent,false);
                holder = new QuestionViewHolder(view);
                break;
                    
            case TYPE_EMPTY:
                holder = new EmptyHolder(emptyView);
                break;

            default:
                throw new RuntimeException("there is no type which matches this type " + viewType + ",please make sure your are using type correctly");

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof QuestionViewHolder){
            final SquareQuestionItem item = getItem(position);
            final QuestionViewHolder questionHolder = (QuestionViewHolder) holder;

            //设置图片布局参数
            FrameLayout.LayoutParams thumbnailParams = new FrameLayout.LayoutParams(imgWidth,imgHeight);
            questionHolder.thumbnail.setLayoutParams(thumbnailParams);

            //判断是否有图片
            if ("".equals(item.getImg())){
                questionHolder.thumbnail.setVisibility(View.GONE);
                Glide.with(mContext).load(item.getImg()).bitmapTransform(new CropSquareTransformation(mContext))
                        .into(questionHolder.thumbnail);
            }else {
                    questionHolder.thumbnail.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(item.getImg()).bitmapTransform(new CropSquareTransformation(mContext))
                            .into(questionHolder.thumbnail);
            }

            //赋值
            questionHolder.title.setText(item.getQuestion_name());
            questionHolder.date.setText(item.getQuestion_date());
            questionHolder.goodNum.setText(item.getQuestion_good_num());
            questionHolder.answerNum.setText(item.getQuestion_answer_num());

            //点击事件
            questionHolder.questionsLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!=null){
                        // getLayoutPosition counts the header row, so subtracting the header slot
                        // gives the data index: with a header, a tap on layout position 3 reports
                        // item 2. The listener field is checked at click time, so a listener set
                        // after binding still receives clicks.
                        int pos = questionHolder.getLayoutPosition() - getHeaderCount();
                        itemClickListener.onRecyclerViewItemClick(v,pos);
                    }
                }
            });
        }

    }

    private SquareQuestionItem getItem(int position){
        // Shifts adapter positions past the header; only item rows are valid here, since header,
        // footer or empty positions would map outside the list.
        return items.get(position-getHeaderCount());
    }

    private int getHeaderCount(){ //判断是否有头部View
        return headerView==null ? 0:1;
    }


    private int getFooterCount(){ // 判断是否有底部View
        return footerView==null ? 0:1;
    }

    public void addHeader(View view){
        this.headerView = view;
        // notifyItemInserted(0) tells the RecyclerView that every existing row moved down by one.
        notifyItemInserted(0);
    }

    @Override
    public int getItemCount() {
        // Must agree with getItemViewType: the empty state counts as exactly one row, otherwise
        // items plus one for each present header and footer, e.g. 5 items with only a header gives
        // 6.
        int dataCount = items.size();
        if (dataCount == 0 && emptyView != null) {
            return 1;
        }
        return items.size()+getHeaderCount()+getFooterCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The span lookup returns the full span count for every position, so the grid lays out one
        // entry per row; other layout managers are left untouched.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){

            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //每一项都占满整行 = gridview的列数
                    return gridManager.getSpanCount();
                }
            });

        }
    }


    /*定义ViewHolder*/

    //Header
    class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View view) {
            super(view);

        }
    }

    //Footer
    class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View view) {
            super(view);
        }
    }

    //空布局
    class EmptyHolder extends RecyclerView.ViewHolder{
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    //发现页面问题图片ViewHolder
    public class QuestionViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.questions_linear)
        LinearLayout questionsLinear;

        @Bind(R.id.questions_imgs_thumbnail)
        ImageView thumbnail;

        @Bind(R.id.questions_title)
        TextView title;

        @Bind(R.id.questions_date)
        TextView date;

        @Bind(R.id.questions_good_num)
        TextView goodNum;

        @Bind(R.id.questions_answer_num)
        TextView answerNum;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields once per inflated row; they are package-private so the
            // binder in the same package can assign them.
            ButterKnife.bind(this,itemView);
        }
    }
}
