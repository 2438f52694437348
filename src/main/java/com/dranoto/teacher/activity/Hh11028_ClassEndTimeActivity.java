/*
 * Lets the user pick a class end time and hands it back to the caller. The screen starts from the
 * class_end_time extra, or from the current time when that extra is empty. Two DatePicker dialogs
 * edit a date label and a date-time label. Save returns the date-time label's text under
 * class_end_time with RESULT_OK, and back returns RESULT_CANCELED.
 */
package com.dranoto.teacher.activity;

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

public class Hh11028_ClassEndTimeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.text_top_title)
    TextView titleView;
    private RelativeLayout timeLayout;
    private TextView timeText;
    private DatePicker timePicker;
    private RelativeLayout dateLayout;
    private TextView dateText;
    private DatePicker datePicker;
    String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate. A missing class_end_time gives null, which is not
        // equal to the empty string, so it takes the else branch below.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        timeLayout = (RelativeLayout) findViewById(R.id.selectTime);
        timeLayout.setOnClickListener(this);
        dateLayout = (RelativeLayout) findViewById(R.id.selectDate);
        dateLayout.setOnClickListener(this);
        dateText = (TextView) findViewById(R.id.currentDate);
        timeText = (TextView) findViewById(R.id.currentTime);
        titleView.setText("结束时间");

        endTime = bundle.getString("class_end_time");
        // The same yyyy-MM-dd HH:mm pattern as the bounds given to the pickers.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String nowdate = sdf.format(new Date());
        if ("".equals(endTime)) {
            timeText.setText(nowdate);
        } else {
            timeText.setText(endTime);
        }
        initPickers();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh11005_activity_create_class_class_start_time;
    }

    @OnClick(R.id.conservation)
    public void conservation(View view) {
        Intent intent = new Intent();
        // Only the date-time label is returned; the separate date label is not part of the result.
        intent.putExtra("class_end_time", timeText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectDate:
                // Each picker opens at the value its label already shows.
                datePicker.show(dateText.getText().toString());
                break;
            case R.id.selectTime:
                timePicker.show(timeText.getText().toString());
                break;
            default:
                break;

        }
    }

    /**
     * The date label starts at today's date, taken as the part before the space. Both pickers
     * accept values from 1900 to 2200. The date picker hides hours and minutes and keeps only the
     * date part of its result. The time picker shows hours and minutes, loops its wheels and
     * writes the full string.
     */
    private void initPickers() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String nowdate = sdf.format(new Date());
        dateText.setText(nowdate.split(" ")[0]);


        datePicker = new DatePicker(this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                dateText.setText(time.split(" ")[0]);
            }
        }, "1900-01-01 00:00", "2200-01-01 00:00");
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(false);

        timePicker = new DatePicker(this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                timeText.setText(time);
            }
        }, "1900-01-01 00:00", "2200-01-01 00:00");
        timePicker.showSpecificTime(true);
        timePicker.setIsLoop(true);
    }
}
