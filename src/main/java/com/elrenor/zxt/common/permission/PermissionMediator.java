/*
 * Resolves permission checks in two steps. request first reads each permission's current state
 * and, when all are held, answers the listener at once without asking the system. Otherwise it
 * stores a Request under a fresh code in a static map and asks through ActivityCompat.
 * dispatchPermissionResult later looks that code up, removes it and notifies. The single and array
 * forms differ only in which listener callback the Request calls.
 */
package com.elrenor.zxt.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.util.SparseArray;

import com.elrenor.zxt.utils.ExtendUtil;

/**
 * Runtime permission helper: permissions already held are reported at once, the others are
 * requested and reported when the activity forwards its onRequestPermissionsResult to
 * dispatchPermissionResult.
 */
public class PermissionMediator {

    /**
     * Keyed by request code; an entry and its listener stay referenced here until the matching
     * result is dispatched.
     */
    private static final SparseArray<Request> sRequests = new SparseArray<>();

    // A FragmentActivity takes request codes in the lower 16 bits.
    private static int sNextRequestCode = 0x100;

    public static void checkPermission(Activity activity, String permission, OnPermissionRequestListener listener) {
        request(activity, new String[]{permission}, listener, true);
    }

    public static void checkPermission(Activity activity, String[] permissions, OnPermissionRequestListener listener) {
        request(activity, permissions, listener, false);
    }

    public static void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Request request = sRequests.get(requestCode);
        // Codes not issued here, or already answered, are ignored.
        if (request == null) {
            return;
        }
        // Removed before notifying, so each code reaches its listener only once.
        sRequests.remove(requestCode);
        request.notify(allGranted(grantResults), permissions, grantResults);
    }

    private static void request(Activity activity, String[] permissions, OnPermissionRequestListener listener, boolean single) {
        Request request = new Request(listener, single);
        int[] grantResults = new int[permissions.length];
        // Each permission is checked on its own; one missing entry sends the whole array to the
        // system request.
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = ExtendUtil.hasPermission(activity, permissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allGranted(grantResults)) {
            request.notify(true, permissions, grantResults);
            return;
        }
        // Codes start at 0x100 and grow by one per system request (0x100, 0x101 and so on).
        // Requests answered by the pre-check take no code.
        int requestCode = sNextRequestCode++;
        sRequests.put(requestCode, request);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * @return true when there is at least one result and all are granted
     */
    private static boolean allGranted(int[] grantResults) {
        // A null or empty result array counts as not granted, so an empty permission list never
        // takes the immediate path.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static class Request {
        final OnPermissionRequestListener listener;
        final boolean single;

        Request(OnPermissionRequestListener listener, boolean single) {
            this.listener = listener;
            this.single = single;
        }

        void notify(boolean allGranted, String[] permissions, int[] grantResults) {
            if (listener == null) {
                return;
            }
            // The single form hands over only the first permission, or null when there is none.
            if (single) {
                listener.onPermissionRequest(allGranted, permissions != null && permissions.length > 0 ? permissions[0] : null);
            } else {
                listener.onPermissionRequest(allGranted, permissions, grantResults);
            }
        }
    }

    public interface OnPermissionRequestListener {
        void onPermissionRequest(boolean granted, String permission);

        void onPermissionRequest(boolean isAllGranted, String[] permissions, int[] grantResults);
    }

    /**
     * Does nothing in either callback; subclasses override the one they need.
     */
    public static class DefaultPermissionRequest implements OnPermissionRequestListener {
        @Override
        public void onPermissionRequest(boolean granted, String permission) {
        }

        @Override
        public void onPermissionRequest(boolean isAllGranted, String[] permissions, int[] grantResults) {
        }
    }
}
