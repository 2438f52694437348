/*
 * Shows the system settings screen, with a back button and two rows that open the
 * help-and-feedback and about activities through openActivity. The click methods are reached
 * through the ViewBinder's listeners. titleText is written after super.onCreate returns, so this
 * relies on the base class having bound the views by then.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.own.Hh0002_Own_SystemSetting.activity.Hh0002_Own_HelpAndFeedback_Activity;
import com.dranoto.own.setting.AboutActivity;

/**
 * 系统设置：帮助与反馈、关于我们
 */
public class Hh0002_Own_Sys_SettingActivity extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView titleText;

    @OnClick(R.id.image_top_back)
    public void back(View view) {
        finish();
    }

    // 帮助与反馈
    @OnClick(R.id.linear_setting_help_feedback)
    public void helpAndFeedback(View view) {
        openActivity(Hh0002_Own_HelpAndFeedback_Activity.class);
    }

    // 关于我们
    @OnClick(R.id.linear_setting_about)
    public void about(View view) {
        openActivity(AboutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("系统设置");
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_own_syssetting;
    }
}
