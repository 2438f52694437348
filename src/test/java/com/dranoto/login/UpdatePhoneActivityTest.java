package com.dranoto.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_MyDataActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.utils.SharePrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdatePhoneActivityTest {

    /** Job 4: the profile editor's phone row opens the change; code, countdown, confirm, and the new number goes back to the editor. */
    @Test
    public void changesTheBoundPhoneFromTheProfileEditor() {
        SharePrefsUtils.put(RuntimeEnvironment.getApplication(), "user", "token", "tok");
        SharePrefsUtils.put(RuntimeEnvironment.getApplication(), "user", "userId", "1");
        SharePrefsUtils.put(RuntimeEnvironment.getApplication(), "app", "config", "{\"app_e\": {\"15\": \"1\"}}");
        Hh0002_MyDataActivity editor = Robolectric.buildActivity(Hh0002_MyDataActivity.class).setup().get();
        StandIn.awaitRequests();
        editor.findViewById(R.id.linear_user_tel).performClick();
        StandIn.awaitRequests();
        ShadowActivity.IntentForResult forResult = shadowOf(editor).getNextStartedActivityForResult();
        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class, forResult.intent).setup().get();

        ((EditText) update.findViewById(R.id.edit_input_mobile)).setText("13700000000");
        Button codeButton = (Button) update.findViewById(R.id.btn_register_code);
        codeButton.performClick();
        StandIn.awaitRequests();
        assertEquals("13700000000", StandIn.lastRequest("Api/SchoolmateAss/upd_phone_varcode").fields.get("mobile_num"));
        assertFalse(codeButton.isEnabled());

        update.findViewById(R.id.btn_register).performClick();
        StandIn.awaitRequests();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) update.findViewById(R.id.edit_input_code)).setText("5678");
        update.findViewById(R.id.btn_register).performClick();
        StandIn.awaitRequests();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.awaitRequests();

        assertEquals("tok", StandIn.lastRequest("Api/SchoolmateAss/upd_phone").fields.get("token"));
        assertEquals("13700000000", StandIn.lastRequest("Api/SchoolmateAss/upd_phone").fields.get("mobile"));
        assertEquals("5678", StandIn.lastRequest("Api/SchoolmateAss/upd_phone").fields.get("varcode"));
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        shadowOf(editor).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(update).getResultIntent());
        assertEquals("13700000000", ((TextView) editor.findViewById(R.id.mobile_status)).getText().toString());
    }
}
