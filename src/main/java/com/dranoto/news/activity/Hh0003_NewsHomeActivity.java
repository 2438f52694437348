/*
 * Shows the news home screen inside one fragment, but only to a signed-in user. onCreate first
 * reads the stored user id. With none, it sends the user to login and closes. Otherwise it reuses
 * a fragment the system restored, or adds a new one through showFragment. The view binder routes
 * taps on the search row and the back image to search_linear and back.
 */
package com.dranoto.news.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.login.LoginActivity;
import com.dranoto.news.fragment.Hh0003_NewsHomeFragment;
import com.dranoto.search.activity.Hh51011_SearchNewsActivity;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

/**
 * 使用Fragment
 */
public class Hh0003_NewsHomeActivity extends BaseActivity {
    /**
     * Kept across calls so showFragment can tell whether to add a new fragment or show the
     * existing one; null until one of those happens.
     */
    private Hh0003_NewsHomeFragment newsHomeFragment;



    @OnClick(R.id.search_linear)
    public void search_linear(View view) {
        openActivity(Hh51011_SearchNewsActivity.class);
    }

    @OnClick(R.id.news_image_back)
    public void back(View view) {
        // The result is set before finish so that a caller that started this screen for a result
        // receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads key userId from the "user" store, passing "" as the default value.
        String userid = (String)SharePrefsUtils.get(Hh0003_NewsHomeActivity.this, "user", "userId", "");
        if(StringUtils.isEmpty(userid))
        {
            // Without a user id the activity opens login and finishes, and fragment setup is
            // skipped entirely.
            openActivity(LoginActivity.class);
            finish();
        }
        else{
            if (savedInstanceState != null) {
                // On re-creation the fragment manager has already restored the old fragment into
                // main_container; picking it up here stops showFragment from adding a second copy.
                newsHomeFragment = (Hh0003_NewsHomeFragment) getSupportFragmentManager().findFragmentById(R.id.main_container);
            }
            showFragment(2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    public int getLayoutResource() {
        return R.layout.hh0003_activity_news_home;
    }
    /**
     * 隐藏fragment
     */
    private void hideFragment(FragmentTransaction fragmentTransaction){
        // Null on a fresh start, so nothing is hidden the first time.
        if(newsHomeFragment !=null){
            fragmentTransaction.hide(newsHomeFragment);
        }
    }

    /**
     * 显示fragment
     */
    private void showFragment(int item) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hide and show go into the same transaction: a restored fragment is hidden and then shown
        // again, so it is visible once commit runs.
        hideFragment(fragmentTransaction);
        // Only item 2 is handled, and commit is reached only inside that case.
        switch (item) {
            case 2:
                if (newsHomeFragment == null) {
                    newsHomeFragment = new Hh0003_NewsHomeFragment();
                    fragmentTransaction.add(R.id.main_container, newsHomeFragment);
                } else {
                    fragmentTransaction.show(newsHomeFragment);
                }
                fragmentTransaction.commit();
                break;
        }
    }


}
