/*
 * Drives MainActivity's ad consent flow through the consent form stub. A first launch shows a
 * choice dialog; the chosen option is stored in preferences under the npa string key and decides
 * whether the banner's request carries the npa network extra. Tests pick an option by its list
 * position and read the banner's last loaded request. The privacy-policy drawer row either asks
 * again or, outside the EEA, opens the policy page.
 */
package com.caldedex.speedometer.views.activities;

import android.app.AlertDialog;
import android.os.Bundle;

import com.caldedex.speedometer.AppTestBase;
import com.caldedex.speedometer.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConsentTest extends AppTestBase {
    /**
     * List positions in the form, which assume MainActivity adds the personalised option before
     * the non-personalised one, since the stub lists options in the order they were added.
     */
    private static final int PERSONALIZED = 0;
    private static final int NON_PERSONALIZED = 1;

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stub's load callback is posted to the main looper, so idling is what lets the form
        // load and show before a test looks for it.
        idle();
        return activity;
    }

    private static AdRequest banner(MainActivity activity) {
        return activity.binding.appBarMain.contentMain.adView.getLoadedAdRequest();
    }

    private static void choose(int option) {
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        shadowOf(form).clickOnItem(option);
    }

    @Test
    public void firstLaunchAsksAndNonPersonalisedChoiceSetsNpa() {
        MainActivity activity = start();
        // No banner request exists until a choice is made.
        assertNull(banner(activity));
        choose(NON_PERSONALIZED);
        assertTrue(prefs().getBooleanValue(activity.getString(R.string.npa), false));
        Bundle extras = banner(activity).getNetworkExtrasBundle(AdMobAdapter.class);
        assertEquals("1", extras.getString("npa"));

        // Clearing the remembered dialog lets the assertNull below catch a form shown again on the
        // second launch; the stored choice alone must decide the banner.
        ShadowAlertDialog.reset();
        MainActivity next = start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(banner(next).getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void personalisedChoiceLoadsABannerWithoutNpa() {
        MainActivity activity = start();
        choose(PERSONALIZED);
        assertFalse(prefs().getBooleanValue(activity.getString(R.string.npa), true));
        assertNull(banner(activity).getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void privacyPolicyRowAsksAgain() {
        MainActivity activity = start();
        choose(PERSONALIZED);
        ShadowAlertDialog.reset();
        activity.findViewById(R.id.policy_layout).performClick();
        idle();
        choose(NON_PERSONALIZED);
        assertTrue(prefs().getBooleanValue(activity.getString(R.string.npa), false));
    }

    @Test
    public void outsideTheEeaThePolicyRowOpensThePolicyPage() {
        // Set before start, because MainActivity reads the location when it decides whether to
        // show the form.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setRequestLocationInEeaOrUnknown(false);
        MainActivity activity = start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(banner(activity));
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.policy_layout).performClick();
        idle();
        assertNotNull(banner(activity));
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
