/*
 * Binds the notice text, date text and item container of a notice row to the holder's fields by
 * id, and nulls all three on unbind.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0002_NoticeAddFriendsListAdapter$NewsHotHolder$$ViewBinder<T extends Hh0002_NoticeAddFriendsListAdapter.NewsHotHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each view is required, so a layout lacking sys_notice, create_date or item_container
        // fails at bind; the quoted names only label that error.
        target.sysNoticeView = finder.castView((View) finder.findRequiredView(source, R.id.sys_notice, "field 'sys_notice'"), R.id.sys_notice, "field 'sys_notice'");
        target.createDateView = finder.castView((View) finder.findRequiredView(source, R.id.create_date, "field 'create_date'"), R.id.create_date, "field 'create_date'");
        target.itemContainer = finder.castView((View) finder.findRequiredView(source, R.id.item_container, "field 'item_container'"), R.id.item_container, "field 'item_container'");
    }

    @Override
    public void unbind(T target) {
        target.sysNoticeView = null;
        target.createDateView = null;
        target.itemContainer = null;
    }
}
