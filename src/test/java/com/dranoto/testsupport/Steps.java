/*
 * Helpers that act as a user on Robolectric activities and then wait, through
 * StandIn.awaitRequests, for what each action starts. logIn fills the shared preferences from
 * start.json before an activity opens. click and confirm tap views and dialog buttons. row scrolls
 * a RecyclerView and lays it out by hand so that a view holder exists. tapRow and longPressRow
 * send down and up touch events to a row's middle, with the main looper's clock advanced between
 * them. scrollDownToRest calls the list's scroll callbacks directly.
 */
package com.dranoto.testsupport;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.utils.SharePrefsUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** What a user does in the tests: logs in, taps, confirms, and reaches, taps or long-presses a list row. */
public final class Steps {
    private Steps() {
    }

    /**
     * What the splash (the app's config) and LoginActivity store after logging in with the
     * stand-in's account (stubs/data/start.json), as the user userId with the token "tok".
     */
    public static void logIn(String userId) {
        // The test application must be MyApplication; any other class throws ClassCastException.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        JSONObject start;
        try {
            // The file is read again on every call and a missing file becomes
            // IllegalStateException. A missing key gives null from getJSONObject, and the next
            // call on it throws NullPointerException.
            start = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/data/start.json")), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JSONObject user = start.getJSONObject("Api/Dranoto/getUserInfo").getJSONObject("data");
        SharePrefsUtils.put(app, "app", "config", start.getJSONObject("Api/Appconfig/getAPPConfig").getJSONObject("data").toJSONString());
        // The token is always "tok" and the user id is the argument, neither taken from the file;
        // the other user values come from getUserInfo's data.
        SharePrefsUtils.put(app, "user", "token", "tok");
        SharePrefsUtils.put(app, "user", "userId", userId);
        SharePrefsUtils.put(app, "user", "user_nicename", user.getString("user_nicename"));
        SharePrefsUtils.put(app, "user", "user_level", user.getString("user_level"));
        // The host loses one trailing slash before it replaces "{host}", so a host ending in "/"
        // and an avatar "{host}/a.png" give a single slash before a.png.
        SharePrefsUtils.put(app, "user", "avatar", user.getString("avatar").replace("{host}", StandIn.server().host().replaceAll("/$", "")));
        SharePrefsUtils.put(app, "user", "balance", user.getString("balance"));
        SharePrefsUtils.put(app, "user", "game_coin", user.getString("game_coin"));
        // The balance and coins are set on the application object as well as stored in the
        // preferences.
        app.setBalance(user.getString("balance"));
        app.setGame(user.getString("game_coin"));
    }

    /**
     * A tap on the view, and what it starts: the requests answered. The main looper runs first, as
     * between two taps of a user: ButterKnife's click listeners take one tap until it has run.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        StandIn.awaitRequests();
    }

    /** Taps the positive button of the confirm dialog that shows, and what it starts. */
    public static void confirm() {
        // Taps the latest alert dialog shown; with none shown, getLatestAlertDialog gives null and
        // this throws.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The list scrolled down by a finger and come to rest, as the list tells its scroll listeners. */
    public static void scrollDownToRest(RecyclerView list) throws Exception {
        // These two methods are not public on RecyclerView, so they are reached by reflection;
        // nothing actually scrolls, only the listeners are called.
        Method scrolled = RecyclerView.class.getDeclaredMethod("dispatchOnScrolled", int.class, int.class);
        Method state = RecyclerView.class.getDeclaredMethod("dispatchOnScrollStateChanged", int.class);
        scrolled.setAccessible(true);
        state.setAccessible(true);
        // Dragging, then a move of dy 10 and dx 0, then idle, in this order, is what a listener
        // sees when a finger scrolls down and stops.
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        scrolled.invoke(list, 0, 10);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The row at position, scrolled into view and laid out (again once its requests are answered). */
    public static View row(RecyclerView list, int position) {
        // Two passes: the first binds the row and answers the requests its binding starts; the
        // second lays out again so that rows changed by those replies are bound.
        for (int pass = 0; pass < 2; pass++) {
            list.scrollToPosition(position);
            // Measured exactly at the list's current width and height and laid out at its current
            // place, so the layout manager places the rows at once.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            StandIn.awaitRequests();
        }
        // If the row is still not laid out, findViewHolderForAdapterPosition gives null and this
        // throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on the row at position, as a finger gives it (for lists that read their rows' touches with a GestureDetector). */
    public static void tapRow(RecyclerView list, int position) {
        touchRow(list, position, 0);
    }

    /** A finger held on the row at position until the list reports a long press. */
    public static void longPressRow(RecyclerView list, int position) {
        // Holds for the long-press timeout plus the tap timeout, so a detector that begins
        // counting the long press only after the tap timeout still reaches it.
        touchRow(list, position, ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout());
    }

    /** Taps the delete entry of the sheet (layout alert_dialog) that a long press opened, and confirms. */
    public static void deleteInSheet() {
        // The sheet is the latest dialog; confirm then taps the alert dialog that the delete
        // opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delete));
        confirm();
    }

    /** Down and up at the middle of the row, holdMillis of the main looper's clock apart; and what it starts. */
    private static void touchRow(RecyclerView list, int position, long holdMillis) {
        View row = row(list, position);
        // The row's edges are relative to the list, so this is the row's middle in the list's
        // coordinates: a row spanning 0 to 480 gives x 240.
        float x = (row.getLeft() + row.getRight()) / 2f;
        float y = (row.getTop() + row.getBottom()) / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the main looper's clock by holdMillis and runs the messages that fall due in
        // that time, such as a pending long press; with 0, nothing delayed runs.
        ShadowLooper.idleMainLooper(holdMillis, TimeUnit.MILLISECONDS);
        // The up event keeps the down time and takes the advanced clock as its event time, so the
        // list sees one gesture that lasts holdMillis.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        StandIn.awaitRequests();
    }
}
