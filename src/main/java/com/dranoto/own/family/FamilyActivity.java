/*
 * Opens the family page in the in-app web view by writing the title and the page URL into this
 * activity's own intent before WebviewActivity.onCreate runs. The URL carries the saved login
 * token as the token query parameter, and an empty token still yields "?token=".
 */
package com.dranoto.own.family;

import android.os.Bundle;

import com.dranoto.own.WebviewActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;

/**
 * 家族：在应用内网页中打开家族页，带上登录的 token
 */
public class FamilyActivity extends WebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("title", "家族");
        getIntent().putExtra("jump", Api.PORTAL_FAMILY_INDEX_URL + "?token=" + SharePrefsUtils.get(this, "user", "token", ""));
        super.onCreate(savedInstanceState);
    }
}
