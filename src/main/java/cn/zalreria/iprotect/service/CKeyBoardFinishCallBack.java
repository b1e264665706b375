package cn.zalreria.iprotect.service;

/**
 * 输入完成回调: the "done" key of the floating keyboard was pressed.
 */
public interface CKeyBoardFinishCallBack {
    /**
     * cKeyBoardName is the name the keyboard view was registered under.
     */
    void onFinishInput(String cKeyBoardName);
}
