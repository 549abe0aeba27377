package com.caldedex.speedometer;

import android.os.Looper;

import com.caldedex.speedometer.database.DBManager;
import com.caldedex.speedometer.helper.AdsManager;
import com.caldedex.speedometer.helper.HistoryManager;
import com.caldedex.speedometer.helper.SharedPreferenceHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric gives each test a new Application, so the helpers' single instances, which keep the
 * first Context they saw, start again with each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Each test gets a new Application, so these are cleared before every test to keep a helper
     * from holding the previous test's Context. A helper that gains a static instance belongs here
     * too.
     */
    @Before
    public void resetSingleInstances() {
        SharedPreferenceHelper.sharedPreferenceHelper = null;
        HistoryManager.historyManager = null;
        DBManager.dbManager = null;
        AdsManager.adsManager = null;
    }

    protected static SharedPreferenceHelper prefs() {
        return SharedPreferenceHelper.getInstance();
    }

    protected static void idle() {
        // Runs the tasks already due on the main looper without moving the clock on, so delayed
        // work stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
