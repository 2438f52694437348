/*
 * Connects the three views of a search result row to the fields of a HomeSearchHolder by id, and
 * clears them again in unbind. bind must run before any of the holder's fields are read.
 */
package com.dranoto.search.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh51001_SearchAdapter$HomeSearchHolder$$ViewBinder<T extends Hh51001_SearchAdapter.HomeSearchHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is looked up in source and cast to the field's type. If a view is absent or of
        // another type, ButterKnife raises an error that quotes the label.
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.nameView = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.numView = (TextView) finder.castView(view, R.id.num, "field 'num'");
        view = finder.findRequiredView(source, R.id.item_search_linear, "field 'item_search_linear'");
        target.itemLinear = (LinearLayout) finder.castView(view, R.id.item_search_linear, "field 'item_search_linear'");
    }

    @Override
    public void unbind(T target) {
        target.nameView = null;
        target.numView = null;
        target.itemLinear = null;
    }
}
