/*
 * Maps each Volley error type to the same-named type of this package, keeping the HTTP response
 * where that type takes one. It also maps those types to a fixed user-facing message, with a
 * general fallback.
 */
package com.mr.http.error;

import com.android.volley.VolleyError;
import com.mr.http.NetworkResponse;

/**
 * Turns Volley's errors into this package's errors, and errors into text for the user.
 */
public class MR_VolleyErrorHelper {

    public static String getMessage(MR_VolleyError error) {
        // The first matching type wins; a null error or any other type gets the general message.
        if (error instanceof TimeoutError) {
            return "网络请求超时，请稍后重试";
        } else if (error instanceof NetworkError) {
            return "网络连接失败，请检查网络";
        } else if (error instanceof AuthFailureError) {
            return "身份验证失败";
        } else if (error instanceof ServerError) {
            return "服务器繁忙，请稍后重试";
        } else if (error instanceof ParseError) {
            return "数据解析错误";
        }
        return "请求失败，请稍后重试";
    }

    public static MR_VolleyError convert(VolleyError error) {
        // Wrapped once up front; null when Volley got no reply.
        NetworkResponse response = error.networkResponse == null ? null : new NetworkResponse(error.networkResponse);
        if (error instanceof com.android.volley.TimeoutError) {
            return new TimeoutError();
        } else if (error instanceof com.android.volley.NoConnectionError) {
            return new NoConnectionError(error.getCause());
        } else if (error instanceof com.android.volley.NetworkError) {
            return new NetworkError(response);
        } else if (error instanceof com.android.volley.AuthFailureError) {
            return new AuthFailureError(response);
        } else if (error instanceof com.android.volley.ServerError) {
            return new ServerError(response);
        } else if (error instanceof com.android.volley.ParseError) {
            return new ParseError(error.getCause());
        }
        return new MR_VolleyError(error.getMessage(), error.getCause());
    }
}
