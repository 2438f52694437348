/*
 * Robolectric tests of the me tab that log in as user "1" before each test and seed StandIn with
 * answers keyed by API path. Each test shows the tab through OwnTabs.show, which waits for the
 * tab's requests, so views and recorded requests are checked only after the answers have arrived.
 * Screens the tab starts are taken one by one from the host's shadow queue through next, so every
 * click's intent is read before the following click.
 */
package com.dranoto.own;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_MyFriendsListActivity;
import com.dranoto.own.Hh0002_Own_SystemSetting.Hh0002_Own_Sys_SettingActivity;
import com.dranoto.own.money.ChargeMoneyActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;
import com.dranoto.utils.SharePrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OwnFragmentTest {

    @Before
    public void logIn() {
        // Runs before every test, so the tab starts with a stored session; signedOutOpensLoginOnce
        // later overwrites the token this writes.
        Steps.logIn("1");
    }

    /** The me tab shows the profile and the counts, and its rows open their screens. */
    @Test
    public void showsMyProfileAndCountsAndOpensTheRows() {
        // Only getUserInfo is seeded here; the other requests the tab makes are answered by
        // whatever else StandIn serves.
        StandIn.put("{\"Api/Dranoto/getUserInfo\": {\"code\": 200, \"data\": {\"user_nicename\": \"Sailor\", \"user_level\": \"2\","
                + " \"avatar\": \"{host}/avatar.png\", \"balance\": \"250\", \"game_coin\": \"5\", \"signature\": \"四海为家\"}}}");
        FragmentActivity host = OwnTabs.show(new Hh0002_OwnFragment());

        assertEquals("Sailor", text(host, R.id.text_user_nick));
        assertEquals("四海为家", text(host, R.id.text_user_id));
        // The fans, follows and friends counts are not in the seeded answer, so they come from
        // StandIn's other answers.
        assertEquals("2", text(host, R.id.text_user_fans));
        assertEquals("2", text(host, R.id.text_user_follows));
        assertEquals("1", text(host, R.id.text_friends_num));
        // The balance lands in the application, and the same value travels on as the recharge
        // screen's extra checked below.
        assertEquals("250", ((com.dranoto.MyApplication) host.getApplication()).getBalance());
        // The tab sends two similar paths: getUserInfor carries the session token, while
        // getUserInfo carries the user id.
        assertEquals("tok", StandIn.lastRequest("Api/MyInformation/getUserInfor").fields.get("token"));
        assertEquals("1", StandIn.lastRequest("Api/Dranoto/getUserInfo").fields.get("id"));

        Steps.click(host.findViewById(R.id.image_right));
        assertEquals(Hh0002_Own_Sys_SettingActivity.class.getName(), next(host).getComponent().getClassName());
        Steps.click(host.findViewById(R.id.linear_own_money_container));
        Intent charge = next(host);
        assertEquals(ChargeMoneyActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals("250", charge.getStringExtra("balance"));
        Steps.click(host.findViewById(R.id.linear_own_friends_container));
        assertEquals(Hh0002_MyFriendsListActivity.class.getName(), next(host).getComponent().getClassName());
    }

    @Test
    public void anExpiredSessionOpensRelogin() {
        // A 504 code in the user-info answer is the case this test expects to send the user to
        // relogin.
        StandIn.put("{\"Api/Dranoto/getUserInfo\": {\"code\": 504, \"descrp\": \"expired\"}}");
        FragmentActivity host = OwnTabs.show(new Hh0002_OwnFragment());

        assertEquals(Hh000_ReloginActivity.class.getName(), next(host).getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void signedOutOpensLoginOnce() {
        // Overwrites the token written by logIn, so the tab starts without a session.
        SharePrefsUtils.put(RuntimeEnvironment.getApplication(), "user", "token", "");
        FragmentActivity host = OwnTabs.show(new Hh0002_OwnFragment());

        assertEquals(LoginActivity.class.getName(), next(host).getComponent().getClassName());
        // Login is started once and nothing follows it, so a second start would fail here.
        assertNull(next(host));
        assertTrue(host.isFinishing());
    }

    private static String text(FragmentActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /**
     * Pops the oldest screen start that has not been read yet, or returns null once none is left.
     */
    private static Intent next(FragmentActivity host) {
        return shadowOf(host).getNextStartedActivity();
    }
}
