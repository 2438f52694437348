package com.dranoto.school;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dranoto.R;
import com.dranoto.utils.SharePrefsUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/** What a user of the alumni-help screens does in the tests: log in, tap, confirm, reach a row, tap or long-press it, delete. */
public final class SchoolSteps {
    private SchoolSteps() {
    }

    /** The logged-in user as LoginActivity stores him. */
    public static void logIn(String userId) {
        SharePrefsUtils.put(RuntimeEnvironment.getApplication(), "user", "token", "tok");
        SharePrefsUtils.put(RuntimeEnvironment.getApplication(), "user", "userId", userId);
    }

    /**
     * Taps a view as a user does, a frame after his last tap: ButterKnife's click listeners drop a
     * tap that comes in the same frame as the one before (their static flag is set again by a
     * posted runnable, which a test's looper may not have run).
     */
    public static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    /** Taps 确定 on the confirm dialog that DialogEnsureUtiles shows. */
    public static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position, scrolled into the screen and laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Holds a finger on the row at position until the list's gesture detector reports a long press. */
    public static void longPress(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the row at position on a list whose rows answer through a gesture detector. */
    public static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the delete entry of the bottom sheet (layout alert_dialog) that a long press opened, then confirms. */
    public static void deleteInSheet() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.delete));
        confirm();
    }
}
