/*
 * Connects the upload activity's fields and click handlers to the views in a view source. bind
 * looks up each required view by id and casts three of them into the title and edit fields. It
 * then attaches debounced click listeners that forward to back and conservation. unbind clears
 * only the three fields.
 */
package com.dranoto.excellent_articles.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh21002_Img_Article_Activity$$ViewBinder<T extends com.dranoto.excellent_articles.activity.Hh21002_Img_Article_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run before the activity reads titleText, articleNameEdit or articleContentEdit. A missing
   * id fails here, and the description string names the field or method it was for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.titleText = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.img_article_name_add, "field 'img_article_name_add'");
    target.articleNameEdit = finder.castView(view, R.id.img_article_name_add, "field 'img_article_name_add'");
    view = finder.findRequiredView(source, R.id.img_article_name_content_add, "field 'img_article_name_content_add'");
    target.articleContentEdit = finder.castView(view, R.id.img_article_name_content_add, "field 'img_article_name_content_add'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
    // The debouncing listener drops taps that arrive in quick succession, so finish or a submit is
    // not fired twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back(v);
      }
    });
    view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.conservation(v);
      }
    });
  }

  /**
   * The click listeners set in bind stay on their views; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.articleNameEdit = null;
    target.articleContentEdit = null;
  }
}
