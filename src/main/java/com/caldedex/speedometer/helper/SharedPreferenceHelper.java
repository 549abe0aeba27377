/*
 * Wraps one private SharedPreferences file, named by AppConstant.FILE_NAME, behind typed getters
 * and setters. The file is opened when the single lazily created instance is built, reading
 * AppConstant.CONTEXT at that moment. That context must therefore be set before the first
 * getInstance call.
 */
package com.caldedex.speedometer.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {
    public static SharedPreferenceHelper sharedPreferenceHelper;
    SharedPreferences sharedPreferences = AppConstant.CONTEXT.getSharedPreferences(AppConstant.FILE_NAME, Context.MODE_PRIVATE);


    public static SharedPreferenceHelper getInstance() {
        if (sharedPreferenceHelper == null) {
            sharedPreferenceHelper = new SharedPreferenceHelper();
        }
        return sharedPreferenceHelper;
    }

    public void setIntegerValue(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        sharedPreferences.edit().putInt(key, value).apply();

    }

    /**
     * defaultValue is returned when the key has never been stored.
     */
    public int getIntegerValue(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void setBooleanValue(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();

    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void setStringValue(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getStringValue(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }


}
