/*
 * Lets the user pick one of three sex requirements and returns the choice to the calling screen.
 * Each option handler stores the pressed button's label in sexNeed and shows only that option's
 * check image. conservation returns sexNeed under "sex_need" with RESULT_OK; back returns
 * RESULT_CANCELED with no data.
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

public class Hh11026_JobChanceUpdateSexNeedActivity extends BaseActivity {
    @Bind(R.id.text_top_title)
    TextView titleText;

    @Bind(R.id.sex_man_img)
    ImageView sexManImg;

    @Bind(R.id.sex_women_img)
    ImageView sexWomenImg;

    @Bind(R.id.sex_women)
    Button sexWomenButton;

    @Bind(R.id.sex_man)
    Button sexManButton;

    @Bind(R.id.sex_women_man_img)
    ImageView sexWomenManImg;

    @Bind(R.id.sex_women_man)
    Button sexWomenManButton;

    /**
     * Returned as is if the user saves without pressing an option. The caller always receives a
     * label string, never a code.
     */
    String sexNeed = "男女不限";

    @OnClick(R.id.sex_women)
    public void sex_women(View v) {
        // The value is the button's displayed text, so changing a label in the layout changes what
        // the caller receives.
        sexNeed = sexWomenButton.getText().toString();
        sexWomenManImg.setVisibility(View.GONE);
        sexManImg.setVisibility(View.GONE);
        sexWomenImg.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.sex_man)
    public void sex_man(View v) {
        sexNeed = sexManButton.getText().toString();
        sexWomenManImg.setVisibility(View.GONE);
        sexWomenImg.setVisibility(View.GONE);
        sexManImg.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.sex_women_man)
    public void sex_women_man(View v) {
        sexNeed = sexWomenManButton.getText().toString();
        sexWomenImg.setVisibility(View.GONE);
        sexManImg.setVisibility(View.GONE);
        sexWomenManImg.setVisibility(View.VISIBLE);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("性别要求");
        // Only these two check images are hidden, so the both-allowed image keeps its layout
        // visibility alongside the default sexNeed.
        sexManImg.setVisibility(View.GONE);
        sexWomenImg.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh11015_activity_my_data_job_chanceadd_sexneed;
    }

    //返回
    @OnClick(R.id.image_back)
    public void back(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    //保存并返回所选性别要求
    @OnClick(R.id.conservation)
    public void conservation(View v) {
        Intent intent = new Intent();
        // The caller reads the choice from the "sex_need" extra of the result intent.
        intent.putExtra("sex_need", sexNeed);

        setResult(RESULT_OK, intent);
        finish();
    }
}
