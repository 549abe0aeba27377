/*
 * Two-way callback: saveData when the data should be kept, dontSaveData otherwise.
 */
package com.caldedex.speedometer.interfaces;

public interface HistorySaveListener {
    void saveData();

    void dontSaveData();

}
