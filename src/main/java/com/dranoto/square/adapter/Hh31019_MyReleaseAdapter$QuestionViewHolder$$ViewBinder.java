/*
 * Attaches a MyReleaseAdapter QuestionViewHolder to its item view. bind finds six views by id
 * (container, thumbnail, title, date, good count and answer count), casts each to its field's type
 * and assigns it. unbind sets all six fields back to null.
 */
package com.dranoto.square.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31019_MyReleaseAdapter$QuestionViewHolder$$ViewBinder<T extends Hh31019_MyReleaseAdapter.QuestionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and castView throws on a type
    // mismatch. The quoted label is used only in that error message and need not match the field
    // name.
    view = finder.findRequiredView(source, R.id.questions_linear, "field 'questions_linear'");
    target.questionsLinear = finder.castView(view, R.id.questions_linear, "field 'questions_linear'");
    view = finder.findRequiredView(source, R.id.questions_imgs_thumbnail, "field 'questions_Image'");
    target.thumbnailView = finder.castView(view, R.id.questions_imgs_thumbnail, "field 'questions_Image'");
    view = finder.findRequiredView(source, R.id.questions_title, "field 'mquestions_title'");
    target.titleView = finder.castView(view, R.id.questions_title, "field 'mquestions_title'");
    view = finder.findRequiredView(source, R.id.questions_date, "field 'mTextquestionsDate'");
    target.dateView = finder.castView(view, R.id.questions_date, "field 'mTextquestionsDate'");
    view = finder.findRequiredView(source, R.id.questions_good_num, "field 'mTextNewsBrowsing'");
    target.goodNumView = finder.castView(view, R.id.questions_good_num, "field 'mTextNewsBrowsing'");
    view = finder.findRequiredView(source, R.id.questions_answer_num, "field 'mTextquestionsComment'");
    target.answerNumView = finder.castView(view, R.id.questions_answer_num, "field 'mTextquestionsComment'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field releases the holder's view references once it is unbound.
    target.questionsLinear = null;
    target.thumbnailView = null;
    target.titleView = null;
    target.dateView = null;
    target.goodNumView = null;
    target.answerNumView = null;
  }
}
