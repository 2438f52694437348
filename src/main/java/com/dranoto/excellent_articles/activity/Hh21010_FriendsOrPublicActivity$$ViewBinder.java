/*
 * Connects the visibility chooser's layout to Hh21010_FriendsOrPublicActivity. bind stores the
 * title, the two check images and the two option buttons in the activity's fields. It also gives
 * each option button, the back arrow and the save control a click listener that forwards to the
 * matching activity method. unbind nulls the five view fields but leaves the listeners attached.
 */
package com.dranoto.excellent_articles.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh21010_FriendsOrPublicActivity$$ViewBinder<T extends com.dranoto.excellent_articles.activity.Hh21010_FriendsOrPublicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
        target.titleView = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
        view = finder.findRequiredView(source, R.id.recording_img, "field 'recording_img'");
        target.recordingImg = finder.castView(view, R.id.recording_img, "field 'recording_img'");
        view = finder.findRequiredView(source, R.id.recording_not_img, "field 'recording_not_img'");
        target.recordingNotImg = finder.castView(view, R.id.recording_not_img, "field 'recording_not_img'");
        // This view is both stored in recordingButton and wired to recording, so one lookup serves
        // the field and the click. Its description names both uses for the missing-view error.
        view = finder.findRequiredView(source, R.id.recording, "field 'recording' and method 'recording'");
        // castView casts to the field's type, so the view with this id must be a Button or a
        // subclass of it; any other type makes binding fail.
        target.recordingButton = finder.castView(view, R.id.recording, "field 'recording'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.recording(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.recording_not, "field 'recording_not' and method 'recording_not'");
        target.recordingNotButton = finder.castView(view, R.id.recording_not, "field 'recording_not'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.recording_not(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back(clickedView);
            }
        });
        // The save control is only wired for clicks and never stored in a field, so its view can
        // be of any type.
        view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.conservation(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.recordingImg = null;
        target.recordingNotImg = null;
        target.recordingButton = null;
        target.recordingNotButton = null;
    }
}
