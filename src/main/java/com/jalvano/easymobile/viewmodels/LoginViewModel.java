/*
 * Handles the login screen. It validates the username into a form-state LiveData, logs in through
 * the repository with the password hashed by StringUtils.md5, and publishes the result. When a
 * different driver logs in than the last one, the local packages and slips are deleted before the
 * result is published. It also reads the last login for prefill and posts the String reply of
 * forgotPassword.
 */
package com.jalvano.easymobile.viewmodels;

import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatra.log.LogUtils;
import com.valdatra.utils.StringUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.datasource.LoginRepository;
import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.models.viewdata.LoginFormState;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginViewModel {

    private static final String TAG = LoginViewModel.class.getSimpleName();

    private EasyMobileDatabase _database;
    private LoginRepository _loginRepository;
    private MutableLiveData<LoginFormState> _loginFormState = new MutableLiveData<>();
    private MutableLiveData<Result<LoggedInUser>> _loginResult = new MutableLiveData<>();

    @Inject
    public LoginViewModel(LoginRepository loginRepository, EasyMobileDatabase database) {
        this._loginRepository = loginRepository;
        _database = database;
    }

    public String getDefaultLogin() {
        return _loginRepository.getLastLoggedUserLogin();
    }

    public LiveData<LoginFormState> getLoginFormState() {
        return _loginFormState;
    }

    public LiveData<Result<LoggedInUser>> getLoginResult() {
        return _loginResult;
    }

    /**
     * The previous user is read before the login call so it can be compared with the new one. Only
     * the username is checked locally; an invalid one posts a form state and skips the login.
     */
    public void login(String username, String password) {
        if (validateCredentials(username, password)) {
            LoggedInUser lastLoggedUser = _loginRepository.getLastLoggedUser();
            _loginRepository.login(username, StringUtils.md5(password))
                    .flatMap(result -> {
                        LoggedInUser loggedUser = result.getData();
                        // another driver logs in: clear the previous driver's packages and slips
                        if (lastLoggedUser != null && loggedUser != null && lastLoggedUser.getIdDeliveryDriver() != loggedUser.getIdDeliveryDriver()) {

                            // andThen runs the slip delete only after the package delete
                            // completes; toSingleDefault then re-emits the login result.
                            return _database.packageDao().deleteAll()
                                    .andThen(_database.slipDao().deleteAll())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .toSingleDefault(result);
                        }
                        return Single.just(result);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> {
                                _loginResult.setValue(result);
                            },
                            e -> {
                                LogUtils.logCrashlytics(TAG, "login exception", e.getMessage());
                                // A thrown error is wrapped in a Result, so observers get success
                                // and failure through the same LiveData.
                                _loginResult.setValue(new Result<>(e));
                            });
        }
    }

    private void switchServer() {
    }

    /**
     * Posts an error form state for an invalid username, or a valid form state otherwise, and
     * returns the same verdict.
     */
    public boolean validateCredentials(String username, String password) {
        if (!isUserNameValid(username)) {
            _loginFormState.setValue(new LoginFormState(R.string.invalid_username, null));
        } else {
            _loginFormState.setValue(new LoginFormState(true));
            return true;
        }
        return false;
    }

    /**
     * Posts the repository's reply, or a generic error text on failure; setValue needs the reply
     * on the main thread.
     */
    public LiveData<String> forgotPassword(String email) {

        MutableLiveData<String> liveData = new MutableLiveData<>();

        _loginRepository.forgotPassword(email)
                .subscribe(
                        liveData::setValue,
                        e -> {
                            liveData.setValue(StringUtils.getString(R.string.error_occured));
                        });

        return liveData;
    }

    /**
     * Null is invalid. A name containing '@' must match Android's email pattern; any other name
     * must be non-blank. Example: "x@" fails and " abc " passes.
     */
    private boolean isUserNameValid(String username) {
        if (username == null) {
            return false;
        }
        if (username.contains("@")) {
            return Patterns.EMAIL_ADDRESS.matcher(username).matches();
        } else {
            return !username.trim().isEmpty();
        }
    }
}
