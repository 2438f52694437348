/*
 * Fills the eight widget fields of an industry media row holder from the row's view tree, so the
 * adapter can set text, images and button visibility without looking views up again. bind runs
 * once per holder, when the holder's constructor calls ButterKnife.bind. Each lookup requires the
 * id to exist and the view to match the cast type. unbind sets the same eight fields back to null
 * so the holder no longer references the views.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0003_NewsHomeAdapter$IndustryMediaHolder$$ViewBinder<T extends Hh0003_NewsHomeAdapter.IndustryMediaHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source)
  {
    // Each line resolves one id with findRequiredView and then checks its type with castView. The
    // quoted field text only appears in the error raised when either step fails.
    target.itemLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.industry_linearlayout, "field 'industry_linearlayout'"), R.id.industry_linearlayout, "field 'industry_linearlayout'"));
    target.thumbnailView = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.industry_media_imgs_thumbnail, "field 'industry_media_imgs'"), R.id.industry_media_imgs_thumbnail, "field 'industry_media_imgs'"));
    target.contentText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.industry_media_content_preview, "field 'industry_media_content'"), R.id.industry_media_content_preview, "field 'industry_media_content'"));
    target.dateText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.industry_anthor_setupdate, "field 'industry_anthor_setupdate'"), R.id.industry_anthor_setupdate, "field 'industry_anthor_setupdate'"));
    target.browseNumText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.industry_anthor_browsenum, "field 'industry_anthor_browsenum'"), R.id.industry_anthor_browsenum, "field 'industry_anthor_browsenum'"));
    target.commentNumText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.industry_anthor_commentnum, "field 'industry_anthor_commentnum'"), R.id.industry_anthor_commentnum, "field 'industry_anthor_commentnum'"));
    // Both subscribe buttons are bound, and the adapter makes exactly one of them visible per row,
    // picked by the item's sub_flag.
    target.subscribeButton1 = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_subscribe1, "field 'btn_subscribe1'"), R.id.btn_subscribe1, "field 'btn_subscribe1'"));
    target.subscribeButton2 = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_subscribe2, "field 'btn_subscribe2'"), R.id.btn_subscribe2, "field 'btn_subscribe2'"));
  }

  @Override
  public void unbind(T target)
  {
    target.itemLayout = null;
    target.thumbnailView = null;
    target.contentText = null;
    target.dateText = null;
    target.browseNumText = null;
    target.commentNumText = null;
    target.subscribeButton1 = null;
    target.subscribeButton2 = null;
  }
}
