/*
 * Keeps one shared instance and builds a fresh AdRequest for each banner it is given, reading the
 * npa flag from SharedPreferenceHelper on every call.
 */
package com.caldedex.speedometer.helper;

import android.content.Context;
import android.os.Bundle;

import com.caldedex.speedometer.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads the banner; the request asks for non-personalised ads when the npa preference is set.
 */
public class AdsManager {
    public static AdsManager adsManager;
    Context context;

    public AdsManager(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept for all later ones; it supplies the string resource
     * used as the preference key.
     */
    public static AdsManager getInstance(Context context) {
        if (adsManager == null) {
            adsManager = new AdsManager(context);
        }
        return adsManager;
    }

    public void createAndShowBanner(AdView adView) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // When the preference is unset, the default false applies and no extras are added.
        if (SharedPreferenceHelper.getInstance().getBooleanValue(context.getString(R.string.npa), false)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        adView.loadAd(builder.build());
    }
}
