/*
 * Shared support for web service calls: crash-log breadcrumbs naming the last call, the Gson setup
 * for requests and error bodies, conversion of thrown errors into Result values, checks that
 * classify HTTP failures, and a retry wrapper that renews the ws token. wrapRequestForTokenRefresh
 * builds the request lazily and fails early with TokenExpiredException when the stored expiry has
 * passed. On expired-token or missing-token errors, refreshTokenIfNeeded asks the login repository
 * to refresh the token and then resubscribes. Other errors end the chain, and 403 errors are also
 * pushed to the user-forbidden stream first.
 */
package com.jalvano.easymobile.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valdatra.utils.StringUtils;
import com.valdatra.utils.gson.FilterSuffixNamingStrategy;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.datasource.remote.models.response.Response;
import com.jalvano.easymobile.datasource.remote.models.response.result.AuthenticationResult;
import com.jalvano.easymobile.datasource.remote.models.response.result.GetSlipInfoResult;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.net.HttpURLConnection;
import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;

import retrofit2.HttpException;

public class WSUtils {
    private static final String TAG = WSUtils.class.getSimpleName();

    /**
     * The custom key is overwritten on each call, so a crash report names only the most recent web
     * service.
     */
    private static final String KEY_LAST_WS = "LastWSCalled";


    public static void setWSInfoForCrashlytics(String ws) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey(KEY_LAST_WS, ws);
        crashlytics.log("Calling " + ws);
    }

    public static void setWSInfoForCrashlytics(String ws, String wsCallParameters) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey(KEY_LAST_WS, ws);
        crashlytics.log("Calling " + ws + " " + wsCallParameters);
    }

    /**
     * Builds a new Gson on each call, with a 24-hour "yyyy-MM-dd HH:mm:ss" date pattern, nulls
     * written out, and custom adapters for slip info results and for serializing slips.
     */
    public static Gson getGsonForWSRequests() {
        return new GsonBuilder()
                .setFieldNamingStrategy(new FilterSuffixNamingStrategy())
                .registerTypeAdapter(GetSlipInfoResult.class, new GetSlipInfoResult.Deserializer())
                .registerTypeAdapter(SlipInfo.class, new SlipInfo.Serializer())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create();
    }

    public static <T> Result<T> onWsError(Throwable error) {
        // Only HTTP errors that carry an error body are turned into codes and messages; any other
        // error, including one with no HTTP response, is wrapped as it is in a Result.
        if (error instanceof HttpException && ((HttpException)error).response() != null && ((HttpException) error).response().errorBody() != null) {
            HttpException httpException = (HttpException) error;
            int httpErrorCode = httpException.response().code();
            String errorMessage = null;
            // 401 and 403 get fixed localized messages and skip body parsing. For other codes the
            // server's own error wins when the body parses to a nonzero error code, so a 500 whose
            // body holds error code 2001 returns 2001 with the server text instead of 500.
            switch (httpErrorCode) {
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    errorMessage = StringUtils.getString(R.string.unauthorized);
                    break;
                case HttpURLConnection.HTTP_FORBIDDEN:
                    errorMessage = StringUtils.getString(R.string.forbidden);
                    break;
            }
            if (errorMessage == null && httpException.response().errorBody() != null) {
                try {
                    String body = httpException.response().errorBody().string();
                    Response response = WSUtils.getGsonForWSRequests().fromJson(body, Response.class);
                    if (response.getErrorCode() != 0) {
                        return new Result<>(response.getErrorCode(), response.getError());
                    }
                }
                catch (Exception ignore) { }
            }

            // Reached when the body is unreadable or unparsable or has error code 0; the generic
            // message is then paired with the HTTP status code.
            if (errorMessage == null) {
                errorMessage = StringUtils.getString(R.string.error_occured);
            }

            return new Result<>(httpErrorCode, errorMessage);
        }

        return new Result<>(error);
    }

    public static Single<Result<Boolean>> mapResponseSuccess(Single<Response> singleResponse) {
        // A response flagged with an error becomes an error result with its code and text; any
        // other response wraps its success flag, and thrown errors pass through untouched.
        return singleResponse.map(response -> {
            if (response.hasError()) {
                return new Result<>(response.getErrorCode(), response.getError());
            }
            return new Result<>(response.isSuccess());
        });
    }

    public static boolean isTokenExpiredError(Throwable error) {
        if (error instanceof TokenExpiredException) {
            return true;
        }
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            // Besides the local expiry check, only a 401 with a readable body counts; a 401 whose
            // body holds any other code, or cannot be parsed, gives false.
            if (httpException.response() != null && httpException.response().code() == HttpURLConnection.HTTP_UNAUTHORIZED && httpException.response().errorBody() != null) {
                try {
                    Response response = getGsonForWSRequests().fromJson(httpException.response().errorBody().string(), Response.class);
                    // 1004: server error code for an expired ws token
                    return response.getErrorCode() == 1004;
                }
                catch (Exception ignore) { }
            }
        }
        return false;
    }

    public static boolean isForbiddenError(Throwable error) {
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            return httpException.response() != null && httpException.response().code() == HttpURLConnection.HTTP_FORBIDDEN;
        }
        return false;
    }

    public static boolean isUnauthorizedOrForbiddenError(Throwable error) {
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            return httpException.response() != null &&
                    (httpException.response().code() == HttpURLConnection.HTTP_UNAUTHORIZED
                    ||
                    httpException.response().code() == HttpURLConnection.HTTP_FORBIDDEN);
        }
        return false;
    }

    public static  <T> Single<T> wrapRequestForTokenRefresh(Callable<SingleSource<T>> request) {
        // Single.defer runs this block again on every resubscription, so after a refresh the
        // expiry is checked again and request.call() builds a new request.
        return Single.defer(() -> {

            AuthenticationResult authenticationResult= null;
            // Prefers the current session's auth result and falls back to the last logged user
            // kept by the login repository; with neither, the request runs with no expiry check.
            if(EasyMobileApplication.getInstance().getLoggedInUser() != null) {
                authenticationResult = EasyMobileApplication.getInstance().getLoggedInUser().getAuthResult();
            } else if(EasyMobileApplication.getComponent().loginRepository().getLastLoggedUser() != null) {
                authenticationResult = EasyMobileApplication.getComponent().loginRepository().getLastLoggedUser().getAuthResult();
            }

            if (authenticationResult != null) {
                // Expiry is compared in whole seconds, so an expiry of 1000 with now at 1001
                // throws, while an expiry equal to now still lets the request go out.
                long now = System.currentTimeMillis() / 1000L;
                if (authenticationResult.getWsTokenTSExpiration() < now) {
                    throw new TokenExpiredException();   // let's force the token renewal without waiting for WS error
                }
            }

            return request.call();
        }).retryWhen(WSUtils::refreshTokenIfNeeded);
    }

    public static Publisher<Boolean> refreshTokenIfNeeded(Flowable<Throwable> errors) {
        // Each upstream error is handled in turn: a successful refresh emits true, which makes
        // retryWhen resubscribe, while a failed refresh re-emits the original error and ends the
        // retry. Nothing here limits how many times it retries.
        return errors.flatMap(e -> {
            if (WSUtils.isTokenExpiredError(e)  || e instanceof NoWsTokenException) {
                return EasyMobileApplication.getComponent().loginRepository().refreshToken().flatMap(result -> {
                    if (result.isSuccess()) {
                        return Single.just(true);
                    } else {
                        return Single.error(e);
                    }
                }).toFlowable();
            }
            else if (WSUtils.isForbiddenError(e)) {
                // Forbidden errors are sent to the app-wide stream before the chain fails, so
                // other parts of the app can react.
                EasyMobileApplication.getComponent().userForbiddenStream().onNext(e);
            }
            return Flowable.error(e);
        });
    }

    /**
     * Takes the same refresh path in refreshTokenIfNeeded as an expired token.
     */
    public static class NoWsTokenException extends RuntimeException {
        public NoWsTokenException() {
            super("No ws token found");
        }
    }
    public static class TokenExpiredException extends RuntimeException {
        public TokenExpiredException() {
            super("Ws token has expired");
        }
    }

    /**
     * Unlike onWsError, returns null instead of a fallback when there is no body, the body cannot
     * be parsed, or its error code is 0; response() is dereferenced without a null check.
     */
    public static Result.Error getWSErrorFromHttpException(HttpException error) {
        if (error.response().errorBody() != null) {
            try {
                Response response = getGsonForWSRequests().fromJson(error.response().errorBody().string(), Response.class);
                if (response != null && response.getErrorCode() != 0) {
                    return new Result.Error(response.getErrorCode(), response.getError());
                }
            } catch (Exception ignore) {
            }
        }
        return null;
    }

    public static boolean isOnline(Context context) {
        // On API 24 and above the application's network flag is used; older versions ask for the
        // active network, and no active network means offline.
        if (Build.VERSION.SDK_INT >= 24) {
            return EasyMobileApplication.isNetworkAvailable();
        }
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

}
