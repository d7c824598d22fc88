/*
 * Stand-in for Clusterkraf (com.twotoasters.clusterkraf), which no Maven repository serves.
 * Written from the app's calls only: the callbacks a Clusterkraf uses, and how close (in screen
 * pixels) two points may be before they share one marker.
 */
package com.twotoasters.clusterkraf;

public class Options {
    private MarkerOptionsChooser markerOptionsChooser;
    private OnMarkerClickDownstreamListener onMarkerClickDownstreamListener;
    private int pixelDistanceToJoinCluster = 100;

    public void setMarkerOptionsChooser(MarkerOptionsChooser markerOptionsChooser) {
        this.markerOptionsChooser = markerOptionsChooser;
    }

    MarkerOptionsChooser getMarkerOptionsChooser() {
        return markerOptionsChooser;
    }

    public void setOnMarkerClickDownstreamListener(OnMarkerClickDownstreamListener listener) {
        this.onMarkerClickDownstreamListener = listener;
    }

    OnMarkerClickDownstreamListener getOnMarkerClickDownstreamListener() {
        return onMarkerClickDownstreamListener;
    }

    int getPixelDistanceToJoinCluster() {
        return pixelDistanceToJoinCluster;
    }
}
