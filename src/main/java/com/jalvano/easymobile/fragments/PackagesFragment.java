/*
 * Shows the packages of one slip in a selectable list and lets the user set a quality issue on the
 * selected packages or, in delivery mode, a shop issue on the whole slip. onCreate reads the type
 * and slip id from the navigation arguments, builds the adapter and starts observing slip info
 * from the view model. onSlipInfoChanged stores each update in _slipInfo and pushes it into the
 * binding and the adapter. onViewCreated builds a SelectionTracker whose changes decide which half
 * of the floating action menu is shown and which icon the action button carries. Menu clicks
 * become state codes sent to the view model, and both the scan button and laser barcodes lead to
 * the scan screen.
 */
package com.jalvano.easymobile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.selection.SelectionPredicates;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.adapters.PackagesRecyclerViewAdapter;
import com.jalvano.easymobile.adapters.interfaces.OnItemClickListener;
import com.jalvano.easymobile.adapters.selection.CustomStableIdKeyProvider;
import com.jalvano.easymobile.adapters.selection.PositionDetailsLookup;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.FragmentPackagesBinding;
import com.jalvano.easymobile.fragments.dialog.AlertDialogFragment;
import com.jalvano.easymobile.fragments.dialog.ConfirmDialogFragment;
import com.jalvano.easymobile.models.entities.Package;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.viewmodels.PackagesViewModel;
import com.jalvano.easymobile.models.entities.Slip;

import java.util.List;

import javax.inject.Inject;

public class PackagesFragment extends ClipboardBarcodeDetectorFragment
        implements OnItemClickListener<Package> {
    private static final String TAG = "PackagesFragment";

    @Inject
    PackagesViewModel _packagesViewModel;
    private FragmentPackagesBinding _binding;
    private PackagesRecyclerViewAdapter _adapter;
    private SelectionTracker<Long> _tracker;

    /**
     * Stays null when the fragment has no arguments; every check then compares false against both
     * LOADING and DELIVERY.
     */
    private Type _type;
    /**
     * Latest non-null slip info from the view model; null until the first emission arrives.
     */
    private SlipInfo _slipInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills _packagesViewModel, so it must run before the getSlipInfo call below.
        EasyMobileApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Used as the slip id when no arguments were passed.
        int slipId = 0;

        if (getArguments() != null) {
            PackagesFragmentArgs args = PackagesFragmentArgs.fromBundle(getArguments());
            _type = args.getType();
            slipId = args.getSlipId();
        }

        // Built once per fragment instance rather than per view, so a recreated view reuses the
        // same adapter and its items.
        _adapter = new PackagesRecyclerViewAdapter(_type == Type.DELIVERY, this);

        // Observed with the fragment as lifecycle owner, not the view's, so updates can arrive
        // while no view exists; onSlipInfoChanged checks _binding and _adapter before using them.
        _packagesViewModel.getSlipInfo(slipId, _type == Type.DELIVERY)
                .observe(this, this::onSlipInfoChanged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_packages, container, false);
        return _binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        _binding.setDelivery(_type == Type.DELIVERY);

        // Replays the cached slip info into the freshly inflated binding, since updates received
        // before this view existed were never bound to it.
        onSlipInfoChanged(_slipInfo);

        // The adapter must be attached before the tracker is built, because
        // SelectionTracker.Builder reads the RecyclerView's adapter.
        _binding.recyclerView.setAdapter(_adapter);

        // Keys are Long ids from CustomStableIdKeyProvider; the fixed selection id and long
        // storage let onSaveInstanceState and onViewStateRestored carry the selection across
        // recreation.
        _tracker = new SelectionTracker.Builder<>(
                "packagesSelectionId",
                _binding.recyclerView,
                new CustomStableIdKeyProvider(_binding.recyclerView),
                new PositionDetailsLookup(_binding.recyclerView),
                StorageStrategy.createLongStorage()
        ).withSelectionPredicate(
                SelectionPredicates.createSelectAnything()
        ).build();

        _tracker.addObserver(new SelectionTracker.SelectionObserver() {
            @Override
            public void onSelectionChanged() {
                // In loading mode the action button is shown only while something is selected; in
                // the other modes manageFabActionState swaps the menu section and icon instead.
                if (_type == Type.LOADING) {
                    if (_tracker.getSelection().size() > 0)
                        _binding.fabAction.show();
                    else
                        _binding.fabAction.hide();
                } else
                    manageFabActionState();
            }
        });

        _adapter.setSelectionTracker(_tracker);

        DividerItemDecoration itemDecor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.list_divider));

        _binding.recyclerView.addItemDecoration(itemDecor);

        // While the menu is open, a touch on the list closes it and is consumed, so it neither
        // selects a row nor scrolls.
        _binding.recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return PackagesFragment.this.onInterceptTouchEvent(rv);
            }
        });

        // Touches on the root outside the list close an open menu the same way.
        _binding.getRoot().setOnTouchListener((v, event) -> PackagesFragment.this.onInterceptTouchEvent(v));

        _binding.fabAction.setOnClickListener(v -> toggleFabActionMenu());

        _binding.fabScan.setOnClickListener(v -> {
            navigateToScanFragment(null);
        });

        // The proof-of-delivery button gets a listener only in delivery mode; onSlipInfoChanged
        // shows it once no package is left undelivered, so _slipInfo is set by then.
        if (_type == Type.DELIVERY) {
            _binding.fabPod.setOnClickListener(v -> {
                try {
                    NavDirections directions = PackagesFragmentDirections
                            .actionPackagesFragmentToSnapPodFragment(_slipInfo.getSlip().getId());
                    Navigation.findNavController(v).navigate(directions);
                } catch (IllegalArgumentException e) {
                    LogUtils.logCrashlytics(TAG, "navigate exception", e.getMessage());
                }
            });
        }

        initFloatingActionMenu();
    }

    @Override
    protected EditText getBarcodeEditText() {
        // Supplies the base class with the text field used for barcode input.
        return _binding.etLaserBarcodes;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restore selection state
        _tracker.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _tracker.clearSelection();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        _packagesViewModel.stopObserving();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save selection state
        if (_tracker != null)
            _tracker.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(View view, int position, Package item) {
    }

    /**
     * Each label and its button share one handler, which tells them apart by view id.
     */
    private void initFloatingActionMenu() {

        if (_binding.fabMenu == null)
            return;

        _binding.fabMenu.tvDamaged.setOnClickListener(this::onActionMenuViewClicked);
        _binding.fabMenu.fabDamaged.setOnClickListener(this::onActionMenuViewClicked);
        _binding.fabMenu.tvOpen.setOnClickListener(this::onActionMenuViewClicked);
        _binding.fabMenu.fabOpen.setOnClickListener(this::onActionMenuViewClicked);
        _binding.fabMenu.tvUnreadable.setOnClickListener(this::onActionMenuViewClicked);
        _binding.fabMenu.fabUnreadable.setOnClickListener(this::onActionMenuViewClicked);
        _binding.fabMenu.tvMissing.setOnClickListener(this::onActionMenuViewClicked);
        _binding.fabMenu.fabMissing.setOnClickListener(this::onActionMenuViewClicked);
        _binding.fabMenu.tvRefused.setOnClickListener(this::onActionMenuViewClicked);
        _binding.fabMenu.fabRefused.setOnClickListener(this::onActionMenuViewClicked);
        _binding.fabMenu.tvUnreachable.setOnClickListener(this::onActionMenuViewClicked);
        _binding.fabMenu.fabUnreachable.setOnClickListener(this::onActionMenuViewClicked);
        _binding.fabMenu.tvClosed.setOnClickListener(this::onActionMenuViewClicked);
        _binding.fabMenu.fabClosed.setOnClickListener(this::onActionMenuViewClicked);
    }

    @Override
    protected void onLaserBarcodeDetected(String barcode) {
        navigateToScanFragment(barcode);
    }

    /**
     * qrCode is null when the user taps the scan button; the slip id is set only once slip info
     * has arrived and otherwise keeps the action's default.
     */
    private void navigateToScanFragment(String qrCode) {
        PackagesFragmentDirections.ActionPackagesFragmentToScanFragment directions =
                PackagesFragmentDirections.actionPackagesFragmentToScanFragment(qrCode);
        directions.setType(ScanFragment.Type.PACKAGE);
        directions.setIsDelivery(_type == Type.DELIVERY);
        if (_slipInfo != null)
            directions.setSlipId(_slipInfo.getSlip().getId());
        try {
            Navigation.findNavController(_binding.getRoot()).navigate(directions);
        } catch (IllegalArgumentException e) {
            LogUtils.logCrashlytics(TAG, "navigateToScanFragment navigate exception", e.getMessage());
        }
    }

    /**
     * Maps the clicked view to a state code, with each label and its button giving the same code,
     * then takes one of two paths. With packages selected, it either toggles off the issue already
     * shown or checks that every package accepts the new state; it then sends the state for those
     * packages. With nothing selected in delivery mode, it asks for confirmation and sets the
     * issue on the whole slip. Example: the menu shows 3 and fab_damaged is tapped, so state 3
     * matches and 10 is sent.
     */
    private void onActionMenuViewClicked(View view) {
        int state;
        String stateName = null;

        // Read before the switch; onOpenActionMenu sets it to the issue shared by the selected
        // packages, or 0 when they differ.
        int selectedState = _binding.fabMenu.getSelectedIssue();

        switch (view.getId()) {
            case R.id.fab_unreadable:
            case R.id.tv_unreadable:
                state = 1;
                break;
            case R.id.fab_damaged:
            case R.id.tv_damaged:
                state = 3;
                break;
            case R.id.fab_open:
            case R.id.tv_open:
                state = 2;
                break;
            case R.id.fab_missing:
            case R.id.tv_missing:
                state = 4;
                break;
            case R.id.fab_refused:
            case R.id.tv_refused:
                state = 5;
                break;
            case R.id.fab_unreachable:
            case R.id.tv_unreachable:
                // The shop actions reuse codes 4 and 3 and add a display name that goes into the
                // confirmation text.
                state = 4;
                stateName = getString(R.string.shop_unreachable);
                break;
            case R.id.fab_closed:
            case R.id.tv_closed:
                state = 3;
                stateName = getString(R.string.shop_closed);
                break;
            default:
                return;
        }

        List<Package> packages = _adapter.getSelectedItems();

        if (packages.size() != 0) {
            // Choosing the already selected issue again resets it
            if (selectedState == state)
                state = 10;
            else {
                // All or nothing: a single package that cannot take the state stops everything
                // with an alert, and no package is changed.
                for (Package p : packages) {
                    if (!p.canHaveState(state, _type == Type.DELIVERY)) {
                        new AlertDialogFragment(R.string.wrong_state_for_scanned)
                                .show(getFragmentManager(), "alert_wrong_issue");
                        return;
                    }
                }
            }
            _binding.fabMenu.setSelectedIssue(state);

            _packagesViewModel.setIssueForPackages(packages, state, _type == Type.DELIVERY);
            // Clearing the selection fires the tracker observer, which resets the menu section and
            // button state before the menu closes.
            _tracker.clearSelection();
            closeFabActionMenu();
        } else if (_slipInfo != null && _type == Type.DELIVERY) {
            _binding.fabMenu.setSelectedIssue(state);
            // Copied into an effectively final local so the dialog callback can capture it.
            int finalState = state;
            new ConfirmDialogFragment(getString(R.string.confirm_shop_issue, stateName), new ConfirmDialogFragment.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    _binding.setIsLoading(true);

                    _packagesViewModel.setIssueForCurrentSlip(finalState)
                            .observe(PackagesFragment.this, b -> {
                                _binding.setIsLoading(false);
                                closeFabActionMenu();
                                if (b != null && b)
                                    Navigation.findNavController(view).popBackStack(R.id.tourMapFragment, false);
                                else
                                    LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                            });
                }

                @Override
                public void onCancel() {
                    _binding.fabMenu.setSelectedIssue(1);
                }
            }).show(getParentFragmentManager(), "confirm_shop_issue");
        }
    }

    private void onSlipInfoChanged(SlipInfo slipInfo) {
        // Null updates are ignored, so _slipInfo keeps the last good value.
        if (slipInfo == null)
            return;

        _slipInfo = slipInfo;

        if (_binding != null)
            _binding.setSlipInfo(slipInfo);
        if (slipInfo.getPackages() != null && _adapter != null)
            _adapter.setItems(slipInfo.getPackages());

        manageFabActionState();

        // Once the undelivered count reaches 0 in delivery mode, the scan button is swapped for
        // the proof-of-delivery button.
        if (_type == Type.DELIVERY && slipInfo.getNotDeliveredPackagesCount() == 0) {
            _binding.fabScan.hide();
            _binding.fabPod.show();
        }
    }

    private boolean onInterceptTouchEvent(View view) {
        // Returns true so the touch that closed the menu is consumed and goes no further.
        if (_binding.fabMenu.getRoot().getVisibility() == View.VISIBLE) {
            closeFabActionMenu();
            return true;
        }
        return false;
    }

    private void manageFabActionState() {
        // The package actions show in loading mode or while rows are selected; otherwise the shop
        // actions show.
        if (_type == Type.LOADING || _tracker.getSelection().size() > 0) {
            _binding.fabMenu.containerShopActions.setVisibility(View.GONE);
            _binding.fabMenu.containerPackageActions.setVisibility(View.VISIBLE);
        } else {
            _binding.fabMenu.containerPackageActions.setVisibility(View.GONE);
            _binding.fabMenu.containerShopActions.setVisibility(View.VISIBLE);
        }
        manageFabActionButton();
    }

    private void manageFabActionButton() {
        manageFabActionButtonImage();

        if (_slipInfo == null)
            return;

        // Only delivery mode is handled here; in loading mode the selection observer alone sets
        // the button's visibility.
        if (_type == Type.DELIVERY) {
            // Hidden only when nothing is selected and the store state is still ONGOING.
            if (_tracker.getSelection().size() == 0 && _slipInfo.getSlip().getStoreState() == Slip.ONGOING)
                _binding.fabAction.hide();
            else
                _binding.fabAction.show();
        }
    }

    private void manageFabActionButtonImage() {
        int resId;
        // Package icon in loading mode or with a selection; otherwise the store icon appears once
        // the store state has left ONGOING.
        if (_type == Type.LOADING || _tracker.getSelection().size() != 0)
            resId = R.drawable.ic_damaged_package_64;
        else {
            if (_slipInfo.getSlip().getStoreState() != Slip.ONGOING)
                resId = R.drawable.ic_store_64;
            else
                resId = R.drawable.ic_damaged_package_64;
        }
        _binding.fabAction.setImageResource(resId);
        onFabActionImageChanged();
    }

    private void toggleFabActionMenu() {
        View view = _binding.fabMenu.getRoot();
        // Reset to a collapsed scale first so that opening animates scaleY from 0 to 1.
        view.setScaleY(0F);
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        if (view.getVisibility() == View.VISIBLE) {
            // An open menu dims the content to half opacity and turns the button into a close
            // cross.
            _binding.mainContent.setAlpha(0.5F);
            _binding.fabAction.setImageResource(R.drawable.ic_cross_red_24);
            onFabActionImageChanged();
            view.animate().scaleY(1F);
            onOpenActionMenu();
        } else
            closeFabActionMenu();
    }

    private void closeFabActionMenu() {
        _binding.fabMenu.getRoot().setVisibility(View.GONE);
        _binding.mainContent.setAlpha(1F);
        // Resetting the selected issue to 0 means the next open starts from onOpenActionMenu's
        // preselection.
        _binding.fabMenu.setSelectedIssue(0);
        manageFabActionButtonImage();
    }

    private void onFabActionImageChanged() {
        // Hiding and showing again replays the button's animation so the new image appears with
        // it; a hidden button stays hidden.
        if (_binding.fabAction.getVisibility() == View.VISIBLE) {
            _binding.fabAction.hide();
            _binding.fabAction.show();
        }
    }

    /**
     * Preselects the issue that all selected packages share, using the unloading state in delivery
     * mode and the loading state otherwise. States 3 and 3 give 3, while 3 and 2 give 0. In
     * loading mode with nothing selected the loop never runs and -1 is set.
     */
    private void onOpenActionMenu() {
        if (_type == Type.LOADING || _tracker.getSelection().size() > 0) {
            int qualityIssue = -1;
            List<Package> packages = _adapter.getSelectedItems();

            for (Package p : packages) {
                int currQuality;
                if (_type == Type.DELIVERY)
                    currQuality = p.getUnloadingState();
                else
                    currQuality = p.getLoadingState();

                if (qualityIssue == -1) {
                    qualityIssue = currQuality;
                } else if (qualityIssue != currQuality) {
                    _binding.fabMenu.setSelectedIssue(0);
                    return;
                }
            }

            _binding.fabMenu.setSelectedIssue(qualityIssue);

        } else if (_type == Type.DELIVERY && _slipInfo != null)
            _binding.fabMenu.setSelectedIssue(_slipInfo.getSlip().getStoreState());
    }

    /**
     * LOADING is the value PackagesFragmentArgs falls back to when no type is passed.
     */
    public enum Type {
        LOADING,
        DELIVERY
    }
}
