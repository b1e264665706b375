/*
 * A masked password field backed by a CKeyBoard of the same name. initialize builds and configures
 * the keyboard and subscribes to its state, a touch opens the keyboard activity, and each state
 * change redraws the mask from the keyboard's current length. Every other public method forwards
 * to the keyboard, so initialize must run before any of them.
 */
package cn.zalreria.iprotect.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.zalreria.iprotect.view.CEditTextView;

/**
 * 安全密码输入框: a touch opens its CKeyBoard (CKbdActivity); the field shows one mask character
 * per typed character and never holds the text itself.
 */
public class CEditText extends CEditTextView {
    private CKeyBoard cKeyBoard;

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(CEditTextAttrSet attrSet) {
        super.initialize(attrSet);
        cKeyBoard = new CKeyBoard(getContext(), attrSet.name);
        cKeyBoard.initCSoftKeyBoard(attrSet);
        // Open, close and update states are all handled alike: each re-reads the length, so five
        // typed characters show as five mask characters.
        cKeyBoard.setStateInterface(new CKeyBoardStateInterface() {
            @Override
            public void receive(String jsFunName, String kbdName, String inputBoxName, int kbdStatus) {
                onUpdateInput(cKeyBoard.getLength());
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting opens the keyboard, and before initialize a touch does nothing.
        // Returning true for every event keeps TextView's own touch handling from running.
        if (cKeyBoard != null && event.getAction() == MotionEvent.ACTION_UP) {
            cKeyBoard.openCKbd();
        }
        return true;
    }

    public boolean publicKeyAppModulus(String modulus) {
        return cKeyBoard.publicKeyAppModulus(modulus);
    }

    public boolean publicKeyModulus(String modulus) {
        return cKeyBoard.publicKeyModulus(modulus);
    }

    public void setAlgorithmCode(String algorithmCode) {
        cKeyBoard.setAlgorithmCode(algorithmCode);
    }

    public String getPinValue(String random) {
        return cKeyBoard.getPinValue(random);
    }

    public String getMeasureValue() {
        return cKeyBoard.getMeasureValue();
    }

    public short getLength() {
        return cKeyBoard.getLength();
    }

    public short verify() {
        return cKeyBoard.verify();
    }

    public void clear() {
        cKeyBoard.clear();
        // The mask is reset to zero characters here as well, so the field matches the emptied
        // keyboard.
        onUpdateInput(0);
    }

    public void closeCKbd() {
        cKeyBoard.closeCKbd();
    }

    public void onDestroy() {
        cKeyBoard.destroy();
    }
}
