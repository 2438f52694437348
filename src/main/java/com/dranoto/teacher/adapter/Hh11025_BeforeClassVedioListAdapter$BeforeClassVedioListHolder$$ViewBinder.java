/*
 * Generated-style ButterKnife binder that wires the seven child views of one item in the pre-class
 * video list into its holder's fields. ButterKnife.bind on the holder finds this class by its name
 * pattern and calls bind with the item view as source. unbind clears the same fields afterwards.
 * For each field, findRequiredView looks up the view by id, and castView casts it to the field's
 * declared type. The quoted text is only the description ButterKnife reports when a view is absent
 * or of the wrong type.
 */
package com.dranoto.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

/**
 * 不可 混淆代码
 * 该类名的生成规则为： {holder类名}  +  $$ViewBinder
 */

public class Hh11025_BeforeClassVedioListAdapter$BeforeClassVedioListHolder$$ViewBinder<T extends Hh11025_BeforeClassVedioListAdapter.BeforeClassVedioListHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required, so a layout missing any of these ids makes bind fail instead
        // of leaving a field null. The onBindViewHolder code in the adapter depends on that,
        // because it dereferences every field without null checks.
        target.itemContainer = finder.castView((View) finder.findRequiredView(source, R.id.linear_item_home_latest_container,"field 'mLinearItemLatestContainer'"), R.id.linear_item_home_latest_container,"field 'mLinearItemLatestContainer'");
        target.homeLatestImage = finder.castView((View) finder.findRequiredView(source, R.id.image_home_latest,"field 'mImageHomeLatest'"), R.id.image_home_latest,"field 'mImageHomeLatest'");
        target.videoAvatar = finder.castView((View) finder.findRequiredView(source, R.id.video_avator,"field 'mVideoAvator'"), R.id.video_avator,"field 'mVideoAvator'");
        target.homeLatestName = finder.castView((View) finder.findRequiredView(source, R.id.text_home_latest_name,"field 'mTextHomeLatestName'"), R.id.text_home_latest_name,"field 'mTextHomeLatestName'");
        // The description strings differ from the field names being assigned, so an error message
        // names the quoted text, not the real field.
        target.homeLatestLocation = finder.castView((View) finder.findRequiredView(source, R.id.text_home_latest_location,"field 'getmTextHomeLatestLocation'"), R.id.text_home_latest_location,"field 'getmTextHomeLatestLocation'");
        target.videoCommentNum = finder.castView((View) finder.findRequiredView(source, R.id.video_comment_num,"field 'mVideoCommentNum'"), R.id.video_comment_num,"field 'mVideoCommentNum'");
        target.videoTitle= finder.castView((View) finder.findRequiredView(source, R.id.video_title,"field 'mVideoTitle'"), R.id.video_title,"field 'mVideoTitle'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same seven fields that bind set, releasing the view references held by the
        // holder.
        target.itemContainer = null;
        target.homeLatestImage = null;
        target.videoAvatar = null;
        target.homeLatestName = null;
        target.homeLatestLocation=null;
        target.videoCommentNum=null;
        target.videoTitle=null;
    }
}
