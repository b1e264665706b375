package cn.zalreria.iprotect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.zalreria.iprotect.plugin.CEditTextAttrSet;

import java.util.Arrays;

/**
 * 安全键盘的输入框: shows one mask character per character typed on its keyboard (the
 * CKeyBoardService keyboard registered for it, or the CKbdActivity of a CEditText).
 */
public class CEditTextView extends TextView {
    private String cEditTextName;
    private char maskChar = '*';

    public CEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(CEditTextAttrSet attrSet) {
        // Keyboard views attach to the library by this name.
        cEditTextName = attrSet.name;
        maskChar = attrSet.maskChar;
        setTextColor(attrSet.textColor);
    }

    public String getCEditTextName() {
        return cEditTextName;
    }

    public void onUpdateInput(int inputLength) {
        // For example, length 3 with '*' shows "***" and 0 shows empty text. A negative length
        // throws NegativeArraySizeException.
        char[] mask = new char[inputLength];
        Arrays.fill(mask, maskChar);
        setText(new String(mask));
    }
}
