/*
 * Builds a multipart/form-data body in memory: one text part per param, then one file part read
 * whole, then the closing boundary. The JSON reply is handled as in the parent.
 */
package com.mr.http.json;

import com.mr.http.MR_Response;
import com.mr.http.util.IOUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

/**
 * POSTs the params and one file as multipart/form-data and reads a JSON object back.
 */
public class MultipartRequest extends JsonObjectRequest {

    /**
     * Made unique per request by the creation time; it must not occur inside any part's content.
     */
    private final String mBoundary = "----MRHttpBoundary" + System.currentTimeMillis();
    private final String mPartName;
    private final File mFile;

    public MultipartRequest(String url, MR_Response.Listener<JSONObject> listener,
            MR_Response.ErrorListener errorListener, String partName, File file,
            Map<String, String> params) {
        super(url, listener, errorListener, params);
        mPartName = partName;
        mFile = file;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (getParams() != null) {
                for (Map.Entry<String, String> entry : getParams().entrySet()) {
                    // For a param a=1 this writes --B, a Content-Disposition line naming a, a
                    // blank line, then 1, each line ending in CRLF.
                    out.write(("--" + mBoundary + "\r\nContent-Disposition: form-data; name=\""
                            + entry.getKey() + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
                }
            }
            out.write(("--" + mBoundary + "\r\nContent-Disposition: form-data; name=\"" + mPartName
                    + "\"; filename=\"" + mFile.getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            out.write(IOUtils.input2byte(new FileInputStream(mFile)));
            // The leading CRLF ends the file's content; the trailing -- marks the last part.
            out.write(("\r\n--" + mBoundary + "--\r\n").getBytes("UTF-8"));
        } catch (IOException e) {
            // getBody cannot throw IOException, so read failures are rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
