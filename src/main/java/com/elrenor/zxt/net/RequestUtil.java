/*
 * Keeps one ApiService shared by all callers and rebuilds it only when the configured base URL
 * differs from the one it was built with.
 */
package com.elrenor.zxt.net;

import android.text.TextUtils;

import com.elrenor.zxt.common.config.AppConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit ApiService on AppConfig.getBaseUrl(); every request carries the login token
 * as the "token" header when one is stored.
 */
public class RequestUtil {

    private static ApiService sApiService;
    private static String sBaseUrl;

    /**
     * Synchronized so concurrent first calls build a single service and see the cached service and
     * URL as a consistent pair.
     */
    public static synchronized ApiService getApiService() {
        String baseUrl = AppConfig.getBaseUrl();
        // TextUtils.equals treats two nulls as equal, so only a real change of URL forces a fresh
        // client and service.
        if (sApiService == null || !TextUtils.equals(baseUrl, sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // The token is read on every request, so logging in or out takes
                            // effect without rebuilding the service; header() replaces any token
                            // header already set.
                            String token = AppConfig.getToken();
                            if (!TextUtils.isEmpty(token)) {
                                request = request.newBuilder().header("token", token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            sApiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            sBaseUrl = baseUrl;
        }
        return sApiService;
    }
}
