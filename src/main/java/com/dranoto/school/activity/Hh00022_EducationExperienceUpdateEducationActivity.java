/*
 * Offers four degree choices and returns the chosen one to the caller. Each option button's own
 * text becomes the value in selectedEducation, and its checkmark image is then the only one
 * visible. onCreate preselects the option matching the "education" extra it was started with. Save
 * returns that text under "education" with RESULT_OK, and back returns RESULT_CANCELED so the
 * caller keeps its old value.
 */
package com.dranoto.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;

public class Hh00022_EducationExperienceUpdateEducationActivity  extends BaseActivity{
    //top 导航条
    @Bind(R.id.text_top_title) TextView topTitleText;

    //选择标识
    @Bind(R.id.doctor_img) ImageView doctorImg;//博士生
    @Bind(R.id.master_img) ImageView masterImg;//硕士生
    @Bind(R.id.undergraduate_img) ImageView undergraduateImg;//本科生
    @Bind(R.id.specialty_img) ImageView specialtyImg;//专科生

    @Bind(R.id.doctor) Button doctorButton;//博士生
    @Bind(R.id.master) Button masterButton;//硕士生
    @Bind(R.id.undergraduate) Button undergraduateButton;//本科生
    @Bind(R.id.specialty) Button specialtyButton;//专科生

    /**
     * The selection stays at this default when the incoming value matches no button, or when the
     * user saves without tapping any option.
     */
    String selectedEducation = "本科";//初始化为本科

    /**
     * 博士生
     */
    @OnClick(R.id.doctor)
    public void doctor(View view){
        // Reading the button's text keeps the returned value identical to what the user saw and to
        // what onCreate matches on.
        selectedEducation = doctorButton.getText().toString();
        doctorImg.setVisibility(View.VISIBLE);
        masterImg.setVisibility(View.GONE);
        undergraduateImg.setVisibility(View.GONE);
        specialtyImg.setVisibility(View.GONE);
    }

    /**
     * 硕士生
     */
    @OnClick(R.id.master)
    public void master(View view){
        selectedEducation = masterButton.getText().toString();
        doctorImg.setVisibility(View.GONE);
        masterImg.setVisibility(View.VISIBLE);
        undergraduateImg.setVisibility(View.GONE);
        specialtyImg.setVisibility(View.GONE);
    }

    /**
     * 本科生
     */
    @OnClick(R.id.undergraduate)
    public void undergraduate(View view){
        selectedEducation = undergraduateButton.getText().toString();
        doctorImg.setVisibility(View.GONE);
        masterImg.setVisibility(View.GONE);
        undergraduateImg.setVisibility(View.VISIBLE);
        specialtyImg.setVisibility(View.GONE);
    }

    /**
     * 专科生
     */
    @OnClick(R.id.specialty)
    public void specialty(View view){
        selectedEducation = specialtyButton.getText().toString();
        doctorImg.setVisibility(View.GONE);
        masterImg.setVisibility(View.GONE);
        undergraduateImg.setVisibility(View.GONE);
        specialtyImg.setVisibility(View.VISIBLE);
    }

    /**
     * 得到从上个页面传递过来的参数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //上个页面传递过来的参数
        Bundle extras = getIntent().getExtras();
        // The extras come from the launching intent, which must carry a bundle, since getExtras
        // returns null otherwise and the getString call below needs it.
        super.onCreate(savedInstanceState);
        topTitleText.setText("学历");

        String education = extras.getString("education");
        // The incoming text is compared with each button's text. On a match, that button's
        // checkmark is left as the layout sets it and the other three are hidden.
        if(doctorButton.getText().toString().equals(education)){
            selectedEducation = education;
            masterImg.setVisibility(View.GONE);
            undergraduateImg.setVisibility(View.GONE);
            specialtyImg.setVisibility(View.GONE);

        }else if(masterButton.getText().toString().equals(education)){
            selectedEducation = education;
            doctorImg.setVisibility(View.GONE);
            undergraduateImg.setVisibility(View.GONE);
            specialtyImg.setVisibility(View.GONE);

        }else if(undergraduateButton.getText().toString().equals(education)){
            selectedEducation = education;
            doctorImg.setVisibility(View.GONE);
            masterImg.setVisibility(View.GONE);
            specialtyImg.setVisibility(View.GONE);

        }else if(specialtyButton.getText().toString().equals(education)){
            selectedEducation = education;
            doctorImg.setVisibility(View.GONE);
            masterImg.setVisibility(View.GONE);
            undergraduateImg.setVisibility(View.GONE);

        }else{
            // When nothing matches, for example an empty field on first use, the undergraduate
            // checkmark is shown and the default selection is kept.
            doctorImg.setVisibility(View.GONE);
            masterImg.setVisibility(View.GONE);
            undergraduateImg.setVisibility(View.VISIBLE);
            specialtyImg.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.conservation)
    public void conservation(View view) {
        Intent intent = new Intent();
        // This key must match the one Hh00018 reads in onActivityResult.
        intent.putExtra("education", selectedEducation);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh00022_activity_education_experience_education;
    }

}
