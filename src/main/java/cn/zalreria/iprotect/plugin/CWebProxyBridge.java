/*
 * Exposes a set of named secure keyboards to JavaScript running in a WebView, so page scripts can
 * create, configure, show and read them by name. Two parallel lists hold the keyboards and their
 * names at matching indexes. Every lookup scans the name list and acts on the keyboard at the same
 * index, so a name that was never created is ignored or answered with a fallback value. At most
 * eight keyboards are kept, and the oldest is evicted first. State changes travel back to the page
 * through a callback that builds a javascript: URL and loads it in the WebView, while
 * getCipherText encrypts through AlgUtils without touching any keyboard.
 */
package cn.zalreria.iprotect.plugin;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.zalreria.iprotect.utils.AlgUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * WebView安全键盘桥接类
 *
 */
public class CWebProxyBridge
{
    /**
     * 多个安全键盘的上限
     */
    private final int KBD_MAX_NUM = 8;

    /**
     * 安全键盘列表
     */
    private List<CKeyBoard> cKeyBoards;

    /**
     * 安全键盘名称列表
     */
    private List<String> saKbdName;

    /**
     * android.content.Context类的成员
     */
    private Context context;

    /**
     * 上下文 WebView
     */
    WebView webView;

    /**
     * 构造函数 CWebProxyBridge
     *
     * @param con
     *            上下文
     * @param webView
     *            上下文WebView
     */
    public CWebProxyBridge(Context con, WebView webView)
    {
        // The context is kept for every keyboard created later. The two lists start empty and must
        // always grow and shrink together, so that index i in one names the keyboard at index i in
        // the other.
        this.context = con;
        this.webView = webView;
        cKeyBoards = new ArrayList<CKeyBoard>();
        saKbdName = new ArrayList<String>();
    }

    /**
     * 创建安全键盘
     *
     * @param kbdName
     *            安全键盘名称
     * @return 成功true 失败false
     */
    @JavascriptInterface
    public boolean createKeyBoard(String kbdName)
    {
        // A null name returns false and creates nothing; any other name, including an empty
        // string, is accepted.
        if (kbdName != null)
        {
            // Creation is idempotent: a name already present returns true without building a
            // second keyboard or resetting the settings of the existing one.
            for (int i = 0; i < cKeyBoards.size(); i++)
            {
                if (saKbdName.get(i).equals(kbdName))
                {
                    return true;
                }
            }

            // Once eight keyboards exist, the one at index 0, the oldest still alive, is destroyed
            // and dropped from both lists before the new one is added. For example, creating a
            // ninth distinct name removes the first-created keyboard, and later calls using that
            // first name then find nothing.
            if (cKeyBoards.size() >= KBD_MAX_NUM)
            {
                // destroy is called while the keyboard is still reachable through the list, before
                // its entries are removed.
                cKeyBoards.get(0).destroy();
                cKeyBoards.remove(0);
                saKbdName.remove(0);
            }

            CKeyBoard cKeyBoard = new CKeyBoard(context, kbdName);// 生成安全键盘
            // The attribute set carries only the name at creation; everything else is changed
            // afterwards through the setter methods below.
            CEditTextAttrSet cSoftKeyBoardAttrSet = new CEditTextAttrSet();
            cSoftKeyBoardAttrSet.name = kbdName;
            cKeyBoard.initCSoftKeyBoard(cSoftKeyBoardAttrSet);
            // Both adds happen together so the lists stay index-aligned; skipping either would
            // make every later lookup act on the wrong keyboard.
            cKeyBoards.add(cKeyBoard);// 添加到安全键盘列表
            saKbdName.add(kbdName);// 添加到安全键盘名称列表
            return true;
        }
        return false;
    }

    /**
     * 设置状态接口
     *
     * @param kbdName
     *            安全键盘名称
     * @param stateInterface
     *            状态接口
     */
    @JavascriptInterface
    public void setStateInterface(String kbdName, final String stateInterface)
    {
        // Only the first keyboard with a matching name is updated. Names are unique because
        // createKeyBoard returns early on duplicates, so stopping at the first match loses
        // nothing.
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                // The JavaScript function name is stored on the keyboard, which hands it back as
                // jsFunName when it reports a state change to the interface set next.
                cKeyBoards.get(i).setWebViewStateFuncName(stateInterface);
                cKeyBoards.get(i).setStateInterface(new CKeyBoardStateInterface()
                {
                    @Override
                    public void receive(final String jsFunName, final String kbdName, final String ckbdInputBoxName,
                            final int kbdStatus)
                    {
                        // Builds a call such as javascript:onState('kbd1','pwd',1). Both names
                        // pass through escapeJsString, so any character in them stays inside its
                        // single-quoted literal, and the status is written as a plain number.
                        webView.loadUrl(
                                "javascript:" + jsFunName + "('" + escapeJsString(kbdName) + "','"
                                        + escapeJsString(ckbdInputBoxName) + "'," + kbdStatus + ")");
                    }
                });
                break;
            }
        }
    }

    /**
     * 转换为JavaScript字符串字面量内容
     *
     * @param value
     *            原始字符串
     * @return 转义后的字符串
     */
    private static String escapeJsString(String value)
    {
        // String.valueOf turns a null argument into the text null, so the loop always has a string
        // to walk and the result is never null.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_')
            {
                sb.append(c);
            } else
            {
                // The escape is made per UTF-16 char, so a character outside the basic plane comes
                // out as two escapes forming a surrogate pair, which a JavaScript string also
                // treats as one character.
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * 销毁安全键盘
     *
     * @param kbdName
     *            安全键盘名称
     */
    @JavascriptInterface
    public void destroyKeyBoard(String kbdName)
    {
        // The keyboard is destroyed before the entries at the same index are removed from both
        // lists. The break also ends the loop right after removal, so it never steps over the
        // shifted list.
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).destroy();
                cKeyBoards.remove(i);
                saKbdName.remove(i);
                break;
            }
        }
    }

    /**
     * 键盘激活
     *
     * @param kbdName
     *            安全键盘名称
     */
    @JavascriptInterface
    public void openKeyBoard(String kbdName)
    {
        // Unknown names are ignored silently; the void return gives the page no way to tell
        // whether a keyboard was opened.
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).openCKbd();
                break;
            }
        }

    }

    /**
     * 收回键盘
     *
     * @param kbdName
     *            安全键盘名称
     */
    @JavascriptInterface
    public void closeKeyBoard(String kbdName)
    {
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).closeCKbd();
                break;
            }
        }
    }

    /**
     * 清空安全键盘全部内容
     *
     * @param kbdName
     *            安全键盘名称
     */
    @JavascriptInterface
    public void clearKeyBoard(String kbdName)
    {
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).clear();
                break;
            }
        }
    }

    /**
     * 设置软键盘类型
     *
     * @param kbdName
     *            安全键盘名称
     * @param type
     *            软键盘类型, 为0时关闭弹出模式
     */
    @JavascriptInterface
    public void setKeyBoardType(String kbdName, short type)
    {
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).setSoftkbdType(type);
                // Type 0 also turns pop mode off. Any other type leaves pop mode as it was, so a
                // later non-zero type does not turn it back on by itself.
                if (type == 0)
                {
                    cKeyBoards.get(i).setPopMode(false);
                }
                break;
            }
        }
    }

    /**
     * 设置软键盘风格
     *
     * @param kbdName
     *            安全键盘名称
     * @param style
     *            软键盘风格
     */
    @JavascriptInterface
    public void setKeyBoardStyle(String kbdName, short style)
    {
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).setSoftkbdStyle(style);
                break;
            }
        }
    }

    /**
     * 设置软键盘视图
     *
     * @param kbdName
     *            安全键盘名称
     * @param view
     *            软键盘视图, 为1时开启弹出模式
     */
    @JavascriptInterface
    public void setKeyBoardView(String kbdName, short view)
    {
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).setSoftkbdView(view);
                // Only view 1 turns pop mode on. Other views never turn it off; only
                // setKeyBoardType with type 0 does that.
                if (view == 1)
                {
                    cKeyBoards.get(i).setPopMode(true);
                }
                break;
            }
        }
    }

    /**
     * 设置软键盘布局是否随机
     *
     * @param kbdName
     *            安全键盘名称
     * @param isSoftkbdRandom
     *            用户软键盘是否为随机布局,true : 随机布局 false 固定布局
     */
    @JavascriptInterface
    public void setKeyBoardRandom(String kbdName, boolean isSoftkbdRandom)
    {
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).setSoftkbdRandom(isSoftkbdRandom);
                break;
            }
        }
    }

    /**
     * 设置是否随机布局
     *
     * @param kbdName
     *            安全键盘名称
     * @param randomType
     *            0:固定布局 其他:随机布局
     */
    @JavascriptInterface
    public void setKeyBoardRandom(String kbdName, short randomType)
    {
        // Numeric form of the random switch: 0 maps to a fixed layout and any other value,
        // negatives included, maps to a random one through the boolean setter.
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                if (randomType == 0)
                {
                    cKeyBoards.get(i).setSoftkbdRandom(false);
                } else
                {
                    cKeyBoards.get(i).setSoftkbdRandom(true);
                }
                break;
            }
        }
    }

    /**
     * 得到键盘内输入内容
     *
     * @param kbdName
     *            安全键盘名称
     * @param inputName
     *            输入框的名称
     * @return 加密结果 未找到键盘时返回null
     */
    @JavascriptInterface
    public String getValue(String kbdName, String inputName)
    {
        // The first matching keyboard answers from inside the loop; null is returned only when no
        // keyboard has this name.
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                return cKeyBoards.get(i).getValue(inputName);
            }
        }
        return null;
    }

    /**
     * 得到键盘内输入内容
     *
     * @param kbdName
     *            安全键盘名称
     * @param inputName
     *            输入框的名称
     * @return PIN加密结果 未找到键盘时返回null
     */
    @JavascriptInterface
    public String getPinValue(String kbdName, String inputName)
    {
        // Same lookup as getValue, but it reads the keyboard's PIN form of the input instead.
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                return cKeyBoards.get(i).getPinValue(inputName);
            }
        }
        return null;
    }

    /**
     * 设置最大长度
     *
     * @param kbdName
     *            安全键盘名称
     * @param maxLength
     *            允许的最大长度
     */
    @JavascriptInterface
    public void setMaxLength(String kbdName, short maxLength)
    {
        // The short is forwarded without any bounds check here, as in the other setters.
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).setMaxLength(maxLength);
                break;
            }
        }
    }

    /**
     * 设置最小长度
     *
     * @param kbdName
     *            安全键盘名称
     * @param minLength
     *            最小长度设定
     */
    @JavascriptInterface
    public void setMinLength(String kbdName, short minLength)
    {
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).setMinLength(minLength);
                break;
            }
        }
    }

    /**
     * 内容类型
     *
     * @param kbdName
     *            安全键盘名称
     * @param contentType
     *            内容类型
     */
    @JavascriptInterface
    public void setContentType(String kbdName, int contentType)
    {
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).setContentType(contentType);
                break;
            }
        }
    }

    /**
     * 设置公钥的模
     * 如果使用ECC算法，请用publicKeyECC
     *
     * @param kbdName
     *            安全键盘名称
     * @param publicKeyModulus
     *            公钥的模数 16进制字符串
     * @return 成功true 失败false
     */
    @JavascriptInterface
    public boolean publicKeyModulus(String kbdName, String publicKeyModulus)
    {
        // The result stays false for an unknown name, so false can mean either that no keyboard
        // has this name or that the keyboard rejected the modulus.
        boolean bool = false;
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                bool = cKeyBoards.get(i).publicKeyModulus(publicKeyModulus);
                break;
            }
        }
        return bool;
    }

    /**
     * 应用多秘钥的设置接口，设置公钥的模
     *
     * @param kbdName
     *            安全键盘名称
     * @param publicKeyModulus
     *            公钥的模数 16进制字符串
     * @return 成功true 失败false
     */
    @JavascriptInterface
    public boolean publicKeyAppModulus(String kbdName, String publicKeyModulus)
    {
        // Same lookup and false-on-unknown rule as publicKeyModulus, but it calls the keyboard's
        // app-key variant.
        boolean bool = false;
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                bool = cKeyBoards.get(i).publicKeyAppModulus(publicKeyModulus);
                break;
            }
        }
        return bool;
    }

    /**
     * 设置ECC 公钥的x和y
     *
     * @param kbdName
     *            安全键盘名称
     * @param publicKeyPointStringX
     *            ECC 公钥的x
     * @param publicKeyPointStringY
     *            ECC 公钥的y
     * @return 成功true 失败false
     */
    @JavascriptInterface
    public boolean publicKeyECC(String kbdName, String publicKeyPointStringX, String publicKeyPointStringY)
    {
        // Both coordinates go to the keyboard together; false again covers both an unknown name
        // and a rejected point.
        boolean bool = false;
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                bool = cKeyBoards.get(i).publicKeyECC(publicKeyPointStringX, publicKeyPointStringY);
                break;
            }
        }
        return bool;
    }

    /**
     * 校验输入的内容
     *
     * @param kbdName
     *            安全键盘名称
     * @return 校验结果, 未找到键盘时返回-1
     */
    @JavascriptInterface
    public short verify(String kbdName)
    {
        // -1 comes back only for an unknown name; every other value is the keyboard's own
        // verification result.
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                return cKeyBoards.get(i).verify();
            }
        }
        return -1;
    }

    /**
     * 获得输入长度
     *
     * @param kbdName
     *            安全键盘名称
     * @return 输入TEXT实际长度
     */
    @JavascriptInterface
    public short getLength(String kbdName)
    {
        // An unknown name reads as length 0, which the caller cannot tell apart from an empty
        // input.
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                return cKeyBoards.get(i).getLength();
            }
        }
        return 0;
    }

    /**
     * 得到版本号
     *
     * @param kbdName
     *            安全键盘名称
     * @return 安全键盘版本号
     */
    @JavascriptInterface
    public long getVersion(String kbdName)
    {
        // An unknown name yields version 0.
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {

                return cKeyBoards.get(i).getVersion();

            }
        }
        return 0;
    }

    /**
     * 密码复杂度
     *
     * @param kbdName
     *            安全键盘名称
     * @return 密码复杂度, 未找到键盘时返回E
     */
    @JavascriptInterface
    public char getComplexDegree(String kbdName)
    {
        // The character E is the fallback for an unknown name; any other character is the
        // keyboard's own rating.
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                return cKeyBoards.get(i).getComplexDegree();
            }
        }
        return 'E';
    }

    /**
     * 错误信息
     *
     * @param kbdName
     *            安全键盘名称
     * @return 最后一次的错误
     */
    @JavascriptInterface
    public String lastError(String kbdName)
    {
        // null means no keyboard has this name, not that the keyboard has no error.
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                return cKeyBoards.get(i).lastError();
            }
        }
        return null;
    }

    /**
     * 设置键盘输入的合规性
     *
     * @param kbdName
     *            安全键盘名称
     * @param sa_accepts
     *            输入限制
     */
    @JavascriptInterface
    public void setAccepts(String kbdName, String sa_accepts)
    {
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).setAccepts(sa_accepts);
                break;
            }
        }
    }

    /**
     * 设置黑名单字典过滤
     *
     * @param kbdName
     *            安全键盘名称
     * @param inDictionaryFilter
     *            黑名单
     */
    @JavascriptInterface
    public void setDictionaryFilter(String kbdName, String inDictionaryFilter)
    {
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).setDictionaryFilter(inDictionaryFilter);
                break;
            }
        }
    }

    /**
     * 得到键盘内输入内容的测量结果
     *
     * @param kbdName
     *            安全键盘名称
     * @return 测量结果
     */
    @JavascriptInterface
    public String getMeasureValue(String kbdName)
    {
        // null is returned for an unknown name, as in the other getters.
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                return cKeyBoards.get(i).getMeasureValue();
            }
        }
        return null;
    }

    /**
     * 设置键盘的完成模式
     *
     * @param kbdName
     *            安全键盘名称
     * @param finishmode
     *            完成模式
     */
    @JavascriptInterface
    public void setFinishMode(String kbdName, short finishmode)
    {
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).setFinishMode(finishmode);
                break;
            }
        }
    }

    /**
     * 设置键盘收缩横坐标，纵坐标比例
     *
     * @param kbdName
     *            安全键盘名称
     * @param xscling
     *            横坐标收缩比例
     * @param yrcling
     *            纵坐标收缩比例
     */
    @JavascriptInterface
    public void setZoomOut(String kbdName, float xscling, float yrcling)
    {
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).setZoomOut(xscling, yrcling);
                break;
            }
        }
    }

    /**
     * 设置算法填充方式
     *
     * @param kbdName
     *            安全键盘名称
     * @param sAlgCode
     *            算法填充方式
     */
    @JavascriptInterface
    public void setAlgorithmCode(String kbdName, String sAlgCode)
    {
        // The code string is passed through as given.
        for (int i = 0; i < cKeyBoards.size(); i++)
        {
            if (saKbdName.get(i).equals(kbdName))
            {
                cKeyBoards.get(i).setAlgorithmCode(sAlgCode);
                break;
            }
        }
    }

    /**
     * 根据报文类型获取安全键盘返回密文
     *
     * @param sType
     *            报文类型
     * @param sPlain
     *            需要加密明文
     * @param sRand
     *            随机数
     * @param sPublicKey
     *            公钥
     * @param sE
     *            公钥指数
     *
     * @return 密文 加密失败时返回null
     */
    @JavascriptInterface
    public String getCipherText(String sType, String sPlain, String sRand, String sPublicKey, String sE)
    {
        // No keyboard is involved: AlgUtils writes the ciphertext into the buffer and returns a
        // status. Any status other than AlgUtils.OK yields null, so a partly filled buffer is
        // never returned.
        StringBuffer sCipherText = new StringBuffer();
        if (AlgUtils.getCipherText(sType, sPlain, sRand, sPublicKey, sE, sCipherText) != AlgUtils.OK)
        {
            return null;
        }
        return sCipherText.toString();
    }
}
