/*
 * Edits the password through a form owned by the injected view model and bound to the layout.
 * Injection runs in onCreate before super, so _viewModel is set before onCreateDialog reads its
 * form. Validate turns on the loading state, observes the result of validateForm, turns loading
 * off, and dismisses only on true; on false the dialog stays open. The three show-password
 * checkboxes share one handler that masks or unmasks the matching field.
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
import com.jalvano.easymobile.databinding.DialogFragmentChangePasswordBinding;
import com.jalvano.easymobile.viewmodels.ChangePasswordViewModel;

import javax.inject.Inject;

/**
 * Changes the password: the old one, the new one and its confirmation. Closes once the server has
 * changed it.
 */
public class ChangePasswordDialogFragment extends DialogFragment {

	@Inject ChangePasswordViewModel _viewModel;

	private DialogFragmentChangePasswordBinding _binding;

	public ChangePasswordDialogFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The component comes from the application class; injecting before super.onCreate makes
		// _viewModel ready for every later lifecycle step.
		EasyMobileApplication.getComponent().inject(this);
		super.onCreate(savedInstanceState);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		_binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_fragment_change_password, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle);
		builder.setView(_binding.getRoot());

		_binding.setForm(_viewModel.getForm());

		_binding.btValidate.setOnClickListener((view) -> {
			_binding.setIsLoading(true);
			// Each tap calls validateForm again and observes its result with this fragment as
			// lifecycle owner.
			_viewModel.validateForm().observe(this, changed -> {
				_binding.setIsLoading(false);
				if (changed) {
					dismiss();
				}
			});
		});
		_binding.btClose.setOnClickListener((view) -> dismiss());
		_binding.cbShowOldPassword.setOnCheckedChangeListener(this::onPasswordVisibleCheckedChanged);
		_binding.cbShowPassword.setOnCheckedChangeListener(this::onPasswordVisibleCheckedChanged);
		_binding.cbShowConfirmPassword.setOnCheckedChangeListener(this::onPasswordVisibleCheckedChanged);
		return builder.create();
	}

	/**
	 * Checked shows the box's password in clear text; unchecked masks it.
	 */
	private void onPasswordVisibleCheckedChanged(View view, boolean isChecked) {
		// Any checkbox other than the first two maps to the confirmation field.
		EditText editText = view == _binding.cbShowOldPassword ? _binding.etOldPassword
				: (view == _binding.cbShowPassword ? _binding.etPassword : _binding.etConfirmPassword);
		editText.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
	}
}
