/*
 * Shows one feedback entry read-only. onCreate sets the header text, takes the item passed in the
 * launching intent's extras under "feedbackdetails" and copies its title and content into two
 * TextViews. The back button just finishes the activity.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.own.Hh0002_Own_SystemSetting.model.Hh0002_FeedbackItem;

public class Hh0002_OwnFeedbackDetailsActivity extends BaseActivity {

    /***
     * 返回
     */
    @OnClick(R.id.image_top_back)
    public void back(View v) { finish(); }

    @Bind(R.id.text_top_title)
    TextView topTitle;

    @Bind(R.id.feedbackdetails_title)
    TextView feedbackTitle;

    @Bind(R.id.input_feedbackdetails)
    TextView feedbackContent;

    Hh0002_FeedbackItem feedbackItem = new Hh0002_FeedbackItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topTitle.setText("意见反馈");

        // With no extras at all, the newly constructed item from the next line is shown. Otherwise
        // the extra must be an Hh0002_FeedbackItem, because the cast fails for any other type.
        Bundle bundle = getIntent().getExtras();
        feedbackItem = new Hh0002_FeedbackItem();
        if(bundle != null) {
            feedbackItem = (Hh0002_FeedbackItem)bundle.getSerializable("feedbackdetails");
        }

        feedbackTitle.setText(feedbackItem.getTitle());
        feedbackContent.setText(feedbackItem.getContent());


    }

    /***
     * 布局
     *
     * @return 布局资源id
     */
    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_feedbackdetails;
    }
}
