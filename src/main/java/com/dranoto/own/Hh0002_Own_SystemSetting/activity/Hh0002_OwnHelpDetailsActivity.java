/*
 * Displays one help entry. onCreate sets the header text, reads an Hh0002_Help_FeedbackItem from
 * the intent extras under "helpdetails" and shows its title and content in the bound TextViews.
 * back finishes the activity.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.own.Hh0002_Own_SystemSetting.model.Hh0002_Help_FeedbackItem;

public class Hh0002_OwnHelpDetailsActivity extends BaseActivity {

    /***
     * 返回
     */
    @OnClick(R.id.image_top_back)
    public void back(View v) { finish(); }

    @Bind(R.id.text_top_title)
    TextView topTitle;

    @Bind(R.id.helpdetails_title)
    TextView helpTitle;

    @Bind(R.id.input_helpdetails)
    TextView helpContent;

    Hh0002_Help_FeedbackItem helpItem = new Hh0002_Help_FeedbackItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound views are used right after super.onCreate, so they must already be bound when
        // it returns.
        topTitle.setText("帮助");

        Bundle bundle = getIntent().getExtras();
        // This item is replaced by the extra when extras exist; otherwise it is what gets shown.
        helpItem = new Hh0002_Help_FeedbackItem();
        if(bundle != null) {
            helpItem = (Hh0002_Help_FeedbackItem)bundle.getSerializable("helpdetails");
        }

        helpTitle.setText(helpItem.getTitle());
        helpContent.setText(helpItem.getContent());
    }

    /***
     * 布局
     *
     * @return 布局资源id
     */
    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_helpdetails;
    }
}
