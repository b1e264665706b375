/*
 * Shows short toasts and builds alert dialogs with one or two buttons; a null context makes the
 * toast helpers do nothing.
 */
package com.elrenor.zxt.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts and plain alert dialogs; an empty message shows no toast.
 */
public class DialogUtil {

    public static void showShortPromptToast(Context context, String message) {
        // Both a null context and a null or empty message skip the toast.
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShortPromptToast(Context context, int resId) {
        // Unlike the text form, the resource id is not checked.
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static Dialog createAlertDialog(Context context, String title, String message, String positiveText,
                                           DialogInterface.OnClickListener positiveListener) {
        // The one-button form passes null for the negative text and its listener.
        return createAlertDialog(context, title, message, positiveText, null, positiveListener, null);
    }

    public static Dialog createAlertDialog(Context context, String title, String message, String positiveText,
                                           String negativeText, DialogInterface.OnClickListener positiveListener,
                                           DialogInterface.OnClickListener negativeListener) {
        // The dialog is only created here; the caller must call show() on it.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }
}
