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
import com.jalvano.easymobile.databinding.DialogFragmentAddSlipBinding;

/**
 * Asks for a slip reference typed by hand and passes it to the callback.
 */
public class AddSlipDialogFragment extends DialogFragment
{
    private DialogFragmentAddSlipBinding _binding;
    private Consumer<String> _onValidate;

    public AddSlipDialogFragment() {}

    public AddSlipDialogFragment(Consumer<String> onValidate)
    {
        _onValidate = onValidate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated instance has no callback to deliver the reference to, so it closes itself.
        if (savedInstanceState != null && _onValidate == null)
            dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_fragment_add_slip, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle);
        builder.setView(_binding.getRoot());

        _binding.btValidate.setOnClickListener(v -> onValidate());
        _binding.btClose.setOnClickListener(v -> dismiss());

        return builder.create();
    }

    private void onValidate()
    {
        Editable reference = _binding.etReference.getText();
        // An empty reference shows an error on the field and keeps the dialog open.
        if (reference == null || reference.toString().isEmpty())
        {
            _binding.setError(R.string.error_field_mandatory);
            return;
        }

        _onValidate.accept(reference.toString());
        dismiss();
    }
}
