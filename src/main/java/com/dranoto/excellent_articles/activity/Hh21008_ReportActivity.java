/*
 * Shows a report form for one item and sends the typed text to the server. onCreate reads the item
 * id and a source flag from the launching intent, and the submit handler picks one of three Api
 * calls by that flag. Each failure shows the server message, and code 504 sends the user to log in
 * again. The static instance lets the confirmation screen Hh21009_ReportActivity close this form
 * when the user dismisses it.
 */
package com.dranoto.excellent_articles.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.MaxLengthWatcher;
import com.dranoto.utils.SharePrefsUtils;

/**
 * 举报
 */

public class Hh21008_ReportActivity extends BaseActivity {

    /**
     * Identifier of the reported item, read from the "id" extra and sent unchanged as the
     * request's id.
     */
    private String id;

    /**
     * Source flag from the "flg" extra. "friends" and "video" each choose their own Api call, and
     * any other value, null included, falls through to the live report.
     */
    private String reportSource;

    /**
     * Set to the most recently created form in onCreate. Hh21009_ReportActivity calls finish on it
     * from each of its buttons.
     */
    public static Hh21008_ReportActivity instance = null;

    @Bind(R.id.report_edit)
    EditText reportEdit;

    @Bind(R.id.text_top_title)
    TextView titleView;

    @Override
    public int getLayoutResource() {
        return R.layout.hh21008_activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        instance = Hh21008_ReportActivity.this;
        titleView.setText("举报");
        id = bundle.getString("id");
        reportSource = bundle.getString("flg");
        reportEdit.addTextChangedListener(new MaxLengthWatcher(this, 1000, reportEdit));
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        // Leaving by the back arrow also reports success to the caller.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.btn_sign_out)
    public void btn_sign_out(View view) {
        // Only text that is exactly empty is refused; text made only of spaces is still sent.
        if ("".equals(reportEdit.getText().toString())) {
            toast("内容不能为空");
        } else {
            // The token stored under "user"/"token" in shared preferences goes with every report,
            // with the given default used when none is stored.
            String token = (String) SharePrefsUtils.get(Hh21008_ReportActivity.this, "user", "token", "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            jsonObject.put("id", id);
            jsonObject.put("text", reportEdit.getText().toString());
            // Only this branch adds table_name; the video and live requests carry just token, id
            // and text.
            if ("friends".equals(reportSource)) {
                jsonObject.put("table_name", "HhWonderfulArticle");
                Api.report(Hh21008_ReportActivity.this, jsonObject, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int code, JSONObject data) {
                        // On success the friends and video branches open the confirmation screen
                        // and leave this form open, because that screen closes it through
                        // instance.
                        toast("成功");
                        Intent intent = new Intent(Hh21008_ReportActivity.this, Hh21009_ReportActivity.class);
                        Hh21008_ReportActivity.this.startActivity(intent);
                    }

                    @Override
                    public void requestFailure(int code, String message) {
                        toast(message);
                        // A 504 failure sends the user to log in again and closes the form; any
                        // other code only shows the message and keeps the typed text.
                        if (504 == code) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });
            } else if ("video".equals(reportSource)) {
                Api.doReportVdo(Hh21008_ReportActivity.this, jsonObject, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int code, JSONObject data) {
                        toast("成功");
                        Intent intent = new Intent(Hh21008_ReportActivity.this, Hh21009_ReportActivity.class);
                        Hh21008_ReportActivity.this.startActivity(intent);
                    }

                    @Override
                    public void requestFailure(int code, String message) {
                        toast(message);
                        if (504 == code) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });
            } else {
                Api.doReportLive(Hh21008_ReportActivity.this, jsonObject, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int code, JSONObject data) {
                        toast("成功");
                        // The live branch has no confirmation screen and simply closes the form
                        // after the toast.
                        finish();
                    }

                    @Override
                    public void requestFailure(int code, String message) {
                        toast(message);
                        if (504 == code) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });
            }
        }
    }
}
