/*
 * Asks for a username and passes it to the callback given at construction, then closes. Validation
 * only checks that the field is non-empty; otherwise it shows an inline error and keeps the dialog
 * open.
 */
package com.jalvano.easymobile.fragments.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.databinding.DialogFragmentForgotPasswordBinding;

public class ForgotPasswordDialogFragment extends DialogFragment
{
    private DialogFragmentForgotPasswordBinding _binding;
    private Consumer<String> _onValidate;

    public ForgotPasswordDialogFragment() {}

    public ForgotPasswordDialogFragment(Consumer<String> onValidate)
    {
        _onValidate = onValidate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check for null arguments after recreation
        if (savedInstanceState != null)
        {
            // The callback is not saved across recreation, so an instance rebuilt through the
            // no-argument constructor has none and closes itself.
            if (_onValidate == null)
                dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_fragment_forgot_password, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle);
        builder.setView(_binding.getRoot());

        AlertDialog dialog = builder.create();

        _binding.btValidate.setOnClickListener(v -> onValidate());
        _binding.btClose.setOnClickListener(v -> dismiss());

        return dialog;
    }

    private void onValidate()
    {
        Editable username = _binding.etUsername.getText();
        // A null or empty text puts an error on the field and returns without calling the
        // callback.
        if (username == null || username.toString().isEmpty())
        {
            _binding.etUsername.setError(getString(R.string.invalid_username));
            return;
        }

        // The callback receives the raw text, for example "  bob" with its spaces, because nothing
        // is trimmed.
        _onValidate.accept(username.toString());
        dismiss();
    }
}
