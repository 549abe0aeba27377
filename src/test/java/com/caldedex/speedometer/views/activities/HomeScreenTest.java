/*
 * Checks MainActivity's home screen. It covers the splash timing, how saved preferences appear at
 * start, and how each button writes its choice through SharedPreferenceHelper and updates its
 * image or highlight. Each test builds a fresh activity with start, which also clears activities
 * started during creation, so nextStarted sees only what the test's clicks started. Drawables are
 * compared by constant state. The last tests cover the web fallback for rating and closing the
 * navigation drawer.
 */
package com.caldedex.speedometer.views.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldedex.speedometer.AppTestBase;
import com.caldedex.speedometer.R;
import com.caldedex.speedometer.helper.AppConstant;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends AppTestBase {
    private MainActivity activity;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without clearing, the first nextStarted could return an intent sent during creation
        // instead of the one caused by a click.
        shadowOf(activity).clearNextStartedActivities();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.title_view)).getText().toString();
    }

    private void assertShows(int drawableId, Drawable drawable) {
        // getDrawable returns a new object on each call, so equality goes through the shared
        // constant state, which differs between different resources.
        assertEquals(activity.getResources().getDrawable(drawableId).getConstantState(), drawable.getConstantState());
    }

    private void assertImage(int drawableId, int viewId) {
        assertShows(drawableId, ((ImageView) activity.findViewById(viewId)).getDrawable());
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashLeadsToMainActivityAfterOneSecond() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // 900 ms is short of the one-second delay and 200 ms more passes it, so the start must
        // come between 0.9 and 1.1 seconds.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startUpShowsTheSavedChoicesAndAsksForLocation() {
        // Saved before start because the screen reads these values when it is created.
        prefs().setStringValue(AppConstant.METER_NAME, "digital");
        prefs().setBooleanValue(AppConstant.TRACKING_KEY, true);
        prefs().setStringValue(AppConstant.METER_TYPE, "mph");
        start();
        assertEquals("Digital", title());
        assertImage(R.drawable.digital, R.id.title_img);
        assertImage(R.drawable.on_btn, R.id.tracking_btn);
        assertImage(R.drawable.off_btn, R.id.speed_limit_btn);
        assertShows(R.drawable.pressed, activity.findViewById(R.id.mph_btn).getBackground());
        assertShows(R.drawable.un_pressed, activity.findViewById(R.id.kmp_btn).getBackground());
        // No permission is granted in this test, so creation asks for fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void leftAndRightCycleAndSaveTheMeterStyle() {
        start();
        click(R.id.left_btn);
        click(R.id.left_btn);
        assertEquals("Digital", title());
        click(R.id.left_btn);
        assertEquals("Map", title());
        assertImage(R.drawable.map, R.id.title_img);
        click(R.id.right_btn);
        assertEquals("Analog", title());
        click(R.id.right_btn);
        assertEquals("Map", title());
        // The title is capitalised while the saved value is lower case.
        assertEquals("map", prefs().getStringValue(AppConstant.METER_NAME, null));
    }

    @Test
    public void unitButtonsSaveTheUnitAndSwapTheHighlight() {
        start();
        click(R.id.mph_btn);
        assertEquals("mph", prefs().getStringValue(AppConstant.METER_TYPE, null));
        assertShows(R.drawable.pressed, activity.findViewById(R.id.mph_btn).getBackground());
        // Text colour follows the highlight: white on the pressed button, black once the other
        // unit is chosen.
        assertEquals(activity.getResources().getColor(R.color.whiteColor), ((TextView) activity.findViewById(R.id.mph_btn)).getCurrentTextColor());
        click(R.id.kmp_btn);
        assertEquals("km/h", prefs().getStringValue(AppConstant.METER_TYPE, null));
        assertShows(R.drawable.un_pressed, activity.findViewById(R.id.mph_btn).getBackground());
        assertEquals(activity.getResources().getColor(R.color.blackColor), ((TextView) activity.findViewById(R.id.mph_btn)).getCurrentTextColor());
    }

    @Test
    public void trackingToggleFlipsAndSaves() {
        start();
        click(R.id.tracking_btn);
        assertTrue(prefs().getBooleanValue(AppConstant.TRACKING_KEY, false));
        assertImage(R.drawable.on_btn, R.id.tracking_btn);
        click(R.id.tracking_btn);
        assertFalse(prefs().getBooleanValue(AppConstant.TRACKING_KEY, true));
        assertImage(R.drawable.off_btn, R.id.tracking_btn);
    }

    @Test
    public void speedAlertOnOpensTheLimitScreenAndOffDoesNot() {
        start();
        // Turning the alert on also opens SetSpeedLimitActivity so a limit can be entered. Turning
        // it off only saves false, hence the null intent below.
        click(R.id.speed_limit_btn);
        assertTrue(prefs().getBooleanValue(AppConstant.SPEED_ALERT_ON_OFF, false));
        assertImage(R.drawable.on_btn, R.id.speed_limit_btn);
        assertEquals(SetSpeedLimitActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(R.id.speed_limit_btn);
        assertFalse(prefs().getBooleanValue(AppConstant.SPEED_ALERT_ON_OFF, true));
        assertNull(nextStarted());
    }

    @Test
    public void startButtonOpensTheDashboard() {
        start();
        click(R.id.start_btn);
        assertEquals(DashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void drawerRowsStartTheirIntents() {
        start();
        click(R.id.rate_us_layout);
        // The rate row opens the store app's details URI for the app's own package.
        assertEquals("market://details?id=com.caldedex.speedometer", nextStarted().getDataString());
        click(R.id.share_app_layout);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.app_link) + "com.caldedex.speedometer", share.getStringExtra(Intent.EXTRA_TEXT));
        click(R.id.more_app_layout);
        assertEquals(activity.getString(R.string.play_more_apps), nextStarted().getDataString());
        // The ad image links to the store page of a different package.
        click(R.id.ad_image);
        assertEquals("market://details?id=com.caldedex.binauralbeats", nextStarted().getDataString());
    }

    @Test
    public void withoutAStoreTheRateRowFallsBackToTheWeb() {
        start();
        // With checkActivities on, startActivity fails for intents nothing resolves. The market
        // URI therefore fails, and only the web URL, given a resolver here, can be started.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://play.google.com/store/apps/details?id=com.caldedex.speedometer"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        click(R.id.rate_us_layout);
        assertEquals(web.getDataString(), nextStarted().getDataString());
    }

    /** Runs the frames of the drawer's closing slide, as drawing the screen would. */
    private static void settle(DrawerLayout drawer) {
        // Ten steps of 100 ms cover one second. Each computeScroll lets the drawer move its view
        // for the time passed, and the slide must end before isDrawerOpen turns false.
        for (int i = 0; i < 10; i++) {
            shadowOf(drawer.getContext().getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
        }
    }

    @Test
    public void backAndADrawerItemCloseTheOpenDrawer() {
        start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Passing false opens without animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back only closes it and the activity keeps running.
        assertFalse(activity.isFinishing());
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigationView = activity.findViewById(R.id.navigation_view);
        // A plain added item with no id is used, so closing must not depend on which item was
        // chosen.
        activity.onNavigationItemSelected(navigationView.getMenu().add("item"));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }
}
