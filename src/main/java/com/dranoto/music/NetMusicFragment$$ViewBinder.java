/*
 * Binds NetMusicFragment's search box and result list by id, throwing if either is missing. Taps
 * on the search button go to search through a debouncing listener that ignores quick repeats.
 * unbind clears the two references but leaves the button's listener in place.
 */
package com.dranoto.music;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class NetMusicFragment$$ViewBinder<T extends com.dranoto.music.NetMusicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.searchEdit = finder.castView((View) finder.findRequiredView(source, R.id.edit_search_music, "field 'searchEdit'"), R.id.edit_search_music, "field 'searchEdit'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_music, "field 'recyclerView'"), R.id.recyclerView_music, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_search_music, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.recyclerView = null;
  }
}
