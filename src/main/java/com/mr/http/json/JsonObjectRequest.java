/*
 * Sends a form POST through Volley and parses the body as JSON. The parsed object goes to the
 * listener, and any failure goes, converted, to the error listener; each also gets the request's
 * tag as text.
 */
package com.mr.http.json;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.mr.http.MR_Response;
import com.mr.http.error.MR_VolleyErrorHelper;
import com.mr.http.init.MR_ApplicationController;
import com.mr.http.init.ResponseCommon;

import org.json.JSONObject;

import java.util.Map;

/**
 * POSTs the params as a form and reads a JSON object back. Before the listener runs,
 * MR_ApplicationController.responseCommon is set from the reply.
 */
public class JsonObjectRequest extends Request<JSONObject> {

    private final MR_Response.Listener<JSONObject> mListener;
    private final MR_Response.ErrorListener mErrorListener;
    private final Map<String, String> mParams;

    public JsonObjectRequest(String url, MR_Response.Listener<JSONObject> listener,
            MR_Response.ErrorListener errorListener, Map<String, String> params) {
        // Volley's own error listener is null because deliverError is overridden to use
        // mErrorListener.
        super(Method.POST, url, null);
        mListener = listener;
        mErrorListener = errorListener;
        mParams = params;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley form-encodes these into the body; with a null map no body is sent.
        return mParams;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Uses the charset named in Content-Type, or UTF-8 when none is given.
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, bad JSON or an unknown charset alike, reaches deliverError as a
            // ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // Set before the listener so that it can read the return code; the next reply overwrites
        // it.
        MR_ApplicationController.responseCommon = new ResponseCommon(response);
        mListener.onResponse(response, tag());
    }

    @Override
    public void deliverError(VolleyError error) {
        mErrorListener.onErrorResponse(MR_VolleyErrorHelper.convert(error), tag());
    }

    private String tag() {
        // Null when no tag was set.
        return getTag() == null ? null : getTag().toString();
    }
}
