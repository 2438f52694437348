package com.dranoto.base;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dranoto.R;
import com.dranoto.teacher.activity.Hh11021_JobChanceAddOwnIntroduceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * BaseActivity sets the screen's layout and runs its committed ViewBinder: the bound edit box
     * shows the introduction passed in, and the bound save button returns the edited text.
     */
    @Test
    public void introductionScreenGetsItsLayoutAndItsBoundViewsReturnTheEditedText() {
        Intent intent = new Intent().putExtra("own_introduce", "远洋船公司");
        Hh11021_JobChanceAddOwnIntroduceActivity activity = Robolectric
                .buildActivity(Hh11021_JobChanceAddOwnIntroduceActivity.class, intent).setup().get();
        EditText introduceEdit = (EditText) activity.findViewById(R.id.multi_item_edit);
        assertEquals("远洋船公司", introduceEdit.getText().toString());

        introduceEdit.setText("远洋船公司，招大副");
        activity.findViewById(R.id.conservation).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("远洋船公司，招大副", shadow.getResultIntent().getStringExtra("own_introduce"));
        assertTrue(activity.isFinishing());
    }
}
