/*
 * Drives DashboardActivity with simulated GPS fixes. It checks the readouts, the chosen meter, HUD
 * mirroring, speed alerts, the permission flow and saving the trip on leaving. fix(n) builds one
 * fix of a straight drive, advances the clock ten seconds and hands the fix to the shadow
 * LocationManager, so every test sees the same track. Tracking needs fine location granted before
 * start, and trip rows are read back from DBManager's history table with raw SQL.
 */
package com.caldedex.speedometer.views.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.caldedex.speedometer.AppTestBase;
import com.caldedex.speedometer.R;
import com.caldedex.speedometer.database.DBManager;
import com.caldedex.speedometer.helper.AppConstant;
import com.caldedex.speedometer.views.activities.DashboardActivity;
import com.github.anastr.speedviewlib.SpeedView;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTestBase {
    private ActivityController<DashboardActivity> controller;
    private DashboardActivity activity;

    private void start() {
        controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        activity = controller.get();
    }

    private void startTracking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start();
    }

    /** Fix n of a drive north from the equator: 100 m and 10 s apart, at 10 m/s more each time. */
    private void fix(int n) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // 0.0009 degrees of latitude is about 100 m, since a degree is about 111 km; this gives
        // the 0.10 km distance after fixes 0 and 1.
        location.setLatitude(0.0009 * n);
        location.setLongitude(0);
        // Speed is in m/s: fix 0 gives 10 m/s = 36 km/h, fix 1 gives 72 km/h and fix 2 gives 108
        // km/h.
        location.setSpeed(10 * (n + 1));
        location.setTime(1_000_000_000_000L + 10_000L * n);
        // The looper advances before the elapsed time is stamped, so each fix's realtime is ten
        // seconds after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private CategoryFragment fragment() {
        return (CategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void digitalMeterShowsSpeedMaximumDistanceAndAverageInKmh() {
        prefs().setStringValue(AppConstant.METER_NAME, "digital");
        startTracking();
        fix(0);
        // Fix 0 alone: 10 m/s × 3.6 = 36.
        assertEquals("36\nkm/h", text(R.id.speed_view));
        fix(1);
        assertEquals("72\nkm/h", text(R.id.speed_view));
        assertEquals("72 km/h", text(R.id.max_speed_view));
        assertEquals("0.10 km", text(R.id.distance_view));
        // The average is distance over time, 100 m in 10 s = 36 km/h, not the mean of 36 and 72
        // (54).
        assertEquals("36 km/h", text(R.id.average_speed_view));
        assertTrue(activity.findViewById(R.id.speed_view).isShown());
        assertFalse(activity.findViewById(R.id.analog_speedometer).isShown());
    }

    @Test
    public void analogMeterInMphFollowsTheDialInKmh() {
        prefs().setStringValue(AppConstant.METER_TYPE, "mph");
        startTracking();
        fix(0);
        fix(1);
        // 72 km/h ÷ 1.609 ≈ 44.7, shown as 45; 0.1 km ≈ 0.062 mi, shown as 0.06; 36 km/h ≈ 22.4
        // mph, shown as 22.
        assertEquals("45 mph", text(R.id.max_speed_view));
        assertEquals("0.06 mi", text(R.id.distance_view));
        assertEquals("22 mph", text(R.id.average_speed_view));
        SpeedView dial = activity.findViewById(R.id.analog_speedometer);
        assertTrue(dial.isShown());
        // The dial stays in km/h and shows 72 even while the labels are in mph.
        assertEquals(72, dial.getSpeed(), 0);
    }

    @Test
    public void mapModeGrowsTheTrackByAPointAFix() {
        prefs().setStringValue(AppConstant.METER_NAME, "map");
        startTracking();
        assertTrue(activity.findViewById(R.id.map_layout).isShown());
        fix(0);
        fix(1);
        // Each fix adds one polyline point; the second point sits at fix 1's latitude.
        assertEquals(2, fragment().polyline.getPoints().size());
        assertEquals(0.0009, fragment().polyline.getPoints().get(1).latitude, 1e-9);
    }

    @Test
    public void hudButtonMirrorsTheReadoutsAndBack() {
        startTracking();
        activity.findViewById(R.id.hud_btn).performClick();
        // HUD mode mirrors the readouts vertically with scaleY -1, and a second click restores 1.
        assertEquals(-1, activity.findViewById(R.id.max_speed_view).getScaleY(), 0);
        activity.findViewById(R.id.hud_btn).performClick();
        assertEquals(1, activity.findViewById(R.id.max_speed_view).getScaleY(), 0);
    }

    @Test
    public void alertsOnceWhenTheSpeedRisesOverTheLimit() {
        prefs().setBooleanValue(AppConstant.SPEED_ALERT_ON_OFF, true);
        prefs().setIntegerValue(AppConstant.SPEED_LIMIT, 50);
        startTracking();
        fix(0);
        // 36 km/h is under the limit of 50. 72 crosses it and 108 stays over, yet only one toast
        // appears, so the alert fires on the rise and not on every fix above the limit.
        assertEquals(0, ShadowToast.shownToastCount());
        fix(1);
        fix(2);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Speed limit exceeded!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void limitSavedInMphIsConvertedToTheUnitInForce() {
        prefs().setBooleanValue(AppConstant.SPEED_ALERT_ON_OFF, true);
        prefs().setIntegerValue(AppConstant.SPEED_LIMIT, 40);
        prefs().setStringValue(AppConstant.SPEED_LIMIT_METER_TYPE, "mph");
        startTracking();
        fix(0);
        assertEquals(0, ShadowToast.shownToastCount());
        // 40 mph ≈ 64 km/h, which lies between 36 and 72, so the toast on fix 1 shows the mph
        // limit was converted to km/h before comparing.
        fix(1);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void asksForLocationAndStartsOnceGranted() {
        start();
        // Without the grant, start only asks for the permission.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric does not answer the request itself, so the test grants the permission and
        // then delivers the result by hand.
        activity.onRequestPermissionsResult(AppConstant.MY_PERMISSIONS_REQUEST_CHECK_LOCATION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        fix(0);
        assertEquals("36 km/h", text(R.id.max_speed_view));
    }

    private int savedTrips() {
        try (Cursor cursor = DBManager.getInstance(activity).getReadableDatabase().rawQuery(
                "SELECT speed, avg_speed, distance FROM history", null)) {
            // Values are checked only when a row exists, so the tests expecting no rows go
            // straight to the count.
            if (cursor.moveToFirst()) {
                // Rows hold display strings with units, matching the readouts after fix 1.
                assertEquals("72 km/h", cursor.getString(0));
                assertEquals("36 km/h", cursor.getString(1));
                assertEquals("0.10 km", cursor.getString(2));
            }
            return cursor.getCount();
        }
    }

    private void leaveAndAnswer(int button) {
        // Tracking on makes back ask whether to save the trip; compare
        // withTrackingOffBackLeavesAtOnce.
        prefs().setBooleanValue(AppConstant.TRACKING_KEY, true);
        startTracking();
        fix(0);
        fix(1);
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Runs anything the click posted to the main looper before the assertions.
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savingTheTripOnLeavingStoresOneRow() {
        leaveAndAnswer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, savedTrips());
    }

    @Test
    public void notSavingTheTripStoresNothing() {
        leaveAndAnswer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, savedTrips());
    }

    @Test
    public void withTrackingOffBackLeavesAtOnce() {
        startTracking();
        fix(0);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, savedTrips());
    }
}
