/*
 * Callbacks from the cart list; CartListAdapter calls onPositionSelected with the last row index.
 */
package pl.com.ralmetra.centauros4.checkout.callbacks;

public interface CartListener {

    void onPositionSelected(int position);

    void onDetailsToggled(boolean shown);

}
