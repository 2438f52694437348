/*
 * Binds the five views of a comment row into the fields of
 * Hh0007_HotNewsDetailAdapter.NewsDetailCommentHolder, and nulls them on unbind. Each view is
 * required: if the comment layout lacks an id, or holds a view of another type, bind fails with
 * the quoted field description.
 */
package com.dranoto.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranoto.R;

public class Hh0007_HotNewsDetailAdapter$NewsDetailCommentHolder$$ViewBinder<T extends Hh0007_HotNewsDetailAdapter.NewsDetailCommentHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup finds the view by id in the source view, then casts it to the declared field
        // type, such as LinearLayout here and ImageView for the avatar.
        target.commentLayout = finder.castView((View) finder.findRequiredView(source,
                R.id.comment_linearlayout, "field 'comment_linearlayout'"), R.id.comment_linearlayout, "field 'comment_linearlayout'");
        target.commentImage = finder.castView((View) finder.findRequiredView(source,
                R.id.comment_img, "field 'comment_img'"), R.id.comment_img, "field 'comment_img'");
        target.nicknameText = finder.castView((View) finder.findRequiredView(source,
                R.id.comment_nickname, "field 'comment_nickname'"), R.id.comment_nickname, "field 'comment_nickname'");
        target.contentText = finder.castView((View) finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'"), R.id.comment_content, "field 'comment_content'");
        target.dateText = finder.castView((View) finder.findRequiredView(source, R.id.comment_date, "field 'comment_date'"), R.id.comment_date, "field 'comment_date'");
    }

    @Override
    public void unbind(T target) {
        // This clears exactly the fields set in bind, so the holder releases its views; keep the
        // two lists in step.
        target.commentLayout = null;
        target.commentImage = null;
        target.nicknameText = null;
        target.contentText = null;
        target.dateText = null;
    }
}
