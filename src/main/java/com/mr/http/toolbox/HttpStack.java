package com.mr.http.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.Map;

/**
 * Performs one HTTP request. The stacks here are Volley {@link com.android.volley.toolbox.BaseHttpStack}s.
 */
public interface HttpStack {

    /**
     * Implementations must also be BaseHttpStacks, because HttpStackNetwork casts to that type.
     */
    HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError;
}
