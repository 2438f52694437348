/*
 * Tests of the settings screens after logging in as user "1". The help-and-feedback test walks
 * settings → help and feedback, then into a help item's details, a feedback item's details and the
 * new-feedback form. It checks the submitted fields in StandIn, and that the form closes after a
 * confirmed submit. The about test checks that the about screen shows a fixed title over the text
 * the server answers.
 */
package com.dranoto.own;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.own.Hh0002_Own_SystemSetting.Hh0002_Own_Sys_SettingActivity;
import com.dranoto.own.Hh0002_Own_SystemSetting.activity.Hh0002_OwnFeedbackDetailsActivity;
import com.dranoto.own.Hh0002_Own_SystemSetting.activity.Hh0002_OwnHelpDetailsActivity;
import com.dranoto.own.Hh0002_Own_SystemSetting.activity.Hh0002_Own_HelpAndFeedback_Activity;
import com.dranoto.own.Hh0002_Own_SystemSetting.activity.Hh0002_Own_addFeedbackActivity;
import com.dranoto.own.setting.AboutActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void logIn() {
        Steps.logIn("1");
    }

    /** Settings (the me tab's icon) open help and feedback, where help, feedback and a new feedback go. */
    @Test
    public void readsHelpAndFeedbackAndSendsAFeedback() {
        // Settings are built directly rather than through the me tab's icon, with an explicit
        // intent for the screen.
        Hh0002_Own_Sys_SettingActivity settings = Robolectric.buildActivity(Hh0002_Own_Sys_SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Hh0002_Own_Sys_SettingActivity.class)).setup().get();
        Steps.click(settings.findViewById(R.id.linear_setting_help_feedback));
        Intent helpIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Hh0002_Own_HelpAndFeedback_Activity.class.getName(), helpIntent.getComponent().getClassName());

        // The help screen fills a help list and a feedback list from its requests, so the wait
        // comes before their counts are read.
        Hh0002_Own_HelpAndFeedback_Activity help = Robolectric.buildActivity(Hh0002_Own_HelpAndFeedback_Activity.class, helpIntent).setup().get();
        StandIn.awaitRequests();
        RecyclerView helpList = (RecyclerView) help.findViewById(R.id.recyclerView_help_information);
        assertEquals(2, helpList.getAdapter().getItemCount());
        // The second help row (index 1) opens details whose title and body come from that row's
        // entry.
        Steps.tapRow(helpList, 1);
        Intent helpDetailIntent = shadowOf(help).getNextStartedActivity();
        assertEquals(Hh0002_OwnHelpDetailsActivity.class.getName(), helpDetailIntent.getComponent().getClassName());
        Hh0002_OwnHelpDetailsActivity helpDetail = Robolectric.buildActivity(Hh0002_OwnHelpDetailsActivity.class, helpDetailIntent).setup().get();
        assertEquals("如何修改资料？", ((TextView) helpDetail.findViewById(R.id.helpdetails_title)).getText().toString());
        assertEquals("点头像进入个人信息。", ((TextView) helpDetail.findViewById(R.id.input_helpdetails)).getText().toString());

        // The feedback list is on the same help screen, and its single row opens the feedback
        // details.
        RecyclerView feedbackList = (RecyclerView) help.findViewById(R.id.recyclerView_feedback_information);
        assertEquals(1, feedbackList.getAdapter().getItemCount());
        Steps.tapRow(feedbackList, 0);
        Intent feedbackDetailIntent = shadowOf(help).getNextStartedActivity();
        assertEquals(Hh0002_OwnFeedbackDetailsActivity.class.getName(), feedbackDetailIntent.getComponent().getClassName());

        // The add icon on the help screen opens the new-feedback form, whose advice and phone
        // fields become the content and tel request fields.
        Steps.click(help.findViewById(R.id.image_supply_add));
        Intent addIntent = shadowOf(help).getNextStartedActivity();
        Hh0002_Own_addFeedbackActivity add = Robolectric.buildActivity(Hh0002_Own_addFeedbackActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.edit_input_advice)).setText("希望增加夜间模式");
        ((EditText) add.findViewById(R.id.edit_telephone)).setText("13800000001");
        Steps.click(add.findViewById(R.id.btn_submit));
        // The feedback is sent only after the confirm step; then a success toast shows and the
        // form finishes.
        Steps.confirm();

        assertEquals("希望增加夜间模式", StandIn.lastRequest("Api/MyInformation/submitFeedback").fields.get("content"));
        assertEquals("13800000001", StandIn.lastRequest("Api/MyInformation/submitFeedback").fields.get("tel"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    /** Settings open about, which shows what the server says about the app. */
    @Test
    public void showsAbout() {
        // Built without an intent here, unlike the test above, since opening about needs no
        // extras.
        Hh0002_Own_Sys_SettingActivity settings = Robolectric.buildActivity(Hh0002_Own_Sys_SettingActivity.class).setup().get();
        Steps.click(settings.findViewById(R.id.linear_setting_about));
        Intent aboutIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), aboutIntent.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, aboutIntent).setup().get();
        StandIn.awaitRequests();
        // The title is the screen's own text, while aboutDetail shows the text the server
        // answered.
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.text_top_title)).getText().toString());
        assertEquals("海员的学习与交流平台。", ((TextView) about.findViewById(R.id.aboutDetail)).getText().toString());
    }
}
