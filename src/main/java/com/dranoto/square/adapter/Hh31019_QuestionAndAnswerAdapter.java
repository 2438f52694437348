/*
 * Shows a list of questions in a RecyclerView, one inflated row for each entry in the caller's
 * list. The constructor fixes a thumbnail size from the screen width. onBindViewHolder reads the
 * item at the row's position and fills in the image, title, date and the good and answer counts,
 * and getItemCount follows the list's current size. The list is held by reference, so after the
 * caller changes it, the RecyclerView must be told through the adapter's notify methods.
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

public class Hh31019_QuestionAndAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<SquareQuestionItem> items;
    private int imageWidth;
    private int imageHeight;

    public Hh31019_QuestionAndAnswerAdapter(Context context, ArrayList<SquareQuestionItem> item) {
        mContext = context;
        items = item;
        // Integer math multiplies before dividing, so a 1080-pixel width gives a 360 by 270
        // thumbnail; both values are fixed at construction.
        imageWidth = DensityUtils.screenWidth(context) * 1/3;
        imageHeight = DensityUtils.screenWidth(context) * 1/4;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position; onCreateViewHolder ignores the type and always inflates
        // the same layout.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh31001_item_question_img_list, parent, false);
        holder = new QuestionViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SquareQuestionItem item;
        if (holder instanceof QuestionViewHolder) {
            item = getItem(position);
            QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
            // Visibility is set in both branches because a holder may be bound again with
            // different data.
            if("".equals(item.getImg())){
                viewHolder.thumbnail.setVisibility(View.GONE);
            }else{
                viewHolder.thumbnail.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight);
                viewHolder.thumbnail.setLayoutParams(params);
                // The image is cropped to a square and then drawn into the fixed one-third by
                // one-quarter screen-width box set just above.
                Glide.with(mContext).load(item.getImg())
                        .bitmapTransform(new CropSquareTransformation(mContext)).into(viewHolder.thumbnail);
            }
            viewHolder.title.setText(item.getQuestion_name());
            viewHolder.date.setText(item.getQuestion_date());
            viewHolder.goodNum.setText(item.getQuestion_good_num());
            viewHolder.answerNum.setText(item.getQuestion_answer_num());
        }
    }

    public SquareQuestionItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //viewHolder内部类。
    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.questions_linear)
        LinearLayout linearLayout;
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
            ButterKnife.bind(this,itemView);
        }
    }
}
