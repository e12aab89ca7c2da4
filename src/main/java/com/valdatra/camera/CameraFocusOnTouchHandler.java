/*
 * Turns a tap on the preview view into a one-shot autofocus on the touched spot of a camera2
 * capture session. On ACTION_DOWN, onTouch maps the touch into sensor coordinates and builds a
 * 100-pixel square metering region. It then stops the repeating preview, sends a capture that
 * cancels any running AF trigger, and sends a second capture tagged "FOCUS_TAG" that starts AF on
 * that region. The shared callback clears _manualFocusEngaged when a capture completes or fails;
 * once the tagged capture completes, it clears the trigger and restarts the repeating preview from
 * the same builder.
 */
package com.valdatra.camera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.valdatra.log.LogUtils;

public class CameraFocusOnTouchHandler implements View.OnTouchListener {

    private static final String TAG = "CameraFocusOnTouchHandler";

    /**
     * Blocks new focus requests while one is in flight; set at the end of onTouch and cleared by
     * the capture callback, which runs on _backgroundHandler's thread.
     */
    private boolean _manualFocusEngaged = false;

    private CameraCaptureSession _captureSession;
    private CaptureRequest.Builder _previewRequestBuilder;
    private CameraCharacteristics _cameraCharacteristics;
    private Handler _backgroundHandler;
    /**
     * Optional; when non-null it remaps the computed sensor point before the metering region is
     * built.
     */
    private Matrix _transformMatrix;

    public CameraFocusOnTouchHandler(CameraCharacteristics characteristics,
                                     CaptureRequest.Builder previewRequestBuilder,
                                     CameraCaptureSession captureSession,
                                     Handler backgroundHandler,
                                     Matrix matrix) {
        _cameraCharacteristics = characteristics;
        _previewRequestBuilder = previewRequestBuilder;
        _captureSession = captureSession;
        _backgroundHandler = backgroundHandler;
        _transformMatrix = matrix;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only the first finger-down starts a focus; returning false for moves and lifts leaves
        // those events to other listeners.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        // Returns true so the tap counts as handled even though it is dropped.
        if (_manualFocusEngaged) {
            Log.d(TAG, "Manual focus already engaged");
            return true;
        }

        Rect sensorArraySize = _cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // The horizontal touch fraction is scaled by the sensor height and becomes y, while the
        // vertical fraction is scaled by the width and becomes x. With a 1080x1920 view, a
        // 4000x3000 active array and a touch at (540, 960), this gives y = 0.5 * 3000 = 1500 and x
        // = 0.5 * 4000 = 2000.
        int y = (int) ((event.getX() / (float) v.getWidth()) * (float) sensorArraySize.height());
        int x = (int) ((event.getY() / (float) v.getHeight()) * (float) sensorArraySize.width());
        if (_transformMatrix != null) {
            float[] eventXY = {x, y};
            _transformMatrix.mapPoints(eventXY);
            x = (int) eventXY[0];
            y = (int) eventXY[1];
        }

        final int halfTouchWidth = 50;
        final int halfTouchHeight = 50;
        // Only the left and top edges are clamped to 0, so a touch at x = 20 gives a region
        // starting at 0 that is still 100 wide.
        MeteringRectangle focusAreaTouch = new MeteringRectangle(Math.max(x - halfTouchWidth, 0),
                Math.max(y - halfTouchHeight, 0),
                halfTouchWidth * 2,
                halfTouchHeight * 2,
                MeteringRectangle.METERING_WEIGHT_MAX - 1);

        CameraCaptureSession.CaptureCallback captureCallbackHandler = new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                super.onCaptureCompleted(session, request, result);
                // Runs for both captures, so completion of the untagged cancel capture also clears
                // the flag.
                _manualFocusEngaged = false;

                if (request.getTag() == "FOCUS_TAG") {

                    // Clearing the trigger before going back to a repeating request keeps every
                    // preview frame from restarting AF.
                    _previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, null);
                    try {
                        _captureSession.setRepeatingRequest(_previewRequestBuilder.build(), null, _backgroundHandler);
                    } catch (Exception e) {
                        LogUtils.logCrashlytics(TAG, "setRepeatingRequest failure", String.valueOf(e.getMessage()));
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
                super.onCaptureFailed(session, request, failure);
                Log.e(TAG, "Manual AF failure: " + failure);
                LogUtils.logCrashlytics(TAG, "Manual AF failure", String.valueOf(failure.getReason()));
                _manualFocusEngaged = false;
            }
        };

        //first stop the existing repeating request
        try {
            // Stopping the preview first keeps repeating frames from being interleaved with the
            // two single captures.
            _captureSession.stopRepeating();
        } catch (Exception err) {
            LogUtils.logCrashlytics(TAG, "error", err.getMessage());
        }

        //cancel any existing AF trigger (repeated touches, etc.)
        _previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
        // The untagged cancel capture leaves the completion callback from resuming the preview;
        // only the later tagged capture does that.
        _previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
        _previewRequestBuilder.setTag(null);
        try {
            _captureSession.capture(_previewRequestBuilder.build(), captureCallbackHandler, _backgroundHandler);
        } catch (Exception err) {
            LogUtils.logCrashlytics(TAG, "capture error", err.getMessage());
        }

        //Now add a new AF trigger with focus region
        if (isMeteringAreaAFSupported()) {
            // Regions are sent only when the device reports at least one AF region; otherwise AF
            // starts with whatever regions the builder already holds.
            _previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{focusAreaTouch});
        }
        _previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        _previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        _previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
        _previewRequestBuilder.setTag("FOCUS_TAG"); //we'll capture this later for resuming the preview

        //then we ask for a single request (not repeating!)
        try {
            _captureSession.capture(_previewRequestBuilder.build(), captureCallbackHandler, _backgroundHandler);
        } catch (Exception err) {
            LogUtils.logCrashlytics(TAG, "capture error", err.getMessage());
        }

        _manualFocusEngaged = true;

        return true;
    }

    /**
     * A missing CONTROL_MAX_REGIONS_AF value counts as unsupported.
     */
    private boolean isMeteringAreaAFSupported() {
        Integer maxNumFocusAreas = _cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        return maxNumFocusAreas != null && maxNumFocusAreas >= 1;
    }

}
