/*
 * Drives the secure keyboard under Robolectric through its four entry points: a CEditText field
 * that starts CKbdActivity, the pay keyboard CKbdForPayActivity, the CWebProxyBridge a WebView
 * page calls, and the floating CKeyBoardService. Each test gives the keyboard a 300x400 surface so
 * that tap can hit keys by column and row. It then checks what reaches the field, the page
 * callback or the activity result. Broadcasts and posted work land only after idle runs the main
 * looper, so checks on the field come after an idle call.
 */
package cn.zalreria.iprotect.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import cn.zalreria.iprotect.service.CKeyBoardService;
import cn.zalreria.iprotect.view.CEditTextView;
import cn.zalreria.iprotect.view.CKeyBoardView;

import com.elrenor.zxt.R;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The numeric keyboard is sized 300x400 here: keys are 100x100 cells, 1 2 3 / 4 5 6 / 7 8 9 / del 0 done. */
@RunWith(RobolectricTestRunner.class)
public class SecureKeyboardTest {

    @Test
    public void keysOnTheKeyboardReachTheFieldThatOpenedIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CEditText field = new CEditText(host, null);
        field.initialize(numeric("pwd"));
        // Lifting a finger on the field makes the host start the keyboard activity, whose intent
        // openKeyboard then takes from the host.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        CKbdActivity kbd = openKeyboard(host);
        assertEquals(-1, field.verify());

        // Cells (0,0), (1,0) and (1,3) are the keys 1, 2 and 0, so three digits are typed and the
        // field shows one mask character for each.
        tap(kbd.kbdView, 0, 0);
        tap(kbd.kbdView, 1, 0);
        tap(kbd.kbdView, 1, 3);
        idle();
        assertEquals(3, field.getLength());
        assertEquals("***", field.getText().toString());
        assertEquals(0, field.verify());

        // Cell (2,3) is the done key.
        tap(kbd.kbdView, 2, 3);
        assertTrue(kbd.isFinishing());
    }

    @Test
    public void keyboardTakesKeysThroughItsLayoutAfterARotationWithoutVibrating() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CEditText field = new CEditText(host, null);
        field.initialize(numeric("rotated"));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        CKbdActivity kbd = openKeyboard(host);
        // Simulates a rotation, then measures and lays out the whole window again, so the keyboard
        // view has real bounds before the surface size is set once more.
        kbd.onConfigurationChanged(kbd.getResources().getConfiguration());
        View root = kbd.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        kbd.ckbd.setSurfaceChanged(300, 400, 1);

        // Taps go to the keyboard's parent, so they reach the keys only if the parent passes them
        // down through the new layout. Cells (0,0) and (1,1) are 1 and 5, giving length 2.
        tap((View) kbd.kbdView.getParent(), 0, 0);
        tap((View) kbd.kbdView.getParent(), 1, 1);
        idle();
        assertEquals(2, field.getLength());
        assertEquals(0, shadowOf((Vibrator) kbd.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void payKeyboardShowsThePayeeAndFinishesWithItsResultCodes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CKbdForPayActivity.class)
                .putExtra("payInfo", "{\"TransPrice\":\"12.50\",\"PayeeAcNo\":\"6222000012345678\","
                        + "\"PayeeType\":\"1\",\"BankName\":\"Test Bank\",\"PayeeName\":\"Shop\"}")
                .putExtra("keyParam", "{\"KEYBOARD_TYPE\":\"2\",\"KEYBOARD_MINLENGTH\":\"2\"}");
        CKbdForPayActivity pay = Robolectric.buildActivity(CKbdForPayActivity.class, intent).setup().get();
        assertEquals("12.50", ((TextView) pay.findViewById(R.id.trans_price)).getText().toString());
        assertEquals("5678", ((TextView) pay.findViewById(R.id.payee_acno_tail)).getText().toString());
        assertEquals("Shop", ((TextView) pay.findViewById(R.id.payee_name_pay)).getText().toString());
        assertEquals(View.GONE, pay.findViewById(R.id.layout_payee_trans).getVisibility());

        pay.ckbd.setSurfaceChanged(300, 400, 1);
        View keys = ((ViewGroup) pay.findViewById(R.id.layout_ckbd_for_pay)).getChildAt(0);
        // One digit and then done: 1 character is below KEYBOARD_MINLENGTH 2, so the
        // short-password toast appears and the activity stays open.
        tap(keys, 0, 0);
        tap(keys, 2, 3);
        assertEquals("密码长度小于最小长度，请输入支付密码！", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // A second digit makes 2 characters, which meets the minimum, so done now finishes the
        // activity.
        tap(keys, 1, 0);
        tap(keys, 2, 3);
        assertTrue(pay.isFinishing());
        assertEquals(CKbdForPayActivity.ACT_FINISH, shadowOf(pay).getResultCode());

        CKbdForPayActivity other = Robolectric.buildActivity(CKbdForPayActivity.class, intent).setup().get();
        other.findViewById(R.id.pay_bank_switch).performClick();
        assertEquals(CKbdForPayActivity.ACT_SWITH, shadowOf(other).getResultCode());

        CKbdForPayActivity closed = Robolectric.buildActivity(CKbdForPayActivity.class, intent).setup().get();
        // The close command goes out as a local broadcast on an action ending in the keyboard's
        // own handle.
        LocalBroadcastManager.getInstance(closed).sendBroadcast(new Intent("CKBD.ACTION_EDIT.HANDLE_" + closed.ckbd.kbd_handle)
                .putExtra("CKbdHandle", closed.ckbd.kbd_handle).putExtra("CKbdCommand", "close"));
        idle();
        assertTrue(closed.isFinishing());
        assertEquals(CKbdForPayActivity.ACT_CANCEL, shadowOf(closed).getResultCode());
    }

    @Test
    public void webBridgeKeyboardTakesInputAndCallsThePageBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebView page = new WebView(host);
        CWebProxyBridge bridge = new CWebProxyBridge(host, page);
        // The bridge gets only the public modulus, as hex; the test keeps the private key to
        // decrypt what the bridge returns.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keyPair = generator.generateKeyPair();
        assertTrue(bridge.createKeyBoard("web"));
        bridge.setKeyBoardType("web", (short) 2);
        bridge.setStateInterface("web", "onKbd");
        assertTrue(bridge.publicKeyModulus("web", ((RSAPublicKey) keyPair.getPublic()).getModulus().toString(16)));

        bridge.openKeyBoard("web");
        CKbdActivity kbd = openKeyboard(host);
        // The bridge reports to the page by loading a javascript URL. Opening gives state 2, a key
        // press state 0 and closing state 1.
        assertEquals("javascript:onKbd('web','web',2)", shadowOf(page).getLastLoadedUrl());
        // Cells (2,0) and (2,2) are the keys 3 and 9.
        tap(kbd.kbdView, 2, 0);
        tap(kbd.kbdView, 2, 2);
        idle();
        assertEquals("javascript:onKbd('web','web',0)", shadowOf(page).getLastLoadedUrl());
        assertEquals(2, bridge.getLength("web"));

        // The PIN comes back as hex, two characters per byte, so each pair is parsed back into one
        // byte.
        String pin = bridge.getPinValue("web", "R1");
        byte[] cipherText = new byte[pin.length() / 2];
        for (int i = 0; i < cipherText.length; i++) {
            cipherText[i] = (byte) Integer.parseInt(pin.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        // The plain text is the typed digits 39 followed by the R1 value passed in.
        assertEquals("39R1", new String(cipher.doFinal(cipherText), "UTF-8"));
        // Only the lengths are compared: PKCS#1 v1.5 encryption padding is random, so two
        // ciphertexts under one key differ.
        assertEquals(pin.length(), bridge.getCipherText("001", "12", "R1",
                ((RSAPublicKey) keyPair.getPublic()).getModulus().toString(16), "").length());

        bridge.closeKeyBoard("web");
        idle();
        assertTrue(kbd.isFinishing());
        assertEquals("javascript:onKbd('web','web',1)", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void floatingKeyboardServiceFillsTheEditTextView() {
        CKeyBoardService service = Robolectric.setupService(CKeyBoardService.class);
        CEditTextAttrSet attrs = numeric("float");
        service.onInitialize(attrs);
        CEditTextView field = new CEditTextView(service, null);
        field.initialize(attrs);
        final String[] finished = {null};
        // The lambda records the name the service reports when input is done.
        service.showCKeyBoardView(field, 0, name -> finished[0] = name);

        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        CKeyBoardView keys = null;
        // The keyboard view is picked out of the views the service added, and each other added
        // view must use a translucent pixel format.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (view instanceof CKeyBoardView) {
                keys = (CKeyBoardView) view;
            } else {
                assertEquals(PixelFormat.TRANSLUCENT, ((WindowManager.LayoutParams) view.getLayoutParams()).format);
            }
        }
        keys.layout(0, 0, 300, 400);
        // Cells (0,0), (1,1) and (2,2) are 1, 5 and 9; the later (2,3) is done.
        tap(keys, 0, 0);
        tap(keys, 1, 1);
        tap(keys, 2, 2);
        assertEquals("***", field.getText().toString());
        tap(keys, 2, 3);
        assertEquals("float", finished[0]);

        service.onFinishInput(field);
        assertFalse(service.isShowCKeyBoardView(field));
    }

    /**
     * Keyboard type 2 is the layout the tap grid assumes. At most 6 characters is more than any
     * test here types.
     */
    private static CEditTextAttrSet numeric(String name) {
        CEditTextAttrSet attrs = new CEditTextAttrSet();
        attrs.name = name;
        attrs.softkbdType = 2;
        attrs.maxLength = 6;
        return attrs;
    }

    /** Starts the keyboard the host asked for and gives it the size its GL surface would report. */
    private static CKbdActivity openKeyboard(Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The looper runs after setup so startup work is done before the surface size is set.
        CKbdActivity kbd = Robolectric.buildActivity(CKbdActivity.class, intent).setup().get();
        idle();
        kbd.ckbd.setSurfaceChanged(300, 400, 1);
        return kbd;
    }

    private static void tap(View keys, int column, int row) {
        // Aims at the middle of a 100x100 cell. For example, column 2, row 3 gives (250, 350), the
        // done key. A DOWN followed by an UP makes one key press.
        float x = column * 100 + 50;
        float y = row * 100 + 50;
        keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void idle() {
        // Runs every task queued on the main looper, where local broadcasts and posted updates are
        // delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
