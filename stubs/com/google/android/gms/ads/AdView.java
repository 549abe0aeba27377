// Stand-in for the ads SDK's banner view (not served here): no ad server is reached, so a loaded
// request only fills the banner area with a plain colour and is kept for reading back.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest adRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
        setBackgroundColor(Color.LTGRAY);
    }

    public AdRequest getLoadedAdRequest() {
        return adRequest;
    }
}
