/*
 * Hosts a barcode scanner view in a fragment and adds a menu action that switches the camera
 * torch. onCreateView creates the binding and onViewCreated starts a CaptureManager decode on it,
 * so both run before the pause, resume and torch code that uses the binding. Toggling the torch
 * flips flashOn and refreshes the menu, which redraws the flash icon from that flag.
 */
package app.scanner;

import app.databinding.ScannerBinding;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dalnotra.lcbo.R;

import ui.BaseFragment;
import ui.BaseView;

public class ScannerFragment extends BaseFragment implements BaseView, DecoratedBarcodeView.TorchListener {
    private ScannerBinding binding;
    /**
     * False at creation; only toggleTorch changes it, not the torch listener callbacks.
     */
    private boolean flashOn;

    private boolean hasFlash() {
        // Reads the device's declared camera flash feature; getActivity must be non-null, so this
        // needs the fragment attached.
        return getActivity().getApplicationContext()
                .getPackageManager()
                .hasSystemFeature(
                        PackageManager.FEATURE_CAMERA_FLASH
                );
    }

    public static ScannerFragment newInstance() {
        Bundle args = new Bundle();
        ScannerFragment scannerFragment = new ScannerFragment();
        scannerFragment.setArguments(args);
        return scannerFragment;
    }

    private void toggleFlashAndRefresh() {
        toggleTorch();
        // Invalidating the menu makes onPrepareOptionsMenu run again so the icon follows the new
        // flashOn value.
        getActivity().invalidateOptionsMenu();
    }

    public void toggleTorch() {
        // Without a flash the flag stays unchanged, so the icon does not switch either.
        if (!hasFlash()) {
            return;
        }

        flashOn = !flashOn;

        if (flashOn) {
            binding.scannerBarcode.setTorchOn();
        } else {
            binding.scannerBarcode.setTorchOff();
        }
    }

    @Override
    public String getFragmentTag() {
        return ScannerFragment.class.getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scanner;
    }

    @Override
    public void onTorchOn() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.scanner_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem flashMenuItem = menu.findItem(R.id.action_flash);

        flashMenuItem.setEnabled(hasFlash());

        int activeColor = ContextCompat.getColor(requireContext(), R.color.tropical_rain_forest);
        // The icon shows the opposite of the current state, flash_off while the torch is on and
        // flash_on while it is off; the tint is the same for both.
        flashMenuItem.setIcon(flashOn ? R.drawable.ic_baseline_flash_off_24 : R.drawable.ic_baseline_flash_on_24);
        flashMenuItem.getIcon().setTint(activeColor);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        if (itemId == R.id.action_flash) {
            toggleFlashAndRefresh();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = ScannerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The barcode view is paused and resumed with the fragment, so scanning only runs while
        // the fragment is resumed.
        binding.scannerBarcode.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.scannerBarcode.resume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CaptureManager capture = new CaptureManager(getActivity(), binding.scannerBarcode);
        // Settings come from the hosting activity's intent, and savedInstanceState is passed for
        // restored state.
        capture.initializeFromIntent(getActivity().getIntent(), savedInstanceState);
        capture.decode();

        // Without this the menu callbacks above are not called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onTorchOff() {

    }

}
