// Stand-in for the Google Maps SDK (not served here): no map is rendered; the map keeps its camera
// position and the polylines drawn on it, and has no location layer to turn on.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private CameraPosition cameraPosition;
    private final List<Polyline> polylines = new ArrayList<>();

    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void clear() {
        polylines.clear();
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options.getPoints());
        polylines.add(polyline);
        return polyline;
    }

    /**
     * Empty here, while the SDK throws SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }
}
