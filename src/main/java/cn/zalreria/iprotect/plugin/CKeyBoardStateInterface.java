package cn.zalreria.iprotect.plugin;

/**
 * 安全键盘状态接口
 */
public interface CKeyBoardStateInterface {
    /**
     * @param jsFunName WebView状态回调函数名
     * @param kbdName 安全键盘名称
     * @param inputBoxName 输入框名称
     * @param kbdStatus CKeyBoard.STATE_UPDATE, STATE_CLOSE or STATE_OPEN
     */
    void receive(String jsFunName, String kbdName, String inputBoxName, int kbdStatus);
}
