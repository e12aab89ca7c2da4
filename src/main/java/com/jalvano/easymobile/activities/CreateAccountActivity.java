/*
 * Registers a delivery driver in two stages. A QR scan fragment passes each scanned code to
 * onBarcodeDetected, which pulls a "digits/digits" token from it, binds the form the view model
 * builds for that token and moves the switcher to the form. Save asks the view model to validate
 * and observes the LiveData it returns. A non-null driver in the result opens the welcome page,
 * whose start button sends the login and typed password back to the caller and finishes. The
 * loading flag is set on save and cleared when the validation result arrives.
 */
package com.jalvano.easymobile.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.ActivityCreateAccountBinding;
import com.jalvano.easymobile.fragments.QRScanFragment;
import com.jalvano.easymobile.models.entities.DeliveryDriver;
import com.jalvano.easymobile.viewmodels.CreateAccountViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class CreateAccountActivity extends AppCompatActivity {

    private static final String TAG = "CreateAccountActivity";
    private ActivityCreateAccountBinding _binding;

    @Inject
    CreateAccountViewModel _viewModel;

    @Override
    protected void onCreate(Bundle saveInstance) {

        // Injection runs before anything else, so _viewModel is set for every listener wired
        // below.
        EasyMobileApplication.getComponent().inject(this);

        super.onCreate(saveInstance);

        _binding = DataBindingUtil.setContentView(this, R.layout.activity_create_account);

        // Cancel steps the switcher back to the child it showed before onBarcodeDetected advanced
        // it, returning to the scanner.
        _binding.btCancel.setOnClickListener(v ->
        {
            _binding.switcher.showPrevious();
            _binding.formSwitcher.clearFocus();
        });

        // The layout must hold a QRScanFragment with this id; if the lookup returns null, the next
        // call throws a NullPointerException.
        QRScanFragment scanFragment = (QRScanFragment) getSupportFragmentManager().findFragmentById(R.id.QRScan_fragment);
        scanFragment.setBarcodeListener(this::onBarcodeDetected);

        _binding.btSave.setOnClickListener(v -> onValidateClicked());
        _binding.etBirthdate.setOnClickListener(v -> displayBirthdayDatePicker());
        _binding.cbShowPassword.setOnCheckedChangeListener(this::onPasswordVisibleCheckedChanged);
        _binding.cbShowConfirmPassword.setOnCheckedChangeListener(this::onPasswordVisibleCheckedChanged);
    }

    private void onValidateClicked()
    {
        // The flag stays true until onFormValidationResult clears it.
        _binding.setIsLoading(true);
        _viewModel.validateForm().observe(this, this::onFormValidationResult);
    }


    private void onPasswordVisibleCheckedChanged(View v, boolean checked)
    {
        // Both checkboxes share this handler, and the source view picks the field: any view other
        // than cbShowPassword maps to the confirm field.
        EditText field = (v == _binding.cbShowPassword ? _binding.etPassword : _binding.etConfirmPassword);

        field.setTransformationMethod(checked ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    public void onBarcodeDetected(String code)
    {
        // matches() needs the whole code to fit, so the code must end in the two numbers. For
        // example, a code ending in "/download/12/34" yields "12/34".
        Pattern handleCheckPattern = Pattern.compile(".*/download/(\\d+/\\d+)");

        Matcher matcher = handleCheckPattern.matcher(code);

        // Codes that do not match are dropped, and the scanner stays visible.
        if(!matcher.matches())
            return;

        String handleCheck = matcher.group(1);


        // The form is bound before showNext so the form page already shows its data when it
        // appears.
        _binding.setForm(_viewModel.getForm(handleCheck));
        _binding.switcher.showNext();
    }

    private void displayBirthdayDatePicker()
    {
        // This reads the form bound by onBarcodeDetected. With no birthday set, the calendar keeps
        // the current date.
        Date birthdayDate = _binding.getForm().getDriver().getBirthdayDate();

        Calendar calendar = Calendar.getInstance();

        if(birthdayDate != null)
            calendar.setTime(birthdayDate);

        // Calendar.MONTH is zero-based like the picker's month argument, so it is passed through
        // unchanged.
        DatePickerDialog datePicker = new DatePickerDialog(this,
                R.style.DatePickerDialogTheme,
                (view, year, month, day) ->
                {
                    // The picker's month is zero-based, hence month+1. Output is day/month/year
                    // without padding: year 2000, month index 2, day 5 gives "5/3/2000".
                    String formattedDate = String.format("%d/%d/%d", day, month+1, year);

                    _binding.etBirthdate.setText(formattedDate);
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));

        datePicker.show();
    }

    /**
     * first is the validated driver, and second is shown as the company name.
     */
    private void onFormValidationResult(Pair<DeliveryDriver, String> result)
    {
        _binding.setIsLoading(false);

        // With no driver the form stays visible, and only the loading flag has been reset.
        if(result == null || result.first == null)
            return;


        _binding.welcome.setLogin(result.first.getLogin());
        _binding.welcome.setCompany(result.second);
        _binding.formSwitcher.showNext();
        // The password is read from the field when start is clicked.
        // LoginActivity.onActivityResult treats RESULT_CANCELED together with these extras as the
        // signal to log in.
        _binding.welcome.btStart.setOnClickListener(v ->
        {
            setResult(RESULT_CANCELED, LoginActivity.generateCredentialsData(result.first.getLogin(),
                    _binding.etPassword.getText().toString()));
            finish();
        });
    }

    @Override
    public void onBackPressed()
    {
        // Back press reports code 16 with no data, so LoginActivity's auto-login branch, which
        // needs RESULT_CANCELED and data, is skipped.
        setResult(16);
        super.onBackPressed();
    }
}
