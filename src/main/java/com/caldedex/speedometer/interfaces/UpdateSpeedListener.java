/*
 * Callback that hands the implementer a speed already formatted as a string.
 */
package com.caldedex.speedometer.interfaces;

public interface UpdateSpeedListener {
    void updateSpeed(String speed);
}
