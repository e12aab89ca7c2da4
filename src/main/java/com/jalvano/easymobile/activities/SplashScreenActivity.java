/*
 * Launcher screen that decides where the app starts. It asks the login repository to sign in the
 * last user again. It opens MainActivity on a successful result and LoginActivity when there is no
 * stored session, the result fails or an error is raised. It closes itself after choosing.
 */
package com.jalvano.easymobile.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.datasource.LoginRepository;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.models.Result;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Launcher: logs the last user in again with the stored token, then opens the main screen, or the
 * login screen when there is no stored session or it is refused.
 */
public class SplashScreenActivity extends AppCompatActivity {

    private final static String TAG = "SplashScreenActivity";

    @Inject
    LoginRepository _loginRepository;

    private Disposable _disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EasyMobileApplication.getComponent().inject(this);

        super.onCreate(savedInstanceState);

        Single<Result<LoggedInUser>> lastUserLogin = _loginRepository.tryLoginLastUser();
        // A null Single means there is no stored session to retry, so the login screen opens
        // immediately and nothing is subscribed.
        if (lastUserLogin == null) {
            startNext(LoginActivity.class);
            return;
        }

        // The thread that delivers the result depends on how the repository builds the Single,
        // because no scheduler is set here. An error is logged and then handled like a failed
        // login.
        _disposable = lastUserLogin.subscribe(
                result -> startNext(result.isSuccess() ? MainActivity.class : LoginActivity.class),
                throwable -> {
                    LogUtils.logCrashlytics(TAG, "tryLoginLastUser exception", throwable.getMessage());
                    startNext(LoginActivity.class);
                });
    }

    private void startNext(Class<?> activity) {
        startActivity(new Intent(this, activity));
        finish();
    }

    @Override
    protected void onDestroy() {
        // _disposable stays null when onCreate returned early, hence the check. Disposing drops a
        // pending result, so startNext cannot run after destruction.
        if (_disposable != null)
            _disposable.dispose();
        super.onDestroy();
    }
}
