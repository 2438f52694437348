/*
 * Lets the user pick a birthday and hands it back to the caller as the activity result. onCreate
 * shows the birthday passed in, or today's date when that is empty. It then builds two pickers
 * whose results write into the date and time texts. Tapping a row opens its picker at the text
 * currently shown; save returns the date text with RESULT_OK, and back returns RESULT_CANCELED.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 修改生日页面
 */
public class Hh0002_UpdateUserBirthdayActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.text_top_title) TextView title;
    private RelativeLayout timeLayout;
    private RelativeLayout dateLayout;
    private TextView timeText;
    private TextView dateText;
    private DatePicker timePicker;
    private DatePicker datePicker;

    String birthday;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent must carry extras with text_user_birthday; with no extras at all, the read of
        // birthday below throws.
        Bundle extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        timeLayout = (RelativeLayout) findViewById(R.id.selectTime);
        timeLayout.setOnClickListener(this);
        dateLayout = (RelativeLayout) findViewById(R.id.selectDate);
        dateLayout.setOnClickListener(this);
        dateText = (TextView) findViewById(R.id.currentDate);
        timeText= (TextView) findViewById(R.id.currentTime);
        title.setText("个人信息");
        birthday = extras.getString("text_user_birthday");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        if ("".equals(birthday)) {
            // now looks like yyyy-MM-dd HH:mm, so splitting at the space keeps only the yyyy-MM-dd
            // part.
            dateText.setText(now.split(" ")[0]);
        } else {
            dateText.setText(birthday);
        }
        initPickers();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_my_data_user_birthday;
    }

    @OnClick(R.id.conservation) public void conservation(View v) {
        Intent intent = new Intent();

        // Whatever dateText shows at save time is returned, whether it was picked or left as
        // opened.
        intent.putExtra("text_user_birthday",dateText.getText().toString());

        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick(R.id.image_back)
    public void back(View v) {
        setResult(RESULT_CANCELED);
        finish();


    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.selectTime:
                timePicker.show(timeText.getText().toString());
                break;
            case R.id.selectDate:
                datePicker.show(dateText.getText().toString());
                break;
            default:
        }
    }

    /**
     * Must run after dateText and timeText are found, since both handlers and the setText below
     * use them. Both pickers span 1900-01-01 00:00 to the current minute. The date picker hides
     * the time, does not loop, and its handler drops the time part. The time picker shows the
     * time, loops, and keeps the full string.
     */
    private void initPickers() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        timeText.setText(now);

        datePicker = new DatePicker(this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                dateText.setText(time.split(" ")[0]);
            }
        }, "1900-01-01 00:00", now);
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(false);

        timePicker = new DatePicker(this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                timeText.setText(time);
            }
        }, "1900-01-01 00:00", now);
        timePicker.showSpecificTime(true);
        timePicker.setIsLoop(true);
    }
}
