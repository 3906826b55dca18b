package co.sytelio.indofood.utils;

import co.sytelio.indofood.BuildConfig;

import okhttp3.logging.HttpLoggingInterceptor;

public class Constant {
    public static final String TAG = "FieldApp";

    /**
     * Requests and answers carry passwords, so only a debug build logs their bodies.
     */
    public static final HttpLoggingInterceptor.Level HTTP_LOG_LEVEL =
            BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
}
