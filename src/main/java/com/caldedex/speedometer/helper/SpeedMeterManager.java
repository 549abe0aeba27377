/*
 * Moves a glow highlight between two TextView toggles, such as km/h against mph. Each method
 * paints the chosen view in the given colour with a shadow of radius 20. It resets the other view
 * to blackColor with no shadow, reading colours through AppConstant.CONTEXT, which must already be
 * set. The single instance is created lazily and holds no state.
 */
package com.caldedex.speedometer.helper;

import android.widget.TextView;

import com.caldedex.speedometer.R;

public class SpeedMeterManager {
    public static SpeedMeterManager speedMeterManager;

    public static SpeedMeterManager getInstance() {
        if (speedMeterManager == null) {
            speedMeterManager = new SpeedMeterManager();
        }
        return speedMeterManager;
    }

    /**
     * Here bikeBtn is highlighted and inActive is cleared.
     */
    public void setBikeBtnValue(int active, TextView inActive, TextView bikeBtn) {
        // active is a colour resource id, not a colour value, and is resolved through the
        // resources.
        bikeBtn.setTextColor(AppConstant.CONTEXT.getResources().getColor(active));
        bikeBtn.setShadowLayer(20, 0, 0, AppConstant.CONTEXT.getResources().getColor(active));

        // A zero shadow radius removes any glow left from an earlier highlight.
        inActive.setShadowLayer(0, 0, 0, AppConstant.CONTEXT.getResources().getColor(R.color.blackColor));
        inActive.setTextColor(AppConstant.CONTEXT.getResources().getColor(R.color.blackColor));

    }

    /**
     * Both the mph and km/h methods take kmphBtn before mphBtn; only which of the two glows
     * differs.
     */
    public void setMphBtnValue(int active, TextView kmphBtn, TextView mphBtn) {
        mphBtn.setTextColor(AppConstant.CONTEXT.getResources().getColor(active));
        mphBtn.setShadowLayer(20, 0, 0, AppConstant.CONTEXT.getResources().getColor(active));

        kmphBtn.setShadowLayer(0, 0, 0, AppConstant.CONTEXT.getResources().getColor(R.color.blackColor));
        kmphBtn.setTextColor(AppConstant.CONTEXT.getResources().getColor(R.color.blackColor));
    }

    public void setKmphBtnValue(int active, TextView kmphBtn, TextView mphBtn) {
        kmphBtn.setTextColor(AppConstant.CONTEXT.getResources().getColor(active));
        kmphBtn.setShadowLayer(20, 0, 0, AppConstant.CONTEXT.getResources().getColor(active));

        mphBtn.setShadowLayer(0, 0, 0, AppConstant.CONTEXT.getResources().getColor(R.color.blackColor));
        mphBtn.setTextColor(AppConstant.CONTEXT.getResources().getColor(R.color.blackColor));
    }

}
