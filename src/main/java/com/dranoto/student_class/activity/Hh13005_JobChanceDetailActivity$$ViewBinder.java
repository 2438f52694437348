/*
 * ButterKnife view binder that wires Hh13005_JobChanceDetailActivity's views to its fields and its
 * back button to its back method. bind runs first and fills every field from the inflated source;
 * unbind later nulls the same fields so the activity no longer points at its views.
 */
package com.dranoto.student_class.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh13005_JobChanceDetailActivity$$ViewBinder<T extends Hh13005_JobChanceDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is looked up by resource id and cast to the field's declared type.
     * findRequiredView throws if the id is missing from the layout, and the quoted description
     * names the field in that error. Because of this, the layout must contain every one of these
     * ids.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.topTitleView = finder.castView((View) finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'"), R.id.text_top_title, "field 'text_top_title'");
        target.companyNameView = finder.castView((View) finder.findRequiredView(source, R.id.company_name, "field 'company_name'"), R.id.company_name, "field 'company_name'");
        target.companyNatureView = finder.castView((View) finder.findRequiredView(source, R.id.company_nature, "field 'company_nature'"), R.id.company_nature, "field 'company_nature'");
        target.workAddressView = finder.castView((View) finder.findRequiredView(source, R.id.work_address, "field 'work_address'"), R.id.work_address, "field 'work_address'");
        target.sexNeedView = finder.castView((View) finder.findRequiredView(source, R.id.sex_need, "field 'sex_need'"), R.id.sex_need, "field 'sex_need'");
        target.positionView = finder.castView((View) finder.findRequiredView(source, R.id.position, "field 'position'"), R.id.position, "field 'position'");
        target.salaryView = finder.castView((View) finder.findRequiredView(source, R.id.salary, "field 'salary'"), R.id.salary, "field 'salary'");
        target.contactView = finder.castView((View) finder.findRequiredView(source, R.id.contact, "field 'contact'"), R.id.contact, "field 'contact'");
        target.contactTelView = finder.castView((View) finder.findRequiredView(source, R.id.contact_tel, "field 'contact_tel'"), R.id.contact_tel, "field 'contact_tel'");
        target.emailView = finder.castView((View) finder.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'");
        target.ownIntroduceView = finder.castView((View) finder.findRequiredView(source, R.id.own_introduce, "field 'own_introduce'"), R.id.own_introduce, "field 'own_introduce'");
        target.conservationImageView = finder.castView((View) finder.findRequiredView(source, R.id.conservation, "field 'conservation'"), R.id.conservation, "field 'conservation'");
        View view;
        // The back button gets no field. It only receives a debouncing listener, which drops
        // repeated clicks that arrive in quick succession and then forwards the tapped view to
        // target.back.
        view = (View) finder.findRequiredView(source, R.id.image_back, "method 'back'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    target.back(p0);
                }
            });
    }

    /**
     * Clears exactly the twelve fields that bind assigned. The click listener stays attached to
     * the view and is not removed here.
     */
    public void unbind(T target) {
        target.topTitleView = null;
        target.companyNameView = null;
        target.companyNatureView = null;
        target.workAddressView = null;
        target.sexNeedView = null;
        target.positionView = null;
        target.salaryView = null;
        target.contactView = null;
        target.contactTelView = null;
        target.emailView = null;
        target.ownIntroduceView = null;
        target.conservationImageView = null;
    }
}
