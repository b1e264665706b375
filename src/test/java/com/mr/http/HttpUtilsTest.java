/*
 * Checks HttpUtils.request end to end under Robolectric against an in-process JDK HTTP server: one
 * call succeeds and one goes to a closed port. The listener stores every callback as type, payload
 * and tag in one list. request polls the main looper until that list fills, because callbacks are
 * delivered on the main thread. The success case checks the form body the server received, the
 * parsed JSON and the common return fields kept in MR_ApplicationController; the failure case
 * checks the error type and the toast text.
 */
package com.mr.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mr.http.error.MR_VolleyError;
import com.mr.http.error.MR_VolleyErrorHelper;
import com.mr.http.error.NoConnectionError;
import com.mr.http.init.MR_ApplicationController;
import com.mr.http.util.HttpUtils;
import com.mr.http.util.IRequestListener;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    /**
     * Index 0 holds the request type, index 1 the JSONObject or MR_VolleyError, and index 2 the
     * tag.
     */
    private final List<Object> got = new ArrayList<>();
    private final IRequestListener listener = new IRequestListener() {
        public void onResponse(String type, JSONObject json, String tag) {
            Collections.addAll(got, type, json, tag);
        }

        public void onErrorResponse(String type, MR_VolleyError error, String tag) {
            Collections.addAll(got, type, error, tag);
        }
    };

    private void request(Activity activity, String url) throws InterruptedException {
        got.clear();
        // The space in the value tests form encoding: it must reach the server as "u+1".
        HttpUtils.request(activity, "QryPubKey", listener, Collections.singletonMap("userNo", "u 1"), url, "tag1");
        // Runs up to 1000 rounds of 10 ms, about ten seconds, idling the main looper each round so
        // queued callbacks run. It stops at the first callback.
        for (int i = 0; i < 1000 && got.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void formPostReachesListenerAndErrorsReachErrorListener() throws Exception {
        final String[] body = new String[1];
        // Port 0 lets the system pick a free port, which is read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            body[0] = exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            byte[] out = "{\"returnCode\":\"MCA00000\",\"message\":\"成功\",\"pubKey\":\"ab\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            request(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/QryPubKey");
        } finally {
            server.stop(0);
        }
        // The body is the method followed by the form as sent, with a trailing ampersand after the
        // last pair.
        assertEquals("POST userNo=u+1&", body[0]);
        assertEquals("ab", ((JSONObject) got.get(1)).getString("pubKey"));
        assertEquals("tag1", got.get(2));
        assertEquals("MCA00000", MR_ApplicationController.responseCommon.getReturnCode());
        assertEquals("成功", MR_ApplicationController.responseCommon.getMessage());

        // Binds a free port and closes it at once, so a connection there should be refused and
        // produce a NoConnectionError.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        request(activity, "http://127.0.0.1:" + closedPort + "/QryPubKey");
        assertTrue(got.get(1) instanceof NoConnectionError);
        assertEquals(MR_VolleyErrorHelper.getMessage((MR_VolleyError) got.get(1)), ShadowToast.getTextOfLatestToast());
        assertEquals("tag1", got.get(2));
    }
}
