/*
 * Shows the "my collection" menu: a titled screen whose back image closes it and whose container
 * rows each open one collection list activity. Clicks reach these methods through the paired
 * $$ViewBinder, which calls them by name, so each must stay public and take a View.
 */
package com.dranoto.own.Hh0002_Own_MyCollection;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.activity.Hh0002_Img_ArticlesCollectionActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.activity.Hh0002_NewsCollectionActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.activity.Hh0002_NewsMediaCollectionActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.activity.Hh0002_NewsSpecialCollectionActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.activity.Hh0002_PreviousClassCollectionActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.activity.Hh0002_VideosCollectionActivity;

/**
 * 我的 -收藏
 */

public class Hh0002_OwnMyCollectionActivity extends BaseActivity{
    /**
     * Filled by the binder and first read in onCreate.
     */
    @Bind(R.id.text_top_title)
    TextView  topTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // topTitle is used here, so the view must already be bound by the time super.onCreate
        // returns.
        topTitle.setText("我的收藏");
    }

    @Override
    public int getLayoutResource() {
        // This layout must contain text_top_title, image_top_back and all seven container ids the
        // binder requires.
        return R.layout.hh0002_activity_own_mycollection;
    }

    @OnClick(R.id.image_top_back)
    public void back(View view){
        // finish closes only this screen and returns to the activity below it.
        finish();
    }
    @OnClick(R.id.linear_news_container)
    public void linear_news_container(View view){
        openActivity(Hh0002_NewsCollectionActivity.class);

    }
    @OnClick(R.id.linear_meidanews_container)
    public void linear_meidanews_container(View view){
        openActivity(Hh0002_NewsMediaCollectionActivity.class);
    }
    @OnClick(R.id.linear_specialnews_container)
    public void linear_specialnews_container(View view){
        openActivity(Hh0002_NewsSpecialCollectionActivity.class);
    }
    @OnClick(R.id.linear_previous_container)
    public void linear_previous_container(View view){
        openActivity(Hh0002_PreviousClassCollectionActivity.class);
    }
    @OnClick(R.id.linear_img_articles_container)
    public void linear_img_articles_container(View view){
        openActivity(Hh0002_Img_ArticlesCollectionActivity.class);
    }
    @OnClick(R.id.linear_videos_container)
    public void linear_videos_container(View view){
        openActivity(Hh0002_VideosCollectionActivity.class);
    }
    /**
     * Opens the same image-articles collection screen as linear_img_articles_container. None of
     * these handlers reads its view argument.
     */
    @OnClick(R.id.linear_articles_container)
    public void linear_articles_container(View view){
        openActivity(Hh0002_Img_ArticlesCollectionActivity.class);
    }


}
