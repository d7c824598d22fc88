/*
 * Declares three no-argument callbacks, onRefresh, onConfirm and onReset, for implementers to
 * handle.
 */
package pl.com.ralmetra.centauros4.settings.listeners;

public interface SettingsListener {
    void onRefresh();
    void onConfirm();
    void onReset();
}
