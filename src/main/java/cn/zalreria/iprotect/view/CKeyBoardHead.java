/*
 * A plain strip whose drawing is handed to the pop surface of a keyboard library looked up by
 * name. Registering passes the current size and asks for a redraw, size changes are forwarded, and
 * each onDraw asks the library for a frame. surfaceChanged and drawFrame are the hooks
 * CKeyBoardTopLayer overrides to use the pop-top surface instead.
 */
package cn.zalreria.iprotect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import cn.zalreria.iprotect.plugin.CKbdJniLib;

/**
 * 键盘头: the strip above the floating keyboard, drawn by the pop surface of the registered
 * keyboard.
 */
public class CKeyBoardHead extends View {
    private CKbdJniLib ckbd;

    public CKeyBoardHead(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(240, 241, 243));
    }

    public void registerCKeyBoardName(String name) {
        ckbd = new CKbdJniLib(name);
        surfaceChanged(ckbd, getWidth(), getHeight());
        invalidate();
    }

    public void registerCEditTextView(CEditTextView cEditTextView) {
        registerCKeyBoardName(cEditTextView.getCEditTextName());
    }

    public void onFinishInput(String name) {
        // Only a matching name detaches the library; the redraw that follows leaves just the
        // background.
        if (ckbd != null && ckbd.kbd_name.equals(name)) {
            ckbd = null;
            invalidate();
        }
    }

    void surfaceChanged(CKbdJniLib lib, int width, int height) {
        lib.setPopSurfaceChanged(width, height);
    }

    void drawFrame(CKbdJniLib lib) {
        lib.setPopDrawFrame(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (ckbd != null) {
            surfaceChanged(ckbd, w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ckbd != null) {
            drawFrame(ckbd);
        }
    }
}
