/*
 * A floating keyboard surface bound to one input at a time. Registration swaps in a library for
 * the named keyboard along with its listeners, size changes are forwarded to that library, and
 * touches are handed to it. Depending on the library's result, a touch does nothing, fires the
 * finish callback, or reports the new text length to the registered field or to the update
 * callback.
 */
package cn.zalreria.iprotect.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zalreria.iprotect.plugin.CEditTextAttrSet;
import cn.zalreria.iprotect.plugin.CKbdJniLib;
import cn.zalreria.iprotect.plugin.CKeyBoard;
import cn.zalreria.iprotect.service.CKeyBoardFinishCallBack;
import cn.zalreria.iprotect.service.CKeyBoardUpdateCallBack;

/**
 * 悬浮安全键盘视图: hands touches to the CKbdJniLib of the registered input and reports the new
 * length to its CEditTextView or update callback, and the done key to the finish callback.
 */
public class CKeyBoardView extends View {
    private CKbdJniLib ckbd;
    private String cKeyBoardName;
    private CEditTextView cEditTextView;
    private CKeyBoardUpdateCallBack cKeyBoardUpdateCallBack;
    private CKeyBoardFinishCallBack cKeyBoardFinishCallBack;

    public CKeyBoardView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(212, 215, 218));
    }

    /**
     * 根据输入框参数初始化 CKbd库
     */
    public CKbdJniLib onInitialize(CEditTextAttrSet attrSet) {
        return CKeyBoard.initCKbd(attrSet.name, attrSet);
    }

    public String getCKeyBoardName() {
        return cKeyBoardName;
    }

    public void registerCKeyBoardName(String name, CKeyBoardUpdateCallBack updateCallBack,
            CKeyBoardFinishCallBack finishCallBack) {
        // The two register methods exclude each other: registering by name drops any field, and
        // registering a field drops any update callback.
        cEditTextView = null;
        cKeyBoardUpdateCallBack = updateCallBack;
        cKeyBoardFinishCallBack = finishCallBack;
        attach(name);
    }

    public void registerCEditTextView(CEditTextView editTextView, CKeyBoardFinishCallBack finishCallBack) {
        cEditTextView = editTextView;
        cKeyBoardUpdateCallBack = null;
        cKeyBoardFinishCallBack = finishCallBack;
        attach(editTextView.getCEditTextName());
    }

    private void attach(String name) {
        cKeyBoardName = name;
        ckbd = new CKbdJniLib(name);
        // Before the first layout the size is zero, so in that case onSizeChanged sends the size
        // later.
        if (getWidth() > 0 && getHeight() > 0) {
            ckbd.setSurfaceChanged(getWidth(), getHeight(), isVertical());
        }
    }

    public void unregisterCEditTextView() {
        ckbd = null;
        cKeyBoardName = null;
        cEditTextView = null;
        cKeyBoardUpdateCallBack = null;
        cKeyBoardFinishCallBack = null;
    }

    public void onFinishInput(String name) {
        // A finish for any other keyboard name leaves this registration in place.
        if (name != null && name.equals(cKeyBoardName)) {
            unregisterCEditTextView();
        }
    }

    private int isVertical() {
        // Landscape gives 0 and every other orientation gives 1, the flag the library's surface
        // call takes.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : 1;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (ckbd != null) {
            ckbd.setSurfaceChanged(w, h, isVertical());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Other actions, such as a cancel or a second pointer, are consumed without reaching the
        // library.
        if (ckbd == null || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP
                && action != MotionEvent.ACTION_MOVE)) {
            return true;
        }
        int result = ckbd.touchEvent(action, event.getX(), event.getY());
        if (result == CKbdJniLib.RESULT_NONE) {
            return true;
        }
        // The done key reports only the finish; no length update is sent for it.
        if (result == CKbdJniLib.RESULT_DONE) {
            if (cKeyBoardFinishCallBack != null) {
                cKeyBoardFinishCallBack.onFinishInput(cKeyBoardName);
            }
            return true;
        }
        // Any other result is treated as a text change. After a third key, for example, the length
        // 3 goes to the field, which shows three mask characters, and to the update callback.
        int length = ckbd.getPlaitextLen();
        if (cEditTextView != null) {
            cEditTextView.onUpdateInput(length);
        }
        if (cKeyBoardUpdateCallBack != null) {
            cKeyBoardUpdateCallBack.onUpdateInput(cKeyBoardName, length);
        }
        return true;
    }
}
