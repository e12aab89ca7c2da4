/*
 * Handles sign-in. The username comes prefilled from the view model, and login, started by the
 * button or the keyboard's done action, shows a spinner and hands both fields to the view model.
 * Replies arrive through two LiveData observed in onCreate: form state sets field errors and hides
 * the spinner when the data is invalid, and login result shows a toast and, on success, opens
 * MainActivity and finishes. Create account starts CreateAccountActivity for a result, and
 * returned credentials fill the fields and start a login. Other entry points open the
 * forgot-password dialog and, by long press on the version text, the server dialog.
 */
package com.jalvano.easymobile.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.databinding.ActivityLoginBinding;
import com.jalvano.easymobile.fragments.dialog.ForgotPasswordDialogFragment;
import com.jalvano.easymobile.fragments.dialog.MessageDialogFragment;
import com.jalvano.easymobile.fragments.dialog.SwitchServerDialogFragment;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.models.viewdata.LoginFormState;
import com.jalvano.easymobile.viewmodels.LoginViewModel;

import javax.inject.Inject;

public class LoginActivity extends AppCompatActivity implements View.OnLongClickListener{

    private final static String TAG = "LoginActivity";

    private ActivityLoginBinding _binding;

    /**
     * onActivityResult matches this code to recognise the reply from CreateAccountActivity.
     */
    private static final int REQUEST_CREATE_ACCOUNT = 1;

    /**
     * These keys are shared by generateCredentialsData and onActivityResult, so both sides must
     * use the same constants.
     */
    private static final String EXTRA_CREDENTIALS_LOGIN = "Login";
    private static final String EXTRA_CREDENTIALS_PASSWORD = "Password";

    /**
     * It is static so CreateAccountActivity can build its result intent without a LoginActivity
     * instance.
     */
    public static Intent generateCredentialsData(String login, String pwd)
    {
        Intent intent = new Intent();

        intent.putExtra(EXTRA_CREDENTIALS_LOGIN, login);
        intent.putExtra(EXTRA_CREDENTIALS_PASSWORD, pwd);

        return intent;
    }

    @Inject
    LoginViewModel _loginViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        EasyMobileApplication.getComponent().inject(this);

        super.onCreate(savedInstanceState);

        _binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        _binding.tvVersion.setText("V1.7.0(42)");

        // Both observers are tied to this activity's lifecycle, so LiveData stops delivering to
        // them once it is destroyed.
        _loginViewModel.getLoginFormState().observe(this, this::onFormStateChanged);
        _loginViewModel.getLoginResult().observe(this, this::onLoginResult);

        //Pre-set the logged in user
        _binding.etUsername.setText(_loginViewModel.getDefaultLogin());

        _binding.etPassword.setOnEditorActionListener(this::onEditorAction);
        _binding.cbShowPassword.setOnCheckedChangeListener(this::onShowPasswordCheckedChanged);
        _binding.btLogin.setOnClickListener(v -> login());
        _binding.btCreateAccount.setOnClickListener(v -> startCreateAccountActivity());
        _binding.btForgotPassword.setOnClickListener(v -> onForgotPasswordClicked());
        _binding.tvVersion.setOnLongClickListener(this);
    }

    private void login()
    {
        // The spinner is hidden again by onFormStateChanged when the form is invalid, or by
        // onLoginResult.
        _binding.pbLoading.setVisibility(View.VISIBLE);
        _loginViewModel.login(_binding.etUsername.getText().toString(),
                _binding.etPassword.getText().toString());
    }

    private void onFormStateChanged(LoginFormState loginFormState)
    {
        if (loginFormState == null) {
            return;
        }

        // Errors are only set here. A field keeps its old error when the new state reports none.
        if (loginFormState.getUsernameError() != null) {
            _binding.etUsername.setError(getString(loginFormState.getUsernameError()));
        }

        if (loginFormState.getPasswordError() != null) {
            _binding.etPassword.setError(getString(loginFormState.getPasswordError()));
        }

        //Stop loading if form shows errors
        if(!loginFormState.isDataValid())
            _binding.pbLoading.setVisibility(View.GONE);
    }

    private void onLoginResult(Result<LoggedInUser> loginResult)
    {
        if (loginResult == null)
            return;

        // Error and success are checked separately, so a result carrying both would show the toast
        // and also proceed.
        _binding.pbLoading.setVisibility(View.GONE);

        if (loginResult.getError() != null)
            showLoginFailed(loginResult.getError().getMessage());

        if (loginResult.isSuccess() && loginResult.getData() != null)
            updateUiWithUser(loginResult.getData());
    }

    private void updateUiWithUser(LoggedInUser model) {
        String welcome = getString(R.string.welcome) + " " + model.getLogin();

        Toast.makeText(getApplicationContext(), welcome, Toast.LENGTH_LONG).show();

        // The result is set before MainActivity starts and this activity finishes, so the caller
        // receives RESULT_OK.
        setResult(RESULT_OK);

        Intent mainActivityIntent = new Intent(this, MainActivity.class);

        startActivity(mainActivityIntent);

        finish();
    }

    private void showLoginFailed(String errorString) {
        Toast.makeText(getApplicationContext(), errorString, Toast.LENGTH_SHORT).show();
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            login();
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs after login starts.
        return false;
    }

    private void onShowPasswordCheckedChanged(CompoundButton button, boolean isChecked)
    {
        if(isChecked)
        {
            _binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        else
        {
            _binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void onForgotPasswordClicked()
    {
        // One observer serves every request. It hides the spinner and shows the server's reply
        // text in a message dialog.
        Observer<String> observer = msg -> {
            _binding.pbLoading.setVisibility(View.GONE);
            new MessageDialogFragment(R.string.forgot_password_title, msg, 6000)
                    .show(getSupportFragmentManager(), "forgot_password_result");
        };

        ForgotPasswordDialogFragment dialog = new ForgotPasswordDialogFragment((mail) ->
        {
            _binding.pbLoading.setVisibility(View.VISIBLE);
            // Each submitted address observes a new LiveData from forgotPassword, tied to this
            // activity's lifecycle.
            _loginViewModel.forgotPassword(mail).observe(this, observer);
        });

        dialog.show(getSupportFragmentManager(), "forgot_password");
    }


    private void startCreateAccountActivity()
    {
        Intent intent = new Intent(this, CreateAccountActivity.class);

        startActivityForResult(intent, REQUEST_CREATE_ACCOUNT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_CREATE_ACCOUNT)
        {
            // RESULT_CANCELED with data is CreateAccountActivity's success signal. Its back press
            // sends code 16, and a plain cancel carries no data.
            if(resultCode == RESULT_CANCELED && data != null)
            {
                String login = data.getStringExtra(EXTRA_CREDENTIALS_LOGIN);
                String password = data.getStringExtra(EXTRA_CREDENTIALS_PASSWORD);

                if(login == null || password == null)
                    return;

                // This guard stops a result from writing into a layout that has not been set.
                if(_binding == null)
                    return;

                _binding.etUsername.setText(login);
                _binding.etPassword.setText(password);

                // The login then runs exactly as if the user had typed the returned credentials.
                login();
            }
        }
    }


    @Override
    public boolean onLongClick(View v)
    {
        // Only tvVersion is registered, but the check keeps other views from opening the dialog.
        if(v != _binding.tvVersion)
            return false;

        new SwitchServerDialogFragment().show(getSupportFragmentManager(), "switch_server_dial");

        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
