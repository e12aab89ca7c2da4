/*
 * Captures a photo for the slip id taken from the navigation arguments, lets the user review it,
 * uploads it through the injected view model and then returns to the tour map. A picture is taken
 * either with the in-app camera run by the parent preview class (takePicture, then
 * onImageCaptureSuccess) or, after opening that camera fails, by an external camera app through
 * takePictureLauncher writing into _picture. Both routes end in onPictureTaken, which fixes EXIF
 * rotation, stores the file in the binding and moves the view animator on to the review view.
 * _useExternalCamera and the binding's hideTakePictureView flag switch between the two modes, and
 * _picture is kept in instance state so the external result still finds its file after the
 * fragment is recreated.
 */
package com.jalvano.easymobile.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.utils.Exif;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valdatra.camera.fragments.CameraPreviewFragment;
import com.valdatra.log.LogUtils;
import com.valdatra.utils.DateUtils;
import com.valdatra.utils.ImageUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.FragmentSnapPodBinding;
import com.jalvano.easymobile.viewmodels.SnapPodViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import javax.inject.Inject;

public class SnapPodFragment extends CameraPreviewFragment {

    private static final String TAG = "SnapPodFragment";
    /**
     * Set in onCreateView; null before then, which is why setPicturePending and onPictureTaken
     * check it.
     */
    private FragmentSnapPodBinding _binding;
    /**
     * Set by the application component in onCreate; confirm still checks it for null before
     * uploading.
     */
    @Inject
    SnapPodViewModel _viewModel;
    /**
     * Stays 0 when the fragment has no arguments; -2 also changes the picture file name prefix in
     * createPictureFile.
     */
    private int _slipId;

    /**
     * Becomes true on the first camera opening error and is never reset for this instance; while
     * true, startCamera skips the in-app camera.
     */
    private boolean _useExternalCamera;
    // If the device does not support camera, open an external camera app to take the picture
    protected final ActivityResultLauncher<Uri> takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), this::onPictureCapturedExternal);
    /**
     * Target file for the external camera app; created in takePictureExternal and read back in
     * onPictureCapturedExternal.
     */
    private File _picture;
    private static final String KEY_PICTURE = "picture";
    /**
     * Toggled by the flash button and read only when the parent configures image capture through
     * onConfigureImageCapture.
     */
    private boolean _forceFlash = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        // Injection runs before super.onCreate, so _viewModel is already set when the parent's
        // creation code runs.
        EasyMobileApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Restores the external capture target so the result callback can find the file after
        // recreation.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_PICTURE) != null) {
            _picture = new File(savedInstanceState.getString(KEY_PICTURE));
        }
        // Below Android 11 (R), writing the file needs WRITE_EXTERNAL_STORAGE; capture is then
        // enabled only once onRequestPermissionsResult sees the grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else {
            setEnableImageCapture(true);
        }
        if (getArguments() != null) {
            // fromBundle throws IllegalArgumentException if slipId is missing.
            SnapPodFragmentArgs args = SnapPodFragmentArgs.fromBundle(getArguments());
            _slipId = args.getSlipId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_snap_pod, container, false);
        return _binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _binding.btSnap.setOnClickListener((v) -> takePicture());
        _binding.fabFlash.setOnClickListener((v) -> {
            _forceFlash = !_forceFlash;
            _binding.setForceFlash(_forceFlash);
        });
        // Cancel returns from the review view to the capture view; in external mode there is no
        // preview to show, so the external app is launched again.
        _binding.fabCancel.setOnClickListener((v) -> {
            _binding.viewAnimator.showPrevious();
            if (_binding.getHideTakePictureView()) {
                _binding.setIsLoading(true);
                takePictureExternal();
            }
        });
        _binding.fabConfirm.setOnClickListener((v) -> {
            File picture = _binding.getPicture();
            // A null picture means nothing has been taken yet, so the click does nothing.
            if (picture != null && _viewModel != null) {
                _binding.setIsLoading(true);
                final LiveData liveData;
                // A slip id of -2 marks an unscheduled delivery
                if (_slipId == -2) {
                    liveData = _viewModel.sendPodForUnscheduledDelivery(picture);
                } else {
                    liveData = _viewModel.sendPodForSlip(picture, _slipId);
                }
                // The observer removes itself on its first value, so one upload leads to at most
                // one navigation or one error toast.
                liveData.observe(getViewLifecycleOwner(), (Observer<Boolean>) (isSuccess) -> {
                    liveData.removeObservers(getViewLifecycleOwner());
                    _binding.setIsLoading(false);
                    if (isSuccess != null && isSuccess) {
                        NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                        // Prefers popping back to a tour map already on the back stack; if none is
                        // there, pops to home and navigates from home to the tour map, logging
                        // rather than crashing if that action is not valid from the current
                        // destination.
                        final boolean success = navController.popBackStack(R.id.tourMapFragment, false);
                        if (!success) {
                            navController.popBackStack(R.id.nav_home, false);
                            try {
                                navController.navigate(HomeFragmentDirections.actionNavHomeToTourMapFragment());
                            } catch (IllegalArgumentException ex) {
                                LogUtils.logCrashlytics(TAG, "navigate exception", ex.getMessage());
                            }
                        }
                    } else {
                        LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "OnResume");
        // In external mode with the capture view still showing, resuming launches the external app
        // again; otherwise, once the parent has bound a camera, flash support is shown and a
        // hidden capture view is revealed.
        if (_binding.getHideTakePictureView() && _useExternalCamera && _binding.viewAnimator.getCurrentView() == _binding.takePicture) {
            Log.d(TAG, "OnResume will take picture external");
            _binding.setIsLoading(true);
            takePictureExternal();
        } else {
            final Camera camera = getCamera();
            if (camera != null) {
                Log.d(TAG, "OnResume has camera");
                _binding.setIsFlashSupported(camera.getCameraInfo().hasFlashUnit());
                if (_binding.getHideTakePictureView()) {
                    _binding.setIsLoading(false);
                    _binding.setHideTakePictureView(false);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when an external capture target exists; onCreate restores it.
        if (_picture != null) {
            outState.putString(KEY_PICTURE, _picture.getAbsolutePath());
        }
    }

    @Override
    protected PreviewView getPreviewView() {
        return _binding.previewView;
    }

    @Override
    protected void startCamera() {
        Log.d(TAG, "startCamera");
        // In external mode the in-app camera is not started at all.
        if (!_useExternalCamera) {
            super.startCamera();
        }
    }

    @Override
    protected void onConfigureImageCapture(ImageCapture.Builder builder) {
        // Flash is forced on only after the user toggles it; otherwise the camera decides.
        builder.setFlashMode(_forceFlash ? ImageCapture.FLASH_MODE_ON : ImageCapture.FLASH_MODE_AUTO);
    }

    @Override
    protected void onCameraOpeningError(Exception e) {
        Log.d(TAG, "onCameraOpeningError" + e.getMessage());
        // The switch to external mode runs once: when the view is already hidden and the external
        // flag set, the error is only logged. The external app is launched only if the capture
        // view is the one showing.
        if (!_binding.getHideTakePictureView() || !_useExternalCamera) {
            Log.d(TAG, "onCameraOpeningError setHideTakePicture");
            _binding.setHideTakePictureView(true);
            _useExternalCamera = true;
            if (_binding.viewAnimator.getCurrentView() == _binding.takePicture) {
                _binding.setIsLoading(true);
                takePictureExternal();
            }
        } else {
            Log.d(TAG, "onCameraOpeningError useExternalCamera already set");
        }
    }

    private void takePicture() {
        Log.d(TAG, "takePicture ");
        // Each shot gets a new file; the parent's takePicture overload writes into it and reports
        // through onImageCaptureSuccess or onImageCaptureError.
        File file = createPictureFile();
        final ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
        takePicture(outputFileOptions);
        // Shows the current preview frame as a frozen image while the capture is saved.
        setPicturePending(true);
    }

    @Override
    protected void onImageCaptureSuccess(ImageCapture.OutputFileResults outputFileResults) {
        Log.d(TAG, "onImageCaptureSuccess ");
        // The saved Uri is turned into a File through its path for onPictureTaken.
        final Uri uri = outputFileResults.getSavedUri();
        if (uri == null) {
            LogUtils.logCrashlytics(TAG, "onImageCaptureSuccess error", "file is null");
            LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
        } else {
            setPicturePending(false);
            onPictureTaken(new File(uri.getPath()));
        }
    }

    @Override
    protected void onImageCaptureError(@NonNull ImageCaptureException exception) {
        Log.d(TAG, "onImageCaptureError ");
        LogUtils.logCrashlytics(TAG, "takePicture exception", exception.toString());
        setPicturePending(false);
    }

    private void setPicturePending(boolean value) {
        if (_binding != null) {
            // True puts the last preview frame on screen; false clears it, and the loading state
            // follows the same value.
            _binding.ivPicturePending.setImageBitmap(value ? _binding.previewView.getBitmap() : null);
            _binding.setPicturePending(value);
            _binding.setIsLoading(value);
        }
    }

    private void takePictureExternal() {
        Log.d(TAG, "takePictureExternal");
        // Without a context no file or FileProvider Uri can be made, so nothing is launched.
        if (getContext() == null) {
            return;
        }
        _picture = createPictureFile();
        if (_picture != null) {
            // The authority must match the FileProvider declared for the app; the content Uri lets
            // the external app write into the app-specific file.
            Uri uri = FileProvider.getUriForFile(getContext(), "com.jalvano.easymobile.fileprovider", _picture);
            takePictureLauncher.launch(uri);
        }
    }

    private void onPictureTaken(File picture) {
        Log.d(TAG, "onPictureTaken");
        // A null or missing file shows an error toast and keeps the capture view.
        if (picture == null) {
            LogUtils.logCrashlytics(TAG, "onPictureTaken error", "file is null");
            LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
        } else if (!picture.exists()) {
            LogUtils.logCrashlytics(TAG, "onPictureTaken error", "file missing");
            LogUtils.toast(R.string.error_file_missing, Toast.LENGTH_LONG);
        } else {
            if (_binding != null) {
                _binding.setIsLoading(true);
            }
            OutputStream stream = null;
            try {
                final Exif exif = Exif.createFromFile(picture);
                final int rotation = exif.getRotation();
                // With rotation 0 the file is left as it is; with, say, 90 the bitmap is decoded,
                // rotated by 90 and written back over the same file as JPEG at quality 100.
                if (rotation != 0) {
                    Bitmap bitmap = BitmapFactory.decodeFile(picture.getAbsolutePath());
                    if (bitmap != null) {
                        bitmap = ImageUtils.rotateBitmap(bitmap, rotation);
                        if (bitmap != null) {
                            stream = new FileOutputStream(picture);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.logCrashlytics(TAG, "onPictureTaken error", e.getMessage());
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception e) {
                        // A failed close is ignored
                    }
                }
            }
            if (_binding != null) {
                _binding.setIsLoading(false);
                _binding.setPicture(picture);
                // Moves from the capture view to the review view with the confirm and cancel
                // buttons.
                _binding.viewAnimator.showNext();
            }
        }
    }

    private File createPictureFile() {
        // Slip 12 gives pod/slip_12_<ddMMyyyyHHmmss>.jpg and slip -2 gives
        // pod/US_STORE_<ddMMyyyyHHmmss>.jpg, both in the app's external Pictures directory; shots
        // in the same second share a name.
        final String currentTime = DateUtils.getCurrentDateWithFormat("ddMMyyyyHHmmss");
        final String fileName;
        if (_slipId == -2) {
            fileName = String.format("US_STORE_%s", currentTime);
        } else {
            fileName = String.format("slip_%d_%s", _slipId, currentTime);
        }
        final File picture = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + String.format("/pod/%s.jpg", fileName));
        // The mkdirs result is not used; existence is checked instead, and on failure the file is
        // still returned after logging.
        picture.getParentFile().mkdirs();
        if (!picture.getParentFile().exists()) {
            LogUtils.logCrashlytics(TAG, "takePicture error", "Could not create picture directory");
        }
        return picture;
    }

    private void onPictureCapturedExternal(Boolean isSuccess) {
        // Success processes the file written by the external app; a false result means the user
        // backed out, so the fragment leaves the screen.
        if (isSuccess) {
            this.onPictureTaken(_picture);
            _binding.setIsLoading(false);
        } else { // The user has cancelled the picture, go back
            NavController controller = Navigation.findNavController(_binding.getRoot());
            controller.popBackStack();
        }
    }

    @Override
    protected void onRequestPermissionsResult(Map<String, Boolean> result) {
        Log.d(TAG, "onRequestPermissionsResult");
        super.onRequestPermissionsResult(result);
        // Null means this permission was not in the result, and the callback then does nothing.
        final Boolean isGranted = result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isGranted == null) {
            return;
        }

        if (isGranted) {
            setEnableImageCapture(true);
        } else {
            Toast.makeText(getContext(), R.string.storage_permission_missing, Toast.LENGTH_LONG).show();
        }
    }
}
