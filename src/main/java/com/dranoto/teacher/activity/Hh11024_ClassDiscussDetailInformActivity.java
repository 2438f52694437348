/*
 * Overrides back so the screen closes only once the server has answered for msg_id, returning the
 * message's read flag and the original list position.
 */
package com.dranoto.teacher.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;

/**
 * Same class discussion detail, opened from a message list. On back it reports the message's read
 * flag and its list position to the caller.
 */
public class Hh11024_ClassDiscussDetailInformActivity extends Hh11024_ClassDiscussDetailActivity {

    @Override
    public void back(View view) {
        // Read before the request and kept final so the callback can return it.
        final String listPosition = getIntent().getExtras().getString("posi");
        JSONObject haveRead = new JSONObject();
        haveRead.put("msg_id", getIntent().getExtras().getString("msg_id"));
        Api.getLkInfoList_180522(this, haveRead, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int requestCode, JSONObject jsonObject) {
                // The flag is taken from the "data" object of the reply.
                String readFlag = jsonObject.getJSONObject("data").getString("flag");
                Intent intent = new Intent();
                intent.putExtra("read_flag", readFlag);
                intent.putExtra("posi", listPosition);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void requestFailure(int requestCode, String msg) {
                // A 504 failure sends the user to log in again. Any failure finishes without
                // setResult, so the caller sees RESULT_CANCELED and no read flag.
                if (504 == requestCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }
}
