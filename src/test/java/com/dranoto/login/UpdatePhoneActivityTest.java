/*
 * Changes the bound phone from the profile editor. The editor opens UpdatePhoneActivity for a
 * result. The code request disables its button while the countdown runs, an empty code is refused,
 * and after confirming, the change request carries the token, the number and the code. The result
 * Intent is then handed back to the editor, which shows the new number.
 */
package com.dranoto.login;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_MyDataActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdatePhoneActivityTest {

    /** The profile editor's phone row opens the change; code, countdown, confirm, and the new number goes back to the editor. */
    @Test
    public void changesTheBoundPhoneFromTheProfileEditor() {
        // User 1 is logged in before the editor is built, since the editor loads the profile and
        // the change request sends the token.
        Steps.logIn("1");
        Hh0002_MyDataActivity editor = Robolectric.buildActivity(Hh0002_MyDataActivity.class).setup().get();
        StandIn.awaitRequests();
        Steps.click(editor.findViewById(R.id.linear_user_tel));
        // The phone row starts the change for a result; that Intent is reused both to build the
        // change screen and to deliver the result back.
        ShadowActivity.IntentForResult forResult = shadowOf(editor).getNextStartedActivityForResult();
        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class, forResult.intent).setup().get();

        ((EditText) update.findViewById(R.id.edit_input_mobile)).setText("13700000000");
        Button codeButton = (Button) update.findViewById(R.id.btn_register_code);
        Steps.click(codeButton);
        // The code request sends the number as mobile_num, while the final change sends it as
        // mobile.
        assertEquals("13700000000", StandIn.lastRequest("Api/SchoolmateAss/upd_phone_varcode").fields.get("mobile_num"));
        // The button stays disabled while the countdown runs, so a second code cannot be requested
        // at once.
        assertFalse(codeButton.isEnabled());

        Steps.click(update.findViewById(R.id.btn_register));
        // An empty code is refused by a toast before any change request is made.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) update.findViewById(R.id.edit_input_code)).setText("5678");
        Steps.click(update.findViewById(R.id.btn_register));
        // The change is sent only after the confirm dialog is accepted.
        Steps.confirm();

        assertEquals("tok", StandIn.lastRequest("Api/SchoolmateAss/upd_phone").fields.get("token"));
        assertEquals("13700000000", StandIn.lastRequest("Api/SchoolmateAss/upd_phone").fields.get("mobile"));
        assertEquals("5678", StandIn.lastRequest("Api/SchoolmateAss/upd_phone").fields.get("varcode"));
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // Handing the change screen's own result Intent back to the editor makes it show the new
        // number.
        shadowOf(editor).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(update).getResultIntent());
        assertEquals("13700000000", ((TextView) editor.findViewById(R.id.mobile_status)).getText().toString());
    }
}
