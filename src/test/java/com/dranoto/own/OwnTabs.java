package com.dranoto.own;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dranoto.MyApplication;
import com.dranoto.testsupport.StandIn;
import com.dranoto.utils.SharePrefsUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the own tests share: the logged-in user, and a tab of the main shell shown in a plain host. */
final class OwnTabs {
    private OwnTabs() {
    }

    /** What the splash (the app's config, as the stand-in ships it) and LoginActivity store, for user 1. */
    static void logIn() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        try {
            String start = new String(Files.readAllBytes(Paths.get("stubs/data/start.json")), StandardCharsets.UTF_8);
            SharePrefsUtils.put(app, "app", "config", JSON.parseObject(start)
                    .getJSONObject("Api/Appconfig/getAPPConfig").getJSONObject("data").toJSONString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        SharePrefsUtils.put(app, "user", "token", "tok");
        SharePrefsUtils.put(app, "user", "userId", "1");
        SharePrefsUtils.put(app, "user", "balance", "100");
        SharePrefsUtils.put(app, "user", "game_coin", "0");
        app.setBalance("100");
        app.setGame("0");
    }

    /**
     * A tap, and what it starts: the requests answered. ButterKnife's click listeners take one tap
     * until the main looper has run again, as between two taps of a user.
     */
    static void click(View view) {
        view.performClick();
        StandIn.awaitRequests();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, and starts the screen that the tap starts (which must be screen) with the app's intent. */
    static <T extends Activity> T open(Activity from, View view, Class<T> screen) {
        click(view);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StandIn.awaitRequests();
        return activity;
    }

    /** The view with id in the row at position of the list. */
    static View row(Activity screen, int listId, int position, int id) {
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        return list.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    /** A tap on the row at position of the list, as a finger gives it (down and up at its middle). */
    static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A long press on the row at position of the list, as a finger gives it. */
    static void longPressRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab as the main shell adds it to its container, once its requests are answered. */
    static FragmentActivity show(Fragment tab) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        StandIn.awaitRequests();
        return host;
    }
}
