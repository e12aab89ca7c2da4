/*
 * Asks the user to confirm starting an unscheduled delivery. It shows a loading state until the
 * package list arrives, then whether unscheduled packages exist. onCreate injects the view model
 * and observes its packages; onCreateDialog builds the view from _isInit and the unscheduled
 * store; onDestroy tells the view model to stop observing. Confirm notifies the listener, Reset
 * calls reset on the view model before notifying, and Cancel only dismisses.
 */
package com.jalvano.easymobile.fragments.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.DialogFragmentStartUnscheduledDeliveryBinding;
import com.jalvano.easymobile.models.entities.Package;
import com.jalvano.easymobile.viewmodels.UnscheduledPackagesViewModel;

import java.util.List;

import javax.inject.Inject;

public class StartUnscheduledDeliveryDialogFragment extends DialogFragment {

	public interface Listener {
		void onConfirm();
	}

	@Inject UnscheduledPackagesViewModel _viewModel;

	private Listener _listener;
	private DialogFragmentStartUnscheduledDeliveryBinding _binding;
	/**
	 * Set by the first package update, so a dialog view built after data has arrived does not
	 * start in the loading state.
	 */
	private boolean _isInit = false;

	public StartUnscheduledDeliveryDialogFragment() {
	}

	public StartUnscheduledDeliveryDialogFragment(Listener listener) {
		_listener = listener;
		this.setCancelable(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		EasyMobileApplication.getComponent().inject(this);
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			if (_listener == null) {
				dismiss();
			}
		}
		// LiveData only delivers once the fragment is started, which is after onCreateDialog has
		// created the _binding that onPackagesListChanged writes to.
		_viewModel.getUnscheduledPackages().observe(this, this::onPackagesListChanged);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		_binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_fragment_start_unscheduled_delivery, null, false);
		_binding.setIsLoading(!_isInit);
		// Only the name half of the pair is shown; a null store leaves the name unset.
		Pair<Integer, String> store = _viewModel.getUnscheduledStore();
		if (store != null) {
			_binding.setUnscheduledStoreName(store.second);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle);
		builder.setCancelable(true);
		builder.setView(_binding.getRoot());
		Dialog dialog = builder.create();
		// Back or an outside tap closes the dialog without calling the listener.
		dialog.setCanceledOnTouchOutside(true);

		_binding.btConfirm.setOnClickListener(view -> {
			_listener.onConfirm();
			dismiss();
		});
		_binding.btReset.setOnClickListener(view -> {
			_viewModel.reset();
			_listener.onConfirm();
			dismiss();
		});
		_binding.btCancel.setOnClickListener((view) -> {
			dismiss();
		});
		return dialog;
	}

	private void onPackagesListChanged(List<Package> packages) {
		_isInit = true;
		// A null list and an empty list both count as having no unscheduled packages.
		_binding.setHasUnscheduledPackages(packages != null && !packages.isEmpty());
		_binding.setIsLoading(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the observe call in onCreate, ending the view model's observation when the
		// dialog is destroyed.
		_viewModel.stopObserving();
	}

}
