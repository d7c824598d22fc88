/*
 * Callback invoked with the int index of a selected position.
 */
package pl.com.ralmetra.centauros4.basic.host;

public interface PositionListener {
    void onPositionSelected(int position);
}
