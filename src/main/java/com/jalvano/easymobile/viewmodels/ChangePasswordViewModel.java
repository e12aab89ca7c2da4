/*
 * Runs a password change for the form it owns. validateForm checks the form locally, calls the
 * login repository, and reports the outcome as a Boolean through a new LiveData on each call.
 * Subscriptions are collected so they can be disposed when the object is finalized.
 */
package com.jalvano.easymobile.viewmodels;

import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.datasource.LoginRepository;
import com.jalvano.easymobile.models.viewdata.ChangePasswordForm;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ChangePasswordViewModel {
    private static final String TAG = ChangePasswordViewModel.class.getSimpleName();

    /**
     * The form is created once and handed out by getForm, so the UI fills the same instance that
     * validateForm checks.
     */
    private ChangePasswordForm _form = new ChangePasswordForm();
    protected CompositeDisposable _compositeDisposable = new CompositeDisposable();
    private LoginRepository _loginRepository;

    @Inject
    public ChangePasswordViewModel(LoginRepository loginRepository) {
        _loginRepository = loginRepository;
    }

    public ChangePasswordForm getForm() {
        return _form;
    }

    /**
     * @return LiveData object with Boolean data that is true if password was successfully changed
     */
    public LiveData<Boolean> validateForm() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        if (_form == null) {
            data.setValue(false);
            return data;
        }

        // If local validation fails, false is posted without any repository call.
        if (!_form.validate()) {
            data.setValue(false);
            return data;
        }

        // No scheduler is set here, so results arrive on whatever thread the repository emits on,
        // and setValue must run on the main thread.
        Disposable disposable = _loginRepository.changePassword(_form)
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        data.setValue(true);
                    } else {
                        if (result.hasError()) {
                            LogUtils.logCrashlytics(TAG, "changePassword error", result.getError().getMessage());
                            // An error code of -1 is only logged; any other code also shows its
                            // message to the user.
                            if (result.getError().getErrorCode() != -1) {
                                LogUtils.toast(result.getError().getMessage(), Toast.LENGTH_LONG);
                            }
                        }
                        data.setValue(false);
                    }
                }, error -> {
                    // Stream failures always show the generic error text, unlike result errors,
                    // whose own message is shown.
                    LogUtils.logCrashlytics(TAG, "changePassword exception", error.getMessage());
                    LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                    data.setValue(false);
                });
        _compositeDisposable.add(disposable);
        return data;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        _compositeDisposable.dispose();
    }
}
