/*
 * Wires an AboutActivity to its layout. bind looks up three required views by id, stores them in
 * the activity's fields and adds a click handler that calls back. unbind clears those fields
 * again.
 */
package com.dranoto.own.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class AboutActivity$$ViewBinder<T extends  AboutActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails if the id is absent from source, and the quoted text names the
		// target in that failure message.
		target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'"), R.id.text_top_title, "field 'mTextTopTitle'");
		target.aboutImage = finder.castView((View) finder.findRequiredView(source, R.id.aboutImg, "field 'mAboutImg'"), R.id.aboutImg, "field 'mAboutImg'");
		target.detailText = finder.castView((View) finder.findRequiredView(source, R.id.aboutDetail, "field 'aboutDetail'"), R.id.aboutDetail, "field 'aboutDetail'");
		View view = (View) finder.findRequiredView(source, R.id.image_top_back, "method 'back'");
		// DebouncingOnClickListener ignores clicks that come right after a handled one, so rapid
		// taps on the back image call back once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.back(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields drops the activity's references to the views; the click listener
		// stays set on the back view.
		target.titleText = null;
		target.aboutImage = null;
		target.detailText = null;
	}
}
