/*
 * NetworkError variant, built bare or wrapping the underlying cause.
 */
package com.mr.http.error;

public class NoConnectionError extends NetworkError {
    public NoConnectionError() {
        super();
    }

    public NoConnectionError(Throwable reason) {
        super(reason);
    }
}
