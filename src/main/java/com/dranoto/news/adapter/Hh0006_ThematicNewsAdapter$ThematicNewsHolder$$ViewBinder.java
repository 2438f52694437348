/*
 * Copies references to seven views of a thematic-news row into the matching holder fields, and
 * nulls them all again in unbind. Each lookup is by resource id, followed by a cast to the field's
 * type. ThematicNewsHolder's constructor triggers it through ButterKnife.bind.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

// Generated code from Butter Knife. Do not modify!
public class Hh0006_ThematicNewsAdapter$ThematicNewsHolder$$ViewBinder<T extends Hh0006_ThematicNewsAdapter.ThematicNewsHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of the wrong class, throws when the holder is created, with the quoted
   * field text in the message. Each field is set independently, so the order of lookups does not
   * matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_linear_thematic_news, "field 'item_linear_thematic_news'");
    target.itemLayout = finder.castView(view, R.id.item_linear_thematic_news, "field 'item_linear_thematic_news'");
    view = finder.findRequiredView(source, R.id.thematic_name, "field 'thematic_name'");
    target.thematicName = finder.castView(view, R.id.thematic_name, "field 'thematic_name'");
    view = finder.findRequiredView(source, R.id.thematic_news_num, "field 'thematic_news_num'");
    target.thematicNewsNum = finder.castView(view, R.id.thematic_news_num, "field 'thematic_news_num'");
    view = finder.findRequiredView(source, R.id.thematic_type, "field 'thematic_type'");
    target.thematicType = finder.castView(view, R.id.thematic_type, "field 'thematic_type'");
    view = finder.findRequiredView(source, R.id.update_date, "field 'update_date'");
    target.updateDate = finder.castView(view, R.id.update_date, "field 'update_date'");
    view = finder.findRequiredView(source, R.id.thematic_img, "field 'thematic_img'");
    target.thematicImg = finder.castView(view, R.id.thematic_img, "field 'thematic_img'");
    view = finder.findRequiredView(source, R.id.thematic_content, "field 'thematic_content'");
    target.thematicContent = finder.castView(view, R.id.thematic_content, "field 'thematic_content'");
  }

  /**
   * Clears the same seven fields that bind set, leaving the holder with no view references.
   */
  @Override public void unbind(T target) {
    target.itemLayout = null;
    target.thematicName = null;
    target.thematicNewsNum = null;
    target.thematicType = null;
    target.updateDate = null;
    target.thematicImg = null;
    target.thematicContent = null;
  }
}
