/*
 * Connects the six view fields of the ship-time row holder to views found by id under source and
 * clears them again. bind casts each found view to its field's declared type, and unbind nulls all
 * six so the holder holds no row views.
 */
package com.dranoto.square.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31013_MyCollectionAdapter$RecruitInformationHolder$$ViewBinder<T extends Hh31013_MyCollectionAdapter.RecruitInformationHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the field description when the id is
    // missing, so the ship-time row layout must contain job_linear, ship_name, unloaded_port,
    // release_date, ship_Load_ton and unloaded_time.
    view = finder.findRequiredView(source, R.id.job_linear, "field 'job_linear'");
    target.jobLinear = finder.castView(view, R.id.job_linear, "field 'job_linear'");
    view = finder.findRequiredView(source, R.id.ship_name, "field 'ship_name'");
    target.shipName = finder.castView(view, R.id.ship_name, "field 'ship_name'");
    view = finder.findRequiredView(source, R.id.unloaded_port, "field 'unloaded_port'");
    target.unloadedPort = finder.castView(view, R.id.unloaded_port, "field 'unloaded_port'");
    view = finder.findRequiredView(source, R.id.release_date, "field 'release_date'");
    target.releaseDate = finder.castView(view, R.id.release_date, "field 'release_date'");
    view = finder.findRequiredView(source, R.id.ship_Load_ton, "field 'ship_Load_ton'");
    // The id keeps its capital L, so the layout must declare it as ship_Load_ton exactly.
    target.shipLoadTon = finder.castView(view, R.id.ship_Load_ton, "field 'ship_Load_ton'");
    view = finder.findRequiredView(source, R.id.unloaded_time, "field 'unloaded_time'");
    target.unloadedTime = finder.castView(view, R.id.unloaded_time, "field 'unloaded_time'");
  }

  @Override public void unbind(T target) {
    target.jobLinear = null;
    target.shipName = null;
    target.unloadedPort = null;
    target.releaseDate = null;
    target.shipLoadTon = null;
    target.unloadedTime = null;
  }
}
