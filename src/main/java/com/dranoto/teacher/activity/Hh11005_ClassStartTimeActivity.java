/*
 * Chooses a class start time: onCreate shows the time from the class_start_time extra, or the
 * current time in yyyy-MM-dd HH:mm form when that extra is empty. It also builds two DatePicker
 * dialogs, opened by tapping the date and time rows. The date dialog writes only the date part
 * into the date text, and the time dialog writes a full date-and-time string into the time text.
 * Save returns just the time text under class_start_time with RESULT_OK.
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

public class Hh11005_ClassStartTimeActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These rows and texts are found in onCreate and the pickers built in initDatePickers, not by
     * the binder, so all are null before onCreate runs.
     */
    private RelativeLayout selectTimeLayout;
    private DatePicker timeDatePicker;
    private TextView currentTimeText;

    private RelativeLayout selectDateLayout;
    private DatePicker dateDatePicker;
    private TextView currentDateText;
    @Bind(R.id.text_top_title)
    TextView topTitle;
    String classStartTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle d=getIntent().getExtras();
        super.onCreate(savedInstanceState);
        selectTimeLayout = (RelativeLayout) findViewById(R.id.selectTime);
        selectTimeLayout.setOnClickListener(this);
        selectDateLayout = (RelativeLayout) findViewById(R.id.selectDate);
        selectDateLayout.setOnClickListener(this);
        currentDateText = (TextView) findViewById(R.id.currentDate);
        currentTimeText= (TextView) findViewById(R.id.currentTime);

        topTitle.setText("开课时间");
        classStartTime=d.getString("class_start_time");
        String s = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // Only an empty string selects the current time; a null extra takes the else branch, and
        // the TextView shows empty text.
        if("".equals(classStartTime)){
            currentTimeText.setText(s);
        }else {
            currentTimeText.setText(classStartTime);
        }

        // Runs after the time text is set and touches only the date text and the pickers, so the
        // incoming time survives.
        initDatePickers();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh11005_activity_create_class_class_start_time;
    }
    @OnClick(R.id.conservation) // 保存
    public void conservation(View view) {
        Intent intent=new Intent();
        intent.putExtra("class_start_time",currentTimeText.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }
    @OnClick(R.id.image_back) // 返回事件。
    public void back(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }
    @Override
    public void onClick(View view) {
        // Each picker opens on the text currently shown, so a reopened dialog starts from the last
        // choice; clicks from any other id are ignored.
        switch (view.getId()) {
            case R.id.selectDate:
                dateDatePicker.show(currentDateText.getText().toString());
                break;
            case R.id.selectTime:
                timeDatePicker.show(currentTimeText.getText().toString());
                break;
        }
    }

    //选择时间
    private void initDatePickers() {
        //当前时间
        String s = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // split(" ")[0] keeps the part before the space, the yyyy-MM-dd date, so the date text
        // always starts at today whatever time was passed in.
        currentDateText.setText(s.split(" ")[0]);

        // 通过自定义控件DatePicker获取日期
        dateDatePicker = new DatePicker(this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                currentDateText.setText(time.split(" ")[0]);
            }

        }, "1900-01-01 00:00", "2200-01-01 00:00");
        dateDatePicker.showSpecificTime(false); // 不显示时和分
        dateDatePicker.setIsLoop(false); // 不允许循环滚动

        // 通过自定义控件DatePicker获取时间
        timeDatePicker = new DatePicker(this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                currentTimeText.setText(time);
            }

        }, "1900-01-01 00:00", "2200-01-01 00:00");
        timeDatePicker.showSpecificTime(true); // 显示时和分
        timeDatePicker.setIsLoop(true); // 允许循环滚动
    }
}
