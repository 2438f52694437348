/*
 * Lets the user pick a year and hands it back to the calling screen. onCreate reads the
 * "tongyong_text" extra as the start value and falls back to the current year when that extra is
 * empty. initPickers then builds two DatePicker dialogs: one writes just the year into
 * currentDateView, the other writes a full date-time into currentTimeView. conservation returns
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

public class Hh31024_UpdateShipCreateTimeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.text_top_title)
    TextView titleText;
    private TextView currentDateView, currentTimeView;
    private RelativeLayout selectDateLayout, selectTimeLayout;
    // 年份选择器和时间选择器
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
        // Every findViewById and titleText access below comes after this call, so the layout must
        // be in place once it returns.
        super.onCreate(paramBundle);
        selectTimeLayout = (RelativeLayout) findViewById(R.id.selectTime);
        selectTimeLayout.setOnClickListener(this);

        selectDateLayout = (RelativeLayout) findViewById(R.id.selectDate);
        selectDateLayout.setOnClickListener(this);
        currentDateView = (TextView) findViewById(R.id.currentDate);
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        titleText.setText("建造年代");
        //显示初始数据
        initialText = bundle.getString("tongyong_text");
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // A missing extra gives null, which fails this test and goes to the else branch, so only
        // an empty string triggers the fallback.
        if ("".equals(initialText)) {
            // For text shaped yyyy-MM-dd HH:mm, splitting on "-" leaves the four-digit year as the
            // first piece, so the fallback shows only the year.
            String currentTime = date.split("-")[0];
            currentDateView.setText(currentTime);
        } else {
            currentDateView.setText(initialText);
        }
        // Must run after currentTimeView has been found, because initPickers writes into it
        // straight away.
        initPickers();
    }

    // 获得返回参数
    @OnClick(R.id.conservation)
    public void conservation(View v) {
        // Returns whatever currentDateView shows: the start value, or the year last chosen in the
        // picker.
        String ages = currentDateView.getText().toString();
        Intent returnIntent = new Intent();
        // Uses the same key the caller sent, so the caller reads the answer back under the key it
        // already knows.
        returnIntent.putExtra("tongyong_text", ages);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();//finish后销毁当前Activity，自动回到上一个Activity
    }

    // 返回按钮
    @OnClick(R.id.image_back)
    public void back(View v) {
        // No intent is attached, so the caller gets no data back on cancel.
        setResult(Activity.RESULT_CANCELED);
        finish();//finish后销毁当前Activity，自动回到上一个Activity
    }

    @Override
    public void onClick(View v) {
        // Only the two layouts registered in onCreate send clicks here; any other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.selectDate:
                // The text currently shown is passed as the picker's starting selection.
                datePicker.showYear(currentDateView.getText().toString());
                break;
            case R.id.selectTime:
                timePicker.show(currentTimeView.getText().toString());
                break;
        }
    }

    private void initPickers() {
        // The time view starts at the current moment, in the same pattern the pickers use.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        currentTimeView.setText(date);

        datePicker = new DatePicker(this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps only the part before the first "-", so currentDateView stays year-only
                // whatever the picker returns.
                String[] current = time.split("-");
                currentDateView.setText(current[0]);
            }
        }, "1900-01-01 00:00", "2050-01-01 00:00");
        // Both pickers share the same start and end bounds; here the year picker gets false for
        // both flags, while the time picker below gets true.
        datePicker.showSpecificTimeNoDay(false);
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
