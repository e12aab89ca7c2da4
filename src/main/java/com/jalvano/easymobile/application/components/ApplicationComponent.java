/*
 * Dagger component for the app-wide object graph, assembled from the global data, network and
 * database modules. The inject methods fill the @Inject fields of the listed activities,
 * fragments, dialogs and workers, which the platform instantiates itself and so cannot receive
 * dependencies by constructor. The accessor methods let other code pull single objects out of the
 * same graph, as EasyMobileApplication does for the login repository and the device UUID.
 */
package com.jalvano.easymobile.application.components;

import com.jalvano.easymobile.activities.CreateAccountActivity;
import com.jalvano.easymobile.activities.LoginActivity;
import com.jalvano.easymobile.activities.MainActivity;
import com.jalvano.easymobile.activities.SplashScreenActivity;
import com.jalvano.easymobile.application.modules.DatabaseModule;
import com.jalvano.easymobile.application.modules.GlobalDataModule;
import com.jalvano.easymobile.application.modules.NetworkModule;
import com.jalvano.easymobile.datasource.LoginRepository;
import com.jalvano.easymobile.datasource.remote.DeliveryDataSource;
import com.jalvano.easymobile.datasource.remote.MediaDataSource;
import com.jalvano.easymobile.fragments.EditProfileFragment;
import com.jalvano.easymobile.fragments.HomeFragment;
import com.jalvano.easymobile.fragments.PackagesFragment;
import com.jalvano.easymobile.fragments.ProfileFragment;
import com.jalvano.easymobile.fragments.QRScanFragment;
import com.jalvano.easymobile.fragments.ScanFragment;
import com.jalvano.easymobile.fragments.SlipsFragment;
import com.jalvano.easymobile.fragments.SnapPodFragment;
import com.jalvano.easymobile.fragments.TourMapFragment;
import com.jalvano.easymobile.fragments.dialog.ChangePasswordDialogFragment;
import com.jalvano.easymobile.fragments.dialog.ConfirmUnscheduledPackagesDialogFragment;
import com.jalvano.easymobile.fragments.dialog.SelectPackageDialogFragment;
import com.jalvano.easymobile.fragments.dialog.SelectShopDialogFragment;
import com.jalvano.easymobile.fragments.dialog.StartUnscheduledDeliveryDialogFragment;
import com.jalvano.easymobile.fragments.dialog.SwitchServerDialogFragment;
import com.jalvano.easymobile.location.LocationProvider;
import com.jalvano.easymobile.work.DownloadWorker;
import com.jalvano.easymobile.work.WsWorker;

import dagger.Component;

import io.reactivex.subjects.Subject;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = {GlobalDataModule.class, NetworkModule.class, DatabaseModule.class})
public interface ApplicationComponent {
    // Dagger chooses the overload by the argument's static type; passing a subclass of a listed
    // type fills only the fields declared on the listed type.
    void inject(LoginActivity loginActivity);
    void inject(CreateAccountActivity createAccountActivity);
    void inject(SplashScreenActivity splashScreenActivity);
    void inject(MainActivity mainActivity);
    void inject(HomeFragment homeFragment);
    void inject(ScanFragment scanFragment);
    void inject(PackagesFragment packagesFragment);
    void inject(StartUnscheduledDeliveryDialogFragment startUnscheduledDeliveryDialogFragment);
    void inject(ConfirmUnscheduledPackagesDialogFragment confirmUnscheduledPackagesDialogFragment);
    void inject(SlipsFragment slipsFragment);
    void inject(SelectPackageDialogFragment selectPackageDialogFragment);
    void inject(DownloadWorker downloadWorker);
    void inject(QRScanFragment qrScanFragment);
    void inject(SnapPodFragment snapPodFragment);
    void inject(ProfileFragment profileFragment);
    void inject(EditProfileFragment editProfileFragment);
    void inject(TourMapFragment tourMapFragment);
    void inject(WsWorker wsWorker);
    void inject(SelectShopDialogFragment selectShopDialogFragment);
    void inject(ChangePasswordDialogFragment changePasswordDialogFragment);
    void inject(SwitchServerDialogFragment switchServerDialogFragment);

    // Accessors serve code outside the inject targets; each call resolves the binding through the
    // same graph.
    LocationProvider locationProvider();
    LoginRepository  loginRepository();

    MediaDataSource mediaDataSource();
    DeliveryDataSource deliveryDataSource();

    // The qualifier, not the method name, selects the binding, so it must match the @Named on the
    // provider, here GlobalDataModule.provideUUID.
    @Named("uuid")
    String uuid();

    // Returns the String bound under the wsToken qualifier; only the qualifier and return type
    // matter to Dagger, not the getter name.
    @Named("wsToken")
    String getWsToken();

    // A Subject both accepts Throwables and can be subscribed to, so holders can publish
    // forbidden-user errors and listen for them on one stream.
    @Named("UserForbiddenStream")
    Subject<Throwable> userForbiddenStream();
}
