/*
 * Shows a full-screen camera preview that reads only QR codes and passes each decoded value to one
 * listener set through setBarcodeListener. Camera handling, detection and the laser scan field
 * come from ClipboardOrCameraBarcodeDetectorFragment, which this class supplies with its preview
 * view, edit text and format mask, and answers through its callbacks. The binding's externalScan
 * flag switches from camera to external scanning. It is set when a laser scan arrives, or when the
 * camera fails to open while the named package is installed. Once it is set, the camera is stopped
 * on each resume.
 */
package com.jalvano.easymobile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.FragmentQrScanBinding;
import com.jalvano.easymobile.utils.AndroidUtils;

public class QRScanFragment extends ClipboardOrCameraBarcodeDetectorFragment {
    private static final String TAG = "QRScanFragment";
    private FragmentQrScanBinding _binding;

    private Consumer<String> _listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Hide the status bar.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Lets a tap on the preview drive focusing.
        setEnableTouchAutofocus(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EasyMobileApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the flag set in onAttach, so the window leaves full-screen when this fragment is
        // destroyed.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_scan, container, false);
        return _binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        _binding.btBack.setOnClickListener(v -> getActivity().onBackPressed());
        _binding.fabToggleFlashlight.setOnClickListener(v -> toggleFlashlight(true));
    }

    @Override
    protected EditText getBarcodeEditText() {
        return _binding.etLaserBarcodes;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Keeps the camera off after each resume while external scanning is active.
        if (_binding.getExternalScan()) {
            stopCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onCameraOpeningError(final Exception e) {
        // The error can arrive before the view is inflated, when there is no binding to update.
        if (_binding == null) {
            return;
        }

        // Switches to external scanning only when that package is installed; otherwise the flag
        // stays as it was.
        if (AndroidUtils.isPackageInstalled("net.m3mobile.app.scanemul")) {
            _binding.setExternalScan(true);
        }
    }

    @Override
    protected PreviewView getPreviewView() {
        return _binding.cameraPreview;
    }

    @Override
    protected void onLaserBarcodeDetected(String content) {
        // The first laser scan switches to external mode and stops the camera. Later scans skip
        // this step and only forward their content.
        if (!_binding.getExternalScan()) {
            _binding.setExternalScan(true);
            stopCamera();
        }

        if (_listener != null) {
            _listener.accept(content);
        }
    }

    private void toggleFlashlight(boolean toggleState) {
        final Camera camera = getCamera();

        // Does nothing, and leaves the flag unchanged, when no camera is open.
        if (camera == null) {
            return;
        }

        // When toggleState is true the stored flag is flipped; when it is false the stored state
        // is applied again as it is.
        boolean enableFlashlight = _binding.getEnableFlashlight();

        if (toggleState) {
            enableFlashlight = !enableFlashlight;
        }

        final ListenableFuture<Void> enableTorchFlag = camera.getCameraControl().enableTorch(enableFlashlight);

        // Checks the result on the main thread. A failure is logged and shown as a toast, but the
        // flag set below is not rolled back.
        enableTorchFlag.addListener(() -> {
            try {
                enableTorchFlag.get();
            } catch (Exception e) {
                LogUtils.logCrashlytics(TAG, "toggleFlashlight exception", e.getMessage());
                LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
            }
        }, ContextCompat.getMainExecutor(requireContext()));

        // Updates the flag at once, without waiting for the torch request to complete.
        _binding.setEnableFlashlight(enableFlashlight);
    }

    @Override
    protected int getManagedBarcodeFormats() {
        // Limits detection to QR codes.
        return Barcode.FORMAT_QR_CODE;
    }

    @Override
    public void onBarcodeDetected(Barcode barcode) {
        super.onBarcodeDetected(barcode);

        // The listener is optional; when none is set, the parent still handles the detection.
        if (_listener != null) {
            _listener.accept(barcode.getRawValue());
        }
    }

    /**
     * Holds a single listener. A later call replaces it, and passing null stops forwarding.
     */
    public void setBarcodeListener(Consumer<String> listener) {
        _listener = listener;
    }
}
