/*
 * Robolectric tests of Hh11023_ApprenticeActivity, a teacher screen with a pending-requests tab
 * and a history tab, both found among the activity's support fragments. Each test logs in as user
 * 7 and builds the activity with msg_id "teacher". It then calls StandIn.awaitRequests before
 * checking the requests sent and the views shown. The first test drives agree, refuse and delete
 * on the single pending row, and each action is confirmed through a dialog. The second puts a
 * failing history answer in place first and checks that a refresh brings the list back.
 */
package com.dranoto.teacher;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranoto.R;
import com.dranoto.teacher.activity.Hh11023_ApprenticeActivity;
import com.dranoto.teacher.fragment.Hh11023_ApprenticeListFragment;
import com.dranoto.teacher.fragment.Hh11023_ApprenticeToBeAuditedFragment;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ApprenticeTest {

    @Before
    public void logIn() {
        Steps.logIn("7");
    }

    /**
     * Walks the fragments held by the activity's support manager and returns the root view of the
     * first one of the given class. Fragments are attached by setup(), so this is only called on a
     * built activity. If no such tab is attached, the test fails with an AssertionError naming the
     * class.
     */
    private static View tabOf(Hh11023_ApprenticeActivity activity, Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /**
     * Both tabs use the same recyclerView_all id, so the lookup starts from the tab's own view and
     * not from the activity, which could find the other tab's list.
     */
    private static RecyclerView listOf(Hh11023_ApprenticeActivity activity, Class<? extends Fragment> tab) {
        return (RecyclerView) tabOf(activity, tab).findViewById(R.id.recyclerView_all);
    }

    /** Requests to be taught are accepted, refused or deleted; the history lists the apprentices. */
    @Test
    public void acceptsRefusesAndDeletesRequestsAndShowsTheHistory() {
        Hh11023_ApprenticeActivity apprentices = Robolectric.buildActivity(Hh11023_ApprenticeActivity.class,
                new Intent().putExtra("msg_id", "teacher")).setup().get();
        StandIn.awaitRequests();
        // The msg_id extra from the opening intent is sent on to haveRead when the screen opens.
        assertEquals("teacher", StandIn.lastRequest("Api/MyInformation/haveRead").fields.get("msg_id"));
        RecyclerView pending = listOf(apprentices, Hh11023_ApprenticeToBeAuditedFragment.class);
        assertEquals(1, pending.getAdapter().getItemCount());
        assertEquals(1, listOf(apprentices, Hh11023_ApprenticeListFragment.class).getAdapter().getItemCount());

        // All three actions reuse row 0 and expect id 131 again, so the test relies on the pending
        // list still holding that row after each confirmed action.
        Steps.row(pending, 0).findViewById(R.id.agree).performClick();
        // Each request is looked up only after the confirmation dialog is answered.
        Steps.confirm();
        assertEquals("131", StandIn.lastRequest("Api/SchoolmateAssForTech/accpectTeacherRequest").fields.get("id"));
        assertEquals("通过成功", ShadowToast.getTextOfLatestToast());

        Steps.row(pending, 0).findViewById(R.id.pass).performClick();
        Steps.confirm();
        assertEquals("131", StandIn.lastRequest("Api/SchoolmateAssForTech/refuseTeacherRequest").fields.get("id"));
        assertEquals("驳回成功", ShadowToast.getTextOfLatestToast());

        Steps.row(pending, 0).findViewById(R.id.delete_but).performClick();
        Steps.confirm();
        assertEquals("131", StandIn.lastRequest("Api/SchoolmateAssForTech/deleteTeacherRequest").fields.get("id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** A history that failed to load shows its empty state until a refresh brings its apprentices. */
    @Test
    public void aRefreshAfterAFailedLoadHidesTheEmptyHistory() {
        // Putting code 500 on the history endpoint before the activity is built makes its first
        // load fail, which leaves the empty-state layout visible.
        StandIn.put("{\"Api/SchoolmateAssForTech/getAccpectTecherRequestList\": {\"code\": 500, \"descrp\": \"暂无\"}}");
        Hh11023_ApprenticeActivity apprentices = Robolectric.buildActivity(Hh11023_ApprenticeActivity.class,
                new Intent().putExtra("msg_id", "teacher")).setup().get();
        StandIn.awaitRequests();
        View history = tabOf(apprentices, Hh11023_ApprenticeListFragment.class);
        assertEquals(View.VISIBLE, history.findViewById(R.id.noDataLayout_contribution_all).getVisibility());

        // Resetting StandIn drops that failing answer, so the refresh below loads one apprentice
        // and the empty layout goes back to GONE.
        StandIn.reset();
        Steps.click(history.findViewById(R.id.benefit_all));
        assertEquals(1, listOf(apprentices, Hh11023_ApprenticeListFragment.class).getAdapter().getItemCount());
        assertEquals(View.GONE, history.findViewById(R.id.noDataLayout_contribution_all).getVisibility());
    }
}
