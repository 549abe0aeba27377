/*
 * Carries one update as an EventBus event. Every field is set once in the constructor and only
 * read after that.
 */
package com.caldedex.speedometer.event;

import android.location.Location;

/**
 * One dashboard update: the location fix and the readouts as text, in the unit named by unit.
 */
public class SpeedDashboardModel {
    private Location location;
    private String currSpeed;
    private String unit;
    private String maxSpeed;
    private String distance;
    private String averageSpeed;

    /**
     * Arguments come in the order DashboardActivity passes them. currSpeed is a bare rounded
     * number such as "62", while maxSpeed, distance and averageSpeed already end in their unit,
     * for example "3.11 mi".
     */
    public SpeedDashboardModel(Location location, String currSpeed, String unit, String maxSpeed, String distance, String averageSpeed) {
        this.location = location;
        this.currSpeed = currSpeed;
        this.unit = unit;
        this.maxSpeed = maxSpeed;
        this.distance = distance;
        this.averageSpeed = averageSpeed;
    }

    public Location getLocation() {
        return location;
    }

    public String getCurrSpeed() {
        return currSpeed;
    }

    public String getUnit() {
        return unit;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getDistance() {
        return distance;
    }

    public String getAverageSpeed() {
        return averageSpeed;
    }
}
