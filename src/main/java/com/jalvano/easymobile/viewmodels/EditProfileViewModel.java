/*
 * Holds an editable form built from the logged-in driver. On validateForm it checks the form
 * locally and then sends the driver to the repository, reporting the outcome as a Boolean
 * LiveData. Failures are logged and shown in a toast, except errors with code -1, which are only
 * logged.
 */
package com.jalvano.easymobile.viewmodels;

import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.datasource.DeliveryDriverRepository;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class EditProfileViewModel {

    private static final String TAG = EditProfileViewModel.class.getSimpleName();

    private CreateOrEditUserForm _form;
    private DeliveryDriverRepository _deliveryDriverRepository;
    private CompositeDisposable _compositeDisposable = new CompositeDisposable();

    @Inject
    public EditProfileViewModel(LoggedInUser loggedUser, DeliveryDriverRepository deliveryDriverRepository) {
        _deliveryDriverRepository = deliveryDriverRepository;
        // The form is built once, at construction, from the driver of the injected user.
        _form = new CreateOrEditUserForm(loggedUser.getDeliveryDriver());
    }

    public CreateOrEditUserForm getForm() {
        return _form;
    }

    /**
     * Posts false at once for a null form or a failed local check; otherwise the answer arrives
     * after the repository call. A successful result gives true. A failed result gives false, with
     * a toast unless its code is -1. A thrown error gives false with a generic toast.
     */
    public LiveData<Boolean> validateForm() {

        MutableLiveData<Boolean> success = new MutableLiveData<>();

        if (_form == null) {
            success.setValue(false);
            return success;
        }

        boolean valid = _form.validate();
        if (valid) {
            // The callbacks use setValue, so the repository's stream has to emit on the main
            // thread.
            Disposable disposable = _deliveryDriverRepository.updateDeliveryDriverInfo(_form.getDriver()).
                    subscribe(result -> {
                        if (result.isSuccess()) {
                            success.setValue(true);
                        } else {
                            if (result.hasError()) {
                                LogUtils.logCrashlytics(TAG, "validateForm updateDeliveryDriverInfo error", result.getError().getMessage());
                                // errors with code -1 are not shown to the user
                                if (result.getError().getErrorCode() != -1) {
                                    LogUtils.toast(result.getError().getMessage(), Toast.LENGTH_LONG);
                                }
                            }
                            success.setValue(false);
                        }
                    }, e -> {
                        LogUtils.logCrashlytics(TAG, "updateDeliveryDriverInfo exception", e.getMessage());
                        LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                        success.setValue(false);
                    });

            _compositeDisposable.add(disposable);
        } else {
            success.setValue(false);
        }
        return success;
    }
}
