package com.caldedex.speedometer.database;

/**
 * One saved trip summary, each value as the text the dashboard showed.
 */
public class HistoryTable {
    String title;
    String speed;
    String avgSpeed;
    String date;
    String distance;

    /**
     * The argument order is title, speed, distance, date, avgSpeed, which is not the field order;
     * callers must follow it.
     */
    public HistoryTable(String title, String speed, String distance, String date, String avgSpeed) {
        this.title = title;
        this.speed = speed;
        this.avgSpeed = avgSpeed;
        this.date = date;
        this.distance = distance;
    }
}
