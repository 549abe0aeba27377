/*
 * Main screen of the speedometer: it restores the chosen meter style, speed unit and the tracking
 * and speed-alert switches from shared preferences, and writes them back as taps on the layout's
 * views reach onClick by view id. On creation it also sets up the toolbar and navigation drawer
 * and asks for permissions. It then either starts the ad consent flow or shows the banner ad at
 * once, depending on a stored first-time flag. The consent flow runs from requestGoogleConsentForm
 * to the consent form, the privacy policy page or the banner, and the form's close handler records
 * the personalized-ads choice before the banner is created.
 */
package com.caldedex.speedometer.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.caldedex.speedometer.R;
import com.caldedex.speedometer.databinding.ActivityMainBinding;
import com.caldedex.speedometer.helper.AdsManager;
import com.caldedex.speedometer.helper.AppConstant;
import com.caldedex.speedometer.helper.SharedPreferenceHelper;
import com.caldedex.speedometer.helper.SpeedMeterManager;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /*Initialize Objects*/
    ActivityMainBinding binding;
    /**
     * Position in the meter cycle, shared by the left and right buttons. It starts at 0 in every
     * new activity instance and is never read back from preferences, so the first press after
     * opening acts as if Analog were current. Both handlers keep it within 0..2 between presses.
     */
    int counter;
    /**
     * Kept as a field because the load callback must call show on this same form once its
     * asynchronous load has finished.
     */
    ConsentForm form;
    ConsentInformation consentInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour is set before super.onCreate. The call exists only from Lollipop
        // on, and any failure is printed and ignored.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.blackColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        // The binding receives this activity so that layout expressions can reach its handlers.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setActivity(MainActivity.this);

        // Initialize objects
        consentInformation = ConsentInformation.getInstance(this);

        //Request consent information from server
        if (!SharedPreferenceHelper.getInstance().getBooleanValue(getString(R.string.is_consent_first_time_requested), false))
            requestGoogleConsentForm();
        else AdsManager.getInstance(this).createAndShowBanner(binding.appBarMain.contentMain.adView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Registering the toggle as a drawer listener keeps the toolbar icon in step with the
        // drawer, and syncState makes it match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Permissions are checked before init, and init itself only reads preferences and updates
        // views.
        AppConstant.checkPermission(MainActivity.this);
        init();
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * when the app is come to open it check meter type
     * and toggle states saved in preference and show on screen
     */
    private void init() {
        // When no meter name is stored, the default "analog" matches here, so the second default
        // is only reached when a value exists. Stored names are compared case-insensitively, and
        // any value other than analog or digital, such as "map", shows Map.
        if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_NAME, "analog").toLowerCase().equals("analog")) {
            binding.appBarMain.contentMain.titleView.setText("Analog");
            binding.appBarMain.contentMain.titleImg.setImageResource(R.drawable.analog);
        } else if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_NAME, "digital").toLowerCase().equals("digital")) {
            binding.appBarMain.contentMain.titleView.setText("Digital");
            binding.appBarMain.contentMain.titleImg.setImageResource(R.drawable.digital);
        } else {
            binding.appBarMain.contentMain.titleView.setText("Map");
            binding.appBarMain.contentMain.titleImg.setImageResource(R.drawable.map);
        }

        // Both switches default to off when nothing has been stored.
        if (SharedPreferenceHelper.getInstance().getBooleanValue(AppConstant.TRACKING_KEY, false)) {
            binding.appBarMain.contentMain.trackingBtn.setImageResource(R.drawable.on_btn);
        } else {
            binding.appBarMain.contentMain.trackingBtn.setImageResource(R.drawable.off_btn);
        }

        if (SharedPreferenceHelper.getInstance().getBooleanValue(AppConstant.SPEED_ALERT_ON_OFF, false)) {
            binding.appBarMain.contentMain.speedLimitBtn.setImageResource(R.drawable.on_btn);
        } else {
            binding.appBarMain.contentMain.speedLimitBtn.setImageResource(R.drawable.off_btn);
        }
        /* Check which meter type is saved in preference and show it on the buttons*/
        if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h").equals("km/h")) {
            // Only an exact "km/h" selects km/h, and a missing value counts as km/h. Any other
            // stored value, such as "mph", gets the mph styling.
            SpeedMeterManager.getInstance().setKmphBtnValue(R.color.whiteColor, binding.appBarMain.contentMain.kmpBtn, binding.appBarMain.contentMain.mphBtn);
            // set background colors when the button is pressed
            binding.appBarMain.contentMain.kmpBtn.setBackgroundResource(R.drawable.pressed);
            binding.appBarMain.contentMain.mphBtn.setBackgroundResource(R.drawable.un_pressed);
        } else {
            SpeedMeterManager.getInstance().setMphBtnValue(R.color.whiteColor, binding.appBarMain.contentMain.kmpBtn, binding.appBarMain.contentMain.mphBtn);

            // set background colors when the button is pressed
            binding.appBarMain.contentMain.mphBtn.setBackgroundResource(R.drawable.pressed);
            binding.appBarMain.contentMain.kmpBtn.setBackgroundResource(R.drawable.un_pressed);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ad_image:
                // This listing belongs to a fixed package rather than this app.
                final String appPackageName = "com.caldedex.binauralbeats";
                // The market scheme is tried first. If no app can handle it,
                // ActivityNotFoundException triggers the web listing instead.
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in its own task each time.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.start_btn:
                startActivity(new Intent(MainActivity.this, DashboardActivity.class));
                break;
            case R.id.kmp_btn:
                SpeedMeterManager.getInstance().setKmphBtnValue(R.color.whiteColor, binding.appBarMain.contentMain.kmpBtn, binding.appBarMain.contentMain.mphBtn);
                // The stored text has to be exactly "km/h" so that init and the speed-limit screen
                // see the same unit.
                SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_TYPE, "km/h");
                // set background colors when the button is pressed
                binding.appBarMain.contentMain.kmpBtn.setBackgroundResource(R.drawable.pressed);
                binding.appBarMain.contentMain.mphBtn.setBackgroundResource(R.drawable.un_pressed);
                break;

            case R.id.mph_btn:
                SpeedMeterManager.getInstance().setMphBtnValue(R.color.whiteColor, binding.appBarMain.contentMain.kmpBtn, binding.appBarMain.contentMain.mphBtn);

                // init treats any value other than "km/h", including this one, as mph.
                SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_TYPE, "mph");
                // set background colors when the button is pressed
                binding.appBarMain.contentMain.mphBtn.setBackgroundResource(R.drawable.pressed);
                binding.appBarMain.contentMain.kmpBtn.setBackgroundResource(R.drawable.un_pressed);
                break;
            case R.id.left_btn:
                // The current counter is stored and then incremented. Starting from 0, presses
                // store 0, 1 and 2 and show Analog, Digital and Map, and the third press resets
                // counter to 0 so the cycle repeats.
                SharedPreferenceHelper.getInstance().setIntegerValue(AppConstant.COUNTER, counter++);
                if (SharedPreferenceHelper.getInstance().getIntegerValue(AppConstant.COUNTER, 0) == 0) {
                    SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_NAME, "analog");
                    binding.appBarMain.contentMain.titleView.setText("Analog");
                    binding.appBarMain.contentMain.titleImg.setImageResource(R.drawable.analog);
                } else if (SharedPreferenceHelper.getInstance().getIntegerValue(AppConstant.COUNTER, 0) == 1) {
                    SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_NAME, "digital");
                    binding.appBarMain.contentMain.titleView.setText("Digital");
                    binding.appBarMain.contentMain.titleImg.setImageResource(R.drawable.digital);
                } else if (SharedPreferenceHelper.getInstance().getIntegerValue(AppConstant.COUNTER, 0) == 2) {
                    SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_NAME, "map");
                    binding.appBarMain.contentMain.titleView.setText("Map");
                    binding.appBarMain.contentMain.titleImg.setImageResource(R.drawable.map);
                    counter = 0;
                }
                break;

            case R.id.right_btn:
                // The current counter is stored and then decremented. Starting from 0, the first
                // press stores 0 and shows Analog with counter set to 2, then presses store 2 and
                // 1 and show Map and Digital. This walks the left button's cycle in reverse.
                SharedPreferenceHelper.getInstance().setIntegerValue(AppConstant.COUNTER, counter--);
                if (SharedPreferenceHelper.getInstance().getIntegerValue(AppConstant.COUNTER, 0) == 0) {
                    SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_NAME, "analog");
                    binding.appBarMain.contentMain.titleView.setText("Analog");
                    binding.appBarMain.contentMain.titleImg.setImageResource(R.drawable.analog);
                    // This wraps the counter, which the decrement left at -1, back to the last
                    // entry, Map.
                    counter = 2;
                } else if (SharedPreferenceHelper.getInstance().getIntegerValue(AppConstant.COUNTER, 0) == 1) {
                    SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_NAME, "digital");
                    binding.appBarMain.contentMain.titleView.setText("Digital");
                    binding.appBarMain.contentMain.titleImg.setImageResource(R.drawable.digital);
                } else if (SharedPreferenceHelper.getInstance().getIntegerValue(AppConstant.COUNTER, 0) == 2) {
                    SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_NAME, "map");
                    binding.appBarMain.contentMain.titleView.setText("Map");
                    binding.appBarMain.contentMain.titleImg.setImageResource(R.drawable.map);
                }
                break;

            case R.id.tracking_btn:
                // Each tap flips the stored flag and swaps the image to match it.
                if (!SharedPreferenceHelper.getInstance().getBooleanValue(AppConstant.TRACKING_KEY, false)) {
                    SharedPreferenceHelper.getInstance().setBooleanValue(AppConstant.TRACKING_KEY, true);
                    binding.appBarMain.contentMain.trackingBtn.setImageResource(R.drawable.on_btn);
                } else {
                    binding.appBarMain.contentMain.trackingBtn.setImageResource(R.drawable.off_btn);
                    SharedPreferenceHelper.getInstance().setBooleanValue(AppConstant.TRACKING_KEY, false);
                }
                break;

            case R.id.speed_limit_btn:
                if (!SharedPreferenceHelper.getInstance().getBooleanValue(AppConstant.SPEED_ALERT_ON_OFF, false)) {
                    SharedPreferenceHelper.getInstance().setBooleanValue(AppConstant.SPEED_ALERT_ON_OFF, true);
                    binding.appBarMain.contentMain.speedLimitBtn.setImageResource(R.drawable.on_btn);
                    // Turning the alert on also opens the limit screen. Turning it off keeps the
                    // stored limit for the next time.
                    startActivity(new Intent(MainActivity.this, SetSpeedLimitActivity.class));
                } else {
                    binding.appBarMain.contentMain.speedLimitBtn.setImageResource(R.drawable.off_btn);
                    SharedPreferenceHelper.getInstance().setBooleanValue(AppConstant.SPEED_ALERT_ON_OFF, false);

                }
                break;


            case R.id.rate_us_layout:
                // Rating uses this app's own package name, with the same market-then-web fallback
                // as the ad image.
                final String appPkgName = getPackageName();
                Uri uri1 = Uri.parse("market://details?id=" + appPkgName);
                Intent goToMarket1 = new Intent(Intent.ACTION_VIEW, uri1);
                goToMarket1.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket1);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPkgName)));
                }

                break;

            case R.id.policy_layout:
                    // Clearing the stored status before asking again lets the EEA path in
                    // requestGoogleConsentForm treat the user as undecided and show the form
                    // again. Outside the EEA the first-time flag is already set by then, so the
                    // privacy policy page opens instead.
                    consentInformation.setConsentStatus(ConsentStatus.UNKNOWN);
                    requestGoogleConsentForm();
                break;
            case R.id.more_app_layout:
                // The target address comes entirely from a string resource.
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_more_apps)));
                startActivity(intent1);
                break;
            case R.id.share_app_layout:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The shared text is the resource prefix followed directly by the package name,
                // with no separator added.
                String text = getResources().getString(R.string.app_link) + getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setType("text/plain");
                // The share intent is started directly, without a chooser.
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void requestGoogleConsentForm() {
        // The update request takes an array of publisher ids, here one read from resources.
        String[] publisherId = {getString(R.string.publisher_id)};
        consentInformation.requestConsentInfoUpdate(publisherId, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                Log.e("TAG", consentStatus.name());
                // The form is shown only for EEA or unknown-location users whose status is still
                // UNKNOWN; otherwise the banner is shown at once.
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    if (consentStatus == ConsentStatus.UNKNOWN)
                        showGoogleConsentForm();
                    else AdsManager.getInstance(MainActivity.this).createAndShowBanner(binding.appBarMain.contentMain.adView);
                } else {
                    // At launch this method runs only while the flag is false, so on a first run
                    // outside the EEA the banner shows. The flag is true only when the policy
                    // button calls this later, and then the policy page opens.
                    if (SharedPreferenceHelper.getInstance().getBooleanValue(getString(R.string.is_consent_first_time_requested), false))
                        showPrivacyPolicy();
                    else AdsManager.getInstance(MainActivity.this).createAndShowBanner(binding.appBarMain.contentMain.adView);
                }
                // Set after the checks above, so on the first run they still see false. Later
                // launches skip the request and show the banner directly.
                SharedPreferenceHelper.getInstance().setBooleanValue(getString(R.string.is_consent_first_time_requested), true);
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // Failure is only logged. No banner is created and the first-time flag stays
                // unset, so the next launch makes the request again.
                Log.d("TAG", "onFailedToUpdateConsentInfo: " + errorDescription);
            }
        });
    }

    private void showGoogleConsentForm() {
        // If the resource is not a valid URL, the exception is printed and the form is built with
        // a null policy URL.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getString(R.string.privacy_policy_url));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        form = new ConsentForm.Builder(this, privacyUrl).
                withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {

                        Log.d("TAG", "onConsentFormLoaded");
                        // The form can only be shown after it has loaded, so show is called from
                        // this callback rather than after load().
                        form.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        Log.d("TAG", "onConsentFormOpened");
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Log.d("TAG", "onConsentFormClosed");
                        // PERSONALIZED stores false and NON_PERSONALIZED stores true. Any other
                        // status leaves the stored value unchanged.
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            SharedPreferenceHelper.getInstance().setBooleanValue(getString(R.string.npa), false);
                        } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            SharedPreferenceHelper.getInstance().setBooleanValue(getString(R.string.npa), true);
                        }
                        // The banner is created however the form was closed.
                        AdsManager.getInstance(MainActivity.this).createAndShowBanner(binding.appBarMain.contentMain.adView);
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.d("TAG", "onConsentFormError: " + errorDescription);
                    }
                })
                .build();
        form.load();
    }

    private void showPrivacyPolicy() {
        try {
            // The banner is created before the policy page opens. The catch covers both steps, so
            // a failure in the banner also skips the page.
            AdsManager.getInstance(this).createAndShowBanner(binding.appBarMain.contentMain.adView);
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.privacy_policy_url)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Every item closes the drawer. Returning true marks the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
