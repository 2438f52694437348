/*
 * Opens a live host's contribution ranking with the host's id "7" and checks its four period tabs.
 * It also checks the ranking request each page sends and the total page's rows. Moving the pager
 * to its last page makes the remaining pages load. The test then scans every recorded request for
 * ranking calls and confirms one per period. Clicking a total-ranking row must open that sender's
 * personal page.
 */
package com.dranoto.own;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.userinfo.ContibutionAllFragment;
import com.dranoto.own.userinfo.ContributionActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.ApiStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContributionTest {

    @Before
    public void logIn() {
        // Logged in as user "1"; the host id "7" comes only from the intent extra.
        Steps.logIn("1");
    }

    /** A live host's contribution ranking, by day, week, month and in total; a row opens the sender's page. */
    @Test
    public void ranksTheHostsContributorsByPeriod() {
        // as the live room (PublishForTeaActivity) opens it: the host's id
        ContributionActivity ranking = Robolectric.buildActivity(ContributionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContributionActivity.class).putExtra("id", "7")).setup().get();
        StandIn.awaitRequests();
        TabLayout tabs = (TabLayout) ranking.findViewById(R.id.tabLayout);
        assertEquals("日榜", tabs.getTabAt(0).getText().toString());
        // Of the four tabs, index 0 is the day board and index 3 is the total board.
        assertEquals("总榜", tabs.getTabAt(3).getText().toString());

        ViewPager pages = (ViewPager) ranking.findViewById(R.id.viewPager);
        // Pages not built at setup are created when the pager reaches index 3. Waiting afterwards
        // lets their ranking requests finish.
        pages.setCurrentItem(3);
        StandIn.awaitRequests();
        List<String> types = new ArrayList<>();
        // StandIn.requests() returns every recorded request. The loop keeps only ranking calls,
        // and each one must carry host id "7".
        for (ApiStandIn.Request request : StandIn.requests()) {
            if (request.path.equals("Api/Dranoto/getUserContributionList")) {
                assertEquals("7", request.fields.get("id"));
                types.add(request.fields.get("type"));
            }
        }
        // Exactly four types covering day, week, month and all means each period was requested
        // once.
        assertEquals(4, types.size());
        assertTrue(types.containsAll(Arrays.asList("day", "week", "month", "all")));

        RecyclerView total = null;
        // The total page is found by its fragment type. Its list is looked up under the id
        // recyclerView_week.
        for (Fragment page : ranking.getSupportFragmentManager().getFragments()) {
            if (page instanceof ContibutionAllFragment) {
                total = (RecyclerView) page.getView().findViewById(R.id.recyclerView_week);
            }
        }
        // Two contributors are listed. Row 0 shows the amount "1314" sent, and its container opens
        // the sender's page with uid "26".
        assertEquals(2, total.getAdapter().getItemCount());
        View first = total.getLayoutManager().findViewByPosition(0);
        assertEquals("1314", ((TextView) first.findViewById(R.id.fancontribution_send)).getText().toString());
        Steps.click(first.findViewById(R.id.contribution_item_container));
        Intent page = shadowOf(ranking).getNextStartedActivity();
        assertEquals(Hh0002_GetPersonalInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("26", page.getStringExtra("uid"));
    }
}
