package com.valdatra.camera.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.ListenableFuture;
import com.valdatra.log.LogUtils;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Base of the screens that show the back camera through CameraX. Each time the fragment resumes
 * the camera is (re)started, after asking for the CAMERA permission when it is missing. The
 * preview, the optional image capture and the use cases subclasses add are bound as one group to
 * the view lifecycle. Whenever the camera cannot be opened (permission refused, no camera, CameraX
 * failing to start) onCameraOpeningError is called, so subclasses can fall back to other inputs.
 */
public abstract class CameraPreviewFragment extends Fragment {

    private static final String TAG = CameraPreviewFragment.class.getSimpleName();

    /**
     * Registered at construction, so subclasses may launch it from onCreate. Subclasses may ask
     * for other permissions through it too; onRequestPermissionsResult only acts on CAMERA.
     */
    protected final ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onRequestPermissionsResult);

    private ProcessCameraProvider _cameraProvider;

    /**
     * True while the camera provider is being obtained for the first time.
     */
    private boolean _isCameraProviderPending;

    /**
     * Whether the camera should be bound once the provider arrives. stopCamera clears it, so a stop
     * that comes before the provider wins.
     */
    private boolean _isCameraWanted;

    /**
     * True while a CAMERA request is out, so each resume does not launch another one.
     */
    private boolean _isCameraPermissionPending;

    /**
     * Set once CAMERA is refused. It is not asked again by this fragment: each later resume reports
     * the refusal instead, so that a new view falls back too.
     */
    private boolean _isCameraPermissionRefused;

    private Camera _camera;

    private ImageCapture _imageCapture;

    private boolean _isImageCaptureEnabled;

    private boolean _isTouchAutofocusEnabled;

    // region Lifecycle

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The flag may have been set before the view existed (from onAttach or onCreate).
        applyTouchAutofocus();
    }

    @Override
    public void onResume() {

        super.onResume();

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {

            startCamera();

        } else if (_isCameraPermissionRefused) {

            onCameraOpeningError(new SecurityException("Camera permission refused"));

        } else if (!_isCameraPermissionPending) {

            _isCameraPermissionPending = true;
            requestPermissionLauncher.launch(new String[]{Manifest.permission.CAMERA});
        }
    }

    @Override
    public void onDestroyView() {

        // The use cases are bound to the view lifecycle, which ends here.
        stopCamera();

        super.onDestroyView();
    }

    // endregion

    // region Permissions

    /**
     * Result of any request launched through requestPermissionLauncher. A CAMERA grant starts the
     * camera, a refusal is reported through onCameraOpeningError. Results without CAMERA are left
     * to subclasses.
     */
    protected void onRequestPermissionsResult(Map<String, Boolean> result) {

        final Boolean isCameraGranted = result.get(Manifest.permission.CAMERA);

        if (isCameraGranted == null) {

            // A request that was cancelled, or dropped by the system because another one was
            // showing, comes back empty: the next resume asks again.
            if (result.isEmpty()) {

                _isCameraPermissionPending = false;
            }
            return;
        }

        _isCameraPermissionPending = false;

        if (isCameraGranted) {

            startCamera();

        } else {

            _isCameraPermissionRefused = true;
            LogUtils.logCrashlytics(TAG, "onRequestPermissionsResult", "camera permission refused");
            onCameraOpeningError(new SecurityException("Camera permission refused"));
        }
    }

    // endregion

    // region Camera

    protected abstract PreviewView getPreviewView();

    /**
     * Binds the preview, the image capture when enabled and the additional use cases to the view
     * lifecycle, replacing whatever was bound before. The first call waits for the camera provider,
     * later calls bind at once.
     */
    protected void startCamera() {

        _isCameraWanted = true;

        if (_cameraProvider != null) {

            bindCamera();
            return;
        }

        if (_isCameraProviderPending) {

            return;
        }

        _isCameraProviderPending = true;

        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
        try {
            cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        } catch (Exception e) {
            _isCameraProviderPending = false;
            LogUtils.logCrashlytics(TAG, "startCamera getInstance exception", e.getMessage());
            onCameraOpeningError(e);
            return;
        }

        cameraProviderFuture.addListener(() -> {

            _isCameraProviderPending = false;

            try {
                _cameraProvider = cameraProviderFuture.get();
            } catch (Exception e) {
                LogUtils.logCrashlytics(TAG, "startCamera provider exception", e.getMessage());
                onCameraOpeningError(e);
                return;
            }

            // The view may be gone, or the camera stopped, while the provider was on its way.
            if (_isCameraWanted && getView() != null) {

                bindCamera();
            }
        }, getMainExecutor());
    }

    /**
     * Unbinds every use case. A start still waiting for the camera provider is cancelled.
     */
    protected void stopCamera() {

        _isCameraWanted = false;

        if (_cameraProvider != null) {

            _cameraProvider.unbindAll();
        }

        _camera = null;
        _imageCapture = null;
    }

    /**
     * @return The bound camera, or null while none is bound
     */
    protected Camera getCamera() {

        return _camera;
    }

    /**
     * Hook to add use cases (e.g. image analysis) to the group bound with the preview. The base
     * adds nothing.
     */
    protected void createAdditionalUseCases(UseCaseGroup.Builder useCaseGroupBuilder) {

    }

    /**
     * Called on the main thread whenever the camera cannot be opened.
     */
    protected void onCameraOpeningError(Exception e) {

        LogUtils.logCrashlytics(TAG, "onCameraOpeningError", e.getMessage());
    }

    private void bindCamera() {

        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(getPreviewView().getSurfaceProvider());

        UseCaseGroup.Builder useCaseGroupBuilder = new UseCaseGroup.Builder()
                .addUseCase(preview);

        ImageCapture imageCapture = null;
        if (_isImageCaptureEnabled) {

            ImageCapture.Builder imageCaptureBuilder = new ImageCapture.Builder();
            onConfigureImageCapture(imageCaptureBuilder);
            imageCapture = imageCaptureBuilder.build();
            useCaseGroupBuilder.addUseCase(imageCapture);
        }

        createAdditionalUseCases(useCaseGroupBuilder);

        try {
            _cameraProvider.unbindAll();
            _camera = _cameraProvider.bindToLifecycle(getViewLifecycleOwner(),
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    useCaseGroupBuilder.build());
            _imageCapture = imageCapture;
        } catch (Exception e) {
            // No back camera, or the use cases cannot be combined on it.
            _camera = null;
            _imageCapture = null;
            LogUtils.logCrashlytics(TAG, "bindCamera exception", e.getMessage());
            onCameraOpeningError(e);
        }
    }

    private Executor getMainExecutor() {

        return ContextCompat.getMainExecutor(requireContext());
    }

    // endregion

    // region Image capture

    /**
     * Adds or removes the image capture use case. A camera already bound is bound again so the
     * change applies at once.
     */
    protected void setEnableImageCapture(boolean enable) {

        if (_isImageCaptureEnabled == enable) {

            return;
        }

        _isImageCaptureEnabled = enable;

        if (_camera != null) {

            bindCamera();
        }
    }

    /**
     * Hook to configure the image capture, called each time the camera is bound with image capture
     * enabled.
     */
    protected void onConfigureImageCapture(ImageCapture.Builder builder) {

    }

    /**
     * Takes a picture into the given output. The outcome arrives on the main thread through
     * onImageCaptureSuccess or onImageCaptureError, never before this method returns.
     */
    protected void takePicture(ImageCapture.OutputFileOptions outputFileOptions) {

        final Executor mainExecutor = getMainExecutor();

        if (_imageCapture == null) {

            final ImageCaptureException exception = new ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA,
                    "No camera bound with image capture", null);
            mainExecutor.execute(() -> onImageCaptureError(exception));
            return;
        }

        _imageCapture.takePicture(outputFileOptions, mainExecutor, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                onImageCaptureSuccess(outputFileResults);
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                onImageCaptureError(exception);
            }
        });
    }

    protected void onImageCaptureSuccess(ImageCapture.OutputFileResults outputFileResults) {

    }

    protected void onImageCaptureError(ImageCaptureException exception) {

        LogUtils.logCrashlytics(TAG, "onImageCaptureError", exception.getMessage());
    }

    // endregion

    // region Touch autofocus

    /**
     * Tapping the preview focuses there. May be called before the view exists; it then applies
     * once the view is created.
     */
    protected void setEnableTouchAutofocus(boolean enable) {

        _isTouchAutofocusEnabled = enable;

        applyTouchAutofocus();
    }

    private void applyTouchAutofocus() {

        if (getView() == null) {

            return;
        }

        getPreviewView().setOnTouchListener(_isTouchAutofocusEnabled ? this::onPreviewTouched : null);
    }

    private boolean onPreviewTouched(View view, MotionEvent event) {

        // The press is taken so that the release, where focusing starts, comes here too.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {

            return true;
        }

        if (event.getActionMasked() != MotionEvent.ACTION_UP) {

            return false;
        }

        view.performClick();

        if (_camera != null) {

            MeteringPoint point = getPreviewView().getMeteringPointFactory()
                    .createPoint(event.getX(), event.getY());
            _camera.getCameraControl().startFocusAndMetering(
                    new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).build());
        }

        return true;
    }

    // endregion
}
