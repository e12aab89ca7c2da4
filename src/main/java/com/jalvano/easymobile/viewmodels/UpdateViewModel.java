/*
 * Returns the latest version name announced in the logged-in user's global parameters, taken from
 * LoginRepository, when it is newer than this build.
 */
package com.jalvano.easymobile.viewmodels;

import com.jalvano.easymobile.datasource.LoginRepository;
import com.jalvano.easymobile.models.GlobalParameters;
import com.jalvano.easymobile.models.LoggedInUser;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UpdateViewModel {
    private static final String TAG = UpdateViewModel.class.getSimpleName();

    private final LoginRepository _loginRepository;

    @Inject
    public UpdateViewModel(LoginRepository loginRepository) {
        _loginRepository = loginRepository;
    }

    public String checkNewVersionAvailable() {
        String newVersionName = null;
        GlobalParameters globalParameters;
        LoggedInUser user = _loginRepository.getLoggedInUser();
        // Null is returned when no one is logged in or the user has no parameters. For example, a
        // last version code of 43 returns its name, while 42 or less returns null.
        if (user != null && (globalParameters = user.getGlobalParameters()) != null) {
            // 42 is the version code of this build
            if (globalParameters.getLastVersionCode() > 42)
                newVersionName = globalParameters.getLastVersionName();
        }

        return newVersionName;
    }
}
