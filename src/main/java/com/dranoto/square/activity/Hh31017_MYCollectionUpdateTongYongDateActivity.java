/*
 * Shows a date in one text view and a date-time in another, and returns the date text to the
 * caller as an activity result. onCreate reads the title and a starting "time" value from the
 * launch extras, fills both views, then builds two DatePicker instances whose handlers write their
 * result back into those views. Taps on the two layouts open the pickers seeded with the current
 * text. conservation returns the date text with RESULT_OK, and back returns RESULT_CANCELED.
 */
package com.dranoto.square.activity;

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

public class Hh31017_MYCollectionUpdateTongYongDateActivity extends BaseActivity implements
        View.OnClickListener {

    @Bind(R.id.text_top_title)
    TextView titleText;

    private RelativeLayout selectTimeLayout, selectDateLayout;
    private TextView currentDateText, currentTimeText;

    private DatePicker datePicker, timePicker;
    String initialTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Launch extras are required here, because the title and the "time" value are both read
        // from this Bundle.
        Bundle savedIntent = getIntent().getExtras();
        super.onCreate(savedInstanceState);

        selectTimeLayout = (RelativeLayout) findViewById(R.id.selectTime);
        selectTimeLayout.setOnClickListener(this);
        selectDateLayout = (RelativeLayout) findViewById(R.id.selectDate);
        selectDateLayout.setOnClickListener(this);
        currentDateText = (TextView) findViewById(R.id.currentDate);
        currentTimeText = (TextView) findViewById(R.id.currentTime);
        titleText.setText(savedIntent.getString("text_top_titme"));
        initialTime = savedIntent.getString("time");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // An empty "time" extra shows the date part of now: the string in "yyyy-MM-dd HH:mm" form
        // is split at the space, so only the "yyyy-MM-dd" part is kept. Any other value is shown
        // exactly as passed.
        if("".equals(initialTime)){//使用初始化时间
            currentDateText.setText(now.split(" ")[0]);
        }else{//使用输入时间
            currentDateText.setText(initialTime);
        }
        // This call must come after currentTimeText is assigned, because initDatePickers writes
        // the current date-time into that view.
        initDatePickers();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh00023_activity_education_experience_date;
    }

    @OnClick(R.id.conservation)
    public void conservation(View view) {
        // Only the date view's text is put in the result; the time view's text is not returned.
        Intent resultIntent = new Intent();
        //把返回数据存入Intent
        resultIntent.putExtra("time", currentDateText.getText().toString());
        //设置返回数据
        setResult(RESULT_OK, resultIntent);
        //关闭活动
        finish();
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectDate:
                // Each picker opens with the text currently shown, so reopening starts from the
                // last choice.
                datePicker.show(currentDateText.getText().toString());
                break;
            case R.id.selectTime:
                timePicker.show(currentTimeText.getText().toString());
                break;
        }
    }

    private void initDatePickers() {
        // Both pickers get the same fixed start string and the current minute as their end string.
        // The date picker's handler keeps only the part before the space, while the time picker's
        // handler keeps the whole string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        currentTimeText.setText(now);
        datePicker = new DatePicker(this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                currentDateText.setText(time.split(" ")[0]);
            }
        }, "1900-01-01 00:00", now);
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(false);
        timePicker = new DatePicker(this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                currentTimeText.setText(time);
            }
        }, "1900-01-01 00:00", now);
        timePicker.showSpecificTime(true);
        timePicker.setIsLoop(true);
    }


}
