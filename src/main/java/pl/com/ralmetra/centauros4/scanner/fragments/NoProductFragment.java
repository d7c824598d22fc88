/*
 * Shows a "no product" screen whose button asks the host, through ScanListener, to start scanning
 * again. The host is taken in onAttach and dropped in onDetach, and ButterKnife binds the button
 * when the view is created.
 */
package pl.com.ralmetra.centauros4.scanner.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.scanner.listener.ScanListener;

public class NoProductFragment extends FabMenuFragment {

    private ScanListener scanListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_scanner_no_code, container, false);
        // Connects the scanner_scan_again click to onClickScanAgain.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ScanListener, or a ClassCastException is thrown here.
        scanListener = (ScanListener) context;
    }

    @Override
    public void onDetach() {
        // Cleared here so the fragment holds no reference to the host after onDetach().
        scanListener = null;
        super.onDetach();
    }

    @OnClick(R.id.scanner_scan_again)
    void onClickScanAgain() {
        // In ScannerActivity this shows a new camera fragment after a short delay.
        scanListener.startScanning();
    }
}
