/*
 * Lets the user choose one of a slip's unprocessed packages by typing a scan reference, or add a
 * new reference typed into the filter field. onCreate observes the view model's package list, and
 * each update refills the adapter, re-applies the current filter and recomputes whether adding is
 * allowed. Text changes re-run the adapter filter, whose result sets the result count and the "has
 * selected item" flag. Validating opens a ConfirmDialogFragment, and only its confirm button
 * passes the chosen reference to the listener and closes this dialog.
 */
package com.jalvano.easymobile.fragments.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.adapters.LabelRecyclerViewAdapter;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.DialogFragmentSelectPackageBinding;
import com.jalvano.easymobile.models.entities.Package;
import com.jalvano.easymobile.viewmodels.SelectPackageViewModel;

import java.util.List;

import javax.inject.Inject;

public class SelectPackageDialogFragment extends DialogFragment
{
    private static final int NOT_INIT = -1;

    /**
     * The listener receives the scan reference and whether it matched an existing package (true)
     * or is a new one to add (false).
     */
    private final Consumer<Pair<String, Boolean>> _listener;
    private LabelRecyclerViewAdapter<Package> _adapter;
    private DialogFragmentSelectPackageBinding _binding;
    private final int _slipId;

    @Inject
    SelectPackageViewModel _viewModel;

    public SelectPackageDialogFragment()
    {
        _slipId = NOT_INIT;
        _listener = null;
    }

    public SelectPackageDialogFragment(int slipId, Consumer<Pair<String, Boolean>> listener)
    {
        _listener = listener;
        _slipId = slipId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        EasyMobileApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);

        // check for null arguments after recreation
        if (savedInstanceState != null)
        {
            // Slip id and listener are not saved, so an instance rebuilt through the no-argument
            // constructor closes itself.
            if (_slipId == NOT_INIT && _listener == null)
                dismiss();
        }

        // The adapter is given getPackageScanReference as the text it uses for each package.
        _adapter = new LabelRecyclerViewAdapter<>(Package::getPackageScanReference);

        // Subscribes for this slip's unprocessed packages. After recreation this runs with
        // NOT_INIT if the dismissal above has not yet taken effect.
        _viewModel.getUnprocessedPackages(_slipId).observe(this, this::onPackagesListChanged);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        _viewModel.stopObserving();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_fragment_select_package, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle);
        builder.setView(_binding.getRoot());

        // updateCanAdd writes into _binding, so it can only run after the inflate above.
        updateCanAdd();

        // add change listeners
        _adapter.setItemSelectedListener(item ->
        {
            // Picking or clearing a row directly sets the flag that changes the validate button
            // between select and add.
            _binding.setHasSelectedItem(item != null);
        });

        _binding.setResultsCount(_adapter.getItemCount());
        _binding.etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Each edit re-filters. hasFilter is true for any non-empty text.
                filterList(s);
                _binding.setHasFilter(s.length() != 0);
            }
        });

        _binding.rvPackages.setAdapter(_adapter);

        // setup btns
        _binding.btClose.setOnClickListener(v ->
        {
            this.dismiss();
        });

        // select or validate button
        _binding.btValidate.setOnClickListener(v ->
        {
            Package selected = _adapter.getSelectedItem();
            // A selected package supplies its own reference. Otherwise the typed text is used as a
            // new reference.
            String scanRef = selected != null ? selected.getPackageScanReference() : _binding.etFilter.getText().toString();

            // show popup element
            int string = _binding.getHasSelectedItem()? R.string.confirm_select_package : R.string.confirm_add_package;
            // The confirmation message uses a "select" or "add" wording depending on the flag,
            // with the reference filled in.
            new ConfirmDialogFragment(
                    getString(string, scanRef),
                    () ->
                    {
                        // The flag is read when confirm is pressed, not when the confirmation
                        // opened.
                        _listener.accept(new Pair<>(scanRef, _binding.getHasSelectedItem()));
                        this.dismiss();
                    }).show(getParentFragmentManager(), "confirm_dialog");
        });

        return builder.create();
    }

    private void onPackagesListChanged(List<Package> packages)
    {
        // A null list is ignored and the adapter keeps its items.
        if (packages == null)
            return;

        _adapter.setItems(packages);
        // Re-applies the current filter text to the new items, but only once the dialog view
        // exists.
        if (_binding != null)
            filterList(_binding.etFilter.getText());

        updateCanAdd();
    }

    // user can't add package if in delivery mode and
    // the list already contains packages
    private void updateCanAdd()
    {
        // In delivery mode adding is allowed only with an empty list. For example, delivery with 2
        // packages gives false, and non-delivery always gives true.
        boolean canAdd = !_viewModel.isDelivery() || _adapter.getItemCount() == 0;
        _binding.setCanAdd(canAdd);
    }

    private void filterList(Editable s)
    {
        // The callback receives the number of items that passed the filter and updates the count
        // shown.
        _adapter.getFilter().filter(s, count ->
        {
            _binding.setResultsCount(count);

            // Check if we need to select the filtered item
            boolean selectItem = false;

            // If only one item, select it if its reference matches the filter
            if (count == 1)
            {
                // A single result counts as selected only if its reference equals the filter text,
                // ignoring case. For example, "ab12" against "AB12" gives true. With any other
                // count, the flag just mirrors whether the adapter has a selected item.
                String filteredItemReference = _adapter.getFilteredItems().get(0).getPackageScanReference().toLowerCase();
                selectItem = filteredItemReference.equals(s.toString().toLowerCase());
            }
            else
                selectItem = _adapter.getSelectedItem() != null;

            _binding.setHasSelectedItem(selectItem);

        });
    }
}
