/*
 * Wrappers that build a JSON or multipart request, wire its callbacks to an IRequestListener and
 * queue it through MR_ApplicationController under the given tag. Each call first initialises the
 * controller with the activity. On failure, each call shows a toast with the helper's error
 * message and forwards the error, together with serviceType, to the listener.
 */
package com.mr.http.util;

import android.app.Activity;

import com.mr.http.MR_Response;
import com.mr.http.error.MR_VolleyError;
import com.mr.http.error.MR_VolleyErrorHelper;
import com.mr.http.init.MR_ApplicationController;
import com.mr.http.json.JsonObjectRequest;
import com.mr.http.json.MultipartRequest;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;

public class HttpUtils {
	public static void multipartRequest(final Activity activity,
			final String serviceType, final IRequestListener listener,
			File file, Map<String, String> params, String URL, String tag) {
		MR_ApplicationController.init(activity);
		MR_ApplicationController.getRequestQueue();
		// The file is sent under the form field name "f_file[]" together with params.
		MultipartRequest multipartRequest = new MultipartRequest(URL,
				new MR_Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response,String tag) {
						// serviceType is captured from the call so one shared listener can tell
						// requests apart.
						listener.onResponse(serviceType, response,tag);
					}
				}, new MR_Response.ErrorListener() {
					@Override
					public void onErrorResponse(MR_VolleyError error,String tag) {
						ToastUtils
								.show(activity,
										MR_VolleyErrorHelper.getMessage(error));
						listener.onErrorResponse(serviceType, error,tag);
					}
				}, "f_file[]", file, params) {
		};
		multipartRequest.setShouldCache(true);
		MR_ApplicationController.addToRequestQueue(multipartRequest, tag);
	}

	public static void request(final Activity activity,
			final String serviceType, final IRequestListener listener,
			final Map<String, String> params, final String URL,
			final String tag) {
		MR_ApplicationController.init(activity);
		MR_ApplicationController.getRequestQueue();
		JsonObjectRequest request = new JsonObjectRequest(URL,
				new MR_Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response,String tag) {
						listener.onResponse(serviceType, response,tag);
					}
				}, new MR_Response.ErrorListener() {
					@Override
					public void onErrorResponse(MR_VolleyError error,String tag) {
						// Unlike multipartRequest, the listener is told before the toast is shown.
						listener.onErrorResponse(serviceType, error,tag);
						ToastUtils
								.show(activity,
										MR_VolleyErrorHelper.getMessage(error));

					}
				}, params) {
		};

		request.setShouldCache(true);
		MR_ApplicationController.addToRequestQueue(request, tag);
	}

}
