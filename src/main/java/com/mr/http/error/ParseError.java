/*
 * Error for parse failures, optionally wrapping the cause that triggered it.
 */
package com.mr.http.error;

public class ParseError extends MR_VolleyError {
    public ParseError() {
    }

    public ParseError(Throwable cause) {
        super(cause);
    }
}
