package com.dranoto;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dranoto.living.LivingActivity;
import com.dranoto.login.LoginActivity;
import com.dranoto.testsupport.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way in from the start on a phone of 360 x 740 dp, by touches at the middle of what is touched:
 * the guide, login, the main shell and its tabs, the 发布 dialog, a live room from the video list and
 * its gift panel. On each screen every control and text that shows has a size and lies on the screen
 * (or in a list, pager or scrolling view), and each touch reaches what it is aimed at. It runs with
 * the suite's graphics, in the suite's sandbox; the start (mvn -B -Pstart test) draws the same screens
 * with native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class StartWalkTest {

    @Test
    public void theWayInFromTheStartFitsAPhone() {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent is the same intent a user's launch would give.
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        StandIn.awaitRequests();
        // Three seconds of main-looper time let the splash's timer fire, so it starts the guide.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Activity guide = next(splash, FirstOpenActivity.class);
        tap(guide.findViewById(R.id.btn_first_open_enter));
        Activity login = next(guide, LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_input_mobile)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edit_input_password)).setText("secret");
        tap(login.findViewById(R.id.btn_login));
        Activity main = next(login, Hh0001_MainActivity.class);

        // Discover and me come first, then home and video, so each tab is entered from another
        // one. The shell ends on the video tab, whose list is used below.
        for (int tab : new int[]{R.id.main_discover, R.id.main_me, R.id.main_home, R.id.main_video}) {
            tap(main.findViewById(tab));
            assertFits(main.getWindow().getDecorView());
        }
        tap(main.findViewById(R.id.main_add));
        Dialog publish = ShadowDialog.getLatestDialog();
        assertTrue("the 发布 dialog shows", publish != null && publish.isShowing());
        assertFits(publish.getWindow().getDecorView());
        // The dialog is dismissed so that later touches reach the main window rather than the
        // dialog.
        publish.dismiss();

        // The list is looked up inside main_container, where the tab just tapped is shown.
        RecyclerView videos = main.findViewById(R.id.main_container).findViewById(R.id.recyclerView_video);
        // A plain touch, without the click check; the row is judged by the activity it starts,
        // which next then checks.
        touch(videos.getChildAt(0));
        Activity room = next(main, LivingActivity.class);
        tap(room.findViewById(R.id.live_gift));
        assertEquals(View.VISIBLE, room.findViewById(R.id.gift_panel).getVisibility());
        assertFits(room.getWindow().getDecorView());
    }

    /** The activity that from started next, of the given class, set up and checked. */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If nothing was started, the message names both screens, for example 'LoginActivity
        // starts Hh0001_MainActivity'.
        assertNotNull(from.getClass().getSimpleName() + " starts " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        StandIn.awaitRequests();
        // Idling after the requests lets their answers be laid out before the tree is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFits(activity.getWindow().getDecorView());
        return activity;
    }

    /** A touch at the middle of the control, which must reach it (be taken as its click). */
    private static void tap(View control) {
        // A one-element array, so that the anonymous delegate can set it. View.performClick sends
        // TYPE_VIEW_CLICKED, so a set flag means the touch became a click on this control.
        boolean[] clicked = {false};
        // Setting the delegate replaces any delegate the control had; from then on its events are
        // recorded here instead of being sent.
        control.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
            }
        });
        touch(control);
        assertTrue(name(control) + " is reached by a touch at its middle", clicked[0]);
    }

    /** A finger down and up at the middle of the view, given to its window as a user's touch; and what it starts. */
    private static void touch(View view) {
        // Idling first lets pending layout run, so the location and size read next are current.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a 360 x 120 px view at 0,100 is touched at 180,160.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The event goes to the root view, so Android's hit-testing chooses the view that receives
        // it. A control that is covered or misplaced then misses the touch.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, at the same point, making a short press rather than a
        // long one.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        StandIn.awaitRequests();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each control and text that shows has a size, and lies whole on the screen unless a list, pager or scrolling view holds it. */
    private static void assertFits(View view) {
        if (!view.isShown()) {
            return;
        }
        // Controls are views with click listeners, checkable buttons and edit fields; texts are
        // TextViews with non-empty text.
        boolean control = view.hasOnClickListeners() || view instanceof CompoundButton || view instanceof EditText;
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control || text) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                fail(name(view) + " is " + view.getWidth() + " x " + view.getHeight() + " px");
            }
            Rect shown = new Rect();
            // Views outside scrolling containers must show whole: the visible rectangle has to
            // match the view's full width and height. Views inside a list, pager or scrolling view
            // are only checked for size.
            if (!inScrollingView(view) && (!view.getGlobalVisibleRect(shown)
                    || shown.width() < view.getWidth() || shown.height() < view.getHeight())) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                fail(name(view) + " at " + at[0] + "," + at[1] + " (" + view.getWidth() + " x " + view.getHeight()
                        + " px) is off the screen or cut: only " + shown.toShortString() + " shows");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                assertFits(group.getChildAt(i));
            }
        }
    }

    private static boolean inScrollingView(View view) {
        // Walks up the parents until reaching one that is not a View, at the top of the tree. Any
        // class whose name contains Scroll counts as well, for example NestedScrollView.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof RecyclerView || parent instanceof AbsListView
                    || parent instanceof ViewPager || parent.getClass().getSimpleName().contains("Scroll")) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        String id = "";
        try {
            // getResourceEntryName throws for NO_ID or for an id made at run time; the name is
            // then left without #id.
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // a view with no id, or one that code made
        }
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : "#" + id)
                + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "");
    }
}
