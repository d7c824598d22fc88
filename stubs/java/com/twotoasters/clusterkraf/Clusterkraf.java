/*
 * Stand-in for Clusterkraf (com.twotoasters.clusterkraf), the map-marker clustering library, which
 * no Maven repository serves. Written from the app's calls only. It puts the points on the
 * GoogleMap as markers, joining points that lie closer on screen than the Options distance into
 * one marker, and does so again each time the camera stops moving. Each marker's options go
 * through the MarkerOptionsChooser before it is added; a tap goes to the downstream listener, and
 * when that does not consume it a tap on a cluster of several points zooms in on it.
 */
package com.twotoasters.clusterkraf;

import android.graphics.Point;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Clusterkraf {
    private final GoogleMap map;
    private final Options options;
    private final ArrayList<InputPoint> points;
    private final Map<Marker, ClusterPoint> markers = new HashMap<>();

    public Clusterkraf(GoogleMap map, Options options, ArrayList<InputPoint> points) {
        this.map = map;
        this.options = options;
        this.points = points != null ? points : new ArrayList<InputPoint>();

        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                showClusters();
            }
        });
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return onClusterClick(marker);
            }
        });
        showClusters();
    }

    private void showClusters() {
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();

        for (ClusterPoint cluster : buildClusters()) {
            MarkerOptions markerOptions = new MarkerOptions().position(cluster.getMapPosition());
            if (options.getMarkerOptionsChooser() != null) {
                options.getMarkerOptionsChooser().choose(markerOptions, cluster);
            }
            markers.put(map.addMarker(markerOptions), cluster);
        }
    }

    /**
     * Greedy grouping: each point joins the first cluster whose first point is within the join
     * distance on screen, or starts a new one.
     */
    private List<ClusterPoint> buildClusters() {
        Projection projection = map.getProjection();
        int distance = options.getPixelDistanceToJoinCluster();
        List<ClusterPoint> clusters = new ArrayList<>();
        List<Point> anchors = new ArrayList<>();
        for (InputPoint point : points) {
            Point screen = projection.toScreenLocation(point.getMapPosition());
            ClusterPoint target = null;
            for (int i = 0; i < clusters.size(); i++) {
                Point anchor = anchors.get(i);
                int dx = anchor.x - screen.x;
                int dy = anchor.y - screen.y;
                if (dx * dx + dy * dy <= distance * distance) {
                    target = clusters.get(i);
                    break;
                }
            }
            if (target == null) {
                target = new ClusterPoint();
                clusters.add(target);
                anchors.add(screen);
            }
            target.add(point);
        }
        return clusters;
    }

    private boolean onClusterClick(Marker marker) {
        ClusterPoint cluster = markers.get(marker);
        OnMarkerClickDownstreamListener listener = options.getOnMarkerClickDownstreamListener();
        if (listener != null && listener.onMarkerClick(marker, cluster)) {
            return true;
        }
        if (cluster != null && cluster.size() > 1) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.getMapPosition(), map.getCameraPosition().zoom + 2));
            return true;
        }
        return false;
    }
}
