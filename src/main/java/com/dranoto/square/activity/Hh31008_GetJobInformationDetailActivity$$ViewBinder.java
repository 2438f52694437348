/*
 * Wires the job-seeking detail screen's layout views into the activity's fields, hooks four of
 * those views to its click handlers, and clears the fields again on unbind. bind looks up each
 * view by id in the source, casts it to the field's type and stores it. The two collect-toggle
 * images get both a field and a listener, while back and share get only a listener. The activity's
 * methods read these fields, so bind has to run before any of them.
 */
package com.dranoto.square.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * 求职信息详情ViewBinder
 */
@SuppressWarnings("unchecked")
public class Hh31008_GetJobInformationDetailActivity$$ViewBinder<T extends Hh31008_GetJobInformationDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from source, and castView throws when the
        // view is not of the field's type; the quoted description goes into that error text, so a
        // missing or mismatched view fails here at bind time rather than later as a null field.
        target.educationExperienceLayout = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_education_experience, "field 'linear_education_experience'"),
                R.id.linear_education_experience, "field 'linear_education_experience'");

        target.titleText = (TextView) finder.castView((View)
                        finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'"),
                R.id.text_top_title, "field 'text_top_title'");

        // This id serves both as a field and as a click target, so the view is looked up once and
        // reused for the cast and for the listener.
        View view = (View) finder.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
        target.collectButton = (ImageView) finder.castView(view, R.id.release, "field 'release'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls release once rather than sending two collect requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.release(v);
            }
        });

        // The same local is reused for the cancel-collect image; released unhides collectButton
        // and hides this one, and release does the reverse, so a tap leaves one of the pair
        // showing.
        view = (View) finder.findRequiredView(source, R.id.released, "field 'released' and method 'released'");
        target.cancelCollectButton = (ImageView) finder.castView(view, R.id.released, "field 'released'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.released(v);
            }
        });

        target.usernameView = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.usernick_name, "field 'usernick_name'"), R.id.usernick_name, "field 'usernick_name'");

        target.headImage = (ImageView) finder.castView((View)
                finder.findRequiredView(source, R.id.head_img, "field 'head_img'"), R.id.head_img, "field 'head_img'");

        target.sexView = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.sex, "field 'sex'"), R.id.sex, "field 'sex'");

        target.ageView = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.age, "field 'age'"), R.id.age, "field 'age'");

        target.educationView = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.education, "field 'education'"), R.id.education, "field 'education'");

        target.graduationUniversityView = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.graduation_university, "field 'graduation_university'"), R.id.graduation_university, "field 'graduation_university'");

        // R.id.department is stored in schoolView, which the activity fills from the response's
        // "school" key.
        target.schoolView = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.department, "field 'department'"), R.id.department, "field 'department'");

        target.majorView = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.major, "field 'major'"), R.id.major, "field 'major'");

        target.graduationDateView = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.graduation_date, "field 'graduation_date'"), R.id.graduation_date, "field 'graduation_date'");

        target.telphoneView = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.telphone, "field 'telphone'"), R.id.telphone, "field 'telphone'");

        target.workExperienceView = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.work_experience, "field 'work_experience'"), R.id.work_experience, "field 'work_experience'");

        target.salaryView = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.salary, "field 'salary'"), R.id.salary, "field 'salary'");

        target.positionView = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.position, "field 'position'"), R.id.position, "field 'position'");

        target.mailView = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.mail, "field 'mail'"), R.id.mail, "field 'mail'");

        ((View) finder.findRequiredView(source, R.id.image_back, "method 'back'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            // The back and share views get no field, only a listener, so unbind has nothing to
            // clear for them.
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });

        ((View) finder.findRequiredView(source, R.id.share, "method 'share'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // share takes no argument, so the clicked view is dropped here; the popup it opens
                // is anchored to educationExperienceLayout instead.
                target.share();
            }
        });
    }

    /**
     * Nulls the same 18 fields that bind set, so the activity no longer holds the views; the click
     * listeners set in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.educationExperienceLayout = null;
        target.titleText = null;
        target.collectButton = null;
        target.cancelCollectButton = null;
        target.usernameView = null;
        target.headImage = null;
        target.sexView = null;
        target.ageView = null;
        target.educationView = null;
        target.graduationUniversityView = null;
        target.schoolView = null;
        target.majorView = null;
        target.graduationDateView = null;
        target.telphoneView = null;
        target.workExperienceView = null;
        target.salaryView = null;
        target.positionView = null;
        target.mailView = null;
    }
}
