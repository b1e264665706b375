/*
 * Timeout error with only the implicit no-argument constructor, so networkResponse stays null.
 */
package com.mr.http.error;

public class TimeoutError extends MR_VolleyError{

}
