package com.valdatra.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.OrientationEventListener;
import android.view.Surface;

import com.valdatra.log.LogUtils;
import com.valdatra.utils.context.ApplicationContextHolder;

import java.util.List;

/**
 * Utility class for CAMERA operations.
 *
 */
public class CameraUtils {

    /**
     * Sets orientations
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray() {{
        // Keys absent from this table read as 0.
        append(Surface.ROTATION_0, 0);
        append(Surface.ROTATION_90, 90);
        append(Surface.ROTATION_180, 180);
        append(Surface.ROTATION_270, 270);
    }};

    private static final String TAG = "CameraUtils";

    /**
     * Returns the front facing camera Id.
     *
     * @return The id of the front facing camera or null otherwise
     */
    public static String getFrontFacingCameraId() {
        // Returns the first front-facing id in getCameraIdList order. Any failure, including a
        // missing camera service, is logged and yields null.
        try {
            CameraManager cm = (CameraManager) ApplicationContextHolder.getInstance().getContext()
                    .getSystemService(Context.CAMERA_SERVICE);
            for (String cameraId : cm.getCameraIdList()) {
                CameraCharacteristics characteristics = cm.getCameraCharacteristics(cameraId);
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
                    return cameraId;
                }
            }
        } catch (Exception ex) {
            LogUtils.logCrashlytics(TAG, "getFrontFacingCameraId exception", ex.getMessage());
        }
        return null;
    }

    /**
     * Translates from sensor Orientation to device orientation.
     *
     * @param c                 the camera characteristics
     * @param deviceOrientation this orientation to be adapted.
     * @return The translated orientation
     */
    public static int sensorToDeviceRotation(CameraCharacteristics c, int deviceOrientation) {
        int sensorOrientation = c.get(CameraCharacteristics.SENSOR_ORIENTATION);

        // Front lenses turn opposite to the device, so the device angle is negated. Back sensor 90
        // at ROTATION_90 gives (90 - 90 + 360) % 360 = 0. Front sensor 270 at ROTATION_90 gives
        // (270 + 90 + 360) % 360 = 0.
        int orientation = ORIENTATIONS.get(deviceOrientation);
        if (c.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
            orientation = -orientation;
        }
        return (sensorOrientation - orientation + 360) % 360;
    }

    /**
     * Picks the supported output size with the smallest height that still covers the given size,
     * falling back to the first supported size.
     *
     * @param characteristics The characteristics to query
     * @param size            The minimum size required
     * @return The selected output size supported by the camera.
     */
    public static Size getTightestCameraOutputSize(CameraCharacteristics characteristics, Size size) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] previewSizes = map.getOutputSizes(SurfaceTexture.class);

        // An empty size array throws here. The first size stays the fallback even when it does not
        // cover the request. Sizes 1920x1080, 1280x720 and 640x480 asked for 1000x700 give
        // 1280x720.
        Size retVal = previewSizes[0];
        for (Size previewSize : previewSizes) {
            if ((previewSize.getWidth() >= size.getWidth())
                    && (previewSize.getHeight() >= size.getHeight())) {
                if (previewSize.getHeight() < retVal.getHeight()
                        || retVal.getWidth() < size.getWidth()
                        || retVal.getHeight() < size.getHeight()) {
                    retVal = previewSize;
                }
            }
        }
        return retVal;
    }

    /**
     * Creates a Capture Session and builds the request over some surfaces
     *
     * @param device         the camera device
     * @param surfaces       the surfaces where the preview has to be set
     * @param handler        handler
     * @param previewHandler The handler to call when the session has been configured
     * @return True when the session creation was requested without error
     */
    public static boolean createCaptureSession(CameraDevice device,
                                               final List<Surface> surfaces,
                                               final Handler handler,
                                               final CameraPreviewCreateCallback previewHandler) {

        try {
            // A null handler delivers these callbacks on the calling thread's looper, so that
            // thread needs one. Returning true only means the request was accepted; the outcome
            // arrives through previewHandler.
            device.createCaptureSession(surfaces,
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(final CameraCaptureSession session) {
                            // previewHandler gets exactly one onComplete per callback, with a null
                            // builder whenever success is false.
                            CaptureRequest.Builder previewBuilder = null;
                            if (device == null) {
                                previewHandler.onComplete(previewBuilder, session, false);
                                return;
                            }
                            try {
                                previewBuilder =
                                        device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                // Every surface is a target of the repeating preview request, so
                                // each receives frames.
                                for (Surface surface : surfaces) {
                                    previewBuilder.addTarget(surface);
                                }
                                previewBuilder.set(CaptureRequest.CONTROL_MODE,
                                        CameraMetadata.CONTROL_MODE_AUTO);
                                session.setRepeatingRequest(previewBuilder.build(),
                                        null, handler);

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                LogUtils.logCrashlytics(CameraUtils.TAG, "createCameraPreview onConfigured error", ex.getMessage());
                                previewHandler.onComplete(null, session, false);
                                return;
                            }
                            previewHandler.onComplete(previewBuilder, session, true);
                        }

                        @Override
                        public void onConfigureFailed(final CameraCaptureSession session) {
                            previewHandler.onComplete(null, session, false);
                        }
                    }, null);
        } catch (
                Exception ex) {
            ex.printStackTrace();
            LogUtils.logCrashlytics(CameraUtils.TAG, "createCameraPreview error", ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Retrieves orientation.
     *
     * @param c              the camera characteristics
     * @param rotation the rotation
     * @return the jpeg orientation
     */
    public static int getJpegOrientation(CameraCharacteristics c,
                                         int rotation) {
        // ORIENTATION_UNKNOWN returns 0 without reading the characteristics.
        if (rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return 0;
        }

        int sensorOrientation = c.get(CameraCharacteristics.SENSOR_ORIENTATION);

        //Round device rotation to nearest 90
        rotation = (rotation + 45) / 90 * 90;

        //Front facing cameras rotate in the opposite direction
        boolean facingFront =
                c.get(CameraCharacteristics.LENS_FACING)
                        == CameraCharacteristics.LENS_FACING_FRONT;

        rotation = facingFront ? -rotation : rotation;

        // Rotation was rounded by integer division: 50 gives 95 / 90 * 90 = 90, and 359 gives 360.
        // A back sensor at 90 with rotation 50 gives (90 + 90 + 360) % 360 = 180. Adding 360 keeps
        // the front-facing sum non-negative for rotations up to 360.
        return (sensorOrientation + rotation + 360) % 360;
    }

    /**
     * Maps a rotation value to a rotation in degrees.
     *
     * @param rotation The rotation value to map.
     * @return Rotation in degrees.
     */
    public static int getSurfaceRotation(int rotation) {
        // Surface rotation constants 1, 2 and 3 map to 0, 270 and 180. ROTATION_0 and any other
        // value fall through to 90.
        switch (rotation) {
            case 1:
                return 0;
            case 2:
                return 270;
            case 3:
                return 180;
            default:
                return 90;
        }
    }

    /**
     * Callback invoked once the capture session setup has finished.
     */
    public interface CameraPreviewCreateCallback {
        /**
         * Called once per session attempt. builder is null whenever success is false, and session
         * may be one that failed to configure.
         */
        void onComplete(CaptureRequest.Builder builder, CameraCaptureSession session, boolean success);
    }
}
