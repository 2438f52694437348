/*
 * Shows a list of photo file paths one per page in a ViewPager, lets the user delete the photo on
 * screen, and hands the remaining paths back to the caller. onCreate copies the paths from the
 * launching intent into paths. The adapter, the title and the delete button all read that list,
 * and the delete button changes it. After each deletion the adapter rebuilds every page, so the
 * pager shows the shorter list. Every way out goes through onBackPressed, which puts paths into
 * the result intent with RESULT_OK and finishes.
 */
package com.dranoto.photopicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranoto.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the chosen photos one page each, opened by PhotoPreviewIntent; "删除" drops the photo on
 * screen. Going back returns the photos that are left under "preview_result" with RESULT_OK.
 */
public class PhotoPreviewActivity extends AppCompatActivity {

    /**
     * Key for the ArrayList<String> of file paths to show; a missing list opens an empty preview.
     */
    public static final String EXTRA_PHOTOS = "extra_photos";
    /**
     * Key for the zero-based index of the first page shown; it defaults to 0 when absent.
     */
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    /**
     * Key under which the paths that are left go back to the caller.
     */
    public static final String EXTRA_RESULT = "preview_result";

    /**
     * Working list of paths: the pager, title and delete button read it, a deletion shrinks it,
     * and it is the list returned as the result.
     */
    private ArrayList<String> paths;
    private ViewPager viewPager;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_preview_activity);
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        // The extra is copied into a new list, so removals change only this activity's list; a
        // missing extra gives an empty list rather than null.
        paths = given == null ? new ArrayList<String>() : new ArrayList<>(given);
        titleView = (TextView) findViewById(R.id.photo_preview_activity_title);
        viewPager = (ViewPager) findViewById(R.id.photo_preview_activity_pager);
        // The adapter is set before setCurrentItem below, so the pager has pages to move to.
        viewPager.setAdapter(new PreviewAdapter());
        // The title is refreshed on every page change so it always shows the page on screen.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        // ViewPager clamps an out-of-range index to the last page, and ignores the call while
        // there are no pages.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0));
        // Called directly because no page-selected event fires when the start page is already 0.
        updateTitle();

        findViewById(R.id.photo_preview_activity_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button shares onBackPressed, so it also returns the result.
                onBackPressed();
            }
        });
        findViewById(R.id.photo_preview_activity_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no photos there is no current page to remove.
                if (paths.isEmpty()) {
                    return;
                }
                // getCurrentItem is an int, so this removes by index. Example: with 3 photos on
                // the second page (index 1), 2 are left and that page then shows the photo that
                // was at index 2.
                paths.remove(viewPager.getCurrentItem());
                // Deleting the only photo closes the preview at once and returns an empty list.
                if (paths.isEmpty()) {
                    onBackPressed();
                    return;
                }
                // Together with POSITION_NONE in the adapter, this discards all pages and rebuilds
                // them from the shorter list. The title is refreshed afterwards because the
                // current index may have moved.
                viewPager.getAdapter().notifyDataSetChanged();
                updateTitle();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK, even when nothing was deleted, so the caller can read
        // preview_result after every return from this screen.
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Shows a 1-based position over the count: index 1 of 3 photos reads "2/3". An empty list
     * shows no text.
     */
    private void updateTitle() {
        titleView.setText(paths.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + paths.size());
    }

    /**
     * Builds one page per path when the pager asks for it; the ImageView itself is the page's key
     * object, which isViewFromObject compares by identity.
     */
    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoPreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide loads the file into the view and shows default_img until the file is loaded.
            Glide.with(PhotoPreviewActivity.this).load(new File(paths.get(position)))
                    .placeholder(R.drawable.default_img).into(imageView);
            // The page fills the whole pager.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after a deletion.
            return POSITION_NONE;
        }
    }
}
