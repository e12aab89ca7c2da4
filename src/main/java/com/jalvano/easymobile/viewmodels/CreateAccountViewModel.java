/*
 * Creates a temporary delivery driver account from a filled form and a scanned code. getForm must
 * run first, because it creates the form and stores the code that validateForm requires.
 * validateForm then hashes the password, sends the driver to the repository, and posts either the
 * driver paired with the returned string or null. Subscriptions are disposed when the object is
 * finalized.
 */
package com.jalvano.easymobile.viewmodels;

import android.util.Pair;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatra.log.LogUtils;
import com.valdatra.utils.StringUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.datasource.DeliveryDriverRepository;
import com.jalvano.easymobile.models.entities.DeliveryDriver;
import com.jalvano.easymobile.models.viewdata.CreateOrEditUserForm;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CreateAccountViewModel {
    private static final String TAG = CreateAccountViewModel.class.getSimpleName();

    private CompositeDisposable _compositeDisposable = new CompositeDisposable();
    private DeliveryDriverRepository _deliveryDriverRepository;
    private CreateOrEditUserForm _form;
    private String _scannedCode;

    @Inject
    public CreateAccountViewModel(DeliveryDriverRepository deliveryDriverRepository) {
        _deliveryDriverRepository = deliveryDriverRepository;
    }

    /**
     * The form is created on the first call and reused after that, while the scanned code is
     * replaced on every call.
     */
    public CreateOrEditUserForm getForm(String scannedCode) {
        if (_form == null)
            _form = new CreateOrEditUserForm();

        _scannedCode = scannedCode;
        return _form;
    }

    public String getScannedCode() {
        return _scannedCode;
    }

    public LiveData<Pair<DeliveryDriver, String>> validateForm() {
        MutableLiveData<Pair<DeliveryDriver, String>> data = new MutableLiveData<>();
        // If validateForm is called before getForm, or with a null code, it posts null and logs
        // instead of sending anything.
        if (_form == null || _scannedCode == null) {
            data.setValue(null);
            LogUtils.logCrashlytics(TAG, "validateForm unexpected error", "validateForm with no scanned code");
            return data;
        }

        if (!_form.validate()) {
            data.setValue(null);
            return data;
        }

        // The plain password is kept so it can be put back if account creation fails.
        String oldPassword = _form.getDriver().getPassword();
        // The form's driver is sent with the MD5 hash in place of the plain password, and on
        // success the form keeps the hash.
        _form.getDriver().setPassword(StringUtils.md5(_form.getDriver().getPassword()));
        Disposable disposable = _deliveryDriverRepository.createTempDeliveryDriver(_scannedCode, _form.getDriver())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // Pairs the submitted driver with the string data returned by the
                        // repository.
                        data.setValue(new Pair<>(_form.getDriver(), result.getData()));
                    } else {
                        if (result.hasError()) {
                            LogUtils.logCrashlytics(TAG, "validateForm createTemDeliveryDriver error", result.getError().getMessage());
                            // Error code -1 gets the generic message; any other code shows the
                            // error's own message.
                            if (result.getError().getErrorCode() != -1) {
                                LogUtils.toast(result.getError().getMessage(), Toast.LENGTH_LONG);
                            } else {
                                LogUtils.toast(R.string.error_occured, Toast.LENGTH_LONG);
                            }
                        }
                        _form.getDriver().setPassword(oldPassword);
                        data.setValue(null);
                    }
                }, error -> {
                    LogUtils.logCrashlytics(TAG, "createTempDeliveryDriver exception", error.getMessage());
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
