/*
 * Lists the unscheduled packages supplied by an injected view model, lets the user multi-select
 * and delete them, and calls the listener's onConfirm when validated with a non-empty list.
 * onCreate injects the view model, creates the adapter and starts observing the package list.
 * onCreateDialog inflates the binding, attaches the adapter and builds a SelectionTracker whose
 * state changes drive the delete button through the binding. The tracker's selection is saved and
 * restored through the instance-state bundle, and the view model stops observing in onDestroy.
 */
package com.jalvano.easymobile.fragments.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.selection.SelectionPredicates;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.adapters.PackagesRecyclerViewAdapter;
import com.jalvano.easymobile.adapters.selection.CustomStableIdKeyProvider;
import com.jalvano.easymobile.adapters.selection.PositionDetailsLookup;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.DialogFragmentConfirmUnscheduledPackagesBinding;
import com.jalvano.easymobile.models.entities.Package;
import com.jalvano.easymobile.viewmodels.UnscheduledPackagesViewModel;

import java.util.List;

import javax.inject.Inject;

public class ConfirmUnscheduledPackagesDialogFragment extends DialogFragment
{
    private final ConfirmDialogFragment.ConfirmDialogListener _listener;
    private SelectionTracker<Long> _tracker;

    private PackagesRecyclerViewAdapter _adapter;
    private DialogFragmentConfirmUnscheduledPackagesBinding _binding;

    @Inject
    UnscheduledPackagesViewModel _viewModel;

    public ConfirmUnscheduledPackagesDialogFragment() {
        _listener = null;
    }

    public ConfirmUnscheduledPackagesDialogFragment(ConfirmDialogFragment.ConfirmDialogListener listener)
    {
        _listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Injection runs first so _viewModel is set before it is observed below.
        EasyMobileApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);

        // check for null arguments after recreation
        if (savedInstanceState != null)
        {
            // The listener is not saved across recreation. An instance rebuilt through the
            // no-argument constructor has a null listener, so it closes itself.
            if (_listener == null)
                dismiss();
        }

        // The adapter is created here, not in onCreateDialog, so it exists before the tracker and
        // the observer use it.
        _adapter = new PackagesRecyclerViewAdapter(true, null);
        // LiveData delivers to a lifecycle owner only once it is at least started, which is after
        // onCreateDialog has set _binding for onPackagesListChanged.
        _viewModel.getUnscheduledPackages().observe(this, this::onPackagesListChanged);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_fragment_confirm_unscheduled_packages, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle);
        builder.setView(_binding.getRoot());

        // init recycler view
        _binding.rvPackages.setAdapter(_adapter);

        // Keys are long stable ids from CustomStableIdKeyProvider, and the select-anything
        // predicate lets any row be selected.
        _tracker = new SelectionTracker.Builder<>(
                "packagesSelectionId",
                _binding.rvPackages,
                new CustomStableIdKeyProvider(_binding.rvPackages),
                new PositionDetailsLookup(_binding.rvPackages),
                StorageStrategy.createLongStorage()
        ).withSelectionPredicate(SelectionPredicates.createSelectAnything())
                .build();

        _tracker.addObserver(new SelectionTracker.SelectionObserver() {

            @Override
            public void onSelectionChanged() {
                // Each selection change updates the binding flag that controls the delete button.
                _binding.setHasSelectedItem(_tracker.hasSelection());
            }
        });

        _adapter.setSelectionTracker(_tracker);

        // delete button
        _binding.btDelete.setOnClickListener(v ->
        {
            List<Package> selectedItems = _adapter.getSelectedItems();
            if (selectedItems.isEmpty()) return;

            // The selection is cleared before the packages are removed, so the tracker holds no
            // keys for rows that are about to disappear.
            _tracker.clearSelection();
            _viewModel.removePackages(selectedItems);
        });

        // close button
        _binding.btClose.setOnClickListener(v ->
        {
            this.dismiss();
        });

        // validate button
        _binding.btValidate.setOnClickListener(v ->
        {
            // Validation is ignored while the list is empty.
            if (_adapter.getItemCount() == 0)
                return;

            _listener.onConfirm();
            this.dismiss();
        });

        return builder.create();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This runs after onCreateDialog, so _tracker already exists when the saved selection is
        // restored.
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
        _viewModel.stopObserving();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // _tracker exists only once onCreateDialog has run.
        if (_tracker != null) {
            _tracker.onSaveInstanceState(outState);
        }
    }

    private void onPackagesListChanged(List<Package> packages)
    {
        // A null list is shown as "no packages", and the adapter keeps its previous items.
        if (packages == null)
        {
            _binding.setHasPackages(false);
            return;
        }

        _adapter.setItems(packages);
        _binding.setHasPackages(!packages.isEmpty());
    }
}
