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

import com.google.zxing.Result;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.scanner.listener.ScanListener;

public class CameraScannerFragment extends Fragment implements d.a.a.b.a_2.a_3 {


    ScanListener scanListener;
    boolean flashOn = false;
    private d.a.a.b.a_2 scannerView;
    private Camera camera;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        e(true);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scannerView = new d.a.a.b.a_2(j());
        return scannerView;
    }

    @Override
    public void t() {
        super.t();
        try {
            // Camera.open() opens the first back-facing camera. Any failure is only printed, and
            // the view is left without a camera.
            camera = Camera.open();
            scannerView.setResultHandler(this);
            scannerView.a(camera);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        super.a(menu, inflater);
        // The flash item appears only on devices that report a camera flash.
        if (j().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            inflater.inflate(R.menu.menu_scanner, menu);
        }
    }

    @Override
    public boolean a(MenuItem item) {
        // flashOn changes only after the parameters are applied. A failed toggle, including one
        // with no camera opened, keeps the previous state.
        if (item.getItemId() == R.id.menu_scanner_flash)
            try {
                if (!flashOn) {
                    Camera.Parameters p = camera.getParameters();
                    // Torch mode keeps the light on continuously rather than firing once per shot.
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
        return super.a(item);
    }

    @Override
    public void u() {
        super.u();
        scannerView.b();
    }

    @Override
    public void a(Result rawResult) {
        // Results that arrive while no listener is set are dropped.
        if (scanListener != null) {
            scanListener.onCodeScanned(rawResult.getText(), rawResult);
        }
    }

    @Override
    public void a(Context context) {
        super.a(context);
        scanListener = (ScanListener) context;
    }

    @Override
    public void c() {
        scanListener = null;
        super.c();
    }

}
