/*
 * Error for server failures, optionally keeping the NetworkResponse the server sent.
 */
package com.mr.http.error;

import com.mr.http.NetworkResponse;

public class ServerError extends MR_VolleyError {
    public ServerError() {
    }
    
    public ServerError(NetworkResponse response) {
        super(response);
    }
}
