/*
 * Finds the hot_news_more view in source, casts it to LinearLayout and stores it as the news
 * section header's moreLayout, which the adapter wires to the hot news "more" callback; unbind
 * clears it.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0003_NewsHomeAdapter$NewsHeaderHolder$$ViewBinder<T extends Hh0003_NewsHomeAdapter.NewsHeaderHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source)
  {
    target.moreLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.hot_news_more, "field 'hot_news_more'"), R.id.hot_news_more, "field 'hot_news_more'"));
  }

  @Override
  public void unbind(T target)
  {
    target.moreLayout = null;
  }
}
