package com.example.android_oa.net;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.symmetric.AES;

import java.nio.charset.StandardCharsets;

public class AESUtils {
    //密钥，用于对称加密算法
    public static String cKey = "YOUR_AES_KEY_16B";

    /**
     * AES 加密
     *
     * @param str 明文
     * @return Base64 编码的密文
     */
    public static String encry(String str) {

        AES aes = SecureUtil.aes(cKey.getBytes(StandardCharsets.UTF_8));
        //加密
        String encryptBase64 = aes.encryptBase64(str);

        return encryptBase64;
    }

    /**
     * AES解密
     *
     * @param str 密文
     * @return 明文
     */

    public static String decry(String str) {

        AES aes = SecureUtil.aes(cKey.getBytes(StandardCharsets.UTF_8));
        //解密
        String decryptStr = aes.decryptStr(str);

        return decryptStr;
    }


}
