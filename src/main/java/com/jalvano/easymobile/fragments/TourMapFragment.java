/*
 * Shows a delivery tour on an osmdroid map, with one marker per slip that has a store and the view
 * zoomed to fit the stops still to visit plus the device position. State comes from the injected
 * TourViewModel through LiveData observers. Slip changes redraw the markers. A new next delivery
 * rebinds the info panel and may open a confirm dialog. A finished round may offer an unscheduled
 * delivery. Tapping another stop's marker selects it for five seconds, and during that time the
 * delivery button offers to make it the next delivery instead of opening the current slip's
 * packages. Markers are placed only after the map has been laid out, and are placed again on
 * layout changes and on the first GPS fix.
 */
package com.jalvano.easymobile.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.valdatra.log.LogUtils;
import com.valdatra.utils.ImageUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.FragmentTourMapBinding;
import com.jalvano.easymobile.databinding.MapMarkerBinding;
import com.jalvano.easymobile.fragments.dialog.ConfirmDialogFragment;
import com.jalvano.easymobile.fragments.dialog.ConfirmNextSlipDialogFragment;
import com.jalvano.easymobile.fragments.dialog.StartUnscheduledDeliveryDialogFragment;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.entities.Slip;
import com.jalvano.easymobile.models.entities.Store;
import com.jalvano.easymobile.models.viewdata.NextDelivery;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.viewmodels.TourViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.infowindow.InfoWindow;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class TourMapFragment extends Fragment {
    private static final String TAG = TourMapFragment.class.getSimpleName();
    private static final String OSMDROID_BASE_DIR = "osmdroid";

    private FragmentTourMapBinding _binding;
    /**
     * One inflated marker view used as a template: each marker sets its text and tint, then
     * renders it to a bitmap.
     */
    private MapMarkerBinding _markerBinding;

    @Inject TourViewModel _tourViewModel;

    /**
     * Only the markers this fragment added, so a redraw removes these and leaves the location
     * overlay on the map.
     */
    private List<Marker> _markers = new ArrayList<>();
    private MyLocationNewOverlay _locationOverlay;
    /**
     * Non-null while the next-slip dialog is open; each of its callbacks clears it so that a later
     * next delivery can prompt again.
     */
    private ConfirmNextSlipDialogFragment _confirmNextSlipDialog;
    /**
     * Timer of the current marker selection; it is cancelled before a new selection or a delivery
     * change replaces it.
     */
    private CountDownTimer _currentCountDown;

    /**
     * osmdroid's global Configuration must be set before the map view is inflated in onCreateView.
     * Tile storage goes under the app's external files directory and settings load from the
     * default shared preferences.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        Context ctx = context.getApplicationContext();
        File osmdroidBasePath = getContext().getExternalFilesDir(OSMDROID_BASE_DIR);
        Configuration.getInstance().setOsmdroidBasePath(osmdroidBasePath);
        Configuration.getInstance().load(
                ctx,
                PreferenceManager.getDefaultSharedPreferences(ctx)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before the observers below, since _tourViewModel is null until then.
        EasyMobileApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);

        // These observers follow the fragment lifecycle, not the view's, so they can fire while
        // _binding is still null.
        _tourViewModel.getSlipsInfo().observe(this, this::onSlipsInfoChanged);
        _tourViewModel.getNextDelivery().observe(this, this::onNextDeliveryChanged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tour_map, container, false);
        // A run or test pointed at a server on this machine (the endpoint setting, README) draws
        // the map from osmdroid's cache only, with no tile downloads.
        _binding.map.setUseDataConnection(System.getProperty("easymobile.url.endpoint") == null);
        // Inflated against the container but not attached; it is only ever drawn into marker
        // bitmaps.
        _markerBinding = DataBindingUtil.inflate(inflater, R.layout.map_marker, container, false);
        _tourViewModel.getDeliveryRound().observe(getViewLifecycleOwner(), this::onDeliveryRoundChanged);
        return _binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Check location permissions
        if (!checkPermissions()) {
            // Navigate back if no permissions are set up.
            Navigation.findNavController(view).popBackStack();
            return;
        }

        // Force next slip change if it was already set before view was created.
        if (_tourViewModel.getNextDelivery().getValue() != null)
            onNextDeliveryChanged(_tourViewModel.getNextDelivery().getValue());

        // Markers are redrawn only when the map's bounds really change, and not during an
        // animation, because placing markers also starts a zoom.
        _binding.map.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                if (!_binding.map.isAnimating())
                    onMapLayoutChanged();
            }
        });

        // Create location overlay
        _locationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(getContext()), _binding.map);
        _locationOverlay.enableMyLocation();
        // If markers were placed before a fix existed, they are placed again so the zoom can
        // include the position. The redraw goes to the UI thread because this callback may run on
        // another thread.
        _locationOverlay.runOnFirstFix(() -> {
            if (getActivity() == null)
                return;

            if (!_markers.isEmpty())
                getActivity().runOnUiThread(() -> placeMapMarkers(_tourViewModel.getSlipsInfo().getValue()));
        });

        _binding.map.getOverlays().add(_locationOverlay);
        _binding.map.setMultiTouchControls(true);
        _binding.fabList.setOnClickListener(v -> navigateTo(
                TourMapFragmentDirections.actionTourMapFragmentToSlipsFragment()
                        .setType(SlipsFragment.Type.DELIVERY)));

        // Set unscheduled delivery button listener
        _binding.btUnscheduledDelivery.setOnClickListener(v -> new StartUnscheduledDeliveryDialogFragment(this::startUnscheduledDelivery)
                .show(getParentFragmentManager(), "start_unscheduled_delivery"));

        // With no selected marker, this button opens the current slip's packages. With a selected
        // marker, it asks to make that stop the next delivery; processed slips are ignored. On
        // confirm it stops the countdown and clears the selection.
        _binding.ibDelivery.setOnClickListener(v -> {
            SlipInfo selectedInfo = _binding.getSelectedInfo();
            if (selectedInfo == null) {
                SlipInfo info = _binding.getInfo();
                if (info == null || info.getSlip() == null)
                    return;

                navigateTo(TourMapFragmentDirections.actionTourMapFragmentToPackagesFragment(info.getSlip().getId())
                        .setType(PackagesFragment.Type.DELIVERY));

            } else {
                if (selectedInfo.getSlip().isProcessed())
                    return;

                new ConfirmDialogFragment(getString(R.string.confirm_change_delivery, selectedInfo.getStore().getName()), () -> {
                    _tourViewModel.changeNextDelivery(selectedInfo);
                    if (_currentCountDown != null) {
                        _currentCountDown.cancel();
                        _currentCountDown  = null;
                    }
                    _binding.setSelectedInfo(null);
                }).show(getParentFragmentManager(), "confirm_change_delivery");
            }
        });
        _binding.btDelay.setOnClickListener(v -> {
            new ConfirmDialogFragment(R.string.confirm_defer, _tourViewModel::deferDelivery).show(getParentFragmentManager(), "confirm_delay");
        });

        _binding.btCancel.setOnClickListener(v -> {
            new ConfirmDialogFragment(R.string.confirm_cancel, _tourViewModel::cancelDelivery).show(getParentFragmentManager(), "confirm_cancel");
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The MapView needs the fragment's resume and pause passed on to it.
        if (_binding != null)
            _binding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (_binding != null)
            _binding.map.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the view model's subscriptions when the fragment itself is destroyed, not just
        // its view.
        _tourViewModel.clearAllDisposables();
    }

    /**
     * Called from the layout listener; it needs slips already loaded to draw anything.
     */
    private void onMapLayoutChanged() {
        if (_tourViewModel.getSlipsInfo().getValue() != null) {
            placeMapMarkers(_tourViewModel.getSlipsInfo().getValue());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Closes any open marker popups, binds the new slip, recomputes the last-stop flag, then asks
     * for confirmation if the delivery needs it.
     */
    private void onNextDeliveryChanged(NextDelivery nextDelivery) {
        if (_binding == null || nextDelivery == null)
            return;

        InfoWindow.closeAllInfoWindowsOn(_binding.map);
        _binding.setInfo(nextDelivery.getSlipInfo());
        checkNextDelivery(_tourViewModel.getDeliveryRound().getValue());

        if (nextDelivery.needsConfirm())
            promptNextSlipConfirm();
    }

    /**
     * Publishes the count to the layout, then rebuilds every marker from the new list.
     */
    private void onSlipsInfoChanged(List<SlipInfo> slipInfos) {
        if (slipInfos == null)
            return;

        _binding.setSlipsCount(slipInfos.size());
        placeMapMarkers(slipInfos);
    }


    private void onDeliveryRoundChanged(DeliveryRound deliveryRound) {
        if (deliveryRound == null)
            return;

        // Shown only for a finished round that still requires confirmation. Confirming starts an
        // unscheduled delivery. Cancelling marks the tour finished and returns to the home
        // destination, and a failed back navigation is logged.
        if (deliveryRound.getState() == DeliveryRound.FINISHED && deliveryRound.isConfirmNextSlipRequired()) {
            new ConfirmDialogFragment(R.string.unscheduled_delivery, R.string.round_finished, R.string.confirm_round_finished, false, new ConfirmDialogFragment.ConfirmDialogListener() {

                @Override
                public void onConfirm() {
                    startUnscheduledDelivery();
                }

                @Override
                public void onCancel() {
                    _tourViewModel.confirmTourFinished();

                    try {
                        Navigation.findNavController(_binding.getRoot()).popBackStack(R.id.nav_home, false);

                    } catch (Exception e) {
                        LogUtils.logCrashlytics(TAG, "popBackStack error", e.getMessage());
                    }
                }
            }).show(getParentFragmentManager(), "confirm_round_finished_dialog");
        }

        // Runs whether or not the dialog was shown, so the last-stop flag follows each round
        // update.
        checkNextDelivery(deliveryRound);
    }

    /**
     * Needs the bound slip, the round and the slip list; if any is missing the flags stay as they
     * were. Delaying is always enabled here.
     */
    private void checkNextDelivery(DeliveryRound deliveryRound) {
        if (_binding == null)
            return;

        if (_binding.getInfo() == null || deliveryRound == null ||
                _tourViewModel.getSlipsInfo().getValue() == null) {
            return;

        }
        boolean isLast = SlipInfo.isLastDelivery(_tourViewModel.getSlipsInfo().getValue(),
                _binding.getInfo(), true);

        _binding.setIsLast(isLast);
        _binding.setCanDelay(true);
    }

    private void promptNextSlipConfirm() {
        // The tag lookup also catches a dialog the fragment manager kept after the fragment was
        // recreated, when the field is back to null.
        if (_confirmNextSlipDialog != null || getParentFragmentManager().findFragmentByTag("confirm_next") != null)
            return;

        if (_binding == null || _binding.getInfo() == null || _tourViewModel.getSlipsInfo().getValue() == null)
            return;

        // A slip already processed needs no confirmation.
        if (_binding.getInfo().getSlip().isProcessed())
            return;

        boolean isLast = SlipInfo.isLastDelivery(_tourViewModel.getSlipsInfo().getValue(), _binding.getInfo(), true);
        _confirmNextSlipDialog = new ConfirmNextSlipDialogFragment(_binding.getInfo(), isLast, new ConfirmNextSlipDialogFragment.ConfirmNextSlipDialogListener() {

            @Override
            public void onConfirm() {
                _binding.setIsLoading(true);
                // Observes with the view's lifecycle when a view exists, else with the fragment's;
                // the loading flag clears when the action reports back.
                _tourViewModel.confirmDelivery().observe(getView() != null ? getViewLifecycleOwner() : TourMapFragment.this,
                        done -> _binding.setIsLoading(false));

                _confirmNextSlipDialog = null;
            }

            @Override
            public void onDefer() {
                _binding.setIsLoading(true);
                _tourViewModel.deferDelivery().observe(getView() != null ? getViewLifecycleOwner() : TourMapFragment.this,
                        done -> _binding.setIsLoading(false));

                _confirmNextSlipDialog = null;
            }

            @Override
            public void onCancel() {
                _binding.setIsLoading(true);
                _tourViewModel.cancelDelivery().observe(getView() != null ? getViewLifecycleOwner() : TourMapFragment.this,
                        done -> _binding.setIsLoading(false));

                _confirmNextSlipDialog = null;
            }

        });

        _confirmNextSlipDialog.show(getParentFragmentManager(), "confirm_next");
    }

    /**
     * Rebuilds all markers from scratch. It returns early until the map has been laid out, because
     * zooming to bounds needs the map's real size.
     */
    private void placeMapMarkers(List<SlipInfo> slipInfos) {
        if (_binding == null || !_binding.map.isLayoutOccurred() || _markerBinding == null || getContext() == null) {
            return;
        }

        MapView map = _binding.map;
        map.getOverlays().removeAll(_markers);
        _markers.clear();

        List<GeoPoint> bounds = new ArrayList<>();

        // Unprocessed slips are numbered after the already delivered packages,
        // processed slips show a checkmark.
        int index = SlipInfo.countDeliveredPackages(slipInfos) + 1;

        try {

            for (int i = 0; i < slipInfos.size(); i++) {
                SlipInfo info = slipInfos.get(i);
                Slip slip = info.getSlip();

                // Display number only on active slips
                _markerBinding.tvIndex.setText(slip.isProcessed() ? "\u2713" : String.valueOf(index + i));  // \u2713 - Unicode checkmark

                // Set color
                @ColorRes int colorRes = info.getDisplayColor(i == 0);
                int color = ContextCompat.getColor(getContext(), colorRes);
                _markerBinding.tvIndex.setTextColor(color);

                ColorStateList colorState = ColorStateList.valueOf(color);
                _markerBinding.ivMarker.setImageTintList(colorState);

                if (info.getStore() != null) {
                    Store s = info.getStore();
                    GeoPoint point = new GeoPoint(s.getLatitude(), s.getLongitude());

                    // Add marker
                    Marker marker = new Marker(map);
                    marker.setPosition(point);
                    // The template's current text and tint are captured into a new bitmap here, so
                    // reusing the same view for the next slip leaves this icon unchanged.
                    marker.setIcon(new BitmapDrawable(getResources(), ImageUtils.createBitmapFromView(_markerBinding.getRoot(), true)));
                    marker.setTitle(info.getStore().getName());
                    // Anchors the bottom centre of the icon on the store's coordinates.
                    marker.setAnchor(0.5f, 1f);
                    // onMarkerClicked reads the slip back from this object.
                    marker.setRelatedObject(info);
                    marker.setOnMarkerClickListener(this::onMarkerClicked);

                    map.getOverlays().add(marker);
                    // Processed slips are still drawn but left out of the bounds, so the zoom
                    // frames only the stops that remain.
                    if (!slip.isProcessed()) {
                        bounds.add(point);
                    }
                    _markers.add(marker);
                }
            }
        } catch (Exception e) {
            LogUtils.logCrashlytics(TAG, "placeMapMarkers exception", e.toString());
            return;
        }

        map.invalidate();

        // Add location to bounds box
        if (_tourViewModel == null) {
            return;

        } else if (_locationOverlay != null && _locationOverlay.getMyLocation() != null) {
            // The device position joins the bounds once the overlay has a fix.
            bounds.add(_locationOverlay.getMyLocation());
        }

        try {
            // Animated zoom with a border as tall as the marker template's measured height. Any
            // error, for example from unusable bounds, is logged instead of thrown.
            map.zoomToBoundingBox(BoundingBox.fromGeoPointsSafe(bounds), true, _markerBinding.getRoot().getMeasuredHeight());

        } catch (Exception e) {
            LogUtils.logCrashlytics(TAG, "zoomToBoundingBox exception",  e.getMessage() + "with bounds :" + bounds);
        }
    }

    /**
     * Returns true to consume the tap. It opens the popup and pans to the store. Tapping the
     * current next delivery stops there; any other stop starts a five-second selection.
     */
    private boolean onMarkerClicked(final Marker marker, final MapView map) {
        if (!(marker.getRelatedObject() instanceof SlipInfo) || _tourViewModel == null)
            return false;

        IMapController mapController = map.getController();

        marker.showInfoWindow();
        SlipInfo clickedSlip = (SlipInfo)marker.getRelatedObject();
        mapController.animateTo(new GeoPoint(
                clickedSlip.getStore().getLatitude(),
                clickedSlip.getStore().getLongitude()));

        if (_binding.getInfo() == null || clickedSlip.getSlip().getId() == _binding.getInfo().getSlip().getId())
            return true;

        if (_currentCountDown != null) {
            _currentCountDown.cancel();
        }
        _binding.setSelectedInfo(clickedSlip);
        // The bar starts full at 100, matching 5000 ms divided by 50.
        _binding.countDown.setProgress(100);

        _currentCountDown = new CountDownTimer(5000, 50) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Progress is the remaining time in 50 ms steps, so 2500 ms left gives 50 and the
                // bar reaches about 0 at the end.
                _binding.countDown.setProgress((int)millisUntilFinished/50);

            }

            @Override
            public void onFinish() {
                // When time runs out the selection ends, the popup closes and the map pans back to
                // the current next delivery's store.
                _binding.setSelectedInfo(null);
                marker.closeInfoWindow();
                if (map != null && _binding.getInfo() != null &&
                    _binding.getInfo().getStore() != null) {
                    Store s = _binding.getInfo().getStore();
                    GeoPoint point = new GeoPoint(s.getLatitude(), s.getLongitude());

                    mapController.animateTo(point);
                }
            }
        }.start();
        return true;
    }

    /**
     * Opens the scanner in package delivery mode with no scan argument and slip id -2 instead of a
     * real slip.
     */
    private void startUnscheduledDelivery() {
        navigateTo(TourMapFragmentDirections.actionTourMapFragmentToScanFragment(null)
                .setType(ScanFragment.Type.PACKAGE)
                .setIsDelivery(true)
                .setSlipId(-2));
    }

    /**
     * A navigation that fails with IllegalArgumentException is logged and ignored rather than
     * crashing the app.
     */
    private void navigateTo(NavDirections direction) {
        if (_binding == null) {
            return;
        }

        try {
            Navigation.findNavController(_binding.getRoot()).navigate(direction);

        } catch (IllegalArgumentException e) {
            LogUtils.logCrashlytics(TAG, "navigate exception", e.getMessage());
        }
    }

    /**
     * Tests fine location only; if it is missing, the user gets a long toast and false is
     * returned.
     */
    private boolean checkPermissions() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(), R.string.location_permission_missing, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
