/*
 * Binds one music list row. It finds the name text, singer text, download button and progress bar
 * by id and stores them in the view holder. unbind() sets all four fields back to null.
 */
package com.dranoto.music;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class MusicListAdapter$MusicViewHolder$$ViewBinder<T extends MusicListAdapter.MusicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout that lacks any of these ids fails at bind time. The
    // quoted field descriptions are used only in that failure message.
    view = finder.findRequiredView(source, R.id.music_name, "field 'mMusicName'");
    target.musicName = finder.castView(view, R.id.music_name, "field 'mMusicName'");
    view = finder.findRequiredView(source, R.id.btn_download, "field 'mBtnDownload'");
    target.btnDownload = finder.castView(view, R.id.btn_download, "field 'mBtnDownload'");
    view = finder.findRequiredView(source, R.id.singer_name, "field 'mSingerName'");
    target.singerName = finder.castView(view, R.id.singer_name, "field 'mSingerName'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    target.musicName = null;
    target.btnDownload = null;
    target.singerName = null;
    target.progressBar = null;
  }
}
