/*
 * Gathers shared preference keys, a static application context and a location permission check
 * used across the app. The string constants are keys into the preferences file named by FILE_NAME,
 * which SharedPreferenceHelper opens through CONTEXT. So CONTEXT must be assigned before that
 * helper or SpeedMeterManager is first used. checkPermission either reports that fine location
 * access is already available or starts a runtime request, whose outcome arrives later in the
 * activity's permission callback with request code 123.
 */
package com.caldedex.speedometer.helper;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class AppConstant {

    public static String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=";
    /**
     * Shared by the other helpers for resources and preferences; it stays null until some caller
     * assigns it.
     */
    public static Context CONTEXT;
    public static String NOTIFICATION_KEY = "notificationKey";
    public static String TRACKING_KEY = "trackingKey";
    public static String Speed_METER_SHOW_TYPE = "speedMeterShow";
    public static String MUSIC_ON = "musicOnOff";
    public static String SPEED_ALERT_ON_OFF = "speedAlertONOFF";
    public static String SPEED_LIMIT_METER_TYPE = "speedLimitMeterType";
    public static String SPEED_LIMIT = "speedLimit";
    public static String AD_REMOVE = "adRemove";

    /**
     * Passed to both permission request calls so the activity's result callback can tell this
     * request's answer apart from others.
     */
    public static final int MY_PERMISSIONS_REQUEST_CHECK_LOCATION = 123;
    public static String FILE_NAME = "file";
    public static String METER_NAME = "meterName";
    public static String COUNTER = "counter";
    public static String METER_TYPE = "meterType";

    public static String VEHICLE_TYPE = "vehicleType";

    /**
     * Returns true only when location access needs no further action; false means a request or an
     * explanation dialog was started, and the caller must wait for the permission callback before
     * using location.
     */
    public static boolean checkPermission(final Context context) {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        // Before API 23 permissions are granted at install time, so no runtime check is made and
        // the result is always true.
        if (currentAPIVersion >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // From here on the context is cast to Activity, so callers on API 23 and above
                // that lack the permission must pass an Activity, not an application context.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("Location permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            // The request is sent only when the user taps the positive button;
                            // cancelling the dialog sends nothing, and false has already been
                            // returned.
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_CHECK_LOCATION);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();

                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_CHECK_LOCATION);
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Contains paragraph, list and anchor tags, so it reads correctly only when rendered as HTML
     * rather than shown as plain text.
     */
    public static String aboutMeText = "<p>This app has been designed to render the" +
            " futuristic touch to the dash board of your car through its Heads up Display." +
            " Some guidelines for using this Heads up Display are,</p>" +
            "<ul> <li>Works best at night time</li>" +
            "<li>Select the proper measurement metrics</li>" +
            "<li>Set appropriate speed limit for alerts</li>" +
            "<li>Record your trip</li>" +
            "<li>Keep the phone as near to the wind screen as possible</li></ul>" +
            "<p>\n" +
            "The other best use case of this app is for Bicycles where an Odometer is required, you can use the following next time you cycle with this app;</p>" +
            "<ul><li>Measure the trip distance</li><li>Measure your " +
            "speed </li><li>Get the full trip summary at the end</li></ul>" +
            "<p>\n" +
            "We are working towards bringing more features to this app so keep this app updated and we will definitely keep improving the experience for you.</p>" +
            "<p>\n" +
            "Regards,</p>" +
            "<p>\n" +
            "</p><a href=https://play.google.com/store/apps/developer?id=Sample+Studio>Sample Studio</a>";
}
