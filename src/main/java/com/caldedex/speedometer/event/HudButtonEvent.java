/*
 * Holds one mutable on/off flag for the heads-up display, set at construction and changeable later
 * through its setter.
 */
package com.caldedex.speedometer.event;

public class HudButtonEvent {
    private boolean hudEnable;

    public HudButtonEvent(boolean hudEnable){
        this.hudEnable = hudEnable;
    }

    public boolean isHudEnable() {
        return hudEnable;
    }

    public void setHudEnable(boolean hudEnable) {
        this.hudEnable = hudEnable;
    }
}
