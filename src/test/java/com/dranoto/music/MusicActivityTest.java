/*
 * Checks the music picker's full round trip. It searches the 网络 tab, downloads the first result
 * and uses it, which finishes the screen with the saved file's path as its result. A fresh picker
 * then has to list that file on its 本地 tab, so the download must persist on disk between the two
 * screens. Fragments are looked up by type through the activity's fragment manager.
 */
package com.dranoto.music;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

    /** Search a song on the 网络 tab, download it, use it (its path goes back); then 本地 lists it. */
    @Test
    public void downloadsASongAndHandsItsPathBack() {
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, new Intent()).setup().get();
        TabLayout tabs = (TabLayout) music.findViewById(R.id.tabLayout);
        assertEquals("本地", tabs.getTabAt(0).getText());
        assertEquals("网络", tabs.getTabAt(1).getText());
        ((ViewPager) music.findViewById(R.id.viewPager)).setCurrentItem(1);
        StandIn.awaitRequests();

        Fragment net = fragment(music, NetMusicFragment.class);
        ((EditText) net.getView().findViewById(R.id.edit_search_music)).setText("海");
        Steps.click(net.getView().findViewById(R.id.btn_search_music));
        assertEquals("海", StandIn.lastRequest("Api/Dranoto/searchSong").fields.get("keyword"));
        RecyclerView songs = (RecyclerView) net.getView().findViewById(R.id.recyclerView_music);
        assertEquals(2, songs.getAdapter().getItemCount());
        // Row 0's button starts with the download label.
        Button button = (Button) songs.getChildAt(0).findViewById(R.id.btn_download);
        assertEquals("下载", button.getText().toString());

        // After the download the same row's button shows the use label, and the button is fetched
        // again from row 0 before it is read.
        Steps.click(button);
        button = (Button) songs.getChildAt(0).findViewById(R.id.btn_download);
        assertEquals("使用", button.getText().toString());
        Steps.click(button);
        // Using the song ends the activity with RESULT_OK and the file's absolute path under
        // "path".
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        String path = shadowOf(music).getResultIntent().getStringExtra("path");
        assertTrue(path.endsWith("/music/海鸥.mp3"));
        // The saved file must exist at that path and be 4170 bytes long.
        assertEquals(4170, new File(path).length());
        assertTrue(music.isFinishing());

        // A new picker starts on the local tab, which lists the one downloaded file by its name
        // without the extension.
        MusicActivity again = Robolectric.buildActivity(MusicActivity.class, new Intent()).setup().get();
        StandIn.awaitRequests();
        RecyclerView local = (RecyclerView) fragment(again, LocalMusicFragment.class).getView().findViewById(R.id.recyclerView_music);
        assertEquals(1, local.getAdapter().getItemCount());
        assertEquals("海鸥", ((TextView) local.getChildAt(0).findViewById(R.id.music_name)).getText().toString());
    }

    /**
     * Returns the first attached fragment that is an instance of type; if none matches it throws
     * AssertionError naming the type.
     */
    private static Fragment fragment(MusicActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
