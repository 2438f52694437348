/*
 * Edits one text value. The title and the starting text come from the launch extras. conservation
 * returns the edited text under "edit_text" with RESULT_OK and finishes, and back finishes with
 * RESULT_CANCELED and no data.
 */
package com.dranoto.square.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;

public class Hh31017_MyCollectionUpdateTongYongActivity extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView titleText;
    @Bind(R.id.edit_text)
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Bundle must be present, since both getString calls below read from it; the bound
        // views are written only after super.onCreate.
        Bundle savedIntent = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        titleText.setText(savedIntent.getString("text_top_title"));
        editText.setText(savedIntent.getString("edit_text"));
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.conservation)
    public void conservation(View view) {
        //新建Intent对象
        Intent resultIntent = new Intent();
        //把返回数据存入Intent
        resultIntent.putExtra("edit_text", editText.getText().toString());
        //设置返回数据
        setResult(RESULT_OK, resultIntent);
        //关闭活动
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh31017_activity_my_collection_update_tong_yong;
    }
}
