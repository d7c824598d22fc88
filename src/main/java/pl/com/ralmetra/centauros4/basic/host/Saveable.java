/*
 * One-method contract for objects that write their settings to storage; AppSettings implements it.
 */
package pl.com.ralmetra.centauros4.basic.host;

public interface Saveable {
    void saveSettings();
}
