// Stands in for the secure keyboard SDK's UnionCommonPINCrypto (proprietary, absent): the PIN cipher
// is the uppercase hex of AES/ECB/PKCS5Padding over the digits (UTF-8), keyed with the first 16
// bytes of SHA-256 of the key string. Algorithm, PIN type and fill mode codes are kept, not used.
package cn.keyou.keyboard.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class UnionCommonPINCrypto {
    private final String key;

    public UnionCommonPINCrypto(int algorithmType, String key, int pinType, int fillMode) {
        this.key = key;
    }

    public String encrypt(String plaintext) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(digest, 0, 16, "AES"));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
