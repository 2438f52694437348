/*
 * Drives the school apply screens through Robolectric, with API replies set through StandIn and
 * sent requests read back from it by path. The first test walks the mentor application from the
 * apply screen into the add-education form. It fills the form's degree, enrolment and graduation
 * pickers, hands each picker's result back by hand with receiveResult, and then submits the ticked
 * help types. The other tests check that the student application refuses to send without a help
 * type, and that both screens label the three help types. Steps.logIn runs before each test, and
 * each screen's startup requests are awaited before anything is clicked.
 */
package com.dranoto.school;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.school.activity.Hh00015_BecomeTeacherActivity;
import com.dranoto.school.activity.Hh00016_BecomeStudentActivity;
import com.dranoto.school.activity.Hh00018_EducationExperienceAddActivity;
import com.dranoto.school.activity.Hh00022_EducationExperienceUpdateEducationActivity;
import com.dranoto.school.activity.Hh00023_EducationExperienceUpdateGoToSchoolDateActivity;
import com.dranoto.school.activity.Hh00028_JobActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BecomeTeacherActivityTest {

    @Before
    public void logIn() {
        Steps.logIn("7");
    }

    /**
     * With no education record yet, the education row opens the add form; the record is
     * saved with the degree picked on the picker; then the ticked help types go to the review.
     */
    @Test
    public void addsAnEducationRecordAndAppliesToBeAMentor() {
        // The reply is put before the screen is built, so the list request made during setup
        // already gets the code 500 reply.
        StandIn.put("{\"Api/SchoolmateAss/getEducationExpList\": {\"code\": 500, \"descrp\": \"暂无\"}}");
        Hh00015_BecomeTeacherActivity apply = Robolectric
                .buildActivity(Hh00015_BecomeTeacherActivity.class, new Intent()).setup().get();
        StandIn.awaitRequests();

        // getNextStartedActivity removes the intent it returns. Once the job screen's intent has
        // been checked, the next call sees only the education row's intent.
        Steps.click(apply.findViewById(R.id.linear_occupation));
        assertEquals(Hh00028_JobActivity.class.getName(),
                shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        Steps.click(apply.findViewById(R.id.linear_tducation));
        Intent add = shadowOf(apply).getNextStartedActivity();
        assertEquals(Hh00018_EducationExperienceAddActivity.class.getName(), add.getComponent().getClassName());

        // The form is built from the very intent the apply screen sent, so any extras it carries
        // reach the form.
        Hh00018_EducationExperienceAddActivity form = Robolectric
                .buildActivity(Hh00018_EducationExperienceAddActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.graduation_universities_text)).setText("大连海事大学");
        ((EditText) form.findViewById(R.id.universities_department_text)).setText("航海学院");
        ((EditText) form.findViewById(R.id.universities_major_text)).setText("航海技术");
        // The shadow is held once because the form starts three pickers for result, and each reply
        // has to go back through it.
        ShadowActivity formShadow = shadowOf(form);
        Steps.click(form.findViewById(R.id.universities_education));
        // getNextStartedActivityForResult pairs the intent with its request code. Passing that
        // same intent to receiveResult routes the reply to the matching request code.
        Intent degreeIntent = formShadow.getNextStartedActivityForResult().intent;
        Hh00022_EducationExperienceUpdateEducationActivity degree = Robolectric
                .buildActivity(Hh00022_EducationExperienceUpdateEducationActivity.class, degreeIntent).setup().get();
        // Picking master and then saving leaves the picker's result intent. The degree in that
        // intent is what the form later sends as education.
        Steps.click(degree.findViewById(R.id.master));
        Steps.click(degree.findViewById(R.id.conservation));
        formShadow.receiveResult(degreeIntent, Activity.RESULT_OK, shadowOf(degree).getResultIntent());
        Steps.click(form.findViewById(R.id.gotoschool_date));
        Intent enrolmentIntent = formShadow.getNextStartedActivityForResult().intent;
        Hh00023_EducationExperienceUpdateGoToSchoolDateActivity enrolment = Robolectric
                .buildActivity(Hh00023_EducationExperienceUpdateGoToSchoolDateActivity.class, enrolmentIntent).setup().get();
        // The enrolment picker opens on the current month. Reading that value here keeps the later
        // check independent of the day the test runs.
        String thisMonth = ((TextView) enrolment.findViewById(R.id.currentDate)).getText().toString();
        Steps.click(enrolment.findViewById(R.id.conservation));
        formShadow.receiveResult(enrolmentIntent, Activity.RESULT_OK, shadowOf(enrolment).getResultIntent());
        // The graduation picker is never built. Its reply is made by hand with the
        // graduate_date_text extra that the form reads.
        Steps.click(form.findViewById(R.id.graduate_date));
        formShadow.receiveResult(formShadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("graduate_date_text", "2014-07"));
        // Saving is followed by the confirm step before addEducationalExperience is read back.
        Steps.click(form.findViewById(R.id.conservation));
        Steps.confirm();

        Map<String, String> record = StandIn.lastRequest("Api/SchoolmateAss/addEducationalExperience").fields;
        assertEquals("大连海事大学", record.get("school"));
        assertEquals("硕士", record.get("education"));
        assertEquals(thisMonth, record.get("enrolment"));
        assertEquals("2014-07", record.get("graduation"));
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        ((CheckBox) apply.findViewById(R.id.help_type_study)).setChecked(true);
        ((CheckBox) apply.findViewById(R.id.help_type_occupation)).setChecked(true);
        // Study and occupation are ticked and life is left clear. The request sends each type as 1
        // or 0, with the occupation box under the job field.
        Steps.click(apply.findViewById(R.id.btn_submit));
        Steps.confirm();

        Map<String, String> intention = StandIn.lastRequest("Api/SchoolmateAss/updateHelpIntention").fields;
        assertEquals("1", intention.get("study"));
        assertEquals("0", intention.get("life"));
        assertEquals("1", intention.get("job"));
        assertEquals("系统正在审核中", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
    }

    /** A mentoring application needs one help type; with none ticked nothing is sent. */
    @Test
    public void appliesForMentoringOnlyWithAHelpType() {
        Hh00016_BecomeStudentActivity apply = Robolectric
                .buildActivity(Hh00016_BecomeStudentActivity.class, new Intent()).setup().get();
        StandIn.awaitRequests();

        // Nothing is ticked, so submit stops at a toast.
        Steps.click(apply.findViewById(R.id.btn_submit));
        Steps.confirm();
        assertEquals("助力意向为空", ShadowToast.getTextOfLatestToast());

        ((CheckBox) apply.findViewById(R.id.help_type_life)).setChecked(true);
        Steps.click(apply.findViewById(R.id.btn_submit));
        Steps.confirm();

        // Exactly one request after two submits shows that the first, empty submit sent nothing.
        assertEquals(1, countRequests("Api/SchoolmateAss/updateStudentHelpIntention"));
        Map<String, String> intention = StandIn.lastRequest("Api/SchoolmateAss/updateStudentHelpIntention").fields;
        assertEquals("1", intention.get("life"));
        assertEquals("0", intention.get("study"));
        assertEquals("系统正在审核中", ShadowToast.getTextOfLatestToast());
    }

    /** On both apply screens the three help types read as study, life and job help. */
    @Test
    public void labelsTheThreeHelpTypesApart() {
        // Both screens use the same checkbox ids, so the same lookups run on each.
        for (Class<? extends Activity> screen : Arrays.asList(
                Hh00015_BecomeTeacherActivity.class, Hh00016_BecomeStudentActivity.class)) {
            Activity apply = Robolectric.buildActivity(screen, new Intent()).setup().get();
            StandIn.awaitRequests();
            assertEquals("学习助力", ((CheckBox) apply.findViewById(R.id.help_type_study)).getText().toString());
            assertEquals("生活助力", ((CheckBox) apply.findViewById(R.id.help_type_life)).getText().toString());
            assertEquals("就业助力", ((CheckBox) apply.findViewById(R.id.help_type_occupation)).getText().toString());
        }
    }

    /**
     * Scans every recorded request and counts those whose path equals path exactly; returns 0 when
     * none match.
     */
    private static int countRequests(String path) {
        int count = 0;
        for (standin.server.ApiStandIn.Request request : StandIn.requests()) {
            if (request.path.equals(path)) {
                count++;
            }
        }
        return count;
    }
}
