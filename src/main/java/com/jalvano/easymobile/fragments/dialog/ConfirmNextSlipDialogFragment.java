/*
 * Shows a prompt that cannot be dismissed by back press or by tapping outside, asking whether to
 * go on to a slip's store, with the store name and opening hours, and offering confirm, defer and
 * cancel. The constructor reads the store name, the hours and whether cancelling is allowed from a
 * SlipInfo into fields, and onCreateDialog binds those fields to the layout and wires each button
 * to the listener. Defer and cancel first open a nested ConfirmDialogFragment. If the user
 * declines that nested dialog, this fragment is shown again through the parent fragment manager.
 */
package com.jalvano.easymobile.fragments.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.databinding.DialogFragmentConfirmNextSlipBinding;
import com.jalvano.easymobile.models.entities.Store;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.models.entities.Slip;

public class ConfirmNextSlipDialogFragment extends DialogFragment
{
    private boolean _canCancel;
    private boolean _isLast;
    private String _storeName;
    private String _openHours;

    private ConfirmNextSlipDialogListener _listener;

    private DialogFragmentConfirmNextSlipBinding _binding;

    public ConfirmNextSlipDialogFragment() {}

    public ConfirmNextSlipDialogFragment(SlipInfo info, boolean isLast, ConfirmNextSlipDialogListener listener)
    {
        Store store = info.getStore();
        // When this is not the last slip, cancelling is allowed only if the slip's store state is
        // Slip.DEFERRED. The last slip always allows it and also sets _isLast.
        if (!isLast)
            _canCancel = info.getSlip().getStoreState() == Slip.DEFERRED;
        else
        {
            _canCancel = true;
            _isLast = true;
        }

        _storeName = store.getName();
        _openHours = info.getStoreWithTimeSlot().getOpenHours();

        _listener = listener;

        // The user must leave through one of the buttons. The back key does not close this dialog.
        setCancelable(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check for null arguments after recreation
        if (savedInstanceState != null)
        {
            // These fields are not written to the saved bundle. An instance recreated through the
            // no-argument constructor has both fields null, so it closes itself.
            if (_storeName == null && _listener == null)
                dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_fragment_confirm_next_slip, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle);
        builder.setCancelable(false);
        builder.setView(_binding.getRoot());

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        // A null opening-hours value is replaced by a generic "unknown hours" string, so the
        // formatted prompt always gets two arguments.
        String hours = _openHours == null ? getString(R.string.unknown_hours) : _openHours;
        _binding.setMessage(getString(R.string.confirm_next_delivery_prompt, _storeName, hours));
        _binding.setIsLast(_isLast);
        _binding.setCanCancel(_canCancel);

        _binding.btConfirm.setOnClickListener(v ->
        {
            _listener.onConfirm();
            this.dismiss();
        });

        _binding.btDefer.setOnClickListener(v ->
        {
            // This fragment is dismissed as soon as the nested confirmation is shown. Only the
            // nested dialog's cancel path shows it again.
            confirmAction(R.string.confirm_defer, _listener::onDefer);
            this.dismiss();
        });

        _binding.btCancel.setOnClickListener(v ->
        {
            confirmAction(R.string.confirm_cancel, _listener::onCancel);
            this.dismiss();
        });
        return dialog;
    }

    /**
     * Shows a ConfirmDialogFragment with the given message. Confirming forwards to the given
     * action, which is the outer listener's onDefer or onCancel. Declining re-shows this fragment.
     * The fragment manager is captured here because this fragment is dismissed right after, and
     * the decline can come later.
     */
    private void confirmAction(int message, ConfirmDialogFragment.ConfirmDialogListener listener)
    {
        final FragmentManager fm = getParentFragmentManager();
        new ConfirmDialogFragment(message,
                new ConfirmDialogFragment.ConfirmDialogListener()
                {
                    @Override
                    public void onConfirm() {
                        listener.onConfirm();
                    }

                    @Override
                    public void onCancel() {
                        ConfirmNextSlipDialogFragment.this.show(fm, "confirm_next");
                    }
                })
                .show(getFragmentManager(), "confirm_next_confirm_action");
    }

    public interface ConfirmNextSlipDialogListener
    {
        void onConfirm();
        void onCancel();
        void onDefer();
    }
}
