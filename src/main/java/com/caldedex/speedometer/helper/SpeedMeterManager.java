package com.caldedex.speedometer.helper;

import android.widget.TextView;

import com.caldedex.speedometer.R;

/**
 * Styles a pair of toggle buttons: the selected one gets the active color with a glow, the other
 * black with no shadow.
 */
public class SpeedMeterManager {
    public static SpeedMeterManager speedMeterManager;

    public static SpeedMeterManager getInstance() {
        if (speedMeterManager == null) {
            speedMeterManager = new SpeedMeterManager();
        }
        return speedMeterManager;
    }

    /**
     * Here the TextView named two is the one highlighted and inActive is cleared.
     */
    public void setBikeBtnValue(int active, TextView inActive, TextView two) {
        // The active argument must be a color resource id, not a color value.
        two.setTextColor(AppConstant.CONTEXT.getResources().getColor(active));
        two.setShadowLayer(20, 0, 0, AppConstant.CONTEXT.getResources().getColor(active));

        inActive.setShadowLayer(0, 0, 0, AppConstant.CONTEXT.getResources().getColor(R.color.blackColor));
        inActive.setTextColor(AppConstant.CONTEXT.getResources().getColor(R.color.blackColor));

    }

    public void setMphBtnValue(int active, TextView inActive, TextView two) {
        two.setTextColor(AppConstant.CONTEXT.getResources().getColor(active));
        two.setShadowLayer(20, 0, 0, AppConstant.CONTEXT.getResources().getColor(active));

        inActive.setShadowLayer(0, 0, 0, AppConstant.CONTEXT.getResources().getColor(R.color.blackColor));
        inActive.setTextColor(AppConstant.CONTEXT.getResources().getColor(R.color.blackColor));
    }

    /**
     * The roles are reversed from the other two methods: inActive is highlighted and two is
     * cleared.
     */
    public void setKmphBtnValue(int active, TextView inActive, TextView two) {
        inActive.setTextColor(AppConstant.CONTEXT.getResources().getColor(active));
        inActive.setShadowLayer(20, 0, 0, AppConstant.CONTEXT.getResources().getColor(active));

        two.setShadowLayer(0, 0, 0, AppConstant.CONTEXT.getResources().getColor(R.color.blackColor));
        two.setTextColor(AppConstant.CONTEXT.getResources().getColor(R.color.blackColor));
    }

}
