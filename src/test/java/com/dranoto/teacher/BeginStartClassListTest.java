/*
 * Robolectric test that the list of classes about to start hands its first class to
 * PublishForTeaActivity. The test logs in as user 7, builds Hh11029_BeginStartClassListActivity
 * and waits on its requests. It then taps the first row's image and reads the intent the list
 * started.
 */
package com.dranoto.teacher;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dranoto.R;
import com.dranoto.living.PublishForTeaActivity;
import com.dranoto.teacher.activity.Hh11029_BeginStartClassListActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BeginStartClassListTest {

    /** A current class within its hours opens the live class. */
    @Test
    public void aCurrentClassOpensTheLiveClass() {
        Steps.logIn("7");
        Hh11029_BeginStartClassListActivity list = Robolectric
                .buildActivity(Hh11029_BeginStartClassListActivity.class, new Intent()).setup().get();
        StandIn.awaitRequests();
        RecyclerView classes = (RecyclerView) list.findViewById(R.id.recyclerView_before_class_vedio_list);
        Steps.row(classes, 0).findViewById(R.id.begin_class_img).performClick();
        // The live screen is expected right after the tap, with no confirm step between. It
        // receives the first class's id 61 as crid and its title as strings.
        Intent live = shadowOf(list).getNextStartedActivity();
        assertEquals(PublishForTeaActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("61", live.getStringExtra("crid"));
        assertEquals("船舶避碰", live.getStringExtra("title"));
    }
}
