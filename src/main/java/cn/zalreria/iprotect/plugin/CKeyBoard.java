/*
 * A keyboard controller with no view of its own: it keeps the typed text in a CKbdJniLib and
 * drives a separate CKbdActivity. initCSoftKeyBoard must come first, because it builds the library
 * from the attribute set and subscribes to broadcasts tagged with the library's handle;
 * stateReceiver turns those broadcasts into a status for the state interface. openCKbd starts the
 * activity with the display attributes as extras, closeCKbd and destroy send it a close command,
 * and the cipher getters encrypt the text under whichever RSA modulus the key setters accepted.
 */
package cn.zalreria.iprotect.plugin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import cn.zalreria.iprotect.utils.AlgUtils;

/**
 * 无视图的安全键盘: opens CKbdActivity under its name, follows it through the local broadcasts that
 * CKbdActivity sends, and closes it with the "close" command that CKbdActivity answers. The typed
 * text stays in CKbdJniLib; callers get its length, checks, measure value and cipher text.
 */
public class CKeyBoard {
    /**
     * Action prefixes; the library handle is appended to each, so broadcasts are addressed per
     * keyboard handle.
     */
    private static final String CKBD_RECEIVED = "CKBD.ACTION_EDIT.HANDLE";
    private static final String CET_RECEIVED = "CET.ACTION_EDIT.HANDLE";
    private static final long VERSION = 1L;

    public static final int STATE_UPDATE = 0;
    public static final int STATE_CLOSE = 1;
    public static final int STATE_OPEN = 2;

    private final Context context;
    private final String name;
    /**
     * Replaced by initCSoftKeyBoard; until then the defaults of a new attribute set apply.
     */
    private CEditTextAttrSet attrSet = new CEditTextAttrSet();
    private CKbdJniLib ckbd;
    private String publicKeyModulus;
    private String publicKeyAppModulus;
    private String algorithmCode = AlgUtils.ALG_RSA_PIN;
    /**
     * Holds the message of the latest failure; successful calls don't reset it.
     */
    private String lastError = "";
    private String stateFuncName;
    private CKeyBoardStateInterface stateInterface;

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String info = intent.getStringExtra("CKbdInfo");
            // A missing or unknown CKbdInfo counts as an update: "OpenInfo" gives 2, "CloseInfo"
            // gives 1, anything else 0.
            int status = "CloseInfo".equals(info) ? STATE_CLOSE : "OpenInfo".equals(info) ? STATE_OPEN : STATE_UPDATE;
            if (stateInterface != null) {
                // The keyboard name is passed as both keyboard name and input box name. The
                // function name is null unless setWebViewStateFuncName was called.
                stateInterface.receive(stateFuncName, name, name, status);
            }
        }
    };

    public CKeyBoard(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void initCSoftKeyBoard(CEditTextAttrSet cEditTextAttrSet) {
        attrSet = cEditTextAttrSet;
        ckbd = initCKbd(name, attrSet);
        // The filter uses the handle the library was just given, so registration has to follow
        // initCKbd.
        LocalBroadcastManager.getInstance(context).registerReceiver(stateReceiver,
                new IntentFilter(CET_RECEIVED + "_" + ckbd.kbd_handle));
    }

    /**
     * @return the keyboard library of the name, set up with the keyboard attributes
     */
    public static CKbdJniLib initCKbd(String name, CEditTextAttrSet attrSet) {
        // Static, so that CKeyBoardView can build a library configured the same way from the same
        // attributes.
        CKbdJniLib lib = new CKbdJniLib(name);
        lib.setKbdType(attrSet.softkbdType);
        lib.setKbdStyle(attrSet.softkbdStype);
        lib.setKbdMode(attrSet.softkbdMode);
        lib.setKbdRandom(attrSet.kbdRandom);
        lib.setMaxLength(attrSet.maxLength);
        lib.setContentType(attrSet.contentType);
        return lib;
    }

    public void destroy() {
        // The library is released last because closeCKbd reads its handle.
        closeCKbd();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(stateReceiver);
        ckbd.release();
    }

    public void setWebViewStateFuncName(String funcName) {
        stateFuncName = funcName;
    }

    public void setStateInterface(CKeyBoardStateInterface stateInterface) {
        this.stateInterface = stateInterface;
    }

    public void openCKbd() {
        // With clearWhenOpenKbd set, each opening starts from empty text.
        if (attrSet.clearWhenOpenKbd) {
            ckbd.clearPlaintext();
        }
        // The attributes the activity needs travel as extras, so setters that change only attrSet
        // (popMode, view, zoom) take effect at the next opening.
        Intent intent = new Intent(context, CKbdActivity.class);
        intent.putExtra("cEditTextName", name);
        intent.putExtra("kbdVibrator", attrSet.kbdVibrator);
        intent.putExtra("softkbdView", attrSet.softkbdView);
        intent.putExtra("softkbdType", attrSet.softkbdType);
        intent.putExtra("finishMode", attrSet.finishMode);
        intent.putExtra("popMode", attrSet.popMode);
        intent.putExtra("isZoomOut", attrSet.isZoomOut);
        intent.putExtra("zoomOutScaleX", attrSet.zoomOutScaleX);
        intent.putExtra("zoomOutScaleY", attrSet.zoomOutScaleY);
        intent.putExtra("clearWhenOnPause", attrSet.clearWhenOnPause);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // isn't an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void closeCKbd() {
        // The activity is reached through the close action plus the handle, and the handle is
        // repeated as an extra.
        Intent intent = new Intent(CKBD_RECEIVED + "_" + ckbd.kbd_handle);
        intent.putExtra("CKbdHandle", ckbd.kbd_handle);
        intent.putExtra("CKbdCommand", "close");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void clear() {
        ckbd.clearPlaintext();
    }

    public void setSoftkbdType(short type) {
        // Type, style, randomness, maximum length, content type and finish mode are written both
        // to attrSet and to the library.
        attrSet.softkbdType = type;
        ckbd.setKbdType(type);
    }

    public void setPopMode(boolean popMode) {
        attrSet.popMode = popMode;
    }

    public void setSoftkbdStyle(short style) {
        attrSet.softkbdStype = style;
        ckbd.setKbdStyle(style);
    }

    public void setSoftkbdView(short view) {
        attrSet.softkbdView = view;
    }

    public void setSoftkbdRandom(boolean random) {
        attrSet.kbdRandom = random;
        ckbd.setKbdRandom(random);
    }

    /**
     * @param random 随机数, appended to the text before encryption
     * @return the text encrypted with the application key (or the server key if no application
     *         key is set), null on error (see lastError)
     */
    public String getValue(String random) {
        // The application key wins when both keys are set, and the server key is used when it is
        // the only one, so null comes back for a missing key only when neither is set.
        return cipher(publicKeyAppModulus != null ? publicKeyAppModulus : publicKeyModulus, random);
    }

    /**
     * @param random 随机数, appended to the text before encryption
     * @return the text encrypted with the server key (or the application key if no server key is
     *         set) under the algorithm code, null on error (see lastError)
     */
    public String getPinValue(String random) {
        return cipher(publicKeyModulus != null ? publicKeyModulus : publicKeyAppModulus, random);
    }

    private String cipher(String modulus, String random) {
        // A null modulus fails before the library is asked: lastError is set and null is returned.
        if (modulus == null) {
            lastError = "public key not set";
            return null;
        }
        // The library fills this buffer. Any return code other than AlgUtils.OK, for example -3,
        // is recorded in lastError as "encryption failed: -3".
        StringBuffer out = new StringBuffer();
        int code = ckbd.getCipherText(algorithmCode, random, modulus, AlgUtils.DEFAULT_EXPONENT, out);
        if (code != AlgUtils.OK) {
            lastError = "encryption failed: " + code;
            return null;
        }
        return out.toString();
    }

    public void setMaxLength(short maxLength) {
        attrSet.maxLength = maxLength;
        ckbd.setMaxLength(maxLength);
    }

    public void setMinLength(short minLength) {
        ckbd.setMinLength(minLength);
    }

    public void setContentType(int contentType) {
        attrSet.contentType = contentType;
        ckbd.setContentType(contentType);
    }

    public boolean publicKeyModulus(String modulus) {
        // A modulus that fails validation leaves the stored key unchanged.
        if (!isPublicKey(modulus)) {
            return false;
        }
        publicKeyModulus = modulus;
        return true;
    }

    public boolean publicKeyAppModulus(String modulus) {
        if (!isPublicKey(modulus)) {
            return false;
        }
        publicKeyAppModulus = modulus;
        return true;
    }

    private boolean isPublicKey(String modulus) {
        try {
            // Validation builds the RSA key with exponent 65537. A string that isn't hex makes
            // BigInteger throw, and that exception lands here as a rejection.
            AlgUtils.toPublicKey(modulus, AlgUtils.DEFAULT_EXPONENT);
            return true;
        } catch (Exception e) {
            lastError = "invalid public key modulus";
            return false;
        }
    }

    /** ECC keys are not supported by this keyboard. */
    public boolean publicKeyECC(String pointX, String pointY) {
        lastError = "ECC public key not supported";
        return false;
    }

    public short verify() {
        return ckbd.verify();
    }

    public short getLength() {
        // The library's int length is narrowed to short.
        return (short) ckbd.getPlaitextLen();
    }

    public long getVersion() {
        return VERSION;
    }

    public char getComplexDegree() {
        return ckbd.getComplexDegree();
    }

    public String lastError() {
        return lastError;
    }

    public void setAccepts(String accepts) {
        ckbd.setAccepts(accepts);
    }

    public void setDictionaryFilter(String dictionary) {
        ckbd.setDictionaryFilter(dictionary);
    }

    public String getMeasureValue() {
        return ckbd.getMeasureValue();
    }

    public void setFinishMode(short finishMode) {
        attrSet.finishMode = finishMode;
        ckbd.setFinishMode(finishMode);
    }

    /**
     * Turns zoom-out on in attrSet only; the scales reach the activity at the next openCKbd.
     */
    public void setZoomOut(float scaleX, float scaleY) {
        attrSet.isZoomOut = true;
        attrSet.zoomOutScaleX = scaleX;
        attrSet.zoomOutScaleY = scaleY;
    }

    public void setAlgorithmCode(String algorithmCode) {
        // Stored as given and passed to the library on each cipher call.
        this.algorithmCode = algorithmCode;
    }
}
