package com.elrenor.zxt.ui.common.helper;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.WindowManager;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.common.PasswordView;

/**
 * Drives the on-screen number keyboard (res/xml/keyboard_number) into a PasswordView: digit keys
 * append, the delete key removes the last digit. The system input method stays hidden.
 */
public class KeyboardHelper implements KeyboardView.OnKeyboardActionListener {

    private PasswordView mPasswordView;

    public KeyboardHelper(Activity activity, KeyboardView keyboardView, PasswordView passwordView) {
        mPasswordView = passwordView;
        // This hides the system keyboard for the whole window, not only for the password field.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // With no input type the field never asks for the system keyboard.
        mPasswordView.setInputType(InputType.TYPE_NULL);
        keyboardView.setKeyboard(new Keyboard(activity, R.xml.keyboard_number));
        // No enlarged key preview pops up above a pressed key.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable editable = mPasswordView.getText();
        // Delete on an empty field does nothing.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (editable.length() > 0) {
                editable.delete(editable.length() - 1, editable.length());
            }
        } else if (primaryCode >= '0' && primaryCode <= '9') {
            editable.append((char) primaryCode);
        }
    }

    /**
     * Only onKey acts; the other listener callbacks are left empty.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
