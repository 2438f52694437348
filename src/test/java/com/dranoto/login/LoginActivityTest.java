/*
 * Walks the cold start with no session from splash to login to the main screen. Missing input is
 * refused by toasts, with no request sent. Good input sends the login, then getUserInfo with the
 * token from the login answer. The session fields are stored in the "user" preferences and the
 * balance in the application.
 */
package com.dranoto.login;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dranoto.Hh0001_MainActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.SplashActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;
import com.dranoto.utils.SharePrefsUtils;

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
public class LoginActivityTest {

    /** From the start without a session: an empty phone or password is refused; good input logs in to the main shell. */
    @Test
    public void emptyInputIsRefusedAndGoodInputLogsInToTheMainShell() {
        Application app = RuntimeEnvironment.getApplication();
        // With isFirstOpen set to false, the splash takes its normal path and leads to login.
        SharePrefsUtils.put(app, "system", "isFirstOpen", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.awaitRequests();
        // The splash waits before moving on, so the main looper is advanced 3 s before reading the
        // started Intent.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent loginIntent = shadowOf(splash).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();

        // Checks run in order: a missing phone is reported first, and the password is only checked
        // once a phone is present.
        Steps.click(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.edit_input_mobile)).setText("13800000000");
        Steps.click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Neither refusal started a screen or sent a login request.
        assertEquals(0, StandIn.requests().stream().filter(r -> r.path.equals("Api/Dranoto/login")).count());

        ((EditText) login.findViewById(R.id.edit_input_password)).setText("secret");
        Steps.click(login.findViewById(R.id.btn_login));

        assertEquals("13800000000", StandIn.lastRequest("Api/Dranoto/login").fields.get("mobile"));
        assertEquals("secret", StandIn.lastRequest("Api/Dranoto/login").fields.get("password"));
        // The token in the login answer is passed straight to getUserInfo and stored in
        // preferences.
        assertEquals("standin-token-1", StandIn.lastRequest("Api/Dranoto/getUserInfo").fields.get("token"));
        assertEquals("standin-token-1", SharePrefsUtils.get(app, "user", "token", ""));
        assertEquals("1", SharePrefsUtils.get(app, "user", "userId", ""));
        assertEquals("Sailor", SharePrefsUtils.get(app, "user", "user_nicename", ""));
        // The balance comes from the profile answer and is kept on MyApplication.
        assertEquals("100", ((MyApplication) app).getBalance());
        assertEquals(Hh0001_MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
