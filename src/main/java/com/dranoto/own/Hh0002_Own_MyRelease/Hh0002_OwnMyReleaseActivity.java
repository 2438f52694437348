/*
 * Shows a menu screen titled 我的发布 with a back button and three rows. Each row opens one list
 * screen: videos, image-text posts, or articles. Clicks reach these methods through the matching
 * ViewBinder, and getLayoutResource supplies the layout.
 */
package com.dranoto.own.Hh0002_Own_MyRelease;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.own.Hh0002_Own_MyRelease.activity.Hh0002_ArticlesReleaseActivity;
import com.dranoto.own.Hh0002_Own_MyRelease.activity.Hh0002_Img_ArticlesReleaseActivity;
import com.dranoto.own.Hh0002_Own_MyRelease.activity.Hh0002_VideosReleaseActivity;

/**
 * 我的发布
 *
 */

public class Hh0002_OwnMyReleaseActivity extends BaseActivity {
    @Bind(R.id.text_top_title)
    TextView topTitle;
    
    /**
     * These handlers must keep their names and View parameter, because the binder calls each one
     * directly by name.
     */
    @OnClick(R.id.image_top_back)
    public void back (View view){
        finish();
    }
    //我的 视频
    @OnClick(R.id.linear_videos_container)
    public void linear_videos_container (View view){
        openActivity(Hh0002_VideosReleaseActivity.class);
    }
    //我的 图文
    @OnClick(R.id.linear_img_articles_container)
    public void linear_img_articles_container (View view){
        openActivity(Hh0002_Img_ArticlesReleaseActivity.class);
    }
    //我的 文章
    @OnClick(R.id.linear_articles_container)
    public void linear_articles_container (View view){
        openActivity(Hh0002_ArticlesReleaseActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topTitle.setText("我的发布");
    }
    @Override
    public int getLayoutResource() {
        // This layout must contain text_top_title, image_top_back and all three container ids,
        // because the binder requires every one of them.
        return R.layout.hh0002_activity_own_myrelease;
    }
}
