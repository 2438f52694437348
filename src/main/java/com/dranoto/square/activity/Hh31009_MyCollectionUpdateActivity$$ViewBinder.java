/*
 * Connects a Hh31009_MyCollectionUpdateActivity instance to its inflated layout. bind looks up
 * each required view by resource id, casts it to the field's widget type and stores it in the
 * matching activity field, then attaches click listeners that forward to the activity's handler
 * methods. unbind clears the widget fields again. bind must run after the layout is in place and
 * before anything reads those fields, because every lookup is required: a missing id makes
 * findRequiredView throw instead of leaving a null.
 */
package com.dranoto.square.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * The type parameter T lets the same binder serve the activity or any subclass, and the
 * assignments reach the activity's package-visible fields directly.
 */
public class Hh31009_MyCollectionUpdateActivity$$ViewBinder<T extends Hh31009_MyCollectionUpdateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused as scratch for every lookup; the description string passed with each id
        // is only used to name the field or method in the error raised when the view is missing or
        // has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.local_living_framelayout, "field 'local_living_framelayout'");
        // castView checks the found view against FrameLayout here; the activity uses this layout
        // as the anchor when it shows the avatar popup at the bottom of the screen.
        target.localLivingLayout = (FrameLayout) finder.castView(view, R.id.local_living_framelayout, "field 'local_living_framelayout'");
        // 头像
        view = finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
        target.headImg = (ImageView) finder.castView(view, R.id.head_img, "field 'head_img'");
        // 标题
        view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
        target.titleText = (TextView) finder.castView(view, R.id.text_top_title, "field 'text_top_title'");

        //邮箱
        view = finder.findRequiredView(source, R.id.mail, "field 'mail'");
        // Fields the user types into (mail, age, salary, telephone and the others) are bound as
        // EditText, because the activity reads their text when saving.
        target.mail = (EditText) finder.castView(view, R.id.mail, "field 'mail'");

        //性别
        view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
        // sex is only a TextView: its value is filled in from the result of the sex picker screen
        // and read back as a string when saving.
        target.sex = (TextView) finder.castView(view, R.id.sex, "field 'sex'");

        //年龄
        view = finder.findRequiredView(source, R.id.age, "field 'age'");
        target.age = (EditText) finder.castView(view, R.id.age, "field 'age'");
        //年龄显示
        view = finder.findRequiredView(source, R.id.age_text, "field 'age_text'");
        target.ageText = (TextView) finder.castView(view, R.id.age_text, "field 'age_text'");

        //学历
        view = finder.findRequiredView(source, R.id.education, "field 'education'");
        // education is a TextView for the same reason as sex: it is set from the education
        // picker's result, not typed.
        target.education = (TextView) finder.castView(view, R.id.education, "field 'education'");

        //毕业院校
        view = finder.findRequiredView(source, R.id.graduation_university, "field 'graduation_university'");
        target.graduationUniversity = (EditText) finder.castView(view, R.id.graduation_university, "field 'graduation_university'");
        //期望薪资
        view = finder.findRequiredView(source, R.id.salary, "field 'salary'");
        target.salary = (EditText) finder.castView(view, R.id.salary, "field 'salary'");
        //期望职位
        view = finder.findRequiredView(source, R.id.position, "field 'position'");
        target.position = (EditText) finder.castView(view, R.id.position, "field 'position'");

//        科系
        view = finder.findRequiredView(source, R.id.department, "field 'department'");
        target.department = (EditText) finder.castView(view, R.id.department, "field 'department'");

//        专业
        view = finder.findRequiredView(source, R.id.major, "field 'major'");
        target.major = (EditText) finder.castView(view, R.id.major, "field 'major'");

//        毕业时间
        view = finder.findRequiredView(source, R.id.graduation_date, "field 'graduation_date'");
        // graduationDate is a TextView whose text is replaced by the date picker's result, or
        // cleared by the activity when the loaded date is "0000-00-00".
        target.graduationDate = (TextView) finder.castView(view, R.id.graduation_date, "field 'graduation_date'");

//        目前电话
        view = finder.findRequiredView(source, R.id.telphone, "field 'telphone'");
        target.telphone = (EditText) finder.castView(view, R.id.telphone, "field 'telphone'");
        //目前电话显示
        view = finder.findRequiredView(source, R.id.telphone_text, "field 'telphone_text'");
        target.telphoneText = (TextView) finder.castView(view, R.id.telphone_text, "field 'telphone_text'");

//        工作经历
        view = finder.findRequiredView(source, R.id.work_experience, "field 'work_experience'");
        target.workExperience = (EditText) finder.castView(view, R.id.work_experience, "field 'work_experience'");
        //工作经历显示
        view = finder.findRequiredView(source, R.id.work_experience_text, "field 'work_experience_text'");
        target.workExperienceText = (TextView) finder.castView(view, R.id.work_experience_text, "field 'work_experience_text'");

        //姓名
        view = finder.findRequiredView(source, R.id.usernick_name, "field 'usernick_name'");
        target.usernickName = (EditText) finder.castView(view, R.id.usernick_name, "field 'usernick_name'");
        //姓名显示
        view = finder.findRequiredView(source, R.id.usernick_name_text, "field 'usernick_name_text'");
        target.usernickNameText = (TextView) finder.castView(view, R.id.usernick_name_text, "field 'usernick_name_text'");





        //头像
        view = finder.findRequiredView(source, R.id.head_img_linear, "method 'head_img'");
        // DebouncingOnClickListener ignores a click that arrives while a previous one is still
        // pending on the main thread, so a double tap opens one popup rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.head_img();
            }
        });

        // Clicking the sex row hands the clicked view to sex_linear, which starts the sex picker
        // for a result.
        view = finder.findRequiredView(source, R.id.sex_linear, "method 'job_requirements_linear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sex_linear(v);
            }
        });

        view = finder.findRequiredView(source, R.id.education_linear, "method 'education'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.education(v);
            }
        });

        // graduation_date_linear opens the date picker; its answer comes back through
        // onActivityResult under REQUEST_CODE_GRADUATE_DATE.
        view = finder.findRequiredView(source, R.id.graduation_date_linear, "method 'company_nature_linear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.graduation_date_linear(v);
            }
        });

        //返回
        view = finder.findRequiredView(source, R.id.image_back, "method 'back'");
        // back sets RESULT_CANCELED and closes the screen without saving.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });

        //保存按钮
        view = finder.findRequiredView(source, R.id.conservation, "method 'conservation'");
        // The save button runs conservation, which validates the required fields and asks for
        // confirmation before anything is uploaded.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.conservation(v);
            }
        });

    }

    /**
     * Clears every widget field that bind assigned, so the activity keeps no view references once
     * unbound; any field added to bind must also be listed here.
     */
    @Override
    public void unbind(T target) {
        target.localLivingLayout = null;
        target.headImg = null;
        target.titleText = null;
        target.mail = null;

        target.sex = null;
        target.age = null;
        target.ageText = null;
        target.education = null;
        target.graduationUniversity = null;
        target.salary = null;
        target.position = null;
        target.department = null;
        target.major = null;
        target.graduationDate = null;
        target.telphone = null;
        target.telphoneText = null;
        target.workExperience = null;
        target.workExperienceText = null;
        target.usernickName = null;
        target.usernickNameText = null;
    }
}
