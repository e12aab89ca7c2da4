package com.jalvano.easymobile.fragments.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.databinding.DialogFragmentConfirmBinding;

/**
 * Two-button confirmation dialog. The message and button labels come from string resources or a
 * plain string. The listener lives in a field, so it is lost when the system recreates the
 * fragment.
 */
public class ConfirmDialogFragment extends DialogFragment
{
    private static final String TAG = ConfirmDialogFragment.class.getSimpleName();


    // indicates that resource was not initialized
    private static final int NOT_INIT = -1;

    private ConfirmDialogListener _listener;

    // can close the dialog
    // if[true], the dialog can be closed
    // if[false], the dialog can't be closed
    private boolean _canClose = true;

    // message from resource
    // if[>= 0], message was set from resource id
    // if[== -1], not initialized
    private int _messageRessource;

    // message from string
    // if[null], message was either not set, or from resource id
    // if[not null], message was set from string
    private String _message;

    // text for the confirm button
    // if[-1], resource was not initialized
    // if[>= 0], resource was initialized
    private int _idResTxtConfirmButton;

    // text for the cancel button
    // if[-1], resource was not initialized
    // if[>= 0], resource was initialized
    private int _idResTxtCancelButton;

    private DialogFragmentConfirmBinding _binding;

    public ConfirmDialogFragment() {
        // The system uses this constructor on recreation. The message resource is marked unset so
        // onCreate can tell that the constructor data is gone.
        _messageRessource = NOT_INIT;
    }

    public ConfirmDialogFragment(int idResTxtConfirmButton, int idResTxtCancelButton, int messageRessource, ConfirmDialogListener listener)
    {
        _messageRessource = messageRessource;
        _idResTxtConfirmButton = idResTxtConfirmButton;
        _idResTxtCancelButton = idResTxtCancelButton;
        _listener = listener;
    }

    public ConfirmDialogFragment(int idResTxtConfirmButton, int idResTxtCancelButton, String message, ConfirmDialogListener listener)
    {
        _message = message;
        _idResTxtConfirmButton = idResTxtConfirmButton;
        _idResTxtCancelButton = idResTxtCancelButton;
        _listener = listener;
    }

    public ConfirmDialogFragment(int messageRessource, ConfirmDialogListener listener)
    {
        _messageRessource = messageRessource;
        _idResTxtConfirmButton = NOT_INIT;
        _idResTxtCancelButton = NOT_INIT;
        _listener = listener;
    }

    public ConfirmDialogFragment(String message, ConfirmDialogListener listener)
    {
        _message = message;
        _idResTxtConfirmButton = NOT_INIT;
        _idResTxtCancelButton = NOT_INIT;
        _listener = listener;
    }

    // same constructor as before but with closure option
    public ConfirmDialogFragment(int idResTxtConfirmButton, int idResTxtCancelButton, int messageRessource, boolean canClose, ConfirmDialogListener listener)
    {
        // Delegates first, so the closure flag is applied on top of the normal resource setup.
        this(idResTxtConfirmButton, idResTxtCancelButton, messageRessource, listener);
        _canClose = canClose;
        // setCancelable(false) blocks back press and outside touch. _canClose separately hides or
        // blocks the close button.
        setCancelable(canClose);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check for null arguments after recreation
        if (savedInstanceState != null)
        {
            // A recreated instance has no message resource and no listener, so there is nothing to
            // show or notify; it closes itself.
            if (_messageRessource == NOT_INIT && _listener == null)
                dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_fragment_confirm, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle);
        builder.setView(_binding.getRoot());

        // A non-null string message takes precedence over the resource id.
        _binding.setMessage(_message != null ? _message : getString(_messageRessource));
        // NOT_INIT labels fall back to the default confirm and cancel strings.
        _binding.setTxtConfirmButton(getString(_idResTxtConfirmButton == NOT_INIT ? R.string.confirm : _idResTxtConfirmButton));
        _binding.setTxtCancelButton(getString(_idResTxtCancelButton == NOT_INIT ? R.string.cancel : _idResTxtCancelButton));

        _binding.setCanClose(_canClose);

        // OnClick listener
        // Confirm Button
        _binding.btConfirm.setOnClickListener(v ->
        {
            // The dialog is dismissed only if onConfirm returns normally. An exception is logged
            // and the dialog stays open.
            try {
                _listener.onConfirm();
                this.dismiss();
            } catch (Exception e) {
                LogUtils.logCrashlytics(TAG, "onConfirm exception", e.getMessage());
            }
        });

        // Cancel Button
        _binding.btCancel.setOnClickListener(v ->
        {
            _listener.onCancel();
            this.dismiss();
        });

        // Close Button
        _binding.btClose.setOnClickListener(v ->
        {
            // Mirrors setCancelable, so the close button cannot bypass a non-closable dialog.
            if (!_canClose)
                return;

            _listener.onCancel();
            this.dismiss();
        });
        return builder.create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Reached by back press or outside touch. Buttons call dismiss(), which does not come
        // through here, so onCancel is not reported twice.
        _listener.onCancel();
    }

    public interface ConfirmDialogListener
    {
        void onConfirm();
        /**
         * Default no-op lets callers that only care about confirmation pass a lambda.
         */
        default void onCancel() {}
    }
}
