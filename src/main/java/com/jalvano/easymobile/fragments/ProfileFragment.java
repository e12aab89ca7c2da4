/*
 * Shows the delivery driver's profile. The fragment gets its view model by injection, observes the
 * driver that the view model exposes, and binds each non-null value into the layout's user
 * variable. The edit button navigates to the profile editor, and a long press on the picture shows
 * the user's login.
 */
package com.jalvano.easymobile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.FragmentProfileBinding;
import com.jalvano.easymobile.models.entities.DeliveryDriver;
import com.jalvano.easymobile.viewmodels.ProfileViewModel;

import javax.inject.Inject;

public class ProfileFragment extends Fragment {
    private static final String TAG = "ProfileFragment";

    @Inject
    ProfileViewModel _profileViewModel;
    private FragmentProfileBinding _binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before the observe call below, which would otherwise hit a null _profileViewModel.
        EasyMobileApplication.getComponent().inject(this);

        super.onCreate(savedInstanceState);

        // The fragment, not its view, is the lifecycle owner here. So the observer survives view
        // re-creation and may already have delivered the current value to an earlier binding.
        _profileViewModel.getDeliveryDriver()
                .observe(this, this::onDeliveryDriverUpdated);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        return _binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Pushes the current driver into the fresh binding right away, because the fragment-scoped
        // observer does not repeat a value it has already delivered.
        if (_profileViewModel.getDeliveryDriver().getValue() != null) {
            onDeliveryDriverUpdated(_profileViewModel.getDeliveryDriver().getValue());
        }

        _binding.btEdit.setOnClickListener(v -> {
            NavDirections action = ProfileFragmentDirections.actionProfileFragmentToEditProfileFragment();

            try {
                Navigation.findNavController(v)
                        .navigate(action);

            } catch (IllegalArgumentException e) {
                // navigate throws IllegalArgumentException when the action is not valid from the
                // current destination, for example after a quick second tap. The exception is
                // logged here instead of crashing the app.
                LogUtils.logCrashlytics(TAG, "navigate exception", e.getMessage());
            }
        });

        _binding.ivPicture.setOnLongClickListener(v -> {
            if (_binding.getUser() != null) {
                LogUtils.toast(_binding.getUser().getLogin(), Toast.LENGTH_LONG);
            }

            // Returning true consumes the long press, so no click follows it.
            return true;

        });
    }

    private void onDeliveryDriverUpdated(DeliveryDriver deliveryDriver) {
        // Ignores null updates, which leaves the last driver shown on screen.
        if (deliveryDriver == null) {
            return;
        }

        _binding.setUser(deliveryDriver);
    }
}
