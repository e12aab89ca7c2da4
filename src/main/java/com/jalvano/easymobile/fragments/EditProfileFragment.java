/*
 * Shows an editable profile form and saves it. Dagger fills the view model field in onCreate.
 * onCreateView inflates the data-bound layout and titles the header with the label of the current
 * navigation destination. onViewCreated binds the view model's form object to the layout and wires
 * the birthdate and save clicks. Saving sets a loading flag, waits for the view model's validation
 * result, and pops back to the previous screen on success.
 */
package com.jalvano.easymobile.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.FragmentEditProfileBinding;
import com.jalvano.easymobile.viewmodels.EditProfileViewModel;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class EditProfileFragment extends Fragment {

    @Inject
    EditProfileViewModel _editProfileViewModel;

    private FragmentEditProfileBinding _binding;

    private static final String TAG = "EditProfileFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The view model field is filled here, so it is set before onViewCreated reads it.
        EasyMobileApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);

        // Configure header
        NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        // The title comes from the navigation destination currently shown in the activity's nav
        // host, not from this layout.
        _binding.header.tvTitle.setText(navController.getCurrentDestination().getLabel());

        return _binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        _binding.setForm(_editProfileViewModel.getForm());

        _binding.btSave.setOnClickListener(v -> onValidateClicked());

        _binding.etBirthdate.setOnClickListener(v -> displayBirthdayDatePicker());
    }

    /**
     * Display a date picker dialog, filling widget date.
     */
    private void displayBirthdayDatePicker(){
        // When the form has no birthday yet, the calendar keeps its default of the current date,
        // and the picker opens there.
        Date date = _binding.getForm().getDriver().getBirthdayDate();

        // Get current form date
        Calendar gc = Calendar.getInstance();
        if(date != null) {
            gc.setTime(date);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DatePickerDialogTheme,(view, year, month, day) -> {
            // The picker's month is zero-based, so day 5 with month index 2 is written as "5/3/"
            // followed by the year; day and month are not zero-padded.
            String str = String.format("%d/%d/%d", day, month+1,year);
            _binding.etBirthdate.setText(str);
        }, gc.get(Calendar.YEAR), gc.get(Calendar.MONTH), gc.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    /**
     * Validate and save form
     */
    private void onValidateClicked(){
        _binding.setIsLoading(true);
        // The loading flag stays on until the view model's observable result emits. The observer
        // is tied to the view lifecycle, so it stops with the view. A false result clears the flag
        // and keeps the user on this screen.
        _editProfileViewModel.validateForm().observe(getViewLifecycleOwner(), done -> {
            _binding.setIsLoading(false);
            if(done){
                LogUtils.toast(R.string.edit_success, Toast.LENGTH_LONG);
                NavController navController = Navigation.findNavController(_binding.getRoot());
                // On success, the user returns to the previous destination on the back stack.
                navController.popBackStack();
            }
        });
    }
}
