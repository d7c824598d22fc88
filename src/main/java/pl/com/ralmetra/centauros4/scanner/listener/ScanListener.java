/*
 * Lets scanner fragments pass decoded codes to their host and ask it to restart scanning.
 */
package pl.com.ralmetra.centauros4.scanner.listener;

import com.google.zxing.Result;

import pl.com.ralmetra.centauros4.basic.host.BasicView;

public interface ScanListener extends BasicView {

    void onCodeScanned(String code, Result result);

    void startScanning();
}
