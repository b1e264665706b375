package cn.zalreria.iprotect.plugin;

import android.graphics.Color;

/**
 * 安全输入框属性集合. The keyboard fields are handed to CKbdActivity as its extras.
 */
public class CEditTextAttrSet {
    /** 输入框名称, also the name of its keyboard */
    public String name;
    /**
     * CEditTextView.initialize applies this as the field's text colour.
     */
    public int textColor = Color.BLACK;
    /** 软键盘类型: 2 数字键盘, 其他 全键盘 */
    public short softkbdType;
    /** 软键盘风格 */
    public short softkbdStype;
    public short softkbdMode;
    /** 软键盘视图: 0 透明背景, 其他 半透明遮罩 */
    public short softkbdView;
    public boolean kbdRandom;
    public boolean clearWhenOpenKbd;
    public boolean kbdVibrator;
    /** 内容类型: 0 任意, 1 纯数字, 2 字母和数字 */
    public int contentType;
    /** 最大长度, 0 不限 */
    public short maxLength;
    /**
     * One mask character is shown per typed character.
     */
    public char maskChar = '*';
    /** 完成模式: 0 完成键关闭键盘 */
    public short finishMode;
    public boolean popMode = true;
    public boolean isZoomOut;
    /**
     * Used only when isZoomOut is true; CKeyBoard.setZoomOut sets the flag and both scales.
     */
    public float zoomOutScaleX = 2.0f / 3.0f;
    public float zoomOutScaleY = 2.0f / 3.0f;
    public boolean clearWhenOnPause = true;
}
