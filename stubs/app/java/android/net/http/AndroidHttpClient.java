// Stand-in for the platform's AndroidHttpClient (org.apache.http.legacy, not in SDK 35), for
// com.mr.http's RequestQueueFactory, which creates one only below API 9.
package android.net.http;

public final class AndroidHttpClient {

    /**
     * Ignores userAgent and returns an object with no methods, unlike the platform class.
     */
    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient();
    }
}
