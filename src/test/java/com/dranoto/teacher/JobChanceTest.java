/*
 * Robolectric tests of job chances: a teacher's list with add, edit and delete, the
 * sex-requirement picker those forms open, and a student's list and detail. Each screen is built
 * from the intent the previous one started. The picker's answer is handed back with receiveResult,
 * using the picker's own result intent, so the value travels as it would between activities. The
 * checks cover the fields sent to addJobChance and updateJobChance, the text shown in sex_need,
 * and the id sent for deletion.
 */
package com.dranoto.teacher;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.student_class.activity.Hh13004_JobChanceActivity;
import com.dranoto.student_class.activity.Hh13005_JobChanceDetailActivity;
import com.dranoto.teacher.activity.Hh11010_JobChanceActivity;
import com.dranoto.teacher.activity.Hh11011_JobChanceAddActivity;
import com.dranoto.teacher.activity.Hh11015_JobChanceAddSexNeedActivity;
import com.dranoto.teacher.activity.Hh11022_JobChanceUpdateActivity;
import com.dranoto.teacher.activity.Hh11026_JobChanceUpdateSexNeedActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JobChanceTest {

    @Before
    public void logIn() {
        Steps.logIn("7");
    }

    /**
     * Sets the text of a field on the given form; the id must name an EditText, or the cast throws
     * ClassCastException.
     */
    private static void fill(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** A teacher adds a job chance with a sex requirement, edits one and deletes one. */
    @Test
    public void aTeacherAddsEditsAndDeletesJobChances() {
        Hh11010_JobChanceActivity list = Robolectric
                .buildActivity(Hh11010_JobChanceActivity.class, new Intent()).setup().get();
        StandIn.awaitRequests();
        RecyclerView chances = (RecyclerView) list.findViewById(R.id.recyclerView_job_chance);
        // The teacher's list holds one chance, id 121, whose stored requirement shows as 男.
        assertEquals(1, chances.getAdapter().getItemCount());

        Steps.click(list.findViewById(R.id.linear_home_add));
        // The add screen is a plain start, so it is built from getNextStartedActivity and not from
        // a result request.
        Hh11011_JobChanceAddActivity add = Robolectric.buildActivity(Hh11011_JobChanceAddActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        fill(add, R.id.company_name, "中远海运");
        fill(add, R.id.company_nature, "国企");
        fill(add, R.id.work_address, "上海");
        fill(add, R.id.position, "三副");
        fill(add, R.id.salary, "12000");
        fill(add, R.id.contact, "张经理");
        fill(add, R.id.contact_tel, "021-1234567");
        fill(add, R.id.email, "hr@example.com");
        fill(add, R.id.own_introduce, "远洋船公司");
        ShadowActivity addShadow = shadowOf(add);
        // The sex requirement is not typed in; it opens a picker for a result. From the add screen
        // that picker is Hh11026_JobChanceUpdateSexNeedActivity; from the edit screen it is
        // Hh11015_JobChanceAddSexNeedActivity.
        Steps.click(add.findViewById(R.id.sex_need_linear));
        Intent sexIntent = addShadow.getNextStartedActivityForResult().intent;
        Hh11026_JobChanceUpdateSexNeedActivity sex = Robolectric
                .buildActivity(Hh11026_JobChanceUpdateSexNeedActivity.class, sexIntent).setup().get();
        Steps.click(sex.findViewById(R.id.sex_women));
        Steps.click(sex.findViewById(R.id.conservation));
        addShadow.receiveResult(sexIntent, Activity.RESULT_OK, shadowOf(sex).getResultIntent());
        // Choosing sex_women and saving makes the add screen show 女.
        assertEquals("女", ((TextView) add.findViewById(R.id.sex_need)).getText().toString());
        Steps.click(add.findViewById(R.id.conservation));
        Steps.confirm();
        Map<String, String> added = StandIn.lastRequest("Api/SchoolmateAssForTech/addJobChance").fields;
        // The shown 女 goes out as sex "2", and the position field goes out under the key duty.
        assertEquals("2", added.get("sex"));
        assertEquals("三副", added.get("duty"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        Steps.tapRow(chances, 0);
        Intent editIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        Hh11022_JobChanceUpdateActivity edit = Robolectric
                .buildActivity(Hh11022_JobChanceUpdateActivity.class, editIntent).setup().get();
        // The edit screen shows the stored 男. Left unchanged, it goes out as sex "1", so 男 is sent
        // as 1 and 女 as 2.
        assertEquals("男", ((TextView) edit.findViewById(R.id.sex_need)).getText().toString());
        fill(edit, R.id.salary, "15000");
        Steps.click(edit.findViewById(R.id.conservation));
        Steps.confirm();
        Map<String, String> updated = StandIn.lastRequest("Api/SchoolmateAssForTech/updateJobChance").fields;
        assertEquals("121", updated.get("id"));
        assertEquals("15000", updated.get("salary"));
        assertEquals("1", updated.get("sex"));

        // A long press on the same row opens a sheet whose delete entry sends deleteJobChance for
        // id 121.
        Steps.longPressRow(chances, 0);
        Steps.deleteInSheet();
        assertEquals("121", StandIn.lastRequest("Api/SchoolmateAssForTech/deleteJobChance").fields.get("id"));
    }

    /** Saving the sex requirement screen untouched keeps the requirement it showed. */
    @Test
    public void anUntouchedSexRequirementIsKept() {
        Hh11010_JobChanceActivity list = Robolectric
                .buildActivity(Hh11010_JobChanceActivity.class, new Intent()).setup().get();
        StandIn.awaitRequests();
        Steps.tapRow((RecyclerView) list.findViewById(R.id.recyclerView_job_chance), 0);
        Hh11022_JobChanceUpdateActivity edit = Robolectric.buildActivity(Hh11022_JobChanceUpdateActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        Steps.click(edit.findViewById(R.id.sex_need_linear));
        Intent sexIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        Hh11015_JobChanceAddSexNeedActivity sex = Robolectric
                .buildActivity(Hh11015_JobChanceAddSexNeedActivity.class, sexIntent).setup().get();
        // The picker is saved with no option tapped, and the edit screen is expected to still show
        // 男 once the result comes back.
        Steps.click(sex.findViewById(R.id.conservation));
        shadowOf(edit).receiveResult(sexIntent, Activity.RESULT_OK, shadowOf(sex).getResultIntent());
        assertEquals("男", ((TextView) edit.findViewById(R.id.sex_need)).getText().toString());
    }

    /** A student reads his teacher's job chances, with the sex requirement the teacher set. */
    @Test
    public void aStudentReadsAJobChance() {
        Hh13004_JobChanceActivity list = Robolectric
                .buildActivity(Hh13004_JobChanceActivity.class, new Intent().putExtra("tid", "141")).setup().get();
        StandIn.awaitRequests();
        // The student list sends the tid extra under the key id.
        assertEquals("141", StandIn.lastRequest("Api/SchoolmateAssForStu/getJobChance").fields.get("id"));

        Steps.tapRow((RecyclerView) list.findViewById(R.id.recyclerView_job_chance), 0);
        // The student detail is a plain start, built from the intent the tapped row started.
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        Hh13005_JobChanceDetailActivity detail = Robolectric
                .buildActivity(Hh13005_JobChanceDetailActivity.class, detailIntent).setup().get();
        assertEquals("中远海运", ((TextView) detail.findViewById(R.id.company_name)).getText().toString());
        assertEquals("男", ((TextView) detail.findViewById(R.id.sex_need)).getText().toString());
    }
}
