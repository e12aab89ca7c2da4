package com.valdatra.scan;

import android.media.Image;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Camera frame analyzer that reads barcodes with ML Kit. Detected barcodes and failures are handed
 * to the listeners on the main thread. Each frame is closed once ML Kit is done with it, so with
 * ImageAnalysis' default keep-only-latest strategy the frames that arrive meanwhile are dropped.
 */
public class BarcodeAnalyzer implements ImageAnalysis.Analyzer {

    private final Consumer<Barcode> _onBarcode;

    private final Consumer<Exception> _onFailure;

    private final boolean _ignoreRepeatedValues;

    private final boolean _onlyFirstBarcodeOfFrame;

    private final BarcodeScannerOptions _options;

    /**
     * Created on the first frame, so a screen whose camera never opens never needs ML Kit.
     */
    private BarcodeScanner _scanner;

    /**
     * Raw values already handed to _onBarcode. Only touched on the main thread.
     */
    private final Set<String> _reportedValues = new HashSet<>();

    /**
     * @param onBarcode               Receives each detected barcode, on the main thread
     * @param ignoreRepeatedValues    A raw value already handed over is not handed over again. A
     *                                code stays in view for many frames, and every hand-over means
     *                                a lookup and a sound on the scan screens and a page change on
     *                                the account QR screen, so it must arrive once
     * @param onlyFirstBarcodeOfFrame Only the first barcode ML Kit lists in a frame is handed over.
     *                                Off for labels carrying several codes: the receivers drop the
     *                                ones they ignore, so every code of the frame must reach them
     * @param options                 ML Kit options (barcode formats)
     * @param onFailure               Receives each detection failure, on the main thread
     */
    public BarcodeAnalyzer(Consumer<Barcode> onBarcode,
                           boolean ignoreRepeatedValues,
                           boolean onlyFirstBarcodeOfFrame,
                           BarcodeScannerOptions options,
                           Consumer<Exception> onFailure) {

        _onBarcode = onBarcode;
        _ignoreRepeatedValues = ignoreRepeatedValues;
        _onlyFirstBarcodeOfFrame = onlyFirstBarcodeOfFrame;
        _options = options;
        _onFailure = onFailure;
    }

    @Override
    @OptIn(markerClass = ExperimentalGetImage.class)
    public void analyze(@NonNull ImageProxy imageProxy) {

        final Image mediaImage = imageProxy.getImage();

        if (mediaImage == null) {

            imageProxy.close();
            return;
        }

        if (_scanner == null) {

            _scanner = BarcodeScanning.getClient(_options);
        }

        InputImage image = InputImage.fromMediaImage(mediaImage,
                imageProxy.getImageInfo().getRotationDegrees());

        // Listeners without an executor run on the main thread.
        _scanner.process(image)
                .addOnSuccessListener(this::onBarcodesDetected)
                .addOnFailureListener(_onFailure::accept)
                .addOnCompleteListener(task -> imageProxy.close());
    }

    private void onBarcodesDetected(List<Barcode> barcodes) {

        for (Barcode barcode : barcodes) {

            // The set only grows; add returns false for a value already handed over.
            if (!_ignoreRepeatedValues || _reportedValues.add(barcode.getRawValue())) {

                _onBarcode.accept(barcode);
            }

            if (_onlyFirstBarcodeOfFrame) {

                break;
            }
        }
    }
}
