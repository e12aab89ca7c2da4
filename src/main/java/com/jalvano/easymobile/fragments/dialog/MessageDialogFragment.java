/*
 * Shows a titled message that closes on an outside tap or, when a duration is given, automatically
 * after that delay. The constructors store a title resource, the message text (resolved at once
 * when given as a resource) and the delay. onCreateDialog binds title and message, and onStart
 * schedules the timed dismissal.
 */
package com.jalvano.easymobile.fragments.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.valdatra.utils.StringUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.databinding.DialogFragmentMessageBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MessageDialogFragment extends DialogFragment
{
    /**
     * Delays in milliseconds, passed straight to postDelayed. SHORT is 3 s and LONG is 6 s.
     */
    public final static int SHORT = 3000;
    public final static int LONG = 6000;

    /**
     * Source-only IntDef, so lint limits duration arguments to SHORT or LONG.
     */
    @IntDef({SHORT, LONG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {}

    // indicates that resource was not initialized
    private static final int NOT_INIT = -1;


    private @StringRes int _titleRes;
    private String _message;
    private int _duration;

    private DialogFragmentMessageBinding _binding;

    public MessageDialogFragment()
    {
        _titleRes = NOT_INIT;
        _duration = NOT_INIT;
    }

    public MessageDialogFragment(@StringRes int titleRessource, @StringRes int messageRessource, @Duration int duration)
    {
        _titleRes = titleRessource;
        // The message resource is turned into text here, at construction time, rather than through
        // the fragment's own context.
        _message = StringUtils.getString(messageRessource);
        _duration = duration;
    }

    public MessageDialogFragment(@StringRes int titleRessource, String message, @Duration int duration)
    {
        _titleRes = titleRessource;
        _message = message;
        _duration = duration;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check for null arguments after recreation
        if (savedInstanceState != null)
        {
            // Fields are not saved. An instance recreated with no title and no message closes
            // itself.
            if (_titleRes == NOT_INIT && _message == null)
                dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        _binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_fragment_message, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MessageDialogStyle);
        builder.setView(_binding.getRoot());

        _binding.setTitle(getString(_titleRes));
        _binding.setMessage(_message);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // NOT_INIT, the no-argument constructor's value, means no auto-dismiss.
        if (_duration != NOT_INIT)
        {
            // new Handler() binds to the calling thread's looper. onStart runs on the main thread,
            // so the dismissal is posted there.
            Handler handler = new Handler();
            handler.postDelayed(() ->
            {
                // The callback may fire after the fragment has paused or left. It dismisses only
                // while the fragment is still resumed.
                if (this.isResumed())
                    this.dismiss();

            }, _duration);
        }
    }
}
