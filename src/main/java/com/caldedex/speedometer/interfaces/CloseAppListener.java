/*
 * Callback through which another component has the implementer close the app.
 */
package com.caldedex.speedometer.interfaces;

public interface CloseAppListener {
    void closeApp();
}
