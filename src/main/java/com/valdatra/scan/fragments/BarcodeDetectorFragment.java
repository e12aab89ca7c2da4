/*
 * Adds ML Kit barcode scanning to a camera preview fragment. onCreate builds a single-thread
 * executor and a BarcodeAnalyzer set up for the formats a subclass returns.
 * createAdditionalUseCases then attaches that analyzer to an ImageAnalysis use case, so camera
 * frames are analyzed off the main thread. Detected barcodes and failures come back through two
 * overridable callbacks. The analyzer has to exist before the base class asks for extra use cases,
 * or no analysis is attached.
 */
package com.valdatra.scan.fragments;

import android.os.Bundle;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCaseGroup;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.valdatra.camera.fragments.CameraPreviewFragment;
import com.valdatra.log.LogUtils;
import com.valdatra.scan.BarcodeAnalyzer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BarcodeDetectorFragment extends CameraPreviewFragment {

    private static final String TAG = BarcodeDetectorFragment.class.getSimpleName();

    private ExecutorService _analysisExecutor;

    private BarcodeAnalyzer _barcodeAnalyzer;

    // region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // One worker thread, so frames are analyzed one at a time in the order they are handed
        // over.
        _analysisExecutor = Executors.newSingleThreadExecutor();

        // Create BarcodeScannerOptions with input formats
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(getManagedBarcodeFormats())
                .build();

        // Barcode analyzer
        _barcodeAnalyzer = new BarcodeAnalyzer(this::onBarcodeDetected,
                true,
                false,
                options,
                this::onBarcodeDetectionFailure);
    }


    @Override
    public void onDestroy() {

        super.onDestroy();

        // shutdown lets a running analysis finish but takes no new tasks, so this fragment
        // instance cannot analyze again after onDestroy.
        _analysisExecutor.shutdown();
    }

    // endregion

    @Override
    protected void createAdditionalUseCases(UseCaseGroup.Builder useCaseGroupBuilder) {

        super.createAdditionalUseCases(useCaseGroupBuilder);

        // Guards a call made before onCreate has built the analyzer; in that case only the base
        // class use cases are added.
        if (_barcodeAnalyzer == null) {

            return;
        }

        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().build();

        imageAnalysis.setAnalyzer(_analysisExecutor, _barcodeAnalyzer);

        useCaseGroupBuilder.addUseCase(imageAnalysis);
    }

    protected BarcodeAnalyzer getBarcodeAnalyzer() {

        return _barcodeAnalyzer;
    }

    /**
     * Format flags for setBarcodeFormats; several Barcode format constants can be combined with a
     * bitwise OR.
     */
    protected abstract int getManagedBarcodeFormats();

    // region Barcodes

    protected void onBarcodeDetected(Barcode barcode) {

        // Default handler shows the raw value in a toast; String.valueOf turns a null raw value
        // into the text "null".
        LogUtils.toast(String.valueOf(barcode.getRawValue()), 0);
    }

    protected void onBarcodeDetectionFailure(Exception e) {

        // Only the exception message reaches the log, not the stack trace.
        LogUtils.logCrashlytics(TAG, "onBarcodeDetectionFailure", e.getMessage());
    }

    // endregion
}
