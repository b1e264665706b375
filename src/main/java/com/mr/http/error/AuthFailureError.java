package com.mr.http.error;

import android.content.Intent;

import com.mr.http.NetworkResponse;

public class AuthFailureError extends MR_VolleyError {
	/** An intent that can be used to resolve this exception. */
	private Intent resolutionIntent;

	public AuthFailureError() {
	}

	public AuthFailureError(NetworkResponse response) {
		super(response);
	}

	@Override
	public String getMessage() {
		// When a resolution intent is present, it replaces any message with a prompt to re-enter
		// credentials.
		if (resolutionIntent != null) {
			return "User needs to (re)enter credentials.";
		}
		return super.getMessage();
	}
}
