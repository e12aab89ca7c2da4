/*
 * Drives the home screen of a delivery round. It observes the round from HomeViewModel and, for
 * each round state, enables or disables the four main buttons and moves the routes button between
 * two layout slots. Clicks either navigate straight to the slips or tour-map screens through
 * HomeFragmentDirections, or first ask for confirmation and advance the round state through the
 * view model. Each resume checks for a newer app version and then may show a server message once.
 * After a delivery has just ended, it watches the whole process go to the background and ends the
 * app once no pending work remains.
 */
package com.jalvano.easymobile.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.FragmentHomeBinding;
import com.jalvano.easymobile.fragments.dialog.AlertDialogFragment;
import com.jalvano.easymobile.fragments.dialog.ConfirmDialogFragment;
import com.jalvano.easymobile.fragments.dialog.MessageDialogFragment;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.utils.EasyMobileUtils;
import com.jalvano.easymobile.viewmodels.HomeViewModel;
import com.jalvano.easymobile.viewmodels.UpdateViewModel;

import javax.inject.Inject;

public class HomeFragment extends Fragment implements View.OnClickListener, LifecycleObserver {
    private static final String TAG = "HomeFragment";

    /**
     * Both view models are set by the component's inject call at the start of onCreate, so neither
     * may be used before that call.
     */
    @Inject
    HomeViewModel _homeViewModel;
    @Inject
    UpdateViewModel _updateViewModel;

    /**
     * Kept when the view is destroyed: onCreateView inflates only while this is null, so a
     * recreated view reuses the same binding and view tree.
     */
    private FragmentHomeBinding _binding;

    /**
     * Last round applied to the buttons. onViewCreated replays it and the click handlers read it.
     * A FINISHED round returns before it is stored, so this keeps the previous round.
     */
    private DeliveryRound _currentDeliveryRound;
    /**
     * Guards displayServerMessageIfNeeded so the server message is shown at most once per fragment
     * instance.
     */
    private boolean _displayedServerMessage = false;
    /**
     * Attached with observeForever from onAppEnteredBackground. When pending work turns false, it
     * unregisters itself and ends the app.
     */
    private Observer<Boolean> _onHasPendingWorksChanges = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean value) {
            // If the app is back in the foreground, the change is ignored; onResume removes this
            // observer anyway.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                return;
            }
            if (!value) {
                _homeViewModel.getHasPendingWorks().removeObserver(this);
                killApp();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the fields are set before anything else in the
        // fragment runs.
        EasyMobileApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Without a logged-in user the round is never observed, so no button state is applied and
        // _currentDeliveryRound stays null.
        if (EasyMobileApplication.getInstance().getLoggedInUser() == null) {
            return;
        }

        // Tied to the fragment's lifecycle rather than the view's, so it is registered once for
        // the fragment's whole life.
        _homeViewModel.getDeliveryRound().observe(this, this::onDeliveryRoundChanged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (_binding == null) {
            _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        }

        // The user is bound again on every view creation, even when the binding is reused.
        _binding.setUser(_homeViewModel.getDeliveryDriver());

        return _binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        _binding.btScanSlips.setOnClickListener(this);
        // The loading and routes buttons go through confirmNextStateIfNeeded, which may advance
        // the round first; the other two buttons use onClick.
        _binding.btScanPackagesLoading.setOnClickListener(this::confirmNextStateIfNeeded);
        _binding.btScanPackagesDelivery.setOnClickListener(this);
        _binding.btSeeRoutes.setOnClickListener(this::confirmNextStateIfNeeded);

        // Applies the last known round to the newly created buttons instead of waiting for the
        // observer to fire again.
        if (_currentDeliveryRound != null) {
            onDeliveryRoundChanged(_currentDeliveryRound);
        }

        _binding.btSeeTutorial.setOnClickListener((v) -> { displayTutorial(); });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume; this is also the path that leads to the server message.
        checkAppVersion();

        // The process-lifecycle observer (onAppEnteredBackground) is kept only while a delivery
        // has just ended.
        if (_homeViewModel.didJustEndDelivery()) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        } else {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        }

        // Back in the foreground, any pending-works watcher added when the app went to the
        // background is dropped.
        _homeViewModel.getHasPendingWorks().removeObserver(_onHasPendingWorksChanges);
    }

    @Override
    public void onStop() {
        super.onStop();

        // After a delivery has just ended, the observer stays attached past onStop, so going to
        // the background can still end the app.
        if (!_homeViewModel.didJustEndDelivery()) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        _homeViewModel.stopObserving();

        // Always detached here, so the process lifecycle never calls a destroyed fragment.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    /**
     * Applies a round to the UI; a null round is ignored. Example: PACKAGE_LOADING with loading
     * enabled shows the third slot, enables scan-loading, and starts routes disabled;
     * getCanStartTour then switches routes on and off.
     */
    private void onDeliveryRoundChanged(DeliveryRound dr) {
        if (dr == null) {
            return;
        }

        int title = 0;

        // Any routes-button observer from an earlier state 2 is dropped; state 2 adds it again.
        _homeViewModel.getCanStartTour().removeObservers(getViewLifecycleOwner());

        // With loading disabled, the loading button is taken out and routes sits in the second
        // slot. With loading enabled, the third slot is shown and routes moves into it.
        if (dr.isLoadingEnabled() == false) {
            hideScanLoading();
        } else {
            showScanLoading();
        }

        switch (dr.getState()) {
            case DeliveryRound.NEW:
                _binding.btScanSlips.setEnabled(true);
                _binding.btScanPackagesLoading.setEnabled(false);
                _binding.btSeeRoutes.setEnabled(false);
                _binding.btScanPackagesDelivery.setEnabled(false);

                title = R.string.start_tour;
                break;
            case DeliveryRound.SLIP_SCANNING:
                _binding.btScanSlips.setEnabled(true);
                _binding.btScanPackagesLoading.setEnabled(true);
                // With no loading step, the routes button is usable right after slip scanning.
                _binding.btSeeRoutes.setEnabled(dr.isLoadingEnabled() == false);
                _binding.btScanPackagesDelivery.setEnabled(false);

                title = R.string.start_tour;
                break;
            case DeliveryRound.PACKAGE_LOADING:
                _binding.btScanSlips.setEnabled(false);
                _binding.btScanPackagesLoading.setEnabled(true);
                _binding.btSeeRoutes.setEnabled(dr.isLoadingEnabled() == false);
                _binding.btScanPackagesDelivery.setEnabled(false);

                if (dr.isLoadingEnabled() == true) {
                    // With loading enabled, the routes button follows getCanStartTour until the
                    // next round change removes this observer.
                    _homeViewModel.getCanStartTour().observe(getViewLifecycleOwner(), _binding.btSeeRoutes::setEnabled);
                }

                title = R.string.start_tour;
                break;
            case DeliveryRound.DELIVERY_ONGOING:
                _binding.btScanSlips.setEnabled(false);
                _binding.btScanPackagesLoading.setEnabled(false);
                _binding.btSeeRoutes.setEnabled(true);
                _binding.btScanPackagesDelivery.setEnabled(true);

                // During delivery the same button shows the see-routes label instead of
                // start-tour.
                title = R.string.action_see_routes;
                break;
            case DeliveryRound.FINISHED:
                // Without a required next-slip confirmation the round is reset; with one, routes
                // and delivery scanning stay enabled.
                boolean confirmNextSlip = dr.isConfirmNextSlipRequired();
                if (!confirmNextSlip) {
                    _homeViewModel.resetDeliveryRound();
                }

                _binding.btScanSlips.setEnabled(false);
                _binding.btScanPackagesLoading.setEnabled(false);
                _binding.btSeeRoutes.setEnabled(confirmNextSlip);
                _binding.btScanPackagesDelivery.setEnabled(confirmNextSlip);
                // Returns early, so the button title is not changed and _currentDeliveryRound is
                // not updated.
                return;
            default:
                title = R.string.start_tour;
                break;
        }

        _binding.btSeeRoutes.setText(getString(title));

        _currentDeliveryRound = dr;
    }

    private void hideScanLoading() {
        // Does nothing when the third slot is already gone and routes already sits in the second
        // slot, so repeated calls don't remove or add views twice.
        if (_binding.flThirdBt.getVisibility() == View.GONE && _binding.btSeeRoutes.getParent() == _binding.flSecondBt) {
            return;
        }

        _binding.flThirdBt.setVisibility(View.GONE);
        _binding.flSecondBt.removeView(_binding.btScanPackagesLoading);
        _binding.flThirdBt.removeView(_binding.btSeeRoutes);
        _binding.flSecondBt.addView(_binding.btSeeRoutes);
    }

    private void showScanLoading() {
        // Returns only when the third slot is visible and routes is outside the second slot.
        // Otherwise it undoes hideScanLoading, removing routes first because a view may have only
        // one parent.
        if (_binding.flThirdBt.getVisibility() != View.GONE && _binding.btSeeRoutes.getParent() != _binding.flSecondBt) {
            return;
        }

        _binding.flThirdBt.setVisibility(View.VISIBLE);
        _binding.flSecondBt.removeView(_binding.btSeeRoutes);
        _binding.flThirdBt.addView(_binding.btSeeRoutes);
        _binding.flSecondBt.addView(_binding.btScanPackagesLoading);
    }

    @Override
    public void onClick(View v) {
        NavDirections action = null;

        switch (v.getId()) {
            case R.id.bt_scan_slips:
                // The round is initialised with the logged-in driver's id on the first slip scan.
                // This needs both _currentDeliveryRound and the logged-in user to be set.
                if (!_currentDeliveryRound.isInit()) {
                    LoggedInUser user = EasyMobileApplication.getInstance().getLoggedInUser();
                    _homeViewModel.initDeliveryRoundIfNeeded(user.getDeliveryDriver().getDelivererId());
                }

                // Night deliverers first fetch slips from the server instead of opening the scan
                // screen directly.
                if (_homeViewModel.getDeliveryDriver().getGlobalParameters().isNightDeliverer()) {
                    fetchNightDelivererSlips();
                    return;
                }

                action = HomeFragmentDirections.actionNavHomeToSlipsFragment()
                                                        .setType(SlipsFragment.Type.SCAN);
                break;
            case R.id.bt_see_routes:
                action = HomeFragmentDirections.actionNavHomeToTourMapFragment();
                break;
            case R.id.bt_scan_packages_delivery:
                action = HomeFragmentDirections.actionNavHomeToSlipsFragment()
                                                        .setType(SlipsFragment.Type.DELIVERY);
                break;
        }

        // Navigation errors, such as an action not reachable from the current destination, are
        // logged rather than thrown.
        if (action != null) {
            try {
                Navigation.findNavController(v).navigate(action);
            } catch (IllegalArgumentException e) {
                LogUtils.logCrashlytics(TAG, "navigate exception", e.getMessage());
            }
        }
    }

    /**
     * Shows loading while HomeViewModel fetches unused slips. On the first result it either shows
     * a no-slip alert or opens the slips screen in FETCH mode.
     */
    private void fetchNightDelivererSlips() {
        LiveData<Boolean> hasSlipMissionsToScan = _homeViewModel.fetchUnusedSlips();
        _binding.setIsLoading(true);

        hasSlipMissionsToScan.observe(getViewLifecycleOwner(), (hasSlips) -> {
            // Only react to the first result
            hasSlipMissionsToScan.removeObservers(getViewLifecycleOwner());
            _binding.setIsLoading(false);

            if (!hasSlips) {
                AlertDialogFragment alertDialogFragment = new AlertDialogFragment(R.string.no_slip_found);
                alertDialogFragment.show(getParentFragmentManager(), "no_slips_found_dialog");
                return;
            }

            NavDirections action = HomeFragmentDirections.actionNavHomeToSlipsFragment()
                                                    .setType(SlipsFragment.Type.FETCH);

            try {
                // Navigates from the root view because no clicked view is available inside this
                // callback.
                Navigation.findNavController(_binding.getRoot()).navigate(action);
            } catch (IllegalArgumentException e) {
                LogUtils.logCrashlytics(TAG, "fetchNightDelivererSlips navigate exception", e.getMessage());
            }
        });
    }

    /**
     * Chooses the destination from the pressed button and the round state; the comparisons rely on
     * the state constants rising in round order. Example: routes in SLIP_SCANNING with loading
     * disabled opens the tour map after the no-loading confirmation, while routes in
     * DELIVERY_ONGOING navigates at once.
     */
    private void confirmNextStateIfNeeded(View v) {
        if (v == null || _currentDeliveryRound == null) {
            return;
        }

        NavDirections action = null;

        // -1 means navigate directly; a string id means the round must move to its next state,
        // after confirmation, before navigating.
        int confirmMessage = -1;

        if (v == _binding.btScanPackagesLoading && _currentDeliveryRound.getState() > DeliveryRound.NEW) {
            action = HomeFragmentDirections.actionNavHomeToSlipsFragment()
                                                    .setType(SlipsFragment.Type.LOADING);

            if (_currentDeliveryRound.getState() == DeliveryRound.SLIP_SCANNING) {
                confirmMessage = R.string.confirm_start_loading;
            }
        } else if (v == _binding.btSeeRoutes && (_currentDeliveryRound.getState() > DeliveryRound.NEW && _currentDeliveryRound.isLoadingEnabled() == false) ||
                                                _currentDeliveryRound.getState() > DeliveryRound.SLIP_SCANNING) {
            action = HomeFragmentDirections.actionNavHomeToTourMapFragment();

            if (_currentDeliveryRound.getState() < DeliveryRound.DELIVERY_ONGOING) {
                if (_currentDeliveryRound.getState() == DeliveryRound.SLIP_SCANNING) {
                    confirmMessage = R.string.confirm_start_tour_no_loading;
                } else {
                    confirmMessage = R.string.confirm_start_tour;
                }
            }
        }

        if (action == null) {
            return;
        }

        // Resolved before the dialog is shown, so the confirm callback navigates with this
        // controller.
        NavController navController = Navigation.findNavController(v);

        if (confirmMessage != -1) {
            NavDirections finalAction = action;

            ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment(confirmMessage, () -> {
                _binding.setIsLoading(true);

                // switch to next state
                _homeViewModel.nextDeliveryState().observe(this, (success) -> {
                    _binding.setIsLoading(false);

                    // A null result counts as failure.
                    if (success != null && success) {
                        try {
                            navController.navigate(finalAction);
                        } catch (IllegalArgumentException e) {
                            LogUtils.logCrashlytics(TAG, "navigate exception", e.getMessage());
                        }
                    } else {
                        // Error code 1063 has its message shown in a dialog, with 6000 passed as
                        // the last argument; any other failure gets a generic toast.
                        Result.Error lastError = _homeViewModel.consumeLastError();

                        if (lastError != null && lastError.getErrorCode() == 1063) {
                            MessageDialogFragment dialog = new MessageDialogFragment(
                                                                                     R.string.app_name,
                                                                                     lastError.getMessage(),
                                                                                     6000);
                            dialog.show(getParentFragmentManager(), "error_message");
                        } else {
                            LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                        }
                    }
                });
            });

            confirmDialogFragment.show(getParentFragmentManager(), "confirm_next");
        } else {
            try {
                navController.navigate(action);
            } catch (IllegalArgumentException e) {
                LogUtils.logCrashlytics(TAG, "navigate exception", e.getMessage());
            }
        }
    }

    private void displayTutorial() {
        Intent launchIntent = EasyMobileUtils.getTutorialIntent();
        // Without a tutorial intent the button does nothing.
        if (launchIntent == null) {
            return;
        }

        startActivity(launchIntent);
    }

    private void checkAppVersion() {
        String version = _updateViewModel.checkNewVersionAvailable();
        // True when the binding exists and no version has been stored yet. The update dialog
        // appears only in that case and when a version is found; otherwise the server message is
        // considered.
        boolean isSameSetup = _binding != null && _binding.getNewVersion() == null;

        if (!isSameSetup || version == null) {
            displayServerMessageIfNeeded();
        } else {
            String newVersionMessage = getString(R.string.new_version_available, version);
            ConfirmDialogFragment dialog = new ConfirmDialogFragment(R.string.to_playstore, R.string.ignore,
                                                                     newVersionMessage,
                                                                     new ConfirmDialogFragment.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Opens the store listing for this app's own package through a market
                            // URI. If no app can handle it, the error is only logged.
                            final String appPackageName = getContext().getPackageName();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                                         Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                               LogUtils.logCrashlytics(TAG, "checkAppVersion error", anfe.getMessage());
                           }
                        }

                        @Override
                        public void onCancel() {
                            // Declining the update still lets the server message appear;
                            // confirming skips it.
                            displayServerMessageIfNeeded();
                        }
            });
            dialog.show(getParentFragmentManager(), "new_version_dialog");
        }

        if (_binding != null) {
            // Storing the found version makes later resumes with this binding skip the update
            // dialog. A null version leaves the check active.
            _binding.setNewVersion(version);
        }
    }

    // Shows the server message once, only while no delivery round has started
    private void displayServerMessageIfNeeded() {
        String serverMessage = _homeViewModel.getDeliveryDriver().getGlobalParameters().getMessage();
        // The flag is set only after a dialog is shown, so these early returns don't use up the
        // single showing.
        if (_displayedServerMessage || serverMessage == null || serverMessage.isEmpty()) {
            return;
        }

        // The round observed since onCreate arrives after the first onResume, so the current
        // round is asked for here.
        DeliveryRound round = _homeViewModel.getCurrentDeliveryRound();
        if (round != null && round.getState() != DeliveryRound.NEW) {
            return;
        }

        // The dialog's callback ends the app when the global parameters say so.
        AlertDialogFragment dialog = new AlertDialogFragment(serverMessage, (dlg) -> {
            if (_homeViewModel.getDeliveryDriver().getGlobalParameters().shouldKillApp()) {
                killApp();
            }
        });
        dialog.show(getParentFragmentManager(), "server_message_dialog");

        _displayedServerMessage = true;
    }

    /**
     * Called through ProcessLifecycleOwner, so ON_PAUSE means the whole app went to the
     * background. A known false value ends the app now; an unknown or true value starts a watcher,
     * added only when the LiveData has no observers at all.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppEnteredBackground() {
        isAdded();

        LiveData<Boolean> hasPendingWorks = _homeViewModel.getHasPendingWorks();
        boolean ended = hasPendingWorks.getValue() != null && !hasPendingWorks.getValue();

        if (ended) {
            killApp();
        } else if (!hasPendingWorks.hasObservers()){
            hasPendingWorks.observeForever(_onHasPendingWorksChanges);
        }
    }

    /**
     * Finishes the activity and removes its task from recents, then exits the process, so nothing
     * after this call runs.
     */
    private void killApp() {
        if (getActivity() != null) {
            getActivity().finishAndRemoveTask();
        }
        System.exit(0);
    }

}
