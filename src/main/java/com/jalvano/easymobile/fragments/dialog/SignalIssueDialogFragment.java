/*
 * Lets the user pick one of three issue buttons and reports the matching integer code to a
 * listener. The buttons act as a single-choice toggle group tracked through _activatedIssue.
 * Validate is enabled only while one button is active, and getIssue turns that button's id into
 * the code passed on. A default code from the constructor preselects a button when the dialog is
 * built.
 */
package com.jalvano.easymobile.fragments.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.databinding.DialogFragmentSignalIssueBinding;

public class SignalIssueDialogFragment extends DialogFragment {

	public interface OnIssueSelectedListener {
		void onIssueSelected(int code);
	}

	private OnIssueSelectedListener _listener;
	/**
	 * The one button now activated, or null when none is; onAnomalySelected keeps it in step with
	 * the buttons' activated states.
	 */
	private View _activatedIssue;
	private DialogFragmentSignalIssueBinding _binding;
	private boolean _isDelivery;
	private int _defaultIssue;

	public SignalIssueDialogFragment() {
	}

	public SignalIssueDialogFragment(OnIssueSelectedListener listener, boolean isDelivery, int defaultIssue) {
		_listener = listener;
		_isDelivery = isDelivery;
		_defaultIssue = defaultIssue;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored instance comes back through the no-argument constructor without a listener,
		// so it dismisses itself.
		if (savedInstanceState != null) {
			if (_listener == null) {
				dismiss();
			}
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		_binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_fragment_signal_issue, null, false);
		_binding.setDelivery(_isDelivery);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle);

		builder.setView(_binding.getRoot());

		_binding.btDamaged.setOnClickListener(this::onAnomalySelected);
		_binding.btRefused.setOnClickListener(this::onAnomalySelected);
		_binding.btOpen.setOnClickListener(this::onAnomalySelected);

		_binding.btClose.setOnClickListener((view) -> dismiss());
		_binding.btValidate.setOnClickListener((view) -> {
			int issue = getIssue();
			if (issue != 0) {
				_listener.onIssueSelected(issue);
				dismiss();
			}
		});

		// Must come after inflation because it reads the buttons from _binding; it also sets
		// Validate's enabled state through onAnomalySelected.
		initDefaultViewState();

		return builder.create();
	}

	private void onAnomalySelected(View view) {
		// Tapping a different button activates it and clears the previous one: with Damaged
		// active, tapping Refused leaves only Refused active. Tapping the active button again
		// clears the selection.
		view.setActivated(!view.isActivated());
		if (_activatedIssue != view && view.isActivated()) {
			if (_activatedIssue != null) {
				_activatedIssue.setActivated(false);
			}
			_activatedIssue = view;
		}
		if (!view.isActivated()) {
			_activatedIssue = null;
		}

		_binding.btValidate.setEnabled(_activatedIssue != null);
	}

	private void initDefaultViewState() {
		if (_binding == null) {
			return;
		}
		// Codes other than 3, 5 and 2, such as 0, preselect nothing and leave no button active.
		switch (_defaultIssue) {
			case 3: onAnomalySelected(_binding.btDamaged); break;
			case 5: onAnomalySelected(_binding.btRefused); break;
			case 2: onAnomalySelected(_binding.btOpen); break;
		}

	}

	private int getIssue() {
		// Returning 0 means no issue, and the Validate handler then reports nothing.
		if (_activatedIssue == null) {
			return 0;
		}
		switch (_activatedIssue.getId()) {
			case R.id.bt_damaged: return 3; // Issue codes passed to the listener
			case R.id.bt_refused: return 5;
			case R.id.bt_open: return 2;
		}
		return 0;
	}

}
