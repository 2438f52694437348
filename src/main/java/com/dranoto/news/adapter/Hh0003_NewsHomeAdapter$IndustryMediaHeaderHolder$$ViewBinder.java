/*
 * Finds the industry_media_more view in source, casts it to LinearLayout and stores it in the
 * holder's moreLayout field, and unbind sets that field back to null. The quoted field text labels
 * the failure when that view is missing.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0003_NewsHomeAdapter$IndustryMediaHeaderHolder$$ViewBinder<T extends Hh0003_NewsHomeAdapter.IndustryMediaHeaderHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source)
  {
    target.moreLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.industry_media_more, "field 'industry_media_more'"), R.id.industry_media_more, "field 'industry_media_more'"));
  }

  @Override
  public void unbind(T target)
  {
    target.moreLayout = null;
  }
}
