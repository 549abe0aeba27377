/*
 * Argument-free callback telling the implementer that its data should be refreshed.
 */
package com.caldedex.speedometer.interfaces;

public interface UpdateDataListener {

    void update();

}
