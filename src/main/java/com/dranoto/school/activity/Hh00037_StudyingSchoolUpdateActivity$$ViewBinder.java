/*
 * Connects the school-update activity to its layout: bind looks up nine required views in source
 * and casts each into the matching TextView field of target, then attaches debounced click
 * listeners to five views that call the activity's handler methods with the tapped view. The
 * description string passed with each lookup only labels the field or method in the failure raised
 * when an id is missing from the layout. unbind clears the nine fields but leaves the listeners on
 * their views, so the handlers can still reach target.
 */
package com.dranoto.school.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * T is bounded by the activity so every field assignment and handler call below compiles against
 * its package-private members, which keeps this binder tied to the activity's package.
 */
public class Hh00037_StudyingSchoolUpdateActivity$$ViewBinder<T extends Hh00037_StudyingSchoolUpdateActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// castView converts the found View to the field's declared type, so a layout view of a
		// different class fails here at bind time rather than at first use.
		target.topTitleText=finder.castView((View) finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTopTitle'"), R.id.text_top_title, "field 'mTextTopTitle'");
		target.graduationUniversitiesText= finder.castView((View) finder.findRequiredView(source, R.id.graduation_universities_text, "field 'graduation_universities_text'"), R.id.graduation_universities_text, "field 'graduation_universities_text'");
		target.universitiesDepartmentText=finder.castView((View) finder.findRequiredView(source, R.id.universities_department_text, "field 'universities_department_text'"), R.id.universities_department_text, "field 'universities_department_text'");
		target.universitiesMajorText=finder.castView((View) finder.findRequiredView(source, R.id.universities_major_text, "field 'universities_major_text'"), R.id.universities_major_text, "field 'universities_major_text'");
		target.educationText=finder.castView((View) finder.findRequiredView(source, R.id.universities_education_text, "field 'universities_education_text'"), R.id.universities_education_text, "field 'universities_education_text'");
		target.gotoSchoolDateText=finder.castView((View) finder.findRequiredView(source, R.id.gotoschool_date_text, "field 'gotoschool_date_text'"), R.id.gotoschool_date_text, "field 'gotoschool_date_text'");
		target.graduateDateText=finder.castView((View) finder.findRequiredView(source, R.id.graduate_date_text, "field 'graduate_date_text'"), R.id.graduate_date_text, "field 'graduate_date_text'");
		target.emailText=finder.castView((View) finder.findRequiredView(source, R.id.email_text, "field 'email_text'"), R.id.email_text, "field 'email_text'");
		target.educationExperienceNameText=finder.castView((View) finder.findRequiredView(source, R.id.education_experience_name, "field 'education_experience_name'"), R.id.education_experience_name, "field 'education_experience_name'");




		// One local is reused for each lookup; every listener captures target, not the view, and
		// forwards the tapped view p0 unchanged.
		View view;

		// 上传数据
		view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
		// DebouncingOnClickListener ignores a click that arrives before the previous click's
		// re-enable has run on the main thread, so a burst of rapid taps reaches doClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.conservation(p0);
			}
		});

		// 返回键
		view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back(p0);
			}
		});
		// 选择学历
		view = finder.findRequiredView(source, R.id.universities_education, "method 'universities_education'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.universities_education(p0);
			}
		});

		// 选择入学时间
		view = finder.findRequiredView(source, R.id.gotoschool_date, "method 'gotoschool_date'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.gotoschool_date(p0);
			}
		});
		// 选择毕业时间
		view = finder.findRequiredView(source, R.id.graduate_date, "method 'graduate_date'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.graduate_date(p0);
			}
		});
	}



	/**
	 * Nulling the fields drops the activity's references to its views; code that reads these
	 * fields after unbind gets null.
	 */
	@Override
	public void unbind(T target) {

		target.topTitleText=null;

		target.graduationUniversitiesText=null;// 毕业院校
		target.universitiesDepartmentText=null;// 院系
		target.universitiesMajorText=null;// 专业

		target.educationText=null;// 学历
		target.gotoSchoolDateText=null;// 入学时间
		target.graduateDateText=null;// 毕业时间

		target.emailText=null;// 邮箱

		target.educationExperienceNameText=null;

	}
}
