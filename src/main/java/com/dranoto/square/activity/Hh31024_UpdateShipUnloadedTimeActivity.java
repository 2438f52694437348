/*
 * Lets the user pick a date and hands it back to the calling screen. onCreate reads the
 * "tongyong_text" extra as the start value and falls back to today's date when that extra is
 * empty. initPickers builds one DatePicker that writes only the date part into currentDateView and
 * another that writes a full date-time into currentTimeView. conservation returns
 * currentDateView's text under the same key with RESULT_OK, and back returns RESULT_CANCELED with
 * no data.
 */
package com.dranoto.square.activity;

import android.app.Activity;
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

public class Hh31024_UpdateShipUnloadedTimeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.text_top_title)
    TextView titleText;
    private TextView currentDateView, currentTimeView;
    private RelativeLayout selectDateLayout, selectTimeLayout;
    // 日期选择器和时间选择器
    private DatePicker datePicker, timePicker;
    String initialText;

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_my_data_user_birthday;
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        //intent传递数据
        Bundle bundle = getIntent().getExtras();
        // The findViewById calls and the titleText access below rely on the layout being set up by
        // the time this returns.
        super.onCreate(paramBundle);
        selectTimeLayout = (RelativeLayout) findViewById(R.id.selectTime);
        selectTimeLayout.setOnClickListener(this);

        selectDateLayout = (RelativeLayout) findViewById(R.id.selectDate);
        selectDateLayout.setOnClickListener(this);
        currentDateView = (TextView) findViewById(R.id.currentDate);
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        titleText.setText("空载时间");
        //显示初始数据
        initialText = bundle.getString("tongyong_text");
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // A missing extra is null, not "", so it goes to the else branch; only an empty string
        // uses today's date.
        if ("".equals(initialText)) {
            // For yyyy-MM-dd HH:mm, splitting on the space keeps the yyyy-MM-dd part and drops the
            // time.
            String currentTime = date.split(" ")[0];
            currentDateView.setText(currentTime);
        } else {
            currentDateView.setText(initialText);
        }
        // Must follow the currentTimeView lookup, because initPickers sets that view's text.
        initPickers();
    }

    // 获得返回参数
    @OnClick(R.id.conservation)
    public void conservation(View v) {
        // Returns the date currently shown: either the start value or the last pick.
        String ages = currentDateView.getText().toString();
        Intent returnIntent = new Intent();
        // Uses the same key as the incoming extra, so the caller reads its answer where it sent
        // the question.
        returnIntent.putExtra("tongyong_text", ages);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();//finish后销毁当前Activity，自动回到上一个Activity
    }

    // 返回按钮
    @OnClick(R.id.image_back)
    public void back(View v) {
        // Cancel carries no intent, so the caller gets no returned text.
        setResult(Activity.RESULT_CANCELED);
        finish();//finish后销毁当前Activity，自动回到上一个Activity
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectDate:
                // The date now shown is passed in as the picker's starting selection.
                datePicker.show(currentDateView.getText().toString());
                break;
            case R.id.selectTime:
                timePicker.show(currentTimeView.getText().toString());
                break;
        }
    }

    private void initPickers() {
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // The time view starts at the current moment, formatted like the picker's own strings.
        currentTimeView.setText(date);

        datePicker = new DatePicker(this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker's result is cut at the first space, so currentDateView keeps only
                // yyyy-MM-dd.
                String[] current = time.split(" ");
                currentDateView.setText(current[0]);
            }
        }, "1900-01-01 00:00", "2050-01-01 00:00");
        // The date picker gets false for both flags while the time picker gets true; both share
        // the same bounds.
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(false);
        timePicker = new DatePicker(this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                currentTimeView.setText(time);
            }
        }, "1900-01-01 00:00", "2050-01-01 00:00");
        timePicker.showSpecificTime(true);
        timePicker.setIsLoop(true);

    }
}
