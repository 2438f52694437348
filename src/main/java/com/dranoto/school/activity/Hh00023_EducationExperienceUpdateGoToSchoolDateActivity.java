/*
 * Picks an enrolment year and month and returns it to the caller. onCreate finds the date and time
 * rows by hand, shows the incoming value or the current year-month, and builds two DatePicker
 * instances. Tapping a row opens its picker, whose handler writes the chosen value into the
 * matching text. Save returns only the year-month text under "gotoschool_date_text" with
 * RESULT_OK; the time text is shown but not returned, and back returns RESULT_CANCELED.
 */
package com.dranoto.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.own.Hh0002_Own_userinfo.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Hh00023_EducationExperienceUpdateGoToSchoolDateActivity extends BaseActivity implements View.OnClickListener {
    //top 导航条
    @Bind(R.id.text_top_title) TextView topTitleText;
    private RelativeLayout selectDateLayout;
    private RelativeLayout selectTimeLayout;
    private TextView currentDateText;
    private TextView currentTimeText ;
    private DatePicker yearMonthPicker;
    private DatePicker specificTimePicker;

    //上个页面传递的参数
    String initialDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //上个页面传递过来的参数
        Bundle extras = getIntent().getExtras();
        // The views below are looked up after super.onCreate, which must have set the layout. They
        // must exist before initDatePickers runs, because it writes currentTimeText.
        super.onCreate(savedInstanceState);
        //选择时间
        selectTimeLayout = (RelativeLayout)findViewById(R.id.selectTime);
        selectTimeLayout.setOnClickListener(this);
        //选择日期
        selectDateLayout = (RelativeLayout)findViewById(R.id.selectDate);
        selectDateLayout.setOnClickListener(this);
        //日期
        currentDateText = (TextView)findViewById(R.id.currentDate);
        currentTimeText = (TextView)findViewById(R.id.currentTime);

        topTitleText.setText("入学时间");
        initialDate = extras.getString("gotoschool_date_text");

        //系统当前时间
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date());
        //初始化传递过来的值，为空时使用当前年月
        if("".equals(initialDate)){
            // Only an exact empty string uses the current date. The pattern yyyy-MM-dd HH:mm split
            // on "-" gives yyyy, MM and "dd HH:mm", and the first two are joined as yyyy-MM. A
            // null extra skips this branch and empties the text.
            currentDateText.setText(now.split("-")[0]+"-"+now.split("-")[1]);
        }else{
            currentDateText.setText(initialDate);
        }
        initDatePickers();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh00023_activity_education_experience_date;
    }

    @OnClick(R.id.conservation)
    public void conservation(View view) {
        Intent intent = new Intent();
        intent.putExtra("gotoschool_date_text", currentDateText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Both rows share this listener, so the view id decides which picker opens; each picker
        // opens at the value currently shown.
        switch (v.getId()) {
            //选择时间
            case R.id.selectTime:
                //设置初始化时间值
                specificTimePicker.show(currentTimeText.getText().toString());
                break;

            //选择日期
            case R.id.selectDate:
                //设置初始化日期值
                yearMonthPicker.showYearMonth(currentDateText.getText().toString());
                break;

            default:
                break;
        }
    }

    private void initDatePickers() {
        // 系统当前时间
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                Locale.CHINA).format(new Date());
        currentTimeText.setText(now);
        // 选择年月，并设定日期范围
        yearMonthPicker = new DatePicker(this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker's result must contain at least one "-". Only its first two pieces are
                // kept, so the day and time are dropped.
                currentDateText.setText(time.split("-")[0] + "-" + time.split("-")[1]);
            }
        }, "1900-01-01 00:00", now);
        // Both pickers receive the same two bounds: a fixed start string and the current time
        // computed once above.
        yearMonthPicker.showSpecificTimeYearMonth(false);
        yearMonthPicker.setIsLoop(false);

        // 选择特定时间，并设定日期范围
        specificTimePicker = new DatePicker(this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                currentTimeText.setText(time);
            }
        }, "1900-01-01 00:00", now);
        specificTimePicker.showSpecificTime(true);
        specificTimePicker.setIsLoop(true);
    }
}
