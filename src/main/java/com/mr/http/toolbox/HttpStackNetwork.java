package com.mr.http.toolbox;

import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;

/**
 * Runs requests over an {@link HttpStack}, with Volley's retries and status handling.
 */
public class HttpStackNetwork extends BasicNetwork {

    public HttpStackNetwork(HttpStack stack) {
        // Throws ClassCastException if the stack does not extend BaseHttpStack.
        super((BaseHttpStack) stack);
    }
}
