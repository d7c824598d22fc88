/*
 * Stand-in for Clusterkraf (com.twotoasters.clusterkraf), which no Maven repository serves.
 * Written from the app's calls only: told about a tap on a marker, with the cluster it shows.
 * Returning true consumes the tap.
 */
package com.twotoasters.clusterkraf;

import com.google.android.gms.maps.model.Marker;

public interface OnMarkerClickDownstreamListener {
    boolean onMarkerClick(Marker marker, ClusterPoint clusterPoint);
}
