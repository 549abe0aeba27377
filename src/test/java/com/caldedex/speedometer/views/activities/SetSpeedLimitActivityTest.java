/*
 * Checks the speed-limit screen. A whole number typed in the field is saved as an integer limit
 * together with the unit in force, and the screen then closes. Any other input shows a toast and
 * leaves the screen and preferences as they were.
 */
package com.caldedex.speedometer.views.activities;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caldedex.speedometer.AppTestBase;
import com.caldedex.speedometer.R;
import com.caldedex.speedometer.helper.AppConstant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SetSpeedLimitActivityTest extends AppTestBase {

    private SetSpeedLimitActivity start() {
        return Robolectric.buildActivity(SetSpeedLimitActivity.class).setup().get();
    }

    private static Button saveButton(SetSpeedLimitActivity activity) {
        // The save button is found as the second child of the field's parent layout, so moving it
        // in the layout breaks this lookup.
        return (Button) ((LinearLayout) activity.findViewById(R.id.ed_speed_view).getParent()).getChildAt(1);
    }

    @Test
    public void savesTheTypedLimitWithTheUnitInForceAndCloses() {
        prefs().setStringValue(AppConstant.METER_TYPE, "mph");
        SetSpeedLimitActivity activity = start();
        EditText speed = activity.findViewById(R.id.ed_speed_view);
        assertEquals("0", speed.getText().toString());
        speed.setText("80");
        saveButton(activity).performClick();
        assertEquals(80, prefs().getIntegerValue(AppConstant.SPEED_LIMIT, 0));
        assertEquals("mph", prefs().getStringValue(AppConstant.SPEED_LIMIT_METER_TYPE, null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyOrNonIntegerInputAsksForASpeedAndStays() {
        SetSpeedLimitActivity activity = start();
        // An empty string and a decimal both fail, so 80.5 is neither rounded nor cut to 80.
        for (String typed : new String[]{"", "80.5"}) {
            ((EditText) activity.findViewById(R.id.ed_speed_view)).setText(typed);
            saveButton(activity).performClick();
            assertEquals("Please Enter Speed ...!", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
        assertEquals(2, ShadowToast.shownToastCount());
        // A default of -1 shows no limit was written at all, since a saved value would be returned
        // instead.
        assertEquals(-1, prefs().getIntegerValue(AppConstant.SPEED_LIMIT, -1));
    }
}
