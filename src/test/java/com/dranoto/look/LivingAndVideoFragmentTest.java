package com.dranoto.look;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranoto.Hh0001_MainActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.home.model.VideoItem;
import com.dranoto.look.activity.Hh41001_VideoZoneListActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailActivity;
import com.dranoto.look.activity.Hh41002_VideoDetailMyReleaseActivity;
import com.dranoto.look.fragment.Hh41001_LivingAndVideoFragment;
import com.dranoto.testsupport.StandIn;
import com.dranoto.utils.SharePrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LivingAndVideoFragmentTest {

    private Hh0001_MainActivity host;
    private ViewPager pager;

    /** The main shell with a stored session, switched to its video tab. */
    @Before
    public void openTheVideoTab() {
        SharePrefsUtils.put(RuntimeEnvironment.getApplication(), "user", "token", "tok");
        SharePrefsUtils.put(RuntimeEnvironment.getApplication(), "user", "userId", "7");
        host = Robolectric.buildActivity(Hh0001_MainActivity.class).setup().get();
        StandIn.awaitRequests();
        host.findViewById(R.id.main_video).performClick();
        StandIn.awaitRequests();
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Hh41001_LivingAndVideoFragment) {
                pager = (ViewPager) fragment.getView().findViewById(R.id.viewPager);
            }
        }
    }

    private RecyclerView page(int index) {
        pager.setCurrentItem(index);
        StandIn.awaitRequests();
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return (RecyclerView) page.getView().findViewById(R.id.recyclerView_video);
    }

    private void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.awaitRequests();
    }

    /** Job 2: a free live opens the live room with its item; a paid replay is refused on a short balance, then paid. */
    @Test
    public void opensALiveAndPaysForAReplay() {
        RecyclerView lives = page(0);
        assertEquals(3, lives.getAdapter().getItemCount());

        row(lives, 0).findViewById(R.id.item_linear_video_container).performClick();
        Intent live = shadowOf(host).getNextStartedActivity();
        assertEquals("com.dranoto.living.LivingActivity", live.getComponent().getClassName());
        assertEquals("1001", ((VideoItem) live.getSerializableExtra("videoItem")).getRoom_id());

        ((MyApplication) RuntimeEnvironment.getApplication()).setBalance("5");
        row(lives, 1).findViewById(R.id.item_linear_video_container).performClick();
        confirm();
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        ((MyApplication) RuntimeEnvironment.getApplication()).setBalance("50");
        row(lives, 1).findViewById(R.id.item_linear_video_container).performClick();
        confirm();
        assertEquals("801", StandIn.lastRequest("Api/Work/payVideo").fields.get("video_id"));
        assertEquals("10", StandIn.lastRequest("Api/Work/payVideo").fields.get("price"));
        assertEquals("付费成功", ShadowToast.getTextOfLatestToast());
        Intent replay = shadowOf(host).getNextStartedActivity();
        assertEquals(Hh41002_VideoDetailMyReleaseActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("901", replay.getStringExtra("id"));
    }

    /** Job 2: a paid live goes through payChannel; a hot video opens its detail; a paid column goes through payVideoColumn. */
    @Test
    public void paysForALiveOpensAHotVideoAndBuysAColumn() {
        ((MyApplication) RuntimeEnvironment.getApplication()).setBalance("100");
        RecyclerView lives = page(0);
        row(lives, 2).findViewById(R.id.item_linear_video_container).performClick();
        confirm();
        assertEquals("802", StandIn.lastRequest("Api/Dranoto/payChannel").fields.get("video_id"));
        assertEquals("com.dranoto.living.LivingActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        RecyclerView videos = page(1);
        assertEquals(2, videos.getAdapter().getItemCount());
        row(videos, 0).findViewById(R.id.linear_item_home_latest_container).performClick();
        Intent video = shadowOf(host).getNextStartedActivity();
        assertEquals(Hh41002_VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("701", video.getStringExtra("id"));
        assertEquals("0", video.getStringExtra("posi"));

        RecyclerView columns = page(2);
        assertEquals(1, columns.getAdapter().getItemCount());
        row(columns, 0).findViewById(R.id.item_linear_news_container).performClick();
        confirm();
        assertEquals("61", StandIn.lastRequest("Api/Work/payVideoColumn").fields.get("column_id"));
        Intent column = shadowOf(host).getNextStartedActivity();
        assertEquals(Hh41001_VideoZoneListActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("61", column.getStringExtra("col_id"));
    }

    /** The row at position, scrolled into view and laid out (again once its requests are answered). */
    private static View row(RecyclerView list, int position) {
        for (int pass = 0; pass < 2; pass++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            StandIn.awaitRequests();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
