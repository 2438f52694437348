/*
 * Binds LocalMusicFragment's recyclerView to the music list in its layout, throwing if the view is
 * missing, and clears the reference on unbind.
 */
package com.dranoto.music;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class LocalMusicFragment$$ViewBinder<T extends com.dranoto.music.LocalMusicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_music, "field 'recyclerView'"), R.id.recyclerView_music, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
