/*
 * Drives the ship schedule screen: the list loads with the session token, row 0 opens ship "61"
 * through the single-ship request, and the detail screen favourites it.
 */
package com.dranoto.square;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.square.activity.Hh31013_ShipTimeActivity;
import com.dranoto.square.activity.Hh31014_ShipTimeformationDetailActivity;
import com.dranoto.square.fragment.Hh31013_ShipTimeInformationFragment;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dranoto.square.QuestionAndAnswerTest.list;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShipTimeTest {

    @Before
    public void logIn() {
        // The test starts logged in as "1".
        Steps.logIn("1");
    }

    /** The schedules tab lists every ship; one opens its detail, which favourites it. */
    @Test
    public void browsesTheSchedulesAndFavouritesAShip() {
        Hh31013_ShipTimeActivity ships = Robolectric.buildActivity(Hh31013_ShipTimeActivity.class).setup().get();
        StandIn.awaitRequests();
        // The schedule request carries the session token "tok" set up at login.
        assertEquals("tok", StandIn.lastRequest("Api/Ship/getAllShipInfo").fields.get("token"));
        RecyclerView schedules = list(ships, Hh31013_ShipTimeInformationFragment.class);
        assertEquals(1, schedules.getAdapter().getItemCount());

        Steps.tapRow(schedules, 0);
        Hh31014_ShipTimeformationDetailActivity detail = Robolectric.buildActivity(
                Hh31014_ShipTimeformationDetailActivity.class, shadowOf(ships).getNextStartedActivity()).setup().get();
        StandIn.awaitRequests();
        // The detail loads with the id "61" taken from that intent.
        assertEquals("61", StandIn.lastRequest("Api/Ship/getSingleShipInfo_180516").fields.get("id"));
        assertEquals("海洋之星", ((TextView) detail.findViewById(R.id.ship_name)).getText().toString());
        Steps.click(detail.findViewById(R.id.release));
        // Favouriting sends the ship id as sid.
        assertEquals("61", StandIn.lastRequest("Api/Ship/addToMyCollection").fields.get("sid"));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
    }
}
