/*
 * Sets up a CEditText secure input field and keeps it so an inner broadcast receiver can close its
 * soft keyboard. setupEditText fills a CEditTextAttrSet with black text, a '*' mask, ordered keys,
 * vibration on and a length cap from passwordLength. It initializes the field with that set and
 * then passes the app modulus from ApiConfig. TextReceiver closes the keyboard when it gets the
 * matching action and keyboard name.
 */
package com.velrorio.pay.utils.encrypt.pwdControls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import cn.zalreria.iprotect.plugin.CEditText;
import cn.zalreria.iprotect.plugin.CEditTextAttrSet;

import com.velrorio.pay.app.config.ApiConfig;

/**
 * 文件描述：网络安全输入控件工具类
 */

public class EncryptUtil {
    /**
     * Set by setupEditText and read by TextReceiver, so setup must run before any broadcast is
     * handled.
     */
    private CEditText editText;

    public void setupEditText(CEditText editText, String name, boolean numKeyboard, int passwordLength) {
        this.editText = editText;
        CEditTextAttrSet attrSet = new CEditTextAttrSet();
        attrSet.name = name;
        attrSet.textColor = Color.BLACK;
        if (numKeyboard) {
            attrSet.softkbdType = 2;
        } else {
            attrSet.softkbdType = 0;
        }
        attrSet.softkbdStype = 0;
        attrSet.softkbdMode = 0;
        attrSet.kbdRandom = false;//可否打乱数字按键 true为乱序 false 默认为顺序
        attrSet.clearWhenOpenKbd = false;
        attrSet.kbdVibrator = true;
        attrSet.contentType = 0;
        // The cast keeps only the low 16 bits, so 6 stays 6 but 40000 would become a negative
        // length.
        attrSet.maxLength = (short) passwordLength;
        attrSet.maskChar = '*';
        editText.initialize(attrSet);
        editText.publicKeyAppModulus(ApiConfig.appModulus);

        new TextReceiver();

    }

    /**
     * 内部类，用于关闭密码键盘
     */
    public class TextReceiver extends BroadcastReceiver {
        String action = "cn.zalreria.iprotect.plugin.ckbd";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(action)) {
                if (intent.getStringExtra("CKbdName").equals("CC-iProtect plugin1")) {
                    editText.closeCKbd();
                }
            }
        }
    }
}
