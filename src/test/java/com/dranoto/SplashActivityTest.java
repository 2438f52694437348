package com.dranoto;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.code19.library.FileUtils;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.WebviewActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * JUnit builds a new instance for each test, so this is the fresh application of the current
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A new install: the app config is kept, the guide shows, and its button opens login. */
    @Test
    public void firstOpenKeepsTheConfigAndShowsTheGuideWhoseButtonOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waiting here lets the splash's requests be answered before the config and the started
        // intent are read.
        StandIn.awaitRequests();

        assertEquals("1", Utile.getAppE(app).getString("13"));
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstOpenActivity.class.getName(), guideIntent.getComponent().getClassName());
        // isFirstOpen is false once the guide has been started, so the next splash takes the
        // launch-screen path.
        assertEquals(false, SharePrefsUtils.get(app, "system", "isFirstOpen", true));

        FirstOpenActivity guide = Robolectric.buildActivity(FirstOpenActivity.class, guideIntent).setup().get();
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.first_open_pager)).getAdapter().getCount());
        Steps.click(guide.findViewById(R.id.btn_first_open_enter));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    /** Later starts show the launch screen, whose tap opens its page. */
    @Test
    public void theLaunchScreenOpensItsPage() {
        // Marking the install as already opened skips the guide; without this the splash would
        // start FirstOpenActivity.
        SharePrefsUtils.put(app, "system", "isFirstOpen", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.awaitRequests();

        splash.findViewById(R.id.lauch_screen).performClick();
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Dranoto", page.getStringExtra("title"));
        assertEquals(StandIn.server().host().replaceAll("/$", "") + "/launch.png", page.getStringExtra("jump"));
    }

    /** A stored session is routed by if_bind: 500 the main shell, 504 relogin (whose button opens login), 200 bind phone. */
    @Test
    public void aStoredSessionIsRoutedByIfBind() {
        SharePrefsUtils.put(app, "system", "isFirstOpen", false);
        // The session stored by Steps.logIn carries the token tok, which the if_bind request is
        // checked for below.
        Steps.logIn("1");

        assertEquals(Hh0001_MainActivity.class.getName(), routeAfterTheSplash().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("tok", StandIn.lastRequest("Api/MyInformation/if_bind").fields.get("token"));

        // Each StandIn.put replaces the if_bind answer before the next splash run, so one test
        // goes through all three codes in turn.
        StandIn.put("{\"Api/MyInformation/if_bind\": {\"code\": 504, \"descrp\": \"expired\"}}");
        Intent relogin = routeAfterTheSplash();
        assertEquals(Hh000_ReloginActivity.class.getName(), relogin.getComponent().getClassName());
        Hh000_ReloginActivity reloginActivity = Robolectric.buildActivity(Hh000_ReloginActivity.class, relogin).setup().get();
        Steps.click(reloginActivity.findViewById(R.id.return_but));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(reloginActivity).getNextStartedActivity().getComponent().getClassName());

        StandIn.put("{\"Api/MyInformation/if_bind\": {\"code\": 200, \"descrp\": \"bind a phone\"}}");
        assertEquals(Hh0001_BindPhoneActivity.class.getName(), routeAfterTheSplash().getComponent().getClassName());
    }

    /** Each effectsgift zip of the app config is unpacked to flashAnims/<flajson_name>/. */
    @Test
    public void theGiftEffectsAreUnpacked() throws Exception {
        // The zips are written in a fresh temp directory under stubs/data/files. Its generated
        // name goes into each zip_url, and the finally block removes the directory again.
        File served = Files.createTempDirectory(new File("stubs/data/files").toPath(), "gifts").toFile();
        try {
            String gifts = "";
            for (String name : new String[]{"rose", "ship"}) {
                try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(served, name + ".zip")))) {
                    zip.putNextEntry(new ZipEntry(name + ".flajson"));
                    // Each zip holds a .flajson that lists one frame, plus an empty frame_0.png
                    // entry. Only where the .flajson lands after unpacking is checked.
                    zip.write("{\"frameRate\": 24, \"anims\": {\"a\": [\"frame_0.png\"]}}".getBytes("UTF-8"));
                    zip.putNextEntry(new ZipEntry("frame_0.png"));
                }
                // A comma goes before every entry but the first, so rose and ship give a
                // two-object array. {host} stays in the URL exactly as written.
                gifts += (gifts.isEmpty() ? "" : ",") + "{\"flajson_name\": \"" + name + "\", \"addtime\": \"0\", "
                        + "\"zip_url\": \"{host}/" + served.getName() + "/" + name + ".zip\"}";
            }
            StandIn.put("{\"Api/Appconfig/getAPPConfig\": {\"code\": 200, \"data\": {\"effectsgift\": [" + gifts + "]}}}");
            Robolectric.buildActivity(SplashActivity.class).setup();
            StandIn.awaitRequests();

            String anims = FileUtils.getAppExternalPath(app) + "/flashAnims/";
            assertTrue(new File(anims + "rose/rose.flajson").isFile());
            assertTrue(new File(anims + "ship/ship.flajson").isFile());
        } finally {
            FileUtils.deleteFiles(served.getPath());
        }
    }

    /** A 504 on the app config opens relogin once and asks no more. */
    @Test
    public void a504OnTheConfigOpensReloginOnce() {
        StandIn.put("{\"Api/Appconfig/getAPPConfig\": {\"code\": 504, \"descrp\": \"expired\"}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.awaitRequests();

        // Exactly one request shows that nothing was asked after the 504 on getAPPConfig.
        assertEquals(1, StandIn.requests().size());
        assertEquals(Hh000_ReloginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second read returning null shows that relogin was started only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    /**
     * Returns where a splash run leads once its timer has fired. Nothing may be started before the
     * main looper is advanced 3 seconds. Requests made after that delay are awaited before the
     * intent is read.
     */
    private Intent routeAfterTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.awaitRequests();
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        StandIn.awaitRequests();
        return shadowOf(splash).getNextStartedActivity();
    }
}
