/*
 * Shows a ZXing camera preview and passes each decoded barcode to the host activity, which must
 * implement ScanListener. On each resume it opens the camera and attaches it to the view, and on
 * pause it stops it, so the preview runs only while the fragment is resumed. If the device reports
 * a flash, a menu item toggles the torch on the same Camera object.
 */
package pl.com.ralmetra.centauros4.scanner.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.zxing.Result;

import me.dm7.barcodescanner.core.CameraUtils;
import me.dm7.barcodescanner.core.CameraWrapper;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.scanner.listener.ScanListener;

public class CameraScannerFragment extends Fragment implements ZXingScannerView.ResultHandler {


    /**
     * Set in onAttach and cleared in onDetach; while it is null, results are dropped.
     */
    ScanListener scanListener;
    /**
     * Local torch state; every new fragment starts with false, whatever the camera reports.
     */
    boolean flashOn = false;
    private ZXingScannerView scannerView;
    private Camera camera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code with no layout; container and saved state are not used.
        scannerView = new ZXingScannerView(getActivity());
        return scannerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Camera.open() opens the first back-facing camera. On failure a message is shown, and
            // the view is left without a camera until the next resume.
            camera = Camera.open();
            // Decoded results reach handleResult only after this registration.
            scannerView.setResultHandler(this);
            // The view is given the same Camera object that the flash toggle changes, under the
            // library's default camera id.
            scannerView.setupCameraPreview(CameraWrapper.getWrapper(camera, CameraUtils.getDefaultCameraId()));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Aparat jest niedostępny", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Without a flash feature no menu is inflated, so the flash item cannot be selected.
        if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            inflater.inflate(R.menu.menu_scanner, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item goes straight to the superclass call.
        if (item.getItemId() == R.id.menu_scanner_flash)
            try {
                if (!flashOn) {
                    Camera.Parameters p = camera.getParameters();
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(p);
                    camera.startPreview();
                    flashOn = true;
                } else {
                    Camera.Parameters p = camera.getParameters();
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(p);
                    camera.startPreview();
                    flashOn = false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the camera set up in onResume, stopping it through the view.
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        if (scanListener != null) {
            scanListener.onCodeScanned(rawResult.getText(), rawResult);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ScanListener fails here with a ClassCastException.
        scanListener = (ScanListener) context;
    }

    @Override
    public void onDetach() {
        scanListener = null;
        super.onDetach();
    }

}
