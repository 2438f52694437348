/*
 * Steps through the app from its launch intent under Robolectric, one screen at a time. start
 * builds the activity named by the current intent and lets it settle. show then prints the
 * screen's texts and saves its screenshot, and nextStarted gives the screen WAIT_SECONDS to start
 * the next activity. The fields shownRequests, shownToasts and shownDialog hold what was already
 * printed, so printEvents and show report only what is new. The guide's button and the main
 * shell's tabs are pressed here, because those screens start nothing on their own.
 */
package com.dranoto;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;
import com.dranoto.utils.SharePrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.server.ApiStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (mvn -B -Pstart test): runs the app from its launcher activity under Robolectric, against
 * the stand-in API server and its data (stubs/data), and follows the app's own navigation: each
 * activity that a screen starts is started next, with the intent that the app built. For each screen
 * it prints the texts that show (texts of TextViews and Buttons, hints of empty EditTexts, toasts and
 * dialogs) and saves a screenshot as target/start/NN-Screen.png, on a phone of 360 x 740 dp.
 *
 * A new install shows the first-open guide (its button is pressed, as a new user does) and then the
 * login screen. With -Dstart.session=stored the app starts with what LoginActivity stores after
 * logging in with the stand-in's account, and shows the main shell.
 *
 * Not a test: the profile "start" runs it alone, in its own JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class StartApp {
    /**
     * Caps the walk so that a chain of screens that keep starting one another still ends.
     */
    private static final int MAX_SCREENS = 10;
    /** How long the app is given on a screen to start the next one by itself (the splash waits 3 s). */
    private static final int WAIT_SECONDS = 5;

    /**
     * Computed when the instance is built, before start runs; start then creates the directory and
     * empties it.
     */
    private final File outDir = outputDir();
    private int shownRequests;
    /**
     * Toast count at the last print; a higher count means a new toast was shown.
     */
    private int shownToasts;
    /**
     * The last dialog whose texts and screenshot were taken, so the same dialog is not reported
     * again on later screens.
     */
    private Dialog shownDialog;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean storedSession = "stored".equals(System.getProperty("start.session"));
        if (storedSession) {
            // The session has to be stored before the first activity is built, so that this run
            // starts with it.
            storeSession(app);
        }
        outDir.mkdirs();
        // mkdirs comes first so that listFiles reads an existing directory. Old files are removed
        // so the directory holds only this run's screenshots.
        for (File old : outDir.listFiles()) {
            old.delete();
        }
        System.out.println();
        System.out.println("=== the start: " + (storedSession ? "stored session" : "new install")
                + ", stand-in API at " + StandIn.server().host() + ", screenshots in " + outDir);

        // The launch intent names the launcher activity; every later intent is one that the app
        // itself built.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop ends when a screen starts nothing within the wait, or after MAX_SCREENS
        // screens.
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            // The class is loaded by the name in the intent's component and narrowed to Activity,
            // then Robolectric builds it with that same intent.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            settle();
            show(screen, activity);

            intent = nextStarted(activity);
            // The guide starts nothing by itself, so its enter button is pressed once and the wait
            // is repeated.
            if (intent == null && activity instanceof FirstOpenActivity) {
                System.out.println("  (the start presses \"" + ((TextView) activity.findViewById(R.id.btn_first_open_enter)).getText() + "\")");
                activity.findViewById(R.id.btn_first_open_enter).performClick();
                intent = nextStarted(activity);
            }
            printEvents();
            // A screen that has main_video and started nothing is treated as the main shell, and
            // its other tabs are shown.
            if (intent == null && activity.findViewById(R.id.main_video) != null) {
                showTabs(screen, activity);
            }
            if (intent == null) {
                System.out.println("=== the app waits on " + activity.getClass().getSimpleName());
            } else {
                System.out.println("  -> starts " + intent.getComponent().getClassName()
                        + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
            }
        }
    }

    /** A later start: what LoginActivity stores after logging in with the stand-in's account (stubs/data/start.json). */
    private static void storeSession(Application app) {
        SharePrefsUtils.put(app, "system", "isFirstOpen", false);
        Steps.logIn("1");
    }

    /** The next activity that the app starts, giving it up to WAIT_SECONDS of its own timers. */
    private Intent nextStarted(Activity activity) {
        // Checks WAIT_SECONDS + 1 times, the first before any time has passed. With 5, the screen
        // is checked at 0, 1, 2, 3, 4 and 5 seconds of main-looper time.
        for (int second = 0; second <= WAIT_SECONDS; second++) {
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // Advances the main looper's clock by one second, so delayed posts that fall due in
            // that second run.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return null;
    }

    /** Lets the requests that the screen started be answered, and images load. */
    private static void settle() {
        try {
            StandIn.awaitRequests();
        } catch (AssertionError e) {
            // A failed wait is printed instead of thrown, so one unanswered request does not stop
            // the walk.
            System.out.println("  (" + e.getMessage() + ")");
        }
        // Ten rounds of a 50 ms sleep followed by a main-looper idle, 500 ms in all, give
        // background work time to post its results back and have them run.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching InterruptedException cleared.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The main shell's other tabs (视频, 消息, 我的), each clicked as the user does. */
    private void showTabs(int screen, Activity activity) throws Exception {
        // The shell was already shown as it first appeared, so these three clicks are labelled tab
        // 2, tab 3 and tab 4, in this order.
        int[] tabs = {R.id.main_video, R.id.main_discover, R.id.main_me};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            settle();
            show(screen, activity, "tab " + (i + 2));
            printEvents();
        }
    }

    private void show(int screen, Activity activity) throws Exception {
        show(screen, activity, null);
    }

    private void show(int screen, Activity activity, String part) throws Exception {
        // For example, part 'tab 2' on Hh0001_MainActivity gives the name
        // Hh0001_MainActivity-tab-2, and on screen 5 the file 05-Hh0001_MainActivity-tab-2.png.
        String name = activity.getClass().getSimpleName() + (part == null ? "" : "-" + part.replace(' ', '-'));
        System.out.println();
        System.out.println("--- screen " + screen + ": " + activity.getClass().getName() + (part == null ? "" : " (" + part + ")"));
        // Events printed before the texts belong to reaching this screen.
        printEvents();
        View root = activity.getWindow().getDecorView();
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        File png = new File(outDir, String.format("%02d-%s.png", screen, name));
        screenshot(root, png);
        System.out.println("  screenshot " + png);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog keeps returning the last dialog on later screens too, so only a showing
        // dialog that differs from shownDialog is reported.
        if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
            shownDialog = dialog;
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("  dialog:");
            for (String text : texts(dialogRoot)) {
                System.out.println("    " + text);
            }
            File dialogPng = new File(outDir, String.format("%02d-%s-dialog.png", screen, name));
            screenshot(dialogRoot, dialogPng);
            System.out.println("  screenshot " + dialogPng);
        }
    }

    /** The requests that the app sent and the toast that it showed since the last call. */
    private void printEvents() {
        List<ApiStandIn.Request> requests = StandIn.requests();
        // Math.min keeps the start index within the list if it is shorter than the count already
        // printed; otherwise subList would throw.
        for (ApiStandIn.Request request : requests.subList(Math.min(shownRequests, requests.size()), requests.size())) {
            System.out.println("  request  " + request.path);
        }
        shownRequests = requests.size();
        // Only the latest toast's text is printed, even when several toasts were shown since the
        // last call.
        if (ShadowToast.shownToastCount() > shownToasts) {
            System.out.println("  toast    " + ShadowToast.getTextOfLatestToast());
            shownToasts = ShadowToast.shownToastCount();
        }
    }

    /** The texts that show in the view tree, in drawing order. */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not shown, or has no visible rectangle, is skipped together with its
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String kind = view.getClass().getSimpleName();
            // An EditText prints its hint only when it is empty; other TextViews with no text
            // print nothing.
            if (textView.getText().length() > 0) {
                texts.add("[" + kind + "] " + textView.getText());
            } else if (view instanceof EditText && textView.getHint() != null) {
                texts.add("[" + kind + " hint] " + textView.getHint());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void screenshot(View root, File png) throws Exception {
        // A view that was never laid out has zero size, and createBitmap rejects a width or height
        // of zero, so no file is written in that case.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** target/start of the build: beside the test classes (target/test-classes). */
    private static File outputDir() {
        // Finds the compiled class file on the class path, for example
        // target/test-classes/com/dranoto/StartApp.class.
        String classFile = StartApp.class.getClassLoader()
                .getResource(StartApp.class.getName().replace('.', '/') + ".class").getPath();
        // Three parents up from the class file pass the dranoto and com directories and reach
        // test-classes. The parent of test-classes is target, where start is placed.
        File testClasses = new File(classFile).getParentFile().getParentFile().getParentFile();
        return new File(testClasses.getParentFile(), "start");
    }
}
