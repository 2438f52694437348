/*
 * Shows the confirmation after a report has been sent. Each of the three buttons closes this
 * screen and then the report form through Hh21008_ReportActivity.instance, so the user goes back
 * past both screens.
 */
package com.dranoto.excellent_articles.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;

public class Hh21009_ReportActivity extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView titleView;

    @Override
    public int getLayoutResource() {
        return R.layout.hh21009_activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The returned extras are discarded; this screen reads no input.
        getIntent().getExtras();
        super.onCreate(savedInstanceState);
        titleView.setText("举报");
    }
    @OnClick(R.id.image_back)
    public void image_back(View view) {
        finish();
        Hh21008_ReportActivity.instance.finish();
    }
    @OnClick(R.id.close_text)
    public void close_text(View view) {
        finish();
        Hh21008_ReportActivity.instance.finish();
    }
    @OnClick(R.id.sure_but)
    public void sure_but(View view) {
        finish();
        Hh21008_ReportActivity.instance.finish();
    }
}
