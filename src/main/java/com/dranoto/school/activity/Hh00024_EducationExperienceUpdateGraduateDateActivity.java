/*
 * Lets the user pick a graduation year and month and hands it back to the calling screen as an
 * activity result. onCreate reads the incoming value from the launching intent and shows it, or
 * shows the current year-month when the value is empty. It then builds two DatePicker dialogs
 * whose callbacks write into the date and time text views. Tapping the date or time row opens the
 * matching picker, seeded with that row's text. Save returns the date row's text with RESULT_OK,
 * and back returns RESULT_CANCELED.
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

/**
 * 教育经历修改-毕业日期
 */

public class Hh00024_EducationExperienceUpdateGraduateDateActivity extends BaseActivity  implements  View.OnClickListener{

    @Bind(R.id.text_top_title)
    TextView topTitleText;

    /**
     * currentDateText holds the year-month that conservation returns. currentTimeText holds a full
     * date-time that the time picker shows but that is never sent back.
     */
    private TextView currentDateText;
    private TextView currentTimeText;

    private RelativeLayout selectDateLayout;
    private RelativeLayout selectTimeLayout;
    private DatePicker timePicker;
    private DatePicker yearMonthPicker;

    String graduateDateText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launching intent must carry extras, because getString is later called on them
        // without a null check.
        Bundle extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        selectTimeLayout = (RelativeLayout) findViewById( R.id.selectTime );
        selectTimeLayout.setOnClickListener( this );
        selectDateLayout = (RelativeLayout) findViewById( R.id.selectDate );
        selectDateLayout.setOnClickListener( this );
        currentDateText = (TextView) findViewById( R.id.currentDate );
        currentTimeText = (TextView) findViewById( R.id.currentTime );
        topTitleText.setText("毕业时间");
        graduateDateText = extras.getString("graduate_date_text");

        String now = new SimpleDateFormat( "yyyy-MM-dd HH:mm", Locale.CHINA ).format( new Date() );
        // An empty string means no date has been chosen yet. The current time, formatted as
        // yyyy-MM-dd HH:mm, is split on '-' into yyyy, MM and 'dd HH:mm', and the first two parts
        // are rejoined to give yyyy-MM.
        if("".equals(graduateDateText)){
            currentDateText.setText( now.split( "-" )[0] + "-" + now.split( "-" )[1]  );
        }else{

            currentDateText.setText(graduateDateText);
        }
        initDatePickers();

    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh00023_activity_education_experience_date;
    }

    @OnClick(R.id.conservation)
    public void conservation(View view){

        Intent intent=new Intent();
        // Only the year-month row is returned, under the same key the caller used to send it in,
        // so the caller reads it back with that key.
        intent.putExtra("graduate_date_text",currentDateText.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick(R.id.image_back)
    public void back(View view){

        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectDate:
                yearMonthPicker.showYearMonth(currentDateText.getText().toString());
                break;
            case R.id.selectTime:

                timePicker.show(currentTimeText.getText().toString());
                break;
            default:
                break;
        }
    }

    private void initDatePickers (){

        String now = new SimpleDateFormat( "yyyy-MM-dd HH:mm", Locale.CHINA ).format( new Date() );
        currentTimeText.setText(now);

        // The picker reports a full date-time string. Its handler keeps only the text before the
        // second '-', the same year-month trimming that onCreate does.
        yearMonthPicker = new DatePicker( this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                currentDateText.setText( time.split( "-" )[0] + "-" + time.split( "-" )[1]  );
            }
        }, "1900-01-01 00:00", "2118-01-01 00:00" );

        // This picker is configured with the specific time hidden and looping off, unlike the time
        // picker below.
        yearMonthPicker.showSpecificTimeYearMonth(false);
        yearMonthPicker.setIsLoop( false );

        timePicker = new DatePicker( this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                currentTimeText.setText( time );
            }
        }, "1900-01-01 00:00", "2118-01-01 00:00" );

        timePicker.showSpecificTime( true );
        timePicker.setIsLoop( true );
    }


}
