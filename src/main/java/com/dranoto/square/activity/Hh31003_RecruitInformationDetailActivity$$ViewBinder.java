/*
 * Connects the recruitment detail screen to its layout. bind finds each view id in the given
 * source, casts it into the matching field of the target and attaches click handlers; unbind
 * clears those fields again. Ids are looked up one at a time in a fixed order, so the first
 * missing id stops binding with ButterKnife's error, whose text is the quoted description. The
 * back arrow and the share button only get click handlers and are never stored, so unbind has
 * nothing of theirs to clear.
 */
package com.dranoto.square.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh31003_RecruitInformationDetailActivity$$ViewBinder<T extends Hh31003_RecruitInformationDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once the target's views exist. target is final because each click listener below
     * captures it and calls back into it later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_education_experience, "field 'linear_education_experience'");
        target.educationLayout = finder.castView(view, R.id.linear_education_experience, "field 'linear_education_experience'");
        view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
        target.titleText = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
        // The release view is both stored as collectIcon and wired to release(), so its
        // description names the field and the method.
        view = finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
        target.collectIcon = finder.castView(view, R.id.release, "field 'release'");
        // ButterKnife's DebouncingOnClickListener drops taps that arrive before an earlier one has
        // been handled on the main thread, so a quick double tap calls release only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.release(v);
            }
        });
        // Same pattern for the filled icon, which is stored as collectedIcon and routes to
        // released() to undo the collection.
        view = finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
        target.collectedIcon = finder.castView(view, R.id.released, "field 'released'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.released(v);
            }
        });
        view = finder.findRequiredView(source, R.id.company_name, "field 'company_name'");
        target.companyName = finder.castView(view, R.id.company_name, "field 'company_name'");
        view = finder.findRequiredView(source, R.id.company_nature, "field 'company_nature'");
        target.companyNature = finder.castView(view, R.id.company_nature, "field 'company_nature'");
        view = finder.findRequiredView(source, R.id.work_address, "field 'work_address'");
        target.workAddress = finder.castView(view, R.id.work_address, "field 'work_address'");
        view = finder.findRequiredView(source, R.id.sex_need, "field 'sex_need'");
        target.sexNeed = finder.castView(view, R.id.sex_need, "field 'sex_need'");
        view = finder.findRequiredView(source, R.id.position, "field 'position'");
        target.position = finder.castView(view, R.id.position, "field 'position'");
        view = finder.findRequiredView(source, R.id.salary, "field 'salary'");
        target.salary = finder.castView(view, R.id.salary, "field 'salary'");
        view = finder.findRequiredView(source, R.id.contact, "field 'contact'");
        target.contact = finder.castView(view, R.id.contact, "field 'contact'");
        view = finder.findRequiredView(source, R.id.contact_tel, "field 'contact_tel'");
        target.contactTel = finder.castView(view, R.id.contact_tel, "field 'contact_tel'");
        view = finder.findRequiredView(source, R.id.email, "field 'email'");
        target.email = finder.castView(view, R.id.email, "field 'email'");
        view = finder.findRequiredView(source, R.id.job_requirements, "field 'job_requirements'");
        target.jobRequirements = finder.castView(view, R.id.job_requirements, "field 'job_requirements'");
        view = finder.findRequiredView(source, R.id.usernick_name, "field 'usernick_name'");
        target.usernickName = finder.castView(view, R.id.usernick_name, "field 'usernick_name'");
        view = finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
        target.headImg = finder.castView(view, R.id.head_img, "field 'head_img'");
        // The back view gets a click handler but is not kept, because the activity has no field
        // for it.
        view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        view = finder.findRequiredView(source, R.id.share, "method 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // share() takes no View argument, so this listener drops v.
                target.share();
            }
        });
    }

    /**
     * Only the sixteen stored fields are set to null, which lets their views be freed along with
     * the layout. The click listeners set in bind stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.educationLayout = null;
        target.titleText = null;
        target.collectIcon = null;
        target.collectedIcon = null;
        target.companyName = null;
        target.companyNature = null;
        target.workAddress = null;
        target.sexNeed = null;
        target.position = null;
        target.salary = null;
        target.contact = null;
        target.contactTel = null;
        target.email = null;
        target.jobRequirements = null;
        target.usernickName = null;
        target.headImg = null;
    }
}
