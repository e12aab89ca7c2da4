/*
 * Exposes the logged-in user's delivery driver as LiveData. The value is read once from the login
 * repository when the view model is built and is not refreshed afterwards.
 */
package com.jalvano.easymobile.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalvano.easymobile.datasource.DeliveryDriverRepository;
import com.jalvano.easymobile.datasource.LoginRepository;
import com.jalvano.easymobile.models.entities.DeliveryDriver;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ProfileViewModel
{
    private static final String TAG = "ProfileViewModel";
    private LoginRepository _loginRepository;
    private DeliveryDriverRepository _driverRepository;

    private CompositeDisposable _compositeDisposable = new CompositeDisposable();

    private MutableLiveData<DeliveryDriver> _user = new MutableLiveData<>();

    @Inject
    public ProfileViewModel(LoginRepository loginRepository, DeliveryDriverRepository driverRepository)
    {
        _loginRepository = loginRepository;
        _driverRepository = driverRepository;
        // getLoggedInUser() is dereferenced without a null check, so a logged-in user must exist
        // when the view model is constructed.
        _user.setValue(loginRepository.getLoggedInUser().getDeliveryDriver());
    }

    public LiveData<DeliveryDriver> getDeliveryDriver()
    {
        // Returns the same LiveData each time; its value is the driver captured at construction.
        return _user;
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();

        _compositeDisposable.dispose();
    }
}
