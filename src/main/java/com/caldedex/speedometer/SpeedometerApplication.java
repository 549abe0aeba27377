package com.caldedex.speedometer;

import android.app.Application;

import com.caldedex.speedometer.helper.AppConstant;

/**
 * Sets the Context that SharedPreferenceHelper and SpeedMeterManager read before any screen opens.
 */
public class SpeedometerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so the Context is set before
        // any screen reads it.
        AppConstant.CONTEXT = this;
    }
}
