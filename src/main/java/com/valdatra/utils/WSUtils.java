/*
 * Returns true only for a Retrofit HttpException whose response is present and has status 401 or
 * 403; any other throwable, a missing response or any other status gives false.
 */
package com.valdatra.utils;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class WSUtils {

    public static boolean isUnauthorizedOrForbiddenError(Throwable error) {

        return error instanceof HttpException &&
                (((HttpException) error).response() != null &&
                        (((HttpException) error).response().code() == HttpURLConnection.HTTP_FORBIDDEN ||
                                (((HttpException) error).response().code() == HttpURLConnection.HTTP_UNAUTHORIZED)));
    }
}
