/*
 * Lets the user pick one of three sex requirements and hands the pick back to the caller. onCreate
 * reads the current value from the "sex_need" extra and hides the check images that don't match
 * it. Each option tap stores its button's label in selectedSex and shows only that option's image.
 * Saving returns selectedSex under "sex_need" with RESULT_OK, while back returns RESULT_CANCELED.
 */
package com.dranoto.teacher.activity;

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

/**
 * 性别选择
 */

public class Hh11015_JobChanceAddSexNeedActivity extends BaseActivity {
    @Bind(R.id.text_top_title)
    TextView topTitle;
    @Bind(R.id.sex_man_img)
    ImageView sexManImg;
    @Bind(R.id.sex_women_img)
    ImageView sexWomenImg;
    @Bind(R.id.sex_women)
    Button sexWomenButton;
    @Bind(R.id.sex_man)
    Button sexManButton;
    /**
     * Starts as "男女不限", or the incoming "男" or "女", and saving without tapping any option returns it. Each option stores
     * its button's label, which the form compares against "男" and "女".
     */
    String selectedSex = "男女不限";
    @Bind(R.id.sex_women_man_img)
    ImageView sexWomanManImg;
    @Bind(R.id.sex_women_man)
    Button sexWomanManButton;

    /**
     * Each of the three handlers hides the other two images, so exactly one check mark is visible
     * after any tap.
     */
    @OnClick(R.id.sex_women)
    public void sex_women(View view) {
        selectedSex = sexWomenButton.getText().toString();
        sexWomanManImg.setVisibility(View.GONE);
        sexManImg.setVisibility(View.GONE);
        sexWomenImg.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.sex_man)
    public void sex_man(View view) {
        selectedSex = sexManButton.getText().toString();
        sexWomanManImg.setVisibility(View.GONE);
        sexWomenImg.setVisibility(View.GONE);
        sexManImg.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.sex_women_man)
    public void sex_women_man(View view) {
        selectedSex = sexWomanManButton.getText().toString();
        sexWomenImg.setVisibility(View.GONE);
        sexManImg.setVisibility(View.GONE);
        sexWomanManImg.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh11015_activity_my_data_job_chanceadd_sexneed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        topTitle.setText("性别要求");

        // "女" or "男" is kept and the other two images are hidden. Any other value keeps the
        // default and leaves only the either-sex image visible; this covers null, "男女不限" and
        // unknown text.
        String sex = bundle.getString("sex_need");
        if ("女".equals(sex)) {
            selectedSex = sex;
            sexManImg.setVisibility(View.GONE);
            sexWomanManImg.setVisibility(View.GONE);
        } else if ("男".equals(sex)) {
            selectedSex = sex;
            sexWomenImg.setVisibility(View.GONE);
            sexWomanManImg.setVisibility(View.GONE);
        } else {
            sexManImg.setVisibility(View.GONE);
            sexWomenImg.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Returns selectedSex even when no option was tapped, so the caller's field gets the starting
     * value back.
     */
    @OnClick(R.id.conservation)
    public void conservation(View view) {
        Intent intent = new Intent();
        intent.putExtra("sex_need", selectedSex);
        setResult(RESULT_OK, intent);
        finish();
    }
}
