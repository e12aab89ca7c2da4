package com.jalvano.easymobile.datasource.remote.models.request;

import com.jalvano.easymobile.application.EasyMobileApplication;

public abstract class BaseRequest {
    // We want to set the _wsToken in each DAO request call typed by BaseRequest
    protected String _wsToken;

    public BaseRequest() {
        // If there is a currently logged in user
        if (EasyMobileApplication.getInstance().getLoggedInUser() != null) {
            _wsToken = EasyMobileApplication.getInstance().getLoggedInUser().getToken();
        }
        // Otherwise fall back to the last logged user
        else if (EasyMobileApplication.getComponent().loginRepository().getLastLoggedUser() != null) {
            _wsToken = EasyMobileApplication.getComponent().loginRepository().getLastLoggedUser().getToken();
        }
    }

}
