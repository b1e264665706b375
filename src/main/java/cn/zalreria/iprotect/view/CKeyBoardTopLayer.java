package cn.zalreria.iprotect.view;

import android.content.Context;

import cn.zalreria.iprotect.plugin.CKbdJniLib;

/**
 * 键盘顶层: the transparent layer over the keyboard head where the registered keyboard draws its
 * key previews (pop-top surface).
 */
public class CKeyBoardTopLayer extends CKeyBoardHead {

    public CKeyBoardTopLayer(Context context) {
        super(context);
        // Clears the head's grey background so the head below shows through.
        setBackground(null);
    }

    @Override
    void surfaceChanged(CKbdJniLib lib, int width, int height) {
        lib.setPopTopSurfaceChanged(width, height);
    }

    @Override
    void drawFrame(CKbdJniLib lib) {
        lib.setPopTopDrawFrame();
    }
}
