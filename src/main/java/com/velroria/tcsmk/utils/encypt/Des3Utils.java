/*
 * Holds static helpers for random strings and 3DES encryption.
 */
package com.velroria.tcsmk.utils.encypt;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES3加密
 *
 */
public class Des3Utils {
    // DESede 即 3DES
    private static final String ENCRYPTION_MANNER = "DESede";

    //生成字符串的常量
    public static final String LETTERCHAR = "abcdefghijkllmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Not read by generateString, which draws only from ALLCHAR.
     */
    public static final String NUMBERCHAR = "0123456789";
    public static final String ALLCHAR = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    //生成指定长度的随机字符串（转为大写）
    public static String generateString(int length) {
        StringBuffer sb = new StringBuffer();
        SecureRandom random = new SecureRandom();

        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 characters of ALLCHAR.
            sb.append(ALLCHAR.charAt(random.nextInt(ALLCHAR.length())));
        }

        // Uppercasing merges the two letter cases, so each letter is twice as likely as each
        // digit: 2/62 against 1/62 per position. A length of 0 gives "".
        return sb.toString().toUpperCase();
    }

    //加密
    public static String encrypt3DES(byte[] data, byte[] lockey/* 长度为24个字节*/) throws Exception {
        SecretKeySpec key = new SecretKeySpec(lockey, ENCRYPTION_MANNER);
        // No mode or padding is named, so the provider's default transformation for DESede
        // applies.
        Cipher cipher = Cipher.getInstance(ENCRYPTION_MANNER);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // NO_WRAP keeps the Base64 text on one line with no trailing newline.
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }
}
