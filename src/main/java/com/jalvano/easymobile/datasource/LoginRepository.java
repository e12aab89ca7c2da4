/*
 * Manages the signed-in user. Login makes a credential call and then a token call through the data
 * source. Only a successful token call sets the in-memory user and saves it to global preferences
 * under a single key. The saved copy lets tryLoginLastUser and refreshToken work in a later
 * session, and logout clears both the in-memory and saved copies. Password change and account
 * deletion need an in-memory user and otherwise return an error Single. Server failures mostly
 * become Result values rather than stream errors, and most public streams deliver on the Android
 * main thread.
 */
package com.jalvano.easymobile.datasource;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valdatra.utils.PreferencesUtils;
import com.valdatra.utils.StringUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.datasource.remote.AuthenticationDataSource;
import com.jalvano.easymobile.datasource.remote.models.request.ChangePasswordRequest;
import com.jalvano.easymobile.datasource.remote.models.response.result.AuthenticationResult;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.models.viewdata.ChangePasswordForm;
import com.jalvano.easymobile.utils.WSUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

/** Class that handles authentication w/ login credentials and retrieves user information. */
@Singleton
public class LoginRepository {
    private static final String TAG = "LoginRepository";

    // login
    private static final String KEY_LOGIN = "Login";
    // remember last user
    private static final String LAST_LOGGED_USER_KEY =  "LastLoggedUser";

    // in-memory cache of the loggedInUser object
    private LoggedInUser _user = null;

    /**
     * Source of every remote call here; each method maps a response's success flag, result and
     * error into its own return value.
     */
    private AuthenticationDataSource _dataSource;

    @Inject
    public LoginRepository(AuthenticationDataSource dataSource) {
        _dataSource = dataSource;
    }

    /**
     * Reflects only the in-memory user; a user saved from an earlier session does not count until
     * tryLoginLastUser succeeds.
     */
    public boolean isLoggedIn() {
        return _user != null;
    }

    /**
     * Removes the saved copy as well, so a later tryLoginLastUser finds no user and returns null.
     */
    public void logout() {
        _user = null;
        PreferencesUtils.removeFromGlobalPrefs(LAST_LOGGED_USER_KEY);
    }

    public LoggedInUser getLoggedInUser() {
        return _user;
    }

    /**
     * Called only after a successful token call; saving here is what lets tryLoginLastUser and
     * refreshToken find the user later.
     */
    private void setLoggedInUser(LoggedInUser loggedInUser) {
        _user = loggedInUser;
        PreferencesUtils.writeObjectInGlobalPrefs(LAST_LOGGED_USER_KEY, loggedInUser);
    }

    /**
     * Reads preferences on every call, independently of the in-memory _user, and yields null when
     * nothing is stored.
     */
    public LoggedInUser getLastLoggedUser() {
        return PreferencesUtils.readObjectFromGlobalPrefs(LAST_LOGGED_USER_KEY, LoggedInUser.class, null);
    }

    public String getLastLoggedUserLogin() {
        LoggedInUser user = getLastLoggedUser();
        return user != null ? user.getLogin() : null;
    }

    /**
     * Two-step login: the credential result feeds loginToken. A failed first step yields a Result
     * with the server's code and error. An exception in the token step becomes a Result wrapping
     * that exception. Stream errors from the first call go through WSUtils.onWsError.
     */
    public Single<Result<LoggedInUser>> login(String login, String password) {
        // handle login
        return _dataSource.authentication(login, password)
                .map(authenticationResultResponse -> {
                    if (authenticationResultResponse.isSuccess() && authenticationResultResponse.getResult() != null) {
                        // handle token auth
                        try {
                            // blockingGet waits for the token response on the thread running this
                            // map, so map can return a plain Result instead of a nested Single.
                            return loginToken(login, authenticationResultResponse.getResult()).blockingGet();
                        }catch (Exception e) {
                            return new Result<LoggedInUser>(e);
                        }
                    }
                    else {
                        return new Result<LoggedInUser>(
                                authenticationResultResponse.getErrorCode(), authenticationResultResponse.getError());
                    }
                })
                .onErrorReturn(WSUtils::onWsError)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * handles "token" auth and stores the logged user on success
     */
    private Single<Result<LoggedInUser>> loginToken(String login, AuthenticationResult authResult) {
        // handle token auth
        return _dataSource.authenticationToken(login, authResult.getWsToken())
                .map((tokenAuthenticationResultResponse) -> {
                    // Needs both the success flag and a non-null result; a success without a
                    // result is handled as a failure using the response's error fields.
                    if(tokenAuthenticationResultResponse.isSuccess() && tokenAuthenticationResultResponse.getResult() != null) {
                        // Combines the token result with the first-step result, which
                        // tryLoginLastUser later reuses through getAuthResult.
                        setLoggedInUser(new LoggedInUser(
                                tokenAuthenticationResultResponse.getResult(), authResult));
                        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                        // Tags crash reports with the login used.
                        crashlytics.setCustomKey(KEY_LOGIN, login);
                        return new Result<LoggedInUser>(_user);
                    }
                    else  {
                        return new Result<LoggedInUser>(
                                tokenAuthenticationResultResponse.getErrorCode(),
                                tokenAuthenticationResultResponse.getError());
                    }
                });
    }

    /**
     * Returns null rather than a Single when no user is saved, so callers must check for null
     * before subscribing.
     */
    public Single<Result<LoggedInUser>> tryLoginLastUser() {
        // no past user : no try
        if(getLastLoggedUser() == null) {
            return null;
        }

        return WSUtils.wrapRequestForTokenRefresh(() -> {
            // Read again inside the supplier rather than reusing the earlier check, so it sees
            // whatever refreshToken or changePassword last saved.
            LoggedInUser user = getLastLoggedUser();
            if(user != null && user.getAuthResult() != null) {
                return loginToken(user.getLogin(), user.getAuthResult()).observeOn(AndroidSchedulers.mainThread());
            }
            else {
                // A saved user without a first-step auth result cannot make the token call, so the
                // supplier fails instead.
                throw new Exception("tryLoginLastUser Missing AuthResult");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Asynchronous
     * @return true if refresh was successful
     */
    public Single<Result<Boolean>> refreshToken() {
        // connected user OR last user
        LoggedInUser user = _user != null ? _user : getLastLoggedUser();
        // Takes the in-memory user first, then the saved one, and sends that user's refresh token.
        return _dataSource.authenticationRefresh(user.getLogin(), user.getRefreshToken())
                .map(authenticationResultResponse -> {
                    // Checks only the success flag. The new result replaces the user's auth result
                    // and the user is saved again; when user is the in-memory _user, that object
                    // is updated too.
                    if(authenticationResultResponse.isSuccess()) {
                        // update last logged data
                        user.setAuthResult(authenticationResultResponse.getResult());
                        PreferencesUtils.writeObjectInGlobalPrefs(LAST_LOGGED_USER_KEY, user);
                        return new Result<Boolean>(true);
                    }
                    else {
                        return new Result<Boolean>(authenticationResultResponse.getErrorCode(),
                                authenticationResultResponse.getError());
                    }
                })
                .onErrorReturn(e -> new Result<>(new Error(e)));
    }

    /**
     * Emits a display string rather than a Result. On success it is the reset-channel text; on
     * failure it is the server error. A stream error gives the message WSUtils extracts from an
     * unauthorized or forbidden HttpException, or else a generic text.
     */
    public Single<String> forgotPassword(String login) {
        return _dataSource.forgotPassword(login)
                .map((forgotPasswordResultResponse) -> {
                    if(forgotPasswordResultResponse.isSuccess()) {
                        // A result type of "mail" picks the mail text, and any other type picks
                        // the SMS text; each is filled with the returned contact.
                        return StringUtils.getString(forgotPasswordResultResponse.getResult().getType()
                                        .equals("mail") ? R.string.password_reset_mail : R.string.password_reset_sms,
                                forgotPasswordResultResponse.getResult().getContact());
                    }
                    else {
                        return StringUtils.getString(R.string.error_label_string, forgotPasswordResultResponse.getError());
                    }
                })
                .onErrorReturn(e -> {
                    if(WSUtils.isUnauthorizedOrForbiddenError(e)) {
                        // Reached only after isUnauthorizedOrForbiddenError matched; a null
                        // extracted error falls through to the generic message.
                        Result.Error error = WSUtils.getWSErrorFromHttpException((HttpException)e);
                        if(error != null) {
                            return error.getMessage();
                        }
                    }
                    return StringUtils.getString(R.string.error_occured);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs a logged-in user; errors from the request itself are not mapped and reach the
     * subscriber as stream errors.
     */
    public Single<Result<Boolean>> changePassword(ChangePasswordForm form) {
        if(_user == null) {
            return Single.error(new IllegalStateException("No logged user"));
        }

        return _dataSource.changePassword(new ChangePasswordRequest(_user.getLogin(), form))
                .map(response -> {
                    if(response.isSuccess()) {
                        // The response carries a new auth result, which is stored on the user and
                        // saved so that later silent logins use it.
                        _user.setAuthResult(response.getResult());
                        PreferencesUtils.writeObjectInGlobalPrefs(LAST_LOGGED_USER_KEY, _user);
                        return new Result<Boolean>(true);
                    }
                    else {
                        return new Result<Boolean>(response.getErrorCode(), response.getError());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Deletes by the user's delivery-driver id; success leaves _user and the saved copy in place,
     * and only logout clears them.
     */
    public Single<Result<Boolean>> deleteAccount() {
        if(_user == null) {
            return Single.error(new IllegalStateException("No logged user"));
        }

        return _dataSource.deleteAccount(_user.getIdDeliveryDriver())
                .map(response -> {
                    if(response.isSuccess()) {
                        return new Result<Boolean>(true);
                    }
                    else {
                        return new Result<Boolean>(response.getErrorCode(), response.getError());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
