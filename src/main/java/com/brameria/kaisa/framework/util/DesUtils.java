/*
 * Encrypts a UTF-8 string with DES in ECB mode and PKCS5 padding under a fixed key, returning the
 * ciphertext as single-line Base64; cipher and encoding failures propagate as Exception.
 */
package com.brameria.kaisa.framework.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 请求参数的DES加密（ECB/PKCS5，结果Base64）；服务器用同一个密钥解密
 */
public class DesUtils {

    private static final String KEY = "kaisa_26";

    public static String encode(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes("UTF-8"))));
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
