/*
 * Recharge and exchange tests after logging in as user "1". openRecharge goes through the me tab's
 * balance row, so the recharge screen gets its balance from the tab's intent. A pack click sends
 * begin_pay with the pack and the checked pay way. The balance is raised only when Alipay has been
 * told to answer the next payment as paid, and the new balance shows both on screen and in the
 * application.
 */
package com.dranoto.own;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.own.goexchange.GoExchangeActivity;
import com.dranoto.own.money.ChargeMoneyActivity;
import com.dranoto.pay.alipay.Alipay;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;
import com.dranoto.utils.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Before
    public void logIn() {
        Steps.logIn("1");
    }

    /** The balance row opens recharge; a pack is paid with the checked method, and only a paid answer raises the balance. */
    @Test
    public void buysAPackOnlyWhenThePaymentAnswersPaid() {
        ChargeMoneyActivity charge = openRecharge();
        ViewGroup payWays = (ViewGroup) charge.findViewById(R.id.pay_way_container);
        ViewGroup packs = (ViewGroup) charge.findViewById(R.id.charge_container);
        // Two pay ways and two packs are shown, and the first pay way starts checked, which is why
        // the first begin_pay carries paytype_id "1".
        assertEquals(2, payWays.getChildCount());
        assertTrue(((CheckBox) payWays.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        assertEquals(2, packs.getChildCount());
        assertEquals("300", ((TextView) packs.getChildAt(1).findViewById(R.id.charge_item_num)).getText().toString());

        // Tapping the second pack (300, item_id "12") with no paid answer armed fails, so the
        // balance stays at "100".
        Steps.click(packs.getChildAt(1));
        assertEquals("12", StandIn.lastRequest("Api/Pay/begin_pay").fields.get("item_id"));
        assertEquals("1", StandIn.lastRequest("Api/Pay/begin_pay").fields.get("paytype_id"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("100", ((TextView) charge.findViewById(R.id.text_my_gold_num)).getText().toString());

        // With a paid answer armed, the same pack adds 300 to 100, and "400" shows on screen and
        // in MyApplication.
        Alipay.answerNextPaid();
        Steps.click(packs.getChildAt(1));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("400", ((TextView) charge.findViewById(R.id.text_my_gold_num)).getText().toString());
        assertEquals("400", ((MyApplication) charge.getApplication()).getBalance());

        // Checking the second pay way switches paytype_id to "2". The armed paid answer was used
        // by the previous purchase, so this payment fails and the balance stays at "400".
        Steps.click(payWays.getChildAt(1));
        assertTrue(((CheckBox) payWays.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
        Steps.click(packs.getChildAt(0));
        assertEquals("2", StandIn.lastRequest("Api/Pay/begin_pay").fields.get("paytype_id"));
        assertEquals("400", ((TextView) charge.findViewById(R.id.text_my_gold_num)).getText().toString());
    }

    /** The exchange row opens the exchange page with the user's token. */
    @Test
    public void opensTheExchangePage() {
        FragmentActivity host = OwnTabs.show(new Hh0002_OwnFragment());
        Steps.click(host.findViewById(R.id.text_own_goExchange));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GoExchangeActivity.class.getName(), intent.getComponent().getClassName());

        GoExchangeActivity exchange = Robolectric.buildActivity(GoExchangeActivity.class, intent).setup().get();
        // The exchange page loads the portal earn URL with the session token appended,
        // "?token=tok".
        assertEquals(Api.PORTAL_EARN_URL + "?token=tok",
                shadowOf((WebView) exchange.findViewById(R.id.exchange_webview)).getLastLoadedUrl());
    }

    /**
     * Reaches recharge the way a user does: show the me tab, tap its balance row, and build the
     * screen from the intent that the tap started. The wait lets the packs and pay ways load
     * before the test reads them.
     */
    private static ChargeMoneyActivity openRecharge() {
        FragmentActivity host = OwnTabs.show(new Hh0002_OwnFragment());
        Steps.click(host.findViewById(R.id.linear_own_money_container));
        ChargeMoneyActivity charge = Robolectric.buildActivity(ChargeMoneyActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        StandIn.awaitRequests();
        return charge;
    }
}
