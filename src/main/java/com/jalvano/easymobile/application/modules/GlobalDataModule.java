/*
 * Dagger module for app-level values. The logged-in user comes from the login repository and feeds
 * both the global parameters and the current delivery round, so those bindings need a logged-in
 * user. The location provider is built once per component, and the device UUID is read from global
 * preferences, or generated and saved on first use.
 */
package com.jalvano.easymobile.application.modules;

import android.content.Context;

import com.valdatra.utils.PreferencesUtils;
import com.valdatra.utils.context.ApplicationContextHolder;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.LoginRepository;
import com.jalvano.easymobile.location.FusedLocationProvider;
import com.jalvano.easymobile.location.LocationProvider;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.GlobalParameters;
import com.jalvano.easymobile.models.LoggedInUser;

import dagger.Module;
import dagger.Provides;

import java.util.UUID;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class GlobalDataModule {
    /**
     * Preference key under which the UUID persists; changing it makes existing installs generate a
     * new id.
     */
    private static final String UUID_KEY = "UUID";

    @Provides
    Context provideApplicationContext() {
        return EasyMobileApplication.getInstance();
    }

    @Provides
    LoggedInUser provideLoggedInUser(LoginRepository loginRepository) {
        // Unscoped, so every request reads the repository again; a null result fails Dagger's null
        // check because the binding is not nullable.
        return loginRepository.getLoggedInUser();
    }

    @Provides
    GlobalParameters provideGlobalParameters(LoggedInUser user) {
        // Depends on the user binding, so it can only be resolved while a user is logged in.
        return user.getGlobalParameters();
    }

    @Provides
    DeliveryRound provideCurrentDeliveryRound(DeliveryRepository deliveryRepository, LoggedInUser user) {
        // Unscoped: each injection calls getCurrentOrNewDeliveryRoundForDriver again with the
        // current user's driver.
        return deliveryRepository.getCurrentOrNewDeliveryRoundForDriver(user.getDeliveryDriver());
    }

    @Provides @Singleton
    LocationProvider provideLocationProvider(GlobalParameters globalParams) {
        // Takes its context from ApplicationContextHolder, not from the Context binding above; as
        // a singleton it is built with the GlobalParameters present on first request and kept
        // until the component is rebuilt.
        Context context = ApplicationContextHolder.getInstance().getContext();

        return new FusedLocationProvider(context, globalParams);
    }

    @Provides
    @Named("uuid")
    @Singleton
    String provideUUID() {
        // Example: on first launch the read returns null, a random UUID string is stored; later
        // launches read that stored string, and @Singleton computes it once per component.
        String str = PreferencesUtils.readStringFromGlobalPrefs(UUID_KEY, null);

        if (str == null) {
            str = UUID.randomUUID().toString();
            PreferencesUtils.writeStringInGlobalPrefs(UUID_KEY, str);
        }
        return str;
    }
}
