package cn.zalreria.iprotect.service;

/**
 * 输入更新回调: the input of a keyboard registered by name changed.
 */
public interface CKeyBoardUpdateCallBack {
    /**
     * inputLength is the plaintext length after the change, never the text itself.
     */
    void onUpdateInput(String cKeyBoardName, int inputLength);
}
