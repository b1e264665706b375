/*
 * Callbacks that HttpUtils invokes, echoing the caller's serviceType beside the JSON result or
 * error.
 */
package com.mr.http.util;

import com.mr.http.error.MR_VolleyError;

import org.json.JSONObject;

public interface IRequestListener {

	/**
	 * 结果监听器
	 */
	public void onResponse(String serviceType,JSONObject response, String tag);

	/**
	 * 错误监听器
	 */
	public void onErrorResponse(String serviceType,MR_VolleyError error, String tag);
}
