/*
 * OkHttp interceptor that fails a request before it is sent when the device is offline, and
 * otherwise passes the request on unchanged.
 */
package com.jalvano.easymobile.utils.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalvano.easymobile.utils.WSUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ConnectivityInterceptor implements Interceptor {

    private Context _context;

    public ConnectivityInterceptor(@NonNull Context context) {
        _context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Throwing an IOException subclass lets the caller get this failure the same way as any
        // other network error.
        if (!WSUtils.isOnline(_context)) {
            throw new NoConnectivityException();
        }

        okhttp3.Request.Builder builder = chain.request().newBuilder();
        return chain.proceed(builder.build());
    }
}
