/*
 * Stand-in for Clusterkraf (com.twotoasters.clusterkraf), which no Maven repository serves.
 * Written from the app's calls only: the input points drawn as one marker. A cluster of one point
 * sits exactly on that point; a larger one sits on the points' average position.
 */
package com.twotoasters.clusterkraf;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class ClusterPoint {
    private final List<InputPoint> points = new ArrayList<>();

    void add(InputPoint point) {
        points.add(point);
    }

    public int size() {
        return points.size();
    }

    public LatLng getMapPosition() {
        if (points.size() == 1) {
            return points.get(0).getMapPosition();
        }
        double lat = 0;
        double lng = 0;
        for (InputPoint point : points) {
            lat += point.getMapPosition().latitude;
            lng += point.getMapPosition().longitude;
        }
        return new LatLng(lat / points.size(), lng / points.size());
    }

    @Override
    public String toString() {
        return size() + " @ " + getMapPosition();
    }
}
