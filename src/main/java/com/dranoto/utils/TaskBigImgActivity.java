/*
 * A full-screen image viewer. onCreate builds one ImageView per path, starts a Glide load into
 * each, and hands the list to a ViewPagerAdapter on the layout's ViewPagerFixed, then jumps to the
 * start page. Tapping any page finishes the activity.
 */
package com.dranoto.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;

import java.util.ArrayList;

/**
 * 查看大图：extras "paths"（图片地址列表）与 "position"（字符串形式的起始下标），左右滑动切换，点击图片关闭
 */
public class TaskBigImgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = getIntent().getStringArrayListExtra("paths");
        ArrayList<View> views = new ArrayList<View>();
        // Without a paths extra, the pager still gets an adapter, just one with no pages.
        if (paths != null) {
            for (String path : paths) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Every image starts loading here at once, not when its page comes into view.
                Glide.with(this).load(path).into(imageView);
                views.add(imageView);
            }
        }
        ViewPagerFixed pager = (ViewPagerFixed) findViewById(R.id.task_big_img_pager);
        pager.setAdapter(new ViewPagerAdapter(views));
        String position = getIntent().getStringExtra("position");
        if (position != null) {
            // The start index arrives as a String and must parse as an int. For example, "2" opens
            // the third image.
            pager.setCurrentItem(Integer.parseInt(position));
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.task_big_img_activity;
    }
}
