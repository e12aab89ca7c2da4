/*
 * Shows a message in a one-button dialog built from an inflated layout binding. The message comes
 * from either a String or a string resource, and the String wins when both are set; only the
 * String constructor takes a dismiss listener. onCreateDialog binds the message and wires OK to
 * dismiss, and onDismiss then forwards the close to that listener.
 */
package com.jalvano.easymobile.fragments.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.databinding.DialogFragmentAlertBinding;

/**
 * Shows a message with one OK button. The listener, if any, runs once the dialog is dismissed.
 */
public class AlertDialogFragment extends DialogFragment
{
    private DialogFragmentAlertBinding _binding;
    /**
     * Stays 0 when no resource was given; onCreate reads 0 together with a null _message as having
     * nothing to show.
     */
    private int _messageRes;
    private String _message;
    /**
     * Null with the resource constructor, so onDismiss has nothing to forward then.
     */
    private DialogInterface.OnDismissListener _onDismiss;

    public AlertDialogFragment() {}

    public AlertDialogFragment(@StringRes int messageRes)
    {
        _messageRes = messageRes;
    }

    public AlertDialogFragment(String message, DialogInterface.OnDismissListener onDismiss)
    {
        _message = message;
        _onDismiss = onDismiss;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated instance has lost its message, so it closes itself.
        if (savedInstanceState != null && _message == null && _messageRes == 0)
            dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_fragment_alert, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle);
        builder.setView(_binding.getRoot());

        // The String takes precedence; the resource is looked up only when _message is null.
        _binding.setMessage(_message != null ? _message : getString(_messageRes));
        _binding.btOk.setOnClickListener(v -> dismiss());

        return builder.create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Base dismissal runs first, then the listener gets the same DialogInterface.
        super.onDismiss(dialog);
        if (_onDismiss != null)
            _onDismiss.onDismiss(dialog);
    }
}
