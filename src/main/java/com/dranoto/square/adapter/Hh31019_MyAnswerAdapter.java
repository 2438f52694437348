/*
 * Lists question entries built from SquareQuestionItem objects in a RecyclerView. Each row shows a
 * thumbnail, title, date, good count and answer count. The constructor works out the thumbnail
 * size once from the screen width. onCreateViewHolder inflates one shared layout into a
 * QuestionViewHolder bound by ButterKnife. onBindViewHolder then applies that size, loads the
 * image with Glide and fills the text views from the item at that position.
 */
package com.dranoto.square.adapter;

import android.content.Context;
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
import com.dranoto.square.model.SquareQuestionItem;
import com.dranoto.utils.DensityUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class Hh31019_MyAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<SquareQuestionItem> items;
    private int itemWidth, itemHeight;


    public Hh31019_MyAnswerAdapter(Context mContext, ArrayList<SquareQuestionItem> items) {
        this.mContext = mContext;
        this.items = items;

        // Integer math on the screen width gives a width of one third and a height of one quarter.
        // For example, a width of 1080 gives 360 by 270, a 4:3 size that every row shares.
        itemWidth = DensityUtils.screenWidth(mContext) * 1 / 3;
        itemHeight = DensityUtils.screenWidth(mContext) * 1 / 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for that same position.
        // onCreateViewHolder ignores viewType.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hh31001_item_question_img_list, parent, false);
        return new QuestionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is always true, since only this holder type is ever created.
        if (holder instanceof QuestionViewHolder) {
            SquareQuestionItem item = getItem(position);
            QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;

            // New params on every bind fix the thumbnail to itemWidth by itemHeight, replacing
            // whatever size the layout declared.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            questionViewHolder.thumbnailView.setLayoutParams(params);

            // Only an empty string hides the thumbnail. A null img does not equal "", so it takes
            // the visible branch. Both branches start the same Glide load and differ only in
            // visibility.
            if ("".equals(item.getImg())) {
                questionViewHolder.thumbnailView.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(item.getImg())
                        .bitmapTransform(new CropSquareTransformation(mContext))
                        .into(questionViewHolder.thumbnailView);
            } else {
                questionViewHolder.thumbnailView.setVisibility(View.VISIBLE);
                // CropSquareTransformation crops the loaded bitmap to a square before Glide places
                // it in the sized thumbnail.
                Glide.with(mContext)
                        .load(item.getImg())
                        .bitmapTransform(new CropSquareTransformation(mContext))
                        .into(questionViewHolder.thumbnailView);
            }

            // The texts are set exactly as the item returns them, with no formatting.
            questionViewHolder.titleView.setText(item.getQuestion_name());
            questionViewHolder.dateView.setText(item.getQuestion_date());
            questionViewHolder.goodNumView.setText(item.getQuestion_good_num());
            questionViewHolder.answerNumView.setText(item.getQuestion_answer_num());
        }
    }

    public SquareQuestionItem getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list's range.
        SquareQuestionItem item = items.get(position);
        return item;
    }

    @Override
    public int getItemCount() {
        // items must be non-null. Because it is held by reference, the count follows the caller's
        // list.
        return items.size();
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.questions_linear)
        LinearLayout questionsLinear;
        @Bind(R.id.questions_imgs_thumbnail)
        ImageView thumbnailView;
        @Bind(R.id.questions_title)
        TextView titleView;
        @Bind(R.id.questions_date)
        TextView dateView;
        @Bind(R.id.questions_good_num)
        TextView goodNumView;
        @Bind(R.id.questions_answer_num)
        TextView answerNumView;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
