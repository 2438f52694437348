/*
 * Fills the seven widget fields of a thematic row holder: the clickable row layout, its image, and
 * five text views for name, follow count, type, update date and content. Each id must exist in the
 * row's view and match the cast type, or bind fails with the quoted field text. unbind sets all
 * seven back to null.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0003_NewsHomeAdapter$ThematicNewsHolder$$ViewBinder<T extends Hh0003_NewsHomeAdapter.ThematicNewsHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source)
  {
    target.itemLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.item_linear_thematic_news, "field 'item_linear_thematic_news'"), R.id.item_linear_thematic_news, "field 'item_linear_thematic_news'"));
    target.nameText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.thematic_name, "field 'thematic_name'"), R.id.thematic_name, "field 'thematic_name'"));
    target.followNumText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.thematic_news_num, "field 'follow_num'"), R.id.thematic_news_num, "field 'follow_num'"));
    target.typeText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.thematic_type, "field 'thematic_type'"), R.id.thematic_type, "field 'thematic_type'"));
    target.updateDateText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.update_date, "field 'update_date'"), R.id.update_date, "field 'update_date'"));
    // imageView is later resized by the adapter with FrameLayout.LayoutParams before Glide loads
    // the thematic image into it.
    target.imageView = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.thematic_img, "field 'thematic_img'"), R.id.thematic_img, "field 'thematic_img'"));
    target.contentText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.thematic_content, "field 'thematic_content'"), R.id.thematic_content, "field 'thematic_content'"));
  }

  @Override
  public void unbind(T target)
  {
    // Clearing these lets the holder drop its references to the row's views.
    target.itemLayout = null;
    target.nameText = null;
    target.followNumText = null;
    target.typeText = null;
    target.updateDateText = null;
    target.imageView = null;
    target.contentText = null;
  }
}
