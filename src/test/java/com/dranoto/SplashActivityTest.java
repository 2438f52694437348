package com.dranoto;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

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

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Job 1, a new install: the app config is kept, the guide shows, and its button opens login. */
    @Test
    public void firstOpenKeepsTheConfigAndShowsTheGuideWhoseButtonOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.awaitRequests();

        assertEquals("1", Utile.getAppE(app).getString("13"));
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstOpenActivity.class.getName(), guideIntent.getComponent().getClassName());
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
        Steps.logIn("1");

        assertEquals(Hh0001_MainActivity.class.getName(), routeAfterTheSplash().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("tok", StandIn.lastRequest("Api/MyInformation/if_bind").fields.get("token"));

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

    private Intent routeAfterTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.awaitRequests();
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        StandIn.awaitRequests();
        return shadowOf(splash).getNextStartedActivity();
    }
}
