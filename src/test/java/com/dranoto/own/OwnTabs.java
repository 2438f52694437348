/*
 * Helpers shared by the own tests. show places a tab in a plain FragmentActivity the way the main
 * shell would. open follows a tap to the screen it starts and builds that screen from the same
 * intent. Both wait on StandIn before returning, so callers see views that have been filled from
 * the answers.
 */
package com.dranoto.own;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the own tests share: a tab of the main shell shown in a plain host, and the screens its rows open. */
final class OwnTabs {
    private OwnTabs() {
    }

    /** Taps the view, and starts the screen that the tap starts (which must be screen) with the app's intent. */
    static <T extends Activity> T open(Activity from, View view, Class<T> screen) {
        Steps.click(view);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the tap started some other screen; if it started none, the intent is
        // null and this line throws.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the app's own intent, so the extras the tap put on it reach the
        // screen.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StandIn.awaitRequests();
        return activity;
    }

    /** The tab as the main shell adds it to its container, once its requests are answered. */
    static FragmentActivity show(Fragment tab) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist and its requests have been
        // sent before awaitRequests.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        StandIn.awaitRequests();
        return host;
    }
}
