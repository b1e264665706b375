package cn.zalreria.iprotect.utils;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * 安全键盘加密算法工具类
 *
 * Message type "001" (the default when the type is empty): the plaintext followed by the random,
 * UTF-8, encrypted with RSA/ECB/PKCS1Padding under the public key, returned as upper-case hex.
 * The receiver decrypts with its private key and strips the random from the end.
 */
public class AlgUtils {
    public static final String ALG_RSA_PIN = "001";
    /** 公钥指数 65537 */
    public static final String DEFAULT_EXPONENT = "010001";

    public static final int OK = 0;
    public static final int ERR_PARAM = -1;
    public static final int ERR_TYPE = -2;
    public static final int ERR_CIPHER = -3;

    /**
     * 根据报文类型获取密文
     *
     * @param sType 报文类型
     * @param sPlain 明文
     * @param sRand 随机数, may be null
     * @param sPublicKey 公钥模数 16进制字符串
     * @param sE 公钥指数 16进制字符串, empty for 65537
     * @param sCipherText 输出参数 密文
     * @return 0 成功; -1 参数为空, -2 报文类型不支持, -3 公钥或加密错误
     */
    public static int getCipherText(String sType, String sPlain, String sRand, String sPublicKey, String sE,
            StringBuffer sCipherText) {
        // sRand and sType may be null; the plaintext, key and output buffer may not.
        if (sPlain == null || sPublicKey == null || sCipherText == null) {
            return ERR_PARAM;
        }
        // A null or empty type is treated as "001".
        if (sType != null && sType.length() > 0 && !ALG_RSA_PIN.equals(sType)) {
            return ERR_TYPE;
        }
        // For example, plain "1234" with random "5678" encrypts the message "12345678".
        String message = sRand == null ? sPlain : sPlain + sRand;
        try {
            PublicKey key = toPublicKey(sPublicKey, sE);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding takes 11 bytes, so a 2048-bit (256-byte) key holds at most 245
            // message bytes. A longer message ends in ERR_CIPHER.
            byte[] out = cipher.doFinal(message.getBytes("UTF-8"));
            // The buffer is cleared only on success; on failure it keeps its earlier contents.
            sCipherText.setLength(0);
            for (byte b : out) {
                // Two hex digits per byte, so a 256-byte block becomes 512 characters.
                sCipherText.append(String.format("%02X", b & 0xff));
            }
            return OK;
        } catch (Exception e) {
            return ERR_CIPHER;
        }
    }

    /**
     * @return the RSA public key of the hex modulus and exponent; throws if they are not one
     */
    public static PublicKey toPublicKey(String sPublicKey, String sE) throws Exception {
        BigInteger modulus = new BigInteger(sPublicKey, 16);
        // Hex "010001" is 65537.
        BigInteger exponent = new BigInteger(sE == null || sE.length() == 0 ? DEFAULT_EXPONENT : sE, 16);
        return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
    }
}
