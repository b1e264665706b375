package com.elrenor.zxt.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * Runtime permission helper: permissions already held are reported at once, the others are
 * requested and reported when the activity forwards its onRequestPermissionsResult to
 * dispatchPermissionResult.
 */
public class PermissionMediator {

    private static final int REQUEST_CODE_BASE = 0x100;

    private static final SparseArray<Request> sRequests = new SparseArray<>();

    private static int sNextRequestCode = REQUEST_CODE_BASE;

    public static void checkPermission(Activity activity, String permission, OnPermissionRequestListener listener) {
        request(activity, new String[]{permission}, listener, true);
    }

    public static void checkPermission(Activity activity, String[] permissions, OnPermissionRequestListener listener) {
        request(activity, permissions, listener, false);
    }

    public static void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Request request = sRequests.get(requestCode);
        if (request == null) {
            return;
        }
        sRequests.remove(requestCode);
        boolean allGranted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                allGranted &= result == PackageManager.PERMISSION_GRANTED;
            }
        }
        request.notify(allGranted, permissions, grantResults);
    }

    private static void request(Activity activity, String[] permissions, OnPermissionRequestListener listener, boolean single) {
        Request request = new Request(listener, single);
        boolean allGranted = true;
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED)
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            allGranted &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            request.notify(true, permissions, grantResults);
            return;
        }
        int requestCode = sNextRequestCode;
        // Codes stay within the 8 bits after the base, so a FragmentActivity accepts them.
        sNextRequestCode = REQUEST_CODE_BASE + (sNextRequestCode + 1 - REQUEST_CODE_BASE) % 0x100;
        sRequests.put(requestCode, request);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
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
