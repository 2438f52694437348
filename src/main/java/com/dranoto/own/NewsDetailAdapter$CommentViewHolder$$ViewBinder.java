/*
 * Connects a comment row holder to its inflated row view. bind looks up the number, nickname and
 * id text views and the row container by id, requires each to exist, and casts it into the
 * holder's field; a missing or mistyped view fails with the quoted field label in the message.
 * unbind clears all four fields.
 */
package com.dranoto.own;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class NewsDetailAdapter$CommentViewHolder$$ViewBinder<T extends NewsDetailAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_num, "field 'mNum'");
    target.numText = finder.castView(view, R.id.text_num, "field 'mNum'");
    view = finder.findRequiredView(source, R.id.nicename, "field 'mNicename'");
    target.nicenameText = finder.castView(view, R.id.nicename, "field 'mNicename'");
    view = finder.findRequiredView(source, R.id.range_id, "field 'mRangeId'");
    target.rangeIdText = finder.castView(view, R.id.range_id, "field 'mRangeId'");
    view = finder.findRequiredView(source, R.id.test_item_container, "field 'mItemContainer'");
    target.itemContainer = finder.castView(view, R.id.test_item_container, "field 'mItemContainer'");
  }

  @Override
  public void unbind(T target) {
    target.numText = null;
    target.nicenameText = null;
    target.rangeIdText = null;
    target.itemContainer = null;
  }
}
