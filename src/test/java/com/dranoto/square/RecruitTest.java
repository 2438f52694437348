/*
 * Drives the recruitment screens: browsing ads, favouriting one in its detail, listing and
 * removing favourites on the third tab, posting an ad, and editing one of one's own posts. Tabs
 * are found with QuestionAndAnswerTest.list, and each check waits for StandIn's requests to finish
 * first. The post and edit checks also show how form views map to request fields (company_name to
 * company, position to duty, salary to pay).
 */
package com.dranoto.square;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.square.activity.Hh31002_RecruitActivity;
import com.dranoto.square.activity.Hh31003_RecruitInformationDetailActivity;
import com.dranoto.square.activity.Hh31004_MyCollectionUpdateActivity;
import com.dranoto.square.activity.Hh31005_MyReleaseDetailActivity;
import com.dranoto.square.activity.Hh31006_MyCollectionAddActivity;
import com.dranoto.square.fragment.Hh31002_MyCollectionFragment;
import com.dranoto.square.fragment.Hh31002_MyReleaseFragment;
import com.dranoto.square.fragment.Hh31002_RecruitInformationFragment;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecruitTest {

    @Before
    public void logIn() {
        // Every test here starts logged in as "1".
        Steps.logIn("1");
    }

    /** Browse the ads, favourite one in its detail; the favourites tab lists and removes one. */
    @Test
    public void browsesFavouritesAndUnfavouritesAds() {
        Hh31002_RecruitActivity recruit = Robolectric.buildActivity(Hh31002_RecruitActivity.class).setup().get();
        StandIn.awaitRequests();
        RecyclerView ads = list(recruit, Hh31002_RecruitInformationFragment.class);
        // The ads tab shows two ads.
        assertEquals(2, ads.getAdapter().getItemCount());

        Steps.tapRow(ads, 0);
        Intent open = shadowOf(recruit).getNextStartedActivity();
        assertEquals(Hh31003_RecruitInformationDetailActivity.class.getName(), open.getComponent().getClassName());
        Hh31003_RecruitInformationDetailActivity detail = Robolectric
                .buildActivity(Hh31003_RecruitInformationDetailActivity.class, open).setup().get();
        StandIn.awaitRequests();
        // The detail fields are filled from the detail request, so they are read only after
        // waiting.
        assertEquals("远洋航运有限公司", ((TextView) detail.findViewById(R.id.company_name)).getText().toString());
        assertEquals("男", ((TextView) detail.findViewById(R.id.sex_need)).getText().toString());
        Steps.click(detail.findViewById(R.id.release));
        // Row 0 is ad "11", sent as rid when it is favourited.
        assertEquals("11", StandIn.lastRequest("Api/Recruit/addToMyCollection").fields.get("rid"));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());

        ((ViewPager) recruit.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The third tab (index 2) loads on selection; it is Hh31002_MyReleaseFragment that holds
        // the favourites.
        StandIn.awaitRequests();
        RecyclerView favourites = list(recruit, Hh31002_MyReleaseFragment.class);
        // The favourites list holds entry "12", not the "11" just favourited, so the count comes
        // from the loaded response and not from the earlier tap.
        assertEquals(1, favourites.getAdapter().getItemCount());
        Steps.tapRow(favourites, 0);
        Intent favourite = shadowOf(recruit).getNextStartedActivity();
        assertEquals(Hh31005_MyReleaseDetailActivity.class.getName(), favourite.getComponent().getClassName());
        assertEquals("12", favourite.getStringExtra("id"));

        Steps.longPressRow(favourites, 0);
        // A long press opens a sheet, and deleting there sends delCollection for that row's rid.
        Steps.deleteInSheet();
        assertEquals("12", StandIn.lastRequest("Api/Recruit/delCollection").fields.get("rid"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    /** Post an ad from the + button; my posts open one for editing. */
    @Test
    public void postsAnAdAndEditsOwnPost() {
        Hh31002_RecruitActivity recruit = Robolectric.buildActivity(Hh31002_RecruitActivity.class).setup().get();
        StandIn.awaitRequests();
        Steps.click(recruit.findViewById(R.id.image_supply_add));
        Hh31006_MyCollectionAddActivity add = Robolectric.buildActivity(Hh31006_MyCollectionAddActivity.class,
                shadowOf(recruit).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.company_name)).setText("远洋航运有限公司");
        ((EditText) add.findViewById(R.id.position)).setText("二副");
        ((EditText) add.findViewById(R.id.salary)).setText("15000");
        add.findViewById(R.id.conservation).performClick();
        // The form asks for confirmation before posting.
        Steps.confirm();
        assertEquals("远洋航运有限公司", StandIn.lastRequest("Api/Recruit/addResumeExperience").fields.get("company"));
        assertEquals("二副", StandIn.lastRequest("Api/Recruit/addResumeExperience").fields.get("duty"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // On success the add form finishes itself.
        assertTrue(add.isFinishing());

        // Own posts live in Hh31002_MyCollectionFragment; its single row is ad "11", which opens
        // the edit form.
        RecyclerView mine = list(recruit, Hh31002_MyCollectionFragment.class);
        assertEquals(1, mine.getAdapter().getItemCount());
        Steps.tapRow(mine, 0);
        Hh31004_MyCollectionUpdateActivity edit = Robolectric.buildActivity(Hh31004_MyCollectionUpdateActivity.class,
                shadowOf(recruit).getNextStartedActivity()).setup().get();
        // The edit form loads the post before it is changed, so the test waits before setting the
        // salary.
        StandIn.awaitRequests();
        ((EditText) edit.findViewById(R.id.salary)).setText("16000");
        edit.findViewById(R.id.conservation).performClick();
        Steps.confirm();
        assertEquals("11", StandIn.lastRequest("Api/Recruit/editResumeExperience").fields.get("id"));
        // Saving edits sends the salary field as pay, together with the post id.
        assertEquals("16000", StandIn.lastRequest("Api/Recruit/editResumeExperience").fields.get("pay"));
        assertTrue(edit.isFinishing());
    }
}
