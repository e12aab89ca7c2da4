/*
 * Shows the slips of one stage of a delivery round, picked by the type navigation argument, and
 * sends what the user does with them to SlipsViewModel. onCreate reads the type, builds the
 * adapter and starts observing the slip list. onCreateView and onViewCreated then bind the layout,
 * attach swipe-to-delete and drag-to-reorder helpers where the type allows them, and observe the
 * delivery round. Slip updates feed the adapter, and round updates set the loading flag and, once
 * the round is finished, end the screen with a dialog or a pop back to home. Scans, row clicks and
 * the next-step button open confirmation dialogs that call the view model, or navigate to the
 * scan, packages, tour map or a LOADING copy of this screen.
 */
package com.jalvano.easymobile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.adapters.SlipsRecyclerViewAdapter;
import com.jalvano.easymobile.adapters.interfaces.OnItemClickListener;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.FragmentSlipsBinding;
import com.jalvano.easymobile.fragments.dialog.AlertDialogFragment;
import com.jalvano.easymobile.fragments.dialog.ConfirmDialogFragment;
import com.jalvano.easymobile.fragments.dialog.MessageDialogFragment;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.utils.ItemMoveCallback;
import com.jalvano.easymobile.viewmodels.SlipsViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own row click listener and drag listener, so both the adapter and the move callback
 * report back into this fragment.
 */
public class SlipsFragment extends ClipboardBarcodeDetectorFragment implements
        OnItemClickListener<SlipInfo>, ItemMoveCallback.ItemMovedListener {

    /* ========================================================================================== *
     *                                       ** TAG **                                           *
     * ========================================================================================== */
    private static final String TAG = "SlipsFragment";

    /* ========================================================================================== *
     *                                    ** PUBLIC TYPES **                                     *
     * ========================================================================================== */
    public enum Type {
        /**
         * Default when the arguments bundle has no type; the only type whose scans are slip scans
         * and the only one that doesn't observe the round.
         */
        SCAN,
        /**
         * The only type allowed into nextStep; with SCAN, the only types whose rows can be
         * dragged.
         */
        FETCH,
        /**
         * Makes the view model work in loading mode; reached from FETCH when the round has loading
         * enabled.
         */
        LOADING,
        /**
         * Rows get no swipe deletion, and the adapter is built in delivery mode and receives each
         * round update.
         */
        DELIVERY
    }

    /* ========================================================================================== *
     *                                   ** PRIVATE MEMBERS **                                   *
     * ========================================================================================== */
    private SlipsRecyclerViewAdapter _adapter;
    /**
     * Swipe-left-to-delete helper, built once in onCreate for every type except DELIVERY and null
     * for DELIVERY, then attached to each new recycler view.
     */
    private ItemTouchHelper _touchHelper;
    private FragmentSlipsBinding _binding;
    private Type _type;
    /**
     * Set by the application component in onCreate; the source of slips and round state and the
     * target of every action this screen triggers.
     */
    @Inject
    SlipsViewModel _slipsViewModel;

    /* ========================================================================================== *
     *                               ** IMPLEMENTATION Fragment **                               *
     * ========================================================================================== */

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // injection
        EasyMobileApplication.getComponent().inject(this);

        // Injection runs first so that _slipsViewModel is already set when the lines below use it.
        super.onCreate(savedInstanceState);

        // Without any arguments _type stays null; a bundle that lacks the key yields SCAN through
        // SlipsFragmentArgs.
        if (getArguments() != null) {
            _type = SlipsFragmentArgs.fromBundle(getArguments()).getType();
        }

        boolean isDelivery = _type == Type.DELIVERY;

        // The adapter belongs to the fragment, not the view, so its items survive view recreation;
        // onViewCreated sets it on each new recycler view.
        _adapter = new SlipsRecyclerViewAdapter(isDelivery, canMoveSlips(), this);
        _slipsViewModel.setIsLoading(_type == Type.LOADING);
        // The fragment, not the view, is the lifecycle owner here, so updates can arrive while no
        // view exists; the handler guards against that.
        _slipsViewModel.getSlipsInfo().observe(this, this::onSlipInfoListChanged);

        if (!isDelivery) {
            // A swiped row's SlipInfo goes to onDeleteSlip, which asks for confirmation before
            // deleting.
            _touchHelper = new ItemTouchHelper(_adapter.new ItemSwipeCallback(
                    this::onDeleteSlip, ItemTouchHelper.LEFT, getContext()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // view binding
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_slips, container, false);
        // On first creation the header shows the destination label; onViewCreated overwrites it
        // with a title chosen by type.
        if (savedInstanceState == null) {
            NavController controller = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
            _binding.header.tvTitle.setText(controller.getCurrentDestination().getLabel());
        }
        if (_touchHelper != null) {
            _touchHelper.attachToRecyclerView(_binding.recyclerView);
        }
        _binding.fabScan.setOnClickListener(view -> navigateToScanFragment(null));
        _binding.fabNextStep.setOnClickListener(view -> nextStep());

        // Only non-SCAN screens observe the round, and they do so with the view lifecycle, so the
        // binding exists whenever the handler runs.
        if (_type != Type.SCAN) {
            _slipsViewModel.getDeliveryRound().observe(getViewLifecycleOwner(),
                    this::onDeliveryRoundChanged);
        }
        return _binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // display variables
        _binding.setType(_type);
        // Initial empty-state flag from what the adapter already holds; onSlipInfoListChanged
        // keeps it current afterwards.
        _binding.setHasItems(_adapter.getItemCount() != 0);

        _binding.recyclerView.setAdapter(_adapter);

        // SCAN keeps this default title, and each other type picks its own string.
        int title = R.string.scanned_slips;
        switch (_type) {
            case SCAN:
                break;
            case FETCH:
                title = R.string.slips_to_deliver;
                break;
            case LOADING:
                title = R.string.shops_to_deliver;
                break;
            case DELIVERY:
                title = R.string.deliveries;
                break;
        }
        _binding.header.tvTitle.setText(title);

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.list_divider));
        _binding.recyclerView.addItemDecoration(divider);

        // SCAN and FETCH also get drag-to-reorder, which reports moves through onItemMoved; a new
        // helper is made for each view.
        if (canMoveSlips()) {
            ItemMoveCallback callback = new ItemMoveCallback(_adapter, this);
            ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(_binding.recyclerView);
        }
    }

    private boolean canMoveSlips() {
        return _type == Type.SCAN || _type == Type.FETCH;
    }

    /* ========================================================================================== *
     *                                 ** OVERRIDE Fragment **                                   *
     * ========================================================================================== */
    @Override
    protected EditText getBarcodeEditText() {
        // Gives the base class the field that receives scanner input; detected codes come back
        // through onLaserBarcodeDetected.
        return _binding.etLaserBarcodes;
    }

    @Override
    protected void onLaserBarcodeDetected(String barcode) {
        // A detected barcode opens the scan screen with that barcode already filled in.
        navigateToScanFragment(barcode);
    }

    /* ========================================================================================== *
     *                               ** OBSERVED EVENT HANDLER **                                *
     * ========================================================================================== */

    private void onSlipInfoListChanged(List<SlipInfo> list) {
        // workaround when fragment was destroyed
        if (_adapter == null) {
            return;
        }
        // A null list is shown as empty: the adapter clears and hasItems becomes false.
        if (list == null) {
            list = new ArrayList<>();
        }
        _adapter.setItems(list);

        // workaround: case when fragment was destroyed
        if (_binding != null) {
            _binding.setHasItems(list.size() != 0);
        }
    }

    /**
     * Runs for each round sent to non-SCAN screens; a null round changes nothing.
     */
    private void onDeliveryRoundChanged(DeliveryRound deliveryRound) {
        if (deliveryRound == null) {
            return;
        }
        // Every observing type passes the loading flag to the layout, but only DELIVERY also hands
        // the round to the adapter.
        _binding.setIsLoadingEnabled(deliveryRound.isLoadingEnabled());
        if (_type == Type.DELIVERY) {
            _adapter.setDeliveryRound(deliveryRound);
        }
        // A finished round ends this screen. DELIVERY asks about an unscheduled delivery only if
        // the round requires confirmation, LOADING notifies the user and returns home, and FETCH
        // does nothing.
        if (deliveryRound.getState() == DeliveryRound.FINISHED) {
            if (_type == Type.DELIVERY) {
                if (deliveryRound.isConfirmNextSlipRequired()) {
                    new ConfirmDialogFragment(R.string.unscheduled_delivery, R.string.round_finished,
                            R.string.confirm_round_finished, false, new ConfirmDialogFragment.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming starts a delivery to a store outside the round, through
                            // the scan screen.
                            startUnscheduledDelivery();
                        }

                        @Override
                        public void onCancel() {
                            // confirm end of round and navigate back to home screen
                            _slipsViewModel.confirmTourFinished();
                            Navigation.findNavController(_binding.getRoot())
                                    .popBackStack(R.id.nav_home, false);
                        }
                    })
                            .show(getParentFragmentManager(), "confirm_round_finished_dialog");
                }
            } else if (_type == Type.LOADING) {
                // The alert is shown and the pop happens straight away, without waiting for the
                // user to dismiss it.
                new AlertDialogFragment(R.string.all_slips_deleted_loading)
                        .show(getParentFragmentManager(), "notify_tour_finished");
                Navigation.findNavController(_binding.getRoot())
                        .popBackStack(R.id.nav_home, false);
            }
        }
    }

    /* ========================================================================================== *
     *                               ** UTILITIES **                                             *
     * ========================================================================================== */
    private void navigateToScanFragment(String externalScan) {
        navigateToScanFragment(externalScan, false);
    }

    private void startUnscheduledDelivery() {
        navigateToScanFragment(null, true);
    }

    private void navigateToScanFragment(String externalScan, boolean isUnscheduledStore) {
        // SCAN screens scan slips; every other type scans packages.
        ScanFragment.Type type = _type == Type.SCAN ? ScanFragment.Type.SLIP : ScanFragment.Type.PACKAGE;
        SlipsFragmentDirections.ActionSlipsFragmentToScanFragment action =
                SlipsFragmentDirections.actionSlipsFragmentToScanFragment(externalScan).setType(type);
        if (isUnscheduledStore) {
            // An unscheduled store is flagged as a delivery and given slip id -2 instead of the id
            // of a listed slip.
            action.setIsDelivery(true).setSlipId(-2);
        }
        // navigate throws IllegalArgumentException when the current destination has no such
        // action; that case is logged and the tap is dropped.
        try {
            Navigation.findNavController(_binding.getRoot()).navigate(action);
        } catch (IllegalArgumentException ex) {
            LogUtils.logCrashlytics(TAG, "navigate exception", ex.getMessage());
        }
    }

    private void nextStep() {
        // Only FETCH offers a next step; any other type throws.
        if (_type == Type.FETCH) {
            // have to confirm next state.
            DeliveryRound deliveryRound = _slipsViewModel.getDeliveryRound().getValue();
            // Nothing happens until the round has loaded.
            if (deliveryRound == null) {
                return;
            }
            boolean hasLoadingEnabled = deliveryRound.isLoadingEnabled();
            // With loading enabled, FETCH moves on to a LOADING copy of this screen; otherwise it
            // goes straight to the tour map.
            int confirmMessageId = hasLoadingEnabled ?
                    R.string.confirm_start_loading : R.string.confirm_start_tour_no_loading;
            NavDirections nextDirections;
            if (hasLoadingEnabled) {
                SlipsFragmentDirections.ActionSlipsFragmentSelf action =
                        SlipsFragmentDirections.actionSlipsFragmentSelf();
                action.setType(Type.LOADING);
                nextDirections = action;
            } else {
                nextDirections = SlipsFragmentDirections.actionSlipsFragmentToTourMapFragment();
            }
            new ConfirmDialogFragment(confirmMessageId, () -> {
                // The progress indicator shows while the view model advances the round state and
                // hides as soon as a result arrives.
                _binding.setIsLoading(true);
                _slipsViewModel.nextDeliveryState().observe(getViewLifecycleOwner(),
                        advanceToNextStatePossible -> {
                            _binding.setIsLoading(false);
                            // A null result counts as failure, the same as false.
                            if (advanceToNextStatePossible != null && advanceToNextStatePossible) {
                                Navigation.findNavController(_binding.getRoot()).navigate(nextDirections);
                            } else {
                                Result.Error error = _slipsViewModel.consumeLastError();
                                // Error code 1063 gets its own message shown in a dialog; any
                                // other code, or no stored error, gets a generic toast.
                                if (error != null && error.getErrorCode() == 1063) {
                                    new MessageDialogFragment(R.string.app_name, error.getMessage(), 6000)
                                            .show(getParentFragmentManager(), "error_message");
                                } else {
                                    LogUtils.toast(R.string.error_occured, 1);
                                }
                            }
                        });
            })
                    .show(getParentFragmentManager(), "confirm_next");
        } else {
            throw new IllegalStateException("SlipsFragment nextStep called with wrong type >" + _type + "<");
        }
    }

    /* ========================================================================================== *
     *                                 ** IMPLEMENTATION ItemMovedListener**                      *
     * ========================================================================================== */
    @Override
    public void onItemMoved(RecyclerView recyclerView, int fromPosition, int toPosition) {
        // Example: dragging row 5 up to row 2 arrives as from 5, to 2 and is swapped, so the view
        // model receives (2, 5). Equal positions also take this branch, which leaves them
        // unchanged.
        if (fromPosition >= toPosition) {

            // pass the positions in ascending order
            int tmp = toPosition;
            toPosition = fromPosition;
            fromPosition = tmp;
        }
        _slipsViewModel.onSlipsMoved(fromPosition, toPosition);
    }

    /* ========================================================================================== *
     *                               ** IMPLEMENTATION OnItemClickListener **                      *
     * ========================================================================================== */
    private void onDeleteSlip(SlipInfo slipInfo) {
        // The confirmation names the slip by its scan reference, and deletion happens only after
        // the user confirms.
        String message = getString(R.string.confirm_slip_delete, slipInfo.getSlip().getSlipScanReference());
        new ConfirmDialogFragment(message,
                () -> _slipsViewModel.deleteSlip(slipInfo))
                .show(getParentFragmentManager(), "confirm_delete_slip");
    }

    @Override
    public void onItemClick(View view, int position, SlipInfo itemData) {
        // SCAN and FETCH ignore every click. DELIVERY ignores rows after the first, except a tap
        // on deliver-now for an unprocessed slip. Example: in DELIVERY, tapping delay on row 2
        // does nothing, tapping deliver-now on an unprocessed row 2 asks to change the next
        // delivery, and row 0 handles every button. LOADING passes every click on.
        if (_type == Type.SCAN || _type == Type.FETCH
                || (_type == Type.DELIVERY && position != 0 &&
                (view.getId() != R.id.ib_deliver_now || itemData.getSlip().isProcessed()))) {
            // clicks on these items are ignored
        } else if (view.getId() == R.id.bt_delay) {
            new ConfirmDialogFragment(R.string.confirm_defer,
                    _slipsViewModel::deferDelivery)
                    .show(getParentFragmentManager(), "confirm_delay");
        } else if (view.getId() == R.id.bt_cancel) {
            new ConfirmDialogFragment(R.string.confirm_cancel,
                    _slipsViewModel::cancelDelivery)
                    .show(getParentFragmentManager(), "confirm_cancel");
        } else if (view.getId() == R.id.ib_deliver_now) {
            if (!itemData.getSlip().isProcessed()) {
                String message =
                        getString(R.string.confirm_change_delivery, itemData.getStore().getName());
                new ConfirmDialogFragment(message,
                        () -> _slipsViewModel.changeNextDelivery(itemData))
                        .show(getParentFragmentManager(), "confirm_change_delivery");
            }
        } else {
            // Any other tap opens the row's packages; only LOADING and DELIVERY get here, so the
            // packages screen is given the matching type.
            SlipsFragmentDirections.ActionSlipsFragmentToPackagesFragment action =
                    SlipsFragmentDirections.actionSlipsFragmentToPackagesFragment(itemData.getSlip().getId());
            action.setType(_type == Type.DELIVERY ? PackagesFragment.Type.DELIVERY : PackagesFragment.Type.LOADING);
            try {
                Navigation.findNavController(view).navigate(action);
            } catch (IllegalArgumentException ex) {
                LogUtils.logCrashlytics(TAG, "navigate exception", ex.getMessage());
            }
        }
    }
}
