/*
 * Lets the user choose a sex and hands the choice back to the caller. onCreate shows the check
 * image for the sex passed in. Tapping a button stores that button's label in sex and moves the
 * check image to it, and save returns sex under text_user_sex with RESULT_OK.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;

/**
 * 修改性别页面
 */
public class Hh0002_UpdateUserSexActivity extends BaseActivity {
    @Bind(R.id.text_top_title) TextView title;
    @Bind(R.id.sex_man_img) ImageView manImage;
    @Bind(R.id.sex_women_img) ImageView womenImage;
    @Bind(R.id.sex_women) Button womenButton;
    @Bind(R.id.sex_man) Button manButton;
    /**
     * This changes when a sex button is tapped, or on open when the sex passed in is "女".
     * Otherwise, saving returns this default.
     */
    String sex="男";
    String userId;
    String token;

    @OnClick(R.id.image_back)
    public void back(View v) {
        setResult(RESULT_CANCELED);
        finish();


    }

    @OnClick(R.id.sex_women)
    public void sex_women(View v) {
        // sex takes the button's label text, so the returned value is whatever the layout shows on
        // that button.
        sex = womenButton.getText().toString();
        manImage.setVisibility(View.GONE);
        womenImage.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.sex_man)
    public void sex_man(View v) {
        sex=manButton.getText().toString();
        womenImage.setVisibility(View.GONE);
        manImage.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.conservation) public void conservation(View v) {
        Intent intent = new Intent();
        intent.putExtra("text_user_sex",sex);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_my_data_user_sex;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        // Only an exact "女" marks the women choice; any other value, null included, leaves sex at
        // its default and shows the man image. The intent must carry extras, or this read throws.
        if("女".equals(extras.getString("text_user_sex"))){
            sex = womenButton.getText().toString();
            manImage.setVisibility(View.GONE);
        }else{
            womenImage.setVisibility(View.GONE);
        }
        title.setText("个人信息");
    }
}
