/*
 * Fills a RecruitInformationHolder from its item view. bind looks up six views by id: one
 * LinearLayout and five TextViews for ship name, unloading port, release date, load tonnage and
 * unloading time. It casts each view to its field's type and stores it. unbind sets all six fields
 * back to null.
 */
package com.dranoto.square.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh31013_ShipTimeInformationAdapter$RecruitInformationHolder$$ViewBinder<T extends Hh31013_ShipTimeInformationAdapter.RecruitInformationHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with the id, and castView throws when the
    // view is not the field's type. The quoted name appears only in that error message.
    view = finder.findRequiredView(source, R.id.job_linear, "field 'job_linear'");
    target.jobLinear = finder.castView(view, R.id.job_linear, "field 'job_linear'");
    view = finder.findRequiredView(source, R.id.ship_name, "field 'ship_name'");
    target.shipNameView = finder.castView(view, R.id.ship_name, "field 'ship_name'");
    view = finder.findRequiredView(source, R.id.unloaded_port, "field 'unloaded_port'");
    target.unloadedPortView = finder.castView(view, R.id.unloaded_port, "field 'unloaded_port'");
    view = finder.findRequiredView(source, R.id.release_date, "field 'release_date'");
    target.releaseDateView = finder.castView(view, R.id.release_date, "field 'release_date'");
    view = finder.findRequiredView(source, R.id.ship_Load_ton, "field 'ship_Load_ton'");
    target.shipLoadTonView = finder.castView(view, R.id.ship_Load_ton, "field 'ship_Load_ton'");
    view = finder.findRequiredView(source, R.id.unloaded_time, "field 'unloaded_time'");
    target.unloadedTimeView = finder.castView(view, R.id.unloaded_time, "field 'unloaded_time'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field means the holder no longer references the row's views after unbinding.
    target.jobLinear = null;
    target.shipNameView = null;
    target.unloadedPortView = null;
    target.releaseDateView = null;
    target.shipLoadTonView = null;
    target.unloadedTimeView = null;
  }
}
