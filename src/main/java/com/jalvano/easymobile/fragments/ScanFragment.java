/*
 * Runs the camera or laser scanning screen for either slips or packages. The injected view model
 * takes every barcode, from the camera, an external scanner or manual entry. This fragment
 * observes the view model's results, progress and completion flags, then updates the bound layout,
 * plays a sound and moves on through navigation. The slip id from the arguments decides the flow.
 * For packages, it also decides where the Next button leads and how manual additions are
 * confirmed.
 */
package com.jalvano.easymobile.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.Toast;

import androidx.camera.core.Camera;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.FragmentScanBinding;
import com.jalvano.easymobile.databinding.ScanPackageBottomBinding;
import com.jalvano.easymobile.databinding.ScanPackageTopFinishedBinding;
import com.jalvano.easymobile.databinding.ScanSlipBottomBinding;
import com.jalvano.easymobile.fragments.dialog.AddSlipDialogFragment;
import com.jalvano.easymobile.fragments.dialog.ConfirmDialogFragment;
import com.jalvano.easymobile.fragments.dialog.ConfirmUnscheduledPackagesDialogFragment;
import com.jalvano.easymobile.fragments.dialog.MessageDialogFragment;
import com.jalvano.easymobile.fragments.dialog.SelectPackageDialogFragment;
import com.jalvano.easymobile.fragments.dialog.SelectShopDialogFragment;
import com.jalvano.easymobile.fragments.dialog.SignalIssueDialogFragment;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.models.entities.Package;
import com.jalvano.easymobile.models.viewdata.PackageScanResult;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.utils.AndroidUtils;
import com.jalvano.easymobile.viewmodels.ScanViewModel;

import javax.inject.Inject;

/**
 * Specialises the camera and clipboard barcode base class. The kind of screen and the slip id are
 * fixed once in onCreate, and the other callbacks branch on them.
 */
public class ScanFragment extends ClipboardOrCameraBarcodeDetectorFragment {
    private static final String TAG = ScanFragment.class.getSimpleName();

    @Inject
    ScanViewModel _scanViewModel;
    @Inject
    DeliveryRound _deliveryRound;

    private FragmentScanBinding _binding;

    /**
     * SLIP or PACKAGE, taken from the navigation arguments; it picks the layouts, observers and
     * navigation targets used everywhere below.
     */
    private Type _type;
    // -1: no specific slip, -2: unscheduled store
    private int _slipId;
    private boolean _isDelivery;
    /**
     * Barcode handed in through the arguments, submitted once in onResume and then cleared; while
     * it is non-null, startCamera does not open the camera.
     */
    private String _fromExternalScan;
    /**
     * Set when the camera failed and the alternative scanner package is present, so that onResume
     * can switch to external-scan mode if the view was not yet bound at error time.
     */
    private boolean _failedToOpenCamera;
    /**
     * Both players are created in onCreate and released in onDestroy, so they live as long as the
     * fragment, not its view.
     */
    private MediaPlayer _successMediaPlayer;
    private MediaPlayer _errorMediaPlayer;

    public enum Type {
        SLIP, PACKAGE
    }

    /**
     * Keeps -1 (no specific slip) as the value when the fragment is created without arguments.
     */
    public ScanFragment() {
        _slipId = -1;
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        // Injection runs before the superclass onCreate, so the view model and delivery round are
        // already set if the base class calls overridden methods.
        EasyMobileApplication.getComponent().inject(this);
        super.onCreate(saveInstanceState);

        if (getArguments() != null) {
            ScanFragmentArgs args = ScanFragmentArgs.fromBundle(getArguments());
            _type = args.getType();
            _isDelivery = args.getIsDelivery();
            _slipId = args.getSlipId();

            // The external barcode is read only on first creation; a recreated fragment with saved
            // state does not submit the same scan a second time.
            if (saveInstanceState == null) {
                _fromExternalScan = args.getExternalScan();
            }
        }
        setEnableTouchAutofocus(true);

        // Only a package scan tied to a slip (a real id or -2) tells the view model which slip is
        // current; with -1 the view model keeps its own choice.
        if (_type == Type.PACKAGE && _slipId != -1) {
            _scanViewModel.setCurrentSlipId(_slipId);
        }

        _successMediaPlayer = MediaPlayer.create(getContext(), R.raw.sound_scan_correct);
        _errorMediaPlayer = MediaPlayer.create(getContext(), R.raw.sound_scan_wrong);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is bound here, but the ViewStub contents are inflated later in onViewCreated.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan,
                container, false);

        _binding.setAnimation(_type == Type.SLIP ? R.drawable.scan_slip_anim : R.drawable.scan_package_anim);

        if (_fromExternalScan != null) {
            _binding.setExternalScan(true);
        }

        // Observers use the view lifecycle owner, so they stop when the view is destroyed and are
        // registered again if the view is rebuilt.
        if (_type == Type.SLIP) {
            _scanViewModel.getLastSlipScanResult().observe(getViewLifecycleOwner(), this::onLastSlipScanResultChanged);
        } else if (_type == Type.PACKAGE) {
            _scanViewModel.getLastPackageScanResult().observe(getViewLifecycleOwner(), this::onLastPackageScanResultChanged);
            _scanViewModel.getScanComplete().observe(getViewLifecycleOwner(), this::onScanCompleteChanged);
            _scanViewModel.getProgress().observe(getViewLifecycleOwner(), this::onProgressChanged);
        }


        return _binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _binding.header.tvTitle.setText(_type == Type.SLIP ? R.string.scan_slip : R.string.scan_package);
        _binding.getRoot().setFocusable(true);
        // Returning true for Enter consumes that key on the root view, so an Enter sent after a
        // barcode is not handled further.
        _binding.getRoot().setOnKeyListener((v, keyCode, event) -> (keyCode == KeyEvent.KEYCODE_ENTER));

        _binding.fabToggleFlashlight.setOnClickListener(v -> toggleFlashlight(true));
        _binding.fabCodeUnreadable.setOnClickListener(v -> onCodeUnreadableClicked());

        // The status text fades from invisible to opaque over 2000 ms, then back again, for as
        // long as it runs. It is stopped when the first scan result arrives.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(2000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        _binding.tvOngoing.startAnimation(anim);

        if (_type == Type.SLIP) {
            _binding.setProgress(0);
            // The layout must be set before inflate, and the stub can be inflated only once per
            // view, so each screen type gets exactly one bottom panel.
            _binding.content.getViewStub().setLayoutResource(R.layout.scan_slip_bottom);
            _binding.content.getViewStub().inflate();
            ScanSlipBottomBinding binding = (ScanSlipBottomBinding) _binding.content.getBinding();
            // Organise simply returns to the previous destination, while Start asks for
            // confirmation and advances the delivery state.
            binding.btOrganise.setOnClickListener(v -> {
                NavController navController = Navigation.findNavController(v);
                navController.navigateUp();
            });
            binding.btStart.setOnClickListener(v -> nextDeliveryState());
            binding.setLoadingEnabled(_deliveryRound.isLoadingEnabled());
        } else if (_type == Type.PACKAGE) {
            _binding.content.getViewStub().setLayoutResource(R.layout.scan_package_bottom);
            _binding.content.getViewStub().inflate();
            // The top finished panel is inflated up front but only shown once the scan is
            // complete, through the scanFinished binding variable.
            _binding.topFinished.getViewStub().inflate();
            ScanPackageBottomBinding scanPackageBinding = (ScanPackageBottomBinding) _binding.content.getBinding();
            scanPackageBinding.setIsDelivery(_isDelivery);
            ScanPackageTopFinishedBinding finishedBinding = (ScanPackageTopFinishedBinding) _binding.topFinished.getBinding();
            finishedBinding.setDelivery(_isDelivery);
            // slipOnly is true for a real slip id and for -2; only -1 counts as not tied to a
            // slip.
            finishedBinding.setSlipOnly(_slipId != -1);
            if (_slipId == -2) {
                finishedBinding.setIsUnscheduledStore(true);
                finishedBinding.setUnscheduledStoreId(_scanViewModel.getUnscheduledStoreId());
            }
            finishedBinding.btNext.setOnClickListener(v -> onNextButtonClicked());
            // Adding a package after completion restarts the camera and hides the finished panel
            // so scanning can continue.
            finishedBinding.btAddPackage.setOnClickListener(v -> {
                startCamera();
                _binding.setScanFinished(false);
            });

            // The damaged-package toggle is wired only during loading. It acts on the last scanned
            // package: activating sends issue code 3, deactivating sends 10.
            if (!_isDelivery) {
                scanPackageBinding.btDamagedPackage.setOnClickListener(v -> {
                    Package lastScannedArticle = _scanViewModel.getLastScannedPackage();
                    if (lastScannedArticle == null) {
                        return;
                    }
                    if (_scanViewModel != null) {
                        v.setActivated(!v.isActivated());
                        int issueCode = v.isActivated() ? 3 : 10;
                        _scanViewModel.setIssueForPackage(lastScannedArticle, issueCode, _isDelivery);
                        Toast.makeText(getActivity(), R.string.issue_registered, Toast.LENGTH_LONG).show();
                    }
                });
            }

            scanPackageBinding.btSignalIssue.setOnClickListener(v -> {
                Package lastScannedArticle = _scanViewModel.getLastScannedPackage();
                if (lastScannedArticle == null) {
                    return;
                }

                // The dialog receives the state matching the current phase: the unloading state
                // for a delivery, the loading state otherwise.
                int state = (_isDelivery ? lastScannedArticle.getUnloadingState() : lastScannedArticle.getLoadingState());
                new SignalIssueDialogFragment(issueCode -> {
                    if (_scanViewModel != null) {
                        _scanViewModel.setIssueForPackage(lastScannedArticle, issueCode, _isDelivery);
                        Toast.makeText(getActivity(), R.string.issue_registered, Toast.LENGTH_LONG).show();
                    }
                }, _isDelivery, state).show(getParentFragmentManager(), "signal");
            });

            // Adds the reference that the last scan requested but did not find, passing along
            // whether the result needed a slip id.
            scanPackageBinding.btAddManual.setOnClickListener(v -> {
                PackageScanResult result = _scanViewModel.getLastPackageScanResult().getValue();
                boolean needsSlipId = result.needsSlipId();

                // Without a specific slip the user picks a shop. The store id from that dialog is
                // not used.
                if (_slipId == -1) {
                    new SelectShopDialogFragment((slipId, storeId) -> {
                        _scanViewModel.addUnknownPackageToSlip(result.getRequestedReference(), slipId, needsSlipId);
                    }).show(getParentFragmentManager(), "select_shop");
                } else {
                    // With a specific slip the package goes to the current slip after
                    // confirmation; -2 only changes the confirmation wording.
                    int messageId = (_slipId == -2 ? R.string.confirm_add_manual_unscheduled : R.string.confirm_add_manual);
                    new ConfirmDialogFragment(messageId,
                            () -> _scanViewModel.addUnknownPackageToCurrentSlip(result.getRequestedReference(), needsSlipId))
                            .show(getParentFragmentManager(), "confirm_next");
                }
            });
        }
    }

    @Override
    protected EditText getBarcodeEditText() {
        // The base class reads laser or clipboard input from this hidden field.
        return _binding.etLaserBarcodes;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "OnResume");
        // A barcode passed in the arguments is processed here, when the view exists, and cleared
        // so later resumes don't repeat it.
        if (_fromExternalScan != null) {
            onLaserBarcodeDetected(_fromExternalScan);
            _fromExternalScan = null;
        }

        // Applies a camera failure that happened before the binding existed. It is skipped if
        // external-scan mode is already on.
        if (_failedToOpenCamera && !_binding.getExternalScan()) {
            Log.d(TAG, "OnResume with failed to open camera");
            _binding.setExternalScan(true);
        }
        Log.d(TAG, "OnResume hasCamera : " + (getCamera() != null));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model stops observing here because its lifetime matches this fragment's, not
        // the view's.
        _scanViewModel.stopObserving();
        _successMediaPlayer.release();
        _errorMediaPlayer.release();
    }

    @Override
    protected void onCameraOpeningError(Exception e) {
        Log.d(TAG, "onCameraOpeningError" + e.getMessage());
        if (AndroidUtils.isPackageInstalled("net.m3mobile.app.scanemul")) {
            Log.d(TAG, "onCameraOpeningError scanemu installed");
            _failedToOpenCamera = true;
            if (_binding != null) {
                Log.d(TAG, "onCameraOpeningError setExternalScan");
                _binding.setExternalScan(true);
            }
        }
    }

    @Override
    protected PreviewView getPreviewView() {
        return _binding.cameraPreview;
    }

    @Override
    protected int getManagedBarcodeFormats() {
        return 0;
    }

    @Override
    protected void startCamera() {
        if (_fromExternalScan == null && (_binding == null || !_binding.getExternalScan())) {
            super.startCamera();
        }
    }

    /**
     * The first result hides the pulsing status text and reveals the bottom panel. The slip count
     * is read from the view model only once and kept in the binding afterwards.
     */
    private void onLastSlipScanResultChanged(Result<SlipInfo> slipInfoResult) {
        if (slipInfoResult == null) {
            return;
        }

        ScanSlipBottomBinding binding = (ScanSlipBottomBinding) _binding.content.getBinding();
        if (binding.getRoot().getVisibility() != View.VISIBLE) {
            _binding.tvOngoing.clearAnimation();
            _binding.tvOngoing.setVisibility(View.GONE);
            binding.getRoot().setVisibility(View.VISIBLE);
        }

        binding.setItem(slipInfoResult);
        if (binding.getSlipsCount() == null) {
            binding.setSlipsCount(_scanViewModel.getSlipsCount());
        }

        playScanResultSound(slipInfoResult.isSuccess());
    }

    /**
     * A successful result with data is recorded as scanned in the view model for the current phase
     * before the sound plays and the panel is updated.
     */
    private void onLastPackageScanResultChanged(PackageScanResult packageScanResult) {
        if (packageScanResult == null) {
            return;
        }

        ScanPackageBottomBinding binding = (ScanPackageBottomBinding) _binding.content.getBinding();
        if (binding.getRoot().getVisibility() != View.VISIBLE) {
            _binding.tvOngoing.clearAnimation();
            _binding.tvOngoing.setVisibility(View.GONE);
            binding.getRoot().setVisibility(View.VISIBLE);
        }

        if (packageScanResult.isSuccess() && packageScanResult.getData() != null) {
            _scanViewModel.setPackageScanned(packageScanResult.getData().getPackage(), _isDelivery);
        }
        playScanResultSound(packageScanResult.isSuccess());
        binding.setItem(packageScanResult);
    }

    /**
     * Progress may arrive null or after the view is gone; both cases are ignored.
     */
    private void onProgressChanged(Integer progress) {
        if (progress != null && _binding != null) {
            _binding.setProgress(progress);
        }
    }

    private void onScanCompleteChanged(Boolean complete) {
        // Runs only for package scans whose bottom panel is inflated. Completion shows the
        // finished panel and stops the camera; a false value hides it again.
        if (_type == Type.PACKAGE && _binding != null && _binding.content.getBinding() != null) {
            _binding.setScanFinished(complete);
            if (complete) {
                stopCamera();
            }
        }
    }

    /**
     * Acts only on a package scan that the view model reports as complete. Delivery with -2
     * finishes the unscheduled store. Other deliveries go to proof-of-delivery with the slip id.
     * Loading with any slip (including -2) pops back to the slips list, and loading with -1
     * advances the delivery state.
     */
    private void onNextButtonClicked() {
        if (_type != Type.PACKAGE || _scanViewModel == null || !_scanViewModel.getScanComplete().getValue()) {
            return;
        }

        if (_isDelivery) {
            if (_slipId == -2) {
                onFinishUnscheduledStoreDelivery(false);
            } else {
                NavDirections direction = ScanFragmentDirections.actionScanFragmentToSnapPodFragment(_slipId);
                NavController navController = Navigation.findNavController(_binding.getRoot());
                navController.navigate(direction);
            }
        } else {
            if (_slipId != -1) {
                NavController navController = Navigation.findNavController(_binding.getRoot());
                navController.popBackStack(R.id.slipsFragment, false);
            } else {
                nextDeliveryState();
            }
        }
    }

    /**
     * With no unscheduled packages nothing happens. With more than one, a dialog asks first and
     * then calls back with confirmed set to true. Exactly one package, or a confirmed call,
     * continues to the finishing step.
     */
    private void onFinishUnscheduledStoreDelivery(boolean confirmed) {
        int unscheduledPackagesCount = _scanViewModel.getUnscheduledPackagesCount();
        if (unscheduledPackagesCount == 0) {
            return;
        }

        if (unscheduledPackagesCount != 1 && !confirmed) {
            new ConfirmUnscheduledPackagesDialogFragment(() -> onFinishUnscheduledStoreDelivery(true))
                    .show(getParentFragmentManager(), "confirm_unscheduled_packages");
        } else {
            // When an unscheduled store id is set, proof-of-delivery is opened with -2. Otherwise
            // the delivery is finished through the view model and the loading indicator is shown
            // meanwhile.
            if (_scanViewModel.getUnscheduledStoreId().get() != null) {
                NavDirections direction = ScanFragmentDirections.actionScanFragmentToSnapPodFragment(-2);
                NavController navController = Navigation.findNavController(_binding.getRoot());
                navController.navigate(direction);
            } else {
                LiveData<Boolean> finishLiveData = _scanViewModel.finishUnscheduledDelivery();
                _binding.setIsLoading(true);
                finishLiveData.observe(getViewLifecycleOwner(), success -> {
                    _binding.setIsLoading(false);
                    // The observer removes itself after the first value, so the result is handled
                    // once even if the LiveData emits again.
                    finishLiveData.removeObservers(getViewLifecycleOwner());
                    if (success != null && success) {
                        NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                        // Prefers returning to an existing tour map entry. If none is on the back
                        // stack, it pops to home and opens the tour map from there, logging a
                        // navigation failure instead of crashing.
                        if (!navController.popBackStack(R.id.tourMapFragment, false)) {
                            navController.popBackStack(R.id.nav_home, false);
                            try {
                                navController.navigate(HomeFragmentDirections.actionNavHomeToTourMapFragment());
                            } catch (IllegalArgumentException e) {
                                LogUtils.logCrashlytics(TAG, "navigate exception", e.getMessage());
                            }
                        }
                    } else {
                        LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                    }
                });
            }
        }
    }

    /**
     * Chooses the confirmation text and target before the dialog. A slip scan with loading enabled
     * goes to the slips list in LOADING mode; without loading it goes to the tour map. A package
     * scan always goes to the tour map.
     */
    private void nextDeliveryState() {
        NavDirections directions = null;
        int messageId = 0;
        if (_type == Type.SLIP) {
            messageId = (_deliveryRound.isLoadingEnabled() ? R.string.confirm_start_loading : R.string.confirm_start_tour_no_loading);
            if (_deliveryRound.isLoadingEnabled()) {
                ScanFragmentDirections.ActionScanFragmentToSlipsFragment action = ScanFragmentDirections.actionScanFragmentToSlipsFragment();
                action.setType(SlipsFragment.Type.LOADING);
                directions = action;
            } else {
                directions = ScanFragmentDirections.actionScanFragmentToTourMapFragment();
            }
        } else if (_type == Type.PACKAGE) {
            messageId = R.string.confirm_start_tour;
            directions = ScanFragmentDirections.actionScanFragmentToTourMapFragment();
        }
        // The lambda below needs an effectively final copy of the chosen directions.
        NavDirections finalDirections = directions;

        new ConfirmDialogFragment(messageId, () -> {
            _binding.setIsLoading(true);
            _scanViewModel.nextDeliveryState().observe(getViewLifecycleOwner(), success -> {
                _binding.setIsLoading(false);
                if (success != null && success) {
                    NavController navController = Navigation.findNavController(_binding.getRoot());
                    navController.navigate(finalDirections);
                } else {
                    // The error is consumed, so the view model does not report it again. Error
                    // code 1063 shows the server message in a dialog; any other failure, including
                    // no error, shows a generic toast.
                    Result.Error error = _scanViewModel.consumeLastError();

                    if (error != null && error.getErrorCode() == 1063) {
                        new MessageDialogFragment(R.string.app_name, error.getMessage(), 6000)
                                .show(getParentFragmentManager(), "error_message");
                    } else {
                        LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                    }
                }
            });
        }).show(getParentFragmentManager(), "confirm_next");
    }

    /**
     * Manual entry when the camera cannot read a code. Slips take a typed reference. Packages use
     * a picker scoped to the slip id, and the choice is submitted if the dialog flags it for
     * adding or the view model allows adding packages.
     */
    private void onCodeUnreadableClicked() {

        if (_type == Type.SLIP) {
            new AddSlipDialogFragment(reference -> _scanViewModel.manualBarcodeEntry(reference, _type))
                    .show(getParentFragmentManager(), "add_slip_dialog");
        } else {
            new SelectPackageDialogFragment(_slipId,
                    data -> {
                        String reference = data.first;
                        boolean shouldAdd = data.second != null && data.second;
                        if (shouldAdd || _scanViewModel.canAddPackages()) {
                            _scanViewModel.manualBarcodeEntry(reference, _type);
                        }
                    })
                    .show(getParentFragmentManager(), "add_package_dialog");
        }
    }

    @Override
    protected void onLaserBarcodeDetected(String barcode) {
        if (!_binding.getExternalScan()) {
            _binding.setExternalScan(true);
            stopCamera();
        }
        _scanViewModel.barcodeDetected(barcode, _type, _isDelivery);
    }

    /**
     * Does nothing without an open camera. The binding's flashlight flag is the stored state.
     */
    private void toggleFlashlight(boolean toggleState) {
        Camera camera = getCamera();
        if (camera == null) {
            return;
        }

        // With toggleState the stored state is inverted. Without it the current state is
        // reapplied.
        boolean enable = _binding.getEnableFlashlight();
        if (toggleState) {
            enable = !enable;
        }

        // The torch request is asynchronous. Its outcome is checked on the main thread, and a
        // failure is logged and shown as a toast.
        ListenableFuture<Void> flashTaskFuture = camera.getCameraControl().enableTorch(enable);
        flashTaskFuture.addListener(() -> {
            try {
                flashTaskFuture.get();
            } catch (Exception e) {
                LogUtils.logCrashlytics(TAG, "toggleFlashlight exception", e.getMessage());
                LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
            }
        }, ContextCompat.getMainExecutor(requireContext()));

        // The flag is updated straight away, before the torch request completes, and is not
        // reverted if the request fails.
        _binding.setEnableFlashlight(enable);
    }

    @Override
    public void onBarcodeDetected(Barcode barcode) {
        // The base class handles the camera barcode first, then the view model gets it with the
        // current type and phase.
        super.onBarcodeDetected(barcode);
        _scanViewModel.barcodeDetected(barcode, _type, _isDelivery);
    }

    /**
     * Reuses the two players created in onCreate, so calling this after onDestroy released them is
     * not supported.
     */
    public void playScanResultSound(boolean correct) {
        if (correct) {
            _successMediaPlayer.start();
        } else {
            _errorMediaPlayer.start();
        }
    }
}
