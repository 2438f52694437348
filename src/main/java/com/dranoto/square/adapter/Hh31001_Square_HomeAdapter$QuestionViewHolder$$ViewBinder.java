/*
 * Fills the six view fields of a question-row holder from its inflated layout and clears them
 * again. bind looks up each required id in the source view, then casts it to the field's type
 * before assigning it; unbind sets the same six fields back to null so the holder no longer
 * references the views. The quoted text in each call only appears in the failure message, so it
 * need not match the Java field name.
 */
package com.dranoto.square.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31001_Square_HomeAdapter$QuestionViewHolder$$ViewBinder<T extends Hh31001_Square_HomeAdapter.QuestionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks this id,
    // so the row layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.questions_linear, "field 'questions_linear'");
    target.questionsLinear = finder.castView(view, R.id.questions_linear, "field 'questions_linear'");
    view = finder.findRequiredView(source, R.id.questions_imgs_thumbnail, "field 'questions_Image'");
    target.thumbnail = finder.castView(view, R.id.questions_imgs_thumbnail, "field 'questions_Image'");
    view = finder.findRequiredView(source, R.id.questions_title, "field 'mquestions_title'");
    target.title = finder.castView(view, R.id.questions_title, "field 'mquestions_title'");
    view = finder.findRequiredView(source, R.id.questions_date, "field 'mTextquestionsDate'");
    target.date = finder.castView(view, R.id.questions_date, "field 'mTextquestionsDate'");
    view = finder.findRequiredView(source, R.id.questions_good_num, "field 'mTextNewsGood'");
    target.goodNum = finder.castView(view, R.id.questions_good_num, "field 'mTextNewsGood'");
    view = finder.findRequiredView(source, R.id.questions_answer_num, "field 'questions_answer_num'");
    target.answerNum = finder.castView(view, R.id.questions_answer_num, "field 'questions_answer_num'");
  }

  @Override public void unbind(T target) {
    target.questionsLinear = null;
    target.thumbnail = null;
    target.title = null;
    target.date = null;
    target.goodNum = null;
    target.answerNum = null;
  }
}
