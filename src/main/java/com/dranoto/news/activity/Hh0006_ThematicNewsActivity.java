/*
 * Presents thematic news through a single fragment in main_container. onCreate picks up a fragment
 * that the system restored, if any, and then calls showFragment, which adds a fragment only when
 * the field is still null and shows the existing one otherwise. The back image, bound by the view
 * binder, ends the screen with RESULT_OK.
 */
package com.dranoto.news.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.news.fragment.Hh0006_ThematicNewsFragment;

public class Hh0006_ThematicNewsActivity extends BaseActivity {
    /**
     * Null until showFragment creates a fragment or onCreate finds a restored one.
     */
    private Hh0006_ThematicNewsFragment thematicNewsFragment;


    @OnClick(R.id.news_image_back)
    public void back(View view) {
        // RESULT_OK is set ahead of finish so that a caller that asked for a result gets it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A restored fragment is already attached after re-creation; reusing it prevents a
            // duplicate in main_container.
            thematicNewsFragment = (Hh0006_ThematicNewsFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.main_container);
        }
        showFragment(2);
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
        return R.layout.hh0003_activity_thematic_news;
    }
    /**
     * 隐藏fragment
     */
    private void hideFragment(FragmentTransaction fragmentTransaction){
        // Skipped on a fresh start, when no fragment exists yet.
        if(thematicNewsFragment !=null){
            fragmentTransaction.hide(thematicNewsFragment);
        }
    }

    /**
     * 显示fragment
     */
    private void showFragment(int item) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // For a recovered fragment, this hide and the show below run in the same transaction, so
        // the fragment stays visible.
        hideFragment(fragmentTransaction);
        switch (item) {
            // Only this value is handled, and commit runs only inside this case.
            case 2:
                if (thematicNewsFragment == null) {
                    thematicNewsFragment = new Hh0006_ThematicNewsFragment();
                    fragmentTransaction.add(R.id.main_container, thematicNewsFragment);
                } else {
                    fragmentTransaction.show(thematicNewsFragment);
                }
                fragmentTransaction.commit();
                break;
        }
    }


}
