/*
 * Runs barcode scanning in a mode chosen by the launching intent. On creation it injects its
 * dependencies, reads the mode, and shows the camera fragment once camera permission is held,
 * asking for it first if needed. Fragments report codes through onCodeScanned. In EAN mode the
 * code is looked up as a product for the current shop and shown, or a no-product screen takes the
 * scanner's place. In LOGIN mode the code goes back to the caller and the activity closes.
 */
package pl.com.ralmetra.centauros4.scanner;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Menu;

import com.google.zxing.Result;

import java.util.List;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.scanner.fragments.CameraScannerFragment;
import pl.com.ralmetra.centauros4.scanner.fragments.NoProductFragment;
import pl.com.ralmetra.centauros4.scanner.listener.ScanListener;

import retrofit2.Call;
import retrofit2.Response;

public class ScannerActivity extends RalmetraBaseActivity
        implements ScanListener {
    public static final int EAN = 0;
    public static final int LOGIN = 1;
    public static final String MODE = "mode";
    public static final int ACTIVITY_REQUEST_CODE = 200;
    public static final String ACTIVITY_CODE = "code";

    /**
     * The mode should be EAN or LOGIN; onCodeScanned does nothing for any other value.
     */
    public static Intent newIntent(Context ctx, int mode) {
        Intent intent = new Intent(ctx, ScannerActivity.class);
        intent.putExtra(MODE, mode);
        return intent;
    }

    /**
     * Both are set by the injection in onCreate, which runs before any code can be scanned.
     */
    ProductService productApi;
    DeliveryHelper settings;

    int scanMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(this).getAppComponent().inject(this);
        // If the extra is missing, the mode defaults to EAN.
        scanMode = getIntent().getIntExtra(MODE, EAN);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 20 is matched in onRequestPermissionsResult, which starts scanning when
            // permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 20);
        } else {
            // When state is restored, the fragment manager brings back the shown fragment, so
            // startScanning is skipped to avoid adding a second scanner.
            if (savedInstanceState == null) {
                startScanning();
            }
        }
        setFabVisible(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean b = super.onCreateOptionsMenu(menu);
        // Removes the items the base class added; fragment menus such as the flash toggle are
        // added after this and stay.
        menu.clear();
        return b;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 20:
                // An empty grantResults array counts as a denial and closes the activity.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanning();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Each call builds a fresh camera fragment, so "scan again" replaces the current screen with a
     * new scanner. The Handler posts the swap 50 ms later on the calling thread's looper.
     */
    @Override
    public void startScanning() {
        final CameraScannerFragment fragment = new CameraScannerFragment();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showFragment(fragment, "ScannerFragment", false);
            }
        }, 50);
    }

    @Override
    public void onCodeScanned(String rawResult, Result result) {
        if (scanMode == EAN) {
            // The shop id from settings limits the EAN lookup to that shop.
            productApi.getProductByEan(rawResult, settings.getShopId()).enqueue(new ApiResponseCallback<Product.ServerResponse>(this){
                @Override
                public void onSuccess(Product.ServerResponse body, Response<Product.ServerResponse> response, Call<Product.ServerResponse> call) {
                    showProductInHolder(body.getValue(), null, null);
                }

                @Override
                public void showErrors(Product.ServerResponse response, List<String> errors) {
                    super.showErrors(response, errors);
                    // After the base error handling, NoProductFragment takes the scanner's place;
                    // its button calls startScanning again.
                    showFragment(new NoProductFragment(), false);
                }
            });
        }
        // The result code is ACTIVITY_REQUEST_CODE (200), not RESULT_OK, so callers must check for
        // 200 and read the "code" extra.
        if (scanMode == LOGIN) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(ACTIVITY_CODE, rawResult);
            setResult(ACTIVITY_REQUEST_CODE, returnIntent);
            finish();
        }
    }
}
