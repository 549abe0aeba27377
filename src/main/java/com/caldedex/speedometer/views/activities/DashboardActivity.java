/*
 * Tracking starts in onCreate when permission is already held, or from onRequestPermissionsResult
 * once it is granted, and stops in onDestroy. Each GPS fix updates the running state kept across
 * fixes: first and last fix, peak speed and total distance. The fix then builds the display
 * strings, posts them in a SpeedDashboardModel over EventBus and checks the limit. The HUD button
 * posts a HudButtonEvent instead. On leaving, the last display strings are saved through
 * HistoryManager or dropped.
 */
package com.caldedex.speedometer.views.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.view.View;
import android.widget.Toast;

import com.caldedex.speedometer.R;
import com.caldedex.speedometer.event.HudButtonEvent;
import com.caldedex.speedometer.event.SpeedDashboardModel;
import com.caldedex.speedometer.helper.AppConstant;
import com.caldedex.speedometer.helper.HistoryManager;
import com.caldedex.speedometer.helper.SharedPreferenceHelper;
import com.caldedex.speedometer.interfaces.HistorySaveListener;
import com.caldedex.speedometer.views.fragments.CategoryFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * Live speedometer: turns GPS fixes into current, maximum and average speed and distance in the
 * saved unit, posts them to CategoryFragment, alerts over the speed limit and offers to save the
 * trip on leaving.
 */
public class DashboardActivity extends AppCompatActivity implements LocationListener, HistorySaveListener {
    /**
     * Kilometres in one mile. Dividing km/h by it gives mph (100 km/h gives 62 mph), and
     * multiplying an mph limit by it gives km/h.
     */
    private static final float KMPH_PER_MPH = 1.60934f;
    LocationManager locationManager;
    /**
     * firstLocation anchors the elapsed time for the average; lastLocation is the start of the
     * next distance segment.
     */
    Location firstLocation;
    Location lastLocation;
    /* Kept in km/h and km; converted to the saved unit for display. */
    float maxSpeed;
    float distance;
    boolean hudEnable;
    /**
     * The over-limit state of the previous fix, so an alert fires only when the speed crosses the
     * limit.
     */
    boolean overLimit;
    SpannableString maxSpeedText;
    SpannableString distanceText;
    SpannableString avgSpeedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a second one.
        if (savedInstanceState == null) {
            // Same reading as MainActivity.init: no saved value is analog, anything else is map.
            String meterName = SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_NAME, "analog").toLowerCase();
            Bundle arguments = new Bundle();
            // For example, a saved "Digital" lowercases to "digital" and gives position 0.
            arguments.putInt("position", meterName.equals("digital") ? 0 : meterName.equals("analog") ? 1 : 2);
            CategoryFragment fragment = new CategoryFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
        findViewById(R.id.hud_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts false, so the first press posts true.
                hudEnable = !hudEnable;
                EventBus.getDefault().post(new HudButtonEvent(hudEnable));
            }
        });
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (AppConstant.checkPermission(this)) {
            startTracking();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as for a cancelled request, leaves tracking off.
        if (requestCode == AppConstant.MY_PERMISSIONS_REQUEST_CHECK_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startTracking();
        }
    }

    @SuppressLint("MissingPermission")
    private void startTracking() {
        // Minimum time is 1000 ms and minimum distance is 0, so fixes keep coming about once a
        // second even when standing still.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
    }

    @Override
    protected void onDestroy() {
        // Without this the LocationManager would keep calling back into the destroyed activity.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (firstLocation == null) {
            firstLocation = location;
        } else {
            // distanceTo is in metres, so a 250 m step adds 0.25 km.
            distance += lastLocation.distanceTo(location) / 1000f;
        }
        lastLocation = location;
        // Converts metres per second to km/h: 10 m/s gives 36 km/h.
        float speed = location.getSpeed() * 3.6f;
        maxSpeed = Math.max(maxSpeed, speed);
        // Milliseconds since the first fix divided by 3,600,000. For example, 1,800,000 ms is 0.5
        // h, and 12 km in 0.5 h gives 24 km/h.
        float hours = (location.getTime() - firstLocation.getTime()) / 3600000f;
        // On the first fix no time has passed, so the average is 0 rather than a division by zero.
        float averageSpeed = hours > 0 ? distance / hours : 0;

        // Read on every fix, so a unit change shows from the next fix on.
        String unit = SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h");
        boolean mph = unit.equals("mph");
        // Any unit other than "mph" gets factor 1 and is shown as km/h values.
        float factor = mph ? KMPH_PER_MPH : 1;
        maxSpeedText = new SpannableString(Math.round(maxSpeed / factor) + " " + unit);
        // Locale.US keeps a decimal point; for example, 5 km in mph shows "3.11 mi".
        distanceText = new SpannableString(String.format(Locale.US, "%.2f %s", distance / factor, mph ? "mi" : "km"));
        avgSpeedText = new SpannableString(Math.round(averageSpeed / factor) + " " + unit);
        EventBus.getDefault().post(new SpeedDashboardModel(location, String.valueOf(Math.round(speed / factor)), unit,
                maxSpeedText.toString(), distanceText.toString(), avgSpeedText.toString()));
        // Compared in km/h, before any unit conversion.
        checkSpeedLimit(speed);
    }

    /**
     * Alerts once each time the speed (km/h) rises above the saved limit, converting a limit that
     * was saved in mph.
     */
    private void checkSpeedLimit(float speed) {
        if (!SharedPreferenceHelper.getInstance().getBooleanValue(AppConstant.SPEED_ALERT_ON_OFF, false)) {
            return;
        }
        // The default 0 turns the alert off through the limit > 0 test below.
        float limit = SharedPreferenceHelper.getInstance().getIntegerValue(AppConstant.SPEED_LIMIT, 0);
        if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.SPEED_LIMIT_METER_TYPE, "km/h").equals("mph")) {
            // For example, a 50 mph limit becomes about 80.5 km/h.
            limit *= KMPH_PER_MPH;
        }
        boolean over = limit > 0 && speed > limit;
        // With a limit of 80 km/h, speeds of 85, 90, 70 and 85 alert on the first and last fix
        // only.
        if (over && !overLimit) {
            Toast.makeText(this, "Speed limit exceeded!", Toast.LENGTH_LONG).show();
            // getRingtone may return null, so the result is checked before playing.
            Ringtone ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
        overLimit = over;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onBackPressed() {
        // With the preference unset or false, back leaves at once without the dialog.
        if (!SharedPreferenceHelper.getInstance().getBooleanValue(AppConstant.TRACKING_KEY, false)) {
            super.onBackPressed();
            return;
        }
        // Dismissing the dialog without pressing a button runs neither listener, so the activity
        // stays open and keeps tracking.
        new AlertDialog.Builder(this)
                .setMessage("Save this trip?")
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveData();
                    }
                })
                .setNegativeButton("Don't save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dontSaveData();
                    }
                })
                .show();
    }

    @Override
    public void saveData() {
        // Before the first fix all three are null, which HistoryManager stores as zeros.
        HistoryManager.getInstance(getApplicationContext()).saveHistoryData(maxSpeedText, distanceText, avgSpeedText);
        finish();
    }

    @Override
    public void dontSaveData() {
        // The peak, distance and average are dropped along with the activity.
        finish();
    }
}
