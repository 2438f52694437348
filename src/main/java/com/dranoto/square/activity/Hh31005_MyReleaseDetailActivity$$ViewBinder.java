/*
 * Looks up each required view in the inflated layout by id, casts it into the matching field of
 * the activity, and attaches debounced click listeners that forward to the activity's release,
 * released, back and share methods. bind must run after the layout exists, because every lookup is
 * required. unbind clears the same sixteen fields that bind filled, so the activity no longer
 * holds references to its views after it is torn down.
 */
package com.dranoto.square.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh31005_MyReleaseDetailActivity$$ViewBinder<T extends Hh31005_MyReleaseDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each block finds a view and stores it, and for
        // clickable ids it registers a listener on that same view before the variable is
        // overwritten.
        View view;
        // findRequiredView throws an exception naming the description string if the id is absent,
        // so the layout must contain every id listed here.
        view = finder.findRequiredView(source, R.id.linear_education_experience, "field 'linear_education_experience'");
        target.educationContainer = finder.castView(view, R.id.linear_education_experience, "field 'linear_education_experience'");
        view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
        target.titleView = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
        // The release view is both stored as collectIcon and wired to release(View), which is why
        // its lookup description covers a field and a method.
        view = finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
        target.collectIcon = finder.castView(view, R.id.release, "field 'release'");
        // DebouncingOnClickListener ignores further debounced clicks until the main thread posts a
        // re-enable, so a fast double tap calls release only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.release(v);
            }
        });
        view = finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
        target.collectedIcon = finder.castView(view, R.id.released, "field 'released'");
        // The collected-state icon follows the same pattern and routes its clicks to
        // released(View).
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
        target.headImage = finder.castView(view, R.id.head_img, "field 'head_img'");
        // image_back and share are bound only for clicks, and the activity keeps no field for
        // either view.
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
                // share() takes no arguments, so the clicked view is not passed on.
                target.share();
            }
        });
    }

    /**
     * Only the fields are nulled. The listeners set in bind stay attached to the views, and
     * image_back and share have no field to clear.
     */
    @Override
    public void unbind(T target) {
        target.educationContainer = null;
        target.titleView = null;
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
        target.headImage = null;
    }
}
