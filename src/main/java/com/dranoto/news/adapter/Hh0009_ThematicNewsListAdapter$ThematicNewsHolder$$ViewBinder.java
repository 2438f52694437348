/*
 * Looks up the eight views of a thematic news row by id and stores them in the holder's fields,
 * then clears them on release. Each findRequiredView call stops with an error quoting the given
 * field text when the id is missing from source. castView converts the view to the target field's
 * type. unbind nulls the same eight fields.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0009_ThematicNewsListAdapter$ThematicNewsHolder$$ViewBinder<T extends Hh0009_ThematicNewsListAdapter.ThematicNewsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view local is reused; each view is found and then cast into its field at once.
    View view;
    view = finder.findRequiredView(source, R.id.item_thematic_news_linear, "field 'item_thematic_news_linear'");
    target.itemLayout = finder.castView(view, R.id.item_thematic_news_linear, "field 'item_thematic_news_linear'");
    view = finder.findRequiredView(source, R.id.thematic_name, "field 'thematic_name'");
    target.nameView = finder.castView(view, R.id.thematic_name, "field 'thematic_name'");
    view = finder.findRequiredView(source, R.id.thematic_news_num, "field 'follow_num'");
    target.followNumView = finder.castView(view, R.id.thematic_news_num, "field 'follow_num'");
    view = finder.findRequiredView(source, R.id.update_date, "field 'update_date'");
    target.updateDateView = finder.castView(view, R.id.update_date, "field 'update_date'");
    // imageView is an ImageView field, so the view behind thematic_img must be an image or the
    // cast fails during bind.
    view = finder.findRequiredView(source, R.id.thematic_img, "field 'thematic_img'");
    target.imageView = finder.castView(view, R.id.thematic_img, "field 'thematic_img'");
    view = finder.findRequiredView(source, R.id.thematic_content, "field 'thematic_content'");
    target.contentView = finder.castView(view, R.id.thematic_content, "field 'thematic_content'");
    view = finder.findRequiredView(source, R.id.create_date, "field 'create_date'");
    target.createDateView = finder.castView(view, R.id.create_date, "field 'create_date'");
    view = finder.findRequiredView(source, R.id.comment_num, "field 'comment_num'");
    target.commentNumView = finder.castView(view, R.id.comment_num, "field 'comment_num'");
  }

  /**
   * Releases every field set in bind, so the holder keeps no view once unbound.
   */
  @Override
  public void unbind(T target) {
    target.itemLayout = null;
    target.nameView = null;
    target.followNumView = null;
    target.updateDateView = null;
    target.imageView = null;
    target.contentView = null;
    target.createDateView = null;
    target.commentNumView = null;
  }
}
