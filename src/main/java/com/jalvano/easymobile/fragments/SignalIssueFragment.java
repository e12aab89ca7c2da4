/*
 * Shows the package ids passed in the navigation arguments and lets the user pick one of four
 * anomaly buttons. onCreate reads the ids, onCreateView inflates the data-bound layout, and
 * onViewCreated fills a scrolling text view and points every anomaly button to one handler. That
 * handler keeps at most one button activated, tracked in _selectedView, and enables the validate
 * button only while one is selected.
 */
package com.jalvano.easymobile.fragments;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.databinding.FragmentSignalIssueBinding;

public class SignalIssueFragment extends Fragment {
    private static final String TAG = "SignalIssueFragment";

    /**
     * Set in onCreate and read in onViewCreated, which the fragment lifecycle runs afterwards.
     */
    private long[] _ids;
    /**
     * The currently activated anomaly button, or null when none is selected.
     */
    private View _selectedView;
    private FragmentSignalIssueBinding _binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            SignalIssueFragmentArgs args = SignalIssueFragmentArgs.fromBundle(getArguments());
            _ids = args.getPackagesIds();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
        ViewGroup container, Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_signal_issue, container, false);
        return _binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
        @Nullable Bundle savedInstanceState) {
        // Lets the text view scroll when the id list is taller than the view.
        _binding.tvSignaled.setMovementMethod(new ScrollingMovementMethod());
        StringBuilder text = new StringBuilder();
        // Writes one line per id. Example: ids {12, 40} give "Colis n° 12" and "Colis n° 40", each
        // followed by a newline.
        for (long id : _ids) {
            text.append("Colis n° ").append(id).append("\n");
        }
        _binding.tvSignaled.setText(text);

        _binding.btDamaged.setOnClickListener(this::onAnomalySelected);
        _binding.btOpen.setOnClickListener(this::onAnomalySelected);
        _binding.btMissing.setOnClickListener(this::onAnomalySelected);
        _binding.btUnreadable.setOnClickListener(this::onAnomalySelected);
    }

    /**
     * Works like a radio group that can be emptied. Example: with A selected, tapping B
     * deactivates A, then activates and selects B. Tapping B again deactivates it in the first
     * step and skips the toggle, so nothing is selected and validate is disabled.
     */
    private void onAnomalySelected(@NonNull View anomaly) {

        if (_selectedView != null) {
            _selectedView.setActivated(false);
        }

        if (_selectedView != anomaly) {
            anomaly.setActivated(!anomaly.isActivated());
        }

        // Reading the activated state after the toggle decides both the new selection and the
        // state of the validate button.
        _selectedView = anomaly.isActivated() ? anomaly : null;
        _binding.btValidate.setEnabled(_selectedView != null);
    }
}
