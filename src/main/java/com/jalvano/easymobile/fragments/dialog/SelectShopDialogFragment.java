/*
 * Shows a dialog listing slips by store name and reports the chosen slip and store ids to a
 * listener. onCreate injects the SlipsViewModel, builds the adapter and starts observing slip
 * info, so updates reach the adapter whether they arrive before or after onCreateDialog attaches
 * it to the RecyclerView. Validate reads the adapter's selected item, calls the listener and
 * dismisses.
 */
package com.jalvano.easymobile.fragments.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.adapters.LabelRecyclerViewAdapter;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.DialogFragmentSelectShopBinding;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.viewmodels.SlipsViewModel;

import java.util.List;

import javax.inject.Inject;

public class SelectShopDialogFragment extends DialogFragment {

	@Inject SlipsViewModel _slipsViewModel;

	public interface SelectShopDialogListener {
		void onShopSelected(int slipId, int storeId);
	}

	/**
	 * Set only by the listener constructor; the no-argument constructor, which the framework uses
	 * when it recreates the fragment, leaves it null.
	 */
	private final SelectShopDialogListener _listener;
	private LabelRecyclerViewAdapter<SlipInfo> _adapter;
	private DialogFragmentSelectShopBinding _binding;

	public SelectShopDialogFragment() {
		_listener = null;
	}

	public SelectShopDialogFragment(SelectShopDialogListener listener) {
		_listener = listener;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Injection runs before super.onCreate so _slipsViewModel is already set when it is
		// observed below.
		EasyMobileApplication.getComponent().inject(this);
		super.onCreate(savedInstanceState);
		// A restored instance was rebuilt without a listener to report to, so it closes itself
		// instead of showing.
		if (savedInstanceState != null) {
			if (_listener == null) {
				dismiss();
			}
		}
		// Each row is labelled with the store name of its SlipInfo.
		_adapter = new LabelRecyclerViewAdapter<>((item) -> item.getStore().getName());
		// Using the fragment as lifecycle owner stops updates once it is destroyed.
		_slipsViewModel.getSlipsInfo().observe(this, this::onSlipsListChanged);
	}

	@NonNull @Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		_binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_fragment_select_shop, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle);

		builder.setView(_binding.getRoot());

		_binding.rvShops.setAdapter(_adapter);

		_binding.btClose.setOnClickListener((view) -> dismiss());
		_binding.btValidate.setOnClickListener((view) -> {
			SlipInfo selectedSlip = _adapter.getSelectedItem();
			// With nothing selected the click does nothing and the dialog stays open.
			if (selectedSlip != null) {
				_listener.onShopSelected(selectedSlip.getSlip().getId(), selectedSlip.getStore().getId());
				dismiss();
			}
		});

		return builder.create();
	}

	private void onSlipsListChanged(List<SlipInfo> slipsInfoList) {
		// A null list is ignored, so the adapter keeps its previous items.
		if (slipsInfoList == null) {
			return;
		}
		_adapter.setItems(slipsInfoList);
	}

}
