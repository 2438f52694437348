/*
 * Finds the thematic_news_more view in source, casts it to LinearLayout and stores it as the
 * thematic section header's moreLayout, whose clicks the adapter forwards to the special news
 * "more" callback; unbind clears it.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0003_NewsHomeAdapter$ThematicNewsHeaderHolder$$ViewBinder<T extends Hh0003_NewsHomeAdapter.ThematicNewsHeaderHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source)
  {
    target.moreLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.thematic_news_more, "field 'thematic_news_more'"), R.id.thematic_news_more, "field 'thematic_news_more'"));
  }

  @Override
  public void unbind(T target)
  {
    target.moreLayout = null;
  }
}
