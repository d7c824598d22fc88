/*
 * Stand-in for Clusterkraf (com.twotoasters.clusterkraf), which no Maven repository serves.
 * Written from the app's calls only: lets the app style each marker (its icon) before it is added.
 */
package com.twotoasters.clusterkraf;

import com.google.android.gms.maps.model.MarkerOptions;

public abstract class MarkerOptionsChooser {
    public abstract void choose(MarkerOptions markerOptions, ClusterPoint clusterPoint);
}
