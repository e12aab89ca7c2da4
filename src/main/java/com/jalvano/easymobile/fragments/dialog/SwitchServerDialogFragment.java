/*
 * Asks for a password and hands it to ChangeServerViewModel.switchServer to change the app's
 * server. On success the dialog closes, the application component is rebuilt and the hosting
 * activity is recreated, so the new activity injects from the new component. On failure an error
 * appears on the password field. A checkbox toggles whether the password is shown.
 */
package com.jalvano.easymobile.fragments.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.DialogFragmentSwitchServerBinding;
import com.jalvano.easymobile.viewmodels.ChangeServerViewModel;

import javax.inject.Inject;

public class SwitchServerDialogFragment extends DialogFragment {

	@Inject ChangeServerViewModel _viewModel;

	private DialogFragmentSwitchServerBinding _binding;

	public SwitchServerDialogFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		EasyMobileApplication.getComponent().inject(this);
		super.onCreate(savedInstanceState);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		_binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_fragment_switch_server, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle);

		// Back and outside taps are disabled, so it only closes through Close or a successful
		// switch.
		builder.setCancelable(false);
		builder.setView(_binding.getRoot());

		Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);

		_binding.btValidate.setOnClickListener((view) -> {
			// When switchServer returns false, the field keeps its text and the dialog stays open
			// for another try.
			if (!_viewModel.switchServer(_binding.etPassword.getText().toString())) {
				_binding.etPassword.setError(getString(R.string.invalid_password));
			} else {
				dismiss();
				reinitComponentAndRestartActivity();
			}
		});
		_binding.btClose.setOnClickListener((view) -> {
			dismiss();
		});
		_binding.cbShowPassword.setOnCheckedChangeListener(this::onPasswordVisibleCheckedChanged);
		return dialog;
	}

	private void onPasswordVisibleCheckedChanged(View view, boolean isChecked) {
		// This listener is only registered on cbShowPassword, so the password field is the one
		// chosen.
		EditText editText = (view == _binding.cbShowPassword) ? _binding.etPassword : null;
		// When checked, the text shows plainly through HideReturnsTransformationMethod; when
		// unchecked, PasswordTransformationMethod masks it.
		editText.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
	}

	private void reinitComponentAndRestartActivity() {
		// If the fragment is no longer attached, nothing is rebuilt or restarted.
		if (getActivity() == null) {
			return;
		}
		// The component is rebuilt before recreate so the new activity instance injects from it.
		EasyMobileApplication.reinitComponent();
		getActivity().recreate();
	}

}
