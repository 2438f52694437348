/*
 * A Robolectric test that follows the bind-phone flow the way the splash opens it. A stored login
 * and an if_bind reply of code 200 make the splash start the bind screen, and clicks then drive
 * requesting a code and binding. Requests and replies are set and checked through StandIn by
 * request path. Each screen is built from the Intent the previous one started, so the steps must
 * run in this order.
 */
package com.dranoto;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    /** if_bind 200 opens bind phone (without extras); the code starts the countdown; binding stores the session and opens the main shell. */
    @Test
    public void bindsAPhoneAsTheSplashOpensIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The preference and the login must be in place before the splash is built.
        SharePrefsUtils.put(app, "system", "isFirstOpen", false);
        Steps.logIn("1");
        // The JSON maps a request path to the reply given for it. Only if_bind is set here, and
        // its code 200 routes the splash to the bind screen.
        StandIn.put("{\"Api/MyInformation/if_bind\": {\"code\": 200, \"descrp\": \"请绑定手机号\"}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.awaitRequests();
        // Requests are awaited on both sides of a three-second looper advance. This ensures that
        // delayed work and any request it sends have finished before the started Intent is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        StandIn.awaitRequests();
        // The bind screen is built from that exact Intent, so it gets whatever extras the splash
        // set, here none.
        Intent bindIntent = shadowOf(splash).getNextStartedActivity();
        Hh0001_BindPhoneActivity bind = Robolectric.buildActivity(Hh0001_BindPhoneActivity.class, bindIntent).setup().get();

        ((EditText) bind.findViewById(R.id.edit_input_mobile)).setText("13900000000");
        Button codeButton = (Button) bind.findViewById(R.id.btn_register_code);
        // The click sends the verification-code request with the typed number. The toast and the
        // disabled button showing the countdown text then prove that the countdown started.
        Steps.click(codeButton);
        assertEquals("13900000000", StandIn.lastRequest("Api/Dranoto/get_phone_varcode_180613").fields.get("mobile_num"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().endsWith("秒后重新获取"));

        ((EditText) bind.findViewById(R.id.edit_input_code)).setText("1234");
        // Binding must send the code and number typed above, store the session in the user
        // preferences file, and only then open the main shell.
        Steps.click(bind.findViewById(R.id.btn_bind));
        assertEquals("1234", StandIn.lastRequest("Api/MyInformation/binding_QQ_WeChat_180612").fields.get("varcode"));
        assertEquals("13900000000", StandIn.lastRequest("Api/MyInformation/binding_QQ_WeChat_180612").fields.get("tel"));
        // get returns Object. A String default reads the key as a string, which assertEquals
        // compares with equals.
        assertEquals("standin-token-1", SharePrefsUtils.get(app, "user", "token", ""));
        assertEquals("Sailor", SharePrefsUtils.get(app, "user", "user_nicename", ""));
        assertEquals(Hh0001_MainActivity.class.getName(),
                shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }
}
